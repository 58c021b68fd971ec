/*
 * Stateless remote EJB behind IBannerService that adds no logic of its own. Each of its seven
 * operations passes its arguments unchanged to the banner manager and returns what the manager
 * returns, so the rules for listing, active lookup, insert, update, display-status change and
 * delete all live in the manager.
 */
package ez.store.authenticate.ejb.session.service.bean;

import ez.store.authenticate.ejb.entity.Banner;
import ez.store.authenticate.ejb.session.manager.IBannerManager;
import ez.store.authenticate.ejb.session.manager.bean.BannerManagerBean;
import ez.store.authenticate.ejb.session.service.IBannerService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IBannerService.class)
public class BannerServiceBean extends BaseAuthenticateServiceBean implements IBannerService {

	/**
	 * Fetches the manager through the base class on every call instead of keeping it in a field;
	 * the cast relies on the bean obtained for BannerManagerBean implementing IBannerManager.
	 */
	private IBannerManager getBannerManager() {
		return (IBannerManager) getManagerBean(BannerManagerBean.class);
	}

	@Override
	public List<Banner> searchBanner() {
		return getBannerManager().searchBanner();
	}

	@Override
	public Banner getBannerById(Long bannerId) {
		return getBannerManager().getBannerById(bannerId);
	}

	@Override
	public Banner getBannerActive() {
		return getBannerManager().getBannerActive();
	}

	@Override
	public long inserBanner(Banner banner) {
		return getBannerManager().inserBanner(banner);
	}

	@Override
	public long updateBanner(Banner banner) {
		return getBannerManager().updateBanner(banner);
	}

	@Override
	public void updateDispStatusBaner(Long bannerId, String dispStatus) {
		getBannerManager().updateDispStatusBaner(bannerId, dispStatus);
	}

	@Override
	public void deleteBanner(Long bannerId) {
		getBannerManager().deleteBanner(bannerId);
	}
}

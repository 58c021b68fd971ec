/*
 * Declares banner reads, writes and removal on top of the shared persistence contract, including a
 * lookup of the active banner.
 */
package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.Banner;

import java.util.List;

public interface IBannerManager extends IBaseAuthenticateManager {

	List<Banner> searchBanner();

	Banner getBannerById(Long bannerId);

	Banner getBannerActive();

	long inserBanner(final Banner banner);

	long updateBanner(final Banner banner);

	/**
	 * Sets only the display status by id and returns nothing, unlike the insert and update, which
	 * return a long.
	 */
	void updateDispStatusBaner(final Long id, final String dispStatus);
		
	void deleteBanner(final Long bannerId);
}

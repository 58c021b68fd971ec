package ez.store.authenticate.ejb.session.service.bean;

import ez.store.authenticate.ejb.entity.ReleaseVersion;
import ez.store.authenticate.ejb.session.manager.IReleaseVersionManager;
import ez.store.authenticate.ejb.session.manager.bean.ReleaseVersionManagerBean;
import ez.store.authenticate.ejb.session.service.IReleaseVersionService;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IReleaseVersionService.class)
public class ReleaseVersionServiceBean extends
		BaseAuthenticateServiceBean implements IReleaseVersionService {

	private IReleaseVersionManager getBannerManager() {
		return (IReleaseVersionManager) getManagerBean(ReleaseVersionManagerBean.class);
	}
	@Override
	public List<ReleaseVersion> searchReleaseVersion(String keyword,
			String applicationId, String applicationName, Date release_date,
			String dispStatus, String release_version) {
		return getBannerManager().searchReleaseVersion(keyword, applicationId, applicationName, release_date, dispStatus, release_version);
	}

	@Override
	public long inserReleaseVersion(ReleaseVersion releaseversion) {
		return getBannerManager().inserReleaseVersion(releaseversion);
	}

	@Override
	public long updateReleaseVersion(ReleaseVersion releaseversion) {
		return getBannerManager().updateReleaseVersion(releaseversion);	
	}

	@Override
	public void deleteReleaseVersion(Long releaseVersionId) {
		getBannerManager().deleteReleaseVersion(releaseVersionId);
	}

	@Override
	public void updateReleaseVersion(Long releaseVersionId,
			String releaseVersion, Date releaseDate, String updUser) {
		getBannerManager().updateReleaseVersion(releaseVersionId, releaseVersion, releaseDate, updUser);
	}

}

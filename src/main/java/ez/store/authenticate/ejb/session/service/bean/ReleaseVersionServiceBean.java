/*
 * Remote stateless service for release version records: searching by keyword, application, release
 * date, display status and version string, plus insert, two forms of update and delete. Every
 * method forwards to the release version manager bean, resolved afresh per call.
 */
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

	private IReleaseVersionManager getReleaseVersionManager() {
		return (IReleaseVersionManager) getManagerBean(ReleaseVersionManagerBean.class);
	}
	@Override
	public List<ReleaseVersion> searchReleaseVersion(String keyword,
			String applicationId, String applicationName, Date releaseDate,
			String dispStatus, String releaseVersion) {
		// All six filters are passed through unchanged, including a null releaseDate.
		return getReleaseVersionManager().searchReleaseVersion(keyword, applicationId, applicationName, releaseDate, dispStatus, releaseVersion);
	}

	@Override
	public long inserReleaseVersion(ReleaseVersion releaseversion) {
		return getReleaseVersionManager().inserReleaseVersion(releaseversion);
	}

	@Override
	public long updateReleaseVersion(ReleaseVersion releaseversion) {
		return getReleaseVersionManager().updateReleaseVersion(releaseversion);	
	}

	@Override
	public void deleteReleaseVersion(Long releaseVersionId) {
		getReleaseVersionManager().deleteReleaseVersion(releaseVersionId);
	}

	/**
	 * This update overload takes only the version string, release date and updUser for an id and
	 * returns nothing, while the entity form passes a whole ReleaseVersion and returns the
	 * manager's long.
	 */
	@Override
	public void updateReleaseVersion(Long releaseVersionId,
			String releaseVersion, Date releaseDate, String updUser) {
		getReleaseVersionManager().updateReleaseVersion(releaseVersionId, releaseVersion, releaseDate, updUser);
	}

}

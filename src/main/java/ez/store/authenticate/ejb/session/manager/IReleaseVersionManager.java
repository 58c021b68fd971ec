package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.ReleaseVersion;

import java.util.Date;
import java.util.List;

public interface IReleaseVersionManager extends IBaseAuthenticateManager {

	List<ReleaseVersion> searchReleaseVersion(final String keyword,
			final String applicationId, final String applicationName, final Date releaseDate,
			final String status, final String releaseVersion);

	long inserReleaseVersion(final ReleaseVersion release);

	long updateReleaseVersion(final ReleaseVersion release);

	void deleteReleaseVersion(final Long id);

	/**
	 * Shares its name with the entity update but changes only version and release date by id,
	 * records the updating user, and returns nothing.
	 */
	void updateReleaseVersion(final Long id, final String version,
			final Date releaseDate, final String updUser);
}

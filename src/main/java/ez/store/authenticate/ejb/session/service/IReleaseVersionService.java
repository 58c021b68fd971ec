package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.ReleaseVersion;

import java.util.Date;
import java.util.List;

/**
 * Release version contract. updateReleaseVersion is overloaded. The entity form returns a long.
 * The field form takes id, version, release date and the updating user, and returns nothing. It
 * sets the version, the release date and the update stamps.
 */
public interface IReleaseVersionService extends IBaseAuthenticateService {

    /**
     * Searching ReleaseVersion information
     *
     * @param keyword
     * @param applicationId
     * @param applicationName
     * @param releaseDate
     * @param dispStatus
     * @param releaseVersion
     * @return
     */
    public List<ReleaseVersion> searchReleaseVersion(String keyword, String applicationId, String applicationName, Date releaseDate,
            String dispStatus, String releaseVersion);

    /**
     * Add ReleaseVersion information
     *
     * @param releaseVersion
     * @return
     */
    public long inserReleaseVersion(ReleaseVersion releaseVersion);

    /**
     * Update ReleaseVersion information
     *
     * @param releaseVersion
     * @return
     */
    public long updateReleaseVersion(ReleaseVersion releaseVersion);

    /**
     * Delete ReleaseVersion information
     *
     * @param releaseVersionId
     */
    public void deleteReleaseVersion(Long releaseVersionId);

    /**
     * Update ReleaseVersion information
     *
     * @param releaseVersionId
     * @param releaseVersion
     * @param releaseDate
     * @param updUser
     */
    public void updateReleaseVersion(Long releaseVersionId, String releaseVersion, Date releaseDate, String updUser);

}

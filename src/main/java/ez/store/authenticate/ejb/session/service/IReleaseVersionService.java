package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.ReleaseVersion;

import java.util.Date;
import java.util.List;

/**
 * Release version contract. updateReleaseVersion is overloaded. The entity form returns a long.
 * The field form takes id, versionNo, releaseDate and description, and returns nothing. It has no
 * versionName, releaseStatus or product parameter, so it cannot change those fields.
 */
public interface IReleaseVersionService extends IBaseAuthenticateService {

    /**
     * Searching ReleaseVersion information
     *
     * @param versionName
     * @param versionNo
     * @param releaseStatus
     * @param releaseDate
     * @param description
     * @param product
     * @return
     */
    public List<ReleaseVersion> searchReleaseVersion(String versionName, String versionNo, String releaseStatus, Date releaseDate,
            String description, String product);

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
     * @param versionNo
     * @param releaseDate
     * @param description
     */
    public void updateReleaseVersion(Long releaseVersionId, String versionNo, Date releaseDate, String description);

}

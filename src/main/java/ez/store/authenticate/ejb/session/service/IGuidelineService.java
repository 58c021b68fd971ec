package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.Guideline;

import java.util.List;

/**
 * Guideline maintenance contract. searchGuideline takes createBy and updateBy as Strings, so those
 * values must be passed as text, not Long ids. inserGuideline and updateGuideline return a long.
 */
public interface IGuidelineService extends IBaseAuthenticateService {

    /**
     * Searching Guideline information
     *
     * @param guildlineId
     * @param title
     * @param content
     * @param dispStatus
     * @param createBy
     * @param updateBy
     * @param keyword
     * @return
     */
    public List<Guideline> searchGuideline(Long guildlineId, String title, String content, String dispStatus, String createBy,
            String updateBy, String keyword);

    /**
     * Add Guideline information
     *
     * @param guideline
     * @return
     */
    public long inserGuideline(Guideline guideline);

    /**
     * Update Guideline information
     *
     * @param guideline
     * @return
     */
    public long updateGuideline(Guideline guideline);

    /**
     * Update dispStatus of Guideline
     *
     * @param guidelineId
     * @param dispStatus
     */
    public void updateGuidelineDispStatus(Long guidelineId, String dispStatus);

    /**
     * Delete Guideline information
     *
     * @param guidelineId
     */
    public void deleteGuideline(Long guidelineId);

}

package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.Guideline;

import java.util.List;

/**
 * Guideline maintenance contract. searchGuideline filters by account, keyword, application,
 * window, language and status. inserGuideline and updateGuideline return a long.
 */
public interface IGuidelineService extends IBaseAuthenticateService {

    /**
     * Searching Guideline information
     *
     * @param accountId
     * @param keyword
     * @param applicationId
     * @param windowId
     * @param languageCode
     * @param dispStatus
     * @param orderClause
     * @return
     */
    public List<Guideline> searchGuideline(Long accountId, String keyword, String applicationId, String windowId, String languageCode,
            String dispStatus, String orderClause);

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

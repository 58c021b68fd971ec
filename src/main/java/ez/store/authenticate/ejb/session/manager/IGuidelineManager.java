package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.Guideline;

import java.util.List;

/**
 * Every filter of searchGuideline is an object type and can be passed as null.
 */
public interface IGuidelineManager extends IBaseAuthenticateManager {

    /**
     * Search Guidelines
     *
     * @param accountId
     * @param keyword
     * @param applicationId
     * @param windowId
     * @param languageCode
     * @param dispStatus
     * @param orderClause
     *
     * @return List<Guideline>
     */
    List<Guideline> searchGuideline(final Long accountId, final String keyword,
            final String applicationId, final String windowId, final String languageCode,
            final String dispStatus, final String orderClause);

    /**
     * insert new guideline
     *
     * @param guideline
     * @return long
     */
    long inserGuideline(final Guideline guideline);

    /**
     * update guideline
     *
     * @param guideline
     * @return long
     */
    long updateGuideline(final Guideline guideline);

    /**
     * update guideline display status
     *
     * @param id
     * @param status
     */
    void updateGuidelineDispStatus(final Long id, final String status);

    /**
     * delete the guideline
     *
     * @param id
     */
    void deleteGuideline(final Long id);
}

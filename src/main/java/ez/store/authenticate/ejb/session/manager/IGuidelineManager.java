package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.Guideline;

import java.util.List;

/**
 * The created date bounds are Strings, not Dates, so their format must match between caller and
 * implementation. Every filter is an object type and can be passed as null.
 */
public interface IGuidelineManager extends IBaseAuthenticateManager {

    /**
     * Search Guidelines
     *
     * @param id
     * @param title
     * @param type
     * @param dispStatus
     * @param devices
     * @param createdDateFrom
     * @param createdDateTo
     *
     * @return List<Guideline>
     */
    List<Guideline> searchGuideline(final Long id, final String title,
            final String type, final String dispStatus, final String devices,
            final String createdDateFrom, final String createdDateTo);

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

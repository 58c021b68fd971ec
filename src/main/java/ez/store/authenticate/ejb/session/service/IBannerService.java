package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.Banner;

import java.util.List;

/**
 * Banner maintenance contract. inserBanner and updateBanner return a long. getBannerActive returns
 * a single Banner rather than a list. updateDispStatusBaner takes dispStatus as a String.
 */
public interface IBannerService extends IBaseAuthenticateService {

    /**
     * Get Banner information
     *
     * @return
     */
    public List<Banner> searchBanner();

    /**
     * Get Banner information by bannerId
     *
     * @param bannerId
     * @return
     */
    public Banner getBannerById(Long bannerId);

    /**
     * Get Pulish Banner
     *
     * @return
     */
    public Banner getBannerActive();

    /**
     * Add Banner information
     *
     * @param banner
     * @return
     */
    public long inserBanner(Banner banner);

    /**
     * Update Banner information
     *
     * @param banner
     * @return
     */
    public long updateBanner(Banner banner);

    /**
     * Update dispStatus of Banner
     *
     * @param bannerId
     * @param dispStatus
     */
    public void updateDispStatusBaner(Long bannerId, String dispStatus);

    /**
     * @param bannerId
     */
    public void deleteBanner(Long bannerId);

}

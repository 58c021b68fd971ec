/*
 * Keeps Banner entities. It lists those not marked with status 9, picks the newest with status 1,
 * inserts, merges, changes a banner's status through a bulk update and deletes by id. Newest means
 * highest bannerId, since both queries order by it descending.
 */
package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.ejb.entity.Banner;
import ez.store.authenticate.ejb.session.manager.IBannerManager;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless
@Local(IBannerManager.class)
public class BannerManagerBean extends BaseAuthenticateManagerBean implements IBannerManager {

	/**
	 * Banners not deleted, newest first
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Banner> searchBanner() {
		Query query = entityManager.createQuery("from Banner where dispStatus != :deleteStatus order by bannerId desc");
		query.setParameter("deleteStatus", "9");
		return query.getResultList();
	}

	@Override
	public Banner getBannerById(Long bannerId) {
		return entityManager.find(Banner.class, bannerId);
	}

	/**
	 * The newest banner on display, or null
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Banner getBannerActive() {
		Query query = entityManager.createQuery("from Banner where dispStatus = :dispStatus order by bannerId desc");
		query.setParameter("dispStatus", "1");
		// Only one row is fetched, and an empty result returns null instead of the exception
		// getSingleResult would throw.
		query.setMaxResults(1);
		List<Banner> list = query.getResultList();
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public long inserBanner(Banner banner) {
		entityManager.persist(banner);
		return banner.getBannerId();
	}

	@Override
	public long updateBanner(Banner banner) {
		// The id is read from the argument, not from the managed copy that merge returns.
		this.merge(banner);
		return banner.getBannerId();
	}

	@Override
	public void updateDispStatusBaner(Long bannerId, String dispStatus) {
		// A bulk JPQL update goes straight to the database and skips managed instances, so a
		// Banner already loaded in this persistence context keeps its old status. updDttm is set
		// to the current time here.
		String sql = "update Banner set dispStatus = :dispStatus, updDttm = :updDttm where bannerId = :bannerId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", dispStatus);
		query.setParameter("updDttm", new Date());
		query.setParameter("bannerId", bannerId);
		query.executeUpdate();
	}

	@Override
	public void deleteBanner(Long bannerId) {
		// Removes the row outright rather than setting status 9; an unknown id changes nothing.
		Query query = entityManager.createQuery("delete from Banner where bannerId = :bannerId");
		query.setParameter("bannerId", bannerId);
		query.executeUpdate();
	}
}

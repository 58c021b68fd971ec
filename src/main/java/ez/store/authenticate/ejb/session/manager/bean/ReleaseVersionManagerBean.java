/*
 * Searches, inserts, updates and deletes ReleaseVersion rows. searchReleaseVersion adds a clause
 * for each non-empty filter and binds exactly those parameters, and it always leaves out rows with
 * dispStatus "9". deleteReleaseVersion removes the row outright instead of changing its status.
 * The two updateReleaseVersion overloads differ: one merges a whole entity, and the other sets
 * only the date, version and audit columns.
 */
package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.ejb.entity.ReleaseVersion;
import ez.store.authenticate.ejb.session.manager.IReleaseVersionManager;
import ez.utils.string.StringUtils;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless
@Local({IReleaseVersionManager.class})
public class ReleaseVersionManagerBean extends BaseAuthenticateManagerBean implements IReleaseVersionManager
{
	/**
	 * Search release versions by keyword, application, release date, status and version
	 * @param applicationName
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<ReleaseVersion> searchReleaseVersion(String keyword, String applicationId, String applicationName, Date releaseDate, String dispStatus, String releaseVersion)
	{
		String sql = "from ReleaseVersion where dispStatus != :deleteStatus";
		// The same keyword parameter serves both LIKE tests. For example, "2.1" is bound as
		// "%2.1%" and matches either the application name or the version.
		if(!StringUtils.isNull(keyword))
			sql+= " and ((applicationName LIKE :keyword) or (releaseVersion like :keyword))";
		if(!StringUtils.isNull(applicationId))
			sql+= " and applicationId = :applicationId";
		if(!StringUtils.isNull(applicationName))
			sql+= " and applicationName = :applicationName";
		// releaseDate is compared by equality, so a row matches only when its stored value equals
		// the given Date.
		if(releaseDate != null)
			sql+= " and releaseDate = :release_date";
		if(!StringUtils.isNull(dispStatus))
			sql+= " and dispStatus = :dispStatus";
		if(!StringUtils.isNull(releaseVersion))
			sql+= " and releaseVersion = :release_version";
		Query query = entityManager.createQuery(sql);

		query.setParameter("deleteStatus", "9");
		if(!StringUtils.isNull(keyword))
			query.setParameter("keyword", "%" + keyword + "%");
		if(!StringUtils.isNull(applicationId))
			query.setParameter("applicationId", applicationId);
		if(!StringUtils.isNull(applicationName))
			query.setParameter("applicationName", applicationName);
		if(releaseDate != null)
			query.setParameter("release_date", releaseDate);
		if(!StringUtils.isNull(dispStatus))
			query.setParameter("dispStatus", dispStatus);
		if(!StringUtils.isNull(releaseVersion))
			query.setParameter("release_version", releaseVersion);
		List<ReleaseVersion> list = query.getResultList();
		return list;
	}
	

	@Override
	public long inserReleaseVersion(ReleaseVersion releaseversion) {
		// The id returned is read from the entity right after persist.
		entityManager.persist(releaseversion);
		return releaseversion.getReleaseVersionId();
	}

	@Override
	public long updateReleaseVersion(ReleaseVersion releaseversion) {
		// The id is read from the argument, not from the copy that merge manages.
		this.merge(releaseversion);
		return releaseversion.getReleaseVersionId();
	}

	/**
	 * Delete release version
	 */
	@Override
	public void deleteReleaseVersion(Long releaseVersionId)
	{
		// This is a physical delete. An unknown id deletes zero rows without any error.
		String sql = "delete from ReleaseVersion where releaseVersionId = :releaseVersionId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("releaseVersionId", releaseVersionId);
		query.executeUpdate();
	}

	/**
	 * Update release version
	 */
	@Override
	public void updateReleaseVersion(Long releaseVersionId, String releaseVersion, Date releaseDate, String updUser)
	{
		// updDttm is taken from the server clock at call time rather than from the caller; the
		// other columns of the row stay unchanged.
		String sql = "update ReleaseVersion set releaseDate = :releaseDate, releaseVersion = :releaseVersion, updUser = :updUser, updDttm =:updDttm where releaseVersionId = :releaseVersionId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("releaseDate", releaseDate);
		query.setParameter("releaseVersion", releaseVersion);
		query.setParameter("updDttm", new Date());
		query.setParameter("updUser", updUser);
		query.setParameter("releaseVersionId", releaseVersionId);
		query.executeUpdate();
	}
}

/*
 * Searches, inserts, merges, restatuses and deletes Guideline entities. The search starts from a
 * condition that leaves out status 9 rows and adds one clause for each filter that is given. It
 * then binds exactly the parameters whose clauses were added. An order clause is appended only
 * when the whole string matches ORDER_CLAUSE; otherwise it is dropped.
 */
package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.ejb.entity.Guideline;
import ez.store.authenticate.ejb.session.manager.IGuidelineManager;
import ez.utils.string.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless
@Local(IGuidelineManager.class)
public class GuidelineManagerBean extends BaseAuthenticateManagerBean implements IGuidelineManager {

	// Same pattern as in SmsManagerBean: "order by" with comma-separated field paths and optional
	// asc or desc, ignoring case.
	private static final Pattern ORDER_CLAUSE = Pattern.compile(
			"(?i)\\s*order\\s+by\\s+[\\w.]+(\\s+(asc|desc))?(\\s*,\\s*[\\w.]+(\\s+(asc|desc))?)*\\s*");

	/**
	 * Search guidelines not deleted; each filter applies only when given
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Guideline> searchGuideline(Long accountId, String keyword, String applicationId, String windowId,
			String languageCode, String dispStatus, String orderClause) {
		String sql = "from Guideline where dispStatus != :deleteStatus";
		// An accountId of zero or below counts as no filter, the same as null.
		if (accountId != null && accountId > 0)
			sql += " and accountId = :accountId";
		if (!StringUtils.isNull(keyword))
			sql += " and ((title LIKE :keyword) or (content LIKE :keyword))";
		if (!StringUtils.isNull(applicationId))
			sql += " and applicationId = :applicationId";
		if (!StringUtils.isNull(windowId))
			sql += " and windowId = :windowId";
		if (!StringUtils.isNull(languageCode))
			sql += " and languageCode = :languageCode";
		if (!StringUtils.isNull(dispStatus))
			sql += " and dispStatus = :dispStatus";
		// matches requires the whole string to fit. So " ORDER BY title desc, regDttm " is
		// accepted and trimmed, while "order by title; x" is dropped silently and the results keep
		// the database's order.
		if (orderClause != null && ORDER_CLAUSE.matcher(orderClause).matches())
			sql += " " + orderClause.trim();
		Query query = entityManager.createQuery(sql);
		// Each binding below must repeat the test that added its clause: binding a name the query
		// lacks, or leaving a placeholder unbound, makes the query fail.
		query.setParameter("deleteStatus", "9");
		if (accountId != null && accountId > 0)
			query.setParameter("accountId", accountId);
		// Wrapping the keyword in % finds it anywhere in title or content; a % or _ inside the
		// keyword still acts as a LIKE wildcard.
		if (!StringUtils.isNull(keyword))
			query.setParameter("keyword", "%" + keyword + "%");
		if (!StringUtils.isNull(applicationId))
			query.setParameter("applicationId", applicationId);
		if (!StringUtils.isNull(windowId))
			query.setParameter("windowId", windowId);
		if (!StringUtils.isNull(languageCode))
			query.setParameter("languageCode", languageCode);
		if (!StringUtils.isNull(dispStatus))
			query.setParameter("dispStatus", dispStatus);
		return query.getResultList();
	}

	@Override
	public long inserGuideline(Guideline guideline) {
		entityManager.persist(guideline);
		return guideline.getGuidelineId();
	}

	@Override
	public long updateGuideline(Guideline guideline) {
		this.merge(guideline);
		return guideline.getGuidelineId();
	}

	@Override
	public void updateGuidelineDispStatus(Long guidelineId, String dispStatus) {
		// Bulk update straight to the database; a Guideline already loaded in this context keeps
		// its old values, while updDttm takes the current time.
		String sql = "update Guideline set dispStatus = :dispStatus, updDttm = :updDttm where guidelineId = :guidelineId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", dispStatus);
		query.setParameter("updDttm", new Date());
		query.setParameter("guidelineId", guidelineId);
		query.executeUpdate();
	}

	@Override
	public void deleteGuideline(Long guidelineId) {
		// Removes the row outright rather than setting status 9.
		Query query = entityManager.createQuery("delete from Guideline where guidelineId = :guidelineId");
		query.setParameter("guidelineId", guidelineId);
		query.executeUpdate();
	}
}

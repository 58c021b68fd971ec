/*
 * Manages login sessions and the desktops open within them, archiving each session or POS token
 * into a log entity before deleting its row. Every query except getById looks only at active
 * sessions, marked by the status string "1"; archived copies get "0". Each Session carries a
 * numOfDesktop counter that addNewDesktop raises and closeDesktop lowers, and the orphan methods
 * treat a session whose counter is zero or below as orphaned. Closing, logging out and clearing
 * orphans all follow one order: delete child rows, persist the log copy, delete the session.
 * garbageCollector purges old rows by age with native SQL.
 */
package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.ejb.entity.Desktop;
import ez.store.authenticate.ejb.entity.PosToken;
import ez.store.authenticate.ejb.entity.PosTokenLog;
import ez.store.authenticate.ejb.entity.Session;
import ez.store.authenticate.ejb.entity.SessionLog;
import ez.store.authenticate.ejb.session.manager.ISessionManager;
import ez.utils.string.StringUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * Stateless bean exposed through the local ISessionManager view; it uses the entityManager,
 * persist and merge inherited from BaseAuthenticateManagerBean.
 */
@Stateless
@Local(ISessionManager.class)
public class SessionManagerBean extends BaseAuthenticateManagerBean implements
		ISessionManager {
	/**
	 * Returns every active session for the given location and account; the result is empty rather
	 * than null when none match.
	 */
	@Override
	public List<Session> getAllSession(Long locationId, Long accountId) {
		String sql = "from Session where locationId=:locationId and accountId=:accountId and sessionStatus=:sessionStatus";
		Query query = entityManager.createQuery(sql);
		query.setParameter("locationId", locationId);
		query.setParameter("accountId", accountId);
		query.setParameter("sessionStatus", "1");
		List<Session> list = query.getResultList();
		return list;
	}

	/**
	 * Matches active sessions for one user, access type, location and account whose desktop
	 * counter is zero or below, so a counter that has gone negative still counts as orphaned.
	 * clearOrphanedSession runs the same query before archiving the matches.
	 */
	@Override
	public List<Session> getOrphanedSession(String accessType, String userName,
			Long locationId, Long accountId) {
		String sql = "from Session where accessType=:accessType and userName=:userName and locationId=:locationId and accountId=:accountId and sessionStatus=:sessionStatus and numOfDesktop<=:numOfDesktop";
		Query query = entityManager.createQuery(sql);
		query.setParameter("accessType", accessType);
		query.setParameter("userName", userName);
		query.setParameter("locationId", locationId);
		query.setParameter("accountId", accountId);
		query.setParameter("sessionStatus", "1");
		query.setParameter("numOfDesktop", 0);
		List<Session> list = query.getResultList();
		return list;
	}

	/**
	 * Builds the JPQL text and its parameter bindings from the same tests in the same order, so
	 * every added clause has a bound parameter. If a test is changed in one half only, the query
	 * fails with an unknown or missing parameter.
	 */
	@Override
	public List<Session> searchSession(String keyword, String accessType,
			Date fromDate, Date toDate, String language, String browser,
			String ipAddress, Long locationId, Long accountId) {
		// The trailing space lets the optional clauses be appended directly.
		String sql = "from Session where sessionStatus=:sessionStatus ";
		if (!StringUtils.isNull(keyword))
			sql += " and (userName LIKE :keyword or accountNo LIKE :keyword or deviceIpAddress LIKE :keyword)";
		if (!StringUtils.isNull(accessType))
			sql += " and accessType =:accessType";
		// The date range applies to fromDttm: the lower bound is inclusive and the upper bound
		// exclusive.
		if (fromDate != null)
			sql += " and fromDttm >=:fromDate";
		if (toDate != null)
			sql += " and fromDttm <:toDate";
		if (!StringUtils.isNull(language))
			sql += " and (language LIKE :language)";
		if (!StringUtils.isNull(browser))
			sql += " and (metaDescription LIKE :browser)";
		if (!StringUtils.isNull(ipAddress))
			sql += " and (deviceIpAddress LIKE :ipAddress)";
		// Zero or a negative id is treated as "no filter", the same as null.
		if (locationId != null && locationId > 0)
			sql += " and locationId = :locationId";
		if (accountId != null && accountId > 0)
			sql += " and accountId = :accountId";
		// Newest sessions come first.
		sql += " order by fromDttm desc ";
		Query query = entityManager.createQuery(sql);
		query.setParameter("sessionStatus", "1");
		if (!StringUtils.isNull(keyword))
			query.setParameter("keyword", "%" + keyword + "%");
		if (!StringUtils.isNull(accessType))
			query.setParameter("accessType", accessType);
		if (fromDate != null)
			query.setParameter("fromDate", fromDate);
		if (toDate != null)
			query.setParameter("toDate", toDate);
		if (!StringUtils.isNull(language))
			query.setParameter("language", "%" + language + "%");
		if (!StringUtils.isNull(browser))
			query.setParameter("browser", "%" + browser + "%");
		if (!StringUtils.isNull(ipAddress))
			query.setParameter("ipAddress", "%" + ipAddress + "%");
		if (locationId != null && locationId > 0)
			query.setParameter("locationId", locationId);
		if (accountId != null && accountId > 0)
			query.setParameter("accountId", accountId);
		List<Session> list = query.getResultList();
		return list;
	}

	/**
	 * Returns the instance that was passed in after it has been persisted.
	 */
	@Override
	public Session addNewSession(Session bean) {
		persist(bean);
		return bean;
	}

	/**
	 * Returns the id read from the argument, not from any copy that merge may produce.
	 */
	@Override
	public long updateSession(Session bean) {
		merge(bean);
		return bean.getSessionId();
	}

	/**
	 * Looks up an active session by access type and code and returns the first match or null.
	 * Closed sessions are never returned because their rows are deleted.
	 */
	@Override
	public Session getSessionById(String accessType, String sessionCode) {
		String sql = "from Session where accessType=:accessType and sessionCode=:sessionCode and sessionStatus=:sessionStatus";
		Query query = entityManager.createQuery(sql);
		query.setParameter("accessType", accessType);
		query.setParameter("sessionCode", sessionCode);
		query.setParameter("sessionStatus", "1");
		List<Session> list = query.getResultList();
		if (list != null && list.size() > 0)
			return list.get(0);
		return null;
	}

	/**
	 * Archives and removes one session, then returns the id of the new SessionLog row.
	 */
	@Override
	public long closeSession(Session bean) {
		// Delete desktop bean
		String sql = "delete from Desktop where sessionId = :sessionId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("sessionId", bean.getSessionId());
		query.executeUpdate();

		// Store Session to DB
		SessionLog sessionLog = new SessionLog();
		sessionLog.setSessionId(bean.getSessionId());
		sessionLog.setSessionCode(bean.getSessionCode());
		sessionLog.setUserName(bean.getUserName());
		sessionLog.setAccountId(bean.getAccountId());
		sessionLog.setAccountNo(bean.getAccountNo());
		sessionLog.setLocationId(bean.getLocationId());
		sessionLog.setSessionStatus("0");
		sessionLog.setNumOfDesktop(0);
		sessionLog.setFromDttm(bean.getFromDttm());
		sessionLog.setToDttm(new Date());
		sessionLog.setAccessType(bean.getAccessType());
		sessionLog.setDeviceType(bean.getDeviceType());
		sessionLog.setPosId(bean.getPosId());
		sessionLog.setDeviceIpAddress(bean.getDeviceIpAddress());
		sessionLog.setOperatingSystemType(bean.getOperatingSystemType());
		sessionLog.setOperationSystemVersion(bean.getOperationSystemVersion());
		sessionLog.setClientSoftwareType(bean.getClientSoftwareType());
		sessionLog.setClientSoftwareVersion(bean.getClientSoftwareVersion());
		sessionLog.setScreenResolutionX(bean.getScreenResolutionX());
		sessionLog.setScreenResolutionY(bean.getScreenResolutionY());
		sessionLog.setLanguage(bean.getLanguage());
		sessionLog.setMetaDescription(bean.getMetaDescription());
		sessionLog.setEzVersion(bean.getEzVersion());
		persist(sessionLog);

		// Delete session bean
		sql = "delete from Session where sessionId = :sessionId";
		query = entityManager.createQuery(sql);
		query.setParameter("sessionId", bean.getSessionId());
		query.executeUpdate();

		long numAction = 0;
		long durationLogin = 0;
		BigDecimal value = new BigDecimal(0);

		// Pending changes are flushed before the log id is read and returned.
		entityManager.flush();
		return sessionLog.getSessionLogId();
	}

	/**
	 * Archives and deletes every orphaned session for the user, along with each one's POS tokens
	 * and desktops. The selection is the same as in getOrphanedSession.
	 */
	@Override
	public void clearOrphanedSession(String accessType, String userName,
			Long locationId, Long accountId) {
		String sql = "from Session where accessType=:accessType and userName=:userName and locationId=:locationId and accountId=:accountId and sessionStatus=:sessionStatus and numOfDesktop<=:numOfDesktop";
		Query query = entityManager.createQuery(sql);
		query.setParameter("accessType", accessType);
		query.setParameter("userName", userName);
		query.setParameter("locationId", locationId);
		query.setParameter("accountId", accountId);
		query.setParameter("sessionStatus", "1");
		query.setParameter("numOfDesktop", 0);

		List<Session> listSession = query.getResultList();

		if (listSession != null && listSession.size() > 0) {
			for (Session bean : listSession) {
				// Tokens are looked up per session so each one can be copied into a PosTokenLog
				// before its row is removed.
				sql = "from PosToken where sessionId=:sessionId";

				query = entityManager.createQuery(sql);
				query.setParameter("sessionId", bean.getSessionId());

				List<PosToken> listToken = query.getResultList();
				if (listToken != null && listToken.size() > 0) {
					for (PosToken t : listToken) {
						PosTokenLog token = new PosTokenLog();
						token.setPosTokenId(t.getPosTokenId());
						token.setSessionId(t.getSessionId());
						// The token log takes its user name from the session, not from the token.
						token.setUserName(bean.getUserName());
						token.setTokenCode(t.getTokenCode());
						token.setCashDrawerId(t.getCashDrawerId());
						token.setAccountId(t.getAccountId());
						token.setAccountNo(t.getAccountNo());
						token.setLocationId(t.getLocationId());
						token.setFromDttm(t.getFromDttm());
						token.setToDttm(new Date());

						persist(token);

						// Delete pos token
						sql = "delete from PosToken where posTokenId = :posTokenId";
						query = entityManager.createQuery(sql);
						query.setParameter("posTokenId", t.getPosTokenId());
						query.executeUpdate();
					}
				}

				// Delete desktop bean
				sql = "delete from Desktop where sessionId = :sessionId";
				query = entityManager.createQuery(sql);
				query.setParameter("sessionId", bean.getSessionId());
				query.executeUpdate();

				// Store Session to DB
				SessionLog sessionLog = new SessionLog();
				sessionLog.setSessionId(bean.getSessionId());
				sessionLog.setSessionCode(bean.getSessionCode());
				sessionLog.setUserName(bean.getUserName());
				sessionLog.setAccountId(bean.getAccountId());
				sessionLog.setAccountNo(bean.getAccountNo());
				sessionLog.setLocationId(bean.getLocationId());
				sessionLog.setSessionStatus("0");
				sessionLog.setNumOfDesktop(0);
				sessionLog.setFromDttm(bean.getFromDttm());
				sessionLog.setToDttm(new Date());
				sessionLog.setAccessType(bean.getAccessType());
				sessionLog.setDeviceType(bean.getDeviceType());
				sessionLog.setPosId(bean.getPosId());
				sessionLog.setDeviceIpAddress(bean.getDeviceIpAddress());
				sessionLog.setOperatingSystemType(bean
						.getOperatingSystemType());
				sessionLog.setOperationSystemVersion(bean
						.getOperationSystemVersion());
				sessionLog.setClientSoftwareType(bean.getClientSoftwareType());
				sessionLog.setClientSoftwareVersion(bean
						.getClientSoftwareVersion());
				sessionLog.setScreenResolutionX(bean.getScreenResolutionX());
				sessionLog.setScreenResolutionY(bean.getScreenResolutionY());
				sessionLog.setLanguage(bean.getLanguage());
				sessionLog.setMetaDescription(bean.getMetaDescription());
				sessionLog.setEzVersion(bean.getEzVersion());
				persist(sessionLog);

				// Delete session bean
				sql = "delete from Session where sessionId = :sessionId";
				query = entityManager.createQuery(sql);
				query.setParameter("sessionId", bean.getSessionId());
				query.executeUpdate();
			}
		}

		// A single flush at the end covers the work of all iterations; with no orphans it flushes
		// nothing.
		entityManager.flush();
	}

	/**
	 * Persists the desktop and then raises its session's numOfDesktop by one with a bulk update.
	 * The session is addressed by the desktop's sessionId, so that field must be set first.
	 */
	@Override
	public Desktop addNewDesktop(Desktop desktop) {
		persist(desktop);

		String sql = "update Session set numOfDesktop = numOfDesktop + :numOfDesktop where sessionId = :sessionId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("numOfDesktop", 1);
		query.setParameter("sessionId", desktop.getSessionId());
		query.executeUpdate();

		// The bulk update bypasses any Session entity already loaded in this persistence context,
		// so such an instance keeps its old counter value.
		entityManager.flush();
		return desktop;
	}

	/**
	 * Deletes the desktop by id and lowers its session's counter by one. The decrement runs even
	 * if no desktop row matched, so repeated calls can push the counter below zero. Always returns
	 * 0.
	 */
	@Override
	public long closeDesktop(Desktop desktop) {
		Long desktopId = desktop.getDesktopId();
		Long sessionId = desktop.getSessionId();
		String sql = "delete from Desktop where desktopId = :desktopId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("desktopId", desktopId);
		query.executeUpdate();

		sql = "update Session set numOfDesktop = numOfDesktop - :numOfDesktop where sessionId = :sessionId";
		query = entityManager.createQuery(sql);
		query.setParameter("numOfDesktop", 1);
		query.setParameter("sessionId", sessionId);
		query.executeUpdate();

		entityManager.flush();
		return 0;
	}

	/**
	 * Lists every desktop of a session without a status filter.
	 */
	@Override
	public List<Desktop> getAllDesktop(Long sessionId) {
		String sql = "from Desktop where sessionId=:sessionId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("sessionId", sessionId);
		List<Desktop> list = query.getResultList();
		return list;
	}

	/**
	 * Only the session row is changed, and only newUserName is used.
	 */
	@Override
	public void changeUser(Long sessionId, String oldUserName,
			String newUserName) {

		String sql = "update Session set userName = :userName where sessionId = :sessionId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("userName", newUserName);
		query.setParameter("sessionId", sessionId);
		query.executeUpdate();
	}

	/**
	 * Unlike getSessionById, this returns the session in any status and looks it up by its numeric
	 * id.
	 */
	@Override
	public Session getById(Long sessionId) {
		String sql = "from Session where sessionId=:sessionId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("sessionId", sessionId);
		List<Session> list = query.getResultList();
		if (list != null && list.size() > 0)
			return list.get(0);
		return null;
	}

	/**
	 * Performs the same delete, archive and delete sequence as closeSession but returns nothing.
	 */
	@Override
	public void logoutSession(Session bean) {

		// Delete desktop bean
		String sql = "delete from Desktop where sessionId = :sessionId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("sessionId", bean.getSessionId());
		query.executeUpdate();

		// Store Session to DB
		SessionLog sessionLog = new SessionLog();
		sessionLog.setSessionId(bean.getSessionId());
		sessionLog.setSessionCode(bean.getSessionCode());
		sessionLog.setUserName(bean.getUserName());
		sessionLog.setAccountId(bean.getAccountId());
		sessionLog.setAccountNo(bean.getAccountNo());
		sessionLog.setLocationId(bean.getLocationId());
		sessionLog.setSessionStatus("0");
		sessionLog.setNumOfDesktop(0);
		sessionLog.setFromDttm(bean.getFromDttm());
		sessionLog.setToDttm(new Date());
		sessionLog.setAccessType(bean.getAccessType());
		sessionLog.setDeviceType(bean.getDeviceType());
		sessionLog.setPosId(bean.getPosId());
		sessionLog.setDeviceIpAddress(bean.getDeviceIpAddress());
		sessionLog.setOperatingSystemType(bean.getOperatingSystemType());
		sessionLog.setOperationSystemVersion(bean.getOperationSystemVersion());
		sessionLog.setClientSoftwareType(bean.getClientSoftwareType());
		sessionLog.setClientSoftwareVersion(bean.getClientSoftwareVersion());
		sessionLog.setScreenResolutionX(bean.getScreenResolutionX());
		sessionLog.setScreenResolutionY(bean.getScreenResolutionY());
		sessionLog.setLanguage(bean.getLanguage());
		sessionLog.setMetaDescription(bean.getMetaDescription());
		sessionLog.setEzVersion(bean.getEzVersion());
		persist(sessionLog);

		// Delete session bean
		sql = "delete from Session where sessionId = :sessionId";
		query = entityManager.createQuery(sql);
		query.setParameter("sessionId", bean.getSessionId());
		query.executeUpdate();

		long numAction = 0;
		long durationLogin = 0;
		BigDecimal value = new BigDecimal(0);
		entityManager.flush();
	}

	/**
	 * Copies the given session's fields into a new Session without setting sessionId, so persist
	 * creates a separate row. The code, status and desktop count are kept, so a restored session
	 * with status "1" can be found again by getSessionById.
	 */
	@Override
	public Session restoreSession(Session session) {
		Session bean = new Session();
		bean.setSessionCode(session.getSessionCode());
		bean.setUserName(session.getUserName());
		bean.setAccountId(session.getAccountId());
		bean.setAccountNo(session.getAccountNo());
		bean.setLocationId(session.getLocationId());
		bean.setSessionStatus(session.getSessionStatus());
		bean.setNumOfDesktop(session.getNumOfDesktop());
		bean.setFromDttm(session.getFromDttm());
		bean.setAccessType(session.getAccessType());
		bean.setDeviceType(session.getDeviceType());
		bean.setPosId(session.getPosId());
		bean.setDeviceIpAddress(session.getDeviceIpAddress());
		bean.setOperatingSystemType(session.getOperatingSystemType());
		bean.setOperationSystemVersion(session.getOperationSystemVersion());
		bean.setClientSoftwareType(session.getClientSoftwareType());
		bean.setClientSoftwareVersion(session.getClientSoftwareVersion());
		bean.setScreenResolutionX(session.getScreenResolutionX());
		bean.setScreenResolutionY(session.getScreenResolutionY());
		bean.setLanguage(session.getLanguage());
		bean.setMetaDescription(session.getMetaDescription());
		bean.setEzVersion(session.getEzVersion());
		persist(bean);
		return bean;
	}

	/**
	 * Purges data by age, with every cutoff computed from one timestamp taken at the start.
	 */
	@Override
	public void garbageCollector() {
		Date currentDate = new Date();

		try {
			// Calendar.add moves back two calendar days in the default time zone, e.g. a run at
			// noon on the 10th gives a cutoff of noon on the 8th, and rows stamped exactly at the
			// cutoff are deleted too.
			Calendar cal2 = Calendar.getInstance();
			cal2.setTime(currentDate);
			cal2.add(Calendar.DATE, -2);
			Date currentDate2 = cal2.getTime();

			// delete desktop before delete session
			String sql = "delete from tbl_desktops where session_id in (select session_id from tbl_sessions where from_dttm <=:fromDttm)";
			Query query = entityManager.createNativeQuery(sql);
			query.setParameter("fromDttm", currentDate2);
			query.executeUpdate();

			// delete session
			sql = "delete from tbl_sessions where from_dttm <=:fromDttm";
			query = entityManager.createNativeQuery(sql);
			query.setParameter("fromDttm", currentDate2);
			query.executeUpdate();

			// delete pos token
			sql = "delete from tbl_pos_tokens where from_dttm <=:fromDttm";
			query = entityManager.createNativeQuery(sql);
			query.setParameter("fromDttm", currentDate2);
			query.executeUpdate();

			// delete request login
			sql = "delete from tbl_request_logins where request_date <=:fromDttm";
			query = entityManager.createNativeQuery(sql);
			query.setParameter("fromDttm", currentDate2);
			query.executeUpdate();

			// Request login logs are kept for 90 days, far longer than the two-day cutoff used for
			// request logins.
			Calendar cal90 = Calendar.getInstance();
			cal90.setTime(currentDate);
			cal90.add(Calendar.DATE, -90);
			Date currentDate90 = cal90.getTime();

			// delete request log
			sql = "delete from tbl_request_login_logs where request_date <=:fromDttm";
			query = entityManager.createNativeQuery(sql);
			query.setParameter("fromDttm", currentDate90);
			query.executeUpdate();

			Calendar cal7 = Calendar.getInstance();
			cal7.setTime(currentDate);
			cal7.add(Calendar.DATE, -7);
			Date currentDate7 = cal7.getTime();

			// delete active codes after 7 days
			sql = "delete from tbl_active_codes where reg_dttm <=:fromDttm and disp_status = 1";
			query = entityManager.createNativeQuery(sql);
			query.setParameter("fromDttm", currentDate7);
			query.executeUpdate();

			// Any exception ends the purge quietly, so the statements after the one that failed
			// are skipped until the next call.
			entityManager.flush();
		} catch (Exception e) {
			// do nothing
		}
	}
}

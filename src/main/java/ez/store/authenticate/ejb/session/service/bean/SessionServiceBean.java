/*
 * Remote stateless service for user sessions and their desktops: creating, reading, updating,
 * closing, searching, restoring, logging out and purging sessions. Most methods forward to the
 * session manager bean; addNewSession first clears orphaned sessions and stamps the version, and
 * logoutSession first releases the session's POS tokens through the POS token manager. Both
 * managers are looked up afresh on each use.
 */
package ez.store.authenticate.ejb.session.service.bean;

import ez.store.authenticate.ejb.entity.Desktop;
import ez.store.authenticate.ejb.entity.PosToken;
import ez.store.authenticate.ejb.entity.Session;
import ez.store.authenticate.ejb.session.manager.IPosTokenManager;
import ez.store.authenticate.ejb.session.manager.ISessionManager;
import ez.store.authenticate.ejb.session.manager.bean.PosTokenManagerBean;
import ez.store.authenticate.ejb.session.manager.bean.SessionManagerBean;
import ez.store.authenticate.ejb.session.service.ISessionService;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ISessionService.class)
public class SessionServiceBean extends BaseAuthenticateServiceBean implements ISessionService {

	/**
	 * Overloads the inherited getManagerBean(Class); the inner call passes a Class, so it reaches
	 * the base lookup rather than recursing.
	 */
	private ISessionManager getManagerBean() {
		return (ISessionManager) getManagerBean(SessionManagerBean.class);
	}
	
	/**
	 * A second manager is needed only by logoutSession, to release tokens before the session ends.
	 */
	private IPosTokenManager getPosTokenManagerBean() {
		return (IPosTokenManager) getManagerBean(PosTokenManagerBean.class);
	}	
	
	@Override
	public List<Session> getAllSession(Long locationId, Long accountId) {
		return getManagerBean().getAllSession(locationId, accountId);
	}

	@Override
	public Session addNewSession(Session bean) {
		// Clears orphaned sessions matching the same access type, user name, location and account
		// before the insert, so this step runs first.
		getManagerBean().clearOrphanedSession(bean.getAccessType(), bean.getUserName(), bean.getLocationId(), bean.getAccountId());
		// Overwrites any ezVersion the caller set with the fixed string 1.27 before saving.
		bean.setEzVersion("1.27");
		return getManagerBean().addNewSession(bean);
	}

	@Override
	public Session getSessionById(String accessType, String sessionCode) {
		return getManagerBean().getSessionById(accessType, sessionCode);
	}

	@Override
	public long updateSession(Session bean) {
		return getManagerBean().updateSession(bean);
	}

	@Override
	public long closeSession(Session bean) {
		return getManagerBean().closeSession(bean);
	}

	@Override
	public List<Session> getOrphanedSession(String accessType, String userName,
			Long locationId, Long accountId) {
		return getManagerBean().getOrphanedSession(accessType, userName, locationId, accountId);
	}

	@Override
	public void clearOrphanedSession(String accessType, String userName,
			Long locationId, Long accountId) {
		getManagerBean().clearOrphanedSession(accessType, userName, locationId, accountId);
	}

	@Override
	public List<Session> searchSession(String keyword, String accessType,
			Date fromDate, Date toDate, String language, String browser,
			String ipAddress, Long locationId, Long accountId) {
		return getManagerBean().searchSession(keyword, accessType, fromDate, toDate, language, browser, ipAddress, locationId, accountId);
	}

	@Override
	public Desktop addNewDesktop(Desktop desktop) {
		return getManagerBean().addNewDesktop(desktop);
	}

	@Override
	public long closeDesktop(Desktop desktop) {
		return getManagerBean().closeDesktop(desktop);
	}

	@Override
	public List<Desktop> getAllDesktop(Long sessionId) {
		return getManagerBean().getAllDesktop(sessionId);
	}

	@Override
	public void changeUser(Long sessionId, String oldUserName, String newUserName) {
		getManagerBean().changeUser(sessionId, oldUserName, newUserName);
	}

	@Override
	public Session getById(Long sessionId) {
		return getManagerBean().getById(sessionId);
	}

	@Override
	public void logoutSession(Session bean) {
		// Releases every POS token bound to the session before the logout; a null or empty list
		// skips the loop. Each pass repeats the token manager lookup.
		List<PosToken> list = getPosTokenManagerBean().getTokenBySessionId(bean.getSessionId());
		if (list != null && list.size() > 0) {
			for (PosToken token : list) {
				getPosTokenManagerBean().releaseToken(token);
			}
		}
		// Runs only after all tokens are released; if a release throws, the session is not logged
		// out.
		getManagerBean().logoutSession(bean);
	}

	@Override
	public Session restoreSession(Session session) {
		return getManagerBean().restoreSession(session);
	}

	@Override
	public void garbageCollector() {
		// Only forwards; the manager decides what is purged.
		getManagerBean().garbageCollector();
	}
	
}

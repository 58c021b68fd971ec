package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.Desktop;
import ez.store.authenticate.ejb.entity.Session;

import java.util.Date;
import java.util.List;

public interface ISessionManager extends IBaseAuthenticateManager {

    // user login manager
    /**
     * Get All sessions by AccountId
     *
     * @param userId
     * @param accountId
     * @return list sessions
     */
    List<Session> getAllSession(Long userId, Long accountId);

    /**
     * Looks up by a String session id together with a domain, while getById uses the Long key.
     */
    Session getSessionById(String sessionId, String domain);

    Session addNewSession(Session session);

    long updateSession(Session session);

    long closeSession(Session session);

    /**
     * Clear all sessions expired/orphaned
     *
     * @param agent
     * @param sessionId
     * @param accountId
     * @param userId
     */
    void clearOrphanedSession(String agent, String sessionId,
            Long accountId, Long userId);

    /**
     * Takes the same arguments as clearOrphanedSession but returns the matching sessions instead
     * of clearing them.
     */
    List<Session> getOrphanedSession(String agent, String sessionId,
            Long accountId, Long userId);

    List<Session> searchSession(String keyword, String username,
            Date fromDate, Date toDate, String status, String email, String activeTab,
                Long accountId, Long userId);

    // desktop manager
    List<Desktop> getAllDesktop(Long userId);

    Desktop addNewDesktop(Desktop desktop);

    long closeDesktop(Desktop desktop);

    // common features to user login session
    /**
     * @param userId
     * @param oldRoleId
     * @param newRoleId
     */
    void changeUser(Long userId, String oldRoleId, String newRoleId);

    Session getById(Long id);

    void logoutSession(Session session);

    Session restoreSession(Session session);

    /**
     * Takes no arguments, so it works over all sessions rather than one account or user.
     */
    void garbageCollector();

}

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
     * @param locationId
     * @param accountId
     * @return list sessions
     */
    List<Session> getAllSession(Long locationId, Long accountId);

    /**
     * Looks up by access type and session code, while getById uses the Long key.
     */
    Session getSessionById(String accessType, String sessionCode);

    Session addNewSession(Session session);

    long updateSession(Session session);

    long closeSession(Session session);

    /**
     * Clear all sessions expired/orphaned
     *
     * @param accessType
     * @param userName
     * @param locationId
     * @param accountId
     */
    void clearOrphanedSession(String accessType, String userName,
            Long locationId, Long accountId);

    /**
     * Takes the same arguments as clearOrphanedSession but returns the matching sessions instead
     * of clearing them.
     */
    List<Session> getOrphanedSession(String accessType, String userName,
            Long locationId, Long accountId);

    List<Session> searchSession(String keyword, String accessType,
            Date fromDate, Date toDate, String language, String browser, String ipAddress,
                Long locationId, Long accountId);

    // desktop manager
    List<Desktop> getAllDesktop(Long sessionId);

    Desktop addNewDesktop(Desktop desktop);

    long closeDesktop(Desktop desktop);

    // common features to user login session
    /**
     * @param sessionId
     * @param oldUserName
     * @param newUserName
     */
    void changeUser(Long sessionId, String oldUserName, String newUserName);

    Session getById(Long id);

    void logoutSession(Session session);

    Session restoreSession(Session session);

    /**
     * Takes no arguments, so it works over all sessions rather than one account or user.
     */
    void garbageCollector();

}

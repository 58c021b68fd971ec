package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.Desktop;
import ez.store.authenticate.ejb.entity.Session;

import java.util.Date;
import java.util.List;

/**
 * Session and desktop contract. getSessionById looks up by access type and session code. The numeric
 * lookup is getById. getOrphanedSession and clearOrphanedSession take the same four filters in the
 * same order. changeUser takes the old and new user names, and both are Strings.
 */
public interface ISessionService extends IBaseAuthenticateService {

    /**
     * Get all Session information
     *
     * @param locationId
     * @param accountId
     * @return
     */
    public List<Session> getAllSession(Long locationId, Long accountId);

    /**
     * Get Session information by sessionKey
     *
     * @param accessType
     * @param sessionCode
     * @return
     */
    public Session getSessionById(String accessType, String sessionCode);

    /**
     * Get orphaned Session information
     *
     * @param accessType
     * @param userName
     * @param locationId
     * @param accountId
     * @return
     */
    public List<Session> getOrphanedSession(String accessType, String userName, Long locationId, Long accountId);

    /**
     * Searching session information
     *
     * @param keyword
     * @param accessType
     * @param fromDate
     * @param toDate
     * @param language
     * @param browser
     * @param ipAddress
     * @param locationId
     * @param accountId
     * @return
     */
    public List<Session> searchSession(String keyword, String accessType, Date fromDate, Date toDate, String language,
            String browser, String ipAddress, Long locationId, Long accountId);

    /**
     * Add session information
     *
     * @param session
     * @return
     */
    public Session addNewSession(Session session);

    /**
     * Update session information
     *
     * @param session
     * @return
     */
    public long updateSession(Session session);

    /**
     * Close Session
     *
     * @param session
     * @return
     */
    public long closeSession(Session session);

    /**
     * Clear session
     *
     * @param accessType
     * @param userName
     * @param locationId
     * @param accountId
     */
    public void clearOrphanedSession(String accessType, String userName, Long locationId, Long accountId);

    /**
     * Get all Desktop information
     *
     * @param sessionId
     * @return
     */
    public List<Desktop> getAllDesktop(Long sessionId);

    /**
     * Add Desktop information
     *
     * @param desktop
     * @return
     */
    public Desktop addNewDesktop(Desktop desktop);

    /**
     * Close Desktop
     *
     * @param desktop
     * @return
     */
    public long closeDesktop(Desktop desktop);

    /**
     * Change user password
     *
     * @param sessionId
     * @param oldUserName
     * @param newUserName
     */
    public void changeUser(Long sessionId, String oldUserName, String newUserName);

    /**
     * Get session information by Id
     *
     * @param id
     * @return
     */
    public Session getById(Long id);

    /**
     * Takes the Session entity and returns nothing. closeSession also takes a Session but returns
     * a long.
     */
    public void logoutSession(Session session);

    /**
     * Returns a Session. Callers should use the returned object rather than assume the argument
     * was changed in place.
     */
    public Session restoreSession(Session session);

    /**
     * Takes no arguments, so which records it covers is decided entirely by the implementation.
     */
    public void garbageCollector();
    
}

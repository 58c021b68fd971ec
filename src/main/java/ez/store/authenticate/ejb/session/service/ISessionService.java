package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.Desktop;
import ez.store.authenticate.ejb.entity.Session;

import java.util.Date;
import java.util.List;

/**
 * Session and desktop contract. getSessionById looks up by session key and machine id. The numeric
 * lookup is getById. getOrphanedSession and clearOrphanedSession take the same four filters, but
 * in a different order: sessionKey comes first in one and machineId in the other. changeUser takes
 * the current and new passwords, and both are Strings.
 */
public interface ISessionService extends IBaseAuthenticateService {

    /**
     * Get all Session information
     *
     * @param userId
     * @param status
     * @return
     */
    public List<Session> getAllSession(Long userId, Long status);

    /**
     * Get Session information by sessionKey
     *
     * @param sessionKey
     * @param machineId
     * @return
     */
    public Session getSessionById(String sessionKey, String machineId);

    /**
     * Get Session information by sessionKey
     *
     * @param sessionKey
     * @param machineId
     * @param userId
     * @param status
     * @return
     */
    public List<Session> getOrphanedSession(String sessionKey, String machineId, Long userId, Long status);

    /**
     * Searching session information
     *
     * @param userName
     * @param accountNo
     * @param fromDate
     * @param toDate
     * @param ipAddress
     * @param locationName
     * @param posNo
     * @param accountId
     * @param statusId
     * @return
     */
    public List<Session> searchSession(String userName, String accountNo, Date fromDate, Date toDate, String ipAddress,
            String locationName, String posNo, Long accountId, Long statusId);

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
     * @param machineId
     * @param sessionKey
     * @param userId
     * @param status
     */
    public void clearOrphanedSession(String machineId, String sessionKey, Long userId, Long status);

    /**
     * Get all Desktop information
     *
     * @param serviceId
     * @return
     */
    public List<Desktop> getAllDesktop(Long serviceId);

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
     * @param userId
     * @param currentPw
     * @param newPw
     */
    public void changeUser(Long userId, String currentPw, String newPw);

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

package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.dto.UserActionLogDTO;
import ez.store.authenticate.ejb.entity.UserAction;
import ez.store.authenticate.ejb.entity.UserActionLog;

import java.util.Date;
import java.util.List;

/**
 * Log entries and actions are stored separately: insertActionLog takes a UserActionLog and
 * insertAction takes a UserAction.
 */
public interface IUserActionLogManager extends IBaseAuthenticateManager {

    /**
     *
     * @param actionLog
     * @return
     */
    UserActionLog insertActionLog(UserActionLog actionLog);

    /**
     *
     * @param accountId
     * @param userId
     * @return
     */
    List<UserActionLog> getAllActionLog(Long accountId, Long userId);

    /**
     *
     * @param userName
     * @param sessionId
     * @param ipAddress
     * @param useCaseKey
     * @param actionName
     * @param fromDate
     * @param toDate
     * @param accountId
     * @param actionStatus
     * @param keyword
     * @param start
     * @param maxRows
     * @return
     */
    List<UserActionLog> searchActionLog(String userName, String sessionId,
            String ipAddress, String useCaseKey, String actionName,
            Date fromDate, Date toDate, Long accountId, String actionStatus,
            String keyword, int start, int maxRows);

    /**
     *
     * @param key
     * @param start
     * @param maxRows
     * @return
     */
    List<UserActionLogDTO> summaryUseCaseKey(String key, int start, int maxRows);
    /**
     * 
     * @param actionLog
     * @return 
     */
    UserAction insertAction(UserAction actionLog);
    /**
     * Returns only whether a match exists. It takes the search filters plus pos, user_role_id and
     * page, and accountNo here is a Long.
     */
    boolean checkExistsAction(String userName, String sessionId,String ipAddress,
                              String useCaseKey, String actionName, String actionStatus, String keyword, Date fromDate, Date toDate, Long pos, Long accountNo,Long user_role_id, Long page);
}

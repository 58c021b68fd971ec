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
     * @param locationId
     * @return
     */
    List<UserActionLog> getAllActionLog(Long accountId, Long locationId);

    /**
     *
     * @param keyword
     * @param accessType
     * @param deviceType
     * @param targetId
     * @param useCaseKey
     * @param fromDate
     * @param toDate
     * @param accountId
     * @param userType
     * @param orderClause
     * @param itemsPerPage
     * @param currentPage
     * @return
     */
    List<UserActionLog> searchActionLog(String keyword, String accessType,
            String deviceType, String targetId, String useCaseKey,
            Date fromDate, Date toDate, Long accountId, String userType,
            String orderClause, int itemsPerPage, int currentPage);

    /**
     *
     * @param accountNo
     * @param itemsPerPage
     * @param currentPage
     * @return
     */
    List<UserActionLogDTO> summaryUseCaseKey(String accountNo, int itemsPerPage, int currentPage);
    /**
     * 
     * @param actionLog
     * @return 
     */
    UserAction insertAction(UserAction actionLog);
    /**
     * Returns only whether a match exists. It takes the action's codes and dates plus the
     * account, location, user and session ids.
     */
    boolean checkExistsAction(String accessType, String deviceType,String targetCode,
                              String desktopCode, String useCaseKey, String actionName, String actionCode, Date fromDate, Date toDate, Long accountId, Long locationId,Long userId, Long sessionId);
}

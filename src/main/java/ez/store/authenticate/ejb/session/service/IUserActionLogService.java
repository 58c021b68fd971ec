package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.dto.UserActionLogDTO;
import ez.store.authenticate.ejb.entity.UserAction;
import ez.store.authenticate.ejb.entity.UserActionLog;

import java.util.Date;
import java.util.List;

/**
 * User action and action-log contract. searchActionLog takes accountId after the dates, while
 * getAllActionLog takes it first. User type and order clause are separate Strings.
 * checkExistsAction takes thirteen arguments, seven of them consecutive Strings, so a misplaced
 * argument still compiles. summaryUseCaseKey pages its DTO results with itemsPerPage and currentPage.
 */
public interface IUserActionLogService extends IBaseAuthenticateService {

    /**
     * Add UserActionLog
     *
     * @param userActionLog
     * @return
     */
    public UserActionLog insertActionLog(UserActionLog userActionLog);

    /**
     * Get all UserActionLog information
     *
     * @param accountId
     * @param locationId
     * @return
     */
    public List<UserActionLog> getAllActionLog(Long accountId, Long locationId);

    /**
     * Searching UserActionLog information
     *
     * @param accountId
     * @param keyword
     * @param accessType
     * @param deviceType
     * @param targetId
     * @param useCaseKey
     * @param fromDate
     * @param toDate
     * @param userType
     * @param orderClause
     * @param itemsPerPage
     * @param currentPage
     * @return
     */
    public List<UserActionLog> searchActionLog(String keyword, String accessType, String deviceType, String targetId,
            String useCaseKey, Date fromDate, Date toDate, Long accountId,
            String userType, String orderClause, int itemsPerPage, int currentPage);

    /**
     * Summary info by UseCaseKey
     *
     * @param accountNo
     * @return
     */
    public List<UserActionLogDTO> summaryUseCaseKey(String accountNo, int itemsPerPage, int currentPage);

    /**
     * Add UserAction
     *
     * @param userAction
     * @return
     */
    public UserAction insertAction(UserAction userAction);

    /**
     * Check Action exists
     *
     * @param accessType
     * @param deviceType
     * @param targetCode
     * @param desktopCode
     * @param useCaseKey
     * @param actionName
     * @param actionCode
     * @param fromDate
     * @param toDate
     * @param accountId
     * @param locationId
     * @param userId
     * @param sessionId
     * @return
     */
    public boolean checkExistsAction(String accessType, String deviceType, String targetCode, String desktopCode,
            String useCaseKey, String actionName, String actionCode, Date fromDate, Date toDate, Long accountId, Long locationId, Long userId, Long sessionId);
}

package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.dto.UserActionLogDTO;
import ez.store.authenticate.ejb.entity.UserAction;
import ez.store.authenticate.ejb.entity.UserActionLog;

import java.util.Date;
import java.util.List;

/**
 * User action and action-log contract. searchActionLog takes serviceId after the dates, while
 * getAllActionLog takes it second. Sort field and sort direction are separate Strings.
 * checkExistsAction takes thirteen arguments, seven of them consecutive Strings, so a misplaced
 * argument still compiles. summaryUseCaseKey pages its DTO results with firstResult and maxResult.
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
     * @param userId
     * @param serviceId
     * @return
     */
    public List<UserActionLog> getAllActionLog(Long userId, Long serviceId);

    /**
     * Searching UserActionLog information
     *
     * @param serviceId
     * @param userName
     * @param useCaseKey
     * @param actionType
     * @param machineId
     * @param description
     * @param fromDate
     * @param toDate
     * @param sortBy
     * @param sortType
     * @param firstResult
     * @param maxResult
     * @return
     */
    public List<UserActionLog> searchActionLog(String userName, String useCaseKey, String actionType, String machineId,
            String description, Date fromDate, Date toDate, Long serviceId,
            String sortBy, String sortType, int firstResult, int maxResult);

    /**
     * Summary info by UseCaseKey
     *
     * @param useCaseKey
     * @return
     */
    public List<UserActionLogDTO> summaryUseCaseKey(String useCaseKey, int firstResult, int maxResult);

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
     * @param userName
     * @param useCaseKey
     * @param actionType
     * @param machineId
     * @param ipAddress
     * @param description
     * @param status
     * @param fromDate
     * @param toDate
     * @param serviceId
     * @param userId
     * @param locationId
     * @param sessionId
     * @return
     */
    public boolean checkExistsAction(String userName, String useCaseKey, String actionType, String machineId,
            String ipAddress, String description, String status, Date fromDate, Date toDate, Long serviceId, Long userId, Long locationId, Long sessionId);
}

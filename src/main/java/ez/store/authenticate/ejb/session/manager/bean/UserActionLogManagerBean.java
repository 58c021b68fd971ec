package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.dto.UserActionLogDTO;
import ez.store.authenticate.ejb.entity.UserAction;
import ez.store.authenticate.ejb.entity.UserActionLog;
import ez.store.authenticate.ejb.session.manager.IUserActionLogManager;
import ez.utils.string.StringUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * Stateless local session bean that records and queries UserActionLog and UserAction rows.
 */
@Stateless
@Local (IUserActionLogManager.class)
public class UserActionLogManagerBean extends BaseAuthenticateManagerBean implements IUserActionLogManager{

    // Same pattern as in SmsManagerBean: "order by" with comma-separated field paths and optional
    // asc or desc, ignoring case.
    private static final Pattern ORDER_CLAUSE = Pattern.compile (
            "(?i)\\s*order\\s+by\\s+[\\w.]+(\\s+(asc|desc))?(\\s*,\\s*[\\w.]+(\\s+(asc|desc))?)*\\s*");

    private static boolean isOrderClause (String orderClause) {
        return orderClause != null && ORDER_CLAUSE.matcher (orderClause).matches();
    }

    /**
     * Log an action of a user to database
     * 
     * @param bean the UserActionLog object  
     * @return the persisted action log
     */
    @Override
    public UserActionLog insertActionLog (UserActionLog bean) {
        this.persist (bean);
        return bean;
    }
    
    /**
     * get all action logs of an account
     * 
     * @param accountId the accountId of action logs
     * @param locationId the locationId of action logs, ignored if null or not positive
     * @return the list of all action logs
     */    
    @Override
    public List<UserActionLog> getAllActionLog (Long accountId, Long locationId) {
        String sql = "from UserActionLog where accountId =:accountId ";
        if (locationId != null && locationId > 0) {
            sql = sql + " and locationId =:locationId";
        }
        Query query = this.entityManager.createQuery (sql);
        query.setParameter ("accountId" , accountId);
        if (locationId != null && locationId > 0) {
            query.setParameter ("locationId", locationId);
        }
        return query.getResultList();  
    }
    
    /**
    * @param keyword the keyword to search
    * @param accessType the accessType of action log     
    * @param deviceType the deviceType of action log   
    * @param targetId the targetId  of action log
    * @param useCaseKey the useCaseKey  of action log
    * @param accountId the accountId  of action log
    * @param userType the userType  of action log
    * @param fromDate the start Date want to search
    * @param toDate the end Date want to search
    * @param orderClause the order By Clause
    * @param currentPage the currentPage of paging, if itemsPerPage = 0 we will ignore paging
    * @param itemsPerPage the itemsPerPage of paging, if itemsPerPage = 0 we will ignore paging
    * @return list the list of action log    
    */
    @Override
    public List<UserActionLog> searchActionLog (String keyword, String accessType, String deviceType, String targetId, String useCaseKey, Date fromDate, Date toDate, Long accountId, String userType, String orderClause, int itemsPerPage, int currentPage) {
        // "(1 = 1)" lets every optional filter below start with "and", whichever of them are
        // present.
        String sql = "from UserActionLog where (1 = 1) ";
        if (!StringUtils.isNull (keyword)) {
            sql += " and ((accountNo like :keyword) or (locationName like :keyword) or (userName like :keyword))";
        }
        if (!StringUtils.isNull (accessType)) {
            sql += " and accessType =:accessType";
        }
        if (!StringUtils.isNull (deviceType)) {
            sql += " and deviceType =:deviceType";
        } 
        if (!StringUtils.isNull (targetId)) {
            sql += " and targetId =:targetId";
        } 
        if (!StringUtils.isNull (useCaseKey)) {
            sql += " and useCaseKey =:useCaseKey";
        }
        if (fromDate != null) {
            sql += " and actionDate >=:fromDate";
        } 
        if (toDate != null) {
            sql += " and actionDate <=:toDate";
        }
        // A null or non-positive accountId searches across all accounts.
        if (accountId != null && accountId > 0) {
            sql += " and accountId =:accountId";
        }
        if (!StringUtils.isNull (userType)) {
            sql += " and userType =:userType";
        }
        // With no valid orderClause no order is added, so the row order is whatever the database
        // returns.
        if (!StringUtils.isNull (orderClause) && isOrderClause (orderClause)) {
            sql += " " + orderClause;
        }
        Query query = entityManager.createQuery (sql);
        // Each bind repeats the condition of its clause above, because binding a parameter the
        // query does not contain throws.
        if (!StringUtils.isNull (keyword)) {
            query.setParameter ("keyword", "%" + keyword + "%");
        }  
        if (!StringUtils.isNull (accessType)) {
            query.setParameter ("accessType", accessType);
        } 
        if (!StringUtils.isNull (deviceType)) {
            query.setParameter ("deviceType", deviceType);
        } 
        if (!StringUtils.isNull (targetId)) {
            query.setParameter ("targetId", targetId);
        } 
        if (!StringUtils.isNull (useCaseKey)) {
            query.setParameter ("useCaseKey", useCaseKey);
        } 
        if (fromDate != null) {
            query.setParameter ("fromDate", fromDate);
        } 
        if (toDate != null) {
            query.setParameter ("toDate", toDate);
        } 
        if (accountId != null && accountId > 0) {
            query.setParameter ("accountId", accountId);
        } 
        if (!StringUtils.isNull (userType)) {
            query.setParameter ("userType", userType);
        }
        // currentPage is zero-based. For example, page 2 with 20 per page skips 40 rows and
        // returns rows 41 to 60.
        if (itemsPerPage > 0) {
            query.setMaxResults (itemsPerPage);
            query.setFirstResult (currentPage * itemsPerPage);
        }
        return query.getResultList();
    }
    
    /**
    * get sum of all useCaseKey
    * 
    * @param accountNo the account number of action logs
    * @return the list of all useCaseKey
    */   
    @Override
    public List<UserActionLogDTO> summaryUseCaseKey(String accountNo, int itemsPerPage, int currentPage) {
        // Native SQL on tbl_user_action_logs counting log rows per use_case_key. Column order here
        // fixes the array indexes read below.
        String sql = "select access_type, account_id, account_no, group_key, group_name, module_key, module_name, use_case_key, use_case_name, count(use_case_key) as sumUseCaseKey from tbl_user_action_logs where account_no=:accountNo";
        // Most used cases come first. Ordering is by the count alias, not by any entity field.
        sql += " group by use_case_key order by sumUseCaseKey desc";   
        Query query = this.entityManager.createNativeQuery(sql);
        query.setParameter("accountNo", accountNo);
        // Same zero-based paging as searchActionLog; itemsPerPage 0 or less returns every group.
        if (itemsPerPage > 0) {
            query.setMaxResults (itemsPerPage);
            query.setFirstResult (currentPage * itemsPerPage);
        }
        List list = query.getResultList();
        List<UserActionLogDTO> listActions = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            int n = list.size();
            for (int i = 0 ; i < n ; i++) {
                Object[] arr = (Object[]) list.get(i);
                // Groups whose access_type is null are dropped, so the result can hold fewer rows
                // than the page size.
                if (arr[0] != null){
                    UserActionLogDTO action = new UserActionLogDTO();
                    action.setAccessType((String) arr[0]);
                    // The casts expect the native driver to return account_id and the count as
                    // BigInteger. Another type throws ClassCastException.
                    action.setAccountId(((BigInteger) arr[1]).longValue());
                    action.setAccountNo((String) arr[2]);
                    action.setGroupKey((String) arr[3]);
                    action.setGroupName((String) arr[4]);
                    action.setModuleKey((String) arr[5]);
                    action.setModuleName((String) arr[6]);
                    action.setUseCaseKey((String) arr[7]);
                    action.setUseCaseName((String) arr[8]);
                    action.setSumUseCaseKey(((BigInteger) arr[9]).longValue());
                    listActions.add(action);
                }
            }   
            // Both branches return the same list, so no rows gives an empty list, never null.
            return listActions;
        } else 
        return listActions;
    }    
    /**
     * Log an action of a user to database
     * 
     * @param bean the UserAction object  
     * @return the persisted action
     */
    @Override
    public UserAction insertAction (UserAction bean) {
        this.persist (bean);
        return bean;
    }
    /**
    * @param accessType the accessType of action log     
    * @param deviceType the deviceType of action log   
    * @param targetCode the targetCode  of action log
    * @param desktopCode the desktopCode  of action log
    * @param useCaseKey the useCaseKey  of action log
    * @param actionName the actionName  of action log
    * @param actionCode the actionCode  of action log
    * @param accountId the accountId  of action log
    * @param locationId the locationId  of action log
    * @param userId the userId  of action log
    * @param sessionId the sessionId  of action log
    * @param fromDate the start Date want to search
    * @param toDate the end Date want to search
    * @return true if at least one matching action exists
    */
    @Override
    public boolean checkExistsAction (String accessType, String deviceType, String targetCode, String desktopCode, String useCaseKey, String actionName, String actionCode, Date fromDate, Date toDate, Long accountId, Long locationId, Long userId, Long sessionId) {
        // Every filter is optional. With none given, the answer is true whenever any UserAction
        // row exists.
        String sql = "from UserAction where (1 = 1) ";
        if (!StringUtils.isNull (accessType)) {
            sql += " and accessType =:accessType";
        }
        if (!StringUtils.isNull (deviceType)) {
            sql += " and deviceType =:deviceType";
        } 
        if (!StringUtils.isNull (targetCode)) {
            sql += " and targetCode =:targetCode";
        }
        if (!StringUtils.isNull (desktopCode)) {
            sql += " and desktopCode =:desktopCode";
        }
        if (!StringUtils.isNull (useCaseKey)) {
            sql += " and useCaseKey =:useCaseKey";
        }
        if (!StringUtils.isNull (actionName)) {
            sql += " and actionName =:actionName";
        }
        if (!StringUtils.isNull (actionCode)) {
            sql += " and actionCode =:actionCode";
        }
        if (fromDate != null) {
            sql += " and actionDate >=:fromDate";
        } 
        if (toDate != null) {
            sql += " and actionDate <=:toDate";
        }
        // Id filters apply only when non-null and positive. A zero or negative id is treated the
        // same as absent.
        if (accountId != null && accountId > 0) {
            sql += " and accountId =:accountId";
        }
        if (locationId != null && locationId > 0) {
            sql += " and locationId =:locationId";
        }
        if (userId != null && userId > 0) {
            sql += " and userId =:userId";
        }
        if (sessionId != null && sessionId > 0) {
            sql += " and sessionId =:sessionId";
        }
        Query query = entityManager.createQuery (sql);
        if (!StringUtils.isNull (accessType)) {
            query.setParameter ("accessType", accessType);
        } 
        if (!StringUtils.isNull (deviceType)) {
            query.setParameter ("deviceType", deviceType);
        } 
        if (!StringUtils.isNull (targetCode)) {
            query.setParameter ("targetCode", targetCode);
        } 
        if (!StringUtils.isNull (desktopCode)) {
            query.setParameter ("desktopCode", desktopCode);
        }
        if (!StringUtils.isNull (useCaseKey)) {
            query.setParameter ("useCaseKey", useCaseKey);
        } 
        if (!StringUtils.isNull (actionName)) {
            query.setParameter ("actionName", actionName);
        }
        if (!StringUtils.isNull (actionCode)) {
            query.setParameter ("actionCode", actionCode);
        }
        if (fromDate != null) {
            query.setParameter ("fromDate", fromDate);
        } 
        if (toDate != null) {
            query.setParameter ("toDate", toDate);
        } 
        if (accountId != null && accountId > 0) {
            query.setParameter ("accountId", accountId);
        } 
        if (locationId != null && locationId > 0) {
            query.setParameter ("locationId", locationId);
        }
        if (userId != null && userId > 0) {
            query.setParameter ("userId", userId);
        } 
        if (sessionId != null && sessionId > 0) {
            query.setParameter ("sessionId", sessionId);
        }
        // Existence is decided by loading all matching rows and testing the list size.
        List list = query.getResultList();  
        if (list != null && list.size() > 0) {
            return true;
        } 
        return false;
    }
}

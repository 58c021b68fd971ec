package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.User;
import ez.store.authenticate.ejb.entity.UserRole;
import ez.store.authenticate.ejb.entity.UserRoleAttribute;
import ez.store.authenticate.ejb.entity.vo.ViewUser;
import ez.store.authenticate.ejb.entity.vo.ViewUserAccount;
import ez.store.authenticate.ejb.entity.vo.ViewUserRole;
import ez.store.authenticate.ejb.entity.vo.ViewUserRoleAttribute;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * User, role and attribute contract. Overloads mix boxed and primitive ids. getUser(long, long,
 * String, String), getAllUsers and deleteUser(long, long, String, boolean) take primitive longs,
 * so null cannot be passed. deleteUser(Long) returns an int. The two- and three-argument getUser
 * return ViewUserAccount, and the four-argument form returns User. getAllUsers with a user id list
 * and an isSales flag is the only variant that narrows by those.
 */
public interface IUserService extends IBaseAuthenticateService {

    /**
     * User login
     *
     * @param userName
     * @param password
     * @param domain
     * @return
     */
    public ViewUserAccount getUser(String userName, String password, String domain);

    /**
     * User login
     *
     * @param userName
     * @param password
     * @return
     */
    public ViewUserAccount getUser(String userName, String password);

    /**
     * Get user information
     *
     * @param accountId
     * @param serviceId
     * @param accountNo
     * @param userName
     * @return
     */
    public User getUser(long accountId, long serviceId, String accountNo, String userName);

    /**
     * Get User information by userId
     *
     * @param userId
     * @return
     */
    public User getUserById(Long userId);

    /**
     * Get User information
     *
     * @param accountId
     * @param serviceId
     * @param userName
     * @return
     */
    public User getUserByUserName(long accountId, long serviceId, String userName);

    /**
     * @param id
     * @param password
     */
    public void updateUserPassword(Long id, String password);

    /**
     * @param accountId
     * @param serviceId
     * @return
     */
    public List<User> getAllUsers(long accountId, long serviceId);

    /**
     * @param accountId
     * @param serviceId
     * @return
     */
    public List<User> getAllUsers(long accountId, long serviceId, List<Long> userIds, boolean isSales);

    /**
     * Delete User
     *
     * @param accountId
     * @param serviceId
     * @param userName
     * @param hardDelete
     */
    public void deleteUser(long accountId, long serviceId, String userName, boolean hardDelete);

    /**
     * Get number of all users in the account
     *
     * @param accountId
     * @return
     */
    public long countUser(Long accountId);

    /**
     * Takes a boxed Long userId and returns a long. The overload with serviceId also narrows by
     * service.
     */
    public long countUserRole(Long userId);

    /**
     * Takes a primitive long and returns an int, unlike countUserRole. The overload with a
     * List<UserRole> also takes a role list from the caller.
     */
    public int countRoleByUserId(long userId);

    /**
     * Get number of role by user
     *
     * @param userId
     * @param serviceId
     * @return
     */
    public long countUserRole(Long userId, Long serviceId);

    /**
     * Get number of role of user
     *
     * @param userId
     * @param roleList
     * @return
     */
    public int countRoleByUserId(long userId, List<UserRole> roleList);

    /**
     * Get sets of user information by userId
     *
     * @param userId
     * @param userList
     * @return
     */
    public User getUserByUserId(Long userId, List<User> userList);

    /**
     * Find UserRole information
     *
     * @param userId
     * @param roleId
     * @return
     */
    public UserRole getUserRole(Long userId, Long roleId);

    /**
     * Return All Role information
     *
     * @return
     */
    public List<UserRole> getAllUserRoles();

    /**
     * Return list role of USer
     *
     * @param userId
     * @param accountId
     * @return
     */
    public List<UserRole> getListRolesByUserId(Long userId, Long accountId);

    /**
     * @param userId
     * @param serviceId
     * @return
     */
    public boolean hasRole(Long userId, Long serviceId);

    /**
     * Grant permission to user
     *
     * @param userRoleList
     */
    public void grantRole(List<UserRole> userRoleList);

    /**
     * Remove permission
     *
     * @param userRoleList
     */
    public void removeRole(List<UserRole> userRoleList);

    /**
     * Remove all roles
     *
     * @param userId
     * @param isEzService
     */
    public void removeAllRole(Long userId, Long isEzService);

    /**
     * @param userId
     * @param machineId
     * @param serviceId
     * @param currentDate
     */
    public void updateLastLoginDate(Long userId, String machineId, Long serviceId, Date currentDate);

    /**
     * Update last logout date
     *
     * @param userId
     * @param machineId
     * @param serviceId
     * @param currentDate
     */
    public void updateLastLogoutDate(Long userId, String machineId, Long serviceId, Date currentDate);

    /**
     * Delete User
     *
     * @param userId
     * @return
     */
    public int deleteUser(Long userId);

    /**
     * Update user status
     *
     * @param userId
     * @param status
     * @return
     */
    public int updateStatusUser(Long userId, String status);

    /**
     * Searching user information
     *
     * @param accountId
     * @param firstName
     * @param lastName
     * @param userName
     * @return
     */
    public List<User> searchAllUser(Long accountId, String firstName, String lastName, String userName);

    /**
     * Count user information
     *
     * @param accountId
     * @param firstName
     * @param lastName
     */
    public int countAllUser(Long accountId, String firstName, String lastName);

    /**
     * Searching user information
     *
     * @param accountId
     * @param roleId
     * @param userName
     * @param roleName
     * @param firstName
     * @param lastName
     * @return
     */
    public List<User> searchAllUser(Long accountId, Long roleId, String userName, Long roleName, String firstName, String lastName);

    /**
     * Searching user information
     *
     * @param accountId
     * @param firstName
     * @param lastName
     * @param userName
     * @param firstResult
     * @param maxResults
     * @return
     */
    public List<User> searchAllUser(Long accountId, String firstName, String lastName, String userName, int firstResult, int maxResults);

    /**
     * Searching all user information by AccountNo
     *
     * @param accountNo
     * @param firstName
     * @param lastName
     * @param userName
     * @return
     */
    public List<User> searchAllUserByAccountNo(String accountNo, String firstName, String lastName, String userName);

    /**
     * Searching all user information
     *
     * @param accountId
     * @param firstName
     * @param lastName
     * @param userName
     * @return
     */
    public List<User> searchListAllUser(Long accountId, String firstName, String lastName, String userName);

    /**
     * @param accountId
     * @param serviceId
     * @param firstName
     * @param lastName
     * @param userName
     * @return
     */
    public List<ViewUser> searchViewUser(Long accountId, Long serviceId, String firstName, String lastName, String userName);

    /**
     * @param accountId
     * @param serviceId
     * @param firstName
     * @param lastName
     * @param userName
     * @param firstResult
     * @param maxResults
     * @return
     */
    public List<ViewUser> searchViewUser(Long accountId, Long serviceId, String firstName, String lastName, String userName, int firstResult, int maxResults);

    /**
     * Searching user information
     *
     * @param accountId
     * @param serviceId
     * @param roleName
     * @param firstName
     * @param lastName
     * @param firstResult
     * @param maxResults
     * @return
     */
    public List<ViewUserRole> searchViewUserRole(Long accountId, Long serviceId, String roleName, String firstName, String lastName, int firstResult, int maxResults);

    /**
     * @param userRoleId
     * @param attrValue
     * @return
     */
    public List<ViewUserRoleAttribute> getViewUserRoleAttributeList(Long userRoleId, String attrValue);

    /**
     * @param userRoleId
     * @return
     */
    public List<ViewUserRoleAttribute> getViewUserRoleAttributeList(Long userRoleId);

    /**
     * No-argument form of getViewUserRoleAttributeList. The other overloads narrow by userRoleId
     * and optionally attrValue, while this one takes no filter from the caller.
     */
    public List<ViewUserRoleAttribute> getViewUserRoleAttributeList();

    /**
     * @param userId
     * @return
     */
    public List<UserRoleAttribute> getUserRoleAttributeList(Long userId);

    /**
     * Takes domain and accountId and returns one ViewUserAccount, the same view type the
     * login-style getUser overloads return.
     */
    public ViewUserAccount getUserAdmin(String domain, Long accountId);

    /**
     * @param userId
     * @param roleId
     * @param serviceId
     * @return
     */
    public boolean hasRole(Long userId, Long roleId, Long serviceId);

    /**
     * Returns counts keyed by String. The keys are chosen by the implementation, so callers should
     * not assume a given key is present.
     */
    public Map<String, Long> getNumOfUsers();

    /**
     * Reset password for EzCustomer
     *
     * @param ezCustomerId
     * @param password
     */
    public void resetPasswordEzCustomer(String ezCustomerId, String password);

    /**
     * Get list of follower users
     *
     * @param userId
     * @return
     */
    public List<User> getListUserFollower(Long userId);

    /**
     * Get list of sales users
     *
     * @param accountId
     * @param serviceId
     * @param userName
     * @param roleId
     * @param sortType
     * @param sortBy
     * @return
     */
    public List<User> getListUserSales(Long accountId, Long serviceId, String userName, Long roleId, String sortType, String sortBy);
}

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
 * return ViewUserAccount, and the four-argument form returns User. getAllUsers with a role id list
 * and an includeAdmin flag is the only variant that narrows by those.
 */
public interface IUserService extends IBaseAuthenticateService {

    /**
     * User login
     *
     * @param userName
     * @param password
     * @param accountNo
     * @return
     */
    public ViewUserAccount getUser(String userName, String password, String accountNo);

    /**
     * User login
     *
     * @param userName
     * @param accountNo
     * @return
     */
    public ViewUserAccount getUser(String userName, String accountNo);

    /**
     * Get user information
     *
     * @param accountId
     * @param locationId
     * @param username
     * @param password
     * @return
     */
    public User getUser(long accountId, long locationId, String username, String password);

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
     * @param locationId
     * @param userName
     * @return
     */
    public User getUserByUserName(long accountId, long locationId, String userName);

    /**
     * @param id
     * @param password
     */
    public void updateUserPassword(Long id, String password);

    /**
     * @param accountId
     * @param locationId
     * @return
     */
    public List<User> getAllUsers(long accountId, long locationId);

    /**
     * @param accountId
     * @param locationId
     * @return
     */
    public List<User> getAllUsers(long accountId, long locationId, List<Long> listRoleId, boolean includeAdmin);

    /**
     * Delete User
     *
     * @param accountId
     * @param locationId
     * @param userName
     * @param hardDelete
     */
    public void deleteUser(long accountId, long locationId, String userName, boolean hardDelete);

    /**
     * Get number of all users in the account
     *
     * @param accountId
     * @return
     */
    public long countUser(Long accountId);

    /**
     * Takes a boxed Long locationId and returns a long. The overload with accountId narrows by
     * account and location.
     */
    public long countUserRole(Long locationId);

    /**
     * Takes a primitive long and returns an int, unlike countUserRole. The overload with a
     * List<UserRole> also takes a role list from the caller.
     */
    public int countRoleByUserId(long userId);

    /**
     * Get number of role by user
     *
     * @param accountId
     * @param locationId
     * @return
     */
    public long countUserRole(Long accountId, Long locationId);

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
     * @param locationId
     * @return
     */
    public List<UserRole> getListRolesByUserId(Long userId, Long locationId);

    /**
     * @param userId
     * @param roleId
     * @return
     */
    public boolean hasRole(Long userId, Long roleId);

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
     * @param locationId
     */
    public void removeAllRole(Long userId, Long locationId);

    /**
     * @param accountId
     * @param accountNo
     * @param userId
     * @param lastLoginDate
     */
    public void updateLastLoginDate(Long accountId, String accountNo, Long userId, Date lastLoginDate);

    /**
     * Update last logout date
     *
     * @param accountId
     * @param accountNo
     * @param userId
     * @param lastLogoutDate
     */
    public void updateLastLogoutDate(Long accountId, String accountNo, Long userId, Date lastLogoutDate);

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
     * @param updateUser
     * @return
     */
    public int updateStatusUser(Long userId, String updateUser);

    /**
     * Searching user information
     *
     * @param accountId
     * @param searchWord
     * @param dispStatus
     * @param orderClause
     * @return
     */
    public List<User> searchAllUser(Long accountId, String searchWord, String dispStatus, String orderClause);

    /**
     * Count user information
     *
     * @param accountId
     * @param searchWord
     * @param dispStatus
     */
    public int countAllUser(Long accountId, String searchWord, String dispStatus);

    /**
     * Searching user information
     *
     * @param accountId
     * @param locationId
     * @param searchWord
     * @param userGroupId
     * @param dispStatus
     * @param orderClause
     * @return
     */
    public List<User> searchAllUser(Long accountId, Long locationId, String searchWord, Long userGroupId, String dispStatus, String orderClause);

    /**
     * Searching user information
     *
     * @param accountId
     * @param searchWord
     * @param dispStatus
     * @param orderClause
     * @param currentPage
     * @param itemsPerPage
     * @return
     */
    public List<User> searchAllUser(Long accountId, String searchWord, String dispStatus, String orderClause, int currentPage, int itemsPerPage);

    /**
     * Searching all user information by AccountNo
     *
     * @param accountNo
     * @param searchWord
     * @param dispStatus
     * @param orderClause
     * @return
     */
    public List<User> searchAllUserByAccountNo(String accountNo, String searchWord, String dispStatus, String orderClause);

    /**
     * Searching all user information
     *
     * @param accountId
     * @param searchWord
     * @param dispStatus
     * @param orderClause
     * @return
     */
    public List<User> searchListAllUser(Long accountId, String searchWord, String dispStatus, String orderClause);

    /**
     * @param accountId
     * @param locationId
     * @param searchWord
     * @param dispStatus
     * @param orderClause
     * @return
     */
    public List<ViewUser> searchViewUser(Long accountId, Long locationId, String searchWord, String dispStatus, String orderClause);

    /**
     * @param accountId
     * @param locationId
     * @param searchWord
     * @param dispStatus
     * @param orderClause
     * @param currentPage
     * @param itemsPerPage
     * @return
     */
    public List<ViewUser> searchViewUser(Long accountId, Long locationId, String searchWord, String dispStatus, String orderClause, int currentPage, int itemsPerPage);

    /**
     * Searching user information
     *
     * @param accountId
     * @param locationId
     * @param searchWord
     * @param dispStatus
     * @param orderClause
     * @param currentPage
     * @param itemsPerPage
     * @return
     */
    public List<ViewUserRole> searchViewUserRole(Long accountId, Long locationId, String searchWord, String dispStatus, String orderClause, int currentPage, int itemsPerPage);

    /**
     * @param userId
     * @param useCaseKey
     * @return
     */
    public List<ViewUserRoleAttribute> getViewUserRoleAttributeList(Long userId, String useCaseKey);

    /**
     * @param userId
     * @return
     */
    public List<ViewUserRoleAttribute> getViewUserRoleAttributeList(Long userId);

    /**
     * No-argument form of getViewUserRoleAttributeList. The other overloads narrow by userId
     * and optionally useCaseKey, while this one takes no filter from the caller.
     */
    public List<ViewUserRoleAttribute> getViewUserRoleAttributeList();

    /**
     * @param userId
     * @return
     */
    public List<UserRoleAttribute> getUserRoleAttributeList(Long userId);

    /**
     * Takes userType and accountId and returns one ViewUserAccount, the same view type the
     * login-style getUser overloads return.
     */
    public ViewUserAccount getUserAdmin(String userType, Long accountId);

    /**
     * @param userId
     * @param locationId
     * @param roleId
     * @return
     */
    public boolean hasRole(Long userId, Long locationId, Long roleId);

    /**
     * Returns counts keyed by String. The keys are chosen by the implementation, so callers should
     * not assume a given key is present.
     */
    public Map<String, Long> getNumOfUsers();

    /**
     * Reset password for EzCustomer
     *
     * @param accountNo
     * @param password
     */
    public void resetPasswordEzCustomer(String accountNo, String password);

    /**
     * Get list of follower users
     *
     * @param accountId
     * @return
     */
    public List<User> getListUserFollower(Long accountId);

    /**
     * Get list of sales users
     *
     * @param accountId
     * @param locationId
     * @param searchWord
     * @param userGroupId
     * @param dispStatus
     * @param sortBy
     * @return
     */
    public List<User> getListUserSales(Long accountId, Long locationId, String searchWord, Long userGroupId, String dispStatus, String sortBy);
}

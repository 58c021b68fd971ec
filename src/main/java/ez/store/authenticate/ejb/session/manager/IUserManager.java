package ez.store.authenticate.ejb.session.manager;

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

public interface IUserManager extends IBaseAuthenticateManager {
	/**
	 * Get a User object by userName and password
	 *
	 * @param username
	 * @param password
	 * @param domain
	 * @return a user account
	 */
	ViewUserAccount getUser(String username, String password, String domain);

        /**
         * The third String is named type here but domain in getUser, so callers must check which
         * overload they call.
         */
        ViewUserAccount getUserByDomain(String username, String password, String type);

        ViewUserAccount getUserByEmail(String username, String password, String type);

        /**
         * These two-argument forms take an account number in place of a password.
         */
        ViewUserAccount getUser(String username, String accountNo);

        ViewUserAccount getUserByDomain(String username, String accountNo);

        ViewUserAccount getUserByEmail(String username, String accountNo);

        /**
         * Unlike the String account numbers above, accountNo is a Long here.
         */
        ViewUserAccount getUserAdmin(String userName, Long accountNo);

	/**
	 * Returns a User, not a ViewUserAccount, and takes primitive account and role ids that cannot
	 * be null.
	 */
	User getUser(long accountId, long roleId, String userName, String password);

	/**
	 * Get a User object by userId
	 *
	 * @param userId
	 * @return user object
	 */
	User getUserById(Long userId);

	/**
	 * Get a users object by userName
	 *
	 * @param employeeAccount
	 * @param typeId
	 * @param userName
	 * @return user object
	 */
	User getUserByUserName(long employeeAccount, long typeId, String userName);
	/**
	 * Updates user's password
	 *
	 * @param userId
	 *            the user id.
	 * @param changedPassword
	 *            the new password.
	 */
	void updateUserPassword(Long userId, String changedPassword);

	/**
	 * Gets a collection of {@link User}s.
	 *
	 * @param typeId
         * @param employeeAccount
	 *            account ID of the {@link Group} with which the users
	 *            are associated with.
	 *
	 * @return a collection of {@link User}s.
	 */
	List<User> getAllUsers(long employeeAccount, long typeId);
	/**
	 * Filters by a list of role ids rather than a single type id.
	 */
	List<User> getAllUsers(long mmopAccountId, long accountId, List<Long> roleIds, boolean includeRole);


	/**
	 * Find and count all the users matching the given code and name.
	 */
	long countUser(Long employeeAccount);

	/**
	 * @param userNo the user's id.
	 * @return
	 */
	long countUserRole(Long userNo);

	/**
	 * @param userId
	 *            the user's id.
	 * @param adminCheck
	 * @return
	 */
	long countUserRole(Long userId, Long adminCheck);

	/**
	 * Gets user's count - {@link Group} assigned by userId.
	 *
	 * @param userId
	 * @return
	 */
	int countRoleByUserId(long userId);

	/**
	 * Update last logout date
	 *
	 * @param userNo
	 * @param sessionId
	 * @param adminCheck
	 * @param lastLogoutDate
	 */
	void updateLastLogoutDate(Long userNo, String sessionId, Long adminCheck, Date lastLogoutDate);

	/**
	 * Update last login date
	 *
	 * @param userId
	 * @param sessionId
	 */
	void updateLastLoginDate(Long userId, String sessionId, Long adminId, Date lastTime);

	/**
	 * Get a List UserRole by userId
	 *
	 * @param userId
	 * @return a list user role
	 */
  List<UserRole> getListRolesByUserId(Long userId, Long adminCheck);

	/**
	 * Get a specified object of UserRole, identified by the primary key
	 *
	 * @param userID
	 *            ,userType primary key
	 * @return a user role
	 */
	UserRole getUserRole(Long userId, Long adminCheck);


	/**
	 * Get all User role object
	 *
	 * @return a list user role
	 */
	List<UserRole> getAllUserRoles();

	/**
	 * Using for checking grant
	 *
	 * @param userNo
	 * @param userType
	 * @return
	 */
	boolean hasRole(Long userNo, Long userType);	

	/**
	 * gant role user
	 * @param newItems
	 */
	void grantRole(List<UserRole> newItems);

	/**
	 * remove roles of user
	 * @param listItem
	 */
	void removeRole(List<UserRole> listItem);

	/**
	 * remove roles of user
	 * @param domain
	 * @param userNo
	 */
	void removeAllRole(Long domain, Long userNo);

	/**
	 * Returns an int, unlike the void remove methods of the base interface.
	 */
	int deleteUser(Long userNo);

	/**
	 * @param accountId
         * @param roleId
	 * @param pos
	 * @param sales
	 * @return
	 */
	List<User> searchAllUser(Long accountId, String roleId, String pos, String sales, int start, int maxRows);

	/**
	 * @param accountId
	 * @param roleId
	 * @param pos
	 * @return
	 */
	int countAllUser(Long accountId, String roleId, String pos);

	/**
	 * Shares its name with the paged searchAllUser but takes no start or maxRows.
	 */
	List<User> searchAllUser(Long accountId, Long locationNo, String status, Long roleType, String like, String domain);

	/**
	 * @param accountId
	 * @param roleId
	 * @param pos
     * @param sales
	 * @return
	 */
	List<User> searchListAllUser(Long accountId, String roleId, String pos, String sales);

	/**
	 * Search view user
     * @param accountId
     * @param roleId
     * @param pos
     * @param sales
     * @param supervisor
     * @param start
     * @param maxRows
     * @return
	 */
	List<ViewUser> searchViewUser(Long accountId, Long roleId, String pos, String sales, String supervisor, int start, int maxRows);

	/**
	 *
     * @param accountId
     * @param roleId
     * @param pos
     * @param sales
     * @param supervisor
     * @param start
     * @param maxRows
     * @return
	 */
	List<ViewUserRole> searchViewUserRole(Long accountId, Long roleId, String pos, String sales, String supervisor, int start, int maxRows);

	/**
	 * @param accountNo
	 * @param roleId
	 * @param pos
	 * @param key
	 * @return
	 */
	List searchAllUserByAccountNo(String accountNo, String roleId, String pos, String key);

	/**
	 * Overloaded by user and domain, by user only, and with no arguments.
	 */
	List<ViewUserRoleAttribute> getViewUserRoleAttributeList(Long userId, String domain);

    List<ViewUserRoleAttribute> getViewUserRoleAttributeList(Long userId);

 	List<ViewUserRoleAttribute> getViewUserRoleAttributeList();

	/**
	 * @param userId
	 * @return
	 */
	List<UserRoleAttribute> getUserRoleAttributeList(Long userId);

	/**
	 * Takes three Longs, while the other hasRole takes two. Arguments of the same type must be
	 * passed in this order.
	 */
	boolean hasRole(Long accountNo, Long roleNo, Long typ);	

        /**
         * getNumOfUsers
         * @return Map<String, Long>
         */
        Map<String, Long> getNumOfUsers();

	/**
	 * The explicit public changes nothing, because interface methods are public anyway.
	 */
	public void resetPasswordEzCustomer(String appName, String newPassword);

        /**
         * get list user follower
         *
         * @param typeId
         * @return list User
         */
        List<User> getListUserFollower(Long typeId);

        /**
         *
         * @param accountNo
         * @param typeId
	 * @param userName
         * @param pos
         * @param domain
	 * @param supervisor
	 * @return list user
         */
        List<User> getListUserSales(Long accountNo, Long typeId, String userName, Long pos, String domain, String supervisor);
        /**
         * update status for User
         * @param userId
         * @param status
         * @return int
         */
        int updateStatusUser(Long userId, String status);
}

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
	 * @param accountNo
	 * @return a user account
	 */
	ViewUserAccount getUser(String username, String password, String accountNo);

        /**
         * The third String is an access code here but an account number in getUser, so callers must check which
         * overload they call.
         */
        ViewUserAccount getUserByDomain(String username, String password, String accessCode);

        ViewUserAccount getUserByEmail(String email, String password, String accountDomain);

        /**
         * These two-argument forms take an account number or domain in place of a password.
         */
        ViewUserAccount getUser(String username, String accountNo);

        ViewUserAccount getUserByDomain(String username, String accountDomain);

        ViewUserAccount getUserByEmail(String email, String accountDomain);

        /**
         * Unlike the String account numbers above, the account id is a Long here.
         */
        ViewUserAccount getUserAdmin(String userType, Long accountId);

	/**
	 * Returns a User, not a ViewUserAccount, and takes primitive account and location ids that cannot
	 * be null.
	 */
	User getUser(long accountId, long locationId, String userName, String password);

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
	 * @param accountId
	 * @param locationId
	 * @param userName
	 * @return user object
	 */
	User getUserByUserName(long accountId, long locationId, String userName);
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
	 * @param locationId
         * @param accountId
	 *            account ID of the {@link Group} with which the users
	 *            are associated with.
	 *
	 * @return a collection of {@link User}s.
	 */
	List<User> getAllUsers(long accountId, long locationId);
	/**
	 * Also filters by a list of role ids.
	 */
	List<User> getAllUsers(long accountId, long locationId, List<Long> listRoleId, boolean includeAdmin);


	/**
	 * Find and count all the users matching the given code and name.
	 */
	long countUser(Long accountId);

	/**
	 * @param locationId the location's id.
	 * @return
	 */
	long countUserRole(Long locationId);

	/**
	 * @param accountId
	 *            the account's id.
	 * @param locationId
	 * @return
	 */
	long countUserRole(Long accountId, Long locationId);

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
	 * @param accountId
	 * @param accountNo
	 * @param userId
	 * @param lastLogoutDate
	 */
	void updateLastLogoutDate(Long accountId, String accountNo, Long userId, Date lastLogoutDate);

	/**
	 * Update last login date
	 *
	 * @param accountId
	 * @param accountNo
	 */
	void updateLastLoginDate(Long accountId, String accountNo, Long userId, Date lastLoginDate);

	/**
	 * Get a List UserRole by userId
	 *
	 * @param userId
	 * @return a list user role
	 */
  List<UserRole> getListRolesByUserId(Long userId, Long locationId);

	/**
	 * Get a specified object of UserRole, identified by the primary key
	 *
	 * @param userID
	 *            ,roleId primary key
	 * @return a user role
	 */
	UserRole getUserRole(Long userId, Long roleId);


	/**
	 * Get all User role object
	 *
	 * @return a list user role
	 */
	List<UserRole> getAllUserRoles();

	/**
	 * Using for checking grant
	 *
	 * @param userId
	 * @param roleId
	 * @return
	 */
	boolean hasRole(Long userId, Long roleId);	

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
	 * @param userId
	 * @param locationId
	 */
	void removeAllRole(Long userId, Long locationId);

	/**
	 * Returns an int, unlike the void remove methods of the base interface.
	 */
	int deleteUser(Long userId);

	/**
	 * @param accountId
         * @param searchWord
	 * @param dispStatus
	 * @param orderClause
	 * @return
	 */
	List<User> searchAllUser(Long accountId, String searchWord, String dispStatus, String orderClause, int currentPage, int itemsPerPage);

	/**
	 * @param accountId
	 * @param searchWord
	 * @param dispStatus
	 * @return
	 */
	int countAllUser(Long accountId, String searchWord, String dispStatus);

	/**
	 * Shares its name with the paged searchAllUser but takes no currentPage or itemsPerPage.
	 */
	List<User> searchAllUser(Long accountId, Long locationId, String searchWord, Long userGroupId, String dispStatus, String orderClause);

	/**
	 * @param accountId
	 * @param searchWord
	 * @param dispStatus
     * @param orderClause
	 * @return
	 */
	List<User> searchListAllUser(Long accountId, String searchWord, String dispStatus, String orderClause);

	/**
	 * Search view user
     * @param accountId
     * @param locationId
     * @param searchWord
     * @param dispStatus
     * @param orderClause
     * @param currentPage
     * @param itemsPerPage
     * @return
	 */
	List<ViewUser> searchViewUser(Long accountId, Long locationId, String searchWord, String dispStatus, String orderClause, int currentPage, int itemsPerPage);

	/**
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
	List<ViewUserRole> searchViewUserRole(Long accountId, Long locationId, String searchWord, String dispStatus, String orderClause, int currentPage, int itemsPerPage);

	/**
	 * @param accountNo
	 * @param searchWord
	 * @param dispStatus
	 * @param orderClause
	 * @return
	 */
	List searchAllUserByAccountNo(String accountNo, String searchWord, String dispStatus, String orderClause);

	/**
	 * Overloaded by user and use case key, by user only, and with no arguments.
	 */
	List<ViewUserRoleAttribute> getViewUserRoleAttributeList(Long userId, String useCaseKey);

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
	boolean hasRole(Long userId, Long locationId, Long roleId);	

        /**
         * getNumOfUsers
         * @return Map<String, Long>
         */
        Map<String, Long> getNumOfUsers();

	/**
	 * The explicit public changes nothing, because interface methods are public anyway.
	 */
	public void resetPasswordEzCustomer(String accountNo, String newPassword);

        /**
         * get list user follower
         *
         * @param accountId
         * @return list User
         */
        List<User> getListUserFollower(Long accountId);

        /**
         *
         * @param accountId
         * @param locationId
	 * @param searchWord
         * @param userGroupId
         * @param dispStatus
	 * @param orderClause
	 * @return list user
         */
        List<User> getListUserSales(Long accountId, Long locationId, String searchWord, Long userGroupId, String dispStatus, String orderClause);
        /**
         * update status for User
         * @param userId
         * @param updateUser
         * @return int
         */
        int updateStatusUser(Long userId, String updateUser);
}

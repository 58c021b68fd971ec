/*
 * Exposes user lookup by name and password, password and status changes, deletion, role grants and
 * checks, login and logout timestamps, and search and count queries as a stateless remote EJB.
 * Nearly every method forwards to the user manager found by a JNDI lookup in getUserManagerBean,
 * repeated on each call, and returns its result unchanged. Three methods do their own work: the
 * four-argument deleteUser either hard-deletes through the manager or updates dispStatus through
 * the inherited updateObject, while countRoleByUserId and getUserByUserId scan lists the caller
 * passes in. The searchAllUser and searchViewUser overloads without paging arguments pass zero for
 * both.
 */
package ez.store.authenticate.ejb.session.service.bean;

import ez.store.authenticate.ejb.entity.User;
import ez.store.authenticate.ejb.entity.UserRole;
import ez.store.authenticate.ejb.entity.UserRoleAttribute;
import ez.store.authenticate.ejb.entity.vo.ViewUser;
import ez.store.authenticate.ejb.entity.vo.ViewUserAccount;
import ez.store.authenticate.ejb.entity.vo.ViewUserRole;
import ez.store.authenticate.ejb.entity.vo.ViewUserRoleAttribute;
import ez.store.authenticate.ejb.session.manager.IUserManager;
import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.authenticate.ejb.session.service.IUserService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.naming.InitialContext;
import javax.naming.NamingException;

@Stateless
@Remote(IUserService.class)
public class UserServiceBean extends BaseAuthenticateServiceBean implements IUserService {

	/**
	 * Looks up the manager in the module's JNDI namespace by bean name and interface instead of
	 * using the inherited getManagerBean; a failed lookup is rethrown as an unchecked
	 * RuntimeException, which the EJB container treats as a system exception, so the calling
	 * business method fails rather than returning null.
	 */
	private IUserManager getUserManagerBean() {
		try {
			IUserManager manager = (IUserManager) new InitialContext().lookup("java:module/UserManagerBean!ez.store.authenticate.ejb.session.manager.IUserManager");
			return manager;
		} catch (NamingException ne) {
			throw new RuntimeException(ne);
		}
	}

	/**
	 * Looks up by user name, password and account number and returns a ViewUserAccount; the
	 * overload taking account and location ids returns a User entity instead.
	 */
	@Override
	public ViewUserAccount getUser(String userName, String password, String accountNo) {
		return this.getUserManagerBean().getUser(userName, password, accountNo);
	}

	@Override
	public ViewUserAccount getUser(String userName, String accountNo) {
		return this.getUserManagerBean().getUser(userName, accountNo);
	}

	@Override
	public User getUserById(Long userId) {
		return this.getUserManagerBean().getUserById(userId);
	}

	@Override
	public User getUser(long accountId, long locationId, String username, String password) {
		return this.getUserManagerBean().getUser(accountId, locationId, username, password);
	}

	@Override
	public User getUserByUserName(long accountId, long locationId, String username) {
		return this.getUserManagerBean().getUserByUserName(accountId, locationId, username);
	}

	@Override
	public void updateUserPassword(Long userId, String newPassword) {
		this.getUserManagerBean().updateUserPassword(userId, newPassword);
	}

	/**
	 * Finds the user by account, location and user name first; an unknown user name returns
	 * quietly without deleting or changing anything.
	 */
	@Override
	public void deleteUser(long accountId, long locationId, String username, boolean delete) {
		User user = this.getUserManagerBean().getUserByUserName(accountId, locationId, username);
		if (user == null) {
			return;
		}
		// With delete true the user is removed through the manager; otherwise the user is kept and
		// only its dispStatus field is set to the string "9" through the inherited updateObject,
		// matched on userId.
		if (delete) {
			this.getUserManagerBean().deleteUser(user.getUserId());
		} else {
			Map<Criteria, Object> mapParameters = new HashMap<Criteria, Object>();
			mapParameters.put(new Criteria("dispStatus", "="), "9");
			updateObject(User.class, "userId", user.getUserId(), mapParameters);
		}
	}

	@Override
	public long countUser(Long accountId) {
		return this.getUserManagerBean().countUser(accountId);
	}

	@Override
	public long countUserRole(Long locationId) {
		return this.getUserManagerBean().countUserRole(locationId);
	}

	@Override
	public long countUserRole(Long accountId, Long locationId) {

		return this.getUserManagerBean().countUserRole(accountId, locationId);
	}

	@Override
	public int countRoleByUserId(long userId) {

		return this.getUserManagerBean().countRoleByUserId(userId);
	}

	/**
	 * Counts in memory over the caller's list rather than querying the manager; for userId 5 and
	 * roles whose ids carry user ids 5, 7 and 5 the result is 2. A null list or a role with a null
	 * id throws NullPointerException, and an empty list gives 0.
	 */
	@Override
	public int countRoleByUserId(long userId, List<UserRole> listUserRole) {
		int count = 0;
		for (UserRole userRole : listUserRole) {
			if (userId == userRole.getId().getUserId()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Linear scan returning the first User in the list whose userId equals the argument, or null
	 * when none matches or the list is empty; for userId 7 and users 3, 7, 7 it returns the first
	 * user with id 7. A null userId throws NullPointerException on equals.
	 */
	@Override
	public User getUserByUserId(Long userId, List<User> listUser) {
		for (User user : listUser) {
			if (userId.equals(user.getUserId())) {
				return user;
			}
		}
		return null;
	}

	@Override
	public List<UserRole> getListRolesByUserId(Long userId, Long locationId) {
		return this.getUserManagerBean().getListRolesByUserId(userId, locationId);
	}

	@Override
	public UserRole getUserRole(Long userId, Long roleId) {
		return this.getUserManagerBean().getUserRole(userId, roleId);
	}

	@Override
	public List<UserRole> getAllUserRoles() {
		return this.getUserManagerBean().getAllUserRoles();
	}

	/**
	 * Checks a role for the user without a location; the three-argument overload further below
	 * adds locationId.
	 */
	@Override
	public boolean hasRole(Long userId, Long roleId) {
		return this.getUserManagerBean().hasRole(userId, roleId);
	}

	@Override
	public void grantRole(List<UserRole> listUserRoles) {
		this.getUserManagerBean().grantRole(listUserRoles);
	}

	@Override
	public void removeRole(List<UserRole> listUserRoles) {
		this.getUserManagerBean().removeRole(listUserRoles);
	}

	@Override
	public void removeAllRole(Long userId, Long locationId) {
		 this.getUserManagerBean().removeAllRole(userId, locationId);
	}

	/**
	 * Both accountId and accountNo are forwarded; the manager decides how they are used together.
	 */
	@Override
	public void updateLastLoginDate(Long accountId, String accountNo, Long userId, Date lastLoginDate) {
		this.getUserManagerBean().updateLastLoginDate(accountId, accountNo, userId, lastLoginDate);
	}

	@Override
	public void updateLastLogoutDate(Long accountId, String accountNo, Long userId, Date lastLogoutDate) {
		this.getUserManagerBean().updateLastLogoutDate(accountId, accountNo, userId, lastLogoutDate);
	}

	@Override
	public List<User> getAllUsers(long accountId, long locationId) {
		return this.getUserManagerBean().getAllUsers(accountId, locationId);
	}

	@Override
	public List<User> getAllUsers(long accountId, long locationId, List<Long> listRoleId, boolean includeAdmin) {
		return this.getUserManagerBean().getAllUsers(accountId, locationId, listRoleId, includeAdmin);
	}

	/**
	 * Forwards by id alone, returning the manager's int result; the four-argument overload above
	 * calls the same manager method but discards that result.
	 */
	@Override
	public int deleteUser(Long userId) {
		return this.getUserManagerBean().deleteUser(userId);
	}

	/**
	 * Passes 0 for currentPage and itemsPerPage to the six-argument manager search; how zero is
	 * read is up to the manager.
	 */
	@Override
	public List searchAllUser(Long accountId, String searchWord, String dispStatus, String orderClause) {
		return this.getUserManagerBean().searchAllUser(accountId, searchWord, dispStatus, orderClause, 0, 0);
	}

	@Override
	public int countAllUser(Long accountId, String searchWord, String dispStatus) {
		return this.getUserManagerBean().countAllUser(accountId, searchWord, dispStatus);
	}

	@Override
	public List searchAllUser(Long accountId, String searchWord, String dispStatus, String orderClause, int currentPage, int itemsPerPage) {
		return this.getUserManagerBean().searchAllUser(accountId, searchWord, dispStatus, orderClause, currentPage, itemsPerPage);
	}

	@Override
	public List searchAllUser(Long accountId, Long locationId, String searchWord, Long userGroupId, String dispStatus, String orderClause) {
		return this.getUserManagerBean().searchAllUser(accountId, locationId, searchWord, userGroupId, dispStatus, orderClause);
	}

	@Override
	public List<User> searchListAllUser(Long accountId, String searchWord, String dispStatus, String orderClause) {
		return this.getUserManagerBean().searchListAllUser(accountId, searchWord, dispStatus, orderClause);
	}

	/**
	 * Like the four-argument searchAllUser, passes 0 for both paging values to the manager.
	 */
	@Override
	public List<ViewUser> searchViewUser(Long accountId, Long locationId, String searchWord, String dispStatus, String orderClause) {
		return this.getUserManagerBean().searchViewUser(accountId, locationId, searchWord, dispStatus, orderClause, 0, 0);
	}

	@Override
	public List<ViewUser> searchViewUser(Long accountId, Long locationId, String searchWord, String dispStatus, String orderClause, int currentPage, int itemsPerPage) {
		return this.getUserManagerBean().searchViewUser(accountId, locationId, searchWord, dispStatus, orderClause, currentPage, itemsPerPage);
	}

	@Override
	public List<ViewUserRole> searchViewUserRole(Long accountId, Long locationId, String searchWord, String dispStatus, String orderClause, int currentPage, int itemsPerPage) {
		return this.getUserManagerBean().searchViewUserRole(accountId, locationId, searchWord, dispStatus, orderClause, currentPage, itemsPerPage);
	}

	/**
	 * Three overloads narrow the attribute list by userId and useCaseKey, by userId alone, or pass
	 * no filter, each mapping to the manager overload with the same arguments.
	 */
	@Override
	public List<ViewUserRoleAttribute> getViewUserRoleAttributeList(Long userId, String useCaseKey) {
		return this.getUserManagerBean().getViewUserRoleAttributeList(userId, useCaseKey);
	}

	@Override
	public List<ViewUserRoleAttribute> getViewUserRoleAttributeList(Long userId) {
		return this.getUserManagerBean().getViewUserRoleAttributeList(userId);
	}

	@Override
	public List<ViewUserRoleAttribute> getViewUserRoleAttributeList() {
		return this.getUserManagerBean().getViewUserRoleAttributeList();
	}

	@Override
	public List<UserRoleAttribute> getUserRoleAttributeList(Long userId) {
		return this.getUserManagerBean().getUserRoleAttributeList(userId);
	}

	@Override
	public ViewUserAccount getUserAdmin(String userType, Long accountId) {
		return this.getUserManagerBean().getUserAdmin(userType, accountId);
	}

	@Override
	public boolean hasRole(Long userId, Long locationId, Long roleId) {

		return this.getUserManagerBean().hasRole(userId, locationId, roleId);
	}

	@Override
	public List searchAllUserByAccountNo(String accountNo, String searchWord, String dispStatus, String orderClause) {

		return this.getUserManagerBean().searchAllUserByAccountNo(accountNo, searchWord, dispStatus, orderClause);
	}
	
	/**
	 * Returns the manager's map unchanged; its keys and counts are defined there.
	 */
	@Override
	public Map<String, Long> getNumOfUsers()
	{
		return this.getUserManagerBean().getNumOfUsers();
	}

	@Override
	public void resetPasswordEzCustomer(String accountNo, String password) {
		this.getUserManagerBean().resetPasswordEzCustomer(accountNo, password);
	}

	@Override
	public List<User> getListUserFollower(Long accountId) {
		return this.getUserManagerBean().getListUserFollower(accountId);
	}

	@Override
	public List<User> getListUserSales(Long accountId, Long locationId, String searchWord, Long userGroupId, String dispStatus, String orderClause) {
		return this.getUserManagerBean().getListUserSales(accountId, locationId, searchWord, userGroupId, dispStatus, orderClause);
	}

	/**
	 * Returns the manager's int result; updateUser is passed through as given.
	 */
	@Override
	public int updateStatusUser(Long userId, String updateUser) {
		return this.getUserManagerBean().updateStatusUser(userId, updateUser);
	}

}

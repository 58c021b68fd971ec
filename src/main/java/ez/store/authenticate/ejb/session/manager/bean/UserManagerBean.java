/*
 * Stateless local EJB that finds, counts, lists and changes users of an account, their role links
 * (UserRole) and role attributes, all through the entityManager and helper methods it inherits
 * from BaseAuthenticateManagerBean. It queries in three styles. Criteria maps go to the inherited
 * getAllObject/updateObject helpers. HQL strings get optional clauses appended, each paired with a
 * setParameter call under the same condition. Native SQL rows are copied into new User objects by
 * array index. Most reads skip rows whose dispStatus is "9", and writes are bulk executeUpdate
 * statements, several followed by an explicit flush.
 */
package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.consts.AuthenticateConsts;
import ez.store.authenticate.ejb.entity.Account;
import ez.store.authenticate.ejb.entity.Role;
import ez.store.authenticate.ejb.entity.User;
import ez.store.authenticate.ejb.entity.UserRole;
import ez.store.authenticate.ejb.entity.UserRoleAttribute;
import ez.store.authenticate.ejb.entity.vo.ViewUser;
import ez.store.authenticate.ejb.entity.vo.ViewUserAccount;
import ez.store.authenticate.ejb.entity.vo.ViewUserRole;
import ez.store.authenticate.ejb.entity.vo.ViewUserRoleAttribute;
import ez.store.authenticate.ejb.session.manager.IUserManager;
import ez.utils.string.StringUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * Keeps no fields of its own, so any pooled instance can serve any call; the only state in play is
 * the inherited entityManager and the database behind it.
 */
@Stateless
@Local(IUserManager.class)
public class UserManagerBean extends BaseAuthenticateManagerBean implements
	IUserManager {

    /**
     * Looks up a ViewUserAccount by user name, password and account number, skipping dispStatus
     * "9"; returns null when nothing matches.
     */
    @Override
    public ViewUserAccount getUser(String userName, String password,
	    String accountNo) {
	// Each Criteria pairs a field name with an operator, and the map value is the operand, so
	// adding a filter means adding one more put.
	Map<Criteria, Object> parameters = new HashMap<Criteria, Object>();
	parameters.put(new Criteria("userName", "="),
		userName);
	parameters.put(
		new Criteria("userPassword", "="), password);
	parameters.put(new Criteria("accountNo", "="),
		accountNo);
	parameters.put(
		new Criteria("dispStatus", "!="), "9");

	// The view is named by string here, while the entity lookups further down pass a Class; both
	// go to the inherited getAllObject.
	List<ViewUserAccount> listViewUserAccounts = getAllObject(
		"ViewUserAccount", parameters);

	ViewUserAccount viewUserAccount = null;
	// Only the first row is used, so if several rows match, the rest are silently ignored; null or
	// an empty list gives null.
	if (listViewUserAccounts != null && listViewUserAccounts.size() > 0) {
	    viewUserAccount = listViewUserAccounts.get(0);
	}
	return viewUserAccount;
    }

    /**
     * Same lookup as getUser(userName, password, accountNo), but scoped by accountDomain instead
     * of accountNo, and the login name may be an email.
     */
    @Override
    public ViewUserAccount getUserByDomain(String userName, String password,
	    String accessCode) {
	Map<Criteria, Object> parameters = new HashMap<Criteria, Object>();
	if (userName.contains("@")) {
	    parameters.put(new Criteria("email", "="),
		    userName);
	} else {
	    parameters.put(new Criteria("userName", "="),
		    userName);
	}

	parameters.put(
		new Criteria("userPassword", "="), password);
	parameters.put(
		new Criteria("accountDomain", "="),
		accessCode);
	parameters.put(
		new Criteria("dispStatus", "!="), "9");

	List<ViewUserAccount> listViewUserAccounts = getAllObject(
		"ViewUserAccount", parameters);

	ViewUserAccount viewUserAccount = null;
	if (listViewUserAccounts != null && listViewUserAccounts.size() > 0) {
	    viewUserAccount = listViewUserAccounts.get(0);
	}
	return viewUserAccount;
    }

    /**
     * Email-and-password form of getUserByDomain, always matching the email column, with no '@'
     * test.
     */
    @Override
    public ViewUserAccount getUserByEmail(String email, String password,
	    String accountDomain) {
	Map<Criteria, Object> parameters = new HashMap<Criteria, Object>();
	parameters.put(new Criteria("email", "="), email);
	parameters.put(
		new Criteria("userPassword", "="), password);
	parameters.put(
		new Criteria("accountDomain", "="),
		accountDomain);
	parameters.put(
		new Criteria("dispStatus", "!="), "9");

	List<ViewUserAccount> listViewUserAccounts = getAllObject(
		"ViewUserAccount", parameters);

	ViewUserAccount viewUserAccount = null;
	if (listViewUserAccounts != null && listViewUserAccounts.size() > 0) {
	    viewUserAccount = listViewUserAccounts.get(0);
	}
	return viewUserAccount;
    }

    /**
     * Matches by email and domain only, with no password, so a caller must not treat a hit as
     * proof of identity.
     */
    @Override
    public ViewUserAccount getUserByEmail(String email, String accountDomain) {
	Map<Criteria, Object> parameters = new HashMap<Criteria, Object>();
	parameters.put(new Criteria("email", "="), email);
	parameters.put(
		new Criteria("accountDomain", "="),
		accountDomain);
	parameters.put(
		new Criteria("dispStatus", "!="), "9");

	List<ViewUserAccount> listViewUserAccounts = getAllObject(
		"ViewUserAccount", parameters);

	ViewUserAccount viewUserAccount = null;
	if (listViewUserAccounts != null && listViewUserAccounts.size() > 0) {
	    viewUserAccount = listViewUserAccounts.get(0);
	}
	return viewUserAccount;
    }

    /**
     * Password-free lookup by user name within an account number; first non-"9" match or null.
     */
    @Override
    public ViewUserAccount getUser(String userName, String accountNo) {
	Map<Criteria, Object> parameters = new HashMap<Criteria, Object>();
	parameters.put(new Criteria("userName", "="),
		userName);
	parameters.put(new Criteria("accountNo", "="),
		accountNo);
	parameters.put(
		new Criteria("dispStatus", "!="), "9");

	List<ViewUserAccount> listViewUserAccounts = getAllObject(
		"ViewUserAccount", parameters);

	ViewUserAccount viewUserAccount = null;
	if (listViewUserAccounts != null && listViewUserAccounts.size() > 0) {
	    viewUserAccount = listViewUserAccounts.get(0);
	}
	return viewUserAccount;
    }

    /**
     * Unlike the three-argument getUserByDomain, this one never checks for '@', so an email passed
     * as userName will not match the email column.
     */
    @Override
    public ViewUserAccount getUserByDomain(String userName, String accountDomain) {
	Map<Criteria, Object> parameters = new HashMap<Criteria, Object>();
	parameters.put(new Criteria("userName", "="),
		userName);
	parameters.put(
		new Criteria("accountDomain", "="),
		accountDomain);
	parameters.put(
		new Criteria("dispStatus", "!="), "9");

	List<ViewUserAccount> listViewUserAccounts = getAllObject(
		"ViewUserAccount", parameters);

	ViewUserAccount viewUserAccount = null;
	if (listViewUserAccounts != null && listViewUserAccounts.size() > 0) {
	    viewUserAccount = listViewUserAccounts.get(0);
	}
	return viewUserAccount;
    }

    /**
     * Returns the first non-"9" account view row of the given userType within an account, or null.
     */
    @Override
    public ViewUserAccount getUserAdmin(String userType, Long accountId) {
	Map<Criteria, Object> parameters = new HashMap<Criteria, Object>();
	parameters.put(new Criteria("userType", "="),
		userType);
	parameters.put(new Criteria("accountId", "="),
		accountId);
	parameters.put(
		new Criteria("dispStatus", "!="), "9");

	List<ViewUserAccount> listViewUserAccounts = getAllObject(
		"ViewUserAccount", parameters);

	ViewUserAccount viewUserAccount = null;
	if (listViewUserAccounts != null && listViewUserAccounts.size() > 0) {
	    viewUserAccount = listViewUserAccounts.get(0);
	}
	return viewUserAccount;
    }

    /**
     * Same kind of filter as the view lookups, but on the User entity and further narrowed to one
     * location.
     */
    @Override
    public User getUser(long accountId, long locationId, String userName,
	    String userPassword) {
	Map<Criteria, Object> mapParameters = new HashMap<Criteria, Object>();
	mapParameters.put(new Criteria("accountId", "="),
		accountId);
	mapParameters.put(new Criteria("locationId", "="),
		locationId);
	mapParameters.put(new Criteria("userName", "="),
		userName);
	mapParameters
		.put(new Criteria("userPassword", "="),
			userPassword);
	mapParameters.put(
		new Criteria("dispStatus", "!="), "9");

	List<User> list = getAllObject(User.class, mapParameters);
	if (list == null || list.size() == 0) {
	    return null;
	}
	return list.get(0);
    }

    /**
     * Has no dispStatus filter, so rows with dispStatus "9" are returned too.
     */
    @Override
    public User getUserById(Long userId) {
	Map<Criteria, Object> mapParameters = new HashMap<Criteria, Object>();
	mapParameters.put(new Criteria("userId", "="),
		userId);
	List<User> list = getAllObject(User.class, mapParameters);
	if (list == null || list.size() == 0) {
	    return null;
	}
	return list.get(0);
    }
    
    /**
     * Also has no dispStatus filter; a user name is matched within an account and optionally a
     * location.
     */
    @Override
    public User getUserByUserName(long accountId, long locationId, String userName) {
	Map<Criteria, Object> mapParameters = new HashMap<Criteria, Object>();
	mapParameters.put(new Criteria("accountId", "="), accountId);
	
	// Location 0 is a real filter here; only a negative locationId widens the search to every
	// location.
	if(locationId >= 0){
	    mapParameters.put(new Criteria("locationId", "="), locationId);
	}
	
	mapParameters.put(new Criteria("userName", "="), userName);
	
	List<User> list = getAllObject(User.class, mapParameters);
	if (list == null || list.size() == 0) {
	    return null;
	}
	return list.get(0);
    }

    /**
     * Writes the new password onto the row whose userId matches, through the inherited
     * updateObject; the value is stored exactly as passed in.
     */
    @Override
    public void updateUserPassword(Long userId, String newPassword) {
	Map<Criteria, Object> mapParameters = new HashMap<Criteria, Object>();
	mapParameters.put(
		new Criteria("userPassword", "="),
		newPassword);
	updateObject(User.class, "userId", userId, mapParameters);

    }

    /**
     * Native count of users in an account whose disp_status is not "9"; the result is read as a
     * BigInteger and narrowed to long.
     */
    @Override
    public long countUser(Long accountId) {
	long count = 0;
	String sql = "select count(user_id) from tbl_users where account_id = :accountId and disp_status != :dispStatus";
	Query query = entityManager.createNativeQuery(sql);
	query.setParameter("accountId", accountId);
	query.setParameter("dispStatus", "9");

	try {
	    Object countObject = query.getSingleResult();
	    // A null single result leaves count at 0.
	    if (countObject != null) {
		BigInteger c = (BigInteger) countObject;
		count = c.longValue();
	    }
	} catch (NumberFormatException e) {
	    count = 0;
	}

	return count;
    }

    /**
     * Counts rows in view_user_roles for one location, but here disp_status must equal "1" rather
     * than merely differ from "9".
     */
    @Override
    public long countUserRole(Long locationId) {
	long count = 0;
	String sql = "select count(user_id) from view_user_roles where location_id = :locationId and disp_status = :dispStatus";
	Query query = entityManager.createNativeQuery(sql);
	query.setParameter("locationId", locationId);
	query.setParameter("dispStatus", "1");

	try {
	    Object countObject = query.getSingleResult();
	    if (countObject != null) {
		BigInteger c = (BigInteger) countObject;
		count = c.longValue();
	    }
	} catch (NumberFormatException e) {
	    count = 0;
	}

	return count;
    }

    /**
     * Counts users of an account that are not "9", either at the location or with user_type "1".
     */
    @Override
    public long countUserRole(Long accountId, Long locationId) {
	long count = 0;
	// admins are counted regardless of their location
	String sql = "select count(user_id) from view_users where account_id =:accountId and disp_status !=:dispStatus and (location_id =:locationId or user_type =:userType)";
	Query query = entityManager.createNativeQuery(sql);
	query.setParameter("accountId", accountId);
	query.setParameter("locationId", locationId);
	query.setParameter("userType", "1");
	query.setParameter("dispStatus", "9");

	try {
	    Object countObject = query.getSingleResult();
	    if (countObject != null) {
		BigInteger c = (BigInteger) countObject;
		count = c.longValue();
	    }
	} catch (NumberFormatException e) {
	    count = 0;
	}

	return count;
    }

    /**
     * Returns the UserRole links of one user, optionally limited to one location.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<UserRole> getListRolesByUserId(Long userId, Long locationId) {
	String sql = "from UserRole where id.userId = :userId";
	// A null or negative locationId means every location, while 0 is an ordinary location filter.
	if(locationId != null && locationId >= 0){
	    sql += " and id.locationId = :locationId";
	}
	Query query = entityManager.createQuery(sql);
	query.setParameter("userId", userId);
	// This test must stay identical to the one above: setting a parameter that the query text does
	// not contain, or leaving a placeholder unset, makes JPA fail.
	if(locationId != null && locationId >= 0){
	    query.setParameter("locationId", locationId);
	}
	
	List<UserRole> list = new ArrayList<UserRole>();
	try {
	    list = query.getResultList();
	} catch (Exception e) {
	    // Any query failure is rethrown as EJBException, which the container treats as a system
	    // exception and which rolls back the surrounding container transaction.
	    throw new EJBException(e);
	}
	return list;
    }

    /**
     * Stamps the logout time on the user row and on its account row with two bulk HQL updates;
     * accountNo is not used in either statement.
     */
    @Override
    public void updateLastLogoutDate(Long accountId, String accountNo,
	    Long userId, Date lastLogoutDate) {
	// update tbl_users (last_logout_dttm)
	Query query = entityManager
		.createQuery("update User as u set u.lastLogoutDttm = :lastLogoutDttm where u.userId = :userId");
	query.setParameter("userId", userId);
	query.setParameter("lastLogoutDttm", lastLogoutDate);
	query.executeUpdate();

	// update account (last_logout_dttm)
	query = entityManager
		.createQuery("update Account as a set a.lastLogoutDttm = :lastLogoutDttm where a.accountId = :accountId");
	query.setParameter("accountId", accountId);
	query.setParameter("lastLogoutDttm", lastLogoutDate);
	query.executeUpdate();
	// The bulk updates run at executeUpdate; the flush then writes any other pending entity
	// changes before the method returns.
	entityManager.flush();
    }

    /**
     * Stamps the login time on the user, then updates the account's last-login time and login
     * counter in one statement.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateLastLoginDate(Long accountId, String accountNo,
	    Long userId, Date lastLoginDate) {
	// update tbl_users (last_login_dttm)
	Query query = entityManager
		.createQuery("update User as u set u.lastLoginDttm = :lastLoginDttm where u.userId = :userId");
	query.setParameter("userId", userId);
	query.setParameter("lastLoginDttm", lastLoginDate);
	query.executeUpdate();

	// get last_login_date
	Date preLastLoginDate = null;
	// The account is read so its current counter can be incremented in Java before writing it
	// back.
	query = entityManager
		.createQuery("from Account where accountId = :accountId");
	query.setParameter("accountId", accountId);
	List<Account> listAccounts = query.getResultList();

	if (listAccounts != null && listAccounts.size() > 0) {
	    Account account = listAccounts.get(0);
	    preLastLoginDate = account.getLastLoginDttm();

	    // A null counter starts at 1, otherwise it goes up by one, e.g. 41 becomes 42; if no
	    // account row exists, the account is left untouched.
	    Long numOfLogin = 1l;
	    if (account.getNumOfLogin() != null) {
		numOfLogin = account.getNumOfLogin() + 1;
	    }

	    query = entityManager
		    .createQuery("update Account as a set a.lastLoginDttm = :lastLoginDttm, a.numOfLogin = :numOfLogin where a.accountId = :accountId");
	    query.setParameter("accountId", accountId);
	    query.setParameter("lastLoginDttm", lastLoginDate);
	    query.setParameter("numOfLogin", numOfLogin);
	    query.executeUpdate();
	
	}

	long numOfLoginDay = 0l, numOfLoginWeek = 1l, numOfLoginMonth = 1;
	boolean newDate = false;
	entityManager.flush();
    }

    /**
     * Returns the single UserRole for this user and role, across all locations.
     */
    @SuppressWarnings("unchecked")
    @Override
    public UserRole getUserRole(Long userId, Long roleId) {
	String sql = "from UserRole where id.userId = :userId and id.roleId = :roleId";

	Query query = entityManager.createQuery(sql);
	query.setParameter("userId", userId);
	query.setParameter("roleId", roleId);

	UserRole result = null;
	try {
	    // getSingleResult throws when no row or more than one row matches; both exceptions are
	    // caught, so null covers "none" and also "several locations".
	    result = (UserRole) query.getSingleResult();
	} catch (Exception e) {
	}
	return result;
    }

    /**
     * Loads every UserRole row with no filter; failures are wrapped in EJBException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<UserRole> getAllUserRoles() {
	String sql = "from UserRole";

	Query query = entityManager.createQuery(sql);

	List<UserRole> list = new ArrayList<UserRole>();
	try {
	    list = query.getResultList();
	} catch (Exception e) {
	    throw new EJBException(e);
	}
	return list;
    }

    /**
     * True when the user holds the role at any location; the list is only checked for size, so its
     * declared element type does not matter.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean hasRole(Long userId, Long roleId) {
	String sql = "from UserRole where id.userId = :userId and id.roleId = :roleId";

	Query query = entityManager.createQuery(sql);
	query.setParameter("userId", userId);
	query.setParameter("roleId", roleId);

	try {
	    List<Role> list = query.getResultList();
	    if (list != null && list.size() > 0) {
		return true;
	    } else {
		return false;
	    }
	} catch (Exception e) {
	    return false;
	}
    }

    /**
     * Persists each new link without flushing, so inserts reach the database at the next flush or
     * commit. A duplicate key may fail either here or at that later point.
     */
    @Override
    public void grantRole(List<UserRole> listUserRoles) {
	for (UserRole userRole : listUserRoles) {
	    entityManager.persist(userRole);
	}
    }

    /**
     * Deletes each link by its full key (user, role and location), one bulk delete per list item,
     * then flushes once at the end.
     */
    @Override
    public void removeRole(List<UserRole> listUserRoles) {
	try {
	    for (UserRole userRole : listUserRoles) {
		String sql = "delete from UserRole where id.userId = :userId and id.roleId = :roleId and id.locationId = :locationId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("userId", userRole.getId().getUserId());
		query.setParameter("roleId", userRole.getId().getRoleId());
		query.setParameter("locationId", userRole.getId().getLocationId());

		query.executeUpdate();
	    }
	    entityManager.flush();
	} catch (Exception e) {
	    // Any failure, including a null list or a null id, is rethrown as EJBException.
	    throw new EJBException(e);
	}
    }
    
    /**
     * Removes a user's role links and then the matching role attributes, under the same location
     * scope.
     */
    @Override
    public void removeAllRole(Long userId, Long locationId) {
	try {
	    String sql = "delete from UserRole where id.userId = :userId";
	    // Null or negative locationId clears every location, while 0 clears only location 0; the
	    // later attribute delete repeats this test and must stay in step with it.
	    if(locationId != null && locationId >= 0){
		sql += " and id.locationId = :locationId";
	    }
	    Query query = entityManager.createQuery(sql);
	    query.setParameter("userId", userId);
	    if(locationId != null && locationId >= 0){
		query.setParameter("locationId", locationId);
	    }

	    query.executeUpdate();
	    
	    sql = "delete from UserRoleAttribute where id.userId = :userId";
	    if(locationId != null && locationId >= 0){
		sql += " and id.locationId = :locationId";
	    }
	    query = entityManager.createQuery(sql);
	    query.setParameter("userId", userId);
	    if(locationId != null && locationId >= 0){
		query.setParameter("locationId", locationId);
	    }
	    query.executeUpdate();
	    
	    entityManager.flush();
	} catch (Exception e) {
	    throw new EJBException(e);
	}
    }

    /**
     * Deletes the user row, then its role links, then its role attributes, and flushes.
     */
    @Override
    public int deleteUser(Long userId) {
	try {
	    String sql = "delete from User where userId = :userId";
	    Query query = entityManager.createQuery(sql);
	    query.setParameter("userId", userId);
	    query.executeUpdate();

	    sql = "delete from UserRole where id.userId = :userId";
	    query = entityManager.createQuery(sql);
	    query.setParameter("userId", userId);
	    query.executeUpdate();
	    
	    sql = "delete from UserRoleAttribute where id.userId = :userId";
	    query = entityManager.createQuery(sql);
	    query.setParameter("userId", userId);
	    query.executeUpdate();
	    
	    entityManager.flush();
	    // A 1 means all three deletes and the flush ran; any exception along the way is caught and
	    // turned into 0, so callers must check the returned value.
	    return 1;
	} catch (Exception e) {
	    return 0;
	}
    }

    /**
     * Counts role links over all locations; JPA returns COUNT as Long, narrowed here to int.
     */
    @Override
    public int countRoleByUserId(long userId) {
	Query query = entityManager.createQuery("select count(*) from UserRole where id.userId = :userId");
	query.setParameter("userId", userId);
	return ((Long) query.getSingleResult()).intValue();
    }

	/**
	 * Returns the account's non-"9" users, keeping other users only when they hold a role in the
	 * ViewUserRole view.
	 */
	@Override
	public List<User> getAllUsers(long accountId, long locationId) {
		// All candidate users load first; the role rows below decide which of them survive.
		String sql = "from User where accountId =:accountId and dispStatus !=:dispStatus";
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "9");
		
		List<User> listAllUsers = new ArrayList<User>();
		try {
			listAllUsers = query.getResultList();
		} catch (Exception e) {
			throw new EJBException(e);
		}
		sql = "from ViewUserRole where accountId = :accountId and dispStatus != :dispStatus";
		// A locationId of 0 or below means role rows from any location count.
		if (locationId > 0) {
			sql += " and id.locationId = :locationId";
		}

		query = entityManager.createQuery(sql);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "9");
		if (locationId > 0) {
			query.setParameter("locationId", locationId);
		}

		List<ViewUserRole> listUserRoles = new ArrayList<ViewUserRole>();
		try {
			listUserRoles = query.getResultList();
		} catch (Exception e) {
			throw new EJBException(e);
		}
		
		// admins are always kept, other users only when they have a matching role
		List<User> list = new ArrayList<User>();
		if (listAllUsers != null && listAllUsers.size() > 0) {
			for (User user : listAllUsers) {
				if ("1".equals(user.getUserType())) {
					list.add(user);
				} else {
					if (listUserRoles != null && listUserRoles.size() > 0) {
						for (ViewUserRole ur : listUserRoles) {
							// Calling longValue() forces a numeric comparison, not a reference
							// comparison of Long objects; break adds each user at most once, even
							// when that user has several role rows.
							if (user.getUserId().longValue() == ur.getId()
									.getUserId()) {
								list.add(user);
																
								break;
							}
						}					
					}	
				}
			}
		}
		return list;
	}
	
	/**
	 * Like getAllUsers(accountId, locationId), but the user list comes from native SQL sorted by
	 * last name. Role rows can also be limited to given role ids, and includeAdmin decides whether
	 * userType "1" users skip the role check.
	 */
	@Override
	public List<User> getAllUsers(long accountId, long locationId, List<Long> listRoleId, boolean includeAdmin) {
		StringBuilder sqlBuider = new StringBuilder();
		sqlBuider.append("select u.user_id, u.user_type, u.user_name, u.user_full_name, u.contact_phone, u.email,");
		sqlBuider.append(" u.user_group_id, u.disp_status, u.calendar_color, u.calendar_google_id,");
		sqlBuider.append(" u.calendar_google_color, u.calendar_google_email, u.chat_username,");
		sqlBuider.append(" u.book_status, customer_quota,");
		// Takes the text after the last space of the full name, e.g. "Anna Maria Lee": REVERSE
		// puts that space at position 4, and RIGHT keeps 4 - 1 = 3 characters, giving "Lee".
		sqlBuider.append(" RIGHT(u.user_full_name, LOCATE(' ', REVERSE(u.user_full_name)) - 1) as lastName");
		sqlBuider.append(" from tbl_users as u");
		sqlBuider.append(" where u.account_id =:accountId and u.disp_status !=:deleteStatus");
		sqlBuider.append(" order by lastName asc");

		Query query = entityManager.createNativeQuery(sqlBuider.toString());
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");

		List listData = query.getResultList();

		List<User> listAllUsers = new ArrayList<User>();
		if (listData != null && !listData.isEmpty()) {
			int n = listData.size();
			for (int i = 0; i < n; i++) {
				// Array indexes follow the select list: 0 user_id up to 14 customer_quota, then 15
				// lastName. Adding or moving a column shifts every index after it; columns 9 to 11
				// are not copied.
				Object[] arr = (Object[]) listData.get(i);
				if (arr[0] != null) {
					User user = new User();
					// Integer columns are cast to BigInteger, and nullable ones are checked for
					// null first, leaving null in the User.
					user.setUserId(((BigInteger) arr[0]).longValue()); // userId
					user.setUserType((String) arr[1]); // userType
					user.setUserName((String) arr[2]); // userName
					user.setUserFullName((String) arr[3]); // userFullName
					user.setContactPhone((String) arr[4]); // contactPhone
					user.setEmail((String) arr[5]); // email
					user.setUserGroupId((arr[6] == null) ? null : ((BigInteger) arr[6]).longValue()); // userGroupId
					user.setDispStatus((String) arr[7]); // dispStatus
					user.setCalendarColor((String) arr[8]);
					user.setChatUsername((String) arr[12]);
					user.setBookStatus((String) arr[13]);
					user.setCustomerQuota((arr[14] == null) ? null : ((BigInteger) arr[14]).longValue());

					listAllUsers.add(user);
				}
			}
		}
		String sql = "from ViewUserRole where accountId = :accountId and dispStatus != :dispStatus";
		if (locationId > 0) {
			sql += " and id.locationId = :locationId";
		}
		// Role ids are written into the text as numbers, e.g. [3, 5] gives " and ((id.roleId = 3)
		// or(id.roleId = 5))"; an empty or null list adds no role filter.
		if(listRoleId != null && listRoleId.size() > 0){
			sql += " and (";
			for(int i = 0; i < listRoleId.size(); i++){
				if(i < listRoleId.size() - 1){
					sql += "(id.roleId = " + listRoleId.get(i) + ")" + " or";	
				} else{
					sql +=  "(id.roleId = " + listRoleId.get(i) + ")" + ")";
				}	
			}						
		}

		query = entityManager.createQuery(sql);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "9");
		if (locationId > 0) {
			query.setParameter("locationId", locationId);
		}

		List<ViewUserRole> listUserRoles = new ArrayList<ViewUserRole>();
		try {
			listUserRoles = query.getResultList();
		} catch (Exception e) {
			throw new EJBException(e);
		}
		
		// Users are walked in their lastName order, so the filtered result keeps that sort.
		List<User> list = new ArrayList<User>();
		if (listAllUsers != null && listAllUsers.size() > 0) {
			for (User user : listAllUsers) {
				if ("1".equals(user.getUserType())) {
					// With includeAdmin false, userType "1" users face the same role-match test as
					// everyone else.
					if (includeAdmin) {
						list.add(user);
					} else {
						if (listUserRoles != null && listUserRoles.size() > 0) {
							for (ViewUserRole ur : listUserRoles) {
								if (user.getUserId().longValue() == ur.getId()
										.getUserId()) {
									list.add(user);
																	
									break;
								}
							}					
						}	
					}
				} else {
					if (listUserRoles != null && listUserRoles.size() > 0) {
						for (ViewUserRole ur : listUserRoles) {
							if (user.getUserId().longValue() == ur.getId()
									.getUserId()) {
								list.add(user);
																
								break;
							}
						}					
					}	
				}
			}
		}
		return list;
	}

    /**
     * Paged HQL search over an account's non-"9" users, with an optional substring search and
     * exact dispStatus filter.
     */
    @Override
    public List<User> searchAllUser(Long accountId, String searchWord,
	    String dispStatus, String orderClause, int currentPage,
	    int itemsPerPage) {
	String sql = "from User where (accountId =:accountId and dispStatus != :deleteStatus) ";

	if (!StringUtils.isNull(searchWord)) {
	    // One :searchWord parameter is reused in all seven LIKE tests, so a hit in any listed
	    // column is enough.
	    sql += "and ((userName LIKE :searchWord) or (userFullName LIKE :searchWord) or (email LIKE :searchWord) or (idcard LIKE :searchWord) or (description LIKE :searchWord) or (contactPhone LIKE :searchWord) or (address LIKE :searchWord)) ";
	}

	if (!StringUtils.isNull(dispStatus)) {
	    sql += " and (dispStatus = :dispStatus) ";
	}

	// orderClause must be non-null. An empty one sorts by full name; otherwise it is appended as
	// is after a trailing space, so it must carry its own "order by".
	if (orderClause.isEmpty()) {
	    sql += "order by userFullName";
	} else {
	    sql += orderClause;
	}

	Query query = entityManager.createQuery(sql);

	query.setParameter("accountId", accountId);
	query.setParameter("deleteStatus", "9");

	if (!StringUtils.isNull(dispStatus)) {
	    query.setParameter("dispStatus", dispStatus);
	}

	if (!StringUtils.isNull(searchWord)) {
	    // The word is wrapped in percent signs, e.g. "ann" becomes "%ann%", matching it anywhere
	    // in the column.
	    query.setParameter("searchWord", "%" + searchWord + "%");
	}

	// Pages start at 0: page 2 with 20 per page skips 40 rows and returns rows 41 to 60. An
	// itemsPerPage of 0 or less returns every row.
	if (itemsPerPage > 0) {
	    query.setMaxResults(itemsPerPage);
	    query.setFirstResult(currentPage * itemsPerPage);
	}

	return query.getResultList();
    }

    /**
     * Its WHERE text matches the paged searchAllUser, so this gives that search's unpaged total
     * for working out page counts.
     */
    @Override
    public int countAllUser(Long accountId, String searchWord, String dispStatus) {
	int count = 0;
	String sql = "select count(userId) from User where (accountId =:accountId and dispStatus != :deleteStatus) ";

	if (!StringUtils.isNull(searchWord)) {
	    sql += "and ((userName LIKE :searchWord) or (userFullName LIKE :searchWord) or (email LIKE :searchWord) or (idcard LIKE :searchWord) or (description LIKE :searchWord) or (contactPhone LIKE :searchWord) or (address LIKE :searchWord)) ";
	}

	if (!StringUtils.isNull(dispStatus)) {
	    sql += " and (dispStatus = :dispStatus) ";
	}

	Query query = entityManager.createQuery(sql);

	query.setParameter("accountId", accountId);
	query.setParameter("deleteStatus", "9");

	if (!StringUtils.isNull(dispStatus)) {
	    query.setParameter("dispStatus", dispStatus);
	}

	if (!StringUtils.isNull(searchWord)) {
	    query.setParameter("searchWord", "%" + searchWord + "%");
	}

	try {
	    // An HQL count arrives as Long; it is narrowed to int.
	    count = ((Long) query.getSingleResult()).intValue();
	} catch (NumberFormatException e) {
	    count = 0;
	}
	return count;
    }

    /**
     * Unpaged variant with optional location and user-group filters, each applied only for a
     * positive id.
     */
    @Override
    public List<User> searchAllUser(Long accountId, Long locationId,
	    String searchWord, Long userGroupId, String dispStatus,
	    String orderClause) {
	String sql = "from User where (accountId =:accountId and dispStatus != :deleteStatus) ";

	if (locationId != null && locationId > 0) {
	    sql += " and (locationId = :locationId) ";
	}
	
	if (!StringUtils.isNull(searchWord)) {
	    sql += "and ((userName LIKE :searchWord) or (userFullName LIKE :searchWord) or (email LIKE :searchWord) or (idcard LIKE :searchWord) or (description LIKE :searchWord) or (contactPhone LIKE :searchWord) or (address LIKE :searchWord)) ";
	}
	if (userGroupId != null && userGroupId > 0) {
	    sql += " and (userGroupId = :userGroupId) ";
	}

	if (!StringUtils.isNull(dispStatus)) {
	    sql += " and (dispStatus = :dispStatus) ";
	}

	if (orderClause.isEmpty()) {
	    sql += "order by userFullName";
	} else {
	    sql += orderClause;
	}

	Query query = entityManager.createQuery(sql);

	query.setParameter("accountId", accountId);
	query.setParameter("deleteStatus", "9");
	if (locationId != null && locationId > 0) {
	    query.setParameter("locationId", locationId);
	}
	if (userGroupId != null && userGroupId > 0) {
	    query.setParameter("userGroupId", userGroupId);
	}

	if (!StringUtils.isNull(dispStatus)) {
	    query.setParameter("dispStatus", dispStatus);
	}

	if (!StringUtils.isNull(searchWord)) {
	    query.setParameter("searchWord", "%" + searchWord + "%");
	}

	return query.getResultList();
    }
    
    /**
     * Native search of an account's users sorted by last name, with the same search and status
     * filters as searchAllUser; orderClause does not affect the query.
     */
    @Override
    public List<User> searchListAllUser(Long accountId, String searchWord, String dispStatus, String orderClause) {

    	StringBuilder sqlBuider = new StringBuilder();
		sqlBuider.append("select u.user_id, u.user_type, u.user_name, u.user_full_name, u.contact_phone, u.email,");
		sqlBuider.append(" u.user_group_id, u.disp_status, u.calendar_color, u.calendar_google_id,");
		sqlBuider.append(" u.calendar_google_color, u.calendar_google_email, u.chat_username");
		sqlBuider.append(" , RIGHT(u.user_full_name, LOCATE(' ', REVERSE(u.user_full_name)) - 1) as lastName");
		sqlBuider.append(" from tbl_users as u");
		sqlBuider.append(" where u.account_id =:accountId and u.disp_status !=:deleteStatus");

		if (!StringUtils.isNull(searchWord)) {
			sqlBuider.append(" and ((u.user_name LIKE :searchWord) or (u.user_full_name LIKE :searchWord) or (u.email LIKE :searchWord)");
			sqlBuider.append(" or (u.idcard LIKE :searchWord) or (u.description LIKE :searchWord) or (u.contact_phone LIKE :searchWord)");
			sqlBuider.append(" or (u.address LIKE :searchWord)) ");
		}

		if (!StringUtils.isNull(dispStatus)) {
			sqlBuider.append(" and (u.disp_status = :dispStatus) ");
		}

		sqlBuider.append(" order by lastName asc");

		Query query = entityManager.createNativeQuery(sqlBuider.toString());

		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");

		if (!StringUtils.isNull(dispStatus)) {
			query.setParameter("dispStatus", dispStatus);
		}

		if (!StringUtils.isNull(searchWord)) {
			query.setParameter("searchWord", "%" + searchWord + "%");
		}
		List list = query.getResultList();
		List<User> listUser = new ArrayList<User>();
		if (list != null && !list.isEmpty()) {
			int n = list.size();

			for (int i = 0; i < n; i++) {
				// Indexes follow the select list, with 13 being lastName; only indexes 0 to 6, 8,
				// 9 and 12 are copied, so dispStatus stays unset on the returned users.
				Object[] arr = (Object[]) list.get(i);
				if (arr[0] != null) {
					User user = new User();
					user.setUserId(((BigInteger) arr[0]).longValue()); // userId
					user.setUserType((String) arr[1]); // userType
					user.setUserName((String) arr[2]); // userName
					user.setUserFullName((String) arr[3]); // userFullName
					user.setContactPhone((String) arr[4]); // contactPhone
					user.setEmail((String) arr[5]); // email
					user.setUserGroupId((arr[6] == null) ? null : ((BigInteger) arr[6]).longValue()); // userGroupId
					user.setCalendarColor((String) arr[8]);
					user.setCalendarGoogleId((String) arr[9]); // calendarGoogleId
					user.setChatUsername((String) arr[12]);
					listUser.add(user);
				}
			}
			return listUser;
		}
		return listUser;
    }

    /**
     * Paged search over ViewUser, which can also match on roleName.
     */
    @Override
    public List<ViewUser> searchViewUser(Long accountId, Long locationId,
	    String searchWord, String dispStatus, String orderClause,
	    int currentPage, int itemsPerPage) {
	String sql = "from ViewUser where (accountId =:accountId and dispStatus != :deleteStatus) ";

	if (!StringUtils.isNull(searchWord)) {
	    sql += "and ((userName LIKE :searchWord) or (userFullName LIKE :searchWord) or (email LIKE :searchWord) or (idcard LIKE :searchWord) or (description LIKE :searchWord) or (contactPhone LIKE :searchWord) or (address LIKE :searchWord) or (roleName LIKE :searchWord)) ";
	}

	if (locationId != null && locationId > 0) {
	    // With a positive locationId, userType "1" rows pass even when they belong to another
	    // location.
	    sql += " and (id.locationId =:locationId or userType = :userType) ";
	}

	if (!StringUtils.isNull(dispStatus)) {
	    sql += " and (dispStatus = :dispStatus) ";
	}

	if (orderClause.isEmpty()) {
	    sql += "order by userFullName";
	} else {
	    sql += orderClause;
	}

	Query query = entityManager.createQuery(sql);

	query.setParameter("accountId", accountId);
	query.setParameter("deleteStatus", "9");

	if (locationId != null && locationId > 0) {
	    query.setParameter("locationId", locationId);
	    query.setParameter("userType", "1");
	}

	if (!StringUtils.isNull(dispStatus)) {
	    query.setParameter("dispStatus", dispStatus);
	}

	if (!StringUtils.isNull(searchWord)) {
	    query.setParameter("searchWord", "%" + searchWord + "%");
	}

	if (itemsPerPage > 0) {
	    query.setMaxResults(itemsPerPage);
	    query.setFirstResult(currentPage * itemsPerPage);
	}

	return query.getResultList();
    }

    /**
     * Same filters, ordering and paging as searchViewUser, run against ViewUserRole.
     */
    @Override
    public List<ViewUserRole> searchViewUserRole(Long accountId,
	    Long locationId, String searchWord, String dispStatus,
	    String orderClause, int currentPage, int itemsPerPage) {
	String sql = "from ViewUserRole where (accountId =:accountId and dispStatus != :deleteStatus) ";

	if (!StringUtils.isNull(searchWord)) {
	    sql += "and ((userName LIKE :searchWord) or (userFullName LIKE :searchWord) or (email LIKE :searchWord) or (idcard LIKE :searchWord) or (description LIKE :searchWord) or (contactPhone LIKE :searchWord) or (address LIKE :searchWord) or (roleName LIKE :searchWord)) ";
	}

	if (locationId != null && locationId > 0) {
	    sql += " and (id.locationId =:locationId or userType = :userType) ";
	}

	if (!StringUtils.isNull(dispStatus)) {
	    sql += " and (dispStatus = :dispStatus) ";
	}

	if (orderClause.isEmpty()) {
	    sql += "order by userFullName";
	} else {
	    sql += orderClause;
	}

	Query query = entityManager.createQuery(sql);

	query.setParameter("accountId", accountId);
	query.setParameter("deleteStatus", "9");

	if (locationId != null && locationId > 0) {
	    query.setParameter("locationId", locationId);
	    query.setParameter("userType", "1");
	}

	if (!StringUtils.isNull(dispStatus)) {
	    query.setParameter("dispStatus", dispStatus);
	}

	if (!StringUtils.isNull(searchWord)) {
	    query.setParameter("searchWord", "%" + searchWord + "%");
	}

	if (itemsPerPage > 0) {
	    query.setMaxResults(itemsPerPage);
	    query.setFirstResult(currentPage * itemsPerPage);
	}

	return query.getResultList();
    }

    /**
     * Role attributes of one user limited to one useCaseKey, across all locations.
     */
    @Override
    public List<ViewUserRoleAttribute> getViewUserRoleAttributeList(
	    Long userId, String useCaseKey) {
	String sql = " from ViewUserRoleAttribute as ura where ura.id.userId=:userId and ura.useCaseKey=:useCaseKey";

	Query query = entityManager.createQuery(sql);
	query.setParameter("userId", userId);
	query.setParameter("useCaseKey", useCaseKey);

	return query.getResultList();
    }

    /**
     * All role attributes of one user, with no further filter.
     */
    @Override
    public List<ViewUserRoleAttribute> getViewUserRoleAttributeList(Long userId) {
	String sql = " from ViewUserRoleAttribute as ura where ura.id.userId=:userId";

	Query query = entityManager.createQuery(sql);
	query.setParameter("userId", userId);

	return query.getResultList();
    }

    /**
     * Every row of ViewUserRoleAttribute.
     */
    @Override
    public List<ViewUserRoleAttribute> getViewUserRoleAttributeList() {
	String sql = " from ViewUserRoleAttribute as ura";

	Query query = entityManager.createQuery(sql);

	return query.getResultList();
    }

    /**
     * Raw UserRoleAttribute rows of one user, unlike the view-based lists above.
     */
    @Override
    public List<UserRoleAttribute> getUserRoleAttributeList(Long userId) {
	String sql = " from UserRoleAttribute as ura where ura.id.userId=:userId";

	Query query = entityManager.createQuery(sql);
	query.setParameter("userId", userId);

	return query.getResultList();
    }

    /**
     * True only when the exact user, location and role triple exists; query failures give false.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean hasRole(Long userId, Long locationId, Long roleId) {
	String sql = "from UserRole where id.userId = :userId and id.locationId = :locationId and id.roleId = :roleId";

	Query query = entityManager.createQuery(sql);
	query.setParameter("userId", userId);
	query.setParameter("roleId", roleId);
	query.setParameter("locationId", locationId);

	try {
	    List<Role> list = query.getResultList();
	    if (list != null && list.size() > 0) {
		return true;
	    } else {
		return false;
	    }
	} catch (Exception e) {
	    return false;
	}
    }

    /**
     * Same search as searchAllUser, keyed by account number instead of account id and unpaged.
     */
    @Override
    public List<User> searchAllUserByAccountNo(String accountNo,
	    String searchWord, String dispStatus, String orderClause) {
	String sql = "from User where (accountNo =:accountNo and dispStatus != :deleteStatus) ";

	if (!StringUtils.isNull(searchWord)) {
	    sql += "and ((userName LIKE :searchWord) or (userFullName LIKE :searchWord) or (email LIKE :searchWord) or (idcard LIKE :searchWord) or (description LIKE :searchWord) or (contactPhone LIKE :searchWord) or (address LIKE :searchWord)) ";
	}

	if (!StringUtils.isNull(dispStatus)) {
	    sql += " and (dispStatus = :dispStatus) ";
	}

	if (orderClause.isEmpty()) {
	    sql += "order by userFullName";
	} else {
	    sql += orderClause;
	}

	Query query = entityManager.createQuery(sql);

	query.setParameter("accountNo", accountNo);
	query.setParameter("deleteStatus", "9");

	if (!StringUtils.isNull(dispStatus)) {
	    query.setParameter("dispStatus", dispStatus);
	}

	if (!StringUtils.isNull(searchWord)) {
	    query.setParameter("searchWord", "%" + searchWord + "%");
	}

	return query.getResultList();
    }

    /**
     * Maps each account_no to its row count in tbl_users. No dispStatus filter is applied, so "9"
     * rows are counted too.
     */
    @Override
    public Map<String, Long> getNumOfUsers() {
	String sql = "select account_no, count(user_id) from tbl_users group by account_no";
	Query query = entityManager.createNativeQuery(sql);
	List list = query.getResultList();
	Map<String, Long> map = new HashMap<String, Long>();
	if (list != null && !list.isEmpty()) {
	    int n = list.size();
	    for (int i = 0; i < n; i++) {
		Object[] arr = (Object[]) list.get(i);
		// Groups whose account_no is null are dropped, e.g. three rows for "A" and two with no
		// number give {"A"=3}.
		if (arr[0] != null) {
		    map.put((String) arr[0], ((BigInteger) arr[1]).longValue());
		}
	    }
	}
	return map;
    }

    /**
     * Sets the same password on every row of the account number whose isDefault is "1"; other
     * users are left unchanged.
     */
    @Override
    public void resetPasswordEzCustomer(String accountNo, String password) {
	String sql = "update User set userPassword = :userPassword where accountNo =:accountNo and isDefault =:isDefault";

	Query query = entityManager.createQuery(sql);
	query.setParameter("userPassword", password);
	query.setParameter("accountNo", accountNo);
	query.setParameter("isDefault", "1");

	query.executeUpdate();
    }

	@Override
	public List<User> getListUserFollower(Long accountId) {

		StringBuilder sqlBuider = new StringBuilder();
		sqlBuider.append("select u.user_id, u.user_type, u.user_name, u.user_full_name, u.contact_phone, u.email,");
		sqlBuider.append(" u.user_group_id, u.disp_status, u.calendar_color, u.calendar_google_id,");
		sqlBuider.append(" u.calendar_google_color, u.calendar_google_email, u.chat_username");
		sqlBuider.append(" from tbl_users as u left join tbl_user_role as r on u.user_id = r.user_id");
		sqlBuider.append(" where u.account_id =:accountId and u.disp_status !=:deleteStatus");
		// The role test sits in WHERE, so users with no role row (null role_id) drop out, and only
		// holders of one of the two constant roles return.
		sqlBuider.append(" and (r.role_id = :roleCrmTnkd or r.role_id = :roleCrmNvkd)");
		// Grouping by user_id collapses a user who holds both roles into one row; only id, type,
		// name and email are copied.
		sqlBuider.append(" group by u.user_id ");
		
		Query query = entityManager.createNativeQuery(sqlBuider.toString());
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");
		query.setParameter("roleCrmTnkd", AuthenticateConsts.ROLE_CRM_TNKD);
		query.setParameter("roleCrmNvkd", AuthenticateConsts.ROLE_CRM_NVKD);

		List list = query.getResultList();
		List<User> listUser = new ArrayList<User>();
		if (list != null && !list.isEmpty()) {
			int n = list.size();

			for (int i = 0; i < n; i++) {
				Object[] arr = (Object[]) list.get(i);
				if (arr[0] != null) {
					User user = new User();
					user.setUserId(((BigInteger) arr[0]).longValue()); // userId
					user.setUserType((String) arr[1]); // userType
					user.setUserName((String) arr[2]); // userName
					user.setEmail((String) arr[5]); // email

					listUser.add(user);
				}
			}
			return listUser;
		}
		return listUser;
	}
	
	/**
	 * Native list of an account's users who either have user_type "1" or hold one of two constant
	 * roles, with optional location, search, group and status filters.
	 */
	@Override
	public List<User> getListUserSales(Long accountId, Long locationId, String searchWord, Long userGroupId, String dispStatus, String orderClause){
		StringBuilder sqlBuider = new StringBuilder();
		sqlBuider.append("select u.user_id, u.user_type, u.user_name, u.user_full_name, u.contact_phone, u.email,");
		sqlBuider.append(" u.user_group_id, u.disp_status, u.calendar_color, u.calendar_google_id,");
		sqlBuider.append(" u.calendar_google_color, u.calendar_google_email, u.chat_username");
		sqlBuider.append(" from tbl_users as u left join tbl_user_role as r on u.user_id = r.user_id");
		sqlBuider.append(" where u.account_id =:accountId and u.disp_status !=:deleteStatus");

		if (locationId != null && locationId > 0) {
			sqlBuider.append(" and (u.location_id = :locationId) ");
		}
		
		if (!StringUtils.isNull(searchWord)) {
			sqlBuider.append(" and ((u.user_name LIKE :searchWord) or (u.user_full_name LIKE :searchWord) or (u.email LIKE :searchWord)");
			sqlBuider.append(" or (u.idcard LIKE :searchWord) or (u.description LIKE :searchWord) or (u.contact_phone LIKE :searchWord)");
			sqlBuider.append(" or (u.address LIKE :searchWord)) ");
		}
		if (userGroupId != null && userGroupId > 0) {
			sqlBuider.append(" and (u.user_group_id = :userGroupId) ");
		}
		
		if (!StringUtils.isNull(dispStatus)) {
			sqlBuider.append(" and (u.disp_status = :dispStatus) ");
		}
		
		// Because of the left join, userType "1" users with no role rows still pass through the
		// OR.
		sqlBuider.append(" and (u.user_type = :userType or r.role_id = :roleCrmTnkd or r.role_id = :roleCrmNvkd)");

		sqlBuider.append(" group by u.user_id ");

		// orderClause is appended after the group by and runs as native SQL, so it must name table
		// columns, e.g. "order by u.user_name".
		if (orderClause.isEmpty()) {
			sqlBuider.append("order by u.user_full_name asc");
		} else {
			sqlBuider.append(orderClause);
		}

		Query query = entityManager.createNativeQuery(sqlBuider.toString());

		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");

		if (locationId != null && locationId > 0) {
			query.setParameter("locationId", locationId);
		}

		if (!StringUtils.isNull(searchWord)) {
			query.setParameter("searchWord", "%" + searchWord + "%");
		}
		if (userGroupId != null && userGroupId > 0) {
			query.setParameter("userGroupId", userGroupId);
		}

		if (!StringUtils.isNull(dispStatus)) {
			query.setParameter("dispStatus", dispStatus);
		}
		
		query.setParameter("userType", "1");
		query.setParameter("roleCrmTnkd", AuthenticateConsts.ROLE_CRM_TNKD);
		query.setParameter("roleCrmNvkd", AuthenticateConsts.ROLE_CRM_NVKD);

		List list = query.getResultList();
		List<User> listUser = new ArrayList<User>();
		if (list != null && !list.isEmpty()) {
			int n = list.size();

			for (int i = 0; i < n; i++) {
				Object[] arr = (Object[]) list.get(i);
				if (arr[0] != null) {
					User user = new User();
					user.setUserId(((BigInteger) arr[0]).longValue()); // userId
					user.setUserType((String) arr[1]); // userType
					user.setUserName((String) arr[2]); // userName
					user.setUserFullName((String) arr[3]); // userFullName
					user.setEmail((String) arr[5]); // email
					// Unlike the other native mappers, a null group id becomes 0L here, not null.
					user.setUserGroupId((arr[6] != null) ? ((BigInteger) arr[6]).longValue() : 0L); // userGroupId
					user.setCalendarColor((String) arr[8]);
					user.setChatUsername((String) arr[12]);
					listUser.add(user);
				}
			}
			return listUser;
		}
		return listUser;
	}
	/**
	 * Sets dispStatus to "7" and stamps the update time and user for one userId, returning
	 * whatever int the inherited updateObject reports.
	 */
	@Override
	public int updateStatusUser(Long userId, String updateUser){
		Map<Criteria, Object> mapParameters = new HashMap<Criteria, Object>();
		mapParameters.put(new Criteria("dispStatus", "="),
	    		"7");
    	mapParameters.put(new Criteria("updDttm", "="), new Date());
		mapParameters.put(new Criteria("updUser", "="), updateUser);
		return updateObject(User.class, "userId", userId, mapParameters);
	}
}

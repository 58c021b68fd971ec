/*
 * Tests the remote user service, plus the local user manager for domain and email logins: lookups
 * by name, password, account, domain, email, location and id; password, status and login-date
 * updates that also touch the account; role grants, removal and attributes; and user searches,
 * views and counts. Users with display status "9" are the soft-deleted ones, written by deleteUser
 * and skipped by lookups, searches and counts. Each test makes its own account and, where
 * locations matter, nanoTime location ids, so results hold only its users; one test renames a
 * table and must restore it for the rest.
 */
package ez.store.authenticate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ez.store.authenticate.ejb.entity.Account;
import ez.store.authenticate.ejb.entity.Role;
import ez.store.authenticate.ejb.entity.User;
import ez.store.authenticate.ejb.entity.UserRole;
import ez.store.authenticate.ejb.entity.UserRoleAttribute;
import ez.store.authenticate.ejb.entity.UserRoleAttributeId;
import ez.store.authenticate.ejb.entity.UserRoleId;
import ez.store.authenticate.ejb.session.manager.IUserManager;
import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.authenticate.ejb.session.service.IUserService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.ejb.EJBException;

import org.junit.BeforeClass;
import org.junit.Test;

public class UserServiceTest extends ContainerTestBase {

	/**
	 * Set once before the tests and used by every helper, so helpers work only after lookup has
	 * run.
	 */
	private static IUserService users;

	@BeforeClass
	public static void lookup() throws Exception {
		users = remote("UserServiceBean");
	}

	/**
	 * Number and domain come from unique, so lookups by them reach this account only; the returned
	 * copy carries the generated id.
	 */
	private static Account account() {
		Account account = new Account();
		account.setAccountNo(unique("acc"));
		account.setAccountDomain(unique("dom"));
		return (Account) users.persist(account);
	}

	/**
	 * userType "1" is the type getUserAdmin is asked for here and the type the admin-keeping lists
	 * include; the password is always "pw", which the login lookups pass.
	 */
	private static User user(Account account, String userType, String dispStatus, long locationId) {
		User user = new User();
		user.setAccountId(account.getAccountId());
		user.setAccountNo(account.getAccountNo());
		user.setLocationId(locationId);
		user.setUserName(unique("user"));
		user.setUserPassword("pw");
		user.setUserFullName(unique("Tran Van "));
		user.setUserType(userType);
		user.setEmail(unique("mail") + "@shop.vn");
		user.setDispStatus(dispStatus);
		return (User) users.persist(user);
	}

	private static long role() {
		Role role = new Role();
		role.setRoleCode(unique("R"));
		role.setRoleName(unique("role"));
		return ((Role) users.persist(role)).getRoleId();
	}

	/**
	 * A grant row is keyed by user, role and location; nothing is saved until grantRole.
	 */
	private static UserRole userRole(User user, long roleId, long locationId) {
		UserRole userRole = new UserRole();
		userRole.setId(new UserRoleId(user.getUserId(), roleId, locationId));
		return userRole;
	}

	private static Set<Long> ids(List<User> list) {
		Set<Long> ids = new HashSet<Long>();
		for (User user : list) {
			ids.add(user.getUserId());
		}
		return ids;
	}

	private static Set<Long> ids(User... list) {
		return ids(Arrays.asList(list));
	}

	@Test
	public void loginLookupsSkipDeletedUsers() {
		Account a = account();
		User u = user(a, "2", "1", 1);
		User gone = user(a, "1", "9", 1);
		User admin = user(a, "1", "1", 1);
		// This lookup needs the right password; "bad" gives null.
		assertEquals(u.getUserId(), users.getUser(u.getUserName(), "pw", a.getAccountNo()).getUserId());
		assertNull(users.getUser(u.getUserName(), "bad", a.getAccountNo()));
		assertEquals(u.getUserId(), users.getUser(u.getUserName(), a.getAccountNo()).getUserId());
		// gone has status "9", so even the lookup without a password skips it.
		assertNull(users.getUser(gone.getUserName(), a.getAccountNo()));
		// Both admin and gone have type "1", but only admin, with status "1", is returned.
		assertEquals(admin.getUserId(), users.getUserAdmin("1", a.getAccountId()).getUserId());
	}

	/** The domain and email logins of the authentication service run through these lookups. */
	@Test
	public void domainAndEmailLookups() throws Exception {
		IUserManager manager = local("UserManagerBean");
		Account a = account();
		User u = user(a, "2", "1", 1);
		String domain = a.getAccountDomain();
		// getUserByDomain accepts either the user name or the email as its first argument.
		assertEquals(u.getUserId(), manager.getUserByDomain(u.getUserName(), "pw", domain).getUserId());
		assertEquals(u.getUserId(), manager.getUserByDomain(u.getEmail(), "pw", domain).getUserId());
		assertEquals(u.getUserId(), manager.getUserByDomain(u.getUserName(), domain).getUserId());
		assertEquals(u.getUserId(), manager.getUserByEmail(u.getEmail(), "pw", domain).getUserId());
		assertEquals(u.getUserId(), manager.getUserByEmail(u.getEmail(), domain).getUserId());
	}

	@Test
	public void lookupsByAccountLocationAndId() {
		Account a = account();
		User u = user(a, "2", "1", 5);
		assertEquals(u.getUserId(), users.getUser(a.getAccountId(), 5, u.getUserName(), "pw").getUserId());
		assertNull(users.getUser(a.getAccountId(), 6, u.getUserName(), "pw"));
		assertEquals(u.getUserName(), users.getUserById(u.getUserId()).getUserName());
		// A location of -1 leaves location out of the match; location 6 finds nothing for a user
		// at 5.
		assertEquals(u.getUserId(), users.getUserByUserName(a.getAccountId(), -1, u.getUserName()).getUserId());
		assertNull(users.getUserByUserName(a.getAccountId(), 6, u.getUserName()));
	}

	@Test
	public void passwordStatusAndLoginDatesAreStored() {
		Account a = account();
		User u = user(a, "2", "1", 1);
		User owner = user(a, "1", "1", 1);
		owner.setIsDefault("1");
		users.merge(owner);
		users.updateUserPassword(u.getUserId(), "new");
		assertEquals("new", users.getUserById(u.getUserId()).getUserPassword());
		// Only the account's user with isDefault "1" gets the reset password; u keeps "new".
		users.resetPasswordEzCustomer(a.getAccountNo(), "reset");
		assertEquals("reset", users.getUserById(owner.getUserId()).getUserPassword());
		assertEquals("new", users.getUserById(u.getUserId()).getUserPassword());
		// The passed text is not stored: the call reports 1 and the status reads back as "7".
		assertEquals(1, users.updateStatusUser(u.getUserId(), "boss"));
		assertEquals("7", users.getUserById(u.getUserId()).getDispStatus());
		Date in = new Date(1700000000000L), out = new Date(1700000600000L);
		users.updateLastLoginDate(a.getAccountId(), a.getAccountNo(), u.getUserId(), in);
		// Two login updates leave the account's login count at 2; the logout date lands on both
		// the user and the account.
		users.updateLastLoginDate(a.getAccountId(), a.getAccountNo(), u.getUserId(), in);
		users.updateLastLogoutDate(a.getAccountId(), a.getAccountNo(), u.getUserId(), out);
		User read = users.getUserById(u.getUserId());
		assertEquals(in.getTime(), read.getLastLoginDttm().getTime());
		assertEquals(out.getTime(), read.getLastLogoutDttm().getTime());
		Account account = (Account) users.getAllObject(Account.class,
				Collections.singletonMap(new Criteria("accountId", "="), (Object) a.getAccountId())).get(0);
		assertEquals(Long.valueOf(2), account.getNumOfLogin());
		assertEquals(out.getTime(), account.getLastLogoutDttm().getTime());
	}

	@Test
	public void countsSkipDeletedUsers() {
		Account a = account();
		long here = System.nanoTime(), roleId = role();
		User staff = user(a, "2", "1", here);
		// The map is keyed by account number; the status "9" user added next is left out of later
		// counts.
		assertEquals(Long.valueOf(1), users.getNumOfUsers().get(a.getAccountNo()));
		User gone = user(a, "2", "9", here);
		users.grantRole(Arrays.asList(userRole(staff, roleId, here), userRole(gone, roleId, here)));
		assertEquals(1, users.countUser(a.getAccountId()));
		// Both users hold the role at here, yet the count is 1 because gone is skipped.
		assertEquals(1, users.countUserRole(here));
	}

	@Test
	public void rolesGrantedAndRemovedAndDeletedWithTheUser() {
		User u = user(account(), "2", "1", 1);
		long r1 = role(), r2 = role();
		// Three grants: r1 and r2 at 5, r1 at 6.
		users.grantRole(Arrays.asList(userRole(u, r1, 5), userRole(u, r2, 5), userRole(u, r1, 6)));
		// Without a location hasRole matches any location; with one it matches only that location.
		assertTrue(users.hasRole(u.getUserId(), r2));
		assertTrue(users.hasRole(u.getUserId(), 6L, r1));
		assertFalse(users.hasRole(u.getUserId(), 6L, r2));
		assertEquals(r2, users.getUserRole(u.getUserId(), r2).getId().getRoleId().longValue());
		// Location 5 gives its two grants; null gives all three.
		assertEquals(2, users.getListRolesByUserId(u.getUserId(), 5L).size());
		assertEquals(3, users.getListRolesByUserId(u.getUserId(), null).size());
		assertTrue(users.getAllUserRoles().size() >= 3);
		users.removeRole(Arrays.asList(userRole(u, r2, 5)));
		assertFalse(users.hasRole(u.getUserId(), r2));
		// With r2 at 5 removed, this clears the remaining r1 at 5 and leaves only r1 at 6.
		users.removeAllRole(u.getUserId(), 5L);
		assertEquals(1, users.getListRolesByUserId(u.getUserId(), null).size());
		// Deleting by id reports 1 and also takes the user's remaining grant.
		assertEquals(1, users.deleteUser(u.getUserId()));
		assertNull(users.getUserById(u.getUserId()));
		assertFalse(users.hasRole(u.getUserId(), r1));
	}

	@Test
	public void failedRoleRemovalReachesTheCallerAndKeepsTheRoles() throws Exception {
		User u = user(account(), "2", "1", 1);
		long r = role();
		users.grantRole(Arrays.asList(userRole(u, r, 5)));
		// With the table renamed both removal calls fail, and each failure reaches this client as
		// EJBException.
		execute("rename table tbl_user_role to tbl_user_role_away");
		int failures = 0;
		try {
			try {
				users.removeRole(Arrays.asList(userRole(u, r, 5)));
			} catch (EJBException expected) {
				failures++;
			}
			try {
				users.removeAllRole(u.getUserId(), 5L);
			} catch (EJBException expected) {
				failures++;
			}
		} finally {
			// Runs even when a call fails in an unexpected way, because the later tests need the
			// table under its real name.
			execute("rename table tbl_user_role_away to tbl_user_role");
		}
		assertEquals(2, failures);
		// The grant is still there once the table is back.
		assertTrue(users.hasRole(u.getUserId(), 5L, r));
	}

	@Test
	public void deleteByNameRemovesOrMarksTheUser() {
		Account a = account();
		User hard = user(a, "2", "1", 1);
		User soft = user(a, "2", "1", 1);
		// A name that does not exist is ignored without error.
		users.deleteUser(a.getAccountId(), 1, unique("nobody"), true);
		// true deletes the row; false marks the user with status "9", which lookups then skip.
		users.deleteUser(a.getAccountId(), 1, hard.getUserName(), true);
		assertNull(users.getUserById(hard.getUserId()));
		assertEquals("1", users.getUserById(soft.getUserId()).getDispStatus());
		users.deleteUser(a.getAccountId(), 1, soft.getUserName(), false);
		assertEquals("9", users.getUserById(soft.getUserId()).getDispStatus());
		assertNull(users.getUser(soft.getUserName(), a.getAccountNo()));
	}

	@Test
	public void roleAttributesByUserAndUseCase() throws Exception {
		User u = user(account(), "2", "1", 1);
		String key = unique("uc");
		// insert returns the generated use-case id, used below in the attribute keys.
		long useCase = insert("insert into tbl_use_cases (use_case_key) values (?)", key);
		long other = insert("insert into tbl_use_cases (use_case_key) values (?)", unique("uc"));
		for (long id : new long[] { useCase, other }) {
			UserRoleAttribute attribute = new UserRoleAttribute();
			attribute.setId(new UserRoleAttributeId(u.getUserId(), 5L, id));
			users.persist(attribute);
		}
		assertEquals(2, users.getUserRoleAttributeList(u.getUserId()).size());
		assertEquals(2, users.getViewUserRoleAttributeList(u.getUserId()).size());
		// Filtering the view by use-case key returns the attribute for that use case.
		assertEquals(useCase, users.getViewUserRoleAttributeList(u.getUserId(), key).get(0).getId().getUseCaseId().longValue());
		assertTrue(users.getViewUserRoleAttributeList().size() >= 2);
		// A null location clears the user's role attributes as well.
		users.removeAllRole(u.getUserId(), null);
		assertEquals(0, users.getUserRoleAttributeList(u.getUserId()).size());
	}

	@Test
	public void allUsersKeepAdminsAndUsersWithRoleAtLocation() {
		Account a = account();
		// here and there are two fresh location ids, and the users' own location is there or here
		// as shown.
		long here = System.nanoTime(), there = here + 1, r1 = role(), r2 = role();
		User admin = user(a, "1", "1", there);
		User roleHere = user(a, "2", "1", there);
		User roleThere = user(a, "2", "1", here);
		user(a, "2", "1", here);
		User gone = user(a, "2", "9", here);
		// gone holds r1 at here but has status "9".
		users.grantRole(Arrays.asList(userRole(roleHere, r1, here), userRole(roleThere, r2, there), userRole(gone, r1, here)));
		// At here: admin as type "1" at any location, and roleHere by its grant at here;
		// roleThere's grant is elsewhere and the user with no grant is left out.
		assertEquals(ids(admin, roleHere), ids(users.getAllUsers(a.getAccountId(), here)));
		// Location 0 matches grants at any location, so roleThere joins, while the user with no
		// grant stays out.
		assertEquals(ids(admin, roleHere, roleThere), ids(users.getAllUsers(a.getAccountId(), 0)));
		assertEquals(ids(admin, roleHere), ids(users.getAllUsers(a.getAccountId(), here, Arrays.asList(r1, r2), true)));
		// With the flag false the admin drops out, leaving only holders of a listed role.
		assertEquals(ids(roleThere), ids(users.getAllUsers(a.getAccountId(), 0, Arrays.asList(r2), false)));
	}

	@Test
	public void userSearchesMatchWordStatusAndSkipDeleted() {
		Account a = account();
		String word = unique("w");
		User named = user(a, "2", "1", 5);
		named.setUserFullName("Le " + word);
		named.setUserGroupId(77L);
		users.merge(named);
		User described = user(a, "2", "2", 6);
		described.setDescription("x" + word);
		users.merge(described);
		User gone = user(a, "2", "9", 5);
		gone.setAddress(word);
		users.merge(gone);
		user(a, "2", "1", 5);
		// The word matches named's full name and part of described's description; gone matches by
		// address but has status "9".
		assertEquals(ids(named, described), ids(users.searchAllUser(a.getAccountId(), word, null, "")));
		assertEquals(ids(described), ids(users.searchAllUser(a.getAccountId(), word, "2", "")));
		assertEquals(2, users.countAllUser(a.getAccountId(), word, null));
		// Descending by full name puts described first, so the one-row page at position 1 is
		// named.
		assertEquals(ids(named), ids(users.searchAllUser(a.getAccountId(), word, null, "order by userFullName desc", 1, 1)));
		// Location 5 and group 77 narrow the match to named.
		assertEquals(ids(named), ids(users.searchAllUser(a.getAccountId(), 5L, word, 77L, null, "")));
		assertEquals(ids(named, described), ids(users.searchAllUserByAccountNo(a.getAccountNo(), word, null, "")));
		assertEquals(ids(named, described), ids(users.searchListAllUser(a.getAccountId(), word, null, "")));
	}

	@Test
	public void viewSearchesAndCountsKeepAdminsAtEveryLocation() {
		Account a = account();
		long here = System.nanoTime(), there = here + 1, roleId = role();
		User admin = user(a, "1", "1", there);
		User staff = user(a, "2", "1", there);
		user(a, "2", "1", there);
		// staff's grant is at here and admin's at there, yet admin still counts at here.
		users.grantRole(Arrays.asList(userRole(staff, roleId, here), userRole(admin, roleId, there)));
		// At here: staff by its grant and admin as type "1"; the third user has no grant.
		assertEquals(2, users.searchViewUser(a.getAccountId(), here, null, null, "").size());
		// Location 0 returns all three users, the one with no grant included, within a page of up
		// to 5.
		assertEquals(3, users.searchViewUser(a.getAccountId(), 0L, null, null, "", 0, 5).size());
		assertEquals(2, users.searchViewUserRole(a.getAccountId(), here, null, null, "", 0, 0).size());
		assertEquals(2, users.countUserRole(a.getAccountId(), here));
	}

	@Test
	public void followersAndSalesHoldCrmRoles() {
		Account a = account();
		User admin = user(a, "1", "1", 1);
		User leader = user(a, "2", "1", 1);
		User seller = user(a, "2", "1", 1);
		User other = user(a, "2", "1", 1);
		// leader holds role id 1 at location 1; seller holds 2 at 1 and 1 at 2; other holds a new
		// role.
		users.grantRole(Arrays.asList(userRole(leader, 1, 1), userRole(seller, 2, 1), userRole(seller, 1, 2), userRole(other, role(), 1)));
		// Only holders of role id 1 or 2 are followers; other, with a different role, is left out.
		assertEquals(ids(leader, seller), ids(users.getListUserFollower(a.getAccountId())));
		// The sales list adds the admin to those users.
		assertEquals(ids(admin, leader, seller), ids(users.getListUserSales(a.getAccountId(), 0L, null, null, null, "")));
	}

	@Test
	public void listHelpersWorkOnTheGivenList() {
		User first = new User(), second = new User();
		first.setUserId(1L);
		second.setUserId(2L);
		assertEquals(Long.valueOf(2), users.getUserByUserId(2L, Arrays.asList(first, second)).getUserId());
		// Both helpers search the list passed in: the user with id 2, and the grants whose user id
		// is 1, two of the three.
		assertEquals(2, users.countRoleByUserId(1L, Arrays.asList(userRole(first, 3, 4), userRole(second, 3, 4), userRole(first, 5, 4))));
	}
}

/*
 * Integration tests for the remote authentication service, covering the login variants,
 * validation, permission checks, request-login keys, activation codes and logout. setUp runs once
 * per class and builds one shared fixture: an account on plan 5, two users, and two roles tied to
 * freshly inserted use cases. Every test reads that fixture through static fields. Tests that look
 * at lastLoginDttm call clearDates first, and assertLoggedIn clears again after each check, so
 * each login assertion sees only its own timestamp.
 */
package ez.store.authenticate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ez.store.authenticate.dto.AuthenticationDTO;
import ez.store.authenticate.ejb.entity.Account;
import ez.store.authenticate.ejb.entity.PosToken;
import ez.store.authenticate.ejb.entity.RequestLogin;
import ez.store.authenticate.ejb.entity.Role;
import ez.store.authenticate.ejb.entity.RoleFunction;
import ez.store.authenticate.ejb.entity.RoleFunctionId;
import ez.store.authenticate.ejb.entity.Session;
import ez.store.authenticate.ejb.entity.User;
import ez.store.authenticate.ejb.entity.UserRole;
import ez.store.authenticate.ejb.entity.UserRoleId;
import ez.store.authenticate.ejb.entity.vo.ViewUserAccount;
import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.authenticate.ejb.session.service.IAuthenticationService;
import ez.store.authenticate.ejb.session.service.ISessionService;
import ez.store.authenticate.ejb.session.service.IUserService;
import ez.store.authenticate.exception.NotPermissionWithUseCaseException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class AuthenticationServiceTest extends ContainerTestBase {

	private static IAuthenticationService auth;
	private static IUserService users;
	private static Account account;
	private static User user;
	private static User other;
	private static Long readRoleId;
	private static String readKey;
	private static String writeKey;

	@BeforeClass
	public static void setUp() throws Exception {
		auth = remote("AuthenticationServiceBean");
		users = remote("UserServiceBean");
		account = new Account();
		account.setAccountNo(unique("A"));
		account.setAccountDomain(unique("d"));
		// Plan id 5 is the value the validate tests match against; 0 and 5 pass and 6 fails.
		account.setServiceId(5L);
		account = (Account) users.persist(account);
		user = user("pw");
		other = user("pw2");
		readKey = unique("read");
		writeKey = unique("write");
		// a read-only role holding readKey and a writing role holding writeKey
		readRoleId = role(user.getUserId(), useCase(readKey), "0");
		role(user.getUserId(), useCase(writeKey), "1");
	}

	private static User user(String password) {
		User u = new User();
		u.setAccountId(account.getAccountId());
		u.setAccountNo(account.getAccountNo());
		u.setUserName(unique("u"));
		u.setUserPassword(password);
		u.setUserFullName("Full Name");
		u.setEmail(unique("e") + "@x.test");
		u.setDispStatus("1");
		return (User) users.persist(u);
	}

	/**
	 * Links a new role to one function with the given isWrite flag and grants it to the user, with
	 * the third part of UserRoleId fixed at 1. It returns the role id so a test can ask for that
	 * role's keys alone.
	 */
	private static Long role(Long userId, Long functionId, String isWrite) {
		Role role = (Role) users.persist(new Role());
		RoleFunction roleFunction = new RoleFunction();
		roleFunction.setId(new RoleFunctionId(role.getRoleId(), functionId));
		roleFunction.setIsWrite(isWrite);
		users.persist(roleFunction);
		UserRole userRole = new UserRole();
		userRole.setId(new UserRoleId(userId, role.getRoleId(), 1L));
		users.persist(userRole);
		return role.getRoleId();
	}

	/** A function holding one use case with that key (these tables have no entity). */
	private static Long useCase(String key) throws Exception {
		// These rows are inserted through raw SQL, and the value insert returns is used as the
		// function id of the use-case row.
		long functionId = insert("insert into tbl_functions (function_name) values ('test')");
		insert("insert into tbl_use_cases (use_case_key, function_id) values (?, ?)", key, functionId);
		return functionId;
	}

	/**
	 * Returns a mutable HashMap so callers can add more conditions, as clearDates and the
	 * activation-code test do.
	 */
	private static Map<Criteria, Object> where(String field, Object value) {
		Map<Criteria, Object> map = new HashMap<Criteria, Object>();
		map.put(new Criteria(field, "="), value);
		return map;
	}

	/**
	 * Resets both login and logout timestamps to null so tests can assert that the call under test
	 * set them.
	 */
	private static void clearDates() {
		Map<Criteria, Object> values = where("lastLoginDttm", null);
		values.put(new Criteria("lastLogoutDttm", "="), null);
		users.updateObject(User.class, "userId", user.getUserId(), values);
	}

	private static void assertLoggedIn(AuthenticationDTO dto) {
		assertEquals(user.getUserId(), dto.getViewUserAccount().getUserId());
		// The keys are compared as sets, so the order in which the service returns them does not
		// matter.
		assertEquals(new HashSet<String>(Arrays.asList(readKey, writeKey)), new HashSet<String>(dto.getUseCaseKeyList()));
		assertNotNull(users.getUserById(user.getUserId()).getLastLoginDttm());
		clearDates();
	}

	@Test
	public void eachLoginFormReturnsTheUserWithItsKeysAndRecordsTheLogin() {
		clearDates();
		String name = user.getUserName();
		assertLoggedIn(auth.login(name, "pw", account.getAccountNo()));
		assertLoggedIn(auth.loginWithAccessCode(name, "pw", account.getAccountDomain()));
		assertLoggedIn(auth.serviceLogin(name, account.getAccountNo()));
		assertLoggedIn(auth.serviceLoginWithDomain(name, account.getAccountDomain()));
		assertLoggedIn(auth.serviceLoginWithEmail(user.getEmail(), account.getAccountDomain()));
	}

	@Test
	public void wrongPasswordAccountOrDomainReturnsNull() {
		String name = user.getUserName();
		assertNull(auth.login(name, "bad", account.getAccountNo()));
		assertNull(auth.login(name, "pw", unique("A")));
		assertNull(auth.loginWithAccessCode(name, "pw", unique("d")));
		assertNull(auth.serviceLoginWithDomain(name, unique("d")));
		assertNull(auth.serviceLoginWithEmail(user.getEmail(), unique("d")));
	}

	@Test
	public void validateMatchesOnTheServiceAndLeavesTheDatesAlone() {
		clearDates();
		String name = user.getUserName();
		// Validation with plan 0 passes regardless of plan, and with 5 it matches the account's
		// plan; 6 must fail.
		assertEquals(user.getUserId(), auth.validate(account.getAccountNo(), name, "pw", 0).getUserId());
		assertEquals(user.getUserId(), auth.validateByDomain(name, account.getAccountDomain(), "pw", 5).getUserId());
		assertEquals(user.getUserId(), auth.validateByEmail(user.getEmail(), account.getAccountDomain(), "pw", 5).getUserId());
		assertNull(auth.validate(account.getAccountNo(), name, "pw", 6));
		assertNull(auth.validateByEmail(user.getEmail(), account.getAccountDomain(), "bad", 0));
		// Unlike the login calls, validation must not stamp lastLoginDttm.
		assertNull(users.getUserById(user.getUserId()).getLastLoginDttm());
	}

	/**
	 * Returns null when checkPermission passes; otherwise it returns the exception's message,
	 * which is the refused use-case key.
	 */
	private static String refusal(String useCaseKey, boolean isWrite) {
		try {
			auth.checkPermission(user.getUserId(), useCaseKey, isWrite);
			return null;
		} catch (NotPermissionWithUseCaseException e) {
			return e.getMessage();
		}
	}

	@Test
	public void checkPermissionPassesOnlyForHeldUseCasesAndWriteGrants() throws Exception {
		auth.checkPermission(user.getUserId(), readKey, false);
		auth.checkPermission(user.getUserId(), writeKey, true);
		// The read-only grant of readKey does not satisfy a write check.
		assertEquals(readKey, refusal(readKey, true));
		assertEquals("none", refusal("none", false));
		// Restricting the query to the read role yields only readKey, although the user also holds
		// writeKey through the other role.
		assertEquals(Collections.singletonList(readKey), auth.getUseCaseKeyList(user.getUserId(), readRoleId));
	}

	@Test
	public void requestLoginKeyWorksOnceForItsUser() {
		assertNull(auth.sendRequestLogin(user.getUserName(), "bad", null, null, account.getAccountNo(), null));
		// The eight-argument form joins the first and last names with a space to form the stored
		// full name.
		String key = auth.sendRequestLogin(user.getUserName(), "pw", null, null, "", account.getAccountDomain(), "First", "Last");
		List<RequestLogin> stored = users.getAllObject(RequestLogin.class, where("requestLoginKey", key));
		assertEquals("First Last", stored.get(0).getUserFullName());
		// A key issued for one user does not log in another, and a second use by its own user
		// fails.
		assertNull(auth.requestLogin(key, other.getUserName(), account.getAccountNo()));
		assertLoggedIn(auth.requestLogin(key, user.getUserName(), account.getAccountNo()));
		assertNull(auth.requestLogin(key, user.getUserName(), account.getAccountNo()));
	}

	@Test
	public void sendRequestActiveStoresACodeForTheUser() {
		assertNull(auth.sendRequestActive(user.getUserName(), "bad", null, null, null, account.getAccountNo()));
		String code = auth.sendRequestActive(user.getUserName(), "pw", null, null, null, account.getAccountNo());
		Map<Criteria, Object> criteria = where("activeCode", code);
		criteria.put(new Criteria("userId", "="), user.getUserId());
		criteria.put(new Criteria("dispStatus", "="), "1");
		// The count uses the entity name; exactly one row with dispStatus "1" must tie the
		// returned code to this user.
		assertEquals(1, users.getCountAllObject("ActiveCode", criteria));
	}

	@Test
	public void logoutClosesTheSessionOfThatAccount() throws Exception {
		clearDates();
		ISessionService sessions = remote("SessionServiceBean");
		Session session = new Session();
		session.setUserName(user.getUserName());
		session.setAccountId(account.getAccountId());
		session.setAccountNo(account.getAccountNo());
		session = (Session) sessions.persist(session);
		PosToken token = new PosToken();
		token.setSessionId(session.getSessionId());
		sessions.persist(token);
		// Neither a wrong account id nor a session id of -1 closes the session.
		auth.logout(account.getAccountId() + 1, session.getSessionId());
		auth.logout(account.getAccountId(), -1L);
		assertNotNull(sessions.getById(session.getSessionId()));
		// The matching pair removes the session and its POS tokens and stamps lastLogoutDttm.
		auth.logout(account.getAccountId(), session.getSessionId());
		assertNull(sessions.getById(session.getSessionId()));
		assertTrue(users.getAllObject(PosToken.class, where("sessionId", session.getSessionId())).isEmpty());
		assertNotNull(users.getUserById(user.getUserId()).getLastLogoutDttm());
	}
}

/*
 * Tests the location procedures that reach across tables: hard delete, clearing working data,
 * moving a location to another account, and cloning its users. It reuses register, plan, accounts
 * and locations from AccountServiceTest to create owner accounts and reach the services. Fixtures
 * are built with addLocation, addUser and addWork, and row counts per table are checked through
 * count(). Each test registers fresh accounts, so counts scoped to their ids are exact.
 */
package ez.store.authenticate;

import static ez.store.authenticate.AccountServiceTest.accounts;
import static ez.store.authenticate.AccountServiceTest.locations;
import static ez.store.authenticate.AccountServiceTest.plan;
import static ez.store.authenticate.AccountServiceTest.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ez.store.authenticate.ejb.entity.Account;
import ez.store.authenticate.ejb.entity.Desktop;
import ez.store.authenticate.ejb.entity.Journey;
import ez.store.authenticate.ejb.entity.Location;
import ez.store.authenticate.ejb.entity.PosToken;
import ez.store.authenticate.ejb.entity.Session;
import ez.store.authenticate.ejb.entity.User;
import ez.store.authenticate.ejb.entity.UserActionLog;
import ez.store.authenticate.ejb.entity.UserRole;
import ez.store.authenticate.ejb.entity.UserRoleId;
import ez.store.authenticate.ejb.session.manager.bean.Criteria;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class LocationProcedureTest extends ContainerTestBase {

	/**
	 * Counts rows of the class whose field equals the value; nested id fields are named with a
	 * dot, as in id.userId.
	 */
	static long count(Class<?> clazz, String field, Object value) throws Exception {
		return locations().getCountAllObject(clazz, Collections.singletonMap(new Criteria(field, "="), value));
	}

	/**
	 * A further location at status 1 and not default; persist gives it an id, and insertLocation
	 * is then called with the stored row.
	 */
	static Long addLocation(User owner) throws Exception {
		Location location = new Location();
		location.setAccountId(owner.getAccountId());
		location.setAccountNo(owner.getAccountNo());
		location.setDispStatus("1");
		location.setIsDefault("0");
		location = (Location) locations().persist(location);
		locations().insertLocation(location);
		return location.getLocationId();
	}

	/**
	 * Persists a user at the location and gives it role 1 there, so the role count per user starts
	 * at one.
	 */
	static User addUser(User owner, Long locationId, String isDefault) throws Exception {
		User user = new User();
		user.setAccountId(owner.getAccountId());
		user.setAccountNo(owner.getAccountNo());
		user.setLocationId(locationId);
		user.setUserName(unique("staff"));
		user.setIsDefault(isDefault);
		user.setDispStatus("1");
		user = (User) locations().persist(user);
		locations().persist(newRole(user.getUserId(), locationId));
		return user;
	}

	static UserRole newRole(Long userId, Long locationId) {
		UserRole role = new UserRole();
		// Key order is user, role, location, which the id.userId and id.locationId counts rely on.
		role.setId(new UserRoleId(userId, 1L, locationId));
		return role;
	}

	/** A session with a desktop, a token, a journey and an action log at the location. */
	static Long addWork(User owner, Long locationId) throws Exception {
		// Every row here carries the location except the desktop, which is linked only through the
		// session id, so its count shows that a session's dependants are removed too.
		Session session = new Session();
		session.setAccountId(owner.getAccountId());
		session.setLocationId(locationId);
		Long sessionId = ((Session) locations().persist(session)).getSessionId();
		Desktop desktop = new Desktop();
		desktop.setSessionId(sessionId);
		locations().persist(desktop);
		PosToken token = new PosToken();
		token.setAccountId(owner.getAccountId());
		token.setLocationId(locationId);
		locations().persist(token);
		Journey journey = new Journey();
		journey.setAccountId(owner.getAccountId());
		journey.setLocationId(locationId);
		locations().persist(journey);
		UserActionLog log = new UserActionLog();
		log.setAccountId(owner.getAccountId());
		log.setLocationId(locationId);
		locations().persist(log);
		return sessionId;
	}

	@Test
	public void hardDeleteRemovesLocationRolesSessionsTokensAndLowersCounters() throws Exception {
		User owner = register(plan(1, 1, 2, "1"), null);
		Long location = addLocation(owner);
		User staff = addUser(owner, location, "0");
		Long session = addWork(owner, location);
		// Work at the owner's own location, kept to show that only the deleted location's sessions
		// go.
		addWork(owner, owner.getLocationId());
		Account before = accounts().getAccountByAccountId(owner.getAccountId());

		locations().deleteLocation(owner.getAccountId(), location, true);
		assertNull(locations().getLocationById(location));
		assertEquals(0, count(UserRole.class, "id.userId", staff.getUserId()));
		assertEquals(0, count(Session.class, "locationId", location));
		assertEquals(0, count(Desktop.class, "sessionId", session));
		assertEquals(0, count(PosToken.class, "locationId", location));
		// One session is left: the one added at the owner's location.
		assertEquals(1, count(Session.class, "locationId", owner.getLocationId()));
		Account after = accounts().getAccountByAccountId(owner.getAccountId());
		// Deleting an active location lowers both the total and the active count by one.
		assertEquals(before.getTotalLocation() - 1, (int) after.getTotalLocation());
		assertEquals(before.getActiveLocation() - 1, (int) after.getActiveLocation());

		Long closed = addLocation(owner);
		locations().inactiveLocation(locations().getLocationById(closed));
		before = accounts().getAccountByAccountId(owner.getAccountId());
		locations().deleteLocation(owner.getAccountId(), closed, true);
		after = accounts().getAccountByAccountId(owner.getAccountId());
		assertEquals(before.getTotalLocation() - 1, (int) after.getTotalLocation());
		// For a location already made inactive only the total drops, and the active count stays.
		assertEquals(before.getActiveLocation(), after.getActiveLocation());
	}

	@Test
	public void clearLocationDataRemovesWorkingDataAndKeepsLocationUsersAndRoles() throws Exception {
		User owner = register(plan(1, 1, 2, "1"), null);
		Long location = owner.getLocationId();
		// Owner and staff both sit at this location, hence the two users counted after clearing.
		User staff = addUser(owner, location, "0");
		Long session = addWork(owner, location);

		locations().clearLocationData(owner.getAccountId(), location);
		assertEquals(0, count(Session.class, "locationId", location));
		assertEquals(0, count(Desktop.class, "sessionId", session));
		assertEquals(0, count(PosToken.class, "locationId", location));
		assertEquals(0, count(Journey.class, "locationId", location));
		assertEquals(0, count(UserActionLog.class, "locationId", location));
		// The location itself keeps status 1 after clearing.
		assertEquals("1", locations().getLocationById(location).getDispStatus());
		assertEquals(2, count(User.class, "locationId", location));
		assertEquals(1, count(UserRole.class, "id.userId", staff.getUserId()));
	}

	@Test
	public void mergeLocationToAccountMovesLocationAndItsUsers() throws Exception {
		User target = register(plan(1, 1, 2, "1"), null);
		User source = register(plan(1, 1, 2, "1"), null);
		Long location = addLocation(source);
		User staff = addUser(source, location, "0");

		// The location is moved by the target's account number and the location id.
		locations().mergeLocationToAccount(target.getAccountNo(), location);
		Location moved = locations().getLocationById(location);
		assertEquals(target.getAccountId(), moved.getAccountId());
		assertEquals(target.getAccountNo(), moved.getAccountNo());
		User movedUser = (User) locations().getAllObject(User.class,
				Collections.singletonMap(new Criteria("userId", "="), (Object) staff.getUserId())).get(0);
		assertEquals(target.getAccountId(), movedUser.getAccountId());
		assertEquals(target.getAccountNo(), movedUser.getAccountNo());
		// Only the source owner remains on the source account once staff has moved.
		assertEquals(1, count(User.class, "accountId", source.getAccountId()));
	}

	@Test
	public void cloneLocationCopiesUsersButTheDefaultWithTheirRoles() throws Exception {
		User source = register(plan(1, 1, 2, "1"), null);
		User staff = addUser(source, source.getLocationId(), "0");
		User target = register(plan(1, 1, 2, "1"), null);
		Long location = addLocation(target);
		String regUser = unique("cloner");

		// Copies from the source's default location to the target's new location, stamping regUser
		// on each copy.
		locations().cloneLocation(source.getAccountNo(), source.getLocationId(), target.getAccountId(), target.getAccountNo(), location, regUser);
		@SuppressWarnings("unchecked")
		List<User> copies = locations().getAllObject(User.class, Collections.singletonMap(new Criteria("locationId", "="), (Object) location));
		// One copy: staff is copied and the source owner is not.
		assertEquals(1, copies.size());
		User copy = copies.get(0);
		assertEquals(staff.getUserName(), copy.getUserName());
		assertEquals(target.getAccountId(), copy.getAccountId());
		assertEquals(target.getAccountNo(), copy.getAccountNo());
		assertEquals(regUser, copy.getRegUser());
		assertEquals("0", copy.getIsDefault());
		// The copy has one role row, and it is the only role row at the new location.
		assertEquals(1, count(UserRole.class, "id.userId", copy.getUserId()));
		assertEquals(1, count(UserRole.class, "id.locationId", location));
	}
}

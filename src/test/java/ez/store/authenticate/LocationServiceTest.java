/*
 * Checks the remote location service one operation at a time: counters kept on the account,
 * lookups by id, name, keyword and account, field updates, status changes and soft delete. The
 * helpers persist accounts and locations directly, so the counters change only when a service call
 * under test changes them. reload() reads the account back after each such call. Names and account
 * numbers come from unique(), keeping each test's rows apart.
 */
package ez.store.authenticate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import ez.store.authenticate.ejb.entity.Account;
import ez.store.authenticate.ejb.entity.Location;
import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.authenticate.ejb.session.service.ILocationService;

public class LocationServiceTest extends ContainerTestBase {

	private static ILocationService service() throws Exception {
		return remote("LocationServiceBean");
	}

	/**
	 * Persists an account with the given status and a unique number.
	 */
	private static Account account(String status) throws Exception {
		Account a = new Account();
		a.setAccountNo(unique("acc"));
		a.setDispStatus(status);
		return (Account) service().persist(a);
	}

	/**
	 * Reads the account afresh by id, so the counters written by the service are seen.
	 */
	private static Account reload(Account a) throws Exception {
		Map<Criteria, Object> where = new HashMap<Criteria, Object>();
		where.put(new Criteria("accountId", "="), a.getAccountId());
		return (Account) service().getAllObject(Account.class, where).get(0);
	}

	private static Location location(Account a, String name, String status) throws Exception {
		Location l = new Location();
		l.setAccountId(a.getAccountId());
		l.setAccountNo(a.getAccountNo());
		l.setLocationName(name);
		l.setDispStatus(status);
		// Plain persist: the counter checks below show it leaves the account counters alone,
		// unlike insertLocation.
		return (Location) service().persist(l);
	}

	private static List<Long> ids(Location... locations) {
		List<Long> ids = new ArrayList<Long>();
		for (Location l : locations)
			ids.add(l.getLocationId());
		return ids;
	}

	private static List<Long> ids(List<Location> locations) {
		// Lets lists from the service be compared in order with ids built from the entities.
		return ids(locations.toArray(new Location[0]));
	}

	@Test
	public void insertLocationCountsItOnTheAccountUnlessTheAccountIsDeleted() throws Exception {
		Account live = account("1");
		Account deleted = account("9");
		service().insertLocation(location(live, "shop", "1"));
		service().insertLocation(location(deleted, "shop", "1"));
		// The account at status 9 keeps 0, though the same call was made for it.
		assertEquals(Integer.valueOf(1), reload(live).getTotalLocation());
		assertEquals(Integer.valueOf(0), reload(deleted).getTotalLocation());
	}

	@Test
	public void getLocationByIdAndNameReadTheRow() throws Exception {
		Location l = location(account("1"), unique("shop"), "1");
		assertEquals(l.getLocationName(), service().getLocationById(l.getLocationId()).getLocationName());
		assertEquals(l.getLocationName(), service().getLocationName(l.getLocationId()));
		// An unknown id gives null.
		assertNull(service().getLocationById(-1L));
	}

	@Test
	public void searchLocationByKeywordFindsActiveLocationsOrderedByName() throws Exception {
		Account a = account("1");
		Location b = location(a, "B shop", "1");
		Location shopA = location(a, "A shop", "1");
		location(a, "A closed", "7");
		// Status 7 is left out and, with no order given, names come ascending, so A shop precedes
		// B shop though it was created later.
		assertEquals(ids(shopA, b), ids(service().searchLocation(a.getAccountId(), null, null)));
		assertEquals(ids(b), ids(service().searchLocation(a.getAccountId(), "B", null)));
		assertEquals(ids(b, shopA), ids(service().searchLocation(a.getAccountId(), null, " order by locationName desc")));
	}

	@Test
	public void searchLocationByAccountIdOrNoSkipsDeletedAndAppliesGivenFilters() throws Exception {
		Account a = account("1");
		Location active = location(a, "one", "1");
		Location inactive = location(a, "two", "7");
		location(a, "gone", "9");
		String byId = " order by locationId";
		// The cast picks the overload taking a location id; order by locationId fixes the result
		// order.
		assertEquals(ids(active, inactive), ids(service().searchLocation(a.getAccountId(), (Long) null, null, byId)));
		assertEquals(ids(inactive), ids(service().searchLocation(a.getAccountId(), inactive.getLocationId(), null, null)));
		// Location 0 acts as no location filter, leaving status 7 to pick the inactive one.
		assertEquals(ids(inactive), ids(service().searchLocation(a.getAccountId(), 0L, "7", null)));
		// The account-number overload gives the same result as the id one.
		assertEquals(ids(active, inactive), ids(service().searchLocation(a.getAccountNo(), null, null, byId)));
		assertEquals(ids(active), ids(service().searchLocation(a.getAccountNo(), active.getLocationId(), "1", null)));
	}

	@Test
	public void getLocationByNameFindsOtherLiveLocationsWithTheName() throws Exception {
		Account a = account("1");
		String name = unique("shop");
		Location first = location(a, name, "1");
		Location second = location(a, name, "7");
		location(a, name, "9");
		location(account("1"), name, "1");
		assertEquals(ids(first, second), ids(service().getLocationByName(a.getAccountId(), null, null, name)));
		// Passing a location id leaves that location out; the status 9 row and the other account's
		// row appear in neither result.
		assertEquals(ids(second), ids(service().getLocationByName(a.getAccountId(), first.getLocationId(), null, name)));
	}

	@Test
	public void updateLocationStoresTheEntityOrTheGivenFields() throws Exception {
		Location l = location(account("1"), "old", "1");
		l.setPhone("0900");
		service().updateLocation(l);
		assertEquals("0900", service().getLocationById(l.getLocationId()).getPhone());

		// Whole seconds, so the stored and read-back times compare equal to the millisecond.
		Date when = new Date(System.currentTimeMillis() / 1000 * 1000);
		// The arguments are, in order, type, name, state, address, phone, email, description, user
		// and time, as the joined string below reads them back.
		service().updateLocation(l.getLocationId(), 2L, "new", 3L, "street", "0911", "a@b.c", "desc", "admin", when);
		Location r = service().getLocationById(l.getLocationId());
		assertEquals("2 new 3 street 0911 a@b.c desc admin", r.getLocationType() + " " + r.getLocationName() + " " + r.getStateId()
				+ " " + r.getAddress() + " " + r.getPhone() + " " + r.getEmail() + " " + r.getDescription() + " " + r.getUpdUser());
		assertEquals(when.getTime(), r.getUpdDttm().getTime());
	}

	@Test
	public void activeAndInactiveLocationSetStatusAndCountOnTheAccount() throws Exception {
		Account a = account("1");
		Location l = location(a, "shop", "3");
		l.setUpdUser("admin");
		// Activation from status 3 sets 1 and raises the active count from 0 to 1; inactivation
		// then sets 7 and lowers it back to 0.
		service().activeLocation(l);
		assertEquals("1", service().getLocationById(l.getLocationId()).getDispStatus());
		assertEquals(Integer.valueOf(1), reload(a).getActiveLocation());
		service().inactiveLocation(l);
		assertEquals("7", service().getLocationById(l.getLocationId()).getDispStatus());
		assertEquals(Integer.valueOf(0), reload(a).getActiveLocation());
	}

	@Test
	public void deleteLocationWithoutForceMarksItDeletedAndUncountsIt() throws Exception {
		Account a = account("1");
		// Counters start at 2 and 2, and both locations are persisted directly, so only the calls
		// below change them: inactivating closed gives 2 and 1, deleting the active l gives 1 and
		// 0, and deleting closed gives 0 and 0.
		a.setTotalLocation(2);
		a.setActiveLocation(2);
		a = (Account) service().merge(a);
		Location l = location(a, "shop", "1");
		Location closed = location(a, "closed", "1");
		service().inactiveLocation(closed);
		service().deleteLocation(a.getAccountId(), l.getLocationId(), false);
		assertEquals("9", service().getLocationById(l.getLocationId()).getDispStatus());
		assertEquals(Integer.valueOf(1), reload(a).getTotalLocation());
		assertEquals(Integer.valueOf(0), reload(a).getActiveLocation());
		service().deleteLocation(a.getAccountId(), closed.getLocationId(), false);
		assertEquals(Integer.valueOf(0), reload(a).getTotalLocation());
		assertEquals(Integer.valueOf(0), reload(a).getActiveLocation());
	}

	@Test
	public void updatePosSetsTotalPosAndUsers() throws Exception {
		Location l = location(account("1"), "shop", "1");
		// Returns 1, the number of location rows updated.
		assertEquals(1, service().updatePos(l.getLocationId(), 4, 7));
		Location read = service().getLocationById(l.getLocationId());
		assertEquals(Integer.valueOf(4), read.getTotalPos());
		assertEquals(Integer.valueOf(7), read.getNumOfUser());
	}

	@Test
	public void locationsOfAnAccountLeaveOutDeletedAndByStatus() throws Exception {
		Account a = account("1");
		Location active = location(a, "one", "1");
		Location unactive = location(a, "two", "3");
		Location inactive = location(a, "three", "7");
		location(a, "gone", "9");
		// By account number every status except 9 is returned, in creation order; the NotUnActive
		// variant also drops status 3, and by account id only status 1 remains.
		assertEquals(ids(active, unactive, inactive), ids(service().getLocationByAccountNo(a.getAccountNo())));
		assertEquals(ids(active, inactive), ids(service().getLocationByAccountNoNotUnActive(a.getAccountNo())));
		assertEquals(ids(active), ids(service().getLocationByAccountId(a.getAccountId())));
	}
}

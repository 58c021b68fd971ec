/*
 * Integration tests that drive the remote account and location services in a running container.
 * They check that registration, lookups, search, lifecycle transitions, profile edits and deletion
 * show up on the account, its default location and its default user. Each test builds its own plan
 * with plan() and its own accounts with register(), using unique values, so no test depends on
 * another or on existing rows. Dates are compared through getTime(), so only the instant is
 * checked.
 */
package ez.store.authenticate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ez.store.authenticate.ejb.entity.Account;
import ez.store.authenticate.ejb.entity.Location;
import ez.store.authenticate.ejb.entity.Service;
import ez.store.authenticate.ejb.entity.User;
import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.authenticate.ejb.session.service.IAccountService;
import ez.store.authenticate.ejb.session.service.ILocationService;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class AccountServiceTest extends ContainerTestBase {

	/**
	 * Three fixed instants in ascending order, D1 < D2 < D3, so range filters and checks on which
	 * date landed in which column have distinct, ordered values.
	 */
	static final Date D1 = new Date(1700000000000L), D2 = new Date(1710000000000L), D3 = new Date(1720000000000L);

	/**
	 * Persists a plan with the given POS, user and location limits and display status. It returns
	 * the stored copy, whose generated serviceId the other helpers and tests use.
	 */
	static Service plan(int pos, int users, int locations, String dispStatus) throws Exception {
		Service service = new Service();
		service.setNumOfPos(pos);
		service.setNumOfUser(users);
		service.setNumOfLocation(locations);
		service.setDispStatus(dispStatus);
		return (Service) accounts().persist(service);
	}

	static IAccountService accounts() throws Exception {
		return remote("AccountServiceBean");
	}

	static ILocationService locations() throws Exception {
		return remote("LocationServiceBean");
	}

	/** Registers an account on the plan with a fresh username, email and company name. */
	static User register(Service service, String companyName) throws Exception {
		// registerAccount takes the plan both as an id on the account and as the Service argument.
		// The returned User is the account's default user, and its accountNo, accountId and
		// locationId drive the later lookups. companyName may be null.
		Account account = new Account();
		account.setAccountUsername(unique("u"));
		account.setAccountPassword("pw");
		account.setEmail(unique("m") + "@x.vn");
		account.setContactPhone(unique("p"));
		account.setCompanyName(companyName);
		account.setServiceId(service.getServiceId());
		account.setUseStatus("1");
		account.setDispStatus("1");
		account.setRegDttm(new Date());
		return accounts().registerAccount(account, service, "Main", null);
	}

	static Account account(String accountNo) throws Exception {
		return accounts().getAccountByAccountNo(accountNo);
	}

	/**
	 * Reloads the user by id through the generic criteria query, so the test sees the stored
	 * dispStatus, email and username instead of the copy register returned. get(0) throws if the
	 * user no longer exists.
	 */
	static User defaultUser(User user) throws Exception {
		List<?> users = accounts().getAllObject(User.class, Collections.singletonMap(new Criteria("userId", "="), (Object) user.getUserId()));
		return (User) users.get(0);
	}

	/**
	 * Wraps the long searchAccount signature so that only keyword, serviceId, dispStatus, order,
	 * size and page vary; the other filters are passed as 0 or null. The tests use size 0 with
	 * page 0 to get every match. With size 1, page 0 gives the first row and page 1 gives the
	 * second.
	 */
	List<Account> search(String keyword, long serviceId, String dispStatus, String order, int size, int page) throws Exception {
		return accounts().searchAccount(keyword, 0, serviceId, dispStatus, null, null, 0L, 0L, 0L, null, null, null, null,
				null, null, null, null, null, null, order, size, page);
	}

	@Test
	public void registerGivesNextNumberDefaultLocationAndDefaultUser() throws Exception {
		// The limits are 3 POS, 4 users and 2 locations; the default location is expected to copy
		// the first two as totalPos and numOfUser.
		Service service = plan(3, 4, 2, "1");
		User first = register(service, null);
		User user = register(service, null);
		// Account numbers are numeric strings that grow with each registration, so the second
		// account on the plan gets the larger number.
		assertTrue(Long.parseLong(user.getAccountNo()) > Long.parseLong(first.getAccountNo()));

		Account account = account(user.getAccountNo());
		assertEquals(user.getAccountId(), account.getAccountId());
		// Registration also uses the account number as the account domain.
		assertEquals(account.getAccountNo(), account.getAccountDomain());
		assertEquals(account.getAccountUsername(), user.getUserName());
		assertEquals("1", user.getIsDefault());
		List<Location> list = locations().getLocationByAccountId(account.getAccountId());
		assertEquals(1, list.size());
		Location location = list.get(0);
		assertEquals(user.getLocationId(), location.getLocationId());
		assertEquals("1", location.getIsDefault());
		assertEquals(Long.valueOf(1), location.getLocationType());
		assertEquals(Integer.valueOf(3), location.getTotalPos());
		assertEquals(Integer.valueOf(4), location.getNumOfUser());
	}

	@Test
	public void lookupsFindTheAccountByEveryKey() throws Exception {
		User user = register(plan(1, 1, 1, "1"), null);
		Account account = account(user.getAccountNo());
		Long id = account.getAccountId();
		// nanoTime supplies a customer id that is very unlikely to exist already, so the lookup by
		// it can only return this account.
		BigInteger customerId = BigInteger.valueOf(System.nanoTime());
		accounts().updateEzCustomerId(id, customerId);

		assertEquals(id, accounts().getAccountByAccountId(id).getAccountId());
		assertEquals(id, accounts().getAccountByEmail(account.getEmail()).getAccountId());
		assertEquals(id, accounts().getAccountByUserName(account.getAccountUsername()).getAccountId());
		assertEquals(id, accounts().getAccountByAccountDomain(account.getAccountDomain()).getAccountId());
		// Only the phone matches here, and the "none" email must not stop the lookup from finding
		// the account.
		assertEquals(id, accounts().getAccountByPhoneAndMail(account.getContactPhone(), "none").getAccountId());
		assertEquals(id, accounts().getAccountByEzCustomerId(customerId).getAccountId());
		// updateEzCustomerId changed the account moments ago, so a window starting 60 seconds
		// before now must include it.
		assertTrue(accounts().getAccountsByUpdateDate(new Date(System.currentTimeMillis() - 60000)).stream().anyMatch(a -> id.equals(a.getAccountId())));
		assertTrue(accounts().getAllAccount().stream().anyMatch(a -> id.equals(a.getAccountId())));
	}

	@Test
	public void searchFiltersOrdersAndPages() throws Exception {
		Service service = plan(1, 1, 1, "1");
		// A unique company name used as the keyword limits every search below to these two
		// accounts.
		String company = unique("co");
		Long older = register(service, company).getAccountId();
		Long newer = register(service, company).getAccountId();
		// Inactivating the older account gives it dispStatus "7", which is the filter value used
		// below.
		accounts().inactiveEzCustomer(accounts().getAccountByAccountId(older).getAccountNo());

		assertEquals(2, search(company, service.getServiceId(), null, null, 0, 0).size());
		// A different plan id matches neither account.
		assertEquals(0, search(company, service.getServiceId() + 1, null, null, 0, 0).size());
		assertEquals(older, search(company, 0, "7", null, 0, 0).get(0).getAccountId());
		// An order string that is not a valid clause is expected to leave the default order in
		// place, and that order puts the newer account first.
		assertEquals(newer, search(company, 0, null, "x); drop", 1, 0).get(0).getAccountId());
		// In the default order, page 1 with size 1 is the second row, which is the older account.
		assertEquals(older, search(company, 0, null, null, 1, 1).get(0).getAccountId());
		assertEquals(older, search(company, 0, null, " order by a.accountId asc ", 1, 0).get(0).getAccountId());
	}

	@Test
	public void searchFiltersOnNotifyAndLockDates() throws Exception {
		// extendTrialEzCustomer stores D1, D2 and D3. The four search dates act as two from/to
		// ranges, and D1..D1 together with D3..D3 bracket the stored first date and lock date
		// exactly, which gives one match.
		String company = unique("co");
		User user = register(plan(1, 1, 1, "1"), company);
		accounts().extendTrialEzCustomer(user.getAccountNo(), D1, D2, D3, user.getLocationId());
		assertEquals(1, accounts().searchAccount(company, 0, 0, null, null, null, 0L, 0L, 0L, null, null, null, null,
				null, null, D1, D1, D3, D3, null, 0, 0).size());
		// A lower bound of D2 on the first range excludes the stored D1.
		assertEquals(0, accounts().searchAccount(company, 0, 0, null, null, null, 0L, 0L, 0L, null, null, null, null,
				null, null, D2, null, null, null, null, 0, 0).size());
		// An upper bound of D2 on the last range excludes the stored lock date D3.
		assertEquals(0, accounts().searchAccount(company, 0, 0, null, null, null, 0L, 0L, 0L, null, null, null, null,
				null, null, null, null, null, D2, null, 0, 0).size());
	}

	@Test
	public void expireSuspendReturnAndActivateShowInStatuses() throws Exception {
		User user = register(plan(1, 1, 1, "1"), null);
		String no = user.getAccountNo();
		// Expiry takes parallel lists of account numbers and values, with one entry each here.
		accounts().expireEzCustomer(Arrays.asList(no), Arrays.asList("1"));
		assertEquals("7", account(no).getDispStatus());
		assertEquals("2", account(no).getUseStatus());
		assertEquals("7", defaultUser(user).getDispStatus());
		// A second location is added and deleted before activation so the test can check that
		// activation leaves it at dispStatus "9".
		Long deleted = LocationProcedureTest.addLocation(user);
		locations().deleteLocation(user.getAccountId(), deleted, false);

		accounts().activeEzCustomer(no, D1, D2, D3, true);
		assertEquals("1", account(no).getDispStatus());
		assertEquals("9", locations().getLocationById(deleted).getDispStatus());
		// activeEzCustomer stores its second date, D2, as the expiry date.
		assertEquals(D2.getTime(), account(no).getAccountExpireDate().getTime());
		assertEquals("1", defaultUser(user).getDispStatus());

		// The lock date is expected to be D1, which is both the first and the third date passed
		// here.
		accounts().suspendEzCustomer(no, D1, D2, D1);
		assertEquals("2", account(no).getUseStatus());
		assertEquals(D1.getTime(), account(no).getAccountLockDate().getTime());
		assertEquals("7", defaultUser(user).getDispStatus());

		accounts().returnEzCustomer(no, D1, D2, D3);
		assertEquals("3", account(no).getUseStatus());
		assertEquals("7", locations().getLocationById(user.getLocationId()).getDispStatus());
	}

	@Test
	public void extendAndOfficialReactivateAccountLocationAndDefaultUser() throws Exception {
		User user = register(plan(1, 1, 1, "1"), null);
		String no = user.getAccountNo();
		Long location = user.getLocationId();
		// return moves the account to useStatus "3". extendTrial is then expected to keep that
		// useStatus while restoring dispStatus "1" on the account, the location and the default
		// user, and to store its third date, D3, as the lock date.
		accounts().returnEzCustomer(no, D1, D1, D1);
		accounts().extendTrialEzCustomer(no, D1, D2, D3, location);
		assertEquals("1", account(no).getDispStatus());
		assertEquals("3", account(no).getUseStatus());
		assertEquals(D3.getTime(), account(no).getAccountLockDate().getTime());
		assertEquals("1", locations().getLocationById(location).getDispStatus());
		assertEquals("1", defaultUser(user).getDispStatus());

		// extendOfficial switches useStatus to "1", and with D2 as its third date it moves the
		// lock date to D2.
		accounts().extendOfficialEzCustomer(no, D1, D2, D2, location);
		assertEquals("1", account(no).getUseStatus());
		assertEquals(D2.getTime(), account(no).getAccountLockDate().getTime());

		// inactive followed by extendOfficialTemp takes dispStatus from "7" back to "1".
		accounts().inactiveEzCustomer(no);
		assertEquals("7", account(no).getDispStatus());
		accounts().extendOfficialTempEzCustomer(no, D3, location);
		assertEquals("1", account(no).getDispStatus());

		// ref is a second account, suspended first. officialEzCustomer receives ref's id and
		// number plus a status and three dates. It is expected to reactivate ref with the "3"
		// passed as useStatus, expiry D2 and its default user back at "1", while this account's
		// expiry becomes D3.
		User ref = register(plan(1, 1, 1, "1"), null);
		accounts().suspendEzCustomer(ref.getAccountNo(), D1, D1, D1);
		accounts().officialEzCustomer(no, D1, D3, D3, ref.getAccountId(), ref.getAccountNo(), "3", D1, D2, D2, location);
		assertEquals(D3.getTime(), account(no).getAccountExpireDate().getTime());
		Account refAccount = account(ref.getAccountNo());
		assertEquals("1", refAccount.getDispStatus());
		assertEquals("3", refAccount.getUseStatus());
		assertEquals(D2.getTime(), refAccount.getAccountExpireDate().getTime());
		assertEquals("1", defaultUser(ref).getDispStatus());
	}

	@Test
	public void updateEzCustomerAppliesPlanAndOnlyTheFlaggedFields() throws Exception {
		User user = register(plan(1, 1, 1, "1"), null);
		String no = user.getAccountNo();
		Service bigger = plan(9, 9, 5, "1");
		Account account = account(no);
		// migrateStatus is set and saved first so the later calls can show whether it gets
		// cleared.
		account.setMigrateStatus("1");
		accounts().merge(account);

		account.setEmail(unique("e"));
		account.setAccountExpireDate(D2);
		// With flags false, true the plan is applied: serviceId, maxLocation 5 from its location
		// limit, and totalPos 9 on the default location. migrateStatus is kept, the new expiry D2
		// is written, and the email reaches the default user.
		accounts().updateEzCustomer(no, account, false, true, bigger);
		Account saved = account(no);
		assertEquals(bigger.getServiceId(), saved.getServiceId());
		assertEquals(Integer.valueOf(5), saved.getMaxLocation());
		assertEquals("1", saved.getMigrateStatus());
		assertEquals(D2.getTime(), saved.getAccountExpireDate().getTime());
		assertEquals(account.getEmail(), defaultUser(user).getEmail());
		assertEquals(Integer.valueOf(9), locations().getLocationById(user.getLocationId()).getTotalPos());

		account.setAccountExpireDate(D3);
		// With flags true, false migrateStatus is cleared and the expiry D3 is not written, so the
		// stored value stays D2.
		accounts().updateEzCustomer(no, account, true, false, bigger);
		assertNull(account(no).getMigrateStatus());
		assertEquals(D2.getTime(), account(no).getAccountExpireDate().getTime());
	}

	@Test
	public void profileUpdatesReachAccountDefaultLocationAndDefaultUser() throws Exception {
		User user = register(plan(1, 1, 1, "1"), null);
		Account account = account(user.getAccountNo());
		Long id = account.getAccountId();
		account.setEmail(unique("e"));
		// With the flag false only the profile is written, and the default location keeps totalPos
		// 1 although the plan offers 6. Passing true applies the plan's POS count.
		accounts().updateProfile(account, false, plan(6, 1, 1, "1"));
		assertEquals(account.getEmail(), accounts().getAccountByAccountId(id).getEmail());
		assertEquals(account.getEmail(), defaultUser(user).getEmail());
		assertEquals(Integer.valueOf(1), locations().getLocationById(user.getLocationId()).getTotalPos());
		accounts().updateProfile(account, true, plan(6, 1, 1, "1"));
		assertEquals(Integer.valueOf(6), locations().getLocationById(user.getLocationId()).getTotalPos());

		account.setLocationName("Shop");
		account.setLocationType(2L);
		// A second location is created before completeProfile to show that only the default
		// location receives the name and the branch's name stays null.
		Long branch = LocationProcedureTest.addLocation(user);
		accounts().completeProfile(account);
		assertEquals("Shop", locations().getLocationById(user.getLocationId()).getLocationName());
		assertNull(locations().getLocationById(branch).getLocationName());
		accounts().updateLocationType(user.getLocationId(), id, 3L, "1");
		assertEquals(Long.valueOf(3), accounts().getAccountByAccountId(id).getLocationType());
		assertEquals(Long.valueOf(3), locations().getLocationById(user.getLocationId()).getLocationType());
		accounts().updateAccountWorkflow(id, 4L);
		assertEquals(Long.valueOf(4), accounts().getAccountByAccountId(id).getAccountWorkflowId());

		String phone = unique("");
		// changeUsernameEzCustomer sets the username on both the account and its default user.
		accounts().changeUsernameEzCustomer(user.getAccountNo(), phone);
		assertEquals(phone, accounts().getAccountByAccountId(id).getAccountUsername());
		assertEquals(phone, defaultUser(user).getUserName());
		// updateContactPhone is expected to rewrite the default user's username to the new phone
		// as well.
		accounts().updateContactPhone(id, user.getAccountNo(), phone + "9");
		assertEquals(phone + "9", accounts().getAccountByAccountId(id).getContactPhone());
		assertEquals(phone + "9", defaultUser(user).getUserName());
	}

	@Test
	public void deleteHidesTheAccountAndRemovesItsUsersAndLocations() throws Exception {
		User user = register(plan(1, 1, 1, "1"), null);
		// The username is the search keyword; it finds exactly this account before deletion and
		// nothing after it.
		assertEquals(1, search(user.getUserName(), 0, null, null, 0, 0).size());
		accounts().deleteEzCustomer(user.getAccountNo());
		assertNull(account(user.getAccountNo()));
		assertNull(accounts().getAccountByAccountId(user.getAccountId()));
		assertEquals(0, search(user.getUserName(), 0, null, null, 0, 0).size());
		// Users are counted by accountId, so any remaining user of the account would show, not
		// only the default one.
		assertEquals(0, accounts().getAllObject(User.class, Collections.singletonMap(new Criteria("accountId", "="), (Object) user.getAccountId())).size());
		assertNull(locations().getLocationById(user.getLocationId()));
	}

	@Test
	public void planFiguresComeFromTheActivePlanOnly() throws Exception {
		// The distinct limits 3, 4 and 5 let each getter be matched to its own figure.
		Service service = plan(3, 4, 5, "1");
		assertEquals(3, accounts().getNumPosOfService(service.getServiceId()));
		assertEquals(4, accounts().getNumUserOfService(service.getServiceId()));
		assertEquals(5, accounts().getNumLocationOfService(service.getServiceId()));
		// A plan with dispStatus "0" is expected to report 0 for every figure.
		Long inactive = plan(3, 4, 5, "0").getServiceId();
		assertEquals(0, accounts().getNumPosOfService(inactive));
		assertEquals(0, accounts().getNumUserOfService(inactive));
		assertEquals(0, accounts().getNumLocationOfService(inactive));
	}
}

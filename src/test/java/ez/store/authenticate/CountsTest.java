/*
 * Checks that the count queries agree with the matching searches and that the searches page in
 * date order. The SMS test builds three messages for one account, two at location 1 and one at
 * location 2, then two sent records for the first message. The role test links two users and two
 * roles through the remote grantRole and adds one function through the local role manager. Account
 * id and keyword come from nanoTime, so only this run's rows are counted.
 */
package ez.store.authenticate;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import ez.store.authenticate.ejb.entity.Role;
import ez.store.authenticate.ejb.entity.RoleFunction;
import ez.store.authenticate.ejb.entity.RoleFunctionId;
import ez.store.authenticate.ejb.entity.SentSms;
import ez.store.authenticate.ejb.entity.Sms;
import ez.store.authenticate.ejb.entity.User;
import ez.store.authenticate.ejb.entity.UserRole;
import ez.store.authenticate.ejb.entity.UserRoleId;
import ez.store.authenticate.ejb.session.manager.IRoleManager;
import ez.store.authenticate.ejb.session.service.ISmsService;
import ez.store.authenticate.ejb.session.service.IUserService;

public class CountsTest extends ContainerTestBase {

	@Test
	public void smsCountMatchesSearchAndSearchesPage() throws Exception {
		ISmsService service = remote("SmsServiceBean");
		long accountId = System.nanoTime();
		String keyword = unique("kw");
		long[] smsIds = new long[3];
		for (int i = 0; i < 3; i++) {
			Sms sms = new Sms();
			sms.setAccountId(accountId);
			sms.setLocationId(i < 2 ? 1L : 2L);
			sms.setContent("about " + keyword);
			sms.setDispStatus("1");
			// Delivery dates one second apart give a fixed order, so the page positions map to
			// smsIds 0 and 1.
			sms.setDeliveryDate(new Date(1700000000000L + i * 1000));
			smsIds[i] = service.addSms(sms).getSmsId();
		}
		assertEquals(2, service.countSms(accountId, 1L, keyword, "1"));
		// With 0, 0 as the last two arguments every match comes back; below, 0, 1 gives the
		// earliest message and 1, 1 the next one.
		assertEquals(2, service.searchSms(accountId, 1L, keyword, "1", null, null, null, 0, 0).size());
		// Location 0 with no status counts all three messages, across both locations.
		assertEquals(3, service.countSms(accountId, 0L, keyword, null));
		assertEquals(smsIds[0], service.searchSms(accountId, 1L, keyword, "1", null, null, null, 0, 1).get(0).getSmsId().longValue());
		List<Sms> page = service.searchSms(accountId, 1L, keyword, "1", null, null, null, 1, 1);
		assertEquals(1, page.size());
		assertEquals(smsIds[1], page.get(0).getSmsId().longValue());
		long[] sentIds = new long[2];
		for (int i = 0; i < 2; i++) {
			SentSms sent = new SentSms();
			sent.setAccountId(accountId);
			sent.setSmsId(smsIds[0]);
			sent.setDispStatus("1");
			sent.setSentDate(new Date(1700000000000L + i * 1000));
			sentIds[i] = service.addSentSms(sent).getSentId();
		}
		// Both sent records come back with these filters, ordered by sent date, and paging works
		// as for searchSms.
		assertEquals(2, service.searchSentSms(accountId, 0L, smsIds[0], "", "", "9", "", 0, 0).size());
		assertEquals(sentIds[0], service.searchSentSms(accountId, 0L, smsIds[0], "", "", "9", "", 0, 1).get(0).getSentId().longValue());
		List<SentSms> sentPage = service.searchSentSms(accountId, 0L, smsIds[0], "", "", "9", "", 1, 1);
		assertEquals(1, sentPage.size());
		assertEquals(sentIds[1], sentPage.get(0).getSentId().longValue());
	}

	@Test
	public void roleAndUserCounts() throws Exception {
		IUserService users = remote("UserServiceBean");
		IRoleManager roles = local("RoleManagerBean");
		long user = newUser(users), other = newUser(users);
		long role = newRole(users), second = newRole(users);
		// user holds two roles and role has two users, which gives the counts of 2 below.
		users.grantRole(Arrays.asList(userRole(user, role), userRole(user, second), userRole(other, role)));
		RoleFunction function = new RoleFunction();
		function.setId(new RoleFunctionId(role, 1L));
		// The role manager is reached through its local interface, as the beans see it.
		roles.addRoleFunction(function);

		assertEquals(2, users.countRoleByUserId(user));
		assertEquals(2, roles.countUserByRoleId(role));
		assertEquals(1, roles.countFunctionByRoleId(role));
	}

	private static long newUser(IUserService users) {
		User user = new User();
		user.setUserName(unique("user"));
		return ((User) users.persist(user)).getUserId();
	}

	private static long newRole(IUserService users) {
		Role role = new Role();
		role.setRoleCode(unique("role"));
		return ((Role) users.persist(role)).getRoleId();
	}

	private static UserRole userRole(long userId, long roleId) {
		UserRole userRole = new UserRole();
		userRole.setId(new UserRoleId(userId, roleId, 1L));
		return userRole;
	}
}

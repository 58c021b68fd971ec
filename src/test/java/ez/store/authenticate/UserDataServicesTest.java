/*
 * Tests four remote services on their own rows: user groups with name checks, search, update,
 * delete and member counts; a user's image stored and replaced by user id; action logs listed,
 * filtered, paged and summed per use-case key, plus single actions checked against filters; and
 * the option list. Rows with status "9" are left out of group lookups, group searches and member
 * counts. Each test keys its data to a nanoTime account or unique text so that counts stay exact.
 */
package ez.store.authenticate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ez.store.authenticate.dto.UserActionLogDTO;
import ez.store.authenticate.ejb.entity.EzOption;
import ez.store.authenticate.ejb.entity.User;
import ez.store.authenticate.ejb.entity.UserAction;
import ez.store.authenticate.ejb.entity.UserActionLog;
import ez.store.authenticate.ejb.entity.UserGroup;
import ez.store.authenticate.ejb.entity.UserImage;
import ez.store.authenticate.ejb.session.service.IEzOptionService;
import ez.store.authenticate.ejb.session.service.IUserActionLogService;
import ez.store.authenticate.ejb.session.service.IUserGroupService;
import ez.store.authenticate.ejb.session.service.IUserImageService;

import java.util.Date;
import java.util.List;

import org.junit.Test;

/** User groups, user images, action logs and options, each through its remote service. */
public class UserDataServicesTest extends ContainerTestBase {

	/**
	 * Returns the group from the service, and callers use that returned group's id.
	 */
	private static UserGroup group(IUserGroupService groups, long accountId, String name, String dispStatus) {
		UserGroup group = new UserGroup();
		group.setAccountId(accountId);
		group.setGroupName(name);
		group.setDescription("about " + name);
		group.setDispStatus(dispStatus);
		return groups.addUserGroup(group);
	}

	@Test
	public void userGroupsAddedFoundCountedUpdatedAndDeleted() throws Exception {
		IUserGroupService groups = remote("UserGroupServiceBean");
		long account = System.nanoTime();
		String name = unique("g");
		UserGroup group = group(groups, account, name, "1");
		UserGroup twin = group(groups, account, name, "1");
		group(groups, account, name, "9");
		// The third group has status "9" and is not counted; null for the id excludes no group.
		assertEquals(2, groups.getUserGroupByName(account, null, name).size());
		// Passing group's own id leaves it out, so only twin shares the name.
		assertEquals(twin.getUserGroupId(), groups.getUserGroupByName(account, group.getUserGroupId(), name).get(0).getUserGroupId());
		// Search text is matched against the description as well as the name.
		assertEquals(2, groups.searchUserGroup(account, "about " + name).size());
		group.setGroupName(unique("h"));
		groups.updateUserGroup(group.getUserGroupId(), group);
		assertEquals(1, groups.searchUserGroup(account, group.getGroupName()).size());
		groups.deleteUserGroup(twin.getUserGroupId());
		// After twin is deleted only group remains, since the status "9" group is left out even
		// with no search text.
		assertEquals(1, groups.searchUserGroup(account, null).size());
		for (String dispStatus : new String[] { "1", "2", "9" }) {
			User user = new User();
			user.setUserGroupId(group.getUserGroupId());
			user.setDispStatus(dispStatus);
			groups.persist(user);
		}
		// Members with status "1" and "2" count; the one with status "9" does not.
		assertEquals(2, groups.getCountAllUserInGroup(group.getUserGroupId()));
	}

	@Test
	public void userImageByUserId() throws Exception {
		IUserImageService images = remote("UserImageServiceBean");
		long userId = System.nanoTime();
		UserImage image = new UserImage();
		image.setUserId(userId);
		image.setImageData(new byte[] { 1, 2 });
		images.addUserImage(image);
		assertArrayEquals(new byte[] { 1, 2 }, images.getUserImageByUserId(userId).getImageData());
		image.setImageData(new byte[] { 3 });
		// The update is keyed by user id and reports 1 for the one image it replaced.
		assertEquals(1, images.updateUserImage(userId, image));
		assertArrayEquals(new byte[] { 3 }, images.getUserImageByUserId(userId).getImageData());
		images.deleteUserImage(userId);
		assertNull(images.getUserImageByUserId(userId));
	}

	@Test
	public void actionLogsListedSearchedAndSummed() throws Exception {
		IUserActionLogService logs = remote("UserActionLogServiceBean");
		long account = System.nanoTime();
		String accountNo = unique("acc");
		// Log 0 is at location 5 with key B; logs 1 and 2 are at location 6 with key A, spaced
		// 100,000 ms apart from 1700000000000.
		for (int i = 0; i < 3; i++) {
			UserActionLog log = new UserActionLog();
			log.setAccountId(account);
			log.setAccountNo(accountNo);
			log.setLocationId(i == 0 ? 5L : 6L);
			log.setAccessType("web");
			log.setUseCaseKey(i == 0 ? "B" : "A");
			log.setActionDate(new Date(1700000000000L + i * 100000L));
			logs.insertActionLog(log);
		}
		// A null location lists all three; in the searches below, paging of 0, 0 returns every
		// row.
		assertEquals(3, logs.getAllActionLog(account, null).size());
		assertEquals(1, logs.getAllActionLog(account, 5L).size());
		assertEquals(2, logs.searchActionLog(accountNo, "web", null, null, "A", null, null, account, null, null, 0, 0).size());
		// The range 1700000050000 to 1700000150000 holds only log 1, stamped 1700000100000.
		assertEquals(1, logs.searchActionLog(null, null, null, null, null, new Date(1700000050000L), new Date(1700000150000L), account, null, null, 0, 0).size());
		// Newest first the times are 1700000200000, 1700000100000, 1700000000000, so a one-row
		// page at position 1 is the middle log.
		List<UserActionLog> page = logs.searchActionLog(null, null, null, null, null, null, null, account, null, " order by actionDate desc", 1, 1);
		assertEquals(1700000100000L, page.get(0).getActionDate().getTime());
		// The text after the semicolon must neither fail the call nor change the result: all three
		// rows still come back.
		assertEquals(3, logs.searchActionLog(null, null, null, null, null, null, null, account, null, " order by 1; delete", 0, 0).size());
		// Two A rows and one B row: A comes first with sum 2 and the account id, and the one-row
		// page at position 1 holds B.
		List<UserActionLogDTO> summary = logs.summaryUseCaseKey(accountNo, 0, 0);
		assertEquals("A", summary.get(0).getUseCaseKey());
		assertEquals(2, summary.get(0).getSumUseCaseKey().longValue());
		assertEquals(account, summary.get(0).getAccountId().longValue());
		assertEquals("B", logs.summaryUseCaseKey(accountNo, 1, 1).get(0).getUseCaseKey());
	}

	@Test
	public void actionExistsOnlyWhereEveryGivenFilterHolds() throws Exception {
		IUserActionLogService logs = remote("UserActionLogServiceBean");
		UserAction action = new UserAction();
		action.setTargetCode(unique("t"));
		action.setUseCaseKey("A");
		action.setUserId(7L);
		action.setActionDate(new Date(1700000000000L));
		logs.insertAction(action);
		Date before = new Date(1600000000000L), after = new Date(1800000000000L);
		// Every given filter holds: target code, key "A", a date range around the action and user
		// 7.
		assertTrue(logs.checkExistsAction(null, null, action.getTargetCode(), null, "A", null, null, before, after, 0L, null, 7L, null));
		// Changing only the user id to 8 makes the check false.
		assertFalse(logs.checkExistsAction(null, null, action.getTargetCode(), null, null, null, null, null, null, null, null, 8L, null));
		// A start bound later than the action date also makes it false.
		assertFalse(logs.checkExistsAction(null, null, action.getTargetCode(), null, null, null, null, after, null, null, null, null, null));
	}

	@Test
	public void allOptions() throws Exception {
		IEzOptionService options = remote("EzOptionServiceBean");
		EzOption option = new EzOption();
		option.setOptionKey(unique("key"));
		option.setOptionValue("on");
		options.persist(option);
		boolean found = false;
		for (EzOption read : options.getAllEzOption()) {
			// Other tests add options too, so the test looks for a matching key and value instead
			// of counting.
			found |= option.getOptionKey().equals(read.getOptionKey()) && "on".equals(read.getOptionValue());
		}
		assertTrue(found);
	}
}

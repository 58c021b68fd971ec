/*
 * Drives the generic entity calls through the remote base service using UserGroup rows: persist,
 * merge and remove, criteria searches and counts with order and paging, bulk updates, and the
 * connection, id and text helpers. The service is looked up once before any test runs and then
 * shared. Each test scopes its rows by a nanoTime account id, and criteria maps are built by
 * where() from field, operator, value triples.
 */
package ez.store.authenticate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ez.store.authenticate.ejb.entity.UserGroup;
import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.authenticate.ejb.session.service.IBaseAuthenticateService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/** The generic calls every service inherits from BaseAuthenticateServiceBean, on user groups. */
public class GenericPersistenceTest extends ContainerTestBase {

	private static IBaseAuthenticateService service;

	@BeforeClass
	public static void lookup() throws Exception {
		service = remote("BaseAuthenticateServiceBean");
	}

	private static UserGroup group(long accountId, String name, String dispStatus) {
		UserGroup group = new UserGroup();
		group.setAccountId(accountId);
		group.setGroupName(name);
		group.setDispStatus(dispStatus);
		return (UserGroup) service.persist(group);
	}

	/**
	 * Reads the arguments three at a time; a count not divisible by three makes the last read run
	 * past the array.
	 */
	private static Map<Criteria, Object> where(Object... fieldOperatorValue) {
		Map<Criteria, Object> criteria = new HashMap<Criteria, Object>();
		for (int i = 0; i < fieldOperatorValue.length; i += 3) {
			criteria.put(new Criteria((String) fieldOperatorValue[i], (String) fieldOperatorValue[i + 1]), fieldOperatorValue[i + 2]);
		}
		return criteria;
	}

	@Test
	public void persistMergeAndRemove() {
		long account = System.nanoTime();
		UserGroup group = group(account, "a", "1");
		group.setDescription("merged");
		service.merge(group);
		assertEquals("merged", ((UserGroup) service.getAllObject(UserGroup.class, where("accountId", "=", account)).get(0)).getDescription());
		// Removal works from a loaded entity with its id and from the class with an id; the entity
		// name string works in place of the class.
		service.remove(group, group.getUserGroupId());
		service.remove(UserGroup.class, group(account, "b", "1").getUserGroupId());
		assertEquals(0, service.getAllObject("UserGroup", where("accountId", "=", account)).size());
	}

	@Test
	public void criteriaOrderAndPaging() {
		long account = System.nanoTime();
		for (String name : new String[] { "b", "d", "a", "c" }) {
			group(account, name, "1");
		}
		// Group e has status 9, so the live filter below sees four groups.
		group(account, "e", "9");
		Map<Criteria, Object> live = where("accountId", "=", account, "dispStatus", "!=", "9");
		assertEquals(4, service.getAllObject(UserGroup.class, live).size());
		assertEquals(4, service.getCountAllObject("UserGroup", live));
		// like %e% matches only group e; there is no status criterion here, so its status 9 does
		// not exclude it.
		assertEquals(1, service.getCountAllObject(UserGroup.class, where("accountId", "=", account, "groupName", "like", "%e%")));
		// In descending order the names are d, c, b, a; start 1 with size 2 gives c then b.
		List<?> page = service.getAllObject(UserGroup.class, live, "order by groupName desc", 1, 2);
		assertEquals("c", ((UserGroup) page.get(0)).getGroupName());
		assertEquals("b", ((UserGroup) page.get(1)).getGroupName());
		assertEquals("a", ((UserGroup) service.getAllObject("UserGroup", live, "order by groupName").get(0)).getGroupName());
		// Start 1 with room for 10 skips the first of the four live groups, leaving 3.
		assertEquals(3, service.getAllObject("UserGroup", live, 1, 10).size());
		// At least five, because this test added five and other tests add more to the same table.
		assertTrue(service.getAllObject(UserGroup.class).size() >= 5);
	}

	@Test
	public void updateByIdAndByCriteria() {
		long account = System.nanoTime();
		UserGroup group = group(account, "a", "1");
		group(account, "b", "1");
		group(account, "c", "2");
		// The second map lists field values to set; the call returns the number of rows changed,
		// here the one matched by id.
		assertEquals(1, service.updateObject(UserGroup.class, "userGroupId", group.getUserGroupId(), where("description", "=", "one", "updUser", "=", "me")));
		UserGroup read = (UserGroup) service.getAllObject(UserGroup.class, where("userGroupId", "=", group.getUserGroupId())).get(0);
		assertEquals("one", read.getDescription());
		assertEquals("me", read.getUpdUser());
		// Only a and b are at status 1; c at status 2 stays, so two rows change and two are then
		// counted at 9.
		assertEquals(2, service.updateObject("UserGroup", where("dispStatus", "=", "9"), where("accountId", "=", account, "dispStatus", "=", "1")));
		assertEquals(2, service.getCountAllObject(UserGroup.class, where("accountId", "=", account, "dispStatus", "=", "9")));
	}

	@Test
	public void connectionUidAndAnsiText() {
		assertTrue(service.checkConnection().contains("OK"));
		// The prefix is followed by exactly fourteen digits.
		assertTrue(service.generateUID("ACC").matches("ACC\\d{14}"));
		// Vietnamese diacritics are stripped, and the barred D becomes a plain D.
		assertEquals("Nguyen Van Duc", service.convertString2Ansi("Nguy\u1ec5n V\u0103n \u0110\u1ee9c"));
	}
}

/*
 * Exercises the role manager bean through its local interface: role create, read, update and
 * delete, searching and counting by code and name with paging, role-function rows, the grant
 * check, and use-case lookups by function type. Each test makes rows with unique codes or keys so
 * its counts cover only what it added. The manager is looked up once before any test runs, and
 * every test and the role helper share it.
 */
package ez.store.authenticate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ez.store.authenticate.ejb.entity.Role;
import ez.store.authenticate.ejb.entity.RoleFunction;
import ez.store.authenticate.ejb.entity.RoleFunctionId;
import ez.store.authenticate.ejb.entity.UserRole;
import ez.store.authenticate.ejb.entity.UserRoleId;
import ez.store.authenticate.ejb.entity.vo.ViewFunctionUseCase;
import ez.store.authenticate.ejb.session.manager.IRoleManager;
import ez.store.authenticate.ejb.session.service.IUserService;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/** Roles have no remote service; clients' beans reach them through the local manager. */
public class RoleManagerTest extends ContainerTestBase {

	/**
	 * Set by lookup and used by every test and by the role helper, so neither works before lookup
	 * has run.
	 */
	private static IRoleManager roles;

	@BeforeClass
	public static void lookup() throws Exception {
		roles = local("RoleManagerBean");
	}

	private static Role role(String code, String name) {
		Role role = new Role();
		role.setRoleCode(code);
		role.setRoleName(name);
		// The tests read the generated id from this same object after the call, so they rely on
		// addRole setting it on the instance passed in.
		roles.addRole(role);
		return role;
	}

	@Test
	public void roleAddedReadUpdatedAndDeleted() {
		Role role = role(unique("C"), unique("N"));
		assertEquals(role.getRoleCode(), roles.getRoleByRoleId(role.getRoleId()).getRoleCode());
		assertEquals(role.getRoleId(), roles.getRoleByRoleCode(role.getRoleCode()).getRoleId());
		role.setRoleName(unique("M"));
		roles.updateRole(role);
		assertEquals(role.getRoleId(), roles.getRoleByRoleName(role.getRoleName()).getRoleId());
		assertTrue(roles.getAllRoles().size() > 0);
		roles.deleteRole(role.getRoleId());
		// After deleteRole the lookup by id gives null rather than throwing.
		assertNull(roles.getRoleByRoleId(role.getRoleId()));
	}

	@Test
	public void searchAndCountByCodeAndNameInCodeOrder() {
		String prefix = unique("S");
		role(prefix + "b", "x" + prefix);
		Role first = role(prefix + "a", "y");
		Role third = role(prefix + "c", "z");
		// All three codes start with the prefix, and a one-space name still counts all three, so a
		// blank name does not narrow the count.
		assertEquals(3, roles.countRole(prefix, " "));
		assertEquals(1, roles.countRole(null, "x" + prefix));
		// Results come in code order: page 0 of size 2 holds "a" then "b", even though "b" was
		// added first.
		assertEquals(first.getRoleId(), roles.searchRole(prefix, null, 0, 2).get(0).getRoleId());
		// Page 1 of size 2 skips two rows, so it starts at "c"; an empty name adds no filter, just
		// as null does.
		assertEquals(third.getRoleId(), roles.searchRole(prefix, "", 1, 2).get(0).getRoleId());
		// The name filter "x" matches the role named "x" plus the prefix, so names match on part
		// of their text.
		assertEquals(1, roles.searchRole(prefix, "x", 0, 5).size());
	}

	@Test
	public void roleFunctionsAndGrants() throws Exception {
		Role role = role(unique("F"), "functions");
		for (long function = 1; function <= 2; function++) {
			RoleFunction roleFunction = new RoleFunction();
			roleFunction.setId(new RoleFunctionId(role.getRoleId(), function));
			roleFunction.setIsWrite("1");
			roles.addRoleFunction(roleFunction);
		}
		assertEquals(2, roles.getAllRoleFunctions(role.getRoleId()).size());
		assertTrue(roles.getAllRoleFunctions().size() >= 2);
		roles.deleteAllRoleFunction(role.getRoleId());
		assertEquals(0, roles.getAllRoleFunctions(role.getRoleId()).size());
		// The check is false once the role's functions are gone and true after a user-role row
		// names the role, so it follows user-role rows.
		assertFalse(roles.isGranted(role.getRoleId()));
		UserRole userRole = new UserRole();
		// The user id is a nanoTime value with no user row behind it; the grant only has to name
		// the role.
		userRole.setId(new UserRoleId(System.nanoTime(), role.getRoleId(), 1L));
		((IUserService) remote("UserServiceBean")).grantRole(Collections.singletonList(userRole));
		assertTrue(roles.isGranted(role.getRoleId()));
	}

	@Test
	public void useCasesOfAFunctionTypeIncludeCommonOnes() throws Exception {
		String type = unique("t");
		long typed = insert("insert into tbl_functions (function_type) values (?)", type);
		long common = insert("insert into tbl_functions (function_type) values ('0')");
		long other = insert("insert into tbl_functions (function_type) values (?)", unique("t"));
		String key = unique("uc");
		long mine = insert("insert into tbl_use_cases (use_case_key, function_id) values (?, ?)", key, typed);
		long shared = insert("insert into tbl_use_cases (use_case_key, function_id) values (?, ?)", unique("uc"), common);
		long foreign = insert("insert into tbl_use_cases (use_case_key, function_id) values (?, ?)", unique("uc"), other);
		Set<Long> ids = new HashSet<Long>();
		// The list for a type holds use cases of that type's functions plus those of type '0'
		// functions, and none from other types.
		for (ViewFunctionUseCase useCase : roles.getAllUseCaseByFunctionType(type)) {
			ids.add(useCase.getUseCaseId());
		}
		assertTrue(ids.contains(mine) && ids.contains(shared) && !ids.contains(foreign));
		// getAllUsecaseList returns use-case keys, so it is checked against key and not an id.
		assertTrue(roles.getAllUsecaseList().contains(key));
	}
}

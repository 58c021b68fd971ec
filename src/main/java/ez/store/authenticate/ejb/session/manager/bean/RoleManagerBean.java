/*
 * A stateless EJB behind the local IRoleManager interface that reads and writes roles, their
 * role-function links, user-role checks and use-case data through the inherited entityManager. The
 * search and count methods build the same optional filters, so a count matches the pages that
 * searchRole returns. The single-role lookups return the first match or null. Deleting a role's
 * function links and adding new ones are separate calls, so the caller decides their order within
 * its transaction.
 */
package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.ejb.entity.Role;
import ez.store.authenticate.ejb.entity.RoleFunction;
import ez.store.authenticate.ejb.entity.vo.ViewFunctionUseCase;
import ez.store.authenticate.ejb.session.manager.IRoleManager;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless
@Local(IRoleManager.class)
public class RoleManagerBean extends BaseAuthenticateManagerBean implements IRoleManager {


    @SuppressWarnings("unchecked")
    @Override
    public int countRole(String roleCode, String roleName) {
        int count = 0;
        // The always-true (1 = 1) lets each optional filter be appended as " and ..." without
        // tracking whether it is the first condition.
        String sql = "select count(*) from Role where (1 = 1) ";
        if (roleCode != null && roleCode.trim().length() > 0) {
            sql += " and roleCode like :roleCode";
        }
        if (roleName != null && roleName.trim().length() > 0) {
            sql += " and roleName like :roleName";
        }
        Query query = entityManager.createQuery(sql);
        // These checks must mirror the clause checks above exactly, because binding a parameter
        // missing from the query, or leaving one unbound, makes the query fail. Blank or
        // whitespace-only input adds no filter, so roleCode "  " counts every role.
        if (roleCode != null && roleCode.trim().length() > 0) {
            // The % wrapping makes like a substring match, so "ADM" matches "SYSADMIN". The
            // untrimmed value is used, so surrounding spaces stay part of the pattern.
            query.setParameter("roleCode", "%" + roleCode + "%");
        }
        if (roleName != null && roleName.trim().length() > 0) {
            query.setParameter("roleName", "%" + roleName + "%");
        }
        // JPQL count(*) returns a Long, which is narrowed to int here.
        count = ((Long) query.getSingleResult()).intValue();
        return count;
    }

    @Override
    public int countUserByRoleId(long roleId) {
        int count = 0;
        // This is native SQL against the user-role table, counting users who hold the role.
        String sql ="select count(role_id) from tbl_user_role where role_id = :roleId";
        Query query = entityManager.createNativeQuery(sql);
        query.setParameter("roleId", roleId);
        // The numeric type of a native count depends on the driver, so the result is cast to
        // Number rather than Long.
        count = ((Number) query.getSingleResult()).intValue();
        return count;
    }

    @Override
    public int countFunctionByRoleId(long roleId) {
        int count = 0;
        // Same pattern as countUserByRoleId, but against the role-function table.
        String sql ="select count(role_id) from tbl_role_function where role_id = :roleId";
        Query query = entityManager.createNativeQuery(sql);
        query.setParameter("roleId", roleId);
        count = ((Number) query.getSingleResult()).intValue();
        return count;
    }


    /**
     * Get RoleInfo by Id
     */
    @SuppressWarnings("unchecked")

    @Override
    public Role getRoleByRoleId(long roleId) {
        String sql = " from Role where roleId = :roleId";
        Query query = entityManager.createQuery(sql);
        query.setParameter("roleId", roleId);
        List<Role> list = new ArrayList<Role>();
        // Any query exception is swallowed and the empty list remains, so a failure returns null
        // just as no match does.
        try {
            list = query.getResultList();
        } catch (Exception e) {
        }
        if (list != null && list.size() > 0) {
            // If several rows match, only the first is returned.
            return list.get(0);
        } else {
            return null;
        }

    }

    /**
     * get role based on role code
     */
    @SuppressWarnings("unchecked")

    @Override
    public Role getRoleByRoleCode(String roleCode) {
        String sql = " from Role where roleCode = :roleCode";
        Query query = entityManager.createQuery(sql);
        query.setParameter("roleCode", roleCode);
        List<Role> list = new ArrayList<Role>();
        try {
            // As in getRoleByRoleId, a failure and no match both give null.
            list = query.getResultList();
        } catch (Exception e) {
        }
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }

    }
    
    /**
     * get role based on role name
     */
    @SuppressWarnings("unchecked")

    @Override
    public Role getRoleByRoleName(String roleName) {
        String sql = " from Role where roleName = :roleName";
        Query query = entityManager.createQuery(sql);
        query.setParameter("roleName", roleName);
        List<Role> list = new ArrayList<Role>();
        try {
            // As in getRoleByRoleId, a failure and no match both give null.
            list = query.getResultList();
        } catch (Exception e) {
        }
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }

    }


    @SuppressWarnings("unchecked")
    @Override
    public List<Role> searchRole(String roleCode, String roleName, int currentPage, int itemsPerPage) {
        // currentPage is zero-based. For example, currentPage 2 with 10 items per page skips 20
        // rows and returns rows 21 to 30.
        int start = currentPage * itemsPerPage;
        String sql = " from Role where (1 = 1)";
        if (roleCode != null && roleCode.trim().length() > 0) {
            sql += " and roleCode like :roleCode";
        }
        if (roleName != null && roleName.trim().length() > 0) {
            sql += " and roleName like :roleName";
        }
        // Ordering by roleCode gives a fixed row order, so page boundaries stay the same between
        // calls.
        sql += " order by roleCode asc ";
        Query query = entityManager.createQuery(sql);
        if (roleCode != null && roleCode.trim().length() > 0) {
            query.setParameter("roleCode", "%" + roleCode + "%");
        }
        if (roleName != null && roleName.trim().length() > 0) {
            query.setParameter("roleName", "%" + roleName + "%");
        }
        query.setFirstResult(start);
        query.setMaxResults(itemsPerPage);
        List<Role> list = query.getResultList();
        return list;
    }



    /*
     * Read the roles from the database
     */
    @SuppressWarnings("unchecked")

    @Override
    public List<Role> getAllRoles() {
        String sql = " from Role order by roleCode asc";
        Query query = entityManager.createQuery(sql);
        List<Role> list = query.getResultList();
        return list;
    }

    @SuppressWarnings("unchecked")

    @Override
    public List<RoleFunction> getAllRoleFunctions() {
        String sql = "from RoleFunction";
        Query query = entityManager.createQuery(sql);
        List<RoleFunction> list = query.getResultList();
        return list;
    }

    @SuppressWarnings("unchecked")

    @Override
    public List<RoleFunction> getAllRoleFunctions(Long roleId) {
        // This filters on the roleId part of RoleFunction's composite id.
        String sql = "from RoleFunction as r where r.id.roleId=:roleId";
        Query query = entityManager.createQuery(sql);
        query.setParameter("roleId", roleId);
        List<RoleFunction> list = query.getResultList();
        return list;
    }
    /*
     * Add the role into the database
     */

    @Override
    public void addRole(Role roles) {
        entityManager.persist(roles);
    }

    /**
     * Delete role by role id
     */

    @Override
    public void deleteRole(long roleId) {
        // A bulk JPQL delete runs directly in the database and does not update Role instances
        // already loaded in the persistence context.
        String sql = "delete from Role where roleId = :roleId";
        Query query = entityManager.createQuery(sql);
        query.setParameter("roleId", roleId);
        query.executeUpdate();
    }

    /**
     * Update role
     */

    @Override
    public void updateRole(Role roles) {
        // merge copies the given state onto a managed instance, and the argument itself stays
        // unmanaged.
        entityManager.merge(roles);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean isGranted(long roleId) {
        // Any user-role row for this role counts as granted. A failed query is swallowed and reads
        // as not granted.
        String sql = " from UserRole where id.roleId = :roleId";
        Query query = entityManager.createQuery(sql);
        query.setParameter("roleId", roleId);
        List<Role> list = new ArrayList<Role>();
        try {
            list = query.getResultList();
        } catch (Exception e) {
        }
        if (list != null && list.size() > 0) {
            return true;
        } else {
            return false;
        }
    }
    @Override
    public void deleteAllRoleFunction(Long roleId) {
        // This removes every function link of the role in one bulk statement and does not update
        // RoleFunction instances already loaded in the persistence context.
        String sql = "delete from RoleFunction as rf where rf.id.roleId=:roleId";
        Query query = entityManager.createQuery(sql);
        query.setParameter("roleId", roleId);
        query.executeUpdate();

    }

    @Override
    public void addRoleFunction(RoleFunction roleFunction) {
        this.entityManager.persist(roleFunction);
        // flush sends the insert now, so a constraint failure such as a duplicate link is raised
        // by this call instead of at commit.
        this.entityManager.flush();
        
    }

    @SuppressWarnings("unchecked")
	@Override
	public List<String> getAllUsecaseList() {
		// The query selects a single column, so each result element is one value rather than an
		// array.
		String sql = "select use_case_key from tbl_use_cases";
		Query query = entityManager.createNativeQuery(sql);
		return query.getResultList();
	}

    /*
     * Read the use cases of the given function type, plus the common ones (type "0")
     */
    @SuppressWarnings("unchecked")

    @Override
    public List<ViewFunctionUseCase> getAllUseCaseByFunctionType(String functionType) {
        String sql = " from ViewFunctionUseCase where functionType = :functionType or functionType =:commonFunctionType";
        Query query = entityManager.createQuery(sql);
        query.setParameter("functionType", functionType);
        // Common use cases carry function type "0" and are returned alongside the requested type.
        // Passing "0" itself returns only the common ones.
        query.setParameter("commonFunctionType", "0");
        List<ViewFunctionUseCase> list = query.getResultList();
        return list;
    }
}

package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.Role;
import ez.store.authenticate.ejb.entity.RoleFunction;
import ez.store.authenticate.ejb.entity.vo.ViewFunctionUseCase;

import java.util.List;

/**
 * Does not extend IBaseAuthenticateManager. Most ids are primitive long, but deleteAllRoleFunction
 * and getAllRoleFunctions take a Long, so only those two accept null. isGranted takes only a role
 * id, so the user being checked is not a parameter.
 */
public interface IRoleManager {
	/**
	 * Gets the total role.
	 */
	int countRole(String roleCode, String roleName);

	/**
	 * Gets the total role user.
	 */
	int countUserByRoleId(long roleId);

	/**
	 * Gets the count role function.
	 */
	int countFunctionByRoleId(long roleId);

	/**
	 * Gets a {@link Role} by its id.
	 * 
	 * @param roleId the id of the {@link Role}.
	 */
	Role getRoleByRoleId(long roleId);

	/**
	 * Gets a {@link Role} by its code.
	 * 
	 * @param roleCode the code of the {@link Role}.
	 */
	Role getRoleByRoleCode(String roleCode);

	/**
	 * Gets a {@link Role} by its roleName.
	 * 
	 * @param roleName the roleName of the {@link Role}.
	 */
	Role getRoleByRoleName(String roleName);

	/**
	 * Searches {@link Role}s by code and name.
	 */
	List<Role> searchRole(String roleCode, String roleName, int currentPage,
			int itemsPerPage);

	/**
	 * Gets all {@link Role}s.
	 * 
	 * @return a collection of {@link Role}.
	 */
	List<Role> getAllRoles();

	/**
	 * Gets all {@link RoleFunction}s.
	 */
	List<RoleFunction>getAllRoleFunctions() ;

	/**
	 * Adds a {@link Role}.
	 */
	void addRole(Role role);

	/**
	 * Deletes a {@link Role}.
	 */
	void deleteRole(long roleId);

	/**
	 * Updates a {@link Role}.
	 * @param role
	 */
	void updateRole(Role role);
	
	/**
	 * Checks if user is granted given role.
	 * @param roleId
	 * @return
	 */
	boolean isGranted(long roleId);
	
	/**
	 * Deletes all {@link RoleFunction}s of a {@link Role}.
	 * 
	 * @param roleId the id of the {@link Role}.
	 */
	void deleteAllRoleFunction(Long roleId);
	
	/**
	 * Add {@link RoleFunction} for a {@link Role}.
	 * @param roleFunction
	 */
	void addRoleFunction(RoleFunction roleFunction);
	
	/**
	 * Gets the role functions.
	 * 
	 * @param roleId
	 *            the role id
	 * 
	 * @return the role functions
	 */
	List<RoleFunction> getAllRoleFunctions(Long roleId);
	
	/**
	 * Gets the all usecase list.
	 * 
	 * @return the all usecase list
	 */
	List<String> getAllUsecaseList();
	
	/**
	 * Gets the all function by type.
	 * 
	 * @param functionType
	 *            the function type
	 * 
	 * @return the all function by type
	 */
	List<ViewFunctionUseCase> getAllUseCaseByFunctionType(String functionType);
}

/*
 * Composite key embedded in RoleFunction, made of role_id and function_id, with value equality
 * over both.
 */
package ez.store.authenticate.ejb.entity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class RoleFunctionId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "role_id")
	private Long roleId;

	@Column(name = "function_id")
	private Long functionId;

	public RoleFunctionId() {
	}

	public RoleFunctionId(Long roleId, Long functionId) {
		this.roleId = roleId;
		this.functionId = functionId;
	}

	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public Long getFunctionId() {
		return functionId;
	}

	public void setFunctionId(Long functionId) {
		this.functionId = functionId;
	}

	@Override
	public boolean equals(Object obj) {
		// Null or any object that is not a RoleFunctionId gives false; otherwise both ids must
		// match with nulls allowed, so (1,2) equals (1,2) and two all-null keys are equal.
		if (!(obj instanceof RoleFunctionId)) {
			return false;
		}
		RoleFunctionId other = (RoleFunctionId) obj;
		return Objects.equals(roleId, other.roleId)
				&& Objects.equals(functionId, other.functionId);
	}

	/**
	 * Uses the same two fields as equals, so a key must not be changed through its setters while
	 * it sits in a hash set or map.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(roleId, functionId);
	}
}

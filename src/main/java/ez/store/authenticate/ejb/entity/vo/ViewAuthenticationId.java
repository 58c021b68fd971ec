/*
 * Serves as the embeddable key for ViewAuthentication, combining userId, roleId and useCaseId.
 * equals and hashCode use the same three fields so the session can identify each view row. A null
 * part counts as equal to another null through Objects.equals.
 */
package ez.store.authenticate.ejb.entity.vo;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ViewAuthenticationId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "user_id")
	private Long userId;

	@Column(name = "role_id")
	private Long roleId;

	@Column(name = "use_case_id")
	private Long useCaseId;

	/**
	 * JPA requires this no-argument constructor to create the key when loading rows.
	 */
	public ViewAuthenticationId() {
	}

	public ViewAuthenticationId(Long userId, Long roleId, Long useCaseId) {
		this.userId = userId;
		this.roleId = roleId;
		this.useCaseId = useCaseId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public Long getUseCaseId() {
		return useCaseId;
	}

	public void setUseCaseId(Long useCaseId) {
		this.useCaseId = useCaseId;
	}

	@Override
	public boolean equals(Object obj) {
		// Returns false for null and for objects of any other type.
		if (!(obj instanceof ViewAuthenticationId)) {
			return false;
		}
		ViewAuthenticationId other = (ViewAuthenticationId) obj;
		// All three fields must match. For example, (5, 1, 9) equals (5, 1, 9), but not (5, 2, 9).
		return Objects.equals(userId, other.userId)
				&& Objects.equals(roleId, other.roleId)
				&& Objects.equals(useCaseId, other.useCaseId);
	}

	@Override
	public int hashCode() {
		// Hashes the same fields as equals, so ids that are equal always produce equal hashes.
		return Objects.hash(userId, roleId, useCaseId);
	}
}

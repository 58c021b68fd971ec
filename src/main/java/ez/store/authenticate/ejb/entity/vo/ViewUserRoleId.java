package ez.store.authenticate.ejb.entity.vo;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ViewUserRoleId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "user_id")
	private Long userId;

	@Column(name = "role_id")
	private Long roleId;

	@Column(name = "location_id")
	private Long locationId;

	public ViewUserRoleId() {
	}

	public ViewUserRoleId(Long userId, Long roleId, Long locationId) {
		this.userId = userId;
		this.roleId = roleId;
		this.locationId = locationId;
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

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ViewUserRoleId)) {
			return false;
		}
		ViewUserRoleId other = (ViewUserRoleId) obj;
		return Objects.equals(userId, other.userId)
				&& Objects.equals(roleId, other.roleId)
				&& Objects.equals(locationId, other.locationId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(userId, roleId, locationId);
	}
}

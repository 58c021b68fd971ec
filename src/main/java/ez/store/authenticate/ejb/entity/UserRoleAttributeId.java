/*
 * Serves as the embeddable three-column composite key for UserRoleAttribute. Two ids are equal
 * only when userId, locationId and useCaseId all match, and hashCode combines the same three
 * fields so that equal ids share a hash. The provider relies on this pair to find entities and
 * track their identity.
 */
package ez.store.authenticate.ejb.entity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class UserRoleAttributeId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "user_id")
	private Long userId;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "use_case_id")
	private Long useCaseId;

	/**
	 * JPA needs this no-argument constructor to build instances before filling the fields.
	 */
	public UserRoleAttributeId() {
	}

	/**
	 * The argument order is user, location, use case, which differs from UserRoleId's user, role,
	 * location.
	 */
	public UserRoleAttributeId(Long userId, Long locationId, Long useCaseId) {
		this.userId = userId;
		this.locationId = locationId;
		this.useCaseId = useCaseId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public Long getUseCaseId() {
		return useCaseId;
	}

	public void setUseCaseId(Long useCaseId) {
		this.useCaseId = useCaseId;
	}

	@Override
	public boolean equals(Object obj) {
		// Any null or foreign type fails this instanceof test, so equals returns false for it.
		if (!(obj instanceof UserRoleAttributeId)) {
			return false;
		}
		UserRoleAttributeId other = (UserRoleAttributeId) obj;
		// Objects.equals treats two nulls as equal, so ids with matching null parts compare equal.
		// For example, (1, null, 3) equals (1, null, 3).
		return Objects.equals(userId, other.userId)
				&& Objects.equals(locationId, other.locationId)
				&& Objects.equals(useCaseId, other.useCaseId);
	}

	@Override
	public int hashCode() {
		// This hashes the same three fields in the same order that equals compares. An id changed
		// through a setter after being placed in a hash-based collection will no longer be found
		// there.
		return Objects.hash(userId, locationId, useCaseId);
	}
}

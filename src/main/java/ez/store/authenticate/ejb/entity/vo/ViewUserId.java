/*
 * A composite key of a user id and a location id, embedded into entities as the two columns
 * user_id and location_id. Two keys are equal when both ids match, with null equal only to null.
 * The hash is built from the same two values, so the keys behave consistently in hash-based sets
 * and maps.
 */
package ez.store.authenticate.ejb.entity.vo;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ViewUserId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "user_id")
	private Long userId;

	@Column(name = "location_id")
	private Long locationId;

	public ViewUserId() {
	}

	public ViewUserId(Long userId, Long locationId) {
		this.userId = userId;
		this.locationId = locationId;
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

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ViewUserId)) {
			return false;
		}
		ViewUserId other = (ViewUserId) obj;
		return Objects.equals(userId, other.userId)
				&& Objects.equals(locationId, other.locationId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(userId, locationId);
	}
}

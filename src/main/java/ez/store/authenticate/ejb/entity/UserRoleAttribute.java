package ez.store.authenticate.ejb.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Maps table tbl_user_role_attribute, whose only state is the composite key UserRoleAttributeId,
 * so the entity exists only to mark that a given key combination is present.
 */
@Entity
@Table(name = "tbl_user_role_attribute")
public class UserRoleAttribute implements Serializable {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private UserRoleAttributeId id;

	public UserRoleAttributeId getId() {
		return id;
	}

	public void setId(UserRoleAttributeId id) {
		this.id = id;
	}
}

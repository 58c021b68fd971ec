package ez.store.authenticate.ejb.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Maps table tbl_user_role, whose only state is its composite key UserRoleId, so a row either
 * exists or does not. Changing any part of the key means removing the row and persisting a new
 * one.
 */
@Entity
@Table(name = "tbl_user_role")
public class UserRole implements Serializable {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private UserRoleId id;

	public UserRoleId getId() {
		return id;
	}

	public void setId(UserRoleId id) {
		this.id = id;
	}
}

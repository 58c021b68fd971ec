/*
 * Maps one row of tbl_role_function, keyed by a composite RoleFunctionId of role and function ids,
 * with one extra string column.
 */
package ez.store.authenticate.ejb.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "tbl_role_function")
public class RoleFunction implements Serializable {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private RoleFunctionId id;

	/**
	 * A String, not a boolean; nothing here converts or checks its value.
	 */
	@Column(name = "is_write")
	private String isWrite;

	public RoleFunctionId getId() {
		return id;
	}

	public void setId(RoleFunctionId id) {
		this.id = id;
	}

	public String getIsWrite() {
		return isWrite;
	}

	public void setIsWrite(String isWrite) {
		this.isWrite = isWrite;
	}
}

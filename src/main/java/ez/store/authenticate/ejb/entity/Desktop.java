/*
 * JPA entity for table tbl_desktops, pairing a database-generated desktop key with a session id.
 */
package ez.store.authenticate.ejb.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "tbl_desktops")
public class Desktop implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "desktop_id")
	private Long desktopId;

	/**
	 * A plain Long, not a relation, so no session row is loaded or checked; PosToken keeps a
	 * session_id column of the same type.
	 */
	@Column(name = "session_id")
	private Long sessionId;

	public Long getDesktopId() {
		return desktopId;
	}

	public void setDesktopId(Long desktopId) {
		this.desktopId = desktopId;
	}

	public Long getSessionId() {
		return sessionId;
	}

	public void setSessionId(Long sessionId) {
		this.sessionId = sessionId;
	}
}

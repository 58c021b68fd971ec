/*
 * Maps rows of the database view view_authentications as read-only entities keyed by
 * ViewAuthenticationId. Each row also carries a use-case key and an isWrite text flag.
 */
package ez.store.authenticate.ejb.entity.vo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.Immutable;

/**
 * Read-only mapping of the view view_authentications.
 */
@Entity
@Immutable
@Table(name = "view_authentications")
public class ViewAuthentication implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key spans three columns: user, role and use case. Rows that share all three are treated
	 * by the session as one entity.
	 */
	@EmbeddedId
	private ViewAuthenticationId id;

	@Column(name = "use_case_key")
	private String useCaseKey;

	/**
	 * This is a String, not a boolean, and is compared as text.
	 */
	@Column(name = "is_write")
	private String isWrite;

	public ViewAuthenticationId getId() {
		return id;
	}

	public void setId(ViewAuthenticationId id) {
		this.id = id;
	}

	public String getUseCaseKey() {
		return useCaseKey;
	}

	public void setUseCaseKey(String useCaseKey) {
		this.useCaseKey = useCaseKey;
	}

	public String getIsWrite() {
		return isWrite;
	}

	public void setIsWrite(String isWrite) {
		this.isWrite = isWrite;
	}
}

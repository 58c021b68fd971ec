/*
 * Maps each row of view_user_role_attributes onto an entity made of a UserRoleAttributeId key and
 * a use case key string. Setter changes are never flushed because the class is immutable to
 * Hibernate. Rows sharing an id resolve to one instance per persistence context.
 */
package ez.store.authenticate.ejb.entity.vo;

import ez.store.authenticate.ejb.entity.UserRoleAttributeId;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.Immutable;

/**
 * Read-only mapping of the view view_user_role_attributes.
 */
@Entity
@Immutable
@Table(name = "view_user_role_attributes")
public class ViewUserRoleAttribute implements Serializable {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private UserRoleAttributeId id;

	@Column(name = "use_case_key")
	private String useCaseKey;

	public UserRoleAttributeId getId() {
		return id;
	}

	public void setId(UserRoleAttributeId id) {
		this.id = id;
	}

	public String getUseCaseKey() {
		return useCaseKey;
	}

	public void setUseCaseKey(String useCaseKey) {
		this.useCaseKey = useCaseKey;
	}
}

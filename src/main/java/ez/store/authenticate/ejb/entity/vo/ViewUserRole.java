/*
 * Maps each row of the database view view_user_roles onto an entity keyed by a UserRoleId. The
 * entity carries an account id, user name and full name, user type, contact fields, role name and
 * a display status. Because Hibernate treats the class as immutable, changes made through the
 * setters are never flushed to the database, so the setters only change the object in memory.
 */
package ez.store.authenticate.ejb.entity.vo;

import ez.store.authenticate.ejb.entity.UserRoleId;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.Immutable;

/**
 * Read-only mapping of the view view_user_roles.
 */
@Entity
@Immutable
@Table(name = "view_user_roles")
public class ViewUserRole implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate tells rows of the view apart by this embedded id alone, so rows that share an id
	 * come back as the same instance within one persistence context.
	 */
	@EmbeddedId
	private UserRoleId id;

	/**
	 * A plain column, not part of the key, so the same account id can repeat across many rows.
	 */
	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "user_name")
	private String userName;

	@Column(name = "user_full_name")
	private String userFullName;

	@Column(name = "user_type")
	private String userType;

	@Column(name = "email")
	private String email;

	@Column(name = "contact_phone")
	private String contactPhone;

	@Column(name = "idcard")
	private String idcard;

	@Column(name = "description")
	private String description;

	@Column(name = "address")
	private String address;

	@Column(name = "role_name")
	private String roleName;

	@Column(name = "disp_status")
	private String dispStatus;

	public UserRoleId getId() {
		return id;
	}

	public void setId(UserRoleId id) {
		this.id = id;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserFullName() {
		return userFullName;
	}

	public void setUserFullName(String userFullName) {
		this.userFullName = userFullName;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}
}

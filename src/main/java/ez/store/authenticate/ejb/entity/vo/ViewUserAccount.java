/*
 * Maps the view view_user_accounts read-only, giving one entity per userId. Each entity combines
 * user columns, including the password column, with account columns such as accountNo,
 * accountDomain and serviceId that the User table entity does not carry. @Immutable means setter
 * changes are not flushed back, so this class is only for reading. Field access is used.
 */
package ez.store.authenticate.ejb.entity.vo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Immutable;

/**
 * Read-only mapping of the view view_user_accounts.
 */
@Entity
@Immutable
@Table(name = "view_user_accounts")
public class ViewUserAccount implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This is the sole key. If the view yields several rows for one user_id, the session maps them
	 * to one instance.
	 */
	@Id
	@Column(name = "user_id")
	private Long userId;

	@Column(name = "user_name")
	private String userName;

	/**
	 * Read exactly as the view returns it, because this class does not transform the value.
	 */
	@Column(name = "user_password")
	private String userPassword;

	@Column(name = "user_full_name")
	private String userFullName;

	@Column(name = "user_type")
	private String userType;

	@Column(name = "email")
	private String email;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "disp_status")
	private String dispStatus;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	/**
	 * This column and serviceId below come only from the view. They have no counterpart in User.
	 */
	@Column(name = "account_domain")
	private String accountDomain;

	@Column(name = "service_id")
	private Long serviceId;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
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

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getAccountDomain() {
		return accountDomain;
	}

	public void setAccountDomain(String accountDomain) {
		this.accountDomain = accountDomain;
	}

	public Long getServiceId() {
		return serviceId;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}
}

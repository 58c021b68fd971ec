/*
 * Maps each row of table tbl_users onto a mutable bean that the persistence provider loads and
 * saves. Because the mapping annotations sit on the fields, JPA uses field access: it reads and
 * writes the fields directly and never calls these getters or setters, so logic added to an
 * accessor will not run on load or flush. Links to accounts, locations and groups are held as
 * plain Long columns rather than associations, so nothing here joins, cascades or checks them. No
 * lifecycle callbacks are declared, so every column value, audit stamps included, is whatever the
 * caller set.
 */
package ez.store.authenticate.ejb.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "tbl_users")
public class User implements Serializable {

	/**
	 * Fixed at 1L, so serialized User instances stay readable across rebuilds until this value is
	 * changed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The database's identity column assigns the key on insert, so userId stays null on a new
	 * instance until the insert is flushed. After that it holds the generated value.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "user_id")
	private Long userId;

	/**
	 * Held only as a raw key. Setting it does not load or verify any account row.
	 */
	@Column(name = "account_id")
	private Long accountId;

	/**
	 * Stored independently of accountId, and nothing in this class keeps the two values consistent
	 * with each other.
	 */
	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "user_name")
	private String userName;

	/**
	 * Persisted exactly as the setter receives it, because this class applies no transformation on
	 * the way to or from the column.
	 */
	@Column(name = "user_password")
	private String userPassword;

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

	/**
	 * Uses the same column name as UserGroup's key, user_group_id, but no association is declared,
	 * so the matching group must be looked up separately.
	 */
	@Column(name = "user_group_id")
	private Long userGroupId;

	@Column(name = "calendar_color")
	private String calendarColor;

	@Column(name = "calendar_google_id")
	private String calendarGoogleId;

	@Column(name = "chat_username")
	private String chatUsername;

	@Column(name = "book_status")
	private String bookStatus;

	/**
	 * Uses the wrapper Long, so a NULL column loads as null rather than 0. Callers unboxing it
	 * must handle that case.
	 */
	@Column(name = "customer_quota")
	private Long customerQuota;

	/**
	 * Kept as a String rather than a boolean, so checks against it are text comparisons on
	 * whatever values the column holds.
	 */
	@Column(name = "is_default")
	private String isDefault;

	/**
	 * TIMESTAMP keeps both the date and the time of day. The getter hands back the same mutable
	 * Date instance that the entity holds.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "last_login_dttm")
	private Date lastLoginDttm;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "last_logout_dttm")
	private Date lastLogoutDttm;

	@Column(name = "disp_status")
	private String dispStatus;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "reg_dttm")
	private Date regDttm;

	@Column(name = "reg_user")
	private String regUser;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "upd_dttm")
	private Date updDttm;

	@Column(name = "upd_user")
	private String updUser;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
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

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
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

	public Long getUserGroupId() {
		return userGroupId;
	}

	public void setUserGroupId(Long userGroupId) {
		this.userGroupId = userGroupId;
	}

	public String getCalendarColor() {
		return calendarColor;
	}

	public void setCalendarColor(String calendarColor) {
		this.calendarColor = calendarColor;
	}

	public String getCalendarGoogleId() {
		return calendarGoogleId;
	}

	public void setCalendarGoogleId(String calendarGoogleId) {
		this.calendarGoogleId = calendarGoogleId;
	}

	public String getChatUsername() {
		return chatUsername;
	}

	public void setChatUsername(String chatUsername) {
		this.chatUsername = chatUsername;
	}

	public String getBookStatus() {
		return bookStatus;
	}

	public void setBookStatus(String bookStatus) {
		this.bookStatus = bookStatus;
	}

	public Long getCustomerQuota() {
		return customerQuota;
	}

	public void setCustomerQuota(Long customerQuota) {
		this.customerQuota = customerQuota;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public Date getLastLoginDttm() {
		return lastLoginDttm;
	}

	public void setLastLoginDttm(Date lastLoginDttm) {
		this.lastLoginDttm = lastLoginDttm;
	}

	public Date getLastLogoutDttm() {
		return lastLogoutDttm;
	}

	public void setLastLogoutDttm(Date lastLogoutDttm) {
		this.lastLogoutDttm = lastLogoutDttm;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}

	public Date getRegDttm() {
		return regDttm;
	}

	public void setRegDttm(Date regDttm) {
		this.regDttm = regDttm;
	}

	public String getRegUser() {
		return regUser;
	}

	public void setRegUser(String regUser) {
		this.regUser = regUser;
	}

	public Date getUpdDttm() {
		return updDttm;
	}

	public void setUpdDttm(Date updDttm) {
		this.updDttm = updDttm;
	}

	public String getUpdUser() {
		return updUser;
	}

	public void setUpdUser(String updUser) {
		this.updUser = updUser;
	}
}

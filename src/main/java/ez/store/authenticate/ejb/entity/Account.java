/*
 * JPA entity mapped to table tbl_accounts, one field per column, read and written only through
 * plain getters and setters with no checks. The key account_id is generated by the database on
 * insert, so it stays null on a new instance until the persistence provider flushes it. Date
 * fields marked TIMESTAMP keep both date and time, and ezCustomerId is a BigInteger so the column
 * can hold values past the Long range. Instances are Serializable, so a detached copy can be
 * handed out, where setter changes reach the database only if merged.
 */
package ez.store.authenticate.ejb.entity;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Annotations sit on fields, so the provider reads and writes fields directly and the accessors
 * below add nothing to loading.
 */
@Entity
@Table(name = "tbl_accounts")
public class Account implements Serializable {

	/**
	 * Fixed at 1L so detached copies written with this class layout deserialize again without a
	 * version mismatch.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY means the database assigns the value during the insert, so it is null on a new
	 * object until persist has flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "account_id")
	private Long accountId;

	/**
	 * The same value is copied onto Location and PosToken rows beside account_id; nothing in these
	 * entity mappings keeps the copies in step.
	 */
	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "account_domain")
	private String accountDomain;

	@Column(name = "account_username")
	private String accountUsername;

	/**
	 * Stored exactly as set; the entity does no conversion of its own between this field and the
	 * column.
	 */
	@Column(name = "account_password")
	private String accountPassword;

	@Column(name = "account_full_name")
	private String accountFullName;

	@Column(name = "account_type")
	private String accountType;

	@Column(name = "company_name")
	private String companyName;

	@Column(name = "company_title")
	private String companyTitle;

	@Column(name = "contact_phone")
	private String contactPhone;

	@Column(name = "email")
	private String email;

	/**
	 * TIMESTAMP keeps the time of day as well as the date, unlike TemporalType.DATE.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "birthday")
	private Date birthday;

	@Column(name = "phone")
	private String phone;

	@Column(name = "mobile")
	private String mobile;

	@Column(name = "address")
	private String address;

	/**
	 * Plain Long ids with no relationship mapping, so loading an account joins nothing; Location
	 * repeats the same five address ids.
	 */
	@Column(name = "district_id")
	private Long districtId;

	@Column(name = "city_id")
	private Long cityId;

	@Column(name = "state_id")
	private Long stateId;

	@Column(name = "zone_id")
	private Long zoneId;

	@Column(name = "country_id")
	private Long countryId;

	@Column(name = "industry_id")
	private Long industryId;

	@Column(name = "industry_name")
	private String industryName;

	@Column(name = "service_id")
	private Long serviceId;

	@Column(name = "setup_status")
	private String setupStatus;

	/**
	 * Integer rather than int, so a null column loads as null and unboxing it, for example to
	 * compare with totalLocation, throws NullPointerException.
	 */
	@Column(name = "max_location")
	private Integer maxLocation;

	@Column(name = "max_pos")
	private Integer maxPos;

	/**
	 * The 0 only applies to objects built with new; a loaded row replaces it with the column
	 * value, null included.
	 */
	@Column(name = "total_location")
	private Integer totalLocation = 0;

	/**
	 * Same default rule as totalLocation; no code here ties the two counts to each other or to
	 * maxLocation.
	 */
	@Column(name = "active_location")
	private Integer activeLocation = 0;

	/**
	 * Long, the same type as Location.locationType and
	 * AuthenticateConsts.LOCATION_TYPE_CONVENIENT, so equals between them is a direct comparison.
	 */
	@Column(name = "location_type")
	private Long locationType;

	@Column(name = "location_name")
	private String locationName;

	/**
	 * The three account date fields are independent; the entity enforces no ordering between the
	 * notify, expire and lock dates.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "account_notify_expire_date")
	private Date accountNotifyExpireDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "account_expire_date")
	private Date accountExpireDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "account_lock_date")
	private Date accountLockDate;

	/**
	 * Status columns here are free Strings; the entity restricts them to no set of values.
	 */
	@Column(name = "use_status")
	private String useStatus;

	@Column(name = "migrate_service_id")
	private Long migrateServiceId;

	@Column(name = "migrate_use_status")
	private String migrateUseStatus;

	@Column(name = "migrate_status")
	private String migrateStatus;

	@Column(name = "account_state_id")
	private Long accountStateId;

	@Column(name = "account_workflow_id")
	private Long accountWorkflowId;

	/**
	 * BigInteger maps a numeric column whose values may exceed Long.MAX_VALUE,
	 * 9223372036854775807.
	 */
	@Column(name = "ez_customer_id")
	private BigInteger ezCustomerId;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "last_login_dttm")
	private Date lastLoginDttm;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "last_logout_dttm")
	private Date lastLogoutDttm;

	/**
	 * Starts null on a new object, so code that adds to it must handle null first or unboxing
	 * throws NullPointerException.
	 */
	@Column(name = "num_of_login")
	private Long numOfLogin;

	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * No lifecycle callback fills reg_dttm or upd_dttm, so they hold only what callers set before
	 * persist or merge.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "reg_dttm")
	private Date regDttm;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "upd_dttm")
	private Date updDttm;

	@Column(name = "upd_user")
	private String updUser;

	/**
	 * Returns null until the insert has run; see the IDENTITY note on the field.
	 */
	public Long getAccountId() {
		return accountId;
	}

	/**
	 * JPA does not allow changing the key of a managed entity, so this setter is only meaningful
	 * on new or detached objects.
	 */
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

	public String getAccountUsername() {
		return accountUsername;
	}

	/**
	 * No trimming or case folding is applied, so lookups see the exact string set here.
	 */
	public void setAccountUsername(String accountUsername) {
		this.accountUsername = accountUsername;
	}

	public String getAccountPassword() {
		return accountPassword;
	}

	public void setAccountPassword(String accountPassword) {
		this.accountPassword = accountPassword;
	}

	public String getAccountFullName() {
		return accountFullName;
	}

	public void setAccountFullName(String accountFullName) {
		this.accountFullName = accountFullName;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyTitle() {
		return companyTitle;
	}

	public void setCompanyTitle(String companyTitle) {
		this.companyTitle = companyTitle;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Long getDistrictId() {
		return districtId;
	}

	public void setDistrictId(Long districtId) {
		this.districtId = districtId;
	}

	public Long getCityId() {
		return cityId;
	}

	public void setCityId(Long cityId) {
		this.cityId = cityId;
	}

	public Long getStateId() {
		return stateId;
	}

	public void setStateId(Long stateId) {
		this.stateId = stateId;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public Long getCountryId() {
		return countryId;
	}

	public void setCountryId(Long countryId) {
		this.countryId = countryId;
	}

	public Long getIndustryId() {
		return industryId;
	}

	public void setIndustryId(Long industryId) {
		this.industryId = industryId;
	}

	public String getIndustryName() {
		return industryName;
	}

	public void setIndustryName(String industryName) {
		this.industryName = industryName;
	}

	public Long getServiceId() {
		return serviceId;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public String getSetupStatus() {
		return setupStatus;
	}

	public void setSetupStatus(String setupStatus) {
		this.setupStatus = setupStatus;
	}

	public Integer getMaxLocation() {
		return maxLocation;
	}

	public void setMaxLocation(Integer maxLocation) {
		this.maxLocation = maxLocation;
	}

	public Integer getMaxPos() {
		return maxPos;
	}

	public void setMaxPos(Integer maxPos) {
		this.maxPos = maxPos;
	}

	public Integer getTotalLocation() {
		return totalLocation;
	}

	/**
	 * Accepts any value, null included; no check against maxLocation or activeLocation is made.
	 */
	public void setTotalLocation(Integer totalLocation) {
		this.totalLocation = totalLocation;
	}

	public Integer getActiveLocation() {
		return activeLocation;
	}

	public void setActiveLocation(Integer activeLocation) {
		this.activeLocation = activeLocation;
	}

	public Long getLocationType() {
		return locationType;
	}

	public void setLocationType(Long locationType) {
		this.locationType = locationType;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public Date getAccountNotifyExpireDate() {
		return accountNotifyExpireDate;
	}

	public void setAccountNotifyExpireDate(Date accountNotifyExpireDate) {
		this.accountNotifyExpireDate = accountNotifyExpireDate;
	}

	public Date getAccountExpireDate() {
		return accountExpireDate;
	}

	public void setAccountExpireDate(Date accountExpireDate) {
		this.accountExpireDate = accountExpireDate;
	}

	public Date getAccountLockDate() {
		return accountLockDate;
	}

	public void setAccountLockDate(Date accountLockDate) {
		this.accountLockDate = accountLockDate;
	}

	public String getUseStatus() {
		return useStatus;
	}

	public void setUseStatus(String useStatus) {
		this.useStatus = useStatus;
	}

	public Long getMigrateServiceId() {
		return migrateServiceId;
	}

	public void setMigrateServiceId(Long migrateServiceId) {
		this.migrateServiceId = migrateServiceId;
	}

	public String getMigrateUseStatus() {
		return migrateUseStatus;
	}

	public void setMigrateUseStatus(String migrateUseStatus) {
		this.migrateUseStatus = migrateUseStatus;
	}

	public String getMigrateStatus() {
		return migrateStatus;
	}

	public void setMigrateStatus(String migrateStatus) {
		this.migrateStatus = migrateStatus;
	}

	public Long getAccountStateId() {
		return accountStateId;
	}

	public void setAccountStateId(Long accountStateId) {
		this.accountStateId = accountStateId;
	}

	public Long getAccountWorkflowId() {
		return accountWorkflowId;
	}

	public void setAccountWorkflowId(Long accountWorkflowId) {
		this.accountWorkflowId = accountWorkflowId;
	}

	public BigInteger getEzCustomerId() {
		return ezCustomerId;
	}

	public void setEzCustomerId(BigInteger ezCustomerId) {
		this.ezCustomerId = ezCustomerId;
	}

	public Date getLastLoginDttm() {
		return lastLoginDttm;
	}

	/**
	 * Only this setter moves the value; lastLogoutDttm is kept separately, so a logout earlier
	 * than the last login is not rejected.
	 */
	public void setLastLoginDttm(Date lastLoginDttm) {
		this.lastLoginDttm = lastLoginDttm;
	}

	public Date getLastLogoutDttm() {
		return lastLogoutDttm;
	}

	public void setLastLogoutDttm(Date lastLogoutDttm) {
		this.lastLogoutDttm = lastLogoutDttm;
	}

	public Long getNumOfLogin() {
		return numOfLogin;
	}

	public void setNumOfLogin(Long numOfLogin) {
		this.numOfLogin = numOfLogin;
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

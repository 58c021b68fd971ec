/*
 * Maps one row of tbl_sessions: a generated key and a session code, the user, account and location
 * it belongs to, a status, a start timestamp, and a block of client details such as access and
 * device type, POS id, IP address, operating system and client software with versions, screen size
 * and language. Every field is a plain property without checks or relation mapping, and the only
 * default is numOfDesktop, which starts at 0. SessionLog holds the same columns plus a toDttm end
 * time and its own key, so keeping the two in step means editing both classes.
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
@Table(name = "tbl_sessions")
public class Session implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY key set by the database on insert and null until then; SessionLog has a sessionId
	 * field of the same type, with no mapping to this entity.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "session_id")
	private Long sessionId;

	/**
	 * A text code kept alongside the numeric key; nothing here generates it or makes it unique.
	 */
	@Column(name = "session_code")
	private String sessionCode;

	@Column(name = "user_name")
	private String userName;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "session_status")
	private String sessionStatus;

	/**
	 * Starts at 0, so a new session persists 0 rather than NULL when no caller sets it; because it
	 * is a boxed Integer, setNumOfDesktop(null) still clears it, and unboxing that value later
	 * would throw.
	 */
	@Column(name = "num_of_desktop")
	private Integer numOfDesktop = 0;

	/**
	 * Start time stored with date and time; this entity has no end time, while SessionLog adds
	 * toDttm for that.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "from_dttm")
	private Date fromDttm;

	@Column(name = "access_type")
	private String accessType;

	@Column(name = "device_type")
	private String deviceType;

	@Column(name = "pos_id")
	private Long posId;

	/**
	 * Kept as text without any format check.
	 */
	@Column(name = "device_ip_address")
	private String deviceIpAddress;

	@Column(name = "operating_system_type")
	private String operatingSystemType;

	/**
	 * The column is operation_system_version while the type column is operating_system_type, and
	 * the getter and setter names follow the same spelling, so queries must use exactly these
	 * names.
	 */
	@Column(name = "operation_system_version")
	private String operationSystemVersion;

	@Column(name = "client_software_type")
	private String clientSoftwareType;

	@Column(name = "client_software_version")
	private String clientSoftwareVersion;

	/**
	 * Screen width and height are separate nullable Integers; nothing checks that they are
	 * positive.
	 */
	@Column(name = "screen_resolution_x")
	private Integer screenResolutionX;

	@Column(name = "screen_resolution_y")
	private Integer screenResolutionY;

	@Column(name = "language")
	private String language;

	@Column(name = "meta_description")
	private String metaDescription;

	@Column(name = "ez_version")
	private String ezVersion;

	public Long getSessionId() {
		return sessionId;
	}

	public void setSessionId(Long sessionId) {
		this.sessionId = sessionId;
	}

	public String getSessionCode() {
		return sessionCode;
	}

	public void setSessionCode(String sessionCode) {
		this.sessionCode = sessionCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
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

	public String getSessionStatus() {
		return sessionStatus;
	}

	public void setSessionStatus(String sessionStatus) {
		this.sessionStatus = sessionStatus;
	}

	public Integer getNumOfDesktop() {
		return numOfDesktop;
	}

	public void setNumOfDesktop(Integer numOfDesktop) {
		this.numOfDesktop = numOfDesktop;
	}

	public Date getFromDttm() {
		return fromDttm;
	}

	public void setFromDttm(Date fromDttm) {
		this.fromDttm = fromDttm;
	}

	public String getAccessType() {
		return accessType;
	}

	public void setAccessType(String accessType) {
		this.accessType = accessType;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public Long getPosId() {
		return posId;
	}

	public void setPosId(Long posId) {
		this.posId = posId;
	}

	public String getDeviceIpAddress() {
		return deviceIpAddress;
	}

	public void setDeviceIpAddress(String deviceIpAddress) {
		this.deviceIpAddress = deviceIpAddress;
	}

	public String getOperatingSystemType() {
		return operatingSystemType;
	}

	public void setOperatingSystemType(String operatingSystemType) {
		this.operatingSystemType = operatingSystemType;
	}

	public String getOperationSystemVersion() {
		return operationSystemVersion;
	}

	public void setOperationSystemVersion(String operationSystemVersion) {
		this.operationSystemVersion = operationSystemVersion;
	}

	public String getClientSoftwareType() {
		return clientSoftwareType;
	}

	public void setClientSoftwareType(String clientSoftwareType) {
		this.clientSoftwareType = clientSoftwareType;
	}

	public String getClientSoftwareVersion() {
		return clientSoftwareVersion;
	}

	public void setClientSoftwareVersion(String clientSoftwareVersion) {
		this.clientSoftwareVersion = clientSoftwareVersion;
	}

	public Integer getScreenResolutionX() {
		return screenResolutionX;
	}

	public void setScreenResolutionX(Integer screenResolutionX) {
		this.screenResolutionX = screenResolutionX;
	}

	public Integer getScreenResolutionY() {
		return screenResolutionY;
	}

	public void setScreenResolutionY(Integer screenResolutionY) {
		this.screenResolutionY = screenResolutionY;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getMetaDescription() {
		return metaDescription;
	}

	public void setMetaDescription(String metaDescription) {
		this.metaDescription = metaDescription;
	}

	public String getEzVersion() {
		return ezVersion;
	}

	public void setEzVersion(String ezVersion) {
		this.ezVersion = ezVersion;
	}
}

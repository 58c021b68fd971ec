/*
 * Maps each row of table tbl_user_actions, one record per action, to a mutable bean. The mapping
 * uses field access, so the provider bypasses the accessors. The user, account, location and
 * session are carried as raw Long ids with no associations, so saving an action neither loads nor
 * checks those rows. All values, including the timestamp, come from the caller through the
 * setters.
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
@Table(name = "tbl_user_actions")
public class UserAction implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database's identity column fills this key on insert, so it is null on a new instance
	 * until the insert is flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "user_action_id")
	private Long userActionId;

	@Column(name = "access_type")
	private String accessType;

	@Column(name = "device_type")
	private String deviceType;

	@Column(name = "target_code")
	private String targetCode;

	@Column(name = "desktop_code")
	private String desktopCode;

	@Column(name = "use_case_key")
	private String useCaseKey;

	@Column(name = "action_name")
	private String actionName;

	@Column(name = "action_code")
	private String actionCode;

	/**
	 * TIMESTAMP keeps both the date and the time. Nothing in this class sets it automatically.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "action_date")
	private Date actionDate;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * Uses the same column name as User's key, user_id, but it is a plain value. Deleting the user
	 * is not reflected here by JPA.
	 */
	@Column(name = "user_id")
	private Long userId;

	/**
	 * Held as a Long with no mapped session entity, so it is only as meaningful as the value the
	 * caller stores.
	 */
	@Column(name = "session_id")
	private Long sessionId;

	public Long getUserActionId() {
		return userActionId;
	}

	public void setUserActionId(Long userActionId) {
		this.userActionId = userActionId;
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

	public String getTargetCode() {
		return targetCode;
	}

	public void setTargetCode(String targetCode) {
		this.targetCode = targetCode;
	}

	public String getDesktopCode() {
		return desktopCode;
	}

	public void setDesktopCode(String desktopCode) {
		this.desktopCode = desktopCode;
	}

	public String getUseCaseKey() {
		return useCaseKey;
	}

	public void setUseCaseKey(String useCaseKey) {
		this.useCaseKey = useCaseKey;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getActionCode() {
		return actionCode;
	}

	public void setActionCode(String actionCode) {
		this.actionCode = actionCode;
	}

	public Date getActionDate() {
		return actionDate;
	}

	public void setActionDate(Date actionDate) {
		this.actionDate = actionDate;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getSessionId() {
		return sessionId;
	}

	public void setSessionId(Long sessionId) {
		this.sessionId = sessionId;
	}
}

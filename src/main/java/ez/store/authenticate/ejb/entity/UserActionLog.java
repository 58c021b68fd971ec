/*
 * Maps table tbl_user_action_logs, where each row records one action. Alongside the ids, each row
 * keeps descriptive text such as the account number, location name, group name, module name and
 * use-case name in its own columns. Because that text is stored in this table rather than joined,
 * a row keeps whatever text was set when it was written, even if the source records change later.
 * Field access is used, and every value comes from the caller through the setters.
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
@Table(name = "tbl_user_action_logs")
public class UserActionLog implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The identity column generates this key on insert, so it is null until the new row is
	 * flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "user_action_log_id")
	private Long userActionLogId;

	@Column(name = "access_type")
	private String accessType;

	@Column(name = "device_type")
	private String deviceType;

	/**
	 * The Long ids and their text companions, accountNo here and locationName below, are set
	 * separately. Nothing ties a name to its id.
	 */
	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "location_name")
	private String locationName;

	@Column(name = "user_name")
	private String userName;

	@Column(name = "user_type")
	private String userType;

	/**
	 * This is a String, unlike the Long ids elsewhere in this class, so any numeric target key has
	 * to be converted to text by the caller.
	 */
	@Column(name = "target_id")
	private String targetId;

	/**
	 * The key/name pairs for group, module and use case each occupy two columns. Writing only the
	 * key leaves the name column NULL.
	 */
	@Column(name = "group_key")
	private String groupKey;

	@Column(name = "group_name")
	private String groupName;

	@Column(name = "module_key")
	private String moduleKey;

	@Column(name = "module_name")
	private String moduleName;

	@Column(name = "use_case_key")
	private String useCaseKey;

	@Column(name = "use_case_name")
	private String useCaseName;

	/**
	 * TIMESTAMP keeps both the date and the time, and the value is set only by the caller.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "action_date")
	private Date actionDate;

	public Long getUserActionLogId() {
		return userActionLogId;
	}

	public void setUserActionLogId(Long userActionLogId) {
		this.userActionLogId = userActionLogId;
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

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public String getGroupKey() {
		return groupKey;
	}

	public void setGroupKey(String groupKey) {
		this.groupKey = groupKey;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getModuleKey() {
		return moduleKey;
	}

	public void setModuleKey(String moduleKey) {
		this.moduleKey = moduleKey;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getUseCaseKey() {
		return useCaseKey;
	}

	public void setUseCaseKey(String useCaseKey) {
		this.useCaseKey = useCaseKey;
	}

	public String getUseCaseName() {
		return useCaseName;
	}

	public void setUseCaseName(String useCaseName) {
		this.useCaseName = useCaseName;
	}

	public Date getActionDate() {
		return actionDate;
	}

	public void setActionDate(Date actionDate) {
		this.actionDate = actionDate;
	}
}

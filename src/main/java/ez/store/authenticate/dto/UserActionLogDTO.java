/*
 * Serializable bean that carries one user-action record: account id and number, key and name pairs
 * for a group, a module and a use case, an access type string and a Long sumUseCaseKey. Nothing is
 * defaulted or checked, so every field starts null and holds whatever the setters receive.
 */
package ez.store.authenticate.dto;

import java.io.Serializable;

public class UserActionLogDTO implements Serializable {

	/**
	 * Fixed so a serialized copy stays readable by a build with the same fields.
	 */
	private static final long serialVersionUID = 1L;

	private String accessType;
	private Long accountId;
	private String accountNo;
	private String groupKey;
	private String groupName;
	private String moduleKey;
	private String moduleName;
	private String useCaseKey;
	private String useCaseName;
	/**
	 * Held as a Long, unlike the String keys above; unboxing it while null throws
	 * NullPointerException.
	 */
	private Long sumUseCaseKey;

	public String getAccessType() {
		return accessType;
	}

	public void setAccessType(String accessType) {
		this.accessType = accessType;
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

	public Long getSumUseCaseKey() {
		return sumUseCaseKey;
	}

	public void setSumUseCaseKey(Long sumUseCaseKey) {
		this.sumUseCaseKey = sumUseCaseKey;
	}
}

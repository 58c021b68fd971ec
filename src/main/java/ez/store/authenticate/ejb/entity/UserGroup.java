/*
 * Maps table tbl_user_groups, where each group belongs to an account through a raw accountId.
 * Field access is used. The update stamp and user are not filled automatically, so whoever changes
 * a group must also set updDttm and updUser for them to change.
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
@Table(name = "tbl_user_groups")
public class UserGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column assigns this key on insert. The same column name appears as the
	 * plain userGroupId column in User.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "user_group_id")
	private Long userGroupId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "group_name")
	private String groupName;

	@Column(name = "description")
	private String description;

	/**
	 * A free-form String column. This class gives no meaning to its values or limits on them.
	 */
	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * TIMESTAMP keeps both date and time. Only setUpdDttm changes it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "upd_dttm")
	private Date updDttm;

	@Column(name = "upd_user")
	private String updUser;

	public Long getUserGroupId() {
		return userGroupId;
	}

	public void setUserGroupId(Long userGroupId) {
		this.userGroupId = userGroupId;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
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

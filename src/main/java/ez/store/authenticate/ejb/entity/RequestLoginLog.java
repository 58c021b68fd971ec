/*
 * Maps one row of tbl_request_login_logs, which carries its own generated key plus the same
 * columns as tbl_request_logins and a requestLoginId naming a request row by number. The columns
 * are plain bean properties with no relation mapping, checks or defaults, so filling a log row
 * means copying each value over by hand. A field added to RequestLogin is not picked up here
 * unless it is added to this class too.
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
@Table(name = "tbl_request_login_logs")
public class RequestLoginLog implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Its own IDENTITY key, assigned on insert and kept separate from requestLoginId, so several
	 * log rows can refer to one request.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "request_login_log_id")
	private Long requestLoginLogId;

	/**
	 * A bare Long, not a mapped relation, so this entity neither loads the request row nor checks
	 * that it exists.
	 */
	@Column(name = "request_login_id")
	private Long requestLoginId;

	@Column(name = "request_login_key")
	private String requestLoginKey;

	/**
	 * Stored as a full timestamp with date and time.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "request_date")
	private Date requestDate;

	@Column(name = "from_access_type")
	private String fromAccessType;

	@Column(name = "to_access_type")
	private String toAccessType;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "user_id")
	private Long userId;

	@Column(name = "user_name")
	private String userName;

	@Column(name = "user_full_name")
	private String userFullName;

	/**
	 * Copied as plain text like every other column; nothing here changes or masks it.
	 */
	@Column(name = "user_password")
	private String userPassword;

	public Long getRequestLoginLogId() {
		return requestLoginLogId;
	}

	public void setRequestLoginLogId(Long requestLoginLogId) {
		this.requestLoginLogId = requestLoginLogId;
	}

	public Long getRequestLoginId() {
		return requestLoginId;
	}

	public void setRequestLoginId(Long requestLoginId) {
		this.requestLoginId = requestLoginId;
	}

	public String getRequestLoginKey() {
		return requestLoginKey;
	}

	public void setRequestLoginKey(String requestLoginKey) {
		this.requestLoginKey = requestLoginKey;
	}

	public Date getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(Date requestDate) {
		this.requestDate = requestDate;
	}

	public String getFromAccessType() {
		return fromAccessType;
	}

	public void setFromAccessType(String fromAccessType) {
		this.fromAccessType = fromAccessType;
	}

	public String getToAccessType() {
		return toAccessType;
	}

	public void setToAccessType(String toAccessType) {
		this.toAccessType = toAccessType;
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

	public String getUserFullName() {
		return userFullName;
	}

	public void setUserFullName(String userFullName) {
		this.userFullName = userFullName;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}
}

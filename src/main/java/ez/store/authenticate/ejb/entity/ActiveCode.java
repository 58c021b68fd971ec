/*
 * JPA entity for table tbl_active_codes, holding one code string tied to an account id and a user
 * id, with a timestamp and a display status column. Rows are read and written through plain
 * accessors; no relation, uniqueness or lifecycle callback is declared.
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
@Table(name = "tbl_active_codes")
public class ActiveCode implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database on insert, so it is null on a new object until persist flushes.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "active_code_id")
	private Long activeCodeId;

	@Column(name = "active_code")
	private String activeCode;

	/**
	 * Plain Long ids rather than relations, so an id that matches no account or user loads without
	 * error.
	 */
	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "user_id")
	private Long userId;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "reg_dttm")
	private Date regDttm;

	@Column(name = "disp_status")
	private String dispStatus;

	public Long getActiveCodeId() {
		return activeCodeId;
	}

	public void setActiveCodeId(Long activeCodeId) {
		this.activeCodeId = activeCodeId;
	}

	public String getActiveCode() {
		return activeCode;
	}

	public void setActiveCode(String activeCode) {
		this.activeCode = activeCode;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Date getRegDttm() {
		return regDttm;
	}

	public void setRegDttm(Date regDttm) {
		this.regDttm = regDttm;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}
}

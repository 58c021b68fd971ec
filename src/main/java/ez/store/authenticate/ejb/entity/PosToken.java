/*
 * JPA entity for table tbl_pos_tokens: a token code string issued under a user name and session
 * id, tied to a cash drawer, an account by id and number, and a location, with a start timestamp.
 * Fields are plain columns set through accessors with no relations or callbacks.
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
@Table(name = "tbl_pos_tokens")
public class PosToken implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Database-generated on insert; null until persist flushes.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "pos_token_id")
	private Long posTokenId;

	/**
	 * Same Long session_id column as Desktop, but not mapped as a relation, so no link between the
	 * two is enforced here.
	 */
	@Column(name = "session_id")
	private Long sessionId;

	@Column(name = "user_name")
	private String userName;

	/**
	 * The mapping declares no uniqueness for token_code, so a lookup by code may match several
	 * rows unless the database prevents it.
	 */
	@Column(name = "token_code")
	private String tokenCode;

	@Column(name = "cash_drawer_id")
	private Long cashDrawerId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_id")
	private Long locationId;

	/**
	 * The entity holds only this start timestamp and no end column.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "from_dttm")
	private Date fromDttm;

	public Long getPosTokenId() {
		return posTokenId;
	}

	public void setPosTokenId(Long posTokenId) {
		this.posTokenId = posTokenId;
	}

	public Long getSessionId() {
		return sessionId;
	}

	public void setSessionId(Long sessionId) {
		this.sessionId = sessionId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getTokenCode() {
		return tokenCode;
	}

	public void setTokenCode(String tokenCode) {
		this.tokenCode = tokenCode;
	}

	public Long getCashDrawerId() {
		return cashDrawerId;
	}

	public void setCashDrawerId(Long cashDrawerId) {
		this.cashDrawerId = cashDrawerId;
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

	public Date getFromDttm() {
		return fromDttm;
	}

	public void setFromDttm(Date fromDttm) {
		this.fromDttm = fromDttm;
	}
}

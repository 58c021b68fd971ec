/*
 * Maps one row of tbl_sent_sms: a generated key, an smsId naming an Sms row by number, the
 * account, a recipient given by toId, toName, toSms and toType, three timestamps for sent, receive
 * and reply, and a status with the last update user and time. All are bare bean properties with no
 * relation mapping, defaults or checks, so any of the dates may be null and nothing here enforces
 * an order among them.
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
@Table(name = "tbl_sent_sms")
public class SentSms implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY key, null until the insert assigns it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "sent_id")
	private Long sentId;

	/**
	 * A plain Long rather than a mapping to Sms, so loading a sent row never loads its Sms, and
	 * the link holds only as long as callers set matching ids.
	 */
	@Column(name = "sms_id")
	private Long smsId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "to_id")
	private Long toId;

	@Column(name = "to_name")
	private String toName;

	@Column(name = "to_sms")
	private String toSms;

	@Column(name = "to_type")
	private String toType;

	/**
	 * Each of the three timestamps starts null and is written only if a caller sets it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "sent_date")
	private Date sentDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "receive_date")
	private Date receiveDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "reply_date")
	private Date replyDate;

	@Column(name = "disp_status")
	private String dispStatus;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "upd_dttm")
	private Date updDttm;

	@Column(name = "upd_user")
	private String updUser;

	public Long getSentId() {
		return sentId;
	}

	public void setSentId(Long sentId) {
		this.sentId = sentId;
	}

	public Long getSmsId() {
		return smsId;
	}

	public void setSmsId(Long smsId) {
		this.smsId = smsId;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public Long getToId() {
		return toId;
	}

	public void setToId(Long toId) {
		this.toId = toId;
	}

	public String getToName() {
		return toName;
	}

	public void setToName(String toName) {
		this.toName = toName;
	}

	public String getToSms() {
		return toSms;
	}

	public void setToSms(String toSms) {
		this.toSms = toSms;
	}

	public String getToType() {
		return toType;
	}

	public void setToType(String toType) {
		this.toType = toType;
	}

	public Date getSentDate() {
		return sentDate;
	}

	public void setSentDate(Date sentDate) {
		this.sentDate = sentDate;
	}

	public Date getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(Date receiveDate) {
		this.receiveDate = receiveDate;
	}

	public Date getReplyDate() {
		return replyDate;
	}

	public void setReplyDate(Date replyDate) {
		this.replyDate = replyDate;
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

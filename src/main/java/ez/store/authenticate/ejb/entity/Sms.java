/*
 * Maps one row of tbl_sms: a generated key, the account and location, a name and type, a target
 * string, subject and content, a per-message count, a delivery date plus a separate delivery time
 * string, three running totals, and a status with the last update user and time. All fields are
 * plain properties with no defaults, relations or checks, so this class does not keep the totals
 * in step, and any link to SentSms rows runs only through the smsId number that SentSms stores.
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
@Table(name = "tbl_sms")
public class Sms implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY key, null until insert; SentSms rows name an Sms by this value in their own smsId
	 * field.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "sms_id")
	private Long smsId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "sms_name")
	private String smsName;

	@Column(name = "sms_type")
	private String smsType;

	/**
	 * A single String column; nothing here splits or validates it, so its format is up to callers.
	 */
	@Column(name = "to_sms")
	private String toSms;

	@Column(name = "subject")
	private String subject;

	@Column(name = "content")
	private String content;

	/**
	 * A nullable Integer with no default, so check it for null before unboxing.
	 */
	@Column(name = "num_of_sms")
	private Integer numOfSms;

	/**
	 * Stored as a full timestamp, yet the time is also kept apart in deliveryTime as text; nothing
	 * here keeps the two consistent.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "delivery_date")
	private Date deliveryDate;

	@Column(name = "delivery_time")
	private String deliveryTime;

	/**
	 * The three totals are independent nullable Integers: none is computed from SentSms rows here,
	 * and no rule such as totalSent not exceeding totalSms is enforced.
	 */
	@Column(name = "total_sms")
	private Integer totalSms;

	@Column(name = "total_sent")
	private Integer totalSent;

	@Column(name = "total_receive")
	private Integer totalReceive;

	@Column(name = "disp_status")
	private String dispStatus;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "upd_dttm")
	private Date updDttm;

	@Column(name = "upd_user")
	private String updUser;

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

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public String getSmsName() {
		return smsName;
	}

	public void setSmsName(String smsName) {
		this.smsName = smsName;
	}

	public String getSmsType() {
		return smsType;
	}

	public void setSmsType(String smsType) {
		this.smsType = smsType;
	}

	public String getToSms() {
		return toSms;
	}

	public void setToSms(String toSms) {
		this.toSms = toSms;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getNumOfSms() {
		return numOfSms;
	}

	public void setNumOfSms(Integer numOfSms) {
		this.numOfSms = numOfSms;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public Integer getTotalSms() {
		return totalSms;
	}

	public void setTotalSms(Integer totalSms) {
		this.totalSms = totalSms;
	}

	public Integer getTotalSent() {
		return totalSent;
	}

	public void setTotalSent(Integer totalSent) {
		this.totalSent = totalSent;
	}

	public Integer getTotalReceive() {
		return totalReceive;
	}

	public void setTotalReceive(Integer totalReceive) {
		this.totalReceive = totalReceive;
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

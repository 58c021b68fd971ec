/*
 * JPA entity for table tbl_journeys: a description string recorded against an account id, a
 * location id and a user id, with a timestamp. It has no update columns, and only plain accessors
 * touch it.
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
@Table(name = "tbl_journeys")
public class Journey implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Database-generated on insert; null on a new object until flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "journey_id")
	private Long journeyId;

	/**
	 * The three ids are plain Longs with no relation mapping, so none is checked against its table
	 * here.
	 */
	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "user_id")
	private Long userId;

	@Column(name = "description")
	private String description;

	/**
	 * TIMESTAMP keeps date and time; nothing sets it automatically.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "reg_dttm")
	private Date regDttm;

	public Long getJourneyId() {
		return journeyId;
	}

	public void setJourneyId(Long journeyId) {
		this.journeyId = journeyId;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getRegDttm() {
		return regDttm;
	}

	public void setRegDttm(Date regDttm) {
		this.regDttm = regDttm;
	}
}

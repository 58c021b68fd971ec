/*
 * JPA entity for table tbl_guidelines: a title and content text tied to an account id, an
 * application id, a window id and a language code, plus display status and registration and update
 * stamps. All fields are plain columns with no relations, so nothing here checks that the ids
 * refer to existing rows.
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
@Table(name = "tbl_guidelines")
public class Guideline implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the database at insert; null on a new object until then.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "guideline_id")
	private Long guidelineId;

	@Column(name = "account_id")
	private Long accountId;

	@Column(name = "title")
	private String title;

	/**
	 * No length is declared, so a schema generated by the provider gives this column the JPA
	 * default of 255 characters.
	 */
	@Column(name = "content")
	private String content;

	/**
	 * Strings, not numbers, unlike accountId; they are compared as text.
	 */
	@Column(name = "application_id")
	private String applicationId;

	@Column(name = "window_id")
	private String windowId;

	/**
	 * Free text; the entity does not check it against any list of language codes.
	 */
	@Column(name = "language_code")
	private String languageCode;

	/**
	 * A free String with no fixed set of values in the mapping.
	 */
	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * Not stamped automatically; callers set reg_dttm and upd_dttm themselves.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "reg_dttm")
	private Date regDttm;

	@Column(name = "reg_user")
	private String regUser;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "upd_dttm")
	private Date updDttm;

	@Column(name = "upd_user")
	private String updUser;

	public Long getGuidelineId() {
		return guidelineId;
	}

	public void setGuidelineId(Long guidelineId) {
		this.guidelineId = guidelineId;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getWindowId() {
		return windowId;
	}

	public void setWindowId(String windowId) {
		this.windowId = windowId;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}

	public Date getRegDttm() {
		return regDttm;
	}

	public void setRegDttm(Date regDttm) {
		this.regDttm = regDttm;
	}

	public String getRegUser() {
		return regUser;
	}

	public void setRegUser(String regUser) {
		this.regUser = regUser;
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

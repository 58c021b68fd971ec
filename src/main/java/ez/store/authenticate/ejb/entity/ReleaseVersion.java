/*
 * Maps one row of tbl_release_versions: a generated key, an application id and name, a version
 * string, a release timestamp, a status string, and the user and time of the last update. All
 * fields are plain bean properties with no validation, defaults or derived values, so callers fill
 * and read them as they are.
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
@Table(name = "tbl_release_versions")
public class ReleaseVersion implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database on insert (IDENTITY), so it is null until the row is written.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "release_version_id")
	private Long releaseVersionId;

	/**
	 * Unlike the numeric ids elsewhere in this package this one is a String, so lookups by it
	 * compare text, not numbers.
	 */
	@Column(name = "application_id")
	private String applicationId;

	@Column(name = "application_name")
	private String applicationName;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "release_date")
	private Date releaseDate;

	/**
	 * Kept as free text; nothing here parses or orders versions, so comparing two of them as
	 * strings goes character by character, e.g. "10" sorts before "9".
	 */
	@Column(name = "release_version")
	private String releaseVersion;

	@Column(name = "disp_status")
	private String dispStatus;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "upd_dttm")
	private Date updDttm;

	@Column(name = "upd_user")
	private String updUser;

	public Long getReleaseVersionId() {
		return releaseVersionId;
	}

	public void setReleaseVersionId(Long releaseVersionId) {
		this.releaseVersionId = releaseVersionId;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public Date getReleaseDate() {
		return releaseDate;
	}

	public void setReleaseDate(Date releaseDate) {
		this.releaseDate = releaseDate;
	}

	public String getReleaseVersion() {
		return releaseVersion;
	}

	public void setReleaseVersion(String releaseVersion) {
		this.releaseVersion = releaseVersion;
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

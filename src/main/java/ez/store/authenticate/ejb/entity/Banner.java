/*
 * JPA entity for table tbl_banners: a title, image and link string, a display status, and who and
 * when for registration and last update. The key comes from the database on insert; every other
 * field is stored exactly as set.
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
@Table(name = "tbl_banners")
public class Banner implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null on a new object until the IDENTITY insert has been flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "banner_id")
	private Long bannerId;

	@Column(name = "title")
	private String title;

	/**
	 * Image and link are plain Strings with no length declared; under a provider-generated schema
	 * they default to 255 characters.
	 */
	@Column(name = "image")
	private String image;

	@Column(name = "link")
	private String link;

	/**
	 * A free String; the mapping limits it to no fixed set of values.
	 */
	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * No lifecycle callback stamps reg_dttm, reg_user, upd_dttm or upd_user, so callers set all
	 * four themselves before persist or merge.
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

	public Long getBannerId() {
		return bannerId;
	}

	public void setBannerId(Long bannerId) {
		this.bannerId = bannerId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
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

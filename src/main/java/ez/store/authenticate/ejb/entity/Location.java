/*
 * JPA entity for table tbl_locations: one location row of an account, with contact and address
 * columns, a parent link and tree columns, counters, a type, display and default flags, and
 * registration and update stamps. Every field is a plain column read and written through accessors
 * with no checks, relations or lifecycle callbacks, so any consistency between rows, such as
 * between parent_id, level_depth and tree_path, rests on the callers.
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
@Table(name = "tbl_locations")
public class Location implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database on insert, so it is null on a new object and a child cannot point
	 * its parentId here before that flush.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "location_id")
	private Long locationId;

	@Column(name = "account_id")
	private Long accountId;

	/**
	 * A copy of the account's number stored beside account_id; nothing in the entity mappings
	 * updates it when Account.accountNo changes.
	 */
	@Column(name = "account_no")
	private String accountNo;

	@Column(name = "location_name")
	private String locationName;

	/**
	 * Long, matching Account.locationType and AuthenticateConsts.LOCATION_TYPE_CONVENIENT; use
	 * equals, not ==, to compare the boxed values.
	 */
	@Column(name = "location_type")
	private Long locationType;

	@Column(name = "phone")
	private String phone;

	@Column(name = "email")
	private String email;

	@Column(name = "address")
	private String address;

	/**
	 * Address ids repeat those on Account as independent columns; a location's ids need not match
	 * its account's.
	 */
	@Column(name = "district_id")
	private Long districtId;

	@Column(name = "city_id")
	private Long cityId;

	@Column(name = "state_id")
	private Long stateId;

	@Column(name = "zone_id")
	private Long zoneId;

	@Column(name = "country_id")
	private Long countryId;

	/**
	 * A plain Long, not a relation, so loading a location never loads its parent; null is allowed
	 * by the type.
	 */
	@Column(name = "parent_id")
	private Long parentId;

	/**
	 * Stored alongside parentId and treePath without derivation; setting one does not recompute
	 * the others.
	 */
	@Column(name = "level_depth")
	private Integer levelDepth;

	/**
	 * An opaque String here; no code in the entity builds or parses it.
	 */
	@Column(name = "tree_path")
	private String treePath;

	/**
	 * Integer counters that load as null from null columns; unboxing them before a null check
	 * throws NullPointerException.
	 */
	@Column(name = "total_pos")
	private Integer totalPos;

	@Column(name = "num_of_user")
	private Integer numOfUser;

	@Column(name = "description")
	private String description;

	@Column(name = "disp_status")
	private String dispStatus;

	/**
	 * Kept as a String rather than a boolean, so callers compare its text instead of testing a
	 * flag.
	 */
	@Column(name = "is_default")
	private String isDefault;

	/**
	 * reg_dttm, reg_user, upd_dttm and upd_user are not stamped automatically; callers set them
	 * before persist or merge.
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

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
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

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public Long getLocationType() {
		return locationType;
	}

	public void setLocationType(Long locationType) {
		this.locationType = locationType;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Long getDistrictId() {
		return districtId;
	}

	public void setDistrictId(Long districtId) {
		this.districtId = districtId;
	}

	public Long getCityId() {
		return cityId;
	}

	public void setCityId(Long cityId) {
		this.cityId = cityId;
	}

	public Long getStateId() {
		return stateId;
	}

	public void setStateId(Long stateId) {
		this.stateId = stateId;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public Long getCountryId() {
		return countryId;
	}

	public void setCountryId(Long countryId) {
		this.countryId = countryId;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Integer getLevelDepth() {
		return levelDepth;
	}

	public void setLevelDepth(Integer levelDepth) {
		this.levelDepth = levelDepth;
	}

	public String getTreePath() {
		return treePath;
	}

	public void setTreePath(String treePath) {
		this.treePath = treePath;
	}

	public Integer getTotalPos() {
		return totalPos;
	}

	public void setTotalPos(Integer totalPos) {
		this.totalPos = totalPos;
	}

	public Integer getNumOfUser() {
		return numOfUser;
	}

	public void setNumOfUser(Integer numOfUser) {
		this.numOfUser = numOfUser;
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

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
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

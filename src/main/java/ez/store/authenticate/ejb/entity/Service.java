/*
 * Maps one row of tbl_services: a generated key, three Integer counts named for POS, users and
 * locations, and a status string. All are plain properties with no validation.
 */
package ez.store.authenticate.ejb.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "tbl_services")
public class Service implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "service_id")
	private Long serviceId;

	/**
	 * A boxed Integer, so an unset count is null rather than 0, and callers doing arithmetic on it
	 * must handle null before unboxing or get a NullPointerException. No range is enforced, so
	 * negative values are stored as given.
	 */
	@Column(name = "num_of_pos")
	private Integer numOfPos;

	@Column(name = "num_of_user")
	private Integer numOfUser;

	@Column(name = "num_of_location")
	private Integer numOfLocation;

	@Column(name = "disp_status")
	private String dispStatus;

	public Long getServiceId() {
		return serviceId;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public Integer getNumOfPos() {
		return numOfPos;
	}

	public void setNumOfPos(Integer numOfPos) {
		this.numOfPos = numOfPos;
	}

	public Integer getNumOfUser() {
		return numOfUser;
	}

	public void setNumOfUser(Integer numOfUser) {
		this.numOfUser = numOfUser;
	}

	public Integer getNumOfLocation() {
		return numOfLocation;
	}

	public void setNumOfLocation(Integer numOfLocation) {
		this.numOfLocation = numOfLocation;
	}

	public String getDispStatus() {
		return dispStatus;
	}

	public void setDispStatus(String dispStatus) {
		this.dispStatus = dispStatus;
	}
}

/*
 * JPA entity for table tbl_ez_options, one key and value string pair per row, keyed by a
 * database-generated option id.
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
@Table(name = "tbl_ez_options")
public class EzOption implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "option_id")
	private Long optionId;

	/**
	 * The mapping declares no uniqueness for option_key, so a query by key can return several rows
	 * unless the database prevents it.
	 */
	@Column(name = "option_key")
	private String optionKey;

	/**
	 * Values are Strings; callers parse any number or flag themselves.
	 */
	@Column(name = "option_value")
	private String optionValue;

	public Long getOptionId() {
		return optionId;
	}

	public void setOptionId(Long optionId) {
		this.optionId = optionId;
	}

	public String getOptionKey() {
		return optionKey;
	}

	public void setOptionKey(String optionKey) {
		this.optionKey = optionKey;
	}

	public String getOptionValue() {
		return optionValue;
	}

	public void setOptionValue(String optionValue) {
		this.optionValue = optionValue;
	}
}

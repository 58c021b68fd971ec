/*
 * Maps the view view_function_use_cases read-only, linking each use case's id and key to a
 * function id and a function type. @Immutable makes Hibernate ignore changes made through the
 * setters. Since useCaseId is the sole key, the view is expected to yield one row per use case.
 */
package ez.store.authenticate.ejb.entity.vo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Immutable;

/**
 * Read-only mapping of the view view_function_use_cases.
 */
@Entity
@Immutable
@Table(name = "view_function_use_cases")
public class ViewFunctionUseCase implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * If the view returned two rows with the same use_case_id, the session would map both to a
	 * single instance.
	 */
	@Id
	@Column(name = "use_case_id")
	private Long useCaseId;

	@Column(name = "use_case_key")
	private String useCaseKey;

	@Column(name = "function_id")
	private Long functionId;

	/**
	 * A text column. This class assigns no meaning to its values.
	 */
	@Column(name = "function_type")
	private String functionType;

	public Long getUseCaseId() {
		return useCaseId;
	}

	public void setUseCaseId(Long useCaseId) {
		this.useCaseId = useCaseId;
	}

	public String getUseCaseKey() {
		return useCaseKey;
	}

	public void setUseCaseKey(String useCaseKey) {
		this.useCaseKey = useCaseKey;
	}

	public Long getFunctionId() {
		return functionId;
	}

	public void setFunctionId(Long functionId) {
		this.functionId = functionId;
	}

	public String getFunctionType() {
		return functionType;
	}

	public void setFunctionType(String functionType) {
		this.functionType = functionType;
	}
}

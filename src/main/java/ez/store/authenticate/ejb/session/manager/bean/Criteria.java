package ez.store.authenticate.ejb.session.manager.bean;

import java.io.Serializable;

/**
 * One condition of a generic query: an entity field and the operator that compares it with the
 * value the map holds under this key ("=", "!=", "like", ...). Also names a field to set in
 * updateObject, where the operator is ignored.
 */
public class Criteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String fieldName;

	private final String operator;

	public Criteria(String fieldName, String operator) {
		this.fieldName = fieldName;
		this.operator = operator;
	}

	public String getFieldName() {
		return fieldName;
	}

	public String getOperator() {
		return operator;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Criteria)) {
			return false;
		}
		Criteria other = (Criteria) obj;
		return fieldName.equals(other.fieldName) && operator.equals(other.operator);
	}

	@Override
	public int hashCode() {
		return fieldName.hashCode() * 31 + operator.hashCode();
	}
}

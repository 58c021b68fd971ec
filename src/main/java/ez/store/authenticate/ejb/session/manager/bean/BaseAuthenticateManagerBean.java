/*
 * Base stateless bean that the other manager beans extend, sharing its injected entity manager and
 * its generic persist, merge, remove, list, count and update calls. All list, count and update
 * overloads funnel into a few methods that build JPQL text from an entity name, conditions
 * produced by where, and an optional order clause, then bind values through createQuery. Overloads
 * taking a Class pass getSimpleName as the entity name. That matches the default JPA entity name
 * only when the entity declares no name of its own.
 */
package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.ejb.session.manager.IBaseAuthenticateManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

/**
 * Generic persistence calls on the container's entity manager. Criteria maps become
 * "field operator :param" conditions joined by "and", with every value bound as a parameter.
 */
@Stateless
@Local(IBaseAuthenticateManager.class)
public class BaseAuthenticateManagerBean implements IBaseAuthenticateManager {

	/**
	 * Injected by the container with the default transaction scope, and protected so subclasses
	 * can build their own queries on it.
	 */
	@PersistenceContext
	protected EntityManager entityManager;

	@Override
	public Object persist(Object object) {
		entityManager.persist(object);
		return object;
	}

	@Override
	public Object merge(Object object) {
		// Returns the managed copy; the object passed in stays detached.
		return entityManager.merge(object);
	}

	@Override
	public void remove(Object object, Object id) {
		// Only the runtime class of the given object is used, to look the entity up by id.
		remove(object.getClass(), id);
	}

	@Override
	public void remove(Class entityClass, Object id) {
		// find comes first because remove needs a managed instance; an id with no row is skipped
		// silently.
		Object entity = entityManager.find(entityClass, id);
		if (entity != null) {
			entityManager.remove(entity);
		}
	}

	@Override
	public List getAllObject(String entityName) {
		return getAllObject(entityName, null, null, 0, 0);
	}

	@Override
	public List getAllObject(Class entityClass) {
		return getAllObject(entityClass.getSimpleName());
	}

	@Override
	public List getAllObject(String entityName, Map<Criteria, Object> criteria) {
		return getAllObject(entityName, criteria, null, 0, 0);
	}

	@Override
	public List getAllObject(Class entityClass, Map<Criteria, Object> criteria) {
		return getAllObject(entityClass.getSimpleName(), criteria);
	}

	@Override
	public List getAllObject(String entityName, Map<Criteria, Object> criteria, int firstResult, int maxResults) {
		return getAllObject(entityName, criteria, null, firstResult, maxResults);
	}

	@Override
	public List getAllObject(Class entityClass, Map<Criteria, Object> criteria, int firstResult, int maxResults) {
		return getAllObject(entityClass.getSimpleName(), criteria, firstResult, maxResults);
	}

	@Override
	public List getAllObject(String entityName, Map<Criteria, Object> criteria, String orderBy) {
		return getAllObject(entityName, criteria, orderBy, 0, 0);
	}

	@Override
	public List getAllObject(Class entityClass, Map<Criteria, Object> criteria, String orderBy) {
		return getAllObject(entityClass.getSimpleName(), criteria, orderBy);
	}

	@Override
	public List getAllObject(Class entityClass, Map<Criteria, Object> criteria, String orderBy, int firstResult, int maxResults) {
		return getAllObject(entityClass.getSimpleName(), criteria, orderBy, firstResult, maxResults);
	}

	/**
	 * maxResults 0 or less reads them all.
	 */
	@Override
	public List getAllObject(String entityName, Map<Criteria, Object> criteria, String orderBy, int firstResult, int maxResults) {
		List<Object> values = new ArrayList<Object>();
		// Example: entity User with criteria {userName like -> "a%"} builds "from User where
		// userName like :w0" with values holding "a%". The order text is appended verbatim, so it
		// must carry the words order by itself.
		String sql = "from " + entityName + where(criteria, values);
		if (orderBy != null && !orderBy.trim().isEmpty()) {
			sql += " " + orderBy;
		}
		Query query = createQuery(sql, values);
		// Paging applies only when maxResults is positive, and firstResult is ignored otherwise.
		// For example, firstResult 20 with maxResults 10 returns rows 21 to 30.
		if (maxResults > 0) {
			query.setFirstResult(firstResult);
			query.setMaxResults(maxResults);
		}
		return query.getResultList();
	}

	@Override
	public long getCountAllObject(String entityName, Map<Criteria, Object> criteria) {
		List<Object> values = new ArrayList<Object>();
		String sql = "select count(*) from " + entityName + where(criteria, values);
		// A JPQL count comes back as a Long, hence the cast; a null or empty criteria map counts
		// every row.
		return ((Long) createQuery(sql, values).getSingleResult()).longValue();
	}

	@Override
	public long getCountAllObject(Class entityClass, Map<Criteria, Object> criteria) {
		return getCountAllObject(entityClass.getSimpleName(), criteria);
	}

	/**
	 * Sets the fields of the map where idName equals idValue.
	 */
	@Override
	public int updateObject(String entityName, String idName, Object idValue, Map<Criteria, Object> values) {
		Map<Criteria, Object> condition = new HashMap<Criteria, Object>();
		condition.put(new Criteria(idName, "="), idValue);
		return updateObject(entityName, values, condition);
	}

	@Override
	public int updateObject(Class entityClass, String idName, Object idValue, Map<Criteria, Object> values) {
		return updateObject(entityClass.getSimpleName(), idName, idValue, values);
	}

	/**
	 * Sets the fields of the first map where the criteria of the second map hold.
	 */
	@Override
	public int updateObject(String entityName, Map<Criteria, Object> updateFieldsValue, Map<Criteria, Object> criteria) {
		List<Object> setValues = new ArrayList<Object>();
		// Set parameters are named s0, s1 and so on, and where parameters w0, w1 and so on, so the
		// two lists never clash. Example: {dispStatus -> "2"} with {bannerId = -> 5} builds
		// "update Banner set dispStatus = :s0 where bannerId = :w0". The set map must hold at
		// least one entry, and a null or empty criteria map updates every row.
		StringBuilder sql = new StringBuilder("update " + entityName + " set ");
		for (Map.Entry<Criteria, Object> entry : updateFieldsValue.entrySet()) {
			if (!setValues.isEmpty()) {
				sql.append(", ");
			}
			sql.append(entry.getKey().getFieldName()).append(" = :s").append(setValues.size());
			setValues.add(entry.getValue());
		}
		List<Object> whereValues = new ArrayList<Object>();
		sql.append(where(criteria, whereValues));
		// createQuery binds only the w parameters, so the s parameters are bound in the loop that
		// follows.
		Query query = createQuery(sql.toString(), whereValues);
		for (int i = 0; i < setValues.size(); i++) {
			query.setParameter("s" + i, setValues.get(i));
		}
		return query.executeUpdate();
	}

	@Override
	public int updateObject(Class entityClass, Map<Criteria, Object> updateFieldsValue, Map<Criteria, Object> criteria) {
		return updateObject(entityClass.getSimpleName(), updateFieldsValue, criteria);
	}

	@Override
	public String checkConnection() {
		try {
			// Any runtime failure becomes a message string instead of an exception, so callers
			// must read the text to learn the outcome.
			entityManager.createNativeQuery("select 1").getSingleResult();
			return "Database connection OK";
		} catch (RuntimeException e) {
			return "Database connection failed: " + e.getMessage();
		}
	}

	private static String where(Map<Criteria, Object> criteria, List<Object> values) {
		if (criteria == null || criteria.isEmpty()) {
			return "";
		}
		StringBuilder sql = new StringBuilder(" where ");
		for (Map.Entry<Criteria, Object> entry : criteria.entrySet()) {
			// values must arrive empty, because its size both numbers each placeholder and decides
			// whether an and joiner is needed. The map's iteration order sets the order of
			// conditions, and values fills in that same order, so each :wN lines up with its
			// value.
			if (!values.isEmpty()) {
				sql.append(" and ");
			}
			sql.append(entry.getKey().getFieldName()).append(' ').append(entry.getKey().getOperator())
					.append(" :w").append(values.size());
			values.add(entry.getValue());
		}
		return sql.toString();
	}

	private Query createQuery(String sql, List<Object> values) {
		Query query = entityManager.createQuery(sql);
		for (int i = 0; i < values.size(); i++) {
			query.setParameter("w" + i, values.get(i));
		}
		return query;
	}
}

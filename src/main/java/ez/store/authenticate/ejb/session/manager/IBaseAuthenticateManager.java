package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;

import java.util.List;
import java.util.Map;

/**
 * Shared persistence contract. Every query comes in two forms, one naming the entity as a String
 * and one passing its Class, with the same Criteria-keyed map. The paged forms take two ints,
 * firstResult and maxResults, after the criteria or orderBy. The multi-field updateObject forms use
 * Criteria keys for the values to set as well as for the filter. List and Class are raw types, so
 * callers cast results to the entity type themselves.
 */
public interface IBaseAuthenticateManager {

    /**
     * Insert a new object to the table which is associated with the entity
     * class
     *
     * @param object
     * @return an object
     */
    Object persist(Object object);

    /*
     * Update an object to the table (persistent state)
     *
     * @param object
     */
    Object merge(Object object);

    /**
     * Remove an object from the table
     *
     * @param object
     * @param id
     */
    void remove(Object object, Object id);

    /**
     * Remove an object of the given entity class from the table
     *
     * @param entityClass
     * @param id
     */
    void remove(Class entityClass, Object id);

    /**
     *
     * @param entityName
     * @return the complete table
     */
    List getAllObject(String entityName);

    /*
     * Class entityClass
     * @return entire table
     */
    List getAllObject(Class entityClass);

    /**
     *
     * @param entityName
     * @param criteria
     * @return a list of record created from the entity
     */
    List getAllObject(String entityName, Map<Criteria, Object> criteria);

    /**
     * @param entityClass
     * @param criteria
     * @return a list of record created from the entity
     */
    List getAllObject(Class entityClass, Map<Criteria, Object> criteria);

    /**
     *
     * @param entityName
     * @param criteria
     * @param maxResults
     * @return
     */
    List getAllObject(String entityName, Map<Criteria, Object> criteria,
            int firstResult, int maxResults);

    /**
     *
     * @param entityClass
     * @param criteria
     * @param maxResults
     * @return
     */
    List getAllObject(Class entityClass, Map<Criteria, Object> criteria,
            int firstResult, int maxResults);

    /**
     *
     * @param entityName
     * @param criteria
     * @return
     */
    List getAllObject(String entityName, Map<Criteria, Object> criteria,
            String orderBy);

    /**
     *
     * @param entityClass
     * @param criteria
     * @return
     */
    List getAllObject(Class entityClass, Map<Criteria, Object> criteria,
            String orderBy);

    /**
     *
     * @param entityName
     * @param criteria
     * @param maxResults
     * @return
     */
    List getAllObject(String entityName, Map<Criteria, Object> criteria,
            String orderBy, int firstResult, int maxResults);

    /**
     *
     * @param entityClass
     * @param criteria
     * @param maxResults
     * @return
     */
    List getAllObject(Class entityClass, Map<Criteria, Object> criteria,
            String orderBy, int firstResult, int maxResults);

    /**
     *
     * @param entityName
     * @param criteria
     * @return a count (number of record created from the entity by a semantic
     * approach
     */
    long getCountAllObject(String entityName, Map<Criteria, Object> criteria);

    /**
     *
     * @param entityClass
     * @param criteria
     * @return a count (number of record created from the entity by a semantic
     * approach
     */
    long getCountAllObject(Class entityClass, Map<Criteria, Object> criteria);

    /**
     *
     * @param entityName
     * @param idName
     * @param idValue
     * @param values
     * @return an update object
     */
    int updateObject(String entityName, String idName, Object idValue,
            Map<Criteria, Object> values);

    /**
     *
     * @param entityClass
     * @param idName
     * @param idValue
     * @param values
     * @return an update object
     */
    int updateObject(Class entityClass, String idName, Object idValue,
            Map<Criteria, Object> values);

    /**
     *
     * @param entityName
     * @param updateFieldsValue
     * @param criteria
     * @return an update object
     */
    int updateObject(String entityName,
            Map<Criteria, Object> updateFieldsValue,
            Map<Criteria, Object> criteria);

    /**
     *
     * @param entityClass
     * @param updateFieldsValue
     * @param criteria
     * @return an update object
     */
    int updateObject(Class entityClass,
            Map<Criteria, Object> updateFieldsValue,
            Map<Criteria, Object> criteria);

    /**
     * Returns a String rather than a boolean, so callers read a text result.
     */
    String checkConnection();
}

package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;

import java.util.List;
import java.util.Map;

/**
 * Generic persistence contract inherited by most services here. Each query and update has an
 * overload that names the entity by String and one that names it by Class, and filters are a Map
 * keyed by Criteria. The single-field updateObject puts the values to set last. The map form takes
 * the values then the conditions, and both maps have the same type, so swapping them still compiles. List results are
 * raw and need casts. Counts come back as long and update results as int.
 */
public interface IBaseAuthenticateService {

    /**
     * @param object
     * @return
     */
    public Object persist(Object object);

    /**
     * @param object
     * @return
     */
    public Object merge(Object object);

    /**
     * @param beanClass
     * @return
     */
    public List getAllObject(String beanClass);

    /**
     * @param beanClass
     * @return
     */
    public List getAllObject(Class beanClass);

    /**
     * Get object list from database
     *
     * @param beanClass
     * @param criteria
     * @return
     */
    public List getAllObject(String beanClass, Map<Criteria, Object> criteria);

    /**
     * Get object list from database
     *
     * @param beanClass
     * @param criteria
     * @return
     */
    public List getAllObject(Class beanClass, Map<Criteria, Object> criteria);

    /**
     * Get object list from database
     *
     * @param beanClass
     * @param criteria
     * @param firstResult
     * @param maxResults
     * @return
     */
    public List getAllObject(Class beanClass, Map<Criteria, Object> criteria, int firstResult, int maxResults);

    /**
     * Get object list from database
     *
     * @param beanClass
     * @param criteria
     * @param firstResult
     * @param maxResults
     * @return
     */
    public List getAllObject(String beanClass, Map<Criteria, Object> criteria, int firstResult, int maxResults);

    /**
     * Get object list from database
     *
     * @param beanClass
     * @param criteria
     * @param sortBy
     * @return
     */
    public List getAllObject(String beanClass, Map<Criteria, Object> criteria, String sortBy);

    /**
     * Get object list from database
     *
     * @param beanClass
     * @param criteria
     * @param firstResult
     * @param maxResults
     * @param sortBy
     * @return
     */
    public List getAllObject(String beanClass, Map<Criteria, Object> criteria, String sortBy, int firstResult, int maxResults);

    /**
     * Get object list from database
     *
     * @param beanClass
     * @param criteria
     * @param sortBy
     * @param firstResult
     * @param maxResults
     * @return
     */
    public List getAllObject(Class beanClass, Map<Criteria, Object> criteria, String sortBy, int firstResult, int maxResults);

    /**
     * Get object list from database
     *
     * @param beanClass
     * @param criteria
     * @param sortBy
     * @return
     */
    public List getAllObject(Class beanClass, Map<Criteria, Object> criteria, String sortBy);

    /**
     * @param beanClass
     * @param criteria
     * @return
     */
    public long getCountAllObject(String beanClass, Map<Criteria, Object> criteria);

    /**
     * @param beanClass
     * @param criteria
     * @return
     */
    public long getCountAllObject(Class beanClass, Map<Criteria, Object> criteria);

    /**
     * Update object from database
     *
     * @param beanClass
     * @param idName
     * @param idValue
     * @param values
     * @return
     */
    public int updateObject(String beanClass, String idName, Object idValue, Map<Criteria, Object> values);

    /**
     * Update object from database
     *
     * @param beanClass
     * @param idName
     * @param idValue
     * @param values
     * @return
     */
    public int updateObject(Class beanClass, String idName, Object idValue, Map<Criteria, Object> values);

    /**
     * Update object from database
     *
     * @param beanClass
     * @param mapUpdateParameters
     * @param mapConditionParameters
     * @return
     */
    public int updateObject(String beanClass, Map<Criteria, Object> mapUpdateParameters, Map<Criteria, Object> mapConditionParameters);

    /**
     * Update object from database
     *
     * @param beanClass
     * @param mapUpdateParameters
     * @param mapConditionParameters
     * @return
     */
    public int updateObject(Class beanClass, Map<Criteria, Object> mapUpdateParameters, Map<Criteria, Object> mapConditionParameters);

    /**
     * @param object
     * @param entityId
     */
    public void remove(Object object, Object entityId);

    /**
     * @param beanClass
     * @param primaryKey
     */
    public void remove(Class beanClass, Object primaryKey);

    /**
     * @param msg
     * @return
     */
    public String convertString2Ansi(String msg);

    /**
     * @param accountNo
     * @return
     */
    public String generateUID(String accountNo);

    /**
     * Reports through a String rather than a boolean, so callers must read the returned text
     * instead of testing for true.
     */
    public String checkConnection();
}

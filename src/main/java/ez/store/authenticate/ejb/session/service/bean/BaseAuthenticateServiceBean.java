/*
 * Remote stateless service layer that forwards generic persistence calls (persist, merge, remove,
 * filtered, ordered and paged queries, bulk updates and counts) to a local manager bean, and also
 * builds unique id strings. Each call resolves the manager afresh through a JNDI lookup in the
 * module namespace, so the bean keeps no state between calls. Subclasses reuse getManagerBean to
 * reach their own manager beans and inherit every generic operation defined here.
 */
package ez.store.authenticate.ejb.session.service.bean;

import ez.store.authenticate.ejb.session.manager.IBaseAuthenticateManager;
import ez.store.authenticate.ejb.session.manager.bean.BaseAuthenticateManagerBean;
import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.authenticate.ejb.session.service.IBaseAuthenticateService;
import ez.utils.date.DateUtil;
import ez.utils.string.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Stateless, so the container may hand any pooled instance to any caller; nothing here may rely on
 * state left by an earlier call.
 */
@Stateless
@Remote(IBaseAuthenticateService.class)
public class BaseAuthenticateServiceBean implements IBaseAuthenticateService {

	/**
	 * Resolved on every call rather than cached in a field, so each delegating method below pays
	 * one JNDI lookup.
	 */
	private IBaseAuthenticateManager getBaseManagerBean() {
		return (IBaseAuthenticateManager) getManagerBean(BaseAuthenticateManagerBean.class);
	}
	
	// Looks up the bean in the module namespace by its simple name and first @Local interface
	protected Object getManagerBean(Class clazz) {
		try {
			// The class passed in must carry a @Local annotation listing at least one interface;
			// without it getAnnotation returns null and this line throws a NullPointerException.
			// For example, a class FooBean whose first local interface is a.IFoo gives the name
			// java:module/FooBean!a.IFoo.
			return new InitialContext().lookup("java:module/"+clazz.getSimpleName()+"!"+((Local) clazz.getAnnotation(Local.class)).value()[0].getName());
		} catch (NamingException e) {
			// Wraps the checked NamingException so callers without a throws clause still see a
			// failed lookup, as an unchecked exception.
			throw new RuntimeException(e);
		}
	}

	@Override
	public Object persist(Object object) {
		return getBaseManagerBean().persist(object);
	}

	@Override
	public Object merge(Object object) {
		return getBaseManagerBean().merge(object);
	}

	/**
	 * The String overloads name the entity by class name and the Class overloads by type; both
	 * reach the same manager and return its result unchanged.
	 */
	@Override
	public List getAllObject(String clazzName) {
		return getBaseManagerBean().getAllObject(clazzName);
	}

	@Override
	public List getAllObject(Class clazz) {
		return getBaseManagerBean().getAllObject(clazz);
	}

	@Override
	public List getAllObject(String clazzName,
			Map<Criteria, Object> mapParameters) {
		return getBaseManagerBean().getAllObject(clazzName, mapParameters);
	}
	
	@Override
	public List getAllObject(Class clazz, Map<Criteria, Object> mapParameters) {
		return getBaseManagerBean().getAllObject(clazz, mapParameters);
	}

	@Override
	public int updateObject(String clazzName, String idName, Object idValue, Map<Criteria, Object> mapParameters) {
		return getBaseManagerBean().updateObject(clazzName, idName, idValue, mapParameters);
	}

	@Override
	public int updateObject(Class clazz, String idName, Object idValue, Map<Criteria, Object> mapParameters) {
		return getBaseManagerBean().updateObject(clazz, idName, idValue, mapParameters);
	}

	@Override
	public int updateObject(Class clazz,
			Map<Criteria, Object> mapUpdateParameters,
			Map<Criteria, Object> mapConditionParameters) {
		return getBaseManagerBean().updateObject(clazz, mapUpdateParameters, mapConditionParameters);
	}

	@Override
	public int updateObject(String clazzName,
			Map<Criteria, Object> mapUpdateParameters,
			Map<Criteria, Object> mapConditionParameters) {
		return getBaseManagerBean().updateObject(clazzName, mapUpdateParameters, mapConditionParameters);
	}

	@Override
	public void remove(Object object, Object objectId) {
		getBaseManagerBean().remove(object, objectId);
	}

	@Override
	public void remove(Class clazz, Object objectId) {
		getBaseManagerBean().remove(clazz, objectId);
	}
	
	@Override
	public long getCountAllObject(String clazzName,
			Map<Criteria, Object> mapParameters) {
		return getBaseManagerBean().getCountAllObject(clazzName, mapParameters);
	}
	
	@Override
	public long getCountAllObject(Class clazz, Map<Criteria, Object> mapParameters) {
		return getBaseManagerBean().getCountAllObject(clazz, mapParameters);
	}
	
	@Override
	public List getAllObject(String clazzName,
			Map<Criteria, Object> mapParameters, String orderClause) {
		return getBaseManagerBean().getAllObject(clazzName, mapParameters,orderClause);
	}
	
	@Override
	public List getAllObject(Class clazz, Map<Criteria, Object> mapParameters, String orderClause) {
		return getBaseManagerBean().getAllObject(clazz, mapParameters,orderClause);
	}
	
	/**
	 * firstResult and maxResults are passed through as given, with no range check here.
	 */
	@Override
	public List getAllObject(Class clazz, Map<Criteria, Object> mapParameters, int firstResult, int maxResults) {
		return getBaseManagerBean().getAllObject(clazz, mapParameters, firstResult, maxResults);
	}
	
	@Override
	public List getAllObject(Class clazz, Map<Criteria, Object> mapParameters, String orderClause, int firstResult, int maxResults) {
		return getBaseManagerBean().getAllObject(clazz, mapParameters, orderClause, firstResult, maxResults);
	}
	
	@Override
	public List getAllObject(String clazzName, Map<Criteria, Object> mapParameters, String orderClause, int firstResult, int maxResults) {
		return getBaseManagerBean().getAllObject(clazzName, mapParameters, orderClause, firstResult, maxResults);
	}
	
	@Override
	public List getAllObject(String clazzName, Map<Criteria, Object> mapParameters, int firstResult, int maxResults) {
		return getBaseManagerBean().getAllObject(clazzName, mapParameters, firstResult, maxResults);
	}

	@Override
	public String convertString2Ansi(String str) {
		// Pure string helper with no manager call, exposed on the remote interface so clients can
		// use it.
		return StringUtils.convertString2Ansi(str);
	}

	@Override
	public String generateUID(String accountNo) {
		// Builds the id as accountNo, then the milliseconds elapsed since a fixed start time, then
		// a two-digit random suffix.
		Date currentDate = new Date();
		Date startDate = DateUtil.convertString2Date("2011-11-11 00:00:00", "yyyy-MM-dd hh:mm:ss");
		
		String milisecond = String.valueOf(currentDate.getTime()-startDate.getTime());
		// Keeps at most the first 12 digits: a 13-digit count such as 1234567890123 becomes
		// 123456789012, dropping the lowest digit, not the highest.
		if(milisecond.length() > 12) {
			milisecond = milisecond.substring(0,12);
		}

		Random rand = new Random();
		// nextInt(90) yields 0 to 89, so adding 10 gives 10 to 99 and the suffix is always exactly
		// two digits.
		int randomNum = rand.nextInt(90) + 10;
		
		// For accountNo A1, an elapsed count of 123456789012 and a random value of 42, the result
		// is A112345678901242. Two calls for the same account in the same millisecond differ only
		// by the random suffix.
		String uid = accountNo + milisecond + randomNum;
		return uid;
	}
	
	@Override
	public String checkConnection() {
		// Returns whatever string the manager reports, with no check of its own.
		return 	getBaseManagerBean().checkConnection();	
	}
	
}

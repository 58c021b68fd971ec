/*
 * Stores and looks up login request records. Inserts go through the inherited persist, and lookups
 * match a key that can be narrowed by user and by account. Deletion reports failure as a return
 * code instead of an exception. The log record type is inserted by its own method, and nothing
 * here links it to the deletion.
 */
package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.ejb.entity.RequestLogin;
import ez.store.authenticate.ejb.entity.RequestLoginLog;
import ez.store.authenticate.ejb.session.manager.IRequestLoginManager;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless
@Local({IRequestLoginManager.class})
public class RequestLoginManagerBean extends BaseAuthenticateManagerBean implements IRequestLoginManager
{
	/**
	 * Insert request login
	 * @param bean
	 */
	@Override
	public RequestLogin insertRequestLogin(RequestLogin bean)
	{
		this.persist(bean);
		return bean;
	}

	/**
	 * Delete request login key
	 * @param requestLoginId
	 * @return 0 on success, -1 on error
	 */
	@Override
	public int deleteRequestLogin(Long requestLoginId)
	{
		// Any exception, including one raised by the flush, is turned into -1. A delete that
		// matched no row still returns 0.
		try
		{
			String sql = "delete from RequestLogin where requestLoginId = :requestLoginId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("requestLoginId", requestLoginId);
			query.executeUpdate();
			// The flush is inside the try, so a database error surfaces here and is caught rather
			// than at commit.
			entityManager.flush();
			
			return 0;
		}
		catch(Exception ex)
		{
			return -1;
		}
		
	}
	
	/**
	 * Insert request login log
	 * @param bean
	 */
	@Override
	public RequestLoginLog insertRequestLoginLog(RequestLoginLog bean)
	{
		this.persist(bean);
		return bean;
	}
	
	/**
	 * Get request login information
	 * @param requestLoginKey
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public RequestLogin getRequestLoginByKey(String requestLoginKey, Long userId, Long accountId)
	{
		// userId and accountId narrow the match only when they are positive. The first matching
		// row is returned, or null if none matches.
		String sql = "from RequestLogin where requestLoginKey =:requestLoginKey";
		if(userId != null && userId > 0)
			sql = sql + " and userId =:userId";
		if(accountId != null && accountId > 0)
			sql = sql + " and accountId=:accountId";
		
		Query query = entityManager.createQuery(sql);
		query.setParameter("requestLoginKey", requestLoginKey);
		if(userId != null && userId > 0)
			query.setParameter("userId", userId);
		if(accountId != null && accountId > 0)
			query.setParameter("accountId", accountId);
		
		List<RequestLogin> list = query.getResultList();
		if(list != null && list.size() >0)
			return list.get(0);
		return null;
	}
	
}

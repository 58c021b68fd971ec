/*
 * Manages POS tokens. Tokens are looked up by location and account, by session or by id, and are
 * created through the inherited persist. A token is released by copying it into a PosTokenLog row
 * stamped with the current time and then deleting the PosToken row. The list lookups return every
 * match unfiltered, while getById returns null when nothing matches.
 */
package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.ejb.entity.PosToken;
import ez.store.authenticate.ejb.entity.PosTokenLog;
import ez.store.authenticate.ejb.session.manager.IPosTokenManager;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless
@Local({IPosTokenManager.class})
public class PosTokenManagerBean extends BaseAuthenticateManagerBean implements IPosTokenManager
{
	/**
	 * Get list token for pos
	 * @param locationId
	 * @param accountId
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<PosToken> getAllToken(Long locationId, Long accountId)
	{
		// Both ids must match; an empty list means the location has no tokens for that account.
		String sql = "from PosToken where locationId=:locationId and accountId=:accountId";
		Query query = this.entityManager.createQuery(sql);
		query.setParameter("locationId", locationId);
		query.setParameter("accountId", accountId);
		List<PosToken> list = query.getResultList();
		
		return list;
	}
	
	/**
	 * Get list token by session
	 * @param sessionId
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<PosToken> getTokenBySessionId(Long sessionId)
	{
		String sql = "from PosToken where sessionId=:sessionId";
		Query query = this.entityManager.createQuery(sql);
		query.setParameter("sessionId", sessionId);
		List<PosToken> list = query.getResultList();
		
		return list;
	}
	
	/**
	 * Insert new pos token
	 * @param bean
	 * @return
	 */
	@Override
	public PosToken addNewToken(PosToken bean)
	{
		this.persist(bean);
		return bean;
	}
	
	/**
	 * Move token to posTokenLog and remove it
	 * @param bean
	 */
	@Override
	public void releaseToken(PosToken bean)
	{
		// The log keeps the token's fromDttm, and toDttm is set to the moment of release, so the
		// log row records how long the token was held.
		PosTokenLog token = new PosTokenLog();
		token.setPosTokenId(bean.getPosTokenId());
		token.setSessionId(bean.getSessionId());
		token.setUserName(bean.getUserName());
		token.setTokenCode(bean.getTokenCode());
		token.setCashDrawerId(bean.getCashDrawerId());
		token.setAccountId(bean.getAccountId());
		token.setAccountNo(bean.getAccountNo());
		token.setLocationId(bean.getLocationId());
		token.setFromDttm(bean.getFromDttm());
		token.setToDttm(new Date());
		// The log row is persisted before the delete, inside the same container-managed
		// transaction.
		this.persist(token);
		
		// The delete is keyed only on the id of the argument, so the bean passed in does not need
		// to be a managed instance.
		String sql = "delete from PosToken where posTokenId = :posTokenId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("posTokenId", bean.getPosTokenId());
		query.executeUpdate();
	}

	/**
	 * Get PosToken by posTokenId
	 * @param posTokenId
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public PosToken getById(Long posTokenId)
	{
		// Returns the first match or null rather than throwing like getSingleResult.
		String sql = "from PosToken where posTokenId=:posTokenId";
		Query query = this.entityManager.createQuery(sql);
		query.setParameter("posTokenId", posTokenId);
		List<PosToken> list = query.getResultList();
		if(list != null && list.size() >0)
			return list.get(0);
		
		return null;
	}
}

/*
 * Remote stateless service over POS tokens: listing by location and account, adding, fetching by
 * id or by session, and releasing. Each call forwards to the POS token manager bean resolved
 * through the inherited lookup.
 */
package ez.store.authenticate.ejb.session.service.bean;

import ez.store.authenticate.ejb.entity.PosToken;
import ez.store.authenticate.ejb.session.manager.IPosTokenManager;
import ez.store.authenticate.ejb.session.manager.bean.PosTokenManagerBean;
import ez.store.authenticate.ejb.session.service.IPosTokenService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IPosTokenService.class)
public class PosTokenServiceBean extends BaseAuthenticateServiceBean implements IPosTokenService {

	/**
	 * Overloads the inherited getManagerBean(Class); the inner call passes a Class, so it reaches
	 * the base lookup rather than recursing.
	 */
	private IPosTokenManager getManagerBean() {
		return (IPosTokenManager) getManagerBean(PosTokenManagerBean.class);
	}	
	
	@Override
	public List<PosToken> getAllToken(Long locationId, Long accountId) {
		return getManagerBean().getAllToken(locationId, accountId);
	}

	@Override
	public PosToken addNewToken(PosToken bean) {
		return getManagerBean().addNewToken(bean);
	}
	
	@Override
	public PosToken getById(Long posTokenId) {
		return getManagerBean().getById(posTokenId);
	}

	@Override
	public List<PosToken> getTokenBySessionId(Long sessionId) {
		return getManagerBean().getTokenBySessionId(sessionId);
	}

	@Override
	public void releaseToken(PosToken bean) {
		getManagerBean().releaseToken(bean);
	}	
}

/*
 * Reads the ViewAuthentication entity with JPQL: all rows, the rows of one user, or the distinct
 * use case keys of a user, optionally narrowed to one role. The authentication service relies on
 * these lists to build login results and to check permissions.
 */
package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.ejb.entity.vo.ViewAuthentication;
import ez.store.authenticate.ejb.session.manager.IAuthenticationManager;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless
@Local(IAuthenticationManager.class)
public class AuthenticationManagerBean extends BaseAuthenticateManagerBean implements IAuthenticationManager {

	@Override
	public List<ViewAuthentication> getViewAuthenticationList(Long userId) {
		// A null userId binds as null, and an equality with null matches no row, so the list comes
		// back empty.
		Query query = entityManager.createQuery("from ViewAuthentication where id.userId = :userId");
		query.setParameter("userId", userId);
		return query.getResultList();
	}

	@Override
	public List<ViewAuthentication> getViewAuthenticationList() {
		return entityManager.createQuery("from ViewAuthentication").getResultList();
	}

	@Override
	public List<String> getUseCaseKeyList(Long userId) {
		// distinct is needed because a user's rows also carry a role id in their key, so a use
		// case reached through two roles would otherwise appear twice.
		Query query = entityManager.createQuery("select distinct useCaseKey from ViewAuthentication where id.userId = :userId");
		query.setParameter("userId", userId);
		return query.getResultList();
	}

	@Override
	public List<String> getUseCaseKeyList(Long userId, Long roleId) {
		Query query = entityManager.createQuery("select distinct useCaseKey from ViewAuthentication where id.userId = :userId and id.roleId = :roleId");
		query.setParameter("userId", userId);
		query.setParameter("roleId", roleId);
		return query.getResultList();
	}
}

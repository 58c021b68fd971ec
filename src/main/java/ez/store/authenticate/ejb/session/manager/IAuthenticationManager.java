/*
 * Declares lookups of authentication views and use case keys; the view list also has a no-argument
 * form, and the key list has a form that also takes a role id.
 */
package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.vo.ViewAuthentication;

import java.util.List;

public interface IAuthenticationManager {

	List<ViewAuthentication> getViewAuthenticationList(Long userId);

	List<ViewAuthentication> getViewAuthenticationList();

	List<String> getUseCaseKeyList(Long userId);

	List<String> getUseCaseKeyList(Long userId, Long roleId);

}

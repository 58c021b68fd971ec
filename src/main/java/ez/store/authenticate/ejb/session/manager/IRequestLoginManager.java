package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.RequestLogin;
import ez.store.authenticate.ejb.entity.RequestLoginLog;

/**
 * The key lookup also takes account and user ids. deleteRequestLogin returns an int, while both
 * inserts return the stored object.
 */
public interface IRequestLoginManager extends IBaseAuthenticateManager {

	/**
	 * insert request login
	 * 
	 * @param requestLogin
	 */
	RequestLogin insertRequestLogin(final RequestLogin requestLogin);

	/**
	 * delete request login
	 * 
	 * @param id
	 */
	int deleteRequestLogin(final Long id);

	/**
	 * insert request login log
	 * 
	 * @param requestLoginLog
	 */
	RequestLoginLog insertRequestLoginLog(final RequestLoginLog requestLoginLog);

	/**
	 * getRequestLoginByKey
	 * 
	 * @param reqKey
	 * @return RequestLogin
	 */
	RequestLogin getRequestLoginByKey(final String reqKey,
			final Long userId, final Long accountId);

}

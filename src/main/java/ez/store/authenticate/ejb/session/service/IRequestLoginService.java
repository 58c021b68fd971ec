package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.RequestLogin;
import ez.store.authenticate.ejb.entity.RequestLoginLog;

/**
 * Stores login requests and their log entries. logRequestLogin takes a RequestLogin and returns a
 * RequestLoginLog. A lookup by key also filters by user and account.
 */
public interface IRequestLoginService extends IBaseAuthenticateService {

    /**
     * Add requestLogin information
     *
     * @param requestLogin
     * @return
     */
    public RequestLogin insertRequestLogin(RequestLogin requestLogin);

    /**
     * Add requestLoginLog information
     *
     * @param requestLogin
     * @return
     */
    public RequestLoginLog logRequestLogin(RequestLogin requestLogin);

    /**
     * Get requestLogin information by requestKey
     *
     * @param requestKey
     * @param userId
     * @param accountId
     * @return
     */
    public RequestLogin getRequestLoginByKey(String requestKey, Long userId, Long accountId);

}

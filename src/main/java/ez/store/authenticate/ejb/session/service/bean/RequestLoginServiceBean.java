/*
 * Remote stateless service for login requests: it inserts a request, fetches one by key, user and
 * account, and logs a request by copying it into a log entry and then deleting the original. All
 * storage goes through the request login manager bean, resolved anew per call.
 */
package ez.store.authenticate.ejb.session.service.bean;

import ez.store.authenticate.ejb.entity.RequestLogin;
import ez.store.authenticate.ejb.entity.RequestLoginLog;
import ez.store.authenticate.ejb.session.manager.IRequestLoginManager;
import ez.store.authenticate.ejb.session.manager.bean.RequestLoginManagerBean;
import ez.store.authenticate.ejb.session.service.IRequestLoginService;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IRequestLoginService.class)
public class RequestLoginServiceBean extends BaseAuthenticateServiceBean implements IRequestLoginService {

	/**
	 * Overloads the inherited getManagerBean(Class); the inner call passes a Class, so it does not
	 * recurse.
	 */
	private IRequestLoginManager getManagerBean() {
		return (IRequestLoginManager) getManagerBean(RequestLoginManagerBean.class);
	}	
	
	@Override
	public RequestLogin insertRequestLogin(RequestLogin bean) {
		return getManagerBean().insertRequestLogin(bean);
	}

	@Override
	public RequestLogin getRequestLoginByKey(String requestLoginKey, Long userId, Long accountId) {
		return getManagerBean().getRequestLoginByKey(requestLoginKey, userId, accountId);
	}

	@Override
	public RequestLoginLog logRequestLogin(RequestLogin bean) {
		// Copies eleven fields, the password among them, from the request into a new log entry; a
		// field added to RequestLogin is not logged unless a setter call is added here. bean must
		// be non-null.
		RequestLoginLog requestLoginLog = new RequestLoginLog();
		requestLoginLog.setRequestLoginId(bean.getRequestLoginId());
		requestLoginLog.setRequestLoginKey(bean.getRequestLoginKey());
		requestLoginLog.setRequestDate(bean.getRequestDate());
		requestLoginLog.setFromAccessType(bean.getFromAccessType());
		requestLoginLog.setToAccessType(bean.getToAccessType());
		requestLoginLog.setAccountId(bean.getAccountId());
		requestLoginLog.setAccountNo(bean.getAccountNo());
		requestLoginLog.setUserId(bean.getUserId());
		requestLoginLog.setUserName(bean.getUserName());
		requestLoginLog.setUserFullName(bean.getUserFullName());
		requestLoginLog.setUserPassword(bean.getUserPassword());

		// The log row is written before the request row is deleted, so if the insert throws, the
		// delete is never reached and the request remains. The object returned is the one handed
		// to insertRequestLoginLog, whose own return value is not used.
		getManagerBean().insertRequestLoginLog(requestLoginLog);
		getManagerBean().deleteRequestLogin(bean.getRequestLoginId());
		return requestLoginLog;
	}
	
}

/*
 * Remote stateless service that authenticates users through the user manager and turns a match
 * into an AuthenticationDTO. Each login path first finds a user by account number, domain or
 * email, then hands the result to the private login. That method returns null when there is no
 * match; otherwise it stamps the last login date and attaches the user's use case keys.
 * Request-login keys made by sendRequestLogin are later redeemed by requestLogin. logout closes a
 * session through the session service, and checkPermission throws when no authentication row of
 * the user grants the use case.
 */
package ez.store.authenticate.ejb.session.service.bean;

import ez.store.authenticate.dto.AuthenticationDTO;
import ez.store.authenticate.ejb.entity.ActiveCode;
import ez.store.authenticate.ejb.entity.RequestLogin;
import ez.store.authenticate.ejb.entity.Session;
import ez.store.authenticate.ejb.entity.vo.ViewAuthentication;
import ez.store.authenticate.ejb.entity.vo.ViewUserAccount;
import ez.store.authenticate.ejb.session.manager.IAuthenticationManager;
import ez.store.authenticate.ejb.session.manager.IRequestLoginManager;
import ez.store.authenticate.ejb.session.manager.ISessionManager;
import ez.store.authenticate.ejb.session.manager.IUserManager;
import ez.store.authenticate.ejb.session.manager.bean.AuthenticationManagerBean;
import ez.store.authenticate.ejb.session.manager.bean.RequestLoginManagerBean;
import ez.store.authenticate.ejb.session.manager.bean.SessionManagerBean;
import ez.store.authenticate.ejb.session.manager.bean.UserManagerBean;
import ez.store.authenticate.ejb.session.service.IAuthenticationService;
import ez.store.authenticate.ejb.session.service.IRequestLoginService;
import ez.store.authenticate.ejb.session.service.ISessionService;
import ez.store.authenticate.exception.NotPermissionWithUseCaseException;
import ez.utils.string.StringUtils;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.naming.InitialContext;
import javax.naming.NamingException;

@Stateless
@Remote(IAuthenticationService.class)
public class AuthenticationServiceBean extends BaseAuthenticateServiceBean implements IAuthenticationService {

	private IAuthenticationManager getManagerBean() {
		return (IAuthenticationManager) getManagerBean(AuthenticationManagerBean.class);
	}

	private IUserManager getUserManagerBean() {
		return (IUserManager) getManagerBean(UserManagerBean.class);
	}

	private ISessionManager getSessionManagerBean() {
		return (ISessionManager) getManagerBean(SessionManagerBean.class);
	}

	private IRequestLoginManager getRequestLoginManagerBean() {
		return (IRequestLoginManager) getManagerBean(RequestLoginManagerBean.class);
	}

	// Another service bean of this module, looked up like the managers
	private <T> T getServiceBean(Class<?> beanClass, Class<T> view) {
		try {
			// Portable module-scope JNDI name; for RequestLoginServiceBean it reads
			// java:module/RequestLoginServiceBean!ez.store.authenticate.ejb.session.service.IRequestLoginService.
			// A failed lookup is rethrown unchecked, and the cast fails if the bean does not
			// expose that view.
			return view.cast(new InitialContext().lookup("java:module/" + beanClass.getSimpleName() + "!" + view.getName()));
		} catch (NamingException e) {
			throw new RuntimeException(e);
		}
	}

	// Records the login of a matched user and hands back the user with its use case keys
	private AuthenticationDTO login(ViewUserAccount user) {
		// A null user passes through as null, so every public login method returns null when no
		// user matches.
		if (user == null) {
			return null;
		}
		// The login date is written before the result is built, so each successful call records a
		// login even if the caller discards the result.
		getUserManagerBean().updateLastLoginDate(user.getAccountId(), user.getAccountNo(), user.getUserId(), new Date());
		AuthenticationDTO dto = new AuthenticationDTO();
		dto.setViewUserAccount(user);
		// Keys from all of the user's roles, each key listed once.
		dto.setUseCaseKeyList(getManagerBean().getUseCaseKeyList(user.getUserId()));
		return dto;
	}

	// A serviceId above 0 must be the account's service
	private ViewUserAccount validate(ViewUserAccount user, long serviceId) {
		// Example: serviceId 3 keeps a user of service 3 but drops one of service 4 or with no
		// service id; a serviceId of 0 or below skips the check.
		if (user != null && serviceId > 0 && !Long.valueOf(serviceId).equals(user.getServiceId())) {
			return null;
		}
		return user;
	}

	// The user with that password in the account accountNo, or in the account of domain when accountNo is empty
	private ViewUserAccount getUser(String userName, String password, String accountNo, String domain) {
		// A non-empty accountNo wins, and domain is then ignored.
		if (!StringUtils.isNull(accountNo)) {
			return getUserManagerBean().getUser(userName, password, accountNo);
		}
		return getUserManagerBean().getUserByDomain(userName, password, domain);
	}

	@Override
	public AuthenticationDTO login(String userName, String password, String accountNo) {
		return login(getUserManagerBean().getUser(userName, password, accountNo));
	}

	@Override
	public AuthenticationDTO loginWithAccessCode(String userName, String password, String accessCode) {
		// The access code is passed as the domain argument.
		return login(getUserManagerBean().getUserByDomain(userName, password, accessCode));
	}

	@Override
	public AuthenticationDTO serviceLogin(String userName, String accountNo) {
		// These service logins use overloads that take no password, so no credential is checked in
		// this bean.
		return login(getUserManagerBean().getUser(userName, accountNo));
	}

	@Override
	public AuthenticationDTO serviceLoginWithDomain(String userName, String domain) {
		return login(getUserManagerBean().getUserByDomain(userName, domain));
	}

	@Override
	public AuthenticationDTO serviceLoginWithEmail(String email, String domain) {
		return login(getUserManagerBean().getUserByEmail(email, domain));
	}

	@Override
	public AuthenticationDTO requestLogin(String requestLoginKey, String userName, String accountNo) {
		ViewUserAccount user = getUserManagerBean().getUser(userName, accountNo);
		if (user == null) {
			return null;
		}
		// The key must belong to this user and account; a key of another user yields null, and no
		// login is recorded.
		RequestLogin bean = getRequestLoginManagerBean().getRequestLoginByKey(requestLoginKey, user.getUserId(), user.getAccountId());
		if (bean == null) {
			return null;
		}
		// The redeemed request is logged through the request login service before the login itself
		// is recorded.
		getServiceBean(RequestLoginServiceBean.class, IRequestLoginService.class).logRequestLogin(bean);
		return login(user);
	}

	@Override
	public ViewUserAccount validate(String accountNo, String userName, String password, long serviceId) {
		// The argument order differs from the public signature: getUser takes userName, password,
		// accountNo.
		return validate(getUserManagerBean().getUser(userName, password, accountNo), serviceId);
	}

	@Override
	public ViewUserAccount validateByDomain(String userName, String domain, String password, long serviceId) {
		// domain and password swap places between the public call and getUserByDomain.
		return validate(getUserManagerBean().getUserByDomain(userName, password, domain), serviceId);
	}

	@Override
	public ViewUserAccount validateByEmail(String email, String domain, String password, long serviceId) {
		return validate(getUserManagerBean().getUserByEmail(email, password, domain), serviceId);
	}

	@Override
	public void logout(Long accountId, Long sessionId) {
		Session session = getSessionManagerBean().getById(sessionId);
		// An unknown session id, or a session of another account, ends the call silently.
		if (session == null || !session.getAccountId().equals(accountId)) {
			return;
		}
		getServiceBean(SessionServiceBean.class, ISessionService.class).logoutSession(session);
		// The user is found again by the name and account number stored on the session, and the
		// logout date is written only if that user still exists.
		ViewUserAccount user = getUserManagerBean().getUser(session.getUserName(), session.getAccountNo());
		if (user != null) {
			getUserManagerBean().updateLastLogoutDate(user.getAccountId(), user.getAccountNo(), user.getUserId(), new Date());
		}
	}

	@Override
	public void checkPermission(Long userId, String useCaseKey, boolean isWrite) throws NotPermissionWithUseCaseException {
		for (ViewAuthentication authentication : getManagerBean().getViewAuthenticationList(userId)) {
			// Any matching row grants access. Example: if key K is granted only without write,
			// isWrite false passes but isWrite true throws, unless another row for K has isWrite
			// "1". An empty list always throws.
			if (authentication.getUseCaseKey().equals(useCaseKey) && (!isWrite || "1".equals(authentication.getIsWrite()))) {
				return;
			}
		}
		throw new NotPermissionWithUseCaseException(useCaseKey);
	}

	@Override
	public List<String> getUseCaseKeyList(Long userId) {
		return getManagerBean().getUseCaseKeyList(userId);
	}

	@Override
	public List<String> getUseCaseKeyList(Long userId, Long roleId) {
		return getManagerBean().getUseCaseKeyList(userId, roleId);
	}

	@Override
	public String sendRequestLogin(String userName, String password, String email, String phone, String accountNo, String domain) {
		ViewUserAccount user = getUser(userName, password, accountNo, domain);
		if (user == null) {
			return null;
		}
		// The full name stored on the user is copied into the request.
		return sendRequestLogin(user, user.getUserFullName());
	}

	@Override
	public String sendRequestLogin(String userName, String password, String email, String phone, String accountNo, String domain, String firstName, String lastName) {
		ViewUserAccount user = getUser(userName, password, accountNo, domain);
		if (user == null) {
			return null;
		}
		// The two names are joined with one space; a null part appears as the text null.
		return sendRequestLogin(user, firstName + " " + lastName);
	}

	private String sendRequestLogin(ViewUserAccount user, String userFullName) {
		RequestLogin bean = new RequestLogin();
		// The key comes from generateUID seeded with the account number; requestLogin later finds
		// it by key together with the user and account ids set below.
		bean.setRequestLoginKey(generateUID(user.getAccountNo()));
		bean.setRequestDate(new Date());
		bean.setAccountId(user.getAccountId());
		bean.setAccountNo(user.getAccountNo());
		bean.setUserId(user.getUserId());
		bean.setUserName(user.getUserName());
		bean.setUserFullName(userFullName);
		getRequestLoginManagerBean().insertRequestLogin(bean);
		// The key is returned only after insertRequestLogin has run, so a failed insert throws
		// instead of handing out an unstored key.
		return bean.getRequestLoginKey();
	}

	@Override
	public String sendRequestActive(String userName, String password, String email, String phone, String domain, String accountNo) {
		// Here domain comes before accountNo in the public signature, the reverse of
		// sendRequestLogin, but getUser still receives accountNo before domain.
		ViewUserAccount user = getUser(userName, password, accountNo, domain);
		if (user == null) {
			return null;
		}
		ActiveCode activeCode = new ActiveCode();
		activeCode.setActiveCode(generateUID(user.getAccountNo()));
		activeCode.setAccountId(user.getAccountId());
		activeCode.setUserId(user.getUserId());
		activeCode.setRegDttm(new Date());
		activeCode.setDispStatus("1");
		// Stored through the inherited persist; the returned code is the same generated value that
		// was saved.
		persist(activeCode);
		return activeCode.getActiveCode();
	}
}

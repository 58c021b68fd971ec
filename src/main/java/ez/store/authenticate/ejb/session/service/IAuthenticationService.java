package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.dto.AuthenticationDTO;
import ez.store.authenticate.ejb.entity.vo.ViewUserAccount;
import ez.store.authenticate.exception.NotPermissionWithUseCaseException;

import java.util.List;

/**
 * Login, validation, logout and permission contract. Unlike the other service interfaces here, it
 * does not extend IBaseAuthenticateService, so it exposes no generic persist or query methods. The
 * login family returns AuthenticationDTO. validate, validateByDomain and validateByEmail return
 * ViewUserAccount and take a primitive long serviceId, so a null service id cannot be passed to
 * them. checkPermission signals refusal by throwing the checked NotPermissionWithUseCaseException
 * rather than by returning a flag, so callers must catch or declare it. sendRequestLogin ends with
 * accountNo then domain, while sendRequestActive ends with domain then accountNo. Both are runs of
 * Strings, so swapped arguments still compile.
 */
public interface IAuthenticationService {

    /**
     * Authentication to login system
     *
     * @param userName
     * @param password
     * @param accountNo
     * @return
     */
    public AuthenticationDTO login(String userName, String password, String accountNo);

    /**
     * Authentication to login system
     *
     * @param userName
     * @param password
     * @param accessCode
     * @return
     */
    public AuthenticationDTO loginWithAccessCode(String userName, String password, String accessCode);

    /**
     * Authentication to login system
     *
     * @param userName
     * @param accountNo
     * @return
     */
    public AuthenticationDTO serviceLogin(String userName, String accountNo);

    /**
     * Authentication to login system with domain
     *
     * @param userName
     * @param domain
     * @return
     */
    public AuthenticationDTO serviceLoginWithDomain(String userName, String domain);

    /**
     * Authentication to login system with email
     *
     * @param email
     * @param domain
     * @return
     */
    public AuthenticationDTO serviceLoginWithEmail(String email, String domain);

    /**
     * request Login
     *
     * @param requestLoginKey
     * @param userName
     * @param accountNo
     * @return
     */
    public AuthenticationDTO requestLogin(String requestLoginKey, String userName, String accountNo);

    /**
     * @param accountNo
     * @param userName
     * @param password
     * @param serviceId
     * @return
     */
    public ViewUserAccount validate(String accountNo, String userName, String password, long serviceId);

    /**
     * @param userName
     * @param domain
     * @param password
     * @param serviceId
     * @return
     */
    public ViewUserAccount validateByDomain(String userName, String domain, String password, long serviceId);

    /**
     * @param email
     * @param domain
     * @param password
     * @param serviceId
     * @return
     */
    public ViewUserAccount validateByEmail(String email, String domain, String password, long serviceId);

    /**
     * User logging out
     *
     * @param accountId
     * @param sessionId
     */
    public void logout(Long accountId, Long sessionId);

    /**
     * Checking user permission
     *
     * @param userId
     * @param useCaseKey
     * @param isWrite
     */
    public void checkPermission(Long userId, String useCaseKey, boolean isWrite) throws NotPermissionWithUseCaseException;

    /**
     * Getting Use Case Key list of user
     *
     * @param userId
     * @return
     */
    public List<String> getUseCaseKeyList(Long userId);

    /**
     * Getting Use Case Key list of role
     *
     * @param userId
     * @param roleId
     * @return
     */
    public List<String> getUseCaseKeyList(Long userId, Long roleId);

    /**
     * Sending request for login
     *
     * @param userName
     * @param password
     * @param email
     * @param phone
     * @param accountNo
     * @param domain
     * @return
     */
    public String sendRequestLogin(String userName, String password, String email, String phone, String accountNo, String domain);

    /**
     * Sending request for login
     *
     * @param userName
     * @param password
     * @param email
     * @param phone
     * @param accountNo
     * @param domain
     * @param firstName
     * @param lastName
     * @return
     */
    public String sendRequestLogin(String userName, String password, String email, String phone, String accountNo, String domain, String firstName, String lastName);

    /**
     * Sending request for activation
     *
     * @param userName
     * @param password
     * @param email
     * @param phone
     * @param domain
     * @param accountNo
     * @return
     */
    public String sendRequestActive(String userName, String password, String email, String phone, String domain, String accountNo);
}

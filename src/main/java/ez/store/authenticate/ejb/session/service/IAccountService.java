package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.Account;
import ez.store.authenticate.ejb.entity.Service;
import ez.store.authenticate.ejb.entity.User;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * Account lifecycle contract. It extends IBaseAuthenticateService, so every implementation also
 * carries the generic persist, merge, query and update operations. Accounts are addressed in
 * several forms here. Lookups use a Long accountId, a String accountNo or a BigInteger
 * ezCustomerId. The lifecycle updates (update, delete, expire, extend, official, suspend, return,
 * active, inactive, change username) take the EzCustomer id as a String. A caller holding one form
 * must convert to the form each method takes. expireEzCustomer takes lists of ids and reasons, not
 * single values.
 */
public interface IAccountService extends IBaseAuthenticateService {

    /**
     * Register Account information
     *
     * @param account
     * @param service
     * @param email
     * @return
     */
    public User registerAccount(Account account, ez.store.authenticate.ejb.entity.Service service, String email, Long userId);

    /**
     * Update Ez Customer Id to Account Information
     *
     * @param accountId
     * @param customerId
     */
    public void updateEzCustomerId(Long accountId, BigInteger customerId);

    /**
     * Update EzCustomer information
     *
     * @param ezCustomerId
     * @param account
     * @param isTrialAccount
     * @param isOfficialAccount
     * @param serviceId
     */
    public void updateEzCustomer(String ezCustomerId, Account account, boolean isTrialAccount, boolean isOfficialAccount, Service serviceId);

    /**
     * Delete EzCustomer information
     *
     * @param ezCustomerId
     */
    public void deleteEzCustomer(String ezCustomerId);

    /**
     * Expired EzCustomer information
     *
     * @param ezCustomerId
     */
    public void expireEzCustomer(List<String> ezCustomerId, List<String> reasons);

    /**
     * Extend Trial EzCustomer information
     *
     * @param ezCustomerId
     * @param startDate
     * @param endDate
     * @param updateDate
     * @param userId
     */
    public void extendTrialEzCustomer(String ezCustomerId, Date startDate, Date endDate, Date updateDate, Long userId);

    /**
     * Extend EzCustomer information
     *
     * @param ezCustomerId
     * @param startDate
     * @param endDate
     * @param updateDate
     * @param userId
     */
    public void extendOfficialEzCustomer(String ezCustomerId, Date startDate, Date endDate, Date updateDate, Long userId);

    /**
     * Extend Official Temp EzCustomer information
     *
     * @param ezCustomerId
     * @param endDate
     * @param updateBy
     */
    public void extendOfficialTempEzCustomer(String ezCustomerId, Date endDate, Long updateBy);

    /**
     * Upgare EzCustomer to Official
     *
     * @param ezCustomerId
     * @param updateDate
     * @param updateBy
     * @param numLoc
     * @param numUser
     * @param startDate
     * @param endDate
     * @param activeDate
     * @param modules
     */
    public void officialEzCustomer(String ezCustomerId, Date updateDate, Date startDate, Date endDate, Long updateBy, String numLoc, String numUser, Date activeDate, Date activeEndDate, Date suspenDate, Long modules);

    /**
     * Suspend EzCustomer
     *
     * @param ezCustomerId
     * @param suspenDate
     * @param suspenStartDate
     * @param suspenEndDate
     */
    public void suspendEzCustomer(String ezCustomerId, Date suspenDate, Date suspenStartDate, Date suspenEndDate);

    /**
     * Return EzCustomer
     *
     * @param ezCustomerId
     * @param updateDate
     * @param updateActiveDate
     * @param updateActiveEndDate
     */
    public void returnEzCustomer(String ezCustomerId, Date updateDate, Date updateActiveDate, Date updateActiveEndDate);

    /**
     * Active EzCustomer
     *
     * @param ezCustomerId
     * @param updateDate
     * @param activeDate
     * @param suspenDate
     * @param updateLocationActive
     */
    public void activeEzCustomer(String ezCustomerId, Date updateDate, Date activeDate, Date suspenDate, boolean updateLocationActive);

    /**
     * Inactive EzCustomer
     *
     * @param ezCustomerId
     */
    public void inactiveEzCustomer(String ezCustomerId);

    /**
     * change UserName EzCustomer
     *
     * @param ezCustomerId
     * @param userName
     */
    public void changeUsernameEzCustomer(String ezCustomerId, String userName);

    /**
     * Update location type name
     *
     * @param locationId
     * @param typeId
     * @param isUpdateAccount
     * @param typeName
     */
    public void updateLocationType(Long locationId, Long typeId, Long isUpdateAccount, String typeName);

    /**
     * Update Account workflowId
     *
     * @param accountId
     * @param workflowId
     */
    public void updateAccountWorkflow(Long accountId, Long workflowId);

    /**
     * Update Account information
     *
     * @param account
     * @param isSendMail
     */
    public void updateProfile(Account account, boolean isSendMail, ez.store.authenticate.ejb.entity.Service service);

    /**
     * Single-argument counterpart to updateProfile. Unlike updateProfile, it takes no Service and
     * no send-mail flag, so the caller cannot choose either here.
     */
    public void completeProfile(Account account);

    /**
     * @param updateBy
     * @param contact
     * @param machineId
     */
    public void updateContactPhone(Long updateBy, String contact, String machineId);

    /**
     * Searching Account information
     *
     * @param accountNo
     * @param serviceId
     * @param userId
     * @param accountName
     * @param firstName
     * @param lastName
     * @param typeId
     * @param status
     * @param workflowId
     * @param sortBy
     * @param firstResult
     * @param maxResults
     * @return
     */
    public List<Account> searchAccount(String accountNo, long serviceId, long userId, String accountName, String firstName,
            String lastName, Long typeId, Long status, Long workflowId, Date createDateFrom, Date createDateTo,
            Date activeDateFrom, Date activeDateTo, Date expiryDateFrom, Date expiryDateTo, Date officialDateFrom, Date officialDateTo,
            Date suspenDateFrom, Date suspenDateTo, String sortBy, int firstResult, int maxResults);

    /**
     * Get number POS of service
     *
     * @param serviceId
     * @return
     */
    public int getNumPosOfService(Long serviceId);

    /**
     * Get number User of service
     *
     * @param serviceId
     * @return
     */
    public int getNumUserOfService(Long serviceId);

    /**
     * Get number location of service
     *
     * @param serviceId
     * @return
     */
    public int getNumLocationOfService(Long serviceId);

    /**
     * Get Account information
     *
     * @param accountId
     * @return
     */
    public Account getAccountByAccountId(Long accountId);

    /**
     * Return account information by email
     *
     * @param email
     * @return
     */
    public Account getAccountByEmail(String email);

    /**
     * Return account information by userName
     *
     * @param userName
     * @return
     */
    public Account getAccountByUserName(String userName);

    /**
     * Lookup by the String account number, the same key that searchAccount filters on. It returns
     * one Account, not a list.
     */
    public Account getAccountByAccountNo(String accountNo);
    
    /**
     * Lookup by domain. The return type admits one Account per domain.
     */
    public Account getAccountByAccountDomain(String domain);

    /**
     * Phone and mail are both passed, and a single Account comes back.
     */
    public Account getAccountByPhoneAndMail(String phone, String mail);

    /**
     * Returns a List, so several accounts can match one update date. Date carries a time part, and
     * the signature does not say whether matching is by day or by exact instant.
     */
    public List<Account> getAccountsByUpdateDate(Date updateDate);

    /**
     * Get List Account information
     *
     * @return
     */
    public List<Account> getAllAccount();

    /**
     * @param ezCustomerId
     * @return
     */
    public Account getAccountByEzCustomerId(BigInteger ezCustomerId);
}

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
 * active, inactive, change username) take the account number as a String. A caller holding one form
 * must convert to the form each method takes. expireEzCustomer takes lists of account numbers and use
 * statuses, not single values.
 */
public interface IAccountService extends IBaseAuthenticateService {

    /**
     * Register Account information
     *
     * @param account
     * @param service
     * @param defaultLocationName
     * @return
     */
    public User registerAccount(Account account, ez.store.authenticate.ejb.entity.Service service, String defaultLocationName, Long locationType);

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
     * @param accountNo
     * @param account
     * @param migrate
     * @param updateService
     * @param service
     */
    public void updateEzCustomer(String accountNo, Account account, boolean migrate, boolean updateService, Service service);

    /**
     * Delete EzCustomer information
     *
     * @param accountNo
     */
    public void deleteEzCustomer(String accountNo);

    /**
     * Expired EzCustomer information
     *
     * @param listAccountNo
     */
    public void expireEzCustomer(List<String> listAccountNo, List<String> listUseStatus);

    /**
     * Extend Trial EzCustomer information
     *
     * @param accountNo
     * @param notifyDate
     * @param expireDate
     * @param lockDate
     * @param locationId
     */
    public void extendTrialEzCustomer(String accountNo, Date notifyDate, Date expireDate, Date lockDate, Long locationId);

    /**
     * Extend EzCustomer information
     *
     * @param accountNo
     * @param notifyDate
     * @param expireDate
     * @param lockDate
     * @param locationId
     */
    public void extendOfficialEzCustomer(String accountNo, Date notifyDate, Date expireDate, Date lockDate, Long locationId);

    /**
     * Extend Official Temp EzCustomer information
     *
     * @param accountNo
     * @param lockDate
     * @param locationId
     */
    public void extendOfficialTempEzCustomer(String accountNo, Date lockDate, Long locationId);

    /**
     * Upgare EzCustomer to Official
     *
     * @param accountNo
     * @param notifyDate
     * @param refAccountId
     * @param refAccountNo
     * @param refUseStatus
     * @param expireDate
     * @param lockDate
     * @param refNotifyDate
     * @param locationId
     */
    public void officialEzCustomer(String accountNo, Date notifyDate, Date expireDate, Date lockDate, Long refAccountId, String refAccountNo, String refUseStatus, Date refNotifyDate, Date refExpireDate, Date refLockDate, Long locationId);

    /**
     * Suspend EzCustomer
     *
     * @param accountNo
     * @param notifyDate
     * @param expireDate
     * @param lockDate
     */
    public void suspendEzCustomer(String accountNo, Date notifyDate, Date expireDate, Date lockDate);

    /**
     * Return EzCustomer
     *
     * @param accountNo
     * @param notifyDate
     * @param expireDate
     * @param lockDate
     */
    public void returnEzCustomer(String accountNo, Date notifyDate, Date expireDate, Date lockDate);

    /**
     * Active EzCustomer
     *
     * @param accountNo
     * @param notifyDate
     * @param expireDate
     * @param lockDate
     * @param newRegister
     */
    public void activeEzCustomer(String accountNo, Date notifyDate, Date expireDate, Date lockDate, boolean newRegister);

    /**
     * Inactive EzCustomer
     *
     * @param accountNo
     */
    public void inactiveEzCustomer(String accountNo);

    /**
     * change UserName EzCustomer
     *
     * @param accountNo
     * @param contactPhone
     */
    public void changeUsernameEzCustomer(String accountNo, String contactPhone);

    /**
     * Update location type name
     *
     * @param locationId
     * @param accountId
     * @param locationType
     * @param isDefault
     */
    public void updateLocationType(Long locationId, Long accountId, Long locationType, String isDefault);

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
     * @param updateService
     */
    public void updateProfile(Account account, boolean updateService, ez.store.authenticate.ejb.entity.Service service);

    /**
     * Single-argument counterpart to updateProfile. Unlike updateProfile, it takes no Service and
     * no update-service flag, so the caller cannot choose either here.
     */
    public void completeProfile(Account account);

    /**
     * @param accountId
     * @param accountNo
     * @param contactPhone
     */
    public void updateContactPhone(Long accountId, String accountNo, String contactPhone);

    /**
     * Searching Account information
     *
     * @param keyword
     * @param industryId
     * @param serviceId
     * @param dispStatus
     * @param migrateStatus
     * @param useStatus
     * @param accountStateId
     * @param accountWorkflowId
     * @param stateId
     * @param sortBy
     * @param itemsPerPage
     * @param currentPage
     * @return
     */
    public List<Account> searchAccount(String keyword, long industryId, long serviceId, String dispStatus, String migrateStatus,
            String useStatus, Long accountStateId, Long accountWorkflowId, Long stateId, Date fromRegDate, Date toRegDate,
            Date fromLoginDate, Date toLoginDate, Date fromExpireDate, Date toExpireDate, Date fromNotifyDate, Date toNotifyDate,
            Date fromLockDate, Date toLockDate, String sortBy, int itemsPerPage, int currentPage);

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
    public List<Account> getAccountsByUpdateDate(Date fromDate);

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

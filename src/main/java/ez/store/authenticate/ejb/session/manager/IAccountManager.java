package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.Account;
import ez.store.authenticate.ejb.entity.Service;
import ez.store.authenticate.ejb.entity.User;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * Account operations also get the generic persist, merge, remove and criteria queries of
 * IBaseAuthenticateManager.
 */
public interface IAccountManager extends IBaseAuthenticateManager {

    /**
     * Returns the created User, not the Account. The contact phone and session id are passed apart
     * from the Account.
     */
    User registerAccount(Account account, Service service, String contactPhone,
            Long sessionId);

    /**
     * The customer id is a BigInteger, so it is not bounded by the range of a long. The account is
     * still keyed by a Long id.
     */
    void updateEzCustomerId(Long accountId, BigInteger ezCustomerId);

    /**
     * isDelete and isAutoActiveUser are primitives, so every caller must pass true or false
     * explicitly and cannot pass null.
     */
    void updateEzCustomer(String appName, Account account, boolean isDelete,
            boolean isAutoActiveUser, Service service);

    void deleteEzCustomer(String appName);

    /**
     * Nothing in the signature ties the two lists to the same length or pairs their entries by
     * position.
     */
    void expireEzCustomer(List<String> appNameList,
            List<String> userNameList);

    void extendTrialEzCustomer(String appName, Date startDate, Date endDate,
            Date expiryDate, Long days);

    void extendOfficialEzCustomer(String appName, Date startDate,
            Date endDate, Date expiryDate, Long days);

    /**
     * Unlike the trial and official extensions, this one takes no start or end date, only the
     * expiry and the day count.
     */
    void extendOfficialTempEzCustomer(String appName, Date expiryDate,
            Long days);

    void officialEzCustomer(String appName, Date startDate, Date endDate,
            Date expiryDate, Long expiryDays, String accountNo,
            String companyName, Date trialStartDate, Date trialEndDate,
            Date trialExpiryDate, Long days);

    void suspendEzCustomer(String appName, Date startDate, Date endDate,
            Date expiryDate);

    void returnEzCustomer(String appName, Date startDate, Date endDate,
            Date expiryDate);

    void activeEzCustomer(String appName, Date startDate, Date endDate,
            Date expiryDate, boolean isTrial);

    void inactiveEzCustomer(String appName);

    /**
     * Both arguments are account numbers of the same type, old first. Swapping them reverses the
     * rename.
     */
    void changeUsernameEzCustomer(String oldAccountNo, String newAccountNo);

    void updateLocationType(Long accountId, Long locationSingleId,
            Long newType, String username);

    void updateAccountWorkflow(Long accountId, Long accountWorkflowId);

    void updateProfile(Account account, boolean syncEzCustomer,
            Service service);

    /**
     * The previous phone is passed alongside the new one rather than read back by the manager.
     */
    void updateContactPhone(Long accountId, String contactPhone,
            String oldContactPhone);

    void completeProfile(Account account);

    /*
     * search account by criteria
     */
    List<Account> searchAccount(String key, long status, long type,
            String productId, String accountOwner, String accountOwnerRole,
            Long channelId, Long agent, Long parentAccountId,
            Date createdStartDate, Date createdEndDate, Date updatedStartDate,
            Date updatedEndDate, Date expiryStartDate, Date expiryEndDate,
            Date trialStartDate, Date trialEndDate, Date officialStartDate,
            Date officialEndDate, String domain, int startRecord, int rows);

    /**
     * Each single-key lookup returns one Account, not a list.
     */
    Account getAccountByAccountId(Long accountId);

    Account getAccountByEmail(String email);

    Account getAccountByUserName(String userName);

    Account getAccountByAccountNo(String accountNo);

    Account getAccountByAccountDomain(String domain);

    Account getAccountByPhoneAndMail(String phone, String email);

    /**
     * Takes only a start date, so the signature gives the range no upper bound.
     */
    List<Account> getAccountsByUpdateDate(Date startDate);

    /**
     * Has no paging arguments, unlike searchAccount, which takes startRecord and rows.
     */
    List<Account> getAllAccount();

    /**
     * Gets the account by its ez customer id.
     *
     * @param ezCustomerId
     * @return the account
     */
    Account getAccountByEzCustomerId(BigInteger ezCustomerId);
}

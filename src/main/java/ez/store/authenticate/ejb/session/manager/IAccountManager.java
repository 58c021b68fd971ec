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
     * Returns the created User, not the Account. The default location's name and type are passed apart
     * from the Account.
     */
    User registerAccount(Account account, Service service, String defaultLocationName,
            Long locationType);

    /**
     * The customer id is a BigInteger, so it is not bounded by the range of a long. The account is
     * still keyed by a Long id.
     */
    void updateEzCustomerId(Long accountId, BigInteger ezCustomerId);

    /**
     * migrate and updateService are primitives, so every caller must pass true or false
     * explicitly and cannot pass null.
     */
    void updateEzCustomer(String accountNo, Account account, boolean migrate,
            boolean updateService, Service service);

    void deleteEzCustomer(String accountNo);

    /**
     * Nothing in the signature ties the two lists to the same length or pairs their entries by
     * position.
     */
    void expireEzCustomer(List<String> listAccountNo,
            List<String> listUseStatus);

    void extendTrialEzCustomer(String accountNo, Date notifyDate, Date expireDate,
            Date lockDate, Long locationId);

    void extendOfficialEzCustomer(String accountNo, Date notifyDate,
            Date expireDate, Date lockDate, Long locationId);

    /**
     * Unlike the trial and official extensions, this one takes no notify or expire date, only the
     * lock date and the location id.
     */
    void extendOfficialTempEzCustomer(String accountNo, Date lockDate,
            Long locationId);

    void officialEzCustomer(String accountNo, Date notifyDate, Date expireDate,
            Date lockDate, Long refAccountId, String refAccountNo,
            String refUseStatus, Date refNotifyDate, Date refExpireDate,
            Date refLockDate, Long locationId);

    void suspendEzCustomer(String accountNo, Date notifyDate, Date expireDate,
            Date lockDate);

    void returnEzCustomer(String accountNo, Date notifyDate, Date expireDate,
            Date lockDate);

    void activeEzCustomer(String accountNo, Date notifyDate, Date expireDate,
            Date lockDate, boolean newRegister);

    void inactiveEzCustomer(String accountNo);

    /**
     * The new contact phone also becomes the account's username. Both arguments are Strings,
     * account number first.
     */
    void changeUsernameEzCustomer(String accountNo, String contactPhone);

    void updateLocationType(Long locationId, Long accountId,
            Long locationType, String isDefault);

    void updateAccountWorkflow(Long accountId, Long accountWorkflowId);

    void updateProfile(Account account, boolean updateService,
            Service service);

    /**
     * The new phone also becomes the username of the account and of its default user.
     */
    void updateContactPhone(Long accountId, String accountNo,
            String contactPhone);

    void completeProfile(Account account);

    /*
     * search account by criteria
     */
    List<Account> searchAccount(String key, long industryId, long serviceId,
            String dispStatus, String migrateStatus, String useStatus,
            Long accountStateId, Long accountWorkflowId, Long stateId,
            Date fromRegDate, Date toRegDate, Date fromLoginDate,
            Date toLoginDate, Date fromExpireDate, Date toExpireDate,
            Date fromNotifyDate, Date toNotifyDate, Date fromLockDate,
            Date toLockDate, String orderClause, int itemsPerPage, int currentPage);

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
     * Has no paging arguments, unlike searchAccount, which takes itemsPerPage and currentPage.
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

/*
 * Remote stateless facade for account operations. Nearly every method passes its arguments
 * unchanged to the account manager and returns its result, with no checks or transformation of its
 * own. The three service-size queries instead read a Service through the service manager and
 * return one of its counts, or 0 when no service has that id. Both managers are fetched through
 * the inherited getManagerBean on every call, keyed by bean class and cast to their local
 * interfaces.
 */
package ez.store.authenticate.ejb.session.service.bean;

import ez.store.authenticate.ejb.entity.Account;
import ez.store.authenticate.ejb.entity.Service;
import ez.store.authenticate.ejb.entity.User;
import ez.store.authenticate.ejb.session.manager.IAccountManager;
import ez.store.authenticate.ejb.session.manager.IServiceManager;
import ez.store.authenticate.ejb.session.manager.bean.AccountManagerBean;
import ez.store.authenticate.ejb.session.manager.bean.ServiceManagerBean;
import ez.store.authenticate.ejb.session.service.IAccountService;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IAccountService.class)
public class AccountServiceBean extends BaseAuthenticateServiceBean implements IAccountService {

	/**
	 * No manager reference is kept in this bean, so each call performs a fresh lookup.
	 */
	private IAccountManager getManagerBean() {
		return (IAccountManager) getManagerBean(AccountManagerBean.class);
	}
	
	private IServiceManager getServiceManagerBean() {
		return (IServiceManager) getManagerBean(ServiceManagerBean.class);
	}

	@Override
	public User registerAccount(Account account, Service service, String defaultLocationName, Long locationType) {
		// The returned user comes straight from the manager, and any exception it throws passes
		// through uncaught.
		return getManagerBean().registerAccount(account, service, defaultLocationName, locationType);
	}

	@Override
	public void updateEzCustomerId(Long accountId, BigInteger ezCustomerId) {
		// The BigInteger goes over as it is, so ids beyond the long range are not narrowed here.
		getManagerBean().updateEzCustomerId(accountId, ezCustomerId);
	}

	@Override
	public void updateEzCustomer(String accountNo, Account account, boolean migrate, boolean updateService, Service service) {
		// migrate and updateService reach the manager unread, and service is forwarded even when
		// updateService is false.
		getManagerBean().updateEzCustomer(accountNo, account, migrate, updateService, service);
	}

	@Override
	public void deleteEzCustomer(String accountNo) {
		getManagerBean().deleteEzCustomer(accountNo);
	}

	@Override
	public void expireEzCustomer(List<String> listAccountNo, List<String> listUseStatus) {
		// Both lists go over as given, including null or empty ones.
		getManagerBean().expireEzCustomer(listAccountNo, listUseStatus);
	}

	@Override
	public void extendTrialEzCustomer(String accountNo, Date notifyDate, Date expireDate, Date lockDate, Long locationId) {
		// The trial and official extend calls differ only in the manager method they reach; the
		// dates and location keep the same order.
		getManagerBean().extendTrialEzCustomer(accountNo, notifyDate, expireDate, lockDate, locationId);
	}

	@Override
	public void extendOfficialEzCustomer(String accountNo, Date notifyDate, Date expireDate, Date lockDate, Long locationId) {
		getManagerBean().extendOfficialEzCustomer(accountNo, notifyDate, expireDate, lockDate, locationId);
	}

	@Override
	public void extendOfficialTempEzCustomer(String accountNo, Date lockDate, Long locationId) {
		// Unlike the other extend calls, this one forwards only the lock date and location.
		getManagerBean().extendOfficialTempEzCustomer(accountNo, lockDate, locationId);
	}

	@Override
	public void officialEzCustomer(String accountNo, Date notifyDate, Date expireDate, Date lockDate, Long refAccountId,
			String refAccountNo, String refUseStatus, Date refNotifyDate, Date refExpireDate, Date refLockDate, Long locationId) {
		// All eleven arguments are forwarded in declaration order, the ref values included, and
		// none is checked here.
		getManagerBean().officialEzCustomer(accountNo, notifyDate, expireDate, lockDate, refAccountId, refAccountNo, refUseStatus,
				refNotifyDate, refExpireDate, refLockDate, locationId);
	}

	@Override
	public void suspendEzCustomer(String accountNo, Date notifyDate, Date expireDate, Date lockDate) {
		getManagerBean().suspendEzCustomer(accountNo, notifyDate, expireDate, lockDate);
	}

	@Override
	public void returnEzCustomer(String accountNo, Date notifyDate, Date expireDate, Date lockDate) {
		getManagerBean().returnEzCustomer(accountNo, notifyDate, expireDate, lockDate);
	}

	@Override
	public void activeEzCustomer(String accountNo, Date notifyDate, Date expireDate, Date lockDate, boolean newRegister) {
		// newRegister is forwarded without being read.
		getManagerBean().activeEzCustomer(accountNo, notifyDate, expireDate, lockDate, newRegister);
	}

	@Override
	public void inactiveEzCustomer(String accountNo) {
		getManagerBean().inactiveEzCustomer(accountNo);
	}

	@Override
	public void changeUsernameEzCustomer(String accountNo, String contactPhone) {
		getManagerBean().changeUsernameEzCustomer(accountNo, contactPhone);
	}

	@Override
	public void updateLocationType(Long locationId, Long accountId, Long locationType, String isDefault) {
		getManagerBean().updateLocationType(locationId, accountId, locationType, isDefault);
	}

	@Override
	public void updateAccountWorkflow(Long accountId, Long accountWorkflowId) {
		getManagerBean().updateAccountWorkflow(accountId, accountWorkflowId);
	}

	@Override
	public void updateProfile(Account account, boolean updateService, Service updateServiceBean) {
		// updateServiceBean is forwarded even when updateService is false.
		getManagerBean().updateProfile(account, updateService, updateServiceBean);
	}

	@Override
	public void completeProfile(Account account) {
		getManagerBean().completeProfile(account);
	}

	@Override
	public void updateContactPhone(Long accountId, String accountNo, String contactPhone) {
		getManagerBean().updateContactPhone(accountId, accountNo, contactPhone);
	}

	@Override
	public List<Account> searchAccount(String keyword, long industryId, long serviceId, String dispStatus,
			String migrateStatus, String useStatus, Long accountStateId, Long accountWorkflowId, Long stateId, Date fromRegDate, Date toRegDate,
			Date fromLoginDate, Date toLoginDate, Date fromExpireDate, Date toExpireDate, Date fromNotifyDate, Date toNotifyDate,
			Date fromLockDate, Date toLockDate, String orderClause, int itemsPerPage, int currentPage) {
		// All twenty-two filters are forwarded in order, and paging by itemsPerPage and
		// currentPage is left to the manager. industryId and serviceId are primitive longs, so
		// callers cannot pass null for them.
		return getManagerBean().searchAccount(keyword, industryId, serviceId, dispStatus, migrateStatus, useStatus, accountStateId,
				accountWorkflowId, stateId, fromRegDate, toRegDate, fromLoginDate, toLoginDate, fromExpireDate, toExpireDate,
				fromNotifyDate, toNotifyDate, fromLockDate, toLockDate, orderClause, itemsPerPage, currentPage);
	}

	@Override
	public int getNumPosOfService(Long serviceId) {
		// Each of the three count methods reads the service again, so asking for all three costs
		// three lookups; a missing service yields 0 rather than an error.
		Service service = getServiceManagerBean().getServiceById(serviceId);
		return service != null ? service.getNumOfPos() : 0;
	}

	@Override
	public int getNumUserOfService(Long serviceId) {
		Service service = getServiceManagerBean().getServiceById(serviceId);
		return service != null ? service.getNumOfUser() : 0;
	}

	@Override
	public int getNumLocationOfService(Long serviceId) {
		Service service = getServiceManagerBean().getServiceById(serviceId);
		return service != null ? service.getNumOfLocation() : 0;
	}

	@Override
	public Account getAccountByAccountId(Long accountId) {
		// These getters return the manager's result as it is, with no caching or null check here.
		return getManagerBean().getAccountByAccountId(accountId);
	}

	@Override
	public Account getAccountByEmail(String email) {
		return getManagerBean().getAccountByEmail(email);
	}

	@Override
	public Account getAccountByUserName(String userName) {
		return getManagerBean().getAccountByUserName(userName);
	}

	@Override
	public Account getAccountByAccountNo(String accountNo) {
		return getManagerBean().getAccountByAccountNo(accountNo);
	}

	@Override
	public Account getAccountByAccountDomain(String accountDomain) {
		return getManagerBean().getAccountByAccountDomain(accountDomain);
	}

	@Override
	public Account getAccountByPhoneAndMail(String phone, String email) {
		return getManagerBean().getAccountByPhoneAndMail(phone, email);
	}

	@Override
	public List<Account> getAccountsByUpdateDate(Date fromDate) {
		// How fromDate is compared is up to the manager; it passes through untouched.
		return getManagerBean().getAccountsByUpdateDate(fromDate);
	}

	@Override
	public List<Account> getAllAccount() {
		// No paging argument exists here, so any limit on the list is up to the manager.
		return getManagerBean().getAllAccount();
	}

	@Override
	public Account getAccountByEzCustomerId(BigInteger ezCustomerId) {
		// The BigInteger id is forwarded without conversion.
		return getManagerBean().getAccountByEzCustomerId(ezCustomerId);
	}
}

/*
 * Keeps account records in step with each account's default location and default user.
 * Registration persists an Account, then a Location, then a User, in that order, because each
 * later row copies ids from the earlier ones. The status and profile methods run bulk JPQL updates
 * through the inherited entityManager, touching Account, the User rows flagged isDefault "1" and
 * Location rows together by accountNo or accountId. The lookups and the paged search skip rows
 * whose dispStatus is "9". Every mutating method except updateEzCustomerId and
 * updateAccountWorkflow ends with flush, so its writes reach the database before it returns.
 */
package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.consts.AuthenticateConsts;
import ez.store.authenticate.ejb.entity.Account;
import ez.store.authenticate.ejb.entity.Location;
import ez.store.authenticate.ejb.entity.Service;
import ez.store.authenticate.ejb.entity.User;
import ez.store.authenticate.ejb.session.manager.IAccountManager;
import ez.utils.string.StringUtils;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * Stateless local session bean behind IAccountManager. It keeps no per-client fields, so each call
 * works only from its arguments and the entityManager inherited from BaseAuthenticateManagerBean.
 */
@Stateless
@Local(IAccountManager.class)
public class AccountManagerBean extends BaseAuthenticateManagerBean implements IAccountManager{
	
	/**
	 * Whitelist for the caller-supplied sort text that searchAccount appends to its JPQL. It
	 * accepts "order by" followed by one or more comma-separated names, each starting with a
	 * letter or underscore and allowed to contain word characters and dots, each optionally
	 * followed by asc or desc. Matching ignores case. For example, "ORDER BY a.regDttm desc,
	 * a.accountId" matches, while "order by a.email; x" fails because the semicolon is not
	 * allowed.
	 */
	private static final Pattern ORDER_CLAUSE_PATTERN = Pattern.compile(
			"^\\s*order\\s+by\\s+[A-Za-z_][\\w.]*(\\s+(asc|desc))?(\\s*,\\s*[A-Za-z_][\\w.]*(\\s+(asc|desc))?)*\\s*$",
			Pattern.CASE_INSENSITIVE);
	
	/**
	 * Uses matches(), so the whole string must fit the pattern, not just a prefix. The caller must
	 * rule out null first, because Pattern.matcher throws NullPointerException on null input.
	 */
	private static boolean isValidOrderClause(String orderClause) {
		return ORDER_CLAUSE_PATTERN.matcher(orderClause).matches();
	}
	
	/**
	 * Reads the largest account_no through native SQL and returns the next number as text. If the
	 * table is empty, max yields null and the result is "10000". Otherwise the value is cast to
	 * String and parsed as an Integer, so "10457" becomes "10458". A non-numeric value, or one
	 * above Integer.MAX_VALUE, throws NumberFormatException. The synchronized keyword only
	 * serializes calls made on the same bean instance.
	 */
	private synchronized String generateAccountNo() {
		String sql = "select max(account_no) from tbl_accounts";
		Query query = entityManager.createNativeQuery(sql);
		Object maxAccount = query.getSingleResult();
				
		if (maxAccount == null) {
			return "10000";
		}
		
		Integer accountNo = Integer.parseInt((String) maxAccount);
		
		return String.valueOf(accountNo + 1);
	}

	/**
	 * Creates a new tenant in one pass: account, then default location, then default user, then
	 * flush. The user is returned and carries the new accountId, accountNo and locationId. The
	 * Service argument supplies only the location's POS and user capacity.
	 */
	@Override
	public User registerAccount(Account account, Service service, String defaultLocationName, Long locationType) {
		
		// The stored procedure's first row, read as a BigInteger, is used directly as the account
		// number, with no increment here. If the procedure returns no row, the account number
		// becomes "10000". A row of any other type makes the cast throw ClassCastException.
		Query query = entityManager.createNativeQuery("call pro_common_get_max_account_no()");
		List listAccount = query.getResultList();
		if(listAccount != null && !listAccount.isEmpty()){
			Long maxAccount = ((BigInteger)listAccount.get(0)).longValue(); 
			account.setAccountNo(String.valueOf(maxAccount));
		}else{
			account.setAccountNo(String.valueOf("10000"));
		}
		
		// The domain falls back to the account number just assigned. For example, an account given
		// no domain and number "10458" gets domain "10458", which getAccountByAccountDomain can
		// then find.
		if (StringUtils.isNull(account.getAccountDomain())) {
			account.setAccountDomain(account.getAccountNo());
		}
		
		// The accountId is read only after persist, so the location and user carry whatever id
		// persist gave the account. The same applies to location.getLocationId further down.
		entityManager.persist(account);
		
		// One timestamp and the account username are shared as regDttm and regUser by both the
		// location and the user, so the two rows record the same registration moment.
		Date regDttm = new Date();
		String regUser = account.getAccountUsername();
		Long accountId = account.getAccountId();
		String accountNo = account.getAccountNo();
		
		Location location = new Location();
		location.setAccountId(accountId);
		location.setAccountNo(accountNo);
		location.setLocationName(defaultLocationName);
		// A null or non-positive locationType falls back to LOCATION_TYPE_CONVENIENT. For example,
		// 0 or null gives the constant, while 2 is kept as given.
		if (locationType != null && locationType > 0) {
			location.setLocationType(locationType);
		}else {
			location.setLocationType(AuthenticateConsts.LOCATION_TYPE_CONVENIENT);
		}
		
		location.setPhone(account.getContactPhone());
		location.setEmail(account.getEmail());
		
		
		location.setAddress(account.getAddress());
		location.setDistrictId(account.getDistrictId());
		location.setCityId(account.getCityId());
		location.setStateId(account.getStateId());
		location.setZoneId(account.getZoneId());
		location.setCountryId(account.getCountryId());
		
		// The default location is created as a tree root: parent 0, depth 0 and an empty path.
		location.setParentId(0L);
		location.setLevelDepth(0);
		location.setTreePath("");
		
		location.setTotalPos(service.getNumOfPos());
		location.setNumOfUser(service.getNumOfUser());
		
		// isDefault "1" is the flag that completeProfile and the extend methods match on to find
		// this location. The user created below gets the same flag, which the status methods use
		// to find the account's main user.
		location.setDispStatus("1");
		location.setIsDefault("1");
		location.setRegDttm(regDttm);
		location.setRegUser(regUser);
		
		entityManager.persist(location);
		
		
		User user = new User();
		user.setAccountId(accountId);
		user.setAccountNo(accountNo);
		user.setUserName(account.getAccountUsername());
		// The password is copied exactly as the Account holds it, with no transformation here, so
		// the user row stores the same value.
		user.setUserPassword(account.getAccountPassword());
		user.setDispStatus("1");
		user.setIsDefault("1");
		
		user.setUserFullName(account.getAccountFullName());
		user.setEmail(account.getEmail());
		user.setContactPhone(account.getContactPhone());
		
		user.setUserType("1");
		user.setIdcard("");
		
		user.setLocationId(location.getLocationId());
		user.setRegDttm(regDttm);
		user.setRegUser(regUser);
		
		entityManager.persist(user);
		
		// Flushing sends the three inserts now, so any constraint violation is raised inside this
		// call rather than later in the transaction.
		entityManager.flush();
				
		return user;
	}
	
	/**
	 * Sets only ezCustomerId and stamps updDttm with the current time. It does not flush, so the
	 * change reaches the database when the surrounding transaction flushes or commits.
	 */
	@Override
	public void updateEzCustomerId(Long accountId, BigInteger ezCustomerId) {
		String sql = "update Account set ezCustomerId = :ezCustomerId, updDttm =:updDttm where accountId = :accountId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("ezCustomerId", ezCustomerId);
		query.setParameter("updDttm", new Date());
		query.setParameter("accountId", accountId);
		
		query.executeUpdate();
	}
	
	/**
	 * Syncs an account, found by accountNo, from the Account and Service arguments in three bulk
	 * updates: the account row, totalPos on its locations, and the default user. Limits come from
	 * the service, as maxLocation from getNumOfLocation and maxPos from getNumOfPos. updDttm and
	 * updUser are taken from the account argument, not from the clock.
	 */
	@Override
	public void updateEzCustomer(String accountNo, Account account, boolean migrate, boolean updateService, Service service) {
		//update account	
		String sql = "update Account set accountType =:accountType, accountDomain =:accountDomain, "
				+ "accountFullName =:accountFullName, companyName =:companyName, companyTitle =:companyTitle, "
				+ "contactPhone =:contactPhone, email =:email, birthday =:birthday, phone =:phone, "
				+ "mobile =:mobile, countryId =:countryId, stateId =:stateId, address =:address, "
				+ "industryId =:industryId, industryName =:industryName, serviceId =:serviceId, "
				+ "setupStatus =:setupStatus, maxLocation =:maxLocation, maxPos =:maxPos, "
				+ "dispStatus =:dispStatus, updDttm =:updDttm, updUser =:updUser";

		// The same updateService flag also guards the four setParameter calls further down. The
		// appended clause and its bindings must stay in step, or the query fails with an unbound
		// or unknown parameter.
		if (updateService) {
			sql += ", accountNotifyExpireDate =:accountNotifyExpireDate, accountExpireDate =:accountExpireDate, "
					+ "accountLockDate =:accountLockDate, useStatus =:useStatus";
		}		
		// The migrate fields are cleared with literal nulls in the JPQL text, so this clause needs
		// no parameters.
		if (migrate) {
			sql += ", migrateServiceId = null, migrateUseStatus = null, migrateStatus = null";
		}
		sql += " where accountNo =:accountNo";
		
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountType", account.getAccountType());
		query.setParameter("accountDomain", account.getAccountDomain());
		query.setParameter("accountFullName", account.getAccountFullName());
		query.setParameter("companyName", account.getCompanyName());
		query.setParameter("companyTitle", account.getCompanyTitle());
		
		query.setParameter("contactPhone", account.getContactPhone());
		query.setParameter("email", account.getEmail());
		query.setParameter("birthday", account.getBirthday());
		query.setParameter("phone", account.getPhone());
		query.setParameter("mobile", account.getMobile());
		
		query.setParameter("countryId", account.getCountryId());
		query.setParameter("stateId", account.getStateId());
		query.setParameter("address", account.getAddress());
		query.setParameter("industryId", account.getIndustryId());
		query.setParameter("industryName", account.getIndustryName());
		
		query.setParameter("serviceId", service.getServiceId());
		query.setParameter("setupStatus", account.getSetupStatus());
		query.setParameter("maxLocation", service.getNumOfLocation());
		query.setParameter("maxPos", service.getNumOfPos());
		
		if (updateService) {
			query.setParameter("accountNotifyExpireDate", account.getAccountNotifyExpireDate());
			query.setParameter("accountExpireDate", account.getAccountExpireDate());
			query.setParameter("accountLockDate", account.getAccountLockDate());
			query.setParameter("useStatus", account.getUseStatus());
		}
		
		query.setParameter("dispStatus", account.getDispStatus());
		query.setParameter("updDttm", account.getUpdDttm());
		query.setParameter("updUser", account.getUpdUser());
		
		query.setParameter("accountNo", accountNo);
		
		query.executeUpdate();
		
		//Update Location
		sql = "update Location set totalPos = :totalPos where accountNo = :accountNo";
		// Updates every location of the account, not only the default one, so each gets the
		// service's POS count.
		query = entityManager.createQuery(sql);
		query.setParameter("totalPos", service.getNumOfPos());
		query.setParameter("accountNo", accountNo);
		query.executeUpdate();
		
		//Update User
		sql = "update User set userFullName = :userFullName, email = :email, address = :address, dispStatus = :dispStatus"
				+ ",  contactPhone = :contactPhone, updDttm = :updDttm, updUser = :updUser "
				+ " where accountNo = :accountNo and isDefault = :isDefault";
		// Only the default user (isDefault "1") is changed, and it takes its name, email, address,
		// status and phone from the account.
		query = entityManager.createQuery(sql);
		query.setParameter("userFullName", account.getAccountFullName());
		query.setParameter("email", account.getEmail());
		query.setParameter("address", account.getAddress());
		query.setParameter("dispStatus", account.getDispStatus());
		query.setParameter("contactPhone", account.getContactPhone());
		
		query.setParameter("updDttm", account.getUpdDttm());
		query.setParameter("updUser", account.getUpdUser());
		
		query.setParameter("accountNo", accountNo);
		query.setParameter("isDefault", "1");
		query.executeUpdate();
		
		entityManager.flush();
	}
	
	/**
	 * Finds the account by number, ignoring rows whose dispStatus is "9". Only when a row is found
	 * does it call the native procedure with that row's accountId; otherwise only the flush runs.
	 * If several rows match, the first one returned is used.
	 */
	@Override
	public void deleteEzCustomer(String accountNo) {
		String sql = "from Account where accountNo =:accountNo and dispStatus !=:dispStatus";
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountNo", accountNo);
		query.setParameter("dispStatus", "9");
		List<Account> list = query.getResultList();
		if (list != null && list.size() > 0) {
			Account account = list.get(0);
			sql = "call pro_ab005_delete_account_authenticate(:accountId)";
			query = entityManager.createNativeQuery(sql);
			query.setParameter("accountId", account.getAccountId());
			query.executeUpdate();
		}
		
		entityManager.flush();
	}
	
	/**
	 * The two lists are paired by index. listUseStatus must be at least as long as listAccountNo,
	 * or get(i) throws IndexOutOfBoundsException, and any extra entries are ignored. Each account
	 * gets dispStatus "7" and updUser "admin", and all accounts share one updDttm. For example,
	 * accounts ["A1","A2"] with statuses ["1","3"] set A1's useStatus to "2" and leave A2's
	 * useStatus unchanged.
	 */
	@Override
	public void expireEzCustomer(List<String> listAccountNo, List<String> listUseStatus) {
		Date date = new Date();
		for (int i = 0; i < listAccountNo.size(); i++) {
			String accountNo = listAccountNo.get(i);
			String useStatus = listUseStatus.get(i);
			String sql = "update Account set dispStatus =:inactiveStatus, updDttm =:updDttm, updUser =:updUser";
			// The same "1" test guards the binding of useStatus further down. The appended clause
			// and its parameter must stay paired.
			if ("1".equals(useStatus)) {
				sql += ", useStatus =:useStatus";
			}
			sql += " where accountNo =:accountNo";
			
			Query query = entityManager.createQuery(sql);
			query.setParameter("inactiveStatus", "7");
			query.setParameter("updDttm",date);
			query.setParameter("updUser","admin");
			if ("1".equals(useStatus)) {
				query.setParameter("useStatus", "2");
			}
			query.setParameter("accountNo", accountNo);
			query.executeUpdate();
			
			// The default user of each account gets the same "7" status, timestamp and "admin"
			// updater as its account.
			sql = "update User set dispStatus = :inactiveStatus, updDttm =:updDttm, updUser=:updUser where accountNo =:accountNo and isDefault = :isDefault";
			query = entityManager.createQuery(sql);
			query.setParameter("inactiveStatus", "7");
			query.setParameter("updDttm",date);
			query.setParameter("updUser","admin");
			query.setParameter("accountNo", accountNo);
			query.setParameter("isDefault", "1");
			
			query.executeUpdate();
		}
		entityManager.flush();
	}
	
	/**
	 * Sets the three dates and dispStatus "1" but leaves useStatus alone, unlike
	 * extendOfficialEzCustomer, which also sets useStatus "1". Afterwards it reactivates only the
	 * location whose id is passed in.
	 */
	@Override
	public void extendTrialEzCustomer(String accountNo, Date notifyDate, Date expireDate, Date lockDate, Long locationId) {
		//Gia han thanh cong
		String sql = "update Account set accountNotifyExpireDate =:accountNotifyExpireDate, accountExpireDate =:accountExpireDate, "
				+ "accountLockDate =:accountLockDate, dispStatus =:dispStatus where accountNo =:accountNo";
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountNotifyExpireDate", notifyDate);
		query.setParameter("accountExpireDate", expireDate);
		query.setParameter("accountLockDate", lockDate);
		query.setParameter("dispStatus", "1");
		query.setParameter("accountNo", accountNo);
		query.executeUpdate();
		
		//Kich hoat lai Location chinh
		sql = "update Location set dispStatus = :dispStatus where accountNo =:accountNo and locationId =:locationId";
		query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "1");
		query.setParameter("accountNo", accountNo);
		query.setParameter("locationId",locationId);
		query.executeUpdate();
		
		//Kich hoat User chinh
		sql = "update User set dispStatus = :dispStatus where accountNo =:accountNo and isDefault =:isDefault and locationId =:locationId";
		// The user must match both isDefault "1" and the given locationId. If the default user
		// sits at another location, no user row changes.
		query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "1");
		query.setParameter("accountNo", accountNo);
		query.setParameter("isDefault", "1");
		query.setParameter("locationId",locationId);
		query.executeUpdate();
		
		entityManager.flush();
	}
	
	/**
	 * Performs the same three steps as extendTrialEzCustomer, and additionally sets useStatus to
	 * "1".
	 */
	@Override
	public void extendOfficialEzCustomer(String accountNo, Date notifyDate, Date expireDate, Date lockDate, Long locationId) {
		//Gia han thanh cong
		String sql = "update Account set accountNotifyExpireDate =:accountNotifyExpireDate, accountExpireDate =:accountExpireDate, "
				+ "accountLockDate =:accountLockDate, useStatus =:useStatus, dispStatus =:dispStatus where accountNo =:accountNo";
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountNotifyExpireDate", notifyDate);
		query.setParameter("accountExpireDate", expireDate);
		query.setParameter("accountLockDate", lockDate);
		query.setParameter("useStatus", "1");
		query.setParameter("dispStatus", "1");
		query.setParameter("accountNo", accountNo);
		query.executeUpdate();
		
		//Kich hoat lai Location chinh
		sql = "update Location set dispStatus = :dispStatus where accountNo =:accountNo and locationId =:locationId";
		query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "1");
		query.setParameter("accountNo", accountNo);
		query.setParameter("locationId",locationId);
		query.executeUpdate();
		
		//Kich hoat User chinh
		sql = "update User set dispStatus = :dispStatus where accountNo =:accountNo and isDefault =:isDefault and locationId =:locationId";
		query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "1");
		query.setParameter("accountNo", accountNo);
		query.setParameter("isDefault", "1");
		query.setParameter("locationId",locationId);
		query.executeUpdate();
		
		entityManager.flush();
	}
	
	/**
	 * Writes no dates. It only sets dispStatus "1" on the account, on the given location, and on
	 * the default user at that location.
	 */
	@Override
	public void extendOfficialTempEzCustomer(String accountNo, Date lockDate, Long locationId) {
		//Gia han thanh cong
		String sql = "update Account set dispStatus =:dispStatus where accountNo =:accountNo";
		Query query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "1");
		query.setParameter("accountNo", accountNo);
		query.executeUpdate();
		
		//Kich hoat lai Location chinh
		sql = "update Location set dispStatus = :dispStatus where accountNo =:accountNo and locationId =:locationId";
		query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "1");
		query.setParameter("accountNo", accountNo);
		query.setParameter("locationId",locationId);
		query.executeUpdate();
		
		//Kich hoat User chinh
		sql = "update User set dispStatus = :dispStatus where accountNo =:accountNo and isDefault =:isDefault and locationId =:locationId";
		query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "1");
		query.setParameter("accountNo", accountNo);
		query.setParameter("isDefault", "1");
		query.setParameter("locationId",locationId);
		query.executeUpdate();
		
		entityManager.flush();
	}
	
	/**
	 * Moves the account to useStatus "1" with the new dates and the current updDttm, then
	 * reactivates the given location and the default user there. When refAccountId is not null, a
	 * second account named by refAccountNo gets back its own dates and useStatus, and its default
	 * user is reactivated at any location. The null test reads refAccountId, but the updates match
	 * on refAccountNo.
	 */
	@Override
	public void officialEzCustomer(String accountNo, Date notifyDate, Date expireDate, Date lockDate, Long refAccountId, String refAccountNo, String refUseStatus, Date refNotifyDate, Date refExpireDate, Date refLockDate, Long locationId) {
		//Chuyen dich vu chinh thanh cong
		String sql = "update Account set accountNotifyExpireDate =:accountNotifyExpireDate, accountExpireDate =:accountExpireDate, "
				+ "accountLockDate =:accountLockDate, useStatus =:useStatus, dispStatus =:dispStatus, updDttm =:updDttm where accountNo =:accountNo";
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountNotifyExpireDate", notifyDate);
		query.setParameter("accountExpireDate", expireDate);
		query.setParameter("accountLockDate", lockDate);
		query.setParameter("useStatus", "1");
		query.setParameter("dispStatus", "1");
		query.setParameter("updDttm", new Date());
		query.setParameter("accountNo", accountNo);
		query.executeUpdate();
		
		//Kich hoat lai Location chinh
		sql = "update Location set dispStatus = :dispStatus where accountNo =:accountNo and locationId =:locationId";
		query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "1");
		query.setParameter("accountNo", accountNo);
		query.setParameter("locationId",locationId);
		query.executeUpdate();
		
		//Kich hoat User chinh
		sql = "update User set dispStatus = :dispStatus where accountNo =:accountNo and isDefault =:isDefault and locationId =:locationId";
		query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "1");
		query.setParameter("accountNo", accountNo);
		query.setParameter("isDefault", "1");
		query.setParameter("locationId",locationId);
		query.executeUpdate();
		
		//Cap nhat lai dich vu su dung
		if (refAccountId != null) {
			//Tra ve dich vu ban dau
			sql = "update Account set accountNotifyExpireDate =:accountNotifyExpireDate, accountExpireDate =:accountExpireDate, "
					+ "accountLockDate =:accountLockDate, useStatus =:useStatus, dispStatus =:dispStatus, updDttm =:updDttm where accountNo =:accountNo";
			// The referenced account's useStatus is restored from refUseStatus exactly as passed,
			// while its dispStatus is forced to "1".
			query = entityManager.createQuery(sql);
			query.setParameter("accountNotifyExpireDate", refNotifyDate);
			query.setParameter("accountExpireDate", refExpireDate);
			query.setParameter("accountLockDate", refLockDate);
			query.setParameter("useStatus", refUseStatus);
			query.setParameter("dispStatus", "1");
			query.setParameter("updDttm", new Date());
			query.setParameter("accountNo", refAccountNo);
			query.executeUpdate();
			
			//Kich hoat lai User chinh
			sql = "update User set dispStatus = :dispStatus where accountNo =:accountNo and isDefault =:isDefault";
			query = entityManager.createQuery(sql);
			query.setParameter("dispStatus", "1");
			query.setParameter("accountNo", refAccountNo);
			query.setParameter("isDefault", "1");
			query.executeUpdate();
		}
		entityManager.flush();
	}
	
	/**
	 * Sets the account to dispStatus "7" and useStatus "2", and writes the dates. The default user
	 * also goes to "7". Locations are left unchanged.
	 */
	@Override
	public void suspendEzCustomer(String accountNo, Date notifyDate, Date expireDate, Date lockDate) {
		String sql = "update Account set dispStatus =:inactiveStatus, accountNotifyExpireDate =:accountNotifyExpireDate, "
				+ "accountExpireDate =:accountExpireDate, accountLockDate =:accountLockDate, useStatus=:useStatus where accountNo =:accountNo";
		
		Query query = entityManager.createQuery(sql);
		query.setParameter("inactiveStatus", "7");
		query.setParameter("useStatus", "2");
		query.setParameter("accountNotifyExpireDate", notifyDate);
		query.setParameter("accountExpireDate", expireDate);
		query.setParameter("accountLockDate", lockDate);
		query.setParameter("accountNo", accountNo);
		query.executeUpdate();
		
		sql = "update User set dispStatus = :dispStatus where accountNo =:accountNo and isDefault =:isDefault";
		query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "7");
		query.setParameter("accountNo", accountNo);
		query.setParameter("isDefault", "1");
		query.executeUpdate();
		
		entityManager.flush();
	}
	
	/**
	 * Works like suspendEzCustomer but with useStatus "3". In addition, every location of the
	 * account currently at dispStatus "1" moves to "7". Locations in any other status, for example
	 * "3", keep it.
	 */
	@Override
	public void returnEzCustomer(String accountNo, Date notifyDate, Date expireDate, Date lockDate) {
		String sql = "update Account set dispStatus =:inactiveStatus, useStatus=:useStatus, accountNotifyExpireDate =:accountNotifyExpireDate, "
				+ "accountExpireDate =:accountExpireDate, accountLockDate =:accountLockDate where accountNo =:accountNo";
		
		Query query = entityManager.createQuery(sql);
		query.setParameter("inactiveStatus", "7");
		query.setParameter("useStatus", "3");
		query.setParameter("accountNotifyExpireDate", notifyDate);
		query.setParameter("accountExpireDate", expireDate);
		query.setParameter("accountLockDate", lockDate);
		query.setParameter("accountNo", accountNo);
		query.executeUpdate();
		
		sql = "update User set dispStatus = :dispStatus where accountNo =:accountNo and isDefault =:isDefault";
		query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "7");
		query.setParameter("accountNo", accountNo);
		query.setParameter("isDefault", "1");
		query.executeUpdate();
		
		// Because only locations at "1" are touched, activeEzCustomer can later bring them back
		// from "7" without reviving ones that were at "3" or "9".
		sql = "update Location set dispStatus = :dispStatus where accountNo =:accountNo and dispStatus = :activeStatus";
		query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "7");
		query.setParameter("accountNo", accountNo);
		query.setParameter("activeStatus","1");
		query.executeUpdate();
		
		entityManager.flush();
	}
	
	@Override
	//newRegister: active tai khoan moi dang ky
	public void activeEzCustomer(String accountNo, Date notifyDate, Date expireDate, Date lockDate, boolean newRegister) {
		String sql = "update Account set dispStatus =:activeStatus";
		// The dates clause and the three bindings below are guarded by the same newRegister flag
		// and must stay paired.
		if (newRegister) {
			sql += ", accountNotifyExpireDate =:accountNotifyExpireDate, accountExpireDate =:accountExpireDate, "
					+"accountLockDate =:accountLockDate";
		}
		sql += " where accountNo =:accountNo";
		Query query = entityManager.createQuery(sql);
		query.setParameter("activeStatus","1");
		
		if (newRegister) {
			query.setParameter("accountNotifyExpireDate", notifyDate);
			query.setParameter("accountExpireDate", expireDate);
			query.setParameter("accountLockDate", lockDate);
		}
		
		query.setParameter("accountNo", accountNo);
		query.executeUpdate();
		
		sql = "update User set dispStatus = :dispStatus where accountNo =:accountNo and isDefault =:isDefault";
		query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "1");
		query.setParameter("accountNo", accountNo);
		query.setParameter("isDefault", "1");
		query.executeUpdate();
		
		// Every location of the account whose status is not "3" or deleted ("9") is set to "1".
		sql = "update Location set dispStatus =:dispStatus where accountNo =:accountNo and dispStatus !=:unActiveStatus and dispStatus !=:deleteStatus";
		query = entityManager.createQuery(sql);
		query.setParameter("dispStatus","1");
		query.setParameter("unActiveStatus","3");
		query.setParameter("deleteStatus","9");
		query.setParameter("accountNo", accountNo);
		query.executeUpdate();
		
		entityManager.flush();
	}
	
	/**
	 * Sets only the account and its default user to dispStatus "7". Locations, dates and useStatus
	 * are untouched, which is what separates it from suspendEzCustomer.
	 */
	@Override
	public void inactiveEzCustomer(String accountNo) {
		String sql = "update Account set dispStatus =:inactiveStatus where accountNo =:accountNo";
		Query query = entityManager.createQuery(sql);
		query.setParameter("inactiveStatus", "7");
		query.setParameter("accountNo", accountNo);
		query.executeUpdate();
		
		sql = "update User set dispStatus = :dispStatus where accountNo =:accountNo and isDefault =:isDefault";
		query = entityManager.createQuery(sql);
		query.setParameter("dispStatus", "7");
		query.setParameter("accountNo", accountNo);
		query.setParameter("isDefault", "1");
		query.executeUpdate();
		
		entityManager.flush();
	}
	
	/**
	 * Makes the phone number the account's username, contact phone and mobile. Any non-default
	 * user of the same account already named with that number is set to "9", whatever its status
	 * was. Then the default user is renamed to the number, so within the account only the default
	 * user keeps that name outside status "9".
	 */
	@Override
	public void changeUsernameEzCustomer(String accountNo, String contactPhone) {
		String sql = "update Account set accountUsername =:accountUsername, contactPhone =:contactPhone, mobile =:mobile where accountNo =:accountNo";
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountUsername", contactPhone);
		query.setParameter("contactPhone", contactPhone);
		query.setParameter("mobile", contactPhone);
		query.setParameter("accountNo", accountNo);
		query.executeUpdate();
		
		//truong hop co nguoi su dung username trung voi so dien thoai
		sql = "update User set dispStatus =:deleteStatus where accountNo =:accountNo and userName = :userName and isDefault !=:isDefault";
		query = entityManager.createQuery(sql);
		query.setParameter("deleteStatus", "9");
		query.setParameter("accountNo", accountNo);
		query.setParameter("userName", contactPhone);
		query.setParameter("isDefault", "1");
		query.executeUpdate();
		
		sql = "update User set userName = :userName, contactPhone =:contactPhone where accountNo =:accountNo and isDefault =:isDefault";
		query = entityManager.createQuery(sql);
		query.setParameter("userName", contactPhone);
		query.setParameter("contactPhone", contactPhone);
		query.setParameter("accountNo", accountNo);
		query.setParameter("isDefault", "1");
		query.executeUpdate();
		
		entityManager.flush();
	}
	
	/**
	 * The location is updated by id. The account's locationType is copied only when the caller
	 * passes isDefault "1"; that flag is trusted as given and not checked against the location
	 * row.
	 */
	@Override
	public void updateLocationType(Long locationId, Long accountId, Long locationType, String isDefault) {
		//Update chi nhanh
		String sql = "update Location set locationType=:locationType where locationId =:locationId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("locationType", locationType);
		query.setParameter("locationId",  locationId);
		query.executeUpdate();
		
		if ("1".equals(isDefault)) {
			sql = "update Account set locationType=:locationType where accountId =:accountId";
			query = entityManager.createQuery(sql);
			query.setParameter("locationType", locationType);
			query.setParameter("accountId", accountId);
			query.executeUpdate();
		}
		
		entityManager.flush();
	}
	
	/**
	 * A single bulk update with no updDttm stamp and no flush.
	 */
	@Override
	public void updateAccountWorkflow(Long accountId, Long accountWorkflowId) {
		String sql = "update Account set accountWorkflowId=:accountWorkflowId where accountId =:accountId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountWorkflowId", accountWorkflowId);
		query.setParameter("accountId", accountId);
		query.executeUpdate();
	}
	
	/**
	 * merge copies the account's state onto the managed instance. When updateService is true,
	 * every location of the account also gets updateServiceBean's POS count.
	 */
	@Override
	public void updateProfile(Account account, boolean updateService, Service updateServiceBean) {
		entityManager.merge(account);
		
		if (updateService) {
			//Update maximum POS
			String sql = "update Location set totalPos = :totalPos where accountId = :accountId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("totalPos", updateServiceBean.getNumOfPos());
			query.setParameter("accountId", account.getAccountId());
			query.executeUpdate();
		}
		
		//Update default user
		String sql = "update User set userFullName = :userFullName, email = :email, address = :address ,userName = :userName "
				+ "where userName = :userName and accountId = :accountId and isDefault = :isDefault";
		Query query = entityManager.createQuery(sql);
		query.setParameter("userFullName", account.getAccountFullName());
		query.setParameter("email", account.getEmail());
		query.setParameter("address", account.getAddress());
		query.setParameter("userName", account.getAccountUsername());
		query.setParameter("accountId", account.getAccountId());
		query.setParameter("isDefault", "1");
		query.executeUpdate();
		
		entityManager.flush();
	}
	
	/**
	 * Writes the listed profile columns to the account. The same locationType and locationName
	 * then go to the account's default location, so the two stay equal.
	 */
	@Override
	public void completeProfile(Account account) {
		String sql = "update Account set accountType = :accountType, locationType = :locationType, locationName = :locationName,"
				+ " companyName = :companyName, companyTitle = :companyTitle , stateId =:stateId, zoneId =:zoneId, countryId =:countryId "
				+ ", industryId =:industryId, industryName =:industryName " 
				+" where accountId = :accountId";
		
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountType", account.getAccountType());
		query.setParameter("locationType", account.getLocationType());
		query.setParameter("locationName", account.getLocationName());
		query.setParameter("companyTitle", account.getCompanyTitle());
		query.setParameter("companyName", account.getCompanyName());
		query.setParameter("stateId", account.getStateId());
		query.setParameter("zoneId", account.getZoneId());
		query.setParameter("countryId", account.getCountryId());
		query.setParameter("industryId", account.getIndustryId());
		query.setParameter("industryName", account.getIndustryName());
		query.setParameter("accountId", account.getAccountId());
		query.executeUpdate();
		
		//Update main location
		sql = "update Location set locationType = :locationType, locationName = :locationName where accountId = :accountId and isDefault = :isDefault";
		query = entityManager.createQuery(sql);
		query.setParameter("locationType", account.getLocationType());
		query.setParameter("locationName", account.getLocationName());
		query.setParameter("accountId", account.getAccountId());
		query.setParameter("isDefault", "1");
		query.executeUpdate();
		
		entityManager.flush();
	}

	/**
	 * Behaves like changeUsernameEzCustomer but finds rows by accountId. The named parameter
	 * :contactPhone is bound once and used in several places, which JPQL allows.
	 */
	@Override
	public void updateContactPhone(Long accountId, String accountNo, String contactPhone) {
		//Update account
		String sql = "update Account set accountUsername =:contactPhone, contactPhone = :contactPhone, mobile = :contactPhone where accountId = :accountId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("contactPhone", contactPhone);
		query.setParameter("accountId", accountId);
		query.executeUpdate();
		
		//truong hop co nguoi su dung username trung voi so dien thoai
		sql = "update User set dispStatus =:deleteStatus where accountId =:accountId and userName = :userName and isDefault !=:isDefault";
		query = entityManager.createQuery(sql);
		query.setParameter("deleteStatus", "9");
		query.setParameter("accountId", accountId);
		query.setParameter("userName", contactPhone);
		query.setParameter("isDefault", "1");
		query.executeUpdate();
		
		//Update default user
		sql = "update User set userName = :contactPhone, contactPhone = :contactPhone where accountId = :accountId and isDefault = :isDefault";
		query = entityManager.createQuery(sql);
		query.setParameter("contactPhone", contactPhone);
		query.setParameter("accountId", accountId);
		query.setParameter("isDefault", "1");
		query.executeUpdate();
		
		entityManager.flush();
	}

	/**
	 * Builds JPQL from whichever filters are set, then binds exactly the same set under identical
	 * conditions. A filter added to one half must be added to the other, or the query fails.
	 * industryId and serviceId are primitives, where 0 means no filter. accountStateId,
	 * accountWorkflowId and stateId are Longs compared with 0, so a null throws
	 * NullPointerException on unboxing, and callers should pass 0 to skip them.
	 */
	@Override
	public List<Account> searchAccount(String keyword, long industryId, long serviceId, String dispStatus, 
			String migrateStatus,  String useStatus, Long accountStateId, Long accountWorkflowId, Long stateId, Date fromRegDate, Date toRegDate,
			Date fromLoginDate, Date toLoginDate, Date fromExpireDate, Date toExpireDate, Date fromNotifyDate, Date toNotifyDate,
			Date fromLockDate, Date toLockDate, String orderClause, int itemsPerPage, int currentPage) {
		String sql = "from Account as a where (a.dispStatus != :deleteStatus) ";
		
		// The keyword is wrapped as "%keyword%" when bound and tested against seven columns with
		// OR. Any % or _ the keyword contains is not escaped, so it also acts as a wildcard.
		if (!StringUtils.isNull(keyword)) {
			sql += " and ((a.accountNo LIKE :keyword) or (a.accountFullName LIKE :keyword) or (a.email LIKE :keyword) or "
					+ "(a.companyName LIKE :keyword) or (a.industryName LIKE :keyword) or (a.accountUsername LIKE :keyword) or "
					+ "(a.contactPhone LIKE :keyword)) ";
		}
				
		if (industryId > 0) {
			sql += " and a.industryId =:industryId ";
		}
		
		if (serviceId > 0) {
			sql += " and a.serviceId =:serviceId ";
		}
		
		if (!StringUtils.isNull(dispStatus)) {
			sql += " and a.dispStatus =:dispStatus ";
		}
		
		if (!StringUtils.isNull(migrateStatus)) {
			sql += " and a.migrateStatus =:migrateStatus ";
		}
		
		if (!StringUtils.isNull(useStatus)) {
			sql += " and a.useStatus =:useStatus ";
		}
		
		if (accountStateId > 0) {
			sql += " and a.accountStateId =:accountStateId ";
		}
		
		if (accountWorkflowId > 0) {
			sql += " and a.accountWorkflowId =:accountWorkflowId ";
		}
		
		if (stateId > 0) {
			sql += " and a.stateId =:stateId ";
		}
		
		// Every date bound is inclusive. For example, giving both fromRegDate and toRegDate keeps
		// accounts registered on either boundary instant.
		if (fromRegDate != null) {
			sql += " and a.regDttm >=:fromRegDate";
		}
		
		if (toRegDate != null) {
			sql += " and a.regDttm <=:toRegDate";
		}
		
		if (fromLoginDate != null) {
			sql += " and a.lastLoginDttm >=:fromLoginDate";
		}
		
		if (toLoginDate != null) {
			sql += " and a.lastLoginDttm <=:toLoginDate";
		}
		
		if (fromExpireDate != null) {
			sql += " and a.accountExpireDate >=:fromExpireDate";
		}
		
		if (toExpireDate != null) {
			sql += " and a.accountExpireDate <=:toExpireDate";
		}
		
		if (fromNotifyDate != null) {
			sql += " and a.accountNotifyExpireDate >=:fromNotifyDate";
		}
		
		if (toNotifyDate != null) {
			sql += " and a.accountNotifyExpireDate <=:toNotifyDate";
		}
		
		if (fromLockDate != null) {
			sql += " and a.accountLockDate >=:fromLockDate";
		}
		
		if (toLockDate != null) {
			sql += " and a.accountLockDate <=:toLockDate";
		}
		
		// Only text that passes the whitelist is appended, after trimming. Anything else,
		// including an invalid clause, silently falls back to newest accountId first. For example,
		// "order by a.email asc" is used as given, while "a.email" without "order by" falls back.
		if (!StringUtils.isNull(orderClause) && isValidOrderClause(orderClause)) {
			sql += " " + orderClause.trim();
		}else {
			sql += " order by a.accountId desc";
		}
		
		Query query = entityManager.createQuery(sql);
		query.setParameter("deleteStatus", "9");
		
		if (!StringUtils.isNull(keyword)) {
			query.setParameter("keyword", "%" + keyword + "%");
		}
		
		if (industryId > 0) {
			query.setParameter("industryId", industryId);
		}
		
		if (serviceId > 0) {
			query.setParameter("serviceId", serviceId);
		}
		
		if (!StringUtils.isNull(dispStatus)) {
			query.setParameter("dispStatus", dispStatus);
		}
		
		if (!StringUtils.isNull(migrateStatus)) {
			query.setParameter("migrateStatus",migrateStatus);
		}
		
		if (!StringUtils.isNull(useStatus)) {
			query.setParameter("useStatus",useStatus);
		}
		
		if (accountStateId > 0) {
			query.setParameter("accountStateId", accountStateId);
		}
		
		if (accountWorkflowId > 0) {
			query.setParameter("accountWorkflowId", accountWorkflowId);
		}
		
		if (stateId > 0) {
			query.setParameter("stateId", stateId);
		}
		
		if (fromRegDate!= null) {
			query.setParameter("fromRegDate", fromRegDate);
		}
		
		if (toRegDate!= null) {
			query.setParameter("toRegDate", toRegDate);
		}
		
		if (fromLoginDate!= null) {
			query.setParameter("fromLoginDate",fromLoginDate);
		}
		
		if (toLoginDate != null) {
			query.setParameter("toLoginDate",toLoginDate);
		}
		
		if (fromExpireDate != null) {
			query.setParameter("fromExpireDate", fromExpireDate);
		}
		
		if (toExpireDate!= null) {
			query.setParameter("toExpireDate", toExpireDate);
		}
		
		if (fromNotifyDate != null) {
			query.setParameter("fromNotifyDate", fromNotifyDate);
		}
		
		if (toNotifyDate != null) {
			query.setParameter("toNotifyDate", toNotifyDate);
		}
		
		if (fromLockDate != null) {
			query.setParameter("fromLockDate", fromLockDate);
		}
		
		if (toLockDate != null) {
			query.setParameter("toLockDate", toLockDate);
		}
		
		// currentPage is zero-based. With 20 items per page, page 2 starts at row offset 40 and
		// returns up to 20 rows. An itemsPerPage of 0 or less returns every match and ignores
		// currentPage.
		if (itemsPerPage > 0) {
			query.setMaxResults(itemsPerPage);
			query.setFirstResult(currentPage * itemsPerPage);
		}
		
		return query.getResultList();
	}
	
	/**
	 * Returns the first row whose dispStatus is not "9", or null if there is none. The sibling
	 * getters below follow the same pattern, and since none of them orders its query, which row
	 * comes first is left to the database.
	 */
	@Override
	public Account getAccountByAccountId(Long accountId) {
		String sql = "from Account where dispStatus != :deleteStatus and accountId=:accountId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("deleteStatus", "9");
		query.setParameter("accountId", accountId);
		
		List<Account> listAccounts = query.getResultList();
		if (listAccounts != null && listAccounts.size() > 0) {
			return listAccounts.get(0);
		}
		
		return null;
	}
	
	@Override
	public Account getAccountByEmail(String email) {
		String sql = "from Account where dispStatus != :deleteStatus and email=:email";
		Query query = entityManager.createQuery(sql);
		query.setParameter("deleteStatus", "9");
		query.setParameter("email", email);
		
		List<Account> listAccounts = query.getResultList();
		if (listAccounts != null && listAccounts.size() > 0) {
			return listAccounts.get(0);
		}
		
		return null;
	}

	@Override
	public Account getAccountByUserName(String accountUserName) {
		String sql = "from Account where dispStatus != :deleteStatus and accountUsername=:accountUsername";
		Query query = entityManager.createQuery(sql);
		query.setParameter("deleteStatus", "9");
		query.setParameter("accountUsername", accountUserName);
		
		List<Account> listAccounts = query.getResultList();
		if (listAccounts != null && listAccounts.size() > 0) {
			return listAccounts.get(0);
		}
		
		return null;
	}
	
	@Override
	public Account getAccountByAccountNo(String accountNo) {
		String sql = "from Account where dispStatus != :deleteStatus and accountNo=:accountNo";
		Query query = entityManager.createQuery(sql);
		query.setParameter("deleteStatus", "9");
		query.setParameter("accountNo", accountNo);
		
		List<Account> listAccounts = query.getResultList();
		if (listAccounts != null && listAccounts.size() > 0) {
			return listAccounts.get(0);
		}
		
		return null;
	}
	
	@Override
	public Account getAccountByAccountDomain(String accountDomain) {
		String sql = "from Account where dispStatus != :deleteStatus and accountDomain=:accountDomain";
		Query query = entityManager.createQuery(sql);
		query.setParameter("deleteStatus", "9");
		query.setParameter("accountDomain", accountDomain);
		
		List<Account> listAccounts = query.getResultList();
		if (listAccounts != null && listAccounts.size() > 0) {
			return listAccounts.get(0);
		}
		
		return null;
	}
	
	/**
	 * A row matches on either email or contact phone. When the email belongs to one account and
	 * the phone to another, either account may be returned.
	 */
	@Override
	public Account getAccountByPhoneAndMail(String phone, String email) {
		String sql = "from Account where dispStatus != :deleteStatus and (email =:email or contactPhone =:phone)";
		Query query = entityManager.createQuery(sql);
		query.setParameter("deleteStatus", "9");
		query.setParameter("email", email);
		query.setParameter("phone", phone);
		
		List<Account> listAccounts = query.getResultList();
		if (listAccounts != null && listAccounts.size() > 0) {
			return listAccounts.get(0);
		}
		
		return null;
	}
	
	/**
	 * Includes an account if it was registered or updated at or after fromDate, and rows at
	 * dispStatus "9" are excluded. The results are neither ordered nor paged.
	 */
	@Override
	public List<Account> getAccountsByUpdateDate(Date fromDate) {
		String sql = "from Account where dispStatus != :deleteStatus and (regDttm>=:fromDate or updDttm>=:fromDate)";
		Query query = entityManager.createQuery(sql);
		query.setParameter("deleteStatus", "9");
		query.setParameter("fromDate", fromDate);
		
		return query.getResultList();
	}
	
	/**
	 * Loads every row not at dispStatus "9" in one unpaged query.
	 */
	@Override
	public List<Account> getAllAccount() {
		String sql = "from Account where dispStatus != :deleteStatus";
		Query query = entityManager.createQuery(sql);
		query.setParameter("deleteStatus", "9");
		
		return query.getResultList();
	}

	/**
	 * Looks up by the external id written by updateEzCustomerId, returning the first match or
	 * null.
	 */
	@Override
	public Account getAccountByEzCustomerId(BigInteger ezCustomerId) {
		String sql = "from Account where dispStatus != :deleteStatus and ezCustomerId =:ezCustomerId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("deleteStatus", "9");
		query.setParameter("ezCustomerId", ezCustomerId);
		
		List<Account> listAccounts = query.getResultList();
		if (listAccounts != null && listAccounts.size() > 0) {
			return listAccounts.get(0);
		}
		
		return null;
	}
}

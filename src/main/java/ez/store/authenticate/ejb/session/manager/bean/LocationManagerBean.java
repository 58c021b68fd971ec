/*
 * Reads and writes Location rows through the inherited entityManager and keeps the owning
 * Account's totalLocation and activeLocation counters in step with location changes.
 * insertLocation only raises the account's totalLocation, so the Location row itself has to be
 * persisted by other code. deleteLocation either hands the work to a stored procedure or sets
 * dispStatus "9" and lowers both counters. activeLocation and inactiveLocation move a location
 * between dispStatus "1" and "7" and shift activeLocation by one. The search methods build JPQL
 * text piece by piece and then bind only the parameters whose clauses were added, so each
 * condition must be tested the same way in both places.
 */
package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.ejb.entity.Account;
import ez.store.authenticate.ejb.entity.Location;
import ez.store.authenticate.ejb.session.manager.ILocationManager;
import ez.utils.string.StringUtils;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless
@Local({ILocationManager.class})
public class LocationManagerBean extends BaseAuthenticateManagerBean implements ILocationManager
{
	/**
	 * Get location name of sub-location
	 * @param locationId
	 * @return
	 */
	@Override
	public String getLocationName(Long locationId)
	{
		String sql = "select location_name from tbl_locations where location_id = " + locationId;
		// getSingleResult throws when no row matches or when several do, so an unknown id raises
		// an exception instead of returning null.
		Query query = entityManager.createNativeQuery(sql);
		Object locationName = query.getSingleResult();
		return (String)locationName;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public Location getLocationById(Long locationId)
	{
		// No dispStatus filter is applied here, so locations with dispStatus "9" or "7" are
		// returned too; an unmatched id gives null.
		String sql = "from Location where locationId=:locationId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("locationId", locationId);
		List<Location> list = query.getResultList();
		if(list != null && list.size() >0)
			return list.get(0);
		return null;
	}
	
	/**
	 * Increase total_location in account
	 * @param location -> Location
	 */
	@Override
	public void insertLocation(Location location)
	{
		Long accountId = location.getAccountId();
		// The update only counts up accounts whose dispStatus is not "9". A missing or excluded
		// account makes executeUpdate change zero rows without any error. As a bulk JPQL update it
		// bypasses the persistence context, so an Account already loaded in this context keeps its
		// old counter.
		String sql = "update Account set totalLocation = totalLocation + 1 where accountId =:accountId and dispStatus !=:dispStatus";
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "9");
		query.executeUpdate();
	}
	
	/**
	 * Delete a location through a procedure when deleteFlag is set; otherwise flag it
	 * as deleted (not real delete) and decrease the account's location counters.
	 * @param accountId
	 * @param locationId
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void deleteLocation(Long accountId, Long locationId, boolean deleteFlag)
	{
		// The true branch leaves all bookkeeping to the procedure; the false branch adjusts the
		// counters and then sets dispStatus "9" itself.
		if(deleteFlag == true)
		{
			String sql = "call pro_bd005_delete_location_authenticate(:accountId,:locationId)";
			Query query = entityManager.createNativeQuery(sql);
			query.setParameter("accountId", accountId);
			query.setParameter("locationId", locationId);
			query.executeUpdate();
		}
		else
		{
			// If the account is not found or has dispStatus "9", the counters are left alone, but
			// the location below is still given status "9".
			String sql = "from Account where accountId =:accountId and dispStatus !=:dispStatus";
			Query query = entityManager.createQuery(sql);
			query.setParameter("accountId", accountId);
			query.setParameter("dispStatus", "9");
			List<Account> listAccounts = query.getResultList();
			if(listAccounts != null && listAccounts.size() >0)
			{
				Account account = listAccounts.get(0);
				// Example: with totalLocation 5 and activeLocation 4, deleting a location in
				// status "7" gives 4 and 4. Deleting a location in status "1" gives 4 and 3.
				int totalLocation = account.getTotalLocation() - 1;
				// a location set inactive was already taken off the active count
				Location location = getLocationById(locationId);
				int activeLocation = account.getActiveLocation() - (location != null && "7".equals(location.getDispStatus()) ? 0 : 1);
				account.setTotalLocation(totalLocation);
				account.setActiveLocation(activeLocation);
				// The merged counters go out with the flush at the end of the method.
				this.entityManager.merge(account);
			}
			
			// This runs whether or not an account matched, so the location is marked "9" even when
			// no counters changed.
			sql = "update Location set dispStatus = :dispStatus where locationId = :locationId";
			query = entityManager.createQuery(sql);
			query.setParameter("dispStatus", "9");
			query.setParameter("locationId", locationId);
			query.executeUpdate();
		}
		// Both branches flush, so pending changes reach the database and any failure surfaces
		// before the method returns rather than at commit.
		this.entityManager.flush();
	}
	
	/**
	 * Get locations by filter condition
	 * @param accountId
	 * @param keyword
	 * @param orderClause
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")	
	public List<Location> searchLocation(Long accountId, String keyword, String orderClause)
	{
		// Only locations in status "1" are returned. The text ends with a space so that the
		// keyword clause or the order clause can be appended directly.
		String sql = "from Location where (accountId =:accountId) and (dispStatus = :dispStatus) ";
		if(!StringUtils.isNull(keyword))
			sql += "and (locationName LIKE :keyword) ";
		// When no orderClause is given, results are sorted by name. Otherwise orderClause is
		// appended as is, so it must be a complete fragment such as "order by locationId desc".
		if(StringUtils.isNull(orderClause))
			sql += "order by locationName";
		else sql += orderClause;
		
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "1");
		if(!StringUtils.isNull(keyword))
			query.setParameter("keyword", "%" + keyword + "%");
		List<Location> list = query.getResultList();
		return list;
	}
	
	/**
	 * Get locations by account id and location id
	 * @param accountId
	 * @param locationId
	 * @param dispStatus
	 * @param orderClause
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Location> searchLocation(Long accountId, Long locationId, String dispStatus, String orderClause)
	{
		// Rows in status "9" are excluded. A null or non-positive locationId means "all locations
		// of the account", and a non-empty dispStatus narrows the result further. No default order
		// is applied.
		String sql = "from Location where accountId =:accountId and (dispStatus != :deleteStatus) ";
		if(locationId != null && locationId >0)
			sql += "and locationId =:locationId ";
		if(!StringUtils.isNull(dispStatus))
			sql += "and dispStatus =:dispStatus ";
		if(!StringUtils.isNull(orderClause))
			sql += orderClause;
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountId", accountId);
		query.setParameter("deleteStatus", "9");
		if(locationId != null && locationId >0)
			query.setParameter("locationId", locationId);
		if(!StringUtils.isNull(dispStatus))
			query.setParameter("dispStatus", dispStatus);
		List<Location> list = query.getResultList();
		return list;
	}
	
	/**
	 * Check an sub-location's name is existed or not
	 * @param accountId
	 * @param locationId
	 * @param stateId
	 * @param locationName
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Location> getLocationByName(Long accountId, Long locationId, Long stateId, String locationName)
	{
		// This serves as a duplicate-name check: a non-empty result means the name is already used
		// by another location of the account that is not in status "9".
		String sql = "from Location where (accountId =:accountId) and (locationName =:locationName) " +
					"and (dispStatus != :dispStatus) ";

		// A positive locationId leaves that location out, so a location being edited does not
		// clash with its own name. A positive stateId leaves out matches whose stateId equals it.
		if(locationId != null && locationId > 0)
			sql = sql + " and locationId !=:locationId";
		
		if(stateId != null && stateId > 0)
			sql = sql + " and stateId !=:stateId";
			
		Query query = this.entityManager.createQuery(sql);
		query.setParameter("accountId", accountId);
		query.setParameter("locationName", locationName);
		query.setParameter("dispStatus", "9");
		
		if(locationId != null && locationId > 0)
			query.setParameter("locationId", locationId);
		
		if(stateId != null && stateId > 0)
			query.setParameter("stateId", stateId);
		
		List<Location> list = query.getResultList();
		return list;
	}
	
	/**
	 * Update location information
	 * @param location -> Location
	 */
	@Override
	public void updateLocation(Location location)
	{
		// merge copies every field of the argument onto the managed instance, so fields left null
		// in the argument overwrite stored values.
		this.entityManager.merge(location);
	}
	
	@Override
	public void updateLocation(Long locationId, Long locationType, String locationName, Long stateId, String address, String phone,
			String email, String description, String updUser, Date updDttm)
	{
		// Every listed column is set from its argument, including null ones. dispStatus and the
		// account counters are not touched. As a bulk update, it bypasses any Location already
		// loaded in the persistence context.
		String sql = "update Location set locationType = :locationType, locationName =:locationName, " +
					"stateId =:stateId, address =:address, phone =:phone, email =:email, " +
					"description =:description, updUser =:updUser, updDttm =:updDttm where locationId = :locationId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("locationType", locationType);
		query.setParameter("locationName", locationName);
		query.setParameter("stateId", stateId);
		query.setParameter("address", address);
		query.setParameter("phone", phone);
		query.setParameter("email", email);
		query.setParameter("description", description);
		query.setParameter("updUser", updUser);
		query.setParameter("updDttm", updDttm);
		query.setParameter("locationId", locationId);
		query.executeUpdate();
	}
	
	/**
	 * Get list location by account number
	 * @param accountNo
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Location> getLocationByAccountNo(String accountNo)
	{
		// Unlike getLocationByAccountId, this filters by accountNo and keeps every status except
		// "9", so locations in "7" appear too, ordered by id.
		String sql = "from Location where (accountNo =:accountNo) and (dispStatus != :dispStatus)";
		sql = sql + " order by locationId";
		Query query = this.entityManager.createQuery(sql);
		query.setParameter("accountNo", accountNo);
		query.setParameter("dispStatus", "9");
		List<Location> list = query.getResultList();
		
		return list;
	}
	
	/**
	 * Get list active location by account id
	 * @param accountId
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Location> getLocationByAccountId(Long accountId)
	{
		// Only locations in status "1" are returned, ordered by id.
		String sql = "from Location where (accountId =:accountId) and (dispStatus =:dispStatus) ";
		sql = sql + " order by locationId";
		Query query = this.entityManager.createQuery(sql);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "1");
		List<Location> list = query.getResultList();
		
		return list;
	}
	
	/**
	 * Call procedure clear location data
	 * @param locationId
	 */
	@Override
	public void clearLocationData(Long accountId, Long locationId)
	{
		// No flush and no counter change happen here; any effect on the data comes from the
		// procedure.
		String sql = "call pro_bd006_clear_location_authenticate(:accountId,:locationId)";
		Query query = this.entityManager.createNativeQuery(sql);
		
		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);
		query.executeUpdate();
		
	}

	/**
	 * Update active status for location
	 * @param location
	 */
	@Override
	public void activeLocation(Location location)
	{
		// The counter moves up by one whatever the previous status was, so it stays accurate only
		// when this is called for a location that is not already in status "1". The account update
		// has no dispStatus filter.
		String sql = "update Location set dispStatus =:dispStatus, updUser =:updUser, updDttm =:updDttm " +
						"where locationId =:locationId";
		Query query = this.entityManager.createQuery(sql);
		query.setParameter("dispStatus", "1");
		query.setParameter("updUser", location.getUpdUser());
		query.setParameter("updDttm", location.getUpdDttm());
		query.setParameter("locationId", location.getLocationId());
		query.executeUpdate();
		
		sql = "update Account set activeLocation = (activeLocation + 1) where accountId =:accountId";
		query = this.entityManager.createQuery(sql);
		query.setParameter("accountId", location.getAccountId());
		query.executeUpdate();
	}
	
	/**
	 * Update inactive status for location
	 * @param location
	 */
	@Override
	public void inactiveLocation(Location location)
	{
		// Status "7" is the value deleteLocation checks so that it does not lower activeLocation a
		// second time for this location.
		String sql = "update Location set dispStatus =:dispStatus, updUser =:updUser, updDttm =:updDttm " +
							"where locationId =:locationId";
		Query query = this.entityManager.createQuery(sql);
		query.setParameter("dispStatus", "7");
		query.setParameter("updUser", location.getUpdUser());
		query.setParameter("updDttm", location.getUpdDttm());
		query.setParameter("locationId", location.getLocationId());
		query.executeUpdate();
		
		sql = "update Account set activeLocation = (activeLocation - 1) where accountId =:accountId";
		query = this.entityManager.createQuery(sql);
		query.setParameter("accountId", location.getAccountId());
		query.executeUpdate();
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<Location> searchLocation(String accountNo, Long locationId,
			String dispStatus, String orderClause) {
		// Same filtering as the accountId overload, but the rows are keyed by accountNo.
		String sql = "from Location where accountNo =:accountNo and (dispStatus != :deleteStatus) ";
		if(locationId != null && locationId >0)
			sql += "and locationId =:locationId ";
		if(!StringUtils.isNull(dispStatus))
			sql += "and dispStatus =:dispStatus ";
		if(!StringUtils.isNull(orderClause))
			sql += orderClause;
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountNo", accountNo);
		query.setParameter("deleteStatus", "9");
		if(locationId != null && locationId >0)
			query.setParameter("locationId", locationId);
		if(!StringUtils.isNull(dispStatus))
			query.setParameter("dispStatus", dispStatus);
		List<Location> list = query.getResultList();
		return list;
	}
	
	/**
	 * Get list location by account number, excluding deleted and unactive ones
	 * @param accountNo
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Location> getLocationByAccountNoNotUnActive(String accountNo)
	{
		// Rows in status "9" or "3" are excluded; rows in "7" are still returned.
		String sql = "from Location where (accountNo =:accountNo) and (dispStatus != :dispStatus) " +
				"and (dispStatus != :unActiveStatus) ";
		sql = sql + " order by locationId";
		Query query = this.entityManager.createQuery(sql);
		query.setParameter("accountNo", accountNo);
		query.setParameter("dispStatus", "9");
		query.setParameter("unActiveStatus", "3");
		List<Location> list = query.getResultList();
		
		return list;
	}

	/**
	 * @param locationId
	 * @param totalPos
	 * @param numOfUser
	 * @return
	 */
	@Override
	public int updatePos(Long locationId, int totalPos, int numOfUser) {
		// Returns the number of rows changed, which is 0 for an unknown id. Both counts are
		// overwritten, not added to.
		String sql = "update Location set totalPos =:totalPos,  numOfUser =:numOfUser where locationId =:locationId";
		Query query = this.entityManager.createQuery(sql);
		query.setParameter("totalPos", totalPos);
		query.setParameter("locationId", locationId);
		query.setParameter("numOfUser", numOfUser);
		return query.executeUpdate();
	}

	@Override
	public void mergeLocationToAccount(String accountNo, Long subLocationId) {
		// The whole change is carried out by the procedure, with no flush or counter update on
		// this side.
		String sql = "call pro_system_change_location(:accountNo,:subLocationId)";
		Query query = this.entityManager.createNativeQuery(sql);
		
		query.setParameter("accountNo", accountNo);
		query.setParameter("subLocationId", subLocationId);
		query.executeUpdate();
	}

	@Override
	public void cloneLocation(String fromAccountNo, Long fromLocationId,
			Long toAccountId, String toAccountNo, Long toLocationId, String regUser) {
		// Parameters are bound by name, so their order in the call text must match the procedure's
		// signature.
		String sql = "call pro_sys_clone_location_9k2(:fromAccountNo,:fromLocationId, :toAccountId, :toAccountNo, :toLocationId, :regUser)";
		Query query = this.entityManager.createNativeQuery(sql);
		
		query.setParameter("fromAccountNo", fromAccountNo);
		query.setParameter("fromLocationId", fromLocationId);
		query.setParameter("toAccountId", toAccountId);
		query.setParameter("toAccountNo", toAccountNo);
		query.setParameter("toLocationId", toLocationId);
		query.setParameter("regUser", regUser);
		query.executeUpdate();
	}
}

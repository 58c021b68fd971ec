/*
 * Remote stateless service for locations: lookups by id, name, account number or account id,
 * several searches, inserts and updates, activation and deactivation, deletion, clearing of
 * location data, POS count updates, and merging or cloning a location between accounts. Each
 * method forwards its arguments unchanged to the location manager bean and returns its result as
 * is, with no checks or transactions coordinated here.
 */
package ez.store.authenticate.ejb.session.service.bean;

import ez.store.authenticate.ejb.entity.Location;
import ez.store.authenticate.ejb.session.manager.ILocationManager;
import ez.store.authenticate.ejb.session.manager.bean.LocationManagerBean;
import ez.store.authenticate.ejb.session.service.ILocationService;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ILocationService.class)
public class LocationServiceBean extends BaseAuthenticateServiceBean implements ILocationService {

	/**
	 * This no-argument getManagerBean overloads, and does not override, the inherited
	 * getManagerBean(Class); the inner call passes a Class, so it reaches the base lookup rather
	 * than calling itself. Every other method in this class goes through it.
	 */
	private ILocationManager getManagerBean() {
		return (ILocationManager) getManagerBean(LocationManagerBean.class);
	}
	
	@Override
	public String getLocationName(Long locationId) {
		return getManagerBean().getLocationName(locationId);
	}

	@Override
	public void insertLocation(Location location) {
		getManagerBean().insertLocation(location);
		
	}

	@Override
	public Location getLocationById(Long locationId) {
		return getManagerBean().getLocationById(locationId);
	}

	/**
	 * deleteFlag is passed through unchanged; its effect is decided by the manager.
	 */
	@Override
	public void deleteLocation(Long accountId, Long locationId,
			boolean deleteFlag) {
		getManagerBean().deleteLocation(accountId, locationId, deleteFlag);
	}

	/**
	 * The searchLocation overloads differ by parameter types: a keyword search by accountId, or a
	 * filter by accountId or accountNo with locationId and dispStatus. A call passing a bare null
	 * as the first of four arguments matches two overloads and will not compile without a cast.
	 */
	@Override
	public List<Location> searchLocation(Long accountId, String keyword,
			String orderClause) {
		return getManagerBean().searchLocation(accountId, keyword, orderClause);
	}

	@Override
	public List<Location> searchLocation(Long accountId, Long locationId, String dispStatus, String orderClause) {
		return getManagerBean().searchLocation(accountId, locationId, dispStatus, orderClause);
	}

	@Override
	public List<Location> getLocationByName(Long accountId, Long locationId,
			Long stateId, String locationName) {
		return getManagerBean().getLocationByName(accountId, locationId, stateId, locationName);
	}

	@Override
	public void updateLocation(Location location) {
		getManagerBean().updateLocation(location);
	}
	
	/**
	 * The long form takes each field separately, including updUser and updDttm, which the caller
	 * supplies rather than this method setting them.
	 */
	@Override
	public void updateLocation(Long locationId, Long locationType, String locationName, Long stateId, String address, 
			String phone, String email, String description, String updUser, Date updDttm){
		getManagerBean().updateLocation(locationId, locationType, locationName, stateId, address, phone, email, description, updUser, updDttm);
	}

	@Override
	public List<Location> getLocationByAccountNo(String accountNo) {
		return getManagerBean().getLocationByAccountNo(accountNo);
	}

	@Override
	public List<Location> getLocationByAccountId(Long accountId) {
		return getManagerBean().getLocationByAccountId(accountId);
	}

	@Override
	public void clearLocationData(Long accountId, Long locationId) {
		getManagerBean().clearLocationData(accountId, locationId);
	}

	@Override
	public void activeLocation(Location location) {
		getManagerBean().activeLocation(location);
	}

	@Override
	public void inactiveLocation(Location location) {
		getManagerBean().inactiveLocation(location);
	}

	@Override
	public List<Location> searchLocation(String accountNo, Long locationId,
			String dispStatus, String orderClause) {
		return getManagerBean().searchLocation(accountNo, locationId, dispStatus, orderClause);
	}

	@Override
	public List<Location> getLocationByAccountNoNotUnActive(String accountNo) {
		return getManagerBean().getLocationByAccountNoNotUnActive(accountNo);
	}

	/**
	 * Returns the manager's int result for the totalPos and numOfUser update unchanged.
	 */
	@Override
	public int updatePos(Long locationId, int totalPos, int numOfUser) {
		return getManagerBean().updatePos(locationId, totalPos, numOfUser);
	}

	@Override
	public void mergeLocationToAccount(String accountNo, Long subLocationId) {
		getManagerBean().mergeLocationToAccount(accountNo, subLocationId);
	}
	
	/**
	 * Forwards all six arguments in order: the from account and location identify the source, the
	 * to account and location the target, and regUser is passed along.
	 */
	@Override
	public void cloneLocation(String fromAccountNo, Long fromLocationId, Long toAccountId, String toAccountNo, Long toLocationId, String regUser) {
		getManagerBean().cloneLocation(fromAccountNo, fromLocationId, toAccountId, toAccountNo, toLocationId, regUser);
	}
}

package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.Location;

import java.util.Date;
import java.util.List;

/**
 * Location contract. Locations are found by accountId, by accountNo or by locationId.
 * searchLocation has two four-argument overloads, one starting with a Long accountId and one with
 * a String accountNo. A bare null as the first argument is therefore ambiguous and needs a cast.
 * The wide updateLocation takes every date as a String except updateDate, which is a Date, so the
 * string format is set by the implementation. cloneLocation takes its arguments in the order
 * accountNo, accountId, locationId, name, typeId, code. updatePos takes allowNew as an int, not a
 * boolean, and returns an int.
 */
public interface ILocationService extends IBaseAuthenticateService {

    /**
     * Get location name by locationId
     *
     * @param locationId
     * @return
     */
    public String getLocationName(Long locationId);

    /**
     * Get location information
     *
     * @param locationId
     * @return
     */
    public Location getLocationById(Long locationId);

    /**
     * Create new Location information
     *
     * @param location
     */
    public void insertLocation(Location location);

    /**
     * Delete Location
     *
     * @param locationId
     * @param serviceId
     * @param forceDelete
     */
    public void deleteLocation(Long locationId, Long serviceId, boolean forceDelete);

    /**
     * Search location information
     *
     * @param accountId
     * @param name
     * @param code
     * @return
     */
    public List<Location> searchLocation(Long accountId, String name, String code);

    /**
     * Search location information
     *
     * @param accountId
     * @param locationId
     * @param name
     * @param code
     * @return
     */
    public List<Location> searchLocation(Long accountId, Long locationId, String name, String code);

    /**
     * Get location information by name
     *
     * @param accountId
     * @param status
     * @param locationId
     * @param locationName
     * @return
     */
    public List<Location> getLocationByName(Long accountId, Long status, Long locationId, String locationName);

    /**
     * Update location information
     *
     * @param location
     */
    public void updateLocation(Location location);

    /**
     * Update location information
     *
     * @param accountId
     * @param id
     * @param updateLoginDate
     * @param status
     * @param startDate
     * @param endDate
     * @param activeDate
     * @param suspenDate
     * @param returnDate
     * @param updateDate
     */
    public void updateLocation(Long accountId, Long id, String updateLoginDate, Long status, String startDate, String endDate,
            String activeDate, String suspenDate, String returnDate, Date updateDate);

    /**
     * Get location information by AccountNo
     *
     * @param accountNo
     * @return
     */
    public List<Location> getLocationByAccountNo(String accountNo);

    /**
     * Get location information by AccountNo (Not included locations un-active)
     *
     * @param accountNo
     * @return
     */
    public List<Location> getLocationByAccountNoNotUnActive(String accountNo);

    /**
     * Get location information by AccountId
     *
     * @param accountId
     * @return
     */
    public List<Location> getLocationByAccountId(Long accountId);

    /**
     * Clear location data
     *
     * @param accountId
     * @param status
     */
    public void clearLocationData(Long accountId, Long status);

    /**
     * Active location
     *
     * @param location
     */
    public void activeLocation(Location location);

    /**
     * In active location
     *
     * @param location
     */
    public void inactiveLocation(Location location);

    /**
     * Search location information
     *
     * @param accountNo
     * @param locationId
     * @param name
     * @param code
     * @return
     */
    public List<Location> searchLocation(String accountNo, Long locationId, String name, String code);

    /**
     * Update POS number of location
     *
     * @param accountId
     * @param allowNew
     * @param numPos
     */
    public int updatePos(Long accountId, int allowNew, int numPos);

    /**
     * Move location to another account
     *
     * @param accountNo
     * @param mergeAccountId
     */
    public void mergeLocationToAccount(String accountNo, Long mergeAccountId);

    /**
     * Create location by cloning from existing location
     *
     * @param accountNo
     * @param accountId
     * @param locationId
     * @param typeId
     * @param code
     * @param name
     */
    public void cloneLocation(String accountNo, Long accountId, Long locationId, String name, Long typeId, String code);
}

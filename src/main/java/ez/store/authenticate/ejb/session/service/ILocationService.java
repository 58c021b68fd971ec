package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.Location;

import java.util.Date;
import java.util.List;

/**
 * Location contract. Locations are found by accountId, by accountNo or by locationId.
 * searchLocation has two four-argument overloads, one starting with a Long accountId and one with
 * a String accountNo. A bare null as the first argument is therefore ambiguous and needs a cast.
 * The wide updateLocation takes separate fields and its update time as a Date. cloneLocation takes
 * the source account number and location, then the target account id, number and location, and
 * the registering user. updatePos takes the POS total and user count as ints and returns an int.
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
     * @param accountId
     * @param locationId
     * @param deleteFlag
     */
    public void deleteLocation(Long accountId, Long locationId, boolean deleteFlag);

    /**
     * Search location information
     *
     * @param accountId
     * @param keyword
     * @param orderClause
     * @return
     */
    public List<Location> searchLocation(Long accountId, String keyword, String orderClause);

    /**
     * Search location information
     *
     * @param accountId
     * @param locationId
     * @param dispStatus
     * @param orderClause
     * @return
     */
    public List<Location> searchLocation(Long accountId, Long locationId, String dispStatus, String orderClause);

    /**
     * Get location information by name
     *
     * @param accountId
     * @param locationId
     * @param stateId
     * @param locationName
     * @return
     */
    public List<Location> getLocationByName(Long accountId, Long locationId, Long stateId, String locationName);

    /**
     * Update location information
     *
     * @param location
     */
    public void updateLocation(Location location);

    /**
     * Update location information
     *
     * @param locationId
     * @param locationType
     * @param locationName
     * @param stateId
     * @param address
     * @param phone
     * @param email
     * @param description
     * @param updUser
     * @param updDttm
     */
    public void updateLocation(Long locationId, Long locationType, String locationName, Long stateId, String address, String phone,
            String email, String description, String updUser, Date updDttm);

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
     * @param locationId
     */
    public void clearLocationData(Long accountId, Long locationId);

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
     * @param dispStatus
     * @param orderClause
     * @return
     */
    public List<Location> searchLocation(String accountNo, Long locationId, String dispStatus, String orderClause);

    /**
     * Update POS number of location
     *
     * @param locationId
     * @param totalPos
     * @param numOfUser
     */
    public int updatePos(Long locationId, int totalPos, int numOfUser);

    /**
     * Move location to another account
     *
     * @param accountNo
     * @param subLocationId
     */
    public void mergeLocationToAccount(String accountNo, Long subLocationId);

    /**
     * Create location by cloning from existing location
     *
     * @param fromAccountNo
     * @param fromLocationId
     * @param toAccountId
     * @param toLocationId
     * @param regUser
     * @param toAccountNo
     */
    public void cloneLocation(String fromAccountNo, Long fromLocationId, Long toAccountId, String toAccountNo, Long toLocationId, String regUser);
}

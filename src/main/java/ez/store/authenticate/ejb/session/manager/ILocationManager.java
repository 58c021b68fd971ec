package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.Location;

import java.util.Date;
import java.util.List;

/**
 * searchLocation has three overloads that identify the account differently. Two take a Long
 * account id, optionally with a location id, and one takes a String account number together with a
 * location id. getLocationByName takes a location id and a state id, both to exclude.
 */
public interface ILocationManager extends IBaseAuthenticateManager {

    /**
     *
     * @param locationId
     * @return the location name
     */
    String getLocationName(final Long locationId);


    /**
     * getLocationById
     * @param locationId
     * @return
     */
    Location getLocationById(final Long locationId);


    /**
     * inser new location
     * @param location
     */
    void insertLocation(final Location location);


    /**
     * delete location
     * @param accountId
     * @param locationId
     * @param deleteFlag
     */
    void deleteLocation(final Long accountId, final Long locationId,
            final boolean deleteFlag);


    /**
     * searchLocation
     * @param accountId
     * @param keyword
     * @param orderClause
     * @return List<Location>
     */
    List<Location> searchLocation(final Long accountId, final String keyword,
            final String orderClause);

    /**
     *
     * @param accountId
     * @param locationId
     * @param dispStatus
     * @param orderClause
     * @return list location
     */
    List<Location> searchLocation(final Long accountId, final Long locationId,
            final String dispStatus, final String orderClause);

    /**
     * searchLocationName
     * @param accountId
     * @param exceptLocationId
     * @param stateId
     * @param name
     * @return List<Location>
     */
    List<Location> getLocationByName(final Long accountId,
            final Long exceptLocationId, final Long stateId,
            final String name);


    /**
     * update a location
     * @param location
     */
    void updateLocation(final Location location);


    /**
     * This overload takes separate fields instead of a Location. Arguments of
     * the same type sit next to each other and are easy to swap, so keep call sites aligned with
     * this order.
     */
    void updateLocation(final Long locationId, final Long locationType,
            final String locationName, final Long stateId,
            final String address, final String phone,
            final String email, final String description,
            final String updUser, final Date updDttm);

    /**
     * get location list by account no
     * @param accountNo
     * @return List<Location>
     */
    List<Location> getLocationByAccountNo(final String accountNo);


    /**
     * get location list by account no
     * @param accountNo
     * @return List<Location>
     */
    List<Location> getLocationByAccountNoNotUnActive(final String accountNo);


    /**
     * get location list by account id
     * @param accountId
     * @return
     */
    List<Location> getLocationByAccountId(final Long accountId);

    /**
     * Clear Location Data
     * @param accountId
     * @param locationId
     */
    void clearLocationData(final Long accountId, final Long locationId);


    /**
     * Active location
     * @param location
     */
    void activeLocation(final Location location);


    /**
     * Inactive location
     * @param location
     */
    void inactiveLocation(final Location location);


    /**
     * Search Location
     * @param accountNo
     * @param locationId
     * @param dispStatus
     * @param orderClause
     * @return List<Location>
     */
    List<Location> searchLocation(final String accountNo, final Long locationId,
            final String dispStatus, final String orderClause);

    /**
     * update location position
     * @param id
     * @param totalPos
     * @param numOfUser
     * @return  int
     */
    int updatePos(final Long id, final int totalPos, final int numOfUser);

    /**
     * mergeLocationToAccount
     * @param accountNo
     * @param subLocationId
     */
    void mergeLocationToAccount(final String accountNo, final Long subLocationId);


    /**
     * cloneLocation
     * @param fromAccountNo
     * @param fromLocationId
     * @param toAccountId
     * @param toAccountNo
     * @param toLocationId
     * @param regUser
     */
    void cloneLocation(final String fromAccountNo, final Long fromLocationId,
            final Long toAccountId, final String toAccountNo, final Long toLocationId,
            final String regUser);
}

package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.Location;

import java.util.Date;
import java.util.List;

/**
 * searchLocation has three overloads that identify the account differently. Two take a Long
 * account id, optionally with a location id, and one takes a String account number together with a
 * type. getLocationByName takes both an id to exclude and a location id.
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
     * @param merge
     */
    void deleteLocation(final Long accountId, final Long locationId,
            final boolean merge);


    /**
     * searchLocation
     * @param accountId
     * @param name
     * @param keyword
     * @return List<Location>
     */
    List<Location> searchLocation(final Long accountId, final String name,
            final String keyword);

    /**
     *
     * @param accountId
     * @param locationId
     * @param name
     * @param keyword
     * @return list location
     */
    List<Location> searchLocation(final Long accountId, final Long locationId,
            final String name, final String keyword);

    /**
     * searchLocationName
     * @param accountId
     * @param exceptLocationId
     * @param locationId
     * @param name
     * @return List<Location>
     */
    List<Location> getLocationByName(final Long accountId,
            final Long exceptLocationId, final Long locationId,
            final String name);


    /**
     * update a location
     * @param location
     */
    void updateLocation(final Location location);


    /**
     * This overload takes separate fields instead of a Location. name and accountId are Longs
     * while id is a String, and createdDate is a String while updatedDate is a Date. Arguments of
     * the same type sit next to each other and are easy to swap, so keep call sites aligned with
     * this order.
     */
    void updateLocation(final Long name, final Long accountId,
            final String id, final Long type,
            final String domain, final String service,
            final String accountNo, final String version,
            final String createdDate, final Date updatedDate);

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
     * @param type
     * @param name
     * @param keyword
     * @return List<Location>
     */
    List<Location> searchLocation(final String accountNo, final Long type,
            final String name, final String keyword);

    /**
     * update location position
     * @param id
     * @param posFrom
     * @param posTo
     * @return  int
     */
    int updatePos(final Long id, final int posFrom, final int posTo);

    /**
     * mergeLocationToAccount
     * @param fromAccountNo
     * @param accountId
     */
    void mergeLocationToAccount(final String fromAccountNo, final Long accountId);


    /**
     * cloneLocation
     * @param fromAccountNo
     * @param fromLocationId
     * @param toAccountId
     * @param keyword
     * @param type
     * @param newName
     */
    void cloneLocation(final String fromAccountNo, final Long fromLocationId,
            final Long toAccountId, final String keyword, final Long type,
            final String newName);
}

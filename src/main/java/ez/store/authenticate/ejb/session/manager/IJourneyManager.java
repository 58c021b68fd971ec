package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.Journey;

import java.util.List;

/**
 * insertJourney returns the new journey's id as a Long, not the Journey itself.
 */
public interface IJourneyManager extends IBaseAuthenticateManager {

    /**
     *
     * @param accountId
     * @param locationId
     * @return a list journey
     */
    List<Journey> getAllJourneys(Long accountId, Long locationId);

    /**
     *
     * @param journey
     * @return a journey's id
     */
    Long insertJourney(Journey journey);
}

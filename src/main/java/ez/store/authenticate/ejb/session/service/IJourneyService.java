package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.Journey;

import java.util.List;

/**
 * Journey records per account and user. insertJourney returns a boxed Long, unlike the primitive
 * long returned by the insert methods of several other services here.
 */
public interface IJourneyService extends IBaseAuthenticateService {

    /**
     * Get all Journey information
     *
     * @param accountId
     * @param locationId
     * @return
     */
    public List<Journey> getAllJourneys(Long accountId, Long locationId);

    /**
     * Add Journey information
     *
     * @param journey
     * @return
     */
    public Long insertJourney(Journey journey);
}

/*
 * Lists the Journey entities of one account at one location in ascending regDttm order, and
 * inserts new ones.
 */
package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.ejb.entity.Journey;
import ez.store.authenticate.ejb.session.manager.IJourneyManager;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless
@Local(IJourneyManager.class)
public class JourneyManagerBean extends BaseAuthenticateManagerBean implements IJourneyManager {

	/**
	 * Journeys of an account at one location, oldest first
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Journey> getAllJourneys(Long accountId, Long locationId) {
		// Both ids are required: a null in either binds as null and matches no row, giving an
		// empty list.
		String sql = "from Journey where accountId = :accountId and locationId = :locationId order by regDttm";
		Query query = entityManager.createQuery(sql);
		query.setParameter("accountId", accountId);
		query.setParameter("locationId", locationId);
		return query.getResultList();
	}

	@Override
	public Long insertJourney(Journey journey) {
		// Returns the id the journey holds once persist has run, which is set only if the id is
		// assigned at persist time.
		entityManager.persist(journey);
		return journey.getJourneyId();
	}
}

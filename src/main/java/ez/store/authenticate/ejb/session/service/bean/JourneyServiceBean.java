/*
 * Remote stateless service that lists journeys for an account and location and inserts new ones,
 * forwarding both calls to the journey manager bean.
 */
package ez.store.authenticate.ejb.session.service.bean;

import ez.store.authenticate.ejb.entity.Journey;
import ez.store.authenticate.ejb.session.manager.IJourneyManager;
import ez.store.authenticate.ejb.session.service.IJourneyService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.naming.InitialContext;
import javax.naming.NamingException;

@Stateless
@Remote(IJourneyService.class)
public class JourneyServiceBean extends BaseAuthenticateServiceBean implements IJourneyService {

	private IJourneyManager getJourneyManagerBean() {
		try {
			// Uses a fixed JNDI name instead of the inherited getManagerBean, so renaming the
			// manager bean or its interface means editing this string; a failed lookup surfaces as
			// an unchecked RuntimeException.
			return (IJourneyManager) new InitialContext().lookup("java:module/JourneyManagerBean!ez.store.authenticate.ejb.session.manager.IJourneyManager");
        } catch (NamingException e) {
            throw new RuntimeException(e);
        }	
	}
	@Override
    public List<Journey> getAllJourneys(Long accountId, Long locationId)
    {
		return getJourneyManagerBean().getAllJourneys(accountId, locationId);
    }
	

	@Override
    public Long insertJourney(Journey bean)
    {
		return getJourneyManagerBean().insertJourney(bean);
    }
}

/*
 * Remote stateless service for guideline records: searching by account, keyword, application,
 * window, language and display status, plus insert, update, status change and delete. Each method
 * forwards its arguments unchanged to the guideline manager bean, resolved anew per call.
 */
package ez.store.authenticate.ejb.session.service.bean;

import ez.store.authenticate.ejb.entity.Guideline;
import ez.store.authenticate.ejb.session.manager.IGuidelineManager;
import ez.store.authenticate.ejb.session.manager.bean.GuidelineManagerBean;
import ez.store.authenticate.ejb.session.service.IGuidelineService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IGuidelineService.class)
public class GuidelineServiceBean extends BaseAuthenticateServiceBean implements IGuidelineService {

	/**
	 * Looked up again on every call through the inherited getManagerBean(Class).
	 */
	private IGuidelineManager getGuidelineManager() {
		return (IGuidelineManager) getManagerBean(GuidelineManagerBean.class);
	}

	@Override
	public List<Guideline> searchGuideline(Long accountId, String keyword,String applicationId, String windowId, String languageCode,
			String dispStatus, String orderClause) {
		// All filters and orderClause are passed through as given; how null or empty filters are
		// handled is left to the manager.
		return getGuidelineManager().searchGuideline(accountId, keyword, applicationId, windowId, languageCode, dispStatus, orderClause);
	}

	@Override
	public long inserGuideline(Guideline guideline) {
		return getGuidelineManager().inserGuideline(guideline);
	}

	@Override
	public long updateGuideline(Guideline guideline) {
		return getGuidelineManager().updateGuideline(guideline);
	}

	@Override
	public void updateGuidelineDispStatus(Long guidelineId, String dispStatus) {
		getGuidelineManager().updateGuidelineDispStatus(guidelineId, dispStatus);		
	}

	@Override
	public void deleteGuideline(Long guidelineId) {
		getGuidelineManager().deleteGuideline(guidelineId);	
	}
	
}

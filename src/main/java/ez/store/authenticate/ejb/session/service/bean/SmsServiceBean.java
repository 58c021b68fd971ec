/*
 * Exposes add, update, delete, search and count operations for Sms and SentSms records as a
 * stateless remote EJB, and does no work of its own. Each public method fetches the manager
 * through getSmsManager on every call and returns the manager's result unchanged, so filtering,
 * paging, ordering and persistence rules all live in the manager. No field holds state between
 * calls.
 */
package ez.store.authenticate.ejb.session.service.bean;

import ez.store.authenticate.ejb.entity.SentSms;
import ez.store.authenticate.ejb.entity.Sms;
import ez.store.authenticate.ejb.session.manager.ISmsManager;
import ez.store.authenticate.ejb.session.manager.bean.SmsManagerBean;
import ez.store.authenticate.ejb.session.service.ISmsService;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ISmsService.class)
public class SmsServiceBean extends BaseAuthenticateServiceBean implements
		ISmsService {

	/**
	 * Resolves the manager through the inherited getManagerBean, keyed by the SmsManagerBean
	 * class; the cast throws ClassCastException if the returned object does not implement
	 * ISmsManager.
	 */
	private ISmsManager getSmsManager() {
		return (ISmsManager) this.getManagerBean(SmsManagerBean.class);
	}

	@Override
	public Sms addSms(Sms bean) {
		return this.getSmsManager().addSms(bean);
	}

	@Override
	public Sms updateSms(Long smsId, Sms bean) {
		return this.getSmsManager().updateSms(smsId, bean);
	}

	@Override
	public void deleteSms(Long smsId) {
		this.getSmsManager().deleteSms(smsId);
	}

	@Override
	public List<Sms> searchSms(Long accountId, Long locationId, String keyword,
			String dispStatus, Date fromDate, Date toDate, String orderClause,
			int currentPage, int itemsPerPage) {
		return this.getSmsManager().searchSms(accountId, locationId, keyword,
				dispStatus, fromDate, toDate, orderClause, currentPage,
				itemsPerPage);
	}

	/**
	 * Takes no fromDate or toDate, so when searchSms is limited by date this count covers the
	 * wider set without that limit.
	 */
	@Override
	public long countSms(Long accountId, Long locationId, String keyword,
			String dispStatus) {
		return this.getSmsManager().countSms(accountId, locationId, keyword,
				dispStatus);
	}

	@Override
	public SentSms addSentSms(SentSms bean) {
		return this.getSmsManager().addSentSms(bean);
	}

	@Override
	public SentSms updateSentSms(Long sentId, SentSms bean) {
		return this.getSmsManager().updateSentSms(sentId, bean);
	}

	@Override
	public List<SentSms> searchSentSms(Long accountId, Long locationId,
			Long smsId, String typeSms, String keyword, String dispStatus,
			String orderClause, int currentPage, int itemsPerPage) {
		return this.getSmsManager().searchSentSms(accountId, locationId, smsId,
				typeSms, keyword, dispStatus, orderClause, currentPage,
				itemsPerPage);
	}

	/**
	 * Has no typeSms parameter, unlike searchSentSms, so the count ignores that filter.
	 */
	@Override
	public long countSentSms(Long accountId, Long locationId, Long smsId,
			String keyword, String dispStatus) {
		return this.getSmsManager().countSentSms(accountId, locationId, smsId,
				keyword, dispStatus);
	}

}

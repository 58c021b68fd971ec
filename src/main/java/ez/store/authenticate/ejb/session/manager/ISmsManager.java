/*
 * Declares storage and paged search of SMS records and of sent SMS records. Each search is paired
 * with a count over its filters, without the sort, the paging or, for SMS, the date range.
 */
package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.SentSms;
import ez.store.authenticate.ejb.entity.Sms;

import java.util.Date;
import java.util.List;

public interface ISmsManager extends IBaseAuthenticateManager {

	Sms addSms(Sms sms);
	
	/**
	 * The id comes separately from the Sms, and the Sms is returned; updateSentSms follows the
	 * same shape.
	 */
	Sms updateSms(Long smsId, Sms sms);
	void deleteSms(Long smsId);
	
	/**
	 * The paging arguments come last, with currentPage before itemsPerPage.
	 */
	List<Sms> searchSms(Long accountId, Long locationId, String keyword, String status, Date fromDate, Date toDate, 
			String sortCriteria, int currentPage, int itemsPerPage);
	long countSms(Long accountId, Long locationId, String keyword, String status);

	SentSms addSentSms(SentSms sentSms);
	SentSms updateSentSms(Long sentSmsId, SentSms sentSms);
	
	List<SentSms> searchSentSms(Long accountId, Long locationId, Long smsId, String typeSms, String keyword, 
			String status, String sortCriteria, int currentPage, int itemsPerPage);
	/**
	 * Unlike searchSentSms, this count takes no SMS type filter.
	 */
	long countSentSms(Long accountId, Long locationId, Long smsId, String keyword, String status);
}

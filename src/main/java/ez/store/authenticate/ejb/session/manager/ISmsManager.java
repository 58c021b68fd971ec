package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.SentSms;
import ez.store.authenticate.ejb.entity.Sms;

import java.util.Date;
import java.util.List;

public interface ISmsManager extends IBaseAuthenticateManager {

	Sms addSms(Sms sms);
	
	Sms updateSms(Long smsId, Sms sms);
	void deleteSms(Long smsId);
	
	List<Sms> searchSms(Long accountId, Long serviceId, String phone, String status, Date fromCreatedDate, Date toCreatedDate, 
			String sortCriteria, int startRow, int maxRows);
	/**
	 * Unlike searchSms, this count takes no created-date range, sort or paging.
	 */
	long countSms(Long accountId, Long serviceId, String phone, String status);

	SentSms addSentSms(SentSms sentSms);
	SentSms updateSentSms(Long sentSmsId, SentSms sentSms);
	
	List<SentSms> searchSentSms(Long accountId, Long serviceId, Long smsId, String phone, String content, 
			String status, String sortCriteria, int startRow, int maxRows);
	/**
	 * Unlike searchSentSms, this count takes no content filter.
	 */
	long countSentSms(Long accountId, Long serviceId, Long smsId, String phone, String status);
}

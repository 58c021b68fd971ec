package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.SentSms;
import ez.store.authenticate.ejb.entity.Sms;

import java.util.Date;
import java.util.List;

/**
 * SMS and sent-SMS contract. searchSms filters by dates and status, but countSms takes neither.
 * searchSentSms filters by status, but countSentSms does not. A count can therefore differ from
 * the total of the matching search. updateSms and updateSentSms take the id first and then the
 * entity.
 */
public interface ISmsService extends IBaseAuthenticateService {

    /**
     * Add new message
     *
     * @param sms
     * @return
     */
    public Sms addSms(Sms sms);

    /**
     * Update message information
     *
     * @param smsId
     * @param sms
     * @return
     */
    public Sms updateSms(Long smsId, Sms sms);

    /**
     * Delete message
     *
     * @param smsId
     */
    public void deleteSms(Long smsId);

    /**
     * Search for message with using set of parameters
     *
     * @param accountId
     * @param serviceId
     * @param phoneNo
     * @param content
     * @param fromDate
     * @param toDate
     * @param status
     * @param firstResult
     * @param maxResults
     * @return
     */
    public List<Sms> searchSms(Long accountId, Long serviceId, String phoneNo, String content, Date fromDate, Date toDate, String status, int firstResult, int maxResults);

    /**
     * Return number of SMS messages with using set of parameters
     *
     * @param accountId
     * @param serviceId
     * @param phoneNo
     * @param content
     * @return
     */
    public long countSms(Long accountId, Long serviceId, String phoneNo, String content);

    /**
     * Add new SentSms information
     *
     * @param sentSms
     * @return
     */
    public SentSms addSentSms(SentSms sentSms);

    /**
     * Update SentSms information
     *
     * @param sentSmsId
     * @param sentSms
     * @return
     */
    public SentSms updateSentSms(Long sentSmsId, SentSms sentSms);

    /**
     * Search SentSms information with using set of parameters
     *
     * @param accountId
     * @param serviceId
     * @param smsId
     * @param phoneNo
     * @param content
     * @param firstResult
     * @param maxResults
     * @param status
     * @param sortBy
     * @return
     */
    public List<SentSms> searchSentSms(Long accountId, Long serviceId, Long smsId, String phoneNo, String content, String status, String sortBy, int firstResult, int maxResults);

    /**
     * Return number of SentSms messages with using set of parameters
     *
     * @param accountId
     * @param serviceId
     * @param smsId
     * @param phoneNo
     * @param content
     * @return
     */
    public long countSentSms(Long accountId, Long serviceId, Long smsId, String phoneNo, String content);

}

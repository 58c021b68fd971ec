package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.SentSms;
import ez.store.authenticate.ejb.entity.Sms;

import java.util.Date;
import java.util.List;

/**
 * SMS and sent-SMS contract. searchSms filters by dates, but countSms does not. searchSentSms
 * filters by SMS type, but countSentSms does not. A count can therefore differ from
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
     * @param locationId
     * @param keyword
     * @param dispStatus
     * @param fromDate
     * @param toDate
     * @param orderClause
     * @param currentPage
     * @param itemsPerPage
     * @return
     */
    public List<Sms> searchSms(Long accountId, Long locationId, String keyword, String dispStatus, Date fromDate, Date toDate, String orderClause, int currentPage, int itemsPerPage);

    /**
     * Return number of SMS messages with using set of parameters
     *
     * @param accountId
     * @param locationId
     * @param keyword
     * @param dispStatus
     * @return
     */
    public long countSms(Long accountId, Long locationId, String keyword, String dispStatus);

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
     * @param locationId
     * @param smsId
     * @param typeSms
     * @param keyword
     * @param currentPage
     * @param itemsPerPage
     * @param status
     * @param sortBy
     * @return
     */
    public List<SentSms> searchSentSms(Long accountId, Long locationId, Long smsId, String typeSms, String keyword, String status, String sortBy, int currentPage, int itemsPerPage);

    /**
     * Return number of SentSms messages with using set of parameters
     *
     * @param accountId
     * @param locationId
     * @param smsId
     * @param keyword
     * @param dispStatus
     * @return
     */
    public long countSentSms(Long accountId, Long locationId, Long smsId, String keyword, String dispStatus);

}

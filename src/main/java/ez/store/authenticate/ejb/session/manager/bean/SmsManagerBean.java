/*
 * Stores and queries Sms and SentSms records through the entityManager inherited from
 * BaseAuthenticateManagerBean, as a stateless local EJB. Adds go through persist; updates and
 * deletes run bulk JPQL statements keyed by id. Searches and counts build JPQL text clause by
 * clause and then bind only the parameters whose clauses were appended, so the two sets of
 * conditions must stay in step. A sort clause from the caller is appended only when it matches
 * ORDER_CLAUSE; otherwise a fixed date ordering is used.
 */
package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.consts.AuthenticateConsts;
import ez.store.authenticate.ejb.entity.SentSms;
import ez.store.authenticate.ejb.entity.Sms;
import ez.store.authenticate.ejb.session.manager.ISmsManager;
import ez.utils.string.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless
@Local (ISmsManager.class)
public class SmsManagerBean extends BaseAuthenticateManagerBean implements ISmsManager {

    // Matches the whole string as "order by" plus one or more comma-separated dotted identifiers,
    // each optionally followed by asc or desc, case-insensitively. For example " ORDER BY
    // deliveryDate desc, smsName " matches, while "order by x; drop" does not, because ';' is
    // outside \w.
    private static final Pattern ORDER_CLAUSE = Pattern.compile (
            "(?i)\\s*order\\s+by\\s+[\\w.]+(\\s+(asc|desc))?(\\s*,\\s*[\\w.]+(\\s+(asc|desc))?)*\\s*");

    // Null gives false; matches() requires the entire string to fit the pattern, not just a
    // prefix.
    private static boolean isOrderClause (String orderClause) {
        return orderClause != null && ORDER_CLAUSE.matcher (orderClause).matches();
    }

    @Override
    public Sms addSms (Sms bean) {
        // The same instance is returned, now managed by the persistence context.
        this.persist (bean);
        return bean;
    }

    @Override
    public Sms updateSms(Long smsId, Sms bean) {
        try {
            // Every listed column is overwritten from the bean, nulls included; columns not
            // listed, such as accountId and locationId, keep their stored values. A bulk update
            // bypasses the persistence context, so Sms instances already loaded there are not
            // refreshed.
            String sql = "update Sms set "
                    + "smsName = :smsName, "
                    + "smsType =:smsType, "
                    + "toSms =:toSms, "
                    + "subject =:subject, "
                    + "content =:content, "
                    + "numOfSms =:numOfSms, "
                    + "deliveryDate =:deliveryDate, "
                    + "deliveryTime =:deliveryTime, "
                    + "totalSms =:totalSms, "
                    + "totalSent =:totalSent, "
                    + "totalReceive =:totalReceive, "
                    + "dispStatus =:dispStatus, "
                    + "updDttm =:updDttm, "
                    + "updUser =:updUser "
                    + "where smsId = :smsId";
            Query query = this.entityManager.createQuery (sql);
            query.setParameter ("smsName", bean.getSmsName());
            query.setParameter ("smsType", bean.getSmsType());
            query.setParameter ("toSms", bean.getToSms());
            query.setParameter ("subject", bean.getSubject());
            query.setParameter ("content", bean.getContent());
            query.setParameter ("numOfSms", bean.getNumOfSms());
            query.setParameter ("deliveryDate", bean.getDeliveryDate());
            query.setParameter ("deliveryTime", bean.getDeliveryTime());
            query.setParameter ("totalSms", bean.getTotalSms());
            query.setParameter ("totalSent", bean.getTotalSent());
            query.setParameter ("totalReceive", bean.getTotalReceive());
            query.setParameter ("dispStatus", bean.getDispStatus());
            query.setParameter ("updDttm", bean.getUpdDttm());
            query.setParameter ("updUser", bean.getUpdUser());
            query.setParameter ("smsId", smsId);
            // The affected-row count is ignored, so an smsId that matches nothing still returns
            // the bean.
            query.executeUpdate();
            return bean;
        } catch (Exception e) {
            // Any failure is reported to the caller as null rather than as an exception.
            return null;
        }
    }

    @Override
    public void deleteSms(Long smsId) {
        // An id that matches no row deletes nothing and raises no error.
        String sql = "delete from Sms where smsId = :smsId";
        Query query = this.entityManager.createQuery (sql);
        query.setParameter ("smsId", smsId);
        query.executeUpdate();
    }

    @Override
    public List<Sms> searchSms (Long accountId, Long locationId, String keyword, String dispStatus, Date fromDate, Date toDate, String orderClause, int currentPage, int itemsPerPage) {
        // The keyword is matched as a substring of any of the four columns.
        String sql = "from Sms where "
                + "(accountId =:accountId) "              
                + "and ((smsName LIKE :keyword) or (toSms LIKE :keyword) or (subject LIKE :keyword) or (content LIKE :keyword)) ";
        // Filters by location only when locationId is positive and the account is not
        // ACCOUNT_ID_10001, so that account sees all locations. locationId is unboxed here, so it
        // must not be null.
        if (locationId > 0 && !AuthenticateConsts.ACCOUNT_ID_10001.equals (accountId)) {
            sql += "and (locationId =:locationId) ";
        }
        if (!StringUtils.isNull (dispStatus)) {
            sql += "and (dispStatus = :dispStatus) ";
        }
        if (fromDate != null) {
            // Both date bounds are inclusive and compare against deliveryDate.
            sql += " and deliveryDate >=:fromDate";
        }
        if (toDate != null) {
            sql += " and deliveryDate <=:toDate";
        }
        // An empty or non-matching clause falls back to ascending deliveryDate.
        if (StringUtils.isNull (orderClause) || !isOrderClause (orderClause)) {
            sql += " order by deliveryDate";
        } else {
            sql += " " + orderClause;
        }       
        Query query = this.entityManager.createQuery (sql);
        // Repeats the condition from the clause-building step, because setParameter throws
        // IllegalArgumentException for a name that is absent from the query.
        if (locationId > 0 && !AuthenticateConsts.ACCOUNT_ID_10001.equals (accountId)) {
            query.setParameter ("locationId", locationId);
        }
        query.setParameter ("accountId", accountId);
        if (!StringUtils.isNull (dispStatus)) {
            query.setParameter ("dispStatus", dispStatus);
        }
        // Wraps the keyword for LIKE, so "abc" becomes "%abc%".
        query.setParameter ("keyword", "%" + keyword + "%");
        if (fromDate != null) {
            query.setParameter ("fromDate", fromDate);
        }
        if (toDate != null) {
            query.setParameter ("toDate", toDate);
        }
        // Pages are zero-based: with currentPage 2 and itemsPerPage 20, rows 41 to 60 are
        // returned. Zero or a negative itemsPerPage returns every row.
        if (itemsPerPage > 0) {
            query.setMaxResults (itemsPerPage);
            query.setFirstResult (currentPage * itemsPerPage);
        }
        return query.getResultList();
    }

    @Override
    public long countSms(Long accountId, Long locationId, String keyword, String dispStatus) {
        // Applies the same account, keyword, location and status filters as searchSms but has no
        // date range.
        String sql = "select count(*) from Sms where (accountId =:accountId) "
                + "and ((smsName LIKE :keyword) or (toSms LIKE :keyword) or (subject LIKE :keyword) or (content LIKE :keyword)) ";
        // Computed once so the clause and its binding cannot disagree.
        boolean byLocation = locationId > 0 && !AuthenticateConsts.ACCOUNT_ID_10001.equals (accountId);
        if (byLocation) {
            sql += "and (locationId =:locationId) ";
        }
        if (!StringUtils.isNull (dispStatus)) {
            sql += "and (dispStatus = :dispStatus) ";
        }
        Query query = this.entityManager.createQuery (sql);
        query.setParameter ("accountId", accountId);
        query.setParameter ("keyword", "%" + keyword + "%");
        if (byLocation) {
            query.setParameter ("locationId", locationId);
        }
        if (!StringUtils.isNull (dispStatus)) {
            query.setParameter ("dispStatus", dispStatus);
        }
        // A JPQL count yields a Long.
        return (Long) query.getSingleResult();
    }
    
    @Override
    public SentSms addSentSms(SentSms bean) {
        this.persist (bean);
        return bean;
    }
    
    @Override
    public SentSms updateSentSms(Long sentId, SentSms bean) {
        try {
            // Overwrites the listed SentSms columns, with the same null-on-failure contract as
            // updateSms.
            String sql = "update SentSms set "
                    + "smsId = :smsId, "
                    + "toId =:toId, "                   
                    + "toName =:toName, "
                    + "toSms = :toSms,  "
                    + "toType =:toType, "
                    + "sentDate =:sentDate, "
                    + "receiveDate =:receiveDate, "
                    + "replyDate =:replyDate, "
                    + "dispStatus =:dispStatus, "
                    + "updDttm =:updDttm, "
                    + "updUser =:updUser "
                    + "where sentId = :sentId";
            Query query = this.entityManager.createQuery (sql);
            query.setParameter ("smsId", bean.getSmsId());
            query.setParameter ("toId", bean.getToId());
            query.setParameter ("toName", bean.getToName());
            query.setParameter ("toSms", bean.getToSms());
            query.setParameter ("toType", bean.getToType());
            query.setParameter ("sentDate", bean.getSentDate());
            query.setParameter ("receiveDate", bean.getReceiveDate());
            query.setParameter ("replyDate", bean.getReplyDate());
            query.setParameter ("dispStatus", bean.getDispStatus());
            query.setParameter ("updDttm", bean.getUpdDttm());
            query.setParameter ("updUser", bean.getUpdUser());
            query.setParameter ("sentId", sentId);
            query.executeUpdate();
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public List<SentSms> searchSentSms (Long accountId, Long locationId, Long smsId, String typeSms, String keyword, String dispStatus, String orderClause, int currentPage, int itemsPerPage) {
                
        // Keeps rows whose status differs from the given dispStatus.
        String sql = "from SentSms where accountId =:accountId "
                + "and (dispStatus != :dispStatus) ";
        if (smsId > 0) {
            sql += "and (smsId =:smsId) ";
        }  
        // typeSms and orderClause are dereferenced directly, so both must be non-null.
        if (!typeSms.isEmpty()) {
            sql += "and (toType =:typeSms) ";
        } 
        // Each earlier fragment ends with a space, which lets "order by" and the caller's clause
        // be appended without a separator.
        if (orderClause.isEmpty() || !isOrderClause (orderClause)) {
            sql += "order by sentDate";
        } else {
            sql += orderClause;
        }
        Query query = this.entityManager.createQuery (sql);
        query.setParameter ("accountId", accountId);
        if (smsId > 0) {
            query.setParameter ("smsId", smsId);
        }  
        if (!typeSms.isEmpty()) {
            query.setParameter ("typeSms", typeSms);
        }
        // Always bound, since the status clause is always present.
        query.setParameter ("dispStatus", dispStatus);
        if (itemsPerPage > 0) {
            query.setMaxResults (itemsPerPage);
            query.setFirstResult (currentPage * itemsPerPage);
        }
        return query.getResultList();
    }
    
    @Override
    public long countSentSms(Long accountId, Long locationId, Long smsId, String keyword, String dispStatus) {
        long count = 0 ;
        // Counts distinct sentId values whose smsId and status equal the arguments; this uses
        // equality, whereas searchSentSms uses inequality on dispStatus.
        String sql = "select count(distinct sentId) from SentSms where "
                + "smsId = :smsId and dispStatus = :dispStatus";
        Query query = this.entityManager.createQuery(sql);
        query.setParameter("smsId", smsId);
        query.setParameter("dispStatus", dispStatus);
        try {
            count = (Long) query.getSingleResult();
        } catch (NumberFormatException e) {
            count = 0;
        }
        return count;
    }

}

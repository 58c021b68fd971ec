/*
 * A stateless EJB behind the local IServiceManager interface that reads services through the
 * inherited entityManager. Both lookups see only rows whose dispStatus is "1".
 */
package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.ejb.entity.Service;
import ez.store.authenticate.ejb.session.manager.IServiceManager;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless
@Local(IServiceManager.class)
public class ServiceManagerBean extends BaseAuthenticateManagerBean implements IServiceManager {


    @SuppressWarnings("unchecked")

    @Override
    public Service getServiceById(Long serviceId) {
        // Matching serviceId and dispStatus "1" together means a service with any other status
        // returns null, the same as a missing id.
        String sql = "from Service where serviceId=:serviceId and dispStatus=:dispStatus";
        Query query = entityManager.createQuery(sql);
        query.setParameter("serviceId", serviceId);
        query.setParameter("dispStatus", "1");
        List<Service> list = query.getResultList();
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }

    }

    @SuppressWarnings("unchecked")

    @Override
    public List<Service> getAllService() {
        // Only services with dispStatus "1" are listed, and no ordering is applied.
        String sql = "from Service where dispStatus=:dispStatus";
        Query query = entityManager.createQuery(sql);
        query.setParameter("dispStatus", "1");
        return (List<Service>) query.getResultList();
    }
}

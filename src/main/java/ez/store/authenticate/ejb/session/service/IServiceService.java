/*
 * Looks up one Service by its Long id or returns a list of them, besides the inherited generic
 * persistence operations.
 */
package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.Service;

import java.util.List;

public interface IServiceService extends IBaseAuthenticateService {

    /**
     * Get Server information
     *
     * @param serviceId
     * @return
     */
    public Service getServiceById(Long serviceId);

    public List<Service> getAllService();
}

/*
 * Remote stateless service that fetches one service by id or lists all services, forwarding to the
 * service manager bean through the inherited module lookup.
 */
package ez.store.authenticate.ejb.session.service.bean;

import ez.store.authenticate.ejb.entity.Service;
import ez.store.authenticate.ejb.session.manager.IServiceManager;
import ez.store.authenticate.ejb.session.manager.bean.ServiceManagerBean;
import ez.store.authenticate.ejb.session.service.IServiceService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IServiceService.class)
public class ServiceServiceBean extends BaseAuthenticateServiceBean implements IServiceService {

	/**
	 * Overloads the inherited getManagerBean(Class); the Class argument sends the call to the base
	 * lookup.
	 */
	private IServiceManager getManagerBean() {
		return (IServiceManager) getManagerBean(ServiceManagerBean.class);
	}
	
	@Override
	public Service getServiceById(Long serviceId) {
		return getManagerBean().getServiceById(serviceId);
	}

	@Override
	public List<Service> getAllService() {
		return getManagerBean().getAllService();
	}
	
}

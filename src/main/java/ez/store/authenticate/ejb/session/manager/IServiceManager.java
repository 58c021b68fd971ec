package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.Service;

import java.util.List;

/**
 * The Interface IServiceManager.
 */
public interface IServiceManager extends IBaseAuthenticateManager {

  /**
   * Gets the service by id.
   *
   * @param id
   * @return service end obj
   */
  Service getServiceById(Long id);


  /**
   * Gets all service.
   *
   * @return List<Service>
   */
  List<Service> getAllService();

}

/*
 * Returns EzOption entities through getAllEzOption, alongside the inherited generic persistence
 * operations.
 */
package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.EzOption;

import java.util.List;

public interface IEzOptionService extends IBaseAuthenticateService {

    public List<EzOption> getAllEzOption();
}

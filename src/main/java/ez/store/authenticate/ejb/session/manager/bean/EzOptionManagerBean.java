/*
 * Lists every EzOption row with no filter, order or paging; its other persistence calls come from
 * the base manager.
 */
package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.ejb.entity.EzOption;
import ez.store.authenticate.ejb.session.manager.IEzOptionManager;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;

@Stateless
@Local(IEzOptionManager.class)
public class EzOptionManagerBean extends BaseAuthenticateManagerBean implements IEzOptionManager {

	@Override
	@SuppressWarnings("unchecked")
	public List<EzOption> getAllEzOption() {
		return entityManager.createQuery("from EzOption").getResultList();
	}
}

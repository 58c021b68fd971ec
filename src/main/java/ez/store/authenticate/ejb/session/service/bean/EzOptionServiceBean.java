/*
 * Remote stateless service that returns all EzOption entities by forwarding to the EzOption
 * manager bean, found through the inherited module lookup, while generic persistence operations
 * come from the base class.
 */
package ez.store.authenticate.ejb.session.service.bean;

import ez.store.authenticate.ejb.entity.EzOption;
import ez.store.authenticate.ejb.session.manager.IEzOptionManager;
import ez.store.authenticate.ejb.session.manager.bean.EzOptionManagerBean;
import ez.store.authenticate.ejb.session.service.IEzOptionService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IEzOptionService.class)
public class EzOptionServiceBean extends BaseAuthenticateServiceBean implements IEzOptionService {

	private IEzOptionManager getEzOptionManagerBean() {
		return (IEzOptionManager) getManagerBean(EzOptionManagerBean.class);
	}
	
	@Override
	public List<EzOption> getAllEzOption() {
		return getEzOptionManagerBean().getAllEzOption();
	}
	
}

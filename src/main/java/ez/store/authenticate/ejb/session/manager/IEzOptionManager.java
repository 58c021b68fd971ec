/*
 * Adds one read returning every EzOption to the shared persistence contract.
 */
package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.EzOption;

import java.util.List;

public interface IEzOptionManager extends IBaseAuthenticateManager {

	/**
	 * @return List<EzOption>
	 */
	List<EzOption> getAllEzOption();
}

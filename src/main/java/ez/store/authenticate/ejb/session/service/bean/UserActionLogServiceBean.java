/*
 * Exposes user action logging as a stateless remote EJB: inserting log entries and actions,
 * listing and searching logs, summarising by use case key, and checking whether a matching action
 * exists. Every public method obtains the manager through the private no-argument getManagerBean
 * and forwards its arguments in the same order, returning the manager's result unchanged.
 */
package ez.store.authenticate.ejb.session.service.bean;

import ez.store.authenticate.dto.UserActionLogDTO;
import ez.store.authenticate.ejb.entity.UserAction;
import ez.store.authenticate.ejb.entity.UserActionLog;
import ez.store.authenticate.ejb.session.manager.IUserActionLogManager;
import ez.store.authenticate.ejb.session.manager.bean.UserActionLogManagerBean;
import ez.store.authenticate.ejb.session.service.IUserActionLogService;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IUserActionLogService.class)
public class UserActionLogServiceBean  extends BaseAuthenticateServiceBean implements IUserActionLogService {
	/**
	 * Overloads rather than overrides the inherited getManagerBean, which takes a class; the call
	 * below passes UserActionLogManagerBean.class, so it resolves to the inherited one-argument
	 * version and does not recurse.
	 */
	private IUserActionLogManager getManagerBean(){
		return (IUserActionLogManager)this.getManagerBean(UserActionLogManagerBean.class);
	}
	@Override
	public UserActionLog insertActionLog(UserActionLog bean) {
		return this.getManagerBean().insertActionLog(bean);
	}
	@Override
	public List<UserActionLog> getAllActionLog(Long accountId, Long locationId) {
		return this.getManagerBean().getAllActionLog(accountId, locationId);
	}
	/**
	 * Paging arguments come as itemsPerPage then currentPage here, the reverse of the order used
	 * by the Sms searches, and they are forwarded in that same order.
	 */
	@Override
	public List<UserActionLog> searchActionLog(String keyword,
			String accessType, String deviceType, String targetId,
			String useCaseKey, Date fromDate, Date toDate, Long accountId,
			String userType, String orderClause, int itemsPerPage,
			int currentPage) {
		return this.getManagerBean().searchActionLog(keyword, accessType, deviceType, targetId, useCaseKey, fromDate, toDate, accountId, userType, orderClause, itemsPerPage, currentPage);
	}
	@Override
	public List<UserActionLogDTO> summaryUseCaseKey(String accountNo, int itemsPerPage, int currentPage) {
		return this.getManagerBean().summaryUseCaseKey(accountNo, itemsPerPage, currentPage);
	}
	@Override
	public UserAction insertAction(UserAction bean) {
		return this.getManagerBean().insertAction(bean);
	}
	@Override
	public boolean checkExistsAction(String accessType, String deviceType,
			String targetCode, String desktopCode, String useCaseKey,
			String actionName, String actionCode, Date fromDate, Date toDate,
			Long accountId, Long locationId, Long userId, Long sessionId) {
		return this.getManagerBean().checkExistsAction(accessType, deviceType, targetCode, desktopCode, useCaseKey, actionName, actionCode, fromDate, toDate, accountId, locationId, userId, sessionId);
	}
}

/*
 * Exposes user group lookup by name, member counting, search, and add, update and delete as a
 * stateless remote EJB. Each method fetches the group manager through getUserGroupManager on every
 * call and returns whatever it yields, so validation and persistence happen in the manager.
 */
package ez.store.authenticate.ejb.session.service.bean;

import ez.store.authenticate.ejb.entity.UserGroup;
import ez.store.authenticate.ejb.session.manager.IUserGroupManager;
import ez.store.authenticate.ejb.session.manager.bean.UserGroupManagerBean;
import ez.store.authenticate.ejb.session.service.IUserGroupService;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IUserGroupService.class)
public class UserGroupServiceBean extends BaseAuthenticateServiceBean implements IUserGroupService {


	private IUserGroupManager getUserGroupManager() {

		return (IUserGroupManager) this.getManagerBean(UserGroupManagerBean.class);
	}

	@Override
	public List<UserGroup> getUserGroupByName(Long accountId, Long userGroupId, String groupName) {
		return this.getUserGroupManager().getUserGroupByName(accountId, userGroupId, groupName);
	}

	@Override
	public long getCountAllUserInGroup(Long userGroupId) {
		return this.getUserGroupManager().getCountAllUserInGroup(userGroupId);
	}

	/**
	 * Returns a raw List, so the element type is whatever the manager puts in it and callers must
	 * cast.
	 */
	@Override
	public List searchUserGroup(Long accountId, String keyword) {
		return this.getUserGroupManager().searchUserGroup(accountId, keyword);
	}

	@Override
	public UserGroup addUserGroup(UserGroup bean) {
		return this.getUserGroupManager().addUserGroup(bean);
	}

	/**
	 * Returns nothing, so callers get no updated entity or count back.
	 */
	@Override
	public void updateUserGroup(Long userGroupId, UserGroup bean) {
		this.getUserGroupManager().updateUserGroup(userGroupId, bean);
	}

	@Override
	public void deleteUserGroup(Long userGroupId) {
		this.getUserGroupManager().deleteUserGroup(userGroupId);

	}

}

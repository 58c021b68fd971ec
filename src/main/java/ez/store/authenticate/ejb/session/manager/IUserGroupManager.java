package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.UserGroup;

import java.util.List;

/**
 * searchUserGroup returns a raw List, unlike getUserGroupByName, so callers must cast its
 * elements. Update and delete are keyed by the Long group id.
 */
public interface IUserGroupManager extends IBaseAuthenticateManager {

    /**
     *
     * @param accountId
     * @param userGroupId
     * @param name
     * @return a list user group
     */
    List<UserGroup> getUserGroupByName(Long accountId, Long userGroupId, String name);

    /**
     *
     * @param userGroupId
     * @return user's count
     */
    long getCountAllUserInGroup(Long userGroupId);

    /**
     *
     * @param accountId
     * @param keyword
     * @return user group list
     */
    List searchUserGroup(Long accountId, String keyword);

    /**
     * add a new user group
     *
     * @param userGroup
     * @return
     */
    UserGroup addUserGroup(UserGroup userGroup);

    /**
     * update the user group
     *
     * @param groupId
     * @param userGroup
     */
    void updateUserGroup(Long groupId, UserGroup userGroup);

    /**
     * delete the user group
     *
     * @param groupId
     */
    void deleteUserGroup(Long groupId);
}

package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.UserGroup;

import java.util.List;

/**
 * User group contract. searchUserGroup returns a raw List, unlike the typed List<UserGroup> from
 * getUserGroupByName, so its elements need a cast. updateUserGroup takes the group id separately
 * from the entity.
 */
public interface IUserGroupService extends IBaseAuthenticateService {

    /**
     * Get usergroup information by accountId, userGroupId and groupName
     *
     * @param accountId
     * @param userGroupId
     * @param groupName
     * @return
     */
    public List<UserGroup> getUserGroupByName(Long accountId, Long userGroupId, String groupName);

    /**
     * Get number of all users in the group
     *
     * @param groupId
     * @return
     */
    public long getCountAllUserInGroup(Long groupId);

    /**
     * Searching usergroup information
     *
     * @param accountId
     * @param keyword
     * @return
     */
    public List searchUserGroup(Long accountId, String keyword);

    /**
     * Add UserGroup
     *
     * @param userGroup
     * @return
     */
    public UserGroup addUserGroup(UserGroup userGroup);

    /**
     * Update Usergroup information by groupId
     *
     * @param groupId
     * @param userGroup
     */
    public void updateUserGroup(Long groupId, UserGroup userGroup);

    /**
     * Delete UserGroup
     *
     * @param groupId
     */
    public void deleteUserGroup(Long groupId);

}

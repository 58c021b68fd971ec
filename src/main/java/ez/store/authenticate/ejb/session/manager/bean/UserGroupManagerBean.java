package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.ejb.entity.UserGroup;
import ez.store.authenticate.ejb.session.manager.IUserGroupManager;
import ez.utils.string.StringUtils;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * Stateless local session bean for UserGroup lookup, search and maintenance.
 */
@Stateless
@Local (IUserGroupManager.class)
public class UserGroupManagerBean extends BaseAuthenticateManagerBean implements IUserGroupManager{
    
    @Override
    public List<UserGroup> getUserGroupByName (Long accountId, Long userGroupId, String groupName) {
        // Exact name match within one account, leaving out rows whose dispStatus is "9".
        String sql = "from UserGroup where accountId=:accountId and groupName=:groupName and dispStatus!=:dispStatus";
        // A positive userGroupId is excluded from the result, so only other groups with the same
        // name are returned.
        if (userGroupId != null && userGroupId > 0) {
            sql += " and userGroupId!=:userGroupId";
        }
        Query query = this.entityManager.createQuery (sql);
        query.setParameter ("accountId", accountId);
        query.setParameter ("groupName", groupName);
        query.setParameter ("dispStatus", "9");
        if (userGroupId != null && userGroupId > 0) {
            query.setParameter ("userGroupId", userGroupId);
        }
        return query.getResultList();
    }
    
    /**
     * Get number of users on a group
     * @param userGroupId Using a user Group ID to return number of users belong to this group
     * @return Number of users
     */
    @Override
    public long getCountAllUserInGroup(Long userGroupId) {
        long count = 0 ;
        // Counts User rows of the group, leaving out those with dispStatus "9".
        String sql = "select count(userId) from User where userGroupId = :userGroupId and dispStatus !=:dispStatus";
        Query query = this.entityManager.createQuery(sql);
        query.setParameter("userGroupId", userGroupId);
        query.setParameter("dispStatus", "9");
        try {
            count = (Long) query.getSingleResult();
        } catch (NumberFormatException e) {
            count = 0;
        }
        return count;
    }
    /**
     * Get all information of all user groups on a account
     * @param accountId the account ID of user groups
     * @param keyword the keyword to search
     * @return A list of all user groups
     */
    @Override
    public List searchUserGroup(Long accountId, String keyword) {
        
        // Rows with dispStatus "9" are never returned. The keyword filter is added only for a
        // non-blank keyword.
        String sql = "from UserGroup where accountId=:accountId and dispStatus!=:dispStatus";
        if (!StringUtils.isNull(keyword)) {
            sql += " and ((groupName LIKE :keyword) or (description LIKE :keyword))";
        }   
        Query query = entityManager.createQuery(sql);
        query.setParameter("accountId", accountId);
        query.setParameter("dispStatus", "9");
        if (!StringUtils.isNull(keyword)) {
            // Wrapped in % so the keyword matches anywhere in groupName or description.
            query.setParameter("keyword", "%" + keyword + "%");
        }
        return query.getResultList();
        
    }

    /**
     * Add new a user group
     * @param bean the UserGroup object
     * @return bean the inserted UserGroup object 
     */
    @Override
    public UserGroup addUserGroup(UserGroup bean) {
      
        this.entityManager.persist(bean);
        return bean;
        
    }

    /**
     * Update a user group information
     * @param userGroupId the user group ID to update
     * @param bean the UserGroup object 
     */
    @Override
    public void updateUserGroup(Long userGroupId, UserGroup bean) {
        // Only groupName, description and the update stamp fields are written. Null values in the
        // bean are stored as null.
        String sql = "update UserGroup set "
                + "groupName = :groupName, "
                + "description =:description, "
                + "updDttm =:updDttm, "
                + "updUser =:updUser "
                + "where userGroupId = :userGroupId";
        // Bulk update: UserGroup instances already managed in this persistence context keep their
        // old values.
        Query query = this.entityManager.createQuery(sql);
        query.setParameter("groupName", bean.getGroupName());
        query.setParameter("description", bean.getDescription());
        query.setParameter("updDttm", bean.getUpdDttm());
        query.setParameter("updUser", bean.getUpdUser());
        query.setParameter("userGroupId", userGroupId);
        query.executeUpdate();
    }

    @Override
    public void deleteUserGroup(Long userGroupId) {
        // Removes the row outright by id, whatever its dispStatus. The bulk delete bypasses entity
        // lifecycle callbacks and cascades.
        String sql = "delete from UserGroup where userGroupId = :userGroupId";
        Query query = this.entityManager.createQuery(sql);
        query.setParameter("userGroupId", userGroupId);
        query.executeUpdate();
    }
    
}

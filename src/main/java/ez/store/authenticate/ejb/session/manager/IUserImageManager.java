package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.UserImage;

/**
 * Update, fetch and delete are all keyed by user id. Update returns an int, and delete returns
 * nothing.
 */
public interface IUserImageManager extends IBaseAuthenticateManager {

    /**
     *
     * @param userImage
     * @return User Image object
     */
    UserImage addUserImage(UserImage userImage);

    /**
     *
     * @param userId
     * @param userImage
     */
    int updateUserImage(Long userId, UserImage userImage);

    /**
     *
     * @param userId
     * @return User Image object
     */
    UserImage getUserImageByUserId(Long userId);

    /**
     *
     * @param userId
     */
    void deleteUserImage(Long userId);

}

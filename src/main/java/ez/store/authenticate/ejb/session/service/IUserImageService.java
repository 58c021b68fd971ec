package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.UserImage;

/**
 * User images keyed by userId, with one UserImage per user by return type. updateUserImage returns
 * an int.
 */
public interface IUserImageService extends IBaseAuthenticateService {

    /**
     * Add UserImage information
     *
     * @param userImage
     * @return
     */
    public UserImage addUserImage(UserImage userImage);

    /**
     * Update UserImage information
     *
     * @param userId
     * @param userImage
     * @return
     */
    public int updateUserImage(Long userId, UserImage userImage);

    /**
     * Get UserImage information by userId
     *
     * @param userId
     * @return
     */
    public UserImage getUserImageByUserId(Long userId);

    /**
     * Delete UserImage information by userId
     *
     * @param userId
     */
    public void deleteUserImage(Long userId);
}

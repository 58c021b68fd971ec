/*
 * Exposes add, update, fetch and delete of a user's image as a stateless remote EJB. Unlike the
 * sibling service beans, each method casts the inherited getManagerBean result for
 * UserImageManagerBean itself instead of using a shared helper, so a change to the lookup must be
 * made in all four places.
 */
package ez.store.authenticate.ejb.session.service.bean;

import ez.store.authenticate.ejb.entity.UserImage;
import ez.store.authenticate.ejb.session.manager.IUserImageManager;
import ez.store.authenticate.ejb.session.manager.bean.UserImageManagerBean;
import ez.store.authenticate.ejb.session.service.IUserImageService;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IUserImageService.class)
public class UserImageServiceBean extends BaseAuthenticateServiceBean implements
		IUserImageService {

	@Override
	public UserImage addUserImage(UserImage userImage) {
		IUserImageManager manager = (IUserImageManager) this
				.getManagerBean(UserImageManagerBean.class);
		return manager.addUserImage(userImage);
	}

	/**
	 * Keyed by userId, not by an image id; the manager's int result is returned unchanged.
	 */
	@Override
	public int updateUserImage(Long userId, UserImage userImage) {
		IUserImageManager manager = (IUserImageManager) this
				.getManagerBean(UserImageManagerBean.class);
		return manager.updateUserImage(userId, userImage);
	}

	@Override
	public UserImage getUserImageByUserId(Long userId) {
		IUserImageManager manager = (IUserImageManager) this
				.getManagerBean(UserImageManagerBean.class);
		return manager.getUserImageByUserId(userId);
	}

	@Override
	public void deleteUserImage(Long userId) {
		IUserImageManager manager = (IUserImageManager) this
				.getManagerBean(UserImageManagerBean.class);
		manager.deleteUserImage(userId);
	}

}

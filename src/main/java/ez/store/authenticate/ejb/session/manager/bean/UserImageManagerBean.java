/*
 * Stores UserImage rows keyed by user id. Rows are added by persist, the image and update stamps
 * are rewritten through a bulk update, the first row of a user is read, and every row of a user is
 * deleted by one statement.
 */
package ez.store.authenticate.ejb.session.manager.bean;

import ez.store.authenticate.ejb.entity.UserImage;
import ez.store.authenticate.ejb.session.manager.IUserImageManager;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless
@Local(IUserImageManager.class)
public class UserImageManagerBean extends BaseAuthenticateManagerBean implements IUserImageManager {

	@Override
	public UserImage addUserImage(UserImage userImage) {
		entityManager.persist(userImage);
		return userImage;
	}

	/**
	 * Writes the image and the update stamps of the user's image; returns the rows changed
	 */
	@Override
	public int updateUserImage(Long userId, UserImage userImage) {
		String sql = "update UserImage set imageData = :imageData, updDttm = :updDttm, updUser = :updUser where userId = :userId";
		Query query = entityManager.createQuery(sql);
		query.setParameter("imageData", userImage.getImageData());
		// The update stamps come from the argument as given; nothing here sets the time or the
		// user.
		query.setParameter("updDttm", userImage.getUpdDttm());
		query.setParameter("updUser", userImage.getUpdUser());
		query.setParameter("userId", userId);
		// Returns the number of rows changed; zero means no row had that userId, so nothing was
		// written.
		return query.executeUpdate();
	}

	@Override
	@SuppressWarnings("unchecked")
	public UserImage getUserImageByUserId(Long userId) {
		Query query = entityManager.createQuery("from UserImage where userId = :userId");
		query.setParameter("userId", userId);
		List<UserImage> list = query.getResultList();
		// If a user has several rows, which one comes first is not fixed, since the query has no
		// order by.
		if (list != null && list.size() > 0)
			return list.get(0);
		return null;
	}

	@Override
	public void deleteUserImage(Long userId) {
		Query query = entityManager.createQuery("delete from UserImage where userId = :userId");
		query.setParameter("userId", userId);
		query.executeUpdate();
	}
}

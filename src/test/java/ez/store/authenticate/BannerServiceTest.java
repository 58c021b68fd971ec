/*
 * Integration tests for the remote banner service. They follow one banner from insert through
 * update, display switching and deletion, and check which banner counts as active and which ones
 * the search list includes.
 */
package ez.store.authenticate;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import ez.store.authenticate.ejb.entity.Banner;
import ez.store.authenticate.ejb.session.service.IBannerService;

public class BannerServiceTest extends ContainerTestBase {

	private static long add(IBannerService banners, String dispStatus) {
		Banner banner = new Banner();
		banner.setTitle(unique("banner"));
		banner.setDispStatus(dispStatus);
		return banners.inserBanner(banner);
	}

	/**
	 * Returns the banner's position in the list, or -1; positions let tests check both presence
	 * and order.
	 */
	private static int indexIn(List<Banner> list, long bannerId) {
		for (int i = 0; i < list.size(); i++)
			if (list.get(i).getBannerId() == bannerId)
				return i;
		return -1;
	}

	@Test
	public void addChangeSwitchAndDelete() throws Exception {
		IBannerService banners = remote("BannerServiceBean");
		long id = add(banners, "1");
		assertEquals(id, (long) banners.getBannerActive().getBannerId());
		assertTrue(indexIn(banners.searchBanner(), id) >= 0);

		Banner banner = banners.getBannerById(id);
		banner.setTitle(unique("changed"));
		// updateBanner returns the id of the banner it saved.
		assertEquals(id, banners.updateBanner(banner));
		assertEquals(banner.getTitle(), banners.getBannerById(id).getTitle());

		banners.updateDispStatusBaner(id, "0");
		Banner active = banners.getBannerActive();
		// Shown banners left by other tests may remain, so the active one may be absent or another
		// banner, but it must not be this one.
		assertTrue(active == null || active.getBannerId() != id);
		banners.updateDispStatusBaner(id, "1");
		assertEquals(id, (long) banners.getBannerActive().getBannerId());

		banners.deleteBanner(id);
		assertNull(banners.getBannerById(id));
		assertEquals(-1, indexIn(banners.searchBanner(), id));
	}

	@Test
	public void activeIsNewestShownAndSearchSkipsDeleted() throws Exception {
		IBannerService banners = remote("BannerServiceBean");
		// The inserts run in this order, so hidden is the newest banner and shown is the newest
		// with dispStatus "1".
		long shown = add(banners, "1");
		long hidden = add(banners, "0");
		long deleted = add(banners, "9");
		assertEquals(shown, (long) banners.getBannerActive().getBannerId());
		List<Banner> list = banners.searchBanner();
		// searchBanner lists newer banners first and includes hidden ones. The dispStatus "9"
		// banner is left out of the list but still loads by id, unlike a banner removed with
		// deleteBanner.
		assertTrue(indexIn(list, hidden) >= 0 && indexIn(list, hidden) < indexIn(list, shown));
		assertEquals(-1, indexIn(list, deleted));
		assertNotNull(banners.getBannerById(deleted));
	}
}

/*
 * Runs the remote content services end to end against the running container. Each test looks up
 * its service through remote(), writes its own rows, and checks reads, filters, ordering and
 * status changes against only those rows. Keys, codes and account ids come from unique() or
 * System.nanoTime(), so rows left by earlier runs or other tests fall outside the filters and
 * exact counts can be asserted without clearing tables. Small static builders assemble the
 * entities and the where map, and no state is shared between tests.
 */
package ez.store.authenticate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import ez.store.authenticate.ejb.entity.Guideline;
import ez.store.authenticate.ejb.entity.Journey;
import ez.store.authenticate.ejb.entity.PosToken;
import ez.store.authenticate.ejb.entity.PosTokenLog;
import ez.store.authenticate.ejb.entity.ReleaseVersion;
import ez.store.authenticate.ejb.entity.RequestLogin;
import ez.store.authenticate.ejb.entity.RequestLoginLog;
import ez.store.authenticate.ejb.entity.Service;
import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.authenticate.ejb.session.service.IGuidelineService;
import ez.store.authenticate.ejb.session.service.IJourneyService;
import ez.store.authenticate.ejb.session.service.IPosTokenService;
import ez.store.authenticate.ejb.session.service.IReleaseVersionService;
import ez.store.authenticate.ejb.session.service.IRequestLoginService;
import ez.store.authenticate.ejb.session.service.IServiceService;

/** Tokens, request logins, release versions, services, journeys and guidelines. */
public class ContentServicesTest extends ContainerTestBase {

	/**
	 * Builds the single-equality criteria map that getAllObject takes, keyed by the entity's field
	 * name.
	 */
	private static Map<Criteria, Object> where(String field, Object value) {
		Map<Criteria, Object> where = new HashMap<Criteria, Object>();
		where.put(new Criteria(field, "="), value);
		return where;
	}

	@Test
	public void posTokensAreFoundBySessionOrPlaceAndReleasedToTheLog() throws Exception {
		IPosTokenService service = remote("PosTokenServiceBean");
		// One nanoTime value serves as both session id and account id, so the session and account
		// lookups below each see exactly the one token made here.
		long account = System.nanoTime();
		PosToken t = new PosToken();
		t.setSessionId(account);
		t.setLocationId(1L);
		t.setAccountId(account);
		t.setTokenCode(unique("token"));
		t = service.addNewToken(t);
		assertEquals(t.getTokenCode(), service.getById(t.getPosTokenId()).getTokenCode());
		assertEquals(1, service.getTokenBySessionId(account).size());
		// getAllToken takes a location and then an account; location 2 returns nothing because the
		// token was stored at location 1.
		assertEquals(1, service.getAllToken(1L, account).size());
		assertTrue(service.getAllToken(2L, account).isEmpty());

		// After release the token row is expected to be gone, and one PosTokenLog row carries its
		// old id.
		service.releaseToken(t);
		assertNull(service.getById(t.getPosTokenId()));
		assertEquals(1, service.getAllObject(PosTokenLog.class, where("posTokenId", t.getPosTokenId())).size());
	}

	@Test
	public void requestLoginsAreFoundByKeyAndGivenUserOrAccountThenMovedToTheLog() throws Exception {
		IRequestLoginService service = remote("RequestLoginServiceBean");
		RequestLogin r = new RequestLogin();
		String key = unique("key");
		r.setRequestLoginKey(key);
		r.setUserId(5L);
		r.setAccountId(6L);
		r = service.insertRequestLogin(r);
		assertEquals(r.getRequestLoginId(), service.getRequestLoginByKey(key, 5L, 6L).getRequestLoginId());
		// A key lookup whose user or account differs from the stored 5 and 6 returns null, so each
		// one given must match.
		assertNull(service.getRequestLoginByKey(key, 7L, null));
		assertNull(service.getRequestLoginByKey(key, null, 7L));

		RequestLoginLog log = service.logRequestLogin(r);
		List<?> logs = service.getAllObject(RequestLoginLog.class, where("requestLoginLogId", log.getRequestLoginLogId()));
		assertEquals(r.getRequestLoginId(), ((RequestLoginLog) logs.get(0)).getRequestLoginId());
		// Once logged, the request login is no longer found by its key, even with no user or
		// account filter.
		assertNull(service.getRequestLoginByKey(key, null, null));
	}

	private static ReleaseVersion version(String app, String number, Date day, String status) {
		ReleaseVersion v = new ReleaseVersion();
		v.setApplicationId(app);
		v.setApplicationName(app);
		v.setReleaseVersion(number);
		v.setReleaseDate(day);
		v.setDispStatus(status);
		return v;
	}

	private static List<Long> ids(List<ReleaseVersion> versions) {
		List<Long> ids = new ArrayList<Long>();
		for (ReleaseVersion v : versions)
			ids.add(v.getReleaseVersionId());
		return ids;
	}

	@Test
	public void releaseVersionSearchSkipsDeletedAndAppliesGivenFilters() throws Exception {
		IReleaseVersionService service = remote("ReleaseVersionServiceBean");
		String app = unique("app");
		// Whole seconds, so the date filter below compares the same value the row holds even if
		// milliseconds are not kept.
		Date day = new Date(System.currentTimeMillis() / 1000 * 1000);
		Long first = service.inserReleaseVersion(version(app, "1.0", day, "1"));
		Long second = service.inserReleaseVersion(version(app, "2.0", null, "2"));
		// The third version, at status 9, is the one the searches leave out: three are stored but
		// each search counts two.
		service.inserReleaseVersion(version(app, "3.0", null, "9"));
		assertEquals(2, service.searchReleaseVersion(app, null, null, null, null, null).size());
		// Application id and name were both set to app, so passing it in the second and third
		// places still finds both live versions.
		assertEquals(2, service.searchReleaseVersion(null, app, app, null, null, null).size());
		// Only the first version has a release date, so filtering by day returns just its id.
		assertEquals(Arrays.asList(first), ids(service.searchReleaseVersion(null, app, null, day, null, null)));
		assertEquals(Arrays.asList(second), ids(service.searchReleaseVersion(null, app, null, null, "2", null)));
		assertEquals(Arrays.asList(second), ids(service.searchReleaseVersion(null, app, null, null, null, "2.0")));
	}

	@Test
	public void releaseVersionsAreUpdatedAndDeleted() throws Exception {
		IReleaseVersionService service = remote("ReleaseVersionServiceBean");
		String app = unique("app");
		ReleaseVersion v = version(app, "1.0", null, "1");
		v.setReleaseVersionId(service.inserReleaseVersion(v));
		v.setDispStatus("2");
		// updateReleaseVersion with the entity returns the id of the row it wrote.
		assertEquals(v.getReleaseVersionId().longValue(), service.updateReleaseVersion(v));
		assertEquals(1, service.searchReleaseVersion(null, app, null, null, "2", null).size());
		// The id-based overload sets the version number, date and updating user; the search by 1.1
		// then shows the number changed.
		service.updateReleaseVersion(v.getReleaseVersionId(), "1.1", new Date(), "admin");
		ReleaseVersion read = service.searchReleaseVersion(null, app, null, null, null, "1.1").get(0);
		assertEquals("admin", read.getUpdUser());
		service.deleteReleaseVersion(v.getReleaseVersionId());
		assertTrue(service.searchReleaseVersion(null, app, null, null, null, null).isEmpty());
	}

	@Test
	public void servicesAreReadOnlyWhileActive() throws Exception {
		IServiceService service = remote("ServiceServiceBean");
		Service active = new Service();
		active.setDispStatus("1");
		active = (Service) service.persist(active);
		Service retired = new Service();
		retired.setDispStatus("9");
		retired = (Service) service.persist(retired);
		assertEquals(active.getServiceId(), service.getServiceById(active.getServiceId()).getServiceId());
		assertNull(service.getServiceById(retired.getServiceId()));
		// Ids are joined between semicolons so that a check for ;12; cannot match inside ;123;.
		String all = ";";
		for (Service s : service.getAllService())
			all += s.getServiceId() + ";";
		assertTrue(all.contains(";" + active.getServiceId() + ";"));
		assertFalse(all.contains(";" + retired.getServiceId() + ";"));
	}

	private static Journey journey(long account, long location, long time) {
		Journey j = new Journey();
		j.setAccountId(account);
		j.setLocationId(location);
		j.setRegDttm(new Date(time));
		return j;
	}

	@Test
	public void journeysOfAnAccountAndLocationComeOldestFirst() throws Exception {
		IJourneyService service = remote("JourneyServiceBean");
		long account = System.nanoTime();
		long now = System.currentTimeMillis();
		Long later = service.insertJourney(journey(account, 1L, now));
		// Inserted second but stamped a minute earlier, so the expected order (earlier, then
		// later) shows sorting by regDttm and not by insertion.
		Long earlier = service.insertJourney(journey(account, 1L, now - 60000));
		// Same account at location 2, which getAllJourneys(account, 1L) must leave out.
		service.insertJourney(journey(account, 2L, now));
		List<Journey> journeys = service.getAllJourneys(account, 1L);
		assertEquals(2, journeys.size());
		assertEquals(Arrays.asList(earlier, later), Arrays.asList(journeys.get(0).getJourneyId(), journeys.get(1).getJourneyId()));
	}

	private static Guideline guideline(long account, String title, String content, String app, String language, String status) {
		Guideline g = new Guideline();
		g.setAccountId(account);
		g.setTitle(title);
		g.setContent(content);
		g.setApplicationId(app);
		g.setWindowId(app);
		g.setLanguageCode(language);
		g.setDispStatus(status);
		return g;
	}

	private static String titles(List<Guideline> guidelines) {
		String titles = "";
		for (Guideline g : guidelines)
			titles += g.getTitle() + ";";
		return titles;
	}

	@Test
	public void guidelineSearchSkipsDeletedAndAppliesGivenFiltersAndAValidOrder() throws Exception {
		IGuidelineService service = remote("GuidelineServiceBean");
		long account = System.nanoTime();
		service.inserGuideline(guideline(account, "Alpha", "text", "POS", "vi", "1"));
		service.inserGuideline(guideline(account, "Beta", "see alpha", "WEB", "en", "2"));
		service.inserGuideline(guideline(account, "Alpha old", "text", "POS", "vi", "9"));
		// The order clause is passed in whole, so the test does not rely on any default order.
		String desc = " order by title desc";
		assertEquals("Beta;Alpha;", titles(service.searchGuideline(account, null, null, null, null, null, desc)));
		// lpha matches Alpha by its title and Beta through its content see alpha, while Alpha old
		// is skipped for its status 9.
		assertEquals("Beta;Alpha;", titles(service.searchGuideline(account, "lpha", null, null, null, null, desc)));
		// An order text that is not a valid clause still yields both live rows, so the search does
		// not fail on it.
		assertEquals(2, service.searchGuideline(account, null, null, null, null, null, "order by title; drop").size());
		// The third and fourth arguments match the POS and WEB values set as application and
		// window id, the fifth the language and the sixth the status; each picks one of the two
		// live guidelines.
		assertEquals("Alpha;", titles(service.searchGuideline(account, null, "POS", null, null, null, null)));
		assertEquals("Beta;", titles(service.searchGuideline(account, null, null, "WEB", null, null, null)));
		assertEquals("Alpha;", titles(service.searchGuideline(account, null, null, null, "vi", null, null)));
		assertEquals("Beta;", titles(service.searchGuideline(account, null, null, null, null, "2", null)));
	}

	@Test
	public void guidelinesAreUpdatedRestatusedAndDeleted() throws Exception {
		IGuidelineService service = remote("GuidelineServiceBean");
		long account = System.nanoTime();
		Guideline g = guideline(account, "old", "text", "POS", "vi", "1");
		g.setGuidelineId(service.inserGuideline(g));
		g.setTitle("new");
		assertEquals(g.getGuidelineId().longValue(), service.updateGuideline(g));
		// The status is changed by id alone; the search on status 2 then also shows the new title,
		// so the earlier update was stored.
		service.updateGuidelineDispStatus(g.getGuidelineId(), "2");
		assertEquals("new;", titles(service.searchGuideline(account, null, null, null, null, "2", null)));
		service.deleteGuideline(g.getGuidelineId());
		// After the delete nothing of this account is found, even with no status filter.
		assertTrue(service.searchGuideline(account, null, null, null, null, null, null).isEmpty());
	}
}

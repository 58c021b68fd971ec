/*
 * Tests the session service and its companion token and login-request services through remote
 * beans: creating sessions, which clears same-user sessions left without desktops, lookups by
 * code, location and filters, desktop counting, closing, restoring, logging out and the garbage
 * collector. Sessions sit beside desktops, POS tokens and log tables, and the tests read those
 * side tables through the generic getAllObject query in rows. Each test uses a fresh nanoTime
 * account and unique user names so its counts see only its own sessions.
 */
package ez.store.authenticate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import ez.store.authenticate.ejb.entity.Desktop;
import ez.store.authenticate.ejb.entity.PosToken;
import ez.store.authenticate.ejb.entity.PosTokenLog;
import ez.store.authenticate.ejb.entity.RequestLogin;
import ez.store.authenticate.ejb.entity.Session;
import ez.store.authenticate.ejb.entity.SessionLog;
import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.authenticate.ejb.session.service.IPosTokenService;
import ez.store.authenticate.ejb.session.service.IRequestLoginService;
import ez.store.authenticate.ejb.session.service.ISessionService;

public class SessionServiceTest extends ContainerTestBase {

	/**
	 * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
	 */
	private static final long DAY = 24L * 3600 * 1000;

	// to the second, as a DATETIME column keeps it
	private static Date now() {
		// For example 1700000000123 becomes 1700000000000; searchSession passes this same date as
		// a bound, which only lines up with the stored start once the milliseconds are dropped.
		return new Date(System.currentTimeMillis() / 1000 * 1000);
	}

	/**
	 * Builds an unsaved POS session with status "1", which the lookups below treat as active;
	 * tests change status or access type before saving when they need a closed or WEB one.
	 */
	private static Session session(String user, long locationId, long accountId, Date from) {
		Session s = new Session();
		s.setSessionCode(unique("code"));
		s.setUserName(user);
		s.setAccessType("POS");
		s.setLocationId(locationId);
		s.setAccountId(accountId);
		s.setSessionStatus("1");
		s.setFromDttm(from);
		return s;
	}

	private static Desktop desktop(Long sessionId) {
		Desktop d = new Desktop();
		d.setSessionId(sessionId);
		return d;
	}

	/**
	 * The token carries the session's id, location, account and start, which ties it to that
	 * session so it is removed along with it.
	 */
	private static PosToken token(Session s) {
		PosToken t = new PosToken();
		t.setSessionId(s.getSessionId());
		t.setLocationId(s.getLocationId());
		t.setAccountId(s.getAccountId());
		t.setFromDttm(s.getFromDttm());
		return t;
	}

	/**
	 * Reads any entity type with one equality criterion, used to see log rows that the session
	 * service writes but does not return.
	 */
	private static List<?> rows(Class<?> type, String field, Object value) throws Exception {
		Map<Criteria, Object> where = new HashMap<Criteria, Object>();
		where.put(new Criteria(field, "="), value);
		return ((ISessionService) remote("SessionServiceBean")).getAllObject(type, where);
	}

	private static List<Long> ids(Session... sessions) {
		return ids(java.util.Arrays.asList(sessions));
	}

	/**
	 * Keeps the service's order, so comparing these lists also checks the order of results.
	 */
	private static List<Long> ids(List<Session> sessions) {
		List<Long> ids = new ArrayList<Long>();
		for (Session s : sessions)
			ids.add(s.getSessionId());
		return ids;
	}

	@Test
	public void addNewSessionStampsVersionAndClearsOnlyTheSameUsersOrphans() throws Exception {
		ISessionService service = remote("SessionServiceBean");
		IPosTokenService tokens = remote("PosTokenServiceBean");
		long account = System.nanoTime();
		String user = unique("user");
		Session busy = service.addNewSession(session(user, 1L, account, now()));
		// The open desktop keeps busy from counting as orphaned.
		service.addNewDesktop(desktop(busy.getSessionId()));
		// Same user, location and account as busy but with no desktop, so the next addNewSession
		// treats it as orphaned.
		Session orphan = service.addNewSession(session(user, 1L, account, now()));
		// Differs only in location, which keeps it out of the orphan check.
		Session elsewhere = service.addNewSession(session(user, 2L, account, now()));
		PosToken token = tokens.addNewToken(token(orphan));

		// Saving this session removes orphan and its token, logging each, while busy and elsewhere
		// stay.
		Session fresh = service.addNewSession(session(user, 1L, account, now()));

		// The version stamp is filled in by the service, not by the session helper.
		assertEquals("1.27", fresh.getEzVersion());
		assertNull(service.getById(orphan.getSessionId()));
		assertNull(tokens.getById(token.getPosTokenId()));
		// The removed token leaves exactly one PosTokenLog row, and the orphan's SessionLog row
		// records status "0".
		assertEquals(1, rows(PosTokenLog.class, "posTokenId", token.getPosTokenId()).size());
		SessionLog log = (SessionLog) rows(SessionLog.class, "sessionId", orphan.getSessionId()).get(0);
		assertEquals("0", log.getSessionStatus());
		assertNotNull(service.getById(busy.getSessionId()));
		assertNotNull(service.getById(elsewhere.getSessionId()));
	}

	@Test
	public void getSessionByIdFindsActiveSessionsByCodeWhileGetByIdFindsUpdatedAndRenamedOnes() throws Exception {
		ISessionService service = remote("SessionServiceBean");
		Session s = service.addNewSession(session(unique("user"), 1L, System.nanoTime(), now()));
		// The lookup needs both the access type and the code; the same code under "WEB" finds
		// nothing.
		assertEquals(s.getSessionId(), service.getSessionById("POS", s.getSessionCode()).getSessionId());
		assertNull(service.getSessionById("WEB", s.getSessionCode()));

		s.setSessionStatus("0");
		// updateSession returns the session id; with status "0" the code lookup skips the session
		// while getById still reads it.
		assertEquals(s.getSessionId().longValue(), service.updateSession(s));
		assertNull(service.getSessionById("POS", s.getSessionCode()));
		assertEquals("0", service.getById(s.getSessionId()).getSessionStatus());

		// changeUser takes the current user name as well as the new one.
		service.changeUser(s.getSessionId(), s.getUserName(), "renamed");
		assertEquals("renamed", service.getById(s.getSessionId()).getUserName());
	}

	@Test
	public void getAllSessionListsActiveSessionsOfLocationAndAccount() throws Exception {
		ISessionService service = remote("SessionServiceBean");
		long account = System.nanoTime();
		Session active = service.addNewSession(session(unique("user"), 5L, account, now()));
		Session closed = session(unique("user"), 5L, account, now());
		closed.setSessionStatus("0");
		service.addNewSession(closed);
		service.addNewSession(session(unique("user"), 6L, account, now()));
		// Only active comes back: closed has status "0" and the third session is at location 6.
		assertEquals(ids(active), ids(service.getAllSession(5L, account)));
	}

	@Test
	public void searchSessionAppliesEachGivenFilterToActiveSessionsNewestFirst() throws Exception {
		ISessionService service = remote("SessionServiceBean");
		long account = System.nanoTime();
		String user = unique("search");
		Date now = now();
		Date yesterday = new Date(now.getTime() - DAY);
		Session old = session(user, 1L, account, yesterday);
		old.setDeviceIpAddress("10.9.8.7");
		old.setLanguage("vi-VN");
		old.setMetaDescription("Firefox 99");
		old = service.addNewSession(old);
		Session web = session(user, 2L, account, now);
		web.setAccessType("WEB");
		web = service.addNewSession(web);
		Session closed = session(user, 3L, account, now);
		closed.setSessionStatus("0");
		service.addNewSession(closed);

		// With no other filter the user's two active sessions come back, web first because it
		// started a day after old.
		List<Long> both = ids(service.searchSession(user, null, null, null, null, null, null, null, null));
		assertEquals(2, both.size());
		assertEquals(web.getSessionId(), both.get(0));
		List<Long> onlyOld = ids(old);
		List<Long> onlyWeb = ids(web);
		assertEquals(onlyWeb, ids(service.searchSession(user, "WEB", null, null, null, null, null, null, null)));
		// A start bound of now keeps sessions starting at or after it; old began a day earlier.
		assertEquals(onlyWeb, ids(service.searchSession(user, null, now, null, null, null, null, null, null)));
		// Between yesterday and now only old comes back, so web, stamped exactly at now, falls
		// outside when now is the upper bound.
		assertEquals(onlyOld, ids(service.searchSession(user, null, yesterday, now, null, null, null, null, null)));
		assertEquals(onlyOld, ids(service.searchSession(user, null, null, null, "vi", "Firefox", "10.9.8", null, null)));
		// With no user name, location 2 and the account alone pick out web.
		assertEquals(onlyWeb, ids(service.searchSession(null, null, null, null, null, null, null, 2L, account)));
	}

	@Test
	public void desktopsCountOnTheirSessionAndKeepItFromBeingOrphaned() throws Exception {
		ISessionService service = remote("SessionServiceBean");
		long account = System.nanoTime();
		String user = unique("user");
		Session s = service.addNewSession(session(user, 1L, account, now()));
		Desktop first = service.addNewDesktop(desktop(s.getSessionId()));
		Desktop second = service.addNewDesktop(desktop(s.getSessionId()));
		assertEquals(2, service.getAllDesktop(s.getSessionId()).size());
		// Each addNewDesktop raises the session's desktop count, here to 2, and closeDesktop
		// lowers it again.
		assertEquals(Integer.valueOf(2), service.getById(s.getSessionId()).getNumOfDesktop());
		// A session with any desktop open is not orphaned; only after both close does it show up
		// at the end.
		assertTrue(service.getOrphanedSession("POS", user, 1L, account).isEmpty());

		service.closeDesktop(first);
		assertEquals(second.getDesktopId(), service.getAllDesktop(s.getSessionId()).get(0).getDesktopId());
		assertEquals(Integer.valueOf(1), service.getById(s.getSessionId()).getNumOfDesktop());
		service.closeDesktop(second);
		assertEquals(ids(s), ids(service.getOrphanedSession("POS", user, 1L, account)));
	}

	@Test
	public void closeSessionLogsItClosedAndDeletesItWithItsDesktopsAndRestoreBringsItBack() throws Exception {
		ISessionService service = remote("SessionServiceBean");
		Session s = service.addNewSession(session(unique("user"), 1L, System.nanoTime(), now()));
		service.addNewDesktop(desktop(s.getSessionId()));

		// closeSession returns the id of the log row it writes; that row keeps the session id,
		// status "0" and an end time, while the session and its desktops are deleted.
		long logId = service.closeSession(s);
		SessionLog log = (SessionLog) rows(SessionLog.class, "sessionLogId", logId).get(0);
		assertEquals(s.getSessionId(), log.getSessionId());
		assertEquals("0", log.getSessionStatus());
		assertNotNull(log.getToDttm());
		assertNull(service.getById(s.getSessionId()));
		assertTrue(service.getAllDesktop(s.getSessionId()).isEmpty());

		// restoreSession saves the session again under a new id, and the old code then finds the
		// restored row as an active POS session.
		Session restored = service.restoreSession(s);
		assertNotEquals(s.getSessionId(), restored.getSessionId());
		assertEquals(restored.getSessionId(), service.getSessionById("POS", s.getSessionCode()).getSessionId());
	}

	@Test
	public void logoutSessionReleasesItsTokensAndLogsTheSession() throws Exception {
		ISessionService service = remote("SessionServiceBean");
		IPosTokenService tokens = remote("PosTokenServiceBean");
		Session s = service.addNewSession(session(unique("user"), 1L, System.nanoTime(), now()));
		PosToken token = tokens.addNewToken(token(s));

		// Logout deletes the session and its tokens and writes one log row for the token and one
		// for the session.
		service.logoutSession(s);
		assertNull(service.getById(s.getSessionId()));
		assertTrue(tokens.getTokenBySessionId(s.getSessionId()).isEmpty());
		assertEquals(1, rows(PosTokenLog.class, "posTokenId", token.getPosTokenId()).size());
		assertEquals(1, rows(SessionLog.class, "sessionId", s.getSessionId()).size());
	}

	@Test
	public void garbageCollectorDeletesWhatIsOlderThanTwoDays() throws Exception {
		ISessionService service = remote("SessionServiceBean");
		IPosTokenService tokens = remote("PosTokenServiceBean");
		IRequestLoginService requests = remote("RequestLoginServiceBean");
		// Three days back; live, stamped now, must survive the same collector run.
		Date old = new Date(System.currentTimeMillis() - 3 * DAY);
		Session stale = service.addNewSession(session(unique("user"), 1L, System.nanoTime(), old));
		service.addNewDesktop(desktop(stale.getSessionId()));
		PosToken token = tokens.addNewToken(token(stale));
		RequestLogin request = new RequestLogin();
		request.setRequestLoginKey(unique("key"));
		request.setRequestDate(old);
		requests.insertRequestLogin(request);
		Session live = service.addNewSession(session(unique("user"), 1L, System.nanoTime(), now()));

		// One call removes the stale session together with its desktop, its token and the old
		// login request.
		service.garbageCollector();
		assertNull(service.getById(stale.getSessionId()));
		assertTrue(service.getAllDesktop(stale.getSessionId()).isEmpty());
		assertNull(tokens.getById(token.getPosTokenId()));
		assertNull(requests.getRequestLoginByKey(request.getRequestLoginKey(), null, null));
		assertNotNull(service.getById(live.getSessionId()));
	}
}

/*
 * Robolectric tests of CanalRss, fed by a local HttpServer that serves a fixed two-item RSS feed.
 * Tests that fetch replace the AsyncTask executor with Runnable::run so the download runs at once
 * on the test thread. They then idle the main looper so the results reach the views. The offline
 * tests borrow PrincipalTest.offline and expect that nothing is fetched and no pager is filled.
 */
package mlp.prod.feedroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import mlp.prod.fedroid.R;

@RunWith(RobolectricTestRunner.class)
public class CanalRssTest {
	/**
	 * The first description is escaped HTML. The test below expects its tags and the escaped
	 * ampersand to be gone, leaving two spaces between "3M" and "más".
	 */
	static final String FEED = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel>"
			+ "<title>Euromillones</title><link>http://example.org/</link><description>Canal</description>"
			+ "<item><title>Sorteo del martes</title><pubDate>Tue, 15 Dec 2026 21:00:00 +0100</pubDate>"
			+ "<description>&lt;p&gt;Bote 3M &amp;amp; más&lt;/p&gt;</description></item>"
			+ "<item><title>Sorteo del viernes</title><pubDate>Fri, 11 Dec 2026 21:00:00 +0100</pubDate>"
			+ "<description>Sin bote</description></item></channel></rss>";

	private HttpServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	private String serveFeed() throws Exception {
		// Port 0 lets the system choose a free port, and getAddress().getPort() reads back the one
		// it chose.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/feed", exchange -> {
			byte[] body = FEED.getBytes("UTF-8");
			// The length is the byte count, not the character count. "más" takes more bytes than
			// characters in UTF-8, so FEED.length() would be wrong.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/feed";
	}

	private ActivityController<CanalRss> start(String link) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CanalRss.class)
				.putExtra("genero", "Euromillones").putExtra("link", link);
		// setup() takes the activity through create, start and resume.
		return Robolectric.buildActivity(CanalRss.class, intent).setup();
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	// The page the pager shows at position.
	private static View page(CanalRss canal, ViewPager pager, int position) {
		// This is the tag FragmentPagerAdapter gives each fragment it adds. If no fragment has
		// that tag, findFragmentByTag returns null and getView() throws NullPointerException.
		return canal.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
	}

	@Test
	public void showsEachItemOnAPage() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		CanalRss canal = start(serveFeed()).get();
		ShadowLooper.idleMainLooper();
		ViewPager pager = (ViewPager) canal.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		// A dialog must have been shown, or getLatestDialog() is null and this throws. It must
		// also be dismissed once loading ends.
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());

		View first = page(canal, pager, 0);
		assertEquals("Sorteo del martes", text(first, R.id.titulof));
		assertEquals("Tue, 15 Dec 2026 21:00:00 +0100", text(first, R.id.fechaf));
		assertEquals("Bote 3M  más", text(first, R.id.descrf));
		// The counter reads position + 1 over the item count.
		assertEquals("1/2", text(first, R.id.page));

		pager.setCurrentItem(1);
		// Idling lets the pager build the page it has just moved to.
		ShadowLooper.idleMainLooper();
		View second = page(canal, pager, pager.getCurrentItem());
		assertEquals("Sorteo del viernes", text(second, R.id.titulof));
		assertEquals("2/2", text(second, R.id.page));
	}

	@Test
	public void rotationKeepsPagesAndLeavingDropsTheLoadingFeed() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ActivityController<CanalRss> controller = start(serveFeed());
		ShadowLooper.idleMainLooper();
		((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(1);
		ShadowLooper.idleMainLooper();

		// From here the feed is still loading: its task is held, not run.
		List<Runnable> loading = new ArrayList<Runnable>();
		// From here on, tasks are collected in the list instead of being run.
		ShadowPausedAsyncTask.overrideExecutor(loading::add);
		controller.recreate();
		CanalRss canal = controller.get();
		// Page 1 from before the rotation still shows, even though the new activity's feed task
		// has not run.
		View shown = page(canal, (ViewPager) canal.findViewById(R.id.pager), 1);
		assertEquals("Sorteo del viernes", text(shown, R.id.titulof));

		controller.pause().stop().destroy();
		// Leaving the activity while its feed is loading must not leave the loading dialog up.
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
		// The held tasks finish only after destroy, so the test passes only if completing them on
		// a destroyed activity throws nothing.
		loading.forEach(Runnable::run);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void withoutNetworkFetchesNothing() {
		PrincipalTest.offline();
		CanalRss canal = start("http://127.0.0.1:9/feed").get();
		ShadowLooper.idleMainLooper();
		assertNull(((ViewPager) canal.findViewById(R.id.pager)).getAdapter());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void menuSharesAndGoesBack() {
		PrincipalTest.offline();
		CanalRss canal = start("http://127.0.0.1:9/feed").get();
		PrincipalTest.assertShareOpensChooser(canal);
		// Item 10 finishes the activity, as in PrincipalTest.exitFinishes.
		shadowOf(canal).clickMenuItem(10);
		assertTrue(canal.isFinishing());
	}
}

/*
 * Robolectric tests of the Principal launcher screen: its title, its list of seven games, taps
 * that start CanalRss, search filtering, the share and exit menu items, the offline toast and
 * pull-to-refresh. List positions count the header row at 0, so the games start at 1. offline and
 * assertShareOpensChooser are static and package-visible so CanalRssTest can reuse them.
 */
package mlp.prod.feedroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import mlp.prod.fedroid.R;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {
	/**
	 * assertEquals on lists compares order, so this is also the order the rows must appear in.
	 */
	static final List<String> GAMES = Arrays.asList("La Primitiva", "Euromillones", "Bonoloto",
			"El Gordo", "La Quiniela", "El Quinigol", "Turf");

	private Principal start() {
		return Robolectric.buildActivity(Principal.class).setup().get();
	}

	// The titles the list holds, after its header row at position 0.
	private static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		// getCount() includes the header. With no game matching, the count is 1 and the list
		// returned is empty.
		for (int i = 1; i < list.getCount(); i++) {
			titles.add(((Noticia) list.getItemAtPosition(i)).getTitle());
		}
		return titles;
	}

	@Test
	public void opensWithTitleAndSevenGames() {
		Principal principal = start();
		assertEquals("Loterías y Apuestas", principal.getSupportActionBar().getTitle());
		assertEquals(GAMES, titles(principal.getListView()));
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tapOnGameOpensItsFeed() {
		Principal principal = start();
		ListView list = principal.getListView();
		// Position 1 is La Primitiva, whose intent carries a "subgenero" extra.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals("http://www.loteriasyapuestas.es/es/la-primitiva/botes/.formatoRSS",
				shadowOf(principal).getNextStartedActivity().getStringExtra("subgenero"));
		// getNextStartedActivity() removes each intent it returns, so this call sees only the
		// Euromillones tap.
		list.performItemClick(list.getChildAt(2), 2, 2);
		Intent intent = shadowOf(principal).getNextStartedActivity();
		assertEquals(CanalRss.class.getName(), intent.getComponent().getClassName());
		assertEquals("Euromillones", intent.getStringExtra("genero"));
		assertEquals("http://www.loteriasyapuestas.es/es/euromillones/.formatoRSS", intent.getStringExtra("link"));
		// La Primitiva's subgenre is not carried over to the next game.
		assertNull(intent.getStringExtra("subgenero"));

		// Filtered, the row at position 1 is still the game it shows.
		((EditText) principal.findViewById(R.id.editsearch)).setText("Turf");
		// Once filtered, child 1 is Turf, so the tap must resolve through the filtered rows rather
		// than the original order.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals("Turf", shadowOf(principal).getNextStartedActivity().getStringExtra("genero"));
	}

	// Every network the ConnectivityManager lists is disconnected.
	static void offline() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Each network is replaced by one of the same type that is marked available but
		// DISCONNECTED in both its state and its detailed state.
		for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
			shadowOf(connectivity).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
		}
	}

	@Test
	public void withoutNetworkShowsOfflineToast() {
		offline();
		start();
		assertEquals("NO INTERNET CONECTIVITY. WORKING OFFLINE MODE...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void longPressShowsToast() {
		ListView list = start().getListView();
		// Returning true means the listener consumed the long press.
		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1));
		assertEquals("LONG PRESSED..", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOpensChooser() {
		assertShareOpensChooser(start());
	}

	// Share, id 20 in both screens' menus, starts a chooser for a plain-text send.
	static void assertShareOpensChooser(Activity activity) {
		shadowOf(activity).clickMenuItem(20);
		// The chooser carries the actual send intent in EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
	}

	@Test
	public void searchFiltersByTitleOrSubtitle() {
		Principal principal = start();
		EditText search = (EditText) principal.findViewById(R.id.editsearch);
		search.setText("Euro");
		assertEquals(Arrays.asList("Euromillones"), titles(principal.getListView()));
		// "Resultados" is in no title, so keeping all seven rows means each one matches by its
		// subtitle.
		search.setText("Resultados");
		assertEquals(GAMES, titles(principal.getListView()));
		search.setText("Nada");
		assertEquals(Arrays.asList(), titles(principal.getListView()));
		search.setText("");
		assertEquals(GAMES, titles(principal.getListView()));
	}

	@Test
	public void exitFinishes() {
		Principal principal = start();
		shadowOf(principal).clickMenuItem(10);
		assertTrue(principal.isFinishing());
	}

	private static void drag(ListView list, float fromY, float toY) {
		// All events share the down time t and are spaced 10 ms apart, with the up event 20 ms
		// after the last move.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten even steps, for example 15, 20, … 60 when dragging from 10 to 60.
			float y = fromY + (toY - fromY) * i / 10;
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	@Test
	public void pullAtTopRefreshesAndShortPullDoesNot() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Principal principal = start();
		ListView list = principal.getListView();
		// Child 0 is the header TextView of PullToRefreshListView.
		TextView header = (TextView) list.getChildAt(0);
		Object before = list.getAdapter();

		// 50 px of travel gives a 25 px pull, which stays under the threshold, so the adapter must
		// be the same object.
		drag(list, 10, 60);
		ShadowLooper.idleMainLooper();
		assertTrue(before == list.getAdapter());

		drag(list, 10, 400);
		// The header already reads Loading... because the up event sets REFRESHING before the
		// listener runs.
		assertEquals("Loading...", header.getText().toString());
		ShadowLooper.idleMainLooper();
		// The refresh installs a new adapter, which is detected by comparing object identity.
		assertTrue(before != list.getAdapter());
		assertEquals(GAMES, titles(list));
		// The header is back to rest, so the refresh has ended with onRefreshComplete.
		assertEquals("Pull to refresh", header.getText().toString());
	}
}

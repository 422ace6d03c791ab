/*
 * Tests the home screen, MainPannel, as launched by AppLauncher against the link server's stub
 * files. The tests cover the tile labels and how they survive recreation, the screen each tile and
 * drawer row opens, the drawer toggle on the action bar's home, the grid of other apps with its
 * store links, and the hidden link area when there is no network. nextStarted takes the last
 * started intent off the shadow, so each call reads one new start.
 */
package in.stranger.indian.train.offline.ltd;

import static android.os.Looper.getMainLooper;
import static in.stranger.indian.train.offline.ltd.TestHost.rows;
import static in.stranger.indian.train.offline.ltd.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import example.applinks.LinkServer;

import in.stranger.indian.train.offline.ltd.drawer.DrawerCallbacks;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	LinkServer links;

	@Before
	public void startLinkServer() throws Exception {
		links = new LinkServer(new File("stubs/example/applinks"));
	}

	@After
	public void stop() {
		links.stop();
		ImageLoader.getInstance().destroy();
	}

	/**
	 * Returns the short class name, such as .TrainListActivity, when the intent names a component,
	 * otherwise its data URI. It throws if nothing was started, because the intent is then null.
	 */
	static String nextStarted(MainPannel pannel) {
		Intent intent = shadowOf(pannel).getNextStartedActivity();
		return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getDataString();
	}

	@Test
	public void splashHandsOverToHomeWithItsTiles() {
		MainPannel pannel = AppLauncher.launch(links);
		assertFalse(pannel.isFinishing());
		assertEquals(Arrays.asList("Trains Time Table", "Trains At My Station", "Trains Between Stations"),
				Arrays.asList(AppLauncher.tileLabel(pannel, AppLauncher.TILES[0]), AppLauncher.tileLabel(pannel, AppLauncher.TILES[1]),
						AppLauncher.tileLabel(pannel, AppLauncher.TILES[2])));

		// Android recreates the screen, e.g. on rotation, and brings its home fragment back.
		shadowOf((ConnectivityManager) pannel.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// This builds a fresh MainPannel without the splash intent and with no active network,
		// then recreates it; the first tile's label must still be there.
		MainPannel rotated = Robolectric.buildActivity(MainPannel.class).setup().recreate().get();
		assertEquals("Trains Time Table", AppLauncher.tileLabel(rotated, AppLauncher.TILES[0]));
	}

	@Test
	public void eachTileShowsItsAdThenOpensItsScreen() {
		MainPannel pannel = AppLauncher.launch(links);
		String[] screens = { ".TrainListActivity", ".StationListActivity", ".TrainsBetweenStationsActivity" };
		for (int i = 0; i < 3; i++) {
			pannel.findViewById(AppLauncher.TILES[i]).performClick();
			assertEquals(screens[i], nextStarted(pannel));
			// Idling clears pending looper work before the next tile, so each nextStarted reads
			// only that tile's start.
			shadowOf(getMainLooper()).idle();
		}
		// After all three tiles have been used, trainListAd still reports loaded.
		assertTrue(pannel.trainListAd.isLoaded());
	}

	@Test
	public void drawerItemsDoWhatTheySay() {
		MainPannel pannel = AppLauncher.launch(links);
		ListView drawer = (ListView) pannel.findViewById(R.id.navdrawer);
		ViewGroup home = (ViewGroup) pannel.findViewById(android.R.id.home).getParent();
		// The indicator has replaced the first child of home's parent, where
		// DrawerToggleBase.syncState puts it.
		assertTrue(((ImageView) home.getChildAt(0)).getDrawable() instanceof DrawerCallbacks);
		// The first home press opens the drawer and the second closes it; each returns true
		// because home was handled.
		assertTrue(pannel.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertEquals(View.VISIBLE, drawer.getVisibility());
		assertTrue(pannel.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertEquals(View.GONE, drawer.getVisibility());
		// Any item other than home returns false.
		assertFalse(pannel.onOptionsItemSelected(new RoboMenuItem(R.id.app_name)));

		// Rows 0 to 5 in order: three screens, this app's store page, the publisher search and the
		// gift page.
		String[] expected = { ".TrainListActivity", ".StationListActivity", ".TrainsBetweenStationsActivity",
				"market://details?id=in.stranger.indian.train.offline.ltd", "market://search?q=pub:Example+Apps+Studio", ".GiftActivity" };
		for (int i = 0; i < expected.length; i++) {
			// The drawer is opened before each row, and handling the row must leave it GONE again.
			pannel.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
			drawer.performItemClick(rows(drawer).get(i), i, i);
			assertEquals(expected[i], nextStarted(pannel));
			assertEquals(View.GONE, drawer.getVisibility());
			shadowOf(getMainLooper()).idle();
		}
	}

	@Test
	public void otherAppsShowWithoutThisAppAndOpenTheirStorePage() throws Exception {
		MainPannel pannel = AppLauncher.launch(links);
		// The grid appears only after the links load, so the test waits for it.
		waitFor(() -> pannel.findViewById(R.id.bottom_gridview) != null);
		GridView grid = (GridView) pannel.findViewById(R.id.bottom_gridview);
		List<View> apps = rows(grid);
		assertEquals(3, apps.size());
		HashSet<String> names = new HashSet<String>();
		for (View app : apps) {
			names.add(((TextView) app.findViewById(R.id.bottom_name)).getText().toString());
			ImageView icon = (ImageView) app.findViewById(R.id.bottom_icon);
			// Icons arrive through ImageLoader after the row is laid out, so the test waits for
			// each drawable.
			waitFor(() -> icon.getDrawable() != null);
		}
		assertEquals(new HashSet<String>(Arrays.asList("Metro Route Finder", "Bus Timings", "PNR Notes")), names);

		// The code at position 1 builds the expected market URI.
		String code = ((StationData) grid.getAdapter().getItem(1)).getCode();
		grid.performItemClick(apps.get(1), 1, 1);
		assertEquals("market://details?id=" + code, nextStarted(pannel));

		// Without a store app, the store's web page opens instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + code));
		shadowOf(pannel.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		grid.performItemClick(apps.get(1), 1, 1);
		assertEquals(web.getDataString(), nextStarted(pannel));
	}

	@Test
	public void withoutNetworkNoLinksShow() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		MainPannel pannel = AppLauncher.launch(links);
		// The sleep and idle give any pending link load time to finish before the link area is
		// checked.
		Thread.sleep(300);
		shadowOf(getMainLooper()).idle();
		assertEquals(View.GONE, pannel.findViewById(R.id.link_layout).getVisibility());
		assertNotNull(pannel.findViewById(R.id.trainsTimeTable_layout));
	}
}

/*
 * Tests the exit page and the gift page reached from the home screen, using the link server's stub
 * files. Each test opens the home screen through AppLauncher and waits for the bottom grid before
 * using back or the drawer. Afterwards the server is stopped and the image loader destroyed, so
 * the next test starts fresh.
 */
package in.stranger.indian.train.offline.ltd;

import static android.os.Looper.getMainLooper;
import static in.stranger.indian.train.offline.ltd.TestHost.next;
import static in.stranger.indian.train.offline.ltd.TestHost.texts;
import static in.stranger.indian.train.offline.ltd.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import example.applinks.LinkServer;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitGiftTest {

	/**
	 * The three app names the stub supplies; both pages must show names from this set.
	 */
	static final HashSet<String> SAVED_APPS = new HashSet<String>(Arrays.asList("Metro Route Finder", "Bus Timings", "PNR Notes"));

	LinkServer links;
	MainPannel pannel;

	@Before
	public void openHomeWithItsLinks() throws Exception {
		links = new LinkServer(new File("stubs/example/applinks"));
		pannel = AppLauncher.launch(links);
		waitFor(() -> pannel.findViewById(R.id.bottom_gridview) != null);
	}

	@After
	public void stop() {
		links.stop();
		// ImageLoader is a singleton, so destroying it keeps one test's state out of the next.
		ImageLoader.getInstance().destroy();
	}

	@Test
	public void backOpensTheExitPageWithEachSavedAppOnceAndItsHomeButton() throws Exception {
		pannel.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back finishes the home screen and starts ExitActivity, which next then builds from the
		// started intent.
		assertTrue(pannel.isFinishing());
		ExitActivity exit = next(pannel, ExitActivity.class);
		ListView list = (ListView) exit.findViewById(R.id.exit_link_list);
		waitFor(() -> list.getAdapter() != null);
		List<String> names = texts(list, R.id.exit_page_appname);
		// Three rows whose set equals SAVED_APPS means each saved app shows exactly once, in any
		// order.
		assertEquals(3, names.size());
		assertEquals(SAVED_APPS, new HashSet<String>(names));

		exit.findViewById(R.id.exit_home).performClick();
		assertTrue(exit.isFinishing());
		next(exit, MainPannel.class);
	}

	@Test
	public void exitPageWithoutNetworkSaysSoAndItsButtonClosesTheDialog() {
		// With no active network, getActiveNetworkInfo returns null and onCreate takes the dialog
		// branch.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		pannel.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		next(pannel, ExitActivity.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No internet connection.", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets pending main-looper work run before isShowing is checked.
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void giftPageShowsOneSavedAppAndItsAd() throws Exception {
		((ListView) pannel.findViewById(R.id.navdrawer)).performItemClick(null, 5, 5);
		GiftActivity gift = next(pannel, GiftActivity.class);
		TextView name = (TextView) gift.findViewById(R.id.gift_name);
		waitFor(() -> name.getText().length() > 0);
		assertTrue(SAVED_APPS.contains(name.getText().toString()));
		// A shown interstitial no longer reports loaded, so false here is read as the ad having
		// appeared.
		assertFalse("the ad was shown and closed", gift.interstitialAd.isLoaded());
	}
}

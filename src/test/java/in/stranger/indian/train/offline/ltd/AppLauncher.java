package in.stranger.indian.train.offline.ltd;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import example.applinks.LinkServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android's launcher would, with Robolectric as the host: SplashActivity, then
 * the screen it hands over to, with the link server's replacement on 127.0.0.1. Prints the screen
 * in front and the home screen's tile labels.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	static final int[] TILES = { R.id.trainsTimeTable_layout, R.id.trainsAtMyStn_layout, R.id.trainsBetweenStns_layout };

	/** The host's part: create the launcher activity, run its looper, then start what it started. */
	static MainPannel launch(LinkServer links) {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
		ActivityController<MainPannel> home = Robolectric.buildActivity(MainPannel.class,
				shadowOf(splash).getNextStartedActivity()).create();
		home.get().serverUrl = links.url();
		home.start().postCreate(null).resume().visible();
		shadowOf(getMainLooper()).idle();
		return home.get();
	}

	static String tileLabel(MainPannel pannel, int tile) {
		return ((TextView) ((ViewGroup) pannel.findViewById(tile)).getChildAt(0)).getText().toString();
	}

	@Test
	public void start() throws Exception {
		LinkServer links = new LinkServer(new File("stubs/example/applinks"));
		MainPannel pannel = launch(links);
		System.out.println("In front: " + pannel.getClass().getSimpleName());
		for (int tile : TILES) {
			System.out.println("Tile: " + tileLabel(pannel, tile));
		}
		links.stop();
	}
}

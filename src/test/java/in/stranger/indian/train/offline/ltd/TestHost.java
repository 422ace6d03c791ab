package in.stranger.indian.train.offline.ltd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import dalvik.system.CloseGuard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Test helpers: runs the main looper while background tasks finish, and reads list rows. */
final class TestHost {

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(getMainLooper()).idle();
			Thread.sleep(5);
		}
	}

	/** The row views a list has laid out on screen, once the main looper has run the layout. */
	static List<View> rows(AbsListView list) {
		shadowOf(getMainLooper()).idle();
		List<View> rows = new ArrayList<View>();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(list.getChildAt(i));
		}
		return rows;
	}

	static List<String> texts(AbsListView list, int textId) {
		List<String> texts = new ArrayList<String>();
		for (View row : rows(list)) {
			texts.add(((TextView) row.findViewById(textId)).getText().toString());
		}
		return texts;
	}

	/** How many resources, such as cursors, the action opens and leaves open, as CloseGuard tracks them. */
	static int leftOpen(Runnable action) {
		Set<Throwable> open = new HashSet<Throwable>();
		CloseGuard.Tracker before = CloseGuard.getTracker();
		CloseGuard.setEnabled(true);
		CloseGuard.setTracker(new CloseGuard.Tracker() {
			@Override
			public void open(Throwable site) {
				open.add(site);
			}

			@Override
			public void close(Throwable site) {
				open.remove(site);
			}
		});
		try {
			action.run();
		} finally {
			CloseGuard.setTracker(before);
		}
		return open.size();
	}

	/** Starts the activity that the given one started last, as Android would. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("started " + intent, intent != null && intent.getComponent().getClassName().equals(expected.getName()));
		return Robolectric.buildActivity(expected, intent).setup().get();
	}
}

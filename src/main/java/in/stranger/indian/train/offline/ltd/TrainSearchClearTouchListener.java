/*
 * Clears the train search box when a finger is lifted over the right-hand compound drawable, then
 * resets the list by filtering with an empty constraint. Such a touch is consumed. Any other touch
 * returns false so the text field still handles it.
 */
package in.stranger.indian.train.offline.ltd;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Filter;

final class TrainSearchClearTouchListener implements View.OnTouchListener {

	final TrainListActivity activity;
	private final TrainListAdapter filterAdapter;

	TrainSearchClearTouchListener(final TrainListActivity activity, final TrainListAdapter filterAdapter) {
		this.activity = activity;
		this.filterAdapter = filterAdapter;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		// Drawable index 2 is the right one; with a right edge of 1000 and a 60-wide icon, any
		// lift at raw X 940 or more counts.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Touch landed on the right-hand compound drawable (index 2)
			if (event.getRawX() >= this.activity.searchInput.getRight()
					- this.activity.searchInput.getCompoundDrawables()[2].getBounds().width()) {
				if (this.activity.searchInput.getText().toString().length() > 0) {
					this.activity.searchInput.setText("");

					// A new filter built from the full trains list brings every train back into
					// displayedTrains.
					final Filter filter = filterAdapter.createFilter();
					filter.filter("");
				}
				return true;
			}
		}
		return false;
	}

}

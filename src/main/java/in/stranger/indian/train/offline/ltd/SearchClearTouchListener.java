/*
 * Touch handler for StationListActivity's search input; it holds the list adapter so that clearing
 * the field also resets the adapter's filter.
 */
package in.stranger.indian.train.offline.ltd;

import android.view.MotionEvent;
import android.view.View;

final class SearchClearTouchListener implements View.OnTouchListener {
	
	final StationListActivity activity;

	SearchClearTouchListener(StationListActivity activity, StationListAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	// Clears the search text when the drawable at the right edge is tapped
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Index 2 of getCompoundDrawables is the right drawable, so a touch ending at or past
			// its left edge counts as a tap on it.
			if (event.getRawX() >= (activity.searchInput.getRight() - activity.searchInput.getCompoundDrawables()[2]
					.getBounds().width())) {
				if (activity.searchInput.getText().toString().length() > 0) {
					activity.searchInput.setText("");
					adapter.createFilter().filter("");
				}
				// Consumed even when the field is already empty, so the tap never reaches the
				// EditText.
				return true;
			}
		}
		return false;
	}
	
	private final StationListAdapter adapter;
}

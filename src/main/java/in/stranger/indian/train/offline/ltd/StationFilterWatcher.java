package in.stranger.indian.train.offline.ltd;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filter;

final class StationFilterWatcher implements TextWatcher {

	final StationListActivity activity;
	
	StationFilterWatcher(StationListActivity activity, StationListAdapter adapter) {
		this.activity = activity;
		this.filter = adapter.createFilter();
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Filters on the whole current text, not just the changed range, so each keystroke
		// re-filters from scratch. Clearing the field filters with "". One filter runs the
		// keystrokes in turn, so the last one's result shows last.
		filter.filter(s);
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,	int after) {
	}
	
	private final Filter filter;
}

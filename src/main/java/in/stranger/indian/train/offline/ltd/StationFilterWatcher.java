package in.stranger.indian.train.offline.ltd;

import android.text.Editable;
import android.text.TextWatcher;

final class StationFilterWatcher implements TextWatcher {

	final StationListActivity activity;
	
	StationFilterWatcher(StationListActivity activity, StationListAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Filters on the whole current text, not just the changed range, so each keystroke
		// re-filters from scratch. Clearing the field filters with "".
		adapter.createFilter().filter(s);
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,	int after) {
	}
	
	private final StationListAdapter adapter;
}

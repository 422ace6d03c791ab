package in.stranger.indian.train.offline.ltd;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filter;

/**
 * Refilters the train list on every keystroke. One filter, built from the adapter's full list,
 * runs the keystrokes in turn, so the last one's result shows last.
 */
final class SearchTextWatcher implements TextWatcher {

	final TrainListActivity activity;
	private final Filter filter;

	SearchTextWatcher(final TrainListActivity activity, final TrainListAdapter filterAdapter) {
		this.activity = activity;
		this.filter = filterAdapter.createFilter();
	}

	@Override
	public final void afterTextChanged(final Editable arg0) {
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count,
			final int after) {
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		// The filter matches against its copy of the full list, not against the last result.
		this.filter.filter(s);
	}

}

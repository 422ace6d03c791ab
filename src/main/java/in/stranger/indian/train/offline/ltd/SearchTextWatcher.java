package in.stranger.indian.train.offline.ltd;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filter;

/**
 * Refilters the train list on every keystroke. Each change builds a fresh filter from the
 * adapter's full list.
 */
final class SearchTextWatcher implements TextWatcher {

	final TrainListActivity activity;
	private final TrainListAdapter filterAdapter;

	SearchTextWatcher(final TrainListActivity activity, final TrainListAdapter filterAdapter) {
		this.activity = activity;
		this.filterAdapter = filterAdapter;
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
		// A new filter per change means matching always starts from the full list, not from the
		// last result.
		final Filter filter = this.filterAdapter.createFilter();
		filter.filter(s);
	}

}

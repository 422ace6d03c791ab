/*
 * Clears the activity's source id as soon as the source text becomes empty, so a later search
 * cannot reuse a station the user erased. Typing or deleting part of the name leaves the stored id
 * unchanged.
 */
package in.stranger.indian.train.offline.ltd;

import android.text.Editable;
import android.text.TextWatcher;

final class SourceTextWatcher implements TextWatcher {

	final TrainsBetweenStationsActivity activity;

	SourceTextWatcher(final TrainsBetweenStationsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(final Editable s) {

	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count,
			final int after) {

	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before,
			final int count) {
		if (s != null) {
			if (s.length() <= 0) {
				this.activity.source = null;
			}
		}
	}

}

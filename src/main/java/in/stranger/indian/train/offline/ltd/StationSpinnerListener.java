/*
 * Logs each spinner selection at verbose level and otherwise ignores it. Neither the chosen
 * position nor an empty selection changes anything on the activity.
 */
package in.stranger.indian.train.offline.ltd;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class StationSpinnerListener implements AdapterView.OnItemSelectedListener {

	final TrainsBetweenStationsActivity activity;

	StationSpinnerListener(final TrainsBetweenStationsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(final AdapterView parentView, final View selectedItemView,
			final int position, final long id) {
		// The log records only that a selection happened, not which item.
		Log.v("setOnItemSelected", "setOnItemSelectedListener");
	}

	@Override
	public final void onNothingSelected(final AdapterView parentView) {

	}

}

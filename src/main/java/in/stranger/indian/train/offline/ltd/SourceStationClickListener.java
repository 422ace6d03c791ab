/*
 * Turns a tapped source suggestion into a station id and reruns the search. The name is taken from
 * the list's adapter at the tapped position and looked up through the shared TrainDatabase
 * instance. It is stored as the activity's source before searchTrains runs.
 */
package in.stranger.indian.train.offline.ltd;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import in.stranger.indian.train.offline.ltd.data.TrainDatabase;

final class SourceStationClickListener implements AdapterView.OnItemClickListener {

	final TrainsBetweenStationsActivity activity;

	SourceStationClickListener(final TrainsBetweenStationsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView parent, final View view, final int position,
			final long id) {
		final String name = (String) ((Adapter) parent.getAdapter()).getItem(position);

		// Reassigning the static field here means the lookup does not rely on another path having
		// set it.
		TrainsBetweenStationsActivity.database = TrainDatabase.getInstance();
		this.activity.source = TrainsBetweenStationsActivity.database.getStationId(name);

		TrainsBetweenStationsActivity.searchTrains(this.activity);
	}
}

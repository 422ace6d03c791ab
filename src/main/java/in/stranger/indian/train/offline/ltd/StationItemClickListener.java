/*
 * On a tap, passes the station name at the bound position in the adapter's current
 * displayedStations to openTrainsAtStation; the list is read at click time, not bind time.
 */
package in.stranger.indian.train.offline.ltd;

import android.view.View;

final class StationItemClickListener implements View.OnClickListener {
	final StationListAdapter adapter;
	private final int position;

	StationItemClickListener(final StationListAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(final View v) {
		this.adapter.activity.openTrainsAtStation((String) this.adapter.displayedStations.get(this.position));
	}

}

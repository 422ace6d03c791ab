/*
 * Narrows the station list with a case-insensitive substring match for StationListAdapter.
 * performFiltering searches a copy of the names taken when the filter was built and returns a
 * fresh list. publishResults then replaces the adapter's displayedStations with that list and
 * notifies the adapter.
 */
package in.stranger.indian.train.offline.ltd;

import android.util.Log;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

final class StationFilter extends Filter {
	private final List originalItems;
	private final List filteredItems;
	private final StationListAdapter adapter;

	StationFilter(final StationListAdapter adapter, final List items) {
		this.adapter = adapter;
		this.originalItems = new ArrayList(items);
		this.filteredItems = new ArrayList();
	}

	@Override
	@SuppressWarnings("unchecked")
	protected final FilterResults performFiltering(final CharSequence constraint) {
		this.filteredItems.clear();
		final FilterResults results = new FilterResults();

		Log.e("filtered list ", "" + constraint);

		// An empty constraint restores every station; otherwise the pattern is lowercased and
		// trimmed, so " del " matches "New Delhi".
		if (constraint.length() == 0) {
			this.filteredItems.addAll(this.originalItems);
		} else {
			final String filterPattern = constraint.toString().toLowerCase().trim();
			for (final String item : (List<String>) this.originalItems) {
				if (item.toLowerCase().contains(filterPattern)) {
					this.filteredItems.add(item);
				}
			}
		}

		// The results get their own copy because filteredItems is cleared and refilled on the next
		// run.
		results.values = new ArrayList(this.filteredItems);
		results.count = this.filteredItems.size();

		Log.e("filtered list ", "Size " + results.count);

		return results;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected final void publishResults(final CharSequence constraint, final FilterResults results) {
		this.adapter.displayedStations.clear();
		this.adapter.displayedStations.addAll((ArrayList) results.values);

		Log.e("filtered list ", "publishResults " + this.adapter.displayedStations.size());

		this.adapter.notifyDataSetChanged();
	}

}

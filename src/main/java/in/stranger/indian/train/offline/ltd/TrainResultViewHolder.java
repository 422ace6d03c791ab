/*
 * Caches a result row's three text views, plus the adapter that created it.
 */
package in.stranger.indian.train.offline.ltd;

import android.widget.TextView;

final class TrainResultViewHolder {
	final TrainResultAdapter adapter;
	TextView trainDetails;
	TextView sourceTime;
	TextView destTime;
	
	TrainResultViewHolder(TrainResultAdapter adapter){
		this.adapter = adapter;
	}
}

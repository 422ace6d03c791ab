/*
 * Lists the activity's stopTimes, reading that field on every call rather than keeping a copy.
 * Each row shows the train name and number, the departure time on the source line and the arrival
 * time on the destination line.
 */
package in.stranger.indian.train.offline.ltd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class TrainResultAdapter extends BaseAdapter {
	
	final TrainsBetweenStationsActivity activity;
	private LayoutInflater inflater;
	TrainResultViewHolder viewHolder;
	private Context context;
	
	public TrainResultAdapter( final TrainsBetweenStationsActivity activity, Context context ) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public final int getCount() {
		return activity.stopTimes.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not the schedule. Callers must index
		// stopTimes themselves.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView==null){
			// Inflating with a null parent ignores the layout's root layout params. The holder is
			// stored as the tag so recycled rows skip the lookups.
			convertView = inflater.inflate(R.layout.train_at_my_stn_list_item, null);
			viewHolder = new TrainResultViewHolder(this);
			viewHolder.trainDetails = (TextView) convertView.findViewById(R.id.train_details);
			viewHolder.sourceTime = (TextView) convertView.findViewById(R.id.source_time);
			viewHolder.destTime = (TextView) convertView.findViewById(R.id.dest_time);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (TrainResultViewHolder) convertView.getTag();
		}
		
		viewHolder.trainDetails.setText(activity.stopTimes.get(position).getTrainName() + " - " + activity.stopTimes.get(position).getTrainNumber());
		
		viewHolder.sourceTime.setText("Source Arrival Time: " + activity.stopTimes.get(position).getDepartureTime());
		viewHolder.destTime.setText("Dest Arrival Time: "+ activity.stopTimes.get(position).getArrivalTime());
		
		return convertView;
	}

}

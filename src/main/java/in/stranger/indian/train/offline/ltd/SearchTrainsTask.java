/*
 * Searches for trains between the activity's source and destination off the main thread.
 * onPreExecute shows a progress dialog. doInBackground opens the shared TrainDatabase, runs
 * findConnections, sorts the connections and closes the database. onPostExecute stores the list on
 * the activity and closes the dialog. It then either shows the results, or hides the list and
 * shows the search button, the no-results view and a toast.
 */
package in.stranger.indian.train.offline.ltd;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import in.stranger.indian.train.offline.ltd.data.TrainDatabase;
import in.stranger.indian.train.offline.ltd.data.TrainSchedule;

import java.util.ArrayList;
import java.util.Collections;

final class SearchTrainsTask extends AsyncTask {

	final TrainsBetweenStationsActivity activity;
	
	SearchTrainsTask( final TrainsBetweenStationsActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		// If either input view is null, no query runs and the activity's current stopTimes are
		// returned unchanged.
		if( activity.sourceInput != null && activity.destinationInput != null ) {
			Log.v( "Search:==> ", "sourceStnId " + activity.source + " destStnId " + activity.destination );
			TrainsBetweenStationsActivity.database = TrainDatabase.getInstance();
			TrainsBetweenStationsActivity.database.init( activity );
			TrainsBetweenStationsActivity.database.findConnections( activity.source, activity.destination );
			// findConnections keeps its result in connections; it is then sorted in TrainSchedule's
			// natural order. The list on screen takes it in onPostExecute, on the main thread.
			ArrayList<TrainSchedule> stopTimes = TrainsBetweenStationsActivity.database.connections;
			Collections.sort( stopTimes );
			TrainsBetweenStationsActivity.database.close();
			return stopTimes;
		}
		return activity.stopTimes;
	}

	@Override
	protected final void onPostExecute( Object result ) {
		super.onPostExecute( (ArrayList<TrainSchedule>) result);
		activity.stopTimes = (ArrayList<TrainSchedule>) result;
		
		if( activity.progressDialog != null ) {
			if( activity.progressDialog.isShowing() ) {
				activity.progressDialog.cancel();
				activity.progressDialog = null;
			}
		} // end-if
		
		// A non-empty result hides the search button. An empty one shows it again alongside the
		// no-results view.
		if( activity.stopTimes.size() > 0 ) {
			activity.searchButton.setVisibility( View.GONE );
			activity.noResultsView.setVisibility( View.GONE );
			TrainsBetweenStationsActivity.showResults( activity );
		} else {
			activity.resultList.setVisibility( View.GONE );
			activity.searchButton.setVisibility( View.VISIBLE );
			activity.noResultsView.setVisibility( View.VISIBLE );
			Toast.makeText( activity, "No train found.", Toast.LENGTH_LONG ).show();
		}
	}

	@Override
	protected final void onPreExecute() {
		// Show a progress dialog while searching.
		activity.progressDialog = new ProgressDialog( activity );
		// Because the dialog is not cancelable, the back key cannot dismiss it. It stays up until
		// onPostExecute cancels it.
		activity.progressDialog.setCancelable( false );
		activity.progressDialog.setMessage( "Searching..." );
		activity.progressDialog.show();
	}
}

/*
 * Loads station names off the main thread: onPreExecute shows a cancelable progress dialog,
 * doInBackground opens the shared TrainDatabase, reads the names into stationList and closes it,
 * and onPostExecute dismisses the dialog and builds the list through
 * StationListActivity.showStationList.
 */
package in.stranger.indian.train.offline.ltd;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import in.stranger.indian.train.offline.ltd.data.TrainDatabase;

import java.util.ArrayList;

final class LoadStationListTask extends AsyncTask {
	
	final StationListActivity activity;
	
	LoadStationListTask(StationListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		StationListActivity.stationData = TrainDatabase.getInstance();
		StationListActivity.stationData.init(activity);
		// stationList is written here and read in showStationList. AsyncTask passes the return value
		// to onPostExecute on the main thread.
		activity.stationList = StationListActivity.stationData.getStationNames();
		StationListActivity.stationData.close();
		return activity.stationList;
	}

	@Override
	protected final void onPostExecute(Object obj) {
		super.onPostExecute((ArrayList) obj);
		
		// The dialog is cancelable, so the user may already have dismissed it; the check avoids
		// cancelling twice and the field is cleared afterwards.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
			activity.progressDialog = null;
		}
		
		StationListActivity.showStationList(activity);
	}

	@Override
	protected final void onPreExecute() {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.setMessage("Loading database...");
		activity.progressDialog.show();
	}
}

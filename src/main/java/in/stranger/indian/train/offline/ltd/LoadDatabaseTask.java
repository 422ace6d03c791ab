/*
 * Loads the train label list on a background thread while a cancelable progress dialog shows.
 * onPreExecute shows the dialog, and doInBackground opens the shared TrainDatabase, fills
 * activity.trains and closes the database. onPostExecute then dismisses the dialog and calls
 * showTrains, so the list is only shown once the labels are in place.
 */
package in.stranger.indian.train.offline.ltd;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import in.stranger.indian.train.offline.ltd.data.TrainDatabase;

import java.util.ArrayList;

final class LoadDatabaseTask extends AsyncTask {

	final TrainListActivity activity;

	LoadDatabaseTask(final TrainListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		TrainListActivity.database = TrainDatabase.getInstance();
		TrainListActivity.database.init(this.activity);

		final TrainDatabase database = TrainListActivity.database;
		// Labels already held by the singleton from an earlier run are reused; only a null or
		// empty list triggers loadTrains.
		if (database.trainLabels == null || database.trainLabels.size() <= 0) {
			database.loadTrains();
		}
		this.activity.trains = database.trainLabels;

		TrainListActivity.database.close();

		return this.activity.trains;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		super.onPostExecute((ArrayList) result);

		if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
			this.activity.progressDialog.cancel();
			this.activity.progressDialog = null;
		}

		TrainListActivity.showTrains(this.activity);
	}

	@Override
	protected final void onPreExecute() {
		this.activity.progressDialog = new ProgressDialog(this.activity);
		this.activity.progressDialog.setCancelable(true);
		this.activity.progressDialog.setMessage("Loading database...");
		this.activity.progressDialog.show();
	}

}

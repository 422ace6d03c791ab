/*
 * Builds the sorted list of trains stopping at the activity's stationId, behind a progress dialog.
 * Each route_table row for the station gives a train id and time, and train_table supplies that
 * train's number and name. The results go into database.routes and activity.matchedTrains before
 * the database is closed and showTrains runs.
 */
package in.stranger.indian.train.offline.ltd;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;

import in.stranger.indian.train.offline.ltd.data.TrainDatabase;
import in.stranger.indian.train.offline.ltd.data.TrainSchedule;

import java.util.ArrayList;
import java.util.Collections;

final class LoadTrainsTask extends AsyncTask {

	final TrainsAtMyStations activity;

	LoadTrainsTask(final TrainsAtMyStations activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		TrainsAtMyStations.database = TrainDatabase.getInstance();
		TrainsAtMyStations.database.init(this.activity);

		final TrainDatabase database = TrainsAtMyStations.database;
		final String stationId = this.activity.stationId;
		// A new list each run keeps stops from a previously chosen station from carrying over.
		database.routes = new ArrayList();
		final Cursor cursor = database.database.rawQuery("SELECT * FROM route_table where stationId = ?",
				new String[] { stationId });
		// On an empty result moveToFirst leaves the cursor after the last row, so the isAfterLast
		// check skips the loop.
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			do {
				final TrainSchedule schedule = new TrainSchedule();
				// Column 1 is read as the train id and column 3 as the time, so this depends on
				// route_table's column order.
				final String trainId = cursor.getString(1);
				final String time = cursor.getString(3);
				schedule.setTrainId(trainId);
				schedule.setDepartureTime(time);
				// Look up the train's details for this stop
				final Cursor trainCursor = database.database.rawQuery("SELECT * FROM train_table where _id = ?",
						new String[] { trainId });
				trainCursor.moveToFirst();
				if (!trainCursor.isAfterLast()) {
					do {
						final String trainName = trainCursor.getString(2);
						final String trainNumber = trainCursor.getString(1);
						schedule.setTrainName(trainName);
						schedule.setTrainNumber(trainNumber);
						// A schedule is added once for each train_table row with its id, so a stop
						// whose train has no row there is left out.
						database.routes.add(schedule);
					} while (trainCursor.moveToNext());
				}
				trainCursor.close();
			} while (cursor.moveToNext());
		}
		cursor.close();
		this.activity.matchedTrains = database.routes;

		// Sorting uses TrainSchedule's natural ordering, so its elements must be Comparable.
		Collections.sort(this.activity.matchedTrains);

		TrainsAtMyStations.database.close();

		return this.activity.matchedTrains;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		super.onPostExecute((ArrayList) result);

		if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
			this.activity.progressDialog.cancel();
			this.activity.progressDialog = null;
		}

		TrainsAtMyStations.showTrains(this.activity);
	}

	@Override
	protected final void onPreExecute() {
		this.activity.progressDialog = new ProgressDialog(this.activity);
		this.activity.progressDialog.setCancelable(true);
		this.activity.progressDialog.setMessage("Loading train list...");
		this.activity.progressDialog.show();
	}

}

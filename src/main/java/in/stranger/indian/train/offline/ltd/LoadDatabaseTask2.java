package in.stranger.indian.train.offline.ltd;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import in.stranger.indian.train.offline.ltd.data.TrainDatabase;

import java.util.ArrayList;

/**
 * Loads station names in the background and then hands them to setupStationInputs on the UI thread.
 */
final class LoadDatabaseTask2 extends AsyncTask {

	final TrainsBetweenStationsActivity activity;
	
	LoadDatabaseTask2( final TrainsBetweenStationsActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
			/**
			 * Load the station names from the database.
			 */
			TrainsBetweenStationsActivity.database = TrainDatabase.getInstance();
			// The shared static database is opened and closed within this call, so it is closed
			// again once the names are read.
			TrainsBetweenStationsActivity.database.init( activity );
			activity.stationNames = TrainsBetweenStationsActivity.database.getStationNames();
			TrainsBetweenStationsActivity.database.close();
			return activity.stationNames;
		}

		@Override
		protected final void onPostExecute( Object result ) {
			super.onPostExecute( (ArrayList<String>) result);
			
			// The dialog is cancelable, so if the user already dismissed it, the reference is left
			// as it is.
			if( activity.progressDialog != null ) {
				if( activity.progressDialog.isShowing() ) {
					activity.progressDialog.cancel();
					activity.progressDialog = null;
				}
			} // end-if

			TrainsBetweenStationsActivity.setupStationInputs( activity );
		}

		@Override
		protected final void onPreExecute() {
			// Show a progress dialog while the database loads.
			activity.progressDialog = new ProgressDialog( activity );
			// Cancelable, so the user can dismiss it while loading goes on.
			activity.progressDialog.setCancelable( true );
			activity.progressDialog.setMessage( "Loading database..." );
			activity.progressDialog.show();
		}
	}

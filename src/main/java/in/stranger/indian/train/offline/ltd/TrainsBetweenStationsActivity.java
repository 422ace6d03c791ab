/*
 * Finds the trains that run between two chosen stations. onCreate styles the action bar, starts
 * LoadDatabaseTask2 and requests the banner and two interstitials. setupStationInputs binds both
 * AutoCompleteTextViews to one sorted station-name adapter and attaches their click and text
 * listeners. searchTrains starts SearchTrainsTask only when source and destination are both
 * non-null, and showResults lists stopTimes in a TrainResultAdapter, scrolling toward the first
 * departure in the current or next two hours. Leaving shows backAd if it is loaded and otherwise
 * finishes.
 */
package in.stranger.indian.train.offline.ltd;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import in.stranger.indian.train.offline.ltd.data.TrainDatabase;
import in.stranger.indian.train.offline.ltd.data.TrainSchedule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class TrainsBetweenStationsActivity extends Activity {
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		setContentView(R.layout.trains_between_stations);
		
		super.onCreate(savedInstanceState);
		
		getActionBar().setDisplayHomeAsUpEnabled(true);				
		getActionBar().setHomeButtonEnabled(true);
		
		// Only on API 14 and up: the home icon is replaced with a back arrow through the first
		// child of the home view's parent.
		if (Build.VERSION.SDK_INT >= 14) {
			ViewGroup parent = (ViewGroup) (findViewById(android.R.id.home).getParent());
            ImageView iv = (ImageView) parent.getChildAt(0);
            iv.setImageResource(R.drawable.abc_ic_ab_back_mtrl_am_alpha); 
		}		
		
		// Resolved at runtime from the platform; the color step is skipped when the id is 0 or the
		// view is absent.
		int titleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
		if (titleId > 0) {
			TextView titleTextView = (TextView) findViewById(titleId);
			if (titleTextView != null) {
				titleTextView.setTextColor(Color.WHITE);
			}
		}		
		
		setTitle("Trains Between Stations");
		
		ActionBar ab = getActionBar();
		BitmapDrawable bd = new BitmapDrawable(BitmapFactory.decodeResource(this.getResources(), R.drawable.ab_background));
		bd.setTileModeX(Shader.TileMode.REPEAT);
		ab.setBackgroundDrawable(bd);
		
		// These views are looked up once here; the station inputs are looked up later, in
		// setupStationInputs.
		resultList = (ListView) findViewById(R.id.list_view);
		searchButton = (Button) findViewById(R.id.btn_search);
		noResultsView = (TextView) findViewById(R.id.noResultsFoundView);
		
		// Loads data in the background; the station inputs stay unbound until setupStationInputs
		// runs.
		LoadDatabaseTask2 task = new LoadDatabaseTask2(this);
		task.execute();
		
		AdView adView = (AdView) this.findViewById(R.id.google_ad_banner);
		adView.loadAd(new AdRequest.Builder().build());
		
		backAd = new InterstitialAd(this);
		backAd.setAdUnitId(this.getString(R.string.google_full_id));
		backAd.setAdListener(new TrainsBetweenStationsAdListener(this));
		backAd.loadAd(new AdRequest.Builder().build());
		
		trainAd = new InterstitialAd(this);
		trainAd.setAdUnitId(this.getString(R.string.google_full_id));
		trainAd.setAdListener(new TrainsBetweenStationsAdOpenListener(this));
		trainAd.loadAd(new AdRequest.Builder().build());
	}
	
	// Index of the first train departing within the current hour or the next two hours, else 0
	final int findUpcomingTrainIndex() {
		// Only hours are compared; minutes on both sides are ignored.
		Calendar c = Calendar.getInstance(); 
		int currentHour24 = c.get(Calendar.HOUR_OF_DAY);
		
		Log.v("CurrentHour==>", ""+currentHour24);
		
		// At 14:05 the accepted departure hours are 14, 15 and 16.
		int currentHour24Plus1 = currentHour24 + 1;
		int currentHour24Plus2 = currentHour24 + 2;
		
		String _24HourTime = null;
		Date _24HourDt = null;
		SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
		// Scans in list order and returns the first match, so at 14:05 with departures 09:10,
		// 15:40, 14:20 the result is 1, not 2.
		for (int i = 0; i < stopTimes.size(); i++) {
			_24HourTime = ((TrainSchedule)stopTimes.get(i)).getDepartureTime();
			
			try{
			
				// A departure time that fails to parse is logged and skipped, and the scan goes
				// on.
				_24HourDt = _24HourSDF.parse(_24HourTime);
				
				Calendar trainTime = Calendar.getInstance();
				trainTime.setTime(_24HourDt);
				int trainHour24 = trainTime.get(Calendar.HOUR_OF_DAY);
				
				if(currentHour24 == trainHour24 || currentHour24Plus1 == trainHour24 
						|| currentHour24Plus2 == trainHour24) {
					return i;
				}
				
			}catch(ParseException e){
				e.printStackTrace();
			}

		}
		
		// With no match, the list scrolls to the first row.
		return 0;
	}
	
	static void setupStationInputs(TrainsBetweenStationsActivity activity) {
		activity.sourceInput = (AutoCompleteTextView) activity.findViewById(R.id.source_station);
		activity.destinationInput = (AutoCompleteTextView) activity.findViewById(R.id.dest_station);
		// Suggestions appear after a single typed character.
		activity.sourceInput.setThreshold(1);
		activity.destinationInput.setThreshold(1);
		// Sorted in place by natural order before the adapter is built, so both dropdowns list
		// names in that order.
		Collections.sort(activity.stationNames);
		// A single adapter backs both the source and destination inputs.
		activity.stationAdapter = new ArrayAdapter(activity, R.layout.trains_btwn_stn_list_item, R.id.product_name, activity.stationNames);
		activity.destinationInput.setAdapter(activity.stationAdapter);
		activity.sourceInput.setAdapter(activity.stationAdapter);
		activity.sourceInput.setOnItemSelectedListener(new StationSpinnerListener(activity));
		activity.sourceInput.setOnItemClickListener(new SourceStationClickListener(activity));
		activity.destinationInput.setAdapter(activity.stationAdapter);
		activity.destinationInput.setOnItemClickListener(new DestinationStationClickListener(activity));
		activity.destinationInput.addTextChangedListener(new DestinationTextWatcher(activity));
		activity.sourceInput.addTextChangedListener(new SourceTextWatcher(activity));
	}
	
	static void showResults(TrainsBetweenStationsActivity activity) {
		// Made visible each time results are shown, and a new adapter replaces any previous one.
		activity.resultList.setVisibility(View.VISIBLE);
		activity.resultAdapter = new TrainResultAdapter(activity, activity);
		activity.resultList.setAdapter(activity.resultAdapter);
		// Scrolls only when there are rows; 10 is the pixel offset from the top and 10000 the
		// duration in milliseconds, so the list glides over ten seconds.
		if (activity.stopTimes.size() > 0) {
			activity.resultList.smoothScrollToPositionFromTop(activity.findUpcomingTrainIndex(), 10, 10000);
		}
		activity.resultList.setOnItemClickListener(new TrainItemClickListener2(activity));
		activity.resultList.setTextFilterEnabled(true);
	}
	
	static void searchTrains(TrainsBetweenStationsActivity activity) {
		// Does nothing until both stations are set; after that, every call toggles the soft
		// keyboard and starts a new SearchTrainsTask.
		if (activity.destination != null && activity.source != null) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			new SearchTrainsTask(activity).execute();
		}
	}

	/**
	 * Requests a new trainAd load.
	 */
	protected final void loadTrainAd() {
		trainAd.loadAd(new AdRequest.Builder().build());
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed; finish happens only when backAd.isLoaded() is false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (backAd.isLoaded()) {
				backAd.show();
			} else {
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The up button takes the same ad-or-finish path as the back key.
				if (backAd.isLoaded()) {
					backAd.show();
				} else {
					finish();
					overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
				}
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * On an exception the title is set once more and the stack trace printed.
	 */
	@Override
	public void setTitle(CharSequence title) {
		try {
			getActionBar().setTitle(title);
		} catch (Exception e) {
			getActionBar().setTitle(title);
			e.printStackTrace();
		}
	}
	
	/**
	 * Static, so one value is shared by every instance of this screen.
	 */
	static TrainDatabase database;
	
	ProgressDialog progressDialog;
	
	ListView resultList;
	
	Button searchButton;
	
	TextView noResultsView;
	
	TrainResultAdapter resultAdapter;
	
	/**
	 * searchTrains does nothing until source and destination are both non-null.
	 */
	String source, destination, selectedTrainId;
	
	AutoCompleteTextView sourceInput, destinationInput;
	
	ArrayAdapter stationAdapter;
	
	/**
	 * Sorted in place by setupStationInputs and used as the data of the shared station adapter.
	 */
	ArrayList stationNames = new ArrayList();
	
	/**
	 * Read by showResults and findUpcomingTrainIndex; each entry's departure time is parsed as
	 * HH:mm.
	 */
	ArrayList<TrainSchedule> stopTimes = new ArrayList<TrainSchedule>();
	
	InterstitialAd backAd, trainAd;
}

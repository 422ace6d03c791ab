/*
 * Shows the trains for one station, whose id and label arrive as the STATION_ID and
 * STATION_DETAILS intent extras. onCreate styles the action bar, titles it with the label, starts
 * LoadTrainsTask and requests the banner and two interstitials. showTrains attaches a
 * TrainsAtMyStationAdapter over matchedTrains, so matchedTrains must be set before it runs.
 * Selecting a train either shows trainAd or opens StopageActivity with the selected value as
 * TRAIN_ID; back and up either show backAd or finish.
 */
package in.stranger.indian.train.offline.ltd;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import in.stranger.indian.train.offline.ltd.data.TrainDatabase;

import java.util.ArrayList;
import java.util.Collections;

public class TrainsAtMyStations extends Activity {
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		setContentView(R.layout.trains_at_my_station);
		
		super.onCreate(savedInstanceState);
		
		getActionBar().setDisplayHomeAsUpEnabled(true);				
		getActionBar().setHomeButtonEnabled(true);
		
		// getStringExtra returns null for an extra the caller did not supply.
		Intent intent = getIntent();
		stationId = intent.getStringExtra("STATION_ID");
		String details = intent.getStringExtra("STATION_DETAILS"); 
		
		ActionBar ab = getActionBar();
		BitmapDrawable bd = new BitmapDrawable(BitmapFactory.decodeResource(this.getResources(), R.drawable.ab_background));
		bd.setTileModeX(Shader.TileMode.REPEAT);
		ab.setBackgroundDrawable(bd);
				
		// On API 14 and up, the home icon is replaced with a back arrow through the first child of
		// the home view's parent.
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
		
		// Concatenating with "" turns a null label into the text "null" instead of passing null.
		setTitle(""+details);
		
		searchInput = (EditText) findViewById(R.id.inputSearch);
		recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
		recyclerView.setHasFixedSize(true);
		
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		
		// Runs in the background; the RecyclerView has no adapter until showTrains runs.
		LoadTrainsTask task = new LoadTrainsTask(this);
		task.execute();
		
		AdView adView = (AdView) this.findViewById(R.id.google_ad_banner);
		adView.loadAd(new AdRequest.Builder().build());
		
		// Two separate interstitials, so the leave path and the open path keep independent load
		// state.
		backAd = new InterstitialAd(this);
		backAd.setAdUnitId(this.getString(R.string.google_full_id));
		backAd.setAdListener(new TrainsAtMyStationsAdListener(this));
		backAd.loadAd(new AdRequest.Builder().build());
		
		trainAd = new InterstitialAd(this);
		trainAd.setAdUnitId(this.getString(R.string.google_full_id));
		trainAd.setAdListener(new TrainsAtMyStationsAdOpenListener(this));
		trainAd.loadAd(new AdRequest.Builder().build());
	}
	
	static void showTrains(TrainsAtMyStations activity) {
		// The sort is in place.
		Collections.sort(activity.matchedTrains);
		TrainsAtMyStationAdapter adapter = new TrainsAtMyStationAdapter(activity.matchedTrains, activity);
		// Stops item animations before the adapter is swapped in.
		activity.recyclerView.getItemAnimator().endAnimations();
		activity.recyclerView.setAdapter(adapter);
	}
	
	/**
	 * Requests a new trainAd load.
	 */
	protected final void loadTrainAd() {
		trainAd.loadAd(new AdRequest.Builder().build());
	}
	
	/**
	 * The selected value is passed on unchanged as TRAIN_ID, unlike the all-trains screen, which
	 * extracts digits and looks up an id; no transition is applied on this path.
	 */
	public final void onTrainSelected(String selectedTrain) {
		this.selectedTrain = selectedTrain;
		
		// Same gate as the all-trains screen: if trainAd.isLoaded() is true, trainAd.show() runs and no
		// activity is started here.
		if (trainAd.isLoaded()) {
			trainAd.show();
        } else {
			Intent intent = new Intent(this, StopageActivity.class);
			intent.putExtra("TRAIN_ID", this.selectedTrain);		
			startActivity(intent);
        }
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
				// The up button takes the same ad-or-finish choice as the back key.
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
	 * No transition is applied here, unlike the all-trains screen; on an exception the title is
	 * set again and the trace printed.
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
	
	EditText searchInput;
	
	RecyclerView recyclerView;
	private RecyclerView.LayoutManager layoutManager;	
	
	ProgressDialog progressDialog;
	
	/**
	 * Static, so one value is shared by every instance of this screen.
	 */
	static TrainDatabase database;
	
	ArrayList resultTrains = new ArrayList();
	/**
	 * Null until assigned; showTrains needs it non-null.
	 */
	ArrayList matchedTrains;
	String selectedTrain;
	/**
	 * Taken from the STATION_ID extra, so it may be null.
	 */
	String stationId;
	
	InterstitialAd backAd, trainAd;
}

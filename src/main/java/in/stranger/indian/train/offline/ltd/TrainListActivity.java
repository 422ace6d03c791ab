/*
 * Lists every train in a RecyclerView. onCreate styles the action bar, starts LoadDatabaseTask and
 * requests the banner and two interstitials. showTrains needs trains and the views set before it
 * runs: it sorts the list, attaches a TrainListAdapter, and wires the search box to a text watcher
 * and a clear-on-tap listener that share that adapter. Selecting a row resolves a train id through
 * the static TrainDatabase and then either shows trainAd or starts StopageActivity; back and the
 * home button either show backAd or finish.
 */
package in.stranger.indian.train.offline.ltd;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows all trains in a searchable list. Opening a train and leaving the screen each check an
 * InterstitialAd field first.
 */
public class TrainListActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		setContentView(R.layout.train_list);
		
		super.onCreate(savedInstanceState);
		
		getActionBar().setDisplayHomeAsUpEnabled(true);				
		getActionBar().setHomeButtonEnabled(true);
		
		ActionBar ab = getActionBar();
		BitmapDrawable bd = new BitmapDrawable(BitmapFactory.decodeResource(this.getResources(), R.drawable.ab_background));
		bd.setTileModeX(Shader.TileMode.REPEAT);
		ab.setBackgroundDrawable(bd);
				
		// On API 14 and up, the up icon is swapped by taking the first child of the home view's
		// parent and giving it a back-arrow image.
		if (Build.VERSION.SDK_INT >= 14) {
			ViewGroup parent = (ViewGroup) (findViewById(android.R.id.home).getParent());
            ImageView iv = (ImageView) parent.getChildAt(0);
            iv.setImageResource(R.drawable.abc_ic_ab_back_mtrl_am_alpha); 
		}
		
		// The platform's action-bar title view id is looked up at runtime; if the id is 0 or the
		// view is not found, the title keeps its default color.
		int titleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
		if (titleId > 0) {
			TextView titleTextView = (TextView) findViewById(titleId);
			if (titleTextView != null) {
				titleTextView.setTextColor(Color.WHITE);
			}
		}
		
		setTitle("All Trains List");
		
		searchInput = (EditText) findViewById(R.id.inputSearch);
		recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
		recyclerView.setHasFixedSize(true);
		
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		
		// Runs in the background; the RecyclerView has no adapter until showTrains attaches one.
		LoadDatabaseTask task = new LoadDatabaseTask(this);
		task.execute();
		
		AdView adView = (AdView) this.findViewById(R.id.google_ad_banner);
		adView.loadAd(new AdRequest.Builder().build());
		
		// Separate interstitials for leaving the screen and for opening a train, so each keeps its
		// own load state.
		backAd = new InterstitialAd(this);
		backAd.setAdUnitId(this.getString(R.string.google_full_id));
		backAd.setAdListener(new TrainListAdListener(this));
		backAd.loadAd(new AdRequest.Builder().build());
		
		trainAd = new InterstitialAd(this);
		trainAd.setAdUnitId(this.getString(R.string.google_full_id));
		trainAd.setAdListener(new TrainListAdOpenListener(this));
		trainAd.loadAd(new AdRequest.Builder().build());
	}
	
	static void showTrains(TrainListActivity activity) {
		// Sorts in place by natural order, so the elements must be Comparable; the adapter then
		// shows the sorted list.
		Collections.sort(activity.trains);
		TrainListAdapter adapter = new TrainListAdapter(activity.trains, activity);
		// Ends any running item animations before the new adapter is swapped in.
		activity.recyclerView.getItemAnimator().endAnimations();
		activity.recyclerView.setAdapter(adapter);
		// addTextChangedListener adds to any watchers already on the field, while
		// setOnTouchListener replaces the previous touch listener.
		activity.searchInput.addTextChangedListener(new SearchTextWatcher(activity, adapter));
		activity.searchInput.setOnTouchListener(new TrainSearchClearTouchListener(activity, adapter));
	}
	
	/**
	 * Requests a new trainAd load, for use after the previous one has been shown.
	 */
	protected final void loadTrainAd() {
		trainAd.loadAd(new AdRequest.Builder().build());
	}
	
	/**
	 * The first run of digits in the row text is the lookup key: "12951 Rajdhani Exp" gives
	 * "12951"; with no digits the key stays "". The id is stored in selectedTrainId before the ad
	 * check, so it is set on both branches.
	 */
	public final void onTrainSelected(String data) {
		String number = "";			
		Matcher m = Pattern.compile("\\d+").matcher(data);
		if(m.find()) {
			number = m.group();
		}
		
		// Uses the static database, which must be set before a row is selected; train data is
		// loaded on demand when trainsByName is null or empty.
		TrainDatabase db = database;
		if (db.trainsByName == null || db.trainsByName.size() <= 0) {
			db.loadTrains();
		}
		
		selectedTrainId = db.trainsByName.get(number).getId();

		// When trainAd.isLoaded() is true, trainAd.show() is called instead of opening StopageActivity
		// here.
		if (trainAd.isLoaded()) {
			trainAd.show();
        } else {
			Intent intent = new Intent(this, StopageActivity.class);
			intent.putExtra("TRAIN_ID", selectedTrainId);		
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
        }		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed on both branches, so the system never finishes the activity on its own.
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
				// The action-bar up button takes the same ad-or-finish path as the back key.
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
	
	@Override
	public void setTitle(CharSequence title) {
		// Sets the title and applies the slide transition; if either call throws, the title is set
		// once more and the stack trace printed.
		try {
			getActionBar().setTitle(title);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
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
	
	ArrayList trains;
	
	InterstitialAd backAd, trainAd;
	
	/**
	 * Train id from the most recent onTrainSelected call.
	 */
	String selectedTrainId;
}

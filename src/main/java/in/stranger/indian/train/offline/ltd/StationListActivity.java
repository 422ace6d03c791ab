/*
 * Lists stations in a searchable RecyclerView. onCreate styles the action bar, starts
 * LoadStationListTask, and loads a banner and two interstitials. showStationList sorts stationList
 * and attaches the adapter, the filter watcher and the clear listener to searchInput. Choosing a
 * station goes through openTrainsAtStation, which stores the station's id and name before it
 * either shows stationAd or opens TrainsAtMyStations. Back and the up button share one path: show
 * backAd if it is loaded, otherwise finish.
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
import android.util.Log;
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

public class StationListActivity extends Activity {
    ArrayList stationList = new ArrayList();
    private RecyclerView.LayoutManager layoutManager;
    RecyclerView stationRecycler;
    /**
     * openTrainsAtStation sets these before the ad check, so they hold the last chosen station
     * even when stationAd is shown instead of the next screen.
     */
    String selectedStationId;
    ProgressDialog progressDialog;
    String selectedStationDetails;
    EditText searchInput;
    InterstitialAd backAd;
    InterstitialAd stationAd;
    /**
     * Static, so every instance shares it. openTrainsAtStation fetches it again from
     * TrainDatabase.getInstance on each call.
     */
    static TrainDatabase stationData;

    // Sorts the loaded stations and binds them to the list and the search box
    static void showStationList(StationListActivity activity) {
        // Sorting uses the elements' natural ordering.
        Collections.sort(activity.stationList);
        // searchInput and stationRecycler must already be set by onCreate, or the lines below
        // throw NullPointerException.
        StationListAdapter adapter = new StationListAdapter(activity.stationList, activity);
        activity.stationRecycler.getItemAnimator().endAnimations();
        activity.stationRecycler.setAdapter(adapter);
        // Each call adds one more text watcher and replaces the touch listener. Watchers added by
        // earlier calls stay attached.
        activity.searchInput.addTextChangedListener(new StationFilterWatcher(activity, adapter));
        activity.searchInput.setOnTouchListener(new SearchClearTouchListener(activity, adapter));
    }

    /**
     * Reloads only stationAd, which can be shown once per load.
     */
    protected final void loadAd() {
        StationListActivity.this.stationAd.loadAd((new AdRequest.Builder()).build());
    }

    /**
     * Resolves the station id from the given name and keeps both. A loaded stationAd is shown
     * instead, and this branch starts no activity. Otherwise TrainsAtMyStations opens with
     * STATION_ID and STATION_DETAILS extras.
     */
    public final void openTrainsAtStation(String stationName) {
        Log.e("stationCodeName ", "" + stationName);
        StationListActivity.stationData = TrainDatabase.getInstance();
        // getStationId turns the displayed name into the id. The name itself is passed on
        // unchanged.
        this.selectedStationId = stationData.getStationId(stationName);
        this.selectedStationDetails = stationName;
        if (StationListActivity.this.stationAd.isLoaded()) {
            StationListActivity.this.stationAd.show();
        } else {
            Intent localIntent = new Intent(StationListActivity.this, TrainsAtMyStations.class);
            localIntent.putExtra("STATION_ID", this.selectedStationId);
            localIntent.putExtra("STATION_DETAILS", this.selectedStationDetails);
            StationListActivity.this.startActivity(localIntent);
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.station_list);
        super.onCreate(savedInstanceState);
        this.getActionBar().setDisplayHomeAsUpEnabled(true);
        this.getActionBar().setHomeButtonEnabled(true);
        ActionBar bar = this.getActionBar();
        BitmapDrawable background = new BitmapDrawable(BitmapFactory.decodeResource(this.getResources(), R.drawable.ab_background));
        background.setTileModeX(Shader.TileMode.REPEAT);
        bar.setBackgroundDrawable(background);
        if (Build.VERSION.SDK_INT >= 14) {
            // The first child of android.R.id.home's parent is taken as the up icon
            // and replaced, only on API 14 and above.
            ImageView view = (ImageView)((ViewGroup)this.findViewById(android.R.id.home).getParent()).getChildAt(0);
            view.setImageResource(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        }

        // The title turns white only when the platform defines action_bar_title and this window
        // holds that view.
        int titleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
        if (titleId > 0) {
            TextView actionBarTitle = (TextView)this.findViewById(titleId);
            if (actionBarTitle != null) {
                actionBarTitle.setTextColor(Color.WHITE);
            }
        }

        // Goes through the setTitle override below, which sets the text on the action bar.
        this.setTitle("All Trains List");
        this.searchInput = (EditText)this.findViewById(R.id.inputSearch);
        this.stationRecycler = (RecyclerView)this.findViewById(R.id.my_recycler_view);
        // Item changes do not alter the RecyclerView's own size, so it can skip measuring itself
        // again.
        this.stationRecycler.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(this);
        this.stationRecycler.setLayoutManager(this.layoutManager);
        (new LoadStationListTask(this)).execute(new Void[0]);
        AdView bannerAd = (AdView)this.findViewById(R.id.google_ad_banner);
        bannerAd.loadAd((new AdRequest.Builder()).build());
        // backAd covers leaving the screen and stationAd covers opening a station.
        this.backAd = new InterstitialAd(this);
        this.backAd.setAdUnitId(this.getString(R.string.google_full_id));
        this.backAd.setAdListener(new StationListFinishAdListener(this));
        this.backAd.loadAd((new AdRequest.Builder()).build());
        this.stationAd = new InterstitialAd(this);
        this.stationAd.setAdUnitId(this.getString(R.string.google_full_id));
        this.stationAd.setAdListener(new StationListOpenAdListener(this));
        this.stationAd.loadAd((new AdRequest.Builder()).build());
    }

    /**
     * If the first setTitle call throws, the same call runs once more in the catch, and an
     * exception there is not caught.
     */
    @Override
    public void setTitle(CharSequence title) {
        try {
            this.getActionBar().setTitle(title);
        } catch (Exception exception) {
            this.getActionBar().setTitle(title);
            exception.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // On Back a loaded backAd is shown in place of finishing; otherwise the screen
        // finishes with the slide transition.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            handled = super.onKeyDown(keyCode, event);
        } else {
            if (StationListActivity.this.backAd.isLoaded()) {
                StationListActivity.this.backAd.show();
            } else {
                StationListActivity.this.finish();
                StationListActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
            }

            handled = true;
        }

        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // The up button takes the Back path: backAd when it is loaded, otherwise finish with the
        // slide transition. Other items go to the default handling.
        switch(item.getItemId()) {
            case android.R.id.home:
                if (StationListActivity.this.backAd.isLoaded()) {
                    StationListActivity.this.backAd.show();
                } else {
                    StationListActivity.this.finish();
                    StationListActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }
}

/*
 * Shows one train's route. onCreate reads TRAIN_ID from the starting intent and uses the shared
 * TrainDatabase to get the train's label, its route stops and its name. Each weekday on which the
 * train does not run is marked with a red N. Each RouteStop then becomes an inflated row with a
 * serial number, station code and name, arrival time and a day number. The database is closed once
 * the schedule and stops are read, before the rows are built. Back and the up button show exitAd
 * when it is loaded and otherwise finish.
 */
package in.stranger.indian.train.offline.ltd;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import in.stranger.indian.train.offline.ltd.data.RouteStop;
import in.stranger.indian.train.offline.ltd.data.TrainDatabase;
import in.stranger.indian.train.offline.ltd.data.TrainInfo;

import java.util.ArrayList;

public class StopageActivity extends Activity {
    ArrayList stoppages;
    LinearLayout stoppageLayout;
    static TrainDatabase stationData;
    InterstitialAd exitAd;
    /**
     * Key read from the TRAIN_ID extra. It selects the label, the stops and the train name.
     */
    String trainId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.stoppage_list);
        super.onCreate(savedInstanceState);
        ActionBar bar = this.getActionBar();
        BitmapDrawable background = new BitmapDrawable(BitmapFactory.decodeResource(this.getResources(), R.drawable.ab_background));
        background.setTileModeX(Shader.TileMode.REPEAT);
        bar.setBackgroundDrawable(background);
        if (Build.VERSION.SDK_INT >= 14) {
            ImageView view = (ImageView)((ViewGroup)this.findViewById(android.R.id.home).getParent()).getChildAt(0);
            view.setImageResource(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        }

        this.getActionBar().setDisplayHomeAsUpEnabled(true);
        this.getActionBar().setHomeButtonEnabled(true);
        StopageActivity.stationData = TrainDatabase.getInstance();
        // init receives this activity before any of the lookups below.
        StopageActivity.stationData.init(this);
        // The starting intent must carry extras with TRAIN_ID. Without extras, getExtras returns
        // null and the next line throws.
        final Bundle mapBundle = this.getIntent().getExtras();
        this.trainId = mapBundle.getString("TRAIN_ID");
        // Concatenating with the empty string turns a null label into the text "null" instead of
        // failing.
        this.setTitle("" + StopageActivity.stationData.getTrainLabel(this.trainId));
        this.stoppages = StopageActivity.stationData.getRouteStops(this.trainId);
        final String trainName = StopageActivity.stationData.getTrainName(trainId);
        final TrainDatabase trainDatabase = StopageActivity.stationData;
        TrainInfo train;
        // trainsByName is loaded only when it is null or empty; a filled map is reused as is. The
        // name must be in the map, because a null train makes the first day check below throw.
        if (trainDatabase.trainsByName != null && trainDatabase.trainsByName.size() > 0) {
           train = (TrainInfo)trainDatabase.trainsByName.get(trainName);
        } else {
           trainDatabase.loadTrains();
           train = (TrainInfo)trainDatabase.trainsByName.get(trainName);
        }
        // The value "0" marks a day the train does not run, and that day's cell becomes a red N.
        // Any other value leaves the cell as the layout set it. For example, Sunday "0" and Monday
        // "1" mark only Sunday.
        if (train.getSunday().equals("0")) {
            TextView tvWeek = (TextView)this.findViewById(R.id.edit_days_sun);
            tvWeek.setText("N");
            tvWeek.setTextColor(getResources().getColor(R.color.color_days_red));
        }
        if (train.getMonday().equals("0")) {
            TextView tvWeek = (TextView)this.findViewById(R.id.edit_days_mon);
            tvWeek.setText("N");
            tvWeek.setTextColor(getResources().getColor(R.color.color_days_red));
        }
        if (train.getTuesday().equals("0")) {
            TextView tvWeek = (TextView)this.findViewById(R.id.edit_days_tue);
            tvWeek.setText("N");
            tvWeek.setTextColor(getResources().getColor(R.color.color_days_red));
        }
        if (train.getWednesday().equals("0")) {
            TextView tvWeek = (TextView)this.findViewById(R.id.edit_days_wed);
            tvWeek.setText("N");
            tvWeek.setTextColor(getResources().getColor(R.color.color_days_red));
        }
        if (train.getThursday().equals("0")) {
            TextView tvWeek = (TextView)this.findViewById(R.id.edit_days_thu);
            tvWeek.setText("N");
            tvWeek.setTextColor(getResources().getColor(R.color.color_days_red));
        }
        if (train.getFriday().equals("0")) {
            TextView tvWeek = (TextView)this.findViewById(R.id.edit_days_fri);
            tvWeek.setText("N");
            tvWeek.setTextColor(getResources().getColor(R.color.color_days_red));
        }
        if (train.getSaturday().equals("0")) {
            TextView tvWeek = (TextView)this.findViewById(R.id.edit_days_sat);
            tvWeek.setText("N");
            tvWeek.setTextColor(getResources().getColor(R.color.color_days_red));
        }
        // The stops list was fetched before this point, so the row loop below needs no database
        // access after the close.
        StopageActivity.stationData.close();
        this.stoppageLayout = (LinearLayout)this.findViewById(R.id.main_layout);

        for(int i = 0; i < this.stoppages.size(); ++i) {
            // addView requires tableRow to have no parent, so row_layout must be the root of
            // stoppage_list_item. The row is inflated without a parent for that reason.
            LinearLayout rowView = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.stoppage_list_item, null, false);
            LinearLayout tableRow = (LinearLayout)rowView.findViewById(R.id.row_layout);
            TextView numberCell = (TextView)rowView.findViewById(R.id.serial_no);
            // Serial numbers count from 1, so the first stop shows 1.
            numberCell.setText("" + (i + 1));
            TextView dataCell1 = (TextView)rowView.findViewById(R.id.station_name);
            String dataCode = ((RouteStop)this.stoppages.get(i)).stationCode;
            String dataName = ((RouteStop)this.stoppages.get(i)).stationName;
            // Code and name form text such as X (Y ), with a space before the closing parenthesis.
            dataCell1.setText(dataCode + " (" + dataName + " )");
            TextView dataCell2 = (TextView)rowView.findViewById(R.id.arriv_dep);
            dataCell2.setText(((RouteStop)this.stoppages.get(i)).arrivalTime);

            TextView dataCell3 = (TextView)rowView.findViewById(R.id.day);
            // Parses departureTime as an integer and adds one, so a stored 0 shows day 1 and a
            // stored 1 shows day 2. A value that is not numeric throws NumberFormatException.
            dataCell3.setText("" + (Integer.parseInt(((RouteStop)this.stoppages.get(i)).departureTime) + 1));
            this.stoppageLayout.addView(tableRow);
        }

        AdView bannerAd = (AdView)this.findViewById(R.id.google_ad_banner);
        bannerAd.loadAd((new AdRequest.Builder()).build());
        // exitAd starts loading only after the rows are built. Until it loads, Back and up finish
        // the screen directly.
        this.exitAd = new InterstitialAd(this);
        this.exitAd.setAdUnitId(this.getString(R.string.google_full_id));
        this.exitAd.setAdListener(new StopageAdListener(this));
        this.exitAd.loadAd((new AdRequest.Builder()).build());
    }

    @Override
    public void setTitle(CharSequence title) {
        // Looks up the system title view by name and colors it opaque white. It is left
        // unchanged when the id is 0 or the view is absent.
        int actionBarTitleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
        if (actionBarTitleId > 0) {
            TextView actionBarTitle = (TextView)this.findViewById(actionBarTitleId);
            if (actionBarTitle != null) {
                actionBarTitle.setTextColor(Color.WHITE);
            }
        }

        // A failure here leads to a single retry of the same call, whose own exception propagates.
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
        // On Back a loaded exitAd is shown in place of finishing; otherwise the screen
        // finishes with the slide transition.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            handled = super.onKeyDown(keyCode, event);
        } else {
            if (StopageActivity.this.exitAd.isLoaded()) {
                StopageActivity.this.exitAd.show();
            } else {
                StopageActivity.this.finish();
                StopageActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
            }

            handled = true;
        }

        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch(item.getItemId()) {
            // android.R.id.home is the up button, which follows the same path as Back.
            case android.R.id.home:
                if (StopageActivity.this.exitAd.isLoaded()) {
                    StopageActivity.this.exitAd.show();
                } else {
                    StopageActivity.this.finish();
                    StopageActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }
}

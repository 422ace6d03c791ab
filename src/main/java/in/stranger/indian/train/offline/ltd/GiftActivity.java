/*
 * Sets up the gift page. onCreate starts loading an interstitial ad with GiftAdListener attached,
 * then starts GiftShuffleTask. showGifts shows only the first entry of the list it receives: the
 * entry's id string is the image source for the icon, and its name fills the text view. adReady is
 * true only between onResume and onPause, so any code holding the activity can tell whether the
 * page is in front.
 */
package in.stranger.indian.train.offline.ltd;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Gift page: one app picked at random from the list saved by the home screen, with its icon and
 * name. Its interstitial shows once loaded while the page is in front.
 */
public class GiftActivity extends Activity {
	Handler handler = new GiftHandler(this);
	ArrayList<StationData> gifts;
	ArrayList<StationData> shuffledGifts = new ArrayList<StationData>();
	ArrayList<Integer> pickedIndices;
	boolean adReady;
	InterstitialAd interstitialAd;

	static void loadGifts(GiftActivity activity) {
		activity.gifts = StationData.stations;
	}

	static void showGifts(GiftActivity activity, ArrayList list) {
		// get(0) throws on an empty list, so callers must pass at least one entry.
		StationData gift = (StationData) list.get(0);
		ImageLoader.getInstance().displayImage(gift.getId(), (ImageView) activity.findViewById(R.id.gift_icon));
		((TextView) activity.findViewById(R.id.gift_name)).setText(gift.getName());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.gift_page);
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(this.getString(R.string.google_full_id));
		this.interstitialAd.setAdListener(new GiftAdListener(this));
		this.interstitialAd.loadAd((new AdRequest.Builder()).build());
		new GiftShuffleTask(this, (byte) 0).execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.adReady = true;
	}

	@Override
	public void onPause() {
		// The flag is cleared before super.onPause, so it is already false for the rest of the
		// page's move out of the front.
		this.adReady = false;
		super.onPause();
	}
}

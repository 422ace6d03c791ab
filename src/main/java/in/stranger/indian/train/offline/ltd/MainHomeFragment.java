/*
 * Builds the home view and wires it to the MainPannel activity. The three feature tiles open
 * sections 0, 1 and 2, a banner ad is requested, and the panel's image loader and display options
 * are set up. The header image and title views are stored on the panel. When a network is
 * available, a MainShuffleTask picks link items, and the panel's handler then displays them.
 */
package in.stranger.indian.train.offline.ltd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The fragment takes its activity in the constructor, which the ValidFragment check flags. The
 * system recreates fragments through the no-argument one and hands the activity to onAttach.
 */
@SuppressLint("ValidFragment")
public final class MainHomeFragment extends Fragment {

	MainPannel pannel;
	
	public MainHomeFragment() {
	}
	
	public MainHomeFragment( final MainPannel pannel ) {
		this.pannel = pannel;
	}
	
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		this.pannel = (MainPannel) activity;
	}
	
@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Both lists are emptied each time the view is built, so entries from an earlier creation
		// do not carry over into the new view.
		pannel.linkItems.clear();
		pannel.pendingItems.clear();
		
		pannel.footerView = inflater.inflate(R.layout.home_grid_new, container, false);
		
		pannel.footerView.findViewById(R.id.trainsTimeTable_layout).setOnClickListener(new TrainsTimeTableClickListener(this));

		pannel.footerView.findViewById(R.id.trainsAtMyStn_layout).setOnClickListener(new TrainsAtMyStnClickListener(this));

		pannel.footerView.findViewById(R.id.trainsBetweenStns_layout).setOnClickListener(new TrainsBetweenStnsClickListener(this));
	
		pannel.headerImage = (ImageView) pannel.footerView.findViewById(R.id.trainsonline);
		
		pannel.titleView = (TextView) pannel.footerView.findViewById(R.id.app_name);
		
		AdView adView = (AdView) pannel.footerView.findViewById(R.id.google_ad_banner);
		
		adView.loadAd(new AdRequest.Builder().build());
		
		pannel.imageLoader.init(ImageLoaderConfiguration.createDefault(pannel));
		
		// The same loading drawable stands in while loading, for an empty URI and on failure.
		// Images are cached in memory and on disk and decoded as RGB_565, which uses two bytes per
		// pixel instead of four.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(R.drawable.exit_sample_loading);
		builder.showImageForEmptyUri(R.drawable.exit_sample_loading);
		builder.showImageOnFail(R.drawable.exit_sample_loading);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.considerExifParams(true);
		pannel.displayOptions = builder.bitmapConfig( Bitmap.Config.RGB_565 ).build();

		if( pannel.isNetworkAvailable() ) {
			new MainShuffleTask( pannel, (byte) 0 ).execute();
		}
		return pannel.footerView;
	}
}

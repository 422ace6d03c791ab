/*
 * Sets up the exit page. onCreate installs the layout and the home button's listener, then checks
 * the active network. It starts ExitShuffleTask only when that network exists, is available and is
 * connected. Otherwise it shows a one-button dialog, and the button's listener is given the dialog
 * itself. The static helpers take the activity as an argument: loadLinks reads the shared
 * StationData.stations list, and showLinks hands a list to the ListView through a new
 * ExitLinkAdapter.
 */
package in.stranger.indian.train.offline.ltd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Exit page: the app list saved by the home screen, in random order, and a home button back to
 * MainPannel. Without a network a dialog says so instead.
 */
public class ExitActivity extends Activity {
	Handler handler = new ExitHandler(this);
	ArrayList<StationData> links;
	ArrayList<StationData> shuffledLinks = new ArrayList<StationData>();
	ArrayList<Integer> pickedIndices;
	ExitLinkViewHolder linkViewHolder;
	ImageLoader imageLoader = ImageLoader.getInstance();

	static void loadLinks(ExitActivity activity) {
		// This shares the static list instead of copying it, so any change made through links also
		// changes StationData.stations.
		activity.links = StationData.stations;
	}

	/**
	 * Each call builds a new adapter and replaces any adapter the list already has.
	 */
	static void showLinks(ExitActivity activity, ArrayList list) {
		((ListView) activity.findViewById(R.id.exit_link_list)).setAdapter(new ExitLinkAdapter(activity, activity, list));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.exit_page);
		this.findViewById(R.id.exit_home).setOnClickListener(new ExitHomeClickListener(this));
		NetworkInfo network = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, so the null check has to
		// come first.
		if (network != null && network.isAvailable() && network.isConnected()) {
			new ExitShuffleTask(this, (byte) 0).execute();
		} else {
			AlertDialog dialog = new AlertDialog.Builder(this).setMessage("No internet connection.").create();
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new ExitDialogClickListener(this, dialog));
			dialog.show();
		}
	}
}

/*
 * Groups one list row's label TextView and icon ImageView together.
 */
package in.stranger.indian.train.offline.ltd;

import android.widget.ImageView;
import android.widget.TextView;

final class ListRowHolder {
	
	TextView label;
	
	ImageView icon;
}

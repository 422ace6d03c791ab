/*
 * Caches an exit-list row's icon and name views for reuse across getView calls.
 */
package in.stranger.indian.train.offline.ltd;

import android.widget.ImageView;
import android.widget.TextView;

final class ExitLinkViewHolder {

	ImageView icon;
	TextView name;
}

package in.stranger.indian.train.offline.ltd.drawer;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import in.stranger.indian.train.offline.ltd.R;

/**
 * The drawer indicator that DrawerToggleBase puts on the action bar's home.
 */
public class DrawerCallbacks extends BitmapDrawable {

	public DrawerCallbacks(Context context) {
		super(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_drawer));
	}
}

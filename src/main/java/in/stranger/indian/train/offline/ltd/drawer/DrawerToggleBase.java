package in.stranger.indian.train.offline.ltd.drawer;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Ties the action bar's home to the drawer: home opens a closed drawer and closes an open one.
 * onDrawerOpened is told when the drawer opened, onDrawerClosed when it closed.
 */
public class DrawerToggleBase implements DrawerLayout.DrawerListener {

	private final Activity activity;
	private final DrawerLayout drawerLayout;
	private final DrawerCallbacks indicator;

	public DrawerToggleBase(Activity activity, DrawerLayout drawerLayout, DrawerCallbacks indicator) {
		this.activity = activity;
		this.drawerLayout = drawerLayout;
		this.indicator = indicator;
	}

	@Override
	public void onDrawerOpened(View drawerView) {
	}

	@Override
	public void onDrawerClosed(View drawerView) {
	}

	/**
	 * Puts the indicator in the home view's first sibling, the up icon of Holo's action bar, as the
	 * other screens put their back icon there.
	 */
	public void syncState() {
		ViewGroup home = (ViewGroup) activity.findViewById(android.R.id.home).getParent();
		((ImageView) home.getChildAt(0)).setImageDrawable(indicator);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		syncState();
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != android.R.id.home) {
			return false;
		}
		if (drawerLayout.isDrawerOpen(Gravity.START)) {
			drawerLayout.closeDrawers();
		} else {
			drawerLayout.openDrawer(Gravity.START);
		}
		return true;
	}
}

package in.stranger.indian.train.offline.ltd.drawer;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

/**
 * Ties the action bar's home to the drawer: home opens a closed drawer and closes an open one.
 * a(View) is told when the drawer opened, b(View) when it closed.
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
	public void a(View drawerView) {
	}

	@Override
	public void b(View drawerView) {
	}

	public void syncState() {
		activity.getActionBar().setHomeAsUpIndicator(indicator);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		syncState();
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != android.R.id.home) {
			return false;
		}
		if (drawerLayout.isDrawerOpen()) {
			drawerLayout.a();
		} else {
			drawerLayout.openDrawer();
		}
		return true;
	}
}

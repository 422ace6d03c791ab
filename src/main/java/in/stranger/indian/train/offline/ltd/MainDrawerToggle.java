/*
 * Extends the drawer toggle base. After the base handling runs, each drawer open or close calls
 * invalidateOptionsMenu on the main panel, so Android rebuilds the options menu for the new drawer
 * state.
 */
package in.stranger.indian.train.offline.ltd;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import in.stranger.indian.train.offline.ltd.drawer.DrawerCallbacks;
import in.stranger.indian.train.offline.ltd.drawer.DrawerToggleBase;

final class MainDrawerToggle extends DrawerToggleBase {

	final MainPannel pannel;
	
	MainDrawerToggle( final MainPannel pannel, Activity activity, DrawerLayout drawerLayout, DrawerCallbacks drawerListView ) {
		super( activity, drawerLayout, drawerListView );
		this.pannel = pannel;
	}
	
	@Override
	public final void onDrawerOpened( View drawerView ) {
		super.onDrawerOpened( drawerView );
		pannel.invalidateOptionsMenu();
	}

	@Override
	public final void onDrawerClosed( View drawerView ) {
		super.onDrawerClosed( drawerView );
		pannel.invalidateOptionsMenu();
	}
}

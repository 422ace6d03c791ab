/*
 * Drawer menu for the main panel, built by the DrawerCallbacks base on the given context. This
 * subclass only adds a panel reference.
 */
package in.stranger.indian.train.offline.ltd;

import android.content.Context;

import in.stranger.indian.train.offline.ltd.drawer.DrawerCallbacks;

final class MainPannelMenuAdapter extends DrawerCallbacks {

	final MainPannel pannel;
	
	MainPannelMenuAdapter( final MainPannel pannel, Context context ) {
		super( context );
		this.pannel = pannel;
	}
}

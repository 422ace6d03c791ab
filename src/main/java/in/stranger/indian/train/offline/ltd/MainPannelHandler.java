/*
 * Handles code 0, which MainShuffleTask sends after picking link items, by showing the panel's
 * pending items if there are any. Other codes, including 99, are ignored.
 */
package in.stranger.indian.train.offline.ltd;

import android.os.Handler;
import android.os.Message;

final class MainPannelHandler extends Handler {

	final MainPannel pannel;
	
	MainPannelHandler( final MainPannel pannel ) {
		this.pannel = pannel;
	}
	
	@Override
	public final void handleMessage( Message msg ) {
		switch( msg.what ) {
			case 0:
				if( pannel.pendingItems.size() > 0 ) {
					MainPannel.showLinkApps( pannel, pannel.pendingItems );
				}
			break;
		}
	}
}

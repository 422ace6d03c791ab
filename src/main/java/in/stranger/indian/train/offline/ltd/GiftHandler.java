/*
 * For message code 1, shows the gift activity's shuffled gifts if the list is non-empty. Every
 * other code, including 99, is ignored.
 */
package in.stranger.indian.train.offline.ltd;

import android.os.Handler;
import android.os.Message;

final class GiftHandler extends Handler {

	final GiftActivity activity;
	
	GiftHandler( final GiftActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage( Message msg ) {
		switch( msg.what ) {
		case 1:
			if( activity.shuffledGifts.size() > 0 ) {
				GiftActivity.showGifts( activity, activity.shuffledGifts );
			}
			break;
		}
	}
}

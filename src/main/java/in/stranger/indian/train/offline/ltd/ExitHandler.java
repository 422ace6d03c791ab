package in.stranger.indian.train.offline.ltd;

import android.os.Handler;
import android.os.Message;

/**
 * Only message code 0 is handled, and only when shuffledLinks is non-empty; other codes are ignored.
 */
final class ExitHandler extends Handler {
	
	final ExitActivity exitActivity;

	ExitHandler(ExitActivity activity) {
		this.exitActivity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				if (exitActivity.shuffledLinks.size() > 0) {
					ExitActivity.showLinks(exitActivity, exitActivity.shuffledLinks);
				}
		}
	}
}

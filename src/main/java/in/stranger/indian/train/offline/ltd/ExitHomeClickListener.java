/*
 * On a click, starts MainPannel using the exit screen's application context, then finishes the
 * exit screen so it leaves the back stack.
 */
package in.stranger.indian.train.offline.ltd;

import android.content.Intent;
import android.view.View;

final class ExitHomeClickListener implements View.OnClickListener {

	final ExitActivity activity;
	
	ExitHomeClickListener( final ExitActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick( final View v ) {
		Intent i = new Intent(activity.getApplicationContext(), MainPannel.class);
	    activity.startActivity(i);
	    activity.finish();
	}
}

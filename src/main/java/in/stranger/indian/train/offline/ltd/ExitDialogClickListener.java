/*
 * Dismisses the AlertDialog it was built with whenever any button is pressed. The button index and
 * the callback's own dialog argument are ignored.
 */
package in.stranger.indian.train.offline.ltd;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {

	final ExitActivity activity;
	private final AlertDialog dialog;
	
	ExitDialogClickListener( final ExitActivity activity, AlertDialog dialog) {
		this.activity = activity;
        this.dialog = dialog;
	}

	@Override
	public final void onClick( DialogInterface dialogInterface, int which ) {
		dialog.dismiss();
	}
}

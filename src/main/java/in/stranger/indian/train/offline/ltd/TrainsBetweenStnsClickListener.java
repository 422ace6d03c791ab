package in.stranger.indian.train.offline.ltd;

import android.view.View;

/**
 * Passes section 2 to openSection.
 */
final class TrainsBetweenStnsClickListener implements View.OnClickListener {

	final MainHomeFragment fragment;
	
	TrainsBetweenStnsClickListener( final MainHomeFragment fragment ) {
		this.fragment  = fragment;
	}

	@Override
	public final void onClick(View v) {
		MainPannel.openSection( fragment.pannel, 2 );
	}
}

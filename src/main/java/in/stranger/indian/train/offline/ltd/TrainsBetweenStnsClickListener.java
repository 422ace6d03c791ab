/*
 * Click handler for the middle tile. It takes the panel from the fragment when clicked, so it
 * follows whatever onAttach assigned.
 */
package in.stranger.indian.train.offline.ltd;

import android.view.View;

/**
 * Passes section 2 to openFeature.
 */
final class TrainsBetweenStnsClickListener implements View.OnClickListener {

	final MainHomeFragment fragment;
	
	TrainsBetweenStnsClickListener( final MainHomeFragment fragment ) {
		this.fragment  = fragment;
	}

	@Override
	public final void onClick(View v) {
		MainPannel.openFeature( fragment.pannel, 2 );
	}
}

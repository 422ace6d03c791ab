/*
 * Reads the fragment's panel at click time, not at construction, so the panel set in onAttach is
 * the one used.
 */
package in.stranger.indian.train.offline.ltd;

import android.view.View;

/**
 * Passes section 1 to openFeature.
 */
final class TrainsAtMyStnClickListener implements View.OnClickListener {
	
	final MainHomeFragment fragment;
	
	TrainsAtMyStnClickListener( final MainHomeFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		MainPannel.openFeature( fragment.pannel, 1 );
	}
}

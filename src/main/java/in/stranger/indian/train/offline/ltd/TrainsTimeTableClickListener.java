/*
 * Opens feature section 0 on the fragment's panel when clicked. The panel is read from the
 * fragment at that moment, not stored here.
 */
package in.stranger.indian.train.offline.ltd;

import android.view.View;

final class TrainsTimeTableClickListener implements View.OnClickListener {

	final MainHomeFragment fragment;
	
	TrainsTimeTableClickListener( final MainHomeFragment fragment ) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		MainPannel.openFeature( fragment.pannel, 0 );
	}

}

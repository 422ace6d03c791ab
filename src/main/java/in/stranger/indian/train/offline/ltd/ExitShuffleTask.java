package in.stranger.indian.train.offline.ltd;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

/**
 * Builds a random ordering of activity.links in the background and signals the handler.
 */
final class ExitShuffleTask extends AsyncTask {

	final ExitActivity activity;
	
	private ExitShuffleTask( final ExitActivity activity ) {
		this.activity = activity;
	}

	// Package-visible constructor used by the owning activity.
	ExitShuffleTask( final ExitActivity activity, byte ignored ) {
		this( activity );
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return shuffleLinks();
	}


	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * 
	 * @return
	 * Loads the links and shuffles them for display to user on Exit Activity.
	 * After shuffling, it sends a message to handler for populating items in list views.
	 */
	private Void shuffleLinks() {
		try {
			ExitActivity.loadLinks( activity );
			if( activity.links.size() > 0 ) {
				Random random = new Random();
				activity.shuffledLinks = new ArrayList<StationData>( activity.links.size() );

				activity.pickedIndices = new ArrayList<Integer>( activity.links.size() );

				int index = 0;
				int counter = 0;
				// Random draws that hit an index already picked are retried, so each link is taken
				// exactly once; late picks may need many draws.
				while( counter < activity.links.size() ) {
					index = random.nextInt( activity.links.size() );
					if( activity.pickedIndices.contains( index ) ) {
						continue;
					}
					if( activity.pickedIndices.contains( index ) ){
						continue;
					}

					activity.pickedIndices.add( index );
					StationData app = activity.links.get( index );
					activity.shuffledLinks.add( app );
					counter++;
				}
			}
			// Message 0 is sent even when no links loaded; any exception sends 99 instead.
			activity.handler.sendMessage( activity.handler.obtainMessage( 0 ) );
		} catch( Exception e ) {
			activity.handler.sendMessage( activity.handler.obtainMessage( 99 ) );
		}
		return null;
	}
}

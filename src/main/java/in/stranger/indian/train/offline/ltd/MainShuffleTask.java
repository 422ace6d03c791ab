package in.stranger.indian.train.offline.ltd;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

/**
 * Picks up to three distinct random link items in the background and signals the handler with 0.
 */
final class MainShuffleTask extends AsyncTask {

	final MainPannel pannel;
	
	private MainShuffleTask( final MainPannel pannel ) {
		this.pannel = pannel;
	}

	// Package-visible constructor used by the home fragment.
	MainShuffleTask( final MainPannel pannel, byte ignored ) {
		this( pannel );
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return shuffleLinkApps();
	}


	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * 
	 * @return
	 * Loads Apps Items and shuffles them for display to user on Home Activity.
	 * After shuffling, it sends a message to handler for populating items in list views.
	 */
	private Void shuffleLinkApps() {
		try {
			MainPannel.fetchLinkApps( pannel );
			if( pannel.linkItems.size() > 0 ) {
				Random random = new Random();
				pannel.pendingItems = new ArrayList<StationData>( 3 );

				pannel.linkList = new ArrayList<Integer>( 3 );

				int index = 0;
				int counter = 0;
				// Capping at the item count keeps the loop from spinning forever: with 2 items it
				// stops after 2 picks, since a third distinct index does not exist.
				while( counter < 3 && counter < pannel.linkItems.size() ) {
					index = random.nextInt( pannel.linkItems.size() );
					if( pannel.linkList.contains( index ) ) {
						continue;
					}
					if( pannel.linkList.contains( index ) ){
						continue;
					}

					pannel.linkList.add( index );
					StationData link = pannel.linkItems.get( index );
					pannel.pendingItems.add( link );
					counter++;
				}
			}
			// Sent even when nothing loaded; any exception sends 99, which the handler drops.
			pannel.handler.sendMessage( pannel.handler.obtainMessage( 0 ) );
		} catch( Exception e ) {
			pannel.handler.sendMessage( pannel.handler.obtainMessage( 99 ) );
		}
		return null;
	}
}

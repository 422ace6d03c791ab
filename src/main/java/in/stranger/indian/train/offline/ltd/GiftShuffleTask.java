package in.stranger.indian.train.offline.ltd;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

/**
 * Picks one random gift in the background and signals the handler with 1.
 */
final class GiftShuffleTask extends AsyncTask {

	final GiftActivity activity;
	
	private GiftShuffleTask( final GiftActivity activity ) {
		this.activity = activity;
	}

	// Package-visible constructor used by the owning activity.
	GiftShuffleTask( final GiftActivity activity, byte ignored ) {
		this( activity );
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return shuffleGifts();
	}


	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * 
	 * @return
	 * Loads the gifts and picks one at random for display to user on Gift Activity.
	 * Afterwards, it sends a message to handler for showing the gift.
	 */
	private Void shuffleGifts() {
		try {
			GiftActivity.loadGifts( activity );
			if( activity.gifts.size() > 0 ) {
				Random random = new Random();
				activity.shuffledGifts = new ArrayList<StationData>( 1 );

				activity.pickedIndices = new ArrayList<Integer>( 1 );

				int index = 0;
				int counter = 0;
				// Runs exactly once: pickedIndices starts empty, so the first draw is always kept.
				while( counter <= 0 ) {
					index = random.nextInt( activity.gifts.size() );
					if( activity.pickedIndices.contains( index ) ) {
						continue;
					}
					if( activity.pickedIndices.contains( index ) ){
						continue;
					}

					activity.pickedIndices.add( index );
					StationData gift = activity.gifts.get( index );
					activity.shuffledGifts.add( gift );
					counter++;
				}
			}
			// Sent even when no gifts loaded; shuffledGifts then keeps its earlier value.
			activity.handler.sendMessage( activity.handler.obtainMessage( 1 ) );
		} catch( Exception e ) {
			activity.handler.sendMessage( activity.handler.obtainMessage( 99 ) );
		}
		return null;
	}
}

/*
 * Handles a tap on the app grid: the position indexes the list given at construction, and that
 * entry's code goes to MainPannel.openStorePage together with the pannel.
 */
package in.stranger.indian.train.offline.ltd;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens the store page of the tapped app.
 */
final class LinkGridItemClickListener implements AdapterView.OnItemClickListener {

	final MainPannel pannel;
	private final ArrayList items;

	LinkGridItemClickListener( final MainPannel pannel, ArrayList items ) {
		this.pannel = pannel;
		this.items = items;
	}

	@Override
	public final void onItemClick( AdapterView parent, View view, int position, long id ) {
		MainPannel.openStorePage( pannel, ( ( StationData) items.get( position ) ).getCode() );
	}
}

package in.stranger.indian.train.offline.ltd;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

	final MainPannel pannel;
	
	MainMenuItemClickListener( final MainPannel pannel ) {
		this.pannel = pannel;
	}
	
	@Override
	public final void onItemClick( AdapterView parent, View view, int pos, long id ) {
		// Positions 0 to 2 open timetable, stations and trips; any other position shows a
		// not-available toast. Every branch calls drawerLayout.a(), and new positions should as
		// well.
		switch( pos ) {
			case 0:
				pannel.drawerLayout.a();
				MainPannel.openTimetable( pannel );
				break;
	
			case 1:
				pannel.drawerLayout.a();
				MainPannel.openStations( pannel );
				break;
	
			case 2:
				pannel.drawerLayout.a();
				MainPannel.openTrips( pannel );
				break;

			default:
				Toast.makeText( pannel, "This is currently not availabel, will be available soon.", Toast.LENGTH_LONG ).show();
				pannel.drawerLayout.a();
				break;
		}
	}
}

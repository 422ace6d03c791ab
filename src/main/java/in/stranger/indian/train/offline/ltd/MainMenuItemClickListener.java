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
		// Positions 0 to 2 open timetable, stations and trips, 3 to 5 rate the app, more apps and
		// the gift page; any other position shows a not-available toast. Every branch calls
		// drawerLayout.closeDrawers(), and new positions should as well.
		switch( pos ) {
			case 0:
				pannel.drawerLayout.closeDrawers();
				MainPannel.openFeature( pannel, 0 );
				break;
	
			case 1:
				pannel.drawerLayout.closeDrawers();
				MainPannel.openFeature( pannel, 1 );
				break;
	
			case 2:
				pannel.drawerLayout.closeDrawers();
				MainPannel.openFeature( pannel, 2 );
				break;

			case 3:
				pannel.drawerLayout.closeDrawers();
				MainPannel.rateApp( pannel );
				break;

			case 4:
				pannel.drawerLayout.closeDrawers();
				MainPannel.openMoreApps( pannel );
				break;

			case 5:
				pannel.drawerLayout.closeDrawers();
				MainPannel.openGift( pannel );
				break;

			default:
				Toast.makeText( pannel, "This is currently not availabel, will be available soon.", Toast.LENGTH_LONG ).show();
				pannel.drawerLayout.closeDrawers();
				break;
		}
	}
}

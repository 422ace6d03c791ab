/*
 * Fills front-screen list rows from StationData items. Each row shows the item's image, loaded
 * through the panel's image loader and keyed by the item id, with the item name as its label. A
 * ListRowHolder stored as the view tag lets recycled rows skip view lookups. The holder for the
 * row being bound is also kept in the panel's appInfo field, which every getView call overwrites.
 */
package in.stranger.indian.train.offline.ltd;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

final class MainFrontAdapter extends ArrayAdapter {

final MainPannel pannel;
Context context;
int layoutId;
ArrayList items = new ArrayList();
	
public MainFrontAdapter( final MainPannel pannel, Context context, ArrayList items ) {
		
		super( context, R.layout.ltd_front_listitem, items );
		this.pannel = pannel;
		this.layoutId  = R.layout.ltd_front_listitem;
		this.context = context;
		this.items = items;
	}

	@Override
	public final View getView( int position, View convertView, ViewGroup parent ) {
		View vi = convertView;
		if( vi == null ) {
			// The context must be an Activity, because its layout inflater is obtained through
			// this cast.
			LayoutInflater inflater = ( ( Activity) context ).getLayoutInflater();
			vi = inflater.inflate( layoutId, parent, false );

			pannel.appInfo = new ListRowHolder();
			pannel.appInfo.icon = ( ImageView) vi.findViewById( R.id.bottom_icon );
			pannel.appInfo.label = ( TextView) vi.findViewById( R.id.bottom_name );
			vi.setTag( pannel.appInfo );
		} else {
			pannel.appInfo = ( ListRowHolder) vi.getTag();
		}
		StationData app = ( StationData) items.get( position );
		pannel.imageLoader.displayImage( app.getId(), pannel.appInfo.icon );
		pannel.appInfo.label.setText( app.getName() );
		return vi;
	}
}

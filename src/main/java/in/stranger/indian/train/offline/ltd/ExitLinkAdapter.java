/*
 * Builds exit-screen list rows from StationData items. Each row shows an image, which the
 * activity's image loader fetches with the item id as its source, next to the item name, and the
 * icon pulses by scaling. Recycled rows reuse a holder kept as the view tag. The holder for the
 * row being bound is also written to the activity's shared linkViewHolder field, which each
 * getView call overwrites.
 */
package in.stranger.indian.train.offline.ltd;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

final class ExitLinkAdapter extends ArrayAdapter {

	final ExitActivity activity;
	Context context;
	int layoutId;
	ArrayList items = new ArrayList();
	
	public ExitLinkAdapter( final ExitActivity activity, Context context, ArrayList items ) {

		super( context, R.layout.exit_link_listitem, items );
		this.activity = activity;
		this.layoutId = R.layout.exit_link_listitem;
		this.context = context;
		this.items = items;
	}

	@Override
	public final View getView( int position, View convertView, ViewGroup parent ) {
		View vi = convertView;
		// A null convertView means no recycled row exists, so one is inflated and given a new
		// holder. The cast on the next line requires the context to be an Activity.
		if( vi == null ) {
			LayoutInflater inflater = ( ( Activity) context ).getLayoutInflater();
			vi = inflater.inflate( layoutId, parent, false );

			activity.linkViewHolder = new ExitLinkViewHolder();
			activity.linkViewHolder.icon = ( ImageView) vi.findViewById( R.id.exit_page_appicon );
			activity.linkViewHolder.name = ( TextView) vi.findViewById( R.id.exit_page_appname );
			vi.setTag( activity.linkViewHolder );
		} else {
			activity.linkViewHolder = ( ExitLinkViewHolder) vi.getTag();
		}

		// The icon scales between 100% and 90% around its centre. The duration, linear
		// interpolator, endless repeat and reverse mode are set after the animation is started.
		Animation beatAnimation = new ScaleAnimation( 1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
		activity.linkViewHolder.icon.startAnimation( beatAnimation );
		beatAnimation.setDuration( 600 );
		beatAnimation.setInterpolator( new LinearInterpolator() );
		beatAnimation.setRepeatCount( Animation.INFINITE );
		beatAnimation.setRepeatMode( Animation.REVERSE );

		StationData item = (StationData) items.get( position );

		activity.imageLoader.displayImage( item.getId(), activity.linkViewHolder.icon );

		activity.linkViewHolder.name.setText( item.getName() );
		activity.linkViewHolder.name.setTextSize( 18 );
		return vi;
	}
}

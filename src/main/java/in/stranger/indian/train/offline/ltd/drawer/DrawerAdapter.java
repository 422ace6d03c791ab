/*
 * Adapts a list of DrawerItem objects for an AdapterView. Each row is inflated from
 * drawer_list_item and shows the item's icon and title, and a row's position also serves as its
 * item id.
 */
package in.stranger.indian.train.offline.ltd.drawer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.stranger.indian.train.offline.ltd.R;

import java.util.ArrayList;

public final class DrawerAdapter extends BaseAdapter {

	private Context context;
	/**
	 * getView casts each element to DrawerItem, so every element must be one.
	 */
	private ArrayList items;

	public DrawerAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {

		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row is reused and only rebound, so inflation happens only for new rows;
		// inflating with a null parent leaves the layout root's layout_ attributes unapplied.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.drawer_list_item,
				null);
		}

		TextView titleTv = (TextView) convertView.findViewById(R.id.title);
		ImageView iconIv = (ImageView) convertView.findViewById(R.id.icon);

		iconIv.setImageResource(((DrawerItem) items.get(position)).iconResId);
		titleTv.setText(((DrawerItem) items.get(position)).title);

		
		return convertView;
	}
}

/*
 * Stand-in for the Android support library's RecyclerView (not on Maven's class path): a vertical
 * ListView whose rows come from an aq adapter, with holders kept in the recycled row views' tags.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {

	/** Item animations: none run here, so there is nothing to end. */
	public static final class ItemAnimator {
		public void e() {
		}
	}

	private final ItemAnimator itemAnimator = new ItemAnimator();
	private aq adapter;

	final BaseAdapter rows = new BaseAdapter() {
		@Override
		public int getCount() {
			return adapter == null ? 0 : adapter.a();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			bn holder = convertView == null ? adapter.a(parent) : (bn) convertView.getTag();
			holder.a.setTag(holder);
			adapter.a(holder, position);
			return holder.a;
		}
	};

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setAdapter(rows);
	}

	public void setHasFixedSize(boolean hasFixedSize) {
	}

	public void setLayoutManager(ay layoutManager) {
	}

	public ItemAnimator getItemAnimator() {
		return itemAnimator;
	}

	public void setAdapter(aq adapter) {
		this.adapter = adapter;
		adapter.recyclerView = this;
		rows.notifyDataSetChanged();
	}
}

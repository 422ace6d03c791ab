/*
 * Stand-in for the Android support library's RecyclerView (not on Maven's class path): a vertical
 * ListView whose rows come from an Adapter, with holders kept in the recycled row views' tags.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {

	public abstract static class Adapter<VH extends ViewHolder> {

		RecyclerView recyclerView;

		public abstract int getItemCount();

		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public final void notifyDataSetChanged() {
			if (recyclerView != null) {
				recyclerView.rows.notifyDataSetChanged();
			}
		}
	}

	public abstract static class ViewHolder {

		public final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}

	public abstract static class LayoutManager {
	}

	/** Item animations: none run here, so there is nothing to end. */
	public static final class ItemAnimator {
		public void endAnimations() {
		}
	}

	private final ItemAnimator itemAnimator = new ItemAnimator();
	private Adapter adapter;

	final BaseAdapter rows = new BaseAdapter() {
		@Override
		public int getCount() {
			return adapter == null ? 0 : adapter.getItemCount();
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
			// View type is always 0 here, unlike the support library, which passes
			// getItemViewType.
			ViewHolder holder = convertView == null ? adapter.onCreateViewHolder(parent, 0) : (ViewHolder) convertView.getTag();
			holder.itemView.setTag(holder);
			adapter.onBindViewHolder(holder, position);
			return holder.itemView;
		}
	};

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setAdapter(rows);
	}

	public void setHasFixedSize(boolean hasFixedSize) {
	}

	/**
	 * Ignored in this stub, which always lists rows vertically, unlike the support library, which
	 * lays rows out with the given manager.
	 */
	public void setLayoutManager(LayoutManager layoutManager) {
	}

	public ItemAnimator getItemAnimator() {
		return itemAnimator;
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		adapter.recyclerView = this;
		rows.notifyDataSetChanged();
	}
}

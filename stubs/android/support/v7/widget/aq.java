/*
 * Stand-in for the Android support library's RecyclerView.Adapter: a() counts the rows, a(parent)
 * makes a holder, a(holder, position) binds it, b() tells the list that the data changed.
 */
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class aq {

	RecyclerView recyclerView;

	public abstract int a();

	public abstract bn a(ViewGroup parent);

	public abstract void a(bn holder, int position);

	public final void b() {
		if (recyclerView != null) {
			recyclerView.rows.notifyDataSetChanged();
		}
	}
}

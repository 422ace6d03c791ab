/* Stand-in for the Android support library's RecyclerView.ViewHolder: the row's view is in a. */
package android.support.v7.widget;

import android.view.View;

public abstract class bn {

	public final View a;

	public bn(View itemView) {
		this.a = itemView;
	}
}

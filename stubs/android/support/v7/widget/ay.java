/* Stand-in for the Android support library's RecyclerView.LayoutManager. */
package android.support.v7.widget;

public abstract class ay {
}

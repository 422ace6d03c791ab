/* Stand-in for the Android support library's LinearLayoutManager: a vertical list. */
package android.support.v7.widget;

public final class z extends ay {
}

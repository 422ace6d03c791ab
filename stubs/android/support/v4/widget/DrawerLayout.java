/*
 * Stand-in for the Android support library's DrawerLayout (not on Maven's class path): the first
 * child is the content, the second the start-side drawer (whatever gravity is asked for), shown
 * while open and gone while closed.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	public interface DrawerListener {
		void onDrawerOpened(View drawerView);

		void onDrawerClosed(View drawerView);
	}

	private DrawerListener listener;

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDrawerListener(DrawerListener listener) {
		this.listener = listener;
	}

	public boolean isDrawerOpen(int gravity) {
		return getChildAt(1).getVisibility() == VISIBLE;
	}

	public void openDrawer(int gravity) {
		View drawer = getChildAt(1);
		if (drawer.getVisibility() != VISIBLE) {
			drawer.setVisibility(VISIBLE);
			listener.onDrawerOpened(drawer);
		}
	}

	public void closeDrawer(View drawerView) {
		if (drawerView.getVisibility() == VISIBLE) {
			drawerView.setVisibility(GONE);
			listener.onDrawerClosed(drawerView);
		}
	}

	public void closeDrawers() {
		closeDrawer(getChildAt(1));
	}
}

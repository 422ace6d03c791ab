/*
 * Holds a drawer entry's title and icon resource id, which DrawerAdapter reads directly from the
 * same package.
 */
package in.stranger.indian.train.offline.ltd.drawer;

public final class DrawerItem {

	String title;
	private String count = "0";
	private boolean checked = false;
	int iconResId;

	public DrawerItem() {
	}

	public DrawerItem(String title,int iconResId) {
		this.iconResId = iconResId;
		this.title = title;
	}

}

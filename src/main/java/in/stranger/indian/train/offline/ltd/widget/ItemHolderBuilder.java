package in.stranger.indian.train.offline.ltd.widget;

import android.view.View;

/**
 * Settings of an ItemHolder: color at alpha (0 to 255) is drawn while the row is pressed, and with
 * hover also while it is hovered; overlay draws it over the row's views instead of under them.
 */
public final class ItemHolderBuilder {

	final View view;
	public boolean overlay;
	public int color;
	public int alpha;
	public boolean hover;

	ItemHolderBuilder(View view) {
		this.view = view;
	}

	public ItemHolder build() {
		return new ItemHolder(this);
	}
}

/*
 * Wraps one view in a FrameLayout that fills its whole size with the builder's color at the
 * builder's alpha while the view is pressed, or while it is hovered if hover is set. The
 * package-private constructor copies the settings from ItemHolderBuilder once.
 */
package in.stranger.indian.train.offline.ltd.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list row's view wrapped in a layout that highlights it while pressed or hovered.
 */
public final class ItemHolder extends FrameLayout {

	private final Paint paint = new Paint();
	private final boolean overlay;
	private final boolean hover;

	ItemHolder(ItemHolderBuilder builder) {
		super(builder.view.getContext());
		overlay = builder.overlay;
		hover = builder.hover;
		paint.setColor(builder.color);
		paint.setAlpha(builder.alpha);
		addView(builder.view);
	}

	public static ItemHolderBuilder wrap(View view) {
		return new ItemHolderBuilder(view);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		boolean highlighted = isPressed() || (hover && isHovered());
		// Without overlay, the rectangle is drawn before the children, so opaque children cover
		// it. With overlay, it is drawn after them.
		if (highlighted && !overlay) {
			canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		}
		super.dispatchDraw(canvas);
		if (highlighted && overlay) {
			canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		}
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// invalidate requests a redraw, so dispatchDraw runs again with the new pressed or hovered
		// state.
		invalidate();
	}
}

/* Stand-in for the image loader's display options under their short name; universal-image-loader's DisplayImageOptions do the work. */
package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {

	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}
}

/* Stand-in for the image loader under its short names; universal-image-loader's ImageLoader does the work. */
package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class f_2 {

	private static final f_2 instance = new f_2();

	public static f_2 a() {
		return instance;
	}

	public void a(g configuration) {
		ImageLoader.getInstance().init(configuration.configuration);
	}

	public void a(String uri, ImageView imageView) {
		ImageLoader.getInstance().displayImage(uri, imageView);
	}
}

/*
 * Stand-in for the image loader's display options builder under its short names: a, b and c are
 * the images while loading, for an empty uri and on failure; h caches in memory, i on disk, m
 * follows EXIF orientation. universal-image-loader's builder does the work.
 */
package com.a.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class e_2 {

	public int a;
	public int b;
	public int c;
	public boolean h;
	public boolean i;
	public boolean m;
	private Bitmap.Config config = Bitmap.Config.ARGB_8888;

	public e_2 a(Bitmap.Config config) {
		this.config = config;
		return this;
	}

	public d_2 a() {
		return new d_2(new DisplayImageOptions.Builder().showImageOnLoading(a).showImageForEmptyUri(b)
				.showImageOnFail(c).cacheInMemory(h).cacheOnDisk(i).considerExifParams(m).bitmapConfig(config)
				.build());
	}
}

// Stand-in for Google Play services (not rebuilt here): makes marker icons; the image is copied, so the caller may recycle its bitmap.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
	public static BitmapDescriptor fromBitmap(Bitmap image) {
		return new BitmapDescriptor(image.copy(Bitmap.Config.ARGB_8888, false));
	}
}

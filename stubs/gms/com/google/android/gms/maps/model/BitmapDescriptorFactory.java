// Stand-in for Google Play services (not rebuilt here): makes marker icons; the icon keeps the image,
// so the caller must not recycle its bitmap.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
	public static BitmapDescriptor fromBitmap(Bitmap image) {
		return new BitmapDescriptor(image);
	}
}

// Stand-in for Google Play services (not rebuilt here): a marker placed on the map.
package com.google.android.gms.maps.model;

public class Marker {
	private final MarkerOptions options;

	/** Like the real map, a marker whose icon bitmap was recycled can't be added. */
	public Marker(MarkerOptions options) {
		if (options.icon != null && options.icon.bitmap.isRecycled())
			throw new IllegalArgumentException("Cannot use a recycled bitmap");
		this.options = options;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public String getTitle() {
		return options.title;
	}
}

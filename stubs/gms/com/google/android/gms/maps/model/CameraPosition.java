// Stand-in for Google Play services (not rebuilt here): the camera's position; b is its target.
package com.google.android.gms.maps.model;

public class CameraPosition {
	public final LatLng b;

	public CameraPosition(LatLng target) {
		this.b = target;
	}
}

// Stand-in for Google Play services (not rebuilt here): the camera's position.
package com.google.android.gms.maps.model;

public class CameraPosition {
	public final LatLng target;

	public CameraPosition(LatLng target) {
		this.target = target;
	}
}

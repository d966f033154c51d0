package com.bravino.dxflights;

import com.google.android.gms.maps.g;
import com.google.android.gms.maps.model.Marker;
import com.bravino.dxflights.popup.RouteDialog;

/**
 * Registered only in pro. Opens the route dialog for the clicked marker.
 */
class InfoWindowClickListener implements g {
	
	final MainActivity activity;
	
	InfoWindowClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(Marker marker) {
		RouteDialog.showRouteDialog(activity, marker);
	}
}

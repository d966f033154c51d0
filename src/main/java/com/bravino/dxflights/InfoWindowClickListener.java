/*
 * Opens the route dialog for the clicked marker's info window; MainActivity registers it in the
 * pro edition only.
 */
package com.bravino.dxflights;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.bravino.dxflights.popup.RouteDialog;

class InfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
	
	final MainActivity activity;
	
	InfoWindowClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onInfoWindowClick(Marker marker) {
		RouteDialog.showRouteDialog(activity, marker);
	}
}

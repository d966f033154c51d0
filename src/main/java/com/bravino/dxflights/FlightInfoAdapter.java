package com.bravino.dxflights;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.bravino.dxflights.popup.FlightInfoView;

/**
 * Returns null from getInfoWindow and a new FlightInfoView from getInfoContents for each marker.
 */
class FlightInfoAdapter implements GoogleMap.InfoWindowAdapter {

	final MainActivity activity;
	
	FlightInfoAdapter(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}
	
	@Override
	public View getInfoContents(Marker marker) {
		return new FlightInfoView(activity, marker);
	}
}

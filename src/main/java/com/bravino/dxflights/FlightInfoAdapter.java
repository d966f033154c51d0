package com.bravino.dxflights;

import android.view.View;

import com.google.android.gms.maps.f;
import com.google.android.gms.maps.model.Marker;
import com.bravino.dxflights.popup.FlightInfoView;

/**
 * Returns null from a and a new FlightInfoView from b for each marker.
 */
class FlightInfoAdapter implements f {

	final MainActivity activity;
	
	FlightInfoAdapter(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public View a(Marker marker) {
		return null;
	}
	
	@Override
	public View b(Marker marker) {
		return new FlightInfoView(activity, marker);
	}
}

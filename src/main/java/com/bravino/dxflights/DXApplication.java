package com.bravino.dxflights;

import android.app.Application;

import com.bravino.dxflights.settings.MapSettings;
import com.bravino.dxflights.utils.MarkerManager;

public class DXApplication extends Application {

	/**
	 * Set only by SplashActivity from the package name. Other activities read it to pick the pro
	 * or free layout and features.
	 */
	public static boolean isPro = false;

	/** Marker labels show in both editions. */
	public static boolean showLabels = true;
	/** The "click for more info" hint shows where a bubble click opens more info (pro). */
	public static boolean showMoreInfo = false;
	
	private MapSettings settings;
	private MarkerManager flightData;
	
	public MarkerManager getFlightData() {
		return flightData;
	}
	
	public MapSettings getSettings() {
		return settings;
	}
	
	public void setFlightData(MarkerManager flightData) {
		this.flightData = flightData;
	}
	
	public void setSettings(MapSettings settings) {
		this.settings = settings;
	}
}

package com.bravino.dxflights;

import android.content.Intent;
import android.widget.TextView;

import com.bravino.dxflights.free.R;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host as the launcher does, against the stand-in server, and prints what
 * the screens show. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		AppRun.serveStandard();
		AppRun.installPlayServices();
		Intent next = AppRun.launch();
		System.out.println("Splash: " + ((TextView) AppRun.splash.findViewById(R.id.title)).getText());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		System.out.println("Info: " + ((TextView) main.findViewById(R.id.info)).getText());
		System.out.println("Urgent: " + ((TextView) main.findViewById(R.id.urgent)).getText());
		for (Marker marker : main.map.getMarkers())
			System.out.println("Marker " + marker.getTitle() + " at " + marker.getPosition());
	}
}

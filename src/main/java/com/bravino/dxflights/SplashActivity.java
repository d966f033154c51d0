/*
 * Starts the app: sets the edition from the package name, then checks for Google Play services and
 * a network connection. If either is missing, an error dialog appears whose button finishes this
 * activity and whose key listener swallows every key. Otherwise the maps library is initialised
 * and StartupTask loads settings and data, then opens MainActivity.
 */
package com.bravino.dxflights;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.MapsInitializer;
import com.bravino.dxflights.free.R;

public class SplashActivity extends SherlockActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// isPro is static and read by the other screens, so it is set here before they start; any
		// package name other than the pro one gives the free edition.
		DXApplication.isPro = getPackageName().equals("com.bravino.dxflights.pro");
		getSupportActionBar().hide();
	    setContentView(R.layout.activity_splash);
	    
	    TextView title = (TextView) findViewById(R.id.title);
	    if (DXApplication.isPro)
	    	title.setText(getString(R.string.app_name_pro));
	    else
	    	title.setText(getString(R.string.app_name_free));
	    
	    // Any result other than zero, the success code, stops startup at the error dialog.
	    if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) != 0) {
			AlertDialog.Builder errorDialog = new AlertDialog.Builder(this);
			errorDialog.setMessage(getString(R.string.play_error)).setTitle(getString(R.string.error))
					.setNeutralButton(getString(R.string.close), new PlayErrorClickListener(this));
			AlertDialog alert = errorDialog.create();
			alert.setOnKeyListener(new PlayErrorKeyListener(this));
			alert.show();
		}
		else {
			ConnectivityManager conMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

			// No active network and a present but disconnected one are treated the same.
			if (netInfo == null || !netInfo.isConnected()) {
				AlertDialog.Builder errorDialog = new AlertDialog.Builder(this);
				errorDialog.setMessage(getString(R.string.network_error)).setTitle(getString(R.string.error))
						.setNeutralButton(getString(R.string.close), new NetworkErrorClickListener(this));
				AlertDialog alert = errorDialog.create();
				alert.setOnKeyListener(new NetworkErrorKeyListener(this));
				alert.show();
			}
			else {
				// Exceptions from MapsInitializer.initialize are ignored, and startup continues anyway.
				try {
					MapsInitializer.initialize(this);
				} catch (GooglePlayServicesNotAvailableException e) {}
				// The task keeps this activity and either starts MainActivity and finishes it, or
				// shows an error dialog.
				StartupTask task = new StartupTask(this);
				task.execute();
			}
		}
	}
}

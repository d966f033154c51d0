/*
 * Runs startup off the main thread: prepares the airport database, settings, marker icons and
 * airline names, then downloads the flight data and builds a MarkerManager. Settings go into
 * DXApplication before the download and the manager after it, so MainActivity finds both. An
 * IOException in loadData returns null, which showResult turns into an error dialog; otherwise it
 * stores the data, starts MainActivity and finishes the splash screen.
 */
package com.bravino.dxflights;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.bravino.dxflights.database.AirportDatabase;
import com.bravino.dxflights.free.R;
import com.bravino.dxflights.settings.MapSettings;
import com.bravino.dxflights.utils.AirlineNames;
import com.bravino.dxflights.utils.DataDownloader;
import com.bravino.dxflights.utils.MarkerIcons;
import com.bravino.dxflights.utils.MarkerManager;
import com.bravino.dxflights.utils.xml.DataObject;

import java.io.IOException;
import java.net.HttpURLConnection;

class StartupTask extends AsyncTask<Void, Void, MarkerManager>  {
	
	final SplashActivity activity;
	
	StartupTask(SplashActivity activity) {
		this.activity = activity;
	}
	
	protected MarkerManager loadData(Void... params) {
		
		MarkerManager manager;

		try
		{
			Log.i("DXFlights", "Loading Settings");
			// A static switch, so it affects every HttpURLConnection the app creates afterwards.
			HttpURLConnection.setFollowRedirects(true);
			AirportDatabase db = new AirportDatabase(activity);
			db.refreshAirports();
			// Stored in DXApplication for MainActivity to read, and passed to
			// MarkerIcons.prepareIcon right after.
			MapSettings settings = MapSettings.load(activity);
			((DXApplication) activity.getApplication()).setSettings(settings);
			MarkerIcons.prepareIcon(activity, settings);

			Log.i("DXFlights", "Loading AirlineMap");
			AirlineNames.loadAirlines(activity);

			Log.i("DXFlights", "Initiating Download");
			DataDownloader downloader = new DataDownloader();
			DataObject data = downloader.fetchData();
			System.gc();

			Log.i("DXFlights", "Sorting Data");
			manager = new MarkerManager(activity, data);
		}
		catch (IOException e)
		{
			// Returning null instead of throwing leaves showResult, on the main thread, to choose
			// between the error dialog and the map.
			manager = null;
			e.printStackTrace();
		}
		
		return manager;
	}
	
	protected void showResult(MarkerManager manager) {
		Log.i("DXFlights", "Async Finished");
		if (manager == null) {
			AlertDialog.Builder errorDialog = new AlertDialog.Builder(activity);
			errorDialog.setMessage(activity.getString(R.string.network_error)).setTitle(activity.getString(R.string.error))
					.setNeutralButton(activity.getString(R.string.close), new StartupErrorClickListener(this));
			AlertDialog alert = errorDialog.create();
			alert.setOnKeyListener(new StartupErrorKeyListener(this));
			alert.show();
		}
		else {
			((DXApplication) activity.getApplication()).setFlightData(manager);
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			// Finishing removes the splash screen from the back stack, so Back from the map does
			// not return here.
			activity.finish();
		}
	}
	
	@Override
	protected MarkerManager doInBackground(Void... params) {
		return loadData(params);
	}
	
	@Override
	protected void onPostExecute(MarkerManager result) {
		showResult(result);
	}
}

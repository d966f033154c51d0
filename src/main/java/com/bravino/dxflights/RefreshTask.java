/*
 * Re-downloads the flight data off the main thread, then, on the main thread, replaces the
 * MarkerManager in DXApplication and redraws the map. loadData runs from doInBackground and
 * showResult from onPostExecute; an IOException gives null, which is reported by a toast while the
 * old data stays in place. Either way the progress view MainActivity put on refreshItem is
 * cleared.
 */
package com.bravino.dxflights;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.bravino.dxflights.free.R;
import com.bravino.dxflights.utils.DataDownloader;
import com.bravino.dxflights.utils.MarkerManager;
import com.bravino.dxflights.utils.xml.DataObject;

import java.io.IOException;

class RefreshTask extends AsyncTask<Void, Void, MarkerManager> {

	final MainActivity activity;
	
	RefreshTask(MainActivity activity) {
		this.activity = activity;
	}
	
	protected MarkerManager loadData(Void... params) {
		
		MarkerManager manager;
		
		try {
			Log.i("DXFlights", "Initiating Download");
			DataDownloader downloader = new DataDownloader();
			DataObject data = downloader.fetchData();
			System.gc();

			Log.i("DXFlights", "Sorting Data");
			// The MarkerManager is built here in the background, from the freshly downloaded data.
			manager = new MarkerManager(activity, data);
		} catch (IOException e) {
			manager = null;
			e.printStackTrace();
		}
		
		return manager;
	}
	
	protected void showResult(MarkerManager manager) {
		// Cleared before the null check, so the progress indicator stops on failure too.
		activity.refreshItem.setActionView(null);
		Log.i("DXFlights", "Async Finished");
		if (manager == null) {
			Toast.makeText(activity, activity.getString(R.string.update_failed), Toast.LENGTH_SHORT).show();
		}
		else {
			((DXApplication) activity.getApplication()).setFlightData(manager);
			// Uses the activity's current selectedTime, so new data appears in the category the
			// user is viewing.
			manager.showCategory(activity.map, activity.selectedTime);
			
			DataObject objects = manager.getDataObject();
			((TextView) activity.findViewById(R.id.info)).setText(objects.getInfo());
			((TextView) activity.findViewById(R.id.urgent)).setText(objects.getUrgent());
			
			Toast.makeText(activity, activity.getString(R.string.update_success), Toast.LENGTH_SHORT).show();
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

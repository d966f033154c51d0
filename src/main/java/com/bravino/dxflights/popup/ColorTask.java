/*
 * Reloads the flight data on a background thread while an indeterminate progress dialog is shown.
 * Then, back on the UI thread, it redraws the markers for the given symbol and closes both the
 * choice dialog and the progress dialog.
 */
package com.bravino.dxflights.popup;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.bravino.dxflights.DXApplication;

class ColorTask extends AsyncTask<Void, Void, Void> {

    final ColorClickListener owner;
    private final SherlockFragmentActivity activity;
    private final GoogleMap map;
    private final int markerSymbol;
    private final DialogInterface dialog;
    /**
     * Assigned in onPreExecute, which runs before doInBackground, so it is set by the time
     * onPostExecute dismisses it.
     */
    ProgressDialog progressDialog;

    ColorTask(ColorClickListener owner, SherlockFragmentActivity activity, GoogleMap map, int markerSymbol, DialogInterface dialog) {
        this.owner = owner;
        this.activity = activity;
        this.map = map;
        this.markerSymbol = markerSymbol;
        this.dialog = dialog;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // reload the flight data off the UI thread
        ((DXApplication) activity.getApplication()).getFlightData().load();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The redraw happens in this callback rather than in doInBackground because showCategory
        // works on the map, which must be used from the UI thread.
        super.onPostExecute(result);

        ((DXApplication) activity.getApplication()).getFlightData().showCategory(map, markerSymbol);
        dialog.dismiss();

        progressDialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(activity, "", "", true);
    }
}

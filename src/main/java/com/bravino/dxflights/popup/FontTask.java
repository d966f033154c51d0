/*
 * Reloads the flight data on a background thread while an indeterminate progress dialog is shown.
 * Then, on the UI thread, it closes both dialogs and redraws the markers for the given symbol.
 */
package com.bravino.dxflights.popup;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.bravino.dxflights.DXApplication;

class FontTask extends AsyncTask<Void, Void, Void> {

    final FontClickListener owner;
    private final SherlockFragmentActivity activity;
    private final DialogInterface dialog;
    private final GoogleMap map;
    private final int markerSymbol;
    /**
     * Assigned in onPreExecute, which runs before the background work, so it is set by the time
     * onPostExecute dismisses it.
     */
    ProgressDialog progressDialog;

    FontTask(FontClickListener owner, SherlockFragmentActivity activity, DialogInterface dialog, GoogleMap map, int markerSymbol) {
        this.owner = owner;
        this.activity = activity;
        this.dialog = dialog;
        this.map = map;
        this.markerSymbol = markerSymbol;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // reload the flight data off the UI thread
        ((DXApplication) activity.getApplication()).getFlightData().load();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Both dialogs close before showCategory redraws the map on the UI thread.
        progressDialog.dismiss();
        dialog.dismiss();

        ((DXApplication) activity.getApplication()).getFlightData().showCategory(map, markerSymbol);

        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(activity, "", "", true);
    }
}

/*
 * Reloads the flight data off the UI thread while a progress dialog is shown. Then, on the UI
 * thread, it closes both dialogs and redraws the markers on the map.
 */
package com.bravino.dxflights.popup;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.bravino.dxflights.DXApplication;

class DisplayTask extends AsyncTask<Void, Void, Void> {

    final DisplayClickListener owner;
    private final SherlockFragmentActivity activity;
    private final DialogInterface dialog;
    private final GoogleMap map;
    /**
     * Receives the listener's markerSymbol and hands it to showCategory.
     */
    private final int layer;
    /**
     * Created in onPreExecute before the background work starts, so it is set by the time
     * onPostExecute dismisses it.
     */
    ProgressDialog progressDialog;

    DisplayTask(DisplayClickListener owner, SherlockFragmentActivity activity, DialogInterface dialog, GoogleMap map, int layer) {
        this.owner = owner;
        this.activity = activity;
        this.dialog = dialog;
        this.map = map;
        this.layer = layer;
    }

    @Override
    protected Void doInBackground(Void... params) {
        ((DXApplication) activity.getApplication()).getFlightData().load();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Both dialogs close before showCategory runs, so the redraw happens with nothing on
        // screen over the map. ColorTask uses the opposite order.
        dialog.dismiss();
        progressDialog.dismiss();
        ((DXApplication) activity.getApplication()).getFlightData().showCategory(map, layer);
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(activity, "", "", true);
    }
}

/*
 * Handles a tap in the line-display list. It clears the map and the cached marker options, saves
 * the tapped position as the display mode, and starts a DisplayTask that reloads the flight data
 * and redraws.
 */
package com.bravino.dxflights.popup;

import android.content.DialogInterface;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.bravino.dxflights.DXApplication;
import com.bravino.dxflights.settings.MapSettings;

class DisplayClickListener implements DialogInterface.OnClickListener {
    private final SherlockFragmentActivity activity;
    private final GoogleMap map;
    private final int markerSymbol;

    DisplayClickListener(SherlockFragmentActivity activity, GoogleMap map, int markerSymbol) {
        this.activity = activity;
        this.map = map;
        this.markerSymbol = markerSymbol;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((DXApplication) activity.getApplication()).getFlightData().releaseMarkerOptions();
        map.clear();
        System.gc();

        MapSettings settings = ((DXApplication) activity.getApplication()).getSettings();
        // Unlike the colour and size listeners, no marker icon is rebuilt here, because only the
        // display mode changes.
        settings.setDisplayLines(which);
        settings.save(activity);

        new DisplayTask(this, activity, dialog, map, markerSymbol).execute();
    }

}

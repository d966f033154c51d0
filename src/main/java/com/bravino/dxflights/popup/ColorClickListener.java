/*
 * Handles a tap in the colour list. It clears the map and the cached marker options, saves the
 * tapped position as the colour and rebuilds the marker icon from the updated settings. It then
 * starts a ColorTask, which reloads the flight data and redraws the markers.
 */
package com.bravino.dxflights.popup;

import android.content.DialogInterface;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.bravino.dxflights.DXApplication;
import com.bravino.dxflights.settings.MapSettings;
import com.bravino.dxflights.utils.MarkerIcons;

class ColorClickListener implements DialogInterface.OnClickListener {

    private final SherlockFragmentActivity activity;
    private final GoogleMap map;
    private final int markerSymbol;

    ColorClickListener(SherlockFragmentActivity activity, GoogleMap map, int markerSymbol) {
        this.activity = activity;
        this.map = map;
        this.markerSymbol = markerSymbol;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // clear stuff

        ((DXApplication) activity.getApplication()).getFlightData().releaseMarkerOptions();
        map.clear();
        System.gc();

        MapSettings settings = ((DXApplication) activity.getApplication()).getSettings();
        // The list position is stored as is, so the order of the colors array defines the colour
        // indexes.
        settings.setColor(which);
        settings.save(activity);
        // Runs after setColor so that the icon is built from the new colour before ColorTask
        // redraws the markers.
        MarkerIcons.prepareIcon(activity, settings);

        new ColorTask(this, activity, map, markerSymbol, dialog).execute();

    }

}

/*
 * Handles a tap in the size list. It clears the map and the cached marker options, updates the
 * zoom setting, saves it and rebuilds the marker icon. It then starts a FontTask, which reloads
 * the flight data and redraws.
 */
package com.bravino.dxflights.popup;

import android.content.DialogInterface;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.bravino.dxflights.DXApplication;
import com.bravino.dxflights.settings.MapSettings;
import com.bravino.dxflights.utils.MarkerIcons;

class FontClickListener implements DialogInterface.OnClickListener {

    private final SherlockFragmentActivity activity;
    private final GoogleMap map;
    private final int markerSymbol;

    FontClickListener(SherlockFragmentActivity activity, GoogleMap map, int markerSymbol) {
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

        // Position 0 turns auto zoom on and keeps the old fixed zoom. Positions 1 to 3 set fixed
        // zooms of 14, 17 and 19, and setZoom also turns auto zoom off. Any other position changes
        // nothing, but the settings are still saved and the markers redrawn.
        switch (which) {
            case 0:
                settings.setAutoZoom(true);
                break;
            case 1:
                settings.setZoom(14);
                break;
            case 2:
                settings.setZoom(17);
                break;
            case 3:
                settings.setZoom(19);
                break;
        }

        settings.save(activity);
        MarkerIcons.prepareIcon(activity, settings);

        new FontTask(this, activity, dialog, map, markerSymbol).execute();
    }

}

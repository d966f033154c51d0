/*
 * Applies a map type choice directly on the UI thread. Nothing is reloaded and the map is not
 * cleared, because only the base map changes.
 */
package com.bravino.dxflights.popup;

import android.content.DialogInterface;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.bravino.dxflights.DXApplication;
import com.bravino.dxflights.settings.MapSettings;

class MapTypeClickListener implements DialogInterface.OnClickListener {

    private final SherlockFragmentActivity activity;
    private final GoogleMap map;

    MapTypeClickListener(SherlockFragmentActivity activity, GoogleMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MapSettings settings = ((DXApplication) activity.getApplication()).getSettings();

        // Position 0 picks satellite, and every other position picks the normal map.
        if (which == 0) {
            settings.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        } else {
            settings.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }

        settings.save(activity);

        System.gc();
        // The type is read back from settings, so the map shows exactly what was saved.
        map.setMapType(settings.getMapType());

        dialog.dismiss();
    }


}

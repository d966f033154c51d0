/*
 * Shows a list of map types from resources, and a tap passes its position to a
 * MapTypeClickListener bound to this activity and map.
 */
package com.bravino.dxflights.popup;

import android.app.AlertDialog;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.bravino.dxflights.free.R;

public class MapTypeDialog {
    public static void showMapTypeDialog(SherlockFragmentActivity activity, final GoogleMap map, final int markerSymbol) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(R.string.map_type);
        alertDialog.setItems(
                activity.getResources().getStringArray(R.array.map_types),
                new MapTypeClickListener(activity, map)
        );
        alertDialog.show();
    }
}

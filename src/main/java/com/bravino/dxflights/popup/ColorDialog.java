/*
 * Shows a list of colour names from resources, and a tap passes its position to a
 * ColorClickListener bound to this activity, map and marker symbol.
 */
package com.bravino.dxflights.popup;

import android.app.AlertDialog;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.bravino.dxflights.free.R;

public class ColorDialog {
    public static void showColorDialog(SherlockFragmentActivity activity, final GoogleMap map, final int markerSymbol) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(R.string.airplane_color);
        alertDialog.setItems(
                activity.getResources().getStringArray(R.array.colors),
                new ColorClickListener(activity, map, markerSymbol)
        );
        alertDialog.show();
    }
}

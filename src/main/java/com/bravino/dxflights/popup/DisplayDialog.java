/*
 * Shows a list of line-display options from resources, and a tap passes its position to a
 * DisplayClickListener bound to this activity, map and marker symbol.
 */
package com.bravino.dxflights.popup;

import android.app.AlertDialog;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.bravino.dxflights.free.R;

public class DisplayDialog {
    public static void showDisplayDialog(SherlockFragmentActivity activity, final GoogleMap map, final int markerSymbol) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(R.string.display_lines);
        alertDialog.setItems(
                activity.getResources().getStringArray(R.array.display_text),
                new DisplayClickListener(activity, map, markerSymbol)
        );
        alertDialog.show();
    }
}

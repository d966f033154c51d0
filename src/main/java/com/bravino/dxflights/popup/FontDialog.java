/*
 * Shows a list of size options from resources, and a tap passes its position to a
 * FontClickListener bound to this activity, map and marker symbol.
 */
package com.bravino.dxflights.popup;

import android.app.AlertDialog;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.bravino.dxflights.free.R;

public class FontDialog {
    public static void showFontDialog(SherlockFragmentActivity activity, final GoogleMap map, final int markerSymbol) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(R.string.font);
        alertDialog.setItems(
                activity.getResources().getStringArray(R.array.sizes),
                new FontClickListener(activity, map, markerSymbol)
        );
        alertDialog.show();
    }
}

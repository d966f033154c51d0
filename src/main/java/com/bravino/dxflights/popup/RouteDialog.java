/*
 * Builds a list of airports from a marker's route and shows one row per airport, made from the
 * airport_link string with "$" replaced by the airport. A tap goes to RouteClickListener, which
 * holds the same array.
 */
package com.bravino.dxflights.popup;

import android.app.AlertDialog;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.maps.model.Marker;
import com.bravino.dxflights.DXApplication;
import com.bravino.dxflights.free.R;
import com.bravino.dxflights.utils.xml.DataMarker;

public class RouteDialog {
    public static void showRouteDialog(SherlockFragmentActivity activity, Marker marker) {
        DataMarker logMarker = ((DXApplication) activity.getApplication()).getFlightData().findMarker(marker);

        String route = logMarker.getRoute();
        String airports[] = splitAirports(route);

        // A route of "unknown" yields no airports, so no dialog is shown.
        if (airports.length == 0) return;

        String display[] = new String[airports.length];

        for (int i = 0; i < airports.length; i++) {
            display[i] = activity.getResources().getString(R.string.airport_link).replace("$", airports[i]);
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        alertDialog.setTitle(R.string.more_info);
        alertDialog.setItems(display, new RouteClickListener(airports, activity));
        alertDialog.show();
    }

    /**
     * "unknown" in any letter case yields an empty array. Any other route is split on hyphens, so
     * "ABC-DEF" gives ABC and DEF.
     */
    private static String[] splitAirports(String route) {
        if (route.equalsIgnoreCase("unknown")) return new String[]{};
        return route.split("-");
    }
}

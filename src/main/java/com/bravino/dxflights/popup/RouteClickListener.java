/*
 * Opens the link stored for the tapped airport with whatever app handles ACTION_VIEW, and does
 * nothing if the airport is not in the database. Relies on AirportDatabase.instance having been
 * created first.
 */
package com.bravino.dxflights.popup;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.bravino.dxflights.database.AirportDatabase;

class RouteClickListener implements DialogInterface.OnClickListener {
    private final String[] airports;
    private final SherlockFragmentActivity activity;

    RouteClickListener(String[] airports, SherlockFragmentActivity activity) {
        this.airports = airports;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog rows were built from this same array, so the tapped position indexes the
        // matching airport.
        String airport = airports[which];
        String url = AirportDatabase.instance.getAirportUrl(airport);
        if (url != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}

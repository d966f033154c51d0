/*
 * Builds the info bubble for a tapped map marker. It inflates the flight_bubble layout into
 * itself, finds the matching flight record through the application's flight data, and fills in the
 * flight and airline, the time, the route and the heading.
 */
package com.bravino.dxflights.popup;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.bravino.dxflights.DXApplication;
import com.bravino.dxflights.free.R;
import com.bravino.dxflights.utils.xml.DataMarker;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FlightInfoView extends LinearLayout {
    /**
     * Locale.US keeps the digits and zone names the same on every device. The pattern gives
     * year.month.day, then hours:minutes:seconds and a zone name.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss z", Locale.US);

    public FlightInfoView(Activity context, Marker marker) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated views to this layout, so findViewById on the returned
        // view searches those children.
        View view = inflater.inflate(R.layout.flight_bubble, this, true);
        DataMarker logMarker = ((DXApplication) context.getApplication()).getFlightData().findMarker(marker);

        ((TextView) view.findViewById(R.id.titleFlightId)).setText(String.format("%s (%s)", logMarker.getFlightId(), logMarker.getAirlineName()));

        if (logMarker.getDateTime() != null) {
            ((TextView) view.findViewById(R.id.titleDateTime)).setText(dateFormat.format(logMarker.getDateTime().getTime()));
        } else {
            ((TextView) view.findViewById(R.id.titleDateTime)).setText("n/a");
        }
        ((TextView) view.findViewById(R.id.titleRoute)).setText(Html.fromHtml(logMarker.getRoute()));
        // A heading of 999 leaves the field blank, and any other value is shown with a degree
        // sign.
        if (logMarker.getHeading() != 999) {
            ((TextView) view.findViewById(R.id.titleHeading)).setText(logMarker.getHeading() + "°");
        } else {
            ((TextView) view.findViewById(R.id.titleHeading)).setText("");
        }
        // When the global showMoreInfo flag is off, the clickMoreInfo text is blanked.
        if (!DXApplication.showMoreInfo) {
            ((TextView) view.findViewById(R.id.clickMoreInfo)).setText("");
        }
    }
}

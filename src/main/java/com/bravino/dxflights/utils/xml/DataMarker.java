/*
 * Models one aircraft from the feed's marker element, bound by Simple XML through annotated fields
 * and annotated getter/setter pairs, and renders its map marker. Setting the flight ID derives the
 * airline prefix and name. Setting date and time, in either order, parses them into a GMT Calendar
 * once both are present. getMarkerOptions(Context) draws the shared MarkerIcons view into a bitmap
 * on first use and caches the result until it is cleared, so MarkerIcons.prepareIcon must have run
 * first.
 */
package com.bravino.dxflights.utils.xml;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.bravino.dxflights.DXApplication;
import com.bravino.dxflights.free.R;
import com.bravino.dxflights.utils.AirlineNames;
import com.bravino.dxflights.utils.MarkerIcons;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "marker", strict = false)
public class DataMarker {
	private String date;
	private String time;
	@Attribute(name = "lat")
	private double lattitude;
	@Attribute(name = "lng")
	private double longditude;
	@Attribute(name = "ICAO")
	private String icao;
	@Attribute(name = "REGID")
	private String regId;
	@Attribute(name = "route")
	private String route;
	private String flightId;
	@Attribute(name = "heading")
	private int heading;
	/**
	 * Null until both date and time are set and their joined text parses.
	 */
	private Calendar dateTime;
	/**
	 * Null until first built or after being released.
	 */
	private MarkerOptions markerOptions;
	private String airlineAbreviation;
	private String airlineName;

	/**
	 * Fills the shared icon view, renders it to a bitmap and builds the options. All three labels
	 * are cleared first, so a marker with fewer lines keeps no text from the marker rendered
	 * before it.
	 */
	private void initMarker() {
		((TextView) MarkerIcons.iconView.findViewById(R.id.textView3))
				.setText("");
		((TextView) MarkerIcons.iconView.findViewById(R.id.textView2))
				.setText("");
		((TextView) MarkerIcons.iconView.findViewById(R.id.textView1))
				.setText("");
		if (DXApplication.showLabels) {
			// The cases fall through. So 2 shows registration, route and flight ID, 1 shows route
			// and flight ID, and 0 only the flight ID. Any other value leaves all labels empty.
			switch (MarkerIcons.settings.getDisplayLines()) {
			case 2:
				((TextView) MarkerIcons.iconView.findViewById(R.id.textView3))
						.setText(getRegId());
			case 1:
				((TextView) MarkerIcons.iconView.findViewById(R.id.textView2))
						.setText(getRoute());
			case 0:
				((TextView) MarkerIcons.iconView.findViewById(R.id.textView1))
						.setText(getFlightId());
			}
		}

		// Without a heading the unrotated default icon is used.
		if (getHeading() != 999) {
			// Adds 45 degrees to the heading; heading 90, for example, rotates the plane bitmap
			// 135 degrees about its centre.
			int rotation = getHeading() + 45;
			MarkerIcons.rotationMatrix.setRotate(rotation, MarkerIcons.planeIcon.getWidth() / 2,
					MarkerIcons.planeIcon.getHeight() / 2);
			Bitmap rotatedBitmap = Bitmap.createBitmap(MarkerIcons.planeIcon, 0, 0,
					MarkerIcons.planeIcon.getWidth(),
					MarkerIcons.planeIcon.getHeight(), MarkerIcons.rotationMatrix, true);
			((ImageView) MarkerIcons.iconView.findViewById(R.id.imageView1))
					.setImageBitmap(rotatedBitmap);
		} else {
			((ImageView) MarkerIcons.iconView.findViewById(R.id.imageView1))
					.setImageBitmap(MarkerIcons.defaultIcon);
		}

		// Measured again because the new label texts and image change the view's natural size.
		MarkerIcons.iconView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		MarkerIcons.iconView.layout(0, 0, MarkerIcons.iconView.getMeasuredWidth(),
				MarkerIcons.iconView.getMeasuredHeight());

		// ARGB_4444 takes two bytes per pixel, half of ARGB_8888.
		Bitmap returnedBitmap = Bitmap.createBitmap(MarkerIcons.iconView.getWidth(),
				MarkerIcons.iconView.getHeight(), Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(returnedBitmap);
		MarkerIcons.iconView.draw(canvas);
		markerOptions = new MarkerOptions()
				.position(new LatLng(getLattitude(),
						getLongditude()))
				.title(getFlightId())
				.icon(BitmapDescriptorFactory.fromBitmap(returnedBitmap));
	}

	private void setDateTime(String date, String time) {
		try {
			// A text that fails to parse leaves dateTime as it was.
			Date parse = MarkerIcons.timeFormat.parse(time + date);
			dateTime = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			dateTime.setTime(parse);
		} catch (ParseException e) {}
	}

	public String getAirlineAbreviation() {
		return airlineAbreviation;
	}

	public String getAirlineName() {
		return airlineName;
	}

	/**
	 * Simple XML binds this attribute through the annotated getter and setter pair, so the
	 * setter's side effects run during parsing.
	 */
	@Attribute(name = "date")
	public String getDate() {
		return date;
	}

	public Calendar getDateTime() {
		return dateTime;
	}

	@Attribute(name = "FLTID")
	public String getFlightId() {
		return flightId;
	}

	public int getHeading() {
		return heading;
	}

	public String getIcao() {
		return icao;
	}

	public double getLattitude() {
		return lattitude;
	}

	public double getLongditude() {
		return longditude;
	}

	public MarkerOptions getMarkerOptions() {
		return markerOptions;
	}

	/**
	 * Builds only when the cache is empty. Later calls return the same options until
	 * setMarkerOptions(null) clears them.
	 */
	public MarkerOptions getMarkerOptions(Context context) {
		if (markerOptions == null) {
			initMarker();
		}
		return markerOptions;
	}

	public String getRegId() {
		return regId;
	}

	public String getRoute() {
		return route;
	}

	@Attribute(name = "time")
	public String getTime() {
		return time;
	}

	public void setAirlineAbreviation(String airlineAbreviation) {
		this.airlineAbreviation = airlineAbreviation;
	}

	public void setAirlineName(String airlineName) {
		this.airlineName = airlineName;
	}

	@Attribute(name = "date")
	public void setDate(String date) {
		this.date = date;
		// Parsing waits until both values are known, so the two attributes may arrive in either
		// order.
		if (time != null) {
			setDateTime(date, time);
		}
	}

	@Attribute(name = "FLTID")
	public void setFlightId(String flightId) {
		this.flightId = flightId;
		// For an ID of four or more characters, the first three become the airline prefix and are
		// looked up in AirlineNames, which returns the prefix itself when it is unknown. Shorter
		// IDs leave the earlier prefix and name as they were.
		if (flightId != null && flightId.length() > 3) {
			airlineAbreviation = flightId.substring(0, 3);
			setAirlineName(AirlineNames.lookupAirline(airlineAbreviation));
		}
	}

	public void setHeading(int heading) {
		this.heading = heading;
	}

	public void setIcao(String icao) {
		this.icao = icao;
	}

	public void setLattitude(double lattitude) {
		this.lattitude = lattitude;
	}

	public void setLongditude(double lon) {
		this.longditude = lon;
	}

	public void setMarkerOptions(MarkerOptions markerOptions) {
		this.markerOptions = markerOptions;
	}

	public void setRegId(String regId) {
		this.regId = regId;
	}

	public void setRoute(String route) {
		this.route = route;
	}

	@Attribute(name = "time")
	public void setTime(String time) {
		this.time = time;
		if (date != null) {
			setDateTime(date, time);
		}
	}

	@Override
	public String toString() {
		// May be null when the feed gave no flight ID.
		return flightId;
	}
}

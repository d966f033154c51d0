/*
 * Holds the static drawing state that DataMarker uses to render every map marker: the plane
 * bitmaps, one reusable label view, a rotation matrix, a GMT time format and the current settings.
 * prepareIcon must be called before any marker is rendered. It stores the settings, picks the
 * plane colour and styles the three labels. Because a single view and matrix are shared by every
 * marker, markers are rendered one after another into the same objects.
 */
package com.bravino.dxflights.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.bravino.dxflights.free.R;
import com.bravino.dxflights.settings.MapSettings;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class MarkerIcons {
	public static View iconView;
	public static Bitmap defaultIcon;
	public static Bitmap planeIcon;
	/**
	 * Parses a six-digit HHmmss time directly followed by a six-digit yyMMdd date, the order in
	 * which DataMarker joins them. The static block pins it to GMT.
	 */
	public static SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmssyyMMdd", Locale.US);
	public static Matrix rotationMatrix;
	public static MapSettings settings; 
	
	static{
		MarkerIcons.timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		MarkerIcons.rotationMatrix = new Matrix(); 
	}
	
	public static void prepareIcon(Context context, MapSettings mapSettings){
		settings = mapSettings;
		// The red icon is kept unrotated for markers that have no heading.
		defaultIcon = BitmapFactory
				.decodeResource(context.getResources(), R.drawable.plane_red);
		// Colour 1 gives blue, 2 green, 3 white, and any other value yellow.
		switch(mapSettings.getColor()){
			case 1:
				planeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.plane_blue);
				break;
			case 2:
				planeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.plane_green);
				break;
			case 3:
				planeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.plane_white);
				break;
			default:
				planeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.plane_yellow);
		}
		iconView = LayoutInflater.from(context).inflate(R.layout.map_icon,
				null);
		styleLabel(context, mapSettings, (TextView)iconView.findViewById(R.id.textView1));
		styleLabel(context, mapSettings, (TextView)iconView.findViewById(R.id.textView2));
		styleLabel(context, mapSettings, (TextView)iconView.findViewById(R.id.textView3));
		// Measures at natural size and lays out, so the view has a width and height before it is
		// first drawn.
		iconView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		iconView.layout(0, 0, iconView.getMeasuredWidth(),
				iconView.getMeasuredHeight());
	}

	private static void styleLabel(Context context, MapSettings mapSettings, TextView textView) {
		// Auto-zoom gives fixed 18 px green text in a font from the assets. Otherwise the text is
		// white and its pixel size comes from the zoom setting.
		if(mapSettings.isAutoZoom()){
			textView.setTextColor(Color.GREEN);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
			textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/CONSOLA.TTF"));
		} else{
			textView.setTextColor(Color.WHITE);
			// Reads the static settings, which prepareIcon has just set to this same mapSettings
			// object.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MarkerIcons.settings.getZoom());
		}
	}
	
}

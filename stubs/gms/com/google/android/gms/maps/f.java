// Stand-in for Google Play services (not rebuilt here): the info-window adapter: a gives the whole window, b its contents when a gives null.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;

public interface f {
	View a(Marker marker);

	View b(Marker marker);
}

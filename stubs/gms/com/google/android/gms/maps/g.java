// Stand-in for Google Play services (not rebuilt here): the info-window click listener.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

public interface g {
	void a(Marker marker);
}

// Stand-in for Google Play services (not rebuilt here): the map's UI settings; the stand-in map draws no controls, so they are accepted and ignored.
package com.google.android.gms.maps;

public class UiSettings {
	public void a(boolean enabled) {
	}

	public void b(boolean enabled) {
	}

	public void c(boolean enabled) {
	}

	public void d(boolean enabled) {
	}
}

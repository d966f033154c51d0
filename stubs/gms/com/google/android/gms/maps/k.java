// Stand-in for Google Play services (not rebuilt here): the maps initializer; nothing needs initializing in the stand-in map.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.a.e;

public class k {
	public static void a(Context context) throws e {
	}
}

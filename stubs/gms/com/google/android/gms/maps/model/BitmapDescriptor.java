// Stand-in for Google Play services (not rebuilt here): a marker's icon; the stand-in map draws none.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
}

// Stand-in for Google Play services (not rebuilt here): the exception the map initializer declares when Play services are unavailable.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}

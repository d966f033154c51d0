// Stand-in for Google Play services (not rebuilt here): the client type that the sign-in client implements, with the
// connection callback and connection-failed listener types that it names.
package com.google.android.gms.common;

public interface GooglePlayServicesClient {
	interface ConnectionCallbacks {
	}

	interface OnConnectionFailedListener {
	}
}

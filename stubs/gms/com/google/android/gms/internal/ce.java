// Stand-in for Google Play services (not rebuilt here): the sign-in client's inner client; sign-in is not rebuilt, so only its members are declared.
package com.google.android.gms.internal;

import android.net.Uri;

import com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks;
import com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener;
import com.google.android.gms.plus.b;

public interface ce {
	void a(ConnectionCallbacks callback);

	void a(OnConnectionFailedListener listener);

	void a(b options, Uri photoUri, int nothing);

	boolean a();

	boolean b(ConnectionCallbacks callback);

	boolean b(OnConnectionFailedListener listener);

	void c(ConnectionCallbacks callback);

	void c(OnConnectionFailedListener listener);
}

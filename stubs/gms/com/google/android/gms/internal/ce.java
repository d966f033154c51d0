// Stand-in for Google Play services (not rebuilt here): the sign-in client's inner client; sign-in is not rebuilt, so only its members are declared.
package com.google.android.gms.internal;

import android.net.Uri;

import com.google.android.gms.a.c;
import com.google.android.gms.a.d;
import com.google.android.gms.plus.b;

public interface ce {
	void a(c callback);

	void a(d listener);

	void a(b options, Uri photoUri, int nothing);

	boolean a();

	boolean b(c callback);

	boolean b(d listener);

	void c(c callback);

	void c(d listener);
}

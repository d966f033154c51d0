// Stand-in for Google Play services (not rebuilt here): a client type that the sign-in client implements.
package com.google.android.gms.a;

public interface b {
}

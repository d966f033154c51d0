// Stand-in for Google Play services (not rebuilt here): a connection-failed listener type named by the sign-in client.
package com.google.android.gms.a;

public interface d {
}

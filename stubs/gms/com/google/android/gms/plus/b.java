// Stand-in for Google Play services (not rebuilt here): the options type named by the sign-in client.
package com.google.android.gms.plus;

public class b {
}

/*
 * Forwards every call unchanged to the ce instance given to the constructor, and returns its
 * result where the method has one. It keeps no other state and adds no checks, so call order and
 * null handling are whatever ce does.
 */
package com.google.android.gms.plus;

import android.net.Uri;

import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks;
import com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener;
import com.google.android.gms.internal.ce;

/**
 * @see com.google.android.gms.internal.ce
 */
public class PlusClient implements GooglePlayServicesClient {
	
	/**
	 * Assigned only in the constructor; if it is null, every method throws NullPointerException.
	 */
	private ce client;
	
	public PlusClient(ce client) {
		this.client = client;
	}
	
	public void a(ConnectionCallbacks callback) {
		client.a(callback);
	}
	
	public void a(OnConnectionFailedListener listener) {
		client.a(listener);
	}
	
	public void a(b options, Uri photoUri, int nothing) {
		client.a(options, photoUri, nothing);
	}
	
	public boolean a() {
		return client.a();
	}
	
	public boolean b(ConnectionCallbacks callback) {
		return client.b(callback);
	}
	
	public boolean b(OnConnectionFailedListener listener) {
		return client.b(listener);
	}
	
	public void c(ConnectionCallbacks callback) {
		client.c(callback);
	}
	
	public void c(OnConnectionFailedListener listener) {
		client.c(listener);
	}
}

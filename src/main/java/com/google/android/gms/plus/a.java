package com.google.android.gms.plus;

import android.net.Uri;

import com.google.android.gms.a.d;
import com.google.android.gms.internal.ce;

/**
 * @see com.google.android.gms.internal.ce
 */
public class a implements com.google.android.gms.a.b {
	
	/**
	 * Every method below forwards its arguments unchanged to this instance and returns its result,
	 * so this class adds no behaviour of its own.
	 */
	private ce a;
	
	public a(ce a) {
		this.a = a;
	}
	
	public void a(com.google.android.gms.a.c callback) {
		a.a(callback);
	}
	
	public void a(d listener) {
		a.a(listener);
	}
	
	public void a(b options, Uri photoUri, int nothing) {
		a.a(options, photoUri, nothing);
	}
	
	public boolean a() {
		return a.a();
	}
	
	public boolean b(com.google.android.gms.a.c callback) {
		return a.b(callback);
	}
	
	public boolean b(d listener) {
		return a.b(listener);
	}
	
	public void c(com.google.android.gms.a.c callback) {
		a.c(callback);
	}
	
	public void c(d listener) {
		a.c(listener);
	}
}

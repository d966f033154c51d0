/*
 * Finishes SplashActivity when the network error dialog's close button is pressed, ending startup
 * there.
 */
package com.bravino.dxflights;

import android.content.DialogInterface;

class NetworkErrorClickListener implements DialogInterface.OnClickListener {

	final SplashActivity activity;
	
	NetworkErrorClickListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}

/*
 * Finishes SplashActivity when the close button of the Google Play services error dialog is
 * pressed.
 */
package com.bravino.dxflights;

import android.content.DialogInterface;

class PlayErrorClickListener implements DialogInterface.OnClickListener {

	final SplashActivity activity;
	
	PlayErrorClickListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}

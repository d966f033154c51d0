/*
 * Returns true for every key, consuming it, so Back cannot dismiss the network error dialog; only
 * its button does.
 */
package com.bravino.dxflights;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NetworkErrorKeyListener implements DialogInterface.OnKeyListener {

	final SplashActivity activity;
	
	NetworkErrorKeyListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return true;
	}
}

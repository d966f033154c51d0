/*
 * Consumes every key by returning true, so Back cannot dismiss the Play services error dialog;
 * only its button does.
 */
package com.bravino.dxflights;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PlayErrorKeyListener implements DialogInterface.OnKeyListener {
	
	final SplashActivity activity;
	
	PlayErrorKeyListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return true;
	}
}

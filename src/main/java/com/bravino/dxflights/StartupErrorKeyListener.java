/*
 * Returns true for every key, consuming it, so Back cannot dismiss the startup error dialog; only
 * its button does.
 */
package com.bravino.dxflights;

import android.content.DialogInterface;
import android.view.KeyEvent;

class StartupErrorKeyListener implements DialogInterface.OnKeyListener {

	final StartupTask startupTask;
	
	StartupErrorKeyListener(StartupTask startupTask) {
		this.startupTask = startupTask;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return true;
	}
}

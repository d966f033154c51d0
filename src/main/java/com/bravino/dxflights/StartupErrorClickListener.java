/*
 * Finishes the splash activity held by StartupTask when the startup error dialog's close button is
 * pressed.
 */
package com.bravino.dxflights;

import android.content.DialogInterface;

class StartupErrorClickListener implements DialogInterface.OnClickListener {

	final StartupTask startupTask;
	
	StartupErrorClickListener(StartupTask startupTask) {
		this.startupTask = startupTask;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		startupTask.activity.finish();
	}
}

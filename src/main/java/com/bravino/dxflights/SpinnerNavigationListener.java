/*
 * Switches the map to the time category picked in the pro spinner, saving the position as
 * selectedTime so dialogs, search and refresh use the same category.
 */
package com.bravino.dxflights;

import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.bravino.dxflights.utils.MarkerManager;

class SpinnerNavigationListener implements OnNavigationListener {

	final MainActivity activity;
	
	SpinnerNavigationListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		activity.selectedTime = itemPosition;
    	MarkerManager manager = ((DXApplication) activity.getApplication()).getFlightData();
    	manager.showCategory(activity.map, itemPosition);
		return true;
	}
}

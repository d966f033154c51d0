/*
 * Drives the action bar search: expanding fills an autocomplete field with the names of the
 * current time category, and collapsing clears the text and redraws that whole category. The field
 * is stored in MainActivity.searchField, where SearchItemClickListener reads it.
 */
package com.bravino.dxflights;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.MenuItem.OnActionExpandListener;
import com.bravino.dxflights.free.R;
import com.bravino.dxflights.utils.MarkerManager;

class SearchExpandListener implements OnActionExpandListener  {
	
	final MainActivity activity;
	
	SearchExpandListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onMenuItemActionCollapse(MenuItem item) {
		activity.searchField.setText("");
		MarkerManager manager = ((DXApplication) activity.getApplication()).getFlightData();
		// Reads the manager from DXApplication each time, so it uses data replaced by a refresh.
		manager.showCategory(activity.map, activity.selectedTime);
		return true;
	}

	@Override
	public boolean onMenuItemActionExpand(MenuItem item) {
		
		// Suggestions are rebuilt on each expand, so they match the data and selectedTime at that
		// moment, after a refresh or spinner change too.
		activity.searchField = (AutoCompleteTextView) item.getActionView().findViewById(R.id.ab_Search);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				((DXApplication) activity.getApplication()).getFlightData().getCategoryNames(activity.selectedTime));
		adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
		activity.searchField.setAdapter(adapter);
		activity.searchField.setOnItemClickListener(new SearchItemClickListener(this));
		
		return true;
	}
}

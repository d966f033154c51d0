/*
 * Handles a pick from the search suggestions: hides the soft keyboard, then asks the MarkerManager
 * to show the flight named by the picked row's text in the current time category. It reaches the
 * activity through the SearchExpandListener that created it.
 */
package com.bravino.dxflights;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bravino.dxflights.utils.MarkerManager;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	
	final SearchExpandListener expandListener;
	
	SearchItemClickListener(SearchExpandListener expandListener) {
		this.expandListener = expandListener;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		InputMethodManager imm = (InputMethodManager) expandListener.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(expandListener.activity.searchField.getWindowToken(), 0);
		MarkerManager manager = ((DXApplication) expandListener.activity.getApplication()).getFlightData();
		// The cast holds because the adapter uses android.R.layout.simple_list_item_1, whose rows
		// are TextViews.
		manager.showFlight(expandListener.activity.map, ((TextView) view).getText().toString(), expandListener.activity.selectedTime);
	}
}

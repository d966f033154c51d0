/*
 * Hosts the flight map and its action bar, building a pro or free layout from DXApplication.isPro,
 * which SplashActivity sets before this activity starts. It reads the MapSettings and
 * MarkerManager that StartupTask stores in DXApplication before launching it, so both must exist
 * by then. Helper listeners and RefreshTask get this activity and read or write its
 * package-private fields map, selectedTime, searchField and refreshItem directly. On stop, the
 * camera target is written back into the settings and saved.
 */
package com.bravino.dxflights;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.bravino.dxflights.free.R;
import com.bravino.dxflights.popup.ColorDialog;
import com.bravino.dxflights.popup.DisplayDialog;
import com.bravino.dxflights.popup.FontDialog;
import com.bravino.dxflights.popup.MapTypeDialog;
import com.bravino.dxflights.settings.MapSettings;
import com.bravino.dxflights.utils.MarkerManager;
import com.bravino.dxflights.utils.xml.DataObject;

public class MainActivity extends SherlockFragmentActivity {

	/**
	 * Assigned by SearchExpandListener when the search action expands; null until then.
	 */
	AutoCompleteTextView searchField;
	/**
	 * RefreshTask swaps this item's action view to a progress indicator and clears it when the
	 * download ends.
	 */
	MenuItem refreshItem;
	/**
	 * Index of the time category on the map; in pro it follows the spinner position, in free it is
	 * fixed at 1. Dialogs, search and refresh all receive this same value.
	 */
	int selectedTime;
	GoogleMap map;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Pro gets a list-navigation spinner over R.array.times; picking entry n calls
		// SpinnerNavigationListener, which sets selectedTime to n and redraws. Free keeps standard
		// navigation with no spinner.
		if (DXApplication.isPro) {
			setContentView(R.layout.activity_main_pro);
			ActionBar bar = getSupportActionBar();
			bar.setDisplayShowTitleEnabled(false);
			bar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this,
					R.layout.sherlock_spinner_item,
					getResources().getStringArray(R.array.times));
			adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
			bar.setListNavigationCallbacks(adapter, new SpinnerNavigationListener(this));
		}
		else {
			setContentView(R.layout.activity_main_free);
			ActionBar bar = getSupportActionBar();
			bar.setDisplayShowTitleEnabled(false);
			bar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		}
		
		DXApplication app = (DXApplication) getApplication();
        MapSettings settings = app.getSettings();
        
        map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
    	map.getUiSettings().b(false);
    	map.getUiSettings().a(true);
    	map.getUiSettings().c(false);
    	map.getUiSettings().d(false);
    	// Map type and camera target come from the saved settings, restoring the view that the
    	// previous onStop stored.
    	map.setMapType(settings.getMapType());
    	
    	// Without a saved position the camera is left where the map starts.
    	if (settings.hasLatLng())
    		map.moveCamera(CameraUpdateFactory.newLatLng(settings.getLatLng()));
    	
		map.setInfoWindowAdapter(new FlightInfoAdapter(this));
		// Only pro gets info window clicks, which open the route dialog, so only pro hints at them.
		DXApplication.showMoreInfo = DXApplication.isPro;
		if (DXApplication.isPro)
			map.setOnInfoWindowClickListener(new InfoWindowClickListener(this));
		
		MarkerManager manager = app.getFlightData();
		DataObject objects = manager.getDataObject();
		((TextView) findViewById(R.id.info)).setText(objects.getInfo());
		((TextView) findViewById(R.id.urgent)).setText(objects.getUrgent());
		
		// Free has no spinner, so it fixes selectedTime at 1 and draws that category here; in pro
		// the markers are drawn from SpinnerNavigationListener.
		if (!DXApplication.isPro) {
			selectedTime = 1;
			manager.showCategory(map, selectedTime);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getSupportMenuInflater();
		
		if (DXApplication.isPro)
			inflater.inflate(R.menu.main_menu_pro, menu);
		else
			inflater.inflate(R.menu.main_menu_free, menu);

		refreshItem = menu.findItem(R.id.refresh);
		
		// Looked up with a null check, so a menu without a search item simply gets no expand
		// listener.
		MenuItem search = menu.findItem(R.id.menuSearch);
		if (search != null)
			search.setOnActionExpandListener(new SearchExpandListener(this));

		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		Intent intent;
 	    
        switch (item.getItemId()) {
        
        case R.id.refresh:
        	// The progress view stays until RefreshTask.showResult clears it, on failure as well
        	// as success.
        	refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        	RefreshTask task = new RefreshTask(this);
        	task.execute();
            break;

        case R.id.airplane_color:
            ColorDialog.showColorDialog(this, map, selectedTime);
        	break;
        	
        case R.id.line_setting:
        	DisplayDialog.showDisplayDialog(this, map, selectedTime);
        	break;
        	
        case R.id.font:
    		FontDialog.showFontDialog(this, map, selectedTime);
    		break;

        case R.id.map_type:
        	MapTypeDialog.showMapTypeDialog(this, map, selectedTime);
        	break;
        	
        case R.id.about:
        	intent = new Intent(this, AboutActivity.class);
        	this.startActivity(intent);
        	break;

        case R.id.faq:
        	intent = new Intent(this, FaqActivity.class);
        	this.startActivity(intent);
        	break;
        }

        // Every case, including ids not listed, returns true, so no item reaches the superclass
        // handler.
        return true;
    }
	
	@Override
	protected void onStop() {
		super.onStop();
		
		DXApplication app = (DXApplication) getApplication();
	    MapSettings settings = app.getSettings();
	    // Storing the camera target here lets the next onCreate move the camera back to it through
	    // settings.getLatLng.
	    settings.setLatLng(map.getCameraPosition().target);
	    settings.save(this);
	}
}

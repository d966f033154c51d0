/*
 * Shows the FAQ text in a scrollable label with an action bar whose home button closes the screen.
 * The label scrolls by touch through its ScrollingMovementMethod.
 */
package com.bravino.dxflights;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.bravino.dxflights.free.R;

public class FaqActivity extends SherlockActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    setContentView(R.layout.activity_faq);
	    
	    // Enabling the up indicator and the home button together makes the icon clickable, so it
	    // arrives as android.R.id.home below.
	    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setTitle(R.string.faq);
		
		((TextView) findViewById(R.id.lbl_faq)).setMovementMethod(new ScrollingMovementMethod());
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean handled;
 	    
        switch (item.getItemId()) {
        	// Home ends this activity; any other item is left to the superclass handler.
        	case android.R.id.home:
        		finish();
				handled = false;
        		break;
        		
        	default:
        		handled = super.onOptionsItemSelected(item);
        }
        
        return handled;
    }
}

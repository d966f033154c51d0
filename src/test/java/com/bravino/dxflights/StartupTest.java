/*
 * Checks startup through the splash screen. A good start shows the recent flights and loads
 * airlines and airports, and each failure shows an error dialog that the back key cannot close.
 */
package com.bravino.dxflights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bravino.dxflights.database.AirportDatabase;
import com.bravino.dxflights.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

	@Test
	public void startOpensTheMapWithTheFlightsOfTheLastTwoHours() throws Exception {
		AppRun.serveStandard();
		MainActivity main = AppRun.start(false);
		assertEquals(Arrays.asList("KLM601", "DLH400", "RYR88"), AppRun.markerTitles(main));
		assertEquals("Live data", ((TextView) main.findViewById(R.id.info)).getText().toString());
		assertEquals("Maintenance at 22:00 GMT", ((TextView) main.findViewById(R.id.urgent)).getText().toString());
		// Category 1 lists airline names, with Lufthansa third. JFK was served with a trailing
		// space and still matches.
		assertEquals("Lufthansa", ((DXApplication) main.getApplication()).getFlightData().getCategoryNames(1)[2]);
		assertEquals("https://airports.example/jfk", AirportDatabase.instance.getAirportUrl("JFK"));
	}

	@Test
	public void errorsShowADialogThatOnlyCloseEnds() throws Exception {
		AppRun.serveStandard();
		// This test environment starts without the Play services package, so the first launch
		// fails with play_error.
		AppRun.launch();
		assertErrorDialog(R.string.play_error);

		AppRun.installPlayServices();
		// Missing data, truncated XML and no active network each give network_error.
		new File(AppRun.folder, "DATA.XML").delete();
		AppRun.launch();
		assertErrorDialog(R.string.network_error);

		AppRun.serve("DATA.XML", "<markers><marker lat=");
		AppRun.launch();
		assertErrorDialog(R.string.network_error);

		AppRun.serveStandard();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		AppRun.launch();
		assertErrorDialog(R.string.network_error);
	}

	private void assertErrorDialog(int message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(AppRun.splash.getString(message), shadowOf(dialog).getMessage().toString());
		// A full back press, down and up, must leave the dialog showing and the splash running.
		// Only the neutral button finishes the splash, and no screen is started.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dialog.isShowing());
		assertFalse(AppRun.splash.isFinishing());
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppRun.splash.isFinishing());
		assertEquals(null, shadowOf(AppRun.splash).getNextStartedActivity());
	}
}

/*
 * Drives the map screen after a full start on the served data: refreshing, the time-window list,
 * search, marker bubbles in free and pro, and keeping the camera across starts. Pro tests set the
 * shared application flag, and the @After method sets it back.
 */
package com.bravino.dxflights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.bravino.dxflights.free.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {

	@After
	public void backToFree() {
		// DXApplication.isPro is static, so without this reset a pro test would leave the next
		// test in pro.
		DXApplication.isPro = false;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void refreshFollowsTheServerAndToastsTheOutcome() throws Exception {
		AppRun.serveStandard();
		MainActivity main = AppRun.start(false);
		AppRun.serveFlights("New data", "All clear", AppRun.flight("SWR22", 0.1, 47.4, 8.5, "ZRH-AMS", 300));
		// The refresh item shows an action view while its task waits in the paused executor, and
		// finishing the tasks clears it again.
		shadowOf(main).clickMenuItem(R.id.refresh);
		assertNotNull(main.refreshItem.getActionView());
		AppRun.finishTasks();
		// The served data now holds only SWR22, 0.1 hours old, so every earlier marker is
		// replaced.
		assertEquals(Arrays.asList("SWR22"), AppRun.markerTitles(main));
		assertEquals("New data", text(main.getWindow().getDecorView(), R.id.info));
		assertEquals("All clear", text(main.getWindow().getDecorView(), R.id.urgent));
		assertEquals(main.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
		assertNull(main.refreshItem.getActionView());

		// With the file gone the refresh fails: a failure toast, no action view left, and SWR22
		// from the last good load still shown.
		new File(AppRun.folder, "DATA.XML").delete();
		shadowOf(main).clickMenuItem(R.id.refresh);
		AppRun.finishTasks();
		assertEquals(main.getString(R.string.update_failed), ShadowToast.getTextOfLatestToast());
		assertNull(main.refreshItem.getActionView());
		assertEquals(Arrays.asList("SWR22"), AppRun.markerTitles(main));
	}

	@Test
	public void theTimeWindowDrawsTheChosenCategory() throws Exception {
		AppRun.serveStandard();
		MainActivity main = AppRun.start(true);
		assertEquals(main.getResources().getStringArray(R.array.times).length, main.getSupportActionBar().getNavigationItemCount());
		// Window 0 shows KLM601 at 0.5 hours and RYR88 at 0.7, but not DLH400 at 1.5. Window 3
		// adds DLH400 and BAW117 at 3 hours, and the chosen index is kept in selectedTime.
		main.getSupportActionBar().setSelectedNavigationItem(0);
		assertEquals(Arrays.asList("KLM601", "RYR88"), AppRun.markerTitles(main));
		main.getSupportActionBar().setSelectedNavigationItem(3);
		assertEquals(Arrays.asList("KLM601", "DLH400", "RYR88", "BAW117"), AppRun.markerTitles(main));
		assertEquals(3, main.selectedTime);
	}

	/**
	 * Fires the field's item click listener for each adapter entry equal to name, with that row's
	 * view and index, as a tap on a suggestion would. The parent is passed as null.
	 */
	private static void pick(AutoCompleteTextView field, String name) {
		ListAdapter adapter = field.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++)
			if (adapter.getItem(i).equals(name))
				field.getOnItemClickListener().onItemClick(null, adapter.getView(i, null, null), i, i);
	}

	@Test
	public void searchShowsAnAirlineOrOneFlightAndCollapsingShowsAllAgain() throws Exception {
		AppRun.serveStandard();
		MainActivity main = AppRun.start(true);
		main.getSupportActionBar().setSelectedNavigationItem(3);
		MenuItem search = AppRun.menuItem(main, R.id.menuSearch);
		search.expandActionView();
		ListAdapter names = main.searchField.getAdapter();
		// Eight suggestions: the first is an airline name and the last is the flight id BAW117.
		assertEquals(8, names.getCount());
		assertEquals("KLM Royal Dutch Airlines", names.getItem(0));
		assertEquals("BAW117", names.getItem(7));

		pick(main.searchField, "Lufthansa");
		assertEquals(Arrays.asList("DLH400"), AppRun.markerTitles(main));
		// Picking one flight leaves only its marker and moves the camera to it, here longitude
		// -0.5.
		pick(main.searchField, "BAW117");
		assertEquals(Arrays.asList("BAW117"), AppRun.markerTitles(main));
		assertEquals(-0.5, main.map.getCameraPosition().target.longitude, 0);

		// Collapsing empties the typed text and brings back the four markers of window 3.
		main.searchField.setText("BAW");
		search.collapseActionView();
		assertEquals("", main.searchField.getText().toString());
		assertEquals(4, main.map.getMarkers().size());
	}

	@Test
	public void tappingAMarkerShowsItsFlightWithoutTheProHintInFree() throws Exception {
		AppRun.serveStandard();
		MainActivity main = AppRun.start(false);
		// In free, the bubble shows the id with the airline, a yyyy.MM.dd HH:mm:ss date with a
		// zone, the route and the heading, but an empty more-info hint.
		View bubble = main.map.tapMarker(AppRun.marker(main, "KLM601"));
		assertEquals("KLM601 (KLM Royal Dutch Airlines)", text(bubble, R.id.titleFlightId));
		assertTrue(text(bubble, R.id.titleDateTime).matches("\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d:\\d\\d \\S+"));
		assertEquals("AMS-JFK", text(bubble, R.id.titleRoute));
		assertEquals("90°", text(bubble, R.id.titleHeading));
		assertEquals("", text(bubble, R.id.clickMoreInfo));
		// DLH400 was served with heading 999, which the bubble leaves blank.
		assertEquals("", text(main.map.tapMarker(AppRun.marker(main, "DLH400")), R.id.titleHeading));
	}

	@Test
	public void tappingTheBubbleInProListsTheRouteAirportsThatOpenTheirPages() throws Exception {
		AppRun.serveStandard();
		MainActivity main = AppRun.start(true);
		main.getSupportActionBar().setSelectedNavigationItem(1);
		View bubble = main.map.tapMarker(AppRun.marker(main, "KLM601"));
		assertEquals(main.getString(R.string.click_more_info), text(bubble, R.id.clickMoreInfo));
		// A tap on the bubble goes through the map's click listener and lists the route's
		// airports. Item 1 is JFK, and item 0, AMS, starts a view intent for its listed page.
		bubble.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.more_info), shadowOf(dialog).getTitle().toString());
		assertEquals("Airport JFK on the web", shadowOf(dialog).getItems()[1].toString());
		shadowOf(dialog).clickOnItem(0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://airports.example/ams", intent.getDataString());

		// DLH400 flies FRA-JFK and FRA has no entry in the served airport list, so its first item
		// starts nothing.
		main.map.tapMarker(AppRun.marker(main, "DLH400")).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertNull(shadowOf(main).getNextStartedActivity());

		// RYR88's route is "unknown", so its bubble opens no dialog and the latest one is still
		// DLH400's.
		AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
		main.map.tapMarker(AppRun.marker(main, "RYR88")).performClick();
		assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void theCameraPositionIsKeptForTheNextStart() throws Exception {
		AppRun.serveStandard();
		MainActivity main = AppRun.start(false);
		// After pause and stop, the next start, with a new controller, comes back at 48.8, 2.3.
		main.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(48.8, 2.3)));
		AppRun.screen.pause().stop();
		main = AppRun.start(false);
		assertEquals(48.8, main.map.getCameraPosition().target.latitude, 0);
		assertEquals(2.3, main.map.getCameraPosition().target.longitude, 0);

		// With latitude 0 the target does not come back: the next start reports longitude 0, not
		// 2.3.
		main.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(0, 2.3)));
		AppRun.screen.pause().stop();
		assertEquals(0, AppRun.start(false).map.getCameraPosition().target.longitude, 0);
	}
}

/*
 * Checks each settings dialog in the map screen's menu (plane colour, label lines, font, map
 * type). Each choice is saved in MapSettings and applied by the redraw it starts, and the three
 * markers of the last two hours stay on the map.
 */
package com.bravino.dxflights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.bravino.dxflights.free.R;
import com.bravino.dxflights.settings.MapSettings;
import com.bravino.dxflights.utils.MarkerIcons;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsDialogsTest {

	/** Picks an entry of the menu item's dialog, as a tap does, and runs the redraw it starts. */
	private static AlertDialog pick(MainActivity main, int item, int entry) {
		shadowOf(main).clickMenuItem(item);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(entry);
		AppRun.finishTasks();
		return dialog;
	}

	/**
	 * MarkerIcons.iconView is static, so these labels hold whatever the latest redraw left there.
	 */
	private static TextView label(int id) {
		return (TextView) MarkerIcons.iconView.findViewById(id);
	}

	@Test
	public void aBluePlaneColourIsSavedAndTheMarkersRedrawn() throws Exception {
		AppRun.serveStandard();
		MainActivity main = AppRun.start(false);
		shadowOf(main).clickMenuItem(R.id.airplane_color);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.colors)).toString(),
				Arrays.asList(shadowOf(dialog).getItems()).toString());
		// Entry 1 of the colours. The progress dialog shows at once and stays open until the
		// redraw task has run.
		shadowOf(dialog).clickOnItem(1);
		Dialog spinner = ShadowDialog.getLatestDialog();
		assertTrue(spinner.isShowing());
		AppRun.finishTasks();

		// Colour index 1 is saved, the icon pixel at 12,14 is mostly blue, the same three markers
		// are back, and both dialogs are closed.
		assertEquals(1, MapSettings.load(main).getColor());
		int centre = MarkerIcons.planeIcon.getPixel(12, 14);
		assertTrue(Color.blue(centre) > 200 && Color.red(centre) < 50);
		assertEquals(Arrays.asList("KLM601", "DLH400", "RYR88"), AppRun.markerTitles(main));
		assertFalse(dialog.isShowing());
		assertFalse(spinner.isShowing());
	}

	@Test
	public void displayLinesChooseWhichLabelsShow() throws Exception {
		AppRun.serveStandard();
		MainActivity main = AppRun.start(false);
		// Entry 2 saves two lines and fills the labels with flight id, route and registration.
		pick(main, R.id.line_setting, 2);
		assertEquals(2, MapSettings.load(main).getDisplayLines());
		// The labels of the last plane drawn (AB1 of the data) stay in the shared icon view.
		assertEquals("AB1 MUC-AMS PH-AB1", label(R.id.textView1).getText() + " " + label(R.id.textView2).getText()
				+ " " + label(R.id.textView3).getText());
		assertEquals(3, main.map.getMarkers().size());

		// Entry 0 leaves only the flight id, and the other two labels are empty.
		pick(main, R.id.line_setting, 0);
		assertEquals("AB1", label(R.id.textView1).getText() + "" + label(R.id.textView2).getText() + label(R.id.textView3).getText());
		assertEquals(3, main.map.getMarkers().size());
	}

	@Test
	public void fontPicksTheRadarStyleOrAFixedSize() throws Exception {
		AppRun.serveStandard();
		MainActivity main = AppRun.start(false);
		// Entry 0 turns on auto zoom with green text at size 18 in a non-default typeface. Entry 3
		// turns it off and saves zoom 19, with white text at size 19.
		pick(main, R.id.font, 0);
		assertTrue(MapSettings.load(main).isAutoZoom());
		assertEquals(Color.GREEN, label(R.id.textView1).getCurrentTextColor());
		assertEquals(18, label(R.id.textView1).getTextSize(), 0);
		assertNotSame(Typeface.DEFAULT, label(R.id.textView1).getTypeface());
		assertEquals(3, main.map.getMarkers().size());

		pick(main, R.id.font, 3);
		assertFalse(MapSettings.load(main).isAutoZoom());
		assertEquals(19, MapSettings.load(main).getZoom());
		assertEquals(Color.WHITE, label(R.id.textView2).getCurrentTextColor());
		assertEquals(19, label(R.id.textView2).getTextSize(), 0);
		assertEquals(3, main.map.getMarkers().size());
	}

	@Test
	public void mapTypeIsSavedAndAppliedWithTheMarkersLeftAlone() throws Exception {
		AppRun.serveStandard();
		MainActivity main = AppRun.start(false);
		// The first marker is kept to check that changing the map type does not recreate the
		// markers.
		Marker first = main.map.getMarkers().get(0);
		// Entry 1 gives MAP_TYPE_NORMAL and entry 0 gives MAP_TYPE_SATELLITE, each saved and set
		// on the map.
		pick(main, R.id.map_type, 1);
		assertEquals(GoogleMap.MAP_TYPE_NORMAL, MapSettings.load(main).getMapType());
		assertEquals(GoogleMap.MAP_TYPE_NORMAL, main.map.getMapType());
		pick(main, R.id.map_type, 0);
		assertEquals(GoogleMap.MAP_TYPE_SATELLITE, main.map.getMapType());
		assertSame(first, main.map.getMarkers().get(0));
	}
}

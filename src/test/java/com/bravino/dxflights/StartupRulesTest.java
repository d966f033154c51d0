/*
 * Each test builds its input directly (markers, a served airport file, raw airline rows) instead
 * of going through a full start.
 */
package com.bravino.dxflights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.bravino.dxflights.buckets.MarkerBuckets;
import com.bravino.dxflights.database.AirportDatabase;
import com.bravino.dxflights.utils.AirlineNames;
import com.bravino.dxflights.utils.xml.DataMarker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The rules that startup rests on: ages, flight ids and times, the airport list, airline rows. */
@RunWith(RobolectricTestRunner.class)
public class StartupRulesTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Writes when as GMT yyMMdd and HHmmss and sets the time before the date. With null, neither
	 * is set.
	 */
	private static DataMarker marker(String flightId, Date when) {
		DataMarker marker = new DataMarker();
		marker.setFlightId(flightId);
		if (when != null) {
			SimpleDateFormat format = new SimpleDateFormat("yyMMdd HHmmss", Locale.US);
			format.setTimeZone(TimeZone.getTimeZone("GMT"));
			String[] parts = format.format(when).split(" ");
			marker.setTime(parts[1]);
			marker.setDate(parts[0]);
		}
		return marker;
	}

	@Test
	public void markersLandInEveryBucketWhoseWindowHoldsTheirAge() {
		MarkerBuckets buckets = new MarkerBuckets();
		MarkerBuckets.updateCutoffs();
		// A 3-hour-old marker must be in buckets 2, 3 and 4 and not in 0 or 1. The dateless DLH400
		// is in none, so each bucket holds 0 or 1.
		DataMarker threeHours = marker("KLM601", new Date(System.currentTimeMillis() - 3 * 3600000L));
		buckets.addMarker(threeHours);
		buckets.addMarker(marker("DLH400", null));
		for (int bucket = 0; bucket < 5; bucket++)
			assertEquals("bucket " + bucket, bucket >= 2 ? 1 : 0, buckets.getBucket(bucket).size());
	}

	@Test
	public void flightIdsGiveTheAirlineAndTimesAreReadBeforeDates() {
		AirlineNames.loadAirlines(context);
		DataMarker klm = marker("KLM601", null);
		// KLM601 gives the abbreviation KLM, which the loaded airlines map to a name. AB1 gives
		// null.
		assertEquals("KLM", klm.getAirlineAbreviation());
		assertEquals("KLM Royal Dutch Airlines", klm.getAirlineName());
		assertNull(marker("AB1", null).getAirlineAbreviation());

		// 261216 with 093005 reads as 2026-12-16 09:30:05, compared in GMT.
		klm.setDate("261216");
		klm.setTime("093005");
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		assertEquals("2026-12-16 09:30:05", format.format(klm.getDateTime().getTime()));
	}

	@Test
	public void theAirportListLoadsWhenItsSizeChangesAndSplitsAtTheFirstComma() throws Exception {
		// The NOCOMMA line has no comma, so it gives no entry.
		AppRun.serve("AirportsList.csv", "AMS, https://a.example/ams\nNOCOMMA\n");
		new AirportDatabase(context).refreshAirports();
		assertEquals("https://a.example/ams", AirportDatabase.instance.getAirportUrl("AMS"));
		assertNull(AirportDatabase.instance.getAirportUrl("NOCOMMA"));

		// Only a changes to b, so the file keeps its length and the refresh leaves the first URL
		// in place.
		AppRun.serve("AirportsList.csv", "AMS, https://b.example/ams\nNOCOMMA\n");
		new AirportDatabase(context).refreshAirports();
		assertEquals("https://a.example/ams", AirportDatabase.instance.getAirportUrl("AMS"));

		// A new length loads again. The key is trimmed to AMS, and only the first comma splits, so
		// the URL keeps its ",b".
		AppRun.serve("AirportsList.csv", "AMS , https://c.example/a,b\n");
		new AirportDatabase(context).refreshAirports();
		assertEquals("https://c.example/a,b", AirportDatabase.instance.getAirportUrl("AMS"));
	}

	@Test
	public void airlineRowsNeedSixFieldsAndUnknownCodesComeBackUnchanged() {
		// Short Air's row has five fields and is skipped, so SHA comes back as given. Long Air's
		// row has eight, and its code LNG maps to its name.
		final String rows = "\"1\",\"Short Air\",\"\",\"SA\",\"SHA\"\n\"2\",\"Long Air\",\"\",\"LA\",\"LNG\",\"LONG\",\"X\",\"Y\"\n";
		final Resources resources = context.getResources();
		// The wrapped context gives resources whose raw resource is always these rows, whatever
		// the id.
		AirlineNames.loadAirlines(new ContextWrapper(context) {
			@Override
			public Resources getResources() {
				return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
					@Override
					public InputStream openRawResource(int id) {
						return new ByteArrayInputStream(rows.getBytes());
					}
				};
			}
		});
		assertEquals("Long Air", AirlineNames.lookupAirline("LNG"));
		assertEquals("SHA", AirlineNames.lookupAirline("SHA"));
	}
}

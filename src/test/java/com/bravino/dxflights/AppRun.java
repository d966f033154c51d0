package com.bravino.dxflights;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.internal.ActionBarSherlockNative;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.maps.model.Marker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import fileserver.FileServer;

/**
 * The host's part of a run: the stand-in server with flights and airports, Play services on the
 * device, and a start through SplashActivity and StartupTask as the launcher does it.
 */
class AppRun {
	static final File folder;
	static final FileServer server;
	static PausedExecutorService tasks;
	static SplashActivity splash;
	static ActivityController<MainActivity> screen;

	static {
		try {
			folder = Files.createTempDirectory("dxflights").toFile();
			server = new FileServer(folder);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		System.setProperty("flightdata.url", server.url("DATA.XML"));
		System.setProperty("airportlist.url", server.url("AirportsList.csv"));
	}

	static void serve(String name, String text) throws IOException {
		Files.write(new File(folder, name).toPath(), text.getBytes("UTF-8"));
	}

	/** A marker element whose date and time lie hoursAgo before now, in GMT. */
	static String flight(String id, double hoursAgo, double lat, double lng, String route, int heading) {
		SimpleDateFormat format = new SimpleDateFormat("yyMMdd'\" time=\"'HHmmss", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		Date when = new Date(System.currentTimeMillis() - (long) (hoursAgo * 3600000));
		return String.format(Locale.US, "<marker lat=\"%s\" lng=\"%s\" ICAO=\"4840D6\" REGID=\"PH-%s\" route=\"%s\" heading=\"%d\" FLTID=\"%s\" date=\"%s\"/>\n",
				lat, lng, id, route, heading, id, format.format(when));
	}

	static void serveFlights(String info, String urgent, String... flights) throws IOException {
		StringBuilder xml = new StringBuilder("<markers>\n<info>" + info + "</info>\n<urgent>" + urgent + "</urgent>\n");
		for (String flight : flights)
			xml.append(flight);
		serve("DATA.XML", xml + "</markers>\n");
	}

	/** Flights of several airlines; the map of the last 2 hours shows KLM601, DLH400 and RYR88. */
	static void serveStandard() throws IOException {
		serveFlights("Live data", "Maintenance at 22:00 GMT",
				flight("KLM601", 0.5, 52.3, 4.8, "AMS-JFK", 90),
				flight("DLH400", 1.5, 50.1, 8.6, "FRA-JFK", 999),
				flight("RYR88", 0.7, 53.4, -6.3, "unknown", 180),
				flight("BAW117", 3, 51.5, -0.5, "LHR-JFK", 270),
				flight("AB1", 0.3, 48.1, 11.6, "MUC-AMS", 45));
		serve("AirportsList.csv", "AMS, https://airports.example/ams\nJFK , https://airports.example/jfk\n");
	}

	static void installPlayServices() {
		PackageInfo play = new PackageInfo();
		play.packageName = "com.google.android.gms";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(play);
	}

	/** Runs the AsyncTasks started so far, then their results on the UI thread. */
	static void finishTasks() {
		tasks.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Launches SplashActivity and waits for StartupTask; gives the intent it started, if any. */
	static Intent launch() {
		tasks = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		finishTasks();
		return shadowOf(splash).getNextStartedActivity();
	}

	/** A whole start to the map screen; pro is set after startup, as only a test may. */
	static MainActivity start(boolean pro) {
		installPlayServices();
		Intent next = launch();
		DXApplication.isPro = pro;
		screen = Robolectric.buildActivity(MainActivity.class, next).setup();
		return screen.get();
	}

	/** An item of the menu that the map screen made, as the action bar holds it. */
	static MenuItem menuItem(MainActivity main, int id) throws Exception {
		Method sherlock = SherlockFragmentActivity.class.getDeclaredMethod("getSherlock");
		sherlock.setAccessible(true);
		Field menu = ActionBarSherlockNative.class.getDeclaredField("mMenu");
		menu.setAccessible(true);
		return ((Menu) menu.get(sherlock.invoke(main))).findItem(id);
	}

	static List<String> markerTitles(MainActivity main) {
		List<String> titles = new ArrayList<String>();
		for (Marker marker : main.map.getMarkers())
			titles.add(marker.getTitle());
		return titles;
	}

	static Marker marker(MainActivity main, String title) {
		for (Marker marker : main.map.getMarkers())
			if (marker.getTitle().equals(title))
				return marker;
		return null;
	}
}

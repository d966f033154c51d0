/*
 * Keeps a local SQLite copy of a remote airport list, mapping each airport to a link, plus a small
 * key-value config table. refreshAirports sends a HEAD request for the CSV's length and compares
 * it with the length stored under AIRPORTLIST_SIZE. Only when the two differ does it download the
 * file with GET and upsert each row. The constructor stores itself in the static instance field,
 * which other classes use for lookups, so an instance must exist before those lookups run.
 */
package com.bravino.dxflights.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class AirportDatabase extends SQLiteOpenHelper {

    public static AirportDatabase instance = null;

    /**
     * The airportlist.url system property can override this address.
     */
    private static String airportListUrl = System.getProperty("airportlist.url", "https://www.airportlist.example/AirportsList.csv");

    public AirportDatabase(Context context) {
        super(context, "dxflights", null, 1);
        instance = this;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE airports (airport TEXT PRIMARY KEY, url TEXT)");
        db.execSQL("CREATE TABLE config(item TEXT PRIMARY KEY, value TEXT)");
    }

    /**
     * Any version change drops both tables, which discards the airports and the saved list size,
     * so the next refresh downloads the list again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS airports");
        db.execSQL("DROP TABLE IF EXISTS config");
        onCreate(db);
    }

    /**
     * Returns the empty string, not null, when the item has no row, so callers can compare the
     * result directly.
     */
    public String getConfig(String what) {
        String result = "";
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("config", new String[]{"value"}, "item=?", new String[]{what}, null, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                result = cursor.getString(0);
            }
            cursor.close();
        }
        return result;
    }

    /**
     * The size is compared as text, so a fetched length of 5120 matches only a stored "5120". With
     * no stored value the comparison fails and the list is loaded. The new size is saved only
     * after loadAirports returns, so a failed download is tried again on the next refresh. Network
     * errors are printed and do not propagate.
     */
    public void refreshAirports() {
        SQLiteDatabase database = this.getWritableDatabase();

        int size;
        try {
            size = fetchAirportListSize();

            // we don't have an actual airport list
            if (!getConfig("AIRPORTLIST_SIZE").equals("" + size)) {
                loadAirports();
                putConfig("AIRPORTLIST_SIZE", size + "");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        database.close();
    }

    /**
     * item is the primary key, so CONFLICT_REPLACE overwrites any earlier value stored for the
     * same item.
     */
    public void putConfig(String item, String value) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("value", value);
        cv.put("item", item);
        database.insertWithOnConflict("config", "_id", cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns null when the airport has no row.
     */
    public String getAirportUrl(String airport) {
        String result = null;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("airports", new String[]{"url"}, "airport=?", new String[]{airport}, null, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                result = cursor.getString(0);
            }
            cursor.close();
        }
        return result;
    }

    /**
     * A non-200 response throws before anything is read. Each line is stored as soon as it is read
     * and there is no transaction, so rows inserted before a failure stay in the table.
     */
    private void loadAirports() throws IOException {
        InputStream stream = null;

        try {
            URL url = new URL(airportListUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.connect();
            int response = connection.getResponseCode();
            if (response != HttpURLConnection.HTTP_OK) {
                throw new IOException("Invalid HTTP Response");
            }
            stream = connection.getInputStream();

            BufferedReader r = new BufferedReader(new InputStreamReader(stream));

            String line;
            while ((line = r.readLine()) != null) {
                insertAirportRow(line);
            }
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    /**
     * HEAD transfers only headers, and the result comes from the Content-Length header.
     */
    private int fetchAirportListSize() throws IOException {
        InputStream stream = null;

        try {
            URL url = new URL(airportListUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod("HEAD");
            connection.setDoInput(true);
            connection.connect();
            int response = connection.getResponseCode();
            if (response != HttpURLConnection.HTTP_OK) {
                throw new IOException("Invalid HTTP Response");
            }

            return connection.getContentLength();
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    /**
     * Splits at the first comma only, so "A1,foo,bar" gives the airport "A1" and the link
     * "foo,bar". Lines with no comma are skipped, and a repeated airport replaces its earlier row.
     */
    private void insertAirportRow(String line) {
        String[] parts = line.split(",", 2);
        if (parts.length == 2) {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("airport", parts[0].trim());
            cv.put("url", parts[1].trim());
            db.insertWithOnConflict("airports", "_id", cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}

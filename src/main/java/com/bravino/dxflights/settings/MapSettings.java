/*
 * Holds the user's map choices: last position, zoom, colour, line display and map type. It
 * persists them by Java-serialising the whole object, Base64-encoding the bytes and storing the
 * text under one key in private SharedPreferences. load rebuilds the object from that text and
 * falls back to defaults when nothing is stored or reading fails. Setters change only the object
 * in memory, so callers must call save to keep a change.
 */
package com.bravino.dxflights.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class MapSettings implements Serializable {

    /**
     * Any error while decoding or deserialising is printed and replaced by a fresh object holding
     * the defaults.
     */
    public static MapSettings load(Context context) {
        MapSettings settings = null;

        try {
            SharedPreferences prefs = context.getSharedPreferences("DXFlights", Context.MODE_PRIVATE);
            String myobjectstring = prefs.getString("myobject", null);
            if (myobjectstring == null) {
                settings = new MapSettings();
            } else {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(Base64.decode(myobjectstring, Base64.DEFAULT));
                ObjectInputStream objectinputstream = new ObjectInputStream(byteArrayInputStream);
                settings = (MapSettings) objectinputstream.readObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
            settings = new MapSettings();
        }

        return settings;
    }

    /**
     * A zero in either coordinate counts as no saved position; see hasLatLng.
     */
    private double latitude;
    private double longitude;

    /**
     * Defaults are colour index 0, fixed zoom 18, display mode 0 and the satellite map.
     */
    private int color = 0;
    private int zoom = 18;
    private boolean autoZoom = false;
    private int displayLines = 0;
    private int mapType = GoogleMap.MAP_TYPE_SATELLITE;

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    /**
     * Needs both coordinates to be non-zero, so a real position at latitude 0 or longitude 0 reads
     * as unset.
     */
    public boolean hasLatLng() {
        return ((latitude != 0) && (longitude != 0));
    }

    public boolean isAutoZoom() {
        return autoZoom;
    }

    public int getZoom() {
        return zoom;
    }

    public int getColor() {
        return color;
    }

    public void setLatLng(LatLng latLng) {
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Choosing a fixed zoom also turns auto zoom off, so the two flags never both apply.
     */
    public void setZoom(int zoom) {
        this.autoZoom = false;
        this.zoom = zoom;
    }

    /**
     * Leaves zoom untouched, so turning auto zoom off again restores the last fixed value.
     */
    public void setAutoZoom(boolean autoZoom) {
        this.autoZoom = autoZoom;
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setDisplayLines(int mode) {
        this.displayLines = mode;
    }

    public int getDisplayLines() {
        return displayLines;
    }

    /**
     * The object stream is closed before toByteArray, so all buffered data is in the array. commit
     * writes the preferences synchronously before returning.
     */
    public void save(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("DXFlights", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream so;
        try {
            so = new ObjectOutputStream(bo);
            so.writeObject(this);
            so.close();
            bo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        prefsEditor.putString("myobject", Base64.encodeToString(bo.toByteArray(), Base64.DEFAULT));
        prefsEditor.commit();
    }

}

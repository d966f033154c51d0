/*
 * Sorts a feed's markers into category buckets, both overall and per airline name, and puts a
 * chosen group on a Google map. The constructor indexes only markers whose flight ID yields an
 * airline prefix. It then precomputes, for each of the four categories, the airline names and
 * flight IDs found there. Each show method clears the map and the marker-to-data lookup before
 * adding markers, so findMarker only answers for markers currently shown. Rendered marker options
 * are cached on each DataMarker.
 */
package com.bravino.dxflights.utils;

import android.content.Context;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.bravino.dxflights.buckets.MarkerBuckets;
import com.bravino.dxflights.utils.xml.DataMarker;
import com.bravino.dxflights.utils.xml.DataObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class MarkerManager implements Serializable {
	private Context context;
	private DataObject dataObject;
	private MarkerBuckets allMarkers = new MarkerBuckets();
	/**
	 * One name array for each category 0 to 3, filled in the constructor.
	 */
	private String[][] categoryNames = new String[4][];
	/**
	 * Keyed by airline name, not by abbreviation, so showFlight only finds a group when given a
	 * name.
	 */
	private HashMap<String, MarkerBuckets> groupsByAirline = new HashMap<String ,MarkerBuckets>();
	/**
	 * Links map markers back to feed data. Entries are valid only for the markers currently on the
	 * map.
	 */
	private HashMap<Marker, DataMarker> dataMarkerByMarker = new HashMap<Marker, DataMarker>();
	
	public DataMarker findMarker(Marker object){
		return dataMarkerByMarker.get(object);
	}
	
	public MarkerManager(Context context, DataObject dataObject) {
		this.context = context;
		this.dataObject = dataObject;
		indexMarkers(dataObject.getMarkers());
		categoryNames[0] = collectNames(allMarkers.getBucket(0));
		categoryNames[1] = collectNames(allMarkers.getBucket(1));
		categoryNames[2] = collectNames(allMarkers.getBucket(2));
		categoryNames[3] = collectNames(allMarkers.getBucket(3));
	}
	
	/**
	 * The insertion-ordered set removes duplicates but keeps bucket order, with an airline's name
	 * placed before its first flight ID. For example, two flights of one airline give name, ID1,
	 * ID2.
	 */
	private String[] collectNames(List<DataMarker> bucket) {
		LinkedHashSet<String> set =  new LinkedHashSet<String>();
		for (DataMarker marker : bucket) {
			if(marker.getAirlineAbreviation() != null){
				set.add(marker.getAirlineName());
			}
			set.add(marker.getFlightId());
		}
		return set.toArray(new String[0]);
	}

	private void indexMarkers(List<DataMarker> markers){
		MarkerBuckets.updateCutoffs();
		for (DataMarker dataMarker : markers) {
			// Markers without an airline prefix are left out of every bucket. These are markers
			// with no flight ID or one of three characters or fewer.
			if(dataMarker.getAirlineAbreviation() != null){
				if(!groupsByAirline.containsKey(dataMarker.getAirlineName())){
					groupsByAirline.put(dataMarker.getAirlineName(), new MarkerBuckets());
				}
				groupsByAirline.get(dataMarker.getAirlineName()).addMarker(dataMarker);
				allMarkers.addMarker(dataMarker);
			}
		}
	}
	
	public List<DataMarker> getCategoryMarkers(int category){
		return allMarkers.getBucket(category);
	}
	
	public void clearMarkers(){
		dataMarkerByMarker.clear();
	}

	public void showCategory(GoogleMap map, int category) {
		clearMarkers();
		map.clear();
		System.gc();
		List<DataMarker> markers = getCategoryMarkers(category);
		for (DataMarker marker : markers) {
			Marker addMarker = map.addMarker(marker.getMarkerOptions(this.context));
			registerMarker(addMarker, marker);
		}
	}
	
	public void showFlight(GoogleMap map, String flightAbreviation, int category) {
		clearMarkers();
		map.clear();
		// The argument is tried first as an airline name. A hit shows that airline's whole bucket
		// for the category.
		MarkerBuckets buckets = groupsByAirline.get(flightAbreviation);
		if(buckets != null){
			List<DataMarker> bucket = buckets.getBucket(category);
			for (DataMarker marker : bucket) {
				Marker addMarker = map.addMarker(marker.getMarkerOptions(this.context));
				registerMarker(addMarker, marker);
			}
			return;
		}
		// Otherwise the argument is treated as a flight ID and compared ignoring case. Only the
		// first match is shown, and the camera centres on it.
		List<DataMarker> markers = listMarkers(category);
		for (DataMarker marker : markers) {
			if(marker.getFlightId().equalsIgnoreCase(flightAbreviation)){
				Marker addMarker = map.addMarker(marker.getMarkerOptions(this.context));
				registerMarker(addMarker, marker);
				map.moveCamera(CameraUpdateFactory.newLatLng(addMarker.getPosition()));
				break;
			}
		}
	}

	public void registerMarker(Marker addMarker, DataMarker marker){
		dataMarkerByMarker.put(addMarker, marker);
	}

	/**
	 * Clears the cache on every marker in the feed, including those not indexed. The next
	 * getMarkerOptions call then renders the icon again.
	 */
	public void releaseMarkerOptions() {
		for (DataMarker marker : dataObject.getMarkers()) {
			marker.setMarkerOptions(null);
		}
		System.gc();
	}

	/**
	 * Builds each marker's options again with the current settings, off the UI thread, so that the
	 * redraw only places them.
	 */
	public void load() {
		// The getter renders any marker whose options are null. Its return value is not needed
		// here.
		for (DataMarker marker : dataObject.getMarkers()) {
			marker.getMarkerOptions(this.context);
		}
	}

	public String[] getCategoryNames(int category) {
		return categoryNames[category];
	}
	
	public DataObject getDataObject() {
		return dataObject;
	}

	public List<DataMarker> listMarkers(int category) {
		return allMarkers.getBucket(category);
	}
}

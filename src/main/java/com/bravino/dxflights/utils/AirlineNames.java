/*
 * Maps airline codes to airline names, read from a comma-separated raw resource into one static
 * map. loadAirlines must run before lookupAirline can return names; until then, and for any
 * unknown code, the lookup returns the code it was given.
 */
package com.bravino.dxflights.utils;

import android.content.Context;

import com.bravino.dxflights.free.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class AirlineNames {
	private static HashMap<String, String> airlineNames = new HashMap<String, String>();
	
	public static String lookupAirline(String abriviation){
		if(airlineNames.containsKey(abriviation)){
			return  airlineNames.get(abriviation);
		}
		return abriviation;
	}
	
	public static void loadAirlines(Context context){
		InputStream inputStream = context.getResources().openRawResource(R.raw.airlines);
		BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
		try {
			String line;
			while ((line = r.readLine()) != null) {
				String[] split = line.split(",");
				// Only rows with more than five fields are kept. Field 4 is the key and field 1
				// the name, both with their quotes removed, so a later row with the same key
				// replaces an earlier one.
				if(split.length > 5){
					airlineNames.put(stripQuotes(split[4]), stripQuotes(split[1]));
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {}
		}
	}

	/**
	 * Drops the first and last character. A field shorter than two characters throws here.
	 */
	private static String stripQuotes(String string) {
		return string.substring(1, string.length() - 1);
	}
}

/*
 * Downloads the flight XML feed with an HTTP GET and turns it into a DataObject with Simple XML.
 * fetchData takes the URL from the flightdata.url system property, or a built-in default when it
 * is unset. It rejects any status other than 200 and wraps every parse failure in an IOException.
 */
package com.bravino.dxflights.utils;

import android.util.Log;

import com.bravino.dxflights.utils.xml.DataObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class DataDownloader {

	/**
	 * Closes the stream whether parsing succeeds or fails. fetchData's finally block closes the
	 * same stream again.
	 */
	private DataObject parse(InputStream in) throws Exception {
		Serializer serializer = new Persister();
		try {
			return serializer.read(DataObject.class, in);
		} finally {
			in.close();
		}
	}

	public DataObject fetchData() throws IOException {
		InputStream in = null;
		try {
			URL url = new URL(System.getProperty("flightdata.url", "http://flightdata.example/DATA.XML"));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// A read that stalls for 20 s, or a connect that takes over 15 s, ends in an
			// IOException.
			conn.setReadTimeout(20000 /* milliseconds */);
			conn.setConnectTimeout(15000 /* milliseconds */);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);

			conn.connect();
			final int response = conn.getResponseCode();
			if (response != HttpURLConnection.HTTP_OK) {
				throw new IOException("Invalid HTTP Response");
			}
			// Makes sure that the InputStream is closed after the app is
			// finished using it.
			in = conn.getInputStream();

			try {
				Log.i("DXFlights", "Starting Parse");
				return parse(in);
			} catch (Exception e) {
				// Only the exception's text is kept, so callers handle a single IOException type.
				throw new IOException(e.toString());
			}
		} finally {
			if (in != null) {
				in.close();
			}
		}
	}
}

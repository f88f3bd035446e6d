/*
 * Reads the first line from the URL in the dalrilin.key.url system property, or a local default,
 * and returns it as the key. Any exception, or a missing or blank line, gives null after a debug
 * log entry. The connection is disconnected on every path.
 */
package com.dalrilin.security;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import android.util.Log;

/**
 * Fetches the password encryption key from the key server over HTTP.
 */
public class KeyUtil {
	private static final String TAG = "DalrilinWispr";

	public static String getKeyOverHttp() {
		String keyUrl = System.getProperty("dalrilin.key.url", "http://localhost:8080/key");
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(keyUrl).openConnection();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			String key = reader.readLine();
			reader.close();
			// A blank line counts as no key, but a non-blank key is returned untrimmed, so
			// surrounding spaces are kept.
			if (key == null || key.trim().length() == 0) {
				Log.d(TAG,"No key received from " + keyUrl);
				return null;
			}
			return key;
		} catch (Exception e) {
			Log.d(TAG,"Key could not be fetched from " + keyUrl + ": " + e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}

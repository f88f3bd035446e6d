/*
 * Polls the logger on a background thread until it returns a non-null location name, then logs
 * that name and returns it as the task result.
 */
package com.dalrilin.offloadmanager.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dalrilin.offloadmanager.logger.WISPrLogger;

/**
 * Waits in the background until a location name is available from the logger.
 */
public class AdvertBackgroundTask extends AsyncTask {
	private static final String TAG = "DalrilinWispr";
	private Context ctx = null;

	public AdvertBackgroundTask(Context ctx) {
		this.ctx = ctx;
	}

	@Override
	protected String doInBackground(Object[] params) {
		String locationName = null;
		// Loops with no pause or cancellation check, so the task finishes only once the logger
		// yields a name.
		do {
			locationName = WISPrLogger.getLocationName();

		} while (locationName == null);
		Log.d(TAG,"Location name received from Advertizement thread: " + locationName);
		return locationName;
	}
}

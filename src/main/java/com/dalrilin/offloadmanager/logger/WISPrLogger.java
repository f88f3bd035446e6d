package com.dalrilin.offloadmanager.logger;

/**
 * Holds the location name that the WISPr exchange reports.
 */
public class WISPrLogger {
	private static volatile String locationName = null;

	public static void setLocationName(String name) {
		locationName = name;
	}

	public static String getLocationName() {
		return locationName;
	}
}

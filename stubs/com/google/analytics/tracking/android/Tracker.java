// Stand-in for Google Analytics v2's Tracker: each page view is logged.
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker
{
	private final String trackingId;

	Tracker(String trackingId)
	{
		this.trackingId = trackingId;
	}

	/** Sends a page view. */
	public void trackPageView(String page)
	{
		Log.i("Tracker", trackingId + " page view: " + page);
	}
}

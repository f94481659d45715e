// Stand-in for Google Analytics v2. The analytics service is not rebuilt:
// trackers log their page views (see Tracker).
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics
{
	private static GoogleAnalytics instance;
	private Tracker defaultTracker;

	public static synchronized GoogleAnalytics getInstance(Context context)
	{
		if(instance == null)
		{
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker getTracker(String trackingId)
	{
		return new Tracker(trackingId);
	}

	/** Makes the tracker the default one. */
	public void setDefaultTracker(Tracker tracker)
	{
		defaultTracker = tracker;
	}

	public Tracker getDefaultTracker()
	{
		return defaultTracker;
	}
}

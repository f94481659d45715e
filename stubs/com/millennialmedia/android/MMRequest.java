// Stand-in for the Millennial Media ad SDK: an ad request, and the user's location that
// requests are targeted with.
package com.millennialmedia.android;

import android.location.Location;

public class MMRequest
{
	private static Location userLocation;

	public static void setUserLocation(Location location)
	{
		userLocation = location;
	}

	public static Location getUserLocation()
	{
		return userLocation;
	}
}

/*
 * Receives location callbacks, logs each one under the Calendar log tag, and passes the location
 * to MMRequest as the user's location.
 */
package norlabex.activities;

import android.location.Location;
import android.util.Log;

import norlabex.helpers.LocationCallback;

import com.millennialmedia.android.MMRequest;

final class CalendarLocationListener implements LocationCallback
{
	final Calendar cal;
	
	CalendarLocationListener(Calendar calendar)
	{
		cal = calendar;
	}
	
	@Override
	public final void onLocation(Location location)
	{
		Log.i(Calendar.logTag, "Location");
		MMRequest.setUserLocation (location);
	}
}

/*
 * Registers itself with the system LocationManager for network-provider updates while started and
 * forwards each location to the callback; stop unregisters it. start can also pass on the last
 * known location at once, so the caller gets a position before the first update arrives. Status
 * and provider changes are ignored.
 */
package norlabex.helpers;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Hands the network provider's locations to a callback while started.
 */
public final class LocationHelper implements LocationListener
{
	/**
	 * Minimum time in milliseconds (60 s) and minimum distance in meters (100) between updates,
	 * handed to requestLocationUpdates.
	 */
	private static final long MIN_TIME = 60000;
	private static final float MIN_DISTANCE = 100;
	
	private final LocationManager locationManager;
	private final LocationCallback callback;
	
	public LocationHelper(Activity activity, LocationCallback callback)
	{
		this.locationManager = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);
		this.callback = callback;
	}
	
	/**
	 * @param lastKnown also hand on the last known location at once, when there is one
	 */
	public final void start(boolean lastKnown)
	{
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME, MIN_DISTANCE, this);
		if(lastKnown)
		{
			Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			// getLastKnownLocation returns null when the provider has no location yet; the
			// callback then waits for the first update.
			if(location != null)
			{
				callback.onLocation(location);
			}
		}
	}
	
	public final void stop()
	{
		// Without this the manager keeps this listener and its callback receiving updates after
		// the screen is gone.
		locationManager.removeUpdates(this);
	}
	
	@Override
	public final void onLocationChanged(Location location)
	{
		callback.onLocation(location);
	}
	
	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras)
	{
	}
	
	@Override
	public final void onProviderEnabled(String provider)
	{
	}
	
	@Override
	public final void onProviderDisabled(String provider)
	{
	}
}

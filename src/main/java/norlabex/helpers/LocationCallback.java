package norlabex.helpers;

import android.location.Location;

/**
 * Receives the user's location.
 */
public interface LocationCallback
{
	void onLocation(Location location);
}

/*
 * Implements the ad SDK's request listener by writing one info-level log line per event, tagged
 * with this class's name, and changes no state. Failures are logged at info level as well, with
 * the exception's message appended so the reason shows in the log.
 */
package norlabex.helpers;

import android.util.Log;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.RequestListener;

/**
 * Logs the banner's ad requests.
 */
public final class BannerListener implements RequestListener
{
	/** Log Tag. */
	private static final String logTag = BannerListener.class.getName();
	
	@Override
	public final void requestCompleted(MMAd mmAd)
	{
		Log.i(logTag, "Banner request completed");
	}
	
	@Override
	public final void requestFailed(MMAd mmAd, MMException e)
	{
		Log.i(logTag, "Banner request failed: " + e.getMessage());
	}
	
	@Override
	public final void MMAdOverlayLaunched(MMAd mmAd)
	{
		Log.i(logTag, "Banner overlay launched");
	}
	
	@Override
	public final void MMAdRequestIsCaching(MMAd mmAd)
	{
		Log.i(logTag, "Banner request is caching");
	}
	
	@Override
	public final void MMAdOverlayClosed(MMAd mmAd)
	{
		Log.i(logTag, "Banner overlay closed");
	}
	
	@Override
	public final void onSingleTap(MMAd mmAd)
	{
		Log.i(logTag, "Banner tapped");
	}
}

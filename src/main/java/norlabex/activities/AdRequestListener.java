/*
 * Displays the shared static interstitial in Calendar as soon as its fetch completes. Every other
 * ad callback here is left empty, so failures, overlays and taps cause no action.
 */
package norlabex.activities;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.RequestListener;

final class AdRequestListener implements RequestListener
{
	final Calendar cal;

	AdRequestListener(Calendar calendar)
	{
		cal = calendar;
	}
	
	/** Shows the interstitial once it has been fetched. */
	@Override 
    public final void requestCompleted(MMAd mmAd) 
    {
        // setupAds sets the static field to null once premium is on, so a fetch that completes
        // after that displays nothing.
        if (Calendar.interstitialAd != null)
        {
            Calendar.interstitialAd.display();
        }
    }
	
	@Override
	public final void requestFailed(MMAd mmAd, MMException e)
	{
	}
	
	@Override
	public final void MMAdOverlayLaunched(MMAd mmAd)
	{
	}
	
	@Override
	public final void MMAdRequestIsCaching(MMAd mmAd)
	{}
	
	@Override
	public final void MMAdOverlayClosed(MMAd mmAd)
	{
	}
	
	@Override
	public final void onSingleTap(MMAd mmAd)
	{
	}
}

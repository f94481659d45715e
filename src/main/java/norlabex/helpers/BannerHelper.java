package norlabex.helpers;

import com.millennialmedia.android.MMAdView;

/**
 * Refreshes a banner's ad at an interval while its screen is in front.
 */
public final class BannerHelper implements Runnable
{
	private static final long REFRESH_INTERVAL = 60000;
	
	private final MMAdView banner;
	
	public BannerHelper(MMAdView banner)
	{
		this.banner = banner;
	}
	
	public final void resume()
	{
		banner.removeCallbacks(this);
		banner.post(this);
	}
	
	public final void pause()
	{
		banner.removeCallbacks(this);
	}
	
	@Override
	public final void run()
	{
		banner.getAd();
		banner.postDelayed(this, REFRESH_INTERVAL);
	}
}

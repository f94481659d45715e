// Stand-in for the Millennial Media ad SDK: the callbacks of an ad request.
package com.millennialmedia.android;

public interface RequestListener
{
	void requestCompleted(MMAd mmAd);

	void requestFailed(MMAd mmAd, MMException e);

	void MMAdOverlayLaunched(MMAd mmAd);

	void MMAdRequestIsCaching(MMAd mmAd);

	void MMAdOverlayClosed(MMAd mmAd);

	void onSingleTap(MMAd mmAd);
}

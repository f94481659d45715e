// Stand-in for the Millennial Media ad SDK: a banner. The ad service is not rebuilt: the banner
// is a blank view, and each ad it asks for is answered later on the main looper.
package com.millennialmedia.android;

import android.content.Context;
import android.view.View;

public class MMAdView extends View implements MMAd, Runnable
{
	// The ad unit, request and size are taken and not used: no ad service answers here.
	private RequestListener listener;

	public MMAdView(Context context)
	{
		super(context);
	}

	public void setListener(RequestListener listener)
	{
		this.listener = listener;
	}

	public void setApid(String apid)
	{
	}

	public void setMMRequest(MMRequest request)
	{
	}

	public void setWidth(int width)
	{
	}

	public void setHeight(int height)
	{
	}

	/** Asks for a new ad. */
	public void getAd()
	{
		post(this);
	}

	@Override
	public void run()
	{
		if(listener != null)
		{
			listener.requestCompleted(this);
		}
	}
}

// Stand-in for the Millennial Media ad SDK: a banner. The ad service is not rebuilt: the banner
// is a blank view, and each ad it asks for is answered later on the main looper.
package com.millennialmedia.android;

import android.content.Context;
import android.view.View;

public class MMAdView extends View implements MMAd, Runnable
{
	private RequestListener listener;
	private String apid;
	private MMRequest request;
	private int adWidth, adHeight;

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
		this.apid = apid;
	}

	public void setMMRequest(MMRequest request)
	{
		this.request = request;
	}

	public void setWidth(int width)
	{
		this.adWidth = width;
	}

	public void setHeight(int height)
	{
		this.adHeight = height;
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

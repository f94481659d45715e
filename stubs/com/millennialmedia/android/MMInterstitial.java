// Stand-in for the Millennial Media ad SDK: a full-screen ad. The ad service is not rebuilt: a
// fetch is answered later on the main looper, and display shows a blank dialog.
package com.millennialmedia.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MMInterstitial implements MMAd, Runnable
{
	// The ad unit and request are taken and not used: no ad service answers here.
	private final Context context;
	private RequestListener listener;

	public MMInterstitial(Context context)
	{
		this.context = context;
	}

	public void setMMRequest(MMRequest request)
	{
	}

	public void setApid(String apid)
	{
	}

	public void setListener(RequestListener listener)
	{
		this.listener = listener;
	}

	public void fetch()
	{
		new Handler(Looper.getMainLooper()).post(this);
	}

	/** Answers the fetch to the listener set by then. */
	@Override
	public void run()
	{
		if(listener != null)
		{
			listener.requestCompleted(this);
		}
	}

	public void display()
	{
		Dialog dialog = new Dialog(context);
		dialog.setContentView(new View(context));
		dialog.show();
	}
}

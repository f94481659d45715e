// Stand-in for the Millennial Media ad SDK. The ad service is not rebuilt: ads show a blank view.
package com.millennialmedia.android;

import android.content.Context;
import android.util.Log;

public final class MMSDK
{
	/** The id that ad views take in their layout. */
	private static final int DEFAULT_AD_ID = 0x4d4d0001;

	public static void initialize(Context context)
	{
		Log.i("MMSDK", "initialize " + context.getClass().getName());
	}

	public static int getDefaultAdId()
	{
		return DEFAULT_AD_ID;
	}
}

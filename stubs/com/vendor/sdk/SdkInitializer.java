// Stand-in for an unknown vendor SDK: its initialisation is only logged.
package com.vendor.sdk;

import android.app.Activity;
import android.util.Log;

public final class SdkInitializer
{
	public static void init(Activity activity)
	{
		Log.i("SdkInitializer", "init " + activity.getClass().getName());
	}
}

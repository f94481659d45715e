// Stand-in for the support library's ActionBar (appcompat-v7, obfuscated build), with the
// obfuscated members that the activities call, over the platform action bar.
package android.support.v7.app;

import android.app.Activity;

public class ActionBar
{
	private final Activity activity;

	ActionBar(Activity activity)
	{
		this.activity = activity;
	}

	/** Sets the title. */
	public void a(CharSequence title)
	{
		activity.setTitle(title);
	}

	/** Enables the home button. */
	public void a()
	{
		if(activity.getActionBar() != null)
		{
			activity.getActionBar().setHomeButtonEnabled(true);
		}
	}

	/** Shows home as up. */
	public void a(boolean showHomeAsUp)
	{
		if(activity.getActionBar() != null)
		{
			activity.getActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
		}
	}
}

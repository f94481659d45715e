// Stand-in for the support library's ActionBar (appcompat-v7), with the members that the
// activities call, over the platform action bar.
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
	public void setTitle(CharSequence title)
	{
		activity.setTitle(title);
	}

	/** Enables the home button. */
	public void setHomeButtonEnabled(boolean enabled)
	{
		if(activity.getActionBar() != null)
		{
			activity.getActionBar().setHomeButtonEnabled(enabled);
		}
	}

	/** Shows home as up. */
	public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp)
	{
		if(activity.getActionBar() != null)
		{
			activity.getActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
		}
	}
}

// Stand-in for the support library's ActionBarActivity (appcompat-v7):
// a plain Activity whose support action bar wraps the platform one.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity
{
	public ActionBar getSupportActionBar()
	{
		// Never null here. In appcompat it is null when the window has no action bar.
		return new ActionBar(this);
	}
}

/*
 * Handles the negative button of Calendar's exit dialog: it logs "/exit_no" and cancels the
 * dialog, so the activity keeps running.
 */
package norlabex.activities;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener
{
	final Calendar cal;

	ExitCancelListener(Calendar calendar)
	{
		cal = calendar;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		cal.tracker.trackPageView("/exit_no");
		dialog.cancel();
	}	
}

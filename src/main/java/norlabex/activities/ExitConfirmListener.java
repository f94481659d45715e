/*
 * Handles the positive button of Calendar's exit dialog: it logs "/exit" and finishes the Calendar
 * activity.
 */
package norlabex.activities;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener
{
	final Calendar cal;
	
	ExitConfirmListener(Calendar calendar)
	{
		cal = calendar;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		cal.tracker.trackPageView("/exit");
		cal.finish();
	}
}

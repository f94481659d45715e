/*
 * View click handler that cancels the Dialog it was given; the Calendar reference is stored but
 * not used by the click.
 */
package norlabex.activities;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
	
	final Calendar calendar;
	final Dialog dialog;

	DismissDialogClickListener(Calendar calendar, Dialog dialog) {
		this.calendar = calendar;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
	}
}

/*
 * Handles a click by asking for confirmation before a day is deleted, with Delete and Cancel
 * buttons on an alert built for the calendar activity. The listener passes itself to the Ok and
 * Cancel listeners, so they can reach the calendar, the open dialog and the day.
 */
package norlabex.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import norlabex.R;
import norlabex.data.Festividad;

final class ConfirmDeleteClickListener implements View.OnClickListener {

	final Calendar calendar;
	final Dialog dialog;
	final Festividad day;

	ConfirmDeleteClickListener(Calendar calendar, Dialog dialog, Festividad day) {
		this.calendar = calendar;
		this.dialog = dialog;
		this.day = day;
	}

	@Override
	public final void onClick(View v) {
		// The title and the message both use the deleteDayConfirm string.
		new AlertDialog.Builder(calendar)
				.setTitle(
						calendar.getResources().getString(R.string.deleteDayConfirm))
				.setIcon(android.R.drawable.ic_menu_close_clear_cancel)
				.setMessage(
						calendar.getResources().getString(R.string.deleteDayConfirm))
				.setPositiveButton(R.string.delete,
						new ConfirmDeleteOkListener(this))
				.setNegativeButton(R.string.cancel,
						new CancelDialogClickListener(this)).create().show();
	}
}

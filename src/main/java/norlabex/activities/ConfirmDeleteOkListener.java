/*
 * OK handler for a delete confirmation: deletes the ConfirmDeleteClickListener's day through
 * FestividadRepository with the Calendar's ContentResolver, records a page view, closes both
 * dialogs, then reloads the Calendar.
 */
package norlabex.activities;

import android.content.DialogInterface;

import norlabex.data.FestividadRepository;

final class ConfirmDeleteOkListener implements DialogInterface.OnClickListener {

	final ConfirmDeleteClickListener confirmListener;

	ConfirmDeleteOkListener(ConfirmDeleteClickListener listener) {
		confirmListener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FestividadRepository.deleteFestividad(confirmListener.calendar.getContentResolver(), confirmListener.day);
		confirmListener.calendar.tracker.trackPageView("/delete_day");
		dialog.cancel();
		confirmListener.dialog.cancel();
		// Calling onResume directly reruns the Calendar's resume logic without any lifecycle
		// change.
		confirmListener.calendar.onResume();
	}
}

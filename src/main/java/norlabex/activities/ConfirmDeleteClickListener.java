package norlabex.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import norlabex.res.Strings;

final class ConfirmDeleteClickListener implements View.OnClickListener {

	final Calendar calendar;
	final Dialog dialog;

	ConfirmDeleteClickListener(Calendar calendar, Dialog dialog) {
		this.calendar = calendar;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(calendar)
				.setTitle(
						calendar.getResources().getString(Strings.string_aj))
				.setIcon(android.R.drawable.ic_menu_close_clear_cancel)
				.setMessage(
						calendar.getResources().getString(Strings.string_aj))
				.setPositiveButton(Strings.string_aU,
						new ConfirmDeleteOkListener(this))
				.setNegativeButton(Strings.string_aO,
						new CancelDialogClickListener(this)).create().show();
	}
}

package norlabex.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import norlabex.data.Festividad;
import norlabex.res.Strings;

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

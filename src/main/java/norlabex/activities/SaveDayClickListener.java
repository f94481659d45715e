/*
 * Saves a day's name from the edit dialog. It stores the typed name on the day, sets its type to
 * "e", closes the dialog, saves through the app, posts the refresh task to the UI thread, records
 * a "/day_modified" page view and calls onResume.
 */
package norlabex.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import norlabex.R;
import norlabex.data.Festividad;

final class SaveDayClickListener implements View.OnClickListener {

	final Calendar calendar;
	final DatePicker picker;
	final EditText text;
	final Festividad day;
	final Dialog dialog;

	SaveDayClickListener(Calendar calendar, DatePicker picker, EditText text, Festividad day, Dialog dialog) {
		this.calendar = calendar;
		this.picker = picker;
		this.text = text;
		this.day = day;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		picker.clearFocus();
		String name = text.getText().toString();
		// Any non-empty text is accepted, even if it is all spaces.
		if (name.length() > 0) {
			day.setName(name);
			day.setType("e");
			dialog.dismiss();
			calendar.app.save();
			calendar.runOnUiThread(calendar.refreshTask);
			calendar.tracker.trackPageView("/day_modified");
			calendar.onResume();
		} else {
			// An empty name only shows a long toast and leaves the dialog open for another try.
			Toast.makeText(calendar, calendar.getString(R.string.emptyName), Toast.LENGTH_LONG).show();
		}
	}
}

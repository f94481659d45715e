/*
 * Rebuilds the calendar screen from the app's current festividades: it loads the list into the
 * adapter, applies the six header and row colours from preferences, redraws the list, then
 * rewrites the header text. It reaches straight into the calendar's fields and updates views, so
 * it has to run on the UI thread.
 */
package norlabex.activities;

import java.util.List;

import norlabex.R;

final class CalendarRefreshTask implements Runnable {

	final Calendar calendar;

	CalendarRefreshTask(Calendar calendar) {
		this.calendar = calendar;
	}

	@Override
	public final void run() {
		List items = calendar.app.getFestividades();
		calendar.adapter.setItems(items);
		calendar.adapter.setColors(
				calendar.preferences.getHeaderBackground(), calendar.preferences.getHeaderText(), 
				calendar.preferences.getRow1Background(), calendar.preferences.getRow1Text(), 
				calendar.preferences.getRow2Background(), calendar.preferences.getRow2Text());
		calendar.adapter.notifyDataSetChanged();
		// The city prefix appears only when a city is set and does not start with "Otra". For
		// example, city "X" with 3 items gives "X - 3 " followed by the festividades string.
		if (items.size() > 0) {
			if (!"".equals(calendar.preferences.getCity())
					&& !calendar.preferences.getCity().startsWith("Otra")) {
				calendar.headerText.setText(calendar.preferences.getCity() + " - "
						+ calendar.adapter.getCount() + " "
						+ calendar.getString(R.string.festividades));
			} else {
				calendar.headerText.setText(calendar.adapter.getCount()
						+ " " + calendar.getString(R.string.festividades));
			}
		} else {
			calendar.headerText.setText(calendar.getString(R.string.noFestividades));
		}
	}
}

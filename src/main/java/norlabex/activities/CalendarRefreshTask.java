package norlabex.activities;

import java.util.List;

import norlabex.res.Strings;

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
				calendar.preferences.getFirstColor(), calendar.preferences.getSecondColor(), 
				calendar.preferences.getThirdColor(), calendar.preferences.getFourthColor(), 
				calendar.preferences.getFifthColor(), calendar.preferences.getSixthColor());
		calendar.adapter.notifyDataSetChanged();
		if (items.size() > 0) {
			if (!"".equals(calendar.preferences.getRegionName())
					&& !calendar.preferences.getRegionName().startsWith("Otra")) {
				calendar.headerText.setText(calendar.preferences.getRegionName() + " - "
						+ calendar.adapter.getCount() + " "
						+ calendar.getString(Strings.string_aw));
			} else {
				calendar.headerText.setText(calendar.adapter.getCount()
						+ " " + calendar.getString(Strings.string_aw));
			}
		} else {
			calendar.headerText.setText(calendar.getString(Strings.string_aQ));
		}
	}
}

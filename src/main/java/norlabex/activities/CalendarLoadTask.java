package norlabex.activities;

/**
 * Loads the festividades, then refreshes the list on the UI thread.
 */
final class CalendarLoadTask implements Runnable {

	final Calendar calendar;

	CalendarLoadTask(Calendar calendar) {
		this.calendar = calendar;
	}

	@Override
	public final void run() {
		// Views may only change on the UI thread, so only the refresh is posted there after the
		// load.
		calendar.app.loadFestividades();
		calendar.runOnUiThread(calendar.refreshTask);
	}
}

/*
 * Responds to a long press on a calendar list row by reading the Festividad held by the pressed
 * row view and opening the Calendar's modify-day dialog for it.
 */
package norlabex.activities;

import android.view.View;
import android.widget.AdapterView;

import norlabex.data.Festividad;
import norlabex.layouts.FestividadItem;

final class CalendarItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final Calendar calendar;

	CalendarItemLongClickListener(Calendar calendar) {
		this.calendar = calendar;
	}

	@Override
	public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
		// The cast assumes each row view in this list is a FestividadItem; any other view type
		// throws ClassCastException.
		Festividad festividad = ((FestividadItem) view).getFestividad();
		calendar.showModifyDayDialog(festividad);
		return false;
	}
}

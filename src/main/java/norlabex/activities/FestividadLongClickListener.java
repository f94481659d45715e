/*
 * Handles a long click on a row by casting the row view to FestividadItem and reading its
 * festividad, but the result is not used.
 */
package norlabex.activities;

import android.view.View;
import android.widget.AdapterView;

import norlabex.layouts.FestividadItem;

final class FestividadLongClickListener implements AdapterView.OnItemLongClickListener {

	final Color_Customizator customizator;

	FestividadLongClickListener(Color_Customizator customizator) {
		this.customizator = customizator;
	}

	@Override
	public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
		((FestividadItem) view).getFestividad();
		// Returning false leaves the long click unconsumed.
		return false;
	}
}

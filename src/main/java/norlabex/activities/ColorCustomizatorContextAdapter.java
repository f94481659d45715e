/*
 * CalendarAdapter built from the given Context that also holds a Color_Customizator reference; it
 * adds no behaviour of its own.
 */
package norlabex.activities;

import android.content.Context;

import norlabex.adapter.CalendarAdapter;

final class ColorCustomizatorContextAdapter extends CalendarAdapter {

	final Color_Customizator customizator;

	ColorCustomizatorContextAdapter(Color_Customizator customizator, Context context) {
		super(context);
		this.customizator = customizator;
	}
}

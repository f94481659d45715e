/*
 * Refreshes the colour customizer's preview list: it loads the app's festividades, keeps only the
 * first two, applies the six colours from preferences and redraws.
 */
package norlabex.activities;

import android.util.Log;

import java.util.List;

final class FestividadListRefreshRunnable implements Runnable {

	final Color_Customizator customizator;

	FestividadListRefreshRunnable(Color_Customizator customizator) {
		this.customizator = customizator;
	}

	@Override
	public final void run() {
		List listOfFestividades = customizator.app.getFestividades();
		// This logs the full size before the list is cut.
		Log.i(Color_Customizator.logTag, "listOfFestividades: " + listOfFestividades.size());
		// subList(0, 2) keeps indexes 0 and 1 and needs at least two items, or it throws
		// IndexOutOfBoundsException.
		customizator.adapter.setItems(listOfFestividades.subList(0, 2));
		customizator.adapter.setColors(customizator.preferences.getHeaderBackground(),
				customizator.preferences.getHeaderText(), customizator.preferences.getRow1Background(),
				customizator.preferences.getRow1Text(), customizator.preferences.getRow2Background(),
				customizator.preferences.getRow2Text());
		customizator.adapter.notifyDataSetChanged();
	}
}

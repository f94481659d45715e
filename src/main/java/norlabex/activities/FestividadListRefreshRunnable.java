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
		Log.i(Color_Customizator.TAG, "listOfFestividades: " + listOfFestividades.size());
		customizator.adapter.setItems(listOfFestividades.subList(0, 2));
		customizator.adapter.setColors(customizator.preferences.getFirstColor(),
				customizator.preferences.getSecondColor(), customizator.preferences.getThirdColor(),
				customizator.preferences.getFourthColor(), customizator.preferences.getFifthColor(),
				customizator.preferences.getSixthColor());
		customizator.adapter.notifyDataSetChanged();
	}
}

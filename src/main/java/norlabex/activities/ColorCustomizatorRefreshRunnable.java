/*
 * Runnable that, when run, passes its stored Color_Customizator to the static refreshFestividades
 * method, so that refresh can go anywhere a Runnable is accepted.
 */
package norlabex.activities;

final class ColorCustomizatorRefreshRunnable implements Runnable {

	final Color_Customizator customizator;

	ColorCustomizatorRefreshRunnable(Color_Customizator customizator) {
		this.customizator = customizator;
	}

	@Override
	public final void run() {
		Color_Customizator.refreshFestividades(customizator);
	}
}

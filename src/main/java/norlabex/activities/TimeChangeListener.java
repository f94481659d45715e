/*
 * Splits the "h:m" text a time preference reports into hour and minutes and stores both through
 * AppPreferences; Settings attaches it to its "time" preference.
 */
package norlabex.activities;

import android.preference.Preference;

import norlabex.preferences.AppPreferences;

/**
 * Stores the notification time ("h:m") that the TimePickerPreference reports.
 */
final class TimeChangeListener implements Preference.OnPreferenceChangeListener
{
	final Settings settings;
	
	TimeChangeListener(Settings settings)
	{
		this.settings = settings;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue)
	{
		// For "7:30" this yields hour 7 and minutes 30; a value without ":" or with non-digits
		// throws instead of storing anything.
		String[] time = ((String)newValue).split(":");
		AppPreferences preferences = new AppPreferences(settings);
		preferences.setHour(Integer.parseInt(time[0]));
		preferences.setMinutes(Integer.parseInt(time[1]));
		preferences.commit();
		// True lets the preference keep the new value too.
		return true;
	}
}

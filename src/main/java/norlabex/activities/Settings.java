package norlabex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import norlabex.R;
import norlabex.service.AlarmSetter;

/**
 * Notification, time and color settings, kept where AppPreferences reads them.
 */
public class Settings extends PreferenceActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName("PREFS_PRIVATE");
		addPreferencesFromResource(R.xml.settings);
		findPreference("time").setOnPreferenceChangeListener(new TimeChangeListener(this));
	}
	
	/** Re-arms the daily alarm with the settings as they are now. */
	@Override
	protected void onPause()
	{
		super.onPause();
		sendBroadcast(new Intent(this, AlarmSetter.class));
	}
}

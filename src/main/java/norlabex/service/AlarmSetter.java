/*
 * Schedules or cancels the daily broadcast that wakes AlarmReceiver, depending on whether
 * notifications are enabled, using the hour and minute from AppPreferences.
 */
package norlabex.service;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import norlabex.R;
import norlabex.CLApplication;
import norlabex.preferences.AppPreferences;

public class AlarmSetter extends BroadcastReceiver {

    protected AppPreferences prefs;
    protected boolean notificationsEnabled = true;
    protected CLApplication application;
    protected Context context;
    protected PendingIntent alarmIntent;

    @Override
    public void onReceive(Context context, Intent intent) {

        this.context = context;
        this.prefs = new AppPreferences(this.context.getApplicationContext());
        this.notificationsEnabled = this.prefs.isNotificationEnabled();

        Intent i = new Intent(context, AlarmReceiver.class);
        // Scheduling and cancelling use the same component and request code, so a cancel matches
        // the alarm set earlier, and FLAG_UPDATE_CURRENT reuses an existing PendingIntent. The
        // request code resource must parse as an integer, or Integer.valueOf throws.
        this.alarmIntent = PendingIntent.getBroadcast(context,
                Integer.valueOf(context.getString(R.string.alarm_request_code)), i,
                PendingIntent.FLAG_UPDATE_CURRENT);

        this.application = (CLApplication) context.getApplicationContext();
        if (this.notificationsEnabled) {
            this.application.scheduleDailyAlarm(this.alarmIntent, this.prefs.getHour(), this.prefs.getMinutes());
        } else {
            this.application.alarmManager.cancel(this.alarmIntent);
        }
    }

}

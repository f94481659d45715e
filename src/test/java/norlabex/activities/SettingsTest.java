/*
 * Checks the Settings screen: notifications on with a picked time arm a daily repeating alarm at
 * that hour and minute when the screen pauses, and switching them off cancels it; a color picked
 * from the preference list is stored, survives saved instance state passed through a Parcel, and
 * colors the Calendar's first row. Pausing is what matters, because Settings.onPause sends the
 * AlarmSetter broadcast that re-arms the alarm with the current settings.
 */
package norlabex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.preference.CheckBoxPreference;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.util.Calendar;

import norlabex.Host;
import norlabex.R;
import norlabex.preferences.AppPreferences;
import norlabex.preferences.TimePickerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  @Before
  public void startProvider() {
    Host.startProvider();
    // The full name is needed because java.util.Calendar is imported here.
    norlabex.activities.Calendar.interstitialAd = null;
  }

  private static ShadowAlarmManager alarms() {
    return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
  }

  @Test
  public void notificationsOnArmADailyAlarmAtTheTimeAndOffCancelIt() throws Exception {
    norlabex.activities.Calendar calendar = CalendarTest.launch();
    shadowOf(calendar).clickMenuItem(R.id.menuSettings);
    Intent intent = shadowOf(calendar).getNextStartedActivity();
    assertEquals(Settings.class.getName(), intent.getComponent().getClassName());
    ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class, intent).setup();
    Settings settings = controller.get();
    ((CheckBoxPreference) settings.findPreference("notification")).setChecked(true);
    TimePickerPreference time = (TimePickerPreference) settings.findPreference("time");
    // Feeds 7:30 into the preference as the picker would, then confirms with the positive button.
    time.onTimeChanged(null, 7, 30);
    time.onClick(null, DialogInterface.BUTTON_POSITIVE);
    // The pause sends the AlarmSetter broadcast; settle runs what it posts.
    controller.pause();
    Host.settle();

    ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
    Calendar at = Calendar.getInstance();
    at.setTimeInMillis(alarm.triggerAtTime);
    assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
    assertEquals(30, at.get(Calendar.MINUTE));
    // The alarm repeats once per day.
    assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);

    // Resumed first, so the next pause sends the broadcast again with notifications off.
    controller.resume();
    ((CheckBoxPreference) settings.findPreference("notification")).setChecked(false);
    controller.pause();
    Host.settle();
    // Switching notifications off leaves no alarm scheduled.
    assertNull(alarms().peekNextScheduledAlarm());
  }

  @Test
  public void aPickedColorIsStoredKeptOverInstanceStateAndUsedByTheList() throws Exception {
    Host.insertDay("Fiesta", 3);
    ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
    Host.settle();
    // Position 6 of the preference list opens the first-row background color, as the stored value
    // checked below confirms.
    int row1Background = 6;
    controller.get().getListView().performItemClick(null, row1Background, row1Background);
    CalendarTest.pick(0xFF123456);
    assertEquals(0xFF123456, new AppPreferences(controller.get()).getRow1Background());

    // through a parcel, with the stored color gone: only the instance state keeps it
    Bundle state = new Bundle();
    controller.saveInstanceState(state);
    Parcel parcel = Parcel.obtain();
    // Writing the bundle to a Parcel and reading it back puts the saved state through real
    // serialization, so only parcelable values come through.
    state.writeToParcel(parcel, 0);
    // The parcel is rewound to the start before it is read.
    parcel.setDataPosition(0);
    Bundle restored = parcel.readBundle(getClass().getClassLoader());
    // With the stored key removed, only the restored instance state can give the picker its color.
    controller.get().getSharedPreferences("PREFS_PRIVATE", 0).edit().remove("color_row1_background").commit();
    Settings again = Robolectric.buildActivity(Settings.class).setup(restored).get();
    Host.settle();
    again.getListView().performItemClick(null, row1Background, row1Background);
    ViewGroup bars = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    // The reopened picker starts at the restored color's channels: 0x12, 0x34 and 0x56.
    assertEquals(0x12, ((SeekBar) bars.getChildAt(0)).getProgress());
    assertEquals(0x34, ((SeekBar) bars.getChildAt(1)).getProgress());
    assertEquals(0x56, ((SeekBar) bars.getChildAt(2)).getProgress());

    // Confirming writes the color back, and a new Calendar's first row, the inserted day, uses it.
    bars.getChildAt(3).performClick();
    assertEquals(0xFF123456, CalendarTest.background(CalendarTest.row(CalendarTest.launch(), 0)));
  }
}

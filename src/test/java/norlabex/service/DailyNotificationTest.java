/*
 * Follows the daily notification from boot: with notifications enabled, a boot broadcast arms the
 * alarm, and firing it posts a notification for the nearest festividad titled today, tomorrow or
 * the general title with the days left. It also checks that a time already past is armed for the
 * next day and that the alarm receiver posts nothing with notifications off.
 */
package norlabex.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import norlabex.Host;
import norlabex.R;
import norlabex.data.Festividad;
import norlabex.data.FestividadRepository;
import norlabex.preferences.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class DailyNotificationTest {

  private Application app;
  private ShadowNotificationManager notifications;

  @Before
  public void boot() throws Exception {
    Host.startProvider();
    app = RuntimeEnvironment.getApplication();
    notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    AppPreferences preferences = new AppPreferences(app);
    preferences.setNotificationEnabled(true);
    preferences.commit();
    // The boot broadcast arms the alarm with the enabled setting; settle runs the work it starts.
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    Host.settle();
  }

  /** The daily alarm goes off. */
  private void alarm() throws Exception {
    // Sends the scheduled alarm's PendingIntent directly, as AlarmManager does when it goes off.
    shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().operation.send();
    Host.settle();
  }

  private void assertNotified(Festividad festividad, String title, String text) {
    // The notification is looked up under the festividad's id parsed as an int, so ids are numeric
    // strings.
    Notification notification = notifications.getNotification(Integer.parseInt(festividad.getId()));
    assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
  }

  @Test
  public void theAlarmNotifiesTheNextFestividad() throws Exception {
    Festividad today = Host.insertDay("Fiesta de hoy", 0);
    alarm();
    assertNotified(today, app.getString(R.string.notification_today), "Fiesta de hoy");

    // Each day is deleted before the next is inserted, so the new one is the nearest.
    FestividadRepository.deleteFestividad(app.getContentResolver(), today);
    Festividad tomorrow = Host.insertDay("Fiesta de mañana", 1);
    alarm();
    assertNotified(tomorrow, app.getString(R.string.notification_tomorrow), "Fiesta de mañana");

    FestividadRepository.deleteFestividad(app.getContentResolver(), tomorrow);
    Festividad later = Host.insertDay("Fiesta lejana", 10);
    alarm();
    // Ten days ahead gives the general title and the text "Dentro de 10 días".
    assertNotified(later, app.getString(R.string.notification_title), "Dentro de 10 días");
  }

  @Test
  public void aTimeAlreadyPastTodayIsArmedForTomorrow() throws Exception {
    AppPreferences preferences = new AppPreferences(app);
    // 00:00 is already past at any later moment of the day, so the alarm must move to tomorrow.
    preferences.setHour(0);
    preferences.setMinutes(0);
    preferences.commit();
    // A second boot broadcast re-arms the alarm with the new time.
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    Host.settle();

    Calendar tomorrow = Calendar.getInstance();
    tomorrow.set(Calendar.HOUR_OF_DAY, 0);
    tomorrow.set(Calendar.MINUTE, 0);
    tomorrow.set(Calendar.SECOND, 0);
    // Seconds and milliseconds are zeroed because the trigger is expected exactly on the minute.
    tomorrow.set(Calendar.MILLISECOND, 0);
    tomorrow.add(Calendar.DAY_OF_MONTH, 1);
    assertEquals(tomorrow.getTimeInMillis(),
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().triggerAtTime);
  }

  @Test
  public void withNotificationsOffNothingIsPosted() throws Exception {
    Host.insertDay("Fiesta de hoy", 0);
    AppPreferences preferences = new AppPreferences(app);
    preferences.setNotificationEnabled(false);
    preferences.commit();

    // An explicit intent reaches AlarmReceiver as the alarm would, without depending on an alarm
    // being armed.
    app.sendBroadcast(new Intent(app, AlarmReceiver.class));
    Host.settle();

    // With notifications off, nothing is posted even though a festividad falls today.
    assertEquals(0, notifications.size());
  }
}

/*
 * Application subclass that initializes MMSDK, keeps the AlarmManager and holds an in-memory list
 * of Festividad objects backed by FestividadRepository through the content resolver.
 * loadFestividades seeds the repository from bundled FestividadLoader data when it is empty, then
 * replaces the list with the ordered query, and save writes each held item back. Every repository
 * call is preceded by getInstance with the application context, whose result is discarded.
 */
package norlabex;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;

import norlabex.data.Festividad;
import norlabex.data.FestividadRepository;
import norlabex.loader.FestividadLoader;

import com.millennialmedia.android.MMSDK;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class CLApplication extends Application {
  public AlarmManager alarmManager;
  /**
   * Raw list of Festividad objects that is empty after onCreate. Each load call replaces it
   * wholesale, while loadBundledFestividades appends to it.
   */
  protected List festividades;
  private static String TAG = CLApplication.class.getSimpleName();

  public final List getFestividades() {
    return this.festividades;
  }
  
  @Override
  public void onCreate() {
    super.onCreate();
    MMSDK.initialize(this);

    alarmManager = ((AlarmManager) getSystemService(ALARM_SERVICE));
    
    this.festividades = new ArrayList();
  }

  public final Boolean isEmpty() {
    FestividadRepository.getInstance(getApplicationContext());
    return FestividadRepository.isEmpty(getContentResolver());
  }

  public final void loadUnorderedFestividades() {
    FestividadRepository.getInstance(getApplicationContext());
    this.festividades = FestividadRepository.loadFestividades(getContentResolver(), false);
  }

  public final void loadOrderedFestividades() {
    FestividadRepository.getInstance(getApplicationContext());
    this.festividades = FestividadRepository.loadFestividades(getContentResolver(), true);
  }

  /**
   * Seeds the database from the bundled data when it is empty, then loads the ordered list.
   */
  public final synchronized void loadFestividades() {
    if (isEmpty()) {
      loadBundledFestividades();
    }
    // This runs after seeding, so the list filled by loadBundledFestividades is replaced by the
    // ordered query result.
    loadOrderedFestividades();
  }

  /**
   * Writes the held festividades back to the database.
   */
  public final void save() {
    FestividadRepository.getInstance(getApplicationContext());
    Iterator iterator = festividades.iterator();
    while (iterator.hasNext()) {
      FestividadRepository.updateFestividad(getContentResolver(), (Festividad) iterator.next());
    }
  }

  public final void scheduleDailyAlarm(PendingIntent pendingIntent, int hour, int minute) {
    // Cancelling first drops any earlier schedule for the same PendingIntent before it is set
    // again.
    alarmManager.cancel(pendingIntent);
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, minute);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    // Example: at 10:00 with hour 8 and minute 0, today's 08:00 is already past, so the first
    // trigger moves to 08:00 tomorrow. A target exactly equal to now is not moved.
    if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
      calendar.add(Calendar.DAY_OF_MONTH, 1);
    }
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
  }

  public final void loadBundledFestividades() {
    FestividadLoader festividadLoader = new FestividadLoader(
            getApplicationContext());

    Iterator iterator = festividadLoader.loadFestividades().iterator();

    while (iterator.hasNext()) {
      Festividad festividad = (Festividad) iterator.next();

      assert (festividad != null);
      FestividadRepository.getInstance(getApplicationContext());
      String id = FestividadRepository.insertFestividad(getContentResolver(), festividad);
      festividad.setId(id);

      festividades.add(festividad);
    }
  }
  
}

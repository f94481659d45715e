package norlabex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.Calendar;

import norlabex.data.Festividad;
import norlabex.data.FestividadProvider;
import norlabex.data.FestividadRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What Android does for the app and Robolectric leaves out or runs later, and the taps of the tests.
 */
public final class Host {

  /**
   * Android creates the manifest's content provider when the process starts, before anything
   * reads FestividadContract.CONTENT_URI; Robolectric only at its first use.
   */
  public static void startProvider() {
    Robolectric.setupContentProvider(FestividadProvider.class);
  }

  /** Lets the background loads ("GettingFestividades") finish and the main looper run what they posted. */
  public static void settle() throws InterruptedException {
    // Only threads with this name that are alive now are joined; a load started after this loop is
    // not awaited.
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      if (thread.getName().equals("GettingFestividades")) {
        thread.join();
      }
    }
    // Runs after the joins so that what the finished loads posted to the main looper runs too.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Stores a festividad on the day that is the given number of days from today. */
  public static Festividad insertDay(String name, int daysFromToday) {
    Context context = RuntimeEnvironment.getApplication();
    Calendar day = Calendar.getInstance();
    // Hour and minute are zeroed before the days are added; seconds and milliseconds stay, so the
    // time falls in the first minute of that day.
    day.set(Calendar.HOUR_OF_DAY, 0);
    day.set(Calendar.MINUTE, 0);
    day.add(Calendar.DAY_OF_MONTH, daysFromToday);
    Festividad festividad = new Festividad(context);
    festividad.setName(name);
    festividad.setType("n");
    festividad.setTime(day.getTimeInMillis());
    // The stored id is set back so later updates and deletes address the same row.
    festividad.setId(FestividadRepository.insertFestividad(context.getContentResolver(), festividad));
    return festividad;
  }

  /** Taps the button with the given text in a dialog. */
  public static void tap(Dialog dialog, String text) {
    find(dialog.getWindow().getDecorView(), text).performClick();
    // Lets the click's posted work run before the test looks.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Depth first, in child order; returns the first match, or null when none matches, which makes
   * tap fail.
   */
  private static Button find(View view, String text) {
    if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
      return (Button) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        Button button = find(((ViewGroup) view).getChildAt(i), text);
        if (button != null) {
          return button;
        }
      }
    }
    return null;
  }
}

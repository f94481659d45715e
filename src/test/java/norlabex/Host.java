package norlabex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import norlabex.data.FestividadProvider;

import org.robolectric.Robolectric;

/**
 * What Android does for the app and Robolectric leaves out or runs later.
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
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      if (thread.getName().equals("GettingFestividades")) {
        thread.join();
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }
}

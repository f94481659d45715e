/*
 * Exercises the Calendar screen on Robolectric: the list shows the bundled upcoming days plus an
 * inserted one under month headers, long-pressing a row opens an editor that renames or deletes
 * through the repository, back asks before finishing, and the colors menu leads to
 * Color_Customizator whose picked colors are stored and used by a relaunched list. The static
 * helpers launch, list, row, name, pick and background are shared with the other activity tests in
 * this package.
 */
package norlabex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;

import norlabex.CLApplication;
import norlabex.Host;
import norlabex.R;
import norlabex.colors.ColorPickerDialog;
import norlabex.data.Festividad;
import norlabex.data.FestividadRepository;
import norlabex.preferences.AppPreferences;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

  @Before
  public void startProvider() {
    Host.startProvider();
    // The interstitial is static, so it is cleared before each test.
    Calendar.interstitialAd = null;
  }

  /**
   * setup runs create, start and resume; settle then waits for the background load and the refresh
   * it posts, so the list is filled when this returns.
   */
  static Calendar launch() throws InterruptedException {
    Calendar calendar = Robolectric.buildActivity(Calendar.class).setup().get();
    Host.settle();
    return calendar;
  }

  static ListView list(android.app.Activity activity) {
    return activity.findViewById(R.id.festividadesList);
  }

  static View row(android.app.Activity activity, int position) {
    ListView list = list(activity);
    // Builds a new row through the adapter with no convert view, so it shows the adapter's current
    // data and colors.
    return list.getAdapter().getView(position, null, list);
  }

  static String name(android.app.Activity activity, int position) {
    return ((Festividad) list(activity).getAdapter().getItem(position)).getName();
  }

  @Test
  public void startShowsTheSeededUpcomingFestividadesByMonth() throws Exception {
    // the bundled days still to come, and one of next January of the test's own
    CLApplication app = (CLApplication) RuntimeEnvironment.getApplication();
    // January 20 of next year is after today on any run date, so the inserted day always counts as
    // upcoming.
    LocalDate january = LocalDate.of(LocalDate.now().getYear() + 1, 1, 20);
    // Keyed by date in ascending order, the order the rows are expected in; each date holds one
    // name.
    Map<LocalDate, String> upcoming = new TreeMap<>();
    upcoming.put(january, "Prueba de enero");
    JSONArray bundled = new JSONArray(new Scanner(app.getResources().openRawResource(R.raw.festividades), "UTF-8")
        .useDelimiter("\\A").next());
    for (int i = 0; i < bundled.length(); i++) {
      LocalDate date = LocalDate.parse(bundled.getJSONObject(i).getString("date"));
      // Days from today on are upcoming: one dated today is kept, one dated yesterday is dropped.
      if (!date.isBefore(LocalDate.now())) {
        upcoming.put(date, bundled.getJSONObject(i).getString("name"));
      }
    }
    app.loadFestividades();
    // The offset is the epoch-day difference; if today is epoch day 100 and the January day is
    // 130, the day is inserted 30 days ahead.
    Host.insertDay("Prueba de enero", (int) (january.toEpochDay() - LocalDate.now().toEpochDay()));

    Calendar calendar = launch();

    // The header reads the row count followed by " festividades".
    assertEquals(upcoming.size() + " festividades", ((TextView) calendar.findViewById(R.id.calendarHeader)).getText());
    assertEquals(upcoming.size(), list(calendar).getAdapter().getCount());
    int i = 0;
    LocalDate previous = null;
    for (Map.Entry<LocalDate, String> day : upcoming.entrySet()) {
      assertEquals(day.getValue(), name(calendar, i));
      TextView month = row(calendar, i++).findViewById(R.id.monthHeader);
      // A header shows on the first row and wherever the month differs from the row above; only
      // the month number is compared, so December followed by January counts as a change.
      boolean changed = previous == null || previous.getMonthValue() != day.getKey().getMonthValue();
      assertEquals(changed ? View.VISIBLE : View.GONE, month.getVisibility());
      // Only January headers have their text checked, and the inserted day guarantees at least
      // one.
      if (changed && day.getKey().getMonthValue() == 1) {
        assertEquals("Enero " + day.getKey().getYear(), month.getText().toString());
      }
      previous = day.getKey();
    }
  }

  private static Dialog longPress(Calendar calendar, int position) {
    ListView list = list(calendar);
    // Calls the long-click listener directly with a freshly built row, passing the position as
    // both position and id, then returns the dialog it showed.
    list.getOnItemLongClickListener().onItemLongClick(list, row(calendar, position), position, position);
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void editRenamesTheDayAndKeepsIt() throws Exception {
    Host.insertDay("Fiesta", 3);
    Calendar calendar = launch();

    Dialog dialog = longPress(calendar, 0);
    ((EditText) dialog.findViewById(R.id.nameEdit)).setText("");
    dialog.findViewById(R.id.saveButton).performClick();
    // An empty name is refused with the emptyName toast, and the stored name stays "Fiesta".
    assertEquals(calendar.getString(R.string.emptyName), ShadowToast.getTextOfLatestToast());
    assertEquals("Fiesta", ((Festividad) FestividadRepository.loadFestividades(calendar.getContentResolver(), true).get(0)).getName());

    ((EditText) dialog.findViewById(R.id.nameEdit)).setText("Fiesta mayor");
    dialog.findViewById(R.id.saveButton).performClick();
    // Lets the refresh after the save run before the list is read.
    Host.settle();
    assertFalse(dialog.isShowing());
    assertEquals("Fiesta mayor", name(calendar, 0));
    // A fresh launch reads the store again, so the new name was persisted, not only shown.
    assertEquals("Fiesta mayor", name(launch(), 0));
  }

  @Test
  public void deleteRemovesTheDay() throws Exception {
    Host.insertDay("Fiesta", 3);
    Host.insertDay("Otra fiesta", 5);
    Calendar calendar = launch();

    longPress(calendar, 0).findViewById(R.id.deleteButton).performClick();
    // Deleting asks for confirmation in an alert; tapping Delete confirms it.
    Host.tap(ShadowAlertDialog.getLatestAlertDialog(), calendar.getString(R.string.delete));
    Host.settle();

    // With row 0 gone, the day five days ahead moves up to position 0, in the open list and after
    // a relaunch.
    assertEquals(1, list(calendar).getAdapter().getCount());
    assertEquals("Otra fiesta", name(calendar, 0));
    Calendar reloaded = launch();
    assertEquals(1, list(reloaded).getAdapter().getCount());
    assertEquals("Otra fiesta", name(reloaded, 0));
  }

  @Test
  public void backAsksBeforeExit() throws Exception {
    Calendar calendar = launch();

    calendar.onBackPressed();
    // Cancel leaves the activity running; only Accept finishes it.
    Host.tap(ShadowAlertDialog.getLatestAlertDialog(), calendar.getString(R.string.cancel));
    assertFalse(calendar.isFinishing());

    calendar.onBackPressed();
    Host.tap(ShadowAlertDialog.getLatestAlertDialog(), calendar.getString(R.string.accept));
    assertTrue(calendar.isFinishing());
  }

  /** Picks the color in the color picker that is showing. */
  static void pick(int color) {
    // The picker's content holds a group whose first three children are the red, green and blue
    // seek bars and whose fourth confirms; 0xFF112233 sets them to 0x11, 0x22 and 0x33.
    ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
    ViewGroup bars = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    ((SeekBar) bars.getChildAt(0)).setProgress(Color.red(color));
    ((SeekBar) bars.getChildAt(1)).setProgress(Color.green(color));
    ((SeekBar) bars.getChildAt(2)).setProgress(Color.blue(color));
    bars.getChildAt(3).performClick();
  }

  static int background(View view) {
    // The view's background is expected to be a ColorDrawable; any other drawable fails the cast.
    return ((ColorDrawable) view.getBackground()).getColor();
  }

  @Test
  public void menuOpensTheColorCustomizerWhoseColorsTheListUses() throws Exception {
    Host.insertDay("Fiesta", 3);
    Host.insertDay("Otra fiesta", 5);
    Calendar calendar = launch();

    shadowOf(calendar).clickMenuItem(R.id.menuColors);
    Intent intent = shadowOf(calendar).getNextStartedActivity();
    assertEquals(Color_Customizator.class.getName(), intent.getComponent().getClassName());
    ActivityController<Color_Customizator> controller = Robolectric.buildActivity(Color_Customizator.class, intent).setup();
    Color_Customizator customizator = controller.get();
    Host.settle();
    // Color_Customizator opens with an alert that is accepted before its rows are tapped.
    Host.tap(ShadowAlertDialog.getLatestAlertDialog(), customizator.getString(R.string.accept));

    // Tapping a row offers background or text color; row 0 sets the first-row background and row 1
    // the second-row text, while the month header sets the header colors, as the stored
    // preferences below confirm.
    row(customizator, 0).performClick();
    Host.tap(ShadowAlertDialog.getLatestAlertDialog(), customizator.getString(R.string.backgroundColor));
    pick(0xFF112233);
    row(customizator, 1).performClick();
    Host.tap(ShadowAlertDialog.getLatestAlertDialog(), customizator.getString(R.string.textColor));
    pick(0xFF445566);
    row(customizator, 0).findViewById(R.id.monthHeader).performClick();
    Host.tap(ShadowAlertDialog.getLatestAlertDialog(), customizator.getString(R.string.backgroundColor));
    pick(0xFF778899);
    row(customizator, 0).findViewById(R.id.monthHeader).performClick();
    Host.tap(ShadowAlertDialog.getLatestAlertDialog(), customizator.getString(R.string.textColor));
    pick(0xFFAABBCC);

    AppPreferences preferences = new AppPreferences(calendar);
    assertEquals(0xFF112233, preferences.getRow1Background());
    assertEquals(0xFF445566, preferences.getRow2Text());
    assertEquals(0xFF778899, preferences.getHeaderBackground());
    assertEquals(0xFFAABBCC, preferences.getHeaderText());

    // A relaunched Calendar must read the stored colors: row 0's background, row 1's title color,
    // and the month header's background and text.
    Calendar reloaded = launch();
    assertEquals(0xFF112233, background(row(reloaded, 0)));
    assertEquals(0xFF445566, ((TextView) row(reloaded, 1).findViewById(R.id.festividad_title)).getCurrentTextColor());
    TextView month = row(reloaded, 0).findViewById(R.id.monthHeader);
    assertEquals(0xFF778899, background(month));
    assertEquals(0xFFAABBCC, month.getCurrentTextColor());
  }
}

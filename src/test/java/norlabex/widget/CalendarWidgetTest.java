/*
 * Checks the calendar widget under Robolectric: each test seeds days through Host, places a
 * widget, runs the service its update starts, then reads the name, date and countdown texts from
 * the widget's view.
 */
package norlabex.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import norlabex.Host;
import norlabex.R;
import norlabex.service.WidgetService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarWidgetTest {

  /**
   * Runs before each test, so the provider is up before any day is inserted.
   */
  @Before
  public void startProvider() {
    Host.startProvider();
  }

  /** Places a widget on the home screen and lets the service that its update starts fill it. */
  private static View placeWidget() {
    Application app = RuntimeEnvironment.getApplication();
    AppWidgetManager manager = AppWidgetManager.getInstance(app);
    int id = shadowOf(manager).createWidget(calendarioWidgetProvider.class, R.layout.widget_layout);
    // Creating the widget only records the started WidgetService; building it from that intent and
    // calling startCommand fills the view read next.
    Robolectric.buildService(WidgetService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    return shadowOf(manager).getViewFor(id);
  }

  private static String text(View widget, int id) {
    return ((TextView) widget.findViewById(id)).getText().toString();
  }

  @Test
  public void anUpdateShowsTheNextFestividad() {
    Host.insertDay("Fiesta del pueblo", 5);
    // The number is days from today, as the date check shows; the later day must not be the one
    // shown.
    Host.insertDay("Fiesta lejana", 9);

    View widget = placeWidget();

    assertEquals("Fiesta del pueblo", text(widget, R.id.widget_name));
    assertEquals(LocalDate.now().plusDays(5).format(DateTimeFormatter.ofPattern("d MMMM")), text(widget, R.id.widget_date));
    assertEquals("5 days away", text(widget, R.id.widget_days));
  }

  @Test
  public void aNameOverThirtyFiveCharactersIsCut() {
    Host.insertDay("Romería de la Virgen de la Cabeza en Andújar", 0);

    View widget = placeWidget();

    // The first 35 characters, ending in "e", are kept and followed by three dots.
    assertEquals("Romería de la Virgen de la Cabeza e...", text(widget, R.id.widget_name));
    assertEquals("Today!", text(widget, R.id.widget_days));
  }
}

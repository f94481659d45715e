/*
 * Launches the Calendar over its content provider, prints the header and, for each row, the month
 * header when it is visible plus the title and subtitle, then draws the whole window into a bitmap
 * saved as target/calendar.png. NATIVE graphics mode makes the draw produce real pixels.
 */
package norlabex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import norlabex.activities.Calendar;
import norlabex.layouts.FestividadItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: opens the calendar as a user would, prints its screen and saves it as target/calendar.png.
 * Run with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

  @Test
  public void start() throws Exception {
    Host.startProvider();
    Calendar calendar = Robolectric.buildActivity(Calendar.class).setup().get();
    Host.settle();

    System.out.println(((TextView) calendar.findViewById(R.id.calendarHeader)).getText());
    ListView list = calendar.findViewById(R.id.festividadesList);
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      // A null convertView makes the adapter build a fresh row for each position, independent of
      // what the ListView has on screen.
      FestividadItem row = (FestividadItem) list.getAdapter().getView(i, null, list);
      TextView month = row.findViewById(R.id.monthHeader);
      if (month.getVisibility() == View.VISIBLE) {
        System.out.println("== " + month.getText());
      }
      // Newlines in the title become spaces so each row prints on one line.
      System.out.println(((TextView) row.findViewById(R.id.festividad_title)).getText().toString().replace('\n', ' ')
          + " | " + ((TextView) row.findViewById(R.id.festividad_subtitle)).getText());
    }

    View screen = calendar.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // The relative path resolves against the working directory, the project root under the Maven
    // run shown above.
    try (FileOutputStream out = new FileOutputStream("target/calendar.png")) {
      // PNG is lossless, so the quality value of 100 has no effect on the output.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}

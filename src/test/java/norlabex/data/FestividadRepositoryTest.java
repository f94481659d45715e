package norlabex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import norlabex.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FestividadRepositoryTest {

  private ContentResolver resolver;

  @Before
  public void startProvider() {
    Host.startProvider();
    // The repository is created before the resolver is used.
    FestividadRepository.getInstance(RuntimeEnvironment.getApplication());
    resolver = RuntimeEnvironment.getApplication().getContentResolver();
  }

  private List<String> names(boolean order) {
    List<String> names = new ArrayList<>();
    for (Object festividad : FestividadRepository.loadFestividades(resolver, order)) {
      names.add(((Festividad) festividad).getName());
    }
    return names;
  }

  @Test
  public void orderModeDropsPastDaysAndKeepsTheRestByDate() {
    // Inserted out of date order, so only sorting can give the expected order.
    Host.insertDay("en diez dias", 10);
    Host.insertDay("ayer", -1);
    Host.insertDay("hoy", 0);
    Host.insertDay("pasado manana", 2);

    assertEquals(List.of("hoy", "pasado manana", "en diez dias"), names(true));
    // Without order mode the past day stays, and the list is still by date.
    assertEquals(List.of("ayer", "hoy", "pasado manana", "en diez dias"), names(false));
  }

  @Test
  public void daysTodayAndAYearlyDayInThisAndNextYearAreAllListed() {
    Host.insertDay("hoy", 0);
    Host.insertDay("hoy tambien", 0);
    // Two days on the same date keep their insertion order.
    assertEquals(List.of("hoy", "hoy tambien"), names(true));

    // stored on today's date four years ahead, after the other two, repeated every year
    Festividad yearly = Host.insertDay("anual", 0);
    Calendar stored = Calendar.getInstance();
    stored.setTimeInMillis(yearly.getTime());
    // Four years ahead of today. With repeat 1 it shows twice: this year's date today, and next
    // year's.
    stored.add(Calendar.YEAR, 4);
    yearly.setTime(stored.getTimeInMillis());
    yearly.setRepeat(1);
    FestividadRepository.updateFestividad(resolver, yearly);

    List<?> loaded = FestividadRepository.loadFestividades(resolver, true);
    assertEquals(List.of("hoy", "hoy tambien", "anual", "anual"), names(true));
    int year = Calendar.getInstance().get(Calendar.YEAR);
    assertEquals(year, ((Festividad) loaded.get(2)).getYear());
    // This year's repeat falls today, 0 days away.
    assertEquals(0, ((Festividad) loaded.get(2)).getDaysUntil());
    assertEquals(year + 1, ((Festividad) loaded.get(3)).getYear());
  }

  @Test
  public void providerRefusesUnknownUrisAndNamelessDays() {
    // An unknown path under the provider's own authority.
    Uri unknown = Uri.parse("content://" + ProviderConfig.authority + "/otros");
    assertThrows(IllegalArgumentException.class, () -> resolver.query(unknown, null, null, null, null));
    assertThrows(IllegalArgumentException.class, () -> resolver.insert(unknown, new ContentValues()));
    assertThrows(IllegalArgumentException.class, () -> resolver.delete(unknown, null, null));

    ContentValues nameless = new ContentValues();
    nameless.put(FestividadContract.Columns.TYPE, "n");
    // A row without a name fails, and nothing is stored.
    assertThrows(SQLiteException.class, () -> resolver.insert(FestividadContract.CONTENT_URI, nameless));
    assertEquals(true, FestividadRepository.isEmpty(resolver));
  }
}

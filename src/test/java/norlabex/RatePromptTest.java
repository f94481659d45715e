/*
 * Checks the prompt the Calendar shows at launch, driven by the stored launch count and
 * first-launch date, and where each button leads: the market page, a feedback mail chooser, a
 * toast when no mail app can take it, or the purchase screen once the like prompt is hidden and
 * don't-show-again is set. Each test seeds the preferences, launches the activity, lets the
 * background loads settle, then taps dialog buttons by their text.
 */
package norlabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import norlabex.activities.Calendar;
import norlabex.preferences.AppPreferences;

import com.inapp.billing.PurchaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

  private static final long DAY = 24 * 60 * 60 * 1000L;

  private AppPreferences preferences;

  @Before
  public void fresh() {
    Host.startProvider();
    // A static field outlives a single test, so it is cleared before each one.
    RatePrompt.preferences = null;
    preferences = new AppPreferences(RuntimeEnvironment.getApplication());
  }

  /** Launches the calendar after the given launches, the first of them the given days ago. */
  private Calendar launchAfter(long launches, long days) throws InterruptedException {
    preferences.setLaunchCount(launches);
    // The first launch is placed days*DAY milliseconds back; for days = 3 that is now minus
    // 259,200,000 ms.
    preferences.setFirstLaunchDate(System.currentTimeMillis() - days * DAY);
    preferences.commit();
    Calendar calendar = Robolectric.buildActivity(Calendar.class).setup().get();
    // Waits for the loading threads and runs what they posted to the main looper, so dialogs shown
    // at launch are there before the test looks.
    Host.settle();
    return calendar;
  }

  /**
   * Returns the first showing dialog whose title equals the given string resource, or null;
   * dismissed dialogs stay in ShadowDialog's list, hence the isShowing check.
   */
  private static Dialog shown(int title) {
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      CharSequence shownTitle = shadowOf(dialog).getTitle();
      if (dialog.isShowing() && shownTitle != null
          && shownTitle.toString().equals(RuntimeEnvironment.getApplication().getString(title))) {
        return dialog;
      }
    }
    return null;
  }

  @Test
  public void nothingShowsBeforeEnoughLaunchesAndDays() throws Exception {
    // Thirty days with no launches, and thirty launches on the first day, must each leave the like
    // dialog hidden.
    launchAfter(0, 30);
    assertEquals(null, shown(R.string.rate_dialog_like_title));

    launchAfter(30, 0);
    assertEquals(null, shown(R.string.rate_dialog_like_title));
  }

  @Test
  public void likeLeadsToRatingInTheMarket() throws Exception {
    // Two launches with the first three days ago is the state every other test expects to prompt.
    Calendar calendar = launchAfter(2, 3);

    Host.tap(shown(R.string.rate_dialog_like_title), calendar.getString(R.string.rate_dialog_like_like));
    Host.tap(shown(R.string.rate_dialog_title), calendar.getString(R.string.rate_dialog_rate_now));

    Intent market = shadowOf(calendar).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, market.getAction());
    assertEquals("market://details?id=norlabex.festividades", market.getDataString());
  }

  @Test
  public void dislikeOpensTheFeedbackMailChooser() throws Exception {
    Calendar calendar = launchAfter(2, 3);

    Host.tap(shown(R.string.rate_dialog_like_title), calendar.getString(R.string.rate_dialog_like_dislike));

    Intent chooser = shadowOf(calendar).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("message/rfc822", mail.getType());
    // Disliking also switches the like prompt off in the stored preferences.
    assertFalse(new AppPreferences(calendar).isShowLike());
  }

  @Test
  public void dislikeWithoutAMailAppSaysSo() throws Exception {
    Calendar calendar = launchAfter(2, 3);
    // With activity checking on, starting an activity that nothing installed resolves fails, so
    // the mail chooser has no taker.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

    Host.tap(shown(R.string.rate_dialog_like_title), calendar.getString(R.string.rate_dialog_like_dislike));

    assertEquals(calendar.getString(R.string.no_email_apps_installed), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void onceDismissedTheFullVersionOfferStartsThePurchase() throws Exception {
    preferences.hideLike();
    preferences.setDontShowAgain();
    Calendar calendar = launchAfter(2, 3);

    Host.tap(shown(R.string.pr_dialog_title), calendar.getString(R.string.pr_dialog_opt_pos));

    // The purchase is started for a result, so it is read from the for-result queue, not from
    // getNextStartedActivity.
    Intent purchase = shadowOf(calendar).getNextStartedActivityForResult().intent;
    assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
  }
}

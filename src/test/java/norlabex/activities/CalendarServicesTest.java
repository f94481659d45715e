/*
 * Drives the Calendar against its outside services: buying remove_ads through the purchase screen
 * with BillingService's paid flag off and on, an activity result carrying another request code,
 * the banner and interstitial shown without premium, and network locations passed to the ad
 * request only while the activity is resumed. Each test clears the static interstitial first and
 * marks remove_ads unpaid afterwards, since both are static and would otherwise carry into the
 * next test.
 */
package norlabex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import java.util.concurrent.TimeUnit;

import norlabex.Host;
import norlabex.R;

import com.inapp.billing.BillingService;
import com.inapp.billing.PurchaseActivity;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The outside services as the Calendar uses them: the remove-ads purchase, the ads and the location. */
@RunWith(RobolectricTestRunner.class)
public class CalendarServicesTest {

  @Before
  public void startProvider() {
    Host.startProvider();
    Calendar.interstitialAd = null;
  }

  @After
  public void unpaid() {
    BillingService.setPaid("remove_ads", false);
  }

  /** Taps "remove ads" in the menu and lets the store's purchase screen answer. */
  private static void purchaseRemoveAds(Calendar calendar) {
    shadowOf(calendar).clickMenuItem(R.id.menuRemoveAds);
    ShadowActivity.IntentForResult purchase = shadowOf(calendar).getNextStartedActivityForResult();
    // The test builds the purchase screen from the started intent and hands its result code and
    // data back to the calendar, doing what the system does when that screen finishes.
    PurchaseActivity screen = Robolectric.buildActivity(PurchaseActivity.class, purchase.intent).setup().get();
    shadowOf(calendar).receiveResult(purchase.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
  }

  @Test
  public void removeAdsIsRefusedUnpaidAndTakenOncePaid() throws Exception {
    Calendar calendar = CalendarTest.launch();
    // Child 1 of bannerLayout is the ad banner, as the interstitial test below asserts it is an
    // MMAdView.
    View banner = ((LinearLayout) calendar.findViewById(R.id.bannerLayout)).getChildAt(1);

    // Unpaid, PurchaseHelper.handleActivityResult reports onPurchaseFailed, so premium stays off
    // and the banner stays visible.
    purchaseRemoveAds(calendar);
    assertFalse(calendar.getPremium());
    assertEquals(View.VISIBLE, banner.getVisibility());

    BillingService.setPaid("remove_ads", true);
    purchaseRemoveAds(calendar);
    assertTrue(calendar.getPremium());
    assertEquals(View.GONE, banner.getVisibility());
    // Once premium, the remove-ads menu item is disabled as well as the banner gone.
    assertFalse(calendar.removeAdsMenuItem.isEnabled());
  }

  @Test
  public void aResultForAnotherRequestIsNotThePurchaseHelpers() throws Exception {
    Calendar calendar = CalendarTest.launch();
    BillingService.setPaid("remove_ads", true);

    // Request code 1 is not REQUEST_PURCHASE (10001), so handleActivityResult returns false and
    // even a paid purchase intent is ignored.
    calendar.onActivityResult(1, android.app.Activity.RESULT_OK, BillingService.purchaseIntent(calendar, "remove_ads"));

    assertFalse(calendar.getPremium());
  }

  @Test
  public void withoutPremiumTheBannerAndTheFetchedInterstitialShow() throws Exception {
    Calendar calendar = CalendarTest.launch();

    assertTrue(((LinearLayout) calendar.findViewById(R.id.bannerLayout)).getChildAt(1) instanceof MMAdView);
    // The interstitial is a plain Dialog, not an AlertDialog, which tells it apart from the app's
    // alert prompts.
    Dialog interstitial = ShadowDialog.getLatestDialog();
    assertFalse(interstitial instanceof AlertDialog);
    assertTrue(interstitial.isShowing());
  }

  @Test
  public void networkLocationsReachTheAdRequestsWhileInFront() throws Exception {
    // A controller is kept, unlike CalendarTest.launch, so the activity can be paused mid-test.
    ActivityController<Calendar> controller = Robolectric.buildActivity(Calendar.class).setup();
    LocationManager locationManager = (LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE);
    Location madrid = new Location(LocationManager.NETWORK_PROVIDER);
    madrid.setLatitude(40.4);
    madrid.setLongitude(-3.7);
    shadowOf(locationManager).simulateLocation(madrid);
    // Idling the main looper delivers the simulated location to the registered listeners.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(40.4, MMRequest.getUserLocation().getLatitude(), 0.001);

    controller.pause();
    Location sevilla = new Location(LocationManager.NETWORK_PROVIDER);
    sevilla.setLatitude(37.4);
    // The second location carries a later elapsed-realtime time than the first, which keeps zero,
    // so only the paused state can explain the latitude staying at 40.4.
    sevilla.setElapsedRealtimeNanos(TimeUnit.MINUTES.toNanos(5));
    shadowOf(locationManager).simulateLocation(sevilla);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(40.4, MMRequest.getUserLocation().getLatitude(), 0.001);
  }
}

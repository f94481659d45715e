/*
 * Handles the positive button of the buy dialog: records hideBuy and commits it before anything
 * else, so the prompt stays hidden whatever the purchase outcome, then logs a page view and starts
 * the Calendar activity's remove-ads purchase.
 */
package norlabex;

import android.app.Activity;
import android.content.DialogInterface;

import norlabex.activities.Calendar;

final class FullVersionListener implements DialogInterface.OnClickListener {
    final Activity activity;

    FullVersionListener(Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        RatePrompt.preferences.hideBuy();
        RatePrompt.preferences.commit();
        ((Calendar)activity).tracker.trackPageView("/get_full_version_popup");
        
        ((Calendar)activity).purchaseRemoveAds();
    }
  }

/*
 * Handles the negative button of the buy dialog that RatePrompt builds: logs a page view through
 * the Calendar tracker, records hideBuy in the shared preferences and commits it, then cancels the
 * dialog.
 */
package norlabex;

import android.app.Activity;
import android.content.DialogInterface;

import norlabex.activities.Calendar;

final class DisableFullVersionListener implements DialogInterface.OnClickListener {
    final Activity activity;

    DisableFullVersionListener(Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((Calendar)activity).tracker.trackPageView("/disable_get_full_version_popup");
        
        RatePrompt.preferences.hideBuy();
        RatePrompt.preferences.commit();
        dialog.cancel();
    }
  }

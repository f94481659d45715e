/*
 * Handles the rate-now button: logs a page view, opens the app's store page through a market URI
 * built from R.string.app_id, then dismisses the dialog.
 */
package norlabex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import norlabex.activities.Calendar;

final class RateAppListener implements View.OnClickListener {

    final Activity activity;
    final Dialog dialog;

    RateAppListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ((Calendar) activity).tracker.trackPageView("/rate_app");
        
        Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getString(R.string.app_id)));
        
        activity.startActivity(marketIntent);
        // No preference is written here, so a later qualifying launch can show the rate dialog
        // again.
        dialog.dismiss();
    }
}

/*
 * Handles the later button of the rate dialog: logs a page view and dismisses without touching
 * preferences, so the next qualifying launch shows the rate dialog again.
 */
package norlabex;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import norlabex.activities.Calendar;

final class RateLaterListener implements View.OnClickListener {
    final Activity activity;
    final Dialog dialog;

    RateLaterListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ((Calendar) activity).tracker.trackPageView("/rate_app_later");
        dialog.dismiss();
    }
}

/*
 * Handles the no button of the rate dialog: logs a page view, sets and commits the
 * don't-show-again flag, which sends later qualifying launches past the rate dialog to the buy
 * branch, then dismisses.
 */
package norlabex;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import norlabex.activities.Calendar;

final class NoRateListener implements View.OnClickListener {
  final Activity activity;
  final Dialog dialog;

  NoRateListener(Activity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    ((Calendar)activity).tracker.trackPageView("/no_rate");
    
    RatePrompt.preferences.setDontShowAgain();
    RatePrompt.preferences.commit();
    
    dialog.dismiss();
  }
}

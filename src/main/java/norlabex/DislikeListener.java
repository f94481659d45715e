/*
 * Click handler for the negative choice of the rate prompt. It stops the prompt from showing
 * again, records a "/dislike" page view, offers an email chooser for reporting a problem and then
 * dismisses the dialog.
 */
package norlabex;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import norlabex.activities.Calendar;

final class DislikeListener implements View.OnClickListener {
  final Activity activity;
  final Dialog dialog;
  DislikeListener(Activity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
  @Override
  public final void onClick(View v) {
    RatePrompt.preferences.setDontShowAgain();
    RatePrompt.preferences.commit();
    
    ((Calendar)activity).tracker.trackPageView("/dislike");
    
    // Open email/report problem
    Intent email = new Intent(Intent.ACTION_SEND);
    email.setType("message/rfc822");
    email.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
    email.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.report_a_problem));

    email.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.report_a_problem_message));
    
    // If starting the chooser throws ActivityNotFoundException, a toast is shown instead and the
    // dialog is still dismissed.
    try {
        activity.startActivity(Intent.createChooser(email, activity.getString(R.string.report_a_problem_chooser)));
    } catch (ActivityNotFoundException ex) {
        Toast.makeText(activity, activity.getString(R.string.no_email_apps_installed),
                Toast.LENGTH_SHORT).show();
    }
    
    dialog.dismiss();
  }
}

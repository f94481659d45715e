/*
 * Decides at each launch whether to prompt the user and builds the chosen dialog. showPrompt
 * counts the launch and stamps the first launch time. Once both the launch threshold and the day
 * threshold from resources are met, it picks the first matching option: the like/dislike dialog,
 * the rate dialog, or the buy dialog. A lazily created static preferences object is shared with
 * the button listeners, which write flags into it and commit. Every path casts the activity to
 * Calendar to reach its tracker and its premium check.
 */
package norlabex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import norlabex.activities.Calendar;
import norlabex.preferences.AppPreferences;

public final class RatePrompt {
    
    /**
     * Listeners read this field, so showPrompt must have run at least once before any of their
     * buttons is clicked, or it is still null.
     */
    static AppPreferences preferences;
    
    public static void showPrompt(Activity activity) {
        if(preferences == null) {
            preferences = new AppPreferences(activity);
        }
        
        // Incremented on every call; for example, a stored 4 becomes 5. The new value is only
        // persisted by the commit at the end.
        Long launchCount = preferences.getLaunchCount() + 1;
        preferences.setLaunchCount(launchCount);

        Long firstLaunchDate = preferences.getFirstLaunchDate();
        // Zero marks an unset date, so the first call stamps the current time and later calls keep
        // it.
        if(firstLaunchDate == 0l) {
            firstLaunchDate = System.currentTimeMillis();
            preferences.setFirstLaunchDate(firstLaunchDate);
        }
        
        Boolean launchBarrierTriggered = launchCount >= activity.getResources().getInteger(R.integer.LAUNCHES_UNTIL_PROMPT);
        // The day span is computed in int: 3 days gives 3 * 86,400,000 = 259,200,000 ms. Values
        // above 24 days exceed the int range before the sum with the long.
        Boolean dateBarrierTriggered = System.currentTimeMillis() >= firstLaunchDate + activity.getResources().getInteger(R.integer.DAYS_UNTIL_PROMPT) * 24 * 60 * 60 * 1000;
        
        // Prompt only after enough launches and enough days since the first launch
        if(launchBarrierTriggered && dateBarrierTriggered) {
            // Branch order sets priority: the like dialog for non-premium users while isShowLike
            // holds, then the rate dialog until don't-show-again is set, then the buy dialog.
            if(preferences.isShowLike() && !((Calendar)activity).getPremium()) {
                ((Calendar)activity).tracker.trackPageView("/show_like_dialog");
                
                // The flag is hidden and committed before the dialog is shown, so a later call
                // skips this branch even if the app closes with the dialog still open.
                preferences.hideLike();
                preferences.commit();
                
                Dialog dialog = new Dialog(activity);
                dialog.setTitle(activity.getString(R.string.rate_dialog_like_title));
                
                LinearLayout ll = new LinearLayout(activity);
                ll.setOrientation(LinearLayout.VERTICAL);
                
                // Screen width in pixels minus 50 leaves a margin around the dialog content.
                ll.setMinimumWidth(activity.getWindow().getWindowManager().getDefaultDisplay().getWidth() - 50);

                Button b1 = new Button(activity);
                b1.setText(activity.getString(R.string.rate_dialog_like_like));
                b1.setOnClickListener(new LikeListener(activity, dialog));
                ll.addView(b1);
                
                Button b2 = new Button(activity);
                b2.setText(activity.getString(R.string.rate_dialog_like_dislike));
                b2.setOnClickListener(new DislikeListener(activity, dialog));
                ll.addView(b2);

                dialog.setContentView(ll);
                dialog.show();
            } else if(!preferences.isDontShowAgain()) {
                showRateDialog(activity);
            } else {
                // This branch is reached only after don't-show-again is set; premium users, or
                // users whose show-buy flag is off, see nothing.
                if(!((Calendar)activity).getPremium() && preferences.isShowBuy()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // The dialog is not cancelable, so one of its two buttons must be pressed, and
                    // both record hideBuy.
                    builder.setTitle(activity.getResources().getString(R.string.pr_dialog_title))
                           .setMessage(activity.getResources().getString(R.string.pr_dialog_message))
                           .setCancelable(false)
                           .setPositiveButton(activity.getResources().getString(R.string.pr_dialog_opt_pos), new FullVersionListener(activity))
                           .setNegativeButton(activity.getResources().getString(R.string.pr_dialog_opt_neg), new DisableFullVersionListener(activity));

                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        }
        
        // Persists the launch count and first launch date on every call, including calls that show
        // no dialog.
        preferences.commit();
    }
    
    /**
     * Builds the three-button rate dialog; each listener holds this dialog so it can dismiss it.
     * Callable without the launch checks, but the activity must still be a Calendar and
     * RatePrompt.preferences must already be set for the no button.
     */
    public static void showRateDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        ((Calendar)activity).tracker.trackPageView("/show_rate_dialog");
        dialog.setTitle(activity.getString(R.string.rate_dialog_title));

        LinearLayout ll = new LinearLayout(activity);
        ll.setOrientation(LinearLayout.VERTICAL);

        ll.setMinimumWidth(activity.getWindow().getWindowManager().getDefaultDisplay().getWidth() - 50);

        TextView tv = new TextView(activity);
        tv.setText(activity.getString(R.string.rate_dialog_text));
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        tv.setWidth(240);
        tv.setPadding(10, 10, 10, 10);
        ll.addView(tv);

        Button b1 = new Button(activity);
        
        // Full-width buttons; the 20 px top margin separates rate-now from the text above it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = 20;
        b1.setLayoutParams(params);
        b1.setText(activity.getString(R.string.rate_dialog_rate_now));
        b1.setOnClickListener(new RateAppListener(activity, dialog));
        ll.addView(b1);

        Button b2 = new Button(activity);
        b2.setText(activity.getString(R.string.rate_dialog_later));
        b2.setOnClickListener(new RateLaterListener(activity, dialog));
        ll.addView(b2);

        Button b3 = new Button(activity);
        
        LinearLayout.LayoutParams noParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A larger 50 px gap sets the no button apart from the other two.
        noParams.topMargin = 50;
        b3.setLayoutParams(noParams);
        
        b3.setText(activity.getString(R.string.rate_dialog_no));
        b3.setOnClickListener(new NoRateListener(activity, dialog));
        ll.addView(b3);

        dialog.setContentView(ll);        
        dialog.show();
    }
}

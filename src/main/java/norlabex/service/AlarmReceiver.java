/*
 * Turns an alarm broadcast into a status-bar notification about the first festividad the
 * application has loaded. onReceive reads the notification, sound and vibration settings into
 * fields, then posts the festividad to an AlarmHandler through a Message. The handler later calls
 * showFestividadNotification, which reads the context, manager, target activity and settings that
 * onReceive stored. When no festividad is loaded a generic notification is shown; otherwise its
 * text depends on how many days remain.
 */
package norlabex.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import norlabex.R;
import norlabex.CLApplication;
import norlabex.activities.Calendar;
import norlabex.data.Festividad;
import norlabex.preferences.AppPreferences;

public class AlarmReceiver extends BroadcastReceiver {

    protected AppPreferences prefs;
    protected CLApplication application;

    protected boolean notificationsEnabled = true;

    private boolean soundOn = true;
    private boolean vibrate = false;

    /**
     * Created with the no-argument Handler constructor, so messages are handled on the looper of
     * the thread that constructs the receiver.
     */
    protected Handler handler = new AlarmHandler(this);

    protected Class targetActivity;
    protected NotificationManager notificationManager;

    /* number and id of the summary notification */
    private int notificationId = 0;
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        this.prefs = new AppPreferences(this.context.getApplicationContext());

        // When notifications are disabled, nothing is posted and no notification is shown.
        if (this.prefs.isNotificationEnabled()) {
            this.notificationsEnabled = true;
            this.soundOn = this.prefs.isSound();
            this.vibrate = this.prefs.isVibration();

            this.application = (CLApplication) context.getApplicationContext();
            this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            this.targetActivity = Calendar.class;
            // The list is reloaded before reading so the first entry reflects current data; an
            // empty list sends null, which selects the generic notification.
            this.application.loadFestividades();
            sendToHandler(this.application.getFestividades().isEmpty() ? null
                    : (Festividad) this.application.getFestividades().get(0));
        } else {
            this.notificationsEnabled = false;
        }

    }

    protected final void sendToHandler(Festividad result) {
        /* this is how we communicate with the handler above */
        Message msg = Message.obtain();
        Bundle b = new Bundle();
        // The festividad travels as a Serializable under "FESTIVIDAD", the key AlarmHandler reads
        // back.
        b.putSerializable("FESTIVIDAD", result);
        msg.setData(b);

        this.handler.sendMessage(msg);
    }

    protected final void showFestividadNotification(Festividad f) {

        PendingIntent contentIntent;
        Intent notificationIntent;
        CharSequence from;
        CharSequence message;

        if (f == null) {
            notificationIntent = new Intent("android.intent.action.MAIN");

            Uri data = Uri.parse("foobar://" + SystemClock.elapsedRealtime());
            notificationIntent.setData(data);

            notificationIntent.setClass(this.context.getApplicationContext(),
                    this.targetActivity);

            /*
             * the unique data URI keeps each PendingIntent distinct from
             * previous ones
             */
            contentIntent = PendingIntent.getActivity(this.context, 0,
                    notificationIntent, Intent.FILL_IN_DATA
                            | PendingIntent.FLAG_ONE_SHOT
                            | PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notif = new Notification(R.drawable.notification_icon,
                    this.context.getString(R.string.notification_ticker),
                    System.currentTimeMillis());
            message = this.context.getString(R.string.notification_title);

            // notificationId is private and never reassigned, so this generic notification always
            // uses id 0 and count 0, and each one replaces the previous one.
            notif.number = this.notificationId;

            // Lights are always on, and sound and vibration are added as bit flags; with both
            // enabled, defaults is DEFAULT_LIGHTS | DEFAULT_SOUND | DEFAULT_VIBRATE.
            notif.defaults = Notification.DEFAULT_LIGHTS;
            if (this.soundOn) {
                notif.defaults = notif.defaults | Notification.DEFAULT_SOUND;
            }

            if (this.vibrate) {
                notif.defaults = notif.defaults | Notification.DEFAULT_VIBRATE;
            }
            notif.flags = Notification.FLAG_AUTO_CANCEL;

            notif.setLatestEventInfo(this.context, message, "", contentIntent);
            this.notificationManager.notify(this.notificationId, notif);
            return;
        }

        notificationIntent = new Intent("android.intent.action.MAIN");

        Uri data = Uri.parse("foobar://" + SystemClock.elapsedRealtime());
        notificationIntent.setData(data);

        notificationIntent.setClass(this.context.getApplicationContext(),
                this.targetActivity);

        /*
         * the unique data URI keeps each PendingIntent distinct from
         * previous ones
         */
        contentIntent = PendingIntent.getActivity(this.context, 0,
                notificationIntent, Intent.FILL_IN_DATA
                        | PendingIntent.FLAG_ONE_SHOT
                        | PendingIntent.FLAG_UPDATE_CURRENT);

        // When until is 0 or 1, the today or tomorrow message is used with the name as text. Any
        // other value, including a negative one, uses the generic title and replaces the name with
        // "in N days" text; for example, 3 gives the festividad_in text, " 3 ", then the days
        // text.
        long until = f.getDaysUntil();
        from = f.getName();

        if (until == 0) {
            message = this.context
                    .getString(R.string.notification_today);

        } else if (until == 1) {
            message = this.context
                    .getString(R.string.notification_tomorrow);

        } else {
            message = this.context
                    .getString(R.string.notification_title);
            from = this.context.getText(R.string.festividad_in) + " " + until
                    + " " + this.context.getText(R.string.days);

        }

        // message also serves as the ticker text shown when the notification arrives.
        Notification notif = new Notification(R.drawable.notification_icon, message,
                System.currentTimeMillis());

        notif.defaults = Notification.DEFAULT_LIGHTS;
        if (this.soundOn) {
            notif.defaults = notif.defaults | Notification.DEFAULT_SOUND;
        }

        if (this.vibrate) {
            notif.defaults = notif.defaults | Notification.DEFAULT_VIBRATE;
        }
        notif.flags = Notification.FLAG_AUTO_CANCEL;

        notif.setLatestEventInfo(this.context, message, from, contentIntent);
        // Each festividad gets its own notification id from its id string, so notifications for
        // different festividades stand side by side; a non-numeric id makes parseInt throw
        // NumberFormatException.
        this.notificationManager.notify(Integer.parseInt(f.getId()), notif);

    }

}

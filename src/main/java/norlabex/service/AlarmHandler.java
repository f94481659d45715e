package norlabex.service;

import android.os.Handler;
import android.os.Message;

import norlabex.data.Festividad;

/**
 * Passes the festividad carried by each message to the AlarmReceiver, which shows its notification.
 */
final class AlarmHandler extends Handler {

    final AlarmReceiver alarm;

    AlarmHandler(AlarmReceiver alarm) {
        super();

        this.alarm = alarm;
    }

    @Override
    public final void handleMessage(Message msg) {

        this.alarm.showFestividadNotification(
                (Festividad) msg.getData().get("FESTIVIDAD"));
    }

}

/*
 * Refreshes every home-screen widget whose id arrives in the starting intent, then stops itself.
 * For each id it reloads the application's festividades and writes the first one's name, date and
 * countdown into a fresh RemoteViews. All three text views then broadcast an update to
 * calendarioWidgetProvider when tapped, so a tap runs the same refresh again.
 */
package norlabex.service;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import norlabex.R;
import norlabex.CLApplication;
import norlabex.data.Festividad;
import norlabex.widget.calendarioWidgetProvider;

public class WidgetService extends Service {

    private CLApplication application;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Festividad f;
        this.application = (CLApplication) getApplicationContext();
        AppWidgetManager  manager = AppWidgetManager.getInstance(getApplicationContext());
        // "appWidgetIds" is the value of AppWidgetManager.EXTRA_APPWIDGET_IDS, the same key the
        // click intent below fills.
        int[] allWidgetIds = intent.getIntArrayExtra("appWidgetIds");

        for (int widgetId : allWidgetIds) {
            this.application.loadFestividades();
            RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(),
                                                            R.layout.widget_layout);
                        /*
                         *  Aqui accederemos al contenedor del control para escribir el texto y asignar
                         *  el id del layout como parametro
                         */
                        if (!this.application.getFestividades().isEmpty())
                        {
                            // Only the first loaded festividad is shown; with an empty list, the
                            // text views keep whatever the layout defines, but the click handlers
                            // below are still attached.
                            f = (Festividad) this.application.getFestividades().get(0);
                            // Names longer than 35 characters are cut to 35 and given "...", so a
                            // 40-character name becomes 38 characters.
                            if (f.getName().length() > 35)
                            {
                                remoteViews.setTextViewText(R.id.widget_name, f.getName().substring(0, 35) + "...");

                            }
                            else
                                remoteViews.setTextViewText(R.id.widget_name, f.getName());
                            remoteViews.setTextViewText(R.id.widget_date, f.getFormattedDate());

                            // A negative day count matches none of these branches and leaves the
                            // layout's days text.
                            if (f.getDaysUntil() > 1)
                                remoteViews.setTextViewText(R.id.widget_days, f.getDaysUntil() + " days away");

                            else if (f.getDaysUntil() == 1)
                                remoteViews.setTextViewText(R.id.widget_days, "Tomorrow!");

                            else if (f.getDaysUntil() == 0)
                                remoteViews.setTextViewText(R.id.widget_days, "Today!");
                        }

                        // CREACION DEL INTENT PARA ATENDER EL CLIC SOBRE LOS CONTROLES DEL WIDGET
                        final Intent updateIntent = new Intent(getApplicationContext(), calendarioWidgetProvider.class);
                        updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        /*
                         * Se pasan los IDs de todos los widgets para ligar los eventos
                         */
                        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);


                        // Request code 0 with FLAG_UPDATE_CURRENT means each run replaces the
                        // extras of the same PendingIntent, so a tap broadcasts the id list from
                        // the latest start.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(),
                                                                                0, updateIntent,
                                                                                PendingIntent.FLAG_UPDATE_CURRENT);

                        remoteViews.setOnClickPendingIntent(R.id.widget_days, pendingIntent);
                        remoteViews.setOnClickPendingIntent(R.id.widget_date, pendingIntent);
                        remoteViews.setOnClickPendingIntent(R.id.widget_name, pendingIntent);

            manager.updateAppWidget(widgetId, remoteViews);
        }

        // The service stops once all widgets are updated, since all the work is done synchronously
        // in onStart.
        stopSelf();
        super.onStart(intent, startId);
    }
}

/*
 * On each widget update it starts WidgetService with the ids of the widgets to refresh under the
 * standard extra; nothing is drawn here.
 */
package norlabex.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import norlabex.service.WidgetService;

/**
 * Home-screen widget: each update is filled by {@link WidgetService}.
 */
public class calendarioWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intent intent = new Intent(context, WidgetService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        context.startService(intent);
    }
}

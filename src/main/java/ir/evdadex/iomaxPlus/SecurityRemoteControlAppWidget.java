/*
 * Redraws every placed copy of the widget with the stored device name. onReceive first hands the
 * broadcast to the base class. On the custom action it calls onUpdate itself with the ids of all
 * instances of this provider.
 */
package ir.evdadex.iomaxPlus;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import io.paperdb.Paper;

/**
 * The home-screen widget: shows the name of the selected device, as MainActivity.selectDevice
 * stores it ("connectedDeviceName"), whenever selectDevice sends "update_destination_name_widget".
 */
public class SecurityRemoteControlAppWidget extends AppWidgetProvider {
    public static final String ACTION_UPDATE_NAME = "update_destination_name_widget";

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (ACTION_UPDATE_NAME.equals(intent.getAction())) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // getAppWidgetIds returns every id of this provider, so one broadcast updates each
            // copy; with none placed the array is empty and nothing is drawn.
            onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, SecurityRemoteControlAppWidget.class)));
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] widgetIds) {
        // Paper.book needs Paper.init with a context, and the provider calls it itself because it
        // can run without any activity having done so.
        Paper.init(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.main_widget);
        // This shows "-" when no name has been stored yet.
        views.setTextViewText(R.id.main_widget_name, Paper.book().read("connectedDeviceName", "-"));
        // The same RemoteViews is pushed to each id.
        for (int id : widgetIds) {
            manager.updateAppWidget(id, views);
        }
    }
}

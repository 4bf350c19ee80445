/*
 * Home-screen widget provider that, on each update, links two widget buttons to activities: one
 * opens the data-entry screen and the other the transaction list. One RemoteViews object is built
 * and pushed to every widget id it receives.
 */
package commom;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.dalderia.DisplayTansection;
import com.dalderia.R;
import com.dalderia.WidgetsInsertData;

public class WidgetInsert extends AppWidgetProvider  {

	  @Override
	  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
	    // Create an Intent to launch WidgetsInsertData
	    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widgets_screen);
	    Intent configIntent = new Intent(context, WidgetsInsertData.class);
	    // Both PendingIntents use request code 0 but target different activity classes, so the
	    // system keeps them separate.
	    PendingIntent configPendingIntent = PendingIntent.getActivity(context, 0, configIntent, 0);

	    // Tell the AppWidgetManager to perform an update on the current app widget
	    remoteViews.setOnClickPendingIntent(R.id.btnOpenInsetDataFromWidget, configPendingIntent);
	    // This first push carries only the insert button's click handler; the push at the end
	    // carries both.
	    appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
	    // Create an intent to launch DisplayTansection
	    Intent i = new Intent(context, DisplayTansection.class);
	    PendingIntent pandingIntent = PendingIntent.getActivity(context, 0, i, 0);

	    remoteViews.setOnClickPendingIntent(R.id.btnShowDataFromWidget, pandingIntent);
	    appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
	 
	  }
	}

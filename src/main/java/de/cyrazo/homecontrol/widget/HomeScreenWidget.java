/*
 * Drives the home screen widget. updateAppWidget builds each instance's layout, click handlers and
 * list adapter, then asks HomescreenWidgetService for a config update. Taps come back to onReceive
 * as broadcasts. onReceive forwards either a row's JSON action or a plain start request to the
 * service. When a WIDGET_DATA broadcast carries a HomeScreenWidgetData snapshot, onReceive relays
 * it in-process and patches each matching instance's header with partial updates. Per-widget
 * configuration is stored as JSON under the "hsw_config" preference and pruned when instances are
 * deleted.
 */
package de.cyrazo.homecontrol.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.LoginActivity;
import de.cyrazo.homecontrol.widget.configuration.HomeScreenWidgetConfig;
import de.cyrazo.homecontrol.widget.configuration.HomeScreenWidgetConfigurationActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeScreenWidget extends AppWidgetProvider {
    /**
     * Action for row taps. The stack's pending intent template sends it back here, and onReceive
     * forwards the row's EXTRA_ACTION JSON to the service.
     */
    public static final String WIDGET_ACTION = "de.cyrazo.homecontrol.widget.WIDGET_ACTION";
    public static final String EXTRA_ITEM_INDEX = "de.cyrazo.homecontrol.widget.EXTRA_ITEM_INDEX";
    public static final String EXTRA_ACTION = "de.cyrazo.homecontrol.widget.EXTRA_ACTION";
    /**
     * Action of the incoming snapshot broadcast. WIDGET_DATA_REMOTE is the action used to pass
     * that snapshot on through LocalBroadcastManager within the process.
     */
    public static final String WIDGET_DATA = "de.cyrazo.homecontrol.widget.WIDGET_DATA";
    public static final String WIDGET_DATA_REMOTE = "de.cyrazo.homecontrol.widget.WIDGET_DATA_REMOTE";
    /**
     * Action sent by both sync buttons. onReceive turns it into a service start for the widget id
     * it carries.
     */
    public static final String START_SERVICE_ACTION = "de.cyrazo.homecontrol.widget.START_SERVICE_ACTION";
    /**
     * Parses the EXTRA_ACTION JSON in onReceive.
     */
    private Gson gson = new Gson();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each id rebuilt here also sends one ACTION_CONFIG_UPDATE request to the service,
            // from the end of updateAppWidget.
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds);

    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {

        // Prunes stored configs before the framework's own handling of the deletion.
        cleanUpConfig(context, appWidgetIds);

        super.onDeleted(context, appWidgetIds);
    }

    /**
     * Rewrites "hsw_config" so it holds only entries whose hsWidgetId appears in the manager's
     * current id list. The appWidgetIds argument is not consulted. Example: stored entries for
     * widgets 5, 7 and 9, with only 5 and 9 still placed, leave the entries for 5 and 9.
     */
    private void cleanUpConfig(Context context, int[] appWidgetIds) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();

        HomeScreenWidgetConfig config = new HomeScreenWidgetConfig();
        String configJson = sharedPreferences.getString("hsw_config", "");

        // A missing key returns "", which fails this check, so the freshly constructed config
        // stays in use and is written back. Any longer string is parsed by Gson as a
        // HomeScreenWidgetConfig.
        if (configJson.length() > 1) {
            config = gson.fromJson(configJson, HomeScreenWidgetConfig.class);
        }

        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, HomeScreenWidget.class));

        List<HomeScreenWidgetConfig.Data> found = new ArrayList<>();

        // Keep only the configurations of widgets that still exist
        for (HomeScreenWidgetConfig.Data data : config.homescreen_widgets) {
            // Nested scan, so cost grows with stored entries times placed widgets. The break stops
            // at the first matching id, so each entry is added at most once.
            for (int id : ids) {
                if (data.hsWidgetId == id) {
                    found.add(data);
                    break;
                }
            }
        }

        // found holds the very objects drawn from this list, so retaining them drops the entries
        // that have no placed widget.
        config.homescreen_widgets.retainAll(found);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("hsw_config", gson.toJson(config));
        // commit writes synchronously, so the pruned config is persisted before onDeleted
        // continues.
        editor.commit();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Context mContext = context;
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);

        // The three action checks are independent but compare against distinct constants, so at
        // most one branch runs per intent.
        if (intent.getAction().equals(WIDGET_ACTION)) {
            // Falls back to INVALID_APPWIDGET_ID when the broadcast lacks the id. The value is
            // passed to the service unchanged.
            int appWidgetId = intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);

            intent.getIntExtra(EXTRA_ITEM_INDEX, 0);
            // JSON of a HomeScreenWidgetAction supplied by the tapped row. It is forwarded as the
            // original string, not re-serialised.
            String actionString = intent.getStringExtra(EXTRA_ACTION);

            HomeScreenWidgetAction updateWidgetAction = gson.fromJson(actionString, HomeScreenWidgetAction.class);

            // Made explicit by setClass below. The action string names the service request,
            // alongside ACTION_STOP and ACTION_CONFIG_UPDATE used elsewhere in this class.
            final Intent newIntent = new Intent("de.cyrazo.homecontrol.widget.service.ACTION_FOREGROUND");
            newIntent.putExtra(EXTRA_ACTION, actionString);
            newIntent.setClass(mContext, HomescreenWidgetService.class);
            newIntent.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);


            // From Android 8.0, starting a service from the background must go through
            // startForegroundService, and the service then has to call startForeground promptly.
            // Older versions use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.startForegroundService(newIntent);
            } else {
                mContext.startService(newIntent);
            }
        }

        // Sent by the sync buttons wired in updateAppWidget. It makes the same service request as
        // a row tap, but without EXTRA_ACTION.
        if (intent.getAction().equals(START_SERVICE_ACTION)) {
            final Intent newIntent = new Intent("de.cyrazo.homecontrol.widget.service.ACTION_FOREGROUND");

            int appWidgetId = intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);

            newIntent.setClass(mContext, HomescreenWidgetService.class);
            newIntent.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.startForegroundService(newIntent);
            } else {
                mContext.startService(newIntent);
            }

        }

        if (intent.getAction().equals(WIDGET_DATA)) {
            try {
                // The snapshot arrives as a Serializable extra under HomeScreenWidgetData.TAG. An
                // extra of another type lands in the ClassCastException catch below, and the whole
                // update is skipped.
                HomeScreenWidgetData data = (HomeScreenWidgetData) intent.getSerializableExtra(HomeScreenWidgetData.TAG);

                // The component is set, but LocalBroadcastManager matches receivers by intent
                // filter, so delivery goes to whatever is registered for WIDGET_DATA_REMOTE in
                // this process.
                final Intent remoteIntent = new Intent(context, HomeScreenWidgetRemoteViewsFactory.class);
                remoteIntent.setAction(WIDGET_DATA_REMOTE);
                remoteIntent.putExtra(HomeScreenWidgetData.TAG, data);
                // sendBroadcastSync runs the matching receivers before returning. Local receivers
                // therefore hold the new snapshot before notifyAppWidgetViewDataChanged below
                // makes the stack reload.
                LocalBroadcastManager.getInstance(mContext).sendBroadcastSync(remoteIntent);

                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                ComponentName thisWidget = new ComponentName(context, HomeScreenWidget.class);
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
                // Only placed instances that have a matching hsWidgetId in the snapshot are
                // patched. Snapshot entries for other ids are ignored.
                for (int appWidgetId : appWidgetIds) {
                    for (HomeScreenWidgetData.Widget w : data.widgets) {
                        if (w.hsWidgetId == appWidgetId) {
                            // 1: show "open app", 2: show "sync", 0: show neither
                            int errorShowCta = w.header.errorShowOpenApp ? 1 : (w.header.hasError ? 2 : 0);
                            // While the service is not running, neither call to action is shown,
                            // because the large sync layout takes their place (see the visibility
                            // lines below).
                            errorShowCta = w.header.serviceRunning ? errorShowCta : 0;

                            // partiallyUpdateAppWidget merges into the full layout installed by
                            // updateAppWidget. Click handlers and the remote adapter set there
                            // stay in place, and only the views touched here change.
                            RemoteViews views = new RemoteViews(
                                    context.getPackageName(),
                                    R.layout.homescreen_widget);

                            // Top
                            views.setInt(R.id.homescreen_widget_top_layout, "setBackgroundResource",
                                    R.drawable.actionbar_background);
                            views.setTextViewText(R.id.homescreen_widget_title, w.header.title);
                            views.setViewVisibility(R.id.homescreen_widget_big_open_app, errorShowCta == 1 ? View.VISIBLE : View.GONE);
                            views.setViewVisibility(R.id.homescreen_widget_no_data_sync, errorShowCta == 2 ? View.VISIBLE : View.GONE);
                            views.setViewVisibility(R.id.homescreen_widget_big_sync_layout, w.header.serviceRunning ? View.GONE : View.VISIBLE);
                            // serviceStarting swaps the sync button inside that layout for the
                            // start indicator.
                            views.setViewVisibility(R.id.homescreen_widget_big_sync_start, w.header.serviceStarting ? View.VISIBLE : View.GONE);
                            views.setViewVisibility(R.id.homescreen_widget_big_sync, w.header.serviceStarting ? View.GONE : View.VISIBLE);
                            views.setViewVisibility(R.id.homescreen_widget_no_data_text, w.header.serviceRunning ? View.VISIBLE : View.GONE);
                            views.setViewVisibility(R.id.homescreen_widget_top_error_layout, w.header.hasError ? View.VISIBLE : View.GONE);

                            // Colours are set only for errors. notice uses
                            // R.color.connection_local with primary text, warning and error share
                            // the error palette, and local sets nothing, so the bar keeps its
                            // current colours.
                            if (w.header.hasError) {
                                switch (w.header.errorType) {
                                    case local:
                                        break;
                                    case notice:
                                        views.setInt(R.id.homescreen_widget_top_error_layout, "setBackgroundColor",
                                                ContextCompat.getColor(context, R.color.connection_local));
                                        views.setTextColor(R.id.homescreen_widget_error_text,
                                                ContextCompat.getColor(context, R.color.textPrimary));
                                        views.setInt(R.id.homescreen_widget_error_icon, "setColorFilter",
                                                ContextCompat.getColor(context, R.color.textPrimary));

                                        break;
                                    default:
                                        views.setInt(R.id.homescreen_widget_top_error_layout, "setBackgroundColor",
                                                ContextCompat.getColor(context, R.color.error));
                                        views.setTextColor(R.id.homescreen_widget_error_text,
                                                ContextCompat.getColor(context, R.color.textPrimaryInverse));
                                        views.setInt(R.id.homescreen_widget_error_icon, "setColorFilter",
                                                ContextCompat.getColor(context, R.color.textPrimaryInverse));

                                        break;
                                }
                            }

                            // A null or empty extra description falls back to the stock sync
                            // explanation. The Widget.applyError overloads without that parameter
                            // pass null.
                            if (w.header.errorExtraDescription == null || w.header.errorExtraDescription.length() <= 0) {
                                views.setTextViewText(R.id.homescreen_widget_big_sync_text, mContext.getString(R.string.hswidget_explain_sync));
                            } else {
                                views.setTextViewText(R.id.homescreen_widget_big_sync_text, w.header.errorExtraDescription);
                            }

                            views.setTextViewText(R.id.homescreen_widget_gateway, w.header.gateway);

                            // Set even when hasError is false and the bar is hidden.
                            views.setTextViewText(R.id.homescreen_widget_error_text, w.header.errorDescription);

                            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                        }

                    }
                }

                // Called once for all placed ids after the loop, so every instance's stack
                // refetches its rows, even one no snapshot entry matched.
                mgr.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.homescreen_widget_stack);

            } catch (ClassCastException e) {

            }
        }

        // Lets AppWidgetProvider dispatch the standard widget broadcasts to onUpdate, onDeleted,
        // onEnabled and onDisabled, whatever action was handled above.
        super.onReceive(context, intent);
    }


    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    /**
     * Runs when the last instance is removed. It sends ACTION_STOP with -1 in place of a widget
     * id.
     */
    @Override
    public void onDisabled(Context context) {
        if (isMyServiceRunning(context, HomescreenWidgetService.class)) {

            final Intent i = new Intent(context, HomescreenWidgetService.class);
            i.setAction("de.cyrazo.homecontrol.widget.service.ACTION_STOP");
            i.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    -1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(i);
            } else {
                context.startService(i);
            }
        }

        super.onDisabled(context);
    }

    /**
     * Installs the complete layout for one instance with neutral defaults: title from
     * appwidget_text, error bar hidden and sync layout showing. It then wires every click target
     * and the stack adapter. Because it replaces whatever the host shows, later WIDGET_DATA
     * partial updates build on this state.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        String widgetText = context.getString(R.string.appwidget_text);
        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.homescreen_widget);
        views.setTextViewText(R.id.homescreen_widget_title, widgetText);
        views.setViewVisibility(R.id.homescreen_widget_top_error_layout, View.GONE);
        views.setTextViewText(R.id.homescreen_widget_gateway, "");
        views.setTextViewText(R.id.homescreen_widget_error_text, "");
        views.setInt(R.id.homescreen_widget_top_layout, "setBackgroundResource",
                R.drawable.actionbar_background);
        views.setImageViewResource(R.id.homescreen_widget_icon,
                R.mipmap.ic_notification_white);
        views.setImageViewResource(R.id.homescreen_widget_config_button,
                R.drawable.ic_nav_header_settings);
        views.setImageViewResource(R.id.homescreen_widget_error_icon,
                R.drawable.icon_error_warning);
        views.setViewVisibility(R.id.homescreen_widget_big_open_app, View.GONE);
        views.setViewVisibility(R.id.homescreen_widget_no_data_sync, View.GONE);
        views.setViewVisibility(R.id.homescreen_widget_big_sync_layout, View.VISIBLE);
        views.setViewVisibility(R.id.homescreen_widget_big_sync_start, View.VISIBLE);
        views.setViewVisibility(R.id.homescreen_widget_big_sync, View.VISIBLE);
        views.setViewVisibility(R.id.homescreen_widget_no_data_text, View.GONE);

        Intent defineIntent = new Intent(context,
                HomeScreenWidget.class);
        defineIntent.setAction(START_SERVICE_ACTION);
        defineIntent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                appWidgetId);
        // Using the widget id as request code gives each instance its own PendingIntent, so a sync
        // tap reports the right id. Flags 0 reuses an existing matching one unchanged.
        PendingIntent defineStartServicePendingIntent = PendingIntent.getBroadcast(context,
                appWidgetId, defineIntent, 0);

        views.setViewVisibility(R.id.homescreen_widget_big_sync_layout, View.VISIBLE);

        // The large sync button and the no-data sync button share this one start request.
        views.setOnClickPendingIntent(R.id.homescreen_widget_big_sync, defineStartServicePendingIntent);

        final Intent stopIntent = new Intent(context,
                HomescreenWidgetService.class);
        stopIntent.setAction("de.cyrazo.homecontrol.widget.service.ACTION_STOP");

        Intent intent = new Intent(context, HomeScreenWidgetConfigurationActivity.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra("de.cyrazo.homecontrol.widget.WIDGET_CONFIG_UPDATE", true);
        // Embedding the intent's own URI as data makes the intent differ per widget id. Request
        // code 0 with FLAG_UPDATE_CURRENT therefore still yields a separate PendingIntent per
        // instance rather than overwriting one.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

        PendingIntent configPendingIntent = PendingIntent.getActivity(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.homescreen_widget_config_button, configPendingIntent);

        /* Remote list view creation */
        final Intent listIntent = new Intent(context,
                HomeScreenWidgetRemoteViewsService.class);

        listIntent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                appWidgetId);
        // Same technique for the adapter: distinct data per id makes the host bind a separate
        // factory for each instance instead of sharing one.
        listIntent.setData(Uri.parse(listIntent.toUri(Intent.URI_INTENT_SCHEME)));

        views.setRemoteAdapter(
                R.id.homescreen_widget_stack,
                listIntent);

        // The empty view
        views.setEmptyView(
                R.id.homescreen_widget_stack,
                R.id.homescreen_widget_stack_empty_view);


        views.setOnClickPendingIntent(R.id.homescreen_widget_no_data_sync, defineStartServicePendingIntent);


        //On icon click
        Intent intentOnClick = new Intent(context, LoginActivity.class);
        // This intent carries no per-widget data, so the icon and open-app button of every
        // instance share one PendingIntent.
        PendingIntent onClickPendingIntent = PendingIntent.getActivity(context,0, intentOnClick, PendingIntent.FLAG_UPDATE_CURRENT);

        views.setOnClickPendingIntent(R.id.homescreen_widget_big_open_app, onClickPendingIntent);
        views.setOnClickPendingIntent(R.id.homescreen_widget_icon, onClickPendingIntent);

        // on error layout click
        Intent errorIntent = new Intent(context, LoginActivity.class);
        errorIntent.putExtra("widget_message", "from_error");
        // The action makes this intent differ from the plain icon intent, so it gets its own
        // PendingIntent despite the same request code. LoginActivity receives
        // widget_message=from_error.
        errorIntent.setAction("widget_message");
        PendingIntent errorOnClickPendingIntent = PendingIntent.getActivity(context, 0, errorIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.homescreen_widget_top_error_layout, errorOnClickPendingIntent);

        // Template merged with each row's fill-in intent. onReceive reads EXTRA_ACTION from the
        // merged result.
        Intent rowClickIntent = new Intent(context, HomeScreenWidget.class);
        rowClickIntent.setAction(HomeScreenWidget.WIDGET_ACTION);
        rowClickIntent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                appWidgetId);
        listIntent.setData(Uri.parse(listIntent.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent rowClickPendingIntent = PendingIntent.getBroadcast(context, 0, rowClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setPendingIntentTemplate(R.id.homescreen_widget_stack, rowClickPendingIntent);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);

        // Asks the service to reload this id's configuration, started on Android 8.0+ through
        // startForegroundService as in onReceive.
        Intent updateIntent = new Intent(context, HomescreenWidgetService.class);
        updateIntent.setAction("de.cyrazo.homecontrol.widget.service.ACTION_CONFIG_UPDATE");
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(updateIntent);
        } else {
            context.startService(updateIntent);
        }

    }

    private boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        return true;
    }
}

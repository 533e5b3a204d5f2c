/*
 * Builds the RemoteViews rows of a home-screen collection widget from item data that arrives by
 * local broadcast. Each instance serves one app widget id read from its creating intent. It
 * registers for the WIDGET_DATA_REMOTE action when constructed and unregisters in onDestroy.
 * onReceive swaps in the matching widget's data list under a lock, and getViewAt reads that list
 * under the same lock. For each item, getViewAt picks a layout and attaches fill-in intents whose
 * extras carry the row index and a JSON HomeScreenWidgetAction. Each action names the item's
 * cyrazoWidgetId, this app widget id and a control type.
 */
package de.cyrazo.homecontrol.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.widget.configuration.HomeScreenWidgetConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class HomeScreenWidgetRemoteViewsFactory extends BroadcastReceiver implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Null until the first matching broadcast arrives; getCount and getViewAt both treat null as
     * an empty list.
     */
    private List<HomeScreenWidgetData.Data> data;
    private ArrayList<HomeScreenWidgetConfig.Widget> widgets = null;
    /**
     * Guards reading and replacing data between onReceive and the row-building calls.
     */
    private final Object lock = new Object();
    private Gson gson = new Gson();
    private final SharedPreferences prefs;
    private Context context;
    /**
     * The app widget id this factory serves. onReceive uses it to pick the matching data, and
     * every action carries it as homescreenWidgetId.
     */
    private int widgetId;

    public HomeScreenWidgetRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);

        Gson g = new Gson();
        HomeScreenWidgetConfig def = new HomeScreenWidgetConfig();
        String json = prefs.getString("hsw_config", "");
        // A stored value of length 0 or 1, including the default used when the preference is
        // missing, falls back to a new HomeScreenWidgetConfig.
        HomeScreenWidgetConfig config = (json.length() > 1) ? g.fromJson(json, HomeScreenWidgetConfig.class) : def;

        // Without the extra, the id becomes INVALID_APPWIDGET_ID, which then matches only entries
        // that carry that same value.
        widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        // The loop has no break, so if several entries share this id, the last one's list is kept.
        for (HomeScreenWidgetConfig.Data d: config.homescreen_widgets) {
            if (d.hsWidgetId == widgetId) {
                 widgets = d.widgets;
            }
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("de.cyrazo.homecontrol.widget.WIDGET_DATA_REMOTE");
        // The receiver stays registered with the local broadcast manager for as long as the
        // factory lives. onDestroy removes it; otherwise the instance would keep receiving.
        LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where no broadcast has arrived yet.
        if (data != null) {
            data.clear();
        }

        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    @Override
    public int getCount() {
        // Reads data without taking the lock, and returns 0 before any data has arrived.
        return data == null ? 0 : data.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // Takes the item reference under the lock, so the rest of the method works on one item
        // even if onReceive replaces the list meanwhile.
        HomeScreenWidgetData.Data d = null;
        synchronized (lock) {
            if (data != null && data.size() > position) {
                d = data.get(position);
            }
        }

        // A position past the end, or no data at all, yields an empty-titled row without controls
        // instead of throwing.
        if (d == null) {
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.homescreen_widget_stack_item_no_controls);
            rv.setTextViewText(R.id.homescreen_widget_stack_item_title, "");
            rv.setTextViewText(R.id.homescreen_widget_stack_item_subtitle, "");
            return rv;
        }

        RemoteViews rv;
        boolean toggleActivated = d.toggleEnabled;

        // Picks the layout and wires its controls. For example, stepper gets plus and minus
        // buttons plus the icon toggle, and confirm's icon sends toggle_state_confirmed instead of
        // toggle_state. Disabled gets no click intents, and any other layout gets only the icon
        // toggle.
        switch (d.layout) {
            case confirm:
                rv = new RemoteViews(context.getPackageName(), R.layout.homescreen_widget_stack_item_confirm);
                addConfirmControl(position, rv, d.cyrazoWidgetId);
                break;
            case disabled:
                rv = new RemoteViews(context.getPackageName(), R.layout.homescreen_widget_stack_item_disabled_no_controls);
                break;
            case stepper:
                rv = new RemoteViews(context.getPackageName(), R.layout.homescreen_widget_stack_item_stepper);
                addStepperControl(position, rv, d.cyrazoWidgetId);
                addIconControl(position, rv, d.cyrazoWidgetId);
                break;
            case single_rocker:
                rv = new RemoteViews(context.getPackageName(), R.layout.homescreen_widget_stack_item_single_rocker);
                addSingleRockerControl(position, rv, false, d.cyrazoWidgetId, false);
                addIconControl(position, rv, d.cyrazoWidgetId);
                break;
            case double_rocker:
                rv = new RemoteViews(context.getPackageName(), R.layout.homescreen_widget_stack_item_double_rocker);
                addDoubleRockerControl(position, rv, false, d.cyrazoWidgetId);
                addIconControl(position, rv, d.cyrazoWidgetId);
                break;
            case remote:
                rv = new RemoteViews(context.getPackageName(), R.layout.homescreen_widget_stack_item_remote);
                addDoubleRockerControl(position, rv, true, d.cyrazoWidgetId);
                addIconControl(position, rv, d.cyrazoWidgetId);
                break;
            default:
                rv = new RemoteViews(context.getPackageName(), R.layout.homescreen_widget_stack_item_no_controls);
                addIconControl(position, rv, d.cyrazoWidgetId);
                break;
        }

        // Applies to every row that has data, whatever its layout, so the icon button's enabled
        // state always follows toggleEnabled.
        rv.setBoolean(R.id.homescreen_widget_stack_item_btn_icon, "setEnabled", toggleActivated);

        String widgetTitle = d.title;
        String widgetSubtitle = d.subtitle;

        // Error rows show the error icon and text. Notice and local errors are tinted with the
        // connection_local color, and any other type with the error color.
        if (d.hasError) {
            rv.setViewVisibility(R.id.homescreen_widget_stack_item_error_layout, View.VISIBLE);
            rv.setImageViewResource(R.id.homescreen_widget_stack_item_error_icon, d.errorIconResource);
            switch (d.errorType) {
                case notice:
                case local:
                    rv.setInt(R.id.homescreen_widget_stack_item_error_icon, "setColorFilter", ContextCompat.getColor(context, R.color.connection_local));
                    break;
                default:
                    rv.setInt(R.id.homescreen_widget_stack_item_error_icon, "setColorFilter", ContextCompat.getColor(context, R.color.error));
                    break;
            }
            rv.setTextViewText(R.id.homescreen_widget_stack_item_error_text, d.errorDescription);
        } else {
            rv.setViewVisibility(R.id.homescreen_widget_stack_item_error_layout, View.GONE);
        }
        rv.setTextViewText(R.id.homescreen_widget_stack_item_title, widgetTitle);
        rv.setTextViewText(R.id.homescreen_widget_stack_item_subtitle, widgetSubtitle);

        rv.setInt(R.id.homescreen_widget_stack_item_layout, "setBackgroundResource", R.drawable.white_widget_background_hsw);

        // A zero iconResource means no icon was set, so a fallback drawable is shown.
        if (d.iconResource != 0) {
            rv.setImageViewResource(R.id.homescreen_widget_stack_item_btn_icon, d.iconResource);
        } else {
            rv.setImageViewResource(R.id.homescreen_widget_stack_item_btn_icon, R.drawable.icon_devices_inclusion_unknown_device_off);
        }
            // The default label sits between cases, but rule and schedule still reach their own
            // cases, because Java matches case labels regardless of their order. Any other type
            // gets the device color.
            switch (d.type) {
                case group:
                    rv.setInt(R.id.homescreen_widget_stack_item_btn_icon, "setColorFilter", ContextCompat.getColor(context, R.color.group_widget_background));
                    break;
                case scene:
                    rv.setInt(R.id.homescreen_widget_stack_item_btn_icon, "setColorFilter", ContextCompat.getColor(context, R.color.scene_widget_background));
                    break;
                default:
                    rv.setInt(R.id.homescreen_widget_stack_item_btn_icon, "setColorFilter", ContextCompat.getColor(context, R.color.device_widget_background));
                    break;
                case rule:
                    rv.setInt(R.id.homescreen_widget_stack_item_btn_icon, "setColorFilter", ContextCompat.getColor(context, R.color.rule_widget_background));
                    break;
                case schedule:
                    rv.setInt(R.id.homescreen_widget_stack_item_btn_icon, "setColorFilter", ContextCompat.getColor(context, R.color.schedule_widget_background));
                    break;
            }

        return rv;
    }

    /**
     * Makes the icon button a toggle. On click, the platform merges these extras into the click
     * template of the enclosing collection view. The item index and the JSON action travel as
     * separate extras.
     */
    private void addIconControl(int position, RemoteViews rv, String widgetId) {
        Bundle extras;
        Intent intent;

        extras = new Bundle();
        intent = new Intent();

        extras.putInt("de.cyrazo.homecontrol.widget.EXTRA_ITEM_INDEX", position);
        HomeScreenWidgetAction a = new HomeScreenWidgetAction();
        a.type = HomeScreenWidgetAction.ActionType.toggle_state;
        a.widgetId = widgetId;
        a.homescreenWidgetId = this.widgetId;
        extras.putString("de.cyrazo.homecontrol.widget.EXTRA_ACTION", gson.toJson(a));
        intent.putExtras(extras);
        rv.setOnClickFillInIntent(R.id.homescreen_widget_stack_item_btn_icon, intent);
    }

    /**
     * Same as addIconControl except that the action type is toggle_state_confirmed; it targets the
     * same icon button.
     */
    private void addConfirmControl(int position, RemoteViews rv, String widgetId) {
        Bundle extras;
        Intent intent;

        extras = new Bundle();
        intent = new Intent();

        extras.putInt("de.cyrazo.homecontrol.widget.EXTRA_ITEM_INDEX", position);
        HomeScreenWidgetAction a = new HomeScreenWidgetAction();
        a.type = HomeScreenWidgetAction.ActionType.toggle_state_confirmed;
        a.widgetId = widgetId;
        a.homescreenWidgetId = this.widgetId;
        extras.putString("de.cyrazo.homecontrol.widget.EXTRA_ACTION", gson.toJson(a));
        intent.putExtras(extras);
        rv.setOnClickFillInIntent(R.id.homescreen_widget_stack_item_btn_icon, intent);
    }

    /**
     * Sets the plus and minus images and gives each button its own Bundle and Intent, because each
     * button sends a different action: stepperUp for up and stepperDown for down.
     */
    private void addStepperControl(int position, RemoteViews rv, String widgetId) {
        rv.setImageViewResource(R.id.homescreen_widget_stack_item_stepper_up, R.drawable.hswx_button_plus);
        rv.setImageViewResource(R.id.homescreen_widget_stack_item_stepper_down, R.drawable.hswx_button_minus);

        Bundle extras;
        Intent intent;

        extras = new Bundle();
        intent = new Intent();

        extras.putInt("de.cyrazo.homecontrol.widget.EXTRA_ITEM_INDEX", position);
        HomeScreenWidgetAction a = new HomeScreenWidgetAction();
        a.type = HomeScreenWidgetAction.ActionType.stepperUp;
        a.widgetId = widgetId;
        a.homescreenWidgetId = this.widgetId;
        extras.putString("de.cyrazo.homecontrol.widget.EXTRA_ACTION", gson.toJson(a));
        intent.putExtras(extras);
        rv.setOnClickFillInIntent(R.id.homescreen_widget_stack_item_stepper_up, intent);

        extras = new Bundle();
        intent = new Intent();

        extras.putInt("de.cyrazo.homecontrol.widget.EXTRA_ITEM_INDEX", position);
        a = new HomeScreenWidgetAction();
        a.type = HomeScreenWidgetAction.ActionType.stepperDown;
        a.widgetId = widgetId;
        a.homescreenWidgetId = this.widgetId;
        extras.putString("de.cyrazo.homecontrol.widget.EXTRA_ACTION", gson.toJson(a));
        intent.putExtras(extras);
        rv.setOnClickFillInIntent(R.id.homescreen_widget_stack_item_stepper_down, intent);
    }

    /**
     * Wires the rocker_1 and rocker_3 views, each with its own intent. remote is checked before
     * doubleRocker. With remote set, the views send rocker1 and rocker3 and show remote images.
     * With only doubleRocker set, they send the same actions with double-rocker images. For a
     * plain single rocker, rocker_1 sends rocker2 and rocker_3 sends rocker4.
     */
    private void addSingleRockerControl(int position, RemoteViews rv, boolean remote, String widgetId, boolean doubleRocker) {
        Bundle extras;
        Intent intent;

        extras = new Bundle();
        intent = new Intent();

        extras.putInt("de.cyrazo.homecontrol.widget.EXTRA_ITEM_INDEX", position);
        HomeScreenWidgetAction a = new HomeScreenWidgetAction();
        a.widgetId = widgetId;
        a.homescreenWidgetId = this.widgetId;


        Bundle extras2 = new Bundle();
        Intent intent2 = new Intent();

        extras2.putInt("de.cyrazo.homecontrol.widget.EXTRA_ITEM_INDEX", position);
        HomeScreenWidgetAction a2 = new HomeScreenWidgetAction();
        a2.widgetId = widgetId;
        a2.homescreenWidgetId = this.widgetId;


        if (remote) {
            rv.setImageViewResource(R.id.homescreen_widget_stack_item_rocker_1, R.drawable.hswx_remote_1);
            rv.setImageViewResource(R.id.homescreen_widget_stack_item_rocker_3, R.drawable.hswx_remote_3);
            a.type = HomeScreenWidgetAction.ActionType.rocker1;
            a2.type = HomeScreenWidgetAction.ActionType.rocker3;
        } else {
            if (doubleRocker) {
                rv.setImageViewResource(R.id.homescreen_widget_stack_item_rocker_1, R.drawable.hswx_double_rocker_1);
                rv.setImageViewResource(R.id.homescreen_widget_stack_item_rocker_3, R.drawable.hswx_double_rocker_3);
                a.type = HomeScreenWidgetAction.ActionType.rocker1;
                a2.type = HomeScreenWidgetAction.ActionType.rocker3;
            } else {
                rv.setImageViewResource(R.id.homescreen_widget_stack_item_rocker_1, R.drawable.hswx_single_rocker_1);
                rv.setImageViewResource(R.id.homescreen_widget_stack_item_rocker_3, R.drawable.hswx_single_rocker_2);
                a.type = HomeScreenWidgetAction.ActionType.rocker2;
                a2.type = HomeScreenWidgetAction.ActionType.rocker4;
            }
        }

        // The action types are only known after the branch above, so serialization happens here
        // rather than where the actions are created.
        extras.putString("de.cyrazo.homecontrol.widget.EXTRA_ACTION", gson.toJson(a));
        intent.putExtras(extras);

        extras2.putString("de.cyrazo.homecontrol.widget.EXTRA_ACTION", gson.toJson(a2));
        intent2.putExtras(extras2);
        rv.setOnClickFillInIntent(R.id.homescreen_widget_stack_item_rocker_1, intent);
        rv.setOnClickFillInIntent(R.id.homescreen_widget_stack_item_rocker_3, intent2);
    }

    /**
     * Wires rocker_2 and rocker_4 to rocker2 and rocker4, then delegates rocker_1 and rocker_3
     * with doubleRocker set. For the remote layout, the four buttons end up sending rocker1 to
     * rocker4 with remote images. For double_rocker, they send the same actions with double-rocker
     * images.
     */
    private void addDoubleRockerControl(int position, RemoteViews rv, boolean remote, String widgetId) {
        Bundle extras;
        Intent intent;

        extras = new Bundle();
        intent = new Intent();

        extras.putInt("de.cyrazo.homecontrol.widget.EXTRA_ITEM_INDEX", position);
        HomeScreenWidgetAction a = new HomeScreenWidgetAction();
        a.widgetId = widgetId;
        a.homescreenWidgetId = this.widgetId;

        Bundle extras2 = new Bundle();
        Intent intent2 = new Intent();

        extras2.putInt("de.cyrazo.homecontrol.widget.EXTRA_ITEM_INDEX", position);
        HomeScreenWidgetAction a2 = new HomeScreenWidgetAction();
        a2.widgetId = widgetId;
        a2.homescreenWidgetId = this.widgetId;

        a.type = HomeScreenWidgetAction.ActionType.rocker2;
        a2.type = HomeScreenWidgetAction.ActionType.rocker4;

        if (remote) {
            rv.setImageViewResource(R.id.homescrren_widget_stack_item_rocker_2, R.drawable.hswx_remote_2);
            rv.setImageViewResource(R.id.homescrren_widget_stack_item_rocker_4, R.drawable.hswx_remote_4);
        } else {
            rv.setImageViewResource(R.id.homescrren_widget_stack_item_rocker_2, R.drawable.hswx_double_rocker_2);
            rv.setImageViewResource(R.id.homescrren_widget_stack_item_rocker_4, R.drawable.hswx_double_rocker_4);
        }

        addSingleRockerControl(position, rv, remote, widgetId, true);

        extras.putString("de.cyrazo.homecontrol.widget.EXTRA_ACTION", gson.toJson(a));
        intent.putExtras(extras);
        extras2.putString("de.cyrazo.homecontrol.widget.EXTRA_ACTION", gson.toJson(a2));
        intent2.putExtras(extras2);
        rv.setOnClickFillInIntent(R.id.homescrren_widget_stack_item_rocker_2, intent);
        rv.setOnClickFillInIntent(R.id.homescrren_widget_stack_item_rocker_4, intent2);
    }


    @Override
    public RemoteViews getLoadingView() {
        // Java locks are reentrant, so getViewAt can take the lock again while it is held here.
        // With no data, null is returned, which lets the platform use its default loading view.
        synchronized (lock) {
            if (data != null && data.size() > 0) {
                return getViewAt(0);
            } else {
                return null;
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        // One view type per ControlLayout value.
        return HomeScreenWidgetData.ControlLayout.values().length;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows its slot in the list rather than the item itself.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without this extra are ignored.
        Serializable data = intent.getSerializableExtra("HOME_SCREEN_WIDGET_DATA");
        if (data != null) {
            try {
                // A payload of another type throws ClassCastException, which is caught and
                // ignored, leaving the current data unchanged.
                HomeScreenWidgetData configData = (HomeScreenWidgetData) data;

                // The first widget whose hsWidgetId matches this factory's id supplies the list.
                // The lock covers only the assignment.
                for (HomeScreenWidgetData.Widget w : configData.widgets) {
                    if (w.hsWidgetId == this.widgetId) {
                        synchronized (lock) {
                            this.data = w.data;
                        }
                        break;
                    }
                }
            } catch (ClassCastException ex) {}
        }
    }
}

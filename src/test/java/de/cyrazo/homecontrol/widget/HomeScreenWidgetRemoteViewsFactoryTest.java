/*
 * Feeds a HomeScreenWidgetRemoteViewsFactory data through a local broadcast and checks the
 * RemoteViews it builds for each row: the layout chosen for each ControlLayout and the click
 * actions bound to its views. The click actions are read from the RemoteViews' private action list
 * by reflection and decoded from their JSON extra. Each row can then be compared as a map from
 * view id to "type/item".
 */
package de.cyrazo.homecontrol.widget;

import static org.junit.Assert.assertEquals;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import de.cyrazo.homecontrol.R;

/** The widget's rows: each control layout gets its row layout and the actions its controls send. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenWidgetRemoteViewsFactoryTest {

    private static HomeScreenWidgetData.Widget widget(int id, HomeScreenWidgetData.ControlLayout... layouts) {
        HomeScreenWidgetData.Widget widget = new HomeScreenWidgetData.Widget(id);
        for (HomeScreenWidgetData.ControlLayout layout : layouts) {
            // Each row's item id is its layout's name, so the expected actions read "type/layout".
            HomeScreenWidgetData.Data row = new HomeScreenWidgetData.Data(layout.name());
            row.layout = layout;
            widget.data.add(row);
        }
        return widget;
    }

    /** The click actions a row's controls carry, by view id, as "type/item". */
    private static Map<Integer, String> actions(RemoteViews row) {
        Map<Integer, String> actions = new TreeMap<>();
        // Only SetOnClickResponse entries carry a click, and their fill-in intent holds the action
        // as JSON under EXTRA_ACTION.
        for (Object action : (List<?>) ReflectionHelpers.getField(row, "mActions")) {
            if (action.getClass().getSimpleName().equals("SetOnClickResponse")) {
                Intent fillIn = ReflectionHelpers.getField(ReflectionHelpers.getField(action, "mResponse"), "mFillIntent");
                HomeScreenWidgetAction a = new Gson().fromJson(fillIn.getStringExtra(HomeScreenWidget.EXTRA_ACTION), HomeScreenWidgetAction.class);
                // Every decoded action must carry the app widget id 7 that the factory was opened
                // for.
                assertEquals(7, a.homescreenWidgetId);
                actions.put(ReflectionHelpers.getField(action, "mViewId"), a.toString());
            }
        }
        return actions;
    }

    private static Map<Integer, String> map(Object... pairs) {
        Map<Integer, String> map = new TreeMap<>();
        // Arguments alternate view id and action text; an odd count fails on the missing last
        // text.
        for (int i = 0; i < pairs.length; i += 2) map.put((Integer) pairs[i], (String) pairs[i + 1]);
        return map;
    }

    @Test
    public void rowsGetTheControlsOfTheirLayout() {
        Context context = RuntimeEnvironment.getApplication();
        // The factory serves app widget 7, so only widget 7's rows should appear.
        HomeScreenWidgetRemoteViewsFactory factory = new HomeScreenWidgetRemoteViewsFactory(context,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7));
        HomeScreenWidgetData data = new HomeScreenWidgetData(new HashSet<>(Arrays.asList(
                widget(8, HomeScreenWidgetData.ControlLayout.icon),
                widget(7, HomeScreenWidgetData.ControlLayout.confirm, HomeScreenWidgetData.ControlLayout.disabled,
                        HomeScreenWidgetData.ControlLayout.stepper, HomeScreenWidgetData.ControlLayout.single_rocker,
                        HomeScreenWidgetData.ControlLayout.remote))));
        // sendBroadcastSync runs the receivers before it returns, so the counts below see the
        // data.
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(
                new Intent(HomeScreenWidget.WIDGET_DATA_REMOTE).putExtra(HomeScreenWidgetData.TAG, data));

        // Five rows: those of widget 7, with widget 8's single icon row left out.
        assertEquals(5, factory.getCount());
        // The confirm row binds only its icon button, with the confirmed toggle action.
        RemoteViews confirm = factory.getViewAt(0);
        assertEquals(R.layout.homescreen_widget_stack_item_confirm, confirm.getLayoutId());
        assertEquals(map(R.id.homescreen_widget_stack_item_btn_icon, "toggle_state_confirmed/confirm"), actions(confirm));
        RemoteViews disabled = factory.getViewAt(1);
        // The disabled row gets a layout without controls and binds no clicks.
        assertEquals(R.layout.homescreen_widget_stack_item_disabled_no_controls, disabled.getLayoutId());
        assertEquals(map(), actions(disabled));
        // A stepper binds the toggle on its icon plus its up and down buttons.
        assertEquals(map(R.id.homescreen_widget_stack_item_btn_icon, "toggle_state/stepper",
                R.id.homescreen_widget_stack_item_stepper_up, "stepperUp/stepper",
                R.id.homescreen_widget_stack_item_stepper_down, "stepperDown/stepper"), actions(factory.getViewAt(2)));
        // A single rocker's two keys send rocker2 and rocker4.
        assertEquals(map(R.id.homescreen_widget_stack_item_btn_icon, "toggle_state/single_rocker",
                R.id.homescreen_widget_stack_item_rocker_1, "rocker2/single_rocker",
                R.id.homescreen_widget_stack_item_rocker_3, "rocker4/single_rocker"), actions(factory.getViewAt(3)));
        // A remote binds all four rocker keys, each with its own number.
        assertEquals(map(R.id.homescreen_widget_stack_item_btn_icon, "toggle_state/remote",
                R.id.homescreen_widget_stack_item_rocker_1, "rocker1/remote",
                R.id.homescrren_widget_stack_item_rocker_2, "rocker2/remote",
                R.id.homescreen_widget_stack_item_rocker_3, "rocker3/remote",
                R.id.homescrren_widget_stack_item_rocker_4, "rocker4/remote"), actions(factory.getViewAt(4)));
        // Past the end: a blank row without controls.
        assertEquals(map(), actions(factory.getViewAt(5)));
        factory.onDestroy();
    }
}

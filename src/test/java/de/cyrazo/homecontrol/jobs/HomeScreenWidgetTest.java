/*
 * Robolectric tests that drive the home-screen widget through its data service, its rendered list
 * and its configuration screen, each against a fresh Host that is closed when the test ends. A
 * typical test logs in, writes a widget configuration into the default preferences with configure
 * (or saves one through the configuration activity), then places the widget. It delivers the
 * queued service starts to one shared HomescreenWidgetService controller and polls the rendered
 * rows until they match. The Launcher shadow lets partial updates and list refreshes reach the
 * view that getViewFor returns, so rows follow the service's updates. The list, row and tap
 * helpers need a widget created first, and service and starts carry over between runServiceStarts
 * calls within a test.
 */
package de.cyrazo.homecontrol.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RemoteViews;

import androidx.recyclerview.widget.RecyclerView;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.v2.androidwidget.ContextBuilderImpl;
import de.cyrazo.homecontrol.widget.HomeScreenWidget;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetAction;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData;
import de.cyrazo.homecontrol.widget.HomescreenWidgetService;
import de.cyrazo.homecontrol.widget.configuration.HomeScreenWidgetConfigurationActivity;
import de.cyrazo.homecontrol.widget.manager.WidgetManager;
import rx.subjects.PublishSubject;


/** The home-screen widget, its actions, its data service and its configuration. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeScreenWidgetTest.Launcher.class)
public class HomeScreenWidgetTest {

    /**
     * The home screen's part that Robolectric leaves out: partial updates and list refreshes reach
     * the shown widget. (A list adapter is set only when RemoteViews are applied inside an
     * AppWidgetHostView, which setAlwaysRecreateViewsDuringUpdate gives.)
     */
    @Implements(AppWidgetManager.class)
    public static class Launcher extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            // The views are reapplied onto the view already on screen rather than replacing it, so
            // its list and adapter stay in place and only the changed actions are applied.
            views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId));
        }

        @Implementation
        protected void notifyAppWidgetViewDataChanged(int[] appWidgetIds, int viewId) {
            for (int id : appWidgetIds) {
                // The view found for viewId is cast to AdapterView, so viewId must name a
                // list-like view in each given widget.
                AdapterView<?> list = getViewFor(id).findViewById(viewId);
                // A list whose adapter has not been set yet is skipped; otherwise the refresh
                // makes the list read its rows again, which requires the adapter to be a
                // BaseAdapter.
                if (list.getAdapter() != null) ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
            }
        }
    }

    /**
     * Both the application and the shadowed widget manager are taken when the test instance is
     * built, so each test works on its own Robolectric environment.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    /**
     * Built and created on the first delivered start; later starts go to this same instance, as
     * they would to a running service.
     */
    private ServiceController<HomescreenWidgetService> service;
    /**
     * Counts start ids across the whole test; it is incremented before use, so the first start
     * gets id 1.
     */
    private int starts;

    /** Logs in on the launcher, which stores the credentials; returns the intent the app starts next. */
    static Intent logIn() throws Exception {
        // The user matches the accountUser that configure writes into the widget entry.
        return logIn("user@example.com", "Secret123!");
    }

    static Intent logIn(String user, String password) throws Exception {
        // The launcher activity is started with an empty intent before the login is performed on
        // it.
        return AppRun.loginIntent(Host.start(Host.launcher(), new Intent()), user, password);
    }

    /** What the configuration activity stores for widget 1 on GW1 (configurationIsSavedAndShown saves it through the screen). */
    private static void configure(String title, String... items) {
        JsonArray widgets = new JsonArray();
        for (String item : items) {
            JsonObject w = new JsonObject();
            // Each item reads "type:id", for example "device:w.sw1" gives type "device" and
            // cyrazoWidgetId "w.sw1"; an item without a colon throws, and text after a second
            // colon is dropped.
            w.addProperty("type", item.split(":")[0]);
            w.addProperty("cyrazoWidgetId", item.split(":")[1]);
            widgets.add(w);
        }
        JsonObject data = new JsonObject();
        // Every entry written here is for widget id 1, the id that the manager.load(1) call and
        // the toggle action below use.
        data.addProperty("hsWidgetId", 1);
        data.addProperty("gateway_id", "GW1");
        data.addProperty("hsWidgetTitle", title);
        data.addProperty("accountUser", "user@example.com");
        data.add("widgets", widgets);
        JsonObject config = new JsonObject();
        config.add("homescreen_widgets", new JsonArray());
        // The stored array holds only this one entry, so each call replaces any earlier hsw_config
        // completely.
        config.getAsJsonArray("homescreen_widgets").add(data);
        // commit writes at once, so the service reads this configuration as soon as it is started.
        App.defaultPreferences().edit().putString("hsw_config", config.toString()).commit();
    }

    /** The home screen places the widget; the system then runs the service it starts. */
    private int placeWidget() {
        // The system's sticky connectivity broadcast, which a new receiver gets at once.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // Creating the widget runs its provider; the service starts it requests are only queued by
        // Robolectric until runServiceStarts delivers them.
        int id = widgets.createWidget(HomeScreenWidget.class, R.layout.homescreen_widget);
        runServiceStarts();
        return id;
    }

    /** Delivers the service starts the app asked for, as the system does. */
    private void runServiceStarts() {
        // Pops queued start intents until none are left, so starts that were queued while earlier
        // ones ran are delivered too.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // Only the first intent builds and creates the service; it is never rebuilt within a
            // test.
            if (service == null) service = Robolectric.buildService(HomescreenWidgetService.class, intent).create();
            service.withIntent(intent).startCommand(0, ++starts);
        }
    }

    private ListView list(int id) {
        // The list is looked up again on every call, because views are recreated on full updates
        // and an older ListView would show stale rows.
        return widgets.getViewFor(id).findViewById(R.id.homescreen_widget_stack);
    }

    private List<String> row(int id, int position) {
        ListView list = list(id);
        // A null convertView makes the adapter build a fresh row view for the position, whose
        // texts are then compared by the callers as one list.
        return Host.texts(list.getAdapter().getView(position, null, list));
    }

    private void waitForRow(int id, int position, String... texts) {
        // The checks short-circuit, so row is read only once an adapter exists and holds the
        // position; for example, position 2 needs a count of at least 3.
        Host.waitFor("row " + position + " " + Arrays.toString(texts), () -> list(id).getAdapter() != null
                && list(id).getAdapter().getCount() > position && row(id, position).equals(Arrays.asList(texts)));
    }

    /** A tap on a row's control: the launcher sends the list's template with the row's fill-in intent. */
    private void tap(int id, int position, int viewId) throws Exception {
        ListView list = list(id);
        // The row's RemoteViews is read through reflection on framework-internal fields, so this
        // depends on the platform's RemoteViews field names.
        RemoteViews row = (RemoteViews) list.getAdapter().getItem(position);
        Intent fillIn = null;
        for (Object action : (List<?>) ReflectionHelpers.getField(row, "mActions")) {
            // The last click response registered for viewId wins; if none matches, fillIn stays
            // null and the template is sent without a fill-in intent.
            if (action.getClass().getSimpleName().equals("SetOnClickResponse")
                    && (int) ReflectionHelpers.getField(action, "mViewId") == viewId) {
                fillIn = ReflectionHelpers.getField(ReflectionHelpers.getField(action, "mResponse"), "mFillIntent");
            }
        }
        ((PendingIntent) list.getTag()).send(app, 0, fillIn);
        Host.idle();
        // Idling first lets the sent broadcast be handled, and any service start it requests is
        // then delivered before the caller goes on.
        runServiceStarts();
    }

    static JsonObject properties(Host host, String uid) throws Exception {
        // Asks the gateway for the item with a second argument of 0 and returns its properties
        // object.
        return Host.rpc(host.gateway, "getFunctionalItem", uid, 0).getAsJsonObject().getAsJsonObject("item").getAsJsonObject("properties");
    }

    /** The widget shows its title, gateway and the configured items in order. */
    @Test
    public void widgetShowsItsItems() throws Exception {
        // Closing the Host at the end of the try block ends what the test started, even if an
        // assertion fails.
        try (Host host = new Host()) {
            logIn();
            // The humidity sensor has no mildew, dew point or bar elements.
            configure("Living", "device:w.sw1", "scene:w.scene1", "device:w.hum1");
            int id = placeWidget();
            waitForRow(id, 0, "Lamp", "Off • Living room");
            waitForRow(id, 1, "Evening");
            Host.waitFor("humidity row", () -> list(id).getAdapter().getCount() > 2 && row(id, 2).contains("Bathroom climate"));
            List<String> header = Host.texts(widgets.getViewFor(id));
            // The widget's header must show both the configured title and the gateway's name.
            assertTrue(header.toString(), header.containsAll(Arrays.asList("Living", "Home")));
        }
    }

    /** Toggle, stepper, rocker and the confirmed scene reach the gateway; the row follows. */
    @Test
    public void widgetControlsReachTheGateway() throws Exception {
        try (Host host = new Host()) {
            logIn();
            JsonObject scene = properties(host, "e.scene1").getAsJsonObject("scene");
            scene.addProperty("showWarning", true);
            // The scene is stored with a warning before the widget is placed, so its first tap
            // shows a confirmation row instead of running the scene.
            Host.rpc(host.gateway, "invokeOperation", "page.Scenes", "updateScene", Arrays.asList("w.scene1", scene));
            // Rows follow this order: 0 switch, 1 dimmer, 2 remote control, 3 scene.
            configure("Living", "device:w.sw1", "device:w.dim1", "device:w.rc1", "scene:w.scene1");
            int id = placeWidget();
            waitForRow(id, 0, "Lamp", "Off • Living room");
            tap(id, 0, R.id.homescreen_widget_stack_item_btn_icon);
            waitForRow(id, 0, "Lamp", "On • Living room");

            tap(id, 1, R.id.homescreen_widget_stack_item_stepper_up);
            // Any value above zero counts, so the step size of the stepper is not pinned down
            // here.
            Host.waitFor("dimmer stepped up", () -> value(host, "cyrazo.Dimmer:hdm:ZWave:dim1", "value") > 0);

            tap(id, 2, R.id.homescreen_widget_stack_item_rocker_1);
            Host.waitFor("key 1 pressed", () -> value(host, "e.rc1", "keyPressed") == 1);

            tap(id, 3, R.id.homescreen_widget_stack_item_btn_icon);
            Host.waitFor("confirm row", () -> ((RemoteViews) list(id).getAdapter().getItem(3)).getLayoutId()
                    == R.layout.homescreen_widget_stack_item_confirm);
            // The second tap lands on the confirmation row's icon, which runs the scene.
            tap(id, 3, R.id.homescreen_widget_stack_item_btn_icon);
            Host.waitFor("scene ran (dimmer at 30)", () -> value(host, "cyrazo.Dimmer:hdm:ZWave:dim1", "value") == 30);
        }
    }

    /** The data service broadcasts the widget's data, then stops after its run time and the widget offers sync. */
    @Test
    public void dataServiceStopsOnItsTimeout() throws Exception {
        try (Host host = new Host()) {
            logIn();
            configure("Living", "device:w.sw1");
            // The limit is stored before placeWidget so the service reads it when it first starts.
            App.defaultPreferences().edit().putInt("hsw_timelimit", 2).commit();
            int id = placeWidget();
            Host.waitFor("data broadcast", () -> Host.texts(widgets.getViewFor(id)).contains("Living"));
            // service is the instance that placeWidget's starts created, so it cannot be null
            // here.
            Host.waitFor("service stopped", () -> shadowOf(service.get()).isStoppedBySelf());
            Host.waitFor("sync offered", () -> widgets.getViewFor(id).findViewById(R.id.homescreen_widget_big_sync_layout).getVisibility() == View.VISIBLE);
        }
    }

    /** Name, gateway, two items, dragged into another order; saved in hsw_config and shown by the widget. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void configurationIsSavedAndShown() throws Exception {
        try (Host host = new Host()) {
            logIn();
            app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // These repeat placeWidget's steps without delivering service starts; the queued
            // starts only run after the configuration is saved.
            widgets.setAlwaysRecreateViewsDuringUpdate(true);
            int id = widgets.createWidget(HomeScreenWidget.class, R.layout.homescreen_widget);
            Activity config = Host.start(HomeScreenWidgetConfigurationActivity.class,
                    new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
            // The loading layout disappearing marks the gateway's items as fetched.
            Host.waitFor("items of the gateway", () -> config.findViewById(R.id.hswc_loading_layout).getVisibility() == View.GONE);
            ((EditText) config.findViewById(R.id.hswc_txName)).setText("Living");
            assertTrue(Host.texts(config.getWindow().getDecorView()).contains("GW1"));
            config.findViewById(R.id.hswc_btnAdd).performClick();
            // The clock must run on so the choice card is laid out before it is searched.
            frames();
            choose(config, "Devices", "Lamp");
            choose(config, "Scenes", "Evening");
            config.findViewById(R.id.hswc_btnOK).performClick();
            frames();
            RecyclerView chosen = config.findViewById(R.id.hswc_recycler_widgets);
            // Moving the second chosen item (Evening) above the first is why the saved list starts
            // with w.scene1 and row 0 shows Evening.
            drag(chosen, 1, 0);
            config.findViewById(R.id.btnOK).performClick();
            Host.idle();
            assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
            JsonObject saved = JsonParser.parseString(App.defaultPreferences().getString("hsw_config", "")).getAsJsonObject()
                    .getAsJsonArray("homescreen_widgets").get(0).getAsJsonObject();
            assertEquals("Living", saved.get("hsWidgetTitle").getAsString());
            assertEquals("GW1", saved.get("gateway_id").getAsString());
            assertEquals("w.scene1", saved.getAsJsonArray("widgets").get(0).getAsJsonObject().get("cyrazoWidgetId").getAsString());
            // The start intents queued since the widget was created are delivered now, so the
            // service reads the configuration just saved.
            runServiceStarts();
            waitForRow(id, 0, "Evening");
            waitForRow(id, 1, "Lamp", "Off • Living room");
            assertTrue(Host.texts(widgets.getViewFor(id)).contains("Living"));
        }
    }

    /** While the items are still loading (the cloud is away), Add and then OK on the choice card lead back to the start card. */
    @Test
    public void choiceCardClosesBeforeTheItemsHaveLoaded() throws Exception {
        try (Host host = new Host()) {
            logIn();
            // With the cloud stopped the items never load, so OK is pressed while the choice card
            // is still empty.
            host.cloud.stop();
            Activity config = Host.start(HomeScreenWidgetConfigurationActivity.class,
                    new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1));
            config.findViewById(R.id.hswc_btnAdd).performClick();
            frames();
            config.findViewById(R.id.hswc_btnOK).performClick();
            // The start card is shown when the choice list is gone and the Add button is back.
            Host.waitFor("start card", () -> config.findViewById(R.id.hswc_widgetList) == null && config.findViewById(R.id.hswc_btnAdd) != null);
        }
    }

    /** Once the service destroys its data manager, a widget action on the service's action stream no longer reaches that manager's items. */
    @Test
    public void destroyedManagerLeavesActionsAlone() throws Exception {
        try (Host host = new Host()) {
            logIn();
            configure("Living", "device:w.sw1");
            PublishSubject<HomeScreenWidgetAction> actions = PublishSubject.create();
            // The manager is built directly with a test-owned action stream, so actions can be
            // pushed to it without the service.
            WidgetManager manager = new ContextBuilderImpl().buildWidgetManager(app.getSharedPreferences(HomescreenWidgetService.HOMESCREEN_WIDGET_SERVICE_PREFS_ID, Context.MODE_PRIVATE),
                    RxSharedPreferences.create(App.defaultPreferences()), new Gson(), app, actions);
            List<HomeScreenWidgetData> data = new CopyOnWriteArrayList<>();
            // Empty data is skipped, so the wait below ends only once real widget data has
            // arrived.
            manager.load(1).filter(d -> !d.isEmpty()).subscribe(data::add);
            Host.waitFor("widget loaded", () -> !data.isEmpty());
            manager.destroy();
            HomeScreenWidgetAction toggle = new HomeScreenWidgetAction();
            toggle.homescreenWidgetId = 1;
            toggle.widgetId = "w.sw1";
            toggle.type = HomeScreenWidgetAction.ActionType.toggle_state;
            actions.onNext(toggle);
            // A toggle reaches the gateway after its 500 ms debounce.
            Thread.sleep(2000);
            // A state still at 0 (with a delta of 0) means the switch was never turned on.
            assertEquals(0, value(host, "cyrazo.BinarySwitch:hdm:ZWave:sw1", "state"), 0);
        }
    }

    /** Opens a group of the choice list and taps one of its items. */
    private static void choose(Activity config, String group, String item) {
        ExpandableListView choices = config.findViewById(R.id.hswc_widgetList);
        for (int g = 0; g < choices.getExpandableListAdapter().getGroupCount(); g++) {
            // Groups are matched by equals against the adapter's group object, so the group must
            // equal the given label.
            if (!group.equals(choices.getExpandableListAdapter().getGroup(g))) continue;
            choices.expandGroup(g);
            for (int c = 0; c < choices.getExpandableListAdapter().getChildrenCount(g); c++) {
                // The child's flat position counts every visible group and child row above it.
                int flat = choices.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                // Selecting scrolls the child into view, and running frames lets the list lay out
                // its rows.
                choices.setSelection(flat);
                frames();
                // The on-screen child index is the flat position minus the first visible one; for
                // example, flat 7 with row 5 first visible gives child 2.
                View row = choices.getChildAt(flat - choices.getFirstVisiblePosition());
                // Only the row's first text is compared with the item's name.
                if (Host.texts(row).get(0).equals(item)) {
                    choices.performItemClick(row, flat, choices.getItemIdAtPosition(flat));
                    return;
                }
            }
        }
        // Reached when no group equals the label or no child in it shows the item.
        throw new AssertionError(group + "/" + item + " not offered");
    }

    /** Drags a chosen item by its handle up past the item at "to", as a finger does. */
    private static void drag(RecyclerView list, int from, int to) {
        View handle = list.getChildAt(from).findViewById(R.id.handle);
        // The finger lands on the middle of the handle horizontally and the middle of the row
        // vertically.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = list.getChildAt(from).getTop() + list.getChildAt(from).getHeight() / 2f;
        // The finger ends one pixel above the target row's centre; for example, with rows 100 high
        // and tops at 0 and 100, y is 150 and targetY is 150 - 100 - 1 = 49.
        float targetY = y - (list.getChildAt(from).getTop() - list.getChildAt(to).getTop()) - 1;
        long t = android.os.SystemClock.uptimeMillis();
        // All events share the down time t, so they form one gesture whose event times rise by 50
        // ms per step.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        frames();
        // While a finger drags, the list scrolls on every frame; the moves come between frames.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, x, (y + targetY) / 2, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, x, targetY, 0));
        // Lifting at the target drops the item there; the frames after it let the list settle into
        // its new order.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, x, targetY, 0));
        frames();
    }

    /** Lets the main looper's clock run on so that layout passes (frames) and short delays happen. */
    private static void frames() {
        // Advances the main looper's clock by 100 ms and runs whatever becomes due in that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static double value(Host host, String uid, String property) {
        try {
            // Checked exceptions from the RPC are turned into an AssertionError, so this can be
            // used inside waitFor conditions.
            return properties(host, uid).get(property).getAsDouble();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

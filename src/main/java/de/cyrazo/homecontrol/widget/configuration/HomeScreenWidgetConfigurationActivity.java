/*
 * Lets a user set up or edit one home screen widget: give it a name, pick one of the account's
 * online gateways and choose and order the gateway items it shows. The result is stored as JSON in
 * the default shared preferences under "hsw_config", and the widget is then redrawn. onCreate
 * builds the connection and widget providers and a cached stream of online gateways. It reads the
 * widget id and edit flag from the intent and shows StartFragment, the front card with the name
 * field, gateway spinner and a reorderable list. Each gateway id pushed into the selectedGateway
 * subject triggers a metadata load that fills allWidgets. The "add" button flips to
 * ChoiceFragment, an expandable checklist that writes its choices back into configuredWidgets, the
 * one list shared by reference with both fragments; OK then runs buildConfig, save and saveConfig
 * and finishes.
 */
package de.cyrazo.homecontrol.widget.configuration;

import android.app.Activity;
import android.app.Fragment;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.v2.Util;
import de.cyrazo.homecontrol.v2.androidwidget.ContextBuilderImpl;
import de.cyrazo.homecontrol.v2.androidwidget.CyrazoWidgetProvider;
import de.cyrazo.homecontrol.v2.connection.provider.ConnectionProviding;
import de.cyrazo.homecontrol.v2.connection.provider.error.ConnectionException;
import de.cyrazo.homecontrol.v2.user.UserCredentialsProvider;
import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;
import de.cyrazo.homecontrol.v2.widgets.factory.WidgetLoaderMetaData;
import de.cyrazo.homecontrol.widget.HomeScreenWidget;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetRecyclerWidgetAdapter;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetWidgetAdapter;
import de.cyrazo.homecontrol.widget.HomescreenWidgetService;
import de.cyrazo.homecontrol.widget.OnStartDragListener;
import de.cyrazo.homecontrol.widget.SimpleItemTouchHelperCallback;
import de.cyrazo.homecontrol.widget.WidgetType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

public class HomeScreenWidgetConfigurationActivity extends AppCompatActivity {
    /**
     * Intent extra key; when the extra is true the activity edits the stored entry for this widget
     * id instead of starting empty (read into updating in onCreate).
     */
    public static final String WIDGET_CONFIG_UPDATE = "de.cyrazo.homecontrol.widget.WIDGET_CONFIG_UPDATE";
    /**
     * Types requested from widgetProvider.loadMeta for each selected gateway in StartFragment.
     */
    public static final List<PreciseWidgetType> LOADABLE_TYPES = Arrays.asList(
            PreciseWidgetType.device, PreciseWidgetType.rule, PreciseWidgetType.schedule, PreciseWidgetType.scene, PreciseWidgetType.group, PreciseWidgetType
                    .http, PreciseWidgetType.powerMeter, PreciseWidgetType.hue);
    /**
     * Display order of the groups: the groups are sorted by their index in this list, so a type
     * not listed gets index -1 and sorts before all listed ones.
     */
    public static final List<HomeScreenWidgetData.WidgetType> WIDGET_TYPES_ORDER = Arrays.asList(HomeScreenWidgetData.WidgetType.device, HomeScreenWidgetData
            .WidgetType.group, HomeScreenWidgetData.WidgetType.schedule, HomeScreenWidgetData.WidgetType.scene, HomeScreenWidgetData.WidgetType.rule);
    /**
     * Filled in onCreate because getString needs the activity's resources; a type missing from the
     * map gives its group a null title.
     */
    public HashMap<HomeScreenWidgetData.WidgetType, String> WIDGET_TYPE_GROUP_TITLES;

    /**
     * Time window in which a second back press closes the configuration
     */
    private static final long TIME_DELAY = 2 * 1000;
    /**
     * The context is cast to Activity, so it must be one; with no focused view there is no window
     * token to hide the keyboard from, and the method does nothing.
     */
    public static void hideKeyboard(Context ctx) {
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);

        // check if no view has focus:
        View v = ((Activity) ctx).getCurrentFocus();
        if (v == null)
            return;

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Set only on the no-user path; onStop then finishes with a cancelled result.
     */
    private boolean showingConfigNotPossible = false;
    /**
     * True while ChoiceFragment, the back of the card, is shown; flipCard toggles it and
     * onBackPressed only asks the back press listener while it is true.
     */
    private boolean mShowingBack = false;
    private int appWidgetId;
    private SharedPreferences prefs;
    private Intent resultIntent;
    private String userName;
    private ImageButton btnOK;
    /**
     * Makes the simulated tap on the name field happen at most once per activity, so flipping back
     * from ChoiceFragment does not pop the keyboard up again.
     */
    private boolean keyboardShown;
    private ImageButton btnClose;
    private Intent stopIntent;
    /**
     * One list instance handed by reference to both fragments: ChoiceFragment edits it in place,
     * StartFragment's adapter shows it, and saveConfig stores its entries in list order.
     */
    private List<WidgetInfo> configuredWidgets = new ArrayList<>();
    private Gson gson;
    /**
     * From the intent extra; decides whether stored config is read in updateFromConfig and
     * updateSelectedWidgetsFromConfig.
     */
    private boolean updating;
    private String widgetName = "";
    /**
     * Item groups for the current gateway in display order; null until the first metadata load
     * finishes in StartFragment.
     */
    private ArrayList<WidgetType> allWidgets;
    /**
     * Holds the chosen gateway id; being a BehaviorSubject it replays the latest id to later
     * subscribers, so an id pushed by updateFromConfig before StartFragment subscribes still
     * reaches it.
     */
    BehaviorSubject<String> selectedGateway;
    /**
     * Set when ChoiceFragment changed the selection; makes updateSelectedWidgetsFromConfig prune
     * the current list instead of reloading it from the stored config.
     */
    private boolean widgetListChanged = false;
    private Observable<List<Gateway>> availableGateways;
    private CyrazoWidgetProvider widgetProvider;
    /**
     * Captured by autoConnect when the gateway stream first connects; finish unsubscribes it.
     */
    private Subscription availableGatewaysSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Double-brace initialization builds an anonymous HashMap subclass; it has to run after
        // super.onCreate because getString needs the resources.
        WIDGET_TYPE_GROUP_TITLES = new HashMap<HomeScreenWidgetData.WidgetType, String>() {{
            put(HomeScreenWidgetData.WidgetType.device, getString(R.string.dashboard_tab_editor_picker_title_devices));
            put(HomeScreenWidgetData.WidgetType.rule, getString(R.string.dashboard_tab_editor_picker_title_rules));
            put(HomeScreenWidgetData.WidgetType.group, getString(R.string.dashboard_tab_editor_picker_title_groups));
            put(HomeScreenWidgetData.WidgetType.scene, getString(R.string.dashboard_tab_editor_picker_title_scenes));
            put(HomeScreenWidgetData.WidgetType.schedule, getString(R.string.dashboard_tab_editor_picker_title_schedules));
        }};

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        selectedGateway = BehaviorSubject.create();
        ContextBuilderImpl contextBuilder = new ContextBuilderImpl();
        gson = new Gson();
        // A separate private preferences file is given to the connection provider, while the
        // reactive wrapper wraps the default preferences.
        SharedPreferences sharedPrefs = getSharedPreferences("HomescreenWidgetServiceTests", Context.MODE_PRIVATE);

        RxSharedPreferences rxPrefs = RxSharedPreferences.create(prefs);
        ConnectionProviding connectionProvider = contextBuilder.buildConnectionProvider(sharedPrefs, gson, rxPrefs);
        UserCredentialsProvider credentialsProvider = contextBuilder.createUserCredentialsProvider(rxPrefs);
        widgetProvider = contextBuilder.
                buildCyrazoWidgetProvider(connectionProvider, rxPrefs);

        // Logs in with the stored credentials, switches to that service's gateway list and keeps
        // only gateways whose status matches the online string ignoring case. replay(1) caches the
        // last list so each take(1) subscriber in StartFragment gets the same result, and
        // autoConnect(1, ...) connects only on the first subscriber, so nothing is requested until
        // StartFragment subscribes.
        availableGateways = connectionProvider.createUserDCloudService(credentialsProvider.getUser(), credentialsProvider.getPasswordDecrypted(),
                credentialsProvider.getStageUrl())
                .switchMap(dc -> dc.getGateways())
                .map(all -> Util.filter(all, g -> g.homeControl.status.equalsIgnoreCase("cyrazo.hc_gateway.status.online")))
                .replay(1).autoConnect(1, sub -> availableGatewaysSubscription = sub);

        // A null user name means no login is stored, which is checked right after the result is
        // preset.
        userName = prefs.getString("username", null);

        // Find the widget id from the intent.
        Intent intent = getIntent();
        // Without extras appWidgetId keeps the field default 0 and updating stays false.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            updating = extras.getBoolean(WIDGET_CONFIG_UPDATE, false);
        }

        // Cancel by default until the configuration is saved.
        Intent result = new Intent();
        // The cancelled result is set first so that any exit other than a successful save reports
        // cancellation to the widget host.
        result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_CANCELED, result);

        // With no stored user the no-config layout is shown and the rest of the setup, including
        // the buttons and resultIntent, is skipped.
        if (userName == null) {
            showConfigNotPossible();
            return;
        }

        // Must run before StartFragment is created so that widgetName can fill the name field and
        // selectedGateway already holds the stored gateway.
        updateFromConfig();

        setContentView(R.layout.homescreen_widget_config);
        btnOK = (ImageButton) findViewById(R.id.btnOK);
        // Reused by every later setResult call, so the widget id travels with both OK and cancel.
        resultIntent = result;

        btnClose = ((ImageButton) findViewById(R.id.btnClose));
        // Closing only finishes; the result stays cancelled unless save already set OK.
        btnClose.setOnClickListener((View v) -> finish());

        // On recreation the fragment manager restores the existing fragment, so adding another one
        // would stack a second copy.
        if (savedInstanceState == null) {
            showStartFragment();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // On the no-config screen any exit that stops the activity also finishes it as cancelled.
        if (showingConfigNotPossible) {
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }

    @Override
    public void finish() {
        // Ends the gateway request started through autoConnect; the field stays null when nothing
        // ever subscribed.
        if (availableGatewaysSubscription != null) {
            availableGatewaysSubscription.unsubscribe();
        }
        // From API 21 the task is also removed from the recent apps list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.finishAndRemoveTask();
        } else {
            super.finish();
        }
    }

    private long back_pressed;
    private BackPressListener backPressListener = null;

    @Override
    public void onBackPressed() {
        // A shown ChoiceFragment may consume the press by flipping back; otherwise a second press
        // within TIME_DELAY closes. Example: a press at 10000 ms shows the warning and stores
        // 10000; a press at 11500 ms passes 10000 + 2000 > 11500 and finishes, while one at 12500
        // ms would only warn again and restart the window.
        boolean handled = mShowingBack && backPressListener != null && backPressListener.handleBack();
        if (!handled) {
            if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
                finish();
            } else {
                Toast.makeText(getBaseContext(), R.string.hswidget_config_close_warning, Toast.LENGTH_SHORT).show();
            }
            back_pressed = System.currentTimeMillis();
        }
    }


    /**
     * Implemented by ChoiceFragment, registered on the activity in its onViewCreated and cleared
     * in its handleBack.
     */
    interface BackPressListener {
        boolean handleBack();
    }

    /**
     * Only in edit mode: loads the stored JSON, finds the entry for this widget id and takes its
     * title and gateway; if several entries match, the last one wins.
     */
    private void updateFromConfig() {
        if (updating) {
            HomeScreenWidgetConfig config = new HomeScreenWidgetConfig();
            String old_cfg = prefs.getString("hsw_config", "");
            // A stored string of length 0 or 1, including the "" default, counts as no config and
            // the empty default object is kept.
            if (old_cfg.length() > 1) {
                config = gson.fromJson(old_cfg, HomeScreenWidgetConfig.class);
            }
            for (HomeScreenWidgetConfig.Data hsw : config.homescreen_widgets) {
                if (hsw.hsWidgetId == appWidgetId) {
                    widgetName = hsw.hsWidgetTitle;
                    selectedGateway.onNext(hsw.gateway_id);
                }
            }
        }
    }

    /**
     * Reconciles configuredWidgets with the freshly loaded allWidgets. For a new widget, or after
     * the user changed the selection, it keeps only entries whose id and gateway id both appear in
     * the loaded list; otherwise it rebuilds the list from the stored config.
     */
    private void updateSelectedWidgetsFromConfig() {
        if (!updating || widgetListChanged) {
            List<WidgetInfo> previousAvailableWidgets = flattenedList(allWidgets);
            List<WidgetInfo> graphicallyRemovedWidgets = new ArrayList<>();
            for (WidgetInfo widget : configuredWidgets) {
                for (int i = 0, size = previousAvailableWidgets.size(); i < size; i++) {
                    if (previousAvailableWidgets.get(i).id.equals(widget.id) &&
                            previousAvailableWidgets.get(i).gatewayId.equals(widget.gatewayId)) {
                        graphicallyRemovedWidgets.add(widget);
                    }
                }
            }
            // retainAll keeps the matched entries, which were gathered from this same list, so
            // entries tagged with another gateway id drop out; switching gateways therefore
            // empties the selection.
            configuredWidgets.retainAll(graphicallyRemovedWidgets);

            // Clearing the flag also means that in edit mode the next load goes back to the
            // stored-config branch below.
            if (configuredWidgets.size() == 0) { //changing gateway will reset the selection in that case
                widgetListChanged = false;
            }
        } else {
            HomeScreenWidgetConfig config = new HomeScreenWidgetConfig();
            String old_cfg = prefs.getString("hsw_config", "");
            if (old_cfg.length() > 1) {
                config = gson.fromJson(old_cfg, HomeScreenWidgetConfig.class);
            }
            configuredWidgets.clear();
            for (HomeScreenWidgetConfig.Data data : config.homescreen_widgets) {
                if (data.hsWidgetId == appWidgetId) {
                    widgetName = data.hsWidgetTitle;
                    // Stored items apply only while the stored gateway (compared ignoring case) is
                    // the selected one; for any other gateway the list stays empty.
                    if (data.gateway_id.equalsIgnoreCase(selectedGateway.getValue())) {
                        List<WidgetInfo> flatList = flattenedList(allWidgets);
                        for (HomeScreenWidgetConfig.Widget widget : data.widgets) {
                            for (int i = 0, size = flatList.size(); i < size; i++) {
                                // Gateway already matched above, so only the item id is compared;
                                // stored ids no longer offered by the gateway are dropped, and the
                                // stored order is kept.
                                if (flatList.get(i).id.equals(widget.cyrazoWidgetId)) {
                                    configuredWidgets.add(flatList.get(i));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns an empty list before the first load, when allWidgets is still null.
     */
    private List<WidgetInfo> flattenedList(ArrayList<WidgetType> allWidgets) {
        if (allWidgets == null) {
            return new ArrayList<>();
        }
        List<WidgetInfo> flatList = new ArrayList<>();
        for (WidgetType widget : allWidgets) {
            for (WidgetInfo info : widget.getWidgets()) {
                flatList.add(info);
            }
        }
        return flatList;
    }

    /**
     * The fragment's collaborators are set through public fields; configuredWidgets is passed by
     * reference so both sides share it.
     */
    public void showStartFragment() {
        // Create a new fragment and add it to the activity
        // using a fragment transaction.
        StartFragment newFragment = new StartFragment();
        newFragment.parent = this;
        newFragment.widgetList = configuredWidgets;
        newFragment.availableGateways = availableGateways;
        newFragment.widgetProvider = widgetProvider;
        getFragmentManager().beginTransaction()
                .add(R.id.homescreen_widget_config_container, newFragment)
                .commit();
    }

    /**
     * When the back is showing, popping the back stack restores StartFragment with the reverse
     * flip animations; otherwise a fresh ChoiceFragment is built from the current selection and
     * groups.
     */
    public void flipCard() {
        if (mShowingBack) {
            getFragmentManager().popBackStack();
            mShowingBack = false;
            return;
        }

        // Flip to the back.

        mShowingBack = true;

        // Create and commit a new fragment transaction that adds the fragment for the back of
        // the card, uses custom animations, and is part of the fragment manager's back stack.

        ChoiceFragment newFragment = new ChoiceFragment();
        newFragment.parent = this;
        // Called before the fragment has a view, so updateAdapter returns early here and builds
        // the list later in onViewCreated.
        newFragment.setWidgets(configuredWidgets, allWidgets);

        getFragmentManager()
                .beginTransaction()

                // Replace the default fragment animations with animator resources representing
                // rotations when switching to the back of the card, as well as animator
                // resources representing rotations when flipping back to the front (e.g. when
                // the system Back button is pressed).
                .setCustomAnimations(
                        R.animator.card_flip_right_in, R.animator.card_flip_right_out,
                        R.animator.card_flip_left_in, R.animator.card_flip_left_out)

                // Replace any fragments currently in the container view with a fragment
                // representing the back of the card.
                .replace(R.id.homescreen_widget_config_container, newFragment)

                // Add this transaction to the back stack, allowing users to press Back
                // to get to the front of the card.
                .addToBackStack(null)

                // Commit the transaction.
                .commit();
    }

    /**
     * Read-modify-write of the stored config: every entry with this widget id is removed so
     * re-saving replaces it instead of adding a duplicate, then the given data gets the widget id,
     * user and one Widget per configured item in list order and is appended.
     */
    private void saveConfig(HomeScreenWidgetConfig.Data data) {
        // Writing the config file to SharedPrefs
        Gson gson = new Gson();
        HomeScreenWidgetConfig config = new HomeScreenWidgetConfig();
        String old_cfg = prefs.getString("hsw_config", "");
        if (old_cfg.length() > 1) {
            config = gson.fromJson(old_cfg, HomeScreenWidgetConfig.class);
        }
        // Matches are collected first and removed afterwards, since removing while iterating the
        // same list would throw ConcurrentModificationException.
        List<HomeScreenWidgetConfig.Data> to_remove = new ArrayList<>();
        for (HomeScreenWidgetConfig.Data d : config.homescreen_widgets) {
            if (d.hsWidgetId == appWidgetId) {
                to_remove.add(d);
            }
        }
        config.homescreen_widgets.removeAll(to_remove);


        data.hsWidgetId = appWidgetId;
        data.accountUser = userName;
        for (WidgetInfo info : configuredWidgets) {
            HomeScreenWidgetConfig.Widget widget = new HomeScreenWidgetConfig.Widget();
            widget.cyrazoWidgetId = info.id;
            widget.type = info.preciseType;
            data.widgets.add(widget);
        }
        config.homescreen_widgets.add(data);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("hsw_config", gson.toJson(config));
        // commit writes synchronously, so the write has finished before the widget update below is
        // requested.
        editor.commit();

        HomeScreenWidget.updateAppWidget(this, AppWidgetManager.getInstance(this), appWidgetId);
    }

    /**
     * Swaps in the no-config layout, marks the state for onStop and, once per activity, sends the
     * stop action to HomescreenWidgetService through a PendingIntent.
     */
    private void showConfigNotPossible() {
        setContentView(R.layout.homescreen_widget_no_config);
        showingConfigNotPossible = true;
        //if the user is not logged in, stop the service
        if (stopIntent == null) {
            stopIntent = new Intent(this, HomescreenWidgetService.class);
            stopIntent.setAction("de.cyrazo.homecontrol.widget.service.ACTION_STOP");
            PendingIntent pendingIntent = PendingIntent.getService(this, 0, stopIntent, 0);
            Intent result = new Intent();
            try {
                // A cancelled PendingIntent is ignored; the screen still shows the no-config
                // layout.
                pendingIntent.send(this, 0, result);
            } catch (PendingIntent.CanceledException e) {
                //nop
            }
        }
    }

    /**
     * Used by ChoiceFragment so the toolbar OK cannot save while items are being chosen.
     */
    private void disableToolbarButtons() {
        enableBtnOk(false);
    }

    private void enableBtnOk(boolean enable) {
        btnOK().setEnabled(enable);
        // A disabled button is drawn at 0.01 alpha, nearly invisible but still taking its place in
        // the layout.
        btnOK().setAlpha(enable ? 1.0f : 0.01f);
    }

    private ImageButton btnOK() {
        return btnOK;
    }

    /**
     * A null config, meaning no gateway is selected, finishes as cancelled; otherwise the config
     * is stored and the result becomes OK before finishing.
     */
    private void save(HomeScreenWidgetConfig.Data config) {
        if (config != null) {
            saveConfig(config);
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }

    /**
     * Front card: name field, gateway spinner, loading and error area and a drag-reorderable list
     * of the chosen items.
     */
    public static class StartFragment extends Fragment implements OnStartDragListener {

        public HomeScreenWidgetConfigurationActivity parent;
        private TextView tvGateways;
        private TextView tvName;
        private ImageButton btnOk;
        private EditText txName;
        private Spinner spnGateways;
        private Button btnAdd;
        private TextView tvTitle;
        private RecyclerView recyclerWidgets;
        private HomeScreenWidgetRecyclerWidgetAdapter adapter;
        private ItemTouchHelper itemTouchHelper;
        /**
         * Set to configuredWidgets by showStartFragment and again to the same list after each
         * load.
         */
        public List<WidgetInfo> widgetList;
        public Observable<List<Gateway>> availableGateways;
        private ProgressBar loadingIndicator;
        private RelativeLayout loading_layout;
        private TextView txLoading_Message;
        /**
         * Metadata per type for the selected gateway; shared by the loading-indicator timer and
         * the grouping subscriber.
         */
        private Observable<Map<PreciseWidgetType, List<WidgetLoaderMetaData>>> widgetsLoader;
        public CyrazoWidgetProvider widgetProvider;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            return inflater.inflate(
                    R.layout.homescreen_widget_config_frag_start, container, false);
        }

        /**
         * Returns null when no gateway is selected; save() then cancels. "Cyrazo" is used only
         * when the field returns null text.
         */
        HomeScreenWidgetConfig.Data buildConfig() {
            GatwayArrayAdapterItem item = (GatwayArrayAdapterItem) spnGateways.getSelectedItem();
            if (item == null || item.getGateway() == null) {
                return null;
            }
            HomeScreenWidgetConfig.Data data = new HomeScreenWidgetConfig.Data();
            // The stored gateway id is taken from the spinner's current item.
            data.gateway_id = item.getGateway().homeControl.gatewayId;
            data.hsWidgetTitle = txName.getText() == null ? "Cyrazo" : txName.getText().toString();
            return data;
        }

        /**
         * OK is enabled only with a non-empty name and at least one chosen item; runs on text
         * changes, adapter changes and after each load.
         */
        void enableSaveIfPossible() {
            if (parent != null) { //NPE prevention
                boolean enable = ((txName.getText().toString().length() > 0) && widgetList.size() > 0);
                parent.enableBtnOk(enable);
            }
        }

        @Override
        public void onDetach() {
            // Cleared so listeners that fire after detaching skip their work.
            parent = null;
            super.onDetach();
        }

        @Override
        public void onAttach(Context context) {
            // Re-links the fragment whenever it attaches to this activity, including a restored
            // fragment that never went through showStartFragment.
            if (context instanceof HomeScreenWidgetConfigurationActivity) {
                parent = (HomeScreenWidgetConfigurationActivity) context;
            }
            super.onAttach(context);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Without a parent nothing is wired up and the view stays bare.
            if (parent == null) { //NPE prevention
                return;
            }
            loading_layout = ((RelativeLayout) view.findViewById(R.id.hswc_loading_layout));
            txLoading_Message = ((TextView) view.findViewById(R.id.hswc_loading_message));
            txLoading_Message.setText(R.string.hswidget_config_loading_gateways_message);

            txName = (EditText) view.findViewById(R.id.hswc_txName);
            txName.setText(parent.widgetName);
            loadingIndicator = ((ProgressBar) view.findViewById(R.id.hswc_loading));
            txName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    enableSaveIfPossible();
                }

            });
            // For a new widget, the first time only: the name field takes focus and, after 200 ms,
            // gets a synthetic touch down and up at (0, 0) so the field opens the keyboard;
            // otherwise focus moves to the root view.
            if (!parent.updating && !parent.keyboardShown) {
                txName.requestFocus();
                parent.keyboardShown = true;
                view.postDelayed(() -> {
                    long time = SystemClock.uptimeMillis();
                    txName.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0));
                    txName.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0, 0, 0));
                }, 200L);
            } else {
                parent.keyboardShown = true; //prevent keyboard reopening
                view.requestFocus();
            }
            tvTitle = (TextView) view.findViewById(R.id.hswc_title);
            tvTitle.setText(parent.getString(R.string.hswidget_config_configure_for_user_text, parent.userName));
            recyclerWidgets = (RecyclerView) view.findViewById(R.id.hswc_recycler_widgets);
            tvGateways = (TextView) view.findViewById(R.id.hswc_lblGateway);
            tvName = (TextView) view.findViewById(R.id.hswc_lblName);
            spnGateways = (Spinner) view.findViewById(R.id.hswc_spinnerGateway);

            // Each distinct gateway id starts one loadMeta for LOADABLE_TYPES and takes its first
            // result; switchMap drops a load still running when the gateway changes. Errors show a
            // toast and become an empty map so the stream keeps working, and replay(1).refCount
            // lets all subscribers share one load and the latest result.
            widgetsLoader = parent.selectedGateway.distinctUntilChanged().switchMap(gwid -> widgetProvider.loadMeta(gwid, LOADABLE_TYPES, true).take(1)
                    .observeOn(App.mainScheduler).doOnError(error -> {
                        showError(error, true);
                    }).onErrorReturn(error -> {
                        return new HashMap<PreciseWidgetType, List<WidgetLoaderMetaData>>();
                    })).replay(1).refCount();

            // Shows the gateway-loading state at once and again after 500 ms, stopping when the
            // gateway list arrives or fails, a gateway id is emitted, or widgets load. When
            // selectedGateway already holds an id, as in edit mode, it stops at once.
            Observable.timer(500, TimeUnit.MILLISECONDS).startWith(0L).takeUntil(availableGateways.take(1).map(s -> 0L).onErrorReturn(it -> 0L))
                    .observeOn(App.mainScheduler).takeUntil(parent.selectedGateway).takeUntil(widgetsLoader).subscribe(ts -> {
                spnGateways.setVisibility(View.INVISIBLE);
                tvGateways.setVisibility(View.INVISIBLE);
                showLoadingGateways();
            }, new ErrorLogger());

            // Spinner and label show only when at least one online gateway exists; a failure goes
            // to showError, which turns the loading area into an error message.
            availableGateways.take(1).observeOn(App.mainScheduler).subscribe(all -> {
                        spnGateways.setVisibility(all.size() == 0 ? View.INVISIBLE : View.VISIBLE);
                        tvGateways.setVisibility(all.size() != 0 ? View.VISIBLE : View.INVISIBLE);
                    }, error -> showError(error, false));

            // Each newly selected gateway shows the widgets-loading message, which
            // prepareSelectedWidgetsAndHideLoading hides once the groups arrive.
            parent.selectedGateway.distinctUntilChanged().observeOn(App.mainScheduler)
                    .subscribe(x -> showWidgetsLoading(), new ErrorLogger("select gateway"));

            // Fills the spinner; a failure becomes an empty list here because the error view is
            // handled by the subscriber above.
            availableGateways.take(1).observeOn(App.mainScheduler)
                    .onErrorResumeNext(error -> {
                        return Observable.just(new ArrayList<Gateway>());
                    })
                    .subscribe(gw -> {
                        // Create an ArrayAdapter using the string array and a default spinner layout
                        ArrayAdapter<GatwayArrayAdapterItem> adapter = new ArrayAdapter<GatwayArrayAdapterItem>(getActivity(),
                                R.layout.end_aligned_dropdown_item, Util.map(gw, GatwayArrayAdapterItem::new));
                        // Specify the layout to use when the list of choices appears
                        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                        spnGateways.setAdapter(adapter);

                        if (parent.selectedGateway.getValue() != null) {
                            for (Gateway gateway : gw) {
                                if (gateway.homeControl.gatewayId.equalsIgnoreCase(parent.selectedGateway.getValue())) {
                                    // indexOf on gw gives the spinner position because the adapter
                                    // was built from gw in the same order.
                                    spnGateways.setSelection(gw.indexOf(gateway));
                                    break;
                                }
                            }
                        }

                        // Each reported selection pushes the gateway id into selectedGateway; the
                        // distinctUntilChanged above ignores re-selecting the same gateway.
                        spnGateways.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parentA, View view, int position, long id) {
                                Gateway g = ((GatwayArrayAdapterItem) parentA.getAdapter().getItem(position)).getGateway();
                                parent.selectedGateway.onNext(g.homeControl.gatewayId);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parentA) {

                            }
                        });
                    }, new ErrorLogger("available Gateways"));
            btnAdd = (Button) view.findViewById(R.id.hswc_btnAdd);
            btnOk = parent.btnOK();

            // The fragment is passed as OnStartDragListener, so rows can start drags through
            // onStartDrag.
            adapter = new HomeScreenWidgetRecyclerWidgetAdapter(getActivity(), this);

            // Keeps the OK state current when the list is replaced or rows are removed.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    enableSaveIfPossible();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    enableSaveIfPossible();
                }
            });

            adapter.setItems(widgetList);
            recyclerWidgets.setHasFixedSize(true);
            recyclerWidgets.setAdapter(adapter);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerWidgets.setLayoutManager(mLayoutManager);

            ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerWidgets);

            // Replaces the toolbar OK listener on every view creation; buildConfig returning null
            // makes save cancel.
            btnOk.setOnClickListener((View v) -> {
                if (parent != null) { //NPE prevention
                    parent.save(buildConfig());
                }
            });

            btnAdd.setOnClickListener((View v) -> {
                if (parent != null) { //NPE prevention
                    // The static helper is called through the instance; the keyboard is hidden
                    // before flipping so it does not cover the checklist.
                    parent.hideKeyboard(parent);
                    parent.flipCard();
                }
            });

            enableSaveIfPossible();

            // Default missing icons to the type icon and group the widgets by type
            widgetsLoader.observeOn(App.mainScheduler).map(map -> {
                HashMap<HomeScreenWidgetData.WidgetType, WidgetType> widgetTypeMap = Stream.of(map).reduce(new HashMap<>(), (widgetTypHashMap, iterate) -> {
                    PreciseWidgetType key = iterate.getKey();
                    List<WidgetInfo> widgets = Util.nonNull(Util.map(iterate.getValue(), w -> {
                        String icon = w.getIconName();
                        if (icon == null) {
                            icon = key.iconName();
                        }
                        return WidgetInfo.create(w.getId(), key, w.getName(), icon, w.getLocation(), parent.selectedGateway.getValue());
                    }));
                    if (widgets.isEmpty()) {
                        return widgetTypHashMap;
                    }

                    // The group key comes from the first entry, so all entries of one precise type
                    // are expected to share a coarse type.
                    HomeScreenWidgetData.WidgetType widgetType = widgets.get(0).type;
                    WidgetType container = widgetTypHashMap.get(widgetType);
                    if (container == null) {
                        container = new WidgetType(parent.WIDGET_TYPE_GROUP_TITLES.get(widgetType), widgets);
                    } else {
                        container.addInfos(widgets);
                    }
                    widgetTypHashMap.put(widgetType, container);
                    return widgetTypHashMap;
                });

                ArrayList<WidgetType> sorted = Stream.of(widgetTypeMap)
                        .sortBy(e -> WIDGET_TYPES_ORDER.indexOf(e.getKey()))
                        .reduce(new ArrayList<>(), (list, iterate2) -> {
                            list.add(iterate2.getValue());
                            return list;
                        });
                return sorted;
            }).subscribe(allWidgets -> {
                parent.allWidgets = allWidgets;
                prepareSelectedWidgetsAndHideLoading();
                reloadWidgetViews();
            }, new ErrorLogger("widgetsloader"));
        }

        /**
         * A NETWORK_ERROR connection failure gets the app's own message, and any other error shows
         * its localized message. For gateway failures the loading area keeps the message and hides
         * the spinner, the name field is disabled and its label stays only if a name was entered.
         */
        private void showError(Throwable error, boolean isWidgetLoad) {
            String errorMessage = error.getLocalizedMessage();
            if (error instanceof ConnectionException) {
                switch (((ConnectionException) error).getConnectionCode()) {
                    case NETWORK_ERROR:
                        errorMessage = getString(R.string.hswidget_config_error_network_error);
                        break;
                    default:
                        break;
                }
            }
            Toast.makeText(parent, errorMessage, Toast.LENGTH_LONG).show();
            if (!isWidgetLoad) {
                spnGateways.setVisibility(View.INVISIBLE);
                tvGateways.setVisibility(View.INVISIBLE);
                loading_layout.setVisibility(View.VISIBLE);
                txLoading_Message.setText(errorMessage);
                loadingIndicator.setVisibility(View.INVISIBLE);
                txName.setEnabled(false);
                txName.clearFocus();
                tvName.setVisibility((txName.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE));
            }
        }


        /**
         * Setting the same adapter again makes the RecyclerView rebind every row.
         */
        private void reloadWidgetViews() {
            recyclerWidgets.setAdapter(adapter);
        }

        private void showLoadingGateways() {
            loading_layout.setVisibility(View.VISIBLE);
            txLoading_Message.setText(R.string.hswidget_config_loading_gateways_message);
        }

        /**
         * configuredWidgets is changed in place first, then handed to the adapter, and the OK
         * state is recomputed.
         */
        private void prepareSelectedWidgetsAndHideLoading() {
            loading_layout.setVisibility(View.GONE);
            txLoading_Message.setText("");
            parent.updateSelectedWidgetsFromConfig();
            widgetList = parent.configuredWidgets;
            adapter.setItems(widgetList);
            enableSaveIfPossible();
        }

        private void showWidgetsLoading() {
            loading_layout.setVisibility(View.VISIBLE);
            txLoading_Message.setText(R.string.hswidget_config_loading_widgets_message);
        }

        @Override
        public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
            itemTouchHelper.startDrag(viewHolder);
        }

        /**
         * Spinner item whose toString gives the gateway name that the ArrayAdapter shows.
         */
        class GatwayArrayAdapterItem {

            final de.cyrazo.homecontrol.core.Gateway gw;

            GatwayArrayAdapterItem(Gateway gw) {
                this.gw = gw;
            }

            @Override
            public String toString() {
                return gw.homeControl.name;
            }

            public Gateway getGateway() {
                return gw;
            }
        }

    }

    /**
     * Back card: an expandable checklist of all loaded items, grouped by type, that edits the
     * shared selection list.
     */
    public static class ChoiceFragment extends Fragment implements BackPressListener {

        private HomeScreenWidgetWidgetAdapter adapter;
        private ExpandableListView listView;
        private Button btnOk;
        public HomeScreenWidgetConfigurationActivity parent;
        public List<WidgetInfo> widgetList;
        public ArrayList<WidgetType> allWidgets;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            return inflater.inflate(
                    R.layout.homescreen_widget_config_frag_choice, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (parent == null) { //NPE prevention
                return;
            }

            listView = (ExpandableListView) view.findViewById(R.id.hswc_widgetList);
            btnOk = (Button) view.findViewById(R.id.hswc_btnOK);
            updateAdapter();
            btnOk.setOnClickListener((View v) -> {
                handleBack();
            });
            // Registering here lets the activity route back presses to handleBack; toolbar OK
            // stays off until the card flips back.
            parent.backPressListener = (this);
            parent.disableToolbarButtons();
        }

        /**
         * Returns false once detached, so the activity falls back to its double-press handling.
         * Before the widgets have loaded there is no adapter, and the selection stays as it was.
         */
        @Override
        public boolean handleBack() {
            if (parent != null) {
                if (adapter != null) updateConfigured();
                parent.flipCard();
                parent.backPressListener = null;
                return true;
            }
            return false;
        }

        /**
         * Does nothing until the view, groups and selection all exist. Otherwise it builds a
         * multi-choice adapter, marks each loaded item whose id is in widgetList and expands every
         * group holding a marked item; only ids are compared, not gateway ids.
         */
        private void updateAdapter() {
            if (listView == null || allWidgets == null || widgetList == null) {
                return;
            }

            Set<Integer> toBeExpanded = new HashSet<>();

            adapter = new HomeScreenWidgetWidgetAdapter(getActivity(), allWidgets);
            adapter.setChoiceMode(ExpandableListView.CHOICE_MODE_MULTIPLE);
            listView.setAdapter(adapter);

            for (int i = 0; i < allWidgets.size(); i++) {
                for (int ii = 0; ii < allWidgets.get(i).getWidgets().size(); ii++) {
                    WidgetInfo inf = allWidgets.get(i).getWidgets().get(ii);
                    for (WidgetInfo removeInf : widgetList) {
                        if (removeInf.id.equals(inf.id)) {
                            adapter.setClicked(i, ii);
                            toBeExpanded.add(i);
                        }
                    }
                }
            }

            listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                            int childPosition, long id) {
                    adapter.setClicked(groupPosition, childPosition);
                    // Returning false leaves the click to the list's default handling after the
                    // adapter records it.
                    return false;
                }
            });

            for (Integer i : toBeExpanded) {
                listView.expandGroup(i);
            }

        }

        /**
         * Merges the checked items into widgetList while keeping the user's order. Example: list
         * [A, B, C] with B, C and D checked: retainAll leaves [B, C], removeAll leaves only D in
         * selected, and addAll appends it, giving [B, C, D] with changed true.
         */
        private void updateConfigured() {
            SparseArray<?> checked = adapter.getCheckedPositions();
            List<WidgetInfo> selected = checkedWidgets(checked, allWidgets);
            boolean changed = widgetList.retainAll(selected);
            selected.removeAll(widgetList);
            changed |= widgetList.addAll(selected);
            // OR-ed so an earlier change is not lost when a later pass changes nothing.
            parent.widgetListChanged |= changed;
        }

        /**
         * checked maps a group position to a SparseBooleanArray of child positions; null or other
         * values, false entries and positions outside allWidgets are skipped. Results come in
         * ascending group, then child order.
         */
        private List<WidgetInfo> checkedWidgets(SparseArray<?> checked, ArrayList<WidgetType> allWidgets) {
            List<WidgetInfo> selected = new ArrayList<>();
            for (int i = 0; i < checked.size(); i++) {
                int pos = checked.keyAt(i);
                Object tmp = checked.valueAt(i);
                if (tmp == null) continue;
                if (!(tmp instanceof SparseBooleanArray)) continue;
                SparseBooleanArray positions = (SparseBooleanArray) tmp;
                for (int i1 = 0; i1 < positions.size(); i1++) {
                    int key = positions.keyAt(i1);
                    if (positions.valueAt(i1)) {
                        if (allWidgets.size() <= pos) continue;
                        WidgetType type = allWidgets.get(pos);
                        if (type != null) {
                            List<WidgetInfo> infos = type.getWidgets();
                            if ((infos != null) && (infos.size() > key)) {
                                WidgetInfo info = infos.get(key);
                                selected.add(info);
                            }
                        }
                    }
                }
            }
            return selected;
        }

        /**
         * Usually called before the view exists, in which case updateAdapter returns early and
         * onViewCreated builds the list later.
         */
        public void setWidgets(List<WidgetInfo> widgetList, ArrayList<WidgetType> allWidgets) {
            this.widgetList = widgetList;
            this.allWidgets = allWidgets;
            updateAdapter();
        }
    }
}

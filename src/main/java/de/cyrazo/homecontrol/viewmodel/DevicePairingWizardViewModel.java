/*
 * Runs a step-by-step device pairing wizard as a state machine and exposes every piece of screen
 * content as data-binding observables. Each call to setupState first signals the stateSubject,
 * which ends all streams of the previous state. It then resets the visibility flags and configures
 * the new state. That setup may start a network flow through the FIM service whose result or error
 * calls setupState again. Button clicks and flow results move the wizard between pairing, failure,
 * reset and Hue bridge-search states, and a Consumer receives either the paired Device or a
 * dismiss request.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.segment.jsonrpc.JsonRPCError;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.ui.util.SpinnerSelection;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.network.ContentDownloader;
import de.cyrazo.homecontrol.viewmodel.network.HtmlSnippet;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.homecontrol.viewmodel.traversal.DelayedDetacher;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.OperationCanceledException;
import de.cyrazo.mprm.core.fi.OperationFailedException;
import de.cyrazo.mprm.core.fi.common.GeneralDeviceData;
import de.cyrazo.mprm.core.fi.common.HttpData;
import de.cyrazo.mprm.core.fi.common.HueBridgeBean;
import de.cyrazo.mprm.core.fi.common.PowerMeterBean;
import de.cyrazo.mprm.core.fi.library.DeviceModel;
import de.cyrazo.mprm.core.fi.page.HttpDevices;
import de.cyrazo.mprm.core.fi.page.IPDevices;
import de.cyrazo.mprm.core.fi.util.ElementLists;
import de.cyrazo.mprm.core.fi.widget.BaseWidget;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.core.fi.widget.HttpWidget;
import de.cyrazo.mprm.core.fi.widget.PowerMeterWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.wizard.PairDevice;
import de.cyrazo.mprm.core.fi.wizard.RemoveDevice;
import de.cyrazo.mprm.retrofit.FIMService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Holds the mutable wizard state (state, newDevice, bridges) alongside the bound fields, and
 * implements DelayedDetacher so leaving the screen mid-pairing can first cancel the pairing on the
 * server.
 */
public class DevicePairingWizardViewModel extends PreferenceViewModel<DevicePairingWizardViewModel.Consumer> implements ToolbarMenuHandler, DelayedDetacher {

    /**
     * These three device type strings get dedicated branches in setupState, the button handlers
     * and setHtmlContent; any other deviceType value goes through the generic DeviceModel pairing
     * path.
     */
    public static final String DEVICE_TYPE_POWER_METER = "PowerMeter";
    public static final String DEVICE_TYPE_HTTP_DEVICES = "HttpDevices";
    public static final String DEVICE_TYPE_HUE = "Hue";
    /**
     * Page title
     */
    public final ObservableField<String> title = new ObservableField<>("");

    /**
     * Observable containing the subtitle
     */
    public final ObservableField<String> subtitle = new ObservableField<>("");
    /**
     * Starts true but setupState resets it to false on every state change, and no state in this
     * class sets it back to true.
     */
    public final ObservableBoolean subtitleVisible = new ObservableBoolean(true);

    /**
     * The device pairing instructions web view content
     */
    public final ObservableField<String> webviewContent = new ObservableField<>();
    /**
     * Set to false on each state change and only turned on again once downloaded HTML has arrived,
     * so the web view stays hidden while a state's content is loading.
     */
    public final ObservableBoolean webviewVisible = new ObservableBoolean(true);
    /**
     * Description
     */
    public final ObservableField<Spanned> description = new ObservableField<>(new SpannedString(""));
    public final ObservableBoolean descriptionVisible = new ObservableBoolean(false);
    /**
     * HTTP Adress entry:
     */
    public final ObservableField<String> entry = new ObservableField<>("");
    public final ObservableField<String> entryHint = new ObservableField<>("");
    /**
     * A null value means no error is shown, and setupState clears it on each state change, so an
     * error from a previous visit to PREPARATION does not reappear.
     */
    public final ObservableField<String> entryError = new ObservableField<>();
    public final ObservableBoolean entryVisible = new ObservableBoolean(true);
    /**
     * Power meter entry ip:
     */
    public final ObservableField<String> ip = new ObservableField<>("");
    public final ObservableField<String> ipHint = new ObservableField<>("");
    public final ObservableField<String> ipError = new ObservableField<>();
    /**
     * Power meter entry pass:
     */
    public final ObservableField<String> pass = new ObservableField<>("");
    public final ObservableField<String> passHint = new ObservableField<>("");
    public final ObservableField<String> passError = new ObservableField<>();
    /**
     * One flag controls visibility of both the IP and password inputs, which are shown together
     * only for power meter preparation.
     */
    public final ObservableBoolean ipPassVisible = new ObservableBoolean(true);
    /**
     * Power meter error display
     */
    public final ObservableField<String> powerMeterError = new ObservableField<>();
    /**
     * Filled from a JSON-RPC error message when power meter pairing fails, and cleared again when
     * the wizard returns to PREPARATION for a power meter.
     */
    public final ObservableBoolean powerMeterErrorVisible = new ObservableBoolean(false);
    /**
     * Steps progress data
     */
    public final ObservableInt stepsCount = new ObservableInt(0);
    /**
     * setupState always sets stepsCount to 4, while currentStep only takes the values 0
     * (preparation), 1 (pairing, failures, bridge search) and 2 (finish screens).
     */
    public final ObservableInt currentStep = new ObservableInt(0);
    /**
     * Spinner data
     */
    public final ObservableArrayList<String> spinnerValues = new ObservableArrayList<>();
    public final ObservableBoolean spinnerVisible = new ObservableBoolean(true);
    /**
     * Its position is read when Hue pairing starts, to pick the selected bridge out of bridges.
     */
    public final SpinnerSelection spinnerListener = new SpinnerSelection();
    /**
     * Primary button label
     */
    public final ObservableField<String> primaryButtonLabel = new ObservableField<>("");
    public final ObservableBoolean primaryButtonVisible = new ObservableBoolean(true);
    /**
     * Only the HTTP and power meter preparation steps disable the primary button until their input
     * validates; setupState does not reset this flag with the others.
     */
    public final ObservableBoolean primaryButtonEnabled = new ObservableBoolean(true);
    /**
     * Secondary button label
     */
    public final ObservableField<String> secondaryButtonLabel = new ObservableField<>("");
    public final ObservableBoolean secondaryButtonVisible = new ObservableBoolean(true);
    /**
     * Countdown display
     */
    public final ObservableField<String> countdown = new ObservableField<>("");
    /**
     * Progress
     */
    public final ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Behavior
     */
    private final PublishSubject<Integer> stateSubject = PublishSubject.create();
    /**
     * Decides which branches setupState, setHtmlContent and the button handlers take. It is
     * compared against the constants above and also against the literals "Hue", "WallPlugV2" and
     * "UnknownDevice".
     */
    private final String deviceType;
    /**
     * Not used inside the wizard itself; it is only passed on to the consumer together with the
     * new device.
     */
    private final Observable<WidgetGroups> widgetGroups;
    /**
     * Passed into the pairing, bridge-search, reset and device-settings calls, and forwarded to
     * the consumer on finish.
     */
    private final Observable<EventData> eventStream;
    /**
     * Created once in the constructor and passed to every Observables.fimService call, so all
     * requests from this view model share one cookie persistor.
     */
    private final SharedPrefsCookiePersistor persistor;
    /**
     * The current State code. setupState writes it, and the button handlers and notifyForDetach
     * read it to decide what a click or a detach means.
     */
    private int state;
    /**
     * Set from the pairing result just before FINISH; it stays null when pairing produced zero or
     * several widgets.
     */
    private Device newDevice;
    /**
     * Filled by the Hue bridge search and read in PAIRING through the spinner position, so PAIRING
     * for Hue assumes a successful bridge search came first.
     */
    private HueBridgeBean[] bridges;

    public DevicePairingWizardViewModel(
            String username,
            SharedPreferences prefs,
            String deviceType,
            Observable<WidgetGroups> widgetGroups,
            Observable<EventData> eventStream) {
        super(username, prefs);
        this.deviceType = deviceType;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        // The cookie persistor is built on the application context, not on a screen context, so it
        // is not tied to any single screen.
        this.persistor = new SharedPrefsCookiePersistor(App.get());

        // Runs the PREPARATION setup inside the constructor, so fields and input-validation
        // streams exist before any view binds; consumer may still be null at this point, which is
        // why every consumer call is null-checked.
        setupState(State.PREPARATION);
    }

    /**
     * Keeps the toolbar progress icon's visibility in step with loading. The menu is left
     * untouched if it has no indicator_progress item.
     */
    @Override
    public void setMenu(Menu menu) {
        MenuItem progressIcon = menu.findItem(R.id.indicator_progress);
        if (progressIcon != null) {
            // startWith(loading) emits the current value at once, so the icon is correct
            // immediately instead of only after the next change; takeUntilUnbind ends the binding
            // when the view unbinds.
            RxDataBinding
                    .create(loading)
                    .startWith(loading)
                    .compose(takeUntilUnbind())
                    .map(ObservableBoolean::get)
                    .subscribe(progressIcon::setVisible, new ErrorLogger());
        }
    }

    /**
     * Returns false for every item, so this view model consumes no toolbar clicks.
     */
    @Override
    public boolean onToolbarMenuItemClickListener(MenuItem item) {
        return false;
    }

    /**
     * Called before detaching; it completes at once unless a pairing is running that the server
     * has to be told to stop.
     */
    @Override
    public Completable notifyForDetach() {
        // Only power meter and generic device pairing get a cancel request on detach; Hue and HTTP
        // pairings, and any state other than PAIRING, detach immediately.
        if (state != State.PAIRING || deviceType.equals(DEVICE_TYPE_HUE) || deviceType.equals(DEVICE_TYPE_HTTP_DEVICES)) {
            return Completable.complete();
        }

        // Takes the first FIM service, cancels the first PairDevice entry, and maps any error to a
        // null item so the Completable still completes and the detach is never blocked by a
        // failing cancel.
        return Observables.fimService(prefs, persistor)
                .first()
                .flatMap(PairDevice.Factory::all)
                .compose(T.firstOf())
                .flatMap(PairDevice::cancel)
                .compose(T.networkErrors())
                .observeOn(AndroidSchedulers.mainThread())
                // errors (e.g. timeouts) are ignored here
                .onErrorReturn(throwable -> null)
                .toCompletable();
    }

    /**
     * Maps the primary button to a state transition. The target depends on the current state and,
     * in PREPARATION and HUE_BRIDGE_SEARCH, on the device type.
     */
    public void onPrimaryButtonClick() {
        C.logD("primary button clicked");

        switch (state) {
            // Example: a "Hue" wizard goes PREPARATION to HUE_BRIDGE_SEARCH, while "PowerMeter" or
            // any other type goes straight to PAIRING.
            case State.PREPARATION:
                switch (deviceType) {
                    case DEVICE_TYPE_HUE:
                        // hue requires a bridge search before going into the pairing state
                        setupState(State.HUE_BRIDGE_SEARCH);
                        break;
                    default:
                        setupState(State.PAIRING);
                        break;
                }
                break;
            // All three failure or finished-reset screens restart the wizard from PREPARATION;
            // previously typed IP, password and URL are kept because setupState never clears those
            // fields.
            case State.PAIRING_FAILURE:
            case State.RESET_FINISH:
            case State.HUE_INTERACTION_FAILURE:
                setupState(State.PREPARATION);
                break;
            case State.RESET_PREPARE:
                setupState(State.RESET);
                break;
            case State.RESET_POST:
                setupState(State.RESET_FINISH);
                break;
            // Hands the result to the consumer without changing state. newDevice can be null here,
            // for instance when Hue pairing added several bulbs.
            case State.FINISH:
                if (consumer != null) {
                    consumer.newDevice(newDevice, deviceType, widgetGroups, eventStream);
                }
                break;
            // The primary button is only made visible in this state once at least one bridge is in
            // the spinner, so pressing it means a bridge is selected.
            case State.HUE_BRIDGE_SEARCH:
                switch (deviceType) {
                    case DEVICE_TYPE_HUE:
                        // a bridge was selected, continue with the pairing
                        setupState(State.PAIRING);
                        break;
                    default:
                        // error invalid button press for device anyway. Button not visible.
                        break;
                }
                break;
            // intentionally no defaults.
        }
    }

    /**
     * Maps the secondary button, which is either an abort that dismisses the wizard or, after a
     * generic pairing failure, the entry into the device reset flow.
     */
    public void onSecondaryButtonClick() {
        C.logD("secondary button clicked");

        switch (state) {
            // These states label the secondary button as abort, so clicking it only asks the
            // consumer to close the wizard.
            case State.RESET_FAILURE:
            case State.HUE_BRIDGE_SEARCH:
            case State.HUE_INTERACTION_FAILURE:
                if (consumer != null) {
                    consumer.dismiss();
                }
                break;
            // For the three dedicated device types the secondary button on failure is an abort;
            // only generic devices are offered a reset via RESET_PREPARE.
            case State.PAIRING_FAILURE:
                switch (deviceType) {
                    case DEVICE_TYPE_POWER_METER:
                    case DEVICE_TYPE_HTTP_DEVICES:
                    case DEVICE_TYPE_HUE:
                        if (consumer != null) {
                            consumer.dismiss();
                        }
                        break;
                    default:
                        setupState(State.RESET_PREPARE);
                        break;
                }
                break;
            // intentionally no defaults.
        }
    }

    /**
     * Switches the wizard to the given state. It first emits the new state on stateSubject, so
     * every stream started with takeUntil(stateSubject) in the previous state ends before the new
     * state subscribes its own. Because stateSubject is a PublishSubject, the streams subscribed
     * below do not see this emission and stay alive.
     */
    private void setupState(int state) {
        C.logD("State: " + Integer.toString(state));
        // just forward the new state to all executing streams which should be cancelled
        stateSubject.onNext(state);

        // The field is written before the switch, so button handlers and notifyForDetach see the
        // new state even while its async setup is still running.
        this.state = state;
        Resources resources = App.get().getResources();

        // reset the state before setting it up properly.
        // state defaults
        stepsCount.set(4);
        // These resets give each state a blank screen to work from: every branch below only
        // switches on what it needs, and anything a state does not mention stays hidden. Title,
        // labels and entered text are not reset here.
        loading.set(false);
        subtitleVisible.set(false);
        webviewVisible.set(false);
        descriptionVisible.set(false);
        entryVisible.set(false);
        entryError.set(null);
        ipPassVisible.set(false);
        ipError.set(null);
        passError.set(null);
        spinnerVisible.set(false);
        primaryButtonVisible.set(false);
        secondaryButtonVisible.set(false);

        // prepare the fim service
        Observable<FIMService> fimService = Observables.fimService(prefs, persistor);

        // apply state
        switch (state) {
            // PREPARATION collects input or shows instructions, depending on the device type, and
            // always sits at step 0.
            case State.PREPARATION: {
                // state settings
                title.set(resources.getString(R.string.device_pairing_wizard_title_preparation));
                currentStep.set(0);

                switch (deviceType) {
                    // The URL has to parse before the primary button is enabled; the button starts
                    // out disabled until the first validation result arrives.
                    case DEVICE_TYPE_HTTP_DEVICES: {
                        // Collect the URL
                        entryVisible.set(true);
                        entryHint.set(resources.getString(R.string.device_pairing_http_entry_hint));
                        primaryButtonLabel.set(resources.getString(R.string.action_next));
                        primaryButtonVisible.set(true);
                        primaryButtonEnabled.set(false);
                        // Validates the entry text after a two-second debounce and updates the
                        // button and error. There is no startWith, so validation only runs after
                        // the user edits the field.
                        RxDataBinding
                                .create(entry)
                                .compose(T.debounce(2, TimeUnit.SECONDS))
                                .map(s -> {
                                    String entryText = s.get();
                                    try {
                                        new URL(entryText);
                                    } catch (MalformedURLException e) {
                                        return false;
                                    }
                                    return true;
                                })
                                .takeUntil(stateSubject)
                                .subscribe(b -> {
                                    // The error is cleared before each result so a valid entry
                                    // removes any error from an earlier invalid one.
                                    entryError.set(null);
                                    if (b) {
                                        primaryButtonLabel.set(resources.getString(R.string.action_next));
                                        primaryButtonVisible.set(true);
                                        primaryButtonEnabled.set(true);
                                    } else {
                                        primaryButtonVisible.set(true);
                                        primaryButtonEnabled.set(false);
                                        entryError.set(resources.getString(R.string.device_pairing_http_entry_error));
                                    }
                                }, new ErrorLogger());

                        // A second stream on the same field clears the error as the user types, so
                        // a stale error disappears before the slower validator sets a new one.
                        RxDataBinding
                                .create(entry)
                                .map(ObservableField::get)
                                .startWith("")
                                .compose(T.debounce())
                                .takeUntil(stateSubject)
                                .subscribe(s -> entryError.set(null), new ErrorLogger());
                        break;
                    }
                    // Hue preparation only shows instruction HTML; the bridge is chosen in the
                    // following HUE_BRIDGE_SEARCH state.
                    case DEVICE_TYPE_HUE:
                        setHtmlContent(state, "preHookLeft.html", "preHookRight.html");
                        primaryButtonLabel.set(resources.getString(R.string.action_next));
                        primaryButtonVisible.set(true);
                        break;
                    // Power meter pairing needs a valid IPv4 address and a non-empty password
                    // before Next is enabled.
                    case DEVICE_TYPE_POWER_METER: {
                        // Collect ip and pass
                        powerMeterError.set("");
                        powerMeterErrorVisible.set(false);
                        ipPassVisible.set(true);
                        ipHint.set(resources.getString(R.string.device_pairing_powermeter_ip_entry_hint));
                        primaryButtonLabel.set(resources.getString(R.string.action_next));
                        primaryButtonVisible.set(true);
                        primaryButtonEnabled.set(false);
                        passHint.set(resources.getString(R.string.device_pairing_powermeter_pass_entry_hint));
                        // combineLatest pairs the latest IP and password. Each side starts with
                        // the field's current value, so text kept from an earlier attempt is
                        // validated without any new typing.
                        Observable
                                .combineLatest(
                                        RxDataBinding
                                                .create(ip)
                                                .map(ObservableField::get)
                                                .startWith(ip.get()),
                                        RxDataBinding
                                                .create(pass)
                                                .map(ObservableField::get)
                                                .startWith(pass.get()),
                                        Pair::new
                                )
                                .compose(T.debounce(2, TimeUnit.SECONDS))
                                .map(result ->
                                        new Pair<>(
                                                // IPv4 address
                                                result.first.matches("(^([01]?[0-9]?[0-9]|2[0-4][0-9]|25[0-5])\\.([01]?[0-9]?[0-9]|2[0-4][0-9]|25[0-5])\\.([01]?[0-9]?[0-9]|2[0-4][0-9]|25[0-5])\\.([01]?[0-9]?[0-9]|2[0-4][0-9]|25[0-5])$)"),
                                                result.second.length() > 0
                                        )
                                )
                                .takeUntil(stateSubject)
                                .subscribe(result -> {
                                    entryError.set(null);
                                    if (result.first && result.second) {
                                        primaryButtonLabel.set(resources.getString(R.string.action_next));
                                        primaryButtonVisible.set(true);
                                        primaryButtonEnabled.set(true);
                                    } else {
                                        primaryButtonVisible.set(true);
                                        primaryButtonEnabled.set(false);
                                        if (!result.first) {
                                            ipError.set(resources.getString(R.string.device_pairing_powermeter_ip_entry_error));
                                        } else {
                                            ipError.set(null);
                                        }
                                        if (!result.second) {
                                            passError.set(resources.getString(R.string.device_pairing_powermeter_pass_entry_error));
                                        } else {
                                            passError.set(null);
                                        }
                                    }
                                }, new ErrorLogger());

                        // Clears the IP error on each edit so it only comes back once the
                        // debounced validator runs again.
                        RxDataBinding
                                .create(ip)
                                .map(ObservableField::get)
                                .compose(T.debounce())
                                .takeUntil(stateSubject)
                                .subscribe(s -> ipError.set(null), new ErrorLogger());

                        // Clears the password error on each edit. startWith("") also clears it
                        // once when this state is entered.
                        RxDataBinding
                                .create(pass)
                                .map(ObservableField::get)
                                .startWith("")
                                .compose(T.debounce())
                                .takeUntil(stateSubject)
                                .subscribe(s -> passError.set(null), new ErrorLogger());
                        break;
                    }
                    // Generic devices only get instruction HTML from the pairDevice folder of
                    // their device type.
                    default:
                        setHtmlContent(state, "preLeft.html", "preRight.html");
                        primaryButtonLabel.set(resources.getString(R.string.action_next));
                        primaryButtonVisible.set(true);
                }
                break;
            }
            // PAIRING builds one flow per device type that ends in a list of new widgets. A shared
            // tail then turns a single widget into a Device and moves to FINISH or a failure
            // state. No title is set here, so the previous state's title stays on screen.
            case State.PAIRING: {
                loading.set(true);
                currentStep.set(1);

                // Every branch below assigns this; it is the per-device-type part of the pairing
                // flow.
                Observable<List<BaseWidget>> newDeviceWidget;
                switch (deviceType) {
                    case DEVICE_TYPE_POWER_METER:
                        // Adds the power meter with the entered IP and password, allows at most
                        // three minutes, then loads the new widget by its returned uid. A timeout
                        // reaches the shared error handler as a TimeoutException and leads to
                        // PAIRING_FAILURE.
                        newDeviceWidget = fimService
                                .compose(T.latest(service -> IPDevices
                                        .Factory
                                        .all(service)
                                        .compose(T.firstOf())
                                        .flatMap(ipDevices -> ipDevices.addPowerMeter(new PowerMeterBean(ip.get(), pass.get())))
                                        .timeout(3, TimeUnit.MINUTES)
                                        .flatMap(uid -> PowerMeterWidget.Factory.create(uid, service))
                                        .map(widget -> Arrays.asList(new BaseWidget[]{widget}))
                                ));
                        break;
                    case DEVICE_TYPE_HTTP_DEVICES:
                        // Adds an HTTP widget for the entered URL to the first HttpDevices entry,
                        // with the same three-minute limit and widget lookup as the power meter.
                        newDeviceWidget = fimService
                                .compose(T.latest(service -> HttpDevices
                                        .Factory
                                        .all(service)
                                        .map(httpDevicesList -> httpDevicesList.get(0))
                                        .flatMap(httpDevices -> httpDevices.addHttpWidget(new HttpData(entry.get())))
                                        .timeout(3, TimeUnit.MINUTES)
                                        .flatMap(uid -> HttpWidget.Factory.create(uid, service))
                                        .map(widget -> Arrays.asList(new BaseWidget[]{widget}))
                                ));
                        break;
                    case "Hue":
                        // Picks the bridge at the spinner position. This works because
                        // spinnerValues was filled in the same order as bridges during the bridge
                        // search.
                        HueBridgeBean bridge = bridges[spinnerListener.position.get()];
                        // Bridges that need a button press first show a "press the button" page;
                        // the others go straight to the bulb pairing page.
                        if (bridge.requiresButtonPress) {
                            setHtmlContent(state, "waitForBridgeButtonPressLeft.html", "waitForBridgeButtonPressRight.html");
                        } else {
                            setHtmlContent(state, "pairingBulbsLeft.html", "pairingBulbsRight.html");
                        }

                        // Hue flow: pair the bridge, search its bulbs, add them, load their
                        // widgets, keep only BaseWidgets, then set each widget's icon before
                        // passing the list on.
                        newDeviceWidget = fimService
                                .compose(T.latest(service -> IPDevices
                                        .Factory
                                        .all(service)
                                        .compose(T.firstOf())
                                        .flatMap(ipDevices ->
                                                ipDevices
                                                        .pairBridge(bridge, eventStream)
                                                        // give the user 30 seconds to interact.
                                                        .timeout(30, TimeUnit.SECONDS)
                                                        .onErrorResumeNext(throwable -> {
                                                            // The 30-second interaction timeout becomes
                                                            // HueInteractionTimeoutException so the error
                                                            // handler can route it to HUE_INTERACTION_FAILURE.
                                                            // Timeouts from later steps stay plain
                                                            // TimeoutExceptions and lead to PAIRING_FAILURE.
                                                            if (throwable instanceof TimeoutException) {
                                                                return Observable.error(new HueInteractionTimeoutException());
                                                            }

                                                            return Observable.error(throwable);
                                                        })
                                                        .flatMap(s -> ipDevices.searchAvailableHueBulbs(new HueBridgeBean[]{bridge}, eventStream))
                                                        .flatMap(hueBulbDatas -> {
                                                            // Once the bridge has accepted the pairing, a bridge
                                                            // that showed the button-press page switches to the
                                                            // bulb pairing page. The state passed in is the
                                                            // PAIRING state captured when this flow was built.
                                                            if (bridge.requiresButtonPress) {
                                                                setHtmlContent(state, "pairingBulbsLeft.html", "pairingBulbsRight.html");
                                                            }

                                                            // Adding the found bulbs has its own three-minute
                                                            // limit, separate from the 30 seconds allowed for
                                                            // the button press.
                                                            return ipDevices
                                                                    .addHueBulbs(hueBulbDatas, eventStream)
                                                                    .timeout(3, TimeUnit.MINUTES);
                                                        })
                                                        .flatMap(addHueBulbBeans -> {
                                                            // Collects the uid of each added bulb so all their
                                                            // widgets can be loaded with one listWidgets call.
                                                            String[] uids = new String[addHueBulbBeans.length];
                                                            for(int i = 0; i < addHueBulbBeans.length; i++) {
                                                                uids[i] = addHueBulbBeans[i].uid;
                                                            }

                                                            return ElementLists.listWidgets(service, App.computationScheduler, uids);
                                                        })
                                                        .map(widgets -> {
                                                            // Only BaseWidget instances are kept, because the
                                                            // shared tail and Device work with BaseWidget.
                                                            List<BaseWidget> baseWidgets = new ArrayList<>();
                                                            for(Widget w : widgets) {
                                                                if(w instanceof BaseWidget) {
                                                                    baseWidgets.add((BaseWidget) w);
                                                                }
                                                            }
                                                            return baseWidgets;
                                                        })
                                                        .switchMap(widgets -> {
                                                            // set the light bulb icon for every new widget
                                                            List<? extends Observable<?>> iconUpdates = Stream.of(widgets)
                                                                    .map(widget ->
                                                                            Observables
                                                                                    .primaryDeviceSettings(fimService, eventStream, widget)
                                                                                    .switchMap(settingsOptional ->
                                                                                            settingsOptional
                                                                                                    .map(settings -> {
                                                                                                        // Settings are changed on the returned
                                                                                                        // GeneralDeviceData object and then saved; take(1)
                                                                                                        // turns the save into a single emission, so
                                                                                                        // combineLatest can see each widget's update as
                                                                                                        // done.
                                                                                                        GeneralDeviceData data = settings.getSettings();
                                                                                                        data.icon = "light-bulb";
                                                                                                        // A widget without primary settings emits null
                                                                                                        // instead, and the onErrorReturn below turns a
                                                                                                        // failed update into null, so one failing icon
                                                                                                        // update does not fail the whole pairing.
                                                                                                        return settings.save(data).take(1);
                                                                                                    })
                                                                                                    .orElse(Observable.just(null))
                                                                                    )
                                                                                    .onErrorReturn(throwable -> null)
                                                                    )
                                                                    .collect(Collectors.toList());
                                                            // With no widgets there is nothing to wait for.
                                                            // combineLatest over an empty list would complete
                                                            // without emitting, and the flow would then never
                                                            // reach FINISH.
                                                            if (iconUpdates.isEmpty()) {
                                                                return Observable.just(widgets);
                                                            }

                                                            // combineLatest only emits once every icon update
                                                            // has emitted at least once; take(1) then passes the
                                                            // unchanged widget list on a single time.
                                                            return Observable.combineLatest(iconUpdates, o -> null)
                                                                    .take(1)
                                                                    .map(o -> widgets);
                                                        })
                                        )
                                ));
                        break;
                    default:
                        // Generic devices: resolve the server's device id for this type, cancel
                        // any running pairing, pair with a three-minute limit, and load the
                        // resulting device widget.
                        setHtmlContent(state, "mainLeft.html", "mainRight.html");
                        newDeviceWidget = fimService
                                .compose(T.latest(service -> DeviceModel
                                        .Factory
                                        .all(service)
                                        .map(deviceModels -> {
                                            // determine right device model and return it
                                            for (final DeviceModel deviceModel : deviceModels) {
                                                // "WallPlugV2" also accepts a model whose type id is
                                                // "WallPlug". The first model that matches wins.
                                                if (deviceModel.getDeviceTypeId().equals(deviceType)
                                                        || (deviceType.equals("WallPlugV2") && deviceModel.getDeviceTypeId().equals("WallPlug"))) {
                                                    // If nothing matches, the RuntimeException below
                                                    // falls through to the ActionError branch of the
                                                    // error handler, which only reports it; the wizard
                                                    // then stays in PAIRING with loading cleared.
                                                    return deviceModel.getDeviceId();
                                                }
                                            }
                                            // or signal error
                                            throw new RuntimeException("Unknown device type " + deviceType);
                                        })
                                        .flatMap(deviceId ->
                                                PairDevice.Factory
                                                        .all(service)
                                                        .compose(T.firstOf())
                                                        // Make sure we start from a "clean" state.
                                                        // Aka no current pairing is running.
                                                        .flatMap(pairDevice -> pairDevice.cancel().map(aBoolean -> pairDevice))
                                                        .flatMap(pairDevice ->
                                                                pairDevice
                                                                        .pairDevice(deviceId, eventStream)
                                                                        .timeout(3, TimeUnit.MINUTES)
                                                                        .onErrorResumeNext(throwable -> {
                                                                            // On a timeout, the pairing endpoint needs to be contacted
                                                                            // to abort the current pairing.
                                                                            if (throwable instanceof TimeoutException) {
                                                                                C.logD("Timeout reached. Cancelling current pair request");
                                                                                // Sends a cancel and then rethrows the original
                                                                                // TimeoutException, so the error handler still
                                                                                // routes it to PAIRING_FAILURE after the server has
                                                                                // stopped the pairing.
                                                                                return pairDevice.cancel().flatMap(s -> Observable.error(throwable));
                                                                            }
                                                                            return Observable.error(throwable);
                                                                        })
                                                        )
                                        )
                                        .flatMap(device -> DeviceWidget.Factory.create(device.uid, service).map(widget -> Arrays.asList(new BaseWidget[]{widget}))))
                                );
                        break;
                }

                // Shared tail for all device types: it builds the Device, ends when the state
                // changes, and applies the result on the main thread, because the handlers write
                // bound fields and call setupState.
                newDeviceWidget
                        // create a device out of a list of widgets
                        .flatMap(widgets -> {
                            // Only a single widget becomes a Device. For example, a Hue pairing
                            // that added three bulbs gives a null device, and FINISH is still
                            // reached.
                            if (widgets.size() == 1) {
                                // Loads the widget's elements by their uids, so the Device holds
                                // both the widget and its elements.
                                return fimService
                                        .flatMap(service -> ElementLists.listWidgetElements(service, App.computationScheduler, widgets.get(0).getElementUIDs()))
                                        .map(elements -> new Device(widgets.get(0), elements));
                            }

                            // no single device otherwise
                            return Observable.just(null);
                        })
                        // wait for state change
                        .takeUntil(stateSubject)
                        // observe and subscribe
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(T.commonOperators(takeUntilDestroy()))
                        .subscribe(device -> {
                            // loading is turned off before setupState because the following state
                            // may not reset it. FINISH does reset it, but this keeps the progress
                            // icon correct in any case.
                            loading.set(false);
                            newDevice = device;
                            // Calling setupState here emits on stateSubject, which also ends this
                            // pairing stream through its takeUntil.
                            setupState(State.FINISH);
                        }, throwable -> {
                            loading.set(false);
                            // The Hue subclass has to be tested before the generic
                            // TimeoutException check below, or a missed button press would show
                            // the general pairing failure screen.
                            if (throwable instanceof HueInteractionTimeoutException) {
                                setupState(State.HUE_INTERACTION_FAILURE);
                            }
                            else if (
                                    throwable instanceof TimeoutException
                                            || throwable instanceof OperationCanceledException
                                            || throwable instanceof OperationFailedException
                                    ) {
                                // Timeouts and cancelled or failed operations are expected
                                // failures and get the failure screen with retry and abort/reset
                                // options.
                                setupState(State.PAIRING_FAILURE);
                            }
                            else if (
                                    throwable instanceof JsonRPCError
                                            && deviceType.equalsIgnoreCase(DEVICE_TYPE_POWER_METER)
                                    ) { // try to deduce an error from message
                                // For power meters, a JSON-RPC error message is matched to a
                                // user-facing reason before showing the failure screen; the
                                // message has to be set before setupState, because PAIRING_FAILURE
                                // reads it to decide its visibility.
                                JsonRPCError error = (JsonRPCError) throwable;
                                if (error.message == null) { // use general error in that case
                                    powerMeterError.set(resources.getString(R.string.device_pairing_power_meter_error_other));
                                    setupState(State.PAIRING_FAILURE);
                                } else {
                                    String errString = error.message.toLowerCase();
                                    if (errString.contains("unauthorized")) {
                                        powerMeterError.set(resources.getString(R.string.device_pairing_power_meter_error_unauthorized));
                                    } else if (errString.contains("host unreachable") || errString.contains("not accessible")) {
                                        powerMeterError.set(resources.getString(R.string.device_pairing_power_meter_error_wrong_ip));
                                    } else {
                                        powerMeterError.set(resources.getString(R.string.device_pairing_power_meter_error_other));
                                    }
                                    setupState(State.PAIRING_FAILURE);
                                }
                            }
                            else {
                                // Any other error is only handed to ActionError together with the
                                // state and device type; no state change follows, so the wizard
                                // stays on the pairing screen with loading off.
                                new ActionError(state, deviceType).call(throwable);
                            }
                        });
                break;
            }
            // Shown after a pairing timeout or a failed or cancelled operation. Primary always
            // returns to PREPARATION; the secondary button's meaning depends on the device type.
            case State.PAIRING_FAILURE:
                title.set(resources.getString(R.string.device_pairing_wizard_title_pairing_failure));
                currentStep.set(1);

                switch (deviceType) {
                    case DEVICE_TYPE_POWER_METER:
                        setHtmlContent(state, "failedLeft.html", "failedRight.html");
                        // The power meter reason message is shown only when it was set and is
                        // longer than one character; the empty string set in PREPARATION stays
                        // hidden.
                        if (powerMeterError.get() != null && powerMeterError.get().length() > 1) {
                            powerMeterErrorVisible.set(true);
                        }
                        secondaryButtonLabel.set(resources.getString(R.string.action_abort));
                        secondaryButtonVisible.set(true);
                        break;
                    case DEVICE_TYPE_HTTP_DEVICES:
                    case DEVICE_TYPE_HUE:
                        setHtmlContent(state, "failedLeft.html", "failedRight.html");
                        secondaryButtonLabel.set(resources.getString(R.string.action_abort));
                        secondaryButtonVisible.set(true);
                        break;
                    default:
                        // Generic devices show a single page, and their secondary button leads
                        // into the reset flow instead of aborting.
                        setHtmlContent(state, "failed.html", null);
                        secondaryButtonLabel.set(resources.getString(R.string.device_pairing_wizard_secondary_button_pairing_failure));
                        secondaryButtonVisible.set(true);
                }

                primaryButtonLabel.set(resources.getString(R.string.device_pairing_wizard_primary_button_pairing_failure));
                primaryButtonVisible.set(true);
                break;
            // First step of the reset flow for generic devices; it reuses the preparation pages,
            // which setHtmlContent looks up in the removeDevice folder for this state.
            case State.RESET_PREPARE:
                // state settings
                title.set("");
                setHtmlContent(state, "preLeft.html", "preRight.html");
                primaryButtonLabel.set(resources.getString(R.string.action_next));
                primaryButtonVisible.set(true);
                break;
            // Runs a silent device removal on the first RemoveDevice entry with a two-minute
            // limit. first() takes one result, and a later state change ends the stream.
            case State.RESET: {
                title.set(resources.getString(R.string.device_pairing_wizard_title_reset));
                loading.set(true);
                setHtmlContent(state, "mainLeft.html", "mainRight.html");

                fimService
                        .compose(T.latest(service -> RemoveDevice
                                .Factory
                                .all(service)
                                .compose(T.firstOf())
                                .flatMap(removeDevice ->
                                        removeDevice
                                                .removeDeviceSilent(eventStream)
                                                .timeout(2, TimeUnit.MINUTES)
                                )
                        ))
                        .first()
                        .takeUntil(stateSubject)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(T.commonOperators(takeUntilDestroy()))
                        .subscribe(status -> {
                            // Any successful removal result moves on to RESET_POST; the returned
                            // status value itself is not inspected.
                            loading.set(false);
                            setupState(State.RESET_POST);
                        }, throwable -> {
                            loading.set(false);
                            if (
                                    throwable instanceof TimeoutException
                                            || throwable instanceof OperationCanceledException
                                            || throwable instanceof OperationFailedException
                                    ) {
                                // The same expected failures as in pairing lead to RESET_FAILURE,
                                // whose only action is abort.
                                setupState(State.RESET_FAILURE);
                            } else {
                                // Unexpected errors are only passed to ActionError, which leaves
                                // the wizard in RESET.
                                new ActionError(state, deviceType).call(throwable);
                            }
                        });
                break;
            }
            case State.RESET_FAILURE:
                // state settings
                title.set(resources.getString(R.string.device_pairing_wizard_title_reset_failure));
                // Passing null as the right-side page makes setHtmlContent download only the
                // single failed.html.
                setHtmlContent(state, "failed.html", null);
                secondaryButtonLabel.set(resources.getString(R.string.action_abort));
                secondaryButtonVisible.set(true);
                break;
            // Shown after the device was removed; Next leads to RESET_FINISH, whose primary button
            // restarts pairing from PREPARATION.
            case State.RESET_POST:
                // state settings
                title.set(resources.getString(R.string.device_pairing_wizard_title_reset_post));
                setHtmlContent(state, "postLeft.html", "postRight.html");
                primaryButtonLabel.set(resources.getString(R.string.action_next));
                primaryButtonVisible.set(true);
                break;
            case State.RESET_FINISH:
                // state settings
                title.set(resources.getString(R.string.device_pairing_wizard_title_reset_finish));
                currentStep.set(2);
                setHtmlContent(state, "completed.html", null);
                primaryButtonLabel.set(resources.getString(R.string.device_pairing_wizard_primary_button_reset_finish));
                primaryButtonVisible.set(true);
                break;
            // FINISH shows the completion page; its Next button passes newDevice to the consumer
            // through onPrimaryButtonClick.
            case State.FINISH:
                // state settings
                title.set(resources.getString(R.string.device_pairing_wizard_title_finish));
                currentStep.set(2);

                // HTTP and Hue use their own completed pages; every other type reuses the post
                // pages from the pairDevice folder.
                switch (deviceType) {
                    case DEVICE_TYPE_HTTP_DEVICES:
                    case DEVICE_TYPE_HUE:
                        setHtmlContent(state, "completedLeft.html", "completedRight.html");
                        break;
                    default:
                        setHtmlContent(state, "postLeft.html", "postRight.html");
                        break;
                }

                primaryButtonLabel.set(resources.getString(R.string.action_next));
                primaryButtonVisible.set(true);
                break;
            // Searches for Hue bridges and offers the found ones in the spinner. For other device
            // types this state only sets the title and step.
            case State.HUE_BRIDGE_SEARCH: {
                title.set(resources.getString(R.string.device_pairing_wizard_title_hue_bridge_search));
                currentStep.set(1);

                switch (deviceType) {
                    case DEVICE_TYPE_HUE:
                        loading.set(true);
                        setHtmlContent(state, "detectingLeft.html", "detectingRight.html");

                        // Runs the bridge search once on the first IPDevices entry. A later state
                        // change, such as the user continuing or aborting, ends it.
                        fimService
                                .compose(T.latest(service -> IPDevices
                                        .Factory
                                        .all(service)
                                        .compose(T.firstOf())
                                        .flatMap(ipDevices -> ipDevices.searchBridges(eventStream))
                                ))
                                .first()
                                .takeUntil(stateSubject)
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(T.commonOperators(takeUntilDestroy()))
                                .subscribe(bridges -> {
                                    // The lambda parameter bridges shadows the field; this.bridges
                                    // below stores the result for the PAIRING state.
                                    loading.set(false);

                                    if (bridges.length > 0) {
                                        // Clearing first keeps a repeated search from appending
                                        // duplicate addresses, which would make spinner positions
                                        // disagree with the bridges array.
                                        spinnerValues.clear();
                                        this.bridges = bridges;
                                        for (HueBridgeBean bridge : bridges) {
                                            spinnerValues.add(bridge.ipAddress);
                                        }

                                        spinnerVisible.set(true);
                                        primaryButtonLabel.set(resources.getString(R.string.action_next));
                                        primaryButtonVisible.set(true);
                                        setHtmlContent(state, "selectBridgeToPairLeft.html", "selectBridgeToPairRight.html");
                                    } else {
                                        // With no bridge found there is no way forward; only the
                                        // abort button is shown.
                                        setHtmlContent(state, "noBridgeFoundLeft.html", "noBridgeFoundRight.html");
                                        secondaryButtonLabel.set(resources.getString(R.string.action_abort));
                                        secondaryButtonVisible.set(true);
                                    }
                                }, throwable -> {
                                    loading.set(false);
                                    // Only cancelled or failed operations get the failed page with
                                    // an abort button. Other errors, including timeouts, go to
                                    // ActionError and leave the screen in its loading layout with
                                    // loading cleared.
                                    if (
                                            throwable instanceof OperationCanceledException
                                                    || throwable instanceof OperationFailedException
                                            ) {
                                        setHtmlContent(state, "failedLeft.html", "failedRight.html");
                                        secondaryButtonLabel.set(resources.getString(R.string.action_abort));
                                        secondaryButtonVisible.set(true);
                                    }
                                    else {
                                        new ActionError(state, deviceType).call(throwable);
                                    }
                                });
                        break;
                    default:
                        // only hue devices have a bridge search
                        break;
                }
                break;
            }
            // Reached only when the Hue bridge button was not pressed within 30 seconds. Primary
            // restarts from PREPARATION, and for Hue the secondary button aborts.
            case State.HUE_INTERACTION_FAILURE: {
                // state settings
                title.set(resources.getString(R.string.device_pairing_wizard_title_pairing_failure));
                switch (deviceType) {
                    case DEVICE_TYPE_HUE:
                        setHtmlContent(state, "timeoutButtonPressLeft.html", "timeoutButtonPressRight.html");
                        secondaryButtonLabel.set(resources.getString(R.string.action_abort));
                        secondaryButtonVisible.set(true);
                        break;
                    default:
                        break;
                }
                primaryButtonLabel.set(resources.getString(R.string.device_pairing_wizard_primary_button_pairing_failure));
                primaryButtonVisible.set(true);
                break;
            }
        }
    }

    /**
     * Loads the instruction HTML for a state from the server and shows it in the web view. Left
     * and right pages are concatenated into one string, and a missing page counts as empty.
     */
    private void setHtmlContent(int state, String leftContentPreviewUrl, String rightContentPreviewUrl) {
        final String baseUrl = prefs.getString("mprm_url").get() + "root";

        String directory;
        // Hue and HTTP use one fixed folder for every state; only other device types choose their
        // folder by device type and by whether the state is part of the reset flow.
        switch (deviceType) {
            case DEVICE_TYPE_HUE:
                directory = "/pairHue/";
                break;
            case DEVICE_TYPE_HTTP_DEVICES:
                directory = "/pairHTTP/";
                break;
            default:
                String deviceFolderName;
                switch (deviceType) {
                    // "UnknownDevice" pages live in a "Generic" folder; every other type uses its
                    // own name as the folder name.
                    case "UnknownDevice":
                        deviceFolderName = "Generic";
                        break;
                    default:
                        deviceFolderName = deviceType;
                        break;
                }

                String actionName;
                // All five reset states read from removeDevice, and every other state, including
                // the failure and finish screens, reads from pairDevice.
                switch (state) {
                    case State.RESET_PREPARE:
                    case State.RESET:
                    case State.RESET_FAILURE:
                    case State.RESET_POST:
                    case State.RESET_FINISH:
                        actionName = "removeDevice";
                        break;
                    default:
                        actionName = "pairDevice";
                        break;
                }

                directory = "/" + actionName + "/" + deviceFolderName + '/';
                break;
        }

        // A ContentDownloader.ResponseException becomes an empty string, so a missing page gives
        // blank content instead of an error. Any other error still reaches HtmlLoaderError.
        Observable<String> leftSideContent = new ContentDownloader(App.get(), baseUrl, directory + leftContentPreviewUrl)
                .asObservable()
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof ContentDownloader.ResponseException) {
                        return Observable.just("");
                    } else {
                        return Observable.error(throwable);
                    }
                });

        Observable<String> source;
        // if there exists a right content, merge it
        if (!TextUtils.isEmpty(rightContentPreviewUrl)) {
            // The right page gets the same empty-on-ResponseException handling, so a failure on
            // one side does not hide the other.
            Observable<String> rightSideContent = new ContentDownloader(App.get(), baseUrl, directory + rightContentPreviewUrl)
                    .asObservable()
                    .onErrorResumeNext(throwable -> {
                        if (throwable instanceof ContentDownloader.ResponseException) {
                            return Observable.just("");
                        } else {
                            return Observable.error(throwable);
                        }
                    });
            // zipWith waits for both downloads and joins them left then right into one HTML
            // string.
            source = leftSideContent.zipWith(rightSideContent, (s, s2) -> s + s2);
        } else {
            source = leftSideContent;
        }

        // takeUntil(stateSubject) discards content that arrives after the state has changed, so a
        // slow download cannot overwrite the next state's page.
        source
                .flatMap(html -> new HtmlSnippet(App.get(), html).asObservable())
                .takeUntil(stateSubject)
                .subscribe(s -> {
                    // The web view is only made visible once content exists, because setupState
                    // hides it on each state change.
                    webviewVisible.set(true);
                    webviewContent.set(s);
                }, new HtmlLoaderError(state));
    }

    /**
     * Implemented by whoever hosts the wizard and set as consumer; the wizard calls newDevice when
     * FINISH is confirmed and dismiss on abort.
     */
    public interface Consumer {

        /**
         * newDevice may be null when pairing yielded zero or several widgets; the other arguments
         * are the view model's own constructor inputs passed back unchanged.
         */
        void newDevice(Device newDevice, String deviceType, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream);

        void dismiss();

    }

    /**
     * A subclass of TimeoutException, so generic timeout checks still match it; the pairing error
     * handler tests for it first to pick the Hue-specific failure screen.
     */
    private static class HueInteractionTimeoutException extends TimeoutException {

    }

    /**
     * Distinct int codes that setupState and the button handlers switch on; the value is also
     * included in the error log messages.
     */
    private static class State {

        static final int PREPARATION = 0x0;
        static final int PAIRING = 0x3;
        static final int PAIRING_FAILURE = 0x4;
        static final int RESET_PREPARE = 0x5;
        static final int RESET = 0x6;
        static final int RESET_FAILURE = 0x7;
        static final int RESET_POST = 0x8;
        static final int RESET_FINISH = 0x9;
        static final int FINISH = 0xa;
        static final int HUE_BRIDGE_SEARCH = 0xb;
        static final int HUE_INTERACTION_FAILURE = 0xc;

    }

    /**
     * Error callback used for unexpected failures; it carries the state and device type so the
     * report shows where the failure happened, and it changes no state.
     */
    private static class ActionError implements Action1<Throwable> {

        private final int state;
        private final String deviceType;

        private ActionError(int state, String deviceType) {
            this.state = state;
            this.deviceType = deviceType;
        }

        /**
         * Hands the throwable to C.logE with the state and device type filled into the format
         * string.
         */
        @Override
        public void call(Throwable throwable) {
            C.logE(throwable, "action for state %d and device type %s", state, deviceType);
        }

    }

    /**
     * Error callback for HTML loading; it carries only the state, because the device type does not
     * affect which flow failed.
     */
    private static class HtmlLoaderError implements Action1<Throwable> {

        private final int state;

        private HtmlLoaderError(int state) {
            this.state = state;
        }

        /**
         * Reaches only errors other than ContentDownloader.ResponseException, since those were
         * already turned into empty content.
         */
        @Override
        public void call(Throwable throwable) {
            C.logE(throwable, "html content loader for state %d", state);
        }

    }

}

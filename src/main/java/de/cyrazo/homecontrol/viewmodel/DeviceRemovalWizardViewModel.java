/*
 * Drives a multi-step device removal dialog as a state machine whose current step is held in an
 * int and changed only through setupState. Each step resets the bound title, text, web view and
 * button fields, then turns on what that step needs and may start a removal call against the FIM
 * service. The button handlers and async results move between steps: reference check, then
 * preparation or a yes/no confirmation, then removal, possibly forced removal, then a success,
 * failure or finish screen. HTML instructions per step are downloaded for the resolved device
 * type, and a step change cancels any load still running for the previous step. The consumer is
 * told to dismiss, with whether the device was removed, only from steps that show a Close or No
 * button.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.network.ContentDownloader;
import de.cyrazo.homecontrol.viewmodel.network.HtmlSnippet;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.homecontrol.viewmodel.traversal.DelayedDetacher;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.page.HttpDevices;
import de.cyrazo.mprm.core.fi.page.IPDevices;
import de.cyrazo.mprm.core.fi.util.ElementLists;
import de.cyrazo.mprm.core.fi.widget.BaseWidget;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.core.fi.widget.HttpWidget;
import de.cyrazo.mprm.core.fi.widget.HueBulbWidget;
import de.cyrazo.mprm.core.fi.widget.PowerMeterWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.wizard.RemoveDevice;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Bound to the dialog layout through the public observable fields; menu handling only mirrors the
 * loading flag, and detaching during a removal cancels it on the server.
 */
public class DeviceRemovalWizardViewModel extends PreferenceViewModel<DeviceRemovalWizardViewModel.Consumer> implements ToolbarMenuHandler, DelayedDetacher {

    /**
     * Bound UI state; setupState hides every visibility flag on each step change, so a step shows
     * only the elements it sets itself.
     */
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> subtitle = new ObservableField<>("");
    public final ObservableBoolean subtitleVisible = new ObservableBoolean(true);
    public final ObservableField<String> webviewContent = new ObservableField<>();
    public final ObservableBoolean webviewVisible = new ObservableBoolean(true);
    public final ObservableField<Spanned> description = new ObservableField<>(new SpannedString(""));
    public final ObservableBoolean descriptionVisible = new ObservableBoolean(false);
    public final ObservableField<String> primaryButtonLabel = new ObservableField<>("");
    public final ObservableBoolean primaryButtonVisible = new ObservableBoolean(true);
    public final ObservableField<String> secondaryButtonLabel = new ObservableField<>("");
    public final ObservableBoolean secondaryButtonVisible = new ObservableBoolean(true);
    public final ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * Implemented by the dialog host; it is called only from onSecondaryButtonClick, and only if
     * set.
     */
    public interface Consumer {

        /**
         * Dismisses the currently shown dialog.
         *
         * @param changed {@code true} if the device has been removed, {@code false} otherwise
         */
        void dismiss(final Boolean changed);

    }

    /**
     * Its widget's runtime class decides the reference handling, the removal call and the folder
     * used for the HTML instructions.
     */
    private final Device device;
    /**
     * Handed to removeDevice and forceRemove on DeviceWidget removals.
     */
    private final Observable<EventData> eventStream;
    private final String deviceType;
    private final SharedPrefsCookiePersistor persistor;
    /**
     * Receives a null item after each successful removal or forced removal, so subscribers can
     * reload the device list.
     */
    private final PublishSubject<Void> refresher;
    /**
     * Current step, one of the State constants; the button handlers and notifyForDetach branch on
     * it.
     */
    private int state;
    /**
     * Emits every new step before state is updated; setHtmlContent uses it with takeUntil so a
     * late HTML download cannot overwrite the next step's content.
     */
    private final PublishSubject<Integer> stateSubject = PublishSubject.create();

    /**
     * Maps a device model UID to the folder name used under /removeDevice/ in setHtmlContent;
     * models not listed fall back to Generic in the constructor.
     */
    private static final Map<String, String> DEVICE_MODEL_TYPE = new HashMap<>();

    static {
        DEVICE_MODEL_TYPE.put("cyrazo.model.Wall:Control", "WallMountedControl");
        DEVICE_MODEL_TYPE.put("cyrazo.model.Motion:Sensor", "MotionSensor");
        DEVICE_MODEL_TYPE.put("cyrazo.model.Smoke:Detector", "SmokeDetector");
        DEVICE_MODEL_TYPE.put("cyrazo.model.Wall:Plug:Switch:and:Meter", "WallPlug");
        DEVICE_MODEL_TYPE.put("cyrazo.model.Thermostat:Valve", "ThermostatValve");
        DEVICE_MODEL_TYPE.put("cyrazo.model.Remote:Control", "RemoteControl");
        DEVICE_MODEL_TYPE.put("cyrazo.model.Door/Window:Sensor", "DoorWindowSensor");
        DEVICE_MODEL_TYPE.put("cyrazo.model.Room:Thermostat", "RoomThermostat");
        DEVICE_MODEL_TYPE.put("cyrazo.model.Siren", "Siren");
        DEVICE_MODEL_TYPE.put("cyrazo.model.Flood:Sensor", "FloodSensor");
        DEVICE_MODEL_TYPE.put("cyrazo.model.Humidity:Sensor", "HumiditySensor");
        DEVICE_MODEL_TYPE.put("cyrazo.model.Dimmer", "Dimmer");
        DEVICE_MODEL_TYPE.put("cyrazo.model.Relay", "Relay");
        DEVICE_MODEL_TYPE.put("cyrazo.model.Shutter", "Shutter");
        DEVICE_MODEL_TYPE.put("cyrazo.model.Eurotronic:Spirit:Device", "EurotronicSpirit");

        // Maps the literal key deviceModelUID to Generic, the same folder used for any unknown
        // model.
        DEVICE_MODEL_TYPE.put("deviceModelUID", "Generic");
    }

    public DeviceRemovalWizardViewModel(String wizardUid, SharedPreferences prefs, Device device,
                                        Observable<EventData> eventStream, PublishSubject<Void> refresher) {
        super(wizardUid, prefs);

        this.device = device;
        this.eventStream = eventStream;
        this.refresher = refresher;

        // Stays null when the widget is not a DeviceWidget; no null key is put in the map, so
        // containsKey fails and the type becomes Generic.
        String deviceModel = null;
        DeviceWidget deviceWidget = null;
        if (device.widget instanceof DeviceWidget) {
            deviceWidget = (DeviceWidget)device.widget;
            deviceModel = deviceWidget.getDeviceModelUID();
        }

        String type;
        if (DEVICE_MODEL_TYPE.containsKey(deviceModel)) {
            type = DEVICE_MODEL_TYPE.get(deviceModel);
        } else {
            type = "Generic";
        }

        // Example: model cyrazo.model.Wall:Plug:Switch:and:Meter maps to WallPlug; with prodID
        // 0x0012, compared ignoring case, the type becomes WallPlugV2 and the HTML comes from
        // /removeDevice/WallPlugV2/.
        if (deviceWidget != null && type.equalsIgnoreCase("WallPlug")) {
            String prodId = deviceWidget.getProdID();
            if (prodId != null && prodId.equalsIgnoreCase("0x0012")) {
                // Wall plug hardware version 2
                type = "WallPlugV2";
            }
        }
        deviceType = type;

        // The persistor is passed with the preferences to every Observables.fimService call in
        // this class.
        persistor = new SharedPrefsCookiePersistor(App.get());

        // The first step is started before any consumer or menu is attached; the reference check
        // runs at once.
        setupState(State.CHECK_REFERENCES);
    }

    @Override
    public void setMenu(Menu menu) {
        MenuItem loadingIndicator = menu.findItem(R.id.indicator_progress);
        if (loadingIndicator != null) {
            // startWith pushes the current flag first so the indicator is correct before any
            // change arrives; takeUntilUnbind ends the subscription when the view model is
            // unbound.
            RxDataBinding.create(loading)
                    .startWith(loading)
                    .compose(takeUntilUnbind())
                    .map(ObservableBoolean::get)
                    .subscribe(loading -> loadingIndicator.setVisible(loading), new ErrorLogger());
        }
    }

    @Override
    public boolean onToolbarMenuItemClickListener(MenuItem item) {
        // Returns false for every item, so menu clicks are never consumed here.
        return false;
    }

    @Override
    public Completable notifyForDetach() {
        if (state == State.REMOVING && device.widget instanceof DeviceWidget) {
            return Observables.fimService(prefs, persistor).first().flatMap(RemoveDevice.Factory::all)
                    .compose(T.firstOf())
                    .flatMap(RemoveDevice::cancel)
                    .compose(T.networkErrors())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(throwable -> null)
                    .toCompletable();
        }

        return Completable.complete();
    }

    /**
     * Steps not listed here ignore the primary button.
     */
    public void onPrimaryButtonClick() {
        C.logD("primary button clicked");
        switch (state) {
            case State.PREPARATION:
                // A status of 2 leads to normal removal; any other status goes straight to forced
                // removal without trying the normal path.
                if (device.widget.getStatus().intValue() == 2) {
                    setupState(State.REMOVING);
                } else {
                    setupState(State.REMOVING_FORCED);
                }
                break;
            case State.REMOVE_IMMEDIATE:
                setupState(State.REMOVING);
                break;
            case State.REMOVE_SUCCESS:
                setupState(State.FINISH);
                break;
        }
    }

    /**
     * Close on the reference list, failure screens and No on the confirmation report no change;
     * the two finish screens report a removal. Any other step returns without dismissing.
     */
    public void onSecondaryButtonClick() {
        C.logD("secondary button clicked");
        boolean changed = false;
        switch (state) {
            case State.CHECK_REFERENCES:
            case State.REMOVE_FAILURE:
            case State.REMOVE_FORCED_FAILURE:
            case State.REMOVE_IMMEDIATE:
                changed = false;
                break;
            case State.FINISH:
            case State.REMOVE_FORCED_FINISH:
                changed = true;
                break;
            default:
                return;
        }

        if (consumer != null) {
            consumer.dismiss(changed);
        }
    }

    /**
     * Must be called on the main thread for the UI fields; network results come back through
     * commonOperators before re-entering here, so a step change always restarts from a clean
     * layout.
     */
    private void setupState(int newState) {
        C.logD("State: " + Integer.toString(newState));
        // Emitting before state is assigned cancels the previous step's HTML load before the new
        // step starts its own.
        stateSubject.onNext(newState);
        state = newState;
        Resources res = App.get().getResources();

        // Every visibility flag starts false so no element from the previous step remains visible.
        loading.set(false);
        subtitleVisible.set(false);
        webviewVisible.set(false);
        descriptionVisible.set(false);
        primaryButtonVisible.set(false);
        secondaryButtonVisible.set(false);

        // Created on every call but subscribed only by the reference check and the REMOVING step.
        final Observable<FIMService> fimService = Observables.fimService(prefs, persistor);

        switch (newState) {
            case State.CHECK_REFERENCES:
                title.set(res.getString(R.string.device_removal_checking_title));
                loading.set(true);

                // Resolves the widget's referenced ids into widgets with a single FIM service
                // instance, listing them on the computation scheduler.
                device.widget.retrieveReferencedWidgets()
                        .flatMap(refs -> {
                            if (refs.length == 0) {
                                Observable.just(Collections.<BaseWidget>emptyList());
                            }
                            return fimService.take(1)
                                    .flatMap(fim -> ElementLists.listWidgets(fim, App.computationScheduler, refs));
                        })
                        .compose(T.<List<Widget>>commonOperators(takeUntilUnbind()))
                        .subscribe(references -> {
                            loading.set(false);
                            // With no references, HTTP, Hue bulb and power meter widgets only need
                            // a yes/no confirmation; all other widgets show the preparation
                            // instructions first.
                            if (references.size() == 0) {
                                if (device.widget instanceof HttpWidget || device.widget instanceof HueBulbWidget || device.widget instanceof PowerMeterWidget) {
                                    setupState(State.REMOVE_IMMEDIATE);
                                } else {
                                    setupState(State.PREPARATION);
                                }
                            } else {
                                // References block removal: the list is shown with only a Close
                                // button, which dismisses with changed false.
                                title.set(res.getString(R.string.device_removal_references_title));
                                descriptionVisible.set(true);
                                description.set(new SpannedString(device.removalReferenceList(references, res)));
                                secondaryButtonVisible.set(true);
                                secondaryButtonLabel.set(res.getString(R.string.action_close));
                            }
                        }, new ActionError(newState, deviceType, loading) {
                            @Override
                            public void call(final Throwable throwable) {
                                super.call(throwable);
                                setupState(State.REMOVE_FAILURE);
                            }
                        });
                break;
            case State.PREPARATION:
                title.set(res.getString(R.string.device_pairing_wizard_title_preparation));
                setHtmlContent(newState, "preLeft.html", "preRight.html");
                primaryButtonLabel.set(res.getString(R.string.action_next));
                primaryButtonVisible.set(true);
                break;
            case State.REMOVE_IMMEDIATE:
                title.set(res.getString(R.string.device_removal_remove_immediate_title));
                description.set(new SpannedString(res.getString(R.string.device_removal_remove_immediate_description)));
                descriptionVisible.set(true);
                primaryButtonVisible.set(true);
                primaryButtonLabel.set(res.getString(android.R.string.yes));
                secondaryButtonVisible.set(true);
                secondaryButtonLabel.set(res.getString(android.R.string.no));
                break;
            case State.REMOVING_FORCED:
                title.set(res.getString(R.string.device_removal_removing_forced_title));
                // Reached from PREPARATION with a status other than 2, or from REMOVING after a
                // timeout when forced removal applies.
                setHtmlContent(newState, "completed.html", null);
                loading.set(true);

                ((DeviceWidget)device.widget).forceRemove(eventStream)
                        .timeout(2, TimeUnit.MINUTES)
                        .compose(T.<Void>commonOperators(takeUntilUnbind()))
                        .subscribe(aVoid -> {
                            refresher.onNext(null);
                            setupState(State.REMOVE_FORCED_FINISH);
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(final Throwable throwable) {
                                // A two-minute timeout counts as finished: the forced finish
                                // screen is shown, but the refresher is not fired. Any other error
                                // is logged and leads to the forced failure screen.
                                if (throwable instanceof TimeoutException) {
                                    loading.set(false);
                                    setupState(State.REMOVE_FORCED_FINISH);
                                } else {
                                    new ActionError(newState, deviceType, loading).call(throwable);
                                    setupState(State.REMOVE_FORCED_FAILURE);
                                }
                            }
                        });
                break;
            case State.REMOVING: {
                loading.set(true);
                title.set(res.getString(R.string.device_removal_removing_title));
                setHtmlContent(newState, "mainLeft.html", "mainRight.html");

                // Picks the delete call from the widget class; HTTP, Hue bulb and power meter
                // widgets are deleted by device.uid, and the two-minute timeout covers the whole
                // chain for those.
                fimService.compose(T.latest(fim -> {
                    Observable<Void> operation;

                    if (device.widget instanceof DeviceWidget) {
                        operation = RemoveDevice.Factory.all(fim)
                            .compose(T.firstOf())
                            .flatMap(removeDevice -> removeDevice.removeDevice(eventStream).timeout(2, TimeUnit.MINUTES).onErrorResumeNext(throwable -> {
                                if (throwable instanceof TimeoutException) {
                                    return removeDevice.cancel().flatMap(aVoid -> Observable.error(throwable));
                                }
                                return Observable.error(throwable);
                            }));
                    }
                    else if (device.widget instanceof HttpWidget) {
                        operation = HttpDevices.Factory.all(fim)
                                .compose(T.firstOf())
                                .flatMap(httpDevices -> httpDevices.deleteHttpWidget(device.uid))
                                .timeout(2, TimeUnit.MINUTES);
                    }
                    else if (device.widget instanceof HueBulbWidget) {
                        operation = IPDevices.Factory.all(fim)
                                .compose(T.firstOf())
                                .flatMap(httpDevices -> httpDevices.deleteHueBulbWidget(device.uid))
                                .timeout(2, TimeUnit.MINUTES);
                    }
                    else if (device.widget instanceof PowerMeterWidget) {
                        operation = IPDevices.Factory.all(fim)
                                .compose(T.firstOf())
                                .flatMap(httpDevices -> httpDevices.deletePowerMeterWidget(device.uid))
                                .timeout(2, TimeUnit.MINUTES);
                    }
                    else {
                        // Widgets of any other class have no delete path.
                        throw new IllegalStateException("Unknown device type");
                    }

                    return operation;
                })).compose(T.<Void>commonOperators(takeUntilUnbind()))
                        .subscribe(aVoid -> {
                            // The refresher fires before the step changes, so the list can reload
                            // while the success screen is shown.
                            refresher.onNext(null);
                            setupState(State.REMOVE_SUCCESS);
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(final Throwable throwable) {
                                // Only a timeout can lead to forced removal; any other error
                                // always ends in REMOVE_FAILURE. After a timeout, forced removal
                                // follows for a DeviceWidget whose status is not 2 or whose
                                // battery level is not -1.
                                boolean forceRemove = false;
                                if (throwable instanceof TimeoutException) {
                                    forceRemove = device.widget instanceof DeviceWidget &&
                                            device.widget.getStatus().intValue() != 2;
                                    if (device.widget instanceof DeviceWidget &&
                                            ((DeviceWidget)device.widget).getBatteryLevel() != -1) {
                                        forceRemove = true;
                                    }
                                }

                                // Examples: a DeviceWidget with status 2 and battery level -1 that
                                // times out gives false and ends in REMOVE_FAILURE; with status 2
                                // and battery level 80 it gives true and retries as
                                // REMOVING_FORCED.
                                if (forceRemove) {
                                    setupState(State.REMOVING_FORCED);
                                } else {
                                    setupState(State.REMOVE_FAILURE);
                                    new ActionError(newState, deviceType, loading).call(throwable);
                                }
                            }
                        });
                break;
            }
            case State.REMOVE_SUCCESS:
                // Next leads to FINISH; only the finish screens dismiss with changed true.
                title.set(res.getString(R.string.device_removal_remove_success_title));
                setHtmlContent(newState, "postLeft.html", "postRight.html");
                primaryButtonVisible.set(true);
                primaryButtonLabel.set(res.getString(R.string.action_next));
                break;
            case State.REMOVE_FAILURE:
                title.set(res.getString(R.string.device_removal_remove_failure_title));
                setHtmlContent(newState, "failed.html", null);
                secondaryButtonVisible.set(true);
                secondaryButtonLabel.set(res.getString(R.string.action_close));
                break;
            case State.REMOVE_FORCED_FAILURE:
                title.set(res.getString(R.string.device_removal_remove_forced_failure_title));
                setHtmlContent(newState, "forcedFailedLeft.html", null);
                secondaryButtonVisible.set(true);
                secondaryButtonLabel.set(res.getString(R.string.action_close));
                break;
            case State.FINISH:
                title.set(res.getString(R.string.device_removal_finish_title));
                setHtmlContent(newState, "completed.html", null);
                secondaryButtonVisible.set(true);
                secondaryButtonLabel.set(res.getString(R.string.action_close));
                break;
            case State.REMOVE_FORCED_FINISH:
                title.set(res.getString(R.string.device_removal_finish_title));
                // The leading parent segment points the path at the Generic folder whatever the
                // device type, so every type shares this page.
                setHtmlContent(newState, "../Generic/completedForced.html", null);
                secondaryButtonVisible.set(true);
                secondaryButtonLabel.set(res.getString(R.string.action_close));
                break;
        }
    }

    /**
     * Example: deviceType Siren with leftPart failed.html downloads mprm_url plus root as the base
     * and /removeDevice/Siren/failed.html as the path. With a right part, both downloads are
     * zipped and joined left first.
     */
    private void setHtmlContent(final int newState, String leftPart, String rightPart) {
        String mprmUrl = prefs.getString("mprm_url").get();
        String baseUrl = mprmUrl + "root";
        String assetPath = "/removeDevice/" + deviceType + "/";
        Observable<String> content = new ContentDownloader(App.get(), baseUrl, assetPath + leftPart).asObservable()
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof ContentDownloader.ResponseException) {
                        return Observable.just("");
                    }
                    return Observable.error(throwable);
                });
        // A null right part counts as empty, so only the left file is fetched.
        if (!TextUtils.isEmpty(rightPart)) {
            content = content.zipWith(new ContentDownloader(App.get(), baseUrl, assetPath + rightPart).asObservable()
                    .onErrorResumeNext(throwable -> {
                        if (throwable instanceof ContentDownloader.ResponseException) {
                            return Observable.just("");
                        }
                        return Observable.error(throwable);
                    }), (s1, s2) -> s1 + s2);
        }

        // The template goes through HtmlSnippet before display; the web view is shown only once
        // content arrives, and takeUntil drops it if the step has changed.
        content.flatMap(htmlTemplate -> new HtmlSnippet(App.get(), htmlTemplate).asObservable())
                .takeUntil(stateSubject)
                .subscribe(htmlContent -> { webviewVisible.set(true); webviewContent.set(htmlContent); }, new HtmlLoaderError(newState));
    }

    private static class HueInteractionTimeoutException extends TimeoutException {
        public HueInteractionTimeoutException() {}
    }

    /**
     * Error handler that records the failing step and device type in the log and clears the
     * loading flag; callers move to a failure step themselves.
     */
    private static class ActionError implements Action1<Throwable> {
        private final int state;
        private final String deviceType;
        private final ObservableBoolean loading;

        private ActionError(final int state, final String deviceType, final ObservableBoolean loading) {
            this.state = state;
            this.deviceType = deviceType;
            this.loading = loading;
        }

        @Override
        public void call(Throwable throwable) {
            loading.set(false);
            C.logE(throwable, "action for state %d and device type %s", state, deviceType);
        }
    }

    /**
     * Logs HTML load failures for a step without changing any UI field.
     */
    private static class HtmlLoaderError implements Action1<Throwable> {
        private final int state;

        private HtmlLoaderError(final int state) {
            this.state = state;
        }

        @Override
        public void call(final Throwable throwable) {
            C.logE(throwable, "html content loader for state %d", state);
        }
    }

    /**
     * Step codes used in the switch statements; setupState and both error loggers log these
     * numbers, so log output maps back to this list.
     */
    private static class State {
        /** Check for references */
        static final int CHECK_REFERENCES = 0;

        /** Shows the preparation instructions */
        static final int PREPARATION = 1;

        /** Removal of the device in progress */
        static final int REMOVING = 2;

        /** Device has been removed successfully */
        static final int REMOVE_SUCCESS = 3;

        /** Removal of the device has failed */
        static final int REMOVE_FAILURE = 4;

        /** Forced removal of the device in progress */
        static final int REMOVING_FORCED = 5;

        /** Shows failure dialog after forced removing */
        static final int REMOVE_FORCED_FAILURE = 6;

        /** Asks whether the device should be removed immediately */
        static final int REMOVE_IMMEDIATE = 7;

        /** Finish step after successful remove of device from mprm */
        static final int FINISH = 8;

        /** Finish step after forced remove of device from mprm */
        static final int REMOVE_FORCED_FINISH = 9;
    }
}

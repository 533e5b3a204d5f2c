/*
 * Drives a data-bound device settings editor: the constructor loads zones, dashboard tabs, general
 * device data and the device's individual settings from shared service observables, and maps each
 * setting type onto its own group of visibility, value and label fields. bind() then applies the
 * name and icon once and wires the slider labels. The save menu action reads the edited fields
 * back. It chains an optional new zone, dashboard membership changes, the general data save, the
 * switch-type save and a zip of every remaining setting save, and reports the result to the
 * Consumer. Save only writes a setting whose reference was captured during loading.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.ui.util.ColorUtil;
import de.cyrazo.homecontrol.ui.util.IconUtil;
import de.cyrazo.homecontrol.ui.util.SpinnerSelection;
import de.cyrazo.homecontrol.v2.devices.DeviceModelType;
import de.cyrazo.homecontrol.viewmodel.databinding.PropertyChangedUtil;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.fi.WidgetElementControlLabel;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.async.base.BaseStatus;
import de.cyrazo.mprm.core.fi.common.GeneralDeviceData;
import de.cyrazo.mprm.core.fi.common.HttpData;
import de.cyrazo.mprm.core.fi.common.ProtectionData;
import de.cyrazo.mprm.core.fi.common.SceneData;
import de.cyrazo.mprm.core.fi.common.ZoneData;
import de.cyrazo.mprm.core.fi.control.BaseMultiLevelSwitchFI;
import de.cyrazo.mprm.core.fi.control.RemoteControlFI;
import de.cyrazo.mprm.core.fi.control.TemperatureActuatorFI;
import de.cyrazo.mprm.core.fi.gw.CyrazoGateway;
import de.cyrazo.mprm.core.fi.page.Dashboard;
import de.cyrazo.mprm.core.fi.page.DashboardTab;
import de.cyrazo.mprm.core.fi.page.DashboardWidgetData;
import de.cyrazo.mprm.core.fi.page.Size;
import de.cyrazo.mprm.core.fi.setting.AutomaticCalibrationSetting;
import de.cyrazo.mprm.core.fi.setting.BinaryAsyncSetting;
import de.cyrazo.mprm.core.fi.setting.BinarySyncSetting;
import de.cyrazo.mprm.core.fi.setting.GeneralDeviceSettings;
import de.cyrazo.mprm.core.fi.setting.HttpSetting;
import de.cyrazo.mprm.core.fi.setting.LedIndicationSetting;
import de.cyrazo.mprm.core.fi.setting.MotionSensitivitySetting;
import de.cyrazo.mprm.core.fi.setting.MultiLevelAsyncSetting;
import de.cyrazo.mprm.core.fi.setting.MultiLevelCalibrationSetting;
import de.cyrazo.mprm.core.fi.setting.MultiLevelSyncSetting;
import de.cyrazo.mprm.core.fi.setting.ProtectionSetting;
import de.cyrazo.mprm.core.fi.setting.SceneSetting;
import de.cyrazo.mprm.core.fi.setting.SwitchTypeSetting;
import de.cyrazo.mprm.core.fi.setting.TemperatureReportSetting;
import de.cyrazo.mprm.core.fi.setting.VisualFeedbackSetting;
import de.cyrazo.mprm.core.fi.util.ElementLists;
import de.cyrazo.mprm.core.fi.widget.BaseWidget;
import de.cyrazo.mprm.core.fi.widget.DeviceSetting;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.core.fi.widget.HttpWidget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.FuncN;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * Owns both the loaded setting objects and the bindable fields the layout edits. The Consumer is
 * the view side: it supplies pickers, icon drawables, error display and the save callback, and may
 * be null between binds, so every user action checks it first.
 */
public class DeviceEditorViewModel extends PreferenceViewModel<DeviceEditorViewModel.Consumer> implements ToolbarMenuHandler, ToolbarNavigationProvider {

    /**
     * Supplies the widget being edited (name, icon, zone, setting UIDs) and its element list. Its
     * uid is matched against dashboard tab entries to find where the device is shown.
     */
    private final Device device;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;
    /**
     * Starts as the constructor argument, where null lets an HTTP setting be shown. bind()
     * overwrites it with the model-derived type whenever no known icon is stored.
     */
    private String deviceType;
    private final CookiePersistor persistor;
    /**
     * When true, HTTP widgets start with an empty, focused name and observeNavigationIcon supplies
     * a navigation state.
     */
    public final boolean freshDevice;
    public final ObservableField<String> name = new ObservableField<>();
    /**
     * Starts at the default id, is replaced by the widget's zone and later by the general
     * settings, and is finally set from the spinner position or from a newly created zone just
     * before the general data is saved.
     */
    public final ObservableField<String> zoneId = new ObservableField<>(DEFAULT_ZONE_ID);
    /**
     * Display names that run parallel to zoneIds. The last entry is always the add-zone item, so
     * spinner position zoneIds.size() - 1 means "create a new zone".
     */
    public final ObservableArrayList<String> zoneList = new ObservableArrayList<>();
    public final ObservableField<String> newZone = new ObservableField<>("");
    public final ObservableField<Drawable> icon = new ObservableField<>();
    public final ObservableField<Spanned> dashboards = new ObservableField<>(new SpannedString(""));
    /**
     * Raised for five seconds after a failed save. emptyZoneError does the same when the add-zone
     * item is chosen with a blank zone name.
     */
    public final ObservableBoolean error = new ObservableBoolean(false);
    public final ObservableBoolean emptyZoneError = new ObservableBoolean(false);
    public final SpinnerSelection zoneListener = new SpinnerSelection();
    public final ObservableBoolean newZoneEntryVisible = new ObservableBoolean(false);
    public final ObservableBoolean nameValid = new ObservableBoolean(true);
    /**
     * Recomputed as nameValid && urlValid whenever either changes, and checked before any save
     * starts.
     */
    public final ObservableBoolean validForm = new ObservableBoolean(true);
    private final Observable<FIMService> serviceObservable;
    private final Observable<GeneralDeviceSettings> generalSettingsObservable;
    private final Observable<CyrazoGateway> cyrazoGatewayObservable;
    /**
     * Maps sorted icon names to the drawable resource id of each icon's "off" variant. The
     * LinkedHashMap keeps that sorted order for the icon picker, and a name missing from it is
     * never applied.
     */
    public final Map<String, Integer> iconList = new LinkedHashMap<>();
    /**
     * The icon name written by the general data save. It changes only through bind's defaults or
     * the icon picker.
     */
    private String iconName;
    /**
     * Labels for the protection choices (index 0 local, index 1 remote), the siren tones and the
     * three switching states. Each array is set only when its setting is loaded.
     */
    private String[] multiChoiceNames;
    private String[] singleChoiceNames;
    private String[] singleChoice2Names;

    public final ObservableField<String> url = new ObservableField<>();
    private HttpSetting httpSetting;
    public final ObservableBoolean urlValid = new ObservableBoolean(true);
    public final ObservableBoolean hasURL = new ObservableBoolean(false);
    public final ObservableBoolean hasRocker = new ObservableBoolean(false);
    public final ObservableBoolean rockerValue = new ObservableBoolean(false);
    public final ObservableField<String> rockerLabel = new ObservableField<>("");
    public final ObservableField<String> rockerLabel1 = new ObservableField<>("");
    public final ObservableField<String> rockerLabel2 = new ObservableField<>("");

    public final ObservableBoolean rockerEnabled = new ObservableBoolean(true);

    public final ObservableBoolean hasRocker2 = new ObservableBoolean(false);
    public final ObservableBoolean rocker2Value = new ObservableBoolean(false);
    public final ObservableField<String> rocker2Label = new ObservableField<>("");
    public final ObservableField<String> rocker2Label1 = new ObservableField<>("");
    public final ObservableField<String> rocker2Label2 = new ObservableField<>("");

    public final ObservableBoolean rocker2Enabled = new ObservableBoolean(true);

    // binary async values
    public final ObservableBoolean hasSwitch1 = new ObservableBoolean(false);
    public final ObservableBoolean switchValue1 = new ObservableBoolean(false);
    public final ObservableField<String> switchLabel1 = new ObservableField<>("");
    public final ObservableBoolean switchEnabled1 = new ObservableBoolean(true);

    public final ObservableBoolean hasSwitch2 = new ObservableBoolean(false);
    public final ObservableBoolean switchValue2 = new ObservableBoolean(false);
    public final ObservableField<String> switchLabel2 = new ObservableField<>("");
    public final ObservableBoolean switchEnabled2 = new ObservableBoolean(true);

    public final ObservableBoolean hasSwitch3 = new ObservableBoolean(false);
    public final ObservableBoolean switchValue3 = new ObservableBoolean(false);
    public final ObservableField<String> switchLabel3 = new ObservableField<>("");
    public final ObservableBoolean switchEnabled3 = new ObservableBoolean(true);

    // visual feedback
    public final ObservableBoolean hasVisualFeedbackSwitch = new ObservableBoolean(false);
    public final ObservableBoolean visualFeedbackSwitchValue = new ObservableBoolean(false);
    public final ObservableField<String> visualFeedbackSwitchLabel = new ObservableField<>("");
    public final ObservableBoolean visualFeedbackSwitchEnabled = new ObservableBoolean(true);

    // motor activity slider
    public final ObservableBoolean hasMotorActivitySeekbar = new ObservableBoolean(false);
    public final ObservableInt motorActivitySeekbarValue = new ObservableInt(0);
    public final ObservableField<String> motorActivitySeekbarValueLabel = new ObservableField<>("");
    public final ObservableField<String> motorActivitySeekbarLabel = new ObservableField<>("");
    /**
     * Set to 0 and never changed in this class.
     */
    public final ObservableInt motorActivitySeekbarDummyStartValue = new ObservableInt(0);
    public final ObservableBoolean motorActivitySeekbarEnabled = new ObservableBoolean(true);

    // time limit stop slider
    public final ObservableBoolean hasTimeLimitStopSeekbar = new ObservableBoolean(false);
    public final ObservableInt timeLimitStopSeekbarValue = new ObservableInt(0);
    public final ObservableField<String> timeLimitStopSeekbarValueLabel = new ObservableField<>("");
    public final ObservableField<String> timeLimitStopSeekbarLabel = new ObservableField<>("");
    public final ObservableInt timeLimitStopSeekbarDummyStartValue = new ObservableInt(0);
    public final ObservableBoolean timeLimitStopSeekbarEnabled = new ObservableBoolean(true);

    // temperature reporting
    public final ObservableBoolean hasTemperatureReportSwitch = new ObservableBoolean(false);
    public final ObservableBoolean temperatureReportSwitchValue = new ObservableBoolean(false);
    public final ObservableField<String> temperatureReportSwitchLabel = new ObservableField<>("");
    public final ObservableBoolean temperatureReportSwitchEnabled = new ObservableBoolean(true);

    // Assistant activation
    public final ObservableBoolean hasAssistantSwitch = new ObservableBoolean(false);
    public final ObservableBoolean assistantSwitchValue = new ObservableBoolean(false);

    // motion sensitivity slider
    public final ObservableBoolean hasMotionSensitivitySeekbar = new ObservableBoolean(false);
    public final ObservableInt motionSensitivitySeekbarValue = new ObservableInt(0);
    /**
     * Becomes 8 for the model handled by the narrower sensitivity range and otherwise stays 0. min
     * and max below hold the matching bounds.
     */
    public final ObservableInt motionSensitivitySeekbarDummyStartValue = new ObservableInt(0);
    public final ObservableInt motionSensitivitySeekbarMin = new ObservableInt(0);
    public final ObservableInt motionSensitivitySeekbarMax = new ObservableInt(100);
    public final ObservableField<String> motionSensitivitySeekbarLabel = new ObservableField<>("");
    public final ObservableBoolean motionSensitivitySeekbarEnabled = new ObservableBoolean(true);

    public final ObservableBoolean hasMotionInvertSwitch = new ObservableBoolean(false);
    public final ObservableBoolean motionInvertSwitchValue = new ObservableBoolean(false);
    public final ObservableField<String> motionInvertSwitchLabel = new ObservableField<>("");
    public final ObservableField<String> motionInvertSwitchVal1Label = new ObservableField<>("");
    public final ObservableField<String> motionInvertSwitchVal2Label = new ObservableField<>("");
    public final ObservableBoolean motionInvertSwitchEnabled = new ObservableBoolean(true);

    // range bar
    public final ObservableBoolean hasRangeBar = new ObservableBoolean(false);
    public final ObservableField<String> rangeBarLabel = new ObservableField<>("");
    public final ObservableInt rangeBarMin = new ObservableInt(0);
    public final ObservableInt rangeBarMax = new ObservableInt(100);
    public final ObservableInt rangeBarStep = new ObservableInt(5);
    public final ObservableInt rangeBarStartValue = new ObservableInt(0);
    public final ObservableInt rangeBarEndValue = new ObservableInt(100);

    // range bar shutter duration
    public final ObservableBoolean hasRangeBarShutter = new ObservableBoolean(false);
    public final ObservableField<String> rangeBarLabelShutter = new ObservableField<>("");
    /**
     * Bounds of the shutter duration bar. Loaded values are clamped to 1..200 before being shown.
     */
    public final ObservableInt rangeBarMinShutter = new ObservableInt(1);
    public final ObservableInt rangeBarMaxShutter = new ObservableInt(200);
    public final ObservableInt rangeBarStepShutter = new ObservableInt(1);
    public final ObservableInt shutterDurationRangebarValue = new ObservableInt(1);
    public final ObservableInt shutterDurationRangebarDummyStartValue = new ObservableInt(1);

    // single choice selection
    public final ObservableBoolean hasSingleChoice = new ObservableBoolean(false);
    public final ObservableField<String> singleChoiceLabel = new ObservableField<>("");
    public final ObservableField<String> singleChoiceValue = new ObservableField<>("");

    // single choice2 selection
    public final ObservableBoolean hasSingleChoice2 = new ObservableBoolean(false);
    public final ObservableField<String> singleChoice2Label = new ObservableField<>("");
    public final ObservableField<String> singleChoice2Value = new ObservableField<>("");

    // remote control
    public final ObservableInt buttonCount = new ObservableInt(0);
    public final ObservableBoolean hasRemoteControl = new ObservableBoolean(false);
    public final ObservableBoolean sideButton = new ObservableBoolean(false);

    // events
    public final ObservableBoolean showEvents = new ObservableBoolean(false);

    // remote control actions
    public final ObservableField<String> sceneLabel1 = new ObservableField<>("");
    public final ObservableField<SceneData> sceneData1 = new ObservableField<>();
    public final ObservableField<String> sceneLabel2 = new ObservableField<>("");
    public final ObservableField<SceneData> sceneData2 = new ObservableField<>();
    public final ObservableField<String> sceneLabel3 = new ObservableField<>("");
    public final ObservableField<SceneData> sceneData3 = new ObservableField<>();
    public final ObservableField<String> sceneLabel4 = new ObservableField<>("");
    public final ObservableField<SceneData> sceneData4 = new ObservableField<>();

    // multi choice
    public final ObservableBoolean hasMultiChoice = new ObservableBoolean(false);
    public final ObservableField<String> multiChoiceLabel = new ObservableField<>("");
    public final ObservableField<String> multiChoiceValue = new ObservableField<>("");
    /**
     * Zero-based picker indexes. The siren tone and the switching state are saved as index + 1,
     * because the device values start at 1.
     */
    private final ObservableInt singleChoiceSelection = new ObservableInt(0);
    private final ObservableInt singleChoice2Selection = new ObservableInt(0);
    /**
     * One flag per entry of multiChoiceNames. The protection save reads indexes 0 and 1, which are
     * filled together when the protection setting loads.
     */
    private final ObservableArrayList<Boolean> multiChoiceSelection = new ObservableArrayList<>();

    // motion calibration
    public final ObservableBoolean hasMotionCalibrationButton = new ObservableBoolean(false);
    public final ObservableBoolean motionCalibrationButtonEnabled = new ObservableBoolean(true);
    public final ObservableField<String> motionCalibrationButtonTitle = new ObservableField<>("");
    public final ObservableField<String> motionCalibrationLabel = new ObservableField<>("");
    public final ObservableBoolean motionCalibrationCalibrated = new ObservableBoolean(false);
    public final ObservableField<String> motionCalibrationCalibratedLabel = new ObservableField<>("");

    /**
     * Zone ids parallel to zoneList, ending with the "--internal--" marker that stands for the
     * add-zone entry.
     */
    private final List<String> zoneIds = new ArrayList<>();

    private AutomaticCalibrationSetting automaticCalibrationSetting;
    /**
     * Parallel lists: for each binary async setting kept during loading, binaryAsyncSlots holds
     * which switch group (0, 1 or 2) shows it. Save uses the same index to read the matching
     * switchValue.
     */
    private List<BinaryAsyncSetting> binaryAsyncSettings = new ArrayList<>();
    private List<Integer> binaryAsyncSlots = new ArrayList<>();
    private LedIndicationSetting ledIndicationSetting;
    private SwitchTypeSetting switchTypeSetting;
    private MultiLevelAsyncSetting multiLevelAsyncSetting, multiLevelAsyncSetting2;
    private MultiLevelAsyncSetting multiLevelAsyncSetting3;
    private MultiLevelAsyncSetting multiLevelAsyncSetting4;
    /**
     * Indexed by key number minus one, so only key numbers 1 to 4 fit. A null entry means that key
     * has no scene setting.
     */
    private SceneSetting[] sceneSettings = new SceneSetting[4];
    private MultiLevelSyncSetting multiLevelSyncSetting;
    private MultiLevelSyncSetting multiLevelSyncSettingShutter;
    private MultiLevelCalibrationSetting multiLevelCalibrationSetting;
    private BinarySyncSetting binarySyncSetting;
    PublishSubject<Float> rangeBarSubject = PublishSubject.create();
    private VisualFeedbackSetting visualFeedbackSetting;
    private TemperatureReportSetting temperatureReportSetting;
    private MotionSensitivitySetting motionSensitivitySetting;
    private ProtectionSetting protectionSetting;
    /**
     * Shared between the i2 and 3-way bindings: when threeWaySwitch is on, the i2 switch is
     * disabled, and the i1 rocker is forced off and disabled.
     */
    private ObservableBoolean i2Switch = new ObservableBoolean(false);
    private ObservableBoolean threeWaySwitch = new ObservableBoolean(false);

    /**
     * Holds the latest pair of dashboard tabs and, per tab, whether the device should appear on
     * it. It is fed by the initial load and by the dashboards picker, and read once by save and
     * continuously by the dashboards label.
     */
    private final BehaviorSubject<Pair<List<DashboardTab>, List<Boolean>>> dashboardSelectionSubject;
    private final Observable<List<DashboardTab>> dashboardTabs;
    private static final String DEFAULT_ZONE_ID = "default_hz";
    /**
     * After bind, this is the last BaseMultiLevelSwitchFI among the device elements, or null if
     * there is none.
     */
    private BaseMultiLevelSwitchFI switchFi = null;
    private MultiLevelAsyncSetting multiLevelAsyncSetting5;
    /**
     * Becomes true at the end of the first bind, so later binds neither reapply the name and icon
     * defaults nor let general settings overwrite fields.
     */
    private boolean generalSettingsApplied = false;
    /**
     * Set when the wall-plug switching-state setting is loaded. A later LED setting for that model
     * is then ignored, so switch 1 stays hidden.
     */
    private boolean switching_state_setting_active = false;

    /**
     * Starts every load at once and returns. Each result fills its fields on the main thread as it
     * arrives, and every subscription ends with takeUntilDestroy, which stops updates after the
     * view model is destroyed.
     */
    public DeviceEditorViewModel(final String identifier, SharedPreferences prefs, final Device device,
                                 Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream, String deviceType, boolean freshDevice) {
        super(identifier, prefs);
        this.device = device;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.deviceType = deviceType;
        this.persistor = new SharedPrefsCookiePersistor(App.get());
        this.freshDevice = freshDevice;

        serviceObservable = Observables.fimService(this.prefs, persistor);
        // replay(1).autoConnect() makes both bind and save share one request, and gives late
        // subscribers the last value instead of a new call.
        generalSettingsObservable = Observables.primaryDeviceSettings(serviceObservable, device.widget.getSettingUIDs())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(T.commonOperators(takeUntilDestroy()))
                .replay(1).autoConnect();
        cyrazoGatewayObservable = Observables.cyrazoGatewayObs(serviceObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(T.commonOperators(takeUntilDestroy()))
                .replay(1).autoConnect();

        final Resources resources = App.get().getResources();

        // Builds zoneList and zoneIds from the primary group, then appends the add-zone entry. The
        // subscriber moves the spinner to the zone matching zoneId. If nothing matches, the
        // position is left as it was.
        Observables.primaryGroup(serviceObservable)
                .compose(T.networkErrors())
                .compose(takeUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .map(grouping -> {
                    for (ZoneData zone : grouping.getZones()) {
                        zoneList.add(zone.name);
                        zoneIds.add(zone.id);
                    }
                    zoneList.add(resources.getString(R.string.device_editor_add_zone));
                    zoneIds.add("--internal--");
                    return null;
                }).subscribe(o -> {
            for (int i = 0; i < zoneIds.size(); i++) {
                if (zoneIds.get(i).equals(zoneId.get())) {
                    zoneListener.position.set(i);
                    break;
                }
            }
        }, new ErrorLogger("device edtitor primary group"));

        // Shows the new-zone field only while the last entry is selected. With three zones,
        // zoneIds has 4 entries and only position 3 shows it.
        zoneListener.observePosition()
                .compose(takeUntilDestroy())
                .subscribe(position -> newZoneEntryVisible.set(position.get() == zoneIds.size() - 1),new ErrorLogger("zone position observable"));

        // Runs before name is set below. RxDataBinding only emits on changes, so the initial name
        // passes through the validator.
        setupValidation();

        name.set(device.widget.getItemName());
        zoneId.set(device.widget.getZoneId());

        // The assistant switch is shown only when the gateway reports more than zero connected
        // assistants. A null count counts as zero.
        cyrazoGatewayObservable.subscribe(d -> {
            hasAssistantSwitch.set(d.getAssistantsConnected() != null && d.getAssistantsConnected() > 0);
        });

        Integer assistantsEnabled = device.widget.getAssistantsEnabled();
        // A null or zero count leaves the switch off. Save writes 1 or 0 back through the widget.
        assistantSwitchValue.set(assistantsEnabled != null  && assistantsEnabled > 0);

        // Icons are sorted by name before insertion so the picker lists them alphabetically. The
        // resource id is resolved by drawable name at runtime.
        Map<String, Map<String, String>> icons = IconUtil.deviceIcons();
        List<String> iconNames = new ArrayList<>(icons.keySet());
        Collections.sort(iconNames);
        for (String icon : iconNames) {
            iconList.put(icon, resources.getIdentifier(icons.get(icon).get("off"), "drawable", App.get().getPackageName()));
        }

        dashboardSelectionSubject = BehaviorSubject.create();
        // Turns the selection pair into the dashboards summary. Checked tabs are joined by ", ",
        // and unnamed tabs use the default tab name, so flags [true, false, true] over tabs
        // "Home", "Kitchen", "" give "Home, <default name>". With nothing checked, a greyed "no
        // dashboards" text is built as HTML.
        dashboardSelectionSubject.map(selectionPair -> {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < selectionPair.second.size(); i++) {
                if (selectionPair.second.get(i)) {
                    String name = selectionPair.first.get(i).getItemName();
                    if (name == null || name.length() == 0) {
                        name = App.get().getString(R.string.dashboard_tab_default_name);
                    }
                    names.add(name);
                }
            }
            if (names.size() > 0) {
                return (Spanned)new SpannedString(TextUtils.join(", ", names));
            } else {
                return Html.fromHtml("<font color=\"" + ColorUtil.colorToHex(resources.getColor(R.color.textTernary)) + "\">" +
                        resources.getString(R.string.device_editor_no_dashboards) + "</font>");
            }
        }).subscribe(dashboards::set, new ErrorLogger("device editor dashboard tabs"));

        // load the tabs of the first dashboard
        dashboardTabs = Observables.fimService(this.prefs, persistor)
                .compose(T.latest(fimService -> Dashboard.Factory.all(fimService)
                            .compose(T.firstOf())
                            .flatMap(dashboard -> Observables.dashboardTabs(fimService, eventStream, dashboard))
                        .compose(T.onExpiredSessionRetryAndReturn(Collections.<DashboardTab>emptyList()))
                ))
                .compose(T.networkErrors())
                .compose(takeUntilDestroy())
                .replay(1)
                .autoConnect();
        // Marks a tab as configured when any of its widget entries carries this device's uid. Only
        // the first tab list is used, so it records where the device is currently shown on the
        // server.
        Observable<Pair<List<DashboardTab>, List<Boolean>>> tabSelectionObs = dashboardTabs.first().map(tabs -> {
            List<Boolean> configured = new ArrayList<>(tabs.size());
            for (int i = 0; i < tabs.size(); i++) {
                DashboardTab tab = tabs.get(i);
                configured.add(false);
                for (DashboardWidgetData tabWidget : tab.getWidgets()) {
                    if (tabWidget.widgetUID.equals(device.uid)) {
                        configured.set(i, true);
                        break;
                    }
                }
            }
            return new Pair<>(tabs, configured);
        });
        tabSelectionObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(T.commonOperators(takeUntilDestroy()))
            .subscribe(dashboardSelectionSubject::onNext, new ErrorLogger("device editor dashboards init"));

        // Lists the device's settings once from the first service. The replay shares that single
        // list with any later subscriber.
        Observable<List<DeviceSetting>> settingsObs = serviceObservable
                .take(1)
                .flatMap(fimService -> ElementLists.listDeviceSettings(fimService, App.computationScheduler, device.widget.getSettingUIDs()))
                .compose(T.commonOperators(takeUntilDestroy()))
                .replay(1).autoConnect();

        // Each remote-control element shows the remote panel, sets the button count and turns the
        // rocker on. If several exist, the last one's key count wins. A temperature actuator
        // element only enables the side button.
        if (device.widget instanceof DeviceWidget) {
            Stream.of(device.elements)
                    .filter(widgetElement -> widgetElement instanceof RemoteControlFI)
                    .map(widgetElement -> (RemoteControlFI)widgetElement)
                    .forEach(fi -> {
                        hasRemoteControl.set(true);
                        buttonCount.set(fi.getKeyCount());
                        rockerValue.set(true);
                    });
            Stream.of(device.elements)
                    .filter(widgetElement -> widgetElement instanceof TemperatureActuatorFI)
                    .map(widgetElement -> (TemperatureActuatorFI)widgetElement)
                    .forEach(fi -> sideButton.set(true));
        }
        // Each scene field keeps its label in sync. A null scene yields an empty label.
        sceneLabelObserver(sceneData1, sceneLabel1);
        sceneLabelObserver(sceneData2, sceneLabel2);
        sceneLabelObserver(sceneData3, sceneLabel3);
        sceneLabelObserver(sceneData4, sceneLabel4);

        // Routes each setting by type into its field group and keeps a reference for save. Some
        // outcomes depend on arrival order: binary async settings take switch slots in turn, and
        // the wall-plug switching state and the LED setting compete for switch 1.
        settingsObs.flatMap(Observable::from).subscribe(setting -> {
            String modelUID = null;
            if (device.widget instanceof DeviceWidget) {
                modelUID = ((DeviceWidget)device.widget).getDeviceModelUID();
            }
            // The URL editor appears only when no device type was passed in. Otherwise httpSetting
            // stays null and no URL is saved.
            if (setting instanceof HttpSetting) {
                if (deviceType == null) {
                    httpSetting = (HttpSetting)setting;
                    hasURL.set(true);
                    url.set(httpSetting.getHttpSettings().request);
                }
            } else if (setting instanceof BinaryAsyncSetting) {
                BinaryAsyncSetting fi = (BinaryAsyncSetting)setting;
                // modelUID is null unless the widget is a DeviceWidget.
                DeviceModelType modeltype = DeviceModelType.fromModelUid(modelUID);

                // don't show i2 and i3 for relays and dimmers
                if ((modeltype == DeviceModelType.relay || modeltype == DeviceModelType.dimmer)
                        && (fi.getItemId().equalsIgnoreCase("i2") || fi.getItemId().equalsIgnoreCase("i3")) ) {
                    return;
                }
                // Added before its slot is picked, so this list and binaryAsyncSlots keep the same
                // indexes.
                binaryAsyncSettings.add(fi);
                // fill the next empty switch
                ObservableBoolean hasSwitch;
                ObservableBoolean switchValue;
                ObservableBoolean switchEnabled;
                ObservableField<String> switchLabel;
                // Picks a slot by checking the higher slots first. The first setting goes to
                // switch 1, the second to switch 2, and the third and any later ones to switch 3.
                // A switch 1 already taken by the LED setting pushes the first one to switch 2.
                if (hasSwitch2.get()) {
                    hasSwitch = hasSwitch3;
                    switchValue = DeviceEditorViewModel.this.switchValue3;
                    switchEnabled = DeviceEditorViewModel.this.switchEnabled3;
                    switchLabel = DeviceEditorViewModel.this.switchLabel3;
                } else if (hasSwitch1.get()) {
                    hasSwitch = hasSwitch2;
                    switchValue = DeviceEditorViewModel.this.switchValue2;
                    switchEnabled = DeviceEditorViewModel.this.switchEnabled2;
                    switchLabel = DeviceEditorViewModel.this.switchLabel2;
                } else {
                    hasSwitch = hasSwitch1;
                    switchValue = DeviceEditorViewModel.this.switchValue1;
                    switchEnabled = DeviceEditorViewModel.this.switchEnabled1;
                    switchLabel = DeviceEditorViewModel.this.switchLabel1;
                }
                hasSwitch.set(true);
                switchValue.set(fi.getTargetValue());
                // Records the slot by identity of the chosen visibility field, so save reads the
                // same switch that was filled here.
                binaryAsyncSlots.add(hasSwitch == hasSwitch1 ? 0 : hasSwitch == hasSwitch2 ? 1 : 2);

                // Siren models label every binary async switch as mute, ignoring the item id.
                if(TextUtils.equals("cyrazo.model.Siren", modelUID)){
                    switchLabel.set(resources.getString(R.string.device_editor_mute));
                } else {
                    switch (fi.getItemId()) {
                        case "i2":
                            switchLabel.set(resources.getString(R.string.widget_label_input_i2));
                            // The i2 value is mirrored into i2Switch, and the 3-way state disables
                            // the i2 switch whenever it is on.
                            RxDataBinding.create(switchValue)  // binds the "value" observable field
                                    .startWith(switchValue)  // sends an initial event (or it won't send any until it changes)
                                    .map(ObservableBoolean::get)
                                    .compose(takeUntilDestroy()) // needed to make sure it gets unbound
                                    .subscribe(i2Switch::set, new ErrorLogger());
                            RxDataBinding.create(threeWaySwitch)  // binds the "value" observable field
                                    .startWith(threeWaySwitch)  // sends an initial event (or it won't send any until it changes)
                                    .map(ObservableBoolean::get)
                                    .subscribe(threeWaySwitch -> switchEnabled.set(!threeWaySwitch), new ErrorLogger());
                            break;
                        case "i3":
                            switchLabel.set(resources.getString(R.string.widget_label_input_i3));
                            break;
                        case "3wayswitch":
                            switchLabel.set(resources.getString(R.string.widget_label_3way));
                            // The 3-way switch's value drives threeWaySwitch, which the i2 switch
                            // and the i1 rocker both follow.
                            RxDataBinding.create(switchValue)  // binds the "value" observable field
                                    .startWith(switchValue)  // sends an initial event (or it won't send any until it changes)
                                    .map(ObservableBoolean::get)
                                    .compose(takeUntilDestroy()) // needed to make sure it gets unbound
                                    .subscribe(threeWaySwitch::set, new ErrorLogger());
                            break;
                        default:
                            switchLabel.set(resources.getString(R.string.device_editor_unknown_binary_async));
                            break;
                    }
                }

            } else if (setting instanceof MultiLevelAsyncSetting) {
                MultiLevelAsyncSetting fi = (MultiLevelAsyncSetting)setting;

                // On the wall-plug model, every multi-level async setting becomes the
                // switching-state choice, whatever its item id. The stored state 1..3 maps to
                // index 0..2, and null or out-of-range values fall back to 1; 2.0 selects index 1,
                // the inverted label.
                if(TextUtils.equals("cyrazo.model.Wall:Plug:Switch:and:Meter", modelUID)){
                    multiLevelAsyncSetting5 = fi;
                    singleChoice2Label.set(resources.getString(R.string.device_editor_switching_state_label));
                    singleChoice2Names = new String[]{resources.getString(R.string.device_editor_switching_state_value_normal), resources.getString(R.string.device_editor_switching_state_value_inverted), resources.getString(R.string.device_editor_switching_state_value_when_changed)};
                    // Updates the shown label whenever the selection changes. The length check
                    // keeps an index from the picker inside the three names.
                    RxDataBinding.create(singleChoice2Selection)
                            .map(ObservableInt::get)
                            .compose(takeUntilDestroy())
                            .subscribe(selected -> {
                                if (selected < singleChoice2Names.length) {
                                    singleChoice2Value.set(singleChoice2Names[selected]);
                                }
                            }, new ErrorLogger());
                    hasSingleChoice2.set(true);
                    int state;
                    Double dstate = multiLevelAsyncSetting5.getValue();

                    if (dstate != null) {
                        state = dstate.intValue();
                        if (state < 1 || state > 3) {
                            state = 1;
                        }
                    } else {
                        state = 1;
                    }
                    singleChoice2Value.set(singleChoice2Names[state - 1]);
                    singleChoice2Selection.set(state - 1);
                    switching_state_setting_active = true;

                    // hide the LED setting previously assigned to switch 1
                    ledIndicationSetting = null;
                    hasSwitch1.set(false);
                    switchValue1.set(false);
                    switchLabel1.set("");

                } else {
                    switch (fi.getItemId()) {
                        case "i1":
                            multiLevelAsyncSetting = fi;
                            hasRocker.set(true);
                            rockerLabel.set(resources.getString(R.string.device_editor_input_i1));
                            rockerLabel1.set(resources.getString(R.string.device_editor_input_i1_choice_2));
                            rockerLabel2.set(resources.getString(R.string.device_editor_input_i1_choice_1));
                            // Any target above 0 turns the rocker on. Save writes back exactly 1.0
                            // or 0.0.
                            rockerValue.set(multiLevelAsyncSetting.getTargetValue() > 0);
                            // While the 3-way switch is on, the rocker is forced off and cannot be
                            // changed. Turning it off re-enables the rocker without restoring the
                            // earlier value.
                            RxDataBinding.create(threeWaySwitch)
                                    .startWith(threeWaySwitch)
                                    .map(ObservableBoolean::get)
                                    .subscribe(threeWaySwitch -> {
                                        if (threeWaySwitch) {
                                            rockerValue.set(false);
                                        }
                                        rockerEnabled.set(!threeWaySwitch);
                                    }, new ErrorLogger());
                            break;
                        case "motorActivity":
                            multiLevelAsyncSetting3 = fi;
                            hasMotorActivitySeekbar.set(true);

                            motorActivitySeekbarLabel.set(resources.getString(R.string.device_editor_motor_activity));

                            // Shown as is. bind's label adds the unit, and save writes the slider
                            // value back unchanged.
                            motorActivitySeekbarValue.set(multiLevelAsyncSetting3.getTargetValue().intValue());

                            break;
                        case "timeLimitStop":
                            multiLevelAsyncSetting4 = fi;
                            hasTimeLimitStopSeekbar.set(true);

                            timeLimitStopSeekbarLabel.set(resources.getString(R.string.device_editor_time_limit_stop));

                            // Maps the device value to a 0..47 slider step as (value - 300) / 100.
                            // 1000 becomes step 7, and save turns it back into (7 + 3) * 100 =
                            // 1000. Values of 0 or less, and values at or below 300, end up at
                            // step 0, which saves as 300.
                            int value = multiLevelAsyncSetting4.getTargetValue().intValue();
                            if (value > 0) {
                                value -= 300;
                                value /= 100;
                            }
                            if (value < 0) {
                                value = 0;
                            } else if (value > 47) {
                                value = 47;
                            }
                            timeLimitStopSeekbarValue.set(value);
                            break;
                    }
                }
            } else if (setting instanceof MultiLevelSyncSetting) {
                MultiLevelSyncSetting fi = (MultiLevelSyncSetting)setting;
                if(TextUtils.equals("cyrazo.model.Siren", modelUID)) {
                    multiLevelSyncSetting = fi;
                    // Subscribed before singleChoiceNames is assigned, and the names are set
                    // before the selection, so the first lookup finds the array.
                    RxDataBinding.create(singleChoiceSelection)
                            .map(ObservableInt::get)
                            .compose(takeUntilDestroy())
                            .subscribe(selected -> {
                                if (selected < singleChoiceNames.length) {
                                    singleChoiceValue.set(singleChoiceNames[selected]);
                                }
                            }, new ErrorLogger());
                    hasSingleChoice.set(true);

                    singleChoiceLabel.set(resources.getString(R.string.device_editor_tone));
                    singleChoiceNames = resources.getStringArray(R.array.siren_tones);
                    // The device tone starts at 1, so tone 3 selects index 2, and save adds 1
                    // back.
                    singleChoiceSelection.set(multiLevelSyncSetting.getValue().intValue() - 1);
                }

                if(TextUtils.equals("cyrazo.model.Shutter", modelUID) || TextUtils.equals("cyrazo.model.OldShutter", modelUID)) {
                    multiLevelSyncSettingShutter = fi;
                    hasRangeBarShutter.set(true);
                    rangeBarLabelShutter.set(resources.getString(R.string.device_editor_shutter_duration_label));

                    // Clamped to the 1..200 bar: 0 shows as 1, and 250 shows as 200.
                    Integer value = multiLevelSyncSettingShutter.getValue().intValue();
                    Integer value2 = (value != null ? value : 1);
                    value2 = (value2 < 1 ? 1 : value2);
                    value2 = (value2 > 200 ? 200 : value2);

                    shutterDurationRangebarValue.set(value2);
                }

            } else if (setting instanceof MultiLevelCalibrationSetting) {
                // calibration settings are not editable here
            } else if (setting instanceof SwitchTypeSetting) {
                // Type 2 means the double rocker (rocker on, 4 buttons). Any other value gives the
                // single rocker with 2 buttons. Save writes back 2 or 1.
                switchTypeSetting = (SwitchTypeSetting)setting;
                hasRocker.set(true);
                rockerValue.set(switchTypeSetting.getSwitchType() == 2);
                buttonCount.set(rockerValue.get() ? 4 : 2);
                rockerLabel.set(resources.getString(R.string.device_editor_switch_type));
                rockerLabel1.set(resources.getString(R.string.single_rocker));
                rockerLabel2.set(resources.getString(R.string.double_rocker));
                // Moves scenes when the rocker type changes. Single mode keeps buttons in slots 2
                // and 4, and double mode in 1 and 2 (plus 3 and 4). With scene A in slot 2 and B
                // in slot 4, switching to double gives slot 1 = A and slot 2 = B; switching back
                // restores A to slot 2 and B to slot 4. Slots 1 and 3 are cleared on the way to
                // single, and slots 3 and 4 on the way to double.
                RxDataBinding.create(rockerValue)
                        .map(ObservableBoolean::get)
                        .compose(takeUntilDestroy())
                        .subscribe(rocker2 -> {
                            buttonCount.set(rocker2 ? 4 : 2);
                            if (rocker2) {
                                sceneData1.set(sceneData2.get());
                                sceneData2.set(sceneData4.get());
                                sceneData3.set(null);
                                sceneData4.set(null);
                            } else {
                                sceneData4.set(sceneData2.get());
                                sceneData2.set(sceneData1.get());
                                sceneData1.set(null);
                                sceneData3.set(null);
                            }
                        }, new ErrorLogger());
            } else if (setting instanceof SceneSetting) {
                SceneSetting scene = (SceneSetting)setting;
                // Expects key numbers 1 to 4, which both the array index and the switch below rely
                // on.
                sceneSettings[scene.getKeyNum() - 1] = scene;
                switch (scene.getKeyNum()) {
                    case 1:
                        sceneData1.set(scene.getScene());
                        break;
                    case 2:
                        sceneData2.set(scene.getScene());
                        break;
                    case 3:
                        sceneData3.set(scene.getScene());
                        break;
                    case 4:
                        sceneData4.set(scene.getScene());
                        break;
                }
            } else if (setting instanceof LedIndicationSetting) {

                // When the wall-plug switching-state setting has already been loaded, the LED
                // setting is dropped so that switch 1 stays free.
                if(TextUtils.equals("cyrazo.model.Wall:Plug:Switch:and:Meter", modelUID) && switching_state_setting_active){
                    // don't show LED setting for switch
                } else {
                    ledIndicationSetting = (LedIndicationSetting)setting;

                    // The LED always takes switch 1 and overwrites whatever value and label it
                    // held.
                    hasSwitch1.set(true);
                    switchValue1.set(ledIndicationSetting.getLed());
                    switchLabel1.set(resources.getString(R.string.device_editor_led_indicator));
                }
            } else if (setting instanceof BinarySyncSetting) {
                binarySyncSetting = (BinarySyncSetting)setting;
                hasMotionInvertSwitch.set(true);
                motionInvertSwitchValue.set(binarySyncSetting.getValue());
                motionInvertSwitchLabel.set(resources.getString(R.string.device_editor_motion_invert_label));
                motionInvertSwitchVal1Label.set(resources.getString(R.string.device_editor_motion_invert_value_default));
                motionInvertSwitchVal2Label.set(resources.getString(R.string.device_editor_motion_invert_value_inverted));
            } else if (setting instanceof AutomaticCalibrationSetting) {
                automaticCalibrationSetting = (AutomaticCalibrationSetting) setting;
                hasMotionCalibrationButton.set(true);
                motionCalibrationButtonTitle.set(resources.getString(R.string.device_editor_motion_calibration_button_title));
                motionCalibrationLabel.set(resources.getString(R.string.device_editor_motion_calibration_label));
                // The button title shows "active" while the calibration status is PENDING,
                // starting from the current status, or 0 when none is stored. The button is
                // enabled only when no calibration is pending and the widget is ONLINE.
                automaticCalibrationSetting.observeOperationStatus(eventStream)
                        .map(statusChange -> statusChange.current.status)
                        .startWith(automaticCalibrationSetting.getOperationStatus() != null ? automaticCalibrationSetting.getOperationStatus().status : 0)
                        .map(status -> status == BaseStatus.Status.PENDING)
                        .compose(T.commonOperators(takeUntilDestroy()))
                        .subscribe(calibrating -> {
                            motionCalibrationButtonTitle.set(calibrating ? resources.getString(R.string.device_editor_motion_calibration_active) : resources.getString(R.string.device_editor_motion_calibration_button_title));
                            motionCalibrationButtonEnabled.set(!calibrating && device.widget.getStatus() == BaseWidget.Status.ONLINE);
                        }, new ErrorLogger());
            } else if (setting instanceof VisualFeedbackSetting) {
                visualFeedbackSetting = (VisualFeedbackSetting) setting;
                hasVisualFeedbackSwitch.set(true);
                visualFeedbackSwitchValue.set(visualFeedbackSetting.getTargetFeedback());
                visualFeedbackSwitchLabel.set(resources.getString(R.string.device_editor_visual_feedback));
            } else if (setting instanceof TemperatureReportSetting) {
                temperatureReportSetting = (TemperatureReportSetting) setting;
                hasTemperatureReportSwitch.set(true);
                temperatureReportSwitchValue.set(temperatureReportSetting.getTargetTempReport());
                temperatureReportSwitchLabel.set(resources.getString(R.string.device_editor_temperature_report));
            } else if (setting instanceof MotionSensitivitySetting) {
                motionSensitivitySetting = (MotionSensitivitySetting) setting;
                hasMotionSensitivitySeekbar.set(true);

                Integer value = motionSensitivitySetting.getTargetValue();

                // Other models use 0..100, the seekbar's default bounds. A null target starts at
                // the minimum, and 300 is clamped to 255 or 100 depending on the model.
                if(TextUtils.equals("unk.model.Fibaro:Motion", modelUID)){
                    // this model uses a value range of 8 ... 255
                    value = (value != null ? value : 8);
                    value = (value < 8 ? 8 : value);
                    value = (value > 255 ? 255 : value);
                    motionSensitivitySeekbarDummyStartValue.set(8);
                    motionSensitivitySeekbarMin.set(8);
                    motionSensitivitySeekbarMax.set(255);

                } else {
                    value = (value != null ? value : 0);
                    value = (value < 0 ? 0 : value);
                    value = (value > 100 ? 100 : value);
                }

                motionSensitivitySeekbarValue.set(value);
                motionSensitivitySeekbarLabel.set(resources.getString(R.string.device_editor_motion_sensitivity));
            } else if (setting instanceof ProtectionSetting) {
                protectionSetting = (ProtectionSetting) setting;
                hasMultiChoice.set(true);
                multiChoiceLabel.set(resources.getString(R.string.device_editor_protection));
                multiChoiceNames = new String[]{
                        resources.getString(R.string.device_editor_protection_local),
                        resources.getString(R.string.device_editor_protection_remote)
                };
                // Pairs each selection flag with its name and joins the checked names. Flags
                // [true, false] show only the local label, and [false, false] show an empty
                // string.
                RxDataBinding.create(multiChoiceSelection)
                        .flatMap(selection ->
                                        Observable.from(selection)
                                                .zipWith(Observable.from(multiChoiceNames), Pair::new)
                                                .filter(pair -> pair.first)
                                                .map(pair -> pair.second)
                                                .toList()
                        )
                        .map(selected -> TextUtils.join(", ", selected))
                        .compose(takeUntilDestroy())
                        .subscribe(multiChoiceValue::set, new ErrorLogger());

                // Cleared first so the two flags sit at indexes 0 and 1, where save and the names
                // array expect them.
                multiChoiceSelection.clear();
                multiChoiceSelection.add(protectionSetting.getLocalSwitch());
                multiChoiceSelection.add(protectionSetting.getRemoteSwitch());

            }

        }, new ErrorLogger("device settings"));
    }

    /**
     * Shortcut for a device that is not freshly created, so it gets no navigation state and keeps
     * its name.
     */
    public DeviceEditorViewModel(String identifier, SharedPreferences prefs, Device device,
                                 Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream, String deviceType) {
        this(identifier, prefs, device, widgetGroups, eventStream, deviceType, false);
    }

    @Override
    public Observable<NavigationState> observeNavigationIcon() {
        if (freshDevice) {
            return Observable.just(consumer)
                    .flatMap(consumer -> (consumer == null) ? bindSubject.take(1) : Observable.just(null))
                    .map(viewable -> {
                        if (consumer == null) {
                            return new NavigationState();
                        }
                        return new NavigationState(null, () -> {});
                    });
        } else {
            return null;
        }
    }

    @Override
    public void bind(final Consumer consumer) {
        super.bind(consumer);
        final Resources resources = App.get().getResources();

        if(!generalSettingsApplied) {
            // A fresh HTTP device starts with an empty, focused name.
            if (freshDevice && (device.widget instanceof HttpWidget)) {
                name.set("");
                if (this.consumer != null) {
                    this.consumer.focusName();
                }
            }
            // Keeps the widget's own icon when it is known. Otherwise it resolves a string
            // resource named device_type_default_icon_ plus the device type, falls back to the
            // UnknownDevice entry, and uses that name only if it is in iconList. getIdentifier
            // returns 0 when no resource exists, hence the <= 0 checks.
            if (iconList.containsKey(device.widget.getIcon())) {
                icon.set(consumer.getIcon(iconList.get(device.widget.getIcon())));
                iconName = device.widget.getIcon();
            } else {
                String modelUid = null;
                if (device.widget instanceof DeviceWidget) {
                    modelUid = ((DeviceWidget) device.widget).getDeviceModelUID();
                }
                if (modelUid == null) {
                    modelUid = "unknown";
                }
                // A widget without a model UID resolves as "unknown", and any HTTP widget is
                // treated as the HTTP device type regardless of its model.
                deviceType = DeviceModelType.fromModelUid(modelUid).deviceTypeString();
                if(device.widget instanceof HttpWidget)
                {
                    deviceType = DeviceModelType.httpDevice.deviceTypeString();
                }
                final String packageName = App.get().getPackageName();
                int idx = -1;
                if (deviceType != null) {
                    idx = resources.getIdentifier("device_type_default_icon_" + deviceType, "string", packageName);
                }
                if (idx <= 0) {
                    idx = resources.getIdentifier("device_type_default_icon_UnknownDevice", "string", packageName);
                }
                if (idx > 0) {
                    String defaultIcon = resources.getString(idx);
                    Integer defaultIconRes = iconList.get(defaultIcon);
                    if (defaultIconRes != null) {
                        icon.set(consumer.getIcon(defaultIconRes));
                        iconName = defaultIcon;
                    }
                }
            }
        }

        // Captured before the flag changes below, so only the subscription from the first bind
        // applies general settings. Subscriptions from later binds receive the values but ignore
        // them.
        final boolean finalGeneralSettingsApplied = generalSettingsApplied;
        // Emits the current general data, then every change reported on the event stream,
        // debounced. switchMap restarts the change stream if the settings object is replaced.
        generalSettingsObservable
                .switchMap(settings -> settings.observeSettings(eventStream).map(propChange -> propChange.current).startWith(settings.getSettings()))
                .compose(T.debounce())
                .compose(takeUntilUnbind())
                .subscribe(generalSettings -> {

            // Each emission reapplies name, zone, events flag and icon, using the same
            // fresh-device and default-icon rules as the block above.
            if(!finalGeneralSettingsApplied) {
                name.set(generalSettings.name);
                zoneId.set(generalSettings.zoneID);
                showEvents.set(generalSettings.eventsEnabled);

                if (freshDevice && (device.widget instanceof HttpWidget)) {
                    name.set("");
                    if (this.consumer != null) {
                        this.consumer.focusName();
                    }
                }
                if (iconList.containsKey(generalSettings.icon)) {
                    icon.set(consumer.getIcon(iconList.get(generalSettings.icon)));
                    iconName = generalSettings.icon;
                } else {
                    String modelUid = null;
                    if (device.widget instanceof DeviceWidget) {
                        modelUid = ((DeviceWidget) device.widget).getDeviceModelUID();
                    }
                    if (modelUid == null) {
                        modelUid = "unknown";
                    }
                    deviceType = DeviceModelType.fromModelUid(modelUid).deviceTypeString();
                    if (device.widget instanceof HttpWidget) {
                        deviceType = DeviceModelType.httpDevice.deviceTypeString();
                    }
                    final String packageName = App.get().getPackageName();
                    int idx = -1;
                    if (deviceType != null) {
                        idx = resources.getIdentifier("device_type_default_icon_" + deviceType, "string", packageName);
                    }
                    if (idx <= 0) {
                        idx = resources.getIdentifier("device_type_default_icon_UnknownDevice", "string", packageName);
                    }
                    if (idx > 0) {
                        String defaultIcon = resources.getString(idx);
                        Integer defaultIconRes = iconList.get(defaultIcon);
                        if (defaultIconRes != null) {
                            icon.set(consumer.getIcon(defaultIconRes));
                            iconName = defaultIcon;
                        }
                    }
                }
            }
        }, new ErrorLogger());
        // Set right after subscribing, not in the callback, so a second bind skips the defaults
        // even if no general settings have arrived yet.
        generalSettingsApplied = true;

        for (WidgetElement fi : device.elements) {
            if (fi instanceof BaseMultiLevelSwitchFI) {
                switchFi = (BaseMultiLevelSwitchFI)fi;
            }
        }
        ObservableField timeLimitLabel = timeLimitStopSeekbarValueLabel;
        ObservableInt slider = timeLimitStopSeekbarValue;
        // The label shows (step + 3) * 100 followed by a narrow no-break space and "ms", so step 7
        // reads "1000 ms". It only updates on change, so the loaded value shows once it is set
        // after this callback exists.
        slider.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                int value = slider.get();
                timeLimitLabel.set((value + 3) * 100 + "\u202fms");
            }
        });
        ObservableField motorLabel = motorActivitySeekbarValueLabel;
        ObservableInt motorSlider = motorActivitySeekbarValue;
        // Shows the motor activity slider value with a "W" unit, separated by a narrow no-break
        // space.
        motorSlider.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                int value = motorSlider.get();
                motorLabel.set(value + "\u202fW");
            }
        });
    }

    /**
     * Called by the layout when the user flips the rocker. This also triggers the scene remapping
     * when a switch-type setting is loaded.
     */
    public void onRockerSwitchChange(boolean state) {
        rockerValue.set(state);
    }

    public void onRocker2SwitchChange(boolean state) {
        rocker2Value.set(state);
    }

    public void onMotionInvertSwitchChange(boolean state) {
        motionInvertSwitchValue.set(state);
    }

    @Override
    public void setMenu(Menu menu) {
    }

    @Override
    public boolean onToolbarMenuItemClickListener(final MenuItem item) {
        if (consumer == null) {
            return false;
        }
        switch (item.getItemId()) {
            case R.id.action_save:
                if (validForm.get()) {
                    MenuItemCompat.setActionView(item, R.layout.menu_item_progress);
                    // newGroup means the add-zone entry is selected and a non-blank zone name is
                    // entered. The next test lets every other case through and stops only the
                    // add-zone entry with a blank name: "  " stops, "Garden" creates a zone, and
                    // any real zone saves directly.
                    final boolean newGroup = zoneListener.position.get() == zoneIds.size() - 1 && TextUtils.getTrimmedLength(newZone.get()) > 0;

                    if(newGroup || !(zoneListener.position.get() == zoneIds.size() - 1 && TextUtils.getTrimmedLength(newZone.get()) == 0)) {
                        // Deferred: the general data is built only when this is subscribed, so
                        // zoneId must be set before the chain starts, which both branches at the
                        // end do.
                        Observable<Void> generalSave = generalSettingsObservable
                                .flatMap(settings -> {
                                    GeneralDeviceData data = settings.getSettings();
                                    data.name = name.get();
                                    data.zoneID = zoneId.get();
                                    data.icon = iconName;
                                    data.eventsEnabled = showEvents.get();
                                    return settings.save(data);
                                }).observeOn(AndroidSchedulers.mainThread());
                        // Handles the whole chain. An error clears the progress view and shows the
                        // error flag for five seconds. Each emission clears progress and tells the
                        // consumer the device was saved.
                        Observer<Void> finalAddObserver = new Observer<Void>() {

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                C.logE(e, newGroup ? "new group & save got error" : "saving device got error");
                                MenuItemCompat.setActionView(item, null);
                                error.set(true);
                                Observable.timer(5, TimeUnit.SECONDS)
                                        .subscribe(val -> error.set(false), new ErrorLogger());
                            }

                            @Override
                            public void onNext(Void value) {
                                MenuItemCompat.setActionView(item, null);

                                if (consumer != null) {
                                    consumer.onSave();
                                }
                            }
                        };

                        // Compares each tab's current membership with the selected flags. It
                        // removes this device's entry or appends a new 1x1 entry, and saves only
                        // the tabs that changed. When all tab saves have emitted, it continues
                        // with the general save. Without changes it goes straight to the general
                        // save.
                        Observable<Void> dashboardSave = dashboardSelectionSubject.first()
                                .flatMap(selectionPair -> {
                                    if (selectionPair == null) {
                                        return generalSave;
                                    }
                                    List<Observable<Void>> observables = new ArrayList<>();
                                    for (int i = 0; i < selectionPair.first.size(); i++) {
                                        DashboardTab tab = selectionPair.first.get(i);
                                        List<DashboardWidgetData> widgetDataList = new ArrayList<>();
                                        Collections.addAll(widgetDataList, tab.getWidgets());
                                        int idx = -1;
                                        boolean found = false;
                                        for (int j = 0; j < widgetDataList.size(); j++) {
                                            if (widgetDataList.get(j).widgetUID.equals(device.uid)) {
                                                idx = j;
                                                found = true;
                                                break;
                                            }
                                        }
                                        if (found != selectionPair.second.get(i)) {
                                            if (found) {
                                                widgetDataList.remove(idx);
                                            } else {
                                                // A new entry lists all of the device's element
                                                // UIDs, a 1 by 1 size and the device uid.
                                                widgetDataList.add(new DashboardWidgetData(device.widget.getElementUIDs(), new Size(1, 1), device.uid));
                                            }
                                            observables.add(tab.saveConfiguration(widgetDataList.toArray(new DashboardWidgetData[widgetDataList.size()])));
                                        }
                                    }
                                    if (observables.size() == 0) {
                                        return generalSave;
                                    }
                                    return Observable.combineLatest(observables, os -> generalSave)
                                            .flatMap(o -> o);
                                });

                        // Collects the saves for the individual settings. They are started
                        // together by the zip below, after the dashboard, general and switch-type
                        // saves.
                        List<Observable<Void>> observables = new ArrayList<>();
                        if (httpSetting != null) {
                            observables.add(httpSetting.save(new HttpData(url.get())));
                        }

                        // Pairs each kept binary async setting with the value of the switch
                        // recorded for its index, and drops the nulls returned for entries without
                        // a slot.
                        Stream.of(binaryAsyncSettings)
                                .indexed()
                                .map(element -> {
                                    boolean targetVal = false;
                                    {
                                        // The slot recorded for a setting when it loaded picks its
                                        // switch. Entries beyond the third have no slot and are not saved.
                                        switch (element.getFirst() < 3 ? binaryAsyncSlots.get(element.getFirst()) : -1) {
                                            case 0:
                                                targetVal = switchValue1.get();
                                                break;
                                            case 1:
                                                targetVal = switchValue2.get();
                                                break;
                                            case 2:
                                                targetVal = switchValue3.get();
                                                break;
                                            default:
                                                return null;
                                        }
                                        return new Pair<>(element.getSecond(), targetVal);
                                    }
                                })
                                .filter(element -> element != null)
                                .forEach(element -> observables.add(element.first.save(element.second, eventStream).map(o -> null)));

                        if (multiLevelAsyncSetting != null) {
                            observables.add(multiLevelAsyncSetting.save(rockerValue.get() ? 1.0 : 0.0, eventStream));
                        }

                        if (multiLevelAsyncSetting2 != null) {
                            observables.add(multiLevelAsyncSetting2.save(rocker2Value.get() ? 1.0 : 0.0, eventStream));
                        }

                        if (multiLevelAsyncSetting3 != null) {
                            int value = motorActivitySeekbarValue.get();
                            observables.add(multiLevelAsyncSetting3.save(value, eventStream));
                        }
                        // Turns the slider step back into the device value: step 0 saves 300 and
                        // step 47 saves 5000.
                        if (multiLevelAsyncSetting4 != null) {
                            int value = timeLimitStopSeekbarValue.get();
                            value = (value + 3) * 100;
                            observables.add(multiLevelAsyncSetting4.save(value, eventStream));
                        }
                        if (multiLevelAsyncSetting5 != null) {
                            // Stored states start at 1, so index 2, "when changed", saves 3.
                            int this_switch_state = singleChoice2Selection.get() + 1;

                            C.logD("switch save:" + this_switch_state);
                            observables.add(multiLevelAsyncSetting5.save(this_switch_state, eventStream));
                        }
                        if (switchTypeSetting != null) {
                            // Chained after the dashboard and general saves. defaultIfEmpty(null)
                            // keeps the chain emitting if the switch type save completes without a
                            // value.
                            dashboardSave = dashboardSave.flatMap(o -> switchTypeSetting.save(rockerValue.get() ? 2 : 1).defaultIfEmpty(null));
                        }
                        if (Stream.of(sceneSettings).filter(s -> s != null).count() > 0) {
                            // Without a switch-type setting, the scene settings loaded earlier are
                            // used. Otherwise the device's widget and scene settings are listed
                            // again from the service. Because the zip runs only after the
                            // switch-type save has emitted, that listing follows the saved type.
                            Observable<List<SceneSetting>> sceneSettingObservable = switchTypeSetting == null ? Observable.just(Arrays.asList(sceneSettings)) : serviceObservable.take(1)
                                    .flatMap(fimService -> ElementLists.listWidgets(fimService, App.computationScheduler, device.uid)
                                            .map(widgets -> (BaseWidget) widgets.get(0))
                                            .map(BaseWidget::getSettingUIDs)
                                            .flatMap(settingUIDs -> ElementLists.listDeviceSettings(fimService, App.computationScheduler, settingUIDs))
                                            .flatMap(items -> Observable.from(items).filter(setting -> setting instanceof SceneSetting)
                                                    .map(setting -> (SceneSetting)setting)
                                                    .toList()));
                            observables.add(sceneSettingObservable.flatMap(sceneSettings -> {
                                List<Observable<Void>> observables2 = new ArrayList<>();
                                for (SceneSetting sceneSetting : sceneSettings) {
                                    if (sceneSetting == null) {
                                        continue;
                                    }
                                    // Keys 1 and 3 are written only in double-rocker mode or when
                                    // the device has no switch-type setting. Keys 2 and 4 are
                                    // always written, which matches the single-rocker layout
                                    // stored in slots 2 and 4.
                                    switch (sceneSetting.getKeyNum()) {
                                        case 1:
                                            if (switchTypeSetting == null || rockerValue.get()) {
                                                observables2.add(sceneSetting.save(sceneData1.get()));
                                            }
                                            break;
                                        case 2:
                                            observables2.add(sceneSetting.save(sceneData2.get()));
                                            break;
                                        case 3:
                                            if (switchTypeSetting == null || rockerValue.get()) {
                                                observables2.add(sceneSetting.save(sceneData3.get()));
                                            }
                                            break;
                                        case 4:
                                            observables2.add(sceneSetting.save(sceneData4.get()));
                                            break;
                                    }
                                }
                                // Emits one null once every scene save has emitted.
                                return Observable.zip(observables2, new FuncN<Void>() {
                                    @Override
                                    public Void call(Object... objects) {
                                        return null;
                                    }
                                });
                            }));
                        }

                        if (multiLevelSyncSetting != null) {
                            observables.add(multiLevelSyncSetting.save(singleChoiceSelection.get() + 1));
                        }

                        if (multiLevelSyncSettingShutter != null) {
                            observables.add(multiLevelSyncSettingShutter.save(shutterDurationRangebarValue.get()));
                        }

                        if (multiLevelCalibrationSetting != null) {
                            // Orders the two handles and widens a zero-width range by 5. 40/40
                            // becomes 35/40. Near the bottom, 2/2 becomes 2/7, because 2 is below
                            // min + 5. The start is finally clamped at 0.
                            int val1 = rangeBarStartValue.get();
                            int val2 = rangeBarEndValue.get();
                            if (val1 > val2) {
                                int tmp = val2;
                                val2 = val1;
                                val1 = tmp;
                            }
                            if (val1 == val2) {
                                // We can't have a zero distance range.

                                if (val1 >= rangeBarMin.get() + 5) {
                                    val1 = val1 - 5;
                                } else if (val2 <= rangeBarMax.get() - 5) {
                                    val2 = val2 + 5;
                                }
                            }
                            observables.add(multiLevelCalibrationSetting.save(Math.max(0, val1), val2));
                        }
                        if (ledIndicationSetting != null) {
                            // Fails with a timeout if the LED save has not emitted within 60
                            // seconds, which sends the whole chain to onError.
                            observables.add(ledIndicationSetting.save(switchValue1.get(), eventStream).timeout(60, TimeUnit.SECONDS));
                        }
                        if (binarySyncSetting != null) {
                            observables.add(binarySyncSetting.save(motionInvertSwitchValue.get()).timeout(60, TimeUnit.SECONDS));
                        }

                        // Saved only when the value differs from the stored target. The save is
                        // started with a null so combineLatest can emit once the device reports
                        // its target feedback on the event stream. The 60-second timeout bounds
                        // that wait.
                        if (visualFeedbackSetting != null && visualFeedbackSwitchValue.get() != visualFeedbackSetting.getTargetFeedback()) {
                            observables.add(Observable.combineLatest(visualFeedbackSetting.save(visualFeedbackSwitchValue.get(), eventStream).startWith((Void) null),
                                    visualFeedbackSetting.observeTargetFeedback(eventStream).take(1),
                                    (success, feedback) -> (Void) null).timeout(60, TimeUnit.SECONDS));
                        }

                        // Same pattern as visual feedback: skipped when unchanged, otherwise it
                        // waits for the first reported target after the save starts.
                        if (temperatureReportSetting != null && temperatureReportSwitchValue.get() != temperatureReportSetting.getTargetTempReport()) {
                            observables.add(Observable.combineLatest(temperatureReportSetting.save(temperatureReportSwitchValue.get(), eventStream).startWith((Void) null),
                                temperatureReportSetting.observeTargetTempReport(eventStream).take(1),
                                (success, temperatureReport) -> (Void) null).timeout(60, TimeUnit.SECONDS));
                        }

                        if (motionSensitivitySetting != null) {
                            // Always saved. It emits once the first target value is reported
                            // alongside the save, and take(1) ends it after that single emission.
                            observables.add(Observable.combineLatest(motionSensitivitySetting.observeTargetValue(eventStream).take(1),
                                    motionSensitivitySetting.save(motionSensitivitySeekbarValue.get(), eventStream).startWith((Void) null),
                                    (feedback, success) -> (Void) null)
                                    .take(1)
                                    .timeout(60, TimeUnit.SECONDS));
                        }
                        if (protectionSetting != null) {
                            // Reads the local flag from index 0 and the remote flag from index 1,
                            // in the order they were added at load.
                            observables.add(protectionSetting.save(new ProtectionData(multiChoiceSelection.get(0), multiChoiceSelection.get(1)), eventStream).timeout(60, TimeUnit.SECONDS));
                        }

                        // The assistant flag is written only when the gateway showed the switch,
                        // as 1 for on and 0 for off.
                        if (hasAssistantSwitch.get()) {
                            observables.add(device.widget
                                    .setAssistantsEnabled(assistantSwitchValue.get() ? 1 : 0)
                                    .map(o -> (Void) null)
                                    .observeOn(AndroidSchedulers.mainThread()));
                        }

                        if (observables.size() > 0) {
                            // All individual setting saves run together only after the dashboard,
                            // general and switch-type saves have emitted. The zip emits once when
                            // every one of them has emitted.
                            dashboardSave = dashboardSave.flatMap(o -> Observable.zip(observables, os -> (Void) null));
                        }

                        if (newGroup) {
                            final Observable<Void> finalDashboardSave = dashboardSave;
                            // Creates the zone first, then stores the returned id in zoneId before
                            // the deferred general save reads it.
                            Observables.primaryGroup(serviceObservable)
                                    .flatMap(group -> group.addZone(newZone.get()))
                                    .flatMap(id -> {
                                        zoneId.set(id);
                                        return finalDashboardSave;
                                    })
                                    .compose(T.commonOperators(takeUntilDestroy()))
                                    .subscribe(finalAddObserver);
                        } else {
                            // Takes the zone id from the spinner position. This is skipped while
                            // zones are not loaded yet or when nothing is selected (-1), which
                            // leaves zoneId unchanged.
                            if (zoneIds.size() > 0 && zoneListener.position.get() != -1) {
                                zoneId.set(zoneIds.get(zoneListener.position.get()));
                            }
                            dashboardSave
                                    .compose(T.commonOperators(takeUntilDestroy()))
                                    .subscribe(finalAddObserver);
                        }
                    }
                    else{
                        // Reached only when the add-zone entry is selected with a blank name.
                        // Nothing is saved, and the empty-zone flag shows for five seconds.
                        MenuItemCompat.setActionView(item, null);
                        consumer.showError();
                        emptyZoneError.set(true);
                        Observable.timer(5, TimeUnit.SECONDS)
                                .subscribe(val -> emptyZoneError.set(false), new ErrorLogger());
                    }
                } else if (consumer != null) {
                    // Invalid form, meaning a blank name or an unparsable URL: only the consumer's
                    // error is shown.
                    consumer.showError();
                }
                return true;
            default:
                return false;
        }
    }

    public void toggleNewZoneVisibility() {
        // Flips the new-zone field by hand. The spinner listener sets it again on the next
        // position change.
        newZoneEntryVisible.set(!newZoneEntryVisible.get());
    }

    public void onIconClick() {
        // Pre-selects the current icon's position in the sorted list, or -1 when iconName is not
        // in the list. Only a picked name present in iconList updates the drawable and the saved
        // name.
        if (consumer != null) {
            List<String> keys = new ArrayList<>();
            List<Integer> values = new ArrayList<>();
            for (Map.Entry<String, Integer> entry : iconList.entrySet()) {
                keys.add(entry.getKey());
                values.add(entry.getValue());
            }
            consumer.showIconPicker(keys, values, keys.indexOf(iconName))
                    .filter(iconList::containsKey)
                    .subscribe((String iconName) -> {
                        this.icon.set(consumer.getIcon(iconList.get(iconName)));
                        this.iconName = iconName;
                    }, new ErrorLogger());
        }
    }

    /**
     * The picker returns an index. The subscriber set up when the tone setting loaded turns it
     * into the shown name, and save adds 1.
     */
    public void onSingleChoiceClick() {
        if (consumer != null) {
            consumer.showSingleChoicePicker(singleChoiceNames, singleChoiceSelection.get())
                    .subscribe(singleChoiceSelection::set, new ErrorLogger());
        }
    }

    /**
     * Same flow as the tone picker, for the three wall-plug switching states.
     */
    public void onSingleChoice2Click() {
        if (consumer != null) {
            consumer.showSingleChoice2Picker(singleChoice2Names, singleChoice2Selection.get())
                    .subscribe(singleChoice2Selection::set, new ErrorLogger());
        }
    }

    public void onMultiChoiceClick() {
        // Copies the flags into an array for the picker and writes the result back by index. Each
        // write triggers the summary binding set up when the protection setting loaded.
        if (consumer != null) {
            boolean[] selection = new boolean[multiChoiceSelection.size()];
            for (int i = 0; i < multiChoiceSelection.size(); i++) {
                selection[i] = multiChoiceSelection.get(i);
            }
            consumer.showMultiChoicePicker(multiChoiceLabel.get(), multiChoiceNames, selection)
                    .subscribe(selected -> {
                        for (int i = 0; i < selected.size(); i++) {
                            multiChoiceSelection.set(i, selected.get(i));
                        }
                    }, new ErrorLogger());
        }
    }

    public void onDashboardsClick() {
        if (consumer != null) {
            // The pre-checked tabs come from the server's tab contents, not from earlier unsaved
            // picks. Each accepted pick replaces the whole selection pair, which both the summary
            // label and the next save read.
            dashboardTabs
                    .flatMap(tabs -> {
                        if (consumer == null) {
                            return Observable.empty();
                        }
                        String[] options = new String[tabs.size()];
                        boolean[] selection = new boolean[tabs.size()];
                        for (int i = 0; i < tabs.size(); i++) {
                            DashboardTab tab = tabs.get(i);
                            String name = tab.getItemName();
                            if (name == null || name.length() == 0) {
                                name = App.get().getString(R.string.dashboard_tab_default_name);
                            }
                            options[i] = name;
                            for (DashboardWidgetData tabWidget : tab.getWidgets()) {
                                if (tabWidget.widgetUID.equals(device.uid)) {
                                    selection[i] = true;
                                }
                            }
                        }
                        return consumer.showMultiChoicePicker(
                                App.get().getString(R.string.device_editor_dashboards_picker_title),
                                options, selection)
                                .map((list) -> new Pair<>(tabs, list));
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dashboardSelectionSubject::onNext, new ErrorLogger("device editor dashboards click"));
        }
    }

    public void onButtonActionClick(int button) {
        // Maps the visible button to a scene slot. In single-rocker mode (rocker off), button 1
        // edits slot 2 and button 2 edits slot 4; in double-rocker mode they edit slots 1 and 2.
        // Buttons 3 and 4 always edit their own slots, and any other number does nothing.
        if (consumer != null) {
            Resources resources = App.get().getResources();
            final Consumer consumer = this.consumer;
            final ObservableField<SceneData> sceneData;
            int title = 0;
            switch (button) {
                case 1:
                    sceneData = rockerValue.get() ? sceneData1 : sceneData2;
                    title = R.string.scene_data_editor_title_button1;
                    break;
                case 2:
                    sceneData = rockerValue.get() ? sceneData2 : sceneData4;
                    title = R.string.scene_data_editor_title_button2;
                    break;
                case 3:
                    sceneData = sceneData3;
                    title = R.string.scene_data_editor_title_button3;
                    break;
                case 4:
                    sceneData = sceneData4;
                    title = R.string.scene_data_editor_title_button4;
                    break;
                default:
                    return;
            }
            final int finalTitle = title;
            final Set<String> widgetUids = new HashSet<>();
            // The editor excludes these UIDs as scene targets: the device itself, and no other device
            // or group.
            widgetUids.add(device.uid);
           // Reads the device and group lists once each, combines their filtered uids into one set
           // with the device uid, and then opens the scene editor for the chosen slot.
           Observable.combineLatest(widgetGroups.map(widgetGroups -> widgetGroups.devices).take(1)
                           .map(devices -> Stream.of(devices)
                                           .filter(device -> false)
                                           .map(device -> device.uid)
                                           .collect(Collectors.toList())),
                    widgetGroups.map(widgetGroups -> widgetGroups.groups).take(1)
                            .map(groups -> Stream.of(groups)
                                    .filter(group -> false)
                                    .map(group -> group.uid)
                                    .collect(Collectors.toList())),
                    (devices, groups) -> {Vector<String> vector = new Vector<>(devices); vector.addAll(groups); return vector;})
                    .subscribe(allowedUids -> {
                        widgetUids.addAll(allowedUids);
                        consumer.editSceneData(sceneData, widgetGroups, eventStream, widgetUids, finalTitle);
                    }, new ErrorLogger());
        }
    }

    private void setupValidation() {
        // Sets true before the real result so that, given ObservableBoolean only notifies when its
        // value changes, a repeated false still notifies. A null or whitespace-only name is
        // invalid.
        RxDataBinding.create(name)
                .compose(T.debounce())
                .subscribe(val -> {
                    nameValid.set(true);
                    nameValid.set(val.get() != null && TextUtils.getTrimmedLength(val.get()) > 0);
                }, new ErrorLogger());

        // The URL is checked by parsing it with java.net.URL. A null value leaves urlValid as it
        // was, and it starts true, so devices without a URL stay valid.
        RxDataBinding.create(url)
                .compose(T.debounce())
                .subscribe(val -> {
                    if (val.get() != null) {
                        urlValid.set(true);
                        try {
                            new URL(val.get());
                        } catch (MalformedURLException e) {
                            urlValid.set(false);
                        }
                    }
                }, new ErrorLogger());

        new PropertyChangedUtil(observable -> validForm.set(nameValid.get() && urlValid.get()))
                .addTo(nameValid, urlValid);
    }

    private void sceneLabelObserver(ObservableField<SceneData> datafield, ObservableField<String> labelfield) {
        // Resolves a scene's label by looking up its widget element, then that element's widget,
        // and building the control label from both. The lookups use the first service only, and a
        // null scene clears the label immediately.
        RxDataBinding.create(datafield)
                .map(ObservableField::get)
                .flatMap(sceneData -> {
                    if (sceneData == null) {
                        return Observable.just("");
                    } else {
                        return serviceObservable.take(1)
                                .flatMap(fimService -> ElementLists.listWidgetElements(fimService, App.computationScheduler, sceneData.widgetElementUID)
                                        .compose(T.firstOf())
                                        .flatMap(element -> ElementLists.listWidgets(fimService, App.computationScheduler, element.getWidgetUID())
                                                .compose(T.firstOf())
                                                .map(widget -> WidgetElementControlLabel.label(widget, element, sceneData.controlData))));
                    }
                })
                .compose(T.commonOperators(takeUntilDestroy()))
                .subscribe(labelfield::set, new ErrorLogger("scene data change"));
    }

    public void onMotionCalibrationButtonClick() {
        // Starts calibration and drops the result. The button title and enabled state follow the
        // status stream subscribed when the calibration setting loaded.
        if (consumer != null) {
            if (automaticCalibrationSetting != null) {
                automaticCalibrationSetting.startCalibration(eventStream)
                        .subscribe(o -> {
                        }, new ErrorLogger("Motion Calibration Failed"));
            }
        }
    }

    /**
     * Implemented by the view. Every picker returns an observable of the user's choice, and the
     * view model only subscribes to it; nothing here emits on a cancelled pick.
     */
    public interface Consumer {

        public void showError();

        /**
         * Receives icon names and drawable ids in the same order, with the index of the current
         * icon or -1, and emits the chosen name.
         */
        Observable<String> showIconPicker(List<String> keys, List<Integer> values, int selected);

        Drawable getIcon(int id);

        Observable<Integer> showSingleChoicePicker(String[] options, int selected);
        Observable<Integer> showSingleChoice2Picker(String[] options, int selected);

        /**
         * Emits one flag per option. The caller writes them back by position, so the result should
         * keep the options' order.
         */
        Observable<List<Boolean>> showMultiChoicePicker(String title, String[] options, boolean[] checked);

        /**
         * Edits the given scene field in place. The allowed set holds the widget UIDs built by
         * onButtonActionClick.
         */
        void editSceneData(ObservableField<SceneData> sceneData, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream, Set<String> allowedWidgets, int title);

        /**
         * Called after the whole save chain has emitted.
         */
        void onSave();

        /**
         * Called to move input focus to the name field, which is cleared for fresh HTTP devices.
         */
        void focusName();
    }
}

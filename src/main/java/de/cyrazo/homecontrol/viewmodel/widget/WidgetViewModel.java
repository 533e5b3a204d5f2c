/*
 * Holds the data-binding state for one home-automation widget card and turns input on that card
 * into device commands, scene data, rule conditions and scheduled operations. The static create
 * method picks a subclass from the item's runtime type. updateItem stores the item and flags its
 * pending operations. bindTo starts debounced pipelines that send seek-bar and color values over
 * the event stream, and unbind ends them through unbindSubject. For scenes, rules and schedules,
 * the generate methods read the observable fields back into SceneData, ServiceCondition and
 * ServiceOperation objects, and the matching apply methods rebuild those fields from saved data.
 */
package de.cyrazo.homecontrol.viewmodel.widget;

import android.animation.Animator;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntPair;
import com.annimon.stream.Stream;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.core.Schedule;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.ui.util.ColorUtil;
import de.cyrazo.homecontrol.ui.util.IconUtil;
import de.cyrazo.homecontrol.ui.util.SpinnerSelection;
import de.cyrazo.homecontrol.viewmodel.ItemViewModel;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFIImpl;
import de.cyrazo.homecontrol.viewmodel.fi.WidgetElementLabel;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.homecontrol.viewmodel.widget.support.DynSingleChoice;
import de.cyrazo.homecontrol.viewmodel.widget.support.DynWidgetElementLabel;
import de.cyrazo.homecontrol.viewmodel.widget.support.ExtStateHelper;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.OperationCanceledException;
import de.cyrazo.mprm.core.fi.common.ColorDataHSB;
import de.cyrazo.mprm.core.fi.common.ConditionData;
import de.cyrazo.mprm.core.fi.common.SceneData;
import de.cyrazo.mprm.core.fi.common.ServiceCondition;
import de.cyrazo.mprm.core.fi.common.ServiceOperation;
import de.cyrazo.mprm.core.fi.control.BaseMultiLevelSwitchFI;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.control.BlindsFI;
import de.cyrazo.mprm.core.fi.control.ColorSwitchFI;
import de.cyrazo.mprm.core.fi.control.ColorSwitchHSBFI;
import de.cyrazo.mprm.core.fi.control.DimmerFI;
import de.cyrazo.mprm.core.fi.control.HttpRequestFI;
import de.cyrazo.mprm.core.fi.control.IftttRequestFI;
import de.cyrazo.mprm.core.fi.control.RemoteControlFI;
import de.cyrazo.mprm.core.fi.control.ScheduleFI;
import de.cyrazo.mprm.core.fi.control.ServiceFI;
import de.cyrazo.mprm.core.fi.control.SonosControlFI;
import de.cyrazo.mprm.core.fi.control.TemperatureActuatorFI;
import de.cyrazo.mprm.core.fi.label.BinarySensorFI;
import de.cyrazo.mprm.core.fi.label.MeterFI;
import de.cyrazo.mprm.core.fi.label.MultiLevelSensorFI;
import de.cyrazo.mprm.core.fi.label.NotificationSensorFI;
import de.cyrazo.mprm.core.fi.page.IPDevices;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.core.fi.widget.HttpWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

public abstract class WidgetViewModel<T extends CommonWidget<? extends Widget>>
		extends WidgetHeaderViewModel
		implements ItemViewModel<T> {

	/**
	 * Six fixed label, value and visibility triples for extra sensor readings; representStaticData
	 * hides all six at once, so none stays visible in a static representation.
	 */
	public final ObservableField<String> extraSensorLabel1 = new ObservableField<>("");
	public final ObservableField<String> extraSensorData1 = new ObservableField<>("");
	public final ObservableBoolean hasExtraSensorData1 = new ObservableBoolean(false);

	public final ObservableField<String> extraSensorLabel2 = new ObservableField<>("");
	public final ObservableField<String> extraSensorData2 = new ObservableField<>("");
	public final ObservableBoolean hasExtraSensorData2 = new ObservableBoolean(false);

	public final ObservableField<String> extraSensorLabel3 = new ObservableField<>("");
	public final ObservableField<String> extraSensorData3 = new ObservableField<>("");
	public final ObservableBoolean hasExtraSensorData3 = new ObservableBoolean(false);

	public final ObservableField<String> extraSensorLabel4 = new ObservableField<>("");
	public final ObservableField<String> extraSensorData4 = new ObservableField<>("");
	public final ObservableBoolean hasExtraSensorData4 = new ObservableBoolean(false);

	public final ObservableField<String> extraSensorLabel5 = new ObservableField<>("");
	public final ObservableField<String> extraSensorData5 = new ObservableField<>("");
	public final ObservableBoolean hasExtraSensorData5 = new ObservableBoolean(false);

	public final ObservableField<String> extraSensorLabel6 = new ObservableField<>("");
	public final ObservableField<String> extraSensorData6 = new ObservableField<>("");
	public final ObservableBoolean hasExtraSensorData6 = new ObservableBoolean(false);

	/**
	 * Dynamic sensor labels, kept by updateSensorLabels in the order of the latest list passed to
	 * it and trimmed by removeSensorLabelFor.
	 */
	public final ObservableList<DynWidgetElementLabel> sensorLabels = new ObservableArrayList<>();

	public final ObservableField<String> energySinceLabel = new ObservableField<>("");
	public final ObservableField<String> energySinceData = new ObservableField<>("");
	public final ObservableBoolean hasEnergySinceData = new ObservableBoolean(false);

	public final ObservableField<String> energyResetTitle = new ObservableField<>("");
	public final ObservableBoolean hasEnergyReset = new ObservableBoolean(false);

	public final ObservableInt batteryLevel = new ObservableInt(0);
	public final ObservableInt batteryIcon = new ObservableInt(0);
	public final ObservableBoolean hasBattery = new ObservableBoolean(false);

	public final ObservableBoolean hasBinarySwitch = new ObservableBoolean(false);

	/**
	 * When true, the binary switch element is included in generated scene data and rule
	 * conditions. doApplySceneData sets it when it restores a switch state, and
	 * generateServiceOperation forces it on before generating.
	 */
	public final ObservableBoolean binaryChoiceToggle = new ObservableBoolean(false);
	public final ObservableBoolean binarySwitchEnabled = new ObservableBoolean(false);
	/**
	 * Current on or off choice for the switch. toggleBinarySwitch reads it to choose between
	 * turnOn and turnOff, and generateSceneData records it as the switch state used by the dimmer
	 * and color fix-ups.
	 */
	public final ObservableBoolean binarySwitchToggle = new ObservableBoolean(false);
	public final ObservableField<String> binarySwitchLabel = new ObservableField<>(App.get().getString(R.string.widget_label_state));
	/**
	 * Spinner for the switch in rule conditions. Position 1 stands for on or "true" and position 0
	 * for off or "false", matching the order of binarySwitchValues.
	 */
	public final SpinnerSelection binaryChoiceListener = new SpinnerSelection();
	/**
	 * Spinner entries rebuilt by prepareWidgetForControlData as Off at position 0 and On at
	 * position 1.
	 */
	public final ObservableArrayList<CharSequence> binarySwitchValues = new ObservableArrayList<>();

	public final ObservableBoolean hasSeekBar = new ObservableBoolean(false);
	public final ObservableField<String> seekBarLabel = new ObservableField<>("");
	/**
	 * Value in device units between the multi-level switch's min and max, while scaledSeekBarValue
	 * holds the seek-bar progress in steps. With min 0, max 100 and step size 5, a value of 35
	 * corresponds to progress 7.
	 */
	public final ObservableDouble seekBarValue = new ObservableDouble(0);
	public final ObservableInt scaledSeekBarValue = new ObservableInt(0);
	/**
	 * Percent of the min-to-max range covered by one progress step. Restoring a dimmer or blinds
	 * value sets it to 5, with 20 steps in total, so progress runs from 0 to 20.
	 */
	public final ObservableInt seekBarStepSize = new ObservableInt(1);
	public final ObservableInt seekBarStepsTotal = new ObservableInt(100);
	public final ObservableField<String> seekBarValueFormat = new ObservableField<>("%.1f");

	public final ObservableBoolean hasSeekBarButtons = new ObservableBoolean(false);
	public final ObservableField<String> seekBarButtonsLabel = new ObservableField<>("");

	public final ObservableBoolean hasSeekBarUpDownButtons = new ObservableBoolean(false);

	public final ObservableBoolean hasRemoteControl = new ObservableBoolean(false);
	public final ObservableInt buttonCount = new ObservableInt(0);

	public final ObservableInt switchType = new ObservableInt(1);

	public final ObservableBoolean hasButton = new ObservableBoolean(false); // httpRequest
	public final ObservableBoolean buttonEnabled = new ObservableBoolean(true);
	public final ObservableField<String> buttonText = new ObservableField<>("");

	public final ObservableBoolean hasColorPicker = new ObservableBoolean(false);
	/**
	 * Brightness of colorPickerColor as a percentage, derived from the B part of an HSB triple
	 * that is scaled from 0 to 65535.
	 */
	public final ObservableDouble brightnessPercentage = new ObservableDouble(0d);
	public final ObservableInt colorPickerColor = new ObservableInt(ContextCompat.getColor(App.get(), android.R.color.white));

	public final ObservableBoolean muted = new ObservableBoolean(false);
	public final ObservableFloat humidityBarValue  = new ObservableFloat(0f);
	public final ObservableInt humidityBarZoneValue  = new ObservableInt(-1);
	public final ObservableBoolean hasHumidityBar = new ObservableBoolean(false);

	public final ObservableBoolean hasSingleChoice = new ObservableBoolean(false);
	public final ObservableField<String> singleChoiceLabel = new ObservableField<>("");
	public final ObservableArrayList<CharSequence> singleChoiceValues = new ObservableArrayList<>();
	public final SpinnerSelection singleChoiceListener = new SpinnerSelection();

	/**
	 * Choices for binary sensor elements whose item id is i2 or i3. The toggle decides whether the
	 * choice becomes a rule condition, and position 1 stands for "true".
	 */
	public final ObservableBoolean i2ChoiceToggle = new ObservableBoolean(false);
	public final ObservableBoolean hasI2Choice = new ObservableBoolean(false);
	public final ObservableField<String> i2ChoiceLabel = new ObservableField<>("");
	public final ObservableArrayList<CharSequence> i2ChoiceValues = new ObservableArrayList<>();
	public final SpinnerSelection i2ChoiceListener = new SpinnerSelection();

	public final ObservableBoolean i3ChoiceToggle = new ObservableBoolean(false);
	public final ObservableBoolean hasI3Choice = new ObservableBoolean(false);
	public final ObservableField<String> i3ChoiceLabel = new ObservableField<>("");
	public final ObservableArrayList<CharSequence> i3ChoiceValues = new ObservableArrayList<>();
	public final SpinnerSelection i3ChoiceListener = new SpinnerSelection();

	/**
	 * One choice shared by overload and power-management sensors. Position 0 produces a condition
	 * on the overload warning element and position 1 on the alarm element, and only while the
	 * toggle is on.
	 */
	public final ObservableBoolean overloadChoiceToggle = new ObservableBoolean(false);
	public final ObservableBoolean hasOverloadChoice = new ObservableBoolean(false);
	public final ObservableField<String> overloadChoiceLabel = new ObservableField<>("");
	public final ObservableArrayList<CharSequence> overloadChoiceValues = new ObservableArrayList<>();
	public final SpinnerSelection overloadChoiceListener = new SpinnerSelection();

	/**
	 * Optional choice used for the humidityBarZone sensor: five climate zones, with the 0-based
	 * position stored as a 1-based zone value in conditions.
	 */
	public final ObservableBoolean hasOptionalSingleChoice = new ObservableBoolean(false);
	public final ObservableBoolean optionalSingleChoiceEnabled = new ObservableBoolean(false);
	public final ObservableField<String> optionalSingleChoiceLabel = new ObservableField<>("");
	public final ObservableArrayList<CharSequence> optionalSingleChoiceValues = new ObservableArrayList<>();
	public final SpinnerSelection optionalSingleChoiceListener = new SpinnerSelection();

	public final ObservableBoolean hasFirstOptionalSingleChoice = new ObservableBoolean(false);
	public final ObservableBoolean firstOptionalSingleChoiceEnabled = new ObservableBoolean(false);
	public final ObservableField<String> firstOptionalSingleChoiceLabel = new ObservableField<>("");
	public final ObservableArrayList<CharSequence> firstOptionalSingleChoiceValues = new ObservableArrayList<>();
	public final SpinnerSelection firstOptionalSingleChoiceListener = new SpinnerSelection();

	/**
	 * One entry per binary or notification sensor element, built by applyServiceCondition;
	 * generateServiceCondition finds each entry again by matching the element uid.
	 */
	public final ObservableList<DynSingleChoice> dynSingleChoices = new ObservableArrayList<>();

	/**
	 * First of five numbered comparison slots, each holding an operator among <, = and >, a value
	 * string and a unit. Slot 1 serves power, humidity and energy, slot 2 voltage and temperature,
	 * slot 3 light and target temperature, slot 4 dimmer and blinds, and slot 5 seismic intensity.
	 */
	public final ObservableBoolean hasMultiLevelSensor1 = new ObservableBoolean(false);
	public final ObservableBoolean multiLevelSensorEnabled1 = new ObservableBoolean(false);
	public final ObservableField<String> multiLevelSensorLabel1 = new ObservableField<>("");
	public final ObservableField<String> multiLevelSensorOp1 = new ObservableField<>("=");
	public final ObservableField<String> multiLevelSensorValue1 = new ObservableField<>("");
	public final ObservableField<String> multiLevelSensorUnit1 = new ObservableField<>("");
	public final ObservableBoolean multiLevelSensorAllowNegative1 = new ObservableBoolean(false);
	public final ObservableBoolean multiLevelSensorLimitValue1 = new ObservableBoolean(false);
	public final ObservableFloat multiLevelSensorLimitMin1 = new ObservableFloat(0f);
	public final ObservableFloat multiLevelSensorLimitMax1 = new ObservableFloat(100f);

	public final ObservableBoolean hasMultiLevelSensor2 = new ObservableBoolean(false);
	public final ObservableBoolean multiLevelSensorEnabled2 = new ObservableBoolean(false);
	public final ObservableField<String> multiLevelSensorLabel2 = new ObservableField<>("");
	public final ObservableField<String> multiLevelSensorOp2 = new ObservableField<>("=");
	public final ObservableField<String> multiLevelSensorValue2 = new ObservableField<>("");
	public final ObservableField<String> multiLevelSensorUnit2 = new ObservableField<>("");
	public final ObservableBoolean multiLevelSensorAllowNegative2 = new ObservableBoolean(false);
	public final ObservableBoolean multiLevelSensorLimitValue2 = new ObservableBoolean(false);
	public final ObservableFloat multiLevelSensorLimitMin2 = new ObservableFloat(0f);
	public final ObservableFloat multiLevelSensorLimitMax2 = new ObservableFloat(100f);

	public final ObservableBoolean hasMultiLevelSensor3 = new ObservableBoolean(false);
	public final ObservableBoolean multiLevelSensorEnabled3 = new ObservableBoolean(false);
	public final ObservableField<String> multiLevelSensorLabel3 = new ObservableField<>("");
	public final ObservableField<String> multiLevelSensorOp3 = new ObservableField<>("=");
	public final ObservableField<String> multiLevelSensorValue3 = new ObservableField<>("");
	public final ObservableField<String> multiLevelSensorUnit3 = new ObservableField<>("");
	public final ObservableBoolean multiLevelSensorAllowNegative3 = new ObservableBoolean(false);
	public final ObservableBoolean multiLevelSensorLimitValue3 = new ObservableBoolean(false);
	public final ObservableFloat multiLevelSensorLimitMin3 = new ObservableFloat(0f);
	public final ObservableFloat multiLevelSensorLimitMax3 = new ObservableFloat(100f);

	public final ObservableBoolean hasMultiLevelSensor4 = new ObservableBoolean(false);
	public final ObservableBoolean multiLevelSensorEnabled4 = new ObservableBoolean(false);
	public final ObservableField<String> multiLevelSensorLabel4 = new ObservableField<>("");
	public final ObservableField<String> multiLevelSensorOp4 = new ObservableField<>("=");
	public final ObservableField<String> multiLevelSensorValue4 = new ObservableField<>("");
	public final ObservableField<String> multiLevelSensorUnit4 = new ObservableField<>("");
	public final ObservableBoolean multiLevelSensorAllowNegative4 = new ObservableBoolean(false);
	public final ObservableBoolean multiLevelSensorLimitValue4 = new ObservableBoolean(false);
	public final ObservableFloat multiLevelSensorLimitMin4 = new ObservableFloat(0f);
	public final ObservableFloat multiLevelSensorLimitMax4 = new ObservableFloat(100f);

	public final ObservableBoolean hasMultiLevelSensor5 = new ObservableBoolean(false);
	public final ObservableBoolean multiLevelSensorEnabled5 = new ObservableBoolean(false);
	public final ObservableField<String> multiLevelSensorLabel5 = new ObservableField<>("");
	public final ObservableField<String> multiLevelSensorOp5 = new ObservableField<>("=");
	public final ObservableField<String> multiLevelSensorValue5 = new ObservableField<>("");
	public final ObservableField<String> multiLevelSensorUnit5 = new ObservableField<>("");
	public final ObservableBoolean multiLevelSensorAllowNegative5 = new ObservableBoolean(false);
	public final ObservableBoolean multiLevelSensorLimitValue5 = new ObservableBoolean(false);
	public final ObservableFloat multiLevelSensorLimitMin5 = new ObservableFloat(0f);
	public final ObservableFloat multiLevelSensorLimitMax5 = new ObservableFloat(100f);

	/**
	 * Period of a rule condition or of a repeated operation. periodUnitListener positions 0, 1 and
	 * 2 map to the unit codes 1, 2 and 3 stored in the generated objects.
	 */
	public final ObservableBoolean hasPeriod = new ObservableBoolean(false);
	public final ObservableBoolean periodToggle = new ObservableBoolean(false);
	public final ObservableField<String> periodValue = new ObservableField<>();
	public final SpinnerSelection periodUnitListener = new SpinnerSelection();

	/**
	 * Delay before an operation runs. The unit spinner positions map to codes the same way as the
	 * period units.
	 */
	public final ObservableBoolean delayToggle = new ObservableBoolean(false);
	public final ObservableField<String> delayValue = new ObservableField<>();
	public final SpinnerSelection delayUnitListener = new SpinnerSelection();

	/**
	 * Chooses how an operation on a device repeats: position 0 gives period -1, position 1 the
	 * number in periodValue and position 2 period 0. It is read only for device widgets that are
	 * not HTTP widgets.
	 */
	public final SpinnerSelection executeListener = new SpinnerSelection();

	public final ObservableBoolean hasDetails = new ObservableBoolean(false);

	public final ObservableField<String> emptyConditionError = new ObservableField<>();

	/**
	 * Holds at most one subscription to the adjustable color's target. Setting a new subscription
	 * unsubscribes the previous one, and unbind replaces it with an empty one.
	 */
	private final SerialSubscription adjustableHsbColorSubscription = new SerialSubscription();

	private static final int brightnessStep = 3277; // 5% of 65535

	/**
	 * True if the widget is disconnected from any event stream.
	 */
	public boolean disconnected;

	/**
	 * The represented item, null until updateItem runs; several generate and apply methods return
	 * early while it is null.
	 */
	protected T item;
	protected Observable<Boolean> activeOwner;
	protected Consumer<T> consumer;
	/**
	 * Stream handed over by bindTo and cleared by unbind. The command methods send their requests
	 * through it.
	 */
	protected Observable<EventData> eventStream;

	/**
	 * When true, the scene callbacks couple the seek bar with the switch, and
	 * representStaticData(true) hides the seek bar if a binary switch is also shown.
	 */
	protected boolean seekBarIsForDimmer = false;
	protected boolean httpRequestExecuting = false; // set while an http request is being sent

	/**
	 * Control elements used by the command methods. toggleBinarySwitch, remoteControlButtonClick,
	 * buttonClick, colorPickerClick and the brightness methods return without effect when their
	 * element is null.
	 */
	BinarySwitchFI binarySwitch;
	RemoteControlFI remoteControl;
	HttpRequestFI httpRequest;
	BaseMultiLevelSwitchFI baseMultiLevelSwitch;
	ColorSwitchHSBFI hsbColor;

	/**
	 * True if there is always a binarySwitch to turn power on/off when toggling the on-off icon in the widget's header.
	 */
	protected boolean canToggleOnIcon = false;

	/**
	 * Emitting on it ends every chain built with takeUntil(unbindSubject): the bindTo pipelines,
	 * composer chains, the adjustable color subscription and the preset stream.
	 */
	protected PublishSubject<Void> unbindSubject = PublishSubject.create();

	/**
	 * Receives each new seek-bar target from the listener and the seek-bar buttons; bindTo
	 * debounces it before anything is sent.
	 */
	PublishSubject<Double> seekBarSubject = PublishSubject.create();

	public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean b_fromUser) {
			// Only drags by the user count. The programmatic setProgress call below arrives with
			// fromUser false, so snapping the bar does not re-enter this branch.
			if(b_fromUser && ((eventStream != null) || disconnected) && (baseMultiLevelSwitch != null)) {
				// Converts progress to a device value and rounds it down to a multiple of 0.5 by
				// doubling, truncating and halving. With min 4, max 28 and step size 1, progress
				// 33 gives 33 * 24 / 100 + 4 = 11.92, doubled 23.84, truncated 23, halved 11.5.
				double seekBarSetValue = (progress * seekBarStepSize.get() * (baseMultiLevelSwitch.getMax() - baseMultiLevelSwitch.getMin()) / 100.0 + baseMultiLevelSwitch.getMin()) * 2;
				seekBarSetValue = (int)seekBarSetValue/2f;

				seekBarValue.set(seekBarSetValue);

				scaledSeekBarValue.set(progress);

				// Maps the rounded value back to progress so the thumb snaps to it: (11.5 - 4) *
				// 100 / 24 = 31.25, truncated to 31, then divided by the step size 1.
				int scaledSeekBarProgress = (int)((seekBarSetValue-baseMultiLevelSwitch.getMin()) * 100.0 / (baseMultiLevelSwitch.getMax() - baseMultiLevelSwitch.getMin()));
				scaledSeekBarProgress/= seekBarStepSize.get();
				seekBar.setProgress(scaledSeekBarProgress);

				// Each drag step emits here. The bindTo pipeline sends only the last value after
				// one second without new values.
				seekBarSubject.onNext(seekBarSetValue);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	};

	/**
	 * Receives target HSB triples from the brightness buttons; bindTo debounces them and sends
	 * only the latest.
	 */
	PublishSubject<int[]> hsbSubject = PublishSubject.create();

	/**
	 * Set by representStaticData(true) and not reset anywhere in this class. While set,
	 * generateSceneData drops the dimmer entry when a dimmer is paired with a switch.
	 */
	private boolean representForButton = false;

	/**
	 * Cached preset stream built on first use by presetObservable. bindTo clears it so each
	 * binding builds a new stream on its own event stream.
	 */
	private Observable<ColorDataHSB[]> presetsObservable;
	private ColorDataHSB[] presetColors;

	/**
	 * Created lazily by createAdjustableColorIfNeeded and reused afterwards. Once it exists, color
	 * targets pass through it instead of going straight to hsbColor.
	 */
	AdjustableColorSwitchHSBFIImpl adjustableHsbColor;

	/**
	 * Constructor for subclasses that assign the item later; it only loads the localized
	 * empty-condition error text.
	 */
	protected WidgetViewModel() {
		emptyConditionError.set(App.get().getResources().getString(R.string.rule_empty_condition_value_error));
	}

	/**
	 * Also runs updateItem, so the item is stored and ongoingOperation reflects its pending
	 * operations before the constructor returns.
	 */
	protected WidgetViewModel(T _item) {
		emptyConditionError.set(App.get().getResources().getString(R.string.rule_empty_condition_value_error));
		updateItem(_item);
	}

	/**
	 * Chooses the view model subclass from the item's runtime type, testing Device, Group, Scene,
	 * Schedule, Notification and Rule in that order. The first match wins, and any other type, or
	 * null, yields null.
	 */
	public static <T extends CommonWidget> WidgetViewModel create(T _item) {
		if(_item instanceof Device) return DeviceViewModel.create((Device)_item);
		if((_item instanceof Group)) return GroupViewModel.create((Group)_item);
		if((_item instanceof Scene)) return SceneViewModel.create((Scene)_item);
		if((_item instanceof Schedule)) return ScheduleViewModel.create((Schedule)_item);
		if((_item instanceof Notification)) return NotificationViewModel.create((Notification)_item);
		if((_item instanceof Rule)) return RuleViewModel.create((Rule)_item);
		return null;
	}

	public void setActiveOwner(Observable<Boolean> _activeOwner) {
		activeOwner = _activeOwner;
	}

	/**
	 * Returns null while no item is set.
	 */
	public String getWidgetId() {
		return item != null ? item.uid : null;
	}

	/**
	 * True when at least one element of the seven listed control types reports a non-empty pending
	 * operations array; a null array counts as none. Subtypes match as well, because
	 * getElementsOfType uses isAssignableFrom. All seven streams are evaluated before the results
	 * are combined.
	 */
	protected boolean hasPendingOperations(T _item) {
		boolean[] pendingGetStates = new boolean[]{
				getElementsOfType(HttpRequestFI.class, _item).filter(widgetElement -> widgetElement.getPendingOperations() != null).anyMatch(widgetElement -> widgetElement.getPendingOperations().length > 0),
				getElementsOfType(ColorSwitchHSBFI.class, _item).filter(widgetElement -> widgetElement.getPendingOperations() != null).anyMatch(widgetElement -> widgetElement.getPendingOperations().length > 0),
				getElementsOfType(BaseMultiLevelSwitchFI.class, _item).filter(widgetElement -> widgetElement.getPendingOperations() != null).anyMatch(widgetElement -> widgetElement.getPendingOperations().length > 0),
				getElementsOfType(IftttRequestFI.class, _item).filter(widgetElement -> widgetElement.getPendingOperations() != null).anyMatch(widgetElement -> widgetElement.getPendingOperations().length > 0),
				getElementsOfType(BinarySwitchFI.class, _item).filter(widgetElement -> widgetElement.getPendingOperations() != null).anyMatch(widgetElement -> widgetElement.getPendingOperations().length > 0),
				getElementsOfType(ColorSwitchFI.class, _item).filter(widgetElement -> widgetElement.getPendingOperations() != null).anyMatch(widgetElement -> widgetElement.getPendingOperations().length > 0),
				getElementsOfType(SonosControlFI.class, _item).filter(widgetElement -> widgetElement.getPendingOperations() != null).anyMatch(widgetElement -> widgetElement.getPendingOperations().length > 0),
		};

		boolean hasPendingOperations = false;
		for (boolean pendingOne : pendingGetStates) {
			hasPendingOperations |= pendingOne;
		}

		return hasPendingOperations;
	}

	@Override
	public void updateItem(T _item) {
		C.logD("Updating item: " + _item);
		item = _item;

		// Recomputed on every update, so ongoingOperation follows the newest item rather than
		// staying set from an earlier one.
		boolean hasPendingOperations = hasPendingOperations(_item);
		if(hasPendingOperations) C.logD("_PENDING_");

		ongoingOperation.set(hasPendingOperations);
	}

	/**
	 * Keeps elements whose class is the requested type or a subtype of it and casts them. The item
	 * passed in must not be null.
	 */
	protected <ET extends WidgetElement> Stream<? extends ET> getElementsOfType(Class<ET> _type, T _item) {
		return Stream.of(_item.elements).filter(widgetElement -> _type.isAssignableFrom(widgetElement.getClass())).map(widgetElement -> (ET)widgetElement);
	}

	@Override
	public void onHeaderClick() {
		// Does nothing while unbound, since unbind clears the consumer, or while no item is set.
		if((consumer != null) && (item != null)) {
			consumer.toggleExpansion(item);
		}
	}

	@Override
	public void onHeaderIconClick(ImageView iconView) {
		// Without a binary switch and without canToggleOnIcon, the icon acts like the header and
		// only toggles expansion.
		if((binarySwitch == null) && !canToggleOnIcon) {
			if((consumer != null) && (item != null)) {
				consumer.toggleExpansion(item);
			}
		}
		else if(!disabled.get()) {
			// Fades the icon out over 100 ms and back in over 100 ms as feedback. The end listener
			// is removed before the fade-in so it does not fire a second time.
			iconView.animate().alpha(0f).setDuration(100).setListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					iconView.animate().setListener(null).alpha(1f).setDuration(100);
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});
			// The toggle must flip before toggleBinarySwitch runs, because that method reads the
			// new value to choose between turning on and turning off.
			if(binarySwitchToggle != null )binarySwitchToggle.set(!binarySwitchToggle.get());
			toggleBinarySwitch();
		}
	}

	/**
	 * Binds the view model to the UI.
	 *
	 * @param _consumer Interface to notify the UI when the user interacts with the item representation.
	 * @param _eventStream Subscriber for incoming events from the device.
	 */
	public void bindTo(Consumer _consumer, Observable<EventData> _eventStream) {
		C.logD("Binding widget " + item);
		// Clearing the cache makes presetObservable build a new stream that uses the stream of
		// this binding.
		presetsObservable = null;
		this.consumer = _consumer;
		this.eventStream = _eventStream;

		// change seekBar value
		seekBarSubject
				.debounce(1, TimeUnit.SECONDS)
				.flatMap(value -> {
					// Checks the stream passed to this call, not the field. Values that arrive
					// while disconnected or without a multi-level switch are dropped. flatMap lets
					// several sends overlap. Cancellations become a null item through
					// ignoreCanceled; other errors show a toast and become a null item, so the
					// pipeline survives a failed send.
					if((baseMultiLevelSwitch != null) && (_eventStream != null) && !disconnected) {
						return baseMultiLevelSwitch.sendValue(value, _eventStream)
								.compose(de.cyrazo.homecontrol.rxutil.T.onExpiredSessionRetryAndReturn(null))
								.compose(de.cyrazo.homecontrol.rxutil.T.networkErrors())
								.compose(ignoreCanceled())
								.onErrorReturn(throwable -> {
									setErrorToast(R.string.device_widget_error_temperature_set, throwable);
									return null;
								});
					}
					else {
						return Observable.empty();
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.takeUntil(unbindSubject)
				.subscribe(aVoid -> {
				}, new ErrorLogger());

		// change color picker value
		hsbSubject
				.debounce(1, TimeUnit.SECONDS)
				.switchMap(targetHsb -> {
					// switchMap drops a still-running request when a newer target arrives. With an
					// adjustable color, the request goes through it and each emitted triple
					// updates the picker. Otherwise the triple is sent directly and mapped back to
					// itself, so both branches emit int arrays.
					if((hsbColor != null) && (_eventStream != null)) {
						Observable<int[]> request;
						if(adjustableHsbColor != null) {
							request = adjustableHsbColor.adjustHSB(targetHsb, _eventStream).doOnNext(this::setColorPickerColorHSB);
						}
						else {
							if(!disconnected) request = hsbColor.sendHSB(targetHsb, _eventStream).map(aVoid -> targetHsb); // map is needed to return the targetHsb
							else request = null;
						}

						return request
								.compose(de.cyrazo.homecontrol.rxutil.T.onExpiredSessionRetryAndReturn(null))
								.compose(de.cyrazo.homecontrol.rxutil.T.networkErrors())
								.compose(ignoreCanceled())
								.onErrorReturn(throwable -> {
									setErrorToast(R.string.device_widget_error_brightness_set, throwable);
									return null;
								});
					}
					else {
						return Observable.empty();
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.takeUntil(unbindSubject)
				.subscribe(targetHsb -> {
				}, new ErrorLogger());

		// Restarts the color observation for an adjustable color left over from an earlier
		// binding; it returns at once if none exists yet.
		bindAdjustableColor();
	}

	/**
	 * Detaches the view model from the UI and the event stream.
	 */
	public void unbind() {
		C.logD("Unbinding widget " + item);
		// Clearing consumer and eventStream turns header clicks and color-picker clicks into
		// no-ops until the next bindTo.
		consumer = null;
		eventStream = null;
		activeOwner = null;
		adjustableHsbColorSubscription.set(Subscriptions.empty());

		// stop the running subscriptions
		unbindSubject.onNext(null);
	}

	public void toggleBinarySwitch() {
		if(!disconnected && (binarySwitch != null)) {
			// Sends the command that matches the current toggle state. Success is ignored, a
			// failure shows the matching error toast, and composer ends the request on unbind.
			if(binarySwitchToggle.get()) {
				binarySwitch.turnOn(eventStream)
						.compose(composer())
						.subscribe(aVoid -> {
						}, throwable -> setErrorToast(R.string.device_widget_error_switch_on, throwable));
			}
			else {
				binarySwitch.turnOff(eventStream)
						.compose(composer())
						.subscribe(aVoid -> {
						}, throwable -> setErrorToast(R.string.device_widget_error_switch_off, throwable));
			}
		}
	}

	public void remoteControlButtonClick(int keyNumber) {
		if(!disconnected && (remoteControl != null)) {
			// Sends a press of the given key number; this is skipped while disconnected or without
			// a remote-control element.
			C.logD("Remote control button pressed: " + Integer.toString(keyNumber));
			remoteControl.pressKey(keyNumber)
					.compose(composer())
					.subscribe(aVoid -> {
					}, throwable -> setErrorToast(R.string.device_widget_error_button_press, throwable));
		}
	}

	public void seekbarButtonClick(int num) {
		// Jumps to preset values in steps of 25: button 2 sets 50, which with min 0, max 100 and
		// step size 5 becomes progress (50 - 0) * 100 / 100 / 5 = 10. The value then goes through
		// seekBarSubject, so it is sent after the debounce. baseMultiLevelSwitch must be set
		// whenever hasSeekBar is true.
		if(!disconnected && hasSeekBar.get()) {
			seekBarValue.set(num * 25);
			int scaledSeekBarProgress = (int)((seekBarValue.get()-baseMultiLevelSwitch.getMin()) * 100.0 / (baseMultiLevelSwitch.getMax() - baseMultiLevelSwitch.getMin()));
			scaledSeekBarProgress/= seekBarStepSize.get();
			scaledSeekBarValue.set(scaledSeekBarProgress);
			seekBarSubject.onNext((double)(num * 25));
		}
	}

	public void seekbarUpDownButtonClick(boolean up) {
		// Unlike seekbarButtonClick this also runs while disconnected; the bindTo pipeline then
		// refuses to send. baseMultiLevelSwitch must be set whenever hasSeekBar is true.
		if(hasSeekBar.get()) {
			double setValue = seekBarValue.get();
			// Moves to the next multiple of ten strictly above or below. Going up from 37 gives
			// ceil(3.8) * 10 = 40, and from 40 gives ceil(4.1) * 10 = 50. Going down from 40 gives
			// floor(3.9) * 10 = 30. The result is clamped to 0..100.
			double setValue2 = up ? Math.ceil((setValue+1) / 10) : Math.floor((setValue-1) / 10);
			setValue2 *= 10;
			setValue2 = Math.min(100, Math.max(0, setValue2));
			seekBarValue.set(setValue2);

			int scaledSeekBarProgress = (int)((seekBarValue.get()-baseMultiLevelSwitch.getMin()) * 100.0 / (baseMultiLevelSwitch.getMax() - baseMultiLevelSwitch.getMin()));
			scaledSeekBarProgress/= seekBarStepSize.get();
			scaledSeekBarValue.set(scaledSeekBarProgress);
			seekBarSubject.onNext(setValue2);
		}
	}

	public void buttonClick() {
		if(!disconnected && (httpRequest != null)) {
			// Shows the sending state (button disabled, sending text, on icon), and
			// httpRequestExecuting stays true until a result or an error arrives.
			httpRequestExecuting = true;

			buttonEnabled.set(false);
			buttonText.set(App.get().getString(R.string.http_request_sending));
			icon.set(iconResForState(item.widget.getIcon(), true));

			// A successful result reaches the subscriber 3 seconds late, which keeps the sending
			// state visible after a quick reply. Success and failure both restore the idle text,
			// the off icon and the enabled button.
			httpRequest.send(eventStream)
					.delay(3, TimeUnit.SECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.compose(composer())
					.subscribe(aVoid -> {
						icon.set(iconResForState(item.widget.getIcon(), false));
						buttonText.set(App.get().getString(R.string.http_request_action));
						buttonEnabled.set(true);
						httpRequestExecuting = false;
					}, throwable -> {
						icon.set(iconResForState(item.widget.getIcon(), false));
						buttonText.set(App.get().getString(R.string.http_request_action));
						buttonEnabled.set(true);
						httpRequestExecuting = false;
					});
		}
	}

	protected int iconResForState(String iconResource, boolean b_on) {
		// Looks the icon name up in the IconUtil table and resolves its "on" or "off" drawable
		// name to a resource id. An unknown icon name gives 0, and getIdentifier also returns 0
		// when no drawable has that name.
		Map<String, Map<String, String>> iconTable = IconUtil.deviceIcons();
		if(iconTable.containsKey(iconResource)) {
			Resources res = App.get().getResources();
			return res.getIdentifier(iconTable.get(iconResource).get(b_on ? "on" : "off"), "drawable", App.get().getPackageName());
		}
		return 0;
	}

	public void colorPickerClick() {
		if((hsbColor != null) && (consumer != null)) {
			// Creates the adjustable color first so the dialog and this view model work on the
			// same instance.
			createAdjustableColorIfNeeded();
			consumer.showColorSelector(adjustableHsbColor, binarySwitch, eventStream);
		}
	}

	/**
	 * Create an AdjustableColorSwitchFI if it does not exist yet.
	 */
	protected void createAdjustableColorIfNeeded() {
		if(adjustableHsbColor == null) {
			// Without a live stream, the adjustable color starts from the current picker color
			// converted to HSB and is bound right away, so later adjustments update the picker.
			// With a stream, it is built on the event stream.
			if (disconnected) {
				int[] targetHsb = ColorUtil.ColorToHSB(colorPickerColor.get());
				adjustableHsbColor = new AdjustableColorSwitchHSBFIImpl(hsbColor, targetHsb);
				bindAdjustableColor();
			} else {
				adjustableHsbColor = new AdjustableColorSwitchHSBFIImpl(hsbColor, eventStream);
			}
		}
	}


	/**
	 * Listen for changes in the target color and update the current color accordingly.
	 */
	protected void bindAdjustableColor() {
		if(adjustableHsbColor == null) {
			return;
		}

		// The current triple is emitted first so the picker shows it at once, followed by every
		// later current value. Triples of any length other than 3 are dropped, and the
		// subscription ends on unbind.
		adjustableHsbColorSubscription.set(adjustableHsbColor.observeTargetHsb(eventStream)
				.takeUntil(unbindSubject)
				.map(hsbChange -> hsbChange.current)
				.startWith(adjustableHsbColor.getHSB())
				.filter(hsb -> hsb.length == 3)
				.subscribe(this::setColorPickerColorHSB, new ErrorLogger()));
	}

	public void increaseBrightness() {
		if(hsbColor == null) {
			return;
		}

		createAdjustableColorIfNeeded();
		// Raises B by brightnessStep, capped at 65535: 63000 becomes 65535 rather than 66277, and
		// at 65535 nothing happens. The picker updates immediately, the adjustable color takes the
		// new target, and hsbSubject sends it after the debounce.
		int[] hsb = adjustableHsbColor.getAdjustedHSB();
		final int b = hsb[2];
		if (b == 65535) {
			return;
		}
		hsb[2] = b + brightnessStep > 65535 ? 65535 : b + brightnessStep;
		setColorPickerColorHSB(hsb);
		adjustableHsbColor.adjustHSB(hsb);
		hsbSubject.onNext(hsb);
	}

	public void decreaseBrightness() {
		if(hsbColor == null) {
			return;
		}

		createAdjustableColorIfNeeded();
		int[] hsb = adjustableHsbColor.getAdjustedHSB();
		final int b = hsb[2];
		if (b == 0) {
			return;
		}
		// Lowers B by brightnessStep but not below 0: 2000 becomes 0 rather than -1277. At 0 the
		// method has already returned without any change.
		hsb[2] = b - brightnessStep < 0 ? 0 : b - brightnessStep;
		setColorPickerColorHSB(hsb);
		adjustableHsbColor.adjustHSB(hsb);
		hsbSubject.onNext(hsb);
	}

	public void representStaticData() {
		// Same as a static representation that is not for a button.
		representStaticData(false);
	}

	/**
	 * Apply static data for view representation.
	 * Resets some states that are changing dynamically.
	 */
	public void representStaticData(Boolean forButton) {
		// From here on toggleBinarySwitch, remoteControlButtonClick, buttonClick and the seek-bar
		// pipeline skip their device commands, so the widget can be edited as data. Nothing in
		// this class sets the flag back to false.
		disconnected = true;
		hasErrorMessage.set(false);
		hasStatusOverlayMessage.set(false);
		disabled.set(false);
		hasExtraSensorData1.set(false);
		hasExtraSensorData2.set(false);
		hasExtraSensorData3.set(false);
		hasExtraSensorData4.set(false);
		hasExtraSensorData5.set(false);
		hasExtraSensorData6.set(false);

		// forButton is unboxed here, so it must not be null.
		if(forButton) {
			// Also makes later generateSceneData calls drop the dimmer entry of a paired dimmer
			// and switch.
			representForButton = true;
			// remove the seekBar if a dimmer is paired to a binarySwitch
			if((seekBarIsForDimmer == true) && (hasBinarySwitch.get() == true)) hasSeekBar.set(false);
		}
	}

	/**
	 * Generate a list of widget element data objects.
	 */
	public List<SceneData> generateSceneData() {
		if(item == null) {
			// Returns an empty list when no item is set.
			return new ArrayList<>();
		}

		// Single-element arrays let the lambda below record what it sees: the uids of the last
		// dimmer, switch and HSB color element and their values. The fix-ups after the stream read
		// them.
		String[] dimmerElementUID  = new String[]{null};
		double[] dimmerValue  = new double[]{1d};

		String[] binarySwitchElementUID  = new String[]{null};
		boolean[] binarySwitchState  = new boolean[]{true};

		String[] colorSwitchElementUID  = new String[]{null};
		String[] colorValue  = new String[]{null};

		// Gives every binary switch the sort key elements.size(), which is larger than any index,
		// so switches come last while other elements keep their list order.
		List<SceneData> sceneData = Stream.of(item.elements)
				.indexed()
				.sortBy(integerWidgetElementPair -> integerWidgetElementPair.getSecond() instanceof BinarySwitchFI ? item.elements.size() : integerWidgetElementPair.getFirst()) // sorts the binary switch element to the end of the list
				.map(IntPair::getSecond)
				.map(widgetElement -> {
					if(widgetElement instanceof ColorSwitchHSBFI) {
						float[] hsv = new float[3];
						Color.colorToHSV(colorPickerColor.get(), hsv);
						// Converts the picker color to an "h,s,b" string with each part scaled to
						// 0..65535. Pure red has hue 0, saturation 1 and value 1, giving
						// "0,65535,65535". A hue of 240 degrees gives 240 / 360 * 65535 = 43690.
						String value = String.valueOf((int)((hsv[0]/360f) * 65535) + "," + (int)(hsv[1]*65535) + "," + (int)(hsv[2]*65535));

						colorSwitchElementUID[0] = ((ColorSwitchHSBFI) widgetElement).uid;
						colorValue[0] = value;

						return new SceneData(value, null, widgetElement.uid);
					}
					else if(widgetElement instanceof HttpRequestFI) {
						// An HTTP request element always produces "true" and a remote control "1".
						// The three seek-bar element types store seekBarValue as a decimal string.
						return new SceneData(String.valueOf(true), null, widgetElement.uid);
					}
					else if(widgetElement instanceof TemperatureActuatorFI) {
						return new SceneData(Double.toString(seekBarValue.get()), null, widgetElement.uid);
					}
					else if(widgetElement instanceof DimmerFI) {
						dimmerElementUID[0] = ((DimmerFI) widgetElement).uid;
						dimmerValue[0] = seekBarValue.get();

						return new SceneData(Double.toString(seekBarValue.get()), null, widgetElement.uid);
					}
					else if(widgetElement instanceof BlindsFI) {
						return new SceneData(Double.toString(seekBarValue.get()), null, widgetElement.uid);
					}
					else if(widgetElement instanceof RemoteControlFI) {
						return new SceneData("1", null, widgetElement.uid);
					}
					else if(widgetElement instanceof BinarySwitchFI) {
						// The switch's uid and state are recorded even when no entry is emitted,
						// so the fix-ups below still apply. An entry exists only while
						// binaryChoiceToggle is on.
						binarySwitchElementUID[0] = ((BinarySwitchFI) widgetElement).uid;
						binarySwitchState[0] = binarySwitchToggle.get();

						if(binaryChoiceToggle.get()) {
							return new SceneData(binarySwitchToggle.get() ? "1" : "0", null, widgetElement.uid);
						}
					}

					return null;
				})
				.filter(sceneData1 -> sceneData1 != null)
				.collect(Collectors.toList());

		// With a paired dimmer and switch, a switched-off switch or a dimmer value below 1 turns
		// both entries off. For example, a switch that is on with the dimmer at 0.5 yields dimmer
		// "0.0" and switch "0".
		if((dimmerElementUID[0] != null) && (binarySwitchElementUID[0] != null) && (!binarySwitchState[0] || dimmerValue[0] < 1d)) {
			for(SceneData data: sceneData) {
				if(data.widgetElementUID.equalsIgnoreCase(dimmerElementUID[0])) {
					data.controlData = "0.0";
				}
				if(data.widgetElementUID.equalsIgnoreCase(binarySwitchElementUID[0])) {
					data.controlData = "0";
				}
			}
		}
		// Removes only the first dimmer entry, and only when at least two entries exist, so the
		// list never ends up empty through this step.
		if(representForButton && (dimmerElementUID[0] != null) && (binarySwitchElementUID[0] != null) && (sceneData.size() > 1)) { // remove the dimmer data if a dimmer is paired with a binarySwitch
			SceneData dataToRemove = null;
			for(SceneData data: sceneData) {
				if(data.widgetElementUID.equalsIgnoreCase(dimmerElementUID[0])) {
					dataToRemove = data;
					break;
				}
			}
			if(dataToRemove != null) sceneData.remove(dataToRemove);
		}
		// With the switch on, the list keeps the color entry and drops the switch entry; with the
		// switch off, it keeps the switch entry and drops the color.
		if((colorSwitchElementUID[0] != null) && (binarySwitchElementUID[0] != null) && (colorValue[0] != null)) { // if light on then only the color value, otherwise only the binarySwitch state
			sceneData = Stream.of(sceneData)
					.filter(sceneData1 -> {
						if(!binarySwitchState[0]) return !sceneData1.widgetElementUID.equalsIgnoreCase(colorSwitchElementUID[0]);
						else return !sceneData1.widgetElementUID.equalsIgnoreCase(binarySwitchElementUID[0]);
					})
					.collect(Collectors.toList());
		}


		return sceneData;
	}

	protected void setColorPickerColorHSB(int[] hsb) {
		// Each part of the triple is scaled from 0 to 65535, so a B of 32768 gives about 50.0
		// percent.
		brightnessPercentage.set(hsb[2] / 65535f * 100f);
		colorPickerColor.set(ColorUtil.HSBtoColor(hsb)); // hsb[2] is scaled from 0-65535
	}

	/**
	 * Applies previously generated widget element data to the view model.
	 */
	public void applySceneData(List<SceneData> sceneData, boolean b_setCallbacks) {
		if(item == null) return;
		// Resets the spinner data before any entry is applied; entries are then applied in order,
		// so a later entry for the same element overwrites an earlier one.
		prepareWidgetForControlData();
		for(SceneData data: sceneData) {
			doApplySceneData(data);
		}

		// callbacks are added after the data has been applied
		if(b_setCallbacks) {
			// set the dimmer to 0% if the switch is turned off and to 50% when the switch is turned on
			binarySwitchToggle.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
				@Override
				public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
					// Switching off empties the dimmer seek bar, and switching on sets it to 50
					// percent, which is progress 10 at step size 5. The second callback then sees
					// the new progress, but setting the switch to its current value does not
					// notify again, so the two callbacks do not loop.
					if (sender == binarySwitchToggle) {
						setIconForSceneState(binarySwitchToggle.get());

						if (seekBarIsForDimmer) {
							if (!binarySwitchToggle.get()) {
								scaledSeekBarValue.set(0);
								seekBarValue.set(0.);
								revealValue.set(0);
							} else {
								scaledSeekBarValue.set(10);
								seekBarValue.set(50.);
								revealValue.set(50);
							}
						}
					}
				}
			});

			scaledSeekBarValue.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
				@Override
				public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
					if (sender == scaledSeekBarValue) {
						// For a dimmer, any progress above 0 means on and 0 means off. revealValue
						// gets progress times step size, so progress 10 at step 5 gives 50.
						if(seekBarIsForDimmer) {
							if (scaledSeekBarValue.get() > 0) binarySwitchToggle.set(true);
							else binarySwitchToggle.set(false);
						}
						revealValue.set(scaledSeekBarValue.get() * seekBarStepSize.get());
					}
				}
			});
		}
	}

	public void applySceneData(List<SceneData> data) {
		// This overload always registers the switch and seek-bar callbacks.
		applySceneData(data, true);
	}

	public void applySceneData(SceneData data, boolean b_setCallbacks) {
		if(this.item == null) return;

		// Wraps the single entry in a list so the list overload does the work.
		List<SceneData> sceneDataList = new ArrayList<>();
		sceneDataList.add(data);

		applySceneData(sceneDataList, b_setCallbacks);
	}

	public void applySceneData(SceneData data) {
		applySceneData(data, true);
	}

	protected void doApplySceneData(SceneData data) {
		if(data == null) return;
		// Applies the entry to the first element whose uid matches exactly; null data or an
		// unknown uid changes nothing.
		Stream.of(item.elements)
				.filter(widgetElement -> widgetElement.uid.equals(data.widgetElementUID))
				.findFirst()
				.ifPresent(widgetElement -> {
					final String controlData = data.controlData;

					if (widgetElement instanceof ColorSwitchHSBFI) {
						// Empty data only resets the brightness. With operation name "preset", the
						// data is a 1-based preset index: "3" picks hsbs[2] once the presets
						// arrive, and an index above the preset count is ignored.
						if (TextUtils.isEmpty(controlData)) {
							brightnessPercentage.set(.0);
						} else if ((data.operName != null) && data.operName.equalsIgnoreCase("preset")) {
							presetObservable().subscribe(hsbs -> {
								if((hsbs != null) && (hsbs.length >= Integer.valueOf(controlData))) {
									int hsb[] = hsbs[Integer.valueOf(controlData) - 1].hsb;

									brightnessPercentage.set(hsb[2] / 65535f * 100f);
									colorPickerColor.set(ColorUtil.HSBtoColor(hsb));
								}
							}, new ErrorLogger("Color Presets"));
						} else {
							// Otherwise the data is an "h,s,b" string. Characters other than
							// digits and commas become spaces and are trimmed off the ends, so
							// "43690,65535,32768" yields that triple and 50 percent brightness.
							String hsbRaw = controlData.replaceAll("[^0-9,]", " ").trim();
							String[] hsbStr = hsbRaw.split(",", 3);
							int hsb[] = new int[]{Integer.parseInt(hsbStr[0]), Integer.parseInt(hsbStr[1]), Integer.parseInt(hsbStr[2])};

							brightnessPercentage.set(hsb[2] / 65535f * 100f);
							colorPickerColor.set(ColorUtil.HSBtoColor(hsb));
						}
					} else if (widgetElement instanceof TemperatureActuatorFI) {
						// Missing or unparsable data gives 0. Progress uses the element's own
						// range and the current step size: value 21 with min 4, max 28 and step 1
						// gives (21 - 4) * 100 / 24 = 70.8, truncated to 70.
						try {
							seekBarValue.set(Double.parseDouble(controlData));
						} catch (NumberFormatException | NullPointerException e) {
							seekBarValue.set(0.);
						}
						scaledSeekBarValue.set((int) ((seekBarValue.get() - ((TemperatureActuatorFI) widgetElement).getMin()) * 100.0 / (((TemperatureActuatorFI) widgetElement).getMax() - ((TemperatureActuatorFI) widgetElement).getMin())) / seekBarStepSize.get());
					} else if (widgetElement instanceof DimmerFI) {
						try {
							seekBarValue.set(Double.parseDouble(controlData));
						} catch (NumberFormatException | NullPointerException e) {
							seekBarValue.set(0.);
						}
						// Dimmers and blinds always use 20 steps of 5 percent, so value 35 in a
						// 0..100 range becomes progress 7.
						seekBarStepSize.set(5);
						seekBarStepsTotal.set(20);
						scaledSeekBarValue.set((int)((seekBarValue.get() - ((DimmerFI)widgetElement).getMin()) * 100.0 / (((DimmerFI)widgetElement).getMax() - ((DimmerFI)widgetElement).getMin())) / seekBarStepSize.get());
					} else if (widgetElement instanceof BlindsFI) {
						try {
							seekBarValue.set(Double.parseDouble(controlData));
						} catch (NumberFormatException | NullPointerException e) {
							seekBarValue.set(0.);
						}
						seekBarStepSize.set(5);
						seekBarStepsTotal.set(20);
						scaledSeekBarValue.set((int)((seekBarValue.get() - ((BlindsFI)widgetElement).getMin()) * 100.0 / (((BlindsFI)widgetElement).getMax() - ((BlindsFI)widgetElement).getMin())) / seekBarStepSize.get());
					} else if (widgetElement instanceof BinarySwitchFI || widgetElement instanceof ScheduleFI || widgetElement instanceof ServiceFI) {
						// "true" and "1" count as on; anything else, including null, counts as
						// off. Turning binaryChoiceToggle on means the restored state is written
						// back by generateSceneData and generateServiceCondition.
						binarySwitchToggle.set(controlData != null && (controlData.equals("true") || controlData.equals("1")));
						setIconForSceneState(binarySwitchToggle.get());

						binaryChoiceToggle.set(true);
						binaryChoiceListener.position.set(controlData != null && (controlData.equals("true") || controlData.equals("1")) ? 1 : 0);
					}
				});
	}


	private Observable<ColorDataHSB[]> presetObservable() {
		// On first use, builds a stream that creates a cookie persistor, obtains the service from
		// the default preferences, takes the first IPDevices result and emits its current presets
		// followed by later changes.
		if (presetsObservable == null) {
			SharedPrefsCookiePersistor persistor = new SharedPrefsCookiePersistor(App.get());
			presetsObservable = Observables
					.fimService(RxSharedPreferences.create(App.defaultPreferences()), persistor)
					.compose(de.cyrazo.homecontrol.rxutil.T.latest(fimService -> IPDevices.Factory.all(fimService)
							.compose(de.cyrazo.homecontrol.rxutil.T.firstOf())
							.flatMap(ipDevices -> ipDevices.observeColorPresets(eventStream)
									.map(change -> change.current).startWith(ipDevices.getColorPresets())
							)))
					.map(colorDataHSBs -> {
						// Preset names are replaced in place by ColorUtil.presetName before the
						// array is passed on.
						for (ColorDataHSB colorDataHSB : colorDataHSBs) colorDataHSB.name = ColorUtil.presetName(colorDataHSB.name);
						return colorDataHSBs;
					})
					.take(1)
					.takeUntil(unbindSubject)
					.replay(1)
					.autoConnect();
		}
		// take(1) keeps only the first preset array. replay(1).autoConnect() starts the request
		// with the first subscriber and hands the same array to every later subscriber.
		return presetsObservable;
	}


	public void onConditionOperatorClick(int listPosition) {
		// Rotates the operator of slot listPosition from "=" to ">" to "<" and back to "="; a null
		// operator counts as "=" and becomes ">". Positions outside 1..5 are ignored.
		Map<String, String> opMap = new HashMap<>();
		opMap.put(">", "<");
		opMap.put("<", "=");
		opMap.put("=", ">");

		switch(listPosition) {
			case 1:
			{
				String op = multiLevelSensorOp1.get();
				if(op == null) op = "=";
				multiLevelSensorOp1.set(opMap.get(op));
				break;
			}
			case 2:
			{
				String op = multiLevelSensorOp2.get();
				if(op == null) op = "=";
				multiLevelSensorOp2.set(opMap.get(op));
				break;
			}
			case 3:
			{
				String op = multiLevelSensorOp3.get();
				if(op == null) op = "=";
				multiLevelSensorOp3.set(opMap.get(op));
				break;
			}
			case 4:
			{
				String op = multiLevelSensorOp4.get();
				if(op == null) op = "=";
				multiLevelSensorOp4.set(opMap.get(op));
				break;
			}
			case 5:
			{
				String op = multiLevelSensorOp5.get();
				if(op == null) op = "=";
				multiLevelSensorOp5.set(opMap.get(op));
				break;
			}
		}
	}

	/**
	 * Generate a service condition from the current widget state.
	 */
	public ServiceCondition generateServiceCondition() {
		List<ConditionData> conditionData = new ArrayList<>();

		int period = 0;
		try {
			// Missing or unparsable period text leaves 0, and with periodToggle off the period is
			// 0 whatever the text says.
			period = Integer.parseInt(periodValue.get());
		} catch (NumberFormatException | NullPointerException e) {

		}
		if(!periodToggle.get()) period = 0;
		int periodUnitPosition = periodUnitListener.position.get();
		int periodUnit;
		// Spinner position -1 (nothing chosen) and 0 give unit code 1, position 1 gives 2, and any
		// other position gives 3.
		switch(periodUnitPosition) {
			case -1:
			case 0: {
				periodUnit = 1;
				break;
			}
			case 1: {
				periodUnit = 2;
				break;
			}
			default: {
				periodUnit = 3;
			}
		}

		// Inverse of the map in applyServiceCondition, so operators round-trip. For slots 1, 2 and
		// 5 and the energy meter, the operator field must hold one of these three symbols, because
		// the looked-up code is unboxed to int.
		Map<String, Integer> opMap = new HashMap<>();
		opMap.put("<", 1);
		opMap.put("=", 2);
		opMap.put(">", 3);

		generateSceneData();

		conditionData.addAll(
				Stream.of(item.elements)
						.map(widgetElement -> {
							// With more than one key, the 0-based position becomes 1-based and is
							// doubled when there are exactly two keys: with two keys, position 1
							// gives 4; with four keys, position 2 gives 3. With one key or fewer
							// the raw position is used, and position 0 yields no condition.
							if(widgetElement instanceof RemoteControlFI) {
								int keyNum = singleChoiceListener.position.get();
								int defaultKeyCount = 2;
								int keyCount = ((RemoteControlFI)widgetElement).getKeyCount();
								if(keyCount > 1) {
									keyNum++;
									if(keyCount == defaultKeyCount) keyNum = keyNum * keyCount; // with two keys the key number is doubled
								}
								else if(keyCount != defaultKeyCount) {
									if(keyNum == 0) return null;
								}

								ConditionData data = new ConditionData(widgetElement.uid, keyNum, null, null, 0, null);
								return data;
							}
							else if(widgetElement instanceof BinarySensorFI) {
								// For this humidity sensor model the mould choice is shown as the
								// binary switch, and only its on state becomes a "true" condition.
								if((item.widget instanceof DeviceWidget)
										&& Objects.equals(((DeviceWidget) item.widget).getDeviceModelUID(), "cyrazo.model.Humidity:Sensor")) {
									if(binarySwitchToggle.get() == true) {
										ConditionData data = new ConditionData(widgetElement.uid, 0, null, null, 0, "true");
										return data;
									}
									else {
										return null;
									}
								}
								else {
									String uid = widgetElement.getItemId();
									String uidCmp = uid != null ? uid.toLowerCase() : null;
									// For i2 and i3, a choice that is switched off, or a position
									// other than 0 or 1, produces no condition; positions 1 and 0
									// give "true" and "false".
									if((uidCmp != null) && (uidCmp.equalsIgnoreCase("i2") || uidCmp.equalsIgnoreCase("i3"))) {
										switch (uidCmp) {
											case "i2": {
												if(i2ChoiceToggle.get() == false) break;
												if(i2ChoiceListener.position.get() == 1) {
													ConditionData data = new ConditionData(widgetElement.uid, 0, null, null, 0, "true");
													return data;
												}
												else if(i2ChoiceListener.position.get() == 0) {
													ConditionData data = new ConditionData(widgetElement.uid, 0, null, null, 0, "false");
													return data;
												}
												else {
													break;
												}
											}
											case "i3": {
												if(i3ChoiceToggle.get() == false) break;
												if(i3ChoiceListener.position.get() == 1) {
													ConditionData data = new ConditionData(widgetElement.uid, 0, null, null, 0, "true");
													return data;
												}
												else if(i3ChoiceListener.position.get() == 0) {
													ConditionData data = new ConditionData(widgetElement.uid, 0, null, null, 0, "false");
													return data;
												}
											}
										}
									}
									else {
										BinarySensorFI element = (BinarySensorFI) widgetElement;
										String sensorType = element.getSensorType();

										// Shutter movement elements never take part in conditions.
										if(sensorType.equalsIgnoreCase("shutter") && (element.getSubType() != null) && element.getSubType().equalsIgnoreCase("shutter_movement")) {
											return null;
										}

										// An overload warning gives "true" only when the overload
										// choice is on at position 0; the Power Management Alarm
										// of a non-notification sensor does so only at position 1.
										if(sensorType.equalsIgnoreCase("warning") && (element.getSubType() != null) && element.getSubType().equalsIgnoreCase("overload")) {
											int value = overloadChoiceListener.position.get(); // 0 warning, 1 alarm
											if((value == 0) && overloadChoiceToggle.get() == true) {
												ConditionData data = new ConditionData(widgetElement.uid, 0, null, null, 0, "true");
												return data;
											}
										}
										else {
											boolean isNotificationSensor = widgetElement instanceof NotificationSensorFI;
											if(!isNotificationSensor && sensorType.equalsIgnoreCase("alarm") && (element.getSubType() != null) && element.getSubType().equalsIgnoreCase("Power Management Alarm")) {
												int value = overloadChoiceListener.position.get(); // 0 warning, 1 alarm
												if((value == 1) && overloadChoiceToggle.get() == true) {
													ConditionData data = new ConditionData(widgetElement.uid, 0, null, null, 0, "true");
													return data;
												}
											}
											else {
												// Other sensors use the dynamic choice with a
												// matching uid; a disabled or missing choice gives
												// no condition.
												for (DynSingleChoice dynSingleChoice : dynSingleChoices) {
													if (dynSingleChoice.matchesElementUid(widgetElement.uid)) {
														if(dynSingleChoice.dynSingleChoiceEnabled.get() == true) {
															ConditionData data;
															if(isNotificationSensor) {
																// For a Burglar Alarm on the three listed device
																// models, the spinner position is mapped to a
																// home-security state and stored in the extState
																// form.
																if (item.widget instanceof DeviceWidget) {
																	String deviceModelUID = ((DeviceWidget) item.widget).getDeviceModelUID();
																	if ((((NotificationSensorFI) widgetElement).getSubType() != null)
																			&& ((NotificationSensorFI) widgetElement).getSubType().equalsIgnoreCase("Burglar Alarm")
																			&& (deviceModelUID != null) && (deviceModelUID.equalsIgnoreCase("unk.model.Fibaro:Door:Window") || deviceModelUID.equalsIgnoreCase("unk.model.Fibaro:Motion") || deviceModelUID.equalsIgnoreCase("unk.model.Fibaro:Smoke"))) {
																		data = new ConditionData(widgetElement.uid, 0, Integer.valueOf(2), "extState", 2, ExtStateHelper.mapListPositionToStateForHomeSecurity(dynSingleChoice.dynSingleChoiceListener.position.get())+"");
																		return data;
																	}
																}

																// use the raw value if no values are defined for the element
																String val = dynSingleChoice.useValue.get() ? dynSingleChoice.dynSingleChoiceValue.get()
																		: ""+ExtStateHelper.mapListPositionToStateForElement((NotificationSensorFI)widgetElement, dynSingleChoice.dynSingleChoiceListener.position.get());
																// Elements without defined values use the typed raw
																// value; empty or null text gives no condition for
																// that element.
																if (val == null || val.length() == 0) return null;

																data = new ConditionData(widgetElement.uid, 0, Integer.valueOf(2) , "extState", 2, val);
															}
															else {
																// For plain binary sensors, position 0 is "false"
																// and any other position is "true".
																data = new ConditionData(widgetElement.uid, 0, null, null, 0, dynSingleChoice.dynSingleChoiceListener.position.get() == 0 ? "false" : "true");
															}
															return data;
														}
													}
												}
											}
										}
									}
								}
							}
							else if(widgetElement instanceof MultiLevelSensorFI) {
								// The sensor type picks the slot: Seismic Intensity slot 5,
								// voltage and temperature slot 2, power and humidity slot 1, light
								// slot 3. Only the light case replaces a null operator with "=".
								// humidityBarZone stores the zone as the 0-based position plus 1.
								switch(((MultiLevelSensorFI)widgetElement).getSensorType()) {
									case "Seismic Intensity":
										if(multiLevelSensorEnabled5.get() == true) {
											int op = opMap.get(multiLevelSensorOp5.get());
											ConditionData data = new ConditionData(widgetElement.uid, 0, op, null, 0, multiLevelSensorValue5.get());
											return data;
										}
										break;
									case "voltage":
									case "temperature":
										if(multiLevelSensorEnabled2.get() == true) {
											int op = opMap.get(multiLevelSensorOp2.get());
											ConditionData data = new ConditionData(widgetElement.uid, 0, op, null, 0, multiLevelSensorValue2.get());
											return data;
										}
										break;
									case "power":
									case "humidity":
										if(multiLevelSensorEnabled1.get() == true) {
											int op = opMap.get(multiLevelSensorOp1.get());
											ConditionData data = new ConditionData(widgetElement.uid, 0, op, null, 0, multiLevelSensorValue1.get());
											return data;
										}
										break;
									case "light":
										if(multiLevelSensorEnabled3.get() == true) {
											String operator = multiLevelSensorOp3.get();
											if(operator == null) operator = "=";
											int op = opMap.get(operator);
											ConditionData data = new ConditionData(widgetElement.uid, 0, op, null, 0, multiLevelSensorValue3.get());
											return data;
										}
										break;
									case "humidityBarZone":
										if(optionalSingleChoiceEnabled.get() == true) {
											ConditionData data = new ConditionData(widgetElement.uid, 0, 2, null, 0, optionalSingleChoiceListener.position.get()+1+""); // 2 = "="
											return data;
										}
										break;
								}
							}
							else if (widgetElement instanceof MeterFI) {
								// Energy meters share slot 1 with power and humidity sensors.
								switch(((MeterFI) widgetElement).getSensorType()) {
									case "energy":
										if(multiLevelSensorEnabled1.get() == true) {
											int op = opMap.get(multiLevelSensorOp1.get());
											ConditionData data = new ConditionData(widgetElement.uid, 0, op, null, 0, multiLevelSensorValue1.get());
											return data;
										}
										break;
								}
							}
							else if (widgetElement instanceof TemperatureActuatorFI) {
								// Target temperature shares slot 3 with light, and dimmers and
								// blinds below share slot 4.
								if(multiLevelSensorEnabled3.get() == true) {
									String operator = multiLevelSensorOp3.get();
									if(operator == null) operator = "=";
									int op = opMap.get(operator);
									ConditionData data = new ConditionData(widgetElement.uid, 0, op, null, 0, multiLevelSensorValue3.get());
									return data;
								}
							}
							else if (widgetElement instanceof DimmerFI) {
								if(multiLevelSensorEnabled4.get() == true) {
									String operator = multiLevelSensorOp4.get();
									if(operator == null) operator = "=";
									int op = opMap.get(operator);
									ConditionData data = new ConditionData(widgetElement.uid, 0, op, null, 0, multiLevelSensorValue4.get());
									return data;
								}
							}
							else if (widgetElement instanceof BlindsFI) {
								if(multiLevelSensorEnabled4.get() == true) {
									String operator = multiLevelSensorOp4.get();
									if(operator == null) operator = "=";
									int op = opMap.get(operator);
									ConditionData data = new ConditionData(widgetElement.uid, 0, op, null, 0, multiLevelSensorValue4.get());
									return data;
								}
							}
							else if(widgetElement instanceof BinarySwitchFI) {
								// Switch, service and schedule elements produce "true" at position
								// 1 and "false" otherwise, but only while binaryChoiceToggle is
								// on.
								if(binaryChoiceToggle.get() == true) {
									ConditionData data = new ConditionData(widgetElement.uid, 0, 0, null, 0, binaryChoiceListener.position.get() == 1 ? "true" : "false");
									return data;
								}
							}
							else if(widgetElement instanceof ServiceFI) {
								if(binaryChoiceToggle.get() == true) {
									ConditionData data = new ConditionData(widgetElement.uid, 0, 0, null, 0, binaryChoiceListener.position.get() == 1 ? "true" : "false");
									return data;
								}
							}
							else if(widgetElement instanceof ScheduleFI) {
								if(binaryChoiceToggle.get() == true) {
									ConditionData data = new ConditionData(widgetElement.uid, 0, 0, null, 0, binaryChoiceListener.position.get() == 1 ? "true" : "false");
									return data;
								}
							}

							return null;
						}).filter(conditionData1 -> conditionData1 != null)
						.collect(Collectors.toList())
		);


		Set<String> conditionElementUids = Stream.of(conditionData).map(data -> data.elementUID).collect(Collectors.toSet());

		// Elements that yield no condition were filtered out before the array is built; the single
		// period and unit apply to the whole condition.
		return new ServiceCondition(conditionData.toArray(new ConditionData[conditionData.size()]), period, periodUnit);
	}

	/**
	 * Applies previously generated widget element data to the view model.
	 */
	public void applyServiceCondition(ServiceCondition conditions) {
		if(this.item == null) return;

		// Codes 1, 2 and 3 map back to <, = and >. Sensor slots set a null operator when the code
		// is null, while meters, target temperature, dimmers and blinds treat a null code as 2.
		Map<Integer, String> opMap = new HashMap<>();
		opMap.put(1, "<");
		opMap.put(2, "=");
		opMap.put(3, ">");

		// Counts overload and power-management sensors; it is an array because the lambda below
		// updates it.
		int[] counter = new int[] {0};
		// The applySceneData calls below also run prepareWidgetForControlData, which clears
		// dynSingleChoices. Those calls therefore come before the element loop, so the choices the
		// loop adds are kept.
		prepareWidgetForControlData();

		Resources res = App.get().getResources();

		Map<String, ConditionData> dataTable = new HashMap<>();
		// Indexes the conditions by element uid and also restores each value as scene data without
		// callbacks. This sets switch states, seek bars and colors before the labels and choices
		// are built.
		if(conditions.conditions != null) {
			dataTable.putAll(Stream.of(conditions.conditions)
					.collect(Collectors.toMap(conditionData -> conditionData.elementUID)));

			Stream.of(conditions.conditions)
					.map(conditionData -> new SceneData(conditionData.value, "", conditionData.elementUID))
					.forEach(data -> applySceneData(data, false));
		}

		// Visits every element paired with its condition or null; null means the control is shown
		// but left unselected.
		Stream.of(item.elements)
				.map(widgetElement -> new Pair(widgetElement, dataTable.get(widgetElement.uid)))
				.forEach(pair -> {
					if (pair.first instanceof RemoteControlFI) {
						RemoteControlFI relement = (RemoteControlFI) pair.first;
						hasSingleChoice.set(true);

						if(pair.second == null) return;

						int position = ((ConditionData) pair.second).keyNum;
						int keyCount = relement.getKeyCount();
						// Undoes the key mapping of generateServiceCondition: with two keys, 4
						// becomes 2 and then position 1; with four keys, 3 becomes position 2;
						// with one key the number is the position.
						if(keyCount == 2) position = position/keyCount; // from 2 - 4 - 6 to 1 - 2 - 3
						if(relement.getKeyCount() != 1) position = position-1;
						singleChoiceListener.position.set(position);
					}
					else if(pair.first instanceof BinarySensorFI) {
						BinarySensorFI element = (BinarySensorFI)pair.first;
						if((item.widget instanceof DeviceWidget)
							&& Objects.equals(((DeviceWidget) item.widget).getDeviceModelUID(), "cyrazo.model.Humidity:Sensor")) { // allow the user to add a mould element
							hasBinarySwitch.set(true);
							binarySwitchLabel.set(res.getString(R.string.widget_label_mold));
							if (pair.second != null) {
								binarySwitchToggle.set(Objects.equals(((ConditionData) pair.second).value, "true"));
							}
						}
						else {
							final String uidCmp = element.getItemId() != null ? element.getItemId().toLowerCase() : null;
							if ((uidCmp != null) && (uidCmp.equalsIgnoreCase("i2") || uidCmp.equalsIgnoreCase("i3"))) {
								switch (uidCmp) {
									case "i2": {
										// The Off and On values are added before the early return,
										// so the choice is offered even without a saved condition.
										hasI2Choice.set(true);
										i2ChoiceValues.add(res.getString(R.string.binary_switch_state_off));
										i2ChoiceValues.add(res.getString(R.string.binary_switch_state_on));

										if(pair.second == null) return;

										i2ChoiceToggle.set(true);

										int listPosition = Objects.equals(((ConditionData) pair.second).value, "true") ? 1 : 0;
										i2ChoiceListener.position.set(listPosition);
										break;
									}
									case "i3": {
										hasI3Choice.set(true);
										i3ChoiceValues.add(res.getString(R.string.binary_switch_state_off));
										i3ChoiceValues.add(res.getString(R.string.binary_switch_state_on));

										if(pair.second == null) return;

										i3ChoiceToggle.set(true);

										int listPosition = Objects.equals(((ConditionData) pair.second).value, "true") ? 1 : 0;
										i3ChoiceListener.position.set(listPosition);
										break;
									}
								}
							}
							else {
								// overload warnings, overload alarms and power management alarms share one overload selection
								if((!element.getSensorType().equalsIgnoreCase("warning") || (element.getSubType() == null) || !element.getSubType().equalsIgnoreCase("overload")) && (!element.getSensorType().equalsIgnoreCase("alarm") || (element.getSubType() == null) || !element.getSubType().equalsIgnoreCase("overload"))) {

									// Overload warnings and overload alarms never get here. They,
									// and Power Management Alarms of non-notification sensors, go
									// on to the overload counter further below.
									boolean isNotificationSensor = pair.first instanceof NotificationSensorFI;
									if(isNotificationSensor || !element.getSensorType().equalsIgnoreCase("alarm") || (element.getSubType() == null) || !element.getSubType().equalsIgnoreCase("Power Management Alarm")) {
										// Shutter movement gets no choice at all.
										if(element.getSensorType().equalsIgnoreCase("shutter") && (element.getSubType() != null) && element.getSubType().equalsIgnoreCase("shutter_movement")) return;

										// dynamic condition choices created
										DynSingleChoice dynSingleChoice = new DynSingleChoice(element.uid);
										// Each new choice copies the current disabled state and
										// starts with the generic state label.
										dynSingleChoice.viewModelDisabled.set(disabled.get());
										dynSingleChoice.dynSingleChoiceLabel.set(App.get().getString(R.string.widget_label_state));

										String sensorType = element.getSensorType();
										switch (sensorType) {
											case "door":
											{
												dynSingleChoice.dynSingleChoiceValues.add(res.getString(R.string.binary_sensor_state_closed));
												dynSingleChoice.dynSingleChoiceValues.add(res.getString(R.string.binary_sensor_state_open));
												break;
											}
											// Volume sensors get no choice; returning here also
											// keeps them out of dynSingleChoices.
											case "volume":
												return;
											case "alarm":
											{
												// Notification sensors on the Burglar Alarm models
												// get home-security values. Other notification
												// sensors get the values ExtStateHelper lists, and
												// when none are defined a raw value starting at "0"
												// is used instead. Non-notification alarms get smoke
												// or OK values.
												if(isNotificationSensor) {
													if(item.widget instanceof DeviceWidget) {
														String deviceModelUID = ((DeviceWidget) item.widget).getDeviceModelUID();
														if ((((NotificationSensorFI) pair.first).getSubType() != null)
																&& ((NotificationSensorFI) pair.first).getSubType().equalsIgnoreCase("Burglar Alarm")
																&& (deviceModelUID != null) && (deviceModelUID.equalsIgnoreCase("unk.model.Fibaro:Door:Window") || deviceModelUID.equalsIgnoreCase("unk.model.Fibaro:Motion") || deviceModelUID.equalsIgnoreCase("unk.model.Fibaro:Smoke"))) {
															dynSingleChoice.dynSingleChoiceLabel.set(ExtStateHelper.labelForHomeSecurity());
															for (Integer state : ExtStateHelper.possibleValuesForHomeSecurity()) {
																dynSingleChoice.dynSingleChoiceValues.add(ExtStateHelper.valueLabelForSensorTypeAndSubTypeWithState("alarm", "Home Security", state));
															}
															break;
														}
													}
													// Notification sensor -> show extended dynamic options
													dynSingleChoice.dynSingleChoiceLabel.set(ExtStateHelper.labelForElement((NotificationSensorFI)pair.first));
													for(Integer state : ExtStateHelper.possibleValuesFor((NotificationSensorFI)pair.first)) {
														dynSingleChoice.dynSingleChoiceValues.add(ExtStateHelper.valueLabelForElementWithState((NotificationSensorFI)pair.first, state));
													}
													if (!ExtStateHelper.valuesAreDefinedFor((NotificationSensorFI) pair.first)) {
														dynSingleChoice.useValue.set(true);
														dynSingleChoice.dynSingleChoiceValue.set("0");
													} else {
														dynSingleChoice.useValue.set(false);
													}
												} else {
													if ((element.getSubType() != null) && element.getSubType().equals("Smoke Alarm")) {
														dynSingleChoice.dynSingleChoiceValues.add(res.getString(R.string.binary_sensor_state_no_smoke_alarm));
														dynSingleChoice.dynSingleChoiceValues.add(res.getString(R.string.binary_sensor_state_smoke_alarm));
													}
													else {
														dynSingleChoice.dynSingleChoiceValues.add(res.getString(R.string.binary_sensor_state_ok));
														dynSingleChoice.dynSingleChoiceValues.add(res.getString(R.string.binary_sensor_state_not_ok));
													}
												}
												break;
											}
											default:
											{
												dynSingleChoice.dynSingleChoiceValues.add(res.getString(R.string.binary_sensor_state_ok));
												dynSingleChoice.dynSingleChoiceValues.add(res.getString(R.string.binary_sensor_state_not_ok));
												break;
											}
										}

										// With a saved condition the choice is switched on, and
										// its spinner position is recovered from the stored value
										// below.
										if (pair.second != null) {
											dynSingleChoice.dynSingleChoiceEnabled.set(true);

											// parse saved condition value and initialize selected list entry for elements with dynamic conditions
											boolean homeSecurity = false;
											if(item.widget instanceof DeviceWidget) {
												String deviceModelUID = ((DeviceWidget) item.widget).getDeviceModelUID();
												if((element.getSubType() != null)
												&& element.getSubType().equalsIgnoreCase("Burglar Alarm")
												&& (deviceModelUID != null) && (deviceModelUID.equalsIgnoreCase("unk.model.Fibaro:Door:Window") || deviceModelUID.equalsIgnoreCase("unk.model.Fibaro:Motion") || deviceModelUID.equalsIgnoreCase("unk.model.Fibaro:Smoke"))) {
													homeSecurity = true;
													dynSingleChoice.useValue.set(false);
												}
											}

											if (isNotificationSensor) {
												// Values saved in extState form are parsed as
												// integers (0 on failure), kept as the raw value and
												// mapped to a position. Other values are first
												// converted to an extState, with the smoke-specific
												// conversion used for Smoke Alarm subtypes.
												if ((((ConditionData) pair.second).propName != null)
														&& ((ConditionData) pair.second).propName.equalsIgnoreCase("extState")
														&& (((ConditionData) pair.second).value != null)
														&& (((ConditionData) pair.second).value.length() > 0)) {
													int val = 0;
													try {
														val = Integer.parseInt(((ConditionData) pair.second).value);
													}
													catch(Exception e) {

													}
													dynSingleChoice.dynSingleChoiceValue.set(val+"");
													// convert the extState to the list position of the dyn choice spinner
													if(homeSecurity) {
														dynSingleChoice.dynSingleChoiceListener.position.set(ExtStateHelper.mapStateToListPositionForHomeSecurity(val));
													}
													else {
														dynSingleChoice.dynSingleChoiceListener.position.set(ExtStateHelper.mapStateToListPositionForElement((NotificationSensorFI) (pair.first), val));
													}
												} else {
													// parse condition data string to extStates for notification sensors, convert it here to the list position of the dyn choice spinner
													if(homeSecurity) {
														dynSingleChoice.dynSingleChoiceListener.position.set(ExtStateHelper.mapStateToListPositionForHomeSecurity(ExtStateHelper.mapStateToExtState(((ConditionData) pair.second).value)));
													}
													else if((((NotificationSensorFI) pair.first).getSubType() != null)
															&& ((NotificationSensorFI) pair.first).getSubType().equalsIgnoreCase("Smoke Alarm")) {
														dynSingleChoice
															.dynSingleChoiceListener
															.position.set(
																	ExtStateHelper
																			.mapStateToListPositionForElement(
																					(NotificationSensorFI) (pair.first),
																					ExtStateHelper.mapStateToExtStateSmoke(((ConditionData) pair.second).value)))
													;
														C.logD("mapping binary sensor condition data to notification sensor condition data for smoke alarm");
													} else {
														dynSingleChoice.dynSingleChoiceListener.position.set(ExtStateHelper.mapStateToListPositionForElement((NotificationSensorFI) (pair.first), ExtStateHelper.mapStateToExtState(((ConditionData) pair.second).value)));
													}
												}
											}
											else {
												// For non-notification sensors, an extState value
												// gives position 1 when it maps to "true", and a
												// plain value does so when it equals "true".
												if((((ConditionData) pair.second).propName != null)
														&& ((ConditionData) pair.second).propName.equalsIgnoreCase("extState")
														&& (((ConditionData) pair.second).value != null)
														&& (((ConditionData) pair.second).value.length() > 0)) {
													int val = 0;
													try {
														val = Integer.parseInt(((ConditionData) pair.second).value);
													}
													catch(Exception e) {

													}
													dynSingleChoice.dynSingleChoiceListener.position.set(Objects.equals(ExtStateHelper.mapExtStateToState(val), "true") ? 1 : 0);
												}
												else {
													int listPosition = Objects.equals(((ConditionData) pair.second).value, "true") ? 1 : 0; // binary values to state
													dynSingleChoice.dynSingleChoiceListener.position.set(listPosition);
												}
											}
										}

										// The choice is added only after all its fields are set.
										dynSingleChoices.add(dynSingleChoice);
										return;
									}
								}

								// The overload choice appears when the second such sensor is seen.
								// Because the counter must equal exactly 2, a third sensor does
								// not add the values again.
								counter[0] = counter[0] + 1;
								if(counter[0] == 2) {
									hasOverloadChoice.set(true);
									overloadChoiceLabel.set(res.getString(R.string.widget_condition_overload_label));
									overloadChoiceValues.add(res.getString(R.string.widget_condition_overload_warning_label));
									overloadChoiceValues.add(res.getString(R.string.widget_condition_overload_alarm_label));
								}

								// A saved "true" selects position 0 on a warning element and
								// position 1 on an alarm element; the last one visited wins.
								if(element.getSensorType().equalsIgnoreCase("warning") && (pair.second != null)
										&& Objects.equals(((ConditionData) pair.second).value, "true")) {
									overloadChoiceListener.position.set(0);
									overloadChoiceToggle.set(true);
								}

								if(element.getSensorType().equalsIgnoreCase("alarm") && (pair.second != null)
										&& Objects.equals(((ConditionData) pair.second).value, "true")) {
									overloadChoiceListener.position.set(1);
									overloadChoiceToggle.set(true);
								}
							}
						}
					}
					else if (pair.first instanceof MultiLevelSensorFI) {
						switch(((MultiLevelSensorFI)pair.first).getSensorType()) {
							case "power": {
								hasMultiLevelSensor1.set(true);
								multiLevelSensorLabel1.set(res.getString(R.string.widget_label_power));
								multiLevelSensorEnabled1.set(pair.second != null);

								if(pair.second != null) {
									multiLevelSensorOp1.set(opMap.get(((ConditionData) pair.second).operator));
									multiLevelSensorValue1.set(((ConditionData) pair.second).value);
								}

								multiLevelSensorAllowNegative1.set(true);
								multiLevelSensorUnit1.set("\u202FW");
								break;
							}
							case "voltage": {
								hasMultiLevelSensor2.set(true);
								multiLevelSensorLabel2.set(res.getString(R.string.widget_label_voltage));
								multiLevelSensorEnabled2.set(pair.second != null);

								if(pair.second != null) {
									multiLevelSensorOp2.set(opMap.get(((ConditionData) pair.second).operator));
									multiLevelSensorValue2.set(((ConditionData) pair.second).value);
								}

								multiLevelSensorUnit2.set("\u202FV");
								break;
							}
							case "temperature": {
								hasMultiLevelSensor2.set(true);
								multiLevelSensorLabel2.set(res.getString(R.string.widget_label_temperature));
								multiLevelSensorEnabled2.set(pair.second != null);

								if(pair.second != null) {
									multiLevelSensorOp2.set(opMap.get(((ConditionData) pair.second).operator));
									multiLevelSensorValue2.set(((ConditionData) pair.second).value);
								}

								multiLevelSensorAllowNegative2.set(true);
								multiLevelSensorUnit2.set("\u202f\u00B0C");
								break;
							}
							case "humidity": {
								hasMultiLevelSensor1.set(true);
								multiLevelSensorLabel1.set(res.getString(R.string.widget_label_humidity));
								multiLevelSensorEnabled1.set(pair.second != null);

								if(pair.second != null) {
									multiLevelSensorOp1.set(opMap.get(((ConditionData) pair.second).operator));
									multiLevelSensorValue1.set(((ConditionData) pair.second).value);
								}

								multiLevelSensorUnit1.set("\u202f%");
								multiLevelSensorLimitValue1.set(true);
								break;
							}
							case "light": {
								hasMultiLevelSensor3.set(true);
								multiLevelSensorLabel3.set(res.getString(R.string.widget_label_light));
								multiLevelSensorEnabled3.set(pair.second != null);

								if(pair.second != null) {
									multiLevelSensorOp3.set(opMap.get(((ConditionData) pair.second).operator));
									multiLevelSensorValue3.set(((ConditionData) pair.second).value);
								}

								multiLevelSensorUnit3.set("\u202f%");
								multiLevelSensorLimitValue3.set(true);
								break;
							}
							// The five climate zones are listed in order. The stored 1-based zone
							// becomes a 0-based position, and an unparsable value leaves the
							// position unchanged.
							case "humidityBarZone": {
								hasOptionalSingleChoice.set(true);
								optionalSingleChoiceLabel.set(res.getString(R.string.widget_label_climate));

								List<String> values = new ArrayList<>();
								values.add(res.getString(R.string.dewpoint_too_dry));
								values.add(res.getString(R.string.dewpoint_semi_dry));
								values.add(res.getString(R.string.dewpoint_ideal));
								values.add(res.getString(R.string.dewpoint_semi_humid));
								values.add(res.getString(R.string.dewpoint_too_humid));
								optionalSingleChoiceValues.addAll(values);

								if (pair.second != null) {
									optionalSingleChoiceEnabled.set(true);
									try {
										optionalSingleChoiceListener.position.set(Integer.parseInt(((ConditionData) pair.second).value)-1); // first position is 0
									} catch (NumberFormatException | NullPointerException e) {}
								}
								break;
							}
							case "Seismic Intensity": {
								hasMultiLevelSensor5.set(true);
								multiLevelSensorLabel5.set(res.getString(R.string.widget_label_seismic_intensity));
								multiLevelSensorEnabled5.set(pair.second != null);

								if(pair.second != null) {
									multiLevelSensorOp5.set(opMap.get(((ConditionData) pair.second).operator));
									multiLevelSensorValue5.set(((ConditionData) pair.second).value);
								}

								multiLevelSensorUnit5.set("");
								break;
							}
						}
					}
					else if (pair.first instanceof MeterFI) {
						switch(((MeterFI) pair.first).getSensorType()) {
							case "energy": {
								hasMultiLevelSensor1.set(true);
								multiLevelSensorLabel1.set(res.getString(R.string.widget_label_energy));
								multiLevelSensorEnabled1.set(pair.second != null);

								if(pair.second != null) {
									// A null operator defaults to 2, which opMap shows as "=".
									Integer operator = ((ConditionData) pair.second).operator;
									if(operator == null) operator = 2;
									multiLevelSensorOp1.set(opMap.get(operator));
									multiLevelSensorValue1.set(((ConditionData) pair.second).value);
								}

								multiLevelSensorAllowNegative1.set(true);
								multiLevelSensorUnit1.set("\u202FW");
								break;
							}
						}
					}
					else if (pair.first instanceof TemperatureActuatorFI) {
						// In condition mode the seek bar is replaced by a comparison in slot 3.
						hasSeekBar.set(false);
						hasMultiLevelSensor3.set(true);
						multiLevelSensorLabel3.set(res.getString(R.string.widget_label_target_temperature));
						multiLevelSensorEnabled3.set(pair.second != null);

						if(pair.second != null) {
							Integer operator = ((ConditionData) pair.second).operator;
							if(operator == null) operator = 2;
							multiLevelSensorOp3.set(opMap.get(operator));
							multiLevelSensorValue3.set(((ConditionData) pair.second).value);
						}

						multiLevelSensorLimitValue3.set(true);
						// The limits fall back to 4 and 28 when the element reports 0 or less.
						float min = (float)((TemperatureActuatorFI) pair.first).getMin();
						if(min <= 0) min = 4;
						float max = (float)((TemperatureActuatorFI) pair.first).getMax();
						if(max <= 0) max = 28;
						multiLevelSensorLimitMin3.set(min);
						multiLevelSensorLimitMax3.set(max);
						multiLevelSensorUnit3.set("\u202F\u00B0C");
					}
					else if (pair.first instanceof DimmerFI) {
						// Dimmers and blinds are compared as percentages in slot 4 instead of
						// through the seek bar.
						hasSeekBar.set(false);
						hasMultiLevelSensor4.set(true);
						multiLevelSensorLabel4.set(res.getString(R.string.widget_label_dimming));
						multiLevelSensorEnabled4.set(pair.second != null);

						if(pair.second != null) {
							Integer operator = ((ConditionData) pair.second).operator;
							if(operator == null) operator = 2;
							multiLevelSensorOp4.set(opMap.get(operator));
							multiLevelSensorValue4.set(((ConditionData) pair.second).value);
						}

						multiLevelSensorUnit4.set("\u202f%");
						multiLevelSensorLimitValue4.set(true);
					}
					else if (pair.first instanceof BlindsFI) {
						hasSeekBar.set(false);
						hasMultiLevelSensor4.set(true);
						multiLevelSensorLabel4.set(res.getString(R.string.widget_label_blinds));
						multiLevelSensorEnabled4.set(pair.second != null);

						if(pair.second != null) {
							Integer operator = ((ConditionData) pair.second).operator;
							if(operator == null) operator = 2;
							multiLevelSensorOp4.set(opMap.get(operator));
							multiLevelSensorValue4.set(((ConditionData) pair.second).value);
						}

						multiLevelSensorUnit4.set("\u202f%");
						multiLevelSensorLimitValue4.set(true);
					}
					});

		// Only devices, schedules and rules offer a period. Codes 1, 2 and 3 select positions 0, 1
		// and 2, and any other code keeps position 0. Period 0 switches the toggle off without
		// touching periodValue.
		if(!(item instanceof Device) && !(item instanceof Schedule) && !(item instanceof Rule)) hasPeriod.set(false);
		else {
			hasPeriod.set(true);

			periodUnitListener.position.set(0);
			int periodCond = conditions.period;
			if(periodCond == 0) periodToggle.set(false);
			else {
				periodToggle.set(true);
				periodValue.set(Integer.toString(conditions.period));
				int unit = conditions.unit;
				switch(unit) {
					case 1:
						periodUnitListener.position.set(0);
						break;
					case 2:
						periodUnitListener.position.set(1);
						break;
					case 3:
						periodUnitListener.position.set(2);
						break;
				}
			}
		}

		// Whenever the binary choice position changes while the choice is on, the icon follows it,
		// with position 1 shown as the on state.
		binaryChoiceListener.observePosition()
				.subscribe(listPosition -> {
					if(binaryChoiceToggle.get()) setIconForSceneState(listPosition.get() == 1);
				}, new ErrorLogger());
	}


	public List<ServiceOperation> generateServiceOperation() {
		// Forced on first, because generateSceneData emits the switch entry only while this toggle
		// is on, so an operation always carries the switch state.
		binaryChoiceToggle.set(true);
		List<SceneData> sceneData = generateSceneData();
		int delay = 0;
		try {
			// Missing or unparsable delay text gives 0, as does a switched-off delay. Positions 1
			// and 2 map to unit codes 2 and 3, and anything else to 1.
			delay = Integer.parseInt(delayValue.get());
		} catch (NumberFormatException | NullPointerException e) {}
		if(!delayToggle.get()) delay = 0;

		int delayUnitPosition = delayUnitListener.position.get();
		int delayUnit;
		switch(delayUnitPosition) {
			default:
			case 0: {
				delayUnit = 1;
				break;
			}
			case 1: {
				delayUnit = 2;
				break;
			}
			case 2: {
				delayUnit = 3;
				break;
			}
		}

		// The default is period -1 with unit 1. Only device widgets that are not HTTP widgets read
		// executeListener: position 1 takes periodValue, staying -1 if it cannot be parsed,
		// together with its unit, and position 2 sets 0.
		int period = -1;
		int periodUnit = 1;
		boolean hasMoreThanOnce = (item instanceof Device) && !(item.widget instanceof HttpWidget);
		if(hasMoreThanOnce) {
			int periodPosition = executeListener.position.get();
			switch(periodPosition) {
				default:
				case 0: {
					break;
				}
				case 1: {
					try {
						period = Integer.parseInt(periodValue.get());
					} catch (NumberFormatException | NullPointerException e) {
					}
					int periodUnitPosition = periodUnitListener.position.get();
					switch(periodUnitPosition) {
						default:
						case 0: {
							periodUnit = 1;
							break;
						}
						case 1: {
							periodUnit = 2;
							break;
						}
						case 2: {
							periodUnit = 3;
							break;
						}
					}
					break;
				}
				case 2: {
					period = 0;
					break;
				}
			}
		}

		// Copies into effectively final locals for the lambda. Every scene entry becomes one
		// operation with the same delay and period, and no entries give an empty list.
		int finalDelay = delay;
		int finalDelayUnit = delayUnit;
		int finalPeriod = period;
		int finalPeriodUnit = periodUnit;
		List<ServiceOperation> serviceOperations = Stream.of(sceneData).map(data -> {
			return new ServiceOperation(finalDelay, finalDelayUnit, finalPeriod, data, finalPeriodUnit);
		}).collect(Collectors.toList());

		return serviceOperations;
	}

	/**
	 * Applies previously generated widget element data to the view model.
	 */
	public void applyServiceOperation(List<ServiceOperation> operation) {
		if(item == null) return;

		// A null or empty list still resets the delay and period controls through
		// doApplyServiceOperation(null).
		if(operation == null || operation.size() == 0) doApplyServiceOperation(null);
		else {
			for(ServiceOperation op: operation) {
				doApplyServiceOperation(op);
			}
		}

		// callbacks are added after the data has been applied
		binarySwitchToggle.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
				// Same switch and dimmer coupling as in applySceneData, where the callbacks do not
				// loop because unchanged values do not notify.
				if(sender == binarySwitchToggle) {
					setIconForSceneState(binarySwitchToggle.get());

					if(seekBarIsForDimmer) {
						if(!binarySwitchToggle.get()) {
							scaledSeekBarValue.set(0);
							seekBarValue.set(0.);
							revealValue.set(0);
						}
						else {
							scaledSeekBarValue.set(10);
							seekBarValue.set(50.);
							revealValue.set(50);
						}
					}
				}
			}
		});

		scaledSeekBarValue.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
				if(sender == scaledSeekBarValue) {
					if(seekBarIsForDimmer) {
						if(scaledSeekBarValue.get() > 0) binarySwitchToggle.set(true);
						else binarySwitchToggle.set(false);
					}
					revealValue.set(scaledSeekBarValue.get() * seekBarStepSize.get());
				}
			}
		});
	}

	public void applyServiceOperation(ServiceOperation operation) {
		List<ServiceOperation> serviceOperations = new ArrayList<>();
		// Wraps the single operation in a list so the list overload also registers the callbacks.
		serviceOperations.add(operation);
		applyServiceOperation(serviceOperations);
	}

	private void doApplyServiceOperation(ServiceOperation operation) {
		if(item == null) return;

		// Scene data is applied without callbacks; applyServiceOperation adds them once after all
		// operations.
		if((operation != null) && (operation.sceneData != null)) applySceneData(operation.sceneData, false);

		delayUnitListener.position.set(0);
		// Delay 0, or no operation at all, turns the delay off. Unit codes 2 and 3 select
		// positions 1 and 2, and any other code position 0.
		if((operation == null) || (operation.delay == 0)) delayToggle.set(false);
		else {
			delayToggle.set(true);
			delayValue.set(Integer.toString(operation.delay));
			switch(operation.delayUnit) {
				default:
				case 1:
					delayUnitListener.position.set(0);
					break;
				case 2:
					delayUnitListener.position.set(1);
					break;
				case 3:
					delayUnitListener.position.set(2);
					break;
			}
		}

		// The period controls stay hidden unless the item is a device whose widget is not an HTTP
		// widget. Period -1 or no operation selects position 0, period 0 position 2, and any other
		// period position 1 with its value and unit, the reverse of generateServiceOperation.
		hasPeriod.set(false);
		boolean hasMoreThanOnce = (item instanceof Device) && !(item.widget instanceof HttpWidget);
		if(hasMoreThanOnce) {
			hasPeriod.set(true);

			periodUnitListener.position.set(0);
			switch (operation == null ? -1 : operation.period) {
				case -1: {
					executeListener.position.set(0);
					break;
				}
				case 0: {
					executeListener.position.set(2);
					break;
				}
				default:
				case 1: {
					executeListener.position.set(1);
					periodValue.set(Integer.toString(operation.period));
					switch (operation.unit) {
						default:
						case 1:
							periodUnitListener.position.set(0);
							break;
						case 2:
							periodUnitListener.position.set(1);
							break;
						case 3:
							periodUnitListener.position.set(2);
							break;
					}
					break;
				}
			}
		}
	}

	protected void prepareWidgetForControlData() {
		hasDetails.set(false);
		// Clears the dynamic choices and resets labels; binarySwitchValues is cleared first, so
		// repeated calls keep exactly Off and On.
		dynSingleChoices.clear();

		singleChoiceLabel.set(App.get().getString(R.string.widget_label_state));
		firstOptionalSingleChoiceLabel.set(App.get().getString(R.string.widget_label_state));
		i2ChoiceLabel.set(App.get().getString(R.string.widget_label_i2));
		i3ChoiceLabel.set(App.get().getString(R.string.widget_label_i3));

		Resources res = App.get().getResources();
		binarySwitchValues.clear();
		binarySwitchValues.add(res.getString(R.string.binary_switch_state_off));
		binarySwitchValues.add(res.getString(R.string.binary_switch_state_on));
	}

	protected void setIconForSceneState(boolean isTurnedOn) {
		// override in classes which use an icon to reflect the state
	}

	protected <T> Observable.Transformer<T, T> composer() {
		// Passes the rxutil helper a function that ends the chain on unbind and turns a canceled
		// operation into a null item.
		return de.cyrazo.homecontrol.rxutil.T.commonOperators(observable -> observable.takeUntil(unbindSubject).compose(ignoreCanceled()));
	}

	protected <T> Observable.Transformer<T, T> ignoreCanceled() {
		// A canceled operation becomes a single null item followed by completion; every other
		// error is passed on unchanged.
		return observable -> observable
				.onErrorResumeNext(error -> error instanceof OperationCanceledException
						? Observable.just(null)
						: Observable.error(error));
	}

	public void removeSensorLabelFor(WidgetElement element) {
		DynWidgetElementLabel sensLab = null;

		// Removes the first label whose uid matches the element's uid, ignoring case; without a
		// match the list stays as it is.
		for(DynWidgetElementLabel label: sensorLabels) {
			if(label.uid.equalsIgnoreCase(element.uid)) {
				sensLab = label;
				break;
			}
		}

		if(sensLab != null) {
			sensorLabels.remove(sensLab);
		}
	}

	public void updateSensorLabels(List<WidgetElementLabel> elementLabels) {
		// Null or empty input clears all labels.
		if(elementLabels == null || elementLabels.size() == 0) {
			sensorLabels.clear();
			return;
		}

		List<DynWidgetElementLabel> dynToRemove = new ArrayList<>();
		List<WidgetElementLabel> labelToRemove = new ArrayList<>();

		// Each existing label is updated by the first incoming label that can update it; existing
		// labels that no incoming label can update are removed.
		for(DynWidgetElementLabel dynLabel: sensorLabels) {
			boolean exists = false;
			for (WidgetElementLabel sensLabel : elementLabels) {
				if(dynLabel.canBeUpdatedBy(sensLabel)) {
					dynLabel.updateWith(sensLabel);
					labelToRemove.add(sensLabel);
					exists = true;
					break;
				}
			}
			if(!exists) dynToRemove.add(dynLabel);
		}

		if(dynToRemove.size() > 0) sensorLabels.removeAll(dynToRemove);

		// Incoming labels not used for an update are inserted at their index in the incoming list.
		// Existing [A, B] and incoming [A2, C, B2] update A and B, then insert C at index 1,
		// giving [A, C, B].
		if(labelToRemove.size() < elementLabels.size()) {
			List<WidgetElementLabel> newLabels = new ArrayList<>();
			newLabels.addAll(elementLabels);
			newLabels.removeAll(labelToRemove);

			for(WidgetElementLabel labelWEL: newLabels) {
				DynWidgetElementLabel label = new DynWidgetElementLabel(labelWEL);
				int index = elementLabels.indexOf(labelWEL);
				sensorLabels.add(index, label);
			}
		}
	}


	// interface between the UI that shows the widget and the widget view model
	public interface Consumer<O> {
		/**
		 * Expands or collapses the card of the given item.
		 */
		void toggleExpansion(O item);
		/**
		 * Opens the color selector with the shared adjustable color, the switch element, which may
		 * be null, and the current event stream.
		 */
		void showColorSelector(AdjustableColorSwitchHSBFI adjustableHsbColor, BinarySwitchFI binarySwitch, Observable<EventData> eventStream);
		Observable<Boolean> showAlertDialog(String title, String message);
	}

	/**
	 * The body is empty, so an energy reset click has no effect unless a subclass overrides this
	 * method.
	 */
	public void energyResetButtonClick() {

	}
}

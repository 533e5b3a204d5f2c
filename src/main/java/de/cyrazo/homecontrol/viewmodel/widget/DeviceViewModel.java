/*
 * Builds the display state of a device tile from a Device's widget and its element list, writing
 * into observable fields inherited from WidgetViewModel. The create factory picks a subclass by
 * device model UID, and every constructor path ends in updateItem. updateItem recomputes name,
 * sensor labels, battery, controls, icon and status overlay in one pass over the elements. The
 * protection and switch type settings streams are subscribed at most once per binding: the flags
 * guard updateItem, and unbindSubject both ends those streams and clears the flags so the next
 * bind subscribes again. User actions such as the energy reset and the status error dialog go
 * through the consumer and read state that the last updateItem left behind.
 */
package de.cyrazo.homecontrol.viewmodel.widget;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Pair;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.util.IconUtil;
import de.cyrazo.homecontrol.v2.devices.DeviceModelType;
import de.cyrazo.homecontrol.viewmodel.fi.WidgetElementLabel;
import de.cyrazo.mprm.core.fi.control.BaseMultiLevelSwitchFI;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.control.BlindsFI;
import de.cyrazo.mprm.core.fi.control.ColorSwitchHSBFI;
import de.cyrazo.mprm.core.fi.control.DimmerFI;
import de.cyrazo.mprm.core.fi.control.HttpRequestFI;
import de.cyrazo.mprm.core.fi.control.RemoteControlFI;
import de.cyrazo.mprm.core.fi.control.TemperatureActuatorFI;
import de.cyrazo.mprm.core.fi.label.BinarySensorFI;
import de.cyrazo.mprm.core.fi.label.MeterFI;
import de.cyrazo.mprm.core.fi.label.NotificationSensorFI;
import de.cyrazo.mprm.core.fi.setting.ProtectionSetting;
import de.cyrazo.mprm.core.fi.setting.SwitchTypeSetting;
import de.cyrazo.mprm.core.fi.util.ElementLists;
import de.cyrazo.mprm.core.fi.widget.BaseWidget;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/*
 * PURPOSE: Widget element - device
 *
 */

@SuppressWarnings({"rawtypes", "unused"})
public class DeviceViewModel extends WidgetViewModel<Device> {

	// Guard flags, true while a settings stream started by updateItem is live, so repeated
	// updateItem calls do not stack subscriptions; the unbindSubject handler in the constructor
	// resets them.
	private boolean protectionSettingObservableSubscribed = false;
	private boolean binaryAsyncSettingObservableSubscribed = false;
	private boolean switchTypeSettingObservableSubscribed = false;
	// Reset call from the last MeterFI of a supported model, cleared at the start of each
	// updateItem; it is null when the current elements offer no reset, which
	// energyResetButtonClick checks.
	private Observable<Void> energyResetObservable = null;

	DeviceViewModel() {
		super();
		hasDetails.set(true);
		// Runs on every unbind; the takeUntil(unbindSubject) in updateItem stops the settings
		// streams at the same moment, so clearing the flags here lets the next bind subscribe
		// again.
		unbindSubject.subscribe(ignoredVoid -> {
			protectionSettingObservableSubscribed = false;
			binaryAsyncSettingObservableSubscribed = false;
			switchTypeSettingObservableSubscribed = false;
		}, new ErrorLogger());
	}

	// Chooses the subclass from the widget's model UID. A null UID becomes empty so the string
	// switch does not throw, and widgets that are not DeviceWidgets or have an unmatched UID fall
	// back to the plain DeviceViewModel.
	public static DeviceViewModel create(Device device) {
		if (device.widget instanceof DeviceWidget) {
			String deviceModelUid = ((DeviceWidget) device.widget).getDeviceModelUID();
			if (deviceModelUid == null) {
				deviceModelUid = "";
			}

			switch (deviceModelUid) {
				case "cyrazo.model.Dimmer":
				case "cyrazo.model.Relay":
				case "unk.model.Netichome:D:Module":
					return new DimmerRelaisViewModel(device);
				case "cyrazo.model.Siren":
					return new SirenViewModel(device);
				case "cyrazo.model.Humidity:Sensor":
					return new HumidityViewModel(device);
			}
		}
		return new DeviceViewModel(device);
	}

	// this() first installs the unbind handler and the details flag, then updateItem fills every
	// field from the device.
	DeviceViewModel(Device device) {
		this();
		updateItem(device);
	}

    // Pending if the base class says so, if the DeviceWidget lists any pending operations, or if
    // the first binary sensor with sensor type shutter and subtype shutter_movement (both compared
    // ignoring case) reports a state above zero. An exception while scanning the elements is
    // swallowed, which leaves the result of the first two checks.
    @Override
    protected boolean hasPendingOperations(Device device) {
        boolean hasPendingOperations = super.hasPendingOperations(device);
        if (device.widget instanceof DeviceWidget) {
            DeviceWidget deviceWidget = (DeviceWidget) device.widget;
            if (deviceWidget.getPendingOperations() != null) {
                hasPendingOperations = hasPendingOperations || (deviceWidget.getPendingOperations().length > 0);
            }
        }

        try {
            Optional<? extends BinarySensorFI> blindsOptional = getElementsOfType(BinarySensorFI.class, device)
                    .filter(blindFI -> blindFI.getSensorType() != null && blindFI.getSensorType().equalsIgnoreCase(
                            "shutter") && blindFI.getSubType() != null && blindFI.getSubType().equalsIgnoreCase(
                            "shutter_movement"))
                    .findFirst();
            if (blindsOptional.isPresent()) {
                hasPendingOperations = hasPendingOperations || (blindsOptional.get().getState() > 0);
            }
        } catch (Exception ignore) {
        }

        return hasPendingOperations;
    }

    // Recomputes the display fields on each call. Control flags are reset to false before the
    // element loop, so a control whose element is gone no longer shows. The loop keeps the last
    // element of each kind. The icon state is then chosen in priority order: binary switch, binary
    // sensor without blinds, blinds, notification alarm, otherwise off. Finally the widget status
    // drives the overlay and the disabled flag.
    @Override
	public void updateItem(Device device) {
		super.updateItem(device);
		Resources resources = App.get().getResources();

		Map<String, Map<String, String>> deviceIcons = IconUtil.deviceIcons();
		// Stays empty for widgets that are not DeviceWidgets, but a DeviceWidget without a UID
		// makes it null, which the notification sensor branch checks before its string switch.
		String deviceModelUid = "";
		if (device.widget instanceof DeviceWidget) {
			deviceModelUid = ((DeviceWidget) device.widget).getDeviceModelUID();
		}

		Boolean isFibaroModel = DeviceModelType.isFibaroModel(deviceModelUid);

		name.set(device.widget.getItemName());
		location.set(device.widget.getZone());
		WidgetElementLabel[] elementLabels = new WidgetElementLabel[device.elements.size()];
		for (int i = 0; i < device.elements.size(); i++) {
			elementLabels[i] = WidgetElementLabel.label(device.widget, device.elements.get(i));
		}

		Pair<String, List<WidgetElementLabel>> result = WidgetElementLabel.sensorLabel(!isFibaroModel, elementLabels);

		// result.first becomes the main sensor text and result.second feeds the per-element sensor
		// labels.
		sensor.set(result.first);
		updateSensorLabels(result.second);

		if (device.widget instanceof DeviceWidget) {
			DeviceWidget deviceWidget = (DeviceWidget) device.widget;
			// A battery level of -1 means no battery. Otherwise the icon is chosen in bands of 20:
			// for example 35 is not under 20 but is under 40, giving the 1_4 icon, and 80 or more
			// gives the full icon.
			hasBattery.set(deviceWidget.getBatteryLevel() != -1);
			batteryLevel.set(deviceWidget.getBatteryLevel());
			if (hasBattery.get()) {
				if (deviceWidget.getBatteryLevel() < 20) {
					batteryIcon.set(R.drawable.icon_battery_0_4);
				} else if (deviceWidget.getBatteryLevel() < 40) {
					batteryIcon.set(R.drawable.icon_battery_1_4);
				} else if (deviceWidget.getBatteryLevel() < 60) {
					batteryIcon.set(R.drawable.icon_battery_2_4);
				} else if (deviceWidget.getBatteryLevel() < 80) {
					batteryIcon.set(R.drawable.icon_battery_3_4);
				} else {
					batteryIcon.set(R.drawable.icon_battery_4_4);
				}
			}
		}

		// Every control flag is cleared so that only elements present in this call turn it back
		// on; binarySwitchEnabled starts true because only the protection setting stream turns it
		// off.
		seekBarIsForDimmer = false;
		hasBinarySwitch.set(false);
		binarySwitchEnabled.set(true); // default value true, becomes false if locally locked
		hasSeekBar.set(false);
		hasSeekBarButtons.set(false);
		hasRemoteControl.set(false);
		hasButton.set(false);
		hasColorPicker.set(false);
		hasEnergyReset.set(false);

		// Locals filled by the loop: the main binary sensor, the blinds element and the
		// notification alarm sensor, plus overload flags that feed the overlay when the device is
		// online.
		BinarySensorFI binarySensor = null;
		energyResetObservable = null;
		BlindsFI blinds = null;
		NotificationSensorFI blindsNFI = null;

		String fibaroAlarmSubType = null;
		int fibaroOverloadAlarm = 0;
		int fibaroOverloadWarning = 0;

		int size = device.elements.size();
		for (int i = 0; i < size; i++) {
			WidgetElement element = device.elements.get(i);

			// Set when a binary sensor is used as an extra input or as an overload indicator, so
			// it is not taken as the main binary sensor for the icon.
			boolean extraElementProcessed = false;
			if (element instanceof BinarySwitchFI) {
				hasBinarySwitch.set(true);
				binarySwitch = (BinarySwitchFI) element;
				binarySwitchToggle.set(binarySwitch.getTargetState() == BinarySwitchFI.State.ON);

				// enable/disable binary switch based on device protection setting
				if (!protectionSettingObservableSubscribed) {
					// Takes the first ProtectionSetting among the device settings, emits its
					// current remote switch value and then each change, and writes the value into
					// binarySwitchEnabled until unbind.
					ElementLists
							.listDeviceSettings(device.widget.service, App.computationScheduler, device.widget.getSettingUIDs())
							.flatMap(settings ->
									Observable.from(settings)
											.filter(setting -> setting instanceof ProtectionSetting)
											.cast(ProtectionSetting.class)
											.take(1)
							)
							.flatMap(setting -> setting.observeRemoteSwitch(eventStream)
									.map(change -> change.current)
									.startWith(setting.getRemoteSwitch())
							)
							.takeUntil(unbindSubject)
							.compose(de.cyrazo.homecontrol.rxutil.T.networkErrors())
							.subscribe(binarySwitchEnabled::set, new ErrorLogger("device protection setting"));
					// Set right after subscribing rather than on the first value, so further
					// updateItem calls before unbind do not start a second stream.
					protectionSettingObservableSubscribed = true;
				}

				if (device.widget instanceof DeviceWidget) {
					String deviceId = ((DeviceWidget) device.widget).getDeviceModelUID();
					// For these three model UIDs the extra input slots 5 and 6 get their i2 and i3
					// labels; the values come from BinarySensorFI elements with those item IDs
					// further down. TextUtils.equals tolerates a null UID.
					if (TextUtils.equals("cyrazo.model.Relay", deviceId) ||
						TextUtils.equals("unk.model.Netichome:D:Module", deviceId) ||
						TextUtils.equals("cyrazo.model.Dimmer", deviceId)) {
						extraSensorLabel5.set(resources.getString(R.string.widget_label_input_i2));
						extraSensorLabel6.set(resources.getString(R.string.widget_label_input_i3));
					}
				}
			} else if (element instanceof MeterFI) {
				// Energy reset is offered only for dimmer, relay and both wall plug types. With an
				// activeOwner stream, button visibility follows that stream on the main thread;
				// without one the button stays hidden, but the reset call is stored either way.
				DeviceModelType deviceModelType = DeviceModelType.fromModelUid(deviceModelUid);
				if (deviceModelType == DeviceModelType.dimmer ||
						deviceModelType == DeviceModelType.relay ||
						deviceModelType == DeviceModelType.wallPlug ||
						deviceModelType == DeviceModelType.wallPlugV2) {

					if (activeOwner != null) {
						activeOwner.observeOn(AndroidSchedulers.mainThread()).subscribe(hasEnergyReset::set, new ErrorLogger());
					} else {
						hasEnergyReset.set(false);
					}
					energyResetObservable = ((MeterFI) element).resetTotalConsumption(eventStream);
				}
			} else if (element instanceof BaseMultiLevelSwitchFI) {
				// The temperature, dimmer and blinds branches each set their own label and value
				// format. Dimmer and blinds also set 20 steps of 5, while the temperature branch
				// keeps whatever step size was set before.
				hasSeekBar.set(true);
				if (element instanceof TemperatureActuatorFI) {
					seekBarLabel.set(resources.getString(R.string.widget_label_temperature_setpoint));
					seekBarValueFormat.set("%.1f\u202F\u00B0C");
				} else if (element instanceof DimmerFI) {
					seekBarIsForDimmer = true;
					seekBarLabel.set(resources.getString(R.string.widget_label_dimming));
					seekBarStepSize.set(5);
					seekBarStepsTotal.set(20);
					seekBarValueFormat.set("%.0f\u202F%%");
					useRevealIcon.set(true);
				} else if (element instanceof BlindsFI) {
					hasSeekBarButtons.set(true);
					hasSeekBarUpDownButtons.set(true);
					seekBarStepSize.set(5);
					seekBarStepsTotal.set(20);
					seekBarButtonsLabel.set(resources.getString(R.string.widget_label_blinds_buttons));
					seekBarLabel.set(resources.getString(R.string.widget_label_blinds));
					seekBarValueFormat.set("%.0f\u202F%%");
					blinds = (BlindsFI) element;
					useRevealIcon.set(true);
				}

				baseMultiLevelSwitch = (BaseMultiLevelSwitchFI) element;
				seekBarValue.set(baseMultiLevelSwitch.getTargetValue());
				// Maps the target value to a percentage of the min..max range, truncates it, then
				// divides by the step size to get a step index. For example, min 0, max 255 and
				// value 128 give 50.19, truncated to 50, which is step 10 at step size 5, so
				// revealValue becomes 50.
				scaledSeekBarValue.set(
						(int) ((seekBarValue.get() - baseMultiLevelSwitch.getMin()) * 100.0 / (baseMultiLevelSwitch.getMax() - baseMultiLevelSwitch
								.getMin()))
								/ seekBarStepSize.get());
				revealValue.set(scaledSeekBarValue.get() * seekBarStepSize.get());
			} else if (element instanceof RemoteControlFI) {
				hasRemoteControl.set(true);
				remoteControl = (RemoteControlFI) element;
				// buttonCount later sizes the button list built in prepareWidgetForControlData.
				buttonCount.set(remoteControl.getKeyCount());
				// observe switch type setting (and react to external changes)
				if (!switchTypeSettingObservableSubscribed) {
					// Same once-per-binding pattern as the protection stream, feeding the first
					// SwitchTypeSetting's current value and its later changes into switchType.
					ElementLists.listDeviceSettings(device.widget.service, App.computationScheduler, device.widget.getSettingUIDs())
							.flatMap(settings ->
									Observable.from(settings)
											.filter(setting -> setting instanceof SwitchTypeSetting)
											.cast(SwitchTypeSetting.class)
											.take(1)
							)
							.flatMap(setting -> setting.observeSwitchType(eventStream)
									.map(change -> change.current)
									.startWith(setting.getSwitchType())
							)
							.takeUntil(unbindSubject)
							.compose(de.cyrazo.homecontrol.rxutil.T.networkErrors())
							.subscribe(switchType::set, new ErrorLogger("device switch type setting"));
					switchTypeSettingObservableSubscribed = true;
				}
			} else if (element instanceof HttpRequestFI) {
				hasButton.set(true);
				httpRequest = (HttpRequestFI) element;
				// While a request runs, the button text set for it is left in place.
				if (!httpRequestExecuting) {
					buttonText.set(App.get().getString(R.string.http_request_action));
				}
			} else if (element instanceof ColorSwitchHSBFI) {
				hsbColor = (ColorSwitchHSBFI) element;
				hasColorPicker.set(true);
				// The model's color overwrites the picker only when no user-adjusted color is
				// held.
				if (adjustableHsbColor == null) {
					// values are coming from the model
					setColorPickerColorHSB(hsbColor.getTargetHsb());
				}
				useRevealIcon.set(true);
				// Brightness is the third HSB component on a 0..65535 scale, turned into a
				// percent: 32768 gives 50.0008, truncated to 50.
				revealValue.set((int) ((hsbColor.getTargetHsb()[2] / 65535.0) * 100));
				// check if device model is a Fibaro model and if it is a door/window alarm (Access Control Alarm: state 22)
			} else if (element instanceof NotificationSensorFI) {
				// Keeps only the first alarm-type notification sensor whose subtype matches its
				// model UID. The subtype string is stored with it so that the icon switch below
				// knows which ext state values count as active.
				if (deviceModelUid != null) {
					if (blindsNFI == null) {
						NotificationSensorFI notificationSensorFI = (NotificationSensorFI) element;
						if (notificationSensorFI.getSensorType() != null &&
								notificationSensorFI.getSensorType().equalsIgnoreCase("alarm") &&
								notificationSensorFI.getSubType() != null) {
							switch (deviceModelUid) {
								case "unk.model.Fibaro:Door:Window":
									if (notificationSensorFI.getSubType().equalsIgnoreCase("Access Control Alarm")) {
										fibaroAlarmSubType = "Access Control Alarm";
										blindsNFI = notificationSensorFI;
									}
									break;
								case "unk.model.Fibaro:Motion":
									if (notificationSensorFI.getSubType().equalsIgnoreCase("Home Security")) {
										fibaroAlarmSubType = "Home Security";
										blindsNFI = notificationSensorFI;
									}
									break;
								case "unk.model.Fibaro:Smoke":
									if (notificationSensorFI.getSubType().equalsIgnoreCase("Smoke Alarm")) {
										fibaroAlarmSubType = "Smoke Alarm";
										blindsNFI = notificationSensorFI;
									}
									break;
								case "unk.model.Fibaro:Flood":
									if (notificationSensorFI.getSubType().equalsIgnoreCase("Water Alarm")) {
										fibaroAlarmSubType = "Water Alarm";
										blindsNFI = notificationSensorFI;
									}
									break;
							}
						}
					}
				}
			} else if (element instanceof BinarySensorFI) {
				BinarySensorFI binarySensorFI = (BinarySensorFI) element;
				// Item IDs i2 and i3 fill extra sensor slots 5 and 6; a state of 1 reads as on and
				// any other value as off.
				if (element.getItemId() != null) {
					switch (element.getItemId()) {
						case "i2":
							String i2State = ((BinarySensorFI) element).getState() == 1 ? resources.getString(R.string.binary_switch_state_on) : resources.getString(R.string.binary_switch_state_off);
							extraSensorData5.set(i2State);
							hasExtraSensorData5.set(true);
							extraElementProcessed = true;
							break;
						case "i3":
							String i3State = ((BinarySensorFI) element).getState() == 1 ? resources.getString(R.string.binary_switch_state_on) : resources.getString(R.string.binary_switch_state_off);
							extraSensorData6.set(i3State);
							hasExtraSensorData6.set(true);
							extraElementProcessed = true;
							break;
					}
				}
				// An alarm with subtype overload or Power Management Alarm, or a warning with
				// subtype overload, sets its overlay flag only when its state is 1. Either way the
				// sensor is never taken as the main binary sensor.
				if ("alarm".equalsIgnoreCase(binarySensorFI.getSensorType()) &&
						binarySensorFI.getSubType() != null &&
						binarySensorFI.getSubType().equalsIgnoreCase("overload") ||
						"alarm".equalsIgnoreCase(binarySensorFI.getSensorType()) &&
								binarySensorFI.getSubType() != null &&
								binarySensorFI.getSubType().equalsIgnoreCase("Power Management Alarm")) {
					if (binarySensorFI.getState() == 1) {
						fibaroOverloadAlarm = 1;
					}
					extraElementProcessed = true;
				}
				if ("warning".equalsIgnoreCase(binarySensorFI.getSensorType()) &&
						binarySensorFI.getSubType() != null &&
						binarySensorFI.getSubType().equalsIgnoreCase("overload")) {
					if (binarySensorFI.getState() == 1) {
						fibaroOverloadWarning = 1;
					}
					extraElementProcessed = true;
				}
				if (!extraElementProcessed) {
					binarySensor = (BinarySensorFI) element;
				}
			} else if (element instanceof BlindsFI) {
				// Reached only for BlindsFI elements that are not BaseMultiLevelSwitchFI, since
				// those are caught by the earlier branch; both paths record the element in blinds.
				blinds = (BlindsFI) element;
			}
		}

		// Icons are recomputed only when no HTTP request is running and the widget's icon key is
		// in the icon table. Each table entry maps state names such as on, off, 25, 50 and 75 to
		// drawable names.
		if (!httpRequestExecuting && deviceIcons.containsKey(device.widget.getIcon())) {
			Map<String, String> deviceIconNames = deviceIcons.get(device.widget.getIcon());
			String iconStateName;
			boolean skipStateUpdate = false;

			if (binarySwitch != null) {
				iconStateName = "off";

				// A switched-off device disables the reveal icon; when it is on, the reveal icon
				// keeps the setting chosen in the element loop.
				if (!binarySwitchToggle.get()) {
					useRevealIcon.set(false);
				} else {
					iconStateName = "on";
				}
			} else if (binarySensor != null && blinds == null) {
				iconStateName = "off";

				if (binarySensor.getState() == 1) {
					iconStateName = "on";
				}
			} else if (blinds != null) {
				// Position as a percentage of the blinds range. A table with a 25 entry uses five
				// states: below 5 off, 5 to under 30 is 25, under 55 is 50, under 80 is 75, and 80
				// or more is on; for example 60 gives 75. Other tables show on above 25.
				double blindsPosition = (blinds.getValue() - blinds.getMin()) * 100.0 / (blinds.getMax() - blinds.getMin());
				if (deviceIconNames.containsKey("25")) {
					skipStateUpdate = true;
					iconStateName = "25";

					if (blindsPosition >= 5 && blindsPosition < 30) {
						iconStateName = "25";
					} else if (blindsPosition >= 30 && blindsPosition < 55) {
						iconStateName = "50";
					} else if (blindsPosition >= 55 && blindsPosition < 80) {
						iconStateName = "75";
					} else if (blindsPosition >= 80) {
						iconStateName = "on";
					} else {
						iconStateName = "off";
					}
				} else {
					iconStateName = "off";
					if (blindsPosition > 25) {
						iconStateName = "on";
					}
				}
			} else if (blindsNFI != null) {
				iconStateName = "off";

				// fibaroAlarmSubType is assigned together with blindsNFI, so it is non-null here;
				// each subtype has its own ext state values that count as on.
				switch (fibaroAlarmSubType) {
					case "Access Control Alarm":
						if (blindsNFI.getExtState() == 22) {
							iconStateName = "on";
						}
						break;
					case "Home Security":
						if (blindsNFI.getExtState() == 7 || blindsNFI.getExtState() == 8) {
							iconStateName = "on";
						}
						break;
					case "Smoke Alarm":
						if (blindsNFI.getExtState() == 1 || blindsNFI.getExtState() == 2 || blindsNFI.getExtState() == 3) {
							iconStateName = "on";
						}
						break;
					case "Water Alarm":
						if (blindsNFI.getExtState() == 1 || blindsNFI.getExtState() == 2) {
							iconStateName = "on";
						}
						break;
				}
			} else {
				iconStateName = "off";
			}
			// getIdentifier looks the drawable up by name at runtime and returns 0 when no
			// drawable matches.
			int iconId = resources.getIdentifier(deviceIconNames.get(iconStateName), "drawable", App.get().getPackageName());
			icon.set(iconId);

			String onIconName = deviceIconNames.get("on");
			String offIconName = deviceIconNames.get("off");

			int onIconId = resources.getIdentifier(onIconName, "drawable", App.get().getPackageName());
			int offIconId = resources.getIdentifier(offIconName, "drawable", App.get().getPackageName());
			// The reveal icon needs both the on and off drawables. It is turned off when either is
			// missing or when blinds use the five-state table.
			if (onIconId == 0 || offIconId == 0 || skipStateUpdate) {
				useRevealIcon.set(false);
			} else {
				revealIconOn.set(onIconId);
				revealIconOff.set(offIconId);
			}
		}

		// status overlay
		switch (device.widget.getStatus()) {
			case BaseWidget.Status.OFFLINE:
				hasStatusOverlayMessage.set(true);
				statusOverlayMessage.set(resources.getString(R.string.device_event_device_offline));
				statusOverlayIcon.set(R.drawable.icon_error_asynchron);
                break;
			// The overload alarm is applied after the warning, so when both flags are set the
			// alarm message and icon win.
			case BaseWidget.Status.ONLINE:
				hasStatusOverlayMessage.set(false);
				if (fibaroOverloadWarning != 0) {
					hasStatusOverlayMessage.set(true);
					statusOverlayMessage.set(resources.getString(R.string.device_event_device_overload_warning));
					statusOverlayIcon.set(R.drawable.icon_error_warning);
				}
				if (fibaroOverloadAlarm != 0) {
					hasStatusOverlayMessage.set(true);
					statusOverlayMessage.set(resources.getString(R.string.device_event_device_overload));
					statusOverlayIcon.set(R.drawable.icon_error_overload);
				}
                break;
            case BaseWidget.Status.NOT_INITIALIZED:
                hasStatusOverlayMessage.set(true);
                statusOverlayMessage.set(resources.getString(R.string.device_event_device_not_initialized));
                statusOverlayIcon.set(R.drawable.icon_small_error);
                break;
			case BaseWidget.Status.FW_UPDATE:
				hasStatusOverlayMessage.set(true);
				statusOverlayMessage.set(resources.getString(R.string.device_event_device_fw_update));
				statusOverlayIcon.set(R.drawable.icon_error_warning);
                break;
			case BaseWidget.Status.OVERLOAD:
				hasStatusOverlayMessage.set(true);
				statusOverlayMessage.set(resources.getString(R.string.device_event_device_overload));
				statusOverlayIcon.set(R.drawable.icon_error_overload);
                break;
		}

		// Any overlay message disables the tile; a status outside these cases leaves the overlay
		// flag from the previous update.
		disabled.set(hasStatusOverlayMessage.get());
	}

	@Override
	protected void setIconForSceneState(boolean isOn) {
		Resources resources = App.get().getResources();
		// Uses the icon table entry of the bound item; when the widget's icon key is unknown, the
		// icon is left unchanged.
		Map<String, String> deviceIconNames = IconUtil.deviceIcons().get(item.widget.getIcon());
		if (deviceIconNames != null) {
            int iconId = resources.getIdentifier(deviceIconNames.get(isOn ? "on" : "off"), "drawable", App.get().getPackageName());
			icon.set(iconId);
		}
	}

	@Override
	public void onStatusErrorClick() {
		// Only the offline and overload statuses have an explanatory dialog; other statuses return
		// without showing one. take(1) ends the subscription after the first answer.
		if (consumer == null || item == null) {
			return;
		}

		Resources resources = App.get().getResources();
		String title, message;
		switch (item.widget.getStatus()) {
			case BaseWidget.Status.OFFLINE: // offline
				title = resources.getString(R.string.device_event_device_offline_dialog_title);
				message = resources.getString(R.string.device_event_device_offline_dialog_message);
				break;
			case BaseWidget.Status.OVERLOAD: // overcurrent
				title = resources.getString(R.string.device_event_device_overload_dialog_title);
				message = resources.getString(R.string.device_event_device_overload_dialog_message);
				break;
			default:
				return;
		}

		consumer.showAlertDialog(title, message).take(1).subscribe(ignored -> {}, new ErrorLogger());
	}

	@Override
	protected void prepareWidgetForControlData() {
		super.prepareWidgetForControlData();
		Resources resources = App.get().getResources();
		// Entries come from string resources numbered from 1 up to the button count, and a missing
		// resource is skipped, so the list can be shorter. A one-button device lists the no-button
		// entry first. Position 0 then selects the first entry.
		if (hasRemoteControl.get()) {
			hasSingleChoice.set(true);
			singleChoiceLabel.set(resources.getString(R.string.widget_control_data_button));
			singleChoiceValues.clear();
			// Add value for 'no button' in case the device has only one button
			if (buttonCount.get() == 1) {
				singleChoiceValues.add(resources.getString(R.string.widget_control_data_no_button));
			}
			// add values from R.string.device_widget_remote_button_1 to R.string.device_widget_remote_button_n
			// according to the number of buttons the device has
			for (int i = 0; i < buttonCount.get(); i++) {
				int id = resources.getIdentifier("device_widget_remote_button_" + (i + 1), "string", App.get().getPackageName());
				if (id > 0) {
					singleChoiceValues.add(resources.getString(id));
				}
			}
			singleChoiceListener.position.set(0);
		}
	}

	@Override
	public void energyResetButtonClick() {
		// Does nothing when disconnected, when the last updateItem found no resettable meter, or
		// when the reset button is hidden.
		if (disconnected || energyResetObservable == null || !hasEnergyReset.get()) {
			return;
		}
		// Captured in a local so that a later updateItem clearing or replacing the field does not
		// change which reset the dialog answer triggers.
		final Observable<Void> energyResetObservable = this.energyResetObservable;

		if (consumer == null) {
			return;
		}

		Resources resources = App.get().getResources();
		consumer.showAlertDialog(resources.getString(R.string.consumption_reset_dialog_title),
				resources.getString(R.string.consumption_reset_dialog_message))
		.observeOn(AndroidSchedulers.mainThread())
		.switchMap(answerYes -> {
			// Yes runs the stored reset. No emits a single null, so take(1) completes the chain
			// without resetting.
			if (answerYes) {
				return energyResetObservable;
			} else {
				return Observable.just((Void) null);
			}
		})
		.take(1)
		.subscribe(ignored -> {
		}, new ErrorLogger());
	}
}

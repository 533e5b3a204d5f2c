/*
 * Presents a siren device, found by element types and their type strings. A BaseMultiLevelSwitchFI
 * with switch type "tone" drives the alarm. A MultiLevelSensorFI with sensor type "tone" gives the
 * tone to sound, and a BinarySensorFI with sensor type "volume" gives the mute state. updateItem
 * maps these onto the switch, the muted flag and the on/off icon. toggleBinarySwitch sends the
 * tone value to turn the alarm on, or 0 to turn it off. In scene data, the tone chosen from the
 * siren_tones array is stored as its 1-based position, and doApplySceneData turns it back into a
 * selection and a tone name.
 */
package de.cyrazo.homecontrol.viewmodel.widget;

import android.content.res.Resources;

import androidx.databinding.ObservableBoolean;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.util.IconUtil;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.mprm.core.fi.common.SceneData;
import de.cyrazo.mprm.core.fi.common.ServiceCondition;
import de.cyrazo.mprm.core.fi.control.BaseMultiLevelSwitchFI;
import de.cyrazo.mprm.core.fi.label.BinarySensorFI;
import de.cyrazo.mprm.core.fi.label.MultiLevelSensorFI;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SirenViewModel extends DeviceViewModel
{
	/**
	 * Null when the device has no matching switch. In that case toggling does nothing and
	 * generateSceneData returns a placeholder.
	 */
	private BaseMultiLevelSwitchFI alarmToggle;
	/**
	 * Null when the device has no matching tone sensor. In that case switching on sends 1.0.
	 */
	private MultiLevelSensorFI toneType;

	SirenViewModel(final Device device)
	{
		updateItem(device);
	}

	@Override
	public void updateItem(final Device device)
	{
		super.updateItem(device);
		alarmToggle = getSirenToggle(device); // has getSwitchType() = "tone"
		canToggleOnIcon = true;
		toneType = getToneType(device); // has getSensorType() = "tone"
		final BinarySensorFI mute = getMuteState(device); // has getSensorType() = "volume"
		hasSeekBar.set(false);
		if(alarmToggle != null)
		{
			hasBinarySwitch.set(true);
			binarySwitchEnabled.set(true);
			// Any target value above 0 counts as on.
			binarySwitchToggle.set(alarmToggle.getTargetValue() > 0);
		}
		if(mute != null)
		{
			// A state of 1 means muted.
			muted.set(mute.getState().intValue() == 1);
		}
		Resources resources = App.get().getResources();
		Map<String, Map<String, String>> iconMap = IconUtil.deviceIcons();
		// IconUtil.deviceIcons maps a widget icon name to drawable names under the keys "on" and
		// "off". Without an alarm switch the "off" drawable is used. getIdentifier returns 0 when
		// no drawable has that name, and that value is stored as the icon.
		if(iconMap.containsKey(device.widget.getIcon()))
		{
			String iconName = iconMap.get(device.widget.getIcon())
				.get(alarmToggle != null && binarySwitchToggle.get() ? "on" : "off");
			int id = resources.getIdentifier(iconName, "drawable", App.get().getPackageName());
			icon.set(id);
		}
	}

	@Override
	public void toggleBinarySwitch()
	{
		if(!disconnected)
		{
			if(alarmToggle != null)
			{
				if(binarySwitchToggle.get())
				{
					// The alarm level sent is the tone sensor's current value, so the siren sounds
					// with the device's set tone.
					alarmToggle.sendValue(toneType == null ? 1.0 : toneType.getValue().doubleValue(), eventStream)
						.compose(composer())
						.subscribe(
							fi -> {},
							e -> setErrorToast(R.string.device_widget_error_alarm_on, e)
						);
				}
				else
				{
					alarmToggle.sendValue(0d, eventStream)
						.compose(composer())
						.subscribe(
							fi -> {},
							e -> setErrorToast(R.string.device_widget_error_alarm_off, e)
						);
				}
			}
		}
	}

	/**
	 * Returns the first binary sensor of type "volume", or null if there is none.
	 */
	private BinarySensorFI getMuteState(final CommonWidget device)
	{
		for(WidgetElement widgetElement : device.elements)
		{
			if(widgetElement instanceof BinarySensorFI)
			{
				BinarySensorFI fi = (BinarySensorFI) widgetElement;
				if(fi.getSensorType().equals("volume"))
				{
					return fi;
				}
			}
		}
		return null;
	}

	@Override
	public void representStaticData()
	{
		super.representStaticData();
		final Resources resources = App.get().getResources();
		hasSingleChoice.set(true);
		singleChoiceLabel.set(resources.getString(R.string.device_editor_tone));
		String[] tones = resources.getStringArray(R.array.siren_tones);
		// Appends the tone names to the choice list, and position 0 selects the first tone.
		Collections.addAll(singleChoiceValues, tones);
		singleChoiceListener.position.set(0);
	}

	@Override
	public List<SceneData> generateSceneData()
	{
		if(alarmToggle == null)
		{
			final List<SceneData> sceneDataList = new ArrayList<>();
			sceneDataList.add(new SceneData("", null, ""));
			return sceneDataList;
		}
		if(binarySwitchToggle.get())
		{
			final List<SceneData> sceneDataList = new ArrayList<>();
			// The selection is 0-based and the stored value is 1-based. Choosing the third tone
			// (position 2) stores "3".
			int position = singleChoiceListener.position.get() + 1;
			sceneDataList.add(new SceneData(Integer.toString(position), null, alarmToggle.uid));
			return sceneDataList;
		}
		else // alarm is off
		{
			final List<SceneData> sceneDataList = new ArrayList<>();
			sceneDataList.add(new SceneData("0", null, alarmToggle.uid));
			return sceneDataList;
		}

	}

	@Override
	protected void doApplySceneData(final SceneData sceneData)
	{
		super.doApplySceneData(sceneData);
		if(sceneData == null)
		{
			return;
		}
		// A null value, "0" or "false" all mean off. Any other value is read as a tone number.
		if(sceneData.controlData == null || "0".equals(sceneData.controlData) || "false".equals(sceneData.controlData))
		{
			binarySwitchToggle.set(false);
		}
		else
		{
			binarySwitchToggle.set(true);
			// The value is parsed as a double and truncated before the 1-based shift, so "3" and
			// "3.0" both select position 2.
			int position = (int) Double.parseDouble(sceneData.controlData) - 1;
			singleChoiceListener.position.set(position);
			final Resources resources = App.get().getResources();
			String[] tones = resources.getStringArray(R.array.siren_tones);
			// Shows the chosen tone's name from the same array used for the choice list.
			extraSensorData2.set(tones[position]);
		}
	}

	@Override
	public void applyServiceCondition(final ServiceCondition serviceCondition)
	{
		super.applyServiceCondition(serviceCondition);
	}

	@Override
	protected void prepareWidgetForControlData()
	{
		super.prepareWidgetForControlData();
		final Resources resources = App.get().getResources();

		hasSingleChoice.set(true);
		singleChoiceLabel.set(resources.getString(R.string.widget_label_tone));
		// Clearing first keeps repeated calls from listing the tones twice.
		singleChoiceValues.clear();
		String[] tones = resources.getStringArray(R.array.siren_tones);
		Collections.addAll(singleChoiceValues, tones);
		singleChoiceListener.position.set(0);

		// The tone picker is only visible while the alarm switch is on. startWith emits the
		// current state first, so visibility is correct before the first change.
		RxDataBinding.create(binarySwitchToggle)
			.startWith(binarySwitchToggle)
			.map(ObservableBoolean::get)
			.compose(composer())
			.subscribe(
				hasSingleChoice::set,
				new ErrorLogger()
			);
	}

	/**
	 * Returns the first multi-level sensor of type "tone", or null if there is none.
	 */
	private MultiLevelSensorFI getToneType(final CommonWidget device)
	{
		for(WidgetElement widgetElement : device.elements)
		{
			if(widgetElement instanceof MultiLevelSensorFI)
			{
				MultiLevelSensorFI fi = (MultiLevelSensorFI) widgetElement;
				if(fi.getSensorType().equals("tone"))
				{
					return fi;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the first multi-level switch of type "tone", or null if there is none.
	 */
	private BaseMultiLevelSwitchFI getSirenToggle(final CommonWidget device)
	{
		for(WidgetElement widgetElement : device.elements)
		{
			if(widgetElement instanceof BaseMultiLevelSwitchFI)
			{
				BaseMultiLevelSwitchFI fi = (BaseMultiLevelSwitchFI) widgetElement;
				if(fi.getSwitchType().equals("tone"))
				{
					return fi;
				}
			}
		}
		return null;
	}
}

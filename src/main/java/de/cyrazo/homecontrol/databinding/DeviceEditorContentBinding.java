/*
 * Declares the typed view fields and the inflate and bind factories for the device editor layout,
 * and leaves the view-model setter to a concrete subclass. The protected constructor receives
 * every view already resolved from the layout and stores it in a public final field, so callers
 * reach the widgets directly. The inflate overloads without a component argument fall back to
 * DataBindingUtil's default component and end in inflateInternal with
 * R.layout.device_editor_content. bind attaches a binding to a view already inflated from that
 * layout. mViewModel is a bindable property and is read back through getViewModel.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.appyvet.rangebar.RangeBar;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.view.ResetEditText;
import de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel;

/**
 * Base type for the device editor layout's binding; a concrete subclass supplies setViewModel and
 * the binding logic.
 */
public abstract class DeviceEditorContentBinding extends ViewDataBinding {
  @NonNull
  public final Button deviceEditorDashboardBtn;

  @NonNull
  public final RadioButton deviceEditorMotionInvertSwitchDefault;

  @NonNull
  public final RadioButton deviceEditorMotionInvertSwitchInvert;

  /**
   * RangeBar comes from the com.appyvet.rangebar library rather than the platform widgets.
   */
  @NonNull
  public final RangeBar deviceEditorMotionSensitivitySeekbar;

  @NonNull
  public final RangeBar deviceEditorMotorActivitySeekbar;

  @NonNull
  public final TextView deviceEditorMotorActivitySeekbarValueLabel;

  @NonNull
  public final LinearLayout deviceEditorMultiChoice;

  @NonNull
  public final ResetEditText deviceEditorName;

  @NonNull
  public final Button deviceEditorNewZoneBtn;

  @NonNull
  public final EditText deviceEditorNewZoneText;

  @NonNull
  public final SwitchCompat deviceEditorRevealInAssistantSwitch;

  @NonNull
  public final RadioButton deviceEditorRocker2Switch1;

  @NonNull
  public final RadioButton deviceEditorRocker2Switch2;

  @NonNull
  public final RadioButton deviceEditorRockerSwitch1;

  @NonNull
  public final RadioButton deviceEditorRockerSwitch2;

  @NonNull
  public final SwitchCompat deviceEditorShowEventsSwitch;

  @NonNull
  public final LinearLayout deviceEditorSingleChoice;

  @NonNull
  public final LinearLayout deviceEditorSingleChoice2;

  @NonNull
  public final SwitchCompat deviceEditorSwitch1;

  @NonNull
  public final SwitchCompat deviceEditorSwitch2;

  @NonNull
  public final SwitchCompat deviceEditorSwitch3;

  @NonNull
  public final SwitchCompat deviceEditorTemperatureReportSwitch;

  @NonNull
  public final RangeBar deviceEditorTimeLimitStopSeekbar;

  @NonNull
  public final TextView deviceEditorTimeLimitStopSeekbarValueLabel;

  @NonNull
  public final ResetEditText deviceEditorUrl;

  @NonNull
  public final SwitchCompat deviceEditorVisualFeedBackSwitch;

  @NonNull
  public final ImageButton icons;

  @NonNull
  public final RangeBar rangebar;

  @NonNull
  public final RangeBar rangebarShutter;

  @NonNull
  public final Spinner zones;

  /**
   * Held here so getViewModel can return it; it is null until a view model is set.
   */
  @Bindable
  protected DeviceEditorViewModel mViewModel;

  protected DeviceEditorContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deviceEditorDashboardBtn, RadioButton deviceEditorMotionInvertSwitchDefault,
      RadioButton deviceEditorMotionInvertSwitchInvert, RangeBar deviceEditorMotionSensitivitySeekbar,
      RangeBar deviceEditorMotorActivitySeekbar, TextView deviceEditorMotorActivitySeekbarValueLabel,
      LinearLayout deviceEditorMultiChoice, ResetEditText deviceEditorName,
      Button deviceEditorNewZoneBtn, EditText deviceEditorNewZoneText,
      SwitchCompat deviceEditorRevealInAssistantSwitch, RadioButton deviceEditorRocker2Switch1,
      RadioButton deviceEditorRocker2Switch2, RadioButton deviceEditorRockerSwitch1,
      RadioButton deviceEditorRockerSwitch2, SwitchCompat deviceEditorShowEventsSwitch,
      LinearLayout deviceEditorSingleChoice, LinearLayout deviceEditorSingleChoice2,
      SwitchCompat deviceEditorSwitch1, SwitchCompat deviceEditorSwitch2,
      SwitchCompat deviceEditorSwitch3, SwitchCompat deviceEditorTemperatureReportSwitch,
      RangeBar deviceEditorTimeLimitStopSeekbar,
      TextView deviceEditorTimeLimitStopSeekbarValueLabel, ResetEditText deviceEditorUrl,
      SwitchCompat deviceEditorVisualFeedBackSwitch, ImageButton icons, RangeBar rangebar,
      RangeBar rangebarShutter, Spinner zones) {
    // _localFieldCount sets how many observable slots a subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceEditorDashboardBtn = deviceEditorDashboardBtn;
    this.deviceEditorMotionInvertSwitchDefault = deviceEditorMotionInvertSwitchDefault;
    this.deviceEditorMotionInvertSwitchInvert = deviceEditorMotionInvertSwitchInvert;
    this.deviceEditorMotionSensitivitySeekbar = deviceEditorMotionSensitivitySeekbar;
    this.deviceEditorMotorActivitySeekbar = deviceEditorMotorActivitySeekbar;
    this.deviceEditorMotorActivitySeekbarValueLabel = deviceEditorMotorActivitySeekbarValueLabel;
    this.deviceEditorMultiChoice = deviceEditorMultiChoice;
    this.deviceEditorName = deviceEditorName;
    this.deviceEditorNewZoneBtn = deviceEditorNewZoneBtn;
    this.deviceEditorNewZoneText = deviceEditorNewZoneText;
    this.deviceEditorRevealInAssistantSwitch = deviceEditorRevealInAssistantSwitch;
    this.deviceEditorRocker2Switch1 = deviceEditorRocker2Switch1;
    this.deviceEditorRocker2Switch2 = deviceEditorRocker2Switch2;
    this.deviceEditorRockerSwitch1 = deviceEditorRockerSwitch1;
    this.deviceEditorRockerSwitch2 = deviceEditorRockerSwitch2;
    this.deviceEditorShowEventsSwitch = deviceEditorShowEventsSwitch;
    this.deviceEditorSingleChoice = deviceEditorSingleChoice;
    this.deviceEditorSingleChoice2 = deviceEditorSingleChoice2;
    this.deviceEditorSwitch1 = deviceEditorSwitch1;
    this.deviceEditorSwitch2 = deviceEditorSwitch2;
    this.deviceEditorSwitch3 = deviceEditorSwitch3;
    this.deviceEditorTemperatureReportSwitch = deviceEditorTemperatureReportSwitch;
    this.deviceEditorTimeLimitStopSeekbar = deviceEditorTimeLimitStopSeekbar;
    this.deviceEditorTimeLimitStopSeekbarValueLabel = deviceEditorTimeLimitStopSeekbarValueLabel;
    this.deviceEditorUrl = deviceEditorUrl;
    this.deviceEditorVisualFeedBackSwitch = deviceEditorVisualFeedBackSwitch;
    this.icons = icons;
    this.rangebar = rangebar;
    this.rangebarShutter = rangebarShutter;
    this.zones = zones;
  }

  /**
   * Subclasses store the view model and mark their bindings for a rebind.
   */
  public abstract void setViewModel(@Nullable DeviceEditorViewModel viewModel);

  @Nullable
  public DeviceEditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with root null it is inflated on
    // its own.
    return ViewDataBinding.<DeviceEditorContentBinding>inflateInternal(inflater, R.layout.device_editor_content, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceEditorContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<DeviceEditorContentBinding>inflateInternal(inflater, R.layout.device_editor_content, null, false, component);
  }

  public static DeviceEditorContentBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceEditorContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic binding returned for this layout id to this type.
    return (DeviceEditorContentBinding)bind(component, view, R.layout.device_editor_content);
  }
}

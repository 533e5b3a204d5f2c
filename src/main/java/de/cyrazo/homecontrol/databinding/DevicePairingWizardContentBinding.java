/*
 * Defines the binding for the device pairing wizard layout. It exposes the button bar, three
 * ResetEditText inputs, primary and secondary buttons, a value Spinner and a StepPagerIndicator,
 * and holds a DevicePairingWizardViewModel for a subclass to apply. Inflate and bind helpers
 * resolve R.layout.device_pairing_wizard_content. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated variants.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.view.ResetEditText;
import de.cyrazo.homecontrol.ui.view.StepPagerIndicator;
import de.cyrazo.homecontrol.viewmodel.DevicePairingWizardViewModel;

public abstract class DevicePairingWizardContentBinding extends ViewDataBinding {
  /**
   * Each public view field is final and assigned once from the constructor argument of the same
   * name.
   */
  @NonNull
  public final LinearLayout buttonbar;

  /**
   * The three ResetEditText fields share a type, so only their names tell them apart.
   */
  @NonNull
  public final ResetEditText devicePairingWizardEditTxt;

  @NonNull
  public final ResetEditText devicePairingWizardIpEditTxt;

  @NonNull
  public final ResetEditText devicePairingWizardPassEditTxt;

  /**
   * The two Button fields share a type, like the edit texts.
   */
  @NonNull
  public final Button devicePairingWizardPrimaryBtn;

  @NonNull
  public final Button devicePairingWizardSecondaryBtn;

  @NonNull
  public final Spinner devicePairingWizardSelectValues;

  @NonNull
  public final StepPagerIndicator stepsIndicator;

  /**
   * Model applied by subclass setViewModel and returned by getViewModel. It may be null.
   */
  @Bindable
  protected DevicePairingWizardViewModel mViewModel;

  /**
   * Argument order must match the subclass's mapped view positions. Three ResetEditText and two
   * Button parameters share types, so a swapped pair would still compile but bind the wrong views.
   */
  protected DevicePairingWizardContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonbar, ResetEditText devicePairingWizardEditTxt,
      ResetEditText devicePairingWizardIpEditTxt, ResetEditText devicePairingWizardPassEditTxt,
      Button devicePairingWizardPrimaryBtn, Button devicePairingWizardSecondaryBtn,
      Spinner devicePairingWizardSelectValues, StepPagerIndicator stepsIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonbar = buttonbar;
    this.devicePairingWizardEditTxt = devicePairingWizardEditTxt;
    this.devicePairingWizardIpEditTxt = devicePairingWizardIpEditTxt;
    this.devicePairingWizardPassEditTxt = devicePairingWizardPassEditTxt;
    this.devicePairingWizardPrimaryBtn = devicePairingWizardPrimaryBtn;
    this.devicePairingWizardSecondaryBtn = devicePairingWizardSecondaryBtn;
    this.devicePairingWizardSelectValues = devicePairingWizardSelectValues;
    this.stepsIndicator = stepsIndicator;
  }

  /**
   * Implementations store the wizard model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable DevicePairingWizardViewModel viewModel);

  @Nullable
  public DevicePairingWizardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicePairingWizardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicePairingWizardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<DevicePairingWizardContentBinding>inflateInternal(inflater, R.layout.device_pairing_wizard_content, root, attachToRoot, component);
  }

  @NonNull
  public static DevicePairingWizardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicePairingWizardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the root view.
    return ViewDataBinding.<DevicePairingWizardContentBinding>inflateInternal(inflater, R.layout.device_pairing_wizard_content, null, false, component);
  }

  public static DevicePairingWizardContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicePairingWizardContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the view was inflated from device_pairing_wizard_content, or the cast fails.
    return (DevicePairingWizardContentBinding)bind(component, view, R.layout.device_pairing_wizard_content);
  }
}

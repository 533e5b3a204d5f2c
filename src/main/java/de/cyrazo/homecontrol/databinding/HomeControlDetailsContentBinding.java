/*
 * Declares the binding for the home control details layout. It exposes the device on/off switch, a
 * progress bar, an online indicator image and a text view, plus the bound
 * HomeControlDetailsViewModel. Static factories inflate R.layout.home_control_details_content or
 * bind an existing view. setViewModel is left abstract, for a subclass to turn the view model into
 * view state.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.HomeControlDetailsViewModel;

public abstract class HomeControlDetailsContentBinding extends ViewDataBinding {

  @NonNull
  public final SwitchCompat deviceBinarySwitch;

  @NonNull
  public final ProgressBar homeControlSharerProgress;

  @NonNull
  public final ImageView online;

  @NonNull
  public final TextView textView;

  @Bindable
  protected HomeControlDetailsViewModel mViewModel;

  /**
   * Stores the views found in the layout in final fields and passes _localFieldCount to the base
   * class, which sizes its observable listener slots from it.
   */
  protected HomeControlDetailsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat deviceBinarySwitch, ProgressBar homeControlSharerProgress,
      ImageView online, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceBinarySwitch = deviceBinarySwitch;
    this.homeControlSharerProgress = homeControlSharerProgress;
    this.online = online;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable HomeControlDetailsViewModel viewModel);

  @Nullable
  public HomeControlDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeControlDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default binding component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeControlDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeControlDetailsContentBinding>inflateInternal(inflater, R.layout.home_control_details_content, root, attachToRoot, component);
  }

  @NonNull
  public static HomeControlDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeControlDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<HomeControlDetailsContentBinding>inflateInternal(inflater, R.layout.home_control_details_content, null, false, component);
  }

  public static HomeControlDetailsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeControlDetailsContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from home_control_details_content, the layout id
    // bind is given.
    return (HomeControlDetailsContentBinding)bind(component, view, R.layout.home_control_details_content);
  }
}

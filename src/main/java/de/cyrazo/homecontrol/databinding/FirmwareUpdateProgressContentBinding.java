/*
 * Declares the binding for the firmware_update_progress_content layout. It holds the two progress
 * bars, the bindable NavigationViewModel, and static factories that either inflate the layout or
 * wrap an already inflated view. A subclass supplies setViewModel and the view updates. Every
 * factory path ends in inflateInternal or bind with this one layout id.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.NavigationViewModel;

public abstract class FirmwareUpdateProgressContentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar firmwareUpdateProgress;

  @NonNull
  public final ProgressBar firmwareUpdateProgressDownload;

  /**
   * Written by the subclass's setViewModel. getViewModel only reads it, and it stays null until a
   * view model is set.
   */
  @Bindable
  protected NavigationViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass can register. The two progress bars come
   * from the subclass's view mapping.
   */
  protected FirmwareUpdateProgressContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar firmwareUpdateProgress,
      ProgressBar firmwareUpdateProgressDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firmwareUpdateProgress = firmwareUpdateProgress;
    this.firmwareUpdateProgressDownload = firmwareUpdateProgressDownload;
  }

  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

  @Nullable
  public NavigationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component pass DataBindingUtil.getDefaultComponent(). The overloads
   * that take an explicit component are deprecated.
   */
  @NonNull
  public static FirmwareUpdateProgressContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FirmwareUpdateProgressContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FirmwareUpdateProgressContentBinding>inflateInternal(inflater, R.layout.firmware_update_progress_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FirmwareUpdateProgressContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FirmwareUpdateProgressContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FirmwareUpdateProgressContentBinding>inflateInternal(inflater, R.layout.firmware_update_progress_content, null, false, component);
  }

  /**
   * Wraps a view already inflated from firmware_update_progress_content rather than inflating a
   * new one.
   */
  public static FirmwareUpdateProgressContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FirmwareUpdateProgressContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FirmwareUpdateProgressContentBinding)bind(component, view, R.layout.firmware_update_progress_content);
  }
}

/*
 * Declares the abstract binding for the settings_content layout. It exposes the settingsNavView
 * NavigationView and a bindable SettingsViewModel, which subclasses must accept through
 * setViewModel. The static inflate and bind factories create a binding for that layout, and the
 * overloads without a component argument fall back to DataBindingUtil's default component.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.SettingsViewModel;

public abstract class SettingsContentBinding extends ViewDataBinding {
  @NonNull
  public final NavigationView settingsNavView;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding will
   * register.
   */
  protected SettingsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationView settingsNavView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsNavView = settingsNavView;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * If attachToRoot is true, the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static SettingsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.settings_content and casts the result to this binding type.
    return ViewDataBinding.<SettingsContentBinding>inflateInternal(inflater, R.layout.settings_content, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root view is detached.
    return ViewDataBinding.<SettingsContentBinding>inflateInternal(inflater, R.layout.settings_content, null, false, component);
  }

  public static SettingsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which must come from the settings_content layout for the cast to
    // hold.
    return (SettingsContentBinding) bind(component, view, R.layout.settings_content);
  }
}

/*
 * Declares the abstract binding for the settings_menu_footer layout. It exposes the
 * settingsMenuFooter RelativeLayout, the txVersion TextView and a bindable SettingsViewModel,
 * which subclasses must accept through setViewModel. The static inflate and bind factories create
 * a binding for that layout, and the overloads without a component argument fall back to
 * DataBindingUtil's default component.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.SettingsViewModel;

public abstract class SettingsMenuFooterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout settingsMenuFooter;

  @NonNull
  public final TextView txVersion;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Both views are passed in by the concrete binding after its views are mapped; _localFieldCount
   * is the number of observable fields it watches.
   */
  protected SettingsMenuFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout settingsMenuFooter, TextView txVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsMenuFooter = settingsMenuFooter;
    this.txVersion = txVersion;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * If attachToRoot is true, the inflated footer is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static SettingsMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.settings_menu_footer and casts the result to this binding type.
    return ViewDataBinding.<SettingsMenuFooterBinding>inflateInternal(inflater, R.layout.settings_menu_footer, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsMenuFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned footer view is detached.
    return ViewDataBinding.<SettingsMenuFooterBinding>inflateInternal(inflater, R.layout.settings_menu_footer, null, false, component);
  }

  public static SettingsMenuFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsMenuFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which must come from the settings_menu_footer layout for the cast to
    // hold.
    return (SettingsMenuFooterBinding) bind(component, view, R.layout.settings_menu_footer);
  }
}

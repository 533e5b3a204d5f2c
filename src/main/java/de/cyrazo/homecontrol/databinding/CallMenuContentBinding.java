/*
 * Declares the binding for the call_menu_content layout. It holds a CallMenuViewModel and five
 * views: two texts and an icon for the service hotline and emergency contacts, and a clickable
 * header layout. A subclass supplies setViewModel and the click wiring. The static inflate and
 * bind factories all resolve to call_menu_content, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.CallMenuViewModel;

public abstract class CallMenuContentBinding extends ViewDataBinding {
  /**
   * May be null until setViewModel runs; clicks read it then.
   */
  @Bindable
  protected CallMenuViewModel mViewModel;

  @NonNull
  public final TextView emergencyContactsText;

  @NonNull
  public final TextView emergencyContactsTitle;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final ImageView serviceHotlineIcon;

  @NonNull
  public final TextView serviceHotlineTitle;

  /**
   * The view arguments are in alphabetical order of field name, so a subclass must pass them in
   * that order or fields receive the wrong views.
   */
  protected CallMenuContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emergencyContactsText, TextView emergencyContactsTitle, RelativeLayout header2,
      ImageView serviceHotlineIcon, TextView serviceHotlineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emergencyContactsText = emergencyContactsText;
    this.emergencyContactsTitle = emergencyContactsTitle;
    this.header2 = header2;
    this.serviceHotlineIcon = serviceHotlineIcon;
    this.serviceHotlineTitle = serviceHotlineTitle;
  }

  @Nullable
  public CallMenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CallMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<CallMenuContentBinding>inflateInternal(inflater, R.layout.call_menu_content, root, attachToRoot, component);
  }

  @NonNull
  public static CallMenuContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached to any view.
    return ViewDataBinding.<CallMenuContentBinding>inflateInternal(inflater, R.layout.call_menu_content, null, false, component);
  }

  public static CallMenuContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CallMenuContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from this layout instead of inflating a new one.
    return (CallMenuContentBinding)bind(component, view, R.layout.call_menu_content);
  }

  public abstract void setViewModel(@Nullable CallMenuViewModel viewModel);
}

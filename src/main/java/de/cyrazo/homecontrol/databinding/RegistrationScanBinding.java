/*
 * Declares the typed binding for the registration_scan layout. It exposes the layout's
 * loginFormContainer ScrollView, the register Button and the registerButtonContainer
 * RelativeLayout, and holds the RegistrationViewModel the layout binds against. The inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind,
 * each with R.layout.registration_scan. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and a subclass supplies setViewModel.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RegistrationViewModel;

public abstract class RegistrationScanBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView loginFormContainer;

  @NonNull
  public final Button register;

  @NonNull
  public final RelativeLayout registerButtonContainer;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected RegistrationViewModel mViewModel;

  protected RegistrationScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView loginFormContainer, Button register, RelativeLayout registerButtonContainer) {
    // _localFieldCount is handed to the base class unchanged; it sizes the set of observables a
    // subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginFormContainer = loginFormContainer;
    this.register = register;
    this.registerButtonContainer = registerButtonContainer;
  }

  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RegistrationScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so the caller decides whether the
    // inflated view joins root.
    return ViewDataBinding.<RegistrationScanBinding>inflateInternal(inflater, R.layout.registration_scan, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<RegistrationScanBinding>inflateInternal(inflater, R.layout.registration_scan, null, false, component);
  }

  @NonNull
  public static RegistrationScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed along with view selects the binding class to create; the cast then
    // narrows the result to this type.
    return (RegistrationScanBinding)bind(component, view, R.layout.registration_scan);
  }
}

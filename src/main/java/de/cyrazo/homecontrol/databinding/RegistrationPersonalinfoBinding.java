/*
 * Declares the typed binding for the registration_personalinfo layout: it exposes the
 * loginFormContainer ScrollView and holds the RegistrationViewModel the layout binds against.
 * Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, each with R.layout.registration_personalinfo. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). A subclass supplies setViewModel, which
 * stores the model and drives the refresh of the views.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RegistrationViewModel;

public abstract class RegistrationPersonalinfoBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView loginFormContainer;

  /**
   * Written by a subclass's setViewModel and returned unchanged by getViewModel; it is null until
   * a model is set.
   */
  @Bindable
  protected RegistrationViewModel mViewModel;

  protected RegistrationPersonalinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView loginFormContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginFormContainer = loginFormContainer;
  }

  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RegistrationPersonalinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationPersonalinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so the caller decides whether the
    // inflated view joins root.
    return ViewDataBinding.<RegistrationPersonalinfoBinding>inflateInternal(inflater, R.layout.registration_personalinfo, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationPersonalinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationPersonalinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<RegistrationPersonalinfoBinding>inflateInternal(inflater, R.layout.registration_personalinfo, null, false, component);
  }

  @NonNull
  public static RegistrationPersonalinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationPersonalinfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed along with view selects the binding class to create; the cast then
    // narrows the result to this type.
    return (RegistrationPersonalinfoBinding)bind(component, view, R.layout.registration_personalinfo);
  }
}

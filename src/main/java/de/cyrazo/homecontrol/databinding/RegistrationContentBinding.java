/*
 * Gives typed access to the views of the registration_content layout and holds a
 * RegistrationViewModel for it. The inflate methods build a new view tree from that layout, while
 * bind wraps a view tree that already exists. Each overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one. setViewModel is abstract and
 * left to a subclass, and getViewModel returns whatever mViewModel currently holds.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RegistrationViewModel;

public abstract class RegistrationContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView formSubtitle;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final ScrollView loginFormContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button register;

  @NonNull
  public final RelativeLayout registerButtonContainer;

  @NonNull
  public final ProgressBar registrationContentProgress;

  /**
   * Stays null until a subclass assigns it, so getViewModel can return null and callers must
   * check.
   */
  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * The superclass receives the binding component, the root view and the local field count. Each
   * view reference is assigned once here and is final afterwards.
   */
  protected RegistrationContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView formSubtitle, TextView formTitle, ScrollView loginFormContainer,
      ProgressBar progressBar, Button register, RelativeLayout registerButtonContainer,
      ProgressBar registrationContentProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formSubtitle = formSubtitle;
    this.formTitle = formTitle;
    this.loginFormContainer = loginFormContainer;
    this.progressBar = progressBar;
    this.register = register;
    this.registerButtonContainer = registerButtonContainer;
    this.registrationContentProgress = registrationContentProgress;
  }

  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RegistrationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies the layout parameters for the inflated root view. With
    // attachToRoot true, the new tree is also added to root.
    return ViewDataBinding.<RegistrationContentBinding>inflateInternal(inflater, R.layout.registration_content, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root element's layout_ attributes have nothing to be resolved against,
    // so the caller has to size the view itself.
    return ViewDataBinding.<RegistrationContentBinding>inflateInternal(inflater, R.layout.registration_content, null, false, component);
  }

  public static RegistrationContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegistrationContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from registration_content.
    return (RegistrationContentBinding)bind(component, view, R.layout.registration_content);
  }
}

/*
 * Base binding for the login_activity layout. It holds final references to the layout's buttons,
 * check box, text fields, progress bar, containers and splash views, and it holds a bindable
 * LoginViewModel. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding, and a subclass implements setViewModel.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.LoginViewModel;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button button2;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout loginFormContainer;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final ScrollView loginScrollView;

  @NonNull
  public final TextView loginSplashTitle;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final Button loginUnboxGo;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final View splashContent;

  @NonNull
  public final TextInputEditText username;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The views arrive already located by the subclass. _localFieldCount is the number of observable
   * slots the base class reserves for this binding.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button2, CheckBox checkBox2, TextView errorMessage, Button login,
      LinearLayout loginFormContainer, ProgressBar loginProgress, ScrollView loginScrollView,
      TextView loginSplashTitle, TextView loginTitle, Button loginUnboxGo,
      TextInputEditText password, View splashContent, TextInputEditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.checkBox2 = checkBox2;
    this.errorMessage = errorMessage;
    this.login = login;
    this.loginFormContainer = loginFormContainer;
    this.loginProgress = loginProgress;
    this.loginScrollView = loginScrollView;
    this.loginSplashTitle = loginSplashTitle;
    this.loginTitle = loginTitle;
    this.loginUnboxGo = loginUnboxGo;
    this.password = password;
    this.splashContent = splashContent;
    this.username = username;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each overload without a component uses DataBindingUtil's default component and delegates to
    // the deprecated overload that takes one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates login_activity under the given parent. attachToParent decides
    // whether the new view is also added to that parent.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, parent, attachToParent, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned detached.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind for login_activity is cast to this type. The cast relies on the
    // layout id used here matching this binding.
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}

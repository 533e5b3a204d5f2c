/*
 * Abstract binding for the password_reset_content layout. It holds the layout's ProgressBar and a
 * PasswordResetViewModel variable, and offers static inflate and bind entry points that create the
 * concrete binding through ViewDataBinding. PasswordResetActivityBindingImpl includes this layout
 * and sets the model on it.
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
import de.cyrazo.homecontrol.viewmodel.PasswordResetViewModel;

public abstract class PasswordResetContentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar passwordResetProgress;

  /**
   * Written by the subclass's setViewModel, which the enclosing activity binding calls when its
   * own model changes or on a full rebind.
   */
  @Bindable
  protected PasswordResetViewModel mViewModel;

  protected PasswordResetContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar passwordResetProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordResetProgress = passwordResetProgress;
  }

  public abstract void setViewModel(@Nullable PasswordResetViewModel viewModel);

  @Nullable
  public PasswordResetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PasswordResetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordResetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates password_reset_content and returns its binding. attachToRoot
    // decides whether the view joins root or root only lends layout parameters.
    return ViewDataBinding.<PasswordResetContentBinding>inflateInternal(inflater, R.layout.password_reset_content, root, attachToRoot, component);
  }

  @NonNull
  public static PasswordResetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordResetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<PasswordResetContentBinding>inflateInternal(inflater, R.layout.password_reset_content, null, false, component);
  }

  public static PasswordResetContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordResetContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from password_reset_content.
    return (PasswordResetContentBinding)bind(component, view, R.layout.password_reset_content);
  }
}

/*
 * Abstract binding for the password_reset_activity layout. It exposes the toolbar and the binding
 * of the included password_reset_content layout, holds a PasswordResetViewModel variable, and
 * offers static inflate and bind entry points that build the concrete binding through
 * ViewDataBinding. The subclass passes the model on to the included content binding.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.PasswordResetViewModel;

public abstract class PasswordResetActivityBinding extends ViewDataBinding {
  /**
   * Binding of the included content layout; it receives this binding's view model on each rebind
   * that involves the model.
   */
  @NonNull
  public final PasswordResetContentBinding content;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set by the subclass's setViewModel; getViewModel returns it or null.
   */
  @Bindable
  protected PasswordResetViewModel mViewModel;

  protected PasswordResetActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordResetContentBinding content, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PasswordResetViewModel viewModel);

  @Nullable
  public PasswordResetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PasswordResetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordResetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates password_reset_activity and returns its binding. With attachToRoot
    // false, root only lends layout parameters.
    return ViewDataBinding.<PasswordResetActivityBinding>inflateInternal(inflater, R.layout.password_reset_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PasswordResetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordResetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the view detached.
    return ViewDataBinding.<PasswordResetActivityBinding>inflateInternal(inflater, R.layout.password_reset_activity, null, false, component);
  }

  public static PasswordResetActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordResetActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of password_reset_activity.
    return (PasswordResetActivityBinding)bind(component, view, R.layout.password_reset_activity);
  }
}

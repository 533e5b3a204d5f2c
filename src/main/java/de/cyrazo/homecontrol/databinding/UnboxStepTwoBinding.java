/*
 * Abstract binding for the unbox_step_two layout. It exposes the next and prev buttons, the scroll
 * view and the button container as final fields, and keeps a nullable UnboxGoFirstStepsViewModel
 * that only the subclass's setViewModel writes. Every static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.unbox_step_two, using DataBindingUtil's
 * default component unless one is passed in.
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
import de.cyrazo.homecontrol.viewmodel.UnboxGoFirstStepsViewModel;

public abstract class UnboxStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView loginFormContainer;

  @NonNull
  public final Button next;

  @NonNull
  public final Button prev;

  @NonNull
  public final RelativeLayout registerButtonContainer;

  /**
   * getViewModel returns this unchanged, so it is null until a view model has been set.
   */
  @Bindable
  protected UnboxGoFirstStepsViewModel mViewModel;

  /**
   * _localFieldCount is handed to the base class as the number of observable slots the subclass
   * will use.
   */
  protected UnboxStepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView loginFormContainer, Button next, Button prev, RelativeLayout registerButtonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginFormContainer = loginFormContainer;
    this.next = next;
    this.prev = prev;
    this.registerButtonContainer = registerButtonContainer;
  }

  public abstract void setViewModel(@Nullable UnboxGoFirstStepsViewModel viewModel);

  @Nullable
  public UnboxGoFirstStepsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UnboxStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated overload, which carries the
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnboxStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnboxStepTwoBinding>inflateInternal(inflater, R.layout.unbox_step_two, root, attachToRoot, component);
  }

  @NonNull
  public static UnboxStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnboxStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false produce a view that is not attached to any parent.
    return ViewDataBinding.<UnboxStepTwoBinding>inflateInternal(inflater, R.layout.unbox_step_two, null, false, component);
  }

  public static UnboxStepTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnboxStepTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from unbox_step_two instead of creating a new one.
    return (UnboxStepTwoBinding)bind(component, view, R.layout.unbox_step_two);
  }
}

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

/**
 * Base type for the unbox_step_five layout. It exposes the prev and next buttons and their
 * containers and holds the shared first-steps view model.
 */
public abstract class UnboxStepFiveBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView loginFormContainer;

  @NonNull
  public final Button next;

  @NonNull
  public final Button prev;

  @NonNull
  public final RelativeLayout registerButtonContainer;

  /**
   * This is null until setViewModel is called. The getter returns it as it is.
   */
  @Bindable
  protected UnboxGoFirstStepsViewModel mViewModel;

  /**
   * The views come already resolved from the inflated layout, so each field stays final and
   * non-null for the life of the binding.
   */
  protected UnboxStepFiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView loginFormContainer, Button next, Button prev,
      RelativeLayout registerButtonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginFormContainer = loginFormContainer;
    this.next = next;
    this.prev = prev;
    this.registerButtonContainer = registerButtonContainer;
  }

  /**
   * Implementations store the model and schedule a rebind. With null, clicks on prev and next are
   * ignored.
   */
  public abstract void setViewModel(@Nullable UnboxGoFirstStepsViewModel viewModel);

  @Nullable
  public UnboxGoFirstStepsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UnboxStepFiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // This uses the app-wide default component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in case
   * DataBindingComponent class is not found. This might happen if data binding support library is
   * only included to the app module but not to the libraries that app module depends on.
   */
  @Deprecated
  @NonNull
  public static UnboxStepFiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnboxStepFiveBinding>inflateInternal(inflater, R.layout.unbox_step_five, root, attachToRoot, component);
  }

  @NonNull
  public static UnboxStepFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root's XML layout params until the view is
    // added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in case
   * DataBindingComponent class is not found. This might happen if data binding support library is
   * only included to the app module but not to the libraries that app module depends on.
   */
  @Deprecated
  @NonNull
  public static UnboxStepFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnboxStepFiveBinding>inflateInternal(inflater, R.layout.unbox_step_five, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated unbox_step_five layout.
   */
  public static UnboxStepFiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in case
   * DataBindingComponent class is not found. This might happen if data binding support library is
   * only included to the app module but not to the libraries that app module depends on.
   */
  @Deprecated
  public static UnboxStepFiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (UnboxStepFiveBinding)bind(component, view, R.layout.unbox_step_five);
  }
}

/*
 * Abstract binding for the unbox_step_three layout. It holds the layout's next and prev buttons
 * and two container views as final fields, keeps the bindable view model reference, and leaves
 * setViewModel to a concrete subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.unbox_step_three. The shorter overloads
 * fill in DataBindingUtil's default component.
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

public abstract class UnboxStepThreeBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView loginFormContainer;

  @NonNull
  public final Button next;

  @NonNull
  public final Button prev;

  @NonNull
  public final RelativeLayout registerButtonContainer;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns it as-is, so callers must
   * handle null.
   */
  @Bindable
  protected UnboxGoFirstStepsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected UnboxStepThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static UnboxStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the deprecated overload the only place the
    // layout id is passed for attached inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnboxStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnboxStepThreeBinding>inflateInternal(inflater, R.layout.unbox_step_three, root, attachToRoot, component);
  }

  @NonNull
  public static UnboxStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnboxStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view is inflated detached: a null root and attachToRoot false.
    return ViewDataBinding.<UnboxStepThreeBinding>inflateInternal(inflater, R.layout.unbox_step_three, null, false, component);
  }

  public static UnboxStepThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnboxStepThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from unbox_step_three rather than inflating a new one.
    return (UnboxStepThreeBinding)bind(component, view, R.layout.unbox_step_three);
  }
}

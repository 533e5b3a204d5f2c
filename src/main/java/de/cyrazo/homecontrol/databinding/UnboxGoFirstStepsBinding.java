package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.view.NonSwipeableViewPager;
import de.cyrazo.homecontrol.ui.view.StepPagerIndicator;
import de.cyrazo.homecontrol.viewmodel.UnboxGoFirstStepsViewModel;

/**
 * Base type for the unbox_go_first_steps layout. It exposes the views that carry ids and holds the
 * view model, while the subclass does the rebinding.
 */
public abstract class UnboxGoFirstStepsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final NonSwipeableViewPager unboxGoViewpager;

  @NonNull
  public final StepPagerIndicator viewpagerIndicator;

  /**
   * This is null until setViewModel is called. The subclass writes it, and getViewModel returns it
   * as it is.
   */
  @Bindable
  protected UnboxGoFirstStepsViewModel mViewModel;

  /**
   * The views come already resolved from the inflated layout, so each field stays final and
   * non-null for the life of the binding.
   */
  protected UnboxGoFirstStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout content, NonSwipeableViewPager unboxGoViewpager,
      StepPagerIndicator viewpagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.unboxGoViewpager = unboxGoViewpager;
    this.viewpagerIndicator = viewpagerIndicator;
  }

  /**
   * Implementations store the model and schedule a rebind. Passing null is allowed and makes
   * button clicks do nothing.
   */
  public abstract void setViewModel(@Nullable UnboxGoFirstStepsViewModel viewModel);

  @Nullable
  public UnboxGoFirstStepsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UnboxGoFirstStepsBinding inflate(@NonNull LayoutInflater inflater,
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
  public static UnboxGoFirstStepsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnboxGoFirstStepsBinding>inflateInternal(inflater, R.layout.unbox_go_first_steps, root, attachToRoot, component);
  }

  @NonNull
  public static UnboxGoFirstStepsBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static UnboxGoFirstStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnboxGoFirstStepsBinding>inflateInternal(inflater, R.layout.unbox_go_first_steps, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated unbox_go_first_steps layout.
   */
  public static UnboxGoFirstStepsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in case
   * DataBindingComponent class is not found. This might happen if data binding support library is
   * only included to the app module but not to the libraries that app module depends on.
   */
  @Deprecated
  public static UnboxGoFirstStepsBinding bind(@NonNull View view, @Nullable Object component) {
    return (UnboxGoFirstStepsBinding)bind(component, view, R.layout.unbox_go_first_steps);
  }
}

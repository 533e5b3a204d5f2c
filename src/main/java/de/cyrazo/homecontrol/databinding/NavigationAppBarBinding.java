/*
 * Base binding for the navigation_app_bar layout. It holds final references to the app bar,
 * toolbar, title, indicator and connection-error views and the content containers, and it holds a
 * bindable NavigationViewModel. The static inflate and bind methods create or attach an instance
 * through ViewDataBinding. A subclass implements setViewModel. NavigationActivityBindingImpl
 * obtains one of these from an include and passes its own view model to it.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.NavigationViewModel;

public abstract class NavigationAppBarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final CoordinatorLayout contentParent;

  @NonNull
  public final LinearLayout contentParentWrapper;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarConnectionErrorLayout;

  @NonNull
  public final TextView toolbarConnectionErrorText;

  @NonNull
  public final FrameLayout toolbarIndicatorFrame;

  @NonNull
  public final LinearLayout toolbarIndicatorLayout;

  @NonNull
  public final TextView toolbarIndicatorText;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected NavigationViewModel mViewModel;

  /**
   * The views arrive already located by the subclass. _localFieldCount is the number of observable
   * slots the base class reserves for this binding.
   */
  protected NavigationAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout bar, CoordinatorLayout contentParent, LinearLayout contentParentWrapper,
      Toolbar toolbar, LinearLayout toolbarConnectionErrorLayout,
      TextView toolbarConnectionErrorText, FrameLayout toolbarIndicatorFrame,
      LinearLayout toolbarIndicatorLayout, TextView toolbarIndicatorText, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.contentParent = contentParent;
    this.contentParentWrapper = contentParentWrapper;
    this.toolbar = toolbar;
    this.toolbarConnectionErrorLayout = toolbarConnectionErrorLayout;
    this.toolbarConnectionErrorText = toolbarConnectionErrorText;
    this.toolbarIndicatorFrame = toolbarIndicatorFrame;
    this.toolbarIndicatorLayout = toolbarIndicatorLayout;
    this.toolbarIndicatorText = toolbarIndicatorText;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

  @Nullable
  public NavigationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NavigationAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Overloads without a component use DataBindingUtil's default component and delegate to the
    // deprecated variant that takes one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavigationAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates navigation_app_bar under the parent and adds it to that parent only when
    // attachToParent is true.
    return ViewDataBinding.<NavigationAppBarBinding>inflateInternal(inflater, R.layout.navigation_app_bar, parent, attachToParent, component);
  }

  @NonNull
  public static NavigationAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavigationAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned detached.
    return ViewDataBinding.<NavigationAppBarBinding>inflateInternal(inflater, R.layout.navigation_app_bar, null, false, component);
  }

  public static NavigationAppBarBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationAppBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind for navigation_app_bar is cast to this type. The cast relies on
    // the layout id here matching this binding.
    return (NavigationAppBarBinding)bind(component, view, R.layout.navigation_app_bar);
  }
}

/*
 * Base binding for the navigation_activity layout. It exposes the drawer, the NavigationView, its
 * RelativeLayout container and the nested bindings of the two included layouts, and it holds a
 * bindable NavigationViewModel. The static inflate and bind methods create or attach an instance
 * through ViewDataBinding, and a subclass implements setViewModel.
 */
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

import com.google.android.material.navigation.NavigationView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.NavigationViewModel;

import lecho.lib.hellocharts.view.hack.HackyDrawerLayout;

public abstract class NavigationActivityBinding extends ViewDataBinding {
  /**
   * appBar and naviHeader are bindings of included layouts rather than views, so their own bound
   * views are reached through them.
   */
  @NonNull
  public final NavigationAppBarBinding appBar;

  @NonNull
  public final HackyDrawerLayout drawer;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RelativeLayout navViewContainer;

  @NonNull
  public final NavigationNavHeaderBinding naviHeader;

  @Bindable
  protected NavigationViewModel mViewModel;

  protected NavigationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationAppBarBinding appBar, HackyDrawerLayout drawer, NavigationView navView,
      RelativeLayout navViewContainer, NavigationNavHeaderBinding naviHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.drawer = drawer;
    this.navView = navView;
    this.navViewContainer = navViewContainer;
    this.naviHeader = naviHeader;
  }

  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

  @Nullable
  public NavigationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NavigationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Overloads without a component pass DataBindingUtil's default component to the deprecated
    // variant that takes one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavigationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates navigation_activity under the parent and attaches it only when attachToParent is
    // true.
    return ViewDataBinding.<NavigationActivityBinding>inflateInternal(inflater, R.layout.navigation_activity, parent, attachToParent, component);
  }

  @NonNull
  public static NavigationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavigationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the inflated view unattached.
    return ViewDataBinding.<NavigationActivityBinding>inflateInternal(inflater, R.layout.navigation_activity, null, false, component);
  }

  public static NavigationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding for navigation_activity is cast to this type, so the layout id here must match
    // this class.
    return (NavigationActivityBinding)bind(component, view, R.layout.navigation_activity);
  }
}

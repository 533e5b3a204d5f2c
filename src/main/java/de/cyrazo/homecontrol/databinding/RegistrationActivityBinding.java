/*
 * Declares the typed binding for the registration_activity layout. It exposes five views found by
 * id (the content container, a NonSwipeableViewPager, the toolbar with its title text and a
 * StepPagerIndicator) as final fields set once in the constructor, and it holds the bound
 * RegistrationViewModel, whose setter a concrete subclass implements. The inflate overloads build
 * R.layout.registration_activity via ViewDataBinding.inflateInternal, and the bind overloads wrap
 * an existing view. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.view.NonSwipeableViewPager;
import de.cyrazo.homecontrol.ui.view.StepPagerIndicator;
import de.cyrazo.homecontrol.viewmodel.RegistrationViewModel;

public abstract class RegistrationActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final NonSwipeableViewPager registrationViewpager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final StepPagerIndicator viewpagerIndicator;

  @Bindable
  protected RegistrationViewModel mViewModel;

  protected RegistrationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout content, NonSwipeableViewPager registrationViewpager,
      Toolbar toolbar, TextView toolbarTitle, StepPagerIndicator viewpagerIndicator) {
    // The base class receives the root and the observable slot count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.registrationViewpager = registrationViewpager;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewpagerIndicator = viewpagerIndicator;
  }

  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RegistrationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params; the caller adds the root
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument may be null, and it is handed to inflateInternal as given.
    return ViewDataBinding.<RegistrationActivityBinding>inflateInternal(inflater, R.layout.registration_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is detached until the caller places it, for
    // example as an activity's content view.
    return ViewDataBinding.<RegistrationActivityBinding>inflateInternal(inflater, R.layout.registration_activity, null, false, component);
  }

  public static RegistrationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegistrationActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from registration_activity, because the
    // lookup is keyed on that layout id.
    return (RegistrationActivityBinding)bind(component, view, R.layout.registration_activity);
  }
}

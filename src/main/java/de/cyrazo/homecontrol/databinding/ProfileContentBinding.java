/*
 * Declares the typed binding for the profile_content layout: it exposes the layout's navigation
 * view and holds the bound ProfileViewModel, while a concrete subclass supplies setViewModel.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.profile_content,
 * and the bind overloads wrap a view that is already inflated. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.ProfileViewModel;

public abstract class ProfileContentBinding extends ViewDataBinding {
  @NonNull
  public final NavigationView navView;

  @Bindable
  protected ProfileViewModel mViewModel;

  protected ProfileContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navView = navView;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies layout params and the caller
    // adds the root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileContentBinding>inflateInternal(inflater, R.layout.profile_content, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root is detached
    // and must be added to a hierarchy by the caller.
    return ViewDataBinding.<ProfileContentBinding>inflateInternal(inflater, R.layout.profile_content, null, false, component);
  }

  public static ProfileContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from profile_content, because the lookup is keyed on
    // that layout id.
    return (ProfileContentBinding)bind(component, view, R.layout.profile_content);
  }
}

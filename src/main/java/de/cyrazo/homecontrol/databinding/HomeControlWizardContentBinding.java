/*
 * Typed access to the views and view model of the home_control_wizard_content layout. It keeps the
 * button bar and two progress bars as final fields, holds the bindable view model, and leaves
 * setting that model to a subclass. The static inflate and bind overloads are the entry points.
 * The shorter ones fill in DataBindingUtil's default component and pass through to the longer
 * ones, which hand this layout id to the ViewDataBinding base to create or attach the concrete
 * binding.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.HomeControlWizardViewModel;

public abstract class HomeControlWizardContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonbar;

  @NonNull
  public final ProgressBar homeControlWizardProgress1;

  @NonNull
  public final ProgressBar homeControlWizardProgress2;

  @Bindable
  protected HomeControlWizardViewModel mViewModel;

  /**
   * Receives view references already looked up by the subclass and keeps them, so callers reach
   * the bar and progress bars without searching the hierarchy.
   */
  protected HomeControlWizardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonbar, ProgressBar homeControlWizardProgress1,
      ProgressBar homeControlWizardProgress2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonbar = buttonbar;
    this.homeControlWizardProgress1 = homeControlWizardProgress1;
    this.homeControlWizardProgress2 = homeControlWizardProgress2;
  }

  /**
   * Left abstract so the subclass can record that a rebind is needed; getViewModel below only
   * returns the stored field.
   */
  public abstract void setViewModel(@Nullable HomeControlWizardViewModel viewModel);

  @Nullable
  public HomeControlWizardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeControlWizardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on, so the result matches the four-argument overload apart from
    // where the component comes from.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_control_wizard_content, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HomeControlWizardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeControlWizardContentBinding>inflateInternal(inflater, R.layout.home_control_wizard_content, root, attachToRoot, component);
  }

  @NonNull
  public static HomeControlWizardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_control_wizard_content, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HomeControlWizardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching, so the caller must add the returned
    // root view to a hierarchy itself.
    return ViewDataBinding.<HomeControlWizardContentBinding>inflateInternal(inflater, R.layout.home_control_wizard_content, null, false, component);
  }

  public static HomeControlWizardContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static HomeControlWizardContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of creating one; the cast expects the base to
    // return a binding for this layout.
    return (HomeControlWizardContentBinding)bind(component, view, R.layout.home_control_wizard_content);
  }
}

/*
 * Declares the typed binding for the widget_scene_single_choice layout, holding the label TextView
 * and the bound WidgetViewModel. Every static inflate and bind overload resolves to that layout.
 * Subclasses implement setViewModel, which stores the model and schedules a rebind.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class WidgetSceneSingleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView setpointLabel;

  @Bindable
  protected WidgetViewModel mViewModel;

  protected WidgetSceneSingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView setpointLabel) {
    // _localFieldCount is the number of observer slots the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.setpointLabel = setpointLabel;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetSceneSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component to the deprecated
    // ones, which do the actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetSceneSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetSceneSingleChoiceBinding>inflateInternal(inflater, R.layout.widget_scene_single_choice, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetSceneSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetSceneSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view without attaching it anywhere.
    return ViewDataBinding.<WidgetSceneSingleChoiceBinding>inflateInternal(inflater, R.layout.widget_scene_single_choice, null, false, component);
  }

  @NonNull
  public static WidgetSceneSingleChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetSceneSingleChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on the view coming from this same
    // layout.
    return (WidgetSceneSingleChoiceBinding)bind(component, view, R.layout.widget_scene_single_choice);
  }
}

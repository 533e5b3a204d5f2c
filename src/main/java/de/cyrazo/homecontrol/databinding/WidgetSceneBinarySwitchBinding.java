/*
 * Gives typed access to a label TextView and a SwitchCompat from layout
 * widget_scene_binary_switch, and holds the WidgetViewModel those views show. Callers get an
 * instance from the static factories: the inflate variants build the layout, and the bind variants
 * attach to a view that is already inflated. WidgetSceneBinarySwitchBindingImpl implements
 * setViewModel and pushes view-model values into the views.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class WidgetSceneBinarySwitchBinding extends ViewDataBinding {
  @NonNull
  public final TextView binaryChoiceLabel;

  @NonNull
  public final SwitchCompat binarySwitchSwitch;

  /**
   * Write this only through setViewModel in the subclass. That method also sets a dirty flag and
   * schedules a rebind, and a direct assignment would skip both.
   */
  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * WidgetSceneBinarySwitchBindingImpl passes 7.
   */
  protected WidgetSceneBinarySwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView binaryChoiceLabel, SwitchCompat binarySwitchSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.binaryChoiceLabel = binaryChoiceLabel;
    this.binarySwitchSwitch = binarySwitchSwitch;
  }

  /**
   * The implementation stores the model, marks every value dirty and requests a rebind, so the
   * views update on the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetSceneBinarySwitchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetSceneBinarySwitchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is false, the new view hierarchy is returned unattached to root.
    return ViewDataBinding.<WidgetSceneBinarySwitchBinding>inflateInternal(inflater, R.layout.widget_scene_binary_switch, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetSceneBinarySwitchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetSceneBinarySwitchBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the view is created detached and without any
    // parent layout params.
    return ViewDataBinding.<WidgetSceneBinarySwitchBinding>inflateInternal(inflater, R.layout.widget_scene_binary_switch, null, false, component);
  }

  public static WidgetSceneBinarySwitchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetSceneBinarySwitchBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from widget_scene_binary_switch, because the binding
    // returned is the one registered for that layout id.
    return (WidgetSceneBinarySwitchBinding)bind(component, view, R.layout.widget_scene_binary_switch);
  }
}

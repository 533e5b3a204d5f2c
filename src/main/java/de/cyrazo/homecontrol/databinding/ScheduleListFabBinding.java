/*
 * Declares the abstract binding for the schedule_list_fab layout. It exposes its
 * FloatingActionButton and a bindable ScheduleListViewModel, which subclasses must apply through
 * setViewModel. The static inflate and bind factories produce a binding for that layout, and the
 * overloads without a component argument use DataBindingUtil's default component.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.ScheduleListViewModel;

public abstract class ScheduleListFabBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton scheduleListFab;

  @Bindable
  protected ScheduleListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding will
   * watch.
   */
  protected ScheduleListFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton scheduleListFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleListFab = scheduleListFab;
  }

  /**
   * Implementations store the model in mViewModel and request a rebind, so the button's state
   * follows the new model.
   */
  public abstract void setViewModel(@Nullable ScheduleListViewModel viewModel);

  @Nullable
  public ScheduleListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * If attachToRoot is true, the inflated button is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ScheduleListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.schedule_list_fab and casts the result to this binding type.
    return ViewDataBinding.<ScheduleListFabBinding>inflateInternal(inflater, R.layout.schedule_list_fab, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleListFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned button has no parent.
    return ViewDataBinding.<ScheduleListFabBinding>inflateInternal(inflater, R.layout.schedule_list_fab, null, false, component);
  }

  public static ScheduleListFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleListFabBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which must come from the schedule_list_fab layout for the cast to
    // hold.
    return (ScheduleListFabBinding) bind(component, view, R.layout.schedule_list_fab);
  }
}

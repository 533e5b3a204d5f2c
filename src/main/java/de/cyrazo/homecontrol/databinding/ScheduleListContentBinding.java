/*
 * Declares the abstract binding for the schedule_list_content layout. It exposes the schedules
 * RecyclerView and a bindable ScheduleListViewModel, which subclasses must apply through
 * setViewModel. Static inflate and bind factories create or attach the binding for that layout,
 * and the overloads without a component argument use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.ScheduleListViewModel;

public abstract class ScheduleListContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView schedules;

  @Bindable
  protected ScheduleListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding will
   * register.
   */
  protected ScheduleListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView schedules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.schedules = schedules;
  }

  /**
   * Implementations store the model in mViewModel and schedule the view updates that depend on it.
   */
  public abstract void setViewModel(@Nullable ScheduleListViewModel viewModel);

  @Nullable
  public ScheduleListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; otherwise root only provides
   * layout parameters.
   */
  @NonNull
  public static ScheduleListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.schedule_list_content and casts the result to this binding type.
    return ViewDataBinding.<ScheduleListContentBinding>inflateInternal(inflater, R.layout.schedule_list_content, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root view is detached.
    return ViewDataBinding.<ScheduleListContentBinding>inflateInternal(inflater, R.layout.schedule_list_content, null, false, component);
  }

  public static ScheduleListContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleListContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which must come from the schedule_list_content layout for the cast
    // to hold.
    return (ScheduleListContentBinding) bind(component, view, R.layout.schedule_list_content);
  }
}

/*
 * Declares the typed binding for the schedule_details_content layout. It exposes the layout's
 * RecyclerView and a ScheduleDetailsViewModel, which is set through the abstract setViewModel. The
 * static inflate overloads create the layout, and bind wraps an existing view of it; overloads
 * without a component argument use the default binding component.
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
import de.cyrazo.homecontrol.viewmodel.ScheduleDetailsViewModel;

public abstract class ScheduleDetailsContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView schedules;

  @Bindable
  protected ScheduleDetailsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register;
   * ScheduleDetailsContentBindingImpl passes 0.
   */
  protected ScheduleDetailsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView schedules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.schedules = schedules;
  }

  public abstract void setViewModel(@Nullable ScheduleDetailsViewModel viewModel);

  @Nullable
  public ScheduleDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScheduleDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<ScheduleDetailsContentBinding>inflateInternal(inflater, R.layout.schedule_details_content, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleDetailsContentBinding>inflateInternal(inflater, R.layout.schedule_details_content, null, false, component);
  }

  public static ScheduleDetailsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleDetailsContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for a view that is already the root of this layout instead of inflating a
    // new one.
    return (ScheduleDetailsContentBinding)bind(component, view, R.layout.schedule_details_content);
  }
}

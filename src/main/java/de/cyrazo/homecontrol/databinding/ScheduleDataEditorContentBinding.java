/*
 * Abstract binding for the schedule_data_editor_content layout that exposes six LinearLayout
 * sections, the schedules RecyclerView and the widgetContainer FrameLayout, plus a bindable
 * ScheduleDataEditorViewModel. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Both kinds use R.layout.schedule_data_editor_content and return the concrete subclass,
 * which implements setViewModel.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.ScheduleDataEditorViewModel;

public abstract class ScheduleDataEditorContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout scheduleDataEditorDevices;

  @NonNull
  public final LinearLayout scheduleDataEditorGroups;

  @NonNull
  public final LinearLayout scheduleDataEditorNotifications;

  @NonNull
  public final LinearLayout scheduleDataEditorRules;

  @NonNull
  public final LinearLayout scheduleDataEditorScenes;

  @NonNull
  public final LinearLayout scheduleDataEditorSchedules;

  @NonNull
  public final RecyclerView schedules;

  @NonNull
  public final FrameLayout widgetContainer;

  /**
   * Written by the subclass's setViewModel and null until then, which getViewModel passes through
   * unchanged.
   */
  @Bindable
  protected ScheduleDataEditorViewModel mViewModel;

  /**
   * The subclass passes the views it found in the layout. Each is stored once in a final field, so
   * the references never change for the life of the binding. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected ScheduleDataEditorContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout scheduleDataEditorDevices, LinearLayout scheduleDataEditorGroups,
      LinearLayout scheduleDataEditorNotifications, LinearLayout scheduleDataEditorRules,
      LinearLayout scheduleDataEditorScenes, LinearLayout scheduleDataEditorSchedules,
      RecyclerView schedules, FrameLayout widgetContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleDataEditorDevices = scheduleDataEditorDevices;
    this.scheduleDataEditorGroups = scheduleDataEditorGroups;
    this.scheduleDataEditorNotifications = scheduleDataEditorNotifications;
    this.scheduleDataEditorRules = scheduleDataEditorRules;
    this.scheduleDataEditorScenes = scheduleDataEditorScenes;
    this.scheduleDataEditorSchedules = scheduleDataEditorSchedules;
    this.schedules = schedules;
    this.widgetContainer = widgetContainer;
  }

  @Nullable
  public ScheduleDataEditorViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ScheduleDataEditorViewModel viewModel);

  @NonNull
  public static ScheduleDataEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the deprecated four-argument form;
    // with attachToRoot true the new root is added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleDataEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleDataEditorContentBinding>inflateInternal(inflater, R.layout.schedule_data_editor_content, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleDataEditorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleDataEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root comes back unattached and the caller must place
    // it.
    return ViewDataBinding.<ScheduleDataEditorContentBinding>inflateInternal(inflater, R.layout.schedule_data_editor_content, null, false, component);
  }

  @NonNull
  public static ScheduleDataEditorContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleDataEditorContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a schedule_data_editor_content layout for the cast to this type
    // to hold.
    return (ScheduleDataEditorContentBinding)bind(component, view, R.layout.schedule_data_editor_content);
  }
}

/*
 * Abstract binding for the notification_list_fab layout. It holds the layout's
 * FloatingActionButton and a NotificationListViewModel variable, and offers static inflate and
 * bind entry points that build the concrete binding through ViewDataBinding. The model setter is
 * left to the subclass, which records the change and schedules the rebind.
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
import de.cyrazo.homecontrol.viewmodel.NotificationListViewModel;

public abstract class NotificationListFabBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton notificationListFab;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as last set, or null.
   */
  @Bindable
  protected NotificationListViewModel mViewModel;

  protected NotificationListFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton notificationListFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationListFab = notificationListFab;
  }

  public abstract void setViewModel(@Nullable NotificationListViewModel viewModel);

  @Nullable
  public NotificationListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to its root. With
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<NotificationListFabBinding>inflateInternal(inflater, R.layout.notification_list_fab, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationListFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<NotificationListFabBinding>inflateInternal(inflater, R.layout.notification_list_fab, null, false, component);
  }

  public static NotificationListFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationListFabBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast relies on that view having come from
    // notification_list_fab.
    return (NotificationListFabBinding)bind(component, view, R.layout.notification_list_fab);
  }
}

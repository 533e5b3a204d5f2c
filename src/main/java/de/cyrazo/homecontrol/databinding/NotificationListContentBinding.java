/*
 * Typed binding base for R.layout.notification_list_content. It exposes the layout's RecyclerView
 * as notifications and holds a bound NotificationListViewModel. The static inflate and bind
 * methods create an instance either from the layout resource or from an already inflated view.
 * They use DataBindingUtil's default component unless one is passed in.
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
import de.cyrazo.homecontrol.viewmodel.NotificationListViewModel;

public abstract class NotificationListContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView notifications;

  @Bindable
  protected NotificationListViewModel mViewModel;

  /**
   * The RecyclerView arrives already looked up by the subclass, and _localFieldCount sizes
   * ViewDataBinding's observable slots.
   */
  protected NotificationListContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView notifications) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notifications = notifications;
  }

  /**
   * Left abstract; the concrete binding decides which views to rebind when the model changes.
   */
  public abstract void setViewModel(@Nullable NotificationListViewModel viewModel);

  @Nullable
  public NotificationListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the list layout into root; when attachToRoot is false, root only supplies layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static NotificationListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationListContentBinding>inflateInternal(inflater, R.layout.notification_list_content, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationListContentBinding>inflateInternal(inflater, R.layout.notification_list_content, null, false, component);
  }

  public static NotificationListContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from notification_list_content for the cast to succeed.
   */
  @Deprecated
  public static NotificationListContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NotificationListContentBinding)bind(component, view, R.layout.notification_list_content);
  }
}

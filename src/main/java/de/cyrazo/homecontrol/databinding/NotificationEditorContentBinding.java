/*
 * Typed binding base for the notification editor layout, R.layout.notification_editor_content. It
 * holds five non-null views: the devices, email, push and SMS panels and the name field. It also
 * holds the bound NotificationEditorViewModel. The static inflate and bind methods build an
 * instance either from the layout resource or from an already inflated view. Concrete behaviour
 * lives in a subclass, which supplies setViewModel.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.view.DeletableEditText;
import de.cyrazo.homecontrol.viewmodel.NotificationEditorViewModel;

public abstract class NotificationEditorContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout notificationEditorDevices;

  @NonNull
  public final LinearLayout notificationEditorEmail;

  @NonNull
  public final DeletableEditText notificationEditorName;

  @NonNull
  public final LinearLayout notificationEditorPush;

  @NonNull
  public final LinearLayout notificationEditorSms;

  @Bindable
  protected NotificationEditorViewModel mViewModel;

  /**
   * The views arrive already looked up and cast by the subclass. The base class only keeps them,
   * and _localFieldCount sizes the observable-listener slots in ViewDataBinding.
   */
  protected NotificationEditorContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout notificationEditorDevices, LinearLayout notificationEditorEmail,
      DeletableEditText notificationEditorName, LinearLayout notificationEditorPush,
      LinearLayout notificationEditorSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationEditorDevices = notificationEditorDevices;
    this.notificationEditorEmail = notificationEditorEmail;
    this.notificationEditorName = notificationEditorName;
    this.notificationEditorPush = notificationEditorPush;
    this.notificationEditorSms = notificationEditorSms;
  }

  /**
   * Abstract so the concrete binding can record which values must be rebound when the model
   * changes.
   */
  public abstract void setViewModel(@Nullable NotificationEditorViewModel viewModel);

  @Nullable
  public NotificationEditorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component and hands off to the four-argument overload.
   */
  @NonNull
  public static NotificationEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the editor layout into root. When attachToRoot is false, root only supplies layout
   * parameters and the view is not added.
   */
  @Deprecated
  @NonNull
  public static NotificationEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationEditorContentBinding>inflateInternal(inflater, R.layout.notification_editor_content, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the overload below passes a null root and false.
   */
  @NonNull
  public static NotificationEditorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationEditorContentBinding>inflateInternal(inflater, R.layout.notification_editor_content, null, false, component);
  }

  /**
   * Wraps an existing view of this layout; the view must come from notification_editor_content for
   * the cast to succeed.
   */
  public static NotificationEditorContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationEditorContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NotificationEditorContentBinding)bind(component, view, R.layout.notification_editor_content);
  }
}

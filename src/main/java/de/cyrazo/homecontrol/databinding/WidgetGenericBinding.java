/*
 * Binds the widget_generic layout. It exposes the header row and two bindable properties, a
 * WidgetViewModel and a nullable Boolean named more, with static inflate and bind factories that
 * create the concrete binding through ViewDataBinding. Subclasses implement both setters, which
 * schedule a rebind instead of updating views at once.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class WidgetGenericBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout header;

  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * May stay null. The implementation shown passes null on to the controls as true.
   */
  @Bindable
  protected Boolean mMore;

  protected WidgetGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  /**
   * Returns the last value given to setViewModel, or null if none has been set.
   */
  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMore(@Nullable Boolean more);

  @Nullable
  public Boolean getMore() {
    return mMore;
  }

  @NonNull
  public static WidgetGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, like the deprecated overload called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetGenericBinding>inflateInternal(inflater, R.layout.widget_generic, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent, and the caller
    // must attach it.
    return ViewDataBinding.<WidgetGenericBinding>inflateInternal(inflater, R.layout.widget_generic, null, false, component);
  }

  @NonNull
  public static WidgetGenericBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetGenericBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a widget_generic layout, and the result is cast to this type.
    return (WidgetGenericBinding)bind(component, view, R.layout.widget_generic);
  }
}

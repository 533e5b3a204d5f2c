/*
 * Declares the binding for the gateway_status_content layout. It holds the statusImage view, the
 * bindable GatewayStatusViewModel, and static factories that inflate the layout or wrap an
 * existing view. A subclass implements setViewModel and the view updates. Every factory route ends
 * in inflateInternal or bind with this layout id.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.GatewayStatusViewModel;

public abstract class GatewayStatusContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView statusImage;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel. It is null
   * until a view model is set.
   */
  @Bindable
  protected GatewayStatusViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register.
   * statusImage comes from the subclass's view mapping.
   */
  protected GatewayStatusContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImage = statusImage;
  }

  public abstract void setViewModel(@Nullable GatewayStatusViewModel viewModel);

  @Nullable
  public GatewayStatusViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component use DataBindingUtil.getDefaultComponent(). The overloads
   * that take an explicit component are deprecated.
   */
  @NonNull
  public static GatewayStatusContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayStatusContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GatewayStatusContentBinding>inflateInternal(inflater, R.layout.gateway_status_content, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and with attachToRoot false, so the caller attaches the root view.
   */
  @NonNull
  public static GatewayStatusContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayStatusContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GatewayStatusContentBinding>inflateInternal(inflater, R.layout.gateway_status_content, null, false, component);
  }

  /**
   * Wraps a view already inflated from gateway_status_content instead of inflating a new one.
   */
  public static GatewayStatusContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatewayStatusContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (GatewayStatusContentBinding)bind(component, view, R.layout.gateway_status_content);
  }
}

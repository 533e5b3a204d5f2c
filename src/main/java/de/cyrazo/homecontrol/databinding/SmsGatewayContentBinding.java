/*
 * Declares the typed binding for the sms_gateway_content layout. It keeps the SMSGatewayViewModel
 * in mViewModel, leaves setViewModel to a concrete subclass, and supplies static inflate and bind
 * factories. The short overloads pass DataBindingUtil's default component to deprecated overloads
 * that name R.layout.sms_gateway_content when calling ViewDataBinding.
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

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.SMSGatewayViewModel;

public abstract class SmsGatewayContentBinding extends ViewDataBinding {

  @Bindable
  protected SMSGatewayViewModel mViewModel;

  protected SmsGatewayContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SMSGatewayViewModel viewModel);

  @Nullable
  public SMSGatewayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SmsGatewayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmsGatewayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding type inflateInternal builds, so the result can be typed as
    // this class.
    return ViewDataBinding.<SmsGatewayContentBinding>inflateInternal(inflater, R.layout.sms_gateway_content, root, attachToRoot, component);
  }

  @NonNull
  public static SmsGatewayContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmsGatewayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false for attachToRoot leaves the inflated root unattached.
    return ViewDataBinding.<SmsGatewayContentBinding>inflateInternal(inflater, R.layout.sms_gateway_content, null, false, component);
  }

  public static SmsGatewayContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmsGatewayContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from sms_gateway_content, because that layout id
    // picks the binding returned by bind.
    return (SmsGatewayContentBinding)bind(component, view, R.layout.sms_gateway_content);
  }
}

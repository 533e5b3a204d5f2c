/*
 * Declares the typed binding for the sms_content layout. It holds the SMSViewModel in mViewModel,
 * leaves setViewModel to a concrete subclass, and offers static inflate and bind factories. Each
 * short overload passes DataBindingUtil's default component to a deprecated overload that takes an
 * explicit component, and those call ViewDataBinding with R.layout.sms_content.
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
import de.cyrazo.homecontrol.viewmodel.SMSViewModel;

public abstract class SmsContentBinding extends ViewDataBinding {

  @Bindable
  protected SMSViewModel mViewModel;

  protected SmsContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SMSViewModel viewModel);

  @Nullable
  public SMSViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SmsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmsContentBinding>inflateInternal(inflater, R.layout.sms_content, root, attachToRoot, component);
  }

  @NonNull
  public static SmsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a binding whose root view is not attached to
    // any parent.
    return ViewDataBinding.<SmsContentBinding>inflateInternal(inflater, R.layout.sms_content, null, false, component);
  }

  public static SmsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmsContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from sms_content, since the layout id passed
    // here selects the binding type.
    return (SmsContentBinding)bind(component, view, R.layout.sms_content);
  }
}

/*
 * Declares the binding type for the rule-operation layout, with public handles to its
 * extraControls LinearLayout and header RelativeLayout and two bindable variables, more and
 * viewModel. A generated subclass must implement the abstract setters, and the getters read back
 * the protected fields those setters fill. The inflate and bind overloads all resolve to
 * inflateInternal or bind with R.layout.widget_rule_operation, substituting the default component
 * when the caller passes none.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class WidgetRuleOperationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout extraControls;

  @NonNull
  public final RelativeLayout header;

  /**
   * Read back unchanged by getMore and getViewModel, so they hold only what the subclass setters
   * last stored.
   */
  @Bindable
  protected Boolean mMore;

  @Bindable
  protected WidgetViewModel mViewModel;

  protected WidgetRuleOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout extraControls, RelativeLayout header) {
    // The count given here caps the observable slots available to the subclass's
    // updateRegistration calls.
    super(_bindingComponent, _root, _localFieldCount);
    this.extraControls = extraControls;
    this.header = header;
  }

  public abstract void setMore(@Nullable Boolean more);

  @Nullable
  public Boolean getMore() {
    return mMore;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetRuleOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetRuleOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetRuleOperationBinding>inflateInternal(inflater, R.layout.widget_rule_operation, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetRuleOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetRuleOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<WidgetRuleOperationBinding>inflateInternal(inflater, R.layout.widget_rule_operation, null, false, component);
  }

  public static WidgetRuleOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetRuleOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from widget_rule_operation.
    return (WidgetRuleOperationBinding)bind(component, view, R.layout.widget_rule_operation);
  }
}

/*
 * Binds the address_editor_content layout, exposing its two EditText views and the bound
 * AddressEditorViewModel. Static factories either inflate the layout or attach to an existing
 * view. Every factory ends in ViewDataBinding's inflateInternal or bind with the layout id, and
 * the variants without a component argument supply DataBindingUtil's default component.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.AddressEditorViewModel;

public abstract class AddressEditorContentBinding extends ViewDataBinding {
  @NonNull
  public final EditText textInputEditText;

  @NonNull
  public final EditText textInputEditText2;

  /**
   * getViewModel reads this field, and subclasses assign it through setViewModel.
   */
  @Bindable
  protected AddressEditorViewModel mViewModel;

  protected AddressEditorContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText textInputEditText, EditText textInputEditText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInputEditText = textInputEditText;
    this.textInputEditText2 = textInputEditText2;
  }

  /**
   * A subclass implements this, and the parameter accepts null.
   */
  public abstract void setViewModel(@Nullable AddressEditorViewModel viewModel);

  @Nullable
  public AddressEditorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout into root, attaching to it only when attachToRoot is true; root may be
   * null.
   */
  @NonNull
  public static AddressEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddressEditorContentBinding>inflateInternal(inflater, R.layout.address_editor_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static AddressEditorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddressEditorContentBinding>inflateInternal(inflater, R.layout.address_editor_content, null, false, component);
  }

  /**
   * Binds to a view already inflated from address_editor_content and casts the result to this
   * type.
   */
  public static AddressEditorContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressEditorContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddressEditorContentBinding)bind(component, view, R.layout.address_editor_content);
  }
}

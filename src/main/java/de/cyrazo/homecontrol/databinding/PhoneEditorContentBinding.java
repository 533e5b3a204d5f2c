/*
 * Declares the binding type for the phone_editor_content layout and holds the bound
 * PhoneEditorViewModel, while a subclass supplies setViewModel and the view wiring. Each inflate
 * and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.phone_editor_content, using the default DataBindingComponent when none is given.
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
import de.cyrazo.homecontrol.viewmodel.PhoneEditorViewModel;

public abstract class PhoneEditorContentBinding extends ViewDataBinding {
  /**
   * Marked Bindable so changes to the model reference can be announced; subclasses assign it in
   * setViewModel, and getViewModel returns it, null until set.
   */
  @Bindable
  protected PhoneEditorViewModel mViewModel;

  protected PhoneEditorContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PhoneEditorViewModel viewModel);

  @Nullable
  public PhoneEditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PhoneEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(), so this overload behaves like the deprecated
    // one that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoneEditorContentBinding>inflateInternal(inflater, R.layout.phone_editor_content, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneEditorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<PhoneEditorContentBinding>inflateInternal(inflater, R.layout.phone_editor_content, null, false, component);
  }

  @NonNull
  public static PhoneEditorContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneEditorContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from phone_editor_content.
    return (PhoneEditorContentBinding)bind(component, view, R.layout.phone_editor_content);
  }
}

/*
 * Declares the typed binding for the profile_editor_content layout, holding the bound
 * ProfileEditorViewModel and leaving setViewModel to a concrete subclass. No views are exposed by
 * id, so callers reach the layout only through the binding's root. The inflate overloads build
 * R.layout.profile_editor_content through ViewDataBinding.inflateInternal and the bind overloads
 * attach to an existing view. Where no component is given, DataBindingUtil.getDefaultComponent()
 * is used.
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
import de.cyrazo.homecontrol.viewmodel.ProfileEditorViewModel;

public abstract class ProfileEditorContentBinding extends ViewDataBinding {
  @Bindable
  protected ProfileEditorViewModel mViewModel;

  protected ProfileEditorContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count is the number of observable slots the concrete binding may register.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ProfileEditorViewModel viewModel);

  @Nullable
  public ProfileEditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to the given parent right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileEditorContentBinding>inflateInternal(inflater, R.layout.profile_editor_content, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileEditorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached (no parent, attachToRoot false), so the caller must place the root view
    // itself.
    return ViewDataBinding.<ProfileEditorContentBinding>inflateInternal(inflater, R.layout.profile_editor_content, null, false, component);
  }

  public static ProfileEditorContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileEditorContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from profile_editor_content, since the lookup is
    // keyed on that layout id.
    return (ProfileEditorContentBinding)bind(component, view, R.layout.profile_editor_content);
  }
}

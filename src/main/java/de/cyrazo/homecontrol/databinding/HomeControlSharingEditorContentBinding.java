/*
 * Binds the sharing-editor layout to a HomeControlSharingEditorViewModel. Every static factory
 * ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.home_control_sharing_editor_content. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setViewModel, which
 * stores the model in mViewModel and schedules a rebind of the views.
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
import de.cyrazo.homecontrol.viewmodel.HomeControlSharingEditorViewModel;

public abstract class HomeControlSharingEditorContentBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setViewModel and read back by getViewModel, so it stays
   * null until a model is set.
   */
  @Bindable
  protected HomeControlSharingEditorViewModel mViewModel;

  protected HomeControlSharingEditorContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HomeControlSharingEditorViewModel viewModel);

  @Nullable
  public HomeControlSharingEditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeControlSharingEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; attachToRoot decides
    // whether the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeControlSharingEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeControlSharingEditorContentBinding>inflateInternal(inflater, R.layout.home_control_sharing_editor_content, root, attachToRoot, component);
  }

  @NonNull
  public static HomeControlSharingEditorContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the two-argument overload passes null as root and false for
    // attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeControlSharingEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeControlSharingEditorContentBinding>inflateInternal(inflater, R.layout.home_control_sharing_editor_content, null, false, component);
  }

  @NonNull
  public static HomeControlSharingEditorContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeControlSharingEditorContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout, looked up by the same layout id; the
    // cast assumes that id maps to this binding type.
    return (HomeControlSharingEditorContentBinding)bind(component, view, R.layout.home_control_sharing_editor_content);
  }
}

/*
 * Abstract binding for the zone editor content layout. It holds a ZoneEditorViewModel as bindable
 * state behind an abstract setter and a plain getter, and exposes no views as fields. The static
 * inflate and bind factories all target zone_editor_content and fall back to DataBindingUtil's
 * default component when none is given.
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
import de.cyrazo.homecontrol.viewmodel.ZoneEditorViewModel;

public abstract class ZoneEditorContentBinding extends ViewDataBinding {
  @Bindable
  protected ZoneEditorViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its observable
   * registrations from it.
   */
  protected ZoneEditorContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ZoneEditorViewModel viewModel);

  @Nullable
  public ZoneEditorViewModel getViewModel() {
    // Returns null until a subclass setter has stored a view model.
    return mViewModel;
  }

  @NonNull
  public static ZoneEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoneEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ZoneEditorContentBinding>inflateInternal(inflater, R.layout.zone_editor_content, root, attachToRoot, component);
  }

  @NonNull
  public static ZoneEditorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoneEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the content comes back detached from any
    // parent.
    return ViewDataBinding.<ZoneEditorContentBinding>inflateInternal(inflater, R.layout.zone_editor_content, null, false, component);
  }

  public static ZoneEditorContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoneEditorContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against zone_editor_content and casts the result to this
    // type.
    return (ZoneEditorContentBinding)bind(component, view, R.layout.zone_editor_content);
  }
}

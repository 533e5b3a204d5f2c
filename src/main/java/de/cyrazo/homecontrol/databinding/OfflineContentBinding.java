/*
 * Abstract binding for the offline_content layout. It exposes no views as fields, only an
 * OfflineViewModel variable, and offers static inflate and bind entry points that create the
 * concrete binding for that layout through ViewDataBinding.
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
import de.cyrazo.homecontrol.viewmodel.OfflineViewModel;

public abstract class OfflineContentBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel; getViewModel returns it or null.
   */
  @Bindable
  protected OfflineViewModel mViewModel;

  protected OfflineContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable OfflineViewModel viewModel);

  @Nullable
  public OfflineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OfflineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates offline_content and returns the binding tied to its root.
    // attachToRoot decides whether the view is added to root or root only lends layout parameters.
    return ViewDataBinding.<OfflineContentBinding>inflateInternal(inflater, R.layout.offline_content, root, attachToRoot, component);
  }

  @NonNull
  public static OfflineContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached.
    return ViewDataBinding.<OfflineContentBinding>inflateInternal(inflater, R.layout.offline_content, null, false, component);
  }

  public static OfflineContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfflineContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from offline_content.
    return (OfflineContentBinding)bind(component, view, R.layout.offline_content);
  }
}

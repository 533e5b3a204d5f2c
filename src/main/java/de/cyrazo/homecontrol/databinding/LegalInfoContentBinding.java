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
import de.cyrazo.homecontrol.viewmodel.LegalInfoViewModel;

/**
 * Binding for the legal_info_content layout. It exposes no views, only the viewModel variable.
 */
public abstract class LegalInfoContentBinding extends ViewDataBinding {
  @Bindable
  protected LegalInfoViewModel mViewModel;

  protected LegalInfoContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LegalInfoViewModel viewModel);

  @Nullable
  public LegalInfoViewModel getViewModel() {
    // Null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static LegalInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.legal_info_content, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LegalInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LegalInfoContentBinding>inflateInternal(inflater, R.layout.legal_info_content, root, attachToRoot, component);
  }

  @NonNull
  public static LegalInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.legal_info_content, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LegalInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<LegalInfoContentBinding>inflateInternal(inflater, R.layout.legal_info_content, null, false, component);
  }

  public static LegalInfoContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LegalInfoContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a legal_info_content layout for this cast to succeed.
    return (LegalInfoContentBinding)bind(component, view, R.layout.legal_info_content);
  }
}

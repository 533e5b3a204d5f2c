/*
 * Abstract binding for the webview_fallback_content layout. It exposes the layout's WebView and
 * holds a nullable WebviewFallbackViewModel for a concrete subclass to set. The static inflate and
 * bind overloads all pass R.layout.webview_fallback_content to ViewDataBinding, using
 * DataBindingUtil's default component unless one is given.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.WebviewFallbackViewModel;

public abstract class WebviewFallbackContentBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  /**
   * getViewModel returns whatever the subclass last stored, or null before that.
   */
  @Bindable
  protected WebviewFallbackViewModel mViewModel;

  /**
   * _localFieldCount is forwarded so the base class knows how many observable slots to reserve.
   */
  protected WebviewFallbackContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable WebviewFallbackViewModel viewModel);

  @Nullable
  public WebviewFallbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WebviewFallbackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewFallbackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<WebviewFallbackContentBinding>inflateInternal(inflater, R.layout.webview_fallback_content, root, attachToRoot, component);
  }

  @NonNull
  public static WebviewFallbackContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewFallbackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a detached view.
    return ViewDataBinding.<WebviewFallbackContentBinding>inflateInternal(inflater, R.layout.webview_fallback_content, null, false, component);
  }

  public static WebviewFallbackContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewFallbackContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from webview_fallback_content.
    return (WebviewFallbackContentBinding)bind(component, view, R.layout.webview_fallback_content);
  }
}

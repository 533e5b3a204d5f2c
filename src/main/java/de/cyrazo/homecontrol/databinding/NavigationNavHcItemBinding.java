/*
 * Declares the binding for one hub entry in the navigation list. It exposes the single text1 view
 * and four bindable values: the view model, a gateway id, the label text and an online flag. Each
 * value has a getter here, and its setter is left to the implementing subclass. The static inflate
 * and bind overloads without a component forward DataBindingUtil's default component to the
 * component-taking variants. Those variants build the binding from
 * R.layout.navigation_nav_hc_item.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.NavigationViewModel;

public abstract class NavigationNavHcItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  @Bindable
  protected NavigationViewModel mViewModel;

  @Bindable
  protected String mGatewayId;

  @Bindable
  protected String mText;

  /**
   * A Boolean rather than a boolean, so it may be null before it is set; the implementation treats
   * null as offline.
   */
  @Bindable
  protected Boolean mOnline;

  /**
   * The implementing subclass passes 0 as the local field count, since it observes no observable
   * fields.
   */
  protected NavigationNavHcItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

  @Nullable
  public NavigationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setGatewayId(@Nullable String gatewayId);

  @Nullable
  public String getGatewayId() {
    return mGatewayId;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setOnline(@Nullable Boolean online);

  @Nullable
  public Boolean getOnline() {
    return mOnline;
  }

  @NonNull
  public static NavigationNavHcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationNavHcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. If attachToRoot
    // is true, the view is added to root.
    return ViewDataBinding.<NavigationNavHcItemBinding>inflateInternal(inflater, R.layout.navigation_nav_hc_item, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationNavHcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationNavHcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // view hierarchy itself.
    return ViewDataBinding.<NavigationNavHcItemBinding>inflateInternal(inflater, R.layout.navigation_nav_hc_item, null, false, component);
  }

  public static NavigationNavHcItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationNavHcItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library look up which binding class belongs to the view before the
    // result is cast.
    return (NavigationNavHcItemBinding)bind(component, view, R.layout.navigation_nav_hc_item);
  }
}

/*
 * Declares the binding for the navigation drawer header. It holds final references to each view in
 * R.layout.navigation_nav_header: the active name, an expandable device list with a divider, the
 * logo, online and settings icons, and a circular profile image. The implementing subclass fills
 * these through the protected constructor and provides setViewModel, and the getter here returns
 * what that setter stored. The inflate and bind overloads without a component forward
 * DataBindingUtil's default component to the component-taking variants, which create the binding
 * from the header layout.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.NavigationViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class NavigationNavHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView activeName;

  @NonNull
  public final LinearLayout deviceList;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final View headerListDivider;

  @NonNull
  public final ImageView headerlogo;

  @NonNull
  public final RelativeLayout navHeader;

  @NonNull
  public final ImageView online;

  /**
   * The round avatar view comes from the CircleImageView library, so the layout must declare that
   * class for the cast in the subclass to succeed.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ImageView settings;

  @Bindable
  protected NavigationViewModel mViewModel;

  /**
   * The views arrive in this fixed parameter order. A subclass that passes its mapped views out of
   * order would assign them to the wrong fields or fail on a cast.
   */
  protected NavigationNavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activeName, LinearLayout deviceList, ImageView expandIcon,
      View headerListDivider, ImageView headerlogo, RelativeLayout navHeader, ImageView online,
      CircleImageView profileImage, ImageView settings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeName = activeName;
    this.deviceList = deviceList;
    this.expandIcon = expandIcon;
    this.headerListDivider = headerListDivider;
    this.headerlogo = headerlogo;
    this.navHeader = navHeader;
    this.online = online;
    this.profileImage = profileImage;
    this.settings = settings;
  }

  /**
   * Left abstract so the implementation can mark itself dirty and notify listeners as well as
   * storing mViewModel.
   */
  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

  @Nullable
  public NavigationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NavigationNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout and returns its binding. The view is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<NavigationNavHeaderBinding>inflateInternal(inflater, R.layout.navigation_nav_header, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller places the returned root view itself.
    return ViewDataBinding.<NavigationNavHeaderBinding>inflateInternal(inflater, R.layout.navigation_nav_header, null, false, component);
  }

  public static NavigationNavHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationNavHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing header view through the layout id and casts it to this
    // type.
    return (NavigationNavHeaderBinding)bind(component, view, R.layout.navigation_nav_header);
  }
}

/*
 * Binds the rocker-switch editor layout (R.layout.device_editor_rockerswitch) to a
 * DeviceEditorViewModel. It exposes four row layouts and a bindable model slot. The static inflate
 * and bind methods either build the view tree from that layout or attach to an existing one. Both
 * paths go through the ViewDataBinding base, using the default binding component unless one is
 * passed. A concrete subclass supplies setViewModel and the actual view updates.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel;

public abstract class DeviceEditorRockerswitchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deviceEditorRockerSwitchAct1;

  @NonNull
  public final LinearLayout deviceEditorRockerSwitchAct2;

  @NonNull
  public final LinearLayout deviceEditorRockerSwitchAct3;

  @NonNull
  public final LinearLayout deviceEditorRockerSwitchAct4;

  /**
   * Holds the model that getViewModel returns; it stays null until the subclass's setViewModel
   * stores one.
   */
  @Bindable
  protected DeviceEditorViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register for
   * change tracking.
   */
  protected DeviceEditorRockerswitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deviceEditorRockerSwitchAct1, LinearLayout deviceEditorRockerSwitchAct2,
      LinearLayout deviceEditorRockerSwitchAct3, LinearLayout deviceEditorRockerSwitchAct4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceEditorRockerSwitchAct1 = deviceEditorRockerSwitchAct1;
    this.deviceEditorRockerSwitchAct2 = deviceEditorRockerSwitchAct2;
    this.deviceEditorRockerSwitchAct3 = deviceEditorRockerSwitchAct3;
    this.deviceEditorRockerSwitchAct4 = deviceEditorRockerSwitchAct4;
  }

  public abstract void setViewModel(@Nullable DeviceEditorViewModel viewModel);

  @Nullable
  public DeviceEditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceEditorRockerswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, so callers
    // need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceEditorRockerswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, which must be this class or a
    // subclass for the generic cast to hold.
    return ViewDataBinding.<DeviceEditorRockerswitchBinding>inflateInternal(inflater, R.layout.device_editor_rockerswitch, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceEditorRockerswitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceEditorRockerswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<DeviceEditorRockerswitchBinding>inflateInternal(inflater, R.layout.device_editor_rockerswitch, null, false, component);
  }

  public static DeviceEditorRockerswitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceEditorRockerswitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a device_editor_rockerswitch layout, since the base bind looks
    // up the binding by that layout id.
    return (DeviceEditorRockerswitchBinding)bind(component, view, R.layout.device_editor_rockerswitch);
  }
}

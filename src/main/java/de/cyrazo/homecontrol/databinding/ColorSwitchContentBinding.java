/*
 * Holds the view references and view-model slot for the color switch layout, and the static entry
 * points that inflate or bind it. Every inflate overload that takes no component passes
 * DataBindingUtil.getDefaultComponent(), and all paths end in inflateInternal or bind with
 * R.layout.color_switch_content. Subclasses must supply setViewModel.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.ColorSwitchViewModel;

public abstract class ColorSwitchContentBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekbarColor;

  @NonNull
  public final SeekBar seekbarSaturation;

  @NonNull
  public final LinearLayout widgetColorPreset;

  @NonNull
  public final SeekBar widgetColorSeekbarBrightness;

  /**
   * Stays null until a subclass's setViewModel stores a model, and getViewModel returns it as is.
   */
  @Bindable
  protected ColorSwitchViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete binding can register. The four
   * views arrive already located in the inflated tree.
   */
  protected ColorSwitchContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekbarColor, SeekBar seekbarSaturation, LinearLayout widgetColorPreset,
      SeekBar widgetColorSeekbarBrightness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekbarColor = seekbarColor;
    this.seekbarSaturation = seekbarSaturation;
    this.widgetColorPreset = widgetColorPreset;
    this.widgetColorSeekbarBrightness = widgetColorSeekbarBrightness;
  }

  public abstract void setViewModel(@Nullable ColorSwitchViewModel viewModel);

  @Nullable
  public ColorSwitchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ColorSwitchContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColorSwitchContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ColorSwitchContentBinding>inflateInternal(inflater, R.layout.color_switch_content, root, attachToRoot, component);
  }

  @NonNull
  public static ColorSwitchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColorSwitchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root layout parameters of the layout are not resolved against any
    // container.
    return ViewDataBinding.<ColorSwitchContentBinding>inflateInternal(inflater, R.layout.color_switch_content, null, false, component);
  }

  public static ColorSwitchContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ColorSwitchContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from color_switch_content, and casts the result to this type.
    return (ColorSwitchContentBinding)bind(component, view, R.layout.color_switch_content);
  }
}

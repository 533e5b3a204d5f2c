/*
 * Declares the abstract binding for the color preset editor layout, holding its three seek bars,
 * its color button and its name field plus the bindable editor view model. Every static inflate
 * and bind method resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.color_preset_editor_content, and a concrete subclass supplies setViewModel.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.ColorPresetEditorViewModel;

public abstract class ColorPresetEditorContentBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekbarSaturation;

  @NonNull
  public final SeekBar widgetPresetEditorBrightness;

  @NonNull
  public final Button widgetPresetEditorBtnColor;

  @NonNull
  public final SeekBar widgetPresetEditorHue;

  @NonNull
  public final TextInputEditText widgetPresetEditorName;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel, which gives null until a
   * model is set.
   */
  @Bindable
  protected ColorPresetEditorViewModel mViewModel;

  protected ColorPresetEditorContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeekBar seekbarSaturation, SeekBar widgetPresetEditorBrightness,
      Button widgetPresetEditorBtnColor, SeekBar widgetPresetEditorHue,
      TextInputEditText widgetPresetEditorName) {
    // _localFieldCount is passed straight to ViewDataBinding as the number of observable slots the
    // subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.seekbarSaturation = seekbarSaturation;
    this.widgetPresetEditorBrightness = widgetPresetEditorBrightness;
    this.widgetPresetEditorBtnColor = widgetPresetEditorBtnColor;
    this.widgetPresetEditorHue = widgetPresetEditorHue;
    this.widgetPresetEditorName = widgetPresetEditorName;
  }

  public abstract void setViewModel(@Nullable ColorPresetEditorViewModel viewModel);

  @Nullable
  public ColorPresetEditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ColorPresetEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColorPresetEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ColorPresetEditorContentBinding>inflateInternal(inflater, R.layout.color_preset_editor_content, root, attachToRoot, component);
  }

  @NonNull
  public static ColorPresetEditorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColorPresetEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ColorPresetEditorContentBinding>inflateInternal(inflater, R.layout.color_preset_editor_content, null, false, component);
  }

  public static ColorPresetEditorContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ColorPresetEditorContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout, using the given component.
    return (ColorPresetEditorContentBinding)bind(component, view, R.layout.color_preset_editor_content);
  }
}

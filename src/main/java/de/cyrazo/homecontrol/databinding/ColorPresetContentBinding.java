/*
 * Declares the binding for the color_preset_content layout: ten ColorSelectButton fields and a
 * ColorPresetViewModel, with setViewModel left to a subclass. The static inflate and bind
 * factories all resolve to the color_preset_content layout. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones that take it explicitly.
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
import de.cyrazo.homecontrol.ui.view.ColorSelectButton;
import de.cyrazo.homecontrol.viewmodel.ColorPresetViewModel;

public abstract class ColorPresetContentBinding extends ViewDataBinding {
  /**
   * Holds the current view model, null until setViewModel is called.
   */
  @Bindable
  protected ColorPresetViewModel mViewModel;

  @NonNull
  public final ColorSelectButton widgetPresetColor1;

  /**
   * Fields sort as text, so widgetPresetColor10 comes right after widgetPresetColor1 rather than
   * last.
   */
  @NonNull
  public final ColorSelectButton widgetPresetColor10;

  @NonNull
  public final ColorSelectButton widgetPresetColor2;

  @NonNull
  public final ColorSelectButton widgetPresetColor3;

  @NonNull
  public final ColorSelectButton widgetPresetColor4;

  @NonNull
  public final ColorSelectButton widgetPresetColor5;

  @NonNull
  public final ColorSelectButton widgetPresetColor6;

  @NonNull
  public final ColorSelectButton widgetPresetColor7;

  @NonNull
  public final ColorSelectButton widgetPresetColor8;

  @NonNull
  public final ColorSelectButton widgetPresetColor9;

  /**
   * Parameters follow the same text order, 1, 10, 2 through 9; a subclass passing buttons in
   * numeric order would put the tenth button's view into widgetPresetColor2 and shift every button
   * after it by one.
   */
  protected ColorPresetContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorSelectButton widgetPresetColor1, ColorSelectButton widgetPresetColor10,
      ColorSelectButton widgetPresetColor2, ColorSelectButton widgetPresetColor3,
      ColorSelectButton widgetPresetColor4, ColorSelectButton widgetPresetColor5,
      ColorSelectButton widgetPresetColor6, ColorSelectButton widgetPresetColor7,
      ColorSelectButton widgetPresetColor8, ColorSelectButton widgetPresetColor9) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.widgetPresetColor1 = widgetPresetColor1;
    this.widgetPresetColor10 = widgetPresetColor10;
    this.widgetPresetColor2 = widgetPresetColor2;
    this.widgetPresetColor3 = widgetPresetColor3;
    this.widgetPresetColor4 = widgetPresetColor4;
    this.widgetPresetColor5 = widgetPresetColor5;
    this.widgetPresetColor6 = widgetPresetColor6;
    this.widgetPresetColor7 = widgetPresetColor7;
    this.widgetPresetColor8 = widgetPresetColor8;
    this.widgetPresetColor9 = widgetPresetColor9;
  }

  @Nullable
  public ColorPresetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ColorPresetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ColorPresetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view joins root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<ColorPresetContentBinding>inflateInternal(inflater, R.layout.color_preset_content, root, attachToRoot, component);
  }

  @NonNull
  public static ColorPresetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ColorPresetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned view is detached and takes no layout parameters
    // from a parent.
    return ViewDataBinding.<ColorPresetContentBinding>inflateInternal(inflater, R.layout.color_preset_content, null, false, component);
  }

  public static ColorPresetContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ColorPresetContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from color_preset_content and wraps it instead of inflating
    // a new one.
    return (ColorPresetContentBinding)bind(component, view, R.layout.color_preset_content);
  }

  /**
   * Implementations store the view model and request a rebind.
   */
  public abstract void setViewModel(@Nullable ColorPresetViewModel viewModel);
}

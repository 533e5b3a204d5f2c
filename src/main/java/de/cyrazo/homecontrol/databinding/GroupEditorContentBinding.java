/*
 * Builds the typed binding for the group editor content layout: six final fields expose views of
 * the layout to callers, and the bindable GroupEditorViewModel is held for a subclass that
 * implements setViewModel. The static inflate and bind methods resolve
 * R.layout.group_editor_content through ViewDataBinding, and the overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.util.spinnersearch.MultiSpinnerSearch;
import de.cyrazo.homecontrol.ui.view.DeletableEditText;
import de.cyrazo.homecontrol.viewmodel.GroupEditorViewModel;

public abstract class GroupEditorContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout groupEditorDeviceSelectWidget;

  @NonNull
  public final Spinner groupEditorDeviceTypeWidget;

  @NonNull
  public final DeletableEditText groupEditorName;

  @NonNull
  public final SwitchCompat groupEditorSwitchRevealInAssistant;

  @NonNull
  public final SwitchCompat groupEditorSyncedSwitch;

  @NonNull
  public final MultiSpinnerSearch searchMultiSpinner;

  @Bindable
  protected GroupEditorViewModel mViewModel;

  /**
   * The fields are final and set only here, so callers see the same view objects for the life of
   * the binding.
   */
  protected GroupEditorContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout groupEditorDeviceSelectWidget, Spinner groupEditorDeviceTypeWidget,
      DeletableEditText groupEditorName, SwitchCompat groupEditorSwitchRevealInAssistant,
      SwitchCompat groupEditorSyncedSwitch, MultiSpinnerSearch searchMultiSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupEditorDeviceSelectWidget = groupEditorDeviceSelectWidget;
    this.groupEditorDeviceTypeWidget = groupEditorDeviceTypeWidget;
    this.groupEditorName = groupEditorName;
    this.groupEditorSwitchRevealInAssistant = groupEditorSwitchRevealInAssistant;
    this.groupEditorSyncedSwitch = groupEditorSyncedSwitch;
    this.searchMultiSpinner = searchMultiSpinner;
  }

  public abstract void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.GroupEditorViewModel viewModel);

  @Nullable
  public de.cyrazo.homecontrol.viewmodel.GroupEditorViewModel getViewModel() {
    // Returns null while nothing has been stored in mViewModel.
    return mViewModel;
  }

  @NonNull
  public static GroupEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent supplies layout parameters only; the caller adds the root
    // view itself.
    return ViewDataBinding.<GroupEditorContentBinding>inflateInternal(inflater, R.layout.group_editor_content, root, attachToRoot, component);
  }

  @NonNull
  public static GroupEditorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout parameters come from one and the root is not
    // attached anywhere.
    return ViewDataBinding.<GroupEditorContentBinding>inflateInternal(inflater, R.layout.group_editor_content, null, false, component);
  }

  public static GroupEditorContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupEditorContentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding by the group_editor_content layout id; a view from another layout
    // makes the cast fail.
    return (GroupEditorContentBinding)bind(component, view, R.layout.group_editor_content);
  }
}

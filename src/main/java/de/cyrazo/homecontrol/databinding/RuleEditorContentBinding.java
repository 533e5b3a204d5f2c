/*
 * Base binding for the rule_editor_content layout. It holds the ten views the layout exposes and
 * keeps the RuleEditorViewModel variable for a concrete subclass to set. Its static factories
 * either inflate the layout or attach to a view that is already inflated. The non-deprecated
 * factories supply DataBindingUtil's default component and delegate to the deprecated overloads or
 * straight to ViewDataBinding.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.view.DeletableEditText;
import de.cyrazo.homecontrol.viewmodel.RuleEditorViewModel;

import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class RuleEditorContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView conditionData;

  @NonNull
  public final RecyclerView operationData;

  @NonNull
  public final Button ruleEditorAddConditionBtn;

  @NonNull
  public final Button ruleEditorAddWidgetBtn;

  @NonNull
  public final RadioButton ruleEditorLogicAnd;

  @NonNull
  public final RadioButton ruleEditorLogicOr;

  @NonNull
  public final SegmentedGroup ruleEditorLogicSwitch;

  @NonNull
  public final DeletableEditText ruleEditorName;

  @NonNull
  public final SwitchCompat ruleEditorSwitchDisableAfter;

  @NonNull
  public final SwitchCompat ruleEditorSwitchRevealInAssistant;

  /**
   * Filled only through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected RuleEditorViewModel mViewModel;

  protected RuleEditorContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView conditionData, RecyclerView operationData, Button ruleEditorAddConditionBtn,
      Button ruleEditorAddWidgetBtn, RadioButton ruleEditorLogicAnd, RadioButton ruleEditorLogicOr,
      SegmentedGroup ruleEditorLogicSwitch, DeletableEditText ruleEditorName,
      SwitchCompat ruleEditorSwitchDisableAfter, SwitchCompat ruleEditorSwitchRevealInAssistant) {
    // _localFieldCount is the number of observable slots the subclass tracks with change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionData = conditionData;
    this.operationData = operationData;
    this.ruleEditorAddConditionBtn = ruleEditorAddConditionBtn;
    this.ruleEditorAddWidgetBtn = ruleEditorAddWidgetBtn;
    this.ruleEditorLogicAnd = ruleEditorLogicAnd;
    this.ruleEditorLogicOr = ruleEditorLogicOr;
    this.ruleEditorLogicSwitch = ruleEditorLogicSwitch;
    this.ruleEditorName = ruleEditorName;
    this.ruleEditorSwitchDisableAfter = ruleEditorSwitchDisableAfter;
    this.ruleEditorSwitchRevealInAssistant = ruleEditorSwitchRevealInAssistant;
  }

  public abstract void setViewModel(@Nullable RuleEditorViewModel viewModel);

  @Nullable
  public RuleEditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RuleEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RuleEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates rule_editor_content, attaching it to root only when attachToRoot is
    // true, and returns the layout's binding as this type.
    return ViewDataBinding.<RuleEditorContentBinding>inflateInternal(inflater, R.layout.rule_editor_content, root, attachToRoot, component);
  }

  @NonNull
  public static RuleEditorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RuleEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false keeps the new root detached, so the caller must add it to a view
    // group itself.
    return ViewDataBinding.<RuleEditorContentBinding>inflateInternal(inflater, R.layout.rule_editor_content, null, false, component);
  }

  @NonNull
  public static RuleEditorContentBinding bind(@NonNull View view) {
    // Uses the same default component as inflate, for a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RuleEditorContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from rule_editor_content; the
    // cast assumes the view came from that layout.
    return (RuleEditorContentBinding)bind(component, view, R.layout.rule_editor_content);
  }
}

/*
 * Gives typed access to the views of the rule_list_content layout: three filter radio buttons
 * inside a SegmentedGroup and a RecyclerView named rules. It also holds the bound
 * RuleListViewModel. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * rule_list_content layout id, and a subclass supplies setViewModel.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RuleListViewModel;

import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class RuleListContentBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton ruleListFilterTypeAll;

  @NonNull
  public final RadioButton ruleListFilterTypeCustom;

  @NonNull
  public final RadioButton ruleListFilterTypeSystem;

  @NonNull
  public final RecyclerView rules;

  @NonNull
  public final SegmentedGroup segmentedGroup;

  @Bindable
  protected RuleListViewModel mViewModel;

  protected RuleListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton ruleListFilterTypeAll, RadioButton ruleListFilterTypeCustom,
      RadioButton ruleListFilterTypeSystem, RecyclerView rules, SegmentedGroup segmentedGroup) {
    // The radio buttons, list and segmented group are passed in already found in the inflated
    // tree; the constructor only stores them in the public final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ruleListFilterTypeAll = ruleListFilterTypeAll;
    this.ruleListFilterTypeCustom = ruleListFilterTypeCustom;
    this.ruleListFilterTypeSystem = ruleListFilterTypeSystem;
    this.rules = rules;
    this.segmentedGroup = segmentedGroup;
  }

  /**
   * A subclass implements this and is expected to schedule a rebind so the views follow the new
   * model.
   */
  public abstract void setViewModel(@Nullable RuleListViewModel viewModel);

  @Nullable
  public RuleListViewModel getViewModel() {
    // Returns null until a model has been set, or after it is set to null.
    return mViewModel;
  }

  @NonNull
  public static RuleListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RuleListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used by every inflate path, so the cast inside inflateInternal matches
    // this class.
    return ViewDataBinding.<RuleListContentBinding>inflateInternal(inflater, R.layout.rule_list_content, root, attachToRoot, component);
  }

  @NonNull
  public static RuleListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RuleListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<RuleListContentBinding>inflateInternal(inflater, R.layout.rule_list_content, null, false, component);
  }

  public static RuleListContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RuleListContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from rule_list_content, since the library chooses
    // the binding class by that layout id.
    return (RuleListContentBinding)bind(component, view, R.layout.rule_list_content);
  }
}

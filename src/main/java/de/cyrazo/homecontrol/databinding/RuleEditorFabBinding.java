/*
 * Holds the view references and the bindable view model for the rule editor's floating action
 * menu. It also offers static factories that inflate or bind R.layout.rule_editor_fab. The plain
 * inflate and bind overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take a component, and those do the work through ViewDataBinding. Subclasses
 * supply setViewModel and the binding logic.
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

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RuleEditorViewModel;

public abstract class RuleEditorFabBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton ruleEditorIfFab;

  @NonNull
  public final FloatingActionButton ruleEditorThenFab;

  /**
   * Returned by getViewModel. Only a subclass assigns it, through setViewModel.
   */
  @Bindable
  protected RuleEditorViewModel mViewModel;

  /**
   * The view references are final and set once here, so a binding always points at the views it
   * was created with.
   */
  protected RuleEditorFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionMenu fabMenu, FloatingActionButton ruleEditorIfFab,
      FloatingActionButton ruleEditorThenFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabMenu = fabMenu;
    this.ruleEditorIfFab = ruleEditorIfFab;
    this.ruleEditorThenFab = ruleEditorThenFab;
  }

  public abstract void setViewModel(@Nullable RuleEditorViewModel viewModel);

  @Nullable
  public RuleEditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RuleEditorFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RuleEditorFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RuleEditorFabBinding>inflateInternal(inflater, R.layout.rule_editor_fab, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
   * parent itself.
   */
  @NonNull
  public static RuleEditorFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RuleEditorFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RuleEditorFabBinding>inflateInternal(inflater, R.layout.rule_editor_fab, null, false, component);
  }

  public static RuleEditorFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RuleEditorFabBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build for the view, and the result is cast
    // to this type.
    return (RuleEditorFabBinding)bind(component, view, R.layout.rule_editor_fab);
  }
}

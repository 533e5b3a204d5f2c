/*
 * Declares the bindable view model variable and the floating action button view for the rule
 * list's add button, along with static factories. These factories either inflate the rule_list_fab
 * layout or bind a view that already exists. The field updates, listener wiring and rebinding are
 * left to a subclass that implements setViewModel.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class RuleListFabBinding extends ViewDataBinding {
    // data variables
    @Bindable
    protected de.cyrazo.homecontrol.viewmodel.RuleListViewModel mViewModel;

    public final FloatingActionButton ruleListFab;

    /**
     * localFieldCount is the number of observable slots the subclass watches and is passed on to
     * the base class unchanged.
     */
    protected RuleListFabBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton ruleListFab) {
        super(bindingComponent, root, localFieldCount);
        this.ruleListFab = ruleListFab;
    }

    // getters and setters
    public abstract void setViewModel(de.cyrazo.homecontrol.viewmodel.RuleListViewModel viewModel);

    @Nullable
    public de.cyrazo.homecontrol.viewmodel.RuleListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RuleListFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RuleListFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates rule_list_fab under root, attaching only when attachToRoot is true, and casts
        // the result to this binding type.
        return (RuleListFabBinding)ViewDataBinding.<RuleListFabBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.rule_list_fab, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RuleListFabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RuleListFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the layout is never attached to anything here.
        return (RuleListFabBinding)ViewDataBinding.<RuleListFabBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.rule_list_fab, null, false, bindingComponent);
    }
    @NonNull
    public static RuleListFabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RuleListFabBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that was inflated elsewhere instead of inflating a new one.
        return (RuleListFabBinding)bind(bindingComponent, view, de.cyrazo.homecontrol.R.layout.rule_list_fab);
    }
}

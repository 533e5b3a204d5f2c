/*
 * Declares the bindable view model variable and the TabLayout view for the rule list tabs layout,
 * with static factories. These factories inflate rule_list_tabs or bind a view that already
 * exists. How setViewModel behaves is left to a subclass.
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

import com.google.android.material.tabs.TabLayout;

public abstract class RuleListTabsBinding extends ViewDataBinding {
    // data variables
    @Bindable
    protected de.cyrazo.homecontrol.viewmodel.RuleListViewModel mViewModel;

    public final TabLayout tabs;

    /**
     * Stores the tab view found during mapping. localFieldCount is forwarded to the base class.
     */
    protected RuleListTabsBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabs) {
        super(bindingComponent, root, localFieldCount);
        this.tabs = tabs;
    }

    // getters and setters
    public abstract void setViewModel(de.cyrazo.homecontrol.viewmodel.RuleListViewModel viewModel);

    @Nullable
    public de.cyrazo.homecontrol.viewmodel.RuleListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RuleListTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RuleListTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates rule_list_tabs under root, attaching it only if attachToRoot is true.
        return (RuleListTabsBinding)ViewDataBinding.<RuleListTabsBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.rule_list_tabs, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RuleListTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RuleListTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment.
        return (RuleListTabsBinding)ViewDataBinding.<RuleListTabsBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.rule_list_tabs, null, false, bindingComponent);
    }
    @NonNull
    public static RuleListTabsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RuleListTabsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that already exists and casts the result to this type.
        return (RuleListTabsBinding)bind(bindingComponent, view, de.cyrazo.homecontrol.R.layout.rule_list_tabs);
    }
}

/*
 * Declares the binding type for the rule_details_content layout. It holds two RecyclerViews for
 * condition and operation data plus the bound RuleDetailsViewModel. Its static inflate and bind
 * factories all reach ViewDataBinding with that layout id, using DataBindingUtil's default
 * component unless one is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RuleDetailsViewModel;

/**
 * Abstract, so a subclass supplies setViewModel and the work of pushing values onto the views.
 */
public abstract class RuleDetailsContentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView conditionData;
    @NonNull
    public final RecyclerView operationData;
    /**
     * Null until a subclass's setViewModel stores a value; getViewModel returns it.
     */
    @Bindable
    protected RuleDetailsViewModel mViewModel;

    /**
     * The RecyclerViews are assigned once here and stay final; the superclass receives the root
     * and the observable field count.
     */
    protected RuleDetailsContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView conditionData, RecyclerView operationData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionData = conditionData;
        this.operationData = operationData;
    }
    public abstract void setViewModel(@Nullable RuleDetailsViewModel viewModel);

    @Nullable
    public RuleDetailsViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * root may be null; attachToRoot true adds the inflated tree to root.
     */
    @NonNull
    public static RuleDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RuleDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RuleDetailsContentBinding>inflateInternal(inflater, R.layout.rule_details_content, root, attachToRoot, component);
    }
    @NonNull
    public static RuleDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RuleDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RuleDetailsContentBinding>inflateInternal(inflater, R.layout.rule_details_content, null, false, component);
    }
    @NonNull
    public static RuleDetailsContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RuleDetailsContentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from rule_details_content and casts the result to this
        // type.
        return (RuleDetailsContentBinding)bind(component, view, R.layout.rule_details_content);
    }
}

/*
 * Declares the typed binding for the registration_benefits_content layout, which exposes no views
 * as public fields and only holds the benefits view model. Every static inflate and bind helper
 * ends in ViewDataBinding.inflateInternal or bind with that layout id, and the short overloads
 * supply DataBindingUtil's default component. The benefits screen binding receives an instance for
 * its included layout and sets the view model on it during its own executeBindings.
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

import de.cyrazo.homecontrol.viewmodel.RegistrationBenefitsViewModel;

public abstract class RegistrationBenefitsContentBinding extends ViewDataBinding {

    @Bindable
    protected RegistrationBenefitsViewModel mViewModel;

    /**
     * No view fields are passed because this layout exposes none; the subclass keeps its views
     * private.
     */
    protected RegistrationBenefitsContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable RegistrationBenefitsViewModel ViewModel);

    @Nullable
    public RegistrationBenefitsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RegistrationBenefitsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.
     * Prefer using {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static RegistrationBenefitsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RegistrationBenefitsContentBinding)ViewDataBinding.inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.registration_benefits_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RegistrationBenefitsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.
     * Prefer using {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static RegistrationBenefitsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false give a detached view without parent layout params.
        return (RegistrationBenefitsContentBinding)ViewDataBinding.inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.registration_benefits_content, null, false, bindingComponent);
    }

    public static RegistrationBenefitsContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.
     * Prefer using {@link #bind(android.view.View)}.
     */
    @Deprecated
    public static RegistrationBenefitsContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for a view already inflated from this layout instead of inflating a
        // new one.
        return (RegistrationBenefitsContentBinding)bind(bindingComponent, view, de.cyrazo.homecontrol.R.layout.registration_benefits_content);
    }
}

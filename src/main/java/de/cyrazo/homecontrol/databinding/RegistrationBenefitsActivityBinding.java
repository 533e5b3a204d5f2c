/*
 * Declares the typed binding for the registration benefits screen layout. It exposes the included
 * content binding and the toolbar as final fields, and holds the view model that the subclass
 * pushes into the content. Every static inflate and bind helper ends in
 * ViewDataBinding.inflateInternal or bind with the registration_benefits_activity layout id, and
 * the short overloads supply DataBindingUtil's default component. The returned object is the
 * binding the data-binding runtime creates for that layout, cast to this type.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.viewmodel.RegistrationBenefitsViewModel;

public abstract class RegistrationBenefitsActivityBinding extends ViewDataBinding {

    @NonNull
    public final RegistrationBenefitsContentBinding content;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected RegistrationBenefitsViewModel mViewModel;

    /**
     * _localFieldCount tells the parent how many observable slots the subclass may register; the
     * views come from the subclass's mapped bindings array.
     */
    protected RegistrationBenefitsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RegistrationBenefitsContentBinding content, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable RegistrationBenefitsViewModel ViewModel);

    @Nullable
    public RegistrationBenefitsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RegistrationBenefitsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload using the default component, which is null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.
     * Prefer using {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static RegistrationBenefitsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RegistrationBenefitsActivityBinding)ViewDataBinding.inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.registration_benefits_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RegistrationBenefitsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.
     * Prefer using {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static RegistrationBenefitsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false return a detached view that gets no layout params
        // from a parent.
        return (RegistrationBenefitsActivityBinding)ViewDataBinding.inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.registration_benefits_activity, null, false, bindingComponent);
    }

    public static RegistrationBenefitsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.
     * Prefer using {@link #bind(android.view.View)}.
     */
    @Deprecated
    public static RegistrationBenefitsActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout; the inherited static bind resolves the
        // layout id to the matching binding class.
        return (RegistrationBenefitsActivityBinding)bind(bindingComponent, view, de.cyrazo.homecontrol.R.layout.registration_benefits_activity);
    }
}

/*
 * Declares the typed binding for the registration_confirm layout. It exposes the
 * accept-and-register button, its container, the scroll view and the terms web view as final
 * fields, and holds the registration view model that the subclass reads. Every static inflate and
 * bind helper ends in ViewDataBinding.inflateInternal or bind with the registration_confirm layout
 * id. The overloads without a component supply DataBindingUtil's default component.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.viewmodel.RegistrationViewModel;

public abstract class RegistrationConfirmBinding extends ViewDataBinding {

    @NonNull
    public final Button acceptAndRegisterButton;

    @NonNull
    public final RelativeLayout registerButtonContainer;

    @NonNull
    public final ScrollView registerConfirmScrollView;

    @NonNull
    public final WebView termsWebview;

    @Bindable
    protected RegistrationViewModel mViewModel;

    /**
     * The subclass supplies the four views from its mapped bindings array, in the order of this
     * parameter list.
     */
    protected RegistrationConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, Button acceptAndRegisterButton, RelativeLayout registerButtonContainer, ScrollView registerConfirmScrollView, WebView termsWebview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptAndRegisterButton = acceptAndRegisterButton;
        this.registerButtonContainer = registerButtonContainer;
        this.registerConfirmScrollView = registerConfirmScrollView;
        this.termsWebview = termsWebview;
    }

    public abstract void setViewModel(@Nullable RegistrationViewModel ViewModel);

    @Nullable
    public RegistrationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RegistrationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static RegistrationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RegistrationConfirmBinding)ViewDataBinding.inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.registration_confirm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RegistrationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.
     * Prefer using {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static RegistrationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false return a detached view with no parent layout
        // params.
        return (RegistrationConfirmBinding)ViewDataBinding.inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.registration_confirm, null, false, bindingComponent);
    }

    public static RegistrationConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated.
     * Prefer using {@link #bind(android.view.View)}.
     */
    @Deprecated
    public static RegistrationConfirmBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Reuses a view already inflated from registration_confirm instead of inflating a new one.
        return (RegistrationConfirmBinding)bind(bindingComponent, view, de.cyrazo.homecontrol.R.layout.registration_confirm);
    }
}

/*
 * Declares the typed binding for the faq_content layout. It exposes no view fields, only the
 * FAQViewModel variable, and leaves setViewModel to a subclass. Its inflate and bind overloads
 * without a component pass the default component on, and all of them end in inflateInternal or
 * bind with R.layout.faq_content.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.FAQViewModel;

public abstract class FaqContentBinding extends ViewDataBinding {

    /**
     * Stored by the subclass in setViewModel and returned by getViewModel.
     */
    @Bindable
    protected FAQViewModel mViewModel;

    protected FaqContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Subclasses store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable FAQViewModel viewModel);

    @Nullable
    public FAQViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FaqContentBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FaqContentBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The parent supplies layout parameters, and attachToRoot decides whether the view is
        // added to it.
        return ViewDataBinding.<FaqContentBinding>inflateInternal(inflater, R.layout.faq_content, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static FaqContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FaqContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent and false mean the view is inflated detached.
        return ViewDataBinding.<FaqContentBinding>inflateInternal(inflater, R.layout.faq_content, null, false, bindingComponent);
    }

    public static FaqContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FaqContentBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The view must be the root of a faq_content layout for the cast to hold.
        return (FaqContentBinding)bind(bindingComponent, view, R.layout.faq_content);
    }
}

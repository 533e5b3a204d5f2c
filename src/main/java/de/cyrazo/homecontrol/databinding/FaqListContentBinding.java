/*
 * Declares the typed binding for the faq_list_content layout. It exposes the RecyclerView named
 * faq and holds the FAQListViewModel variable, leaving setViewModel to a subclass. Its inflate and
 * bind overloads without a component pass DataBindingUtil.getDefaultComponent() on, and all of
 * them end in inflateInternal or bind with R.layout.faq_list_content.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.FAQListViewModel;

public abstract class FaqListContentBinding extends ViewDataBinding {

    /**
     * Stored by the subclass in setViewModel and returned by getViewModel.
     */
    @Bindable
    protected FAQListViewModel mViewModel;

    /**
     * The subclass constructor takes this from the mapped bindings array.
     */
    @NonNull
    public final RecyclerView faq;

    protected FaqListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView faq) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faq = faq;
    }

    /**
     * Subclasses store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable FAQListViewModel viewModel);

    @Nullable
    public FAQListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FaqListContentBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FaqListContentBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The parent supplies layout parameters, and attachToRoot decides whether the view is
        // added to it.
        return ViewDataBinding
            .<FaqListContentBinding>inflateInternal(inflater, R.layout.faq_list_content, root,
                attachToRoot, bindingComponent);
    }


    @NonNull
    public static FaqListContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FaqListContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent and false mean the view is inflated detached, without parent layout
        // parameters.
        return ViewDataBinding
            .<FaqListContentBinding>inflateInternal(inflater, R.layout.faq_list_content, null,
                false, bindingComponent);
    }

    public static FaqListContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FaqListContentBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The view must be the root of a faq_list_content layout for the cast to hold.
        return (FaqListContentBinding) bind(bindingComponent, view, R.layout.faq_list_content);
    }
}

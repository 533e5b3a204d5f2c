package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.viewmodel.NotificationDetailsViewModel;

/**
 * @see de.cyrazo.homecontrol.R.layout#notification_details_content 
 */
public abstract class NotificationDetailsContentBinding extends ViewDataBinding {
    /**
     * Null until setViewModel is called.
     */
    @Bindable
    protected NotificationDetailsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots this binding can register.
     */
    protected NotificationDetailsContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Get The NotificationDetailsViewModel from which the data is from
     * @return the binded value
     */
    public NotificationDetailsViewModel getViewModel() {
        // May return null if no view model has been set.
        return mViewModel;
    }

    /**
     * Set the NotificationDetailsViewModel from which the data is from
     * @param viewModel the value to set
     */
    public abstract void setViewModel(@Nullable NotificationDetailsViewModel viewModel);



    /**
     * Inflates the view hierarchy represented by this Binding under the given {@code parent}
     * and returns the newly created Binding object corresponding to the newly inflated layout.
     *
     * This is generally used when the Binding is included by other layouts, for example in a RecyclerView.
     *
     * @param inflater The LayoutInflater used to inflate the Views.
     * @param parent If not {@code null}, the parent of the View represented by this Binding.
     * @param attachToParent Whether the inflated View should be added as a child of {@code parent}.
     *
     * @return Returns the Binding created for the inflated layout.
     */
    @NonNull
    public static NotificationDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy represented by this Binding under the given {@code parent}
     * and returns the newly created Binding object corresponding to the newly inflated layout.
     *
     * This is generally used when the Binding is included by other layouts, for example in a RecyclerView.
     *
     * @param inflater The LayoutInflater used to inflate the Views.
     * @param parent If not {@code null}, the parent of the View represented by this Binding.
     * @param attachToParent Whether the inflated View should be added as a child of {@code parent}.
     * @param bindingComponent The bindingComponent associated with DataBindingComponent.
     *
     * @return Returns the Binding created for the inflated layout.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to avoid the need to pass
     * {@code bindingComponent}
     */
    @Deprecated
    @NonNull
    public static NotificationDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only because the layout id is notification_details_content.
        return (NotificationDetailsContentBinding)ViewDataBinding.inflateInternal(
                inflater,
                de.cyrazo.homecontrol.R.layout.notification_details_content,
                parent,
                attachToParent,
                bindingComponent);
    }

    /**
     * Inflates the view hierarchy represented by this Binding, and returns the newly created
     * Binding object corresponding to the newly inflated layout.
     *
     * @param inflater The LayoutInflater used to inflate the Views.
     *
     * @return Returns the Binding created for the inflated layout.
     */
    @NonNull
    public static NotificationDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false) with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by this Binding, and returns the newly created
     * Binding object corresponding to the newly inflated layout.
     *
     * @param inflater The LayoutInflater used to inflate the Views.
     *
     * @param bindingComponent The bindingComponent associated with DataBindingComponent.
     *
     * @return Returns the Binding created for the inflated layout.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} to avoid the need to pass
     * {@code bindingComponent}
     */
    @Deprecated
    @NonNull
    public static NotificationDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the result is never attached. The caller adds the root view
        // itself.
        return (NotificationDetailsContentBinding)ViewDataBinding.inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.notification_details_content,
            null, false, bindingComponent);
    }

    /**
     * Binds the given root View and returns the newly created Binding object.
     *
     * It is assumed that the given View has an associated Binding.
     *
     * @param view The root View for the binding.
     *
     * @return The newly created Binding object.
     */
    @NonNull
    public static NotificationDetailsContentBinding bind(@NonNull View view) {
        // view must be the root of a notification_details_content layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given root View and returns the newly created Binding object.
     *
     * It is assumed that the given View has an associated Binding.
     *
     * @param view The root View for the binding.
     *
     * @param bindingComponent The bindingComponent associated with DataBindingComponent.
     *
     * @return The newly Binding created for the View.
     *
     * @deprecated Use {@link #bind(View)} to avoid the need to pass
     * {@code bindingComponent}
     */
    @Deprecated
    @NonNull
    public static NotificationDetailsContentBinding bind(@NonNull View view,
                                                         @Nullable Object bindingComponent) {
        // The layout id is passed so the binding for view is created as this type. The cast
        // expects that id to match.
        return (NotificationDetailsContentBinding)bind(bindingComponent, view, de.cyrazo.homecontrol.R.layout.notification_details_content);
    }

}

/*
 * Maps the settings layout's root SettingsView and its NavigationView without binding any model
 * value to them. The navigation view is located by its resource id through sViewsWithIds, and the
 * root view becomes mboundView0. setViewModel only stores the model, and executeBindings only
 * clears the dirty flags, so no view changes when the model is set or replaced.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;

public class SettingsContentBindingImpl extends SettingsContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps R.id.settingsNavView to slot 1 of the bindings array, which the private constructor
        // passes to the base class.
        sViewsWithIds.put(R.id.settingsNavView, 1);
    }
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.SettingsView mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SettingsContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: slot 0 for the root view and slot 1 for the navigation view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SettingsContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange is never given a slot to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.SettingsView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Although invalidateAll requests a rebind, executeBindings reads no bits and only
                // resets this field to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.SettingsViewModel ViewModel) {
        // Sets no dirty flag and requests no rebind, so a new model has no effect on the views and
        // getViewModel simply returns it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Gives typed access to the views of the app-bar navigation layout, and binds no expressions to
 * them. The static table assigns each view id a slot in the array that mapBindings fills. The
 * private constructor casts those slots to their widget types, hands them to the superclass, tags
 * the root and schedules a first pass. setViewModel stores the model without marking anything
 * dirty, so a pass in executeBindings only clears the flags.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;

public class NavigationAppBarBindingImpl extends NavigationAppBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots run from 1 to 9 and leave slot 0 for the root view. The count of 10 passed to
        // mapBindings must cover the highest slot plus one, or the casts below would index past
        // the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentParent, 1);
        sViewsWithIds.put(R.id.bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.toolbar_indicator_frame, 5);
        sViewsWithIds.put(R.id.toolbar_connection_error_layout, 6);
        sViewsWithIds.put(R.id.toolbar_connection_error_text, 7);
        sViewsWithIds.put(R.id.toolbar_indicator_layout, 8);
        sViewsWithIds.put(R.id.toolbar_indicator_text, 9);
    }

    public NavigationAppBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 10 entries, with views
        // placed at the slots given by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NavigationAppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // The tag is cleared once mapping has read it. setRootTag then records this binding on
        // root, so a later bind call on the same view can find it.
        this.contentParentWrapper.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until the next
                // executeBindings pass resets it.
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
        // 10 is the same id the item binding's setViewModel passes to notifyPropertyChanged. Any
        // other id is refused with false, so the caller can tell that the variable does not belong
        // to this layout.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.NavigationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass only resets the flags, and after that
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

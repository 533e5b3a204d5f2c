/*
 * Maps the floating action menu and its two buttons from the root view. On a full pass it sets the
 * menu to close when the user touches outside it. It observes no fields, so its only dirty bit is
 * 0x2, which invalidateAll sets.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;

public class RuleEditorFabBindingImpl extends RuleEditorFabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two buttons are found by view id into slots 1 and 2 of the 3-slot bindings array.
        // Slot 0 is the menu root, whose tag is cleared in the constructor.
        sViewsWithIds.put(R.id.rule_editor_if_fab, 1);
        sViewsWithIds.put(R.id.rule_editor_then_fab, 2);
    }

    private long mDirtyFlags = -1;
    public RuleEditorFabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RuleEditorFabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields there is nothing to register, which is why onFieldChange can
        // return false for every call.
        super(bindingComponent, root, 0
            , (com.github.clans.fab.FloatingActionMenu) bindings[0]
            , (com.github.clans.fab.FloatingActionButton) bindings[1]
            , (com.github.clans.fab.FloatingActionButton) bindings[2]
            );
        this.fabMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((de.cyrazo.homecontrol.viewmodel.RuleEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.RuleEditorViewModel ViewModel) {
        // Only stores the model. It marks no dirty bit and requests no rebind, since
        // executeBindings never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so this setting is applied once per full
        // invalidation and skipped on any other pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fabMenu.setClosedOnTouchOutside(true);
        }
    }
}

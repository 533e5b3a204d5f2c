/*
 * Binds the password reset screen, made of a CoordinatorLayout root, a toolbar found by id and an
 * included password_reset_content layout that has its own binding. This binding forwards full
 * invalidation, pending-binding checks and the lifecycle owner to the child. It pushes its
 * PasswordResetViewModel into the child when the model changes or on a full rebind, and runs the
 * child's bindings inside its own executeBindings pass.
 */
package de.cyrazo.homecontrol.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PasswordResetActivityBindingImpl extends PasswordResetActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root at 0, the included layout at 1 and the toolbar at 2. The
        // include sits under the root view (index 0) and is bound from password_reset_content.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"password_reset_content"},
            new int[] {1},
            new int[] {de.cyrazo.homecontrol.R.layout.password_reset_content});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar carries no binding tag, so it is looked up by id and placed in slot 2.
        sViewsWithIds.put(de.cyrazo.homecontrol.R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public PasswordResetActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PasswordResetActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field, id 0, whose changes are handled by onChangeContent.
        super(bindingComponent, root, 1
            , (de.cyrazo.homecontrol.databinding.PasswordResetContentBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        setContainedBinding(this.content);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x4 also matches mask 0x6, so the model is pushed again. The child
                // is invalidated as well, so its own views refresh.
                mDirtyFlags = 0x4L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as this binding's, because executeBindings runs it.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10: viewModel
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.PasswordResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.PasswordResetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass hand the new model, or null, to content.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((de.cyrazo.homecontrol.databinding.PasswordResetContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(de.cyrazo.homecontrol.databinding.PasswordResetContentBinding Content, int fieldId) {
        // fieldId 0 from the content binding sets bit 0x1. That bit is outside mask 0x6, so it
        // does not re-push the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyrazo.homecontrol.viewmodel.PasswordResetViewModel viewModel = mViewModel;
        // Mask 0x6 covers a new model (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            this.content.setViewModel(viewModel);
        }
        // Runs the child's bindings now, as part of this pass, so the model it was just given is
        // applied together with this binding's changes.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the benefits screen, which wraps an included content layout and a toolbar, and pushes its
 * view model down into the included binding. The included binding sits at array slot 1 and local
 * observable field 0, so invalidation, pending checks, lifecycle owner and executeBindings all
 * recurse into it. Dirty bits follow the flag mapping at the end: setViewModel sets bit 1,
 * invalidateAll sets bit 2, and a change reported by the content binding sets bit 0.
 * executeBindings snapshots and clears the flags under this object's lock, then sets the content's
 * view model only when bit 1 or bit 2 is set.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RegistrationBenefitsActivityBindingImpl extends RegistrationBenefitsActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots; the include list on root index 0 places registration_benefits_content at
        // slot 1 using that layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"registration_benefits_content"},
            new int[] {1},
            new int[] {de.cyrazo.homecontrol.R.layout.registration_benefits_content});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has an id but no include, so it lands at slot 2.
        sViewsWithIds.put(de.cyrazo.homecontrol.R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public RegistrationBenefitsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RegistrationBenefitsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: slot 0 watches the included content binding.
        super(bindingComponent, root, 1
            , (de.cyrazo.homecontrol.databinding.RegistrationBenefitsContentBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Links content as a child binding so its rebind requests go through this binding; it must
        // come after super, which assigns content.
        setContainedBinding(this.content);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child too, so a full rebind also refreshes the views inside the included
        // layout.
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
        // Pending work in the child binding counts as pending for this binding as well.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.RegistrationBenefitsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.RegistrationBenefitsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending: invalidateAll's 0x4 followed by this call leaves 0x6.
            mDirtyFlags |= 0x2L;
        }
        // 10 is the variable id that setVariable dispatches to this method.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Sets the lifecycle owner that is responsible for updating all the LiveData-linked fields in this DataBinding.
     * @param lifecycleOwner The lifecycle owner that observes the changes of LiveData.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child, so its LiveData-linked fields follow the same
        // lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((de.cyrazo.homecontrol.databinding.RegistrationBenefitsContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(de.cyrazo.homecontrol.databinding.RegistrationBenefitsContentBinding ContentP, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a general change on the included binding; any other id is ignored
            // and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        de.cyrazo.homecontrol.viewmodel.RegistrationBenefitsViewModel viewModel = mViewModel;
        // Mask 0x6 covers viewModel (0x2) and the full bind (0x4); a content change alone (0x1)
        // skips this step and only runs the child's bindings.
        if ((dirtyFlags & 0x6L) != 0) {
            content.setViewModel(viewModel);
        }
        // Runs the child's pending bindings on every pass, even when only bit 0 was set.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

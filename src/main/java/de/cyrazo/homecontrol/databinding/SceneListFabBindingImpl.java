/*
 * Keeps the scene list's floating action button visible only while the view model's canAdd is
 * true, and sends its clicks to onAddScene. setViewModel, invalidateAll and changes to canAdd each
 * set a bit in mDirtyFlags and request a rebind. executeBindings takes those bits, recomputes the
 * visibility and installs the click listener on a full refresh. Clicks go through mCallback1,
 * built with this object as its listener and source id 1, and end in _internalCallbackOnClick.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.BR;

public class SceneListFabBindingImpl extends SceneListFabBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SceneListFabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has a single view, the button at index 0, which is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SceneListFabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 watch slot is enough because canAdd is the only observable field read.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[0]
            );
        this.sceneListFab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full refresh; both masks tested in executeBindings include
                // it, so the visibility and the click listener are both applied.
                mDirtyFlags = 0x4L;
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
        // Id 10 is the viewModel variable; any other id returns false.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.SceneListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.SceneListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers the re-read and re-registration of canAdd but not the listener
            // step, since the listener stays installed from the first pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanAdd((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanAdd(androidx.databinding.ObservableBoolean ViewModelCanAdd, int fieldId) {
        // Only a whole-object change (BR._all) counts as a change of canAdd.
        if (fieldId == BR._all) {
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
        androidx.databinding.ObservableBoolean viewModelCanAdd = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCanAddViewVISIBLEViewGONE = 0;
        de.cyrazo.homecontrol.viewmodel.SceneListViewModel viewModel = mViewModel;
        boolean viewModelCanAddGet = false;

        // Mask 0x7 means canAdd, viewModel or a full refresh, and any of them recomputes the
        // visibility. Example: canAdd.set(false) sets 0x1, canAdd.get() returns false and the
        // button becomes GONE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.canAdd
                    viewModelCanAdd = viewModel.canAdd;
                }
                // Moves watch slot 0 to the current canAdd and drops it when the model or field is
                // null, so a replaced model's flag no longer affects this button.
                updateRegistration(0, viewModelCanAdd);


                // With no model or no canAdd the value stays false and the button is hidden.
                if (viewModelCanAdd != null) {
                    // read viewModel.canAdd.get()
                    viewModelCanAddGet = viewModelCanAdd.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCanAddGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.canAdd.get() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelCanAddViewVISIBLEViewGONE = ((viewModelCanAddGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.sceneListFab.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCanAddViewVISIBLEViewGONE);
        }
        // Only a full refresh sets 0x4, so the listener is normally set once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.sceneListFab.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        de.cyrazo.homecontrol.viewmodel.SceneListViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A click with no view model set does nothing; sourceId is not checked because there is
        // only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onAddScene();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canAdd
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.canAdd.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.canAdd.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

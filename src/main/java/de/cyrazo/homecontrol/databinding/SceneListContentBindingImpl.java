/*
 * Binds a SceneListViewModel to the scene list layout. Depending on hasScenes it shows either the
 * SwipeRefreshLayout or the TextView, it passes on the refresh listener and the refreshing state,
 * and it fixes the size of the scenes RecyclerView once. setViewModel, invalidateAll and the
 * observable callbacks each record a change as a bit in mDirtyFlags and then request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.BR;

public class SceneListContentBindingImpl extends SceneListContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.SceneListView mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public SceneListContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 views of the layout (indices 0 to 3) into the array that the
        // private constructor unpacks; no included layouts or id-only views are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SceneListContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding can watch, matching registration slots
        // 0 (hasScenes) and 1 (refreshing); index 2 of the array is the RecyclerView exposed as
        // scenes.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.SceneListView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.scenes.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 set, and every mask tested in executeBindings includes 0x8, so the
        // first pass writes every view, including the one-time setHasFixedSize.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are replaced; nothing is lost
                // because 0x8 alone triggers every update block.
                mDirtyFlags = 0x8L;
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
        // Id 10 is the viewModel variable, the same id setViewModel announces; any other id
        // returns false to tell the caller the variable does not belong to this layout.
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
        // The field is written before the bit is set, so the rebind always reads the new model;
        // bit 0x4 makes executeBindings re-read hasScenes, refreshListener and refreshing from it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for hasScenes and 1 for
        // refreshing; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasScenes((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasScenes(androidx.databinding.ObservableBoolean ViewModelHasScenes, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; returning true lets the caller
        // schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a change that arrives while
        // views are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyrazo.homecontrol.viewmodel.SceneListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHasScenes = null;
        boolean viewModelHasScenesGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHasSceneViewVISIBLEViewVISIBLE = 0;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHasSceneViewGONEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        boolean viewModelRefreshingGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers hasScenes (0x1), viewModel (0x4) and invalidateAll (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasScenes
                    viewModelHasScenes = viewModel.hasScenes;
                }
                // Points watch slot 0 at the current hasScenes object, or drops it when the model
                // or field is null, so later set() calls on it reach onChangeViewModelHasScenes.
                updateRegistration(0, viewModelHasScenes);


                // A null model or field leaves viewModelHasScenesGet false, which hides the
                // refresh layout and shows the text view.
                if (viewModelHasScenes != null) {
                    // read viewModel.hasScenes.get()
                    viewModelHasScenesGet = viewModelHasScenes.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelHasScenesGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModel.hasScenes.get() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasSceneViewVISIBLEViewVISIBLE = ((viewModelHasScenesGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.hasScenes.get() ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasSceneViewGONEViewGONE = ((viewModelHasScenesGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Mask 0xc leaves out the observable bits because refreshListener is a plain field,
        // re-read only when the model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel.refreshListener;
                }
        }
        // Example: refreshing.set(true) sets only 0x2, so 0xe matches and setRefreshing(true)
        // runs; 0xd and 0xc do not match, so visibility and the listener are left alone.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.refreshing;
                }
                updateRegistration(1, viewModelRefreshing);


                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.get()
                    viewModelRefreshingGet = viewModelRefreshing.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The two views always get opposite values: hasScenes true makes the refresh layout
            // VISIBLE and the text view GONE, and false does the reverse.
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasSceneViewVISIBLEViewVISIBLE);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasSceneViewGONEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setOnRefreshListener(viewModelRefreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setRefreshing(viewModelRefreshingGet);
        }
        // Only invalidateAll sets 0x8, so this runs on the first pass and after explicit
        // invalidations, never on model or field changes.
        if ((dirtyFlags & 0x8L) != 0) {

                this.scenes.setHasFixedSize(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasScenes
        flag 1 (0x2L): viewModel.refreshing
        flag 2 (0x4L): viewModel
    flag mapping end*/
}

/*
 * Drives the sharing list's swipe-refresh layout, empty-state text and RecyclerView from the view
 * model. Two observed booleans, hasSharers and refreshing, plus the unobserved refreshListener,
 * feed executeBindings through bits in mDirtyFlags. The bits are 0x1 hasSharers, 0x2 refreshing,
 * 0x4 new view model and 0x8 full invalidation. Each change sets its bit and requests a rebind.
 * The rebind takes the bits, reads matching fields, re-registers observers and updates only the
 * affected views.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeControlSharingListContentBindingImpl extends HomeControlSharingListContentBinding {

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
    private final de.cyrazo.homecontrol.ui.view.HomeControlSharingListView mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public HomeControlSharingListContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views are mapped by index: 0 root, 1 refresh layout, 2 RecyclerView, 3
        // empty-state text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeControlSharingListContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 hasSharers, 1 refreshing. The RecyclerView at index 2 becomes the
        // public sharers field.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.HomeControlSharingListView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // All four views have their lookup tags cleared once referenced.
        this.sharers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask tested in executeBindings (0xd, 0xc, 0xe, and 0x8
                // itself), so all views refresh.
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
        // Only variable id 10 is accepted; other ids return false.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel ViewModel) {
        this.mViewModel = ViewModel;
            synchronized(this) {
                // 0x4 lies in masks 0xd, 0xc and 0xe but not in 0x8, so a new model re-reads all
                // three fields without repeating setHasFixedSize.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown slots return false; each known slot sets only its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasSharers((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasSharers(androidx.databinding.ObservableBoolean ViewModelHasSharers, int fieldId) {
        // Only field id 0, which set() on an ObservableBoolean reports, marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            // Copy-then-clear under the lock keeps changes that arrive mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel viewModel = mViewModel;
        int viewModelHasSharersAndroidViewViewGONEViewVISIBLE = 0;
        boolean viewModelHasSharersGet = false;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        androidx.databinding.ObservableBoolean viewModelHasSharers = null;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        boolean viewModelRefreshingGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = hasSharers 0x1 | model 0x4 | invalidate 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSharers
                        viewModelHasSharers = viewModel.hasSharers;
                    }
                    updateRegistration(0, viewModelHasSharers);


                    if (viewModelHasSharers != null) {
                        // read viewModel.hasSharers.get()
                        viewModelHasSharersGet = viewModelHasSharers.get();
                    }
                // Example: hasSharers true gives View.GONE and hides the empty text; false or a
                // missing model gives View.VISIBLE.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelHasSharersGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.hasSharers.get() ? View.GONE : View.VISIBLE
                viewModelHasSharersAndroidViewViewGONEViewVISIBLE = ((viewModelHasSharersGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xc has no field bit. refreshListener is not observed, so replacing it on the same
            // model is not picked up until the model is set again or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.refreshListener;
                    }
            }
            // 0xe = refreshing 0x2 | model 0x4 | invalidate 0x8. A null model or field leaves
            // refreshing false and stops the spinner.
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
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // A null model passes a null listener to the refresh layout.
            this.mboundView1.setOnRefreshListener(viewModelRefreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setRefreshing(viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(viewModelHasSharersAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on full invalidation (0x8), so after construction or a later
            // invalidateAll.
            this.sharers.setHasFixedSize(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

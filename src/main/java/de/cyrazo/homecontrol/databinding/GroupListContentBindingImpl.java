/*
 * Keeps a group list screen in step with a GroupListViewModel: a swipe-to-refresh layout around
 * the RecyclerView, and a text view shown when there are no groups. Setting the view model, a
 * change in its hasGroups or refreshing ObservableBoolean, or a full invalidation each sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose inputs are marked. The bits are 0x1 for a hasGroups
 * change, 0x2 for a refreshing change, 0x4 for a replaced view model and 0x8 for a full
 * invalidation.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GroupListContentBindingImpl extends GroupListContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.GroupListView mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public GroupListContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's four bound views into an array indexed 0 to 3: the root
        // list view, the refresh layout, the RecyclerView and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GroupListContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved, one per observable watched: slot 0 for hasGroups and
        // slot 1 for refreshing. Array slot 2 becomes groupList.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.groupList.setTag(null);
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.GroupListView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the first bind sets every view, including the
        // one-time setHasFixedSize call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone is enough: every mask tested in
                // executeBindings (0xd, 0xc, 0xe, 0x8) includes it.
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
        // 10 is the binding id of the viewModel variable
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.GroupListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.GroupListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks every view-model-derived value stale, since hasGroups, refreshListener and
            // refreshing must all be re-read from the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasGroups((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasGroups(androidx.databinding.ObservableBoolean ViewModelHasGroups, int fieldId) {
        // Only field id 0 marks hasGroups dirty, and returning true asks the library for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelHasGroupsGoneViewAddListFlag = 0;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        androidx.databinding.ObservableBoolean viewModelHasGroups = null;
        boolean viewModelHasGroupsGet = false;
        boolean viewModelRefreshingGet = false;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        int viewModelHasGroupsViewEmptyViewVISIBLEViewGONE = 0;

        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive while views are updating
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null view model is allowed and every value falls back to its default: list GONE, empty
        // text VISIBLE, no refresh listener, refreshing false.
        de.cyrazo.homecontrol.viewmodel.GroupListViewModel viewModel = mViewModel;
        // Example: when only hasGroups flips to true, dirtyFlags is 0x1. Since 0x1 & 0xd is
        // non-zero, this block re-reads hasGroups, makes the refresh layout VISIBLE and hides the
        // text. Since 0x1 & 0xc and 0x1 & 0xe are zero, the listener and refreshing state are left
        // alone.
        if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.hasGroups
                viewModelHasGroups = viewModel != null ? viewModel.hasGroups : null;
                // Moves listener slot 0 to the current hasGroups observable, so its later changes
                // arrive through onFieldChange.
                updateRegistration(0, viewModelHasGroups);


                if ((dirtyFlags & 0xdL) != 0) {
                    if(viewModelHasGroups != null) {
                        // read viewModel.hasGroups.get()
                        viewModelHasGroupsGet = viewModelHasGroups.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelHasGroupsGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.hasGroups.get() ? View.VISIBLE : View.GONE
                    viewModelHasGroupsGoneViewAddListFlag = ((viewModelHasGroupsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.hasGroups.get() ? View.GONE : View.VISIBLE
                    viewModelHasGroupsViewEmptyViewVISIBLEViewGONE = ((viewModelHasGroupsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // refreshListener is a plain field rather than an observable, so it is re-read only when
        // the view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel.refreshListener;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.refreshing
                viewModelRefreshing = viewModel != null ? viewModel.refreshing : null;
                updateRegistration(1, viewModelRefreshing);


                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.get()
                    viewModelRefreshingGet = viewModelRefreshing.get();
                }
        }
        // Runs only on a full invalidation, since the fixed-size setting does not depend on the
        // view model.
        if ((dirtyFlags & 0x8L) != 0) {
            this.groupList.setHasFixedSize(true);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(viewModelHasGroupsGoneViewAddListFlag);
            this.mboundView3.setVisibility(viewModelHasGroupsViewEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setOnRefreshListener(viewModelRefreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setRefreshing(viewModelRefreshingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

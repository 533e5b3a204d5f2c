/*
 * Binds an AddressListViewModel to a layout made of an AddressListView root, a SwipeRefreshLayout
 * and a RecyclerView. Every change is recorded as a bit in mDirtyFlags: 0x1 when the observed
 * refreshing flag changes, 0x2 when a new view model is set, and 0x4 for a full invalidation.
 * Setters and field-change callbacks only raise bits and request a rebind. executeBindings later
 * takes and clears the bits under the lock and pushes only the affected values to the views.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddressListContentBindingImpl extends AddressListContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final de.cyrazo.homecontrol.ui.view.AddressListView mboundView0;
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;

    public AddressListContentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views from the root into the array: index 0 is the root, 1
        // the swipe layout and 2 the recycler view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AddressListContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0, which executeBindings registers
        // for viewModel.refreshing.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.addresses.setTag(null);
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.AddressListView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Views are cleared of their tags once they are held in fields, and the root then receives
        // this binding as its tag.
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings apply every value, including the
        // one-time recycler setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still passes both the 0x6 and 0x7 masks, so a full invalidation runs
                // every block in executeBindings.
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
        // Only id 10 is mapped, to setViewModel; any other id returns false so the caller knows
        // this layout has no such variable.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.AddressListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.AddressListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits that are already pending, so a refreshing change queued before this
            // call is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, by updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
        // Any other field id is ignored and reported as unhandled, so no rebind is requested for
        // it.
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
            // The flags are swapped out and cleared under the lock, so changes arriving during
            // this bind set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelRefreshingGet = false;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        de.cyrazo.homecontrol.viewmodel.AddressListViewModel viewModel = mViewModel;
        long dataBindingOnRebindDirtyFlags = dirtyFlags & 0x7L;


        // Example: after only setViewModel the flags are 0x2, so the listener and refreshing state
        // are reread and applied, while setHasFixedSize is skipped.
        if (dataBindingOnRebindDirtyFlags != 0) {
                // read viewModel.refreshListener
                viewModelRefreshListener = ((dirtyFlags & 0x6L) != 0) && (viewModel != null) ? viewModel.refreshListener : null;


                // read viewModel.refreshing
                viewModelRefreshing = ((viewModel) != null) ? viewModel.refreshing : null;
                // Moves observation to the current view model's refreshing object, or drops it
                // when that is null, so later toggles reach onFieldChange.
                updateRegistration(0, viewModelRefreshing);


                // With no view model the value stays false, so the refresh spinner is switched
                // off.
                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.get()
                    viewModelRefreshingGet = viewModelRefreshing.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.addresses.setHasFixedSize(true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes null when there is no view model.
            this.mboundView1.setOnRefreshListener(viewModelRefreshListener);
        }
        if (dataBindingOnRebindDirtyFlags != 0) {

            this.mboundView1.setRefreshing(viewModelRefreshingGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel.refreshing
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

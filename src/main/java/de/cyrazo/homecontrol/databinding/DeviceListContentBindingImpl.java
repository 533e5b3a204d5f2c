/*
 * Pushes a DeviceListViewModel into the device list layout, using a long bit mask to track which
 * inputs changed. Bit 0x1 marks a hasDevices change, 0x2 a refreshing change, 0x4 a new model and
 * 0x8 a full invalidation, which the constructor requests through invalidateAll. Observable
 * changes reach onFieldChange, which sets the matching bit. A later requestRebind runs
 * executeBindings, which snapshots and clears the mask and then updates only the view groups whose
 * bits are set. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the four views that mapBindings finds: DeviceListView at index 0, SwipeRefreshLayout at 1,
 * RecyclerView at 2 and TextView at 3.
 */
public class DeviceListContentBindingImpl extends DeviceListContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.DeviceListView mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Asks mapBindings for an array of 4 views from root, with no included layouts and no id-only
     * views.
     */
    public DeviceListContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeviceListContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two local field slots: slot 0 for hasDevices and slot 1 for refreshing,
        // matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the lookup tags on each bound view. setRootTag then ties the root to this
        // binding.
        this.deviceList.setTag(null);
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.DeviceListView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings apply every group, including setHasFixedSize, before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x8 alone is enough because each group mask (0xd,
                // 0xc, 0xe) contains 0x8, as does the fixed-size test.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit remains set, including one set by a change during
            // a bind in progress.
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
            setViewModel((de.cyrazo.homecontrol.viewmodel.DeviceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.DeviceListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of 0xd, 0xc and 0xe, so a new model re-reads hasDevices,
            // refreshListener and refreshing together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration, so slot 0 maps to hasDevices and
        // slot 1 to refreshing. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasDevices((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasDevices(androidx.databinding.ObservableBoolean ViewModelHasDevices, int fieldId) {
        // Only fieldId 0 counts as a change here; other ids leave the mask untouched and return
        // false.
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
        // Copies and zeroes the mask under one lock. A bit set while bindings run survives for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelHasDevices = null;
        boolean androidDatabindingViewAdapterViewVISIBILITYViewsHasDevices = false;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        int androidDatabindingViewAdapterViewGONEViewsHasDevices = 0;
        int androidDatabindingViewAdapterViewVISIBILITYViewsHasDevicesAndroidDatabindingViewAdapterViewGONEViewsHasDevices = 0;
        de.cyrazo.homecontrol.viewmodel.DeviceListViewModel viewModel = mViewModel;
        boolean viewModelRefreshingGet = false;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;

        // 0xf is the union of all four input bits. When none is set, nothing is read from the
        // model.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasDevices
                        viewModelHasDevices = viewModel.hasDevices;
                    }
                    // Registers slot 0 on the current hasDevices observable, so later set calls on
                    // it route into onFieldChange.
                    updateRegistration(0, viewModelHasDevices);


                    if (viewModelHasDevices != null) {
                        // read viewModel.hasDevices.get()
                        androidDatabindingViewAdapterViewVISIBILITYViewsHasDevices = viewModelHasDevices.get();
                    }
                // Bits 0x10 through 0x80 only record which branch was taken; none of the later
                // tests checks them.
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidDatabindingViewAdapterViewVISIBILITYViewsHasDevices) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // Example: hasDevices true makes the SwipeRefreshLayout VISIBLE and the
                    // TextView GONE. False, a null model or a null observable gives the reverse,
                    // because the local flag starts as false.
                    androidDatabindingViewAdapterViewGONEViewsHasDevices = ((androidDatabindingViewAdapterViewVISIBILITYViewsHasDevices) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    androidDatabindingViewAdapterViewVISIBILITYViewsHasDevicesAndroidDatabindingViewAdapterViewGONEViewsHasDevices = ((androidDatabindingViewAdapterViewVISIBILITYViewsHasDevices) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // refreshListener is a plain field, not an observable, so it is re-read only for a new
            // model or a full invalidation.
            if ((dirtyFlags & 0xcL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.refreshListener
                            viewModelRefreshListener = viewModel.refreshListener;
                        }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.refreshing
                            viewModelRefreshing = viewModel.refreshing;
                        }
                        // Slot 1 tracks refreshing, so toggling it sets bit 0x2 through
                        // onChangeViewModelRefreshing.
                        updateRegistration(1, viewModelRefreshing);


                        if (viewModelRefreshing != null) {
                            // read viewModel.refreshing.get()
                            viewModelRefreshingGet = viewModelRefreshing.get();
                        }
            }
        }
        // Applied only on full invalidation, so a model change never repeats setHasFixedSize.
        if ((dirtyFlags & 0x8L) != 0) {

            this.deviceList.setHasFixedSize((true));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(androidDatabindingViewAdapterViewGONEViewsHasDevices);
            this.mboundView3.setVisibility(androidDatabindingViewAdapterViewVISIBILITYViewsHasDevicesAndroidDatabindingViewAdapterViewGONEViewsHasDevices);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null model the listener passed is null, which clears any previous one.
                this.mboundView1.setOnRefreshListener(viewModelRefreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // Falls back to false when the model or its refreshing observable is null, so the
                // indicator is not left spinning.
                this.mboundView1.setRefreshing(viewModelRefreshingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Drives the phone list screen from a PhoneListViewModel. Two observable booleans, hasPhoneNumbers
 * and refreshing, are registered as slots 0 and 1, and together with the plain refreshListener
 * field they control a SwipeRefreshLayout, the phones RecyclerView and a TextView shown when there
 * are no numbers. Bits 0x1 and 0x2 mark those observables, 0x4 marks a new model and 0x8 a full
 * invalidation. executeBindings reads and clears these bits and touches only the affected views.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.cyrazo.homecontrol.ui.view.PhoneListView;
import de.cyrazo.homecontrol.viewmodel.PhoneListViewModel;

public class PhoneListContentBindingImpl extends PhoneListContentBinding  {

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
    private final PhoneListView mboundView0;
    @NonNull
    private final SwipeRefreshLayout mboundView1;
    @NonNull
    private final TextView mboundView3;

    public PhoneListContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected; index 2 is the phones list handed to the base class, and the
        // other three are kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PhoneListContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two registrable observables, matching slots 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (PhoneListView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.phones.setTag(null);
        setRootTag(root);
        // Starting with 0x8 makes the first pass set everything, including setHasFixedSize, which
        // only 0x8 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 10 is handled; any other id returns false and the value is ignored.
        if (10 == variableId) {
            setViewModel((PhoneListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PhoneListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of every mask in executeBindings except the plain 0x8 one, so each
            // model-dependent view is re-read from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is hasPhoneNumbers and slot 1 is refreshing, as registered in executeBindings; a
        // report with any field id other than 0 is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasPhoneNumbers((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasPhoneNumbers(ObservableBoolean ViewModelHasPhoneNumbers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(ObservableBoolean ViewModelRefreshing, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and clearing under the lock keeps bits set during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        int ViewModelHasPhoneNumbersViewGONEViewVISIBLE = 0;
        ObservableBoolean ViewModelRefreshing = null;
        ObservableBoolean ViewModelHasPhoneNumbers = null;
        boolean viewModelRefreshingGet = false;
        SwipeRefreshLayout.OnRefreshListener refreshListener = null;
        int ViewModelHasPhoneNumbersViewVISIBLEViewGONE = 0;
        PhoneListViewModel ViewModel = mViewModel;
        boolean viewModelHasPhoneNumbersGet = false;

        // 0xd is 0x8, 0x4 and 0x1 combined. Example: hasPhoneNumbers true makes the
        // SwipeRefreshLayout VISIBLE and mboundView3 GONE; false, or having no model, gives the
        // reverse.
        if ((dirtyFlags & 0xdL) != 0) {


                if (ViewModel != null) {
                    // read viewModel.hasPhoneNumbers
                    ViewModelHasPhoneNumbers = ViewModel.hasPhoneNumbers;
                }
                // Registering slot 0 replaces the previous model's observable; null just
                // unregisters it.
                updateRegistration(0, ViewModelHasPhoneNumbers);


                if (ViewModelHasPhoneNumbers != null) {
                    // read viewModel.hasPhoneNumbers.get()
                    viewModelHasPhoneNumbersGet = ViewModelHasPhoneNumbers.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelHasPhoneNumbersGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.hasPhoneNumbers ? View.GONE : View.VISIBLE
                ViewModelHasPhoneNumbersViewGONEViewVISIBLE = ((viewModelHasPhoneNumbersGet) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.hasPhoneNumbers ? View.VISIBLE : View.GONE
                ViewModelHasPhoneNumbersViewVISIBLEViewGONE = ((viewModelHasPhoneNumbersGet) ? (View.VISIBLE) : (View.GONE));
        }

        // refreshListener is not an observable, so it is read only when 0x4 or 0x8 is set. No
        // change report can trigger a read of it.
        if (((dirtyFlags & 0xc) != 0)) {



                if (ViewModel != null) {
                    // read viewModel.refreshListener
                    refreshListener = ViewModel.refreshListener;
                }
        }
        // 0xe covers a refreshing change, a new model or a full invalidate. With no model,
        // refreshing reads false and the spinner is turned off.
        if ((dirtyFlags & 0xeL) != 0) {


                if (ViewModel != null) {
                    // read viewModel.refreshing
                    ViewModelRefreshing = ViewModel.refreshing;
                }
                updateRegistration(1, ViewModelRefreshing);


                if (ViewModelRefreshing != null) {
                    // read viewModel.refreshing.get()
                    viewModelRefreshingGet = ViewModelRefreshing.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(ViewModelHasPhoneNumbersViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(ViewModelHasPhoneNumbersViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With no model, a null listener is passed.
            this.mboundView1.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setRefreshing(viewModelRefreshingGet);
        }
        // This sits under 0x8 alone, so it runs on construction and after invalidateAll, not when
        // only the model is swapped.
        if ((dirtyFlags & 0x8L) != 0) {
            this.phones.setHasFixedSize(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

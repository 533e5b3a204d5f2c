/*
 * Binds an SMSJournalViewModel to a SwipeRefreshLayout, the journal RecyclerView and a TextView,
 * following the dirty-bit cycle of the other bindings. Observable changes set bits;
 * executeBindings copies and clears them and then re-reads only the affected fields. hasEntries
 * decides which of the SwipeRefreshLayout and the TextView is VISIBLE, refreshing drives the
 * refresh indicator, and refreshListener is handed to the SwipeRefreshLayout. A new view model
 * (bit 0x4) or invalidateAll (bit 0x8) refreshes every part.
 */
package de.cyrazo.homecontrol.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SmsJournalContentBindingImpl extends SmsJournalContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.SMSJournalView mboundView0;
    /**
     * mboundView1 receives the refresh state and listener; mboundView3 is shown only when there
     * are no entries.
     */
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // Dirty Flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings gathers 4 views (indexes 0 to 3), while super below gets 2, the number of
     * observable slots.
     */
    public SmsJournalContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SmsJournalContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // bindings[2] is passed up as the journal RecyclerView, so this class reaches it through
        // the inherited field rather than an mboundView.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.journal.setTag(null);
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.SMSJournalView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits: 0x1 hasEntries, 0x2 refreshing, 0x4 view model, 0x8 full rebind; 0x8 alone is enough
     * here because every mask in executeBindings includes it.
     */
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
        // Only id 10, the same id notified in setViewModel, is handled; other ids return false.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.SMSJournalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.SMSJournalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches every view model block, including the refreshListener one that has
            // no observable slot of its own.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is hasEntries and slot 1 refreshing, as registered in executeBindings; other
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasEntries((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasEntries(androidx.databinding.ObservableBoolean ViewModelHasEntries, int fieldId) {
        // Only BR._all notifications mark the bit, the same rule the refreshing handler follows.
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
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
        // Copy-and-clear under the lock, so changes arriving during this pass set bits for another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.hasEntries
        androidx.databinding.ObservableBoolean viewModelHasEntries = null;
        // viewModel.refreshing
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        // viewModel.refreshing.get()
        boolean viewModelRefreshingGet = false;
        // viewModel.hasEntries != null
        boolean viewModelHasEntriesJavaLangObjectNull = false;
        // viewModel.hasEntries.get()
        boolean viewModelHasEntriesGet = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.SMSJournalViewModel viewModel = mViewModel;
        // viewModel.hasEntries.get() ? View.VISIBLE : View.GONE
        int viewModelHasEntriesGetViewVISIBLEViewGONE = 0;
        // viewModel.refreshListener
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        // viewModel.hasEntries.get() ? View.GONE : View.VISIBLE
        int viewModelHasEntriesGetViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd: hasEntries, view model or full rebind. Example: hasEntries true gives
            // mboundView1 VISIBLE and mboundView3 GONE; false, a null field or no view model gives
            // the reverse.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasEntries
                        viewModelHasEntries = viewModel.hasEntries;
                    }
                    updateRegistration(0, viewModelHasEntries);
                    viewModelHasEntriesJavaLangObjectNull = (viewModelHasEntries) != (null);
                    if (viewModelHasEntriesJavaLangObjectNull) {
                        // read viewModel.hasEntries.get()
                        viewModelHasEntriesGet = viewModelHasEntries.get();
                    }

                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelHasEntriesGet) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.hasEntries.get() ? View.VISIBLE : View.GONE
                    viewModelHasEntriesGetViewVISIBLEViewGONE = ((viewModelHasEntriesGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.hasEntries.get() ? View.GONE : View.VISIBLE
                    viewModelHasEntriesGetViewGONEViewVISIBLE = ((viewModelHasEntriesGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            // 0xc: refreshListener is a plain field with no slot, so reassigning it on the same
            // view model is only picked up when setViewModel or invalidateAll sets these bits.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read viewModel
                    viewModel = mViewModel;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.refreshListener;
                    }
            }


            // 0xe: refreshing; a null view model or field leaves the value false, which turns the
            // refresh indicator off.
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
        if ((dirtyFlags & 0x8L) != 0) {

            // Applied only on a full rebind (0x8); setting a new view model does not repeat it.
            this.journal.setHasFixedSize(true);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelHasEntriesGetViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelHasEntriesGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With no view model the listener is null and is passed on as null.
            this.mboundView1.setOnRefreshListener(viewModelRefreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setRefreshing(viewModelRefreshingGet);
        }
    }
}

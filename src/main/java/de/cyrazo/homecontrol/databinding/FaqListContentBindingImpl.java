/*
 * Binds a FAQListViewModel's three ObservableBoolean fields to a FAQ list layout. hasConnection
 * switches visibility between a LinearLayout and a SwipeRefreshLayout, refreshing drives the
 * refresh spinner, and refreshEnabled turns the refresh layout on or off. setViewModel,
 * invalidateAll and the onFieldChange callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads and re-registers only
 * the observables the bits cover, and pushes the values onto the views.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FaqListContentBindingImpl extends FaqListContentBinding  {

    /**
     * Both of these are set to null in the static block, so mapBindings gets no included layouts
     * and no id map to search.
     */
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
    private final de.cyrazo.homecontrol.ui.view.FAQListView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView2;

    /**
     * mapBindings walks root and returns an array of four views. The private constructor unpacks
     * that array by index.
     */
    public FaqListContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FaqListContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can register: 0 hasConnection, 1
        // refreshing and 2 refreshEnabled, the same ids onFieldChange switches on. bindings[3]
        // becomes the superclass's faq RecyclerView.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Each mapped view's tag is reset to null once the view is held in a field.
        this.faq.setTag(null);
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.FAQListView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the view model's state before any field
        // has changed.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10. Every executeBindings mask (0x19, 0x1a, 0x1c) contains that bit, so all
     * three observables are re-read and every view is updated. setHasFixedSize is guarded by 0x10
     * alone, so it runs here as well. Overwriting the flags loses nothing, because 0x10 already
     * covers all the other work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a bind is still owed. executeBindings zeroes the field, and its starting
     * value of all ones counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 10 is accepted, the same id setViewModel reports through
     * notifyPropertyChanged. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.FAQListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 sits in all three masks, so a new or null view model makes executeBindings re-read
     * and re-register all three observables.
     */
    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.FAQListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration. Returning true
     * marks the change as needing a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasConnection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed. Changes to any other property id are ignored.
     * The two handlers below follow the same pattern with bits 0x2 and 0x4.
     */
    private boolean onChangeViewModelHasConnection(androidx.databinding.ObservableBoolean ViewModelHasConnection, int fieldId) {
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
    private boolean onChangeViewModelRefreshEnabled(androidx.databinding.ObservableBoolean ViewModelRefreshEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared inside the lock. A change that arrives during this pass
     * then sets fresh bits and causes another bind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelHasConnection = null;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        boolean viewModelRefreshingGet = false;
        int VisibleGoneViewModelNegation = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasConnection = false;
        androidx.databinding.ObservableBoolean viewModelRefreshEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasConnectionViewMe0 = false;
        de.cyrazo.homecontrol.viewmodel.FAQListViewModel viewModel = mViewModel;
        int VisibleGoneViewModelHasConnection = 0;

        // 0x1f is the union of all five bits. When none is set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 combines hasConnection (0x1), the view model (0x8) and full invalidation
            // (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.hasConnection
                        viewModelHasConnection = viewModel.hasConnection;
                    }
                    // Called even with null. This drops the listener on an earlier observable and
                    // attaches one to the current observable, if there is one.
                    updateRegistration(0, viewModelHasConnection);


                    // With no view model or no field, hasConnection stays false. In that case
                    // mboundView1 becomes VISIBLE and mboundView2 GONE.
                    if (viewModelHasConnection != null) {
                        // read ViewModel.hasConnection.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasConnection = viewModelHasConnection.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasConnection) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewModel.hasConnection.get() ? View.GONE : View.VISIBLE
                    VisibleGoneViewModelNegation = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasConnection) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.hasConnection.get() ? View.VISIBLE : View.GONE
                    VisibleGoneViewModelHasConnection = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasConnection) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1a combines refreshing (0x2), the view model and full invalidation. A missing
            // observable leaves the value false, so the spinner stops.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.refreshing
                        viewModelRefreshing = viewModel.refreshing;
                    }
                    updateRegistration(1, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read ViewModel.refreshing.get()
                        viewModelRefreshingGet = viewModelRefreshing.get();
                    }
            }
            // Mask 0x1c combines refreshEnabled (0x4), the view model and full invalidation. A
            // missing observable leaves the value false, which disables the SwipeRefreshLayout.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.refreshEnabled
                        viewModelRefreshEnabled = viewModel.refreshEnabled;
                    }
                    updateRegistration(2, viewModelRefreshEnabled);


                    if (viewModelRefreshEnabled != null) {
                        // read ViewModel.refreshEnabled.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasConnectionViewMe0 = viewModelRefreshEnabled.get();
                    }
            }
        }
        // Only invalidateAll sets 0x10. So setHasFixedSize(true) runs on the first bind and after
        // each full invalidation, not on field or view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.faq.setHasFixedSize(true);
        }
        // The two visibilities are opposites. For example, hasConnection true makes mboundView1
        // GONE and mboundView2 VISIBLE, so exactly one of them shows.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setVisibility(VisibleGoneViewModelNegation);
            this.mboundView2.setVisibility(VisibleGoneViewModelHasConnection);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // This runs on each refreshing change, so the spinner follows the view model in both
            // directions.
            this.mboundView2.setRefreshing(viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView2.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelHasConnectionViewMe0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasConnection
        flag 1 (0x2L): viewModel.refreshing
        flag 2 (0x4L): viewModel.refreshEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

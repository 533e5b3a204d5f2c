/*
 * Connects the locations screen's pull-to-refresh layout to a HomeControlLocationsViewModel. The
 * constructor maps three tagged views: the root locations view, the SwipeRefreshLayout and the
 * locations RecyclerView. Changes are recorded as bits in mDirtyFlags under the binding's lock:
 * 0x1 when the refreshing observable fires, 0x2 when a new model is set and 0x4 on full
 * invalidation. executeBindings drains those bits and applies only the view updates they reach,
 * setting the spinner state and the refresh listener from the model.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeControlLocationsContentBindingImpl extends HomeControlLocationsContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.HomeControlLocationsView locationsView;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    public HomeControlLocationsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of tagged views to collect. There are no includes and no id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeControlLocationsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, index 0, for viewModel.refreshing. The RecyclerView
        // from bindings[2] fills the inherited locations field.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings relied on to find these views.
        this.locations.setTag(null);
        this.locationsView = (de.cyrazo.homecontrol.ui.view.HomeControlLocationsView) bindings[0];
        this.locationsView.setTag(null);
        this.refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The initial full rebind applies setHasFixedSize, the listener and the refreshing state
        // together on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone suffices, because the 0x7, 0x6 and 0x4 masks all include it.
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
        // Returns false for ids other than 10. A value that is not a HomeControlLocationsViewModel
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        // 10 is the id of the "viewModel" variable
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.HomeControlLocationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.HomeControlLocationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 causes both the refresh listener and the refreshing value to be re-read from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 matches updateRegistration(0, viewModelRefreshing) below. Unknown slots return
        // false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Only bit 0x1 is marked, so the next pass refreshes the spinner without touching the
            // listener.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared atomically, so a change that arrives while views are
        // updating is kept for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyrazo.homecontrol.viewmodel.HomeControlLocationsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        boolean viewModelRefreshingGet = false;

        // Re-registering slot 0 each time, even with null, detaches the observer from the previous
        // model's refreshing field when the model is replaced.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.refreshing;
                }
                updateRegistration(0, viewModelRefreshing);


                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.get()
                    viewModelRefreshingGet = viewModelRefreshing.get();
                }
        }

        // Fixed size depends on no variable, so it is applied only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.locations.setHasFixedSize(true);
        }
        // Example: a model swap gives dirtyFlags 0x2 and 0x2 & 0x6 is nonzero, so the listener is
        // reassigned. If the model is null, the listener becomes null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel.refreshListener;
                }


            this.refreshLayout.setOnRefreshListener(viewModelRefreshListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or a null refreshing field yields false here, hiding the spinner.
            this.refreshLayout.setRefreshing(viewModelRefreshingGet);
        }
    }
    /**
     * The constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

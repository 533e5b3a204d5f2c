/*
 * Binds a pull-to-refresh list layout to a HomeControlListViewModel. The constructor picks the
 * three tagged views out of the inflated tree. Setters and the observable callback record what
 * changed as bits in mDirtyFlags, and executeBindings later consumes those bits to push the
 * model's refreshing state and refresh listener into the SwipeRefreshLayout. Bit 0x1 marks a
 * change of viewModel.refreshing, 0x2 a new view model and 0x4 a full rebind. Every access to the
 * flags holds the binding's monitor, so a setter on one thread and executeBindings on another
 * neither lose nor double-apply a change.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeControlListContentBindingImpl extends HomeControlListContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.HomeControlListView listView;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    public HomeControlListContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the number of bound views. No included layouts or id-only views are mapped, so
        // both tables stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeControlListContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves observable slot 0 for viewModel.refreshing, and bindings[2]
        // becomes the inherited homeControlList field.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clearing each tag drops the marker mapBindings used to locate the view.
        this.homeControlList.setTag(null);
        this.listView = (de.cyrazo.homecontrol.ui.view.HomeControlListView) bindings[0];
        this.listView.setTag(null);
        this.refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Starting from the full-rebind state makes the first executeBindings set every view,
        // including the one-time setHasFixedSize.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because every mask in executeBindings covers 0x4,
                // so any other bits would add nothing.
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
        // Any id other than 10 returns false, so the caller can tell the layout has no such
        // variable. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 10 is the id of the "viewModel" variable
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.HomeControlListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.HomeControlListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read both refreshing and refreshListener
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ObservableBoolean registered by updateRegistration(0, ...) in
        // executeBindings. Other ids are reported as unhandled.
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
            // Returning true asks for a rebind. Only bit 0x1 is set, so the pass updates the
            // spinner but does not reassign the listener.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving during the view
        // updates sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyrazo.homecontrol.viewmodel.HomeControlListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        boolean viewModelRefreshingGet = false;

        // This runs for any of the three bits. Registering the current refreshing field, even when
        // it is null, moves the listener off a previous model's field.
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

        // Only a full rebind sets fixed size, because it depends on no variable.
        if ((dirtyFlags & 0x4L) != 0) {

            this.homeControlList.setHasFixedSize(true);
        }
        // A pure refreshing change is skipped here: with dirtyFlags 0x1, 0x1 & 0x6 is 0, so the
        // listener stays as it was. A null model installs a null listener.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel.refreshListener;
                }


            this.refreshLayout.setOnRefreshListener(viewModelRefreshListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // If the model or its refreshing field is null, the value stays false and the spinner
            // is hidden.
            this.refreshLayout.setRefreshing(viewModelRefreshingGet);
        }
    }
    /**
     * invalidateAll in the constructor overwrites this with 0x4 before any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

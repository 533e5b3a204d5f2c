/*
 * Keeps the dashboard's swipe-refresh container and ViewPager in step with a DashboardViewModel,
 * in one direction only. The view model's currentPage, refreshEnabled and refreshing observables
 * are watched. refreshListener and the page limit are read only when a new view model is set or
 * everything is invalidated. Observable changes set bits in mDirtyFlags through onFieldChange.
 * executeBindings later takes and clears those bits under the lock, re-reads what changed and
 * applies it to the views. No inverse listener writes view state back into the view model.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DashboardContentBindingImpl extends DashboardContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 currentPage, 0x2 refreshEnabled, 0x4 refreshing, 0x8 a new view model, 0x10 a full
     * invalidation. The field starts at -1 until invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = -1L;
    private final de.cyrazo.homecontrol.ui.view.DashboardView mboundView0;
    public DashboardContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 3 tagged views: slot 0 is the root DashboardView, 1 the
        // swipe-refresh layout and 2 the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DashboardContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observables can be registered, with local ids 0 to 2.
        super(bindingComponent, root, 3
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.dashboardSwipeRefresh.setTag(null);
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.DashboardView) bindings[0];
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A lone 0x10 is enough, because every mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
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
        // Only id 10 is handled, and its value must be a DashboardViewModel or null, or the cast
        // throws ClassCastException. Other ids return false.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.DashboardViewModel ViewModel) {
        // Listeners on the old view model's observables stay registered until executeBindings
        // moves them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 currentPage, 1 refreshEnabled, 2
        // refreshing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentPage((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPage(androidx.databinding.ObservableInt ViewModelCurrentPage, int fieldId) {
        // Only field id 0, which reports a change of the observable's value, marks the bit and
        // asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshEnabled(androidx.databinding.ObservableBoolean ViewModelRefreshEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during the pass gets its own bit and
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCurrentPageGet = 0;
        boolean viewModelRefreshEnabledGet = false;
        androidx.databinding.ObservableInt viewModelCurrentPage = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        androidx.databinding.ObservableBoolean viewModelRefreshEnabled = null;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        int viewModelOffscreenPageLimit = 0;
        boolean viewModelRefreshingGet = false;
        de.cyrazo.homecontrol.viewmodel.DashboardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 matches only a new view model or a full invalidation. refreshListener and the
            // page limit are plain reads with no registration, so replacing them inside the same
            // view model has no effect until one of those happens.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.refreshListener;
                        // keep two pages on each side of the current one
                        viewModelOffscreenPageLimit = 2;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentPage
                        viewModelCurrentPage = viewModel.currentPage;
                    }
                    // Moves the listener for local id 0 onto this observable. With no view model
                    // it receives null, which only unregisters, and the page stays 0.
                    updateRegistration(0, viewModelCurrentPage);


                    if (viewModelCurrentPage != null) {
                        // read viewModel.currentPage.get()
                        viewModelCurrentPageGet = viewModelCurrentPage.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshEnabled
                        viewModelRefreshEnabled = viewModel.refreshEnabled;
                    }
                    updateRegistration(1, viewModelRefreshEnabled);


                    if (viewModelRefreshEnabled != null) {
                        // read viewModel.refreshEnabled.get()
                        viewModelRefreshEnabledGet = viewModelRefreshEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.refreshing;
                    }
                    updateRegistration(2, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.get()
                        viewModelRefreshingGet = viewModelRefreshing.get();
                    }
            }
        }
        // Example: setting refreshing to true sets 0x4. Only the 0x1c blocks match, so just
        // setRefreshing(true) runs and the pager and listener are left alone.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.dashboardSwipeRefresh.setEnabled(viewModelRefreshEnabledGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With no view model, the listener passed is null and the offscreen limit is 0, which
            // ViewPager raises to its minimum of 1.
            this.dashboardSwipeRefresh.setOnRefreshListener(viewModelRefreshListener);
            this.pager.setOffscreenPageLimit(viewModelOffscreenPageLimit);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.dashboardSwipeRefresh.setRefreshing(viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs on every currentPage change; with no view model it selects page 0.
            this.pager.setCurrentItem(viewModelCurrentPageGet);
        }
    }

}

/*
 * Drives the schedule list screen from a ScheduleListViewModel. It holds four views: the root list
 * view, a SwipeRefreshLayout, the schedules RecyclerView and a TextView. It observes two
 * ObservableBoolean fields of the model: hasSchedules (local field 0, flag 0x1) and refreshing
 * (local field 1, flag 0x2). Replacing the model sets 0x4, and a full rebind sets 0x8.
 * onFieldChange and setViewModel only set flags and request a rebind. executeBindings then reads
 * the model, re-registers the observed fields, toggles which of the refresh layout and the text is
 * visible, and pushes the refresh listener and refreshing state.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScheduleListContentBindingImpl extends ScheduleListContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.ScheduleListView mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ScheduleListContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the four bound views into an array whose indexes the private constructor reads
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScheduleListContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding registers: slot 0 for hasSchedules and
        // slot 1 for refreshing, matching onFieldChange's cases.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.ScheduleListView) bindings[0];
        // Clears the tag used to locate each view during mapping, so the view carries no binding
        // marker afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.schedules.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask executeBindings tests (0xf, 0xd, 0xc, 0xe and 0x8), so
                // a full rebind refreshes every bound property.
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
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.ScheduleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.ScheduleListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 appears in the masks 0xd, 0xc and 0xe, so a new model re-reads hasSchedules,
            // refreshListener and refreshing. It does not re-apply setHasFixedSize.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches the index passed to updateRegistration in executeBindings. An
        // unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasSchedules((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasSchedules(androidx.databinding.ObservableBoolean ViewModelHasSchedules, int fieldId) {
        // Only fieldId 0 marks the flag and returns true. Any other property id is ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or its fields are null: both booleans stay
        // false and the listener stays null.
        int viewModelHasSchedulesViewGONEViewVISIBLE = 0;
        int viewModelHasSchedulesViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasSchedules = null;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        de.cyrazo.homecontrol.viewmodel.ScheduleListViewModel viewModel = mViewModel;
        boolean viewModelRefreshingGet = false;
        boolean viewModelHasSchedulesGet = false;

        // Skips all model reads when no bit from 0x1 to 0x8 is pending.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is 0x4 plus 0x8, so the refresh listener is re-read only for a new model or a
            // full rebind, never for observable changes.
            if ((dirtyFlags & 0xcL) != 0) {
                    // read viewModel.refreshListener
                    viewModelRefreshListener = (viewModel != null) ? viewModel.refreshListener : null;
            }
            // 0xd is 0x1 plus 0x4 plus 0x8: hasSchedules changed, the model changed, or a full
            // rebind is pending.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSchedules
                        viewModelHasSchedules = viewModel.hasSchedules;
                    }
                    // Points slot 0 at the current hasSchedules instance, so later changes to it
                    // arrive through onFieldChange case 0 and set 0x1.
                    updateRegistration(0, viewModelHasSchedules);


                    if (viewModelHasSchedules != null) {
                        // read viewModel.hasSchedules.get()
                        viewModelHasSchedulesGet = viewModelHasSchedules.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelHasSchedulesGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.hasSchedules.get() ? View.GONE : View.VISIBLE
                    viewModelHasSchedulesViewGONEViewVISIBLE = ((viewModelHasSchedulesGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.hasSchedules.get() ? View.VISIBLE : View.GONE
                    viewModelHasSchedulesViewVISIBLEViewGONE = ((viewModelHasSchedulesGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.refreshing;
                    }
                    // Points slot 1 at the current refreshing instance, so toggling it reaches
                    // onChangeViewModelRefreshing and sets 0x2.
                    updateRegistration(1, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.get()
                        viewModelRefreshingGet = viewModelRefreshing.get();
                    }
            }
        }
        // The two views get opposite visibilities. If hasSchedules is true, the refresh layout is
        // VISIBLE and the text is GONE. If there is no model or the value is false, the refresh
        // layout is GONE and the text is VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelHasSchedulesViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelHasSchedulesViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null model installs a null listener here, which replaces any listener installed
            // earlier.
            this.mboundView1.setOnRefreshListener(viewModelRefreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // 0xe is 0x2 plus 0x4 plus 0x8, so the spinner state is pushed only when refreshing,
            // the model or everything changed.
            this.mboundView1.setRefreshing(viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only a full rebind (0x8) reaches this, so it runs once after construction and again
            // after an explicit invalidateAll.
            this.schedules.setHasFixedSize(true);
        }
    }
}

/*
 * Shows or hides the root LinearLayout of the pager indicator layout according to the
 * pagerIndicatorVisible ObservableBoolean of a DashboardViewModel. A new view model, a change to
 * that boolean or invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then snapshots and clears the bits under the object lock and applies the visibility. The
 * indicator and title views are passed to the base class and bound to no value here.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.DashboardViewModel;

public class DashboardPagerIndicatorBindingImpl extends DashboardPagerIndicatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two child view ids to slots 1 and 2 of the bindings array. The root takes slot
        // 0, which gives the 3 views passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleIndicator, 1);
        sViewsWithIds.put(R.id.indicator, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DashboardPagerIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DashboardPagerIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the pagerIndicatorVisible boolean, at local field id 0.
        super(bindingComponent, root, 1
            , (me.relex.circleindicator.CircleIndicator) bindings[2]
            , (de.cyrazo.homecontrol.ui.view.DashboardIndicatorTitle) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the children were located by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 2 alone. It lies within the 0x7 mask, so the next pass re-reads the
                // boolean.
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
        if (10 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        // Sets bit 1 so the next pass reads pagerIndicatorVisible from the new model and moves the
        // registration to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPagerIndicatorVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPagerIndicatorVisible(androidx.databinding.ObservableBoolean ViewModelPagerIndicatorVisible, int fieldId) {
        // Field id 0 is what an ObservableBoolean reports when it is set; returning true schedules
        // a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a change that arrives during this pass start
            // another pass.
            mDirtyFlags = 0;
        }
        int viewModelPagerIndicatorVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelPagerIndicatorVisible = null;
        boolean viewModelPagerIndicatorVisibleGet = false;
        de.cyrazo.homecontrol.viewmodel.DashboardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Every flag bit falls inside 0x7, so any change re-reads the boolean. With no view
            // model or no boolean, the value stays false and the root becomes GONE rather than
            // keeping its last visibility.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pagerIndicatorVisible
                        viewModelPagerIndicatorVisible = viewModel.pagerIndicatorVisible;
                    }
                    // Registers for changes on the current boolean; passing null drops the
                    // listener on the previous one.
                    updateRegistration(0, viewModelPagerIndicatorVisible);


                    if (viewModelPagerIndicatorVisible != null) {
                        // read viewModel.pagerIndicatorVisible.get()
                        viewModelPagerIndicatorVisibleGet = viewModelPagerIndicatorVisible.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelPagerIndicatorVisibleGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModel.pagerIndicatorVisible.get() ? View.VISIBLE : View.GONE
                    viewModelPagerIndicatorVisibleViewVISIBLEViewGONE = viewModelPagerIndicatorVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(viewModelPagerIndicatorVisibleViewVISIBLEViewGONE);
        }
    }
    // bit 0: pagerIndicatorVisible, bit 1: viewModel, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

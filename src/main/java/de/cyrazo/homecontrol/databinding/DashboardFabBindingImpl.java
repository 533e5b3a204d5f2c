/*
 * Binds the dashboard's floating action button and the progress ring around it to a
 * DashboardViewModel. Two ObservableBoolean fields of the view model control the ring's visibility
 * and the button's enabled state. A change to either boolean, a new view model or invalidateAll
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the object lock and updates only the views whose bits are set. Clicks on the button go
 * through mCallback74 to _internalCallbackOnClick, which calls onAddDashboardTab on whatever view
 * model is set at that moment.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DashboardFabBindingImpl extends DashboardFabBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout includes no other layouts and no view is looked up by id.
     * The two views come from their binding tags, which the constructor then clears.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor with source id 1; executeBindings attaches it to
     * dashboardFab only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback74;

    public DashboardFabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 of bindings is the progress ring and slot 1 is the button. The 2 passed to super is
     * the number of observed local fields, namely the visible and enabled booleans.
     */
    private DashboardFabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.github.jorgecastilloprz.FABProgressCircle) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            );
        this.dashboardAddProgress.setTag(null);
        this.dashboardFab.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings pass has a listener to
        // attach.
        mCallback74 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces all flags with bit 3 alone. Every mask tested in executeBindings includes bit 3, so
     * the next pass re-reads both booleans and re-attaches the click listener.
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
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 2, which lies in both the 0xd and 0xe masks, so the next pass re-reads and
     * re-registers both booleans of the new model. A null model leaves the ring GONE and the
     * button disabled.
     */
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddDashboardTabVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAddDashboardTabEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddDashboardTabVisible(androidx.databinding.ObservableBoolean ViewModelAddDashboardTabVisible, int fieldId) {
        // Field id 0 is what an ObservableBoolean reports when its value is set. Returning true
        // asks the library to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddDashboardTabEnabled(androidx.databinding.ObservableBoolean ViewModelAddDashboardTabEnabled, int fieldId) {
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
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAddDashboardTabVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelAddDashboardTabVisible = null;
        boolean viewModelAddDashboardTabVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelAddDashboardTabEnabled = null;
        boolean viewModelAddDashboardTabEnabledGet = false;
        de.cyrazo.homecontrol.viewmodel.DashboardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0, 2 and 3: the visible boolean, the view model and a full rebind.
            // For example, flags 0x2 from an enabled change alone give 0x2 & 0xd = 0, so the
            // ring's visibility is neither read nor set.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addDashboardTabVisible
                        viewModelAddDashboardTabVisible = viewModel.addDashboardTabVisible;
                    }
                    // Moves the listener for local field 0 onto the current boolean. Passing null
                    // drops it, so an old model's boolean no longer triggers rebinds.
                    updateRegistration(0, viewModelAddDashboardTabVisible);


                    if (viewModelAddDashboardTabVisible != null) {
                        // read viewModel.addDashboardTabVisible.get()
                        viewModelAddDashboardTabVisibleGet = viewModelAddDashboardTabVisible.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelAddDashboardTabVisibleGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.addDashboardTabVisible.get() ? View.VISIBLE : View.GONE
                    viewModelAddDashboardTabVisibleViewVISIBLEViewGONE = viewModelAddDashboardTabVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xe covers bits 1, 2 and 3: the enabled boolean, the view model and a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addDashboardTabEnabled
                        viewModelAddDashboardTabEnabled = viewModel.addDashboardTabEnabled;
                    }
                    updateRegistration(1, viewModelAddDashboardTabEnabled);


                    if (viewModelAddDashboardTabEnabled != null) {
                        // read viewModel.addDashboardTabEnabled.get()
                        viewModelAddDashboardTabEnabledGet = viewModelAddDashboardTabEnabled.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.dashboardAddProgress.setVisibility(viewModelAddDashboardTabVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.dashboardFab.setEnabled(viewModelAddDashboardTabEnabledGet);
        }
        // Only invalidateAll sets bit 3, so the listener is attached once per full rebind rather
        // than on every change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.dashboardFab.setOnClickListener(mCallback74);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        de.cyrazo.homecontrol.viewmodel.DashboardViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time, so a click while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAddDashboardTab();
        }
    }
    // bit 0: addDashboardTabVisible, bit 1: addDashboardTabEnabled, bit 2: viewModel, bit 3: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

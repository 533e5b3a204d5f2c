/*
 * Binds a DeviceDetailsViewModel to the device details layout by mapping the inflated view tree
 * into fields and recording what changed in a bitmask. Changes arrive in two ways: through
 * setViewModel, or through onFieldChange for the four observable booleans registered with
 * updateRegistration. Either way a dirty bit is set and a rebind is requested. executeBindings
 * then recomputes only the visibilities, the alpha and the child view models that depend on the
 * set bits. Each of the four included layout bindings receives the same invalidation, pending
 * check, lifecycle owner and execution pass. Click sources 1 and 2 are routed through
 * _internalCallbackOnClick to the view model.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.R;

/**
 * Implements the callback Listener so the two OnClickListener instances built in the constructor
 * call back into _internalCallbackOnClick with their source id.
 */
public class DeviceDetailsContentBindingImpl extends DeviceDetailsContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 18 slots: indexes 0 to 9 are views of this layout, 10 to 13 are
        // bindings of included layouts, and 14 to 17 are views found only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Includes nested inside the view at index 1: the generic-controls and battery-level
        // layouts, whose bindings land in slots 12 and 13.
        sIncludes.setIncludes(1, 
            new String[] {"widget_generic_controls", "device_widget_battery_level"},
            new int[] {12, 13},
            new int[] {R.layout.widget_generic_controls,
                R.layout.device_widget_battery_level});
        // The header include sits inside the view at index 2, which is mboundView2, the view whose
        // alpha follows the disabled flag.
        sIncludes.setIncludes(2, 
            new String[] {"device_widget_header"},
            new int[] {10},
            new int[] {R.layout.device_widget_header});
        sIncludes.setIncludes(3, 
            new String[] {"device_widget_error_field"},
            new int[] {11},
            new int[] {R.layout.device_widget_error_field});
        // Views with an id but no expression; the constructor reads them from these slots, for
        // example chartLabel1 from slot 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chartLabel1, 14);
        sViewsWithIds.put(R.id.chartLabel2, 15);
        sViewsWithIds.put(R.id.chartLabel3, 16);
        sViewsWithIds.put(R.id.device_details_progress, 17);
    }
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.DeviceDetailsView mboundView0;
    /**
     * Container at slot 1 that holds the generic-controls and battery-level includes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetGenericControlsBinding mboundView11;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetBatteryLevelBinding mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding mboundView21;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    /**
     * mCallback76 carries source id 1 and is set on statistics; mCallback77 carries source id 2
     * and is set on deviceBtnDiary; the id selects the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback76;

    /* dirty flag bits: 0x1 viewModel.hasStatistics, 0x2 viewModel.deviceViewModel.hasBinarySwitch,
       0x4 viewModel.deviceViewModel.disabled, 0x8 viewModel.statisticsLoading, 0x10 viewModel,
       0x20 initial binding */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DeviceDetailsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 18-slot array using sIncludes and sViewsWithIds;
        // the private constructor then casts each slot to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DeviceDetailsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots this binding can register, matching ids 0 to 3
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[9]
            , (android.widget.ProgressBar) bindings[17]
            , (de.cyrazo.homecontrol.ui.view.chart.CyrazoLineChartView) bindings[6]
            );
        // Clears each captured view's tag so that the layout's binding tag no longer sits on it.
        this.deviceBtnDiary.setTag(null);
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.DeviceDetailsView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.cyrazo.homecontrol.databinding.WidgetGenericControlsBinding) bindings[12];
        // Marks the included binding as contained in this one.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (de.cyrazo.homecontrol.databinding.DeviceWidgetBatteryLevelBinding) bindings[13];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding) bindings[10];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding) bindings[11];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.statistics.setTag(null);
        // Stores this binding on the root so it can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback77 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        mCallback76 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Starts with the initial-binding bit set, so the first executeBindings attaches listeners
        // and sets the constant include values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask that executeBindings tests (0x31, 0x32, 0x34, 0x36,
                // 0x38, 0x30, 0x20), so this forces a full recompute; it replaces the old flags
                // rather than ORing into them.
                mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own dirty state, so they are invalidated separately.
        mboundView21.invalidateAll();
        mboundView31.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the same lock writers use; the includes are then checked in
            // turn, and the first one with pending work makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is viewModel, the same id that setViewModel notifies; any other id leaves
        // state unchanged and returns false.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.DeviceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.DeviceDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every expression mask, so a new view model recomputes all values and
            // re-registers all four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include is given the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is hasStatistics, 1
        // hasBinarySwitch, 2 disabled, 3 statisticsLoading; returning true asks the framework to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasStatistics((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceViewModelHasBinarySwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelStatisticsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasStatistics(androidx.databinding.ObservableBoolean ViewModelHasStatistics, int fieldId) {
        // A change to the whole observable arrives as BR._all; only that id sets bit 0x1, and any
        // other id returns false without marking anything.
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceViewModelHasBinarySwitch(androidx.databinding.ObservableBoolean ViewModelDeviceViewModelHasBinarySwitch, int fieldId) {
        // Same rule as above for bit 0x2.
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDeviceViewModelDisabled, int fieldId) {
        // Same rule as above for bit 0x4.
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatisticsLoading(androidx.databinding.ObservableBoolean ViewModelStatisticsLoading, int fieldId) {
        // Same rule as above for bit 0x8.
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that lands during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at false, 0 or null. With a null viewModel every observable stays null and
        // reads as false, so hasStatistics-driven views become GONE, views 5 and statistics become
        // VISIBLE, and the alpha is 1.0.
        int viewModelHasStatisticsBooleanViewVISIBLEViewGONE = 0;
        int viewModelStatisticsLoadingBooleanViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelDeviceViewModelHasBinarySwitch = null;
        de.cyrazo.homecontrol.viewmodel.DeviceDetailsViewModel viewModel = mViewModel;
        int viewModelStatisticsLoadingBooleanViewGONEViewVISIBLE = 0;
        boolean viewModelDeviceViewModelHasBinarySwitchGetValue = false;
        boolean notViewModelDeviceViewModelHasBinarySwitchGetValue = false;
        androidx.databinding.ObservableBoolean viewModelHasStatistics = null;
        androidx.databinding.ObservableBoolean viewModelDeviceViewModelDisabled = null;
        boolean viewModelDeviceViewModelDisabledGetValue = false;
        de.cyrazo.homecontrol.viewmodel.widget.DeviceViewModel viewModelDeviceViewModel = null;
        float deviceViewModelDisabledBooleanFloat05f10 = 0;
        androidx.databinding.ObservableBoolean viewModelStatisticsLoading = null;
        boolean viewModelStatisticsLoadingGetValue = false;
        boolean viewModelHasStatisticsGetValue = false;

        // 0x3f covers all six source bits; each inner block below runs only when one of its own
        // bits is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means hasStatistics changed, the view model was replaced, or this is the
            // initial binding.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasStatistics
                    viewModelHasStatistics = viewModel.hasStatistics;
                }
                // Moves listener slot 0 onto the current observable, or onto none when it is null,
                // so later changes reach onFieldChange case 0.
                updateRegistration(0, viewModelHasStatistics);


                if (viewModelHasStatistics != null) {
                    // read viewModel.hasStatistics.get()
                    viewModelHasStatisticsGetValue = viewModelHasStatistics.get();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelHasStatisticsGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.hasStatistics.get() ? View.VISIBLE : View.GONE
                viewModelHasStatisticsBooleanViewVISIBLEViewGONE = ((viewModelHasStatisticsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x36 joins the two values read through deviceViewModel, so that object is fetched
            // once for both.
            if ((dirtyFlags & 0x36L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceViewModel
                    viewModelDeviceViewModel = viewModel.deviceViewModel;
                }

                if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModelDeviceViewModel != null) {
                        // read viewModel.deviceViewModel.hasBinarySwitch
                        viewModelDeviceViewModelHasBinarySwitch = viewModelDeviceViewModel.hasBinarySwitch;
                    }
                    // Slot 1 now follows the current hasBinarySwitch observable.
                    updateRegistration(1, viewModelDeviceViewModelHasBinarySwitch);


                    // The negated value feeds setPreventClick: a device without a binary switch,
                    // or a null observable, gives true.
                    if (viewModelDeviceViewModelHasBinarySwitch != null) {
                        // read viewModel.deviceViewModel.hasBinarySwitch.get()
                        viewModelDeviceViewModelHasBinarySwitchGetValue = viewModelDeviceViewModelHasBinarySwitch.get();
                    }


                    // read !viewModel.deviceViewModel.hasBinarySwitch.get()
                    notViewModelDeviceViewModelHasBinarySwitchGetValue = !viewModelDeviceViewModelHasBinarySwitchGetValue;
                }
                if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModelDeviceViewModel != null) {
                        // read viewModel.deviceViewModel.disabled
                        viewModelDeviceViewModelDisabled = viewModelDeviceViewModel.disabled;
                    }
                    // Slot 2 now follows the current disabled observable.
                    updateRegistration(2, viewModelDeviceViewModelDisabled);


                    // disabled true gives alpha 0.5 for mboundView2; false or a null observable
                    // gives 1.0.
                    if (viewModelDeviceViewModelDisabled != null) {
                        // read viewModel.deviceViewModel.disabled.get()
                        viewModelDeviceViewModelDisabledGetValue = viewModelDeviceViewModelDisabled.get();
                    }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelDeviceViewModelDisabledGetValue) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.deviceViewModel.disabled.get() ? 0.5f : 1.0f
                    deviceViewModelDisabledBooleanFloat05f10 = ((viewModelDeviceViewModelDisabledGetValue) ? (0.5f) : (1.0f));
                }
            }
            // 0x38 means statisticsLoading changed, the view model was replaced, or this is the
            // initial binding.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statisticsLoading
                    viewModelStatisticsLoading = viewModel.statisticsLoading;
                }
                // Slot 3 now follows the current statisticsLoading observable.
                updateRegistration(3, viewModelStatisticsLoading);


                // Two opposite visibilities come from this one value: loading true makes
                // mboundView7 VISIBLE and both mboundView5 and statistics GONE; false does the
                // reverse.
                if (viewModelStatisticsLoading != null) {
                    // read viewModel.statisticsLoading.get()
                    viewModelStatisticsLoadingGetValue = viewModelStatisticsLoading.get();
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelStatisticsLoadingGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.statisticsLoading.get() ? View.VISIBLE : View.GONE
                viewModelStatisticsLoadingBooleanViewVISIBLEViewGONE = ((viewModelStatisticsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.statisticsLoading.get() ? View.GONE : View.VISIBLE
                viewModelStatisticsLoadingBooleanViewGONEViewVISIBLE = ((viewModelStatisticsLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Runs only on the initial binding: click listeners and the constant include variables are
        // set once per invalidateAll, with removeBat true for mboundView11 and false for
        // mboundView12.
        if ((dirtyFlags & 0x20L) != 0) {

            this.deviceBtnDiary.setOnClickListener(mCallback77);
            this.mboundView11.setMore(false);
            this.mboundView11.setRemoveBat(true);
            this.mboundView12.setMore(false);
            this.mboundView12.setRemoveBat(false);
            this.statistics.setOnClickListener(mCallback76);
        }
        // 0x30 means the view model was replaced or this is the initial binding; the nested
        // deviceViewModel, possibly null, is handed to all four includes.
        if ((dirtyFlags & 0x30L) != 0) {

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.setViewModel(this.mboundView11.getRoot(), viewModelDeviceViewModel);
            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.setViewModel(this.mboundView12.getRoot(), viewModelDeviceViewModel);
            this.mboundView21.setViewModel(viewModelDeviceViewModel);
            this.mboundView31.setViewModel(viewModelDeviceViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // setAlpha is applied only from API level 11 on.
            if(getBuildSdkInt() >= 11) {
                this.mboundView2.setAlpha(deviceViewModelDisabledBooleanFloat05f10);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Bit 0x32 covers a hasBinarySwitch change, so the header's click prevention is
            // refreshed here.
            this.mboundView21.setPreventClick(notViewModelDeviceViewModelHasBinarySwitchGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Both views share one visibility computed from hasStatistics.
            this.mboundView4.setVisibility(viewModelHasStatisticsBooleanViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelHasStatisticsBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // mboundView5 and statistics use the inverted visibility, while mboundView7 uses the
            // direct one.
            this.mboundView5.setVisibility(viewModelStatisticsLoadingBooleanViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(viewModelStatisticsLoadingBooleanViewVISIBLEViewGONE);
            this.statistics.setVisibility(viewModelStatisticsLoadingBooleanViewGONEViewVISIBLE);
        }
        // Includes run their pending bindings after their variables were set above, so they see
        // the new deviceViewModel in this same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the id given to the OnClickListener: 1 for the statistics view, 2 for the
        // diary button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                de.cyrazo.homecontrol.viewmodel.DeviceDetailsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                // A click while no view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStatisticsClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                de.cyrazo.homecontrol.viewmodel.DeviceDetailsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                // Same null guard as the statistics branch: the diary button opens the device log
                // only when a view model is present.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDeviceLogClick();
                }
                break;
            }
        }
    }
}

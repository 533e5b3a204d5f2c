/*
 * Keeps the group details layout in step with a GroupDetailsViewModel: observable fields of the
 * view model and of its itemViewModel drive the visibility of several rows and the text of three
 * TextViews, and three included layouts receive the itemViewModel. Changes are recorded as bits in
 * mDirtyFlags by setViewModel, invalidateAll and the handlers that onFieldChange dispatches to,
 * and requestRebind later runs executeBindings. executeBindings takes and clears those bits,
 * rereads only the values whose masks match, re-registers listeners on the observables it reads,
 * writes the affected views, and then flushes the included bindings.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.BR;
import de.cyrazo.homecontrol.R;

public class GroupDetailsContentBindingImpl extends GroupDetailsContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the number of binding slots passed to mapBindings; each setIncludes call says the
        // view at index 1, 2 or 3 contains an included layout whose binding lands in slot 12, 13
        // or 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"device_widget_header"},
            new int[] {12},
            new int[] {R.layout.device_widget_header});
        sIncludes.setIncludes(2, 
            new String[] {"device_widget_error_field"},
            new int[] {13},
            new int[] {R.layout.device_widget_error_field});
        sIncludes.setIncludes(3, 
            new String[] {"widget_generic_controls"},
            new int[] {14},
            new int[] {R.layout.widget_generic_controls});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.GroupDetailsView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * The three includes are held as bindings rather than views; they are invalidated, checked for
     * pending work, given the lifecycle owner and executed along with this binding.
     */
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Despite its name this field holds slot 13, the error field include inside view 2;
     * mboundView31 likewise holds slot 14.
     */
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetGenericControlsBinding mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.view.View mboundView9;

    /**
     * mapBindings walks the root's hierarchy and fills a 15-element array laid out as sIncludes
     * describes; the private constructor then takes the entries apart.
     */
    public GroupDetailsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GroupDetailsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching local field ids 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.GroupDetailsView) bindings[0];
        // Clears the tag mapBindings used to locate this view, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding) bindings[13];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (de.cyrazo.homecontrol.databinding.WidgetGenericControlsBinding) bindings[14];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // Marks the root view as belonging to this binding so a later lookup on the same view can
        // find it.
        setRootTag(root);
        // The field initializer set every bit; invalidateAll replaces that with only the
        // full-refresh bit 0x80 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x80 alone matches every mask tested in executeBindings
                // (0xff, 0xc1, 0xf6, 0xe0, 0xd0, 0xc2, 0xc4, 0xc8, 0xc0, 0x80), so any other
                // pending bit adds nothing.
                mDirtyFlags = 0x80L;
        }
        // Each include is invalidated too, so its own next pass rebinds everything.
        mboundView12.invalidateAll();
        mboundView21.invalidateAll();
        mboundView31.invalidateAll();
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the same lock the writers use; the includes are asked only
            // when this binding has none pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id setViewModel reports to notifyPropertyChanged; any other id leaves the
        // binding untouched and returns false.
        if (10 == variableId) {
            // The cast throws ClassCastException for an object of another type; null passes it.
            setViewModel((de.cyrazo.homecontrol.viewmodel.GroupDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.GroupDetailsViewModel ViewModel) {
        // Null is accepted: executeBindings then keeps every default, so mboundView5 and
        // mboundView8 get null text, mboundView11 shows group_sync_off, and every boolean-driven
        // row becomes GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 matches every field-reading mask, so a new view model rereads all six
            // fields, but it misses 0x80, so setMore is not repeated.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners on this binding itself that its bindable view model changed; the
        // views are updated by the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to each include so they observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 hasDeviceType, 1 location, 2
        // hasDevices, 3 deviceType, 4 hasSync, 5 sync; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasDeviceType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItemViewModelLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelItemViewModelHasDevices((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelDeviceType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelItemViewModelHasSync((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelItemViewModelSync((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasDeviceType(androidx.databinding.ObservableBoolean ViewModelHasDeviceType, int fieldId) {
        // Only BR._all counts, the id an ObservableBoolean or ObservableField reports when its
        // value is set; any other id sets no bit and returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemViewModelLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelItemViewModelLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemViewModelHasDevices(androidx.databinding.ObservableBoolean ViewModelItemViewModelHasDevices, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern; bit 0x8 matches only the 0xc8 mask, so a device type change rereads deviceType
     * and rewrites mboundView8 and nothing else.
     */
    private boolean onChangeViewModelDeviceType(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemViewModelHasSync(androidx.databinding.ObservableBoolean ViewModelItemViewModelHasSync, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemViewModelSync(androidx.databinding.ObservableBoolean ViewModelItemViewModelSync, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared in one locked step, so a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        de.cyrazo.homecontrol.viewmodel.GroupDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelItemViewModelLocationGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceTypeGet = null;
        java.lang.String viewModelDeviceTypeGet = null;
        // These defaults stand whenever viewModel, itemViewModel or an observable is null; each
        // local is used only under the same mask that fills it.
        boolean viewModelHasDeviceTypeGet = false;
        androidx.databinding.ObservableBoolean viewModelHasDeviceType = null;
        int viewModelItemViewModelHasDevicesViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelItemViewModelHasDevices = null;
        boolean viewModelItemViewModelHasDevicesGet = false;
        boolean viewModelItemViewModelSyncGet = false;
        boolean viewModelItemViewModelHasSyncGet = false;
        de.cyrazo.homecontrol.viewmodel.widget.GroupViewModel itemViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceType = null;
        androidx.databinding.ObservableBoolean viewModelItemViewModelSync = null;
        androidx.databinding.ObservableBoolean viewModelItemViewModelHasSync = null;
        int viewModelHasDeviceTypeViewVISIBLEViewGONE = 0;
        int viewModelItemViewModelHasSyncViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelItemViewModelLocation = null;

        // 0xff covers bits 0 to 7, the change bits; bits 8 to 15 are only ever set on the local
        // copy below.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is full refresh, new view model, or hasDeviceType changed; a hasDeviceType
            // change alone gives 0x01 & 0xc1 = 0x01, so this block runs while 0xf6 and 0xc8 do
            // not.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasDeviceType
                        viewModelHasDeviceType = viewModel.hasDeviceType;
                    }
                    // Re-registering each pass moves the listener for slot 0 onto whichever
                    // observable the current view model holds; passing null removes it.
                    updateRegistration(0, viewModelHasDeviceType);


                    if (viewModelHasDeviceType != null) {
                        // read viewModel.hasDeviceType.get()
                        viewModelHasDeviceTypeGet = viewModelHasDeviceType.get();
                    }
                // Records which branch of the ternary was taken in the local copy only; these bits
                // never reach mDirtyFlags, so they last just for this pass.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelHasDeviceTypeGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.hasDeviceType.get() ? View.VISIBLE : View.GONE
                    viewModelHasDeviceTypeViewVISIBLEViewGONE = ((viewModelHasDeviceTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xf6 is the union of the four inner masks (0xe0 | 0xd0 | 0xc2 | 0xc4), so
            // itemViewModel is read once whenever any of its fields, the view model, or full
            // refresh is pending.
            if ((dirtyFlags & 0xf6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemViewModel
                        itemViewModel = viewModel.itemViewModel;
                    }


                // Sync picks one of two resource strings, looked up through mboundView11's
                // resources; the result lands in the local named after deviceType, which holds the
                // sync text, and a null sync yields group_sync_off.
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (itemViewModel != null) {
                            // read viewModel.itemViewModel.sync
                            viewModelItemViewModelSync = itemViewModel.sync;
                        }
                        updateRegistration(5, viewModelItemViewModelSync);


                        if (viewModelItemViewModelSync != null) {
                            // read viewModel.itemViewModel.sync.get()
                            viewModelItemViewModelSyncGet = viewModelItemViewModelSync.get();
                        }
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(viewModelItemViewModelSyncGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }




                        // read viewModel.itemViewModel.sync.get() ? @string/group_sync_on : @string/group_sync_off
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceTypeGet = (((viewModelItemViewModelSyncGet) ? (mboundView11.getResources().getString(R.string.group_sync_on)) : (mboundView11.getResources().getString(R.string.group_sync_off))));
                }
                // hasSync drives only the visibility of mboundView10.
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (itemViewModel != null) {
                            // read viewModel.itemViewModel.hasSync
                            viewModelItemViewModelHasSync = itemViewModel.hasSync;
                        }
                        updateRegistration(4, viewModelItemViewModelHasSync);


                        if (viewModelItemViewModelHasSync != null) {
                            // read viewModel.itemViewModel.hasSync.get()
                            viewModelItemViewModelHasSyncGet = viewModelItemViewModelHasSync.get();
                        }
                    if((dirtyFlags & 0xd0L) != 0) {
                        if(viewModelItemViewModelHasSyncGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read viewModel.itemViewModel.hasSync.get() ? View.VISIBLE : View.GONE
                        viewModelItemViewModelHasSyncViewVISIBLEViewGONE = ((viewModelItemViewModelHasSyncGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // location has no boolean branch; its string, possibly null, goes straight to
                // mboundView5.
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (itemViewModel != null) {
                            // read viewModel.itemViewModel.location
                            viewModelItemViewModelLocation = itemViewModel.location;
                        }
                        updateRegistration(1, viewModelItemViewModelLocation);


                        if (viewModelItemViewModelLocation != null) {
                            // read viewModel.itemViewModel.location.get()
                            viewModelItemViewModelLocationGet = viewModelItemViewModelLocation.get();
                        }
                }
                // One hasDevices value sets the visibility of both mboundView4 and mboundView6.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (itemViewModel != null) {
                            // read viewModel.itemViewModel.hasDevices
                            viewModelItemViewModelHasDevices = itemViewModel.hasDevices;
                        }
                        updateRegistration(2, viewModelItemViewModelHasDevices);


                        if (viewModelItemViewModelHasDevices != null) {
                            // read viewModel.itemViewModel.hasDevices.get()
                            viewModelItemViewModelHasDevicesGet = viewModelItemViewModelHasDevices.get();
                        }
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelItemViewModelHasDevicesGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read viewModel.itemViewModel.hasDevices.get() ? View.VISIBLE : View.GONE
                        viewModelItemViewModelHasDevicesViewVISIBLEViewGONE = ((viewModelItemViewModelHasDevicesGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // deviceType is read from the view model itself, not from itemViewModel, so it sits
            // outside the 0xf6 block.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceType
                        viewModelDeviceType = viewModel.deviceType;
                    }
                    updateRegistration(3, viewModelDeviceType);


                    if (viewModelDeviceType != null) {
                        // read viewModel.deviceType.get()
                        viewModelDeviceTypeGet = viewModelDeviceType.get();
                    }
            }
        }
        // Each write uses the same mask as the read that filled its local, so a view is touched
        // only when its value was recomputed in this pass.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView10.setVisibility(viewModelItemViewModelHasSyncViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceTypeGet);
        }
        // Only a new view model or full refresh (0xc0) passes itemViewModel to the includes;
        // changes to its fields (bits 0x02 to 0x20) do not reach this block.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView12.setViewModel(itemViewModel);
            this.mboundView21.setViewModel(itemViewModel);
            // The controls include receives the item view model through
            // BindingAdapters.setViewModel on its root view, not through a setter on its binding.
            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.setViewModel(this.mboundView31.getRoot(), itemViewModel);
        }
        // Bit 0x80 is set only by invalidateAll, so setMore(false) runs on the first pass and
        // after each full invalidation, never after setViewModel alone.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView31.setMore(false);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView4.setVisibility(viewModelItemViewModelHasDevicesViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelItemViewModelHasDevicesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelItemViewModelLocationGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView7.setVisibility(viewModelHasDeviceTypeViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelHasDeviceTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelDeviceTypeGet);
        }
        // Includes are flushed last so the view models set on them above are bound in this same
        // pass.
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView31);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasDeviceType
        flag 1 (0x2L): viewModel.itemViewModel.location
        flag 2 (0x4L): viewModel.itemViewModel.hasDevices
        flag 3 (0x8L): viewModel.deviceType
        flag 4 (0x10L): viewModel.itemViewModel.hasSync
        flag 5 (0x20L): viewModel.itemViewModel.sync
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.hasDeviceType.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.hasDeviceType.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.itemViewModel.hasDevices.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.itemViewModel.hasDevices.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.itemViewModel.hasSync.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.itemViewModel.hasSync.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.itemViewModel.sync.get() ? @string/group_sync_on : @string/group_sync_off
        flag 15 (0x8000L): viewModel.itemViewModel.sync.get() ? @string/group_sync_on : @string/group_sync_off
    flag mapping end*/
}

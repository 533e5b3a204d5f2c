/*
 * Keeps a device details layout in step with a HomeControlDetailsViewModel: it maps 19 views,
 * watches ten observable fields of the view model, and writes their values into text, visibility,
 * checked, enabled and image properties. Pending work is kept as bits in mDirtyFlags: each
 * observable owns one low bit (slot 0 is 0x1 up to slot 9 at 0x200), a new view model sets 0x400
 * and a full invalidation sets 0x800. executeBindings takes and clears those bits under a lock,
 * reads only the observables whose bits are set, and writes only the views that depend on them.
 * Four click listeners pass taps back to view-model methods through _internalCallbackOnClick.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.BR;
import de.cyrazo.homecontrol.R;

/**
 * Implements the Listener interface so that each of the four OnClickListener objects built in the
 * constructor can call _internalCallbackOnClick with its own source id.
 */
public class HomeControlDetailsContentBindingImpl extends HomeControlDetailsContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Both static tables are null, which tells mapBindings that this layout has no included
     * layouts and no extra views to find by id.
     */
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
    private final de.cyrazo.homecontrol.ui.view.HomeControlDetailsView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback156;
    /**
     * The four listeners are built once in the constructor with source ids 3, 1, 4 and 2
     * (mCallback156, 154, 157, 155 in that order). They are attached to views only on a full
     * rebind, and _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback154;
    @Nullable
    private final android.view.View.OnClickListener mCallback157;
    @Nullable
    private final android.view.View.OnClickListener mCallback155;

    /**
     * Maps the root's view tree into an array of 19 slots (indices 0 to 18) and passes it to the
     * private constructor, which casts each slot to the view type it expects; a slot that holds a
     * different type throws ClassCastException.
     */
    public HomeControlDetailsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HomeControlDetailsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 given to super is the number of observable slots this binding can register, which
        // matches localFieldId 0 to 9 in onFieldChange and the slot numbers passed to
        // updateRegistration. The views at indices 13, 12, 2 and 16 go to the superclass.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[16]
            );
        // Every mapped view has its tag cleared once mapBindings has used the tags to find the
        // views.
        this.deviceBinarySwitch.setTag(null);
        this.homeControlSharerProgress.setTag(null);
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.HomeControlDetailsView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.online.setTag(null);
        this.textView.setTag(null);
        // Stores this binding on the root view so that it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback156 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        mCallback154 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        mCallback157 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 4);
        mCallback155 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        // Must run last, after all views and listeners are assigned, because the rebind it
        // requests writes to all of them and attaches the listeners.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x800 instead of adding to them. That loses nothing, because
     * every check in executeBindings uses a mask that contains 0x800 (for example 0xc01 & 0x800 =
     * 0x800). The next pass therefore recomputes every view and also attaches the click listeners,
     * which are bound only when 0x800 is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the 0x800 left by the constructor, until an
     * executeBindings pass clears it.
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
     * Accepts only variable id 10, the same id that setViewModel announces through
     * notifyPropertyChanged. Any other id returns false and changes nothing. A non-null value of
     * another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.HomeControlDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x400, which is part of every view-model mask (0xc01 through 0xe00). The next pass
     * therefore re-reads all ten observables from the new model and moves each registration to it.
     * 0x800 stays clear, so the listeners are not attached again; they read mViewModel when a
     * click happens. A null model is accepted and leads to null text and false-derived values.
     */
    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.HomeControlDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Sends a change from observable slot localFieldId (the slot numbers used with
     * updateRegistration, 0 to 9) to the handler that marks that slot's bit. An unknown slot
     * returns false, which reports that nothing was marked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSharers((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLocations((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSerialNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOnline((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelExternalAccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelExternalAccessToggleEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsOwner((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelExternalAccessSaving((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelFirmwareVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * All ten handlers follow one rule. Only a whole-object change (fieldId BR._all) sets the
     * slot's bit, 1 << slot (slot 0 gives 0x1, slot 9 gives 0x200), and returns true; any other
     * field id is ignored and returns false.
     */
    private boolean onChangeViewModelSharers(androidx.databinding.ObservableField<java.lang.String> ViewModelSharers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocations(androidx.databinding.ObservableField<java.lang.String> ViewModelLocations, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSerialNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelSerialNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 feeds both the online status text and the indicator drawable, so this single bit
     * refreshes both.
     */
    private boolean onChangeViewModelOnline(androidx.databinding.ObservableBoolean ViewModelOnline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExternalAccess(androidx.databinding.ObservableBoolean ViewModelExternalAccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExternalAccessToggleEnabled(androidx.databinding.ObservableBoolean ViewModelExternalAccessToggleEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOwner(androidx.databinding.ObservableBoolean ViewModelIsOwner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 feeds the progress visibility and also the switch's enabled state, through mask
     * 0xca0.
     */
    private boolean onChangeViewModelExternalAccessSaving(androidx.databinding.ObservableBoolean ViewModelExternalAccessSaving, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirmwareVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelFirmwareVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each pass snapshots the dirty bits and reads only the observables whose bits are set. It
     * also derives a few values, such as visibility, a string, a drawable, and the switch's
     * enabled state from two flags, and then writes only the views whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means that a change arriving while
        // views are being written sets a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works against a single model even
        // if setViewModel replaces it partway through.
        de.cyrazo.homecontrol.viewmodel.HomeControlDetailsViewModel viewModel = mViewModel;
        // These defaults reach the views when the model or an observable is null: null text, and
        // false flags that select GONE, the offline string and drawable, and a disabled switch.
        java.lang.String viewModelSharers = null;
        java.lang.String viewModelLocationsTransactionrequiredexceptionDescription = null;
        java.lang.String viewModelSerialNumberException = null;
        boolean viewModelOnlineGetViewModelOnline = false;
        java.lang.String androidxDatabindingViewDataBindingUiUsingViewModelOnlineTextSetvalue = null;
        boolean androidxDatabindingViewDataBindingUiUsingExternalAccessExternalAccess = false;
        boolean viewModelIsOwnerGetViewModelIsOwner = false;
        boolean viewModelExternalAccessToggleEnabledGetViewModelExternalAccessToggleEnabled = false;
        android.graphics.drawable.Drawable deviceBinarySwitchAndroidR_drawable_home_control_offline_indicatorDeviceBinarySwitchAndroidRDrawableHomeControlOnlineIndicatorViewModelOnline = null;
        int androidxDatabindingViewDataBindingUiUsingViewModelIsOwnerViewModelIsOwnerViewMODELISOWNERVISIBLEVISIBLEGONE = 0;
        int homeControlSharerProgressViewModelExternalAccessSavingViewGONEViewVISIBLE = 0;
        boolean viewModelExternalAccessSavingGetViewModelExternalAccessSaving = false;
        boolean viewModelExternalAccessSavingNot = false;
        boolean viewModelExternalAccessToggleEnabledAndNotSaving = false;
        java.lang.String viewModelAddressExceptionDescription = null;
        java.lang.String viewModelFirmwareVersionCstest = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSharers1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLocations = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSerialNumber = null;
        androidx.databinding.ObservableBoolean viewModelOnline = null;
        androidx.databinding.ObservableBoolean viewModelExternalAccess = null;
        androidx.databinding.ObservableBoolean viewModelExternalAccessToggleEnabled = null;
        androidx.databinding.ObservableBoolean viewModelIsOwner = null;
        androidx.databinding.ObservableBoolean viewModelExternalAccessSaving = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirmwareVersion = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddress = null;

        // 0xfff covers every slot bit (0x1 to 0x200) plus 0x400 and 0x800, so reading is skipped
        // only when no source has changed.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 = 0x800 (full rebind) | 0x400 (new model) | 0x1 (sharers slot). Each later
            // observable block uses the same pattern with its own slot bit.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sharers
                        viewModelSharers1 = viewModel.sharers;
                    }
                    // Registers even when the model is null, so slot 0 always follows whatever
                    // observable the current model supplies, or none. Without this, later set()
                    // calls on a new model's field would never reach onFieldChange.
                    updateRegistration(0, viewModelSharers1);


                    if (viewModelSharers1 != null) {
                        // read viewModel.sharers.get()
                        viewModelSharers = viewModelSharers1.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locations
                        viewModelLocations = viewModel.locations;
                    }
                    updateRegistration(1, viewModelLocations);


                    if (viewModelLocations != null) {
                        // read viewModel.locations.get()
                        viewModelLocationsTransactionrequiredexceptionDescription = viewModelLocations.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serialNumber
                        viewModelSerialNumber = viewModel.serialNumber;
                    }
                    updateRegistration(2, viewModelSerialNumber);


                    if (viewModelSerialNumber != null) {
                        // read viewModel.serialNumber.get()
                        viewModelSerialNumberException = viewModelSerialNumber.get();
                    }
            }
            // Mask 0xc08 covers slot 3 (online).
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.online
                        viewModelOnline = viewModel.online;
                    }
                    updateRegistration(3, viewModelOnline);


                    if (viewModelOnline != null) {
                        // read viewModel.online.get()
                        viewModelOnlineGetViewModelOnline = viewModelOnline.get();
                    }
                if((dirtyFlags & 0xc08L) != 0) {
                    // true selects home_control_online for both the text and the indicator; false,
                    // which is also the value when the model or field is null, selects the offline
                    // string and drawable.
                    if(viewModelOnlineGetViewModelOnline) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.online.get() ? @string/home_control_online : @string/home_control_offline
                    androidxDatabindingViewDataBindingUiUsingViewModelOnlineTextSetvalue = mboundView1.getResources().getString(viewModelOnlineGetViewModelOnline ? R.string.home_control_online : R.string.home_control_offline);
                    // read viewModel.online.get() ? @drawable/home_control_online_indicator : @drawable/home_control_offline_indicator
                    deviceBinarySwitchAndroidR_drawable_home_control_offline_indicatorDeviceBinarySwitchAndroidRDrawableHomeControlOnlineIndicatorViewModelOnline = androidx.appcompat.content.res.AppCompatResources.getDrawable(viewModelOnlineGetViewModelOnline ? online.getContext() : online.getContext(), viewModelOnlineGetViewModelOnline ? R.drawable.home_control_online_indicator : R.drawable.home_control_offline_indicator);
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.externalAccess
                        viewModelExternalAccess = viewModel.externalAccess;
                    }
                    updateRegistration(4, viewModelExternalAccess);


                    if (viewModelExternalAccess != null) {
                        // read viewModel.externalAccess.get()
                        androidxDatabindingViewDataBindingUiUsingExternalAccessExternalAccess = viewModelExternalAccess.get();
                    }
            }
            // 0xca0 adds the saving bit 0x80 to the toggle-enabled bit 0x20 (plus 0x400 and
            // 0x800), because the switch's enabled state depends on both. A change to saving alone
            // still re-reads toggleEnabled here.
            if ((dirtyFlags & 0xca0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.externalAccessToggleEnabled
                        viewModelExternalAccessToggleEnabled = viewModel.externalAccessToggleEnabled;
                    }
                    updateRegistration(5, viewModelExternalAccessToggleEnabled);


                    if (viewModelExternalAccessToggleEnabled != null) {
                        // read viewModel.externalAccessToggleEnabled.get()
                        viewModelExternalAccessToggleEnabledGetViewModelExternalAccessToggleEnabled = viewModelExternalAccessToggleEnabled.get();
                    }
                if((dirtyFlags & 0xca0L) != 0) {
                    // true sets 0x8000 in the local copy, which makes the block below re-read
                    // externalAccessSaving so its negation can be combined with this value.
                    if(viewModelExternalAccessToggleEnabledGetViewModelExternalAccessToggleEnabled) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOwner
                        viewModelIsOwner = viewModel.isOwner;
                    }
                    updateRegistration(6, viewModelIsOwner);


                    if (viewModelIsOwner != null) {
                        // read viewModel.isOwner.get()
                        viewModelIsOwnerGetViewModelIsOwner = viewModelIsOwner.get();
                    }
                if((dirtyFlags & 0xc40L) != 0) {
                    // Owners get VISIBLE and everyone else gets GONE; the same value is later
                    // applied to nine views.
                    if(viewModelIsOwnerGetViewModelIsOwner) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read viewModel.isOwner.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingUiUsingViewModelIsOwnerViewModelIsOwnerViewMODELISOWNERVISIBLEVISIBLEGONE = (viewModelIsOwnerGetViewModelIsOwner) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.externalAccessSaving
                        viewModelExternalAccessSaving = viewModel.externalAccessSaving;
                    }
                    updateRegistration(7, viewModelExternalAccessSaving);


                    if (viewModelExternalAccessSaving != null) {
                        // read viewModel.externalAccessSaving.get()
                        viewModelExternalAccessSavingGetViewModelExternalAccessSaving = viewModelExternalAccessSaving.get();
                    }
                if((dirtyFlags & 0xc80L) != 0) {
                    // The progress bar is VISIBLE while saving is true and GONE otherwise.
                    if(viewModelExternalAccessSavingGetViewModelExternalAccessSaving) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read viewModel.externalAccessSaving.get() ? View.VISIBLE : View.GONE
                    homeControlSharerProgressViewModelExternalAccessSavingViewGONEViewVISIBLE = (viewModelExternalAccessSavingGetViewModelExternalAccessSaving) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xd00 = 0x800 | 0x400 | 0x100 (firmware version slot 8).
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firmwareVersion
                        viewModelFirmwareVersion = viewModel.firmwareVersion;
                    }
                    updateRegistration(8, viewModelFirmwareVersion);


                    if (viewModelFirmwareVersion != null) {
                        // read viewModel.firmwareVersion.get()
                        viewModelFirmwareVersionCstest = viewModelFirmwareVersion.get();
                    }
            }
            // 0xe00 = 0x800 | 0x400 | 0x200 (address slot 9).
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.address;
                    }
                    updateRegistration(9, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.get()
                        viewModelAddressExceptionDescription = viewModelAddress.get();
                    }
            }
        }
        // Runs only when toggleEnabled was read as true. It reads externalAccessSaving again even
        // if the 0xc80 block already did, so saving is known when only slot 5 changed and the
        // 0xc80 block was skipped.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.externalAccessSaving
                    viewModelExternalAccessSaving = viewModel.externalAccessSaving;
                }
                updateRegistration(7, viewModelExternalAccessSaving);


                if (viewModelExternalAccessSaving != null) {
                    // read viewModel.externalAccessSaving.get()
                    viewModelExternalAccessSavingGetViewModelExternalAccessSaving = viewModelExternalAccessSaving.get();
                }
            if((dirtyFlags & 0xc80L) != 0) {
                if(viewModelExternalAccessSavingGetViewModelExternalAccessSaving) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read !viewModel.externalAccessSaving.get()
                viewModelExternalAccessSavingNot = !viewModelExternalAccessSavingGetViewModelExternalAccessSaving;
        }
        // The switch is enabled only when toggling is enabled and nothing is saving. For example,
        // toggle true and saving false gives 0x8000, then Not = true, then true. Toggle true and
        // saving true gives false. Toggle false leaves Not at false, and the ternary yields false
        // either way.
        if ((dirtyFlags & 0xca0L) != 0) {

                // read viewModel.externalAccessToggleEnabled.get() ? !viewModel.externalAccessSaving.get() : false
                viewModelExternalAccessToggleEnabledAndNotSaving = ((viewModelExternalAccessToggleEnabledGetViewModelExternalAccessToggleEnabled) ? (viewModelExternalAccessSavingNot) : (false));
            if((dirtyFlags & 0xca0L) != 0) {
                if(viewModelExternalAccessToggleEnabledAndNotSaving) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xca0L) != 0) {

            this.deviceBinarySwitch.setEnabled(viewModelExternalAccessToggleEnabledAndNotSaving);
            // A disabled switch is drawn at half opacity (0.5f) and an enabled one at full opacity
            // (1.0f); setAlpha is called only when getBuildSdkInt() is at least 11.
            if (getBuildSdkInt() >= 11) { this.deviceBinarySwitch.setAlpha(viewModelExternalAccessToggleEnabledAndNotSaving ? 1.0f : 0.5f); }
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // The checked state follows externalAccess alone; whether the switch can be tapped is
            // decided by the enabled block above.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceBinarySwitch, androidxDatabindingViewDataBindingUiUsingExternalAccessExternalAccess);
        }
        // Listeners do not depend on model values, so they are attached only on a full rebind
        // (0x800), which the constructor's invalidateAll guarantees for the first pass.
        if ((dirtyFlags & 0x800L) != 0) {

            this.deviceBinarySwitch.setOnClickListener(mCallback157);
            this.mboundView3.setOnClickListener(mCallback154);
            this.mboundView6.setOnClickListener(mCallback155);
            this.mboundView9.setOnClickListener(mCallback156);
        }
        // Covers a change to slot 7, a new model, or a full rebind.
        if ((dirtyFlags & 0xc80L) != 0) {

            this.homeControlSharerProgress.setVisibility(homeControlSharerProgressViewModelExternalAccessSavingViewGONEViewVISIBLE);
        }
        // The status text and the indicator image are written together because both come from the
        // same online flag.
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingUiUsingViewModelOnlineTextSetvalue);
            this.online.setImageDrawable(deviceBinarySwitchAndroidR_drawable_home_control_offline_indicatorDeviceBinarySwitchAndroidRDrawableHomeControlOnlineIndicatorViewModelOnline);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelSharers);
        }
        // One isOwner-derived value drives all nine views, including the three clickable rows
        // mboundView3, mboundView6 and mboundView9.
        if ((dirtyFlags & 0xc40L) != 0) {

            this.mboundView11.setVisibility(androidxDatabindingViewDataBindingUiUsingViewModelIsOwnerViewModelIsOwnerViewMODELISOWNERVISIBLEVISIBLEGONE);
            this.mboundView14.setVisibility(androidxDatabindingViewDataBindingUiUsingViewModelIsOwnerViewModelIsOwnerViewMODELISOWNERVISIBLEVISIBLEGONE);
            this.mboundView15.setVisibility(androidxDatabindingViewDataBindingUiUsingViewModelIsOwnerViewModelIsOwnerViewMODELISOWNERVISIBLEVISIBLEGONE);
            this.mboundView17.setVisibility(androidxDatabindingViewDataBindingUiUsingViewModelIsOwnerViewModelIsOwnerViewMODELISOWNERVISIBLEVISIBLEGONE);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingUiUsingViewModelIsOwnerViewModelIsOwnerViewMODELISOWNERVISIBLEVISIBLEGONE);
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingUiUsingViewModelIsOwnerViewModelIsOwnerViewMODELISOWNERVISIBLEVISIBLEGONE);
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingUiUsingViewModelIsOwnerViewModelIsOwnerViewMODELISOWNERVISIBLEVISIBLEGONE);
            this.mboundView8.setVisibility(androidxDatabindingViewDataBindingUiUsingViewModelIsOwnerViewModelIsOwnerViewMODELISOWNERVISIBLEVISIBLEGONE);
            this.mboundView9.setVisibility(androidxDatabindingViewDataBindingUiUsingViewModelIsOwnerViewModelIsOwnerViewMODELISOWNERVISIBLEVISIBLEGONE);
        }
        // Firmware version text goes to mboundView18.
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelFirmwareVersionCstest);
        }
        // Address text goes to mboundView4.
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAddressExceptionDescription);
        }
        // Locations text goes to mboundView7.
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelLocationsTransactionrequiredexceptionDescription);
        }
        // Serial number text goes to the superclass's textView.
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelSerialNumberException);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.HomeControlDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id each listener was built with: 1 is mboundView3 and calls
        // onAddressClick, 2 is mboundView6 and calls onLocationsClick, 3 is mboundView9 and calls
        // onSharingClick, 4 is the switch and calls toggleExternalAccess. With a null model a
        // click does nothing, and any other id matches no case.
        switch(sourceId) {
            case 3: {
                // viewModel.onSharingClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSharingClick();
                }
                break;
            }
            case 1: {
                // viewModel.onAddressClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAddressClick();
                }
                break;
            }
            case 4: {
                // viewModel.toggleExternalAccess()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleExternalAccess();
                }
                break;
            }
            case 2: {
                // viewModel.onLocationsClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLocationsClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

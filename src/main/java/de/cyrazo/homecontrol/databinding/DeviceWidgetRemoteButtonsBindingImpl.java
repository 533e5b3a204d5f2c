/*
 * Keeps the remote-control widget's buttons in step with a WidgetViewModel and forwards their
 * clicks to it. setViewModel, invalidateAll and the onChange handlers only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots those bits, reads buttonCount,
 * hasRemoteControl, disabled and switchType, shows at most one of five button groups, sets every
 * button's enabled state and hides the whole frame when there is no remote control. Its
 * updateRegistration calls subscribe to the model's current observables, whose changes come back
 * through onFieldChange. Clicks go through thirteen listener objects into
 * _internalCallbackOnClick, which turns each button into a remoteControlButtonClick number.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements OnClickListener.Listener so that this binding can be handed as the first argument to
 * each click listener built in the constructor.
 */
public class DeviceWidgetRemoteButtonsBindingImpl extends DeviceWidgetRemoteButtonsBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null: there are no include entries and no extra views looked up by id, so
        // mapBindings collects the views only through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Row shown only when buttonCount is 4 and switchType is 2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Only setEnabled is bound on this RockerSwitch; it gets no click listener and no visibility
     * of its own.
     */
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.RockerSwitch mboundView15;
    /**
     * Row shown only when buttonCount is 2 and switchType is 2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Row shown only when buttonCount is 2 and switchType is 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Like mboundView15, this RockerSwitch only follows the disabled flag.
     */
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.RockerSwitch mboundView6;
    /**
     * Row shown only when buttonCount is 4 and switchType is 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mRemote1Callback;
    /**
     * Each listener is built with this binding and a number from 1 to 13; those numbers match the
     * cases of _internalCallbackOnClick, for example 6 for widgetRemote4Btn1, whose case calls
     * remoteControlButtonClick(1).
     */
    private final android.view.View.OnClickListener mRemote4RockerSwitch4Callback;
    private final android.view.View.OnClickListener mRemote2RockerSwitch2Callback;
    private final android.view.View.OnClickListener mRemote2RockerSwitch1Callback;
    private final android.view.View.OnClickListener mRemote4RockerSwitch2Callback;
    private final android.view.View.OnClickListener mRemote4RockerSwitch1Callback;
    private final android.view.View.OnClickListener mRemote4Btn1Callback;
    private final android.view.View.OnClickListener mRemote4Btn4Callback;
    private final android.view.View.OnClickListener mRemote4RockerSwitch3Callback;
    private final android.view.View.OnClickListener mRemote4Btn2Callback;
    private final android.view.View.OnClickListener mRemote2Btn1Callback;
    private final android.view.View.OnClickListener mRemote4Btn3Callback;
    private final android.view.View.OnClickListener mRemote2Btn2Callback;

    public DeviceWidgetRemoteButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 20 bound views, so mapBindings returns an array with slots 0 to 19, which
        // the private constructor hands out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DeviceWidgetRemoteButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: buttonCount, hasRemoteControl, disabled and switchType, matching ids
        // 0 to 3 in onFieldChange and updateRegistration. Slot order comes from the layout; slot
        // 18 feeds widgetRemote4RockerSwitch2 and slot 17 feeds widgetRemote4RockerSwitch3.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[19]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each view's tag only marked it for mapBindings and is cleared once the view is stored in
        // a field.
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (de.cyrazo.homecontrol.ui.view.RockerSwitch) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (de.cyrazo.homecontrol.ui.view.RockerSwitch) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.widgetRemote1Btn.setTag(null);
        this.widgetRemote2Btn1.setTag(null);
        this.widgetRemote2Btn2.setTag(null);
        this.widgetRemote2RockerSwitch1.setTag(null);
        this.widgetRemote2RockerSwitch2.setTag(null);
        this.widgetRemote4Btn1.setTag(null);
        this.widgetRemote4Btn2.setTag(null);
        this.widgetRemote4Btn3.setTag(null);
        this.widgetRemote4Btn4.setTag(null);
        this.widgetRemote4RockerSwitch1.setTag(null);
        this.widgetRemote4RockerSwitch2.setTag(null);
        this.widgetRemote4RockerSwitch3.setTag(null);
        this.widgetRemote4RockerSwitch4.setTag(null);
        // Links the binding to its root view so that a later bind on that view finds this
        // instance.
        setRootTag(root);
        // listeners
        mRemote1Callback = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Listener numbers are not in field order; the number, not the field name, decides which
        // click case runs.
        mRemote4RockerSwitch4Callback = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 13);
        mRemote2RockerSwitch2Callback = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 5);
        mRemote2RockerSwitch1Callback = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 4);
        mRemote4RockerSwitch2Callback = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 12);
        mRemote4RockerSwitch1Callback = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 10);
        mRemote4Btn1Callback = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 6);
        mRemote4RockerSwitch3Callback = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 11);
        mRemote4Btn4Callback = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 9);
        mRemote4Btn2Callback = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 7);
        mRemote2Btn1Callback = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        mRemote4Btn3Callback = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 8);
        mRemote2Btn2Callback = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        // Runs after every listener field is assigned, because the pass it requests attaches those
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: every mask tested in executeBindings includes 0x20,
                // so this bit alone forces a full pass and any earlier bits are redundant.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass was requested but executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id this binding uses for its viewModel variable, the same id setViewModel
        // passes to notifyPropertyChanged. Any other id returns false, and an object that is not a
        // WidgetViewModel throws ClassCastException at the cast.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel ViewModel) {
        // Bit 0x10 is in every base mask, so the next pass rereads all four observables from the
        // new model and moves the registrations over to it. notifyPropertyChanged(10) informs
        // anyone observing the binding's own viewModel property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 buttonCount, 1 hasRemoteControl,
        // 2 disabled, 3 switchType. Returning true tells ViewDataBinding to request a rebind;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelHasRemoteControl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSwitchType((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonCount(androidx.databinding.ObservableInt ViewModelButtonCount, int fieldId) {
        // Field id 0 is what an observable reports when its whole value changes; other ids are
        // ignored and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasRemoteControl(androidx.databinding.ObservableBoolean ViewModelHasRemoteControl, int fieldId) {
        // Bit 0x2 reruns only the hasRemoteControl block, which sets the visibility of the root
        // frame.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        // Bit 0x4 reruns only the enabled-state block for all buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitchType(androidx.databinding.ObservableInt ViewModelSwitchType, int fieldId) {
        // Bit 0x8 is part of mask 0x39, so a switch type change recomputes the row visibilities
        // without touching enabled states.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means bits raised while this pass runs start another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local; with a null model every observable stays null, so counts read as
        // 0 and flags as false: all groups are gone, the root frame is hidden and every button
        // stays enabled.
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelButtonCount = null;
        int viewModelButtonCountGet = 0;
        boolean viewModelButtonCountInt1 = false;
        boolean viewModelButtonCountInt2 = false;
        boolean viewModelButtonCountInt4 = false;
        int viewModelButtonCountInt1ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasRemoteControl = null;
        boolean viewModelHasRemoteControlGet = false;
        int viewModelHasRemoteControlViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;
        boolean viewModelDisabledGet = false;
        boolean viewModelDisabledGetInverse = false;
        androidx.databinding.ObservableInt viewModelSwitchType = null;
        int viewModelSwitchTypeGet = 0;
        boolean viewModelSwitchTypeInt1 = false;
        boolean viewModelSwitchTypeInt2 = false;
        boolean viewModelButtonCountInt2ViewModelSwitchTypeInt2BooleanFalse = false;
        boolean viewModelButtonCountInt4ViewModelSwitchTypeInt2BooleanFalse = false;
        boolean viewModelButtonCountInt4ViewModelSwitchTypeInt1BooleanFalse = false;
        boolean viewModelButtonCountInt2ViewModelSwitchTypeInt1BooleanFalse = false;
        int viewModelButtonCountInt2ViewModelSwitchTypeInt2ViewVISIBLEViewGONE = 0;
        int viewModelButtonCountInt4ViewModelSwitchTypeInt2ViewVISIBLEViewGONE = 0;
        int viewModelButtonCountInt4ViewModelSwitchTypeInt1ViewVISIBLEViewGONE = 0;
        int viewModelButtonCountInt2ViewModelSwitchTypeInt1ViewVISIBLEViewGONE = 0;

        // 0x3f covers the six base bits; with none set, only the switch type and later blocks can
        // run, and those also depend on these bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x39 is buttonCount, switchType, viewModel or a full pass, the inputs to the row
            // visibilities.
            if ((dirtyFlags & 0x39L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buttonCount
                        viewModelButtonCount = viewModel.buttonCount;
                    }
                    // Subscribes slot 0 to the current buttonCount, or drops the subscription when
                    // it is null, so later set() calls reach onFieldChange.
                    updateRegistration(0, viewModelButtonCount);


                    if (viewModelButtonCount != null) {
                        // read viewModel.buttonCount.get()
                        viewModelButtonCountGet = viewModelButtonCount.get();
                    }
                    // read viewModel.buttonCount.get() == 4
                    viewModelButtonCountInt4 = (viewModelButtonCountGet) == (4);
                    // read viewModel.buttonCount.get() == 2
                    viewModelButtonCountInt2 = (viewModelButtonCountGet) == (2);
                // These extra bits exist only in the local dirtyFlags. 0x800 and 0x800000 mean the
                // count is 4, while 0x400 and 0x400000 mean it is not. Below, 0x80 and 0x2000000
                // mean the count is 2, and 0x40 and 0x1000000 mean it is not. Later masks use them
                // to decide whether switchType is read.
                if((dirtyFlags & 0x39L) != 0) {
                    if(viewModelButtonCountInt4){
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x800000L;
                    }
                    else{
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x39L) != 0) {
                    if(viewModelButtonCountInt2){
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else{
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // 0x31 leaves out switchType, since the single button depends only on the count
                // being 1.
                if((dirtyFlags & 0x31L) != 0) {
                        // read viewModel.buttonCount.get() == 1
                        viewModelButtonCountInt1 = (viewModelButtonCountGet) == (1);
                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelButtonCountInt1){
                            dirtyFlags |= 0x80000L;
                        }
                        else{
                            dirtyFlags |= 0x40000L;
                        }
                    }
                    // read (viewModel.buttonCount.get() == 1) ? View.VISIBLE : View.GONE
                    viewModelButtonCountInt1ViewVISIBLEViewGONE = ((viewModelButtonCountInt1) ? (View.VISIBLE) : (View.GONE));
                }
            }

            // 0x32 is hasRemoteControl, viewModel or a full pass.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hasRemoteControl
                        viewModelHasRemoteControl = viewModel.hasRemoteControl;
                    }
                    // Slot 1 follows the current hasRemoteControl observable.
                    updateRegistration(1, viewModelHasRemoteControl);


                    if (viewModelHasRemoteControl != null) {
                        // read viewModel.hasRemoteControl.get()
                        viewModelHasRemoteControlGet = viewModelHasRemoteControl.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelHasRemoteControlGet){
                            dirtyFlags |= 0x200000L;
                    }
                    else{
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read viewModel.hasRemoteControl.get() ? View.VISIBLE : View.GONE
                    viewModelHasRemoteControlViewVISIBLEViewGONE = ((viewModelHasRemoteControlGet) ? (View.VISIBLE) : (View.GONE));
            }

            // 0x34 is disabled, viewModel or a full pass.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.disabled
                        viewModelDisabled = viewModel.disabled;
                    }
                    // Slot 2 follows the current disabled observable.
                    updateRegistration(2, viewModelDisabled);


                    if (viewModelDisabled != null) {
                        // read viewModel.disabled.get()
                        viewModelDisabledGet = viewModelDisabled.get();
                    }
                // read !(viewModel.disabled.get())
                viewModelDisabledGetInverse = !(viewModelDisabledGet);
            }
        }
        // the switch type is only read when two or four buttons are shown
        if ((dirtyFlags & 0x2800880L) != 0) {


                // Example: buttonCount 4 sets 0x800 and 0x800000, so this block runs; buttonCount
                // 3 sets only the not-equal bits, switchType stays 0 and slot 3 is not
                // re-registered.
                if (viewModel != null) {
                    // read viewModel.switchType
                    viewModelSwitchType = viewModel.switchType;
                }
                updateRegistration(3, viewModelSwitchType);


                if (viewModelSwitchType != null) {
                    // read viewModel.switchType.get()
                    viewModelSwitchTypeGet = viewModelSwitchType.get();
                }
            // 0x2800000 is set for a count of 4 or 2, the only cases where switchType == 1 can
            // matter.
            if((dirtyFlags & 0x2800000L) != 0) {
                    // read viewModel.switchType.get() == 1
                    viewModelSwitchTypeInt1 = (viewModelSwitchTypeGet) == (1);
            }
            // 0x880 is likewise set only for a count of 2 or 4, so switchType == 2 is never
            // evaluated otherwise.
            if((dirtyFlags & 0x880L) != 0) {
                    // read viewModel.switchType.get() == 2
                    viewModelSwitchTypeInt2 = (viewModelSwitchTypeGet) == (2);
            }
        }

        // Example: count 2 and switchType 2 make only the count-2/type-2 flag true, so mboundView2
        // becomes VISIBLE and the other three rows GONE. With count 3, both type flags stay false
        // and all four rows are GONE.
        if ((dirtyFlags & 0x39L) != 0) {

                // read viewModel.buttonCount.get() == 2 ? viewModel.switchType.get() == 2 : false
                viewModelButtonCountInt2ViewModelSwitchTypeInt2BooleanFalse = ((viewModelButtonCountInt2) ? (viewModelSwitchTypeInt2) : (false));
                // read viewModel.buttonCount.get() == 4 ? viewModel.switchType.get() == 2 : false
                viewModelButtonCountInt4ViewModelSwitchTypeInt2BooleanFalse = ((viewModelButtonCountInt4) ? (viewModelSwitchTypeInt2) : (false));
                // read viewModel.buttonCount.get() == 4 ? viewModel.switchType.get() == 1 : false
                viewModelButtonCountInt4ViewModelSwitchTypeInt1BooleanFalse = ((viewModelButtonCountInt4) ? (viewModelSwitchTypeInt1) : (false));
                // read viewModel.buttonCount.get() == 2 ? viewModel.switchType.get() == 1 : false
                viewModelButtonCountInt2ViewModelSwitchTypeInt1BooleanFalse = ((viewModelButtonCountInt2) ? (viewModelSwitchTypeInt1) : (false));
            // These bits record each combined result in the local flags only; nothing outside this
            // method sees them.
            if((dirtyFlags & 0x39L) != 0) {
                if(viewModelButtonCountInt2ViewModelSwitchTypeInt2BooleanFalse){
                        dirtyFlags |= 0x200L;
                }
                else{
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x39L) != 0) {
                if(viewModelButtonCountInt4ViewModelSwitchTypeInt2BooleanFalse){
                        dirtyFlags |= 0x2000L;
                }
                else{
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x39L) != 0) {
                if(viewModelButtonCountInt4ViewModelSwitchTypeInt1BooleanFalse){
                        dirtyFlags |= 0x20000L;
                }
                else{
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x39L) != 0) {
                if(viewModelButtonCountInt2ViewModelSwitchTypeInt1BooleanFalse){
                        dirtyFlags |= 0x8000L;
                }
                else{
                        dirtyFlags |= 0x4000L;
                }
            }
                viewModelButtonCountInt2ViewModelSwitchTypeInt2ViewVISIBLEViewGONE = ((viewModelButtonCountInt2ViewModelSwitchTypeInt2BooleanFalse) ? (View.VISIBLE) : (View.GONE));
                viewModelButtonCountInt4ViewModelSwitchTypeInt2ViewVISIBLEViewGONE = ((viewModelButtonCountInt4ViewModelSwitchTypeInt2BooleanFalse) ? (View.VISIBLE) : (View.GONE));
                viewModelButtonCountInt4ViewModelSwitchTypeInt1ViewVISIBLEViewGONE = ((viewModelButtonCountInt4ViewModelSwitchTypeInt1BooleanFalse) ? (View.VISIBLE) : (View.GONE));
                viewModelButtonCountInt2ViewModelSwitchTypeInt1ViewVISIBLEViewGONE = ((viewModelButtonCountInt2ViewModelSwitchTypeInt1BooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }

        // Every button and both RockerSwitch views get the inverse of disabled, so a disabled
        // model greys out the whole widget.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView15.setEnabled(viewModelDisabledGetInverse);
            this.mboundView6.setEnabled(viewModelDisabledGetInverse);
            this.widgetRemote1Btn.setEnabled(viewModelDisabledGetInverse);
            this.widgetRemote2Btn1.setEnabled(viewModelDisabledGetInverse);
            this.widgetRemote2Btn2.setEnabled(viewModelDisabledGetInverse);
            this.widgetRemote2RockerSwitch1.setEnabled(viewModelDisabledGetInverse);
            this.widgetRemote2RockerSwitch2.setEnabled(viewModelDisabledGetInverse);
            this.widgetRemote4Btn1.setEnabled(viewModelDisabledGetInverse);
            this.widgetRemote4Btn2.setEnabled(viewModelDisabledGetInverse);
            this.widgetRemote4Btn3.setEnabled(viewModelDisabledGetInverse);
            this.widgetRemote4Btn4.setEnabled(viewModelDisabledGetInverse);
            this.widgetRemote4RockerSwitch1.setEnabled(viewModelDisabledGetInverse);
            this.widgetRemote4RockerSwitch2.setEnabled(viewModelDisabledGetInverse);
            this.widgetRemote4RockerSwitch3.setEnabled(viewModelDisabledGetInverse);
            this.widgetRemote4RockerSwitch4.setEnabled(viewModelDisabledGetInverse);
        }

        // At most one row is visible because buttonCount and switchType each hold a single value.
        if ((dirtyFlags & 0x39L) != 0) {

            this.mboundView14.setVisibility(viewModelButtonCountInt4ViewModelSwitchTypeInt2ViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelButtonCountInt2ViewModelSwitchTypeInt2ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelButtonCountInt2ViewModelSwitchTypeInt1ViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelButtonCountInt4ViewModelSwitchTypeInt1ViewVISIBLEViewGONE);
        }
        // Example: count 1 shows widgetRemote1Btn, while counts 2 and 4 hide it and rely on the
        // rows above.
        if ((dirtyFlags & 0x31L) != 0) {

            this.widgetRemote1Btn.setVisibility(viewModelButtonCountInt1ViewVISIBLEViewGONE);
        }
        // Hiding mboundView0 hides the entire widget regardless of the states set above.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView0.setVisibility(viewModelHasRemoteControlViewVISIBLEViewGONE);
        }
        // Listeners never change, so they are attached only on a full pass, which is always the
        // first pass after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.widgetRemote1Btn.setOnClickListener(mRemote1Callback);
            this.widgetRemote2Btn1.setOnClickListener(mRemote2Btn1Callback);
            this.widgetRemote2Btn2.setOnClickListener(mRemote2Btn2Callback);
            this.widgetRemote2RockerSwitch1.setOnClickListener(mRemote2RockerSwitch1Callback);
            this.widgetRemote2RockerSwitch2.setOnClickListener(mRemote2RockerSwitch2Callback);
            this.widgetRemote4Btn1.setOnClickListener(mRemote4Btn1Callback);
            this.widgetRemote4Btn2.setOnClickListener(mRemote4Btn2Callback);
            this.widgetRemote4Btn3.setOnClickListener(mRemote4Btn3Callback);
            this.widgetRemote4Btn4.setOnClickListener(mRemote4Btn4Callback);
            this.widgetRemote4RockerSwitch1.setOnClickListener(mRemote4RockerSwitch1Callback);
            this.widgetRemote4RockerSwitch2.setOnClickListener(mRemote4RockerSwitch2Callback);
            this.widgetRemote4RockerSwitch3.setOnClickListener(mRemote4RockerSwitch3Callback);
            this.widgetRemote4RockerSwitch4.setOnClickListener(mRemote4RockerSwitch4Callback);
        }
    }
    /**
     * Maps each source id to a button number: ids 1, 2, 6 and 10 send 1; ids 3, 4, 7 and 12 send
     * 2; ids 8 and 11 send 3; ids 5, 9 and 13 send 4. For example, the rocker switch with id 4
     * sends 2 and the one with id 5 sends 4.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once, so a concurrent setViewModel cannot change the object between the
        // null check and the call; a click with no model does nothing.
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);



        switch(sourceId) {
            case 6: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.remoteControlButtonClick(1)
                    viewModel.remoteControlButtonClick(1);
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.remoteControlButtonClick(1)
                    viewModel.remoteControlButtonClick(1);
                }
                break;
            }
            case 13: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.remoteControlButtonClick(4)
                    viewModel.remoteControlButtonClick(4);
                }
                break;
            }
            case 10: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.remoteControlButtonClick(1)
                    viewModel.remoteControlButtonClick(1);
                }
                break;
            }
            case 7: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.remoteControlButtonClick(2)
                    viewModel.remoteControlButtonClick(2);
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.remoteControlButtonClick(2)
                    viewModel.remoteControlButtonClick(2);
                }
                break;
            }
            case 11: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.remoteControlButtonClick(3)
                    viewModel.remoteControlButtonClick(3);
                }
                break;
            }
            case 12: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.remoteControlButtonClick(2)
                    viewModel.remoteControlButtonClick(2);
                }
                break;
            }
            case 8: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.remoteControlButtonClick(3)
                    viewModel.remoteControlButtonClick(3);
                }
                break;
            }
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.remoteControlButtonClick(1)
                    viewModel.remoteControlButtonClick(1);
                }
                break;
            }
            case 9: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.remoteControlButtonClick(4)
                    viewModel.remoteControlButtonClick(4);
                }
                break;
            }
            case 5: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.remoteControlButtonClick(4)
                    viewModel.remoteControlButtonClick(4);
                }
                break;
            }
            case 4: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.remoteControlButtonClick(2)
                    viewModel.remoteControlButtonClick(2);
                }
                break;
            }
        }
    }
    // dirty flag: bits 0-3 observable fields, bit 4 viewModel, bit 5 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

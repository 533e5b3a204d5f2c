/*
 * Binds a scene widget card to a WidgetViewModel: it shows or hides the header, the error area and
 * six control slots, fades the header when the widget is disabled, and forwards header clicks to
 * the view model. Changes reach the binding in three ways: setViewModel, change callbacks from the
 * eight ObservableBoolean fields, and invalidateAll. Each of these sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits, reads only the fields
 * whose bits are set, and updates the matching views. It then passes the view model on to the
 * eight included sub-bindings and runs their own pending bindings.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener so that the header's shared click callback comes back into
 * _internalCallbackOnClick with its source id.
 */
public class WidgetSceneDataBindingImpl extends WidgetSceneDataBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Describes which child layouts are included under which parent view. mapBindings uses it to
     * fill slots 9 to 16 of the 17-slot bindings array with sub-bindings instead of plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 17 must match the count passed to mapBindings in the public constructor.
        // Slots 0 to 8 hold views of this layout, and slots 9 to 16 hold included bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The header container at slot 1 includes the header layout, whose binding lands in slot
        // 9.
        sIncludes.setIncludes(1, 
            new String[] {"device_widget_header"},
            new int[] {9},
            new int[] {de.cyrazo.homecontrol.R.layout.device_widget_header});
        // The RelativeLayout at slot 2 includes the error field layout, whose binding lands in
        // slot 10.
        sIncludes.setIncludes(2, 
            new String[] {"device_widget_error_field"},
            new int[] {10},
            new int[] {de.cyrazo.homecontrol.R.layout.device_widget_error_field});
        // The LinearLayout at slot 3 holds all six control layouts, in slots 11 to 16. Their order
        // here must match the casts in the private constructor.
        sIncludes.setIncludes(3, 
            new String[] {"device_widget_binary_switch", "widget_scene_seekbar_control", "widget_scene_remote_buttons", "widget_scene_button", "widget_scene_color_picker", "widget_scene_single_choice"},
            new int[] {11, 12, 13, 14, 15, 16},
            new int[] {de.cyrazo.homecontrol.R.layout.device_widget_binary_switch,
                de.cyrazo.homecontrol.R.layout.widget_scene_seekbar_control,
                de.cyrazo.homecontrol.R.layout.widget_scene_remote_buttons,
                de.cyrazo.homecontrol.R.layout.widget_scene_button,
                de.cyrazo.homecontrol.R.layout.widget_scene_color_picker,
                de.cyrazo.homecontrol.R.layout.widget_scene_single_choice});
        // No views are mapped by id alone, so every view reference comes from the tagged slots
        // described by sIncludes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Included bindings are kept alongside plain views. Each one is registered with
     * setContainedBinding and is invalidated, given a lifecycle owner, given the view model and
     * executed together with this binding.
     */
    @Nullable
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @Nullable
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetBinarySwitchBinding mboundView31;
    @Nullable
    private final de.cyrazo.homecontrol.databinding.WidgetSceneSeekbarControlBinding mboundView32;
    @Nullable
    private final de.cyrazo.homecontrol.databinding.WidgetSceneRemoteButtonsBinding mboundView33;
    @Nullable
    private final de.cyrazo.homecontrol.databinding.WidgetSceneButtonBinding mboundView34;
    @Nullable
    private final de.cyrazo.homecontrol.databinding.WidgetSceneColorPickerBinding mboundView35;
    @Nullable
    private final de.cyrazo.homecontrol.databinding.WidgetSceneSingleChoiceBinding mboundView36;
    /**
     * Views 4 to 8 get only a visibility value. Each is tied to one control flag: 4 is the binary
     * switch, 5 the seek bar, 6 the remote control, 7 the button and 8 the color picker.
     */
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    /**
     * Inflation-side entry point. It resolves the 17 tagged views and included bindings from root
     * and hands the array to the private constructor.
     */
    public WidgetSceneDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WidgetSceneDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots that updateRegistration and onFieldChange use,
        // ids 0 to 7. bindings[1] becomes the header field of the base class.
        super(bindingComponent, root, 8
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clearing the tags that mapBindings used to find each view leaves the views without a
        // leftover binding marker.
        this.header.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding) bindings[9];
        // Registering the included binding attaches it to this parent binding, so the parent can
        // drive its lifecycle and rebinds.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding) bindings[10];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (de.cyrazo.homecontrol.databinding.DeviceWidgetBinarySwitchBinding) bindings[11];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (de.cyrazo.homecontrol.databinding.WidgetSceneSeekbarControlBinding) bindings[12];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (de.cyrazo.homecontrol.databinding.WidgetSceneRemoteButtonsBinding) bindings[13];
        setContainedBinding(this.mboundView33);
        this.mboundView34 = (de.cyrazo.homecontrol.databinding.WidgetSceneButtonBinding) bindings[14];
        setContainedBinding(this.mboundView34);
        this.mboundView35 = (de.cyrazo.homecontrol.databinding.WidgetSceneColorPickerBinding) bindings[15];
        setContainedBinding(this.mboundView35);
        this.mboundView36 = (de.cyrazo.homecontrol.databinding.WidgetSceneSingleChoiceBinding) bindings[16];
        setContainedBinding(this.mboundView36);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        // Marks root as owned by this binding before the callback is created and the first rebind
        // is scheduled.
        setRootTag(root);
        // listeners
        mCallback30 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. This replaces the all-ones start value of mDirtyFlags
        // with 0x400, which every mask in executeBindings includes.
        invalidateAll();
    }

    /**
     * Forces a full rebind. Setting exactly 0x400 satisfies every condition in executeBindings,
     * because each mask (0x601, 0x606, 0x608, 0x610, 0x620, 0x640, 0x680) contains 0x400. So every
     * field is re-read, every observable is re-registered and the header click listener is
     * attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Included bindings keep their own dirty state, so a full refresh must reach each of them
        // as well.
        mboundView1.invalidateAll();
        mboundView21.invalidateAll();
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        mboundView34.invalidateAll();
        mboundView35.invalidateAll();
        mboundView36.invalidateAll();
        // requestRebind runs after the flags are set, so the scheduled pass sees the full-refresh
        // bit.
        requestRebind();
    }

    /**
     * Reports work as pending when this binding has any dirty bit, or when any of the eight
     * included bindings has pending work. Checking stops at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag read is locked. The child checks run outside the lock, so a child's
            // answer can change after it is read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        if (mboundView34.hasPendingBindings()) {
            return true;
        }
        if (mboundView35.hasPendingBindings()) {
            return true;
        }
        if (mboundView36.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter. Id 5 goes to setMore and id 10 goes to setViewModel, and
     * any other id returns false so the caller knows it was not consumed. The casts throw
     * ClassCastException if a value of the wrong type is passed for a known id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setMore((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only. It sets no dirty bit and requests no rebind.
     */
    public void setMore(@Nullable java.lang.Boolean More) {
        this.mMore = More;
    }

    /**
     * Replacing the view model marks flag 0x200, which every field mask includes. The next pass
     * therefore re-reads all eight observables from the new model, moves the registrations to them
     * and passes the model to the included bindings.
     */
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners of property id 10, the same id that setVariable maps to the view
        // model.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Included bindings need the same owner to observe lifecycle-aware data, so the owner is
     * forwarded to all eight after the base class stores it.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
        mboundView33.setLifecycleOwner(lifecycleOwner);
        mboundView34.setLifecycleOwner(lifecycleOwner);
        mboundView35.setLifecycleOwner(lifecycleOwner);
        mboundView36.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration in executeBindings, for example slot 4 for viewModel.disabled. Ids
     * outside 0 to 7 return false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasRemoteControl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHasErrorMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelHasStatusOverlayMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHasButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelHasSeekBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelHasColorPicker((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelHasBinarySwitch((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0, meaning the whole observable changed, sets the dirty bit and returns
     * true so a rebind is scheduled. Any other id is ignored. The seven handlers below follow the
     * same rule with their own bits, 0x2 through 0x80.
     */
    private boolean onChangeViewModelHasRemoteControl(androidx.databinding.ObservableBoolean ViewModelHasRemoteControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasErrorMessage(androidx.databinding.ObservableBoolean ViewModelHasErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 does not gate the overlay read by itself. It falls inside mask 0x606, which re-reads
     * hasErrorMessage, and the overlay is read only if that value turns out false.
     */
    private boolean onChangeViewModelHasStatusOverlayMessage(androidx.databinding.ObservableBoolean ViewModelHasStatusOverlayMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasButton(androidx.databinding.ObservableBoolean ViewModelHasButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSeekBar(androidx.databinding.ObservableBoolean ViewModelHasSeekBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasColorPicker(androidx.databinding.ObservableBoolean ViewModelHasColorPicker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBinarySwitch(androidx.databinding.ObservableBoolean ViewModelHasBinarySwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the pending changes in one pass. It snapshots and clears the flags, evaluates only
     * the expressions whose input bits are set, then writes only the views those expressions feed.
     * Each block re-registers its observable, so after the view model is swapped, change callbacks
     * come from the new model's fields.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the same lock the change handlers use means any
        // change that arrives during this pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelHasRemoteControl = null;
        boolean viewModelHasRemoteControlGet = false;
        int viewModelHasRemoteControlViewVISIBLEViewGONE = 0;
        int viewModelHasErrorMessageViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasStatusOverlayMessage = null;
        boolean viewModelHasStatusOverlayMessageGet = false;
        androidx.databinding.ObservableBoolean viewModelHasErrorMessage = null;
        boolean viewModelHasErrorMessageGet = false;
        boolean viewModelHasErrorMessageOrStatusOverlayMessage = false;
        float viewModelDisabled1281 = 0f;
        boolean viewModelHasButtonGet = false;
        int viewModelHasButtonViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasButton = null;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisabled = false;
        boolean viewModelHasSeekBarGet = false;
        int viewModelHasSeekBarViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasSeekBar = null;
        androidx.databinding.ObservableBoolean viewModelHasColorPicker = null;
        boolean viewModelHasColorPickerGet = false;
        int viewModelHasColorPickerViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasBinarySwitch = null;
        boolean viewModelHasBinarySwitchGet = false;
        int viewModelHasBinarySwitchViewVISIBLEViewGONE = 0;
        // The view model is read once into a local, so a concurrent setViewModel cannot swap it
        // partway through the pass.
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;

        // 0x6ff is the union of bits 0 to 7 with 0x200 and 0x400, so this outer check skips all
        // field reads when only unrelated bits are set.
        if ((dirtyFlags & 0x6ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    // With a null view model the observable stays null, updateRegistration drops
                    // slot 0, and get() is skipped. The value then stays false, so the view
                    // becomes GONE.
                    if (viewModel != null) {
                        // read viewModel.hasRemoteControl
                        viewModelHasRemoteControl = viewModel.hasRemoteControl;
                    }
                    // Slot 0 must match the case 0 branch in onFieldChange. Registering a
                    // different observable here replaces the previous listener for this slot.
                    updateRegistration(0, viewModelHasRemoteControl);


                    if (viewModelHasRemoteControl != null) {
                        // read viewModel.hasRemoteControl.get()
                        viewModelHasRemoteControlGet = viewModelHasRemoteControl.get();
                    }
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelHasRemoteControlGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.hasRemoteControl.get() ? View.VISIBLE : View.GONE
                    viewModelHasRemoteControlViewVISIBLEViewGONE = ((viewModelHasRemoteControlGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0x606 means hasErrorMessage is re-read when its own bit 0x2 changes, when the
            // overlay bit 0x4 changes (because the combined visibility depends on both), or on a
            // model change or full refresh.
            if ((dirtyFlags & 0x606L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasErrorMessage
                        viewModelHasErrorMessage = viewModel.hasErrorMessage;
                    }
                    updateRegistration(1, viewModelHasErrorMessage);

                if (viewModelHasErrorMessage != null) {
                    // read viewModel.hasErrorMessage.get()
                    viewModelHasErrorMessageGet = viewModelHasErrorMessage.get();
                }
                // When the error flag is false, this sets local bit 0x8000, which triggers the
                // overlay read at the next block. When the error flag is true, the overlay value
                // is not needed and is never read.
                if((dirtyFlags & 0x606L) != 0) {
                    if(viewModelHasErrorMessageGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }

            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasButton
                        viewModelHasButton = viewModel.hasButton;
                    }
                    updateRegistration(3, viewModelHasButton);


                    if (viewModelHasButton != null) {
                        // read viewModel.hasButton.get()
                        viewModelHasButtonGet = viewModelHasButton.get();
                    }
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelHasButtonGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.hasButton.get() ? View.VISIBLE : View.GONE
                    viewModelHasButtonViewVISIBLEViewGONE = ((viewModelHasButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Computes the header alpha from disabled. True gives 0.5 and false, or a missing
            // model, gives 1. For example, a disabled widget ends up with header alpha 0.5.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disabled
                        viewModelDisabled = viewModel.disabled;
                    }
                    updateRegistration(4, viewModelDisabled);


                    if (viewModelDisabled != null) {
                        // read viewModel.disabled.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDisabled = viewModelDisabled.get();
                    }
                if((dirtyFlags & 0x610L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelDisabled) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read !androidxDatabindingViewDataBindingSafeUnboxViewModelDisabled ? 1 : 0.5f

                    viewModelDisabled1281 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDisabled) ? (0.5f) : (1));
            }

            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSeekBar
                        viewModelHasSeekBar = viewModel.hasSeekBar;
                    }
                    updateRegistration(5, viewModelHasSeekBar);


                    if (viewModelHasSeekBar != null) {
                        // read viewModel.hasSeekBar.get()
                        viewModelHasSeekBarGet = viewModelHasSeekBar.get();
                    }
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelHasSeekBarGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.hasSeekBar.get() ? View.VISIBLE : View.GONE
                    viewModelHasSeekBarViewVISIBLEViewGONE = ((viewModelHasSeekBarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasColorPicker
                        viewModelHasColorPicker = viewModel.hasColorPicker;
                    }
                    updateRegistration(6, viewModelHasColorPicker);


                    if (viewModelHasColorPicker != null) {
                        // read viewModel.hasColorPicker.get()
                        viewModelHasColorPickerGet = viewModelHasColorPicker.get();
                    }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelHasColorPickerGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.hasColorPicker.get() ? View.VISIBLE : View.GONE
                    viewModelHasColorPickerViewVISIBLEViewGONE = ((viewModelHasColorPickerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasBinarySwitch
                        viewModelHasBinarySwitch = viewModel.hasBinarySwitch;
                    }
                    updateRegistration(7, viewModelHasBinarySwitch);


                    if (viewModelHasBinarySwitch != null) {
                        // read viewModel.hasBinarySwitch.get()
                        viewModelHasBinarySwitchGet = viewModelHasBinarySwitch.get();
                    }
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelHasBinarySwitchGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.hasBinarySwitch.get() ? View.VISIBLE : View.GONE
                    viewModelHasBinarySwitchViewVISIBLEViewGONE = ((viewModelHasBinarySwitchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // The overlay is read only if this pass found hasErrorMessage false. If the error is set,
        // slot 2 is not re-registered in this pass and the overlay value stays false.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasStatusOverlayMessage
                    viewModelHasStatusOverlayMessage = viewModel.hasStatusOverlayMessage;
                }
                updateRegistration(2, viewModelHasStatusOverlayMessage);

                if (viewModelHasStatusOverlayMessage != null) {
                    // read viewModel.hasStatusOverlayMessage.get()
                    viewModelHasStatusOverlayMessageGet = viewModelHasStatusOverlayMessage.get();
                }
        }

        // With error=false and overlay=true, the OR is true and the error area becomes VISIBLE.
        // With both false, it becomes GONE.
        if ((dirtyFlags & 0x606L) != 0) {

                // read viewModel.hasErrorMessage || viewModel.hasStatusOverlayMessage
                viewModelHasErrorMessageOrStatusOverlayMessage = viewModelHasErrorMessageGet || viewModelHasStatusOverlayMessageGet;
            if((dirtyFlags & 0x606L) != 0) {
                if(viewModelHasErrorMessageOrStatusOverlayMessage) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read viewModel.hasErrorMessage || viewModel.hasStatusOverlayMessage ? View.VISIBLE : View.GONE
                viewModelHasErrorMessageViewVISIBLEViewGONE = ((viewModelHasErrorMessageOrStatusOverlayMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // setAlpha on View needs API 11, so older builds skip the fade.
        if ((dirtyFlags & 0x610L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                this.header.setAlpha(viewModelDisabled1281);
            }
        }
        // Only a full refresh (0x400) attaches the header listener. A view model swap alone does
        // not re-attach it, because the callback always reads the current mViewModel when clicked.
        if ((dirtyFlags & 0x400L) != 0) {

            this.header.setOnClickListener(mCallback30);
        }
        // Any view model change or full refresh hands the same model to all eight included
        // bindings before their own passes run below.
        if ((dirtyFlags & 0x600L) != 0) {

                this.mboundView1.setViewModel(viewModel);
                this.mboundView21.setViewModel(viewModel);
                this.mboundView31.setViewModel(viewModel);
                this.mboundView32.setViewModel(viewModel);
                this.mboundView33.setViewModel(viewModel);
                this.mboundView34.setViewModel(viewModel);
                this.mboundView35.setViewModel(viewModel);
                this.mboundView36.setViewModel(viewModel);
        }
        // The error area's visibility covers both the error flag and the overlay flag, so it uses
        // the combined mask 0x606.
        if ((dirtyFlags & 0x606L) != 0) {

            this.mboundView2.setVisibility(viewModelHasErrorMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.mboundView4.setVisibility(viewModelHasBinarySwitchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.mboundView5.setVisibility(viewModelHasSeekBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.mboundView6.setVisibility(viewModelHasRemoteControlViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.mboundView7.setVisibility(viewModelHasButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.mboundView8.setVisibility(viewModelHasColorPickerViewVISIBLEViewGONE);
        }
        // Included bindings run their pending bindings after the parent has passed them the
        // current view model, so they bind against the same model.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView33);
        executeBindingsOn(mboundView34);
        executeBindingsOn(mboundView35);
        executeBindingsOn(mboundView36);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The field is copied into a local before the null check, so the model that is checked is
        // the same one that gets called. Clicks that arrive while no model is set do nothing, and
        // sourceId is not examined.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onHeaderClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasRemoteControl
        flag 1 (0x2L): viewModel.hasErrorMessage
        flag 2 (0x4L): viewModel.hasStatusOverlayMessage
        flag 3 (0x8L): viewModel.hasButton
        flag 4 (0x10L): viewModel.disabled
        flag 5 (0x20L): viewModel.hasSeekBar
        flag 6 (0x40L): viewModel.hasColorPicker
        flag 7 (0x80L): viewModel.hasBinarySwitch
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.hasSeekBar ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.hasSeekBar ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.hasButton ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.hasButton ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.hasStatusOverlayMessage
        flag 16 (0x10000L): viewModel.hasErrorMessage || viewModel.hasStatusOverlayMessage ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.hasErrorMessage || viewModel.hasStatusOverlayMessage ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.hasErrorMessage || viewModel.hasStatusOverlayMessage ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.disabled ? 0.5f : 1
        flag 20 (0x100000L): viewModel.disabled ? 0.5f : 1
        flag 21 (0x200000L): viewModel.hasRemoteControl ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.hasRemoteControl ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.hasBinarySwitch ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): viewModel.hasBinarySwitch ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): viewModel.hasColorPicker ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): viewModel.hasColorPicker ? View.VISIBLE : View.GONE
    flag mapping end*/
}

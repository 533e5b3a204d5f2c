/*
 * Binds a rule-operation card layout to a WidgetViewModel. It maps the inflated views and ten
 * included child bindings, watches eleven observables on the view model, and turns their values
 * into visibilities, a header alpha, a card content description and a header click handler.
 * Changes arrive through setViewModel or onFieldChange, which only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes those bits, recomputes only the values whose bits are
 * set, and passes the view model down to the child bindings before running them. invalidateAll
 * must run once, as the constructor does, so that the first pass sets every value and the click
 * listener. Header clicks come back through _internalCallbackOnClick and go to the view model's
 * onHeaderClick.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.R;

/**
 * Implements the click callback interface so that the single header listener built in the
 * constructor reports back to this binding's _internalCallbackOnClick.
 */
public class WidgetRuleOperationBindingImpl extends WidgetRuleOperationBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Describes which layouts are included where: for each parent slot, it gives the include
     * names, the slots their child bindings get in the bindings array, and their layout resources,
     * and mapBindings uses it to create the child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the size of the bindings array: slot 0 is the card, slots 1 to 10 are views of
        // this layout, and slots 11 to 20 are the included child bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The header layout is included inside the view at slot 1, and its binding lands in slot
        // 11.
        sIncludes.setIncludes(1, 
            new String[] {"device_widget_header"},
            new int[] {11},
            new int[] {de.cyrazo.homecontrol.R.layout.device_widget_header});
        // The error field is included inside the RelativeLayout at slot 2, which executeBindings
        // shows or hides as a whole.
        sIncludes.setIncludes(2, 
            new String[] {"device_widget_error_field"},
            new int[] {12},
            new int[] {de.cyrazo.homecontrol.R.layout.device_widget_error_field});
        // Eight control layouts are included inside the LinearLayout at slot 3; the three arrays
        // are parallel, so the n-th name, counting from 0, goes to slot 13 + n with the n-th
        // layout, for example the delay control at index 6 to slot 19.
        sIncludes.setIncludes(3, 
            new String[] {"device_widget_binary_switch", "device_widget_seekbar_control", "device_widget_remote_buttons", "device_widget_button", "device_widget_color_picker", "device_widget_single_choice", "widget_operation_delay_control", "widget_operation_execute_control"},
            new int[] {13, 14, 15, 16, 17, 18, 19, 20},
            new int[] {de.cyrazo.homecontrol.R.layout.device_widget_binary_switch, de.cyrazo.homecontrol.R.layout.device_widget_seekbar_control, 
                de.cyrazo.homecontrol.R.layout.device_widget_remote_buttons, de.cyrazo.homecontrol.R.layout.device_widget_button, de.cyrazo.homecontrol.R.layout.device_widget_color_picker, de.cyrazo.homecontrol.R.layout.device_widget_single_choice, 
                de.cyrazo.homecontrol.R.layout.widget_operation_delay_control, de.cyrazo.homecontrol.R.layout.widget_operation_execute_control});
        // Null means no extra views are collected by id alone, so only tagged and included views
        // fill the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView operationCard;
    /**
     * mboundView11 to mboundView20 are the ten included child bindings from slots 11 to 20; the
     * constructor registers each as contained, and invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings forward to every one of them.
     */
    @Nullable
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding mboundView11;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @Nullable
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding mboundView12;
    @Nullable
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetBinarySwitchBinding mboundView13;
    @Nullable
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetSeekbarControlBinding mboundView14;
    @Nullable
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetRemoteButtonsBinding mboundView15;
    @Nullable
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetButtonBinding mboundView16;
    @Nullable
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetColorPickerBinding mboundView17;
    @Nullable
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetSingleChoiceBinding mboundView18;
    @Nullable
    private final de.cyrazo.homecontrol.databinding.WidgetOperationDelayControlBinding mboundView19;
    @Nullable
    private final de.cyrazo.homecontrol.databinding.WidgetOperationExecuteControlBinding mboundView20;
    /**
     * mboundView4 to mboundView9, together with mboundView10 and mboundView2, only receive
     * visibility changes from executeBindings, each driven by one observable or, for mboundView2,
     * by two.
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
    @NonNull
    private final android.view.View mboundView9;
    // listener
    private final android.view.View.OnClickListener mCallback22;

    /**
     * Binds an already inflated root: mapBindings walks the view tree once and returns the 21-slot
     * array that the private constructor reads.
     */
    public WidgetRuleOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private WidgetRuleOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of local observable ids, matching cases 0 to 10 in onFieldChange and the
        // ids passed to updateRegistration in executeBindings; the views from slots 3 and 1 are
        // handed to the base class.
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The tags were only needed by mapBindings to find the views, so clearing them here leaves
        // each view's tag free.
        this.extraControls.setTag(null);
        this.header.setTag(null);
        this.operationCard = (androidx.cardview.widget.CardView) bindings[0];
        this.operationCard.setTag(null);
        this.mboundView11 = (de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding) bindings[11];
        // Registering the child as contained ties it to this binding, which carries out its
        // rebinding through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.mboundView11);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView12 = (de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (de.cyrazo.homecontrol.databinding.DeviceWidgetBinarySwitchBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (de.cyrazo.homecontrol.databinding.DeviceWidgetSeekbarControlBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (de.cyrazo.homecontrol.databinding.DeviceWidgetRemoteButtonsBinding) bindings[15];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (de.cyrazo.homecontrol.databinding.DeviceWidgetButtonBinding) bindings[16];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (de.cyrazo.homecontrol.databinding.DeviceWidgetColorPickerBinding) bindings[17];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (de.cyrazo.homecontrol.databinding.DeviceWidgetSingleChoiceBinding) bindings[18];
        setContainedBinding(this.mboundView18);
        this.mboundView19 = (de.cyrazo.homecontrol.databinding.WidgetOperationDelayControlBinding) bindings[19];
        setContainedBinding(this.mboundView19);
        this.mboundView20 = (de.cyrazo.homecontrol.databinding.WidgetOperationExecuteControlBinding) bindings[20];
        setContainedBinding(this.mboundView20);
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
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so that the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback22 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Runs last so that every field, including the click listener, is assigned before the
        // first full invalidation marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    /**
     * Flag layout: bits 0x1 to 0x400 are the eleven observables by local id, 0x1000 is the view
     * model and 0x2000 is a full invalidation; bits from 0x4000 up are only set on the local copy
     * in executeBindings, to record which branch a boolean took.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x2000 alone is enough: each of the 0x3xxx
                // masks in executeBindings contains it, and the 0x2000 test is the one place that
                // sets the header click listener.
                mDirtyFlags = 0x2000L;
        }
        // The children are invalidated before the rebind is requested, so the pass that follows
        // finds them dirty as well.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        mboundView18.invalidateAll();
        mboundView19.invalidateAll();
        mboundView20.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any child still has work; its own flags are checked under
     * the lock, then the children in slot order, stopping at the first one that is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 5 goes to setMore and 10 to setViewModel. Any other id returns
     * false, so the caller knows this layout has no such variable, and a value of the wrong type
     * fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setMore((Boolean) variable);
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
     * Only stores the value in the base-class field; unlike setViewModel, it sets no dirty bit and
     * requests no rebind.
     */
    @Override
    public void setMore(@Nullable Boolean More) {
        this.mMore = More;
    }
    /**
     * Replacing the view model marks bit 0x1000, which is in every per-observable mask, so the
     * next pass re-reads the observables from the new model, moves the registrations over to them
     * and hands the model to the children.
     */
    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Uses id 10, the same id that setVariable maps to the view model, so observers of this
        // binding learn that the variable changed.
        notifyPropertyChanged(10);
        // Schedules executeBindings instead of running it here, so several setter calls in a row
        // lead to a single pass.
        super.requestRebind();
    }

    /**
     * Each child gets the same owner, so lifecycle-aware bindings inside the includes follow this
     * card's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
        mboundView18.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
        mboundView20.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes; localFieldId is the id that was given to
     * updateRegistration in executeBindings, so case n handles the observable registered as n. A
     * true result means a bit was set and the base class should rebind.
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
                return onChangeViewModelHasPeriod((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelHasSeekBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelHasColorPicker((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelHasBinarySwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelHasSingleChoice((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown ids are ignored and cause no rebind.
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelHasRemoteControl(androidx.databinding.ObservableBoolean ViewModelHasRemoteControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Local id n always maps to bit 1 << n, so id 0 gives 0x1; a call with any other
                // fieldId returns false and marks nothing.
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
    private boolean onChangeViewModelHasStatusOverlayMessage(androidx.databinding.ObservableBoolean ViewModelHasStatusOverlayMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Id 2, the status overlay, marks 0x4, which the 0x3006 mask in executeBindings
                // shares with the error message, so a change in either one recomputes the combined
                // visibility.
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
    private boolean onChangeViewModelHasPeriod(androidx.databinding.ObservableBoolean ViewModelHasPeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSeekBar(androidx.databinding.ObservableBoolean ViewModelHasSeekBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasColorPicker(androidx.databinding.ObservableBoolean ViewModelHasColorPicker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBinarySwitch(androidx.databinding.ObservableBoolean ViewModelHasBinarySwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Id 9 gives 0x200, which only the card's content description depends on.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSingleChoice(androidx.databinding.ObservableBoolean ViewModelHasSingleChoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the scheduled pass: it recomputes only the values whose dirty bits are set, applies
     * them to the views, then runs the children.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDisabledGetValue = false;
        // Read once, so every block in this pass sees the same model even if setViewModel runs at
        // the same time.
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        boolean viewModelHasStatusOverlayMessageGetValue = false;
        java.lang.String viewModelNameGet = null;
        boolean viewModelHasErrorMessageGetValue = false;
        int viewModelHasColorPickerViewVISIBLEViewGONE = 0;
        boolean viewModelHasColorPickerGetValue = false;
        boolean viewModelHasSeekBarGetValue = false;
        boolean viewModelHasRemoteControlGetValue = false;
        int viewModelHasSingleChoiceViewVISIBLEViewGONE = 0;
        int viewModelHasButtonViewVISIBLEViewGONE = 0;
        int viewModelHasPeriodViewVISIBLEViewGONE = 0;
        java.lang.String operationCardContentDescription = null;
        boolean viewModelHasPeriodGetValue = false;
        boolean viewModelHasButtonGetValue = false;
        boolean viewModelHasErrorMessageOrViewModelHasStatusOverlayMessageGetValue = false;
        boolean viewModelHasSingleChoiceGetValue = false;
        boolean viewModelHasBinarySwitchGetValue = false;
        int viewModelHasBinarySwitchViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasRemoteControl = null;
        androidx.databinding.ObservableBoolean viewModelHasErrorMessage = null;
        int viewModelHasSeekBarViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasPeriod = null;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;
        androidx.databinding.ObservableBoolean viewModelHasStatusOverlayMessage = null;
        androidx.databinding.ObservableBoolean viewModelHasButton = null;
        androidx.databinding.ObservableBoolean viewModelHasColorPicker = null;
        androidx.databinding.ObservableBoolean viewModelHasSeekBar = null;
        androidx.databinding.ObservableBoolean viewModelHasBinarySwitch = null;
        int viewModelHasRemoteControlViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField viewModelName = null;
        androidx.databinding.ObservableBoolean viewModelHasSingleChoice = null;
        int viewModelHasErrorMessageOrViewModelHasStatusOverlayMessageViewVISIBLEViewGONE = 0;
        float viewModelDisabledViewAlpha1Float05Float1Float = 0f;

        // 0x37ff is the union of bits 0x1 to 0x400, 0x1000 and 0x2000. If none of these is set,
        // the locals keep their defaults and every later block is skipped too, because each later
        // mask is a subset of these bits or depends on a bit set only inside this block.
        if (((dirtyFlags & 0x37ffL) != 0)) {


            // Remote-control block, entered when its observable changed (0x1), the model changed
            // (0x1000) or everything was invalidated (0x2000).
            if (((dirtyFlags & 0x3001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.hasRemoteControl
                        viewModelHasRemoteControl = viewModel.hasRemoteControl;
                    }
                    // Registering under id 0 moves the listener to the current observable; with a
                    // null model, null is passed, which drops the old registration, and the value
                    // stays false, giving GONE.
                    updateRegistration(0, viewModelHasRemoteControl);


                    if (viewModelHasRemoteControl != null) {
                        // read viewModel.hasRemoteControl.get()
                        viewModelHasRemoteControlGetValue = viewModelHasRemoteControl.get();
                    }
                // Records the branch taken in high bits of the local copy, 0x20000000 for true and
                // 0x10000000 for false; of all these branch bits, only the error-message ones are
                // tested later.
                if((dirtyFlags & 0x3001L) != 0) {
                    if(viewModelHasRemoteControlGetValue) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModel.hasRemoteControl.get() ? View.VISIBLE : View.GONE
                    viewModelHasRemoteControlViewVISIBLEViewGONE = ((viewModelHasRemoteControlGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Also entered on 0x4, a status-overlay change, because the overlay is only read
            // through this branch: with no error message, the false bit 0x100000 is set and the
            // overlay block below runs.
            if (((dirtyFlags & 0x3006L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.hasErrorMessage
                        viewModelHasErrorMessage = viewModel.hasErrorMessage;
                    }
                    updateRegistration(1, viewModelHasErrorMessage);


                    if (viewModelHasErrorMessage != null) {
                        // read viewModel.hasErrorMessage.get()
                        viewModelHasErrorMessageGetValue = viewModelHasErrorMessage.get();
                    }
                // Example: when hasErrorMessage is true, 0x200000 is set, the overlay is neither
                // read nor registered in this pass, and the combined visibility is VISIBLE; when
                // it is false, 0x100000 is set and the result depends on the overlay.
                if((dirtyFlags & 0x3006L) != 0) {
                    if(viewModelHasErrorMessageGetValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // The button, period, seek bar, color picker, binary switch and single choice blocks
            // follow the remote-control pattern, each with its own local id and visibility.
            if (((dirtyFlags & 0x3008L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.hasButton
                        viewModelHasButton = viewModel.hasButton;
                    }
                    updateRegistration(3, viewModelHasButton);


                    if (viewModelHasButton != null) {
                        // read viewModel.hasButton.get()
                        viewModelHasButtonGetValue = viewModelHasButton.get();
                    }
                if((dirtyFlags & 0x3008L) != 0) {
                    if(viewModelHasButtonGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.hasButton.get() ? View.VISIBLE : View.GONE
                    viewModelHasButtonViewVISIBLEViewGONE = ((viewModelHasButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x3010L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.hasPeriod
                        viewModelHasPeriod = viewModel.hasPeriod;
                    }
                    updateRegistration(4, viewModelHasPeriod);


                    if (viewModelHasPeriod != null) {
                        // read viewModel.hasPeriod.get()
                        viewModelHasPeriodGetValue = viewModelHasPeriod.get();
                    }
                if((dirtyFlags & 0x3010L) != 0) {
                    if(viewModelHasPeriodGetValue) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.hasPeriod.get() ? View.VISIBLE : View.GONE
                    viewModelHasPeriodViewVISIBLEViewGONE = ((viewModelHasPeriodGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The disabled flag yields an alpha instead of a visibility: 0.5 when true, and 1 when
            // false or when there is no model.
            if (((dirtyFlags & 0x3020L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.disabled
                        viewModelDisabled = viewModel.disabled;
                    }
                    updateRegistration(5, viewModelDisabled);


                    if (viewModelDisabled != null) {
                        // read viewModel.disabled.get()
                        viewModelDisabledGetValue = viewModelDisabled.get();
                    }
                if((dirtyFlags & 0x3020L) != 0) {
                    if(viewModelDisabledGetValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModel.disabled.get() ? 0.5f : 1f
                    viewModelDisabledViewAlpha1Float05Float1Float = ((viewModelDisabledGetValue) ? (0.5f) : (1f));
            }
            if (((dirtyFlags & 0x3040L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.hasSeekBar
                        viewModelHasSeekBar = viewModel.hasSeekBar;
                    }
                    updateRegistration(6, viewModelHasSeekBar);


                    if (viewModelHasSeekBar != null) {
                        // read viewModel.hasSeekBar.get()
                        viewModelHasSeekBarGetValue = viewModelHasSeekBar.get();
                    }
                if((dirtyFlags & 0x3040L) != 0) {
                    if(viewModelHasSeekBarGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.hasSeekBar.get() ? View.VISIBLE : View.GONE
                    viewModelHasSeekBarViewVISIBLEViewGONE = ((viewModelHasSeekBarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x3080L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.hasColorPicker
                        viewModelHasColorPicker = viewModel.hasColorPicker;
                    }
                    updateRegistration(7, viewModelHasColorPicker);


                    if (viewModelHasColorPicker != null) {
                        // read viewModel.hasColorPicker.get()
                        viewModelHasColorPickerGetValue = viewModelHasColorPicker.get();
                    }
                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelHasColorPickerGetValue) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read viewModel.hasColorPicker.get() ? View.VISIBLE : View.GONE
                    viewModelHasColorPickerViewVISIBLEViewGONE = ((viewModelHasColorPickerGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x3100L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.hasBinarySwitch
                        viewModelHasBinarySwitch = viewModel.hasBinarySwitch;
                    }
                    updateRegistration(8, viewModelHasBinarySwitch);


                    if (viewModelHasBinarySwitch != null) {
                        // read viewModel.hasBinarySwitch.get()
                        viewModelHasBinarySwitchGetValue = viewModelHasBinarySwitch.get();
                    }
                if((dirtyFlags & 0x3100L) != 0) {
                    if(viewModelHasBinarySwitchGetValue) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read viewModel.hasBinarySwitch.get() ? View.VISIBLE : View.GONE
                    viewModelHasBinarySwitchViewVISIBLEViewGONE = ((viewModelHasBinarySwitchGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The name block only builds the card's content description; with a null model or a
            // null name, the string is still formatted, with null as its argument.
            if (((dirtyFlags & 0x3200L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    // Registration under id 9 means a later change of the name field calls
                    // onChangeViewModelName and marks 0x200 for the next pass.
                    updateRegistration(9, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = (java.lang.String) viewModelName.get();
                    }

                    // read R.string.rule_editor_widget_operation_item_cd with viewModel.name.get()
                    operationCardContentDescription = operationCard.getResources().getString(R.string.rule_editor_widget_operation_item_cd, viewModelNameGet);
            }
            if (((dirtyFlags & 0x3400L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.hasSingleChoice
                        viewModelHasSingleChoice = viewModel.hasSingleChoice;
                    }
                    updateRegistration(10, viewModelHasSingleChoice);


                    if (viewModelHasSingleChoice != null) {
                        // read viewModel.hasSingleChoice.get()
                        viewModelHasSingleChoiceGetValue = viewModelHasSingleChoice.get();
                    }
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewModelHasSingleChoiceGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.hasSingleChoice.get() ? View.VISIBLE : View.GONE
                    viewModelHasSingleChoiceViewVISIBLEViewGONE = ((viewModelHasSingleChoiceGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // the status overlay is only read while there is no error message
        if (((dirtyFlags & 0x100000L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.hasStatusOverlayMessage
                    viewModelHasStatusOverlayMessage = viewModel.hasStatusOverlayMessage;
                }
                // Id 2 is only registered while hasErrorMessage is false; when the error is true,
                // this pass leaves the earlier registration for id 2 as it was.
                updateRegistration(2, viewModelHasStatusOverlayMessage);


                if (viewModelHasStatusOverlayMessage != null) {
                    // read viewModel.hasStatusOverlayMessage.get()
                    viewModelHasStatusOverlayMessageGetValue = viewModelHasStatusOverlayMessage.get();
                }
        }

        // Example: with the error false and the overlay true, the result is true, so 0x800000 is
        // set and mboundView2 becomes VISIBLE; with both false, it becomes GONE.
        if (((dirtyFlags & 0x3006L) != 0)) {

                // read viewModel.hasErrorMessage.get() || viewModel.hasStatusOverlayMessage.get()
                viewModelHasErrorMessageOrViewModelHasStatusOverlayMessageGetValue = (((viewModelHasErrorMessageGetValue)) || (viewModelHasStatusOverlayMessageGetValue));
            if((dirtyFlags & 0x3006L) != 0) {
                if(viewModelHasErrorMessageOrViewModelHasStatusOverlayMessageGetValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                // read viewModel.hasErrorMessage.get() || viewModel.hasStatusOverlayMessage.get() ? View.VISIBLE : View.GONE
                viewModelHasErrorMessageOrViewModelHasStatusOverlayMessageViewVISIBLEViewGONE = ((viewModelHasErrorMessageOrViewModelHasStatusOverlayMessageGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The header alpha is only applied on API 11 or later, where View.setAlpha exists.
        if (getBuildSdkInt() >= 11) {

            if (((dirtyFlags & 0x3020L) != 0)) {

                    this.header.setAlpha(viewModelDisabledViewAlpha1Float05Float1Float);
            }
        }
        // Set only on a full invalidation: the listener does not depend on model data, and it
        // reads mViewModel at the moment of the click.
        if (((dirtyFlags & 0x2000L) != 0)) {

            this.header.setOnClickListener(mCallback22);
        }
        if (((dirtyFlags & 0x3200L) != 0)) {
            // The content description is only set from API 4, where View.setContentDescription
            // first exists.
            if (getBuildSdkInt() >= 4) {

                    this.operationCard.setContentDescription(operationCardContentDescription);
            }
        }
        // The children only get the model when it changed or on a full invalidation, not when a
        // single observable of this binding changes.
        if (((dirtyFlags & 0x3000L) != 0)) {

                this.mboundView11.setViewModel(viewModel);
                this.mboundView12.setViewModel(viewModel);
                this.mboundView13.setViewModel(viewModel);
                this.mboundView14.setViewModel(viewModel);
                this.mboundView15.setViewModel(viewModel);
                this.mboundView16.setViewModel(viewModel);
                this.mboundView17.setViewModel(viewModel);
                this.mboundView18.setViewModel(viewModel);
                this.mboundView19.setViewModel(viewModel);
                this.mboundView20.setViewModel(viewModel);
        }
        // Each view below is shown or hidden by its own flag: mboundView10 by hasPeriod,
        // mboundView4 by the binary switch, mboundView5 by the seek bar, mboundView6 by remote
        // control, mboundView7 by the button, mboundView8 by the color picker and mboundView9 by
        // single choice.
        if (((dirtyFlags & 0x3010L) != 0)) {

                this.mboundView10.setVisibility(viewModelHasPeriodViewVISIBLEViewGONE);
        }
        // mboundView2 holds the error field include and is shown when either an error message or a
        // status overlay message is present.
        if (((dirtyFlags & 0x3006L) != 0)) {

                this.mboundView2.setVisibility(viewModelHasErrorMessageOrViewModelHasStatusOverlayMessageViewVISIBLEViewGONE);
        }
        if (((dirtyFlags & 0x3100L) != 0)) {

                this.mboundView4.setVisibility(viewModelHasBinarySwitchViewVISIBLEViewGONE);
        }
        if (((dirtyFlags & 0x3040L) != 0)) {

                this.mboundView5.setVisibility(viewModelHasSeekBarViewVISIBLEViewGONE);
        }
        if (((dirtyFlags & 0x3001L) != 0)) {

                this.mboundView6.setVisibility(viewModelHasRemoteControlViewVISIBLEViewGONE);
        }
        if (((dirtyFlags & 0x3008L) != 0)) {

                this.mboundView7.setVisibility(viewModelHasButtonViewVISIBLEViewGONE);
        }
        if (((dirtyFlags & 0x3080L) != 0)) {

                this.mboundView8.setVisibility(viewModelHasColorPickerViewVISIBLEViewGONE);
        }
        if (((dirtyFlags & 0x3400L) != 0)) {

                this.mboundView9.setVisibility(viewModelHasSingleChoiceViewVISIBLEViewGONE);
        }
        // The children run after they were given the model above, so each one binds against the
        // current model in the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView17);
        executeBindingsOn(mboundView18);
        executeBindingsOn(mboundView19);
        executeBindingsOn(mboundView20);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The model is read at click time, so a click before setViewModel, or after the model was
        // set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Forwards the header click; sourceId is not checked because mCallback22 is the only
            // callback this binding creates.
            viewModel.onHeaderClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

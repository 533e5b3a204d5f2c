/*
 * Binds a WidgetViewModel to a row that holds a switch and a label. It reads the model's
 * observable fields, pushes them onto the views, and sends user input back into the model. The
 * mDirtyFlags bit mask records which inputs changed: the onChange handlers set single bits, and
 * setViewModel and invalidateAll set broader ones. executeBindings takes a snapshot of the mask,
 * clears it and refreshes only the marked views, registering each observable it reads in a
 * numbered slot so that later changes come back through onFieldChange. User taps reach the model
 * two ways: a click listener calls toggleBinarySwitch, and an inverse-binding listener copies the
 * switch's checked state into binarySwitchToggle.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceWidgetBinarySwitchBindingImpl extends DeviceWidgetBinarySwitchBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings finds views only by their binding tags, with no
     * included layouts and no views found by id alone.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener deviceBinarySwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.binarySwitchToggle
            //         is viewModel.binarySwitchToggle.set((boolean) callbackArg_0)
            boolean callbackArg_0 = deviceBinarySwitch.isChecked();
            // localize variables for thread safety
            // viewModel
            de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.binarySwitchToggle
            androidx.databinding.ObservableBoolean viewModelBinarySwitchToggle = null;
            // viewModel.binarySwitchToggle != null
            boolean viewModelBinarySwitchToggleJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBinarySwitchToggle = viewModel.binarySwitchToggle;

                viewModelBinarySwitchToggleJavaLangObjectNull = (viewModelBinarySwitchToggle) != (null);
                if (viewModelBinarySwitchToggleJavaLangObjectNull) {




                    viewModelBinarySwitchToggle.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // Structure of Data Binding Ids in this file
    // viewModel.binarySwitchToggle == flag 0 (0x1L)
    // viewModel.binarySwitchLabel == flag 1 (0x2L)
    // viewModel.hasBinarySwitch == flag 2 (0x4L)
    // viewModel.disabled == flag 3 (0x8L)
    // viewModel.binarySwitchEnabled == flag 4 (0x10L)
    // viewModel == flag 5 (0x20L)
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the 3 tagged views under root into an array indexed by tag number,
     * which the private constructor unpacks.
     */
    public DeviceWidgetBinarySwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeviceWidgetBinarySwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 through 4, matching the cases in onFieldChange;
        // bindings[2] is the switch handed to the base class, while index 0 (root layout) and 1
        // (label) are kept here.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        // The tags served only to locate the views, so they are cleared once each view is held.
        this.deviceBinarySwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback134 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and requests the first rebind, so the views get model values and
        // listeners without any further call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit and is part of every mask executeBindings tests
                // (0x61, 0x62, 0x64, 0x78, 0x7f), so it alone redraws every view; it is also the
                // only bit that attaches the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the mask is cleared only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 10 (viewModel) is handled; any other id returns false and changes nothing, and a
        // non-WidgetViewModel object under id 10 throws ClassCastException at the cast.
        boolean variableSet = true;
        // 10 is the binding id of viewModel
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x20 is in every group mask, so a new model refreshes all views; lacking 0x40
            // it does not reattach listeners, but those read mViewModel when they fire and so
            // follow the new model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; each
        // case maps one slot to its dirty bit, and an unknown slot returns false so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBinarySwitchToggle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBinarySwitchLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasBinarySwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelBinarySwitchEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBinarySwitchToggle(androidx.databinding.ObservableBoolean ViewModelBinarySwitchToggle, int fieldId) {
        // Only a whole-object change notice (BR._all) sets the bit and returns true; any other
        // field id is ignored, and the same holds for the four handlers below.
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBinarySwitchLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelBinarySwitchLabel, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBinarySwitch(androidx.databinding.ObservableBoolean ViewModelHasBinarySwitch, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBinarySwitchEnabled(androidx.databinding.ObservableBoolean ViewModelBinarySwitchEnabled, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Beyond the six flags listed above the field, 0x40 means full refresh, 0x80/0x100 record
        // that !disabled was false/true, and 0x200/0x400 that hasBinarySwitch was false/true; the
        // upper bits live only in this local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change reported while views are
            // being set marks a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBinarySwitchLabelGet = null;
        int viewModelHasBinarySwitchViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;
        boolean viewModelDisabledGet = false;
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHasBinarySwitch = null;
        boolean viewModelBinarySwitchToggleGet = false;
        boolean viewModelHasBinarySwitchGet = false;
        boolean viewModelBinarySwitchEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelBinarySwitchToggle = null;
        androidx.databinding.ObservableBoolean viewModelBinarySwitchEnabled = null;
        // Holds the switch's enabled state; it stays false unless !disabled is true, so a disabled
        // widget always gets an inactive switch.
        boolean viewModelBinarySwitchEnabledViewModelDisabledGetViewModelBinarySwitchEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelBinarySwitchLabel = null;
        boolean viewModelDisabledGet_1 = false;

        // 0x7f covers flags 0 through 6; when none is set all reads are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.binarySwitchToggle
                        viewModelBinarySwitchToggle = viewModel.binarySwitchToggle;
                    }
                    // Registers the toggle field in slot 0 so its changes reach
                    // onChangeViewModelBinarySwitchToggle; with a null model the switch is later
                    // shown unchecked.
                    updateRegistration(0, viewModelBinarySwitchToggle);


                    if (viewModelBinarySwitchToggle != null) {
                        // read viewModel.binarySwitchToggle.get()
                        viewModelBinarySwitchToggleGet = viewModelBinarySwitchToggle.get();
                    }
            }


            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.binarySwitchLabel
                        viewModelBinarySwitchLabel = viewModel.binarySwitchLabel;
                    }
                    updateRegistration(1, viewModelBinarySwitchLabel);


                    if (viewModelBinarySwitchLabel != null) {
                        // read viewModel.binarySwitchLabel.get()
                        viewModelBinarySwitchLabelGet = viewModelBinarySwitchLabel.get();
                    }
            }

            // A false hasBinarySwitch, or one that cannot be read because the model or field is
            // null, gives View.GONE and hides the whole row.
            if ((dirtyFlags & 0x64L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.hasBinarySwitch
                        viewModelHasBinarySwitch = viewModel.hasBinarySwitch;
                    }
                    updateRegistration(2, viewModelHasBinarySwitch);


                    if (viewModelHasBinarySwitch != null) {
                        // read viewModel.hasBinarySwitch.get()
                        viewModelHasBinarySwitchGet = viewModelHasBinarySwitch.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelHasBinarySwitchGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.hasBinarySwitch.get() ? View.VISIBLE : View.GONE
                    viewModelHasBinarySwitchViewVISIBLEViewGONE = ((viewModelHasBinarySwitchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // disabled and binarySwitchEnabled share mask 0x78 because both decide the switch's
            // enabled state, so a change to either recomputes it.
            if ((dirtyFlags & 0x78L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disabled
                        viewModelDisabled = viewModel.disabled;
                    }
                    updateRegistration(3, viewModelDisabled);


                    if (viewModelDisabled != null) {
                        // read viewModel.disabled.get()
                        viewModelDisabledGet = viewModelDisabled.get();
                    }


                    // read !viewModel.disabled.get()
                    viewModelDisabledGet_1 = !viewModelDisabledGet;
                if((dirtyFlags & 0x78L) != 0) {
                    // The branch bit chosen here gates the read below: 0x100 (not disabled) reads
                    // binarySwitchEnabled, while 0x80 leaves it unread.
                    if(viewModelDisabledGet_1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // Example: disabled=false and binarySwitchEnabled=true give !disabled=true, bit 0x100, and
        // enabled=true; disabled=true skips this block and the switch gets false. With a null
        // model, disabled reads as false, this block runs, the enabled field is null and the
        // result stays false.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.binarySwitchEnabled
                    viewModelBinarySwitchEnabled = viewModel.binarySwitchEnabled;
                }
                updateRegistration(4, viewModelBinarySwitchEnabled);


                if (viewModelBinarySwitchEnabled != null) {
                    // read viewModel.binarySwitchEnabled.get()
                    viewModelBinarySwitchEnabledGet = viewModelBinarySwitchEnabled.get();
                }
        }

        if ((dirtyFlags & 0x78L) != 0) {


            // Computes !disabled ? binarySwitchEnabled : false.
            if (viewModelDisabledGet_1) {
                    viewModelBinarySwitchEnabledViewModelDisabledGetViewModelBinarySwitchEnabledGet = viewModelBinarySwitchEnabledGet;

            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The checked state is pushed only when the toggle, the model or the full-refresh bit
            // is marked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceBinarySwitch, viewModelBinarySwitchToggleGet);
        }
        if ((dirtyFlags & 0x78L) != 0) {

            this.deviceBinarySwitch.setEnabled(viewModelBinarySwitchEnabledViewModelDisabledGetViewModelBinarySwitchEnabledGet);
        }
        // Listeners are attached only on full refresh, that is at construction or after
        // invalidateAll, not on each model change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.deviceBinarySwitch.setOnClickListener(mCallback134);
            // No plain checked-change listener is set; the inverse listener is what carries user
            // toggles back into binarySwitchToggle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.deviceBinarySwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, deviceBinarySwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Visibility is applied to the root layout, so the label hides along with the switch.
            this.mboundView0.setVisibility(viewModelHasBinarySwitchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelBinarySwitchLabelGet);
        }
    }

    /**
     * Handles clicks from mCallback134 by calling toggleBinarySwitch on the current model; with no
     * model set, a tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleBinarySwitch();
        }
    }

}

/*
 * Keeps the delay-control views in step with a WidgetViewModel by recording in a bit mask what
 * changed and then pushing only those parts into the views. The observables delayValue,
 * delayToggle, delayUnitListener.position and disabled are registered under local ids 0–3. Their
 * change callbacks set dirty bits, setViewModel sets 0x10 and invalidateAll sets 0x20.
 * executeBindings takes and clears the mask under the lock, reads the model and updates the
 * switch, the spinner and the text field. Two inverse listeners write the switch state and the
 * typed text back into the model, which makes the toggle and the value two-way.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;

public class WidgetOperationDelayControlBindingImpl extends WidgetOperationDelayControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only delay_label is found by its id, landing in slot 4; slots 0–3 hold the root and the
        // views that carry binding expressions.
        sViewsWithIds.put(R.id.delay_label, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag bits, see the flag mapping at the end of the class
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WidgetOperationDelayControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of view slots, indices 0 to 4, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WidgetOperationDelayControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local observable count, matching ids 0–3 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        // The tags were needed only so mapBindings could find these views; clearing them leaves
        // the tag slot free.
        this.delaySwitch.setTag(null);
        this.delayUnits.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.widgetOperationDelayValue.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind writes every value and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, but every section mask in executeBindings (0x31, 0x32,
                // 0x34, 0x38, 0x30, 0x20) includes it, so a full pass runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false, so the caller learns the variable does not belong to this layout.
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
            // 0x10 is part of every model-derived mask, so replacing the model re-reads and
            // re-registers all four observables on the next rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        // Schedules executeBindings instead of running it now, so several changes can fold into
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration; a true result tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDelayValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDelayToggle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDelayUnitListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDelayValue(androidx.databinding.ObservableField<java.lang.String> ViewModelDelayValue, int fieldId) {
        // Only fieldId 0 marks the value dirty; other property ids are ignored and trigger no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDelayToggle(androidx.databinding.ObservableBoolean ViewModelDelayToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDelayUnitListenerPosition(androidx.databinding.ObservableInt ViewModelDelayUnitListenerPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next rebind and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDelayValueGet = null;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDelayToggleGet = false;
        de.cyrazo.homecontrol.ui.util.SpinnerSelection viewModelDelayUnitListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDelayValue = null;
        boolean viewModelDelayToggleGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisabledGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDelayUnitListenerPositionGet = 0;
        androidx.databinding.ObservableBoolean viewModelDelayToggle = null;
        int viewModelDelayUnitsGetVisibilityDelayToggleTrueVISIBLEDelayToggleGONE = 0;
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelDelayUnitListenerPosition = null;

        // 0x3f covers input bits 0–5; the result bits 0x40 and 0x80 are never set in mDirtyFlags.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means the value changed, the model was replaced, or everything was invalidated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.delayValue
                        viewModelDelayValue = viewModel.delayValue;
                    }
                    // Registering null drops the earlier observable in slot 0, so a replaced
                    // model's old field no longer triggers rebinds.
                    updateRegistration(0, viewModelDelayValue);


                    if (viewModelDelayValue != null) {
                        // read viewModel.delayValue.get()
                        viewModelDelayValueGet = viewModelDelayValue.get();
                    }
            }
            // 0x32 means the toggle changed, the model was replaced, or everything was
            // invalidated; a null model or field reads as false.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.delayToggle
                        viewModelDelayToggle = viewModel.delayToggle;
                    }
                    updateRegistration(1, viewModelDelayToggle);


                    if (viewModelDelayToggle != null) {
                        // read viewModel.delayToggle.get()
                        viewModelDelayToggleGet = viewModelDelayToggle.get();
                    }


                    androidxDatabindingViewDataBindingSafeUnboxViewModelDelayToggleGet = viewModelDelayToggleGet;
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelDelayToggleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read viewModel.delayToggle.get() ? View.VISIBLE : View.GONE
                viewModelDelayUnitsGetVisibilityDelayToggleTrueVISIBLEDelayToggleGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDelayToggleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only the listener's position observable is registered in slot 2; swapping the
            // delayUnitListener object itself is noticed only through 0x10 or 0x20.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.delayUnitListener
                        viewModelDelayUnitListener = viewModel.delayUnitListener;
                    }


                    if (viewModelDelayUnitListener != null) {
                        // read viewModel.delayUnitListener.position
                        viewModelDelayUnitListenerPosition = viewModelDelayUnitListener.position;
                    }
                    updateRegistration(2, viewModelDelayUnitListenerPosition);


                    if (viewModelDelayUnitListenerPosition != null) {
                        // read viewModel.delayUnitListener.position.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDelayUnitListenerPositionGet = viewModelDelayUnitListenerPosition.get();
                    }
            }
            // The result is enabled = !disabled. With a null model or field, disabled reads as
            // false, so the controls end up enabled.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.disabled
                        viewModelDisabled = viewModel.disabled;
                    }
                    updateRegistration(3, viewModelDisabled);


                    if (viewModelDisabled != null) {
                        // read viewModel.disabled.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDisabledGet = viewModelDisabled.get();
                    }


                // read !viewModel.disabled.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelDisabledGet = !androidxDatabindingViewDataBindingSafeUnboxViewModelDisabledGet;
            }
        }
        // A single toggle value drives the switch and both visibilities; for example, toggle false
        // leaves the switch unchecked and sets both the spinner and the field to GONE.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.delaySwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelDelayToggleGet);
            this.delayUnits.setVisibility(viewModelDelayUnitsGetVisibilityDelayToggleTrueVISIBLEDelayToggleGONE);
            this.widgetOperationDelayValue.setVisibility(viewModelDelayUnitsGetVisibilityDelayToggleTrueVISIBLEDelayToggleGONE);
        }
        // The label is left out, so it keeps its enabled state whatever disabled holds.
        if ((dirtyFlags & 0x38L) != 0) {

            this.delaySwitch.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelDisabledGet);
            this.delayUnits.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelDisabledGet);
            this.widgetOperationDelayValue.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelDisabledGet);
        }
        // The inverse listeners read mViewModel at callback time, so they are attached only on a
        // full invalidation and not again when the model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.delaySwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, delaySwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.widgetOperationDelayValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, widgetOperationDelayValueandroidTextAttrChanged);
        }
        // 0x30 is a subset of 0x34, so viewModelDelayUnitListener was already read above whenever
        // this branch runs; with a null model the listener is cleared.
        if ((dirtyFlags & 0x30L) != 0) {

            this.delayUnits.setOnItemSelectedListener(viewModelDelayUnitListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Runs after the listener is set, so the spinner reports the restored position to the
            // current listener.
            this.delayUnits.setSelection(androidxDatabindingViewDataBindingSafeUnboxViewModelDelayUnitListenerPositionGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // which keeps the watcher's write-back from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.widgetOperationDelayValue, viewModelDelayValueGet);
        }
    }
    /**
     * Runs when the switch's checked state changes and pushes it into delayToggle. That set fires
     * slot 1, and the rebind then writes the same checked value back and updates visibility.
     */
    private InverseBindingListener delaySwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.delayToggle.get()
            //         is viewModel.delayToggle.set((boolean) callbackArg_0)
            boolean callbackArg_0 = delaySwitch.isChecked();
            // viewModel
            de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.delayToggle
            androidx.databinding.ObservableBoolean viewModelDelayToggle = null;
            // viewModel.delayToggle != null
            boolean viewModelDelayToggleJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model, or a model whose delayToggle is null, the user's change is dropped
            // and the model stays as it was.
            if (viewModelJavaLangObjectNull) {


                viewModelDelayToggle = viewModel.delayToggle;

                viewModelDelayToggleJavaLangObjectNull = (viewModelDelayToggle) != (null);
                if (viewModelDelayToggleJavaLangObjectNull) {




                    viewModelDelayToggle.set((boolean) callbackArg_0);
                }
            }
        }
    };
    /**
     * Runs from the text watcher on every edit and copies the field's current text into
     * delayValue.
     */
    private InverseBindingListener widgetOperationDelayValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.delayValue.get()
            //         is viewModel.delayValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(widgetOperationDelayValue);
            // viewModel.delayValue != null
            boolean viewModelDelayValueJavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
            // viewModel.delayValue
            androidx.databinding.ObservableField<java.lang.String> viewModelDelayValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model, or a null delayValue, the typed text is not stored anywhere.
            if (viewModelJavaLangObjectNull) {


                viewModelDelayValue = viewModel.delayValue;

                viewModelDelayValueJavaLangObjectNull = (viewModelDelayValue) != (null);
                if (viewModelDelayValueJavaLangObjectNull) {




                    viewModelDelayValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.delayValue
        flag 1 (0x2L): viewModel.delayToggle
        flag 2 (0x4L): viewModel.delayUnitListener.position
        flag 3 (0x8L): viewModel.disabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.delayToggle?android.view.View.VISIBLE:android.view.View.GONE (false)
        flag 7 (0x80L): viewModel.delayToggle?android.view.View.VISIBLE:android.view.View.GONE (true)
    flag mapping end*/
}

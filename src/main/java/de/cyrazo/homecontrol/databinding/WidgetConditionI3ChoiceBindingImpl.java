/*
 * Keeps a label, a switch, a spinner and their RelativeLayout root in step with a
 * WidgetViewModel's i3 choice fields. Calls to setViewModel, invalidateAll and onFieldChange OR
 * bits into mDirtyFlags. executeBindings swaps those bits out under the lock, rereads only the
 * marked fields and writes the results into the views. Six observables occupy updateRegistration
 * slots 0 to 5 in this order: hasI3Choice, toggle, values, label, listener position, disabled.
 * Moving the switch feeds viewModel.i3ChoiceToggle through an inverse listener attached on the
 * first full pass.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public class WidgetConditionI3ChoiceBindingImpl extends WidgetConditionI3ChoiceBinding  {

    /**
     * Both are null, so mapBindings finds the four views through their tags alone: no included
     * layouts and no extra id-only views.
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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Spinner mboundView3;
    // listeners
    private InverseBindingListener i3SwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.i3ChoiceToggle.get()
            //         is viewModel.i3ChoiceToggle.set((boolean) callbackArg_0)
            boolean callbackArg_0 = i3Switch.isChecked();
            // viewModel
            WidgetViewModel viewModel = mViewModel;
            // viewModel.i3ChoiceToggle
            ObservableBoolean viewModelI3ChoiceToggle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull_1 = false;
            // viewModel.i3ChoiceToggle != null
            boolean viewModelI3ChoiceToggleJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModelI3ChoiceToggle = viewModel.i3ChoiceToggle;
                    viewModelI3ChoiceToggleJavaLangObjectNull = (viewModelI3ChoiceToggle) != (null);
                    if (viewModelI3ChoiceToggleJavaLangObjectNull) {




                        viewModelI3ChoiceToggle.set(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Guarded by this. Bit 0x1 is hasI3Choice, 0x2 toggle, 0x4 values, 0x8 label, 0x10 listener
     * position, 0x20 disabled, 0x40 a new model and 0x80 a full rebind. The -1 start value is
     * replaced by 0x80 in the constructor.
     */
    private long mDirtyFlags = -1L;


    /**
     * The bindings array from mapBindings holds index 0 the root, 1 the label, 2 the switch and 3
     * the spinner. The 6 is the number of observable slots.
     */
    private WidgetConditionI3ChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.i3Label.setTag(null);
        this.i3Switch.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView3 = (android.widget.Spinner) bindings[3];
        this.mboundView3.setTag(null);

        // Linking the root to this binding comes before invalidateAll, whose 0x80 bit makes the
        // first pass attach the switch's inverse listener.
        setRootTag(root);
        invalidateAll();
    }

    public WidgetConditionI3ChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 matches the four views at indexes 0 to 3 that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * This overwrites mDirtyFlags with 0x80 alone. That is enough because 0x80 is in every mask
     * executeBindings tests, so the next pass refreshes every view and attaches the switch
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This stays true from the first marked change until executeBindings clears the bits under
        // the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 10 is the only variable handled, and it is the id setViewModel passes to
     * notifyPropertyChanged. Other ids return false with no effect. Passing a non-WidgetViewModel
     * with id 10 throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x40 appears in every mask but the listener-only 0x80, so the next pass rereads all six
     * fields and re-registers each slot against the new model's observables. A null model yields a
     * hidden row and spinner, an unchecked and enabled switch, null label text and selection 0.
     */
    public void setViewModel(@Nullable WidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * The slot numbers here match the updateRegistration calls in executeBindings: 0 hasI3Choice,
     * 1 toggle, 2 values, 3 label, 4 listener position, 5 disabled. Changing one side means
     * changing the other. A true result makes the base class request a rebind; an unknown slot
     * gives false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasI3Choice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelI3ChoiceToggle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelI3ChoiceValues((androidx.databinding.ObservableArrayList<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelI3ChoiceLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelI3ChoiceListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is treated as a change of this field. It sets bit 0x1, which reruns only the
     * row visibility block; other ids return false.
     */
    private boolean onChangeViewModelHasI3Choice(androidx.databinding.ObservableBoolean ViewModelHasI3Choice, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Bit 0x2 reruns the switch state and the spinner's visibility together.
     */
    private boolean onChangeViewModelI3ChoiceToggle(androidx.databinding.ObservableBoolean ViewModelI3ChoiceToggle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Bit 0x4 reruns setEntries with the model's current list.
     */
    private boolean onChangeViewModelI3ChoiceValues(androidx.databinding.ObservableArrayList<java.lang.CharSequence> ViewModelI3ChoiceValues, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Bit 0x8 reruns the label text only.
     */
    private boolean onChangeViewModelI3ChoiceLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelI3ChoiceLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Bit 0x10 reruns setSelection, but not the listener attachment, which has no field bit.
     */
    private boolean onChangeViewModelI3ChoiceListenerPosition(androidx.databinding.ObservableInt ViewModelI3ChoiceListenerPosition, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Bit 0x20 reruns the enabled state of the switch and spinner.
     */
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * The flags are taken and zeroed inside the lock before any model read, so a change during the
     * pass leaves its bit for a later pass. Each read block and its matching write run when the
     * field's bit, 0x40 or 0x80 is set. For example, dirtyFlags 0x20 from a disabled change passes
     * only the 0xe0 tests, so only setEnabled is called.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.i3ChoiceToggle.get() ? 0 : 8
        int viewModelI3ChoiceToggleGetI20I3 = 0;
        // viewModel.i3ChoiceToggle.get()
        boolean viewModelI3ChoiceToggleGet = false;
        // viewModel.i3ChoiceValues
        androidx.databinding.ObservableArrayList<java.lang.CharSequence> viewModelI3ChoiceValues = null;
        // viewModel.i3ChoiceListener.position.get()
        int viewModelI3ChoiceListenerPositionGet = 0;
        // viewModel.hasI3Choice.get() ? 0 : 8
        int viewModelHasI3ChoiceGetI20I3 = 0;
        // viewModel.hasI3Choice.get()
        boolean viewModelHasI3ChoiceGet = false;
        // viewModel.i3ChoiceListener.position
        androidx.databinding.ObservableInt viewModelI3ChoiceListenerPosition = null;
        // viewModel.disabled.get()
        boolean viewModelDisabledGet = false;
        // viewModel
        WidgetViewModel viewModel = mViewModel;
        // viewModel.disabled.get() ? false : true
        boolean viewModelDisabledGetBooleanFalseViewModelDisabledGetBooleanTrue = false;
        // viewModel.i3ChoiceToggle.get()
        boolean viewModelI3ChoiceToggleGet1 = false;
        // viewModel.i3ChoiceLabel.get()
        java.lang.String viewModelI3ChoiceLabelGet = null;
        // viewModel.i3ChoiceValues
        androidx.databinding.ObservableArrayList<java.lang.CharSequence> viewModelI3ChoiceValues1 = null;
        // viewModel.i3ChoiceListener
        de.cyrazo.homecontrol.ui.util.SpinnerSelection viewModelI3ChoiceListener = null;
        // viewModel.disabled
        androidx.databinding.ObservableBoolean viewModelDisabled1 = null;
        // viewModel.hasI3Choice
        androidx.databinding.ObservableBoolean viewModelHasI3Choice1 = null;
        // viewModel.i3ChoiceLabel
        androidx.databinding.ObservableField<java.lang.String> viewModelI3ChoiceLabel1 = null;
        // viewModel.i3ChoiceToggle
        androidx.databinding.ObservableBoolean viewModelI3ChoiceToggle1 = null;

        // 0xff covers every bit that can be pending here, so the reads are skipped only when
        // nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {




            // The switch state also selects the spinner's visibility. true gives 0 (View.VISIBLE)
            // and false gives 8 (View.GONE), so the spinner appears only while the switch is on.
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel.i3ChoiceToggle
                    viewModelI3ChoiceToggle1 = null;
            if (viewModel != null) {
                    // read viewModel.i3ChoiceToggle
                    viewModelI3ChoiceToggle1 = viewModel.i3ChoiceToggle;
            }


                    updateRegistration(1, viewModelI3ChoiceToggle1);


                    if (viewModelI3ChoiceToggle1 != null) {
                        // read viewModel.i3ChoiceToggle.get()
                        viewModelI3ChoiceToggleGet1 = viewModelI3ChoiceToggle1.get();
                    }
                    // read viewModel.i3ChoiceToggle.get()
                    viewModelI3ChoiceToggleGet = viewModelI3ChoiceToggleGet1;
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelI3ChoiceToggleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read viewModel.i3ChoiceToggle.get() ? 0 : 8
                viewModelI3ChoiceToggleGetI20I3 = ((viewModelI3ChoiceToggleGet) ? (0) : (8));
            }

            // disabled is inverted into an enabled value. With disabled true, both the switch and
            // spinner get false; with no model, the read stays false and both stay enabled.
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel.disabled
                    viewModelDisabled1 = null;
            if (viewModel != null) {
                    // read viewModel.disabled
                    viewModelDisabled1 = viewModel.disabled;
            }


                    updateRegistration(5, viewModelDisabled1);


                    if (viewModelDisabled1 != null) {
                        // read viewModel.disabled.get()
                        viewModelDisabledGet = viewModelDisabled1.get();
                    }


                    // read viewModel.disabled.get() ? false : true
                    viewModelDisabledGetBooleanFalseViewModelDisabledGetBooleanTrue = ((viewModelDisabledGet) ? (false) : (true));
            }


            // If the model or label field is null, setText receives null.
            if ((dirtyFlags & 0xc8L) != 0) {


                    // read viewModel.i3ChoiceLabel
                    viewModelI3ChoiceLabel1 = null;
            if (viewModel != null) {
                    // read viewModel.i3ChoiceLabel
                    viewModelI3ChoiceLabel1 = viewModel.i3ChoiceLabel;
            }


                    updateRegistration(3, viewModelI3ChoiceLabel1);


                    if (viewModelI3ChoiceLabel1 != null) {
                        // read viewModel.i3ChoiceLabel.get()
                        viewModelI3ChoiceLabelGet = viewModelI3ChoiceLabel1.get();
                    }
            }
            // The position observable lives inside the model's SpinnerSelection, so both are read
            // and slot 4 tracks the ObservableInt. Without a model or listener, the position
            // defaults to 0.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.i3ChoiceListener
                    viewModelI3ChoiceListener = null;
                    // read viewModel.i3ChoiceListener.position
                    viewModelI3ChoiceListenerPosition = null;
            if (viewModel != null) {
                    // read viewModel.i3ChoiceListener
                    viewModelI3ChoiceListener = viewModel.i3ChoiceListener;
            if (viewModelI3ChoiceListener != null) {
                    // read viewModel.i3ChoiceListener.position
                    viewModelI3ChoiceListenerPosition = viewModelI3ChoiceListener.position;
            }
            }


                    updateRegistration(4, viewModelI3ChoiceListenerPosition);


                    if (viewModelI3ChoiceListenerPosition != null) {
                        // read viewModel.i3ChoiceListener.position.get()
                        viewModelI3ChoiceListenerPositionGet = viewModelI3ChoiceListenerPosition.get();
                    }
            }
            // The list itself, with no get(), is handed to setEntries. Slot 2 follows the current
            // list, so edits to it come back through bit 0x4.
            if ((dirtyFlags & 0xc4L) != 0) {


                    // read viewModel.i3ChoiceValues
                    viewModelI3ChoiceValues1 = null;
            if (viewModel != null) {
                    // read viewModel.i3ChoiceValues
                    viewModelI3ChoiceValues1 = viewModel.i3ChoiceValues;
            }
                    // read viewModel.i3ChoiceValues
                    viewModelI3ChoiceValues = viewModelI3ChoiceValues1;


                    updateRegistration(2, viewModelI3ChoiceValues1);
            }


            // This is the same 0-or-8 visibility choice, applied to the row's root: hasI3Choice
            // false hides everything.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.hasI3Choice
                    viewModelHasI3Choice1 = null;
            if (viewModel != null) {
                    // read viewModel.hasI3Choice
                    viewModelHasI3Choice1 = viewModel.hasI3Choice;
            }


                    updateRegistration(0, viewModelHasI3Choice1);


                    if (viewModelHasI3Choice1 != null) {
                        // read viewModel.hasI3Choice.get()
                        viewModelHasI3ChoiceGet = viewModelHasI3Choice1.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelHasI3ChoiceGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.hasI3Choice.get() ? 0 : 8
                viewModelHasI3ChoiceGetI20I3 = ((viewModelHasI3ChoiceGet) ? (0) : (8));
            }
        }
        // The writes follow all reads, and each write is guarded by its read's mask, so views are
        // touched only when their source or the whole model changed.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.i3Label, viewModelI3ChoiceLabelGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.i3Switch, viewModelI3ChoiceToggleGet);
            this.mboundView3.setVisibility(viewModelI3ChoiceToggleGetI20I3);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.i3Switch.setEnabled(viewModelDisabledGetBooleanFalseViewModelDisabledGetBooleanTrue);
            this.mboundView3.setEnabled(viewModelDisabledGetBooleanFalseViewModelDisabledGetBooleanTrue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView3, viewModelI3ChoiceValues);
        }
        // With only 0x40 and 0x80 in the mask, the listener is reattached on a new model or a full
        // rebind. A different i3ChoiceListener placed in the same model is not seen until one of
        // those happens.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView3.setOnItemSelectedListener(viewModelI3ChoiceListener);
        }
        // Only a full rebind attaches the inverse listener; later passes keep the existing one.
        // The null OnCheckedChangeListener chains no other callback.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.i3Switch, (android.widget.CompoundButton.OnCheckedChangeListener)null, i3SwitchandroidCheckedAttrChanged);
        }
        // This runs after setEntries and setOnItemSelectedListener within the same pass, so the
        // index applies to the current entries with the current listener attached.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView3.setSelection(viewModelI3ChoiceListenerPositionGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView0.setVisibility(viewModelHasI3ChoiceGetI20I3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.hasI3Choice
        flag 1 (0x2L): viewModel.i3ChoiceToggle
        flag 2 (0x4L): viewModel.i3ChoiceValues
        flag 3 (0x8L): viewModel.i3ChoiceLabel
        flag 4 (0x10L): viewModel.i3ChoiceListener.position
        flag 5 (0x20L): viewModel.disabled
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.hasI3Choice.get() ? 0 : 8
        flag 9 (0x200L): viewModel.hasI3Choice.get() ? 0 : 8
        flag 10 (0x400L): viewModel.i3ChoiceToggle.get() ? 0 : 8
        flag 11 (0x800L): viewModel.i3ChoiceToggle.get() ? 0 : 8
    flag mapping end*/
}

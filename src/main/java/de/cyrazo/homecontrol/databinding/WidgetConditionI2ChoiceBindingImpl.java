/*
 * Keeps a row of views (a label, a switch, a spinner and their RelativeLayout root) in step with a
 * WidgetViewModel's i2 choice fields. Pending work is a bit set in mDirtyFlags. setViewModel,
 * invalidateAll and onFieldChange set bits, and executeBindings takes and clears them under the
 * lock. It then reads only the model fields whose bits are set and pushes the values into the
 * views. Six observables are watched through updateRegistration slots 0 to 5, which onFieldChange
 * maps back to bits 0x1 to 0x20. The switch writes back into viewModel.i2ChoiceToggle through an
 * inverse listener that the first full pass installs.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public class WidgetConditionI2ChoiceBindingImpl extends WidgetConditionI2ChoiceBinding  {

    /**
     * Both stay null, so mapBindings finds the four bound views from the layout's tags alone, with
     * no included layouts and no id-only views.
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
    private InverseBindingListener i2SwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.i2ChoiceToggle.get()
            //         is viewModel.i2ChoiceToggle.set((boolean) callbackArg_0)
            boolean callbackArg_0 = i2Switch.isChecked();
            // viewModel
            WidgetViewModel viewModel = mViewModel;
            // viewModel.i2ChoiceToggle
            ObservableBoolean viewModelI2ChoiceToggle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull_1 = false;
            // viewModel.i2ChoiceToggle != null
            boolean viewModelI2ChoiceToggleJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModelI2ChoiceToggle = viewModel.i2ChoiceToggle;
                    viewModelI2ChoiceToggleJavaLangObjectNull = (viewModelI2ChoiceToggle) != (null);
                    if (viewModelI2ChoiceToggleJavaLangObjectNull) {




                        viewModelI2ChoiceToggle.set(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Guarded by this. Bits 0x1 to 0x20 mark the six observed fields, 0x40 a new view model and
     * 0x80 a full rebind, as listed in the mapping at the end of the class. The -1 start value is
     * overwritten with 0x80 by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;


    /**
     * bindings holds the views that mapBindings collected, by index: 0 is the root, 1 the label, 2
     * the switch and 3 the spinner. The 6 given to super is the number of observable slots that
     * updateRegistration and onFieldChange use.
     */
    private WidgetConditionI2ChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.i2Label.setTag(null);
        this.i2Switch.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView3 = (android.widget.Spinner) bindings[3];
        this.mboundView3.setTag(null);

        // setRootTag links the root view to this binding. invalidateAll must come last so the
        // first executeBindings sees bit 0x80 and attaches the switch's inverse listener.
        setRootTag(root);
        invalidateAll();
    }

    public WidgetConditionI2ChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the number of views mapBindings collects, matching indexes 0 to 3 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * This assigns 0x80 rather than ORing it in. Losing other pending bits is harmless because
     * every mask tested in executeBindings contains 0x80, so this one bit makes every view update
     * run, including the listener setup that nothing else triggers.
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
        // The lock pairs with executeBindings, which clears the flags inside the same monitor; the
        // result stays true until that pass takes them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 10, the same id setViewModel announces through notifyPropertyChanged, is
     * accepted. Any other id returns false and changes nothing. With id 10, a value that is not a
     * WidgetViewModel fails the cast with a ClassCastException.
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
     * The model is stored before bit 0x40 is set. Every mask except the listener-only 0x80
     * includes 0x40, so the next pass rereads every field from the new model and moves each
     * registration slot to its observables. A null model is allowed, and the pass then writes
     * defaults: null text, an unchecked and enabled switch, selection 0, and a hidden spinner and
     * root.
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
     * localFieldId is the slot number given to updateRegistration: 0 values, 1 label, 2 toggle, 3
     * hasI2Choice, 4 listener position, 5 disabled. These numbers and the bits the handlers set
     * must stay in step with executeBindings. A true result makes the base class request a rebind;
     * an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelI2ChoiceValues((androidx.databinding.ObservableArrayList<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelI2ChoiceLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelI2ChoiceToggle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHasI2Choice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelI2ChoiceListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change of this list and sets bit 0x1; any other id returns false
     * without marking anything.
     */
    private boolean onChangeViewModelI2ChoiceValues(androidx.databinding.ObservableArrayList<java.lang.CharSequence> ViewModelI2ChoiceValues, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Bit 0x2 covers the label text; the same fieldId 0 rule applies.
     */
    private boolean onChangeViewModelI2ChoiceLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelI2ChoiceLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Bit 0x4 covers the switch state and, through it, the spinner's visibility.
     */
    private boolean onChangeViewModelI2ChoiceToggle(androidx.databinding.ObservableBoolean ViewModelI2ChoiceToggle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Bit 0x8 covers the visibility of the whole row.
     */
    private boolean onChangeViewModelHasI2Choice(androidx.databinding.ObservableBoolean ViewModelHasI2Choice, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Bit 0x10 covers the spinner selection only. The listener object itself is not observed.
     */
    private boolean onChangeViewModelI2ChoiceListenerPosition(androidx.databinding.ObservableInt ViewModelI2ChoiceListenerPosition, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Bit 0x20 covers the enabled state of both the switch and the spinner.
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
     * The flags are copied and cleared under the lock before the model is read. A change that
     * arrives mid-pass therefore sets a fresh bit and causes another pass instead of being lost.
     * Each block runs when its field bit, 0x40 or 0x80 is set. For example, a hasI2Choice change
     * alone gives dirtyFlags 0x8, which passes only the 0xc8 tests, so only the root's visibility
     * is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.i2ChoiceValues
        androidx.databinding.ObservableArrayList<java.lang.CharSequence> viewModelI2ChoiceValues = null;
        // viewModel.i2ChoiceListener.position
        androidx.databinding.ObservableInt viewModelI2ChoiceListenerPosition = null;
        // viewModel.i2ChoiceLabel.get()
        java.lang.String viewModelI2ChoiceLabel = null;
        // viewModel.i2ChoiceToggle.get()
        boolean viewModelI2ChoiceToggleGet = false;
        // viewModel
        WidgetViewModel viewModel = mViewModel;
        // viewModel.i2ChoiceListener.position.get()
        int viewModelI2ChoiceListenerPositionGet = 0;
        // viewModel.hasI2Choice
        androidx.databinding.ObservableBoolean viewModelHasI2Choice = null;
        // viewModel.i2ChoiceToggle.get() ? 0 : 8
        int viewModelI2ChoiceToggleGetI20I3 = 0;
        // viewModel.disabled.get()
        boolean viewModelDisabledGet = false;
        // viewModel.disabled.get() ? false : true
        boolean viewModelDisabledGetBooleanFalseViewModelDisabledGetBooleanTrue = false;
        // viewModel.i2ChoiceListener
        de.cyrazo.homecontrol.ui.util.SpinnerSelection viewModelI2ChoiceListener = null;
        // viewModel.i2ChoiceToggle
        androidx.databinding.ObservableBoolean viewModelI2ChoiceToggle1 = null;
        // viewModel.i2ChoiceLabel
        androidx.databinding.ObservableField<java.lang.String> viewModelI2ChoiceLabel1 = null;
        // viewModel.i2ChoiceValues
        androidx.databinding.ObservableArrayList<java.lang.CharSequence> viewModelI2ChoiceValues1 = null;
        // viewModel.hasI2Choice.get()
        boolean viewModelHasI2ChoiceGet = false;
        // viewModel.disabled
        androidx.databinding.ObservableBoolean viewModelDisabled1 = null;
        // viewModel.hasI2Choice.get() ? 0 : 8
        int viewModelHasI2ChoiceGetI20I3 = 0;

        // 0xff spans every bit that can be pending on entry, so all reads are skipped only when
        // the pass starts with nothing dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // The list is passed whole to setEntries, with no get(). updateRegistration points
            // slot 0 at the model's current list, or drops the slot when it is null, so later
            // edits to the list return here with bit 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.i2ChoiceValues
                    viewModelI2ChoiceValues1 = null;
            if (viewModel != null) {
                    // read viewModel.i2ChoiceValues
                    viewModelI2ChoiceValues1 = viewModel.i2ChoiceValues;
            }
                    // read viewModel.i2ChoiceValues
                    viewModelI2ChoiceValues = viewModelI2ChoiceValues1;


                    updateRegistration(0, viewModelI2ChoiceValues);
            }
            // The position sits inside the model's SpinnerSelection, so both objects are read
            // here, and slot 4 watches the ObservableInt. If the model or listener is null, the
            // position stays 0 and the spinner is set to index 0.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.i2ChoiceListener
                    viewModelI2ChoiceListener = null;
                    // read viewModel.i2ChoiceListener.position
                    viewModelI2ChoiceListenerPosition = null;
            if (viewModel != null) {
                    // read viewModel.i2ChoiceListener
                    viewModelI2ChoiceListener = viewModel.i2ChoiceListener;
            if (viewModelI2ChoiceListener != null) {
                    // read viewModel.i2ChoiceListener.position
                    viewModelI2ChoiceListenerPosition = viewModelI2ChoiceListener.position;
            }
            }


                    updateRegistration(4, viewModelI2ChoiceListenerPosition);


                    if (viewModelI2ChoiceListenerPosition != null) {
                        // read viewModel.i2ChoiceListener.position.get()
                        viewModelI2ChoiceListenerPositionGet = viewModelI2ChoiceListenerPosition.get();
                    }
            }
            // When the model or its label field is null, the text passed on stays null.
            if ((dirtyFlags & 0xc2L) != 0) {



                    // read viewModel.i2ChoiceLabel
                    viewModelI2ChoiceLabel1 = null;
            if (viewModel != null) {
                    // read viewModel.i2ChoiceLabel
                    viewModelI2ChoiceLabel1 = viewModel.i2ChoiceLabel;
            }


                    updateRegistration(1, viewModelI2ChoiceLabel1);


                    if (viewModelI2ChoiceLabel1 != null) {
                        // read viewModel.i2ChoiceLabel.get()
                        viewModelI2ChoiceLabel = viewModelI2ChoiceLabel1.get();
                    }
            }

            // The switch state also drives the spinner's visibility: true gives 0 (View.VISIBLE)
            // and false gives 8 (View.GONE). For example, a model whose toggle is false shows the
            // switch unchecked with no spinner beneath it.
            if ((dirtyFlags & 0xc4L) != 0) {


                    // read viewModel.i2ChoiceToggle
                    viewModelI2ChoiceToggle1 = null;
            if (viewModel != null) {
                    // read viewModel.i2ChoiceToggle
                    viewModelI2ChoiceToggle1 = viewModel.i2ChoiceToggle;
            }


                    updateRegistration(2, viewModelI2ChoiceToggle1);


                    if (viewModelI2ChoiceToggle1 != null) {
                        // read viewModel.i2ChoiceToggle.get()
                        viewModelI2ChoiceToggleGet = viewModelI2ChoiceToggle1.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelI2ChoiceToggleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.i2ChoiceToggle.get() ? 0 : 8
                viewModelI2ChoiceToggleGetI20I3 = ((viewModelI2ChoiceToggleGet) ? (0) : (8));
            }
            // This is the same 0-or-8 choice applied to the root, so hasI2Choice false hides the
            // whole row.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.hasI2Choice
                    viewModelHasI2Choice = null;
            if (viewModel != null) {
                    // read viewModel.hasI2Choice
                    viewModelHasI2Choice = viewModel.hasI2Choice;
            }


                    updateRegistration(3, viewModelHasI2Choice);


                    if (viewModelHasI2Choice != null) {
                        // read viewModel.hasI2Choice.get()
                        viewModelHasI2ChoiceGet = viewModelHasI2Choice.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelHasI2ChoiceGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read viewModel.hasI2Choice.get() ? 0 : 8
                viewModelHasI2ChoiceGetI20I3 = ((viewModelHasI2ChoiceGet) ? (0) : (8));
            }

            // disabled is inverted into an enabled value: disabled true gives false, so both the
            // switch and the spinner stop taking input. With no model, the read stays false and
            // both remain enabled.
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
        }
        // All view writes come after all reads, and each uses the same mask as its read, so a view
        // is touched only when its source or the whole model changed.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView3, viewModelI2ChoiceValues);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.i2Label, viewModelI2ChoiceLabel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.i2Switch, viewModelI2ChoiceToggleGet);
            // The switch and spinner share mask 0xc4, so the checked state and the spinner's
            // visibility always change together.
            this.mboundView3.setVisibility(viewModelI2ChoiceToggleGetI20I3);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.i2Switch.setEnabled(viewModelDisabledGetBooleanFalseViewModelDisabledGetBooleanTrue);
            this.mboundView3.setEnabled(viewModelDisabledGetBooleanFalseViewModelDisabledGetBooleanTrue);
        }
        // 0xc0 has no field bit, so the listener is reattached only on a new model or a full
        // rebind. Replacing i2ChoiceListener inside the same model does not reach the spinner
        // until setViewModel or invalidateAll runs.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView3.setOnItemSelectedListener(viewModelI2ChoiceListener);
        }
        // This comes after setEntries and after setOnItemSelectedListener in the same pass, so the
        // index refers to the current entries and the current listener is already attached.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView3.setSelection(viewModelI2ChoiceListenerPositionGet);
        }
        // Only a full rebind (bit 0x80) attaches the inverse listener; later passes leave it in
        // place. The null OnCheckedChangeListener means no other checked callback is chained.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.i2Switch, (android.widget.CompoundButton.OnCheckedChangeListener)null, i2SwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView0.setVisibility(viewModelHasI2ChoiceGetI20I3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.i2ChoiceValues
        flag 1 (0x2L): viewModel.i2ChoiceLabel
        flag 2 (0x4L): viewModel.i2ChoiceToggle
        flag 3 (0x8L): viewModel.hasI2Choice
        flag 4 (0x10L): viewModel.i2ChoiceListener.position
        flag 5 (0x20L): viewModel.disabled
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.i2ChoiceToggle.get() ? 0 : 8
        flag 9 (0x200L): viewModel.i2ChoiceToggle.get() ? 0 : 8
        flag 10 (0x400L): viewModel.hasI2Choice.get() ? 0 : 8
        flag 11 (0x800L): viewModel.hasI2Choice.get() ? 0 : 8
    flag mapping end*/
}

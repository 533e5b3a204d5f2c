/*
 * Keeps one WidgetViewModel and four views in step: a RelativeLayout, a label TextView, a
 * SwitchCompat and a Spinner. Seven observable fields of the model are watched. A change lands in
 * onFieldChange, which sets one bit in mDirtyFlags and lets a rebind be scheduled. executeBindings
 * then takes and clears the bits under the lock and updates only the views whose masks match. The
 * switch is two-way: each checked change is written back into binaryChoiceToggle by the inverse
 * listener. setViewModel and invalidateAll set the bits that make every field be read again.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public class WidgetConditionBinarySwitchBindingImpl extends WidgetConditionBinarySwitchBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-only views, and the
     * bindings array holds just the four tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Spinner from bindings index 3. It shows binarySwitchValues, is shown or hidden by
     * binaryChoiceToggle and hands selections to binaryChoiceListener.
     */
    @NonNull
    private final android.widget.Spinner mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener binarySwitchSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs on every checked change of the switch. If the view model or its binaryChoiceToggle
        // is null, the new state is dropped. Otherwise set() fires slot 6, so the next
        // executeBindings pushes the same value back to the switch.
        @Override
        public void onChange() {
            // Writes the switch state back into viewModel.binaryChoiceToggle
            boolean isChecked = binarySwitchSwitch.isChecked();
            // viewModel
            WidgetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.binaryChoiceToggle
            androidx.databinding.ObservableBoolean viewModelBinaryChoiceToggle = null;
            // viewModel.binaryChoiceToggle != null
            boolean viewModelBinaryChoiceToggleJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBinaryChoiceToggle = viewModel.binaryChoiceToggle;

                viewModelBinaryChoiceToggleJavaLangObjectNull = (viewModelBinaryChoiceToggle) != (null);
                if (viewModelBinaryChoiceToggleJavaLangObjectNull) {




                    viewModelBinaryChoiceToggle.set(((boolean) (isChecked)));
                }
            }
        }
    };

    public WidgetConditionBinarySwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views: index 0 the RelativeLayout, 1 the label, 2 the switch
        // and 3 the spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetConditionBinarySwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, one for each case 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view.
        this.binaryChoiceLabel.setTag(null);
        this.binarySwitchSwitch.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Spinner) bindings[3];
        this.mboundView3.setTag(null);
        // Lets the root view be mapped back to this binding; invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, because every view-update mask in executeBindings
                // contains the full-rebind bit 0x100. Pending bits dropped here would be covered
                // anyway.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit counts as pending; this binding has no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same variable id that setViewModel reports through notifyPropertyChanged. Any
        // other id is ignored and reported as not set, and an object that is not a WidgetViewModel
        // fails the cast.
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
        // The field is stored before the bit is set so the scheduled pass reads the new model. Bit
        // 0x80 is in every view-model mask, so all seven fields are read and registered again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so each
        // case casts to the type registered in that slot; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBinaryChoiceListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelBinarySwitchValues((androidx.databinding.ObservableArrayList<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelBinarySwitchEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelBinarySwitchLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHasBinarySwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelBinaryChoiceToggle((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBinaryChoiceListenerPosition(androidx.databinding.ObservableInt ViewModelBinaryChoiceListenerPosition, int fieldId) {
        // fieldId 0 means the observable itself changed. Any other id leaves the flags untouched
        // and returns false, so no rebind is requested. Returning true lets ViewDataBinding
        // schedule executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBinarySwitchValues(androidx.databinding.ObservableArrayList<java.lang.CharSequence> ViewModelBinarySwitchValues, int fieldId) {
        // Bit 0x2 only refreshes the spinner's entries.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        // Bit 0x4 reruns the disabled block, which reads binarySwitchEnabled again and updates the
        // enabled state of both the switch and the spinner.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBinarySwitchEnabled(androidx.databinding.ObservableBoolean ViewModelBinarySwitchEnabled, int fieldId) {
        // Bit 0x8 lies inside mask 0x18c, so a change to binarySwitchEnabled reaches the spinner
        // only through the disabled block and bit 0x400. The switch's mask 0x184 leaves it out.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBinarySwitchLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelBinarySwitchLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBinarySwitch(androidx.databinding.ObservableBoolean ViewModelHasBinarySwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBinaryChoiceToggle(androidx.databinding.ObservableBoolean ViewModelBinaryChoiceToggle, int fieldId) {
        // Bit 0x40 refreshes the switch's checked state and the spinner's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being updated then sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default (null, false or 0) when the model or its field is null. A
        // missing model therefore gives no label text, an unchecked switch and hidden views.
        int viewModelHasBinarySwitchViewVISIBLEViewGONE = 0;
        int javaLangIntegerViewModelBinaryChoiceListenerPosition = 0;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;
        androidx.databinding.ObservableBoolean viewModelBinarySwitchEnabled = null;
        androidx.databinding.ObservableInt viewModelBinaryChoiceListenerPosition = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBinarySwitchLabel = null;
        java.lang.String viewModelBinarySwitchLabelGet = null;
        androidx.databinding.ObservableArrayList<java.lang.CharSequence> viewModelBinarySwitchValues = null;
        int viewModelBinaryChoiceToggleViewVISIBLEViewGONE = 0;
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        de.cyrazo.homecontrol.ui.util.SpinnerSelection viewModelBinaryChoiceListener = null;
        androidx.databinding.ObservableBoolean viewModelHasBinarySwitch = null;
        boolean viewModelDisabledGet = false;
        boolean viewModelBinarySwitchEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelBinaryChoiceToggle = null;
        boolean viewModelBinaryChoiceToggleGet = false;
        boolean viewModelHasBinarySwitchGet = false;

        // Skips every read when none of flags 0 to 8 is set; bit 0x400 below can only be set
        // inside this block.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: a new selection position sets only bit 0x1, so only this block and
            // setSelection run, and every other view is left alone.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel
                    viewModel = mViewModel;



                if (viewModel != null) {
                    // read viewModel.binaryChoiceListener
                    viewModelBinaryChoiceListener = viewModel.binaryChoiceListener;
                }
                if (viewModelBinaryChoiceListener != null) {
                    // read viewModel.binaryChoiceListener.position
                    viewModelBinaryChoiceListenerPosition = viewModelBinaryChoiceListener.position;
                }


                // Moves the slot 0 listener onto the current position observable, or clears it
                // when that is null, so later set() calls reach onFieldChange case 0.
                updateRegistration(0, viewModelBinaryChoiceListenerPosition);


                if (viewModelBinaryChoiceListenerPosition != null) {
                    // read viewModel.binaryChoiceListener.position.get()
                    javaLangIntegerViewModelBinaryChoiceListenerPosition = viewModelBinaryChoiceListenerPosition.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    // read viewModel
                    viewModel = mViewModel;



                if (viewModel != null) {
                    // read viewModel.binarySwitchValues
                    viewModelBinarySwitchValues = viewModel.binarySwitchValues;
                }


                // Only the list reference is registered here; the spinner receives it through
                // setEntries below.
                updateRegistration(1, viewModelBinarySwitchValues);
            }
            if ((dirtyFlags & 0x18cL) != 0) {
                    // read viewModel
                    viewModel = mViewModel;



                if (viewModel != null) {
                    // read viewModel.disabled
                    viewModelDisabled = viewModel.disabled;
                }


                updateRegistration(2, viewModelDisabled);


                if (viewModelDisabled != null) {
                    // read viewModel.disabled.get()
                    viewModelDisabledGet = viewModelDisabled.get();
                }
                // read !viewModel.disabled.get()
                viewModelDisabledGet = !viewModelDisabledGet;
                // Records the result as bit 0x400 (not disabled) or 0x200 (disabled). Bit 0x400
                // then decides whether binarySwitchEnabled is read at all.
                if((dirtyFlags & 0x18cL) != 0) {
                    if(viewModelDisabledGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    // read viewModel
                    viewModel = mViewModel;



                if (viewModel != null) {
                    // read viewModel.binarySwitchLabel
                    viewModelBinarySwitchLabel = viewModel.binarySwitchLabel;
                }


                updateRegistration(4, viewModelBinarySwitchLabel);


                if (viewModelBinarySwitchLabel != null) {
                    // read viewModel.binarySwitchLabel.get()
                    viewModelBinarySwitchLabelGet = viewModelBinarySwitchLabel.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read viewModel
                    viewModel = mViewModel;



                if (viewModel != null) {
                    // read viewModel.hasBinarySwitch
                    viewModelHasBinarySwitch = viewModel.hasBinarySwitch;
                }


                updateRegistration(5, viewModelHasBinarySwitch);


                if (viewModelHasBinarySwitch != null) {
                    // read viewModel.hasBinarySwitch.get()
                    viewModelHasBinarySwitchGet = viewModelHasBinarySwitch.get();
                }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelHasBinarySwitchGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.hasBinarySwitch.get() ? View.VISIBLE : View.GONE
                viewModelHasBinarySwitchViewVISIBLEViewGONE = ((viewModelHasBinarySwitchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read viewModel
                    viewModel = mViewModel;



                if (viewModel != null) {
                    // read viewModel.binaryChoiceToggle
                    viewModelBinaryChoiceToggle = viewModel.binaryChoiceToggle;
                }


                updateRegistration(6, viewModelBinaryChoiceToggle);


                if (viewModelBinaryChoiceToggle != null) {
                    // read viewModel.binaryChoiceToggle.get()
                    viewModelBinaryChoiceToggleGet = viewModelBinaryChoiceToggle.get();
                }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelBinaryChoiceToggleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read viewModel.binaryChoiceToggle.get() ? View.VISIBLE : View.GONE
                viewModelBinaryChoiceToggleViewVISIBLEViewGONE = ((viewModelBinaryChoiceToggleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // binarySwitchEnabled is read and registered only when the model is not disabled. While
        // disabled, slot 3 keeps its earlier registration.
        if ((dirtyFlags & 0x400L) != 0) {
                // read viewModel
                viewModel = mViewModel;



            if (viewModel != null) {
                // read viewModel.binarySwitchEnabled
                viewModelBinarySwitchEnabled = viewModel.binarySwitchEnabled;
            }


            updateRegistration(3, viewModelBinarySwitchEnabled);


            if (viewModelBinarySwitchEnabled != null) {
                // read viewModel.binarySwitchEnabled.get()
                viewModelBinarySwitchEnabledGet = viewModelBinarySwitchEnabled.get();
            }
        }

        // Example: with disabled true the local is false and no 0x400 bit is set, so the spinner
        // is disabled whatever binarySwitchEnabled holds. With disabled false and
        // binarySwitchEnabled true, the spinner is enabled.
        if (((dirtyFlags & 0x18cL) == 0) || (!viewModelDisabledGet)) {
            // read viewModel.disabled.get() ? false : viewModel.binarySwitchEnabled.get()
            viewModelBinarySwitchEnabledGet = false;
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.binaryChoiceLabel, viewModelBinarySwitchLabelGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.binarySwitchSwitch, viewModelBinaryChoiceToggleGet);
            this.mboundView3.setVisibility(viewModelBinaryChoiceToggleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The switch follows only the negated disabled value: it is enabled exactly when the
            // model is not disabled.
            this.binarySwitchSwitch.setEnabled(viewModelDisabledGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The inverse listener is attached on each full rebind. No plain
            // OnCheckedChangeListener is set, so user toggles reach the model only through
            // binaryChoiceToggle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.binarySwitchSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, binarySwitchSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The whole layout is set to GONE when hasBinarySwitch is false or absent, so it takes
            // no space.
            this.mboundView0.setVisibility(viewModelHasBinarySwitchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView3, viewModelBinarySwitchValues);
        }
        if ((dirtyFlags & 0x18cL) != 0) {
            this.mboundView3.setEnabled(viewModelBinarySwitchEnabledGet);
        }
        // Mask 0x180 means the listener object is swapped only for a new view model or a full
        // rebind, not when just its position changes.
        if ((dirtyFlags & 0x180L) != 0) {
            this.mboundView3.setOnItemSelectedListener(viewModelBinaryChoiceListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // With no listener or no position observable, the selection falls back to index 0.
            this.mboundView3.setSelection(javaLangIntegerViewModelBinaryChoiceListenerPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.binaryChoiceListener.position
        flag 1 (0x2L): viewModel.binarySwitchValues
        flag 2 (0x4L): viewModel.disabled
        flag 3 (0x8L): viewModel.binarySwitchEnabled
        flag 4 (0x10L): viewModel.binarySwitchLabel
        flag 5 (0x20L): viewModel.hasBinarySwitch
        flag 6 (0x40L): viewModel.binaryChoiceToggle
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): full rebind
        flag 9 (0x200L): viewModel.disabled.get() is true
        flag 10 (0x400L): viewModel.disabled.get() is false
        flag 11 (0x800L): viewModel.binaryChoiceToggle.get() is false
        flag 12 (0x1000L): viewModel.binaryChoiceToggle.get() is true
        flag 13 (0x2000L): viewModel.hasBinarySwitch.get() is false
        flag 14 (0x4000L): viewModel.hasBinarySwitch.get() is true
    flag mapping end*/
}

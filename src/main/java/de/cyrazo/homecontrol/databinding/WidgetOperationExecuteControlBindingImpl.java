/*
 * Binds a WidgetViewModel to a layout made of a root RelativeLayout, two Spinners and an EditText,
 * and keeps them in step through bits in mDirtyFlags. Setting the view model, or a change in any
 * of its five observed values, sets a bit and requests a rebind. executeBindings then takes and
 * clears the bits, re-reads only the values whose bits are set, re-registers observers on them and
 * pushes the results to the views. Text typed into the period EditText goes back to
 * viewModel.periodValue through an inverse listener, which is attached only on a full refresh.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.cyrazo.homecontrol.ui.util.SpinnerSelection;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

/**
 * Bit layout of mDirtyFlags: 0x1 execute position, 0x2 period unit position, 0x4 periodValue, 0x8
 * hasPeriod, 0x10 disabled, 0x20 the viewModel reference itself, 0x40 full refresh from
 * invalidateAll.
 */
public class WidgetOperationExecuteControlBindingImpl extends WidgetOperationExecuteControlBinding {

    /**
     * Null tables tell mapBindings that there are no included layouts and no extra id-mapped views
     * to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root of the layout, whose visibility follows viewModel.hasPeriod.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    // Writes the edited text back into viewModel.periodValue
    private InverseBindingListener periodValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String periodValueText = TextViewBindingAdapter.getTextString(periodValue);
            WidgetViewModel viewModel = mViewModel;
            // If viewModel or its periodValue is null, the typed text is dropped rather than
            // stored anywhere.
            if (viewModel != null) {
                ObservableField<String> viewModelPeriodValue = viewModel.periodValue;
                if (viewModelPeriodValue != null) {
                    viewModelPeriodValue.set(periodValueText);
                }
            }
        }
    };
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x40, so
     * hasPendingBindings reports true from creation on.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WidgetOperationExecuteControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped from the layout: index 0 is the root, 1 the execute spinner, 2 the
        // period EditText and 3 the period unit spinner, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetOperationExecuteControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables this binding can watch, matching local field ids 0 to 4
        // in onFieldChange.
        super(bindingComponent, root, 5
            , (Spinner) bindings[1]
            , (Spinner) bindings[3]
            , (EditText) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags the layout used to locate these views once they have been mapped.
        this.mboundView0.setTag(null);
        this.operationExecute.setTag(null);
        this.periodUnits.setTag(null);
        this.periodValue.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is part of every mask in executeBindings, so this
                // one bit forces every value to be re-read and every view to be set.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from a field change, setViewModel or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the viewModel variable
        if (10 == variableId) {
            setViewModel((WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every read mask, so a new view model, or null, makes every value be
            // re-read and all five observers be re-registered on the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 execute position, 1 unit
        // position, 2 periodValue, 3 hasPeriod, 4 disabled; returning true asks the library for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExecuteListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPeriodUnitListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelPeriodValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHasPeriod((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExecuteListenerPosition(androidx.databinding.ObservableInt ViewModelExecuteListenerPosition, int fieldId) {
        // fieldId 0 is the notification for a change of the whole observable; only then is the bit
        // set, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 leads to a re-read of the execute position, which redraws the spinner
                    // selection and the period controls' visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodUnitListenerPosition(androidx.databinding.ObservableInt ViewModelPeriodUnitListenerPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 drives only the period unit spinner's selection.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodValue(androidx.databinding.ObservableField<java.lang.String> ViewModelPeriodValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 leads to a re-read of the text, which is then written back into the
                    // EditText.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasPeriod(androidx.databinding.ObservableBoolean ViewModelHasPeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 re-evaluates the root view's visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 re-evaluates the enabled state of all three inputs.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes that arrive during this
            // pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When viewModel or a field is null the defaults stay: null text, positions 0, and
        // hasPeriod and disabled false, which leaves the root GONE, the period inputs GONE and
        // every input enabled.
        String viewModelPeriodValueGet = null;
        WidgetViewModel viewModel = mViewModel;
        int viewModelHasPeriodViewGONEViewVISIBLE = 0;
        int viewModelExecutePosition = 0;
        SpinnerSelection viewModelPeriodUnitListener = null;
        int viewModelPeriodUnitListenerPositionGet = 0;
        ObservableField<String> viewModelPeriodValue = null;
        ObservableBoolean viewModelHasPeriod = null;
        ObservableInt viewModelExecuteListenerPosition = null;
        ObservableBoolean viewModelDisabled = null;
        ObservableInt viewModelPeriodUnitListenerPosition = null;
        SpinnerSelection viewModelExecuteListener = null;
        boolean viewModelExecutePositionViewModelExecutePositionInt1 = false;
        int viewModelExecutePositionInt1ViewVISIBLEViewGONE = 0;
        boolean viewModelDisabledGet1 = false;
        boolean viewModelHasPeriodGet = false;
        boolean viewModelDisabledGet = false;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x64 is the periodValue bit 0x4 plus the view-model bit 0x20 and the full-refresh
            // bit 0x40; each block below follows the same pattern with its own field bit.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.periodValue
                        viewModelPeriodValue = viewModel.periodValue;
                    }
                    // Re-points slot 2 at the observable just read, so changes to a replaced field
                    // no longer reach this binding.
                    updateRegistration(2, viewModelPeriodValue);


                    if (viewModelPeriodValue != null) {
                        // read viewModel.periodValue.get()
                        viewModelPeriodValueGet = viewModelPeriodValue.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasPeriod
                        viewModelHasPeriod = viewModel.hasPeriod;
                    }
                    updateRegistration(3, viewModelHasPeriod);


                    if (viewModelHasPeriod != null) {
                        // read viewModel.hasPeriod.get()
                        viewModelHasPeriodGet = viewModelHasPeriod.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelHasPeriodGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.hasPeriod.get() ? View.VISIBLE : View.GONE
                    viewModelHasPeriodViewGONEViewVISIBLE = ((viewModelHasPeriodGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.executeListener
                        viewModelExecuteListener = viewModel.executeListener;
                    }


                    if (viewModelExecuteListener != null) {
                        // read viewModel.executeListener.position
                        viewModelExecuteListenerPosition = viewModelExecuteListener.position;
                    }
                    updateRegistration(0, viewModelExecuteListenerPosition);


                    if (viewModelExecuteListenerPosition != null) {
                        // read viewModel.executeListener.position.get()
                        viewModelExecutePosition = viewModelExecuteListenerPosition.get();
                    }


                    // read viewModel.executeListener.position.get() == 1
                    viewModelExecutePositionViewModelExecutePositionInt1 = (viewModelExecutePosition) == (1);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelExecutePositionViewModelExecutePositionInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.executeListener.position.get() == 1 ? View.VISIBLE : View.GONE
                    viewModelExecutePositionInt1ViewVISIBLEViewGONE = ((viewModelExecutePositionViewModelExecutePositionInt1) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.disabled
                        viewModelDisabled = viewModel.disabled;
                    }
                    updateRegistration(4, viewModelDisabled);


                    if (viewModelDisabled != null) {
                        // read viewModel.disabled.get()
                        viewModelDisabledGet = viewModelDisabled.get();
                    }
                    // read !viewModel.disabled.get()
                    viewModelDisabledGet1 = !viewModelDisabledGet;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.periodUnitListener
                        viewModelPeriodUnitListener = viewModel.periodUnitListener;
                    }


                    if (viewModelPeriodUnitListener != null) {
                        // read viewModel.periodUnitListener.position
                        viewModelPeriodUnitListenerPosition = viewModelPeriodUnitListener.position;
                    }
                    updateRegistration(1, viewModelPeriodUnitListenerPosition);


                    // Unlike hasPeriod and disabled, nothing is derived here; the position goes
                    // straight to setSelection.
                    if (viewModelPeriodUnitListenerPosition != null) {
                        // read viewModel.periodUnitListener.position.get()
                        viewModelPeriodUnitListenerPositionGet = viewModelPeriodUnitListenerPosition.get();
                    }
            }
        }
        // Only views whose inputs changed are written; for example, a hasPeriod change (0x8) runs
        // just this block.
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView0.setVisibility(viewModelHasPeriodViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.operationExecute.setEnabled(viewModelDisabledGet1);
            this.periodUnits.setEnabled(viewModelDisabledGet1);
            this.periodValue.setEnabled(viewModelDisabledGet1);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Listeners are attached again only when the view model changes or on a full refresh
            // (0x60), not when a position changes.
            this.operationExecute.setOnItemSelectedListener(viewModelExecuteListener);
            this.periodUnits.setOnItemSelectedListener(viewModelPeriodUnitListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Pushing the observed position into the spinner keeps the shown item in step with
            // executeListener.position.
            this.operationExecute.setSelection(viewModelExecutePosition);
            this.periodUnits.setVisibility(viewModelExecutePositionInt1ViewVISIBLEViewGONE);
            this.periodValue.setVisibility(viewModelExecutePositionInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.periodUnits.setSelection(viewModelPeriodUnitListenerPositionGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The adapter's setText skips the write when the text already matches, so a value just
            // stored by the inverse listener does not loop back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodValue, viewModelPeriodValueGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The watcher feeding periodValueandroidTextAttrChanged is attached only on the 0x40
            // full refresh, because that listener reads mViewModel each time it runs and needs no
            // new attachment when the model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.periodValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, periodValueandroidTextAttrChanged);
        }
    }
}

/*
 * Binds a layout with a LinearLayout root, a label TextView and a Spinner to a WidgetViewModel, so
 * that the layout shows a labelled single-choice picker. Each observable field of the view model
 * is registered under a local field id from 0 to 4. A change reported through onFieldChange sets
 * that field's bit in mDirtyFlags. executeBindings then takes and clears the bits under the lock,
 * reads only the view-model fields whose masks match, and pushes the values into the views.
 * setViewModel sets bit 0x20 and invalidateAll sets 0x40; every read mask contains both bits, so
 * either call refreshes every view.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DeviceWidgetSingleChoiceBindingImpl extends DeviceWidgetSingleChoiceBinding {

    /**
     * Both tables are passed to mapBindings as null, so no included layouts and no id-only views
     * are declared; only the three bound views fill the bindings array.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * The Spinner takes its entries, its selection, its enabled state and its item-selected
     * listener from the view model.
     */
    @NonNull
    private final android.widget.Spinner mboundView2;

    public DeviceWidgetSingleChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped. The private constructor reads them as index 0 for the root
        // LinearLayout, 1 for the label TextView and 2 for the Spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeviceWidgetSingleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 is the number of local observable fields, which matches ids 0 to 4 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are reset once each view is held in a field, because mapBindings only needed them
        // to locate the views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Spinner) bindings[2];
        this.mboundView2.setTag(null);
        this.setpointLabel.setTag(null);
        // Links the root view to this binding, so that a later bind on the same root can find it.
        setRootTag(root);
        // Marks everything dirty, so the first binding pass fills every view even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but nothing is lost: 0x40 is in every mask
                // executeBindings tests, so this single bit covers all the others.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any dirty bit is still set, that is, until
            // executeBindings has cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the same id that setViewModel notifies with. Any other id returns false, which
        // tells the caller that this layout has no such variable.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel ViewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 stands for the view model itself. Because it is in every read mask, a new
            // view model, or null, is read in full.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        // Schedules executeBindings rather than running it now, so several changes made together
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the first argument of updateRegistration in executeBindings: 0 is
        // the label, 1 the listener position, 2 the values list, 3 hasSingleChoice and 4 disabled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSingleChoiceLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSingleChoiceListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSingleChoiceValues((androidx.databinding.ObservableArrayList<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelHasSingleChoice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An id that is not registered returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelSingleChoiceLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSingleChoiceLabel, int fieldId) {
        // Only a notification for BR._all marks the label dirty. A notification that names one
        // specific property id returns false and is ignored here, as it is in the four handlers
        // below.
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSingleChoiceListenerPosition(androidx.databinding.ObservableInt ViewModelSingleChoiceListenerPosition, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    // Bit 0x2 gates both the read of the listener's position and the setSelection
                    // call, so a change of position alone moves the Spinner.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSingleChoiceValues(androidx.databinding.ObservableArrayList<java.lang.CharSequence> ViewModelSingleChoiceValues, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    // Bit 0x4 is raised when the observable list itself reports a change, so
                    // setEntries runs again with the updated list.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSingleChoice(androidx.databinding.ObservableBoolean ViewModelHasSingleChoice, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    // Bit 0x8 recomputes the visibility of the whole root layout.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    // Bit 0x10 recomputes only the Spinner's enabled state.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated then sets fresh bits and leads to another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy is taken so that every read in this pass uses the same view model, even if
        // setViewModel runs meanwhile.
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<java.lang.CharSequence> viewModelSingleChoiceValues = null;
        de.cyrazo.homecontrol.ui.util.SpinnerSelection viewModelSingleChoiceListener = null;
        boolean viewModelHasSingleChoiceGet = false;
        java.lang.String viewModelSingleChoiceLabelGet = null;
        int viewModelSingleChoiceListenerPositionGet = 0;
        androidx.databinding.ObservableInt viewModelSingleChoiceListenerPosition = null;
        boolean viewModelDisabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSingleChoiceLabel = null;
        androidx.databinding.ObservableBoolean viewModelHasSingleChoice = null;
        int viewModelHasSingleChoiceViewVISIBLEViewGONE = 0;
        boolean viewModelDisabledGetViewModelDisabledInverse = false;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;

        // The mask 0x7f covers bits 0 to 6. If none of them is set, no view-model field is read
        // and each local keeps its default.
        if ((dirtyFlags & 0x7fL) != 0) {


                // The mask 0x61 is the label bit, the view-model bit and the full-invalidate bit.
                // For example, if only the label changed (0x1), this block and the setText at the
                // end are the only work done.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.singleChoiceLabel
                            viewModelSingleChoiceLabel = viewModel.singleChoiceLabel;
                        }
                        // Re-registering moves the listener for field id 0 onto the current
                        // ObservableField. With null, the old field is no longer watched.
                        updateRegistration(0, viewModelSingleChoiceLabel);


                        if (viewModelSingleChoiceLabel != null) {
                            // read viewModel.singleChoiceLabel.get()
                            viewModelSingleChoiceLabelGet = viewModelSingleChoiceLabel.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.singleChoiceValues
                            viewModelSingleChoiceValues = viewModel.singleChoiceValues;
                        }
                        // Registering the list means that adding to it or removing from it reports
                        // through field id 2 and sets bit 0x4.
                        updateRegistration(2, viewModelSingleChoiceValues);
                }
                // The listener and its position are read together because the selection comes from
                // the listener's own ObservableInt.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.singleChoiceListener
                            viewModelSingleChoiceListener = viewModel.singleChoiceListener;
                        }
                        // With no listener the position stays null, so the get below is skipped
                        // and the selection falls back to 0.
                        if (viewModelSingleChoiceListener != null) {
                            // read viewModel.singleChoiceListener.position
                            viewModelSingleChoiceListenerPosition = viewModelSingleChoiceListener.position;
                        }
                        updateRegistration(1, viewModelSingleChoiceListenerPosition);


                        if (viewModelSingleChoiceListenerPosition != null) {
                            // read viewModel.singleChoiceListener.position.get()
                            viewModelSingleChoiceListenerPositionGet = viewModelSingleChoiceListenerPosition.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasSingleChoice
                            viewModelHasSingleChoice = viewModel.hasSingleChoice;
                        }
                        // This registration is what makes onChangeViewModelHasSingleChoice fire
                        // when the flag changes.
                        updateRegistration(3, viewModelHasSingleChoice);


                        if (viewModelHasSingleChoice != null) {
                            // read viewModel.hasSingleChoice.get()
                            viewModelHasSingleChoiceGet = viewModelHasSingleChoice.get();
                        }
                        if((dirtyFlags & 0x68L) != 0) {
                            if(viewModelHasSingleChoiceGet) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read viewModel.hasSingleChoice.get() ? View.VISIBLE : View.GONE
                        viewModelHasSingleChoiceViewVISIBLEViewGONE = ((viewModelHasSingleChoiceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.disabled
                            viewModelDisabled = viewModel.disabled;
                        }
                        // A null view model or a null disabled field leaves viewModelDisabledGet
                        // false, which makes the inverse true and keeps the Spinner enabled.
                        updateRegistration(4, viewModelDisabled);


                        if (viewModelDisabled != null) {
                            // read viewModel.disabled.get()
                            viewModelDisabledGet = viewModelDisabled.get();
                        }


                        // read !viewModel.disabled.get()
                        viewModelDisabledGetViewModelDisabledInverse = !viewModelDisabledGet;
                }
        }
        // The whole root becomes GONE when hasSingleChoice is false, and also when the view model
        // or the field is null, since the boolean then stays false.
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView0.setVisibility(viewModelHasSingleChoiceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The Spinner's entries are replaced with the current list, or with null when there is
            // no view model.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView2, viewModelSingleChoiceValues);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The Spinner is enabled when disabled is false. For example, disabled.get() true
            // gives setEnabled(false).
            this.mboundView2.setEnabled(viewModelDisabledGetViewModelDisabledInverse);
        }
        // The mask 0x60 holds only the view-model and full-invalidate bits. A change of position
        // alone does not reattach the listener, but a new view model does.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView2.setOnItemSelectedListener(viewModelSingleChoiceListener);
        }
        // The selection follows the listener's position. For example, position 3 with bit 0x2 set
        // gives setSelection(3), and with no listener it gives setSelection(0).
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView2.setSelection(viewModelSingleChoiceListenerPositionGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The label text is the current singleChoiceLabel value, or null when the view model
            // or the field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setpointLabel, viewModelSingleChoiceLabelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.singleChoiceLabel
        flag 1 (0x2L): viewModel.singleChoiceListener.position
        flag 2 (0x4L): viewModel.singleChoiceValues
        flag 3 (0x8L): viewModel.hasSingleChoice
        flag 4 (0x10L): viewModel.disabled
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.hasSingleChoice.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.hasSingleChoice.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

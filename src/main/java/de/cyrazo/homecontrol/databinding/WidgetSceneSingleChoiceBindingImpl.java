/*
 * Binds a WidgetViewModel to a layout holding a label and a Spinner, refreshing only the views
 * whose dirty bits are set. Setting the view model, a full invalidation, or a change reported by
 * one of five watched observables sets a bit and requests a rebind. executeBindings copies and
 * clears the bits under the lock, re-reads the affected properties, re-points observer slots, then
 * updates the label, the entries, the enabled state, the listener and the selection. The selected
 * position comes from an observable held inside the view model's listener rather than on the model
 * itself.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.cyrazo.homecontrol.BR;
import de.cyrazo.homecontrol.ui.util.SpinnerSelection;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public class WidgetSceneSingleChoiceBindingImpl extends WidgetSceneSingleChoiceBinding {

    /**
     * Bits: 0x1 singleChoiceLabel, 0x2 listener position, 0x4 singleChoiceValues, 0x8
     * hasSingleChoice, 0x10 disabled, 0x20 the viewModel variable, 0x40 full invalidation; 0x80
     * and 0x100 are set only on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Spinner mboundView2;

    public WidgetSceneSingleChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: root at 0, label at 1, Spinner at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WidgetSceneSingleChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observer slots, numbered as in onFieldChange and updateRegistration.
        super(bindingComponent, root, 5
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (Spinner) bindings[2];
        this.mboundView2.setTag(null);
        this.setpointLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 is enough, because every mask in executeBindings contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    @Override
    public void setViewModel(@Nullable WidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask, so a new or null model re-reads every property and re-points
            // each slot.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot's handler sets its own bit; unknown slots return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSingleChoiceLabel((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSingleChoiceListenerPosition((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSingleChoiceValues((ObservableArrayList<CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelHasSingleChoice((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDisabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks bit 0x1 and returns true to trigger a rebind; the four handlers below
     * repeat this with bits 0x2 to 0x10.
     */
    private boolean onChangeViewModelSingleChoiceLabel(ObservableField<String> ViewModelSingleChoiceLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSingleChoiceListenerPosition(ObservableInt ViewModelSingleChoiceListenerPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSingleChoiceValues(ObservableArrayList<CharSequence> ViewModelSingleChoiceValues, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSingleChoice(ObservableBoolean ViewModelHasSingleChoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes that arrive during the pass for a
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once per pass. With null, the label is null, the root is GONE, the Spinner is
        // enabled, no listener is set and the selection is 0.
        WidgetViewModel viewModel = mViewModel;
        SpinnerSelection viewModelSingleChoiceListener = null;
        ObservableArrayList<CharSequence> viewModelSingleChoiceValues = null;
        boolean viewModelDisabledInverse = false;
        ObservableField<String> viewModelSingleChoiceLabelAndroidxDatabindingObservableFieldString = null;
        String viewModelSingleChoiceLabel = null;
        int viewModelSingleChoiceListenerPositionInt = 0;
        int viewModelHasSingleChoiceViewVISIBLEViewGONE = 0;
        boolean viewModelDisabled = false;
        ObservableInt viewModelSingleChoiceListenerPositionAndroidxDatabindingObservableObject = null;
        ObservableBoolean viewModelDisabledAndroidxDatabindingObservableObject = null;
        boolean viewModelHasSingleChoice = false;
        ObservableBoolean viewModelHasSingleChoiceAndroidxDatabindingObservableObject = null;

        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.singleChoiceLabel
                    viewModelSingleChoiceLabelAndroidxDatabindingObservableFieldString = viewModel.singleChoiceLabel;
                }
                updateRegistration(0, viewModelSingleChoiceLabelAndroidxDatabindingObservableFieldString);


                if (viewModelSingleChoiceLabelAndroidxDatabindingObservableFieldString != null) {
                    // read viewModel.singleChoiceLabel.get()
                    viewModelSingleChoiceLabel = viewModelSingleChoiceLabelAndroidxDatabindingObservableFieldString.get();
                }
        }
        // The observable list itself is registered in slot 2 and handed to the Spinner as its
        // entries.
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.singleChoiceValues
                    viewModelSingleChoiceValues = viewModel.singleChoiceValues;
                }
                updateRegistration(2, viewModelSingleChoiceValues);
        }
        // Bit 0x2 re-reads both the listener and its position. The listener reference itself is
        // not observed, so replacing it on the model is picked up only via the viewModel or
        // invalidation bits.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.singleChoiceListener
                    viewModelSingleChoiceListener = viewModel.singleChoiceListener;
                }


                if (viewModelSingleChoiceListener != null) {
                    // read viewModel.singleChoiceListener.position
                    viewModelSingleChoiceListenerPositionAndroidxDatabindingObservableObject = viewModelSingleChoiceListener.position;
                }
                updateRegistration(1, viewModelSingleChoiceListenerPositionAndroidxDatabindingObservableObject);


                if (viewModelSingleChoiceListenerPositionAndroidxDatabindingObservableObject != null) {
                    // read viewModel.singleChoiceListener.position.get()
                    viewModelSingleChoiceListenerPositionInt = viewModelSingleChoiceListenerPositionAndroidxDatabindingObservableObject.get();
                }
        }
        // hasSingleChoice true gives VISIBLE; false or a missing observable gives GONE.
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasSingleChoice
                    viewModelHasSingleChoiceAndroidxDatabindingObservableObject = viewModel.hasSingleChoice;
                }
                updateRegistration(3, viewModelHasSingleChoiceAndroidxDatabindingObservableObject);


                if (viewModelHasSingleChoiceAndroidxDatabindingObservableObject != null) {
                    // read viewModel.hasSingleChoice.get()
                    viewModelHasSingleChoice = viewModelHasSingleChoiceAndroidxDatabindingObservableObject.get();
                }
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelHasSingleChoice) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.hasSingleChoice ? View.VISIBLE : View.GONE
                viewModelHasSingleChoiceViewVISIBLEViewGONE = ((viewModelHasSingleChoice) ? (View.VISIBLE) : (View.GONE));
        }
        // disabled true leads to setEnabled(false) on the Spinner; a missing observable leaves it
        // enabled.
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.disabled
                    viewModelDisabledAndroidxDatabindingObservableObject = viewModel.disabled;
                }
                updateRegistration(4, viewModelDisabledAndroidxDatabindingObservableObject);


                if (viewModelDisabledAndroidxDatabindingObservableObject != null) {
                    // read viewModel.disabled.get()
                    viewModelDisabled = viewModelDisabledAndroidxDatabindingObservableObject.get();
                }


                // read !viewModel.disabled.get()
                viewModelDisabledInverse = !viewModelDisabled;
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Setting visibility on the root hides the label and the Spinner together.
            this.mboundView0.setVisibility(viewModelHasSingleChoiceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Entries are set before the selection so the position refers to the new list;
            // position 2 needs at least 3 entries.
            AbsSpinnerBindingAdapter.setEntries(this.mboundView2, viewModelSingleChoiceValues);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView2.setEnabled(viewModelDisabledInverse);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The listener is set only on the viewModel or invalidation bits, before setSelection
            // runs.
            this.mboundView2.setOnItemSelectedListener(viewModelSingleChoiceListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A position of 1 selects the second entry.
            this.mboundView2.setSelection(viewModelSingleChoiceListenerPositionInt);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.setpointLabel, viewModelSingleChoiceLabel);
        }
    }
}

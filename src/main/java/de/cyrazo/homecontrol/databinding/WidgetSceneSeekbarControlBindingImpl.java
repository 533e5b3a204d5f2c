/*
 * Binds a WidgetViewModel to a layout holding a label, a value text and a SeekBar, and uses a bit
 * set of dirty flags to decide which views to refresh. Three things set bits and request a rebind:
 * setting the view model, a full invalidation, or a change reported by one of the seven watched
 * observables. executeBindings later takes and clears the bits under the object's lock, re-reads
 * only the affected properties, and re-points their observer slots. It then pushes the results to
 * the views. Flag reads and writes all go through synchronized(this), while the view updates run
 * outside the lock.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.cyrazo.homecontrol.BR;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public class WidgetSceneSeekbarControlBindingImpl extends WidgetSceneSeekbarControlBinding {

    /**
     * Bits: 0x1 scaledSeekBarValue, 0x2 seekBarValueFormat, 0x4 disabled, 0x8 seekBarLabel, 0x10
     * hasSeekBar, 0x20 seekBarValue, 0x40 seekBarStepsTotal, 0x80 the viewModel variable, 0x100
     * full invalidation. Higher bits are set only on the local copy inside executeBindings.
     * Starting at -1 marks everything pending, but the constructor overwrites it through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root RelativeLayout is held here because the base class exposes only the three child
     * views; its visibility follows hasSeekBar.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public WidgetSceneSeekbarControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into indices 0 to 3 (root, label, value text, SeekBar),
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WidgetSceneSeekbarControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observer slots, one per watched observable; the slot numbers are the
        // localFieldId cases in onFieldChange and the first argument of each updateRegistration
        // call.
        super(bindingComponent, root, 7
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (SeekBar) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tags that mapBindings used to locate these views; the root gets the
        // binding's own tag from setRootTag instead.
        this.mboundView0.setTag(null);
        this.setpointLabel.setTag(null);
        this.setpointValue.setTag(null);
        this.widgetSeekbar.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views are filled even before a view model is set,
        // using the defaults in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings contains
                // 0x100, so this single bit re-reads every property.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits for changes whose rebind has not run
            // yet.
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
            // 0x80 appears in every mask next to 0x100, so a new or null view model makes the next
            // pass re-read every property and re-point each observer slot at the new model's
            // observables.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 10 changed before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches a slot passed to updateRegistration and sets that observable's bit; an
        // unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScaledSeekBarValue((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSeekBarValueFormat((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDisabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSeekBarLabel((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelHasSeekBar((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSeekBarValue((ObservableDouble) object, fieldId);
            case 6 :
                return onChangeViewModelSeekBarStepsTotal((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which is how these plain observable wrappers report a
     * new value, sets bit 0x1; returning true lets the base class schedule executeBindings. The
     * six handlers below follow the same pattern with bits 0x2 to 0x40.
     */
    private boolean onChangeViewModelScaledSeekBarValue(ObservableInt ViewModelScaledSeekBarValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekBarValueFormat(ObservableField<String> ViewModelSeekBarValueFormat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekBarLabel(ObservableField<String> ViewModelSeekBarLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSeekBar(ObservableBoolean ViewModelHasSeekBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekBarValue(ObservableDouble ViewModelSeekBarValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekBarStepsTotal(ObservableInt ViewModelSeekBarStepsTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while this pass runs
        // sets fresh bits in mDirtyFlags and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once so the whole pass uses one model. With null, the locals keep
        // their defaults: progress 0, max 0, label null, root GONE, SeekBar enabled and no
        // listener.
        WidgetViewModel viewModel = mViewModel;
        String viewModelSeekBarValformatProgrammatically = null;
        boolean viewModelSeekBarValueFormatIsNull = false;
        int viewModelScaledSeekBarValue = 0;
        ObservableInt viewModelScaledSeekBarValueAndroidxDatabindingObservableObject = null;
        ObservableField<String> viewModelSeekBarValueFormatAndroidxDatabindingObservableFieldString = null;
        boolean viewModelDisabledInverse = false;
        SeekBar.OnSeekBarChangeListener viewModelSeekBarListener = null;
        boolean viewModelDisabled = false;
        ObservableField<String> viewModelSeekBarLabelAndroidxDatabindingObservableFieldString = null;
        String viewModelSeekBarValformatProgrammaticallyViewModelSeekBarValueInt10f = null;
        String viewModelSeekBarValueText = null;
        String viewModelSeekBarLabel = null;
        ObservableBoolean viewModelHasSeekBarAndroidxDatabindingObservableObject = null;
        boolean viewModelHasSeekBar = false;
        int viewModelHasSeekBarViewVISIBLEViewGONE = 0;
        int viewModelSeekBarStepsTotal = 0;
        ObservableDouble viewModelSeekBarValueAndroidxDatabindingObservableObject = null;
        ObservableInt viewModelSeekBarStepsTotalAndroidxDatabindingObservableObject = null;
        ObservableBoolean viewModelDisabledAndroidxDatabindingObservableObject = null;
        double viewModelSeekBarValue = 0.0;

        // This block runs on its own bit 0x1 or on the viewModel or invalidation bits;
        // updateRegistration points slot 0 at whatever observable is current.
        if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.scaledSeekBarValue
                    viewModelScaledSeekBarValueAndroidxDatabindingObservableObject = viewModel.scaledSeekBarValue;
                }
                updateRegistration(0, viewModelScaledSeekBarValueAndroidxDatabindingObservableObject);


                if (viewModelScaledSeekBarValueAndroidxDatabindingObservableObject != null) {
                    // read viewModel.scaledSeekBarValue.get()
                    viewModelScaledSeekBarValue = viewModelScaledSeekBarValueAndroidxDatabindingObservableObject.get();
                }
        }
        // The mask includes seekBarValue's bit 0x20 because the value text depends on both format
        // and value. The format is read first because it decides whether the value is read at all.
        if ((dirtyFlags & 0x1a2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seekBarValueFormat
                    viewModelSeekBarValueFormatAndroidxDatabindingObservableFieldString = viewModel.seekBarValueFormat;
                }
                updateRegistration(1, viewModelSeekBarValueFormatAndroidxDatabindingObservableFieldString);


                if (viewModelSeekBarValueFormatAndroidxDatabindingObservableFieldString != null) {
                    // read viewModel.seekBarValueFormat.get()
                    viewModelSeekBarValformatProgrammatically = viewModelSeekBarValueFormatAndroidxDatabindingObservableFieldString.get();
                }


                // read viewModel.seekBarValueFormat.get() == null
                viewModelSeekBarValueFormatIsNull = viewModelSeekBarValformatProgrammatically == null;
            // Records the branch in derived bits on the local copy: 0x200 when a format exists,
            // which gates reading seekBarValue and formatting further down.
            if((dirtyFlags & 0x1a2L) != 0) {
                if(viewModelSeekBarValueFormatIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // seekBarListener is read as a plain field and is not observed. Replacing it on the view
        // model takes effect only when the view model is set again or everything is invalidated.
        if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seekBarListener
                    viewModelSeekBarListener = viewModel.seekBarListener;
                }
        }
        // The view model exposes "disabled" but the SeekBar takes "enabled", hence the inversion;
        // disabled true leads to setEnabled(false).
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.disabled
                    viewModelDisabledAndroidxDatabindingObservableObject = viewModel.disabled;
                }
                updateRegistration(2, viewModelDisabledAndroidxDatabindingObservableObject);


                if (viewModelDisabledAndroidxDatabindingObservableObject != null) {
                    // read viewModel.disabled.get()
                    viewModelDisabled = viewModelDisabledAndroidxDatabindingObservableObject.get();
                }


                // read !viewModel.disabled.get()
                viewModelDisabledInverse = !viewModelDisabled;
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seekBarLabel
                    viewModelSeekBarLabelAndroidxDatabindingObservableFieldString = viewModel.seekBarLabel;
                }
                updateRegistration(3, viewModelSeekBarLabelAndroidxDatabindingObservableFieldString);


                if (viewModelSeekBarLabelAndroidxDatabindingObservableFieldString != null) {
                    // read viewModel.seekBarLabel.get()
                    viewModelSeekBarLabel = viewModelSeekBarLabelAndroidxDatabindingObservableFieldString.get();
                }
        }
        // hasSeekBar true maps to VISIBLE; false, or a missing observable, maps to GONE, which
        // removes the widget from layout.
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasSeekBar
                    viewModelHasSeekBarAndroidxDatabindingObservableObject = viewModel.hasSeekBar;
                }
                updateRegistration(4, viewModelHasSeekBarAndroidxDatabindingObservableObject);


                if (viewModelHasSeekBarAndroidxDatabindingObservableObject != null) {
                    // read viewModel.hasSeekBar.get()
                    viewModelHasSeekBar = viewModelHasSeekBarAndroidxDatabindingObservableObject.get();
                }
            if((dirtyFlags & 0x190L) != 0) {
                if(viewModelHasSeekBar) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.hasSeekBar ? View.VISIBLE : View.GONE
                viewModelHasSeekBarViewVISIBLEViewGONE = ((viewModelHasSeekBar) ? (View.VISIBLE) : (View.GONE));
        }
        // The total step count becomes the SeekBar max; 10 steps allow progress from 0 to 10.
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seekBarStepsTotal
                    viewModelSeekBarStepsTotalAndroidxDatabindingObservableObject = viewModel.seekBarStepsTotal;
                }
                updateRegistration(6, viewModelSeekBarStepsTotalAndroidxDatabindingObservableObject);


                if (viewModelSeekBarStepsTotalAndroidxDatabindingObservableObject != null) {
                    // read viewModel.seekBarStepsTotal.get()
                    viewModelSeekBarStepsTotal = viewModelSeekBarStepsTotalAndroidxDatabindingObservableObject.get();
                }
        }
        // only evaluated when a value format is present
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seekBarValue
                    viewModelSeekBarValueAndroidxDatabindingObservableObject = viewModel.seekBarValue;
                }
                // Slot 5 is re-pointed only while a format exists, so a pass with a null format
                // leaves the seekBarValue registration untouched.
                updateRegistration(5, viewModelSeekBarValueAndroidxDatabindingObservableObject);


                // Worked example: format "%.1f" with value 21.5 gives "21.5" where the default
                // locale uses a dot. String.format uses the default locale, so the separator can
                // differ elsewhere.
                if (viewModelSeekBarValueAndroidxDatabindingObservableObject != null) {
                    // read viewModel.seekBarValue.get()
                    viewModelSeekBarValue = viewModelSeekBarValueAndroidxDatabindingObservableObject.get();
                }


                // read String.format(viewModel.seekBarValueFormat.get(), viewModel.seekBarValue.get())
                viewModelSeekBarValformatProgrammaticallyViewModelSeekBarValueInt10f = String.format(viewModelSeekBarValformatProgrammatically, Double.valueOf(viewModelSeekBarValue));
        }
        if ((dirtyFlags & 0x1a2L) != 0) {

                viewModelSeekBarValueText = viewModelSeekBarValueFormatIsNull ? "%.1f" : viewModelSeekBarValformatProgrammaticallyViewModelSeekBarValueInt10f;
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Visibility is set on the root, so hiding it hides the label, the value text and the
            // SeekBar together.
            this.mboundView0.setVisibility(viewModelHasSeekBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.setpointLabel, viewModelSeekBarLabel);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {

            TextViewBindingAdapter.setText(this.setpointValue, viewModelSeekBarValueText);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // setMax runs before setProgress below so that a new progress above the old max is not
            // clamped to it; with max rising from 5 to 10 and progress 8, progress stays 8.
            this.widgetSeekbar.setMax(viewModelSeekBarStepsTotal);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Progress comes from the int scaledSeekBarValue, while the value text uses the double
            // seekBarValue; the two are separate observables with separate slots.
            SeekBarBindingAdapter.setProgress(this.widgetSeekbar, viewModelScaledSeekBarValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.widgetSeekbar.setEnabled(viewModelDisabledInverse);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The listener is attached last. On the first pass, progress is set before any
            // listener is attached. On later passes, the listener from the previous pass is still
            // attached while progress is set.
            this.widgetSeekbar.setOnSeekBarChangeListener(viewModelSeekBarListener);
        }
    }
}

/*
 * Binds a WidgetViewModel's observable seek-bar fields to a RelativeLayout holding two
 * ImageButtons, two TextViews and a SeekBar. A change to an observable reaches onFieldChange,
 * which sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits, reads only the fields they cover, and writes derived visibility, alpha, enabled
 * state, text and progress to the views. Clicks on the two buttons go through generated listeners
 * with ids 1 and 2 into _internalCallbackOnClick, which forwards them to the view model. The
 * constructor ends with invalidateAll, so the first pass writes every view.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceWidgetSeekbarControlBindingImpl extends DeviceWidgetSeekbarControlBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: mapBindings finds this layout's views only through their binding tags,
     * with no included layouts and no views located by id alone.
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
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback19;
    /**
     * mCallback19 carries source id 1 and this one carries id 2; _internalCallbackOnClick uses
     * these ids to tell the down button from the up button.
     */
    private final android.view.View.OnClickListener mCallback20;

    /**
     * The 6 is the size of the bindings array: slot 0 is the root layout and slots 1 to 5 are the
     * tagged child views cast in the private constructor.
     */
    public DeviceWidgetSeekbarControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceWidgetSeekbarControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching the registration ids 0 to 7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            );
        // Clears the tags that mapBindings used to locate each view, now that the views are held
        // in fields.
        this.btnSeekbarDown.setTag(null);
        this.btnSeekbarUp.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setpointLabel.setTag(null);
        this.setpointValue.setTag(null);
        this.widgetSeekbar.setTag(null);
        // Stores this binding on the root view, so later lookups of the binding from that view
        // find this instance.
        setRootTag(root);
        // listeners
        mCallback19 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        mCallback20 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough here: every direct view-writing mask in
        // executeBindings contains 0x200, so this single bit refreshes all views.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set, whether it came from invalidateAll,
        // setViewModel or an observable change.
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
        // Id 10 is the only variable handled, and it is the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller this binding has
        // no such variable.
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
        // Bit 0x100 is part of every field mask, so the next pass re-reads all eight observables
        // and moves each registration to the new model's fields.
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Each case sets
        // that slot's dirty bit, and a true result makes the base class request a rebind. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScaledSeekBarValue((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSeekBarValueFormat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasSeekBarUpDownButtons((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHasSeekBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelSeekBarValue((androidx.databinding.ObservableDouble) object, fieldId);
            case 5 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelSeekBarLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSeekBarStepsTotal((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScaledSeekBarValue(androidx.databinding.ObservableInt ViewModelScaledSeekBarValue, int fieldId) {
        // Only fieldId 0, a change of the observable's whole value, marks the slot. For example,
        // setting scaledSeekBarValue sets bit 0x1, and mask 0x301 then re-reads it and updates the
        // SeekBar progress.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekBarValueFormat(androidx.databinding.ObservableField<java.lang.String> ViewModelSeekBarValueFormat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSeekBarUpDownButtons(androidx.databinding.ObservableBoolean ViewModelHasSeekBarUpDownButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSeekBar(androidx.databinding.ObservableBoolean ViewModelHasSeekBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekBarValue(androidx.databinding.ObservableDouble ViewModelSeekBarValue, int fieldId) {
        // Bit 0x10 feeds several masks: 0x312 for the value text, 0x310 for button alpha, and
        // 0x330 for button enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        // Bit 0x20 drives both button enabled states (mask 0x330) and the SeekBar's own enabled
        // state (mask 0x320).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekBarLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSeekBarLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekBarStepsTotal(androidx.databinding.ObservableInt ViewModelSeekBarStepsTotal, int fieldId) {
        // Bit 0x80 only affects the SeekBar maximum (mask 0x380).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one model, even if setViewModel runs on another
        // thread meanwhile.
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelScaledSeekBarValue1 = null;
        int viewModelScaledSeekBarValue = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSeekBarValueFormat1 = null;
        java.lang.String viewModelSeekBarValueFormat = null;
        boolean viewModelSeekBarValueFormatIsNull = false;
        androidx.databinding.ObservableBoolean viewModelHasSeekBarUpDownButtons = null;
        boolean viewModelHasSeekBarUpDownButtonsGet = false;
        int viewModelHasSeekBarUpDownButtonsVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelHasSeekBar = null;
        boolean viewModelHasSeekBarGet = false;
        int viewModelHasSeekBarVisibility = 0;
        androidx.databinding.ObservableDouble viewModelSeekBarValue1 = null;
        double viewModelSeekBarValue = 0.0;
        boolean viewModelCanDecrease = false;
        boolean viewModelCanIncrease = false;
        float viewModelCanDecreaseAlpha = 0f;
        float viewModelCanIncreaseAlpha = 0f;
        android.widget.SeekBar.OnSeekBarChangeListener viewModelSeekBarListener = null;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;
        boolean viewModelDisabledGet = false;
        boolean viewModelEnabled = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSeekBarLabel1 = null;
        java.lang.String viewModelSeekBarLabel = null;
        androidx.databinding.ObservableInt viewModelSeekBarStepsTotal1 = null;
        int viewModelSeekBarStepsTotal = 0;
        java.lang.String viewModelSeekBarValueFormatted = null;
        java.lang.String viewModelSeekBarValueText = null;
        boolean btnSeekbarDownEnabled = false;
        boolean btnSeekbarUpEnabled = false;

        // 0x3ff covers the eight field bits plus 0x100 and 0x200; if none is set, only the derived
        // bits tested further down can do work.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.scaledSeekBarValue
                    viewModelScaledSeekBarValue1 = viewModel.scaledSeekBarValue;
                }
                // Registration runs even when the field is null, so a listener left on a previous
                // model's observable is moved or dropped.
                updateRegistration(0, viewModelScaledSeekBarValue1);


                if (viewModelScaledSeekBarValue1 != null) {
                    // read viewModel.scaledSeekBarValue.get()
                    viewModelScaledSeekBarValue = viewModelScaledSeekBarValue1.get();
                }
            }
            if ((dirtyFlags & 0x312L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seekBarValueFormat
                    viewModelSeekBarValueFormat1 = viewModel.seekBarValueFormat;
                }
                updateRegistration(1, viewModelSeekBarValueFormat1);


                if (viewModelSeekBarValueFormat1 != null) {
                    // read viewModel.seekBarValueFormat.get()
                    viewModelSeekBarValueFormat = viewModelSeekBarValueFormat1.get();
                }


                // read viewModel.seekBarValueFormat.get() == null
                viewModelSeekBarValueFormatIsNull = (viewModelSeekBarValueFormat) == (null);
                // Bits 0x800 (format null) and 0x400 (format present) exist only in the local
                // copy. They decide whether String.format runs in the second stage.
                if((dirtyFlags & 0x312L) != 0) {
                    if(viewModelSeekBarValueFormatIsNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // Both buttons share one visibility: VISIBLE (0) when true and GONE (8) otherwise. A
            // null model or field reads as false, which hides the buttons.
            if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasSeekBarUpDownButtons
                    viewModelHasSeekBarUpDownButtons = viewModel.hasSeekBarUpDownButtons;
                }
                updateRegistration(2, viewModelHasSeekBarUpDownButtons);


                if (viewModelHasSeekBarUpDownButtons != null) {
                    // read viewModel.hasSeekBarUpDownButtons.get()
                    viewModelHasSeekBarUpDownButtonsGet = viewModelHasSeekBarUpDownButtons.get();
                }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelHasSeekBarUpDownButtonsGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                // read viewModel.hasSeekBarUpDownButtons.get() ? View.VISIBLE : View.GONE
                viewModelHasSeekBarUpDownButtonsVisibility = ((viewModelHasSeekBarUpDownButtonsGet) ? (0) : (8));
            }
            // This flag hides the whole root layout, not just the SeekBar.
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasSeekBar
                    viewModelHasSeekBar = viewModel.hasSeekBar;
                }
                updateRegistration(3, viewModelHasSeekBar);


                if (viewModelHasSeekBar != null) {
                    // read viewModel.hasSeekBar.get()
                    viewModelHasSeekBarGet = viewModelHasSeekBar.get();
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelHasSeekBarGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read viewModel.hasSeekBar.get() ? View.VISIBLE : View.GONE
                viewModelHasSeekBarVisibility = ((viewModelHasSeekBarGet) ? (0) : (8));
            }
            // The bounds are fixed at 0 and 100. Value 0.0 gives canDecrease false and down alpha
            // 0.5; value 100.0 gives canIncrease false; value 42.5 gives both true and alpha 1 on
            // each button.
            if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seekBarValue
                    viewModelSeekBarValue1 = viewModel.seekBarValue;
                }
                updateRegistration(4, viewModelSeekBarValue1);


                if (viewModelSeekBarValue1 != null) {
                    // read viewModel.seekBarValue.get()
                    viewModelSeekBarValue = viewModelSeekBarValue1.get();
                }


                // read viewModel.seekBarValue.get() > 0
                viewModelCanDecrease = ((viewModelSeekBarValue) > (0.0)) ? true : false;

                // read viewModel.seekBarValue.get() < 100
                viewModelCanIncrease = ((viewModelSeekBarValue) < (100.0)) ? true : false;

                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelCanDecrease) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelCanIncrease) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                // read viewModel.seekBarValue.get() > 0 ? 1 : 0.5f
                viewModelCanDecreaseAlpha = ((viewModelCanDecrease) ? (1.0f) : (0.5f));

                // read viewModel.seekBarValue.get() < 100 ? 1 : 0.5f
                viewModelCanIncreaseAlpha = ((viewModelCanIncrease) ? (1.0f) : (0.5f));
            }
            // seekBarListener is a plain field, not an observable. A new listener on the same
            // model is only applied after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seekBarListener
                    viewModelSeekBarListener = viewModel.seekBarListener;
                }
            }
            // 0x330 includes the value bit 0x10 because the button enabled states combine the
            // disabled flag with canDecrease and canIncrease.
            if ((dirtyFlags & 0x330L) != 0) {

                if (viewModel != null) {
                    // read viewModel.disabled
                    viewModelDisabled = viewModel.disabled;
                }
                updateRegistration(5, viewModelDisabled);


                if (viewModelDisabled != null) {
                    // read viewModel.disabled.get()
                    viewModelDisabledGet = viewModelDisabled.get();
                }


                // read !viewModel.disabled.get()
                viewModelEnabled = !viewModelDisabledGet;
                // When enabled, bits 0x2000 and 0x80000 ask the second stage to compute
                // canDecrease and canIncrease. This matters when only disabled changed (0x20),
                // because the value block above was then skipped.
                if((dirtyFlags & 0x330L) != 0) {
                    if(viewModelEnabled) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seekBarLabel
                    viewModelSeekBarLabel1 = viewModel.seekBarLabel;
                }
                updateRegistration(6, viewModelSeekBarLabel1);


                if (viewModelSeekBarLabel1 != null) {
                    // read viewModel.seekBarLabel.get()
                    viewModelSeekBarLabel = viewModelSeekBarLabel1.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seekBarStepsTotal
                    viewModelSeekBarStepsTotal1 = viewModel.seekBarStepsTotal;
                }
                updateRegistration(7, viewModelSeekBarStepsTotal1);


                if (viewModelSeekBarStepsTotal1 != null) {
                    // read viewModel.seekBarStepsTotal.get()
                    viewModelSeekBarStepsTotal = viewModelSeekBarStepsTotal1.get();
                }
            }
        }
        // values needed by flags set above
        if ((dirtyFlags & 0x82400L) != 0) {

                // 0x82400 is the union of the derived bits 0x400, 0x2000 and 0x80000. It re-reads
                // seekBarValue when the formatted text or a button state needs it. For example, if
                // disabled alone turns false, the bits become 0x20 plus 0x2000 and 0x80000, and
                // the value is read here.
                if (viewModel != null) {
                    // read viewModel.seekBarValue
                    viewModelSeekBarValue1 = viewModel.seekBarValue;
                }
                updateRegistration(4, viewModelSeekBarValue1);


                if (viewModelSeekBarValue1 != null) {
                    // read viewModel.seekBarValue.get()
                    viewModelSeekBarValue = viewModelSeekBarValue1.get();
                }
            // The value is boxed as a Double for the model's format string; a format that cannot
            // take a double makes String.format throw IllegalFormatException.
            if((dirtyFlags & 0x400L) != 0) {

                    // read String.format(viewModel.seekBarValueFormat.get(), viewModel.seekBarValue.get())
                    viewModelSeekBarValueFormatted = java.lang.String.format(viewModelSeekBarValueFormat, (Double)viewModelSeekBarValue);
            }
            if((dirtyFlags & 0x2000L) != 0) {

                    // read viewModel.seekBarValue.get() > 0
                    viewModelCanDecrease = ((viewModelSeekBarValue) > (0.0)) ? true : false;
                // Branch bits are only recorded when the value bit group 0x310 is set, as in the
                // first stage.
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelCanDecrease) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            if((dirtyFlags & 0x80000L) != 0) {

                    // read viewModel.seekBarValue.get() < 100
                    viewModelCanIncrease = ((viewModelSeekBarValue) < (100.0)) ? true : false;
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelCanIncrease) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
        }

        // A null format makes the text the literal string "%.1f"; otherwise the text is the
        // formatted value.
        if ((dirtyFlags & 0x312L) != 0) {

            // read viewModel.seekBarValueFormat.get() == null ? "%.1f" : String.format(viewModel.seekBarValueFormat.get(), viewModel.seekBarValue.get())
            viewModelSeekBarValueText = ((viewModelSeekBarValueFormatIsNull) ? ("%.1f") : (viewModelSeekBarValueFormatted));
        }
        // A disabled model turns both buttons off whatever the value. With the model enabled and
        // value 100, the down button is enabled and the up button is not.
        if ((dirtyFlags & 0x330L) != 0) {

            // read !viewModel.disabled.get() ? viewModel.seekBarValue.get() > 0 : false
            btnSeekbarDownEnabled = ((viewModelEnabled) ? (viewModelCanDecrease) : (false));

            // read !viewModel.disabled.get() ? viewModel.seekBarValue.get() < 100 : false
            btnSeekbarUpEnabled = ((viewModelEnabled) ? (viewModelCanIncrease) : (false));
        }

        if ((dirtyFlags & 0x310L) != 0) {

            // View.setAlpha exists from API level 11, so alpha is only applied on builds at or
            // above that level.
            if(getBuildSdkInt() >= 11) {

                this.btnSeekbarDown.setAlpha(viewModelCanDecreaseAlpha);
                this.btnSeekbarUp.setAlpha(viewModelCanIncreaseAlpha);
            }
        }
        if ((dirtyFlags & 0x330L) != 0) {

            this.btnSeekbarDown.setEnabled(btnSeekbarDownEnabled);
            this.btnSeekbarUp.setEnabled(btnSeekbarUpEnabled);
        }
        // Listeners are attached only on a full rebind, which after construction is the pass
        // triggered by invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnSeekbarDown.setOnClickListener(mCallback19);
            this.btnSeekbarUp.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.btnSeekbarDown.setVisibility(viewModelHasSeekBarUpDownButtonsVisibility);
            this.btnSeekbarUp.setVisibility(viewModelHasSeekBarUpDownButtonsVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView0.setVisibility(viewModelHasSeekBarVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setpointLabel, viewModelSeekBarLabel);
        }
        if ((dirtyFlags & 0x312L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setpointValue, viewModelSeekBarValueText);
        }
        // The maximum is written before progress in the same pass, so a new progress is checked
        // against the new maximum, not the old one.
        if ((dirtyFlags & 0x380L) != 0) {

            this.widgetSeekbar.setMax(viewModelSeekBarStepsTotal);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.widgetSeekbar, viewModelScaledSeekBarValue);
        }
        // The SeekBar's enabled state depends only on the disabled flag, not on the value, hence
        // the narrower mask 0x320.
        if ((dirtyFlags & 0x320L) != 0) {

            this.widgetSeekbar.setEnabled(viewModelEnabled);
        }
        // Runs only on a model change or full rebind, for the reason given at the listener read
        // above.
        if ((dirtyFlags & 0x300L) != 0) {

            this.widgetSeekbar.setOnSeekBarChangeListener(viewModelSeekBarListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;


        // Source id 1 comes from the down button and calls seekbarUpDownButtonClick(false); id 2
        // comes from the up button and passes true. A click with no view model set does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.seekbarUpDownButtonClick(false);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.seekbarUpDownButtonClick(true);
                }
                break;
            }
        }
    }

}

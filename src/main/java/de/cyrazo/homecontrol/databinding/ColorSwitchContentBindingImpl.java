/*
 * Binds a ColorSwitchViewModel to a color control layout in both directions: three seek bars, an
 * error text, a preset name text, a color swatch button and a clickable preset row. When the view
 * model changes, onFieldChange sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later reads those bits, re-reads only the affected observables and pushes their values into the
 * views. When the user drags a bar, one of the three InverseBindingListener fields writes the
 * bar's progress back into an ObservableInt of the view model, which raises another field change.
 * A click on the preset row reaches the view model's onPresetClick through
 * _internalCallbackOnClick. The flags are always read and written while holding the binding's own
 * lock.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.generated.callback.OnClickListener;
import de.cyrazo.homecontrol.viewmodel.ColorSwitchViewModel;

/**
 * Implements OnClickListener.Listener so the preset row's click listener can call back into this
 * binding through _internalCallbackOnClick.
 */
public class ColorSwitchContentBindingImpl extends ColorSwitchContentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Inverse half of the hue seek bar binding: each progress change is copied into viewModel.hue.
     * mViewModel is looked up at call time, so the listener follows whichever view model is
     * currently set. With no view model, or no hue field, the progress is dropped.
     */
    private  InverseBindingListener seekbarColorandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            int hueValue = seekbarColor.getProgress();

                // Notify ViewModel
                ColorSwitchViewModel viewModel = mViewModel;
                // Check if ViewModel is initialized
                if (viewModel != null) {
                    // Get hue
                    androidx.databinding.ObservableInt hue = viewModel.hue;
                    // Check if hue is initialized
                    if (hue != null) {
                        // Notify ViewModel
                        hue.set(hueValue);
                    }
                }
            }
    };
    /**
     * Same path for the saturation seek bar: its progress goes into viewModel.saturation. The
     * local named hue holds that saturation field.
     */
    private  InverseBindingListener seekbarSaturationandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            int saturation = seekbarSaturation.getProgress();

                // Notify ViewModel
                ColorSwitchViewModel viewModel = mViewModel;
                // Check if ViewModel is initialized
                if (viewModel != null) {
                    // Get saturation
                    androidx.databinding.ObservableInt hue = viewModel.saturation;
                    // Check if saturation is initialized
                    if (hue != null) {
                        // Notify ViewModel
                        hue.set(saturation);
                    }
                }
            }
    };
    /**
     * Same path for the brightness seek bar, into viewModel.brightness. Setting the observable
     * fires onChangeViewModelBrightness, so the bar is then rebound from the value it just
     * produced.
     */
    private  InverseBindingListener widgetColorSeekbarBrightnessandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            int brightnessValue = widgetColorSeekbarBrightness.getProgress();

                // Notify ViewModel
                ColorSwitchViewModel viewModel = mViewModel;
                // Check if ViewModel is initialized
                if (viewModel != null) {
                    // Get brightness
                    androidx.databinding.ObservableInt brightness = viewModel.brightness;
                    // Check if brightness is initialized
                    if (brightness != null) {
                        // Notify ViewModel
                        brightness.set(brightnessValue);
                    }
                }
            }
    };
    /**
     * Bits: 0x1 brightness, 0x2 hue, 0x4 color, 0x8 presetName, 0x10 saturation, 0x20 error, 0x40
     * a new view model, 0x80 a full invalidation. The field starts at -1, with all bits set, until
     * the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views kept only by this class and not by the base class: the root (slot 0), the error text
     * (1), the color button (2) and the preset name text (4). The numbers are their indices in the
     * bindings array.
     */
    private final de.cyrazo.homecontrol.ui.view.ColorSwitchView mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.Button mboundView2;
    private final android.widget.TextView mboundView4;
    /**
     * Click listener for the preset row. It is built once in the constructor and attached during
     * the first full binding pass.
     */
    private final android.view.View.OnClickListener mCallback29;
    public ColorSwitchContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 8 tagged views into an array indexed by binding slot.
        // Slots 3, 5, 6 and 7 are handed to the base class's public fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ColorSwitchContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observables this binding can register, with local ids 0 to 5 as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.SeekBar) bindings[7]
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.ColorSwitchView) bindings[0];
        // Each tag only served to find its view in mapBindings, so it is cleared once the view is
        // held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.seekbarColor.setTag(null);
        this.seekbarSaturation.setTag(null);
        this.widgetColorPreset.setTag(null);
        this.widgetColorSeekbarBrightness.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 1);
        // Schedules the first pass, which sets every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. 0x80 alone matches every mask in
                // executeBindings, so any partial bits already set become redundant.
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including a lone 0x40 or 0x80, counts as pending work.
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
        // Only variable id 10 is accepted, and its value must be a ColorSwitchViewModel or null,
        // or the cast throws ClassCastException. Any other id returns false and changes nothing.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.ColorSwitchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.ColorSwitchViewModel ViewModel) {
        // The field is replaced without touching the listeners registered on the old view model's
        // observables. executeBindings moves each registration to the new observables on its next
        // pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 makes the next pass re-read every field of the new view model.
            // notifyPropertyChanged then tells this binding's own listeners that property 10
            // changed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id passed to updateRegistration in executeBindings: 0
        // brightness, 1 hue, 2 color, 3 presetName, 4 saturation, 5 error. Returning true asks for
        // a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBrightness((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelHue((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPresetName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSaturation((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBrightness(androidx.databinding.ObservableInt ViewModelBrightness, int fieldId) {
        // An observable reports a change of its value with field id 0. Any other id leaves the
        // flags alone and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHue(androidx.databinding.ObservableInt ViewModelHue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColor(androidx.databinding.ObservableInt ViewModelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The preset name is an ObservableField of String but follows the same rule; its bit 0x8
     * refreshes the preset name text.
     */
    private boolean onChangeViewModelPresetName(androidx.databinding.ObservableField<java.lang.String> ViewModelPresetName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaturation(androidx.databinding.ObservableInt ViewModelSaturation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only the visibility of the error text.
     */
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being set then raises a fresh bit and a further pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBrightnessGet = 0;
        int viewModelHueGet = 0;
        int viewModelColorGet = 0;
        java.lang.String viewModelPresetNameGet = null;
        int viewModelSaturationGet = 0;
        boolean viewModelErrorGet = false;
        int viewModelMaxValue = 0;
        androidx.databinding.ObservableInt viewModelBrightness = null;
        androidx.databinding.ObservableInt viewModelHue = null;
        int viewErrorViewVISIBLEViewGONE = 0;
        de.cyrazo.homecontrol.viewmodel.ColorSwitchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPresetName = null;
        androidx.databinding.ObservableInt viewModelSaturation = null;
        androidx.databinding.ObservableBoolean viewModelError = null;

        // 0xff covers all eight bits, so this block runs whenever anything is pending. Each inner
        // test adds 0xc0 to its own bit, so a new view model or a full invalidation re-reads every
        // field. Example: a hue change alone leaves 0x2, so only the 0xc2 block matches. Only
        // viewModel.hue is read, and only seekbarColor's progress is set.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brightness
                        viewModelBrightness = viewModel.brightness;
                    }
                    // updateRegistration moves the listener for local id 0 onto this observable
                    // and drops any earlier one. With no view model it is passed null, which only
                    // unregisters, and brightness stays 0.
                    updateRegistration(0, viewModelBrightness);


                    if (viewModelBrightness != null) {
                        // read viewModel.brightness.get()
                        viewModelBrightnessGet = viewModelBrightness.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hue
                        viewModelHue = viewModel.hue;
                    }
                    updateRegistration(1, viewModelHue);


                    if (viewModelHue != null) {
                        // read viewModel.hue.get()
                        viewModelHueGet = viewModelHue.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.color
                        viewModelColor = viewModel.color;
                    }
                    updateRegistration(2, viewModelColor);


                    if (viewModelColor != null) {
                        // read viewModel.color.get()
                        viewModelColorGet = viewModelColor.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presetName
                        viewModelPresetName = viewModel.presetName;
                    }
                    updateRegistration(3, viewModelPresetName);


                    if (viewModelPresetName != null) {
                        // read viewModel.presetName.get()
                        viewModelPresetNameGet = viewModelPresetName.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saturation
                        viewModelSaturation = viewModel.saturation;
                    }
                    updateRegistration(4, viewModelSaturation);


                    if (viewModelSaturation != null) {
                        // read viewModel.saturation.get()
                        viewModelSaturationGet = viewModelSaturation.get();
                    }
            }
            // With no view model or no error field, viewModelErrorGet stays false. The error text
            // is then set to GONE rather than INVISIBLE, so it takes up no space.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.error;
                    }
                    updateRegistration(5, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.get()
                        viewModelErrorGet = viewModelError.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelErrorGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModelErrorGet ? View.VISIBLE : View.GONE
                    viewErrorViewVISIBLEViewGONE = ((viewModelErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The maximum comes only from a view model. With none it stays 0, and all three bars
            // get setMax(0).
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // all seek bars range over 0..65535
                        viewModelMaxValue = 65535;
                    }
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView1.setVisibility(viewErrorViewVISIBLEViewGONE);
        }
        // With no view model the color stays 0, which as an ARGB value is fully transparent.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView2.setBackgroundColor(viewModelColorGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPresetNameGet);
        }
        // The maxima are set before any setProgress call further down. A progress value above the
        // old maximum is therefore not clamped to that old maximum.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.seekbarColor.setMax(viewModelMaxValue);
            this.seekbarSaturation.setMax(viewModelMaxValue);
            this.widgetColorSeekbarBrightness.setMax(viewModelMaxValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarColor, viewModelHueGet);
        }
        // Only a full invalidation (0x80) attaches the listeners, so they are set once per
        // invalidateAll and not when the view model changes. That is enough because they look up
        // mViewModel on each event.
        if ((dirtyFlags & 0x80L) != 0) {

            // Only the inverse listener is passed; the start, stop and progress callbacks are
            // null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekbarColor, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, seekbarColorandroidProgressAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekbarSaturation, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, seekbarSaturationandroidProgressAttrChanged);
            this.widgetColorPreset.setOnClickListener(mCallback29);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.widgetColorSeekbarBrightness, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, widgetColorSeekbarBrightnessandroidProgressAttrChanged);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarSaturation, viewModelSaturationGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.widgetColorSeekbarBrightness, viewModelBrightnessGet);
        }
    }
    /**
     * Entry point for a click on the preset row. Neither sourceId nor the clicked view is
     * consulted, and the click is ignored while no view model is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.ColorSwitchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPresetClick();
        }
    }

}

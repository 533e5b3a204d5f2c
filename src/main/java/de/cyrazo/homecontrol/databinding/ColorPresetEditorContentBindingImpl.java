/*
 * Keeps a ColorPresetEditorViewModel and a preset-editor layout in step in both directions. The
 * view model's hue, saturation, brightness, color, preset name and error observables are pushed
 * into three seek bars, a color button, a name field and an error text, and seek bar moves and
 * text edits are written back into the matching observables. Each observable change or view-model
 * swap sets a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits, re-registers only the dirty observables and updates only the
 * affected views. The write-back listeners are attached only on the pass that follows
 * invalidateAll.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

import de.cyrazo.homecontrol.viewmodel.ColorPresetEditorViewModel;

/**
 * Binding for the color preset editor layout, holding the view references and the dirty-bit state
 * shared by the setters, the change callbacks and executeBindings.
 */
public class ColorPresetEditorContentBindingImpl extends ColorPresetEditorContentBinding  {

    /**
     * Both lookup tables are null, so mapBindings has no included layouts and no extra id-only
     * views to collect.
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
     * Root of the layout; it keeps no binding expression of its own beyond having its lookup tag
     * cleared.
     */
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.ColorPresetEditorView mboundView0;
    /**
     * Error text whose visibility follows viewModel.error.
     */
    @NonNull
    private final TextView mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener seekbarSaturationandroidProgressAttrChanged = new InverseBindingListener() {
        // Copies the saturation seek bar's progress into viewModel.saturation, and does nothing
        // when no view model or no saturation observable is set. The set then fires onFieldChange
        // with id 4, which schedules a rebind that writes the same value back to the bar.
        @Override
        public void onChange() {
            // Inverse of viewModel.saturation.get()
            //         is viewModel.saturation.set((int) callbackArg_0)
            int callbackArg_0 = seekbarSaturation.getProgress();
            // localize variables for thread safety
            // viewModel
            ColorPresetEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.saturation
            androidx.databinding.ObservableInt viewModelSaturation = null;
            // viewModel.saturation != null
            boolean viewModelSaturationJavaLangObjectNull = false;



            // Both null checks use the local copy, so a later setViewModel cannot swap the model
            // between the check and the set.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelSaturation = viewModel.saturation;

                viewModelSaturationJavaLangObjectNull = (viewModelSaturation) != (null);
                if (viewModelSaturationJavaLangObjectNull) {




                    viewModelSaturation.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener widgetPresetEditorBrightnessandroidProgressAttrChanged = new InverseBindingListener() {
        // Same write-back as for saturation, for the brightness bar into viewModel.brightness
        // (local field 0).
        @Override
        public void onChange() {
            // Inverse of viewModel.brightness.get()
            //         is viewModel.brightness.set((int) callbackArg_0)
            int callbackArg_0 = widgetPresetEditorBrightness.getProgress();
            // localize variables for thread safety
            // viewModel.brightness
            androidx.databinding.ObservableInt viewModelBrightness = null;
            // viewModel.brightness != null
            boolean viewModelBrightnessJavaLangObjectNull = false;
            // viewModel
            ColorPresetEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelBrightness = viewModel.brightness;

                viewModelBrightnessJavaLangObjectNull = (viewModelBrightness) != (null);
                if (viewModelBrightnessJavaLangObjectNull) {




                    viewModelBrightness.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener widgetPresetEditorHueandroidProgressAttrChanged = new InverseBindingListener() {
        // Same write-back for the hue bar into viewModel.hue (local field 1).
        @Override
        public void onChange() {
            // Inverse of viewModel.hue.get()
            //         is viewModel.hue.set((int) callbackArg_0)
            int callbackArg_0 = widgetPresetEditorHue.getProgress();
            // localize variables for thread safety
            // viewModel
            ColorPresetEditorViewModel viewModel = mViewModel;
            // viewModel.hue != null
            boolean viewModelHueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.hue
            androidx.databinding.ObservableInt viewModelHue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHue = viewModel.hue;

                viewModelHueJavaLangObjectNull = (viewModelHue) != (null);
                if (viewModelHueJavaLangObjectNull) {




                    viewModelHue.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener widgetPresetEditorNameandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the name field's current text as a String and stores it in viewModel.presetName
        // (local field 3), skipped when the model or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.presetName.get()
            //         is viewModel.presetName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(widgetPresetEditorName);
            // localize variables for thread safety
            // viewModel.presetName
            androidx.databinding.ObservableField<java.lang.String> viewModelPresetName = null;
            // viewModel.presetName != null
            boolean viewModelPresetNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ColorPresetEditorViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPresetName = viewModel.presetName;

                viewModelPresetNameJavaLangObjectNull = (viewModelPresetName) != (null);
                if (viewModelPresetNameJavaLangObjectNull) {




                    viewModelPresetName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows the flags to 0x80.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree and returns an array of 7 views, indexed by the tags
     * written into the layout.
     */
    public ColorPresetEditorContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ColorPresetEditorContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots (local ids 0 to 5) that updateRegistration can
        // track. Array slots 5, 6, 3, 4 and 1 become the saturation, brightness, color-button, hue
        // and name views, while slots 0 and 2 stay in this class.
        super(bindingComponent, root, 6
            , (SeekBar) bindings[5]
            , (SeekBar) bindings[6]
            , (Button) bindings[3]
            , (SeekBar) bindings[4]
            , (TextInputEditText) bindings[1]
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.ColorPresetEditorView) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate the view, so the tag is
        // free for other use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.seekbarSaturation.setTag(null);
        this.widgetPresetEditorBrightness.setTag(null);
        this.widgetPresetEditorBtnColor.setTag(null);
        this.widgetPresetEditorHue.setTag(null);
        this.widgetPresetEditorName.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // Schedules the first full bind, which also attaches the write-back listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. Bit 0x80 falls inside every mask that
                // executeBindings tests (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0, 0xc0), so every view
                // is refreshed and the listener block runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; with no included layouts there is nothing
            // else to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the one setViewModel also announces. Any other id returns false so the caller
        // knows this binding did not take the variable.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.ColorPresetEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.ColorPresetEditorViewModel ViewModel) {
        // The field is assigned before the lock is taken. Bit 0x40 is part of every section mask
        // except the listener one, so the next pass re-reads each observable from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings: 0
        // brightness, 1 hue, 2 color, 3 presetName, 4 saturation, 5 error.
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
        // ObservableInt and ObservableField report a set() with field id 0, the whole-object
        // change. Only that change marks brightness dirty, and the true result tells the caller a
        // rebind is needed.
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
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBrightnessGet = 0;
        int viewModelHueGet = 0;
        int viewModelMax = 0;
        int viewModelColorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPresetName = null;
        int viewModelSaturationGet = 0;
        de.cyrazo.homecontrol.viewmodel.ColorPresetEditorViewModel viewModel = mViewModel;
        boolean viewModelErrorGet = false;
        androidx.databinding.ObservableInt viewModelSaturation = null;
        int viewModelVISIBLEViewModelErrorGet = 0;
        androidx.databinding.ObservableInt viewModelBrightness = null;
        java.lang.String viewModelPresetNameGet = null;
        androidx.databinding.ObservableInt viewModelHue = null;
        androidx.databinding.ObservableInt viewModelColor = null;
        androidx.databinding.ObservableBoolean viewModelError = null;

        // 0xff covers flags 0 to 7, which are all the bits that can arrive from outside this
        // method.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the brightness bit plus the view-model bit and the full-refresh bit. For
            // example, setViewModel sets 0x40, and 0x40 & 0xc1 is non-zero, so brightness is
            // re-read from the new model.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brightness
                        viewModelBrightness = viewModel.brightness;
                    }
                    // Moves the listener from the previously tracked observable to the current
                    // one, or drops it when that one is null, so later set() calls reach
                    // onFieldChange with slot 0.
                    updateRegistration(0, viewModelBrightness);


                    // With no model or no observable, the progress pushed below falls back to 0.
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
            // The maximum depends only on the model and refresh bits. The maximum is 65535 while a
            // model is bound, and the bars are set to a maximum of 0 when it is null.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // fixed seek bar maximum, only applied once a view model is bound
                        viewModelMax = 65535;
                    }
            }
            // Color follows the same read, register and get steps with slot 2.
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
            // presetName uses slot 3, and its value stays null when the model or the field is
            // missing.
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
            // Saturation uses slot 4, with mask 0xd0 (bit 0x10 plus the model and refresh bits).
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
            // Error uses slot 5, and a missing model or observable counts as false, which hides
            // the error text.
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


                    // read viewModel.error.get() ? View.VISIBLE : View.GONE
                    viewModelVISIBLEViewModelErrorGet = ((viewModelErrorGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The error text is View.VISIBLE while viewModel.error is true and View.GONE otherwise.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView2.setVisibility(viewModelVISIBLEViewModelErrorGet);
        }
        // The maximum is set before any progress because SeekBar clamps progress to its current
        // maximum. A brightness of 40000 set against a maximum of 100 would become 100.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.seekbarSaturation.setMax(((int) (viewModelMax)));
            this.widgetPresetEditorBrightness.setMax(((int) (viewModelMax)));
            this.widgetPresetEditorHue.setMax(((int) (viewModelMax)));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The progress adapter skips setProgress when the bar already shows the value, which
            // stops the write-back listener from looping.
            SeekBarBindingAdapter.setProgress(this.widgetPresetEditorBrightness, viewModelBrightnessGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            SeekBarBindingAdapter.setProgress(this.widgetPresetEditorHue, viewModelHueGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            SeekBarBindingAdapter.setProgress(this.seekbarSaturation, viewModelSaturationGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The int is used as an ARGB color, so a missing color (0) gives a transparent button
            // background.
            this.widgetPresetEditorBtnColor.setBackgroundColor(((int) (viewModelColorGet)));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The adapter leaves the field untouched when the text already matches, so the echo of
            // a user edit coming back through presetName does not reset the field.
            TextViewBindingAdapter.setText(this.widgetPresetEditorName, viewModelPresetNameGet);
        }
        // Only the full-refresh bit attaches the listeners, because they read mViewModel at call
        // time and therefore need no re-attaching when the model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekbarSaturation, (SeekBarBindingAdapter.OnStartTrackingTouch)null, (SeekBarBindingAdapter.OnStopTrackingTouch)null, (SeekBarBindingAdapter.OnProgressChanged)null, seekbarSaturationandroidProgressAttrChanged);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.widgetPresetEditorBrightness, (SeekBarBindingAdapter.OnStartTrackingTouch)null, (SeekBarBindingAdapter.OnStopTrackingTouch)null, (SeekBarBindingAdapter.OnProgressChanged)null, widgetPresetEditorBrightnessandroidProgressAttrChanged);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.widgetPresetEditorHue, (SeekBarBindingAdapter.OnStartTrackingTouch)null, (SeekBarBindingAdapter.OnStopTrackingTouch)null, (SeekBarBindingAdapter.OnProgressChanged)null, widgetPresetEditorHueandroidProgressAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.widgetPresetEditorName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter. OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, widgetPresetEditorNameandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.brightness
        flag 1 (0x2L): viewModel.hue
        flag 2 (0x4L): viewModel.color
        flag 3 (0x8L): viewModel.presetName
        flag 4 (0x10L): viewModel.saturation
        flag 5 (0x20L): viewModel.error
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.error.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.error.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

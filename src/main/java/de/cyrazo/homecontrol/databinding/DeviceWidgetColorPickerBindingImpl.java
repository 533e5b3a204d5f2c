/*
 * Keeps a color-picker widget row in step with a WidgetViewModel. It shows or hides the whole row,
 * prints the brightness as a whole percentage, colors the picker button, and enables or disables
 * the three buttons. Setting the view model, or a change in one of its four observable fields,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the object's lock and refreshes only the views whose bits are set. Clicks on the
 * three buttons go through small listeners carrying ids 1 to 3 into _internalCallbackOnClick,
 * which forwards them to the current view model.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the Listener callback so that the three click listeners built in the constructor can
 * report back here with their own id.
 */
public class DeviceWidgetColorPickerBindingImpl extends DeviceWidgetColorPickerBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback58;
    @NonNull
    private final android.view.View.OnClickListener mCallback59;
    @NonNull
    private final android.view.View.OnClickListener mCallback60;

    public DeviceWidgetColorPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns its 5 bound views by index, as the casts
        // below use them: 0 the root LinearLayout, 1 the picker Button, 2 the decrease button, 3
        // the percentage TextView and 4 the increase button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeviceWidgetColorPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can watch, matching local field ids
        // 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has found the view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.widgetActuatorBtnDecrease.setTag(null);
        this.widgetActuatorBtnIncrease.setTag(null);
        this.widgetColorPicker.setTag(null);
        // Marks the root view as belonging to this binding, so a later lookup on the same root can
        // find it.
        setRootTag(root);
        // listeners
        mCallback58 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Ids 1, 2 and 3 select the branch in _internalCallbackOnClick (picker click, decrease,
        // increase); executeBindings decides which button gets which listener.
        mCallback59 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        mCallback60 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        // Leaves only the 0x20 bit set, so the first executeBindings pass refreshes every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x20 is part of every mask tested in
                // executeBindings (0x31, 0x32, 0x34, 0x38 and 0x20 itself), so this bit alone
                // forces a full refresh and finer bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        // The views change only when the base class later runs executeBindings, not during this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones start value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is accepted, the same id setViewModel announces; any other id returns false,
        // meaning the variable is not part of this layout.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 means the view model object itself was replaced. It is part of all four
            // field masks, so every field is read again from the new object and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings: 0
        // hasColorPicker, 1 brightnessPercentage, 2 colorPickerColor, 3 disabled. A true result
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasColorPicker((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBrightnessPercentage((androidx.databinding.ObservableDouble) object, fieldId);
            case 2 :
                return onChangeViewModelColorPickerColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasColorPicker(androidx.databinding.ObservableBoolean ViewModelHasColorPicker, int fieldId) {
        // Only a change reported for BR._all marks the field dirty; any other fieldId is ignored
        // and returns false. Bit 0x1 feeds only the visibility mask 0x31.
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrightnessPercentage(androidx.databinding.ObservableDouble ViewModelBrightnessPercentage, int fieldId) {
        // Bit 0x2 reaches only the percentage text, through mask 0x32.
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColorPickerColor(androidx.databinding.ObservableInt ViewModelColorPickerColor, int fieldId) {
        // Bit 0x4 reaches only the picker background color, through mask 0x34.
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        // Bit 0x8 reaches only the enabled state of the three buttons, through mask 0x38.
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting the flags in one locked step means a change that arrives while the
        // views are updating sets fresh bits and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableDouble viewModelBrightnessPercentage = null;
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelColorPickerColor = null;
        java.lang.String javaLangStringFormatViewModelBrightnessPercentage0 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelColorPickerColor = 0;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;
        androidx.databinding.ObservableBoolean viewModelHasColorPicker = null;
        boolean viewModelHasColorPickerGet = false;
        int viewModelHasColorPickerViewVISIBLEViewGONE = 0;
        double localizeViewModelBrightnessPercentageGetAndroidxDatabindingViewDataBindingSafeUnboxViewModelBrightnessPercentage = 0.0;
        boolean viewModelDisabledBoolean0Boolean0B3B0 = false;
        boolean viewModelDisabled1 = false;

        // 0x3f is the union of the six bits in use (0x01 to 0x20); when none of them is set,
        // nothing is read from the view model.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines a full refresh (0x20), a new view model (0x10) and a hasColorPicker
            // change (0x01).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasColorPicker
                        viewModelHasColorPicker = viewModel.hasColorPicker;
                    }
                    // Registering slot 0 with the current observable, or with null, replaces
                    // whatever was watched before, so a view model that has been replaced stops
                    // feeding changes into this binding.
                    updateRegistration(0, viewModelHasColorPicker);


                    if ((dirtyFlags & 0x31L) != 0) {
                        // read viewModel.hasColorPicker.get()
                        viewModelHasColorPickerGet = (viewModelHasColorPicker != null) ? viewModelHasColorPicker.get() : false;

                        dirtyFlags |= viewModelHasColorPickerGet ? 0x80L : 0x40L;
                    }
                    // A null view model or null field reads as false, so the row becomes GONE and
                    // takes no layout space, rather than just turning invisible.
                    viewModelHasColorPickerViewVISIBLEViewGONE = viewModelHasColorPickerGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brightnessPercentage
                        viewModelBrightnessPercentage = viewModel.brightnessPercentage;
                    }
                    // A missing brightness counts as 0. The %.0f%% pattern rounds to a whole
                    // number in the default locale and adds a literal percent sign, so 42.6
                    // becomes "43%" and a null field becomes "0%".
                    updateRegistration(1, viewModelBrightnessPercentage);


                    // read viewModel.brightnessPercentage.get()
                    localizeViewModelBrightnessPercentageGetAndroidxDatabindingViewDataBindingSafeUnboxViewModelBrightnessPercentage = ((viewModelBrightnessPercentage != null) ? viewModelBrightnessPercentage.get() : 0);
                    // read String.format("%.0f%%", viewModel.brightnessPercentage.get())
                    javaLangStringFormatViewModelBrightnessPercentage0 = java.lang.String.format("%.0f%%", localizeViewModelBrightnessPercentageGetAndroidxDatabindingViewDataBindingSafeUnboxViewModelBrightnessPercentage);
            }
            // A null view model or field yields color 0, which Android treats as fully
            // transparent.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.colorPickerColor
                        viewModelColorPickerColor = viewModel.colorPickerColor;
                    }
                    updateRegistration(2, viewModelColorPickerColor);


                    // read viewModel.colorPickerColor.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelColorPickerColor = ((viewModelColorPickerColor != null) ? viewModelColorPickerColor.get() : 0);
            }
            // The disabled flag is inverted because the buttons take an enabled value; with no
            // view model, the buttons end up enabled.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disabled
                        viewModelDisabled = viewModel.disabled;
                    }
                    updateRegistration(3, viewModelDisabled);


                    // read viewModel.disabled.get()
                    viewModelDisabled1 = (viewModelDisabled != null) ? viewModelDisabled.get() : false;
                    // read !viewModel.disabled.get()
                    viewModelDisabledBoolean0Boolean0B3B0 = !viewModelDisabled1;
            }
        }
        // These checks write only to views whose bits were taken, so a brightness change alone
        // (0x02 plus nothing else) touches only the percentage text.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView0.setVisibility(viewModelHasColorPickerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringFormatViewModelBrightnessPercentage0);
        }
        // Listeners are attached only on a full refresh. They read mViewModel at click time, so
        // swapping the view model needs no new listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            this.widgetActuatorBtnDecrease.setOnClickListener(mCallback59);
            this.widgetActuatorBtnIncrease.setOnClickListener(mCallback60);
            this.widgetColorPicker.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // All three buttons share one enabled state.
            this.widgetActuatorBtnDecrease.setEnabled(viewModelDisabledBoolean0Boolean0B3B0);
            this.widgetActuatorBtnIncrease.setEnabled(viewModelDisabledBoolean0Boolean0B3B0);
            this.widgetColorPicker.setEnabled(viewModelDisabledBoolean0Boolean0B3B0);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Applies the raw color int as the picker button's background.
            this.widgetColorPicker.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxViewModelColorPickerColor);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener received in the constructor; ids outside 1 to 3 do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;

                // mViewModel is read once into a local, so the null check and the call use the
                // same object even if setViewModel runs in between. With no view model, the click
                // is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.colorPickerClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Same pattern as above: a decrease click with no view model has no effect.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.decreaseBrightness();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Same pattern again, for an increase click.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.increaseBrightness();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a widget's color-picker row to a WidgetViewModel: it shows or hides the row, prints the
 * brightness percentage, tints the color button and enables the three buttons, and routes button
 * clicks back to the view model. Four observable fields of the view model are registered under
 * local ids 0–3, and each change sets a bit in mDirtyFlags. requestRebind then leads to
 * executeBindings, which recomputes and writes only the view groups whose bits are set. Setting
 * the view model raises bit 0x10 and the first binding raises bit 0x20, and both bits belong to
 * every group mask, so either one refreshes all views.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.BR;

/**
 * Implementing Listener lets the three click-callback objects call back into
 * _internalCallbackOnClick with the source id they were built with.
 */
public class WidgetSceneColorPickerBindingImpl extends WidgetSceneColorPickerBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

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
  private final android.widget.LinearLayout boundLayout;
  @NonNull
  private final android.widget.TextView boundText;
  // listeners
  private final android.view.View.OnClickListener mCallback4;
  private final android.view.View.OnClickListener mCallback2;
  private final android.view.View.OnClickListener mCallback3;

  public WidgetSceneColorPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a five-slot array that the constructor casts as: 0 root LinearLayout, 1
    // color button, 2 decrease button, 3 brightness text, 4 increase button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private WidgetSceneColorPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 passed here is the number of observable slots tracked, matching local ids 0–3 in
    // onFieldChange and updateRegistration.
    super(bindingComponent, root, 4
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.Button) bindings[1]
        );
    this.boundLayout = (android.widget.LinearLayout) bindings[0];
    // Each view's tag is reset once the view is captured, and setRootTag then marks the root with
    // this binding so a later bind() on the same view can find it.
    this.boundLayout.setTag(null);
    this.boundText = (android.widget.TextView) bindings[3];
    this.boundText.setTag(null);
    this.widgetActuatorBtnDecrease.setTag(null);
    this.widgetActuatorBtnIncrease.setTag(null);
    this.widgetColorPicker.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
    // Source ids do not follow the field names: mCallback2 is id 1 (color picker), mCallback3 is
    // id 2 (decrease) and mCallback4 is id 3 (increase), as executeBindings attaches them.
    mCallback2 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
    mCallback3 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
    // Schedules the first binding pass, which also attaches the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing is enough here, because 0x20 lies in every group mask in
        // executeBindings, so the next pass rewrites every view. This also replaces the all-ones
        // start value of mDirtyFlags.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any remaining bit, including one raised by an observable after the last pass, means
        // views are out of date.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 10 is the only variable id this binding accepts, and it is the same id passed to
      // notifyPropertyChanged in setViewModel. Any other id returns false so the caller knows the
      // variable is not held here.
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
    // The field is stored before the bit is raised so the rebind reads the new model. Bit 0x10
    // makes every group read its observable again and re-register it, which moves the listeners
    // from the old model's fields to the new ones.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings. An unknown slot
    // returns false, and no rebind follows.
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
    // Only a change reported for the whole observable (BR._all) sets the bit. Any other field id
    // returns false and schedules nothing.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    return true;
  }
  private boolean onChangeViewModelBrightnessPercentage(androidx.databinding.ObservableDouble ViewModelBrightnessPercentage, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    return true;
  }
  private boolean onChangeViewModelColorPickerColor(androidx.databinding.ObservableInt ViewModelColorPickerColor, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    return true;
  }
  private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change that arrives during this pass
    // sets a fresh bit and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelHasColorPicker = null;
    int viewModelColorPickerColorGet = 0;
    de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelHasColorPicker1 = null;
    java.lang.String stringFormatDoubleViewModelBrightnessPercentage = null;
    int viewModelHasColorPickerViewGONEViewVISIBLE = 0;
    androidx.databinding.ObservableDouble viewModelBrightnessPercentage = null;
    java.lang.Double viewModelBrightnessPercentageGet = null;
    androidx.databinding.ObservableInt viewModelColorPickerColor = null;
    java.lang.String stringFormatDoubleViewModelBrightnessPercentageJavaLangObject = null;
    androidx.databinding.ObservableBoolean viewModelDisabled = null;
    java.lang.Boolean viewModelDisabledInverse = null;
    java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasColorPicker = null;
    boolean viewModelDisabledGet = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisabled = false;

    // 0x3f covers the six input bits. When none is set, nothing is computed, and the writes below
    // are skipped as well.
    if ((dirtyFlags & 0x3fL) != 0) {


        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasColorPicker
                    viewModelHasColorPicker1 = viewModel.hasColorPicker;
                }
                // Registers slot 0 on the current observable, which is null when there is no view
                // model, so that later set() calls reach onFieldChange.
                updateRegistration(0, viewModelHasColorPicker1);


                if (viewModelHasColorPicker1 != null) {
                    // read viewModel.hasColorPicker.get()
                    viewModelHasColorPicker = viewModelHasColorPicker1.get();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasColorPicker)) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // A null hasColorPicker unboxes to false, which hides the row with GONE. true gives 0,
            // the value of View.VISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxViewModelHasColorPicker = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasColorPicker);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasColorPicker)
            viewModelHasColorPickerViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasColorPicker) ? (0) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.brightnessPercentage
                    viewModelBrightnessPercentage = viewModel.brightnessPercentage;
                }
                updateRegistration(1, viewModelBrightnessPercentage);


                if (viewModelBrightnessPercentage != null) {
                    // read viewModel.brightnessPercentage.get()
                    viewModelBrightnessPercentageGet = viewModelBrightnessPercentage.get();
                }
                else {
                    // With no brightness observable, 0.0 is formatted, so the text reads "0%".
                    viewModelBrightnessPercentageGet = 0.0;
                }


                // "%.0f%%" rounds to a whole number and appends a literal percent sign. For
                // example, 42.6 becomes "43%".
                stringFormatDoubleViewModelBrightnessPercentage = java.lang.String.format("%.0f%%", viewModelBrightnessPercentageGet);
                stringFormatDoubleViewModelBrightnessPercentageJavaLangObject = stringFormatDoubleViewModelBrightnessPercentage;
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.colorPickerColor
                    viewModelColorPickerColor = viewModel.colorPickerColor;
                }
                updateRegistration(2, viewModelColorPickerColor);


                // With no color observable the value stays 0, which as an ARGB color is fully
                // transparent.
                if (viewModelColorPickerColor != null) {
                    // read viewModel.colorPickerColor.get()
                    viewModelColorPickerColorGet = viewModelColorPickerColor.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.disabled
                    viewModelDisabled = viewModel.disabled;
                }
                updateRegistration(3, viewModelDisabled);


                if (viewModelDisabled != null) {
                    // read viewModel.disabled.get()
                    viewModelDisabledGet = viewModelDisabled.get();
                }
                    // read !viewModel.disabled.get()
                    viewModelDisabledInverse = (!androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisabledGet));


                // The view model's disabled flag is inverted for setEnabled: disabled true gives
                // false. A missing observable leaves get() at false, so the buttons end up
                // enabled.
                if(viewModelDisabledInverse != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!viewModel.disabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDisabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisabledInverse);
                }
        }
    }
    // Each write runs only when its group's bits were set in this pass, so a change in brightness
    // alone leaves visibility, color and enabled state untouched.
    if ((dirtyFlags & 0x31L) != 0) {

        this.boundLayout.setVisibility(viewModelHasColorPickerViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundText, stringFormatDoubleViewModelBrightnessPercentageJavaLangObject);
    }
    // Listeners are attached only on the full-invalidation bit. They read mViewModel at click
    // time, so swapping the model needs no new listeners.
    if ((dirtyFlags & 0x20L) != 0) {

        this.widgetActuatorBtnDecrease.setOnClickListener(mCallback3);
        this.widgetActuatorBtnIncrease.setOnClickListener(mCallback4);
        this.widgetColorPicker.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        this.widgetActuatorBtnDecrease.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelDisabled);
        this.widgetActuatorBtnIncrease.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelDisabled);
        this.widgetColorPicker.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelDisabled);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // The color is applied as the button's background, which replaces any background drawable.
        this.widgetColorPicker.setBackgroundColor(viewModelColorPickerColorGet);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Cases follow the constructor's source ids: 3 is increase, 2 is decrease and 1 is the color
    // picker. In each case a null view model makes the click do nothing.
    switch(sourceId) {
        case 3: {
            // localize variables for thread safety
            // viewModel
            de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {





                viewModel.increaseBrightness();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // viewModel
            de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {





                viewModel.decreaseBrightness();
            }
            break;
        }
        case 1: {
            // localize variables for thread safety
            // viewModel
            de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.colorPickerClick();
            }
            break;
        }
    }
  }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasColorPicker
        flag 1 (0x2L): viewModel.brightnessPercentage
        flag 2 (0x4L): viewModel.colorPickerColor
        flag 3 (0x8L): viewModel.disabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasColorPicker) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasColorPicker) ? View.VISIBLE : View.GONE
    flag mapping end*/
}

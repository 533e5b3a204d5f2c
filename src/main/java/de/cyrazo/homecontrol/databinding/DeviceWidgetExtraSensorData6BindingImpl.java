/*
 * Keeps extra sensor row 6 in step with a WidgetViewModel. A LinearLayout's visibility follows
 * hasExtraSensorData6, a label TextView shows extraSensorLabel6 and a value TextView shows
 * extraSensorData6. Each source of change sets its own bit in mDirtyFlags: onFieldChange for the
 * three observables, setViewModel for the model itself and invalidateAll for a full refresh.
 * executeBindings takes and clears those bits under the lock. It then re-reads only the groups the
 * bits select, re-registers listeners on them and pushes the values into the views.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public class DeviceWidgetExtraSensorData6BindingImpl extends DeviceWidgetExtraSensorData6Binding {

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
  @NonNull
  private final android.widget.TextView mboundView1;

  /**
   * mapBindings collects the layout's 3 views into an array by slot: 0 is the root LinearLayout, 1
   * is the label TextView and 2 is the value TextView handed to the superclass.
   */
  public DeviceWidgetExtraSensorData6BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DeviceWidgetExtraSensorData6BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[2]
        );
    // The tags only served to find the views during mapping, so they are cleared once each view is
    // held in a field.
    this.deviceWidgetSensorValue6.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    // Marks the root with this binding so that a later bind on the same view can find it.
    setRootTag(root);
    // Replaces the all-ones starting mask with 0x10, so the first executeBindings pass fills every
    // view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 matches each of the masks 0x19, 0x1a and 0x1c, so the next pass re-reads and
        // re-applies all three values.
        mDirtyFlags = 0x10L;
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
    // 10 is the generated id of the "viewModel" variable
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
      // Bit 0x8 is part of all three masks, so a new model, or null, refreshes the label, the
      // value and the visibility together.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is
    // extraSensorData6, 1 is extraSensorLabel6 and 2 is hasExtraSensorData6. Any other slot
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelExtraSensorData6((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelExtraSensorLabel6((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelHasExtraSensorData6((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelExtraSensorData6(ObservableField<String> ViewModelExtraSensorData6, int fieldId) {
    // Only fieldId 0 is handled. It sets bit 0x1, which falls only inside mask 0x19, so only the
    // value text is refreshed; returning true asks the base class for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelExtraSensorLabel6(ObservableField<String> ViewModelExtraSensorLabel6, int fieldId) {
    // Bit 0x2 falls only inside mask 0x1a, so only the label text is refreshed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHasExtraSensorData6(ObservableBoolean ViewModelHasExtraSensorData6, int fieldId) {
    // Bit 0x4 falls only inside mask 0x1c, so only the row's visibility is recomputed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a change that arrives while the views are
    // being set raises a new bit for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelExtraSensorData6Get = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasExtraSensorData6 = false;
    int viewModelHasExtraSensorData6ViewGONEViewVISIBLE = 0;
    de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
    java.lang.String viewModelExtraSensorLabel6Get = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelExtraSensorData6 = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelExtraSensorLabel6 = null;
    androidx.databinding.ObservableBoolean viewModelHasExtraSensorData6 = null;

    // 0x1f covers bits 0x1 through 0x10. For example, flags of 0x4 skip the value and label blocks
    // and run only the visibility block.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.extraSensorData6
          viewModelExtraSensorData6 = viewModel.extraSensorData6;
        }
        // This also runs when the observable is null, so slot 0 always follows whichever field the
        // current model exposes.
        updateRegistration(0, viewModelExtraSensorData6);

        if (viewModelExtraSensorData6 != null) {
          // read viewModel.extraSensorData6.get()
          viewModelExtraSensorData6Get = viewModelExtraSensorData6.get();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.extraSensorLabel6
          viewModelExtraSensorLabel6 = viewModel.extraSensorLabel6;
        }
        updateRegistration(1, viewModelExtraSensorLabel6);

        if (viewModelExtraSensorLabel6 != null) {
          // read viewModel.extraSensorLabel6.get()
          viewModelExtraSensorLabel6Get = viewModelExtraSensorLabel6.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.hasExtraSensorData6
          viewModelHasExtraSensorData6 = viewModel.hasExtraSensorData6;
        }
        updateRegistration(2, viewModelHasExtraSensorData6);

        // With a null model or a null observable the boolean stays false, so the row becomes GONE.
        if (viewModelHasExtraSensorData6 != null) {
          // read viewModel.hasExtraSensorData6.get()
          androidxDatabindingViewDataBindingSafeUnboxViewModelHasExtraSensorData6 = viewModelHasExtraSensorData6.get();
        }
        if((dirtyFlags & 0x1cL) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasExtraSensorData6) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasExtraSensorData6.get())? View.VISIBLE : View.GONE
            viewModelHasExtraSensorData6ViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasExtraSensorData6) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    // Views in dirty groups only are written; a null text from a missing model or field is passed
    // to setText as it is.
    if ((dirtyFlags & 0x19L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceWidgetSensorValue6, viewModelExtraSensorData6Get);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      this.mboundView0.setVisibility(viewModelHasExtraSensorData6ViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelExtraSensorLabel6Get);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.extraSensorData6
      flag 1 (0x2L): viewModel.extraSensorLabel6
      flag 2 (0x4L): viewModel.hasExtraSensorData6
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasExtraSensorData6.get())? View.VISIBLE : View.GONE
      flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasExtraSensorData6.get())? View.VISIBLE : View.GONE
    flag mapping end*/
}

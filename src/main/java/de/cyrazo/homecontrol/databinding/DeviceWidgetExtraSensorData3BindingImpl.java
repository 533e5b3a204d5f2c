/*
 * Drives one extra-sensor row from a WidgetViewModel: extraSensorData3 fills
 * deviceWidgetSensorValue3, extraSensorLabel3 fills the label TextView, and hasExtraSensorData3
 * shows or hides the LinearLayout root. Model swaps and observable changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings then consumes those bits, re-reads only the
 * affected observables, re-registers them under local ids 0 to 2 and writes the matching views.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public class DeviceWidgetExtraSensorData3BindingImpl extends DeviceWidgetExtraSensorData3Binding {

  /**
   * Null, because the layout includes no other layouts and has no views known only by id.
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
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  public DeviceWidgetExtraSensorData3BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots 0, 1 and 2 hold the root LinearLayout, the label TextView and the value TextView, as
    // the private constructor's casts require.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DeviceWidgetExtraSensorData3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local observable fields, the ids 0 to 2 that onFieldChange dispatches on.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[2]
        );
    this.deviceWidgetSensorValue3.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    // Associates this binding with the root view so it can be retrieved from it.
    setRootTag(root);
    // Flag 0x10 falls inside masks 0x19, 0x1a and 0x1c, so the first pass fills the label, the
    // value and the visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough: 0x10 already covers every view.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts only id 10, the id setViewModel notifies with; any other id returns false and
    // changes nothing.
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
      // 0x8 sits in every view mask, so even setting null redraws all three views: empty texts and
      // a hidden row.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Here id 0 is the value, 1 the label and 2 the visibility flag, matching the registration
    // order in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelExtraSensorData3((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelExtraSensorLabel3((ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelHasExtraSensorData3((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelExtraSensorData3(ObservableField<java.lang.String> ViewModelExtraSensorData3, int fieldId) {
    // Only field id 0, a whole-value change, sets bit 0x1. Returning true makes the base class
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelExtraSensorLabel3(ObservableField<java.lang.String> ViewModelExtraSensorLabel3, int fieldId) {
    // Bit 0x2 falls only in mask 0x1a, so just the label is redrawn.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHasExtraSensorData3(ObservableBoolean ViewModelHasExtraSensorData3, int fieldId) {
    // Bit 0x4 falls only in mask 0x1c, so only the row's visibility is recomputed.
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
    // Bits are taken and zeroed under the lock, so any change during this pass sets new bits and
    // is handled by a later rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelExtraSensorData3GetValue = null;
    de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelExtraSensorData3 = null;
    androidx.databinding.ObservableBoolean viewModelHasExtraSensorData3 = null;
    int viewModelHasExtraSensorData3ViewGONEViewVISIBLE = 0;
    boolean viewModelHasExtraSensorData3Get = false;
    androidx.databinding.ObservableField<java.lang.String> viewModelExtraSensorLabel3 = null;
    java.lang.String viewModelExtraSensorLabel3GetValue = null;

    // Example: a new label sets 0x2. 0x2 & 0x1f is nonzero, 0x2 & 0x1a is nonzero, and 0x2 & 0x19
    // and 0x2 & 0x1c are zero, so only the label is re-read and written.
    if ((dirtyFlags & 0x1fL) != 0) {

      if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
          // read viewModel.extraSensorData3
          viewModelExtraSensorData3 = viewModel.extraSensorData3;
        }
        // Registered even when null, so field id 0 keeps tracking the current model's observable.
        updateRegistration(0, viewModelExtraSensorData3);
        if (viewModelExtraSensorData3 != null) {
          // read viewModel.extraSensorData3.get()
          viewModelExtraSensorData3GetValue = viewModelExtraSensorData3.get();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        if (viewModel != null) {
          // read viewModel.extraSensorLabel3
          viewModelExtraSensorLabel3 = viewModel.extraSensorLabel3;
        }
        updateRegistration(1, viewModelExtraSensorLabel3);
        if (viewModelExtraSensorLabel3 != null) {
          // read viewModel.extraSensorLabel3.get()
          viewModelExtraSensorLabel3GetValue = viewModelExtraSensorLabel3.get();
        }
      }
      // A null model or observable leaves the boolean false, which hides the row.
      if ((dirtyFlags & 0x1cL) != 0) {
        if (viewModel != null) {
          // read viewModel.hasExtraSensorData3
          viewModelHasExtraSensorData3 = viewModel.hasExtraSensorData3;
        }
        updateRegistration(2, viewModelHasExtraSensorData3);
        if (viewModelHasExtraSensorData3 != null) {
          // read viewModel.hasExtraSensorData3.get()
          viewModelHasExtraSensorData3Get = viewModelHasExtraSensorData3.get();
        }
        if ((dirtyFlags & 0x1cL) != 0) {
          if (viewModelHasExtraSensorData3Get) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }
        viewModelHasExtraSensorData3ViewGONEViewVISIBLE = ((viewModelHasExtraSensorData3Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    // Each view is written only if its mask matched, using the values gathered above.
    if ((dirtyFlags & 0x19L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceWidgetSensorValue3, viewModelExtraSensorData3GetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      this.mboundView0.setVisibility(viewModelHasExtraSensorData3ViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelExtraSensorLabel3GetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.extraSensorData3
      flag 1 (0x2L): viewModel.extraSensorLabel3
      flag 2 (0x4L): viewModel.hasExtraSensorData3
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): viewModel.hasExtraSensorData3 == true ? View.VISIBLE : View.GONE
      flag 6 (0x40L): viewModel.hasExtraSensorData3 == true ? View.VISIBLE : View.GONE
  flag mapping end*/
}

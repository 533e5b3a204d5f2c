/*
 * Binds the fourth extra-sensor row to a WidgetViewModel: extraSensorData4 goes to
 * deviceWidgetSensorValue4, extraSensorLabel4 to the label TextView, and hasExtraSensorData4
 * decides whether the LinearLayout root is VISIBLE or GONE. Changes only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes the bits, re-reads and re-registers just the
 * affected observables under local ids 0 to 2, and writes the matching views.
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

public class DeviceWidgetExtraSensorData4BindingImpl extends DeviceWidgetExtraSensorData4Binding {

  /**
   * Null, because the layout has no included layouts and no id-only views.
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

  public DeviceWidgetExtraSensorData4BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings yields three views: slot 0 the root LinearLayout, slot 1 the label TextView and
    // slot 2 the value TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DeviceWidgetExtraSensorData4BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local observable fields, matching the ids onFieldChange handles.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[2]
        );
    this.deviceWidgetSensorValue4.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    // Ties this binding to its root view so it can be looked up from it.
    setRootTag(root);
    // 0x10 is inside every view mask, so the first pass writes all three views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x10 alone suffices, since that bit already selects every view.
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
    // Only id 10, the id setViewModel notifies with, is accepted. Anything else returns false, and
    // a wrong type fails the cast.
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
      // 0x8 is in masks 0x19, 0x1a and 0x1c, so a new or null model redraws every view.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Id 0 is the value, 1 the label and 2 the visibility flag, as registered in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelExtraSensorData4((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelExtraSensorLabel4((ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelHasExtraSensorData4((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelExtraSensorData4(ObservableField<java.lang.String> ViewModelExtraSensorData4, int fieldId) {
    // Only field id 0, a whole-value change, sets bit 0x1 and returns true so a rebind is
    // scheduled.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelExtraSensorLabel4(ObservableField<java.lang.String> ViewModelExtraSensorLabel4, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHasExtraSensorData4(ObservableBoolean ViewModelHasExtraSensorData4, int fieldId) {
    // Bit 0x4 appears only in mask 0x1c, so only visibility is recomputed.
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
    // Taking and zeroing the bits under the lock keeps changes made during the pass for the next
    // rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelExtraSensorData4GetValue = null;
    de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelExtraSensorData4 = null;
    androidx.databinding.ObservableBoolean viewModelHasExtraSensorData4 = null;
    int viewModelHasExtraSensorData4ViewGONEViewVISIBLE = 0;
    boolean viewModelHasExtraSensorData4Get = false;
    androidx.databinding.ObservableField<java.lang.String> viewModelExtraSensorLabel4 = null;
    java.lang.String viewModelExtraSensorLabel4GetValue = null;

    // Example: a hasExtraSensorData4 change sets 0x4. Only 0x4 & 0x1c is nonzero, so the value and
    // label are left alone.
    if ((dirtyFlags & 0x1fL) != 0) {

      if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
          // read viewModel.extraSensorData4
          viewModelExtraSensorData4 = viewModel.extraSensorData4;
        }
        updateRegistration(0, viewModelExtraSensorData4);
        if (viewModelExtraSensorData4 != null) {
          // read viewModel.extraSensorData4.get()
          viewModelExtraSensorData4GetValue = viewModelExtraSensorData4.get();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        if (viewModel != null) {
          // read viewModel.extraSensorLabel4
          viewModelExtraSensorLabel4 = viewModel.extraSensorLabel4;
        }
        updateRegistration(1, viewModelExtraSensorLabel4);
        if (viewModelExtraSensorLabel4 != null) {
          // read viewModel.extraSensorLabel4.get()
          viewModelExtraSensorLabel4GetValue = viewModelExtraSensorLabel4.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        if (viewModel != null) {
          // read viewModel.hasExtraSensorData4
          viewModelHasExtraSensorData4 = viewModel.hasExtraSensorData4;
        }
        // Registered even when null, so id 2 follows the current model's observable.
        updateRegistration(2, viewModelHasExtraSensorData4);
        if (viewModelHasExtraSensorData4 != null) {
          // read viewModel.hasExtraSensorData4.get()
          viewModelHasExtraSensorData4Get = viewModelHasExtraSensorData4.get();
        }
        if ((dirtyFlags & 0x1cL) != 0) {
          if (viewModelHasExtraSensorData4Get) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }
        // Stays GONE when the model or observable is null, since the boolean defaults to false.
        viewModelHasExtraSensorData4ViewGONEViewVISIBLE = ((viewModelHasExtraSensorData4Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    // Views are written only for matched masks, using the values read above.
    if ((dirtyFlags & 0x19L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceWidgetSensorValue4, viewModelExtraSensorData4GetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      this.mboundView0.setVisibility(viewModelHasExtraSensorData4ViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelExtraSensorLabel4GetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.extraSensorData4
      flag 1 (0x2L): viewModel.extraSensorLabel4
      flag 2 (0x4L): viewModel.hasExtraSensorData4
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): viewModel.hasExtraSensorData4 == true ? View.VISIBLE : View.GONE
      flag 6 (0x40L): viewModel.hasExtraSensorData4 == true ? View.VISIBLE : View.GONE
  flag mapping end*/
}

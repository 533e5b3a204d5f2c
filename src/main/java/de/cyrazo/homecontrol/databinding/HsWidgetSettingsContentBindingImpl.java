/*
 * Keeps the hs_widget_settings_content views in step with an HSWidgetSettingsViewModel. A
 * run-always switch mirrors an ObservableBoolean in both directions, and a spinner shows the
 * model's time values, reports selections to its timeListener and follows that listener's
 * ObservableInt position. Setters and field callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and updates just the views each bit
 * affects.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.viewmodel.HSWidgetSettingsViewModel;

public class HsWidgetSettingsContentBindingImpl extends HsWidgetSettingsContentBinding  {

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
  private final de.cyrazo.homecontrol.ui.view.HSWidgetSettingsView mboundView0;
  @NonNull
  private final androidx.appcompat.widget.SwitchCompat runAlwaysSwitch;
  @NonNull
  private final android.widget.Spinner timeSpinner;
  // listeners
  private InverseBindingListener runAlwaysSwitchCheckedAttrChanged = new InverseBindingListener() {
    // Runs when the user toggles the switch; while the view model or its runAlways field is null
    // the toggle is not stored, and a stored value comes back as a field change.
    @Override
    public void onChange() {
      // writes the switch state back to viewModel.runAlways
      boolean checked = HsWidgetSettingsContentBindingImpl.this.runAlwaysSwitch.isChecked();
      HSWidgetSettingsViewModel viewModel = HsWidgetSettingsContentBindingImpl.this.mViewModel;
      if (viewModel != null) {
        ObservableBoolean runAlways = viewModel.runAlways;
        if (runAlways != null) {
          runAlways.set(checked);
        }
      }
    }
  };

  public HsWidgetSettingsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HsWidgetSettingsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields: slot 0 is the spinner position and slot 1 is runAlways, matching the
    // ids in onFieldChange.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (de.cyrazo.homecontrol.ui.view.HSWidgetSettingsView) bindings[0];
    this.mboundView0.setTag(null);
    this.runAlwaysSwitch = (androidx.appcompat.widget.SwitchCompat) bindings[1];
    this.runAlwaysSwitch.setTag(null);
    this.timeSpinner = (android.widget.Spinner) bindings[2];
    this.timeSpinner.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags, since bit 0x8 alone already selects every update,
        // including the one-time listener setup.
        mDirtyFlags = 0x8L;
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
    // Only id 10 is handled; any other id returns false, so the caller knows the variable was not
    // applied.
    if (10 == variableId) {
      setViewModel((de.cyrazo.homecontrol.viewmodel.HSWidgetSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.HSWidgetSettingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 marks a new model, whose fields are re-read and re-registered; the views change
      // only at the next executeBindings.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTimeListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelRunAlways((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTimeListenerPosition(androidx.databinding.ObservableInt ViewModelTimeListenerPosition, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRunAlways(androidx.databinding.ObservableBoolean ViewModelRunAlways, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags under the lock means a change arriving during this pass sets
      // new bits and causes another pass instead of being lost.
      mDirtyFlags = 0;
    }
    boolean viewModelRunAlwaysGet = false;
    java.lang.CharSequence[] viewModelTimeValues = null;
    int viewModelTimeListenerPositionGet = 0;
    de.cyrazo.homecontrol.viewmodel.HSWidgetSettingsViewModel viewModel = mViewModel;
    androidx.databinding.ObservableInt viewModelTimeListenerPosition = null;
    androidx.databinding.ObservableBoolean viewModelRunAlways = null;
    de.cyrazo.homecontrol.ui.util.SpinnerSelection viewModelTimeListener = null;

    if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.runAlways
                    viewModelRunAlways = viewModel.runAlways;
                    // read viewModel.timeValues
                    viewModelTimeValues = viewModel.timeValues;
                    // read viewModel.timeListener
                    viewModelTimeListener = viewModel.timeListener;
                }

                // 0xd covers position, model or full rebind, so a runAlways-only change (0x2)
                // leaves the spinner selection untouched.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModelTimeListener != null) {
                            // read viewModel.timeListener.position
                            viewModelTimeListenerPosition = viewModelTimeListener.position;
                        }
                        // Registers the current position field in slot 0 so later sets call
                        // onFieldChange; with a null listener, null is registered and the
                        // selection falls back to 0.
                        updateRegistration(0, viewModelTimeListenerPosition);

                        if (viewModelTimeListenerPosition != null) {
                            // read viewModel.timeListener.position.get()
                            viewModelTimeListenerPositionGet = viewModelTimeListenerPosition.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        updateRegistration(1, viewModelRunAlways);

                        if (viewModelRunAlways != null) {
                            // read viewModel.runAlways.get()
                            viewModelRunAlwaysGet = viewModelRunAlways.get();
                        }
                }
    }
    // Example: toggling the switch sets only 0x2, so 0x2 & 0xe is non-zero and setChecked runs,
    // while 0x2 & 0xc and 0x2 & 0xd are zero and the spinner is left alone.
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.runAlwaysSwitch, viewModelRunAlwaysGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Bit 0x8 comes only from invalidateAll, so the inverse listener is attached on the first
        // pass and on later full rebinds, not on each model change.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.runAlwaysSwitch, null, runAlwaysSwitchCheckedAttrChanged);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.timeSpinner, viewModelTimeValues);
        // The listener is the model's own SpinnerSelection object, so user selections go straight
        // to it; it is swapped only with a new model or a full rebind.
        this.timeSpinner.setOnItemSelectedListener(viewModelTimeListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Runs after setEntries in the same pass, so on a new model the position applies to the
        // new entries.
        this.timeSpinner.setSelection(viewModelTimeListenerPositionGet);
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): viewModel.timeListener.position
    flag 1 (0x2L): viewModel.runAlways
    flag 2 (0x4L): viewModel
    flag 3 (0x8L): null
  flag mapping end*/
}

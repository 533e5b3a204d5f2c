/*
 * Binds a SceneDetailsViewModel to a details layout holding three included sub-layouts (header,
 * error field and generic controls), a RecyclerView and a text view. When the view model changes,
 * its itemViewModel is handed to the included bindings, and the showWarning observable sets the
 * text view to an on or off string. setViewModel, showWarning changes and invalidateAll set bits
 * in mDirtyFlags; executeBindings consumes them and then runs the included bindings' pending work
 * in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner each also forward to
 * the three included bindings.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.R;

public class SceneDetailsContentBindingImpl extends SceneDetailsContentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Sized for the 9 binding slots; setIncludes(1, ...) says the container in slot 1 holds
    // device_widget_header, whose binding is stored in slot 6, and likewise slot 2 holds the error
    // field (slot 7) and slot 3 the generic controls (slot 8).
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
            new String[] {"device_widget_header"},
            new int[] {6},
            new int[] {R.layout.device_widget_header});
    sIncludes.setIncludes(2, 
            new String[] {"device_widget_error_field"},
            new int[] {7},
            new int[] {R.layout.device_widget_error_field});
    sIncludes.setIncludes(3, 
            new String[] {"widget_generic_controls"},
            new int[] {8},
            new int[] {R.layout.widget_generic_controls});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final de.cyrazo.homecontrol.ui.view.SceneDetailsView detailsView;
  @NonNull
  private final android.widget.RelativeLayout mboundView1;
  @NonNull
  private final de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding mboundView2;
  @NonNull
  private final android.widget.FrameLayout mboundView3;
  @NonNull
  private final de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding mboundView4;
  @NonNull
  private final android.widget.LinearLayout mboundView5;
  @NonNull
  private final de.cyrazo.homecontrol.databinding.WidgetGenericControlsBinding mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;

  public SceneDetailsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots 0 to 5 hold plain views and slots 6 to 8 hold the included bindings; no view needs an
    // id lookup, so sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SceneDetailsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 1 local field, which is showWarning, registered as slot 0.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    this.detailsView = (de.cyrazo.homecontrol.ui.view.SceneDetailsView) bindings[0];
    this.detailsView.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding) bindings[6];
    // Links the included binding to this one, so a rebind it requests is carried out through this
    // binding's pass.
    setContainedBinding(this.mboundView2);
    this.mboundView3 = (android.widget.FrameLayout) bindings[2];
    this.mboundView3.setTag(null);
    this.mboundView4 = (de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding) bindings[7];
    setContainedBinding(this.mboundView4);
    this.mboundView5 = (android.widget.LinearLayout) bindings[3];
    this.mboundView5.setTag(null);
    this.mboundView6 = (de.cyrazo.homecontrol.databinding.WidgetGenericControlsBinding) bindings[8];
    setContainedBinding(this.mboundView6);
    this.mboundView7 = (android.widget.TextView) bindings[4];
    this.mboundView7.setTag(null);
    this.sceneData.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is inside both masks 0x6 and 0x7, so this single bit makes executeBindings set
        // every view and run the one-time settings.
        mDirtyFlags = 0x4L;
    }
    // The included bindings are invalidated as well, so a full refresh also redraws the header,
    // error field and controls.
    mboundView2.invalidateAll();
    mboundView4.invalidateAll();
    mboundView6.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work anywhere, here or in an included binding, counts as pending for the whole
    // layout.
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    if (mboundView4.hasPendingBindings()) {
        return true;
    }
    if (mboundView6.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      setViewModel((de.cyrazo.homecontrol.viewmodel.SceneDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.SceneDetailsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 is in 0x6 and 0x7, so a new view model rereads itemViewModel for the included
      // bindings and showWarning for the text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwarded so that observers in the included bindings follow the same lifecycle owner as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
    mboundView4.setLifecycleOwner(lifecycleOwner);
    mboundView6.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShowWarning((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, a whole-value change, sets bit 0x1; other property ids return false and
   * schedule nothing.
   */
  private boolean onChangeViewModelShowWarning(androidx.databinding.ObservableBoolean ViewModelShowWarning, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
      mDirtyFlags = 0;
    }
    java.lang.String viewModelShowWarningBooleanMboundView7AndroidStringBinarySwitchStateOnMboundView7AndroidStringBinarySwitchStateOff = null;
    boolean viewModelShowWarning = false;
    // viewModel holds the item SceneViewModel taken from the details model, while viewModel1 is
    // the details model itself.
    de.cyrazo.homecontrol.viewmodel.widget.SceneViewModel viewModel = null;
    de.cyrazo.homecontrol.viewmodel.SceneDetailsViewModel viewModel1 = mViewModel;
    androidx.databinding.ObservableBoolean viewModelShowWarning1 = null;

    if ((dirtyFlags & 0x7L) != 0) {


        // itemViewModel is reread only when the view model was replaced or on a full pass; a
        // showWarning change alone (0x1) skips this, leaves the local null and, since 0x6 is not
        // set, leaves the included bindings untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel1 != null) {
                    // read viewModel.itemViewModel
                    viewModel = viewModel1.itemViewModel;
                }
        }

        if (viewModel1 != null) {
            // read viewModel.showWarning
            viewModelShowWarning1 = viewModel1.showWarning;
        }
        // Re-registering on every pass keeps the observer on the current model's showWarning, or
        // removes it when that field or the model is null.
        updateRegistration(0, viewModelShowWarning1);


        if (viewModelShowWarning1 != null) {
            // read viewModel.showWarning.get()
            viewModelShowWarning = viewModelShowWarning1.get();
        }
        // A true showWarning selects binary_switch_state_on and false, including a missing view
        // model, selects binary_switch_state_off, both read from mboundView7's resources so they
        // follow that view's configuration.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelShowWarning) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read viewModel.showWarning.get() ? @string/binary_switch_state_on : @string/binary_switch_state_off
        viewModelShowWarningBooleanMboundView7AndroidStringBinarySwitchStateOnMboundView7AndroidStringBinarySwitchStateOff = ((viewModelShowWarning) ? (mboundView7.getResources().getString(R.string.binary_switch_state_on)) : (mboundView7.getResources().getString(R.string.binary_switch_state_off)));
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {

        // The header and error field get the item model through their setters, and the generic
        // controls get it through a binding adapter on their root view; null is passed on when the
        // details model or its itemViewModel is null.
        this.mboundView2.setViewModel(viewModel);
        this.mboundView4.setViewModel(viewModel);
        de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.setViewModel(this.mboundView6.getRoot(), viewModel);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Applied once on the full pass: the controls get more set to false, and the RecyclerView
        // is told its size does not depend on its adapter's contents.
        this.mboundView6.setMore(false);
        this.sceneData.setHasFixedSize(true);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelShowWarningBooleanMboundView7AndroidStringBinarySwitchStateOnMboundView7AndroidStringBinarySwitchStateOff);
    }
    // Runs the included bindings' pending work now, after setViewModel above has marked them
    // dirty, so the whole layout updates in one pass.
    executeBindingsOn(mboundView2);
    executeBindingsOn(mboundView4);
    executeBindingsOn(mboundView6);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.showWarning
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): viewModel.showWarning.get() ? @string/binary_switch_state_on : @string/binary_switch_state_off
      flag 4 (0x10L): viewModel.showWarning.get() ? @string/binary_switch_state_on : @string/binary_switch_state_off
  flag mapping end*/
}

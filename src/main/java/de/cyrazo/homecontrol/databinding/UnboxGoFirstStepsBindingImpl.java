/*
 * Binds the first-steps layout. The layout has a root RelativeLayout, a step indicator, a pager
 * and an ImageButton whose click goes to the view model's onDoneClick. The constructor resolves
 * the views once and then calls invalidateAll, which schedules executeBindings to attach the
 * single click listener. mDirtyFlags is guarded by synchronized(this) and records what still needs
 * binding. The click handler reads mViewModel at click time, so swapping the view model needs no
 * listener rebinding.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;

public class UnboxGoFirstStepsBindingImpl extends UnboxGoFirstStepsBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // mapBindings puts the views found by these ids into the given slots: the indicator at 2 and
    // the pager at 3. Slot 0 is the root and slot 1 is the ImageButton, as the private
    // constructor's casts show.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewpagerIndicator, 2);
    sViewsWithIds.put(R.id.unboxGoViewpager, 3);
  }
  // views
  @NonNull
  private final android.widget.ImageButton mboundView1;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback194;

  public UnboxGoFirstStepsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 4 slots, one for each index from 0 to 3 that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private UnboxGoFirstStepsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.RelativeLayout) bindings[0]
      , (de.cyrazo.homecontrol.ui.view.NonSwipeableViewPager) bindings[3]
      , (de.cyrazo.homecontrol.ui.view.StepPagerIndicator) bindings[2]
      );
    this.content.setTag(null);
    this.mboundView1 = (android.widget.ImageButton) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback194 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
    // Sets bit 0x2, so the first executeBindings run attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (10 == variableId) {
      setViewModel((de.cyrazo.homecontrol.viewmodel.UnboxGoFirstStepsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.UnboxGoFirstStepsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only bit 0x1 is set here. executeBindings then finds (0x1 & 0x2) == 0 and leaves the
      // listener alone, because the click handler reads mViewModel itself.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock, so a change made while binding
      // marks a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    de.cyrazo.homecontrol.viewmodel.UnboxGoFirstStepsViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setOnClickListener(mCallback194);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    de.cyrazo.homecontrol.viewmodel.UnboxGoFirstStepsViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // With no view model set, a click is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.onDoneClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the fourth step layout, sending the prev button to onPrevClick and the next button to
 * onNextClick on the shared first-steps view model. The views come from a five-slot array filled
 * by mapBindings. The constructor clears their tags, makes one callback per button and calls
 * invalidateAll. That sets dirty bit 0x2, and the scheduled executeBindings then attaches both
 * listeners; later setViewModel calls set only bit 0x1.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;

public class UnboxStepFourBindingImpl extends UnboxStepFourBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 3 and 4. The root, prev and next take slots 0, 1 and 2.
    sViewsWithIds.put(R.id.register_button_container, 3);
    sViewsWithIds.put(R.id.loginFormContainer, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback140;
  @Nullable
  private final android.view.View.OnClickListener mCallback141;

  public UnboxStepFourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private UnboxStepFourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ScrollView) bindings[4]
      , (android.widget.Button) bindings[2]
      , (android.widget.Button) bindings[1]
      , (android.widget.RelativeLayout) bindings[3]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tags that mapBindings matched on, now that the views are held in fields.
    this.mboundView0.setTag(null);
    this.next.setTag(null);
    this.prev.setTag(null);
    setRootTag(root);
    // listeners
    mCallback140 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
    // Prev holds id 1 and next holds id 2. These pair with cases 1 and 2 in
    // _internalCallbackOnClick.
    mCallback141 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so any pending 0x1 bit is dropped. That does no harm,
        // since executeBindings never tests bit 0x1.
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
      // The cast throws ClassCastException if a value of another type is passed under id 10.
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so a field change never triggers
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and reset together under the lock. A setViewModel call made during
      // binding sets a bit again and requests another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    de.cyrazo.homecontrol.viewmodel.UnboxGoFirstStepsViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x2L) != 0) {
        this.next.setOnClickListener(mCallback141);
        this.prev.setOnClickListener(mCallback140);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Case 2 is next and calls onNextClick; case 1 is prev and calls onPrevClick. Each case skips
    // the call while mViewModel is null.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.UnboxGoFirstStepsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onNextClick();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.UnboxGoFirstStepsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPrevClick();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

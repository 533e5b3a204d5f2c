/*
 * Wires the third unboxing step's two buttons to an UnboxGoFirstStepsViewModel: next calls
 * onNextClick and prev calls onPrevClick. No view takes a value from the view model, so the dirty
 * bits only decide when the two click listeners get attached. _internalCallbackOnClick tells the
 * buttons apart by the source id each listener was created with. The view model is read at click
 * time, so replacing it redirects later clicks without any rebinding.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;

public class UnboxStepThreeBindingImpl extends UnboxStepThreeBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_button_container, 3);
        sViewsWithIds.put(R.id.loginFormContainer, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private final android.view.View.OnClickListener mCallback199;
    private final android.view.View.OnClickListener mCallback198;

    public UnboxStepThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the prev button, 2 the next button, and 3 and 4 the views
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UnboxStepThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields: nothing is registered, and onFieldChange simply returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.next.setTag(null);
        this.prev.setTag(null);
        setRootTag(root);
        // listeners
        mCallback199 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        mCallback198 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings tests, so this assignment is what gets
                // the listeners attached.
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
        // Only id 10 is applied; any other id returns false.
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
            // Bit 0x1 marks the new view model, but executeBindings never tests it. Clicks pick up
            // the new reference straight from mViewModel.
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
            // Snapshot and reset under the lock, so a flag set during the pass survives for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyrazo.homecontrol.viewmodel.UnboxGoFirstStepsViewModel viewModel = mViewModel;

        // With 0x2 clear, for instance after setViewModel has set only 0x1, the pass does nothing
        // beyond clearing the flags.
        if ((dirtyFlags & 0x2L) != 0) {

            this.next.setOnClickListener(mCallback199);
            this.prev.setOnClickListener(mCallback198);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch copies mViewModel into a local before the null check, so a concurrent
        // setViewModel(null) can't slip in between. With no view model the click is ignored, and a
        // source id other than 1 or 2 matches no case.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                de.cyrazo.homecontrol.viewmodel.UnboxGoFirstStepsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onNextClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                de.cyrazo.homecontrol.viewmodel.UnboxGoFirstStepsViewModel viewModel = mViewModel;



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

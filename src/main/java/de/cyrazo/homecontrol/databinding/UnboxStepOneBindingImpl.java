/*
 * Keeps the first unboxing step's views in sync with an UnboxGoFirstStepsViewModel: it shows the
 * view model's step1Text in a TextView, enables the next button from secondStepAllowed, and sends
 * clicks on that button to onNextClick. setViewModel, invalidateAll and the two observable change
 * handlers only record bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits to decide which views to refresh. The two observables sit in local field slots 0 and 1,
 * which executeBindings re-registers whenever it re-reads them, so the slot numbers in
 * onFieldChange and updateRegistration must stay in step.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;

public class UnboxStepOneBindingImpl extends UnboxStepOneBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have ids but no binding expressions fixed slots in the mapped view array:
     * the button container gets slot 3 and the scroll view slot 4, matching the casts in the
     * private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_button_container, 3);
        sViewsWithIds.put(R.id.loginFormContainer, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    private final android.view.View.OnClickListener mCallback115;

    public UnboxStepOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 is the root layout, 1 the next button, 2 the text view, and 3
        // and 4 the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UnboxStepOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, slots 0 and 1, which secondStepAllowed
        // and step1Text occupy.
        super(bindingComponent, root, 2
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag releases it once mapping has used it to find this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.next.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 0x8 is left alone. That bit on its own passes
                // every mask in executeBindings (0xd, 0xe and 0x8), so everything is refreshed,
                // including the click listener.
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
        // Only id 10 is handled here; any other id returns false so the caller can tell the
        // variable was not applied.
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
            // Bit 0x4 makes executeBindings re-read both observables from the new view model, but
            // 0x4 & 0x8 is 0, so the click listener is not attached again.
            mDirtyFlags |= 0x4L;
        }
        // Notifies under the same id that setVariable accepts, then schedules a pass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondStepAllowed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStep1Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSecondStepAllowed(androidx.databinding.ObservableBoolean ViewModelSecondStepAllowed, int fieldId) {
        // fieldId 0 signals that the whole observable changed. Any other id is ignored and returns
        // false, so no rebind is queued.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStep1Text(androidx.databinding.ObservableField<java.lang.String> ViewModelStep1Text, int fieldId) {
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
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being updated sets a fresh bit and gets its own pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSecondStepAllowedGet = false;
        java.lang.String viewModelStep1TextGet = null;
        de.cyrazo.homecontrol.viewmodel.UnboxGoFirstStepsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelSecondStepAllowed = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStep1Text = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1 | 0x4 | 0x8, so the enabled state is recomputed when
            // secondStepAllowed fires, when the view model is replaced, or when everything is
            // invalidated. A step1Text change alone (0x2) gives 0x2 & 0xd = 0 and skips this.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondStepAllowed
                        viewModelSecondStepAllowed = viewModel.secondStepAllowed;
                    }
                    // Re-registering slot 0 with the current observable keeps onFieldChange tied
                    // to the present view model. With no view model, null is registered and the
                    // false default later disables the button.
                    updateRegistration(0, viewModelSecondStepAllowed);


                    if (viewModelSecondStepAllowed != null) {
                        // read viewModel.secondStepAllowed.get()
                        viewModelSecondStepAllowedGet = viewModelSecondStepAllowed.get();
                    }
            }
            // Mask 0xe is 0x2 | 0x4 | 0x8; a secondStepAllowed change alone (0x1) gives 0x1 & 0xe
            // = 0 and leaves the text untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.step1Text
                        viewModelStep1Text = viewModel.step1Text;
                    }
                    updateRegistration(1, viewModelStep1Text);


                    if (viewModelStep1Text != null) {
                        // read viewModel.step1Text.get()
                        viewModelStep1TextGet = viewModelStep1Text.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A missing view model or field leaves viewModelStep1TextGet null, and null is what
            // gets passed here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStep1TextGet);
        }
        // Only invalidateAll sets 0x8, so the listener is attached on the first pass and after a
        // full invalidation, not on every view model change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.next.setOnClickListener(mCallback115);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.next.setEnabled(viewModelSecondStepAllowedGet);
        }
    }
    /**
     * sourceId is not checked because only one listener feeds this method.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.UnboxGoFirstStepsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model was copied to a local first, so a concurrent setViewModel(null) between
        // this check and the call can't cause a NullPointerException. With no view model the click
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onNextClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.secondStepAllowed
        flag 1 (0x2L): viewModel.step1Text
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

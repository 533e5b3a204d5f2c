/*
 * Drives the registration confirmation layout: it loads the view model's terms as HTML into the
 * web view, enables the accept button only while the form is valid, and forwards button clicks to
 * the view model. Two observable slots track viewModel.validForm (slot 0, bit 0) and
 * viewModel.terms (slot 1, bit 1); setViewModel sets bit 2 and invalidateAll sets bit 3.
 * executeBindings snapshots and clears the flags under this object's lock, then applies a mask per
 * target, so a change to one field re-reads and updates only the view that depends on it. The
 * click listener is attached only on a full bind and calls back through _internalCallbackOnClick.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.R;

public class RegistrationConfirmBindingImpl extends RegistrationConfirmBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the container and the scroll view are id-only entries; the button, web view and
        // root take slots 1, 2 and 0 because they carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_button_container, 3);
        sViewsWithIds.put(R.id.registerConfirmScrollView, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RegistrationConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus indices 1 to 4, all cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RegistrationConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: slot 0 for validForm and slot 1 for terms.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (android.webkit.WebView) bindings[2]
            );
        // Tags are reset only on views this binding writes to; the container and scroll view are
        // left as they are.
        this.acceptAndRegisterButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.termsWebview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3, which every mask in executeBindings includes, so the next pass
                // updates all three targets.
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
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.RegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in both 0xd and 0xe, so a new model re-reads both validForm and terms.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings, and the casts below
        // rely on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidForm((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTerms((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValidForm(androidx.databinding.ObservableBoolean ViewModelValidForm, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a general change on the observable; other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTerms(androidx.databinding.ObservableField<java.lang.String> ViewModelTerms, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        boolean viewModelValidFormGet = false;
        java.lang.String viewModelTermsGet = null;
        androidx.databinding.ObservableBoolean viewModelValidForm = null;
        de.cyrazo.homecontrol.viewmodel.RegistrationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTerms = null;

        // 0xf passes if any bit is set; the inner masks then decide which fields to read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is validForm (0x1) plus viewModel (0x4) plus full bind (0x8); a terms-only
            // change (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validForm
                        viewModelValidForm = viewModel.validForm;
                    }
                    // Passing null when there is no model drops the earlier listener on slot 0, so
                    // a replaced model's flag stops triggering rebinds.
                    updateRegistration(0, viewModelValidForm);


                    // Without a model or field the value stays false, so the button is disabled.
                    if (viewModelValidForm != null) {
                        // read viewModel.validForm.get()
                        viewModelValidFormGet = viewModelValidForm.get();
                    }
            }
            // 0xe is terms (0x2) plus viewModel (0x4) plus full bind (0x8); a validForm-only
            // change (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.terms
                        viewModelTerms = viewModel.terms;
                    }
                    updateRegistration(1, viewModelTerms);


                    // Without a model or field the terms stay null, and loadHtml receives null.
                    if (viewModelTerms != null) {
                        // read viewModel.terms.get()
                        viewModelTermsGet = viewModelTerms.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.acceptAndRegisterButton.setEnabled(viewModelValidFormGet);
        }
        // Bit 3 is set only by invalidateAll, so the listener is attached on full rebinds and not
        // on field changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.acceptAndRegisterButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.loadHtml(this.termsWebview, viewModelTermsGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        de.cyrazo.homecontrol.viewmodel.RegistrationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads the field once, so the null check and the call use the same model; clicks with no
        // model are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPrimaryButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.validForm
        flag 1 (0x2L): viewModel.terms
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Shows the view model's benefits text in a scroll view and forwards clicks on the close button to
 * the view model. The view model's benefits field is registered as observable slot 0, so each
 * change to it sets dirty bit 0 and requests a rebind; setViewModel sets bit 1 and invalidateAll
 * sets bit 2. executeBindings snapshots and clears the flags under this object's lock. It re-reads
 * the field and sets the text whenever any of the three bits is set, but attaches the click
 * listener only on a full bind. Clicks reach _internalCallbackOnClick through a callback object
 * created with source id 1.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RegistrationBenefitsContentBindingImpl extends RegistrationBenefitsContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both null: the layout has no includes and no id-only views, so all three slots come from
        // views that carry bindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    @NonNull
    private final android.widget.TextView benefitsText;
    @NonNull
    private final android.widget.Button closeButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RegistrationBenefitsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RegistrationBenefitsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for viewModel.benefits.
        super(bindingComponent, root, 1
            );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.benefitsText = (android.widget.TextView) bindings[1];
        this.benefitsText.setTag(null);
        this.closeButton = (android.widget.Button) bindings[2];
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, which executeBindings treats as a full rebind that also
                // attaches the click listener.
                mDirtyFlags = 0x4L;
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
            setViewModel((de.cyrazo.homecontrol.viewmodel.RegistrationBenefitsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.RegistrationBenefitsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 10 is the id that setVariable routes to this method.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on slot 0 being registered only with viewModel.benefits in
                // executeBindings.
                return onChangeViewModelBenefits((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBenefits(androidx.databinding.ObservableField<android.text.Spanned> ViewModelBenefits, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a general change on the observable field; other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
        android.text.Spanned viewModelBenefitsJavaLangObjectNull = null;
        de.cyrazo.homecontrol.viewmodel.RegistrationBenefitsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelBenefits = null;
        // Mask 0x7 accepts any of the three bits; for example, a benefits change alone (0x1) still
        // re-reads the field through the current view model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.benefits
                    viewModelBenefits = viewModel.benefits;
                }
                // Registering null when there is no model or no field drops the earlier listener
                // on slot 0, so a replaced model's field no longer triggers rebinds.
                updateRegistration(0, viewModelBenefits);


                // With no view model or no field the value stays null, and the TextView's text is
                // set to null.
                if (viewModelBenefits != null) {
                    // read viewModel.benefits.get()
                    viewModelBenefitsJavaLangObjectNull = viewModelBenefits.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.benefitsText, viewModelBenefitsJavaLangObjectNull);
        }
        // Bit 2 is set only by invalidateAll, including the call in the constructor, so the
        // listener is attached on full binds only.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        de.cyrazo.homecontrol.viewmodel.RegistrationBenefitsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads the field once into a local, so the check and the call use the same model; a click
        // with no model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClose();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.benefits
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

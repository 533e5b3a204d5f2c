/*
 * Keeps the editor layout's three views in step with four observable fields of the view model:
 * errorString, email, emailValid and error. A change sets a bit in mDirtyFlags and calls
 * requestRebind. executeBindings then takes and clears the bits, reads only the fields whose masks
 * match, moves observer registrations, and writes the values into the views. Text typed into the
 * email field goes back through emailandroidTextAttrChanged into viewModel.email. The bits are 0x1
 * errorString, 0x2 email, 0x4 emailValid, 0x8 error, 0x10 new view model and 0x20 full
 * invalidation.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;

public class HomeControlSharingEditorContentBindingImpl extends HomeControlSharingEditorContentBinding {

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
    private final de.cyrazo.homecontrol.ui.view.HomeControlSharingEditorView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.DeletableEditText mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel
            de.cyrazo.homecontrol.viewmodel.HomeControlSharingEditorViewModel viewModel = mViewModel;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With a null view model or a null email field, the typed text is dropped and is not
            // kept for a later bind.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEmail = viewModel.email;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // Setting email notifies the observer in slot 1, which sets bit 0x2, so the
                    // next executeBindings writes the value back into mboundView2.
                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public HomeControlSharingEditorContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views into an array by index; both statics are null,
        // so there are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeControlSharingEditorContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots, one per watched field: 0 errorString, 1 email, 2 emailValid, 3
        // error. These indexes must match updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.HomeControlSharingEditorView) bindings[0];
        // The views were found through their tags, and the tags are cleared once the references
        // are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (de.cyrazo.homecontrol.ui.view.DeletableEditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x20, so the first executeBindings reads every field and installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 falls inside every mask tested in executeBindings
                // (0x31, 0x32, 0x34 and 0x38), so all bindings refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.HomeControlSharingEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.HomeControlSharingEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
            synchronized(this) {
                // 0x10 falls inside all four field masks, so a new model re-reads every field and
                // moves each observer registration to the new model's objects.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case sets that field's
        // own dirty bit. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmailValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorString(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorString, int fieldId) {
        // ObservableField and ObservableBoolean report set() with field id 0. Any other id is
        // ignored and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailValid(androidx.databinding.ObservableBoolean ViewModelEmailValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelErrorStringGet = null;
        int viewModelErrorViewVISIBLEViewGONE = 0;
        java.lang.String viewModelEmailGet = null;
        boolean viewModelEmailValid = false;
        java.lang.String viewModelEmailInvalidMessage = null;
        androidx.databinding.ObservableBoolean viewModelEmailValid1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorString = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        androidx.databinding.ObservableBoolean viewModelError = null;
        de.cyrazo.homecontrol.viewmodel.HomeControlSharingEditorViewModel viewModel = mViewModel;
        boolean viewModelErrorGet = false;

        // 0x3f covers the six input bits; the higher bits 0x40 to 0x200 are only set inside this
        // block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 = errorString 0x1 | model 0x10 | invalidate 0x20. The branches below follow the
            // same pattern with 0x2, 0x4 and 0x8.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorString
                        viewModelErrorString = viewModel.errorString;
                    }
                    // Called even when the value is null, so an observer on a previous errorString
                    // object is removed when the model or field goes away.
                    updateRegistration(0, viewModelErrorString);


                    if (viewModelErrorString != null) {
                        // read viewModel.errorString.get()
                        viewModelErrorStringGet = viewModelErrorString.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    updateRegistration(1, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailValid
                        viewModelEmailValid1 = viewModel.emailValid;
                    }
                    updateRegistration(2, viewModelEmailValid1);


                    if (viewModelEmailValid1 != null) {
                        // read viewModel.emailValid.get()
                        viewModelEmailValid = viewModelEmailValid1.get();
                    }
                // Example: emailValid false sets 0x100 and yields the invalid-email string. True
                // sets 0x200 and yields null, which clears the field's error.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelEmailValid) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read !viewModel.emailValid.get() ? mboundView2.getResources().getString(R.string.home_control_sharing_editor_error_email_invalid) : null
                viewModelEmailInvalidMessage = !viewModelEmailValid ? (mboundView2.getResources().getString(R.string.home_control_sharing_editor_error_email_invalid)) : (null);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.error;
                    }
                    updateRegistration(3, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.get()
                        viewModelErrorGet = viewModelError.get();
                    }
                // Example: error true sets 0x80 and gives View.VISIBLE. False sets 0x40 and gives
                // View.GONE, so the error text takes no space while hidden.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelErrorGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.error.get() ? View.VISIBLE : View.GONE
                viewModelErrorViewVISIBLEViewGONE = ((viewModelErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // With a null model or field, viewModelErrorStringGet stays null and the error text is
            // cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelErrorStringGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView1.setVisibility(viewModelErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A non-null message appears only while emailValid is false; true or a missing field
            // passes null.
            this.mboundView2.setError(viewModelEmailInvalidMessage);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only on full invalidation (0x20), so once after construction. The
            // before-change and on-change hooks are null, and only the inverse listener reacts to
            // edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

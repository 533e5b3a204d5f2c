/*
 * Keeps the phone editor views and a PhoneEditorViewModel in sync in both directions. Four views
 * collected by mapBindings are wired to six observables of the view model: number, numberValid,
 * errorMessage, error, name and nameValid. A change in any of those observables, a new view model
 * or invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then takes a
 * snapshot of the bits and updates only the views whose bits are set. Text typed into the name and
 * number fields goes back into the view model through the two inverse listeners, which the first
 * full rebind installs.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.view.PhoneEditorView;
import de.cyrazo.homecontrol.ui.view.ResetEditText;
import de.cyrazo.homecontrol.viewmodel.PhoneEditorViewModel;

public class PhoneEditorContentBindingImpl extends PhoneEditorContentBinding  {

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
    private final PhoneEditorView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ResetEditText mboundView2;
    @NonNull
    private final ResetEditText mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.name
            String textString = TextViewBindingAdapter.getTextString(mboundView2);
            PhoneEditorViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                ObservableField<String> ViewModelName = ViewModel.name;
                if (ViewModelName != null) {
                    ViewModelName.set(textString);
                }
            }
        }
    };
    /**
     * Does the same write-back for mboundView3 into viewModel.number; with no model or no number
     * field the edit is lost.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.number
            String textString = TextViewBindingAdapter.getTextString(mboundView3);
            PhoneEditorViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                ObservableField<String> ViewModelNumber = ViewModel.number;
                if (ViewModelNumber != null) {
                    ViewModelNumber.set(textString);
                }
            }
        }
    };

    public PhoneEditorContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views of root into an array indexed 0 to 3, which the
        // private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PhoneEditorContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observables this binding can register, matching slots 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (PhoneEditorView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ResetEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ResetEditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starting from a full invalidation makes the first executeBindings push every value and
        // also install the text watchers, which run only under bit 0x80. It also replaces the
        // all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves just 0x80, and every mask tested in
                // executeBindings includes 0x80, so every view is refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by an observable change that has not been bound
            // yet, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted, and any other id returns false without storing the
        // value. A value of another type under id 10 fails the cast.
        if (10 == variableId) {
            setViewModel((PhoneEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PhoneEditorViewModel ViewModel) {
        // The field is assigned outside the lock. Bit 0x40 then makes executeBindings re-read all
        // six observables from the new model, and a null model makes those reads unregister every
        // slot.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change report by the slot its observable was registered under in
        // executeBindings. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumber((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNumberValid((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelErrorMessage((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelError((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelNameValid((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * The six handlers each map their slot to one bit, 0x1 for number up to 0x20 for nameValid.
     * Together with 0x40 for a new model and 0x80 for invalidateAll, this gives the masks in
     * executeBindings: for example 0xc2 means numberValid, model or invalidate.
     */
    private boolean onChangeViewModelNumber(ObservableField<String> ViewModelNumber, int fieldId) {
        // Only a report with field id 0 marks the bit; any other id returns false and leaves the
        // view as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumberValid(ObservableBoolean ViewModelNumberValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(ObservableField<String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameValid(ObservableBoolean ViewModelNameValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ViewModelErrorMessageGetValue = null;
        boolean error = false;
        boolean viewModelNumberValidGet = false;
        String viewModelNumberGet = null;
        boolean viewModelNameValidGet = false;
        int ViewModelErrorViewVISIBLEViewGONE = 0;
        boolean hasErrorMessage = false;
        ObservableField<String> ViewModelErrorMessage = null;
        ObservableBoolean ViewModelError = null;
        ObservableField<String> viewModelNumber = null;
        ObservableBoolean ViewModelNumberValid = null;
        String errorText = null;
        ObservableField<String> ViewModelName = null;
        String viewModelNameGet = null;
        PhoneEditorViewModel ViewModel = mViewModel;
        String numberError = null;
        ObservableBoolean ViewModelNameValid = null;
        String nameError = null;

        // Example: after setViewModel, mDirtyFlags is 0x40, and 0x40 & 0xc1 is non-zero, so the
        // number is read again from the new model.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.number
                    viewModelNumber = ViewModel.number;
                }
                // Registering slot 0 replaces any observable held there before, so an old model's
                // number field stops reporting; passing null just unregisters it.
                updateRegistration(0, viewModelNumber);


                if (viewModelNumber != null) {
                    // read viewModel.number.get()
                    viewModelNumberGet = viewModelNumber.get();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.numberValid
                    ViewModelNumberValid = ViewModel.numberValid;
                }
                updateRegistration(1, ViewModelNumberValid);


                // viewModelNumberValidGet stays false when the model or its numberValid field is
                // null, so numberError then holds the error string rather than null.
                if (ViewModelNumberValid != null) {
                    // read viewModel.numberValid.get()
                    viewModelNumberValidGet = ViewModelNumberValid.get();
                }
            if((dirtyFlags & 0xc2L) != 0) {
                if(viewModelNumberValidGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read viewModel.numberValid ? null : @string/phone_editor_number_error
                numberError = ((viewModelNumberValidGet) ? (null) : (mboundView3.getResources().getString(R.string.phone_editor_number_error)));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.errorMessage
                    ViewModelErrorMessage = ViewModel.errorMessage;
                }
                updateRegistration(2, ViewModelErrorMessage);


                // A null errorMessage counts as length 0, so hasErrorMessage is false for both
                // null and the empty string, and the fallback text is used.
                if (ViewModelErrorMessage != null) {
                    // read viewModel.errorMessage.get()
                    ViewModelErrorMessageGetValue = ViewModelErrorMessage.get();
                }


                // read viewModel.errorMessage.get().length() > 0
                hasErrorMessage = ((ViewModelErrorMessageGetValue != null) ? (ViewModelErrorMessageGetValue.length()) : (0)) > 0;
            if((dirtyFlags & 0xc4L) != 0) {
                if(hasErrorMessage) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.error
                    ViewModelError = ViewModel.error;
                }
                updateRegistration(3, ViewModelError);


                // error defaults to false, so with no model or no error field the error TextView
                // is GONE.
                if (ViewModelError != null) {
                    // read viewModel.error.get()
                    error = ViewModelError.get();
                }
            if((dirtyFlags & 0xc8L) != 0) {
                if(error) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModel.error ? View.VISIBLE : View.GONE
                ViewModelErrorViewVISIBLEViewGONE = ((error) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.name
                    ViewModelName = ViewModel.name;
                }
                updateRegistration(4, ViewModelName);


                if (ViewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = ViewModelName.get();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.nameValid
                    ViewModelNameValid = ViewModel.nameValid;
                }
                updateRegistration(5, ViewModelNameValid);


                // As with the number, a missing nameValid leaves false, so the name error string
                // is passed on.
                if (ViewModelNameValid != null) {
                    // read viewModel.nameValid.get()
                    viewModelNameValidGet = ViewModelNameValid.get();
                }
            if((dirtyFlags & 0xe0L) != 0) {
                if(viewModelNameValidGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.nameValid ? null : @string/address_editor_name_error
                nameError = ((viewModelNameValidGet) ? (null) : (mboundView2.getResources().getString(R.string.address_editor_name_error)));
        }
        // Example: the errorMessage "Timeout" has length 7, which is greater than 0, so it is
        // shown as it is; null or "" shows the error_save string. This runs under the same 0xc4
        // mask that computed hasErrorMessage, so the value is current.
        if ((dirtyFlags & 0xc4L) != 0) {

                // read viewModel.errorMessage.get().length() > 0 ? viewModel.errorMessage.get() : @string/error_save
                errorText = ((hasErrorMessage) ? (ViewModelErrorMessageGetValue) : (mboundView1.getResources().getString(R.string.error_save)));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, errorText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Text and visibility use separate masks, so a change in error alone toggles the view
            // without recomputing its text.
            this.mboundView1.setVisibility(ViewModelErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // TextViewBindingAdapter.setText compares with the current text and returns when they
            // match. Echoing a value the inverse listener just stored therefore does not reset the
            // field.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelNameGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView2.setError(nameError);
        }
        // The watchers are attached only under 0x80, that is on construction or invalidateAll, and
        // not on a model swap. Because the listeners read mViewModel at edit time, one install
        // serves every model.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        // 0xc1 covers a number change, a new model or a full invalidate.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelNumberGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mboundView3.setError(numberError);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

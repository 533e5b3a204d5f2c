/*
 * Connects a registration form's views to the observable fields of a RegistrationViewModel, in
 * both directions. When an observable changes, onFieldChange sets that field's bit in mDirtyFlags.
 * executeBindings then takes and clears the mask, rereads only the affected fields and pushes the
 * results onto the views. Text typed into the three edit fields flows back into username, password
 * and passwordConfirm through inverse listeners, and a click on the register button calls the view
 * model's onPrimaryButtonClick. The button is enabled only when validForm is true and loading is
 * false. The error text is shown only when error is set and loading is false, and every access to
 * mDirtyFlags is synchronized on the binding instance.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;

/**
 * Implements the click-listener interface so the register button's clicks arrive at
 * _internalCallbackOnClick. Every listener and callback reads mViewModel at the moment it runs, so
 * each keeps working after setViewModel swaps the model. Each of them also tolerates a null model.
 */
public class RegistrationContentBindingImpl extends RegistrationContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expressions to slots 10 to 13 of the bindings
     * array. mapBindings then places them next to the tagged views in slots 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_button_container, 10);
        sViewsWithIds.put(R.id.loginFormContainer, 11);
        sViewsWithIds.put(R.id.form_title, 12);
        sViewsWithIds.put(R.id.form_subtitle, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Going by what executeBindings writes to them: mboundView2 shows errorString, and 3, 4 and 8
     * hold the username, password and confirmation text. mboundView5 is shown or hidden by
     * password strength, and 6 shows the strength label.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.ResetEditText mboundView3;
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.ResetEditText mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.ResetEditText mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback37;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the username field's text changes and copies that text into
        // viewModel.username. The text is dropped when there is no view model or its username
        // field is null.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // Copying mViewModel to a local keeps a concurrent setViewModel from swapping the
            // model between the null check and the set.
            de.cyrazo.homecontrol.viewmodel.RegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUsername = viewModel.username;
                if (viewModelUsername != null) {
                    // Setting the field makes it notify, which sets bit 0x800 through
                    // onFieldChange and schedules a pass that writes this text back to
                    // mboundView3.
                    viewModelUsername.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the username listener, but for the password field: it writes viewModel.password,
     * whose change sets bit 0x20.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            de.cyrazo.homecontrol.viewmodel.RegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the username listener, but for the confirmation field: it writes
     * viewModel.passwordConfirm, whose change sets bit 0x1000.
     */
    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            de.cyrazo.homecontrol.viewmodel.RegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPasswordConfirm = viewModel.passwordConfirm;
                if (viewModelPasswordConfirm != null) {
                    viewModelPasswordConfirm.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x1000 stand for the observables registered in slots 0 to 12, one bit per slot.
     * Bit 0x2000 means a new view model was set, and 0x4000 asks for a full rebind. Bits above
     * 0x4000 appear only in executeBindings' local copy. The all-ones start keeps
     * hasPendingBindings true until the constructor's invalidateAll narrows the mask to 0x4000.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RegistrationContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 14-slot array, numbered 0 to 13, from the tagged
        // views and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RegistrationContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed here is the number of observable slots, matching the ids 0 to 12 that
        // executeBindings gives to updateRegistration. The listed views become the superclass's
        // public fields.
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (de.cyrazo.homecontrol.ui.view.ResetEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (de.cyrazo.homecontrol.ui.view.ResetEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (de.cyrazo.homecontrol.ui.view.ResetEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.register.setTag(null);
        this.registrationContentProgress.setTag(null);
        // Attaches this binding to the root view so it can be looked up from there.
        setRootTag(root);
        // listeners
        mCallback37 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Must come last: the first pass installs the text watchers and the click listener, so all
        // view fields and mCallback37 have to be assigned already.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x4000 instead of OR-ing it in. Every section mask in
     * executeBindings contains 0x4000, so the next pass recomputes and applies everything. Only
     * this bit installs the watchers and the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 10 is accepted, and it is routed to setViewModel. Any other id returns
     * false so the caller knows this layout has no such variable. A value of the wrong type for id
     * 10 fails the cast with a ClassCastException.
     */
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

    /**
     * Bit 0x2000 is part of every section mask, so the next pass rereads each field from the new
     * model. Each updateRegistration call then points its slot at the new model's observable. A
     * null model is allowed and makes every value fall back to its default.
     */
    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.RegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells the binding's own observers that property 10 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration, and slot n sets bit 1 << n. A
     * true result lets the superclass schedule a rebind. An unknown slot returns false, so no
     * rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordConfirmValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordStrengthColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelUsernameValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelValidForm((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelErrorString((androidx.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelPasswordStrengthText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelPasswordStrengthVal((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelUsername((androidx.databinding.ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelPasswordConfirm((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a field id of 0 sets the bit. Any other id returns false, and no pass is scheduled. Bit
     * 0x1 drives the error on the confirmation field.
     */
    private boolean onChangeViewModelPasswordConfirmValid(androidx.databinding.ObservableBoolean ViewModelPasswordConfirmValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the text color of the strength label mboundView6.
     */
    private boolean onChangeViewModelPasswordStrengthColor(androidx.databinding.ObservableInt ViewModelPasswordStrengthColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the error on the password field.
     */
    private boolean onChangeViewModelPasswordValid(androidx.databinding.ObservableBoolean ViewModelPasswordValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the error on the username field.
     */
    private boolean onChangeViewModelUsernameValid(androidx.databinding.ObservableBoolean ViewModelUsernameValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the visibility of the error text, together with loading.
     */
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the password field's text.
     */
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds three outputs: the progress indicator's visibility, the error text's
     * visibility and whether register is enabled.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives whether register is enabled.
     */
    private boolean onChangeViewModelValidForm(androidx.databinding.ObservableBoolean ViewModelValidForm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the text of mboundView2.
     */
    private boolean onChangeViewModelErrorString(androidx.databinding.ObservableField<String> ViewModelErrorString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the text of the strength label.
     */
    private boolean onChangeViewModelPasswordStrengthText(androidx.databinding.ObservableField<String> ViewModelPasswordStrengthText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives both the visibility of mboundView5 and the progress of progressBar.
     */
    private boolean onChangeViewModelPasswordStrengthVal(androidx.databinding.ObservableInt ViewModelPasswordStrengthVal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives the username field's text.
     */
    private boolean onChangeViewModelUsername(androidx.databinding.ObservableField<String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives the confirmation field's text.
     */
    private boolean onChangeViewModelPasswordConfirm(androidx.databinding.ObservableField<String> ViewModelPasswordConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes a value for each section whose mask hits the snapshot, then applies to each view
     * only the values whose masks are dirty. Derived results are recorded as extra bits above
     * 0x4000 in the local copy. Later steps in the pass use those bits to decide whether to read
     * loading and error.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change that arrives mid-pass sets a
        // fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once keeps the whole pass on one model even if setViewModel runs at
        // the same time.
        de.cyrazo.homecontrol.viewmodel.RegistrationViewModel viewModel = mViewModel;
        java.lang.String viewModelUsernameError;
        int viewModelPasswordStrengthValValue;
        java.lang.String viewModelPasswordValue;
        int viewModelPasswordStrengthColorValue;
        java.lang.String viewModelPasswordStrengthTextValue;
        java.lang.String viewModelPasswordError;
        int viewModelPasswordStrengthValGoneViewVISIBLE;
        java.lang.String viewModelUsernameValue;
        java.lang.String viewModelPasswordConfirmValue;
        boolean viewModelValidFormValue;
        java.lang.String viewModelErrorStringValue;
        int viewModelLoadingViewVISIBLEViewGONE;
        androidx.databinding.ObservableBoolean viewModelLoading;
        java.lang.String viewModelPasswordConfirmError;
        boolean viewModelLoadingValue;

        // 0x7fff covers the fifteen bits 0x1 to 0x4000. When none of them is set, everything takes
        // the defaults in the final else branch, and no setter below fires because all of their
        // masks fail too.
        if (((dirtyFlags & 0x7fffL) != 0)) {

            // 0x6001 means a full rebind, a new model, or a change to passwordConfirmValid. Each
            // section mask follows this pattern: 0x6000 plus that field's own bit.
            if ((dirtyFlags & 0x6001L) != 0) {
                androidx.databinding.ObservableBoolean viewModelPasswordConfirmValid = null;
                // Defaults to false. With no view model or a null observable, the confirmation
                // error is therefore shown.
                boolean viewModelPasswordConfirmValidValue = false;

                    if (viewModel != null) {
                        // read ViewModel.passwordConfirmValid
                        viewModelPasswordConfirmValid = viewModel.passwordConfirmValid;
                    }
                    // Registering on every run keeps slot 0 on the current model's observable.
                    // With no model, the slot gets null and has nothing to watch.
                    updateRegistration(0, viewModelPasswordConfirmValid);


                    if (viewModelPasswordConfirmValid != null) {
                        // read ViewModel.passwordConfirmValid.get()
                        viewModelPasswordConfirmValidValue = viewModelPasswordConfirmValid.get();
                    }
                // Bits 0x10000 and 0x8000 record which side of the validity test was taken. They
                // sit above 0x7fff, so they never count as change bits.
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelPasswordConfirmValidValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read !ViewModel.passwordConfirmValid.get()
                    viewModelPasswordConfirmError = (!viewModelPasswordConfirmValidValue) ? mboundView8.getResources().getString(R.string.registration_password_confirm_error) : null;
            }
            else {
                viewModelPasswordConfirmError = null;
            }

            // The strength color goes to setTextColor on mboundView6. It becomes 0 when the model
            // or the observable is missing.
            if ((dirtyFlags & 0x6002L) != 0) {
                androidx.databinding.ObservableInt viewModelPasswordStrengthColor = null;

                    if (viewModel != null) {
                        // read ViewModel.passwordStrengthColor
                        viewModelPasswordStrengthColor = viewModel.passwordStrengthColor;
                    }
                    updateRegistration(1, viewModelPasswordStrengthColor);


                    if (viewModelPasswordStrengthColor != null) {
                        // read ViewModel.passwordStrengthColor.get()
                        viewModelPasswordStrengthColorValue = viewModelPasswordStrengthColor.get();
                    }
                    else {
                        viewModelPasswordStrengthColorValue = 0;
                    }
            }
            else {
                viewModelPasswordStrengthColorValue = 0;
            }

            if ((dirtyFlags & 0x6004L) != 0) {
                androidx.databinding.ObservableBoolean viewModelPasswordValid = null;
                // Defaults to false, so a missing model or observable shows the password error.
                boolean viewModelPasswordValidValue = false;

                    if (viewModel != null) {
                        // read ViewModel.passwordValid
                        viewModelPasswordValid = viewModel.passwordValid;
                    }
                    updateRegistration(2, viewModelPasswordValid);


                    if (viewModelPasswordValid != null) {
                        // read ViewModel.passwordValid.get()
                        viewModelPasswordValidValue = viewModelPasswordValid.get();
                    }
                // Bits 0x10000000 and 0x8000000 record whether the password counted as valid.
                if((dirtyFlags & 0x6004L) != 0) {
                    if(viewModelPasswordValidValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read !ViewModel.passwordValid.get()
                    viewModelPasswordError = (!viewModelPasswordValidValue) ? mboundView4.getResources().getString(R.string.registration_password_error) : null;
            }
            else {
                viewModelPasswordError = null;
            }

            if ((dirtyFlags & 0x6008L) != 0) {
                androidx.databinding.ObservableBoolean viewModelUsernameValid = null;
                // Defaults to false, so a missing model or observable shows the username error.
                boolean viewModelUsernameValidValue = false;

                    if (viewModel != null) {
                        // read ViewModel.usernameValid
                        viewModelUsernameValid = viewModel.usernameValid;
                    }
                    updateRegistration(3, viewModelUsernameValid);


                    if (viewModelUsernameValid != null) {
                        // read ViewModel.usernameValid.get()
                        viewModelUsernameValidValue = viewModelUsernameValid.get();
                    }
                // Bits 0x400000 and 0x200000 record whether the username counted as valid.
                if((dirtyFlags & 0x6008L) != 0) {
                    if(viewModelUsernameValidValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read !ViewModel.usernameValid.get()
                    viewModelUsernameError = (!viewModelUsernameValidValue) ? mboundView3.getResources().getString(R.string.registration_username_error) : null;
            }
            else {
                viewModelUsernameError = null;
            }

            // A missing model or observable gives null text for the password field.
            if ((dirtyFlags & 0x6020L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;

                    if (viewModel != null) {
                        // read ViewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(5, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read ViewModel.password.get()
                        viewModelPasswordValue = viewModelPassword.get();
                    }
                    else {
                        viewModelPasswordValue = null;
                    }
            }
            else {
                viewModelPasswordValue = null;
            }

            // 0x6050 includes error's bit 0x10 as well as loading's 0x40 because both feed the
            // error text's visibility. Loading is therefore read here even when only error
            // changed.
            if ((dirtyFlags & 0x6050L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    else {
                        viewModelLoading = null;
                    }
                    updateRegistration(6, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read ViewModel.loading.get()
                        viewModelLoadingValue = viewModelLoading.get();
                    }
                    else {
                        viewModelLoadingValue = false;
                    }
                // Bit 0x6040 means loading itself, a new model or a full rebind. Only then does
                // the progress indicator's visibility get recomputed and applied.
                if((dirtyFlags & 0x6040L) != 0) {
                    if(viewModelLoadingValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // Bit 0x2000000 (not loading) is what makes the pass read error further down. Bit
                // 0x4000000 records the loading side.
                if((dirtyFlags & 0x6050L) != 0) {
                    if(viewModelLoadingValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // read ViewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((dirtyFlags & 0x6040L) != 0 && !viewModelLoadingValue) ? View.GONE : View.VISIBLE;
            }
            else {
                // These defaults are never applied: every setter that would use them is guarded by
                // a mask that failed here.
                viewModelLoading = null;
                viewModelLoadingValue = false;
                viewModelLoadingViewVISIBLEViewGONE = 0;
            }

            // 0x60c0 includes both validForm and loading, because register's enabled state depends
            // on both.
            if ((dirtyFlags & 0x60c0L) != 0) {
                androidx.databinding.ObservableBoolean viewModelValidForm = null;

                    if (viewModel != null) {
                        // read ViewModel.validForm
                        viewModelValidForm = viewModel.validForm;
                    }
                    updateRegistration(7, viewModelValidForm);


                    if (viewModelValidForm != null) {
                        // read ViewModel.validForm.get()
                        viewModelValidFormValue = viewModelValidForm.get();
                    }
                    else {
                        viewModelValidFormValue = false;
                    }
                // Bit 0x100000 is set only when validForm is true, and only then does the pass
                // read loading again for the enabled state.
                if((dirtyFlags & 0x60c0L) != 0) {
                    if(viewModelValidFormValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            else {
                viewModelValidFormValue = false;
            }

            // A missing model or observable gives null error text.
            if ((dirtyFlags & 0x6100L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelErrorString = null;

                    if (viewModel != null) {
                        // read ViewModel.errorString
                        viewModelErrorString = viewModel.errorString;
                    }
                    updateRegistration(8, viewModelErrorString);


                    if (viewModelErrorString != null) {
                        // read ViewModel.errorString.get()
                        viewModelErrorStringValue = viewModelErrorString.get();
                    }
                    else {
                        viewModelErrorStringValue = null;
                    }
            }
            else {
                viewModelErrorStringValue = null;
            }

            // A missing model or observable gives a null strength label.
            if ((dirtyFlags & 0x6200L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPasswordStrengthText = null;

                    if (viewModel != null) {
                        // read ViewModel.passwordStrengthText
                        viewModelPasswordStrengthText = viewModel.passwordStrengthText;
                    }
                    updateRegistration(9, viewModelPasswordStrengthText);


                    if (viewModelPasswordStrengthText != null) {
                        // read ViewModel.passwordStrengthText.get()
                        viewModelPasswordStrengthTextValue = viewModelPasswordStrengthText.get();
                    }
                    else {
                        viewModelPasswordStrengthTextValue = null;
                    }
            }
            else {
                viewModelPasswordStrengthTextValue = null;
            }

            // Example: a strength value of 0 hides mboundView5 and sets progress 0. A value of 2
            // shows it and sets progress 2. A missing observable counts as 0, so the strength row
            // is hidden.
            if ((dirtyFlags & 0x6400L) != 0) {
                androidx.databinding.ObservableInt viewModelPasswordStrengthVal = null;

                    if (viewModel != null) {
                        // read ViewModel.passwordStrengthVal
                        viewModelPasswordStrengthVal = viewModel.passwordStrengthVal;
                    }
                    updateRegistration(10, viewModelPasswordStrengthVal);


                    if (viewModelPasswordStrengthVal != null) {
                        // read ViewModel.passwordStrengthVal.get()
                        viewModelPasswordStrengthValValue = viewModelPasswordStrengthVal.get();
                    }
                    else {
                        viewModelPasswordStrengthValValue = 0;
                    }


                    // read ViewModel.passwordStrengthVal.get() == 0
                    boolean viewModelPasswordStrengthValInt0 = viewModelPasswordStrengthValValue == 0;
                // Bits 0x40000 and 0x20000 record whether the strength was 0.
                if((dirtyFlags & 0x6400L) != 0) {
                    if(viewModelPasswordStrengthValInt0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read ViewModel.passwordStrengthVal.get() == 0 ? View.GONE : View.VISIBLE
                    viewModelPasswordStrengthValGoneViewVISIBLE = viewModelPasswordStrengthValInt0 ? View.GONE : View.VISIBLE;
            }
            else {
                viewModelPasswordStrengthValValue = 0;
                viewModelPasswordStrengthValGoneViewVISIBLE = 0;
            }

            // A missing model or observable gives null username text.
            if ((dirtyFlags & 0x6800L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;

                    if (viewModel != null) {
                        // read ViewModel.username
                        viewModelUsername = viewModel.username;
                    }
                    updateRegistration(11, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read ViewModel.username.get()
                        viewModelUsernameValue = viewModelUsername.get();
                    }
                    else {
                        viewModelUsernameValue = null;
                    }
            }
            else {
                viewModelUsernameValue = null;
            }

            // 0x7000 is the full-rebind and new-model bits plus passwordConfirm's bit 0x1000.
            if ((dirtyFlags & 0x7000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPasswordConfirm = null;

                    if (viewModel != null) {
                        // read ViewModel.passwordConfirm
                        viewModelPasswordConfirm = viewModel.passwordConfirm;
                    }
                    updateRegistration(12, viewModelPasswordConfirm);


                    if (viewModelPasswordConfirm != null) {
                        // read ViewModel.passwordConfirm.get()
                        viewModelPasswordConfirmValue = viewModelPasswordConfirm.get();
                    }
                    else {
                        viewModelPasswordConfirmValue = null;
                    }
            }
            else {
                viewModelPasswordConfirmValue = null;
            }
        }
        else {
            // Reached when no change bit is set. None of these defaults reaches a view, because
            // every setter's mask also fails.
            viewModelPasswordConfirmValue = null;
            viewModelUsernameValue = null;
            viewModelPasswordStrengthTextValue = null;
            viewModelPasswordConfirmError = null;
            viewModelPasswordError = null;
            viewModelUsernameError = null;
            viewModelPasswordValue = null;
            viewModelErrorStringValue = null;
            viewModelLoading = null;
            viewModelPasswordStrengthValValue = 0;
            viewModelPasswordStrengthValGoneViewVISIBLE = 0;
            viewModelPasswordStrengthColorValue = 0;
            viewModelLoadingViewVISIBLEViewGONE = 0;
            viewModelValidFormValue = false;
            viewModelLoadingValue = false;
        }
        // batch finished

        // register is enabled only for a valid form while not loading
        boolean viewModelValidFormViewModelLoadingValue;
        // Example: only validForm changed to true, so dirty is 0x80. The 0x6050 section was
        // skipped and loading is still unread. The 0x60c0 section set 0x100000, so this block
        // reads loading itself, and the result is not loading.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Registering slot 6 again keeps loading watched on the current model even when
                // the 0x6050 section did not run.
                updateRegistration(6, viewModelLoading);


                if (viewModelLoading != null) {
                    // read ViewModel.loading.get()
                    viewModelLoadingValue = viewModelLoading.get();
                }
            if((dirtyFlags & 0x6040L) != 0) {
                if(viewModelLoadingValue) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x6050L) != 0) {
                if(viewModelLoadingValue) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

                // read !ViewModel.loading.get()
                viewModelValidFormViewModelLoadingValue = !viewModelLoadingValue;
        }
        else {
            viewModelValidFormViewModelLoadingValue = false;
        }
        // Forces false when validForm is false or its section is not dirty. Example: validForm
        // true and loading false gives enabled, validForm true and loading true gives disabled,
        // and validForm false gives disabled whatever loading is.
        if ((dirtyFlags & 0x60c0L) == 0 || !viewModelValidFormValue) {
            viewModelValidFormViewModelLoadingValue = false;
        }

        boolean viewModelNoError;
        // Error is read only when the 0x6050 section ran with loading false. Otherwise the flag
        // stays false until the check below.
        if ((dirtyFlags & 0x2000000L) != 0) {
            androidx.databinding.ObservableBoolean viewModelError = null;

                if (viewModel != null) {
                    // read ViewModel.error
                    viewModelError = viewModel.error;
                }
                updateRegistration(4, viewModelError);


                // read !ViewModel.error.get()
                viewModelNoError = !(viewModelError != null ? viewModelError.get() : false);
        }
        else {
            viewModelNoError = false;
        }

        // the error text is hidden while loading or when there is no error
        int viewModelErrorVisibility;
        // Example: loading true forces noError true, giving GONE. With loading false, error true
        // gives VISIBLE and error false gives GONE.
        if ((dirtyFlags & 0x6050L) != 0) {

                if (viewModelLoadingValue) {
                    viewModelNoError = true;
                }
            // Bits 0x40000000 and 0x20000000 record whether the error text was hidden.
            if((dirtyFlags & 0x6050L) != 0) {
                if(viewModelNoError) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }

                viewModelErrorVisibility = viewModelNoError ? View.GONE : View.VISIBLE;
        }
        else {
            // Not applied: the visibility setter uses the same 0x6050 mask.
            viewModelErrorVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x6100L) != 0) {
                // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelErrorStringValue);
        }
        // The error text's visibility uses the same mask as its section, so a change to either
        // loading or error reapplies it.
        if ((dirtyFlags & 0x6050L) != 0) {
                // api target 1

            this.mboundView2.setVisibility(viewModelErrorVisibility);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
                // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUsernameValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
                // api target 1

            this.mboundView3.setError(viewModelUsernameError);
        }
        // Only invalidateAll sets 0x4000, so the three text watchers and the click listener are
        // attached in the first pass after construction or a full rebind. setViewModel alone
        // (0x2000) does not attach them again. That is not needed, because the listeners read
        // mViewModel when they run.
        if ((dirtyFlags & 0x4000L) != 0) {
                // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            this.register.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
                // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
                // api target 1

            this.mboundView4.setError(viewModelPasswordError);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
                // api target 1

            this.mboundView5.setVisibility(viewModelPasswordStrengthValGoneViewVISIBLE);
            // The strength value drives both outputs, so visibility and progress are set together
            // under 0x6400.
            this.progressBar.setProgress(viewModelPasswordStrengthValValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
                // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPasswordStrengthTextValue);
        }
        // The strength color is applied only when the color, the model or a full rebind is dirty.
        if ((dirtyFlags & 0x6002L) != 0) {
                // api target 1

            this.mboundView6.setTextColor(viewModelPasswordStrengthColorValue);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
                // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelPasswordConfirmValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
                // api target 1

            this.mboundView8.setError(viewModelPasswordConfirmError);
        }
        // Reapplied when validForm, loading, the model or a full rebind is dirty, always with the
        // value combined above.
        if ((dirtyFlags & 0x60c0L) != 0) {
                // api target 1

            this.register.setEnabled(viewModelValidFormViewModelLoadingValue);
        }
        // Uses the value computed under 0x6040, which is the same mask as this setter.
        if ((dirtyFlags & 0x6040L) != 0) {
                // api target 1

            this.registrationContentProgress.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // batch finished
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.RegistrationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked: mCallback37, created with id 1, is the only click callback
        // routed here. A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onPrimaryButtonClick();
        }
    }

}

/*
 * Binds the password reset layout to a PasswordResetViewModel. It keeps six views in step with
 * seven observable fields of that model and sends clicks and typed text back to it. Each
 * observable change, each view model swap and each invalidateAll call sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits, reads only the model
 * fields whose bits are set, and pushes the values into the matching views. Registration slots 0–6
 * in updateRegistration match the localFieldId cases in onFieldChange and the bits 0x1 to 0x40;
 * 0x80 stands for the model reference and 0x100 for a full invalidation.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.cyrazo.homecontrol.R;

/**
 * The binding is its own click target: the two OnClickListener wrappers built in the constructor
 * forward clicks to _internalCallbackOnClick with source ids 1 and 2.
 */
public class PasswordResetContentBindingImpl extends PasswordResetContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables stay null, so mapBindings has no included layouts or id-only views to
     * resolve and finds the bound views from their tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work: bits 0x1–0x40 mark one observable each, 0x80 marks the view model
     * reference and 0x100 marks a full rebind. It starts with every bit set, and the constructor's
     * invalidateAll then narrows it to 0x100. Every read and write of it happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * Wrapper with source id 1, attached to mboundView3, so a click there reaches
     * onBirthDatePickerShow; mCallback36 carries id 2 for the mboundView5 button and onSubmit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PasswordResetContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots are mapped from the root, indices 0–5; index 4 is the progress bar handed
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PasswordResetContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable fields the binding can watch, one for each localFieldId
        // 0–6 handled in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.ProgressBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; the same is done for each
        // bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.passwordResetProgress.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view can find it.
        setRootTag(root);
        // listeners
        mCallback35 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        mCallback36 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        // The field initializers for the two inverse listeners have already run at this point, so
        // the first executeBindings, which sees bit 0x100, can attach them to the text fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x100 alone is enough: every mask tested in
                // executeBindings includes it, so every view and listener is refreshed on the next
                // pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x100 from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id leaves the binding unchanged and returns
        // false, telling the caller it was not handled.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.PasswordResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the rebind request, so the next executeBindings reads the new
     * instance.
     */
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.PasswordResetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every field mask, so a new model, or null, forces all seven
            // fields to be re-read and re-registered on the next pass.
            mDirtyFlags |= 0x80L;
        }
        // Property id 10 matches the id accepted by setVariable, so observers of this binding
        // learn that the model changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings; this
        // case order must stay aligned with those slots and with the bit each handler sets.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelErrorString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelValidForm((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBirthDateLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUsernameValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // fieldId 0 means the whole observable changed; any other property id is ignored. Example:
        // loading.set(true) sets bit 0x1, and the next pass runs only the blocks whose masks
        // include 0x1, here 0x181, so only the progress bar is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorString(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorString, int fieldId) {
        // Slot 1, the error text, maps to bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidForm(androidx.databinding.ObservableBoolean ViewModelValidForm, int fieldId) {
        // Slot 2, the form validity flag, maps to bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        // Slot 3, the username text, maps to bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthDateLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelBirthDateLabel, int fieldId) {
        // Slot 4, the birth date label, maps to bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsernameValid(androidx.databinding.ObservableBoolean ViewModelUsernameValid, int fieldId) {
        // Slot 5, the username validity flag, maps to bit 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        // Slot 6, the error flag, maps to bit 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // are being set adds fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelBirthDateLabel = null;
        boolean viewModelLoading = false;
        androidx.databinding.ObservableBoolean viewModelLoading1 = null;
        java.lang.String errorString = null;
        // The model is read once into a local, so every read in this pass uses the same instance
        // even if setViewModel runs meanwhile.
        de.cyrazo.homecontrol.viewmodel.PasswordResetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorString = null;
        androidx.databinding.ObservableBoolean viewModelUsernameValid = null;
        java.lang.String usernameError = null;
        androidx.databinding.ObservableBoolean error = null;
        boolean viewModelUsernameValid1 = false;
        boolean viewModelValidForm = false;
        java.lang.String username = null;
        java.lang.String birthDateLabel = null;
        boolean viewModelError1 = false;
        // Defaults of 0 are only applied when the matching mask bit is set, and in that case
        // VISIBLE or GONE has already been assigned.
        int progressVisibility = 0;
        int errorVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        androidx.databinding.ObservableBoolean validForm = null;

        // 0x1ff covers all nine request bits, and if none is set no model field is read. Each
        // inner block tests its own mask, made of its slot bit, 0x80 and 0x100, so a single field
        // change reads only that field.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // With a null model the observable stays null and loading falls back to false, so the
            // progress bar ends up GONE.
            if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading1 = viewModel.loading;
                        }
                        // Re-registers slot 0 on the current observable on each pass, which keeps
                        // the watch pointed at the right object after the model is swapped.
                        updateRegistration(0, viewModelLoading1);


                        if (viewModelLoading1 != null) {
                            // read viewModel.loading.get()
                            viewModelLoading = viewModelLoading1.get();
                        }
                    if((dirtyFlags & 0x181L) != 0) {
                        if(viewModelLoading) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                progressVisibility = viewModelLoading ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x182L) != 0) {


                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.errorString
                            viewModelErrorString = viewModel.errorString;
                        }
                        updateRegistration(1, viewModelErrorString);


                        // A null model, a null field or an unset value all leave errorString null
                        // for mboundView1.
                        if (viewModelErrorString != null) {
                            // read viewModel.errorString.get()
                            errorString = viewModelErrorString.get();
                        }
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {


                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.validForm
                            validForm = viewModel.validForm;
                        }
                        updateRegistration(2, validForm);


                        // Defaults to false when the model or the observable is missing, which
                        // turns the submit button's activated state off.
                        if (validForm != null) {
                            // read viewModel.validForm.get()
                            viewModelValidForm = validForm.get();
                        }
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {


                if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.username
                            viewModelUsername = viewModel.username;
                        }
                        updateRegistration(3, viewModelUsername);


                        if (viewModelUsername != null) {
                            // read viewModel.username.get()
                            username = viewModelUsername.get();
                        }
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {


                if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.birthDateLabel
                            viewModelBirthDateLabel = viewModel.birthDateLabel;
                        }
                        updateRegistration(4, viewModelBirthDateLabel);


                        if (viewModelBirthDateLabel != null) {
                            // read viewModel.birthDateLabel.get()
                            birthDateLabel = viewModelBirthDateLabel.get();
                        }
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {


                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.usernameValid
                            viewModelUsernameValid = viewModel.usernameValid;
                        }
                        updateRegistration(5, viewModelUsernameValid);


                        // A missing model leaves usernameValid false, so the email error string is
                        // still loaded and set on the field.
                        if (viewModelUsernameValid != null) {
                            // read viewModel.usernameValid.get()
                            viewModelUsernameValid1 = viewModelUsernameValid.get();
                        }
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(viewModelUsernameValid1) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                // read !viewModel.usernameValid ? @string/password_reset_email_error : null
                usernameError = !viewModelUsernameValid1 ? mboundView2.getResources().getString(R.string.password_reset_email_error) : null;
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {


                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.error
                            error = viewModel.error;
                        }
                        updateRegistration(6, error);


                        // With no model the error flag stays false, and mboundView1 is set to
                        // GONE.
                        if (error != null) {
                            // read viewModel.error.get()
                            viewModelError1 = error.get();
                        }
                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(viewModelError1) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                // read viewModel.error ? View.VISIBLE : View.GONE
                errorVisibility = viewModelError1 ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
        }

        // Each write below is gated by the same mask as its read above, so a view is touched only
        // when its source field, the model or a full invalidation marked it.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, errorString);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The error text and its visibility come from separate observables, errorString and
            // error, so each can change without rewriting the other.
            this.mboundView1.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, username);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView2.setError(usernameError);
        }
        // Bit 0x100 is set only by invalidateAll, so click listeners and text watchers are
        // attached on full invalidations but not on a plain model swap. They read mViewModel at
        // event time, so they keep working with a new model.
        if ((dirtyFlags & 0x100L) != 0) {

            // The watcher calls mboundView2androidTextAttrChanged after each edit, which writes
            // the text back into viewModel.username.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback35);
            // mboundView3 also gets a watcher, so changes to its text are written back into
            // viewModel.birthDateLabel.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, birthDateLabel);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // setActivated exists from API level 11, so the activated state is set only on builds
            // at that level or later.
            if(getBuildSdkInt() >= 11) {
                this.mboundView5.setActivated(viewModelValidForm);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // passwordResetProgress is the ProgressBar from view slot 4, held by the superclass.
            this.passwordResetProgress.setVisibility(progressVisibility);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.PasswordResetViewModel viewModel = mViewModel;



        // sourceId is the id given to each OnClickListener wrapper: 1 for mboundView3 and 2 for
        // mboundView5. mViewModel is copied to a local first, so the null check and the call see
        // the same instance; with no model the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBirthDatePickerShow();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSubmit();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of mboundView2: the current text is read and stored in
        // viewModel.username. If the model or its username field is null, the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.username
            androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.PasswordResetViewModel viewModel = mViewModel;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUsername = viewModel.username;

                // viewModel.username != null
                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {



                    viewModelUsername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the username listener, for mboundView3: its text is copied into
     * viewModel.birthDateLabel, and nothing is stored when the model or that field is null.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.birthDateLabel.get()
            //         is viewModel.birthDateLabel.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.birthDateLabel
            androidx.databinding.ObservableField<java.lang.String> viewModelBirthDateLabel = null;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.PasswordResetViewModel viewModel = mViewModel;
            // viewModel.birthDateLabel != null
            boolean viewModelBirthDateLabelJavaLangObjectNull1 = false;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBirthDateLabel = viewModel.birthDateLabel;

                // viewModel.birthDateLabel != null
                viewModelBirthDateLabelJavaLangObjectNull1 = (viewModelBirthDateLabel) != (null);
                if (viewModelBirthDateLabelJavaLangObjectNull1) {



                    viewModelBirthDateLabel.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}

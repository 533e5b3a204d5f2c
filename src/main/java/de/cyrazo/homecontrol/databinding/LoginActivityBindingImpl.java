/*
 * Binds a login screen layout to a LoginViewModel in both directions. Eleven observable fields of
 * the view model register under local ids 0 to 10. A change to one of them, a new view model or a
 * full invalidation sets a bit in mDirtyFlags, and executeBindings later copies and clears those
 * bits and pushes only the affected values into the views. Text typed into the username, password
 * and stage-name views flows back through three InverseBindingListener instances into the matching
 * ObservableField. Six click listeners route clicks through _internalCallbackOnClick to view model
 * methods, and every such path is skipped while the view model is null.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.R;

/**
 * Holds the concrete views found in the inflated layout and also acts as the click Listener,
 * dispatching each click by the integer source id its OnClickListener was built with.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding implements  de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have no binding expression but still need fields, so they are looked
        // up by resource id and placed in slots 15, 16 and 17, the last three of the 18 slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.splashContent, 15);
        sViewsWithIds.put(R.id.loginFormContainer, 16);
        sViewsWithIds.put(R.id.loginTitle, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shown only while the splash screen is inactive, the opposite of loginSplashTitle and
     * splashContent.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Enabled exactly when viewModel.hasConnection is true; its click calls onCreateAccount
     * through source id 5.
     */
    @NonNull
    private final android.widget.Button mboundView12;
    /**
     * Its click calls onRegistrationBenefits through source id 6.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    /**
     * Shows viewModel.stageName, is hidden with View.GONE when that text is null or empty, and
     * writes edits back through mboundView6androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Runs when the text watcher set up in executeBindings reports an edit. It copies the current
     * text into viewModel.stageName. If the view model or the field is null, the text is dropped
     * and nothing is written. Writing the field fires onChangeViewModelStageName, so bit 0x2 is
     * set and a later pass sets the view's text from the field again.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.stageName.get()
            //         is viewModel.stageName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel.stageName != null
            boolean viewModelStageNameJavaLangObjectNull = false;
            // viewModel.stageName
            androidx.databinding.ObservableField<java.lang.String> viewModelStageName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStageName = viewModel.stageName;
                viewModelStageNameJavaLangObjectNull = ((viewModelStageName) != (null));
                if (viewModelStageNameJavaLangObjectNull) {




                    viewModelStageName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path as the stage-name listener, for the password view and viewModel.password.
     * A field write here sets bit 0x20 through onChangeViewModelPassword.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;
                viewModelPasswordJavaLangObjectNull = ((viewModelPassword) != (null));
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for the username view and viewModel.username. A field write here sets bit
     * 0x100 through onChangeViewModelUsername.
     */
    private androidx.databinding.InverseBindingListener usernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(username);
            // localize variables for thread safety
            // viewModel.username
            androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUsername = viewModel.username;
                viewModelUsernameJavaLangObjectNull = ((viewModelUsername) != (null));
                if (viewModelUsernameJavaLangObjectNull) {




                    viewModelUsername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills an 18-slot array, indexed by the layout's slot
     * numbers 0 to 17, which the private constructor then casts into typed fields.
     */
    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 is the count of observable local field ids (0 to 10) that onFieldChange and
     * updateRegistration use. The casts must match the view types at each slot, or construction
     * fails with ClassCastException.
     */
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.Button) bindings[11]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.view.View) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            );
        // Clears the tag of every view taken from the bindings array, both superclass fields and
        // the private mboundView fields below.
        this.button2.setTag(null);
        this.checkBox2.setTag(null);
        this.errorMessage.setTag(null);
        this.login.setTag(null);
        this.loginProgress.setTag(null);
        this.loginScrollView.setTag(null);
        this.loginSplashTitle.setTag(null);
        this.loginUnboxGo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.password.setTag(null);
        this.username.setTag(null);
        // Stores this binding as the root view's tag.
        setRootTag(root);
        // listeners
        mCallback128 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 4);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 4
        // password reset, 5 create account, 1 remember, 2 login submit, 3 unbox go. They are
        // attached to views only in the first executeBindings pass, when bit 0x1000 is set.
        mCallback129 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 5);
        mCallback125 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        mCallback126 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        mCallback127 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        // sourceId 6 is the registration benefits, under the form.
        mCallback130 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 6);
        // Forces a first pass that sets every view value and attaches the click listeners and text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x1000 alone. Every update mask in
                // executeBindings includes 0x1000, so this one bit makes the next pass refresh
                // everything. It is also the only bit that reattaches listeners.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings rather than running it here, so several changes before the
        // next frame merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags only ever holds bits 0x1 to 0x1000; the higher branch bits live only in
            // executeBindings' local copy, so any non-zero value here means real work is waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted, and it is cast to LoginViewModel, so another type under
        // that id throws ClassCastException. Any other id returns false to tell the caller the
        // variable was not taken.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is part of every update mask, so the next pass re-reads every field from
            // the new model. Its updateRegistration calls then move the field listeners from the
            // old model's fields to the new ones.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that variable 10 changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and each handler
        // sets bit 1 << id. For example, id 5 (password) sets 0x20 and id 10 (passwordError) sets
        // 0x400. Unknown ids return false, and the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInvalidLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStageName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSplashscreenIsActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelInvalidLoginMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUsernameValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelHasConnection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelRememberLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelPasswordError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the field dirty and returns true; any other fieldId returns false and
     * sets nothing. The same pattern holds for all eleven handlers. Bit 0x1 feeds the error
     * message visibility, which is read only while connected and not loading.
     */
    private boolean onChangeViewModelInvalidLogin(androidx.databinding.ObservableBoolean ViewModelInvalidLogin, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 drives the text and the visibility of mboundView6.
     */
    private boolean onChangeViewModelStageName(androidx.databinding.ObservableField<java.lang.String> ViewModelStageName, int fieldId) {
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
    /**
     * Bit 0x4 drives the splash title, the splash content, the form container's visibility and the
     * scroll view's alpha.
     */
    private boolean onChangeViewModelSplashscreenIsActive(androidx.databinding.ObservableBoolean ViewModelSplashscreenIsActive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the error text. The message itself is read only when hasConnection is true.
     */
    private boolean onChangeViewModelInvalidLoginMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelInvalidLoginMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 feeds whether the login button is enabled.
     */
    private boolean onChangeViewModelUsernameValid(androidx.databinding.ObservableBoolean ViewModelUsernameValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 drives the password view's text.
     */
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 has the widest effect: it appears in the masks for error text, error visibility,
     * login enabled, unbox-go enabled and mboundView12 enabled.
     */
    private boolean onChangeViewModelHasConnection(androidx.databinding.ObservableBoolean ViewModelHasConnection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 drives the progress bar and feeds login enabled, unbox-go enabled and error
     * visibility.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 drives the username view's text.
     */
    private boolean onChangeViewModelUsername(androidx.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 drives the checked state of checkBox2.
     */
    private boolean onChangeViewModelRememberLogin(androidx.databinding.ObservableBoolean ViewModelRememberLogin, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 drives the error shown on the password view.
     */
    private boolean onChangeViewModelPasswordError(androidx.databinding.ObservableBoolean ViewModelPasswordError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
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
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so a concurrent setViewModel cannot switch
        // models partway through the pass.
        de.cyrazo.homecontrol.viewmodel.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelStageName = null;
        java.lang.String viewModelStageNameGet = null;
        boolean textUtilsIsEmptyViewModelStageNameGet = false;
        int textUtilsIsEmptyViewModelStageNameGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelSplashscreenIsActive = null;
        boolean viewModelSplashscreenIsActiveGet = false;
        int viewModelSplashscreenIsActiveGetViewVISIBLEViewGONE = 0;
        int viewModelSplashscreenIsActiveGetViewGONEViewVISIBLE = 0;
        int viewModelSplashscreenIsActiveGetInt0Int1 = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableBoolean viewModelHasConnection = null;
        boolean viewModelHasConnectionGet = false;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        int viewModelLoadingGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        java.lang.String viewModelUsernameGet = null;
        androidx.databinding.ObservableBoolean viewModelRememberLogin = null;
        boolean viewModelRememberLoginGet = false;
        androidx.databinding.ObservableBoolean viewModelPasswordError = null;
        boolean viewModelPasswordErrorGet = false;
        java.lang.String passwordErrorAndroidStringRegistrationPasswordError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInvalidLoginMessage = null;
        java.lang.String errorMessageText = null;
        androidx.databinding.ObservableBoolean viewModelUsernameValid = null;
        boolean viewModelUsernameValidGet = false;
        boolean viewModelLoadingGetNot = false;
        boolean loginUnboxGoEnabled = false;
        boolean loginEnabled = false;
        androidx.databinding.ObservableBoolean viewModelInvalidLogin = null;
        boolean errorMessageHidden = false;
        int errorMessageVisibility = 0;

        // 0x1fff is the union of field bits 0x1 to 0x400 with 0x800 and 0x1000. If none is set,
        // every field read is skipped.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each block's mask is its field bit plus 0x800 (new view model) and 0x1000 (full
            // invalidation): here 0x2 + 0x800 + 0x1000 = 0x1802.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stageName
                        viewModelStageName = viewModel.stageName;
                    }
                    // Keeps the change listener for local id 1 on whichever stageName object is
                    // current. This runs even when the view model is null, so an old registration
                    // does not outlive the old model.
                    updateRegistration(1, viewModelStageName);


                    if (viewModelStageName != null) {
                        // read viewModel.stageName.get()
                        viewModelStageNameGet = viewModelStageName.get();
                    }


                    // read TextUtils.isEmpty(viewModel.stageName.get())
                    textUtilsIsEmptyViewModelStageNameGet = android.text.TextUtils.isEmpty(viewModelStageNameGet);
                // These branch bits exist only in the local copy and record which side of the
                // empty-text ternary was taken; no later check in this method tests them.
                if((dirtyFlags & 0x1802L) != 0) {
                    if(textUtilsIsEmptyViewModelStageNameGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.stageName.get()) ? View.GONE : View.VISIBLE
                    textUtilsIsEmptyViewModelStageNameGetViewGONEViewVISIBLE = ((textUtilsIsEmptyViewModelStageNameGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1804 is splashscreenIsActive's bit 0x4 plus 0x800 and 0x1000.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.splashscreenIsActive
                        viewModelSplashscreenIsActive = viewModel.splashscreenIsActive;
                    }
                    updateRegistration(2, viewModelSplashscreenIsActive);


                    if (viewModelSplashscreenIsActive != null) {
                        // read viewModel.splashscreenIsActive.get()
                        viewModelSplashscreenIsActiveGet = viewModelSplashscreenIsActive.get();
                    }
                // Each arm sets three local branch bits, one for each of the three ternaries
                // below.
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewModelSplashscreenIsActiveGet) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read viewModel.splashscreenIsActive.get() ? View.VISIBLE : View.GONE
                    viewModelSplashscreenIsActiveGetViewVISIBLEViewGONE = ((viewModelSplashscreenIsActiveGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.splashscreenIsActive.get() ? View.GONE : View.VISIBLE
                    viewModelSplashscreenIsActiveGetViewGONEViewVISIBLE = ((viewModelSplashscreenIsActiveGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.splashscreenIsActive.get() ? 0 : 1
                    viewModelSplashscreenIsActiveGetInt0Int1 = ((viewModelSplashscreenIsActiveGet) ? (0) : (1));
            }
            // 0x1820 is password's bit 0x20 plus 0x800 and 0x1000.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(5, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            // 0x18d9 = 0x1000 + 0x800 + 0x80 + 0x40 + 0x10 + 0x8 + 0x1. hasConnection is re-read
            // whenever loading, usernameValid, invalidLoginMessage or invalidLogin changes,
            // because every expression using those fields is guarded by hasConnection.
            if ((dirtyFlags & 0x18d9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasConnection
                        viewModelHasConnection = viewModel.hasConnection;
                    }
                    updateRegistration(6, viewModelHasConnection);


                    if (viewModelHasConnection != null) {
                        // read viewModel.hasConnection.get()
                        viewModelHasConnectionGet = viewModelHasConnection.get();
                    }
                // For the login-enabled expression, 0x1000000 marks usernameValid as needed when
                // connected, and 0x800000 marks the false arm.
                if((dirtyFlags & 0x18d0L) != 0) {
                    if(viewModelHasConnectionGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // For the error text, 0x4000000 means read invalidLoginMessage, and 0x2000000
                // means use the no-connection string instead.
                if((dirtyFlags & 0x1848L) != 0) {
                    if(viewModelHasConnectionGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // For unbox-go enabled, 0x1000000000 means !loading is needed, and 0x800000000
                // means the value stays false.
                if((dirtyFlags & 0x18c0L) != 0) {
                    if(viewModelHasConnectionGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if((dirtyFlags & 0x18c1L) != 0) {
                    if(viewModelHasConnectionGet) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
            }
            // 0x1880 is loading's bit 0x80 plus 0x800 and 0x1000.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(7, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x4000000000L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // These two branch bits record the arm of the progress-bar ternary; no later check
                // in this method tests them.
                if((dirtyFlags & 0x1880L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingGetViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1900 is username's bit 0x100 plus 0x800 and 0x1000.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.username;
                    }
                    updateRegistration(8, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.get()
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }
            // 0x1a00 is rememberLogin's bit 0x200 plus 0x800 and 0x1000.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rememberLogin
                        viewModelRememberLogin = viewModel.rememberLogin;
                    }
                    updateRegistration(9, viewModelRememberLogin);


                    if (viewModelRememberLogin != null) {
                        // read viewModel.rememberLogin.get()
                        viewModelRememberLoginGet = viewModelRememberLogin.get();
                    }
            }
            // 0x1c00 is passwordError's bit 0x400 plus 0x800 and 0x1000.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordError
                        viewModelPasswordError = viewModel.passwordError;
                    }
                    updateRegistration(10, viewModelPasswordError);


                    if (viewModelPasswordError != null) {
                        // read viewModel.passwordError.get()
                        viewModelPasswordErrorGet = viewModelPasswordError.get();
                    }
                if((dirtyFlags & 0x1c00L) != 0) {
                    if(viewModelPasswordErrorGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read viewModel.passwordError.get() ? @string/registration_password_error : null
                    passwordErrorAndroidStringRegistrationPasswordError = ((viewModelPasswordErrorGet) ? (password.getResources().getString(R.string.registration_password_error)) : (null));
            }
        }
        // 0x5005000000 is the union of the four branch bits for connected cases that need a value
        // not yet read: invalidLoginMessage, usernameValid, and loading in two places.
        if ((dirtyFlags & 0x5005000000L) != 0) {
            if ((dirtyFlags & 0x4000000L) != 0) {
                        // read viewModel.invalidLoginMessage
                        if(viewModel != null) {
                        viewModelInvalidLoginMessage = viewModel.invalidLoginMessage;
                        }
                        updateRegistration(3, viewModelInvalidLoginMessage);


                        if (viewModelInvalidLoginMessage != null) {
                        // read viewModel.invalidLoginMessage.get()
                        errorMessageText = viewModelInvalidLoginMessage.get();
                        }
            }
            // usernameValid is read only when connected, since the login button is disabled
            // otherwise.
            if ((dirtyFlags & 0x1000000L) != 0) {
                        // read viewModel.usernameValid
                        if(viewModel != null) {
                                viewModelUsernameValid = viewModel.usernameValid;
                        }
                        updateRegistration(4, viewModelUsernameValid);


                        if (viewModelUsernameValid != null) {
                                // read viewModel.usernameValid.get()
                                viewModelUsernameValidGet = viewModelUsernameValid.get();
                        }
            }
            if((dirtyFlags & 0x5000000000L) != 0) {
                        // read viewModel.loading
                        if(viewModel != null) {
                                viewModelLoading = viewModel.loading;
                        }
                        updateRegistration(7, viewModelLoading);
                        if (viewModelLoading != null) {
                                // read viewModel.loading.get()
                                viewModelLoadingGet = viewModelLoading.get();
                        }
                        if((dirtyFlags & 0x4000000000L) != 0) {
                                if(viewModelLoadingGet) {
                                        dirtyFlags |= 0x4000L;
                                }
                                else {
                                        dirtyFlags |= 0x2000L;
                                }
                        }
                        if((dirtyFlags & 0x1880L) != 0) {
                                if(viewModelLoadingGet) {
                                        dirtyFlags |= 0x40000000L;
                                }
                                else {
                                        dirtyFlags |= 0x20000000L;
                                }
                        }
                        if((dirtyFlags & 0x1000000000L) != 0) {
                                // read !(viewModel.loading.get())
                                viewModelLoadingGetNot = !(viewModelLoadingGet);
                        }
            }
        }
        if ((dirtyFlags & 0x18d0L) != 0) {
                // read viewModel.hasConnection.get() ? viewModel.usernameValid.get() : false
                if (!viewModelHasConnectionGet) {
                        viewModelUsernameValidGet = false;
                }
                if(viewModelUsernameValidGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
        }
        else {
                // Outside the login mask the value is unused; resetting it keeps loginEnabled from
                // inheriting a stale read.
                viewModelUsernameValidGet = false;
        }
        if ((dirtyFlags & 0x1848L) != 0) {
                // read viewModel.hasConnection.get() ? viewModel.invalidLoginMessage.get() : @string/login_no_connection
                if (!viewModelHasConnectionGet) {
                        errorMessageText = errorMessage.getResources().getString(R.string.login_no_connection);
                }
        }
        else {
                errorMessageText = null;
        }
        if ((dirtyFlags & 0x18c0L) != 0 && viewModelHasConnectionGet) {
                // read viewModel.hasConnection.get() ? !(viewModel.loading.get()) : false
                loginUnboxGoEnabled = viewModelLoadingGetNot;
        }
        // Re-reads loading for the case where only usernameValid changed. With bit 0x10 alone,
        // neither the 0x1880 block nor the 0x5000000000 block runs, so !loading would otherwise be
        // false by default.
        if ((dirtyFlags & 0x100000L) != 0) {
                // read viewModel.loading
                if(viewModel != null) {
                        viewModelLoading = viewModel.loading;
                }
                updateRegistration(7, viewModelLoading);
                if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                }
                if((dirtyFlags & 0x4000000000L) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                }
                if((dirtyFlags & 0x1880L) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                }
                // read !(viewModel.loading.get())
                viewModelLoadingGetNot = !(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x18d0L) != 0) {
                // read (viewModel.hasConnection.get() && viewModel.usernameValid.get()) ? !(viewModel.loading.get()) : false
                loginEnabled = ((viewModelUsernameValidGet) ? (viewModelLoadingGetNot) : (false));
        }
        // 0x2000 is set only when connected and not loading, so invalidLogin is read and
        // registered just then. A null field counts as false, which gives errorMessageHidden =
        // true.
        if ((dirtyFlags & 0x2000L) != 0) {
                        // read viewModel.invalidLogin
                        if(viewModel != null) {
                        viewModelInvalidLogin = viewModel.invalidLogin;
                        }
                        updateRegistration(0, viewModelInvalidLogin);


                        // read !(viewModel.invalidLogin.get())
                        errorMessageHidden = !((viewModelInvalidLogin != null) ? (viewModelInvalidLogin.get()) : (false));
        }
        if ((dirtyFlags & 0x4000000000L) != 0) {
                // read viewModel.loading.get() ? true : !(viewModel.invalidLogin.get())
                if(viewModelLoadingGet) {
                    errorMessageHidden = true;
                }
        }
        else {
                errorMessageHidden = false;
        }
        // Disconnected always shows the error, since it then carries the no-connection text.
        // Example: connected, not loading, invalidLogin false gives hidden = true and View.GONE,
        // while invalidLogin true gives hidden = false.
        if ((dirtyFlags & 0x18c1L) != 0) {
                if (!viewModelHasConnectionGet) {
                        errorMessageHidden = false;
                }
                if(errorMessageHidden) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                    // read errorMessageHidden ? View.GONE : View.VISIBLE
                    if (errorMessageHidden) {
                        errorMessageVisibility = android.view.View.GONE;
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
            // api target 1

            this.button2.setOnClickListener(mCallback128);
            // Click listeners are attached only in a pass where 0x1000 is set, that is the first
            // pass or one after invalidateAll; setViewModel alone does not reattach them.
            this.checkBox2.setOnClickListener(mCallback125);
            this.login.setOnClickListener(mCallback126);
            this.loginUnboxGo.setOnClickListener(mCallback127);
            this.mboundView12.setOnClickListener(mCallback129);
            this.mboundView14.setOnClickListener(mCallback130);
            // The text watchers call the three InverseBindingListener fields above after each
            // edit, which completes the view-to-model half of the two-way bindings.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.username, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameandroidTextAttrChanged);
        }
        // Sets the checked state from rememberLogin. A tap on the box also calls onRememberClick
        // through source id 1.
        if ((dirtyFlags & 0x1a00L) != 0) {
            // api target 1

            this.checkBox2.setChecked(viewModelRememberLoginGet);
        }
        if ((dirtyFlags & 0x1848L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, errorMessageText);
        }
        if ((dirtyFlags & 0x18c1L) != 0) {
            // api target 1

            this.errorMessage.setVisibility(errorMessageVisibility);
        }
        if ((dirtyFlags & 0x18d0L) != 0) {
            // api target 1

            this.login.setEnabled(loginEnabled);
        }
        // The progress bar shows while loading is true and is gone otherwise.
        if ((dirtyFlags & 0x1880L) != 0) {
            // api target 1

            this.loginProgress.setVisibility(viewModelLoadingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                // View.setAlpha exists only from API level 11, so older builds skip the fade and
                // keep the scroll view's default alpha.
                this.loginScrollView.setAlpha(viewModelSplashscreenIsActiveGetInt0Int1);
            }
            // api target 1

            this.loginSplashTitle.setVisibility(viewModelSplashscreenIsActiveGetViewVISIBLEViewGONE);
            // The splash title and splash content show while the splash screen is active, and this
            // container shows only after it ends.
            this.mboundView10.setVisibility(viewModelSplashscreenIsActiveGetViewGONEViewVISIBLE);
            this.splashContent.setVisibility(viewModelSplashscreenIsActiveGetViewVISIBLEViewGONE);
        }
        // The unbox-go button is enabled only when connected and not loading.
        if ((dirtyFlags & 0x18c0L) != 0) {
            // api target 1

            this.loginUnboxGo.setEnabled(loginUnboxGoEnabled);
        }
        // Create-account is enabled exactly when connected, regardless of loading.
        if ((dirtyFlags & 0x1840L) != 0) {
            // api target 1

            this.mboundView12.setEnabled(viewModelHasConnectionGet);
        }
        // The stage name is written even when empty; the visibility set next hides the view in
        // that case.
        if ((dirtyFlags & 0x1802L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelStageNameGet);
            this.mboundView6.setVisibility(textUtilsIsEmptyViewModelStageNameGetViewGONEViewVISIBLE);
        }
        // Writing back the value that came from the view completes the round trip started by
        // passwordandroidTextAttrChanged.
        if ((dirtyFlags & 0x1820L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordGet);
        }
        // A null argument clears any error shown on the password view.
        if ((dirtyFlags & 0x1c00L) != 0) {
            // api target 1

            this.password.setError(passwordErrorAndroidStringRegistrationPasswordError);
        }
        // Pushes viewModel.username into the username view, the model-to-view half of the binding
        // whose edits return through usernameandroidTextAttrChanged.
        if ((dirtyFlags & 0x1900L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelUsernameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId comes from the OnClickListener built in the constructor. Every case calls its
        // view model method only when a view model is set, and an unknown id does nothing.
        switch(sourceId) {
            // Source id 1 belongs to checkBox2.
            case 1: {
                //         is viewModel.onRememberClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRememberClick();
                }
                break;
            }
            // Source id 2 belongs to the login button.
            case 2: {
                //         is viewModel.onLoginSubmit()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLoginSubmit();
                }
                break;
            }
            // Source id 3 belongs to loginUnboxGo.
            case 3: {
                //         is viewModel.onUnboxGoClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onUnboxGoClicked();
                }
                break;
            }
            // Source id 4 belongs to button2.
            case 4: {
                //         is viewModel.onPasswordResetClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPasswordResetClick();
                }
                break;
            }
            // Source id 5 belongs to mboundView12.
            case 5: {
                //         is viewModel.onCreateAccount()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCreateAccount();
                }
                break;
            }
            // Source id 6 belongs to mboundView14.
            case 6: {
                //         is viewModel.onRegistrationBenefits()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRegistrationBenefits();
                }
                break;
            }
        }
    }
    /**
     * These six listeners are created once in the constructor and reused across passes. Each holds
     * this binding and one source id, and together they are the only route from view clicks to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback128;
    private final android.view.View.OnClickListener mCallback129;
    private final android.view.View.OnClickListener mCallback125;
    private final android.view.View.OnClickListener mCallback126;
    private final android.view.View.OnClickListener mCallback127;
    private final android.view.View.OnClickListener mCallback130;
}

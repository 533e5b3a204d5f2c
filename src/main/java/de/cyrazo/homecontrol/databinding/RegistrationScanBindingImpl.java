/*
 * Keeps the views of a registration form in step with a RegistrationViewModel. Observable fields
 * on the view model set bits in mDirtyFlags, and executeBindings later reads only the marked
 * fields and pushes text, error messages, visibility and enabled state onto the views. Text typed
 * into the two ResetEditText inputs flows back through two inverse listeners into the view model's
 * unboxgwid and unboxpw fields, and a click on the register button is forwarded to onUnboxClick.
 * Bits 0x1 to 0x40 belong to the seven observed fields in local-field order, 0x80 to the
 * view-model variable and 0x100 to a full invalidation. Every read and write of the bits happens
 * under the object's lock.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.R;

/**
 * Implementing the Listener interface lets the click wrapper built in the constructor route
 * register-button clicks back into _internalCallbackOnClick, tagged with the source id it was
 * created with.
 */
public class RegistrationScanBindingImpl extends RegistrationScanBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only two views are located by id rather than by binding tag; the values 7 and 8 are
        // their slots in the bindings array, which is why the constructor reads the button
        // container and the ScrollView from indexes 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_button_container, 7);
        sViewsWithIds.put(R.id.loginFormContainer, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout unboxContainer;
    @NonNull
    private final android.widget.TextView cameraHint;
    // listeners
    private final android.view.View.OnClickListener mAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener gwidTextChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the gwid input's text changes and copies the current text into
        // viewModel.unboxgwid; the edit is dropped silently when the view model or that field is
        // null. Setting the field fires its own notification, which marks bit 0x10 and later
        // writes the same text back through TextViewBindingAdapter.setText, which leaves the view
        // alone when the text is unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.unboxgwid.get()
            //         is viewModel.unboxgwid.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(gwidInput);
            // localize variables for thread safety
            // viewModel
            de.cyrazo.homecontrol.viewmodel.RegistrationViewModel viewModel = mViewModel;
            // viewModel.unboxgwid != null
            boolean viewModelUnboxgwidJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.unboxgwid
            androidx.databinding.ObservableField<java.lang.String> viewModelUnboxgwid = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUnboxgwid = viewModel.unboxgwid;

                viewModelUnboxgwidJavaLangObjectNull = (viewModelUnboxgwid) != (null);
                if (viewModelUnboxgwidJavaLangObjectNull) {




                    viewModelUnboxgwid.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener pwTextChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the gwid listener but for pwInput and viewModel.unboxpw; the resulting
        // field notification marks bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.unboxpw.get()
            //         is viewModel.unboxpw.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pwInput);
            // localize variables for thread safety
            // viewModel
            de.cyrazo.homecontrol.viewmodel.RegistrationViewModel viewModel = mViewModel;
            // viewModel.unboxpw != null
            boolean viewModelUnboxpwJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.unboxpw
            androidx.databinding.ObservableField<java.lang.String> viewModelUnboxpw = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUnboxpw = viewModel.unboxpw;

                viewModelUnboxpwJavaLangObjectNull = (viewModelUnboxpw) != (null);
                if (viewModelUnboxpwJavaLangObjectNull) {




                    viewModelUnboxpw.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * These inputs and the progress bar carry binding expressions and come from bindings slots 4,
     * 5 and 6; the register button from slot 1 is held by the superclass.
     */
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.ResetEditText gwidInput;
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.ResetEditText pwInput;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    // Bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public RegistrationScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped from the inflated hierarchy: slots 0 to 6 from binding tags, and 7
        // and 8 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RegistrationScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is how many observable fields this binding can listen to, matching local field ids
        // 0 to 6 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 7
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            );

        // Each captured view has its tag cleared; setRootTag below then attaches this binding to
        // the root view.
        this.register.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unboxContainer = (android.widget.RelativeLayout) bindings[2];
        this.unboxContainer.setTag(null);
        this.cameraHint = (android.widget.TextView) bindings[3];
        this.cameraHint.setTag(null);
        this.gwidInput = (de.cyrazo.homecontrol.ui.view.ResetEditText) bindings[4];
        this.gwidInput.setTag(null);
        this.pwInput = (de.cyrazo.homecontrol.ui.view.ResetEditText) bindings[5];
        this.pwInput.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mAndroidViewViewOnClickListener = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 with the single bit 0x100. That bit is part of every mask
        // executeBindings tests, so the first pass computes every value and also attaches the text
        // watchers and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here, so the bit set above is consumed
        // by the next pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x100, which on its own only gates listener
            // setup.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the one setViewModel announces through notifyPropertyChanged. Other ids return
        // false so the caller knows this layout has no such variable, and a non-null value of
        // another type fails the cast.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.RegistrationViewModel ViewModel) {
        // Bit 0x80 is part of every mask in executeBindings, so a new view model makes the next
        // pass reread all seven fields and move each registration from the old model's fields to
        // the new one's.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case id matches the slot passed to updateRegistration in executeBindings. A true
        // result asks the base class to schedule a rebind; unknown ids return false and change
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUnboxgwidValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelUnboxpwValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelUnboxpw((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUnboxgwid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelValidUnbox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelHasCamera((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value notification (BR._all), which ObservableBoolean and ObservableField send
     * when their value is set, counts as a change. The six handlers below follow the same rule,
     * each owning one bit from 0x2 up to 0x40.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnboxgwidValid(androidx.databinding.ObservableBoolean ViewModelUnboxgwidValid, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnboxpwValid(androidx.databinding.ObservableBoolean ViewModelUnboxpwValid, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnboxpw(androidx.databinding.ObservableField<java.lang.String> ViewModelUnboxpw, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnboxgwid(androidx.databinding.ObservableField<java.lang.String> ViewModelUnboxgwid, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidUnbox(androidx.databinding.ObservableBoolean ViewModelValidUnbox, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasCamera(androidx.databinding.ObservableBoolean ViewModelHasCamera, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the bits and clearing them in one locked step means a change that arrives while
        // views are being updated lands in mDirtyFlags and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableBoolean viewModelUnboxgwidValid = null;
        androidx.databinding.ObservableBoolean viewModelUnboxpwValid = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnboxpw = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnboxgwid = null;
        androidx.databinding.ObservableBoolean viewModelValidUnbox = null;
        androidx.databinding.ObservableBoolean viewModelHasCamera = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingGet = false;
        boolean notViewModelLoadingGet = false;
        boolean viewModelValidUnboxGet = false;
        boolean viewModelUnboxgwidValidGet = false;
        boolean viewModelHasCameraGet = false;
        java.lang.String viewModelUnboxgwidGet = null;
        boolean viewModelUnboxpwValidGet = false;
        java.lang.String viewModelUnboxpwGet = null;
        int cameraHintViewGONEViewVISIBLE = 0;
        boolean viewModelLoadingGetViewModelValidUnboxGet = false;
        int unboxContainerViewVISIBLEViewGONE = 0;
        // With a null view model every read keeps its default, false or null. The inputs get null
        // text, both inputs show their error messages (invalid is the negated false), the progress
        // bar and unbox container are hidden, the camera hint is shown, and the register button is
        // disabled.
        de.cyrazo.homecontrol.viewmodel.RegistrationViewModel viewModel = mViewModel;
        java.lang.String gwidInputandroidErrorViewModelUnboxgwidValidGetGwidInputResourcesGetStringRRStringRegistrationUnboxGwidError = null;
        java.lang.String pwInputandroidErrorViewModelUnboxpwValidGetPwInputResourcesGetStringRRStringRegistrationUnboxPwError = null;

        // Each block's mask is its field's own bit plus 0x180. A block runs when that field
        // changed, the view model was replaced or everything was invalidated.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // For example 0x181 is loading (0x1) plus 0x80 plus 0x100.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    // Registering on every pass moves the listener for slot 0 to whatever object
                    // the view model holds now; a null argument removes it.
                    updateRegistration(0, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The negation below reuses the same variable, so afterwards true means invalid and
            // selects the error text. For example unboxgwidValid false becomes true and gwidInput
            // gets registration_unbox_gwid_error, while a valid value yields null, which clears
            // the error.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unboxgwidValid
                        viewModelUnboxgwidValid = viewModel.unboxgwidValid;
                    }
                    updateRegistration(1, viewModelUnboxgwidValid);

                    if (viewModelUnboxgwidValid != null) {
                        // read viewModel.unboxgwidValid.get()
                        viewModelUnboxgwidValidGet = viewModelUnboxgwidValid.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelUnboxgwidValidGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read !viewModel.unboxgwidValid.get()
                    viewModelUnboxgwidValidGet = !viewModelUnboxgwidValidGet;


                // read !viewModel.unboxgwidValid.get() ? resources.getString(R.string.registration_unbox_gwid_error) : null
                gwidInputandroidErrorViewModelUnboxgwidValidGetGwidInputResourcesGetStringRRStringRegistrationUnboxGwidError = ((viewModelUnboxgwidValidGet) ? (gwidInput.getResources().getString(R.string.registration_unbox_gwid_error)) : (null));
            }
            // Same rule for the password: an invalid value shows registration_unbox_pw_error on
            // pwInput, and a valid one clears it.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unboxpwValid
                        viewModelUnboxpwValid = viewModel.unboxpwValid;
                    }
                    updateRegistration(2, viewModelUnboxpwValid);

                    if (viewModelUnboxpwValid != null) {
                        // read viewModel.unboxpwValid.get()
                        viewModelUnboxpwValidGet = viewModelUnboxpwValid.get();
                    }
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelUnboxpwValidGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read !viewModel.unboxpwValid.get()
                    viewModelUnboxpwValidGet = !viewModelUnboxpwValidGet;


                // read !viewModel.unboxpwValid.get() ? resources.getString(R.string.registration_unbox_pw_error) : null
                pwInputandroidErrorViewModelUnboxpwValidGetPwInputResourcesGetStringRRStringRegistrationUnboxPwError = ((viewModelUnboxpwValidGet) ? (pwInput.getResources().getString(R.string.registration_unbox_pw_error)) : (null));
            }
            // The text fields are only read here; the text reaches the views after all values are
            // computed.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unboxpw
                        viewModelUnboxpw = viewModel.unboxpw;
                    }
                    updateRegistration(3, viewModelUnboxpw);

                    if (viewModelUnboxpw != null) {
                        // read viewModel.unboxpw.get()
                        viewModelUnboxpwGet = viewModelUnboxpw.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unboxgwid
                        viewModelUnboxgwid = viewModel.unboxgwid;
                    }
                    updateRegistration(4, viewModelUnboxgwid);

                    if (viewModelUnboxgwid != null) {
                        // read viewModel.unboxgwid.get()
                        viewModelUnboxgwidGet = viewModelUnboxgwid.get();
                    }
            }
            // The mask 0x1a1 joins validUnbox (0x20) and loading (0x1) because both feed the
            // register button's enabled state. A true validUnbox sets bit 0x10000, which the block
            // after this one tests.
            if ((dirtyFlags & 0x1a1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validUnbox
                        viewModelValidUnbox = viewModel.validUnbox;
                    }
                    updateRegistration(5, viewModelValidUnbox);

                    if (viewModelValidUnbox != null) {
                        // read viewModel.validUnbox.get()
                        viewModelValidUnboxGet = viewModelValidUnbox.get();
                    }
                if((dirtyFlags & 0x1a1L) != 0) {
                    if(viewModelValidUnboxGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


            }
            // For example hasCamera true gives camera hint GONE and unbox container VISIBLE; false
            // or a missing field gives the reverse.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasCamera
                        viewModelHasCamera = viewModel.hasCamera;
                    }
                    updateRegistration(6, viewModelHasCamera);

                    if (viewModelHasCamera != null) {
                        // read viewModel.hasCamera.get()
                        viewModelHasCameraGet = viewModelHasCamera.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelHasCameraGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.hasCamera.get() ? View.GONE : View.VISIBLE
                cameraHintViewGONEViewVISIBLE = ((viewModelHasCameraGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.hasCamera.get() ? View.VISIBLE : View.GONE
                unboxContainerViewVISIBLEViewGONE = ((viewModelHasCameraGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // the loading state only matters for the register button while the unbox data is valid
        if ((dirtyFlags & 0x10000L) != 0) {

                // Loading is read again here because a change only to validUnbox (dirtyFlags 0x20)
                // skips the 0x181 block and leaves loading at its default false. Example: 0x20
                // with validUnbox true and loading true sets 0x10000, loading reads true, and the
                // button ends up disabled.
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            if((dirtyFlags & 0x181L) != 0) {
                if(viewModelLoadingGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read !viewModel.loading.get()
                notViewModelLoadingGet = !viewModelLoadingGet;

        }
        // When validUnbox is false, bit 0x10000 is never set and notViewModelLoadingGet stays
        // false, so the button is disabled without loading being read.
        if ((dirtyFlags & 0x1a1L) != 0) {

                // read (!viewModel.loading.get()) && (viewModel.validUnbox.get())
                viewModelLoadingGetViewModelValidUnboxGet = (notViewModelLoadingGet) && (viewModelValidUnboxGet);
        }
        // Each view write is gated by the same mask as the value it applies, so a pass touches
        // only views whose inputs changed. For example dirtyFlags 0x40 updates just the two
        // visibilities.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.cameraHint.setVisibility(cameraHintViewGONEViewVISIBLE);
            this.unboxContainer.setVisibility(unboxContainerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gwidInput, viewModelUnboxgwidGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.gwidInput.setError(gwidInputandroidErrorViewModelUnboxgwidValidGetGwidInputResourcesGetStringRRStringRegistrationUnboxGwidError);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Only a full invalidation (0x100) attaches the text watchers and the click listener,
            // so they are set once per invalidateAll rather than on every value change; the
            // watchers call the inverse listeners on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.gwidInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, gwidTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pwTextChanged);
            this.register.setOnClickListener(mAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwInput, viewModelUnboxpwGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.pwInput.setError(pwInputandroidErrorViewModelUnboxpwValidGetPwInputResourcesGetStringRRStringRegistrationUnboxPwError);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a1L) != 0) {

            // Enabled only while not loading and while validUnbox is true.
            this.register.setEnabled(viewModelLoadingGetViewModelValidUnboxGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.RegistrationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only one clickable source (id 1) feeds this callback, so sourceId is not checked. A
        // click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onUnboxClick();
        }
    }
}

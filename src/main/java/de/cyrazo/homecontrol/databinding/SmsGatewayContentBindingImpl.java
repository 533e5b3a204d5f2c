/*
 * Keeps a settings view in step with an SMSGatewayViewModel: a pair of radio buttons and a
 * LinearLayout follow gatewayIsCyrazo, two text inputs are two-way bound to url and
 * testPhoneNumber, a TextView shows errorString when error is set, and a button is enabled from
 * testEnabled and testing. Each observable is registered in a numbered slot; a change reaches
 * onFieldChange, which ORs that slot's bit into mDirtyFlags under synchronized(this).
 * executeBindings then takes and clears the bits, re-reads only the view model fields whose masks
 * match, re-registers their slots and updates the views. Edits flow back through the two inverse
 * listeners, and clicks are routed through _internalCallbackOnClick to view model methods looked
 * up at click time.
 */
package de.cyrazo.homecontrol.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.R;

/**
 * Implements the callback Listener so the three click wrappers built in the constructor, each
 * holding this binding and an id, can call back into _internalCallbackOnClick.
 */
public class SmsGatewayContentBindingImpl extends SmsGatewayContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings works without any include or view-id tables for this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final de.cyrazo.homecontrol.ui.view.SMSGatewayView mboundView0;
    /**
     * Indexes match bindings[]: 1 and 2 are the radio pair, 3 the layout they show or hide, 4 and
     * 5 the url and test phone inputs, 6 the error text and 7 the test button.
     */
    private final android.widget.RadioButton mboundView1;
    private final android.widget.RadioButton mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.Button mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback158;
    /**
     * The ids given to these wrappers are the sourceId cases in _internalCallbackOnClick:
     * mCallback158 uses 1 for mboundView1, mCallback159 uses 2 for mboundView2 and mCallback160
     * uses 3 for mboundView7.
     */
    private final android.view.View.OnClickListener mCallback160;
    private final android.view.View.OnClickListener mCallback159;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of mboundView4 once executeBindings has attached it with
        // setTextWatcher; the current text is read as a String.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.url
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelUrlJavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.SMSGatewayViewModel viewModel = mViewModel;
            // viewModel != null && viewModel.url != null
            java.lang.Boolean viewModelUrlJavaLangObjectNullViewModelUrlGetJavaLangObjectNull = null;
            // viewModel.url
            androidx.databinding.ObservableField<java.lang.String> viewModelUrl = null;
            viewModelUrlJavaLangObjectNull = (viewModel) != (null);
            viewModelUrlJavaLangObjectNullViewModelUrlGetJavaLangObjectNull = viewModelUrlJavaLangObjectNull ? ((viewModel.url) != (null)) : false;
            // When viewModel or its url field is null the edit is dropped and the view model keeps
            // its old value.
            if (viewModelUrlJavaLangObjectNullViewModelUrlGetJavaLangObjectNull) {
                // read viewModel.url
                viewModelUrl = viewModel.url;

                // Setting the field can notify slot 5, which sets bit 0x20 and leads to a rebind
                // that writes this same text back into mboundView4.
                viewModelUrl.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the url listener, but for mboundView5 and viewModel.testPhoneNumber.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.testPhoneNumber
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelTestPhoneNumberJavaLangObjectNull = false;
            // viewModel.testPhoneNumber
            androidx.databinding.ObservableField<java.lang.String> viewModelTestPhoneNumber = null;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.SMSGatewayViewModel viewModel = mViewModel;
            // viewModel != null && viewModel.testPhoneNumber != null
            java.lang.Boolean viewModelTestPhoneNumberJavaLangObjectNullViewModelTestPhoneNumberGetJavaLangObjectNull = null;

            viewModelTestPhoneNumberJavaLangObjectNull = (viewModel) != (null);
            viewModelTestPhoneNumberJavaLangObjectNullViewModelTestPhoneNumberGetJavaLangObjectNull = viewModelTestPhoneNumberJavaLangObjectNull ? ((viewModel.testPhoneNumber) != (null)) : false;
            // A null viewModel or testPhoneNumber drops the edit here as well.
            if (viewModelTestPhoneNumberJavaLangObjectNullViewModelTestPhoneNumberGetJavaLangObjectNull) {
                // read viewModel.testPhoneNumber
                viewModelTestPhoneNumber = viewModel.testPhoneNumber;

                // This set can notify slot 4 and mark bit 0x10, so mboundView5 is rebound with the
                // value just typed.
                viewModelTestPhoneNumber.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bits 0x1 to 0x80 mirror slots 0 to 7: urlValid, errorString, gatewayIsCyrazo, testing,
     * testPhoneNumber, url, testEnabled and error. Bit 0x100 is the view model itself and 0x200 a
     * full rebind. Bits 0x400 to 0x20000 exist only in the local copy inside executeBindings. The
     * all-ones start value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects 8 views into bindings[0] to bindings[7]; this 8 counts views and is
     * separate from the 8 observable slots passed to super below.
     */
    public SmsGatewayContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SmsGatewayContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 8 reserves slots 0 to 7 for the updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.SMSGatewayView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        // Tags the root view with this binding, which lets the binding be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback158 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        mCallback160 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        mCallback159 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        // Runs after every view and callback field is assigned, because the first pass reads all
        // of them and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone already matches every block, since each
                // mask in executeBindings contains it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x200 right after invalidateAll, means executeBindings has
            // not yet consumed the change.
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
            // The cast throws ClassCastException for an object of another type; null passes and
            // unbinds the view model.
            setViewModel((de.cyrazo.homecontrol.viewmodel.SMSGatewayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.SMSGatewayViewModel ViewModel) {
        // The field is stored before bit 0x100 is set, so the next pass reads every view model
        // block from the new object and moves each slot registration to its fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies id 10 to observers of this binding; the views themselves change only when
        // executeBindings runs.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; an
        // unknown slot returns false, and a true result lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrlValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelErrorString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGatewayIsCyrazo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTesting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTestPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTestEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrlValid(androidx.databinding.ObservableBoolean ViewModelUrlValid, int fieldId) {
        // Only whole-object notifications (BR._all), which ObservableBoolean and ObservableField
        // send on set, mark the bit; other field ids return false. The handlers for slots 1 to 7
        // follow the same rule, each with its own bit.
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorString(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorString, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGatewayIsCyrazo(androidx.databinding.ObservableBoolean ViewModelGatewayIsCyrazo, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTesting(androidx.databinding.ObservableBoolean ViewModelTesting, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTestPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelTestPhoneNumber, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTestEnabled(androidx.databinding.ObservableBoolean ViewModelTestEnabled, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.gatewayIsCyrazo
        androidx.databinding.ObservableBoolean viewModelGatewayIsCyrazo = null;
        // viewModel.gatewayIsCyrazo.get()
        boolean viewModelGatewayIsCyrazoGet = false;
        // viewModel.gatewayIsCyrazo != null
        boolean viewModelGatewayIsCyrazoJavaLangObjectNull = false;
        // viewModel.url
        androidx.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        // viewModel.url.get()
        java.lang.String viewModelUrlGet = null;
        // viewModel.urlValid != null
        boolean viewModelUrlValidJavaLangObjectNull = false;
        // viewModel.urlValid.get()
        boolean viewModelUrlValidGet = false;
        // !viewModel.urlValid.get() ? @string/address_editor_name_error : null
        java.lang.String viewModelOnViewModelUrlValidViewModelUrlValidGetAndroidStringAddressEditorNameErrorNull = null;
        // viewModel.testPhoneNumber
        androidx.databinding.ObservableField<java.lang.String> viewModelTestPhoneNumber = null;
        // viewModel.error
        androidx.databinding.ObservableBoolean viewModelError = null;
        // viewModel.error != null
        boolean viewModelErrorJavaLangObjectNull = false;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.SMSGatewayViewModel viewModel = mViewModel;
        // viewModel.testEnabled
        androidx.databinding.ObservableBoolean viewModelTestEnabled = null;
        // viewModel.error.get()
        boolean viewModelErrorGet = false;
        // viewModel.gatewayIsCyrazo.get() ? View.GONE : View.VISIBLE
        int viewModelGatewayIsCyrazoGetViewGONEViewVISIBLE = 0;
        // viewModel.testing != null
        boolean viewModelTestingJavaLangObjectNull = false;
        // viewModel.errorString
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorString = null;
        // viewModel.testing
        androidx.databinding.ObservableBoolean viewModelTesting = null;
        // viewModel.urlValid
        androidx.databinding.ObservableBoolean viewModelUrlValid = null;
        // viewModel.errorString.get()
        java.lang.String viewModelErrorStringGet = null;
        // !viewModel.testing.get()
        boolean viewModelTestingGetViewModelError = false;
        // viewModel.error.get() ? View.VISIBLE : View.GONE
        int viewModelErrorGetViewVISIBLEViewGONE = 0;
        // viewModel.testPhoneNumber.get()
        java.lang.String viewModelTestPhoneNumberGet = null;
        // viewModel.testEnabled != null
        boolean viewModelTestEnabledJavaLangObjectNull = false;
        // viewModel.testEnabled.get()
        boolean viewModelTestEnabledGet = false;
        // viewModel.testing.get()
        boolean viewModelTestingGet = false;
        // viewModel.testEnabled.get() ? !viewModel.testing.get() : false
        boolean viewModelTestingJavaLangObjectNullViewModelTestingGetViewModelError = false;

        // 0x3ff covers bits 0 to 9; the branch bits above it are only added inside this block.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 means urlValid changed, a new view model or a full rebind. With viewModel or
            // urlValid null the get stays false and the error text is chosen; urlValid true gives
            // null, which clears the error on mboundView4.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.urlValid
                        viewModelUrlValid = viewModel.urlValid;
                    }
                    // Ties slot 0 to the current urlValid object, or to none when it is null, so
                    // later set calls on that object reach onFieldChange.
                    updateRegistration(0, viewModelUrlValid);
                    viewModelUrlValidJavaLangObjectNull = (viewModelUrlValid) != (null);
                    if (viewModelUrlValidJavaLangObjectNull) {
                        // read viewModel.urlValid.get()
                        viewModelUrlValidGet = viewModelUrlValid.get();
                    }

                    if((dirtyFlags & 0x301L) != 0) {
                        if(viewModelUrlValidGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read !viewModel.urlValid.get() ? @string/address_editor_name_error : null
                    viewModelOnViewModelUrlValidViewModelUrlValidGetAndroidStringAddressEditorNameErrorNull = ((!viewModelUrlValidGet) ? mboundView4.getResources().getString(R.string.address_editor_name_error) : null);
            }


            // 0x302: errorString supplies the text of mboundView6; a null view model or field
            // gives null text.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorString
                        viewModelErrorString = viewModel.errorString;
                    }
                    updateRegistration(1, viewModelErrorString);

                    if (viewModelErrorString != null) {
                        // read viewModel.errorString.get()
                        viewModelErrorStringGet = viewModelErrorString.get();
                    }
            }


            // With gatewayIsCyrazo null or false, the second radio is checked and the settings
            // layout is VISIBLE. With true, the first radio is checked and the layout is GONE.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gatewayIsCyrazo
                        viewModelGatewayIsCyrazo = viewModel.gatewayIsCyrazo;
                    }
                    updateRegistration(2, viewModelGatewayIsCyrazo);
                    viewModelGatewayIsCyrazoJavaLangObjectNull = (viewModelGatewayIsCyrazo) != (null);
                    if (viewModelGatewayIsCyrazoJavaLangObjectNull) {
                        // read viewModel.gatewayIsCyrazo.get()
                        viewModelGatewayIsCyrazoGet = viewModelGatewayIsCyrazo.get();
                    }

                    if((dirtyFlags & 0x304L) != 0) {
                        if(viewModelGatewayIsCyrazoGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read viewModel.gatewayIsCyrazo.get() ? View.GONE : View.VISIBLE
                    viewModelGatewayIsCyrazoGetViewGONEViewVISIBLE = ((viewModelGatewayIsCyrazoGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            // 0x310: testPhoneNumber supplies the text of mboundView5, the same field its inverse
            // listener writes.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.testPhoneNumber
                        viewModelTestPhoneNumber = viewModel.testPhoneNumber;
                    }
                    updateRegistration(4, viewModelTestPhoneNumber);

                    if (viewModelTestPhoneNumber != null) {
                        // read viewModel.testPhoneNumber.get()
                        viewModelTestPhoneNumberGet = viewModelTestPhoneNumber.get();
                    }
            }


            // 0x320: url supplies the text of mboundView4, the same field its inverse listener
            // writes.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.url
                        viewModelUrl = viewModel.url;
                    }
                    updateRegistration(5, viewModelUrl);

                    if (viewModelUrl != null) {
                        // read viewModel.url.get()
                        viewModelUrlGet = viewModelUrl.get();
                    }
            }


            // 0x348 includes the testing bit 0x8, so a change to testing alone still re-reads
            // testEnabled, which the enabled state needs; testEnabled true adds bit 0x20000, which
            // gates the read of testing below.
            if ((dirtyFlags & 0x348L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.testEnabled
                        viewModelTestEnabled = viewModel.testEnabled;
                    }
                    updateRegistration(6, viewModelTestEnabled);
                    viewModelTestEnabledJavaLangObjectNull = (viewModelTestEnabled) != (null);
                    if (viewModelTestEnabledJavaLangObjectNull) {
                        // read viewModel.testEnabled.get()
                        viewModelTestEnabledGet = viewModelTestEnabled.get();
                    }

                    if((dirtyFlags & 0x348L) != 0) {
                        if(viewModelTestEnabledGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
            }


            // 0x380: error sets the visibility of mboundView6, GONE for null or false and VISIBLE
            // for true.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.error;
                    }
                    updateRegistration(7, viewModelError);
                    viewModelErrorJavaLangObjectNull = (viewModelError) != (null);
                    if (viewModelErrorJavaLangObjectNull) {
                        // read viewModel.error.get()
                        viewModelErrorGet = viewModelError.get();
                    }

                    if((dirtyFlags & 0x380L) != 0) {
                        if(viewModelErrorGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.error.get() ? View.VISIBLE : View.GONE
                    viewModelErrorGetViewVISIBLEViewGONE = ((viewModelErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // testing is only read while the test button may be enabled
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.testing
                    viewModelTesting = viewModel.testing;
                }
                // Slot 3 is only registered on this path, that is while testEnabled reads true.
                updateRegistration(3, viewModelTesting);
                viewModelTestingJavaLangObjectNull = (viewModelTesting) != (null);

            // With testing null its get stays false, so the negation below is true.
            if (viewModelTestingJavaLangObjectNull) {
                    // read viewModel.testing.get()
                    viewModelTestingGet = viewModelTesting.get();
            }

                    // read !viewModel.testing.get()
                    viewModelTestingGetViewModelError = !viewModelTestingGet;
        }
        // Worked cases: testEnabled true with testing false gives true; testEnabled true with
        // testing true gives false; testEnabled false gives false without testing being read.
        if ((dirtyFlags & 0x348L) != 0) {

                // read viewModel.testEnabled.get() ? !viewModel.testing.get() : false
                viewModelTestingJavaLangObjectNullViewModelTestingGetViewModelError = viewModelTestEnabledGet ? viewModelTestingGetViewModelError : false;
        }

        if ((dirtyFlags & 0x348L) != 0) {

            // The test button is thus enabled only while testEnabled is true and testing is not.
            this.mboundView7.setEnabled(viewModelTestingJavaLangObjectNullViewModelTestingGetViewModelError);
        }
        // Bit 0x200 only comes from invalidateAll, so clicks and text watchers are attached once
        // per full rebind; setViewModel does not re-attach them, and they still reach a new view
        // model because the callbacks read mViewModel when they run.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView1.setOnClickListener(mCallback158);
            this.mboundView2.setOnClickListener(mCallback159);
            // Only the inverse listener is supplied and the three TextWatcher hooks are null, so
            // each text change just runs mboundView4androidTextAttrChanged.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback160);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView1.setChecked(viewModelGatewayIsCyrazoGet);
            this.mboundView2.setChecked(!viewModelGatewayIsCyrazoGet);
            this.mboundView3.setVisibility(viewModelGatewayIsCyrazoGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelUrlGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // A null argument removes any shown error; a non-null one is the resource string
            // picked in the urlValid block.
            this.mboundView4.setError(viewModelOnViewModelUrlValidViewModelUrlValidGetAndroidStringAddressEditorNameErrorNull);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTestPhoneNumberGet);
        }
        // Text and visibility of mboundView6 update under separate masks, so a change to
        // errorString alone leaves its visibility as it was.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelErrorStringGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.mboundView6.setVisibility(viewModelErrorGetViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.SMSGatewayViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read at click time, so a click after setViewModel(null) does nothing; the
        // clicked view is not used, and an id other than 1, 2 or 3 has no effect.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Id 1 belongs to mboundView1, the first radio button.
                    viewModel.onCyrazoClick();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Id 3 belongs to the test button mboundView7.
                    viewModel.onTestSMSClick();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Id 2 belongs to mboundView2, the second radio button.
                    viewModel.onCustomClick();
                }
                break;
            }
        }
    }
}

/*
 * Keeps the views of the registration_personalinfo layout in step with a RegistrationViewModel and
 * copies user input back into it. Each observable of the model is registered under a local id from
 * 0 to 7. A change reaches onFieldChange and sets bit 1 << id in mDirtyFlags. The base class later
 * calls executeBindings, which takes and clears the bits and refreshes only the views whose mask
 * matches. Text watchers on mboundView2, mboundView3 and mboundView4 write view text into the
 * model, clicks on the two buttons reach the model through _internalCallbackOnClick, and the
 * constructor ends with invalidateAll so the first pass fills every view and installs all
 * listeners.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;

/**
 * Implementing the Listener interface lets both click callbacks share one dispatch method keyed by
 * source id.
 */
public class RegistrationPersonalinfoBindingImpl extends RegistrationPersonalinfoBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the loginFormContainer id to slot 8 of the bindings array; mapBindings fills slots
        // 0 to 7 with the bound views cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loginFormContainer, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * As executeBindings uses them: mboundView1 is the title spinner, 2 and 3 show firstName and
     * lastName, 4 is the button showing birthDateLabel, 5 and 6 are the language and country
     * spinners, and 7 is the primary button enabled by validForm and loading.
     */
    @NonNull
    private final android.widget.Spinner mboundView1;
    @NonNull
    private final android.widget.AutoCompleteTextView mboundView2;
    @NonNull
    private final android.widget.AutoCompleteTextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Spinner mboundView5;
    @NonNull
    private final android.widget.Spinner mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and returns 9 views, indexed as the mboundView fields and
     * sViewsWithIds describe.
     */
    public RegistrationPersonalinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RegistrationPersonalinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local ids, 0 to 7, that onFieldChange and
        // updateRegistration use; slot 8 supplies the ScrollView field of the base class.
        super(bindingComponent, root, 8
            , (android.widget.ScrollView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Spinner) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.AutoCompleteTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.AutoCompleteTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Spinner) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Spinner) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        // Associates root with this binding, so DataBindingUtil.getBinding(root) returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback116 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the cases switched on in _internalCallbackOnClick; mCallback116
        // is attached to mboundView4 and mCallback117 to mboundView7.
        mCallback117 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        // Requests the first pass; the 0x200 bit it sets is the only bit that installs the text
        // watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits rather than adding to them. 0x200 lies inside every
                // mask executeBindings tests except 0x800, and the 0x303 block derives 0x800 or
                // 0x400 itself, so this one bit refreshes every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, for example 0x100 after setViewModel until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 10, telling the caller the layout has no such
        // variable; a non-null value of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 10 is the id of the viewModel variable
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
        // Bit 0x100 lies inside every mask except the 0x200 and 0x800 tests. The next pass
        // therefore re-reads each field of the new model, re-registers ids 0 to 7 against its
        // observables and repaints every bound view, but leaves the listeners from the last full
        // pass in place.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Reports property id 10 to callbacks observing this binding; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id matches the first argument of the corresponding updateRegistration call in
        // executeBindings; for example id 3 is lastName and sets bit 0x8. An unknown id returns
        // false, and the base class then requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelValidForm((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLanguageListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCountryListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelBirthDateLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTitleListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // These observables report a change of their value with field id 0; any other id leaves
        // the flags alone and returns false. Bit 0x1 falls inside mask 0x303, so a loading change
        // re-decides whether mboundView7 is enabled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidForm(androidx.databinding.ObservableBoolean ViewModelValidForm, int fieldId) {
        // Bit 0x2 also falls inside 0x303, so a validForm change re-reads validForm and re-decides
        // the button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLanguageListenerPosition(androidx.databinding.ObservableInt ViewModelLanguageListenerPosition, int fieldId) {
        // Bit 0x4 selects the 0x304 block, which re-reads the language position and calls
        // setSelection on mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.databinding.ObservableField<java.lang.String> ViewModelLastName, int fieldId) {
        // Bit 0x8 selects the 0x308 block, which rewrites the text of mboundView3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstName, int fieldId) {
        // Bit 0x10 selects the 0x310 block, which rewrites the text of mboundView2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountryListenerPosition(androidx.databinding.ObservableInt ViewModelCountryListenerPosition, int fieldId) {
        // Bit 0x20 selects the 0x320 block, which moves the selection of mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthDateLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelBirthDateLabel, int fieldId) {
        // Bit 0x40 selects the 0x340 block, which rewrites the text shown on mboundView4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleListenerPosition(androidx.databinding.ObservableInt ViewModelTitleListenerPosition, int fieldId) {
        // Bit 0x80 selects the 0x380 block, which moves the selection of mboundView1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that lands while this pass runs sets a
        // fresh bit and requests a fresh rebind; it is not wiped when this pass ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelValidForm = false;
        java.lang.String viewModelLastNameGet = null;
        androidx.databinding.ObservableBoolean viewModelValidForm = null;
        androidx.databinding.ObservableInt viewModelLanguageListenerPosition = null;
        java.lang.String viewModelFirstNameGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLanguageListenerPositionGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTitleListenerPositionGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelBirthDateLabel = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelBirthDateLabelGet = null;
        androidx.databinding.ObservableInt viewModelTitleListenerPosition = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLastName = null;
        androidx.databinding.ObservableInt viewModelCountryListenerPosition = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;
        // mViewModel is read once, so every read in one pass comes from the same model even if
        // setViewModel runs meanwhile.
        de.cyrazo.homecontrol.viewmodel.RegistrationViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCountryListenerPositionGet = 0;
        boolean viewModelValidFormViewModelLoadingBooleanFalse = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirstName = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        java.lang.CharSequence[] viewModelLanguages = null;
        de.cyrazo.homecontrol.ui.util.SpinnerSelection viewModelTitleListener = null;
        java.lang.CharSequence[] viewModelTitles = null;
        de.cyrazo.homecontrol.ui.util.SpinnerSelection viewModelCountryListener = null;
        java.lang.CharSequence[] viewModelCountries = null;
        de.cyrazo.homecontrol.ui.util.SpinnerSelection viewModelLanguageListener = null;

        // 0x3ff covers bits 0x1 to 0x200, everything a change or an invalidate can set; 0x400 and
        // 0x800 are only set inside this block.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // languages, countries and titles are plain array fields, read only when the model is
            // replaced or on a full pass. Assigning new arrays on the same model shows nothing
            // until setViewModel or invalidateAll.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.languages
                        viewModelLanguages = viewModel.languages;
                        // read viewModel.countries
                        viewModelCountries = viewModel.countries;
                        // read viewModel.titles
                        viewModelTitles = viewModel.titles;
                    }
            }
            // 0x303 combines the model, full-pass, validForm and loading bits, so a change to
            // either boolean re-runs the enabled decision.
            if ((dirtyFlags & 0x303L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validForm
                        viewModelValidForm = viewModel.validForm;
                    }
                    // Registering under id 1 routes later validForm changes to bit 0x2; with a
                    // null model or field, id 1 is left unobserved.
                    updateRegistration(1, viewModelValidForm);


                if (viewModelValidForm != null) {
                    // read viewModel.validForm.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelValidForm = viewModelValidForm.get();
                }
                // The result is recorded as 0x800 when true and 0x400 when false. Only 0x800 is
                // tested below, so when validForm is false the loading observable is neither read
                // nor registered.
                if((dirtyFlags & 0x303L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelValidForm) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.lastName;
                    }
                    updateRegistration(3, viewModelLastName);


                if (viewModelLastName != null) {
                    // read viewModel.lastName.get()
                    viewModelLastNameGet = viewModelLastName.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel.firstName;
                    }
                    updateRegistration(4, viewModelFirstName);


                if (viewModelFirstName != null) {
                    // read viewModel.firstName.get()
                    viewModelFirstNameGet = viewModelFirstName.get();
                }
            }
            // The registered observable is the position inside titleListener, not the listener
            // itself, so id 7 reports position changes as bit 0x80.
            if ((dirtyFlags & 0x380L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.titleListener
                        viewModelTitleListener = viewModel.titleListener;
                    }


                    if (viewModelTitleListener != null) {
                        // read viewModel.titleListener.position
                        viewModelTitleListenerPosition = viewModelTitleListener.position;
                    }
                    updateRegistration(7, viewModelTitleListenerPosition);


                // With a null model, listener or position the value stays 0, so mboundView1 is set
                // to position 0.
                if (viewModelTitleListenerPosition != null) {
                    // read viewModel.titleListener.position.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTitleListenerPositionGet = viewModelTitleListenerPosition.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.birthDateLabel
                        viewModelBirthDateLabel = viewModel.birthDateLabel;
                    }
                    updateRegistration(6, viewModelBirthDateLabel);


                if (viewModelBirthDateLabel != null) {
                    // read viewModel.birthDateLabel.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBirthDateLabelGet = viewModelBirthDateLabel.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.languageListener
                        viewModelLanguageListener = viewModel.languageListener;
                    }


                    if (viewModelLanguageListener != null) {
                        // read viewModel.languageListener.position
                        viewModelLanguageListenerPosition = viewModelLanguageListener.position;
                    }
                    updateRegistration(2, viewModelLanguageListenerPosition);


                if (viewModelLanguageListenerPosition != null) {
                    // read viewModel.languageListener.position.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLanguageListenerPositionGet = viewModelLanguageListenerPosition.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.countryListener
                        viewModelCountryListener = viewModel.countryListener;
                    }


                    if (viewModelCountryListener != null) {
                        // read viewModel.countryListener.position
                        viewModelCountryListenerPosition = viewModelCountryListener.position;
                    }
                    updateRegistration(5, viewModelCountryListenerPosition);


                if (viewModelCountryListenerPosition != null) {
                    // read viewModel.countryListener.position.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCountryListenerPositionGet = viewModelCountryListenerPosition.get();
                }
            }
        }
        // loading is only observed while the form is valid
        if ((dirtyFlags & 0x800L) != 0) {

                // Reached only through the true branch recorded above, so the registration of
                // loading under id 0 is refreshed only while validForm is true.
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = viewModelLoading.get();
                }
        }

        // Worked case: validForm true and loading false gives true. If loading then turns true,
        // bit 0x1 re-enters the 0x303 block and gives false. With validForm false the result is
        // false whatever loading holds.
        if ((dirtyFlags & 0x303L) != 0) {

                // read viewModel.validForm.get() ? !viewModel.loading.get() : false
                viewModelValidFormViewModelLoadingBooleanFalse = androidxDatabindingViewDataBindingSafeUnboxViewModelValidForm ? !androidxDatabindingViewDataBindingSafeUnboxViewModelLoading : false;
        }

        if ((dirtyFlags & 0x300L) != 0) {

            // Entries are replaced before the selection blocks further down run, so on a full pass
            // setSelection indexes the new list; a null model gives null entries and null
            // listeners.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView1, viewModelTitles);
            this.mboundView1.setOnItemSelectedListener(viewModelTitleListener);
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView5, viewModelLanguages);
            this.mboundView5.setOnItemSelectedListener(viewModelLanguageListener);
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView6, viewModelCountries);
            this.mboundView6.setOnItemSelectedListener(viewModelCountryListener);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // This block also runs on bit 0x80 alone, so a title position change moves the spinner
            // without resetting its entries.
            this.mboundView1.setSelection(androidxDatabindingViewDataBindingSafeUnboxViewModelTitleListenerPositionGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFirstNameGet);
        }
        // Only a full pass (bit 0x200) installs these. setViewModel does not reinstall them; each
        // handler looks up mViewModel when it fires, so the handlers follow a model set later.
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the InverseBindingListener argument is given, so each text change in the view
            // runs the matching listener below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            // mCallback116 carries source id 1, so a tap on mboundView4 calls
            // onBirthDatePickerShow.
            this.mboundView4.setOnClickListener(mCallback116);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            // mCallback117 carries source id 2, so a tap on mboundView7 calls onPrimaryButtonClick
            // while the 0x303 decision leaves it enabled.
            this.mboundView7.setOnClickListener(mCallback117);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelLastNameGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // mboundView4 is a Button that shows birthDateLabel as its text; its text watcher
            // writes that text back into birthDateLabel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelBirthDateLabelGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView5.setSelection(androidxDatabindingViewDataBindingSafeUnboxViewModelLanguageListenerPositionGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.mboundView6.setSelection(androidxDatabindingViewDataBindingSafeUnboxViewModelCountryListenerPositionGet);
        }
        if ((dirtyFlags & 0x303L) != 0) {

            this.mboundView7.setEnabled(viewModelValidFormViewModelLoadingBooleanFalse);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.RegistrationViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Source id 1 comes from mboundView4 and id 2 from mboundView7; any other id, or a null
        // model, does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.onBirthDatePickerShow()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBirthDatePickerShow();
                }
                break;
            }
            case 2: {
                // viewModel.onPrimaryButtonClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPrimaryButtonClick();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.get()
            //         is viewModel.firstName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            de.cyrazo.homecontrol.viewmodel.RegistrationViewModel viewModel = mViewModel;
            // viewModel.firstName != null
            boolean viewModelFirstNameJavaLangObjectNull = false;
            // viewModel.firstName
            androidx.databinding.ObservableField<java.lang.String> viewModelFirstName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The copy is dropped when there is no model or its firstName is null, so typing
            // before setViewModel changes no model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstName = viewModel.firstName;

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {




                    // Setting firstName fires a change with field id 0, which sets bit 0x10, so
                    // the next pass writes the same text back into mboundView2 through the 0x310
                    // block.
                    viewModelFirstName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.get()
            //         is viewModel.lastName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            de.cyrazo.homecontrol.viewmodel.RegistrationViewModel viewModel = mViewModel;
            // viewModel.lastName != null
            boolean viewModelLastNameJavaLangObjectNull = false;
            // viewModel.lastName
            androidx.databinding.ObservableField<java.lang.String> viewModelLastName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLastName = viewModel.lastName;

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {




                    // The same loop applies to lastName: the set raises bit 0x8, and the 0x308
                    // block rewrites mboundView3.
                    viewModelLastName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.birthDateLabel.get()
            //         is viewModel.birthDateLabel.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            de.cyrazo.homecontrol.viewmodel.RegistrationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.birthDateLabel != null
            boolean viewModelBirthDateLabelJavaLangObjectNull = false;
            // viewModel.birthDateLabel
            androidx.databinding.ObservableField<java.lang.String> viewModelBirthDateLabel = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBirthDateLabel = viewModel.birthDateLabel;

                viewModelBirthDateLabelJavaLangObjectNull = (viewModelBirthDateLabel) != (null);
                if (viewModelBirthDateLabelJavaLangObjectNull) {




                    // For birthDateLabel the set raises bit 0x40, and the 0x340 block rewrites the
                    // text of mboundView4.
                    viewModelBirthDateLabel.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}

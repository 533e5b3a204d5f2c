/*
 * Keeps an address editor form and an AddressEditorViewModel in step in both directions. Changes
 * to the view model's observable fields set bits in a shared dirty mask under the object lock, and
 * each change schedules a rebind. executeBindings takes a snapshot of that mask, reads only the
 * fields whose bits are set, and then pushes the values into the views. In the other direction,
 * text watchers copy what the user types back into the matching ObservableField. The "no address"
 * button calls the view model through a numbered click callback.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.generated.callback.OnClickListener;
import de.cyrazo.homecontrol.ui.util.SpinnerSelection;
import de.cyrazo.homecontrol.ui.view.AddressEditorView;
import de.cyrazo.homecontrol.viewmodel.AddressEditorViewModel;

/**
 * Binds one view model variable to ten views: bindings[0] through bindings[9], with [5] and [6]
 * held by the superclass as textInputEditText and textInputEditText2.
 */
public class AddressEditorContentBindingImpl extends AddressEditorContentBinding  implements OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings has no included layouts and no id-only views to
     * resolve; it finds only the tagged views.
     */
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
    private final AddressEditorView addressEditorView;
    @NonNull
    private final TextView errorMessageView;
    @NonNull
    private final EditText nameEditText;
    @NonNull
    private final TextInputEditText streetEditText;
    @NonNull
    private final TextInputEditText numberEditText;
    @NonNull
    private final Spinner countrySpinner;
    @NonNull
    private final FrameLayout noAddressContainer;
    @NonNull
    private final Button noAddressButton;
    /**
     * Created once in the constructor with callback id 1; _internalCallbackOnClick receives that
     * id when noAddressButton is clicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners: write the edited text back into the view model
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Skips the write when the view model or its field is null. Writing the field fires
            // onFieldChange, which schedules setText on this same view;
            // TextViewBindingAdapter.setText leaves a view alone whose text already matches, so
            // the round trip stops there.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEditText);
            AddressEditorViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelName = viewModel.name;
                if (viewModelName != null) {
                    viewModelName.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener streetandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(streetEditText);
            AddressEditorViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelStreet = viewModel.street;
                if (viewModelStreet != null) {
                    viewModelStreet.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener numberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(numberEditText);
            AddressEditorViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelNumber = viewModel.number;
                if (viewModelNumber != null) {
                    viewModelNumber.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener zipCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Zip code and city are edited in the superclass fields textInputEditText
            // (bindings[5]) and textInputEditText2 (bindings[6]), not in named fields of this
            // class.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textInputEditText);
            AddressEditorViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelZipCode = viewModel.zipCode;
                if (viewModelZipCode != null) {
                    viewModelZipCode.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener cityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textInputEditText2);
            AddressEditorViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCity = viewModel.city;
                if (viewModelCity != null) {
                    viewModelCity.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 to 0x400 mark observable local fields 0 to 10 in the order used by
     * onFieldChange, 0x800 marks a new view model, and 0x1000 requests a full refresh. The
     * starting value of -1 is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public AddressEditorContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 is the size of the bindings array that mapBindings fills from the tagged
        // views in root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddressEditorContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            );
        // Clearing each tag removes the layout marker that mapBindings used to find the view,
        // which leaves the tag free for other uses.
        this.addressEditorView = (AddressEditorView) bindings[0];
        this.addressEditorView.setTag(null);
        this.errorMessageView = (TextView) bindings[1];
        this.errorMessageView.setTag(null);
        this.nameEditText = (EditText) bindings[2];
        this.nameEditText.setTag(null);
        this.streetEditText = (TextInputEditText) bindings[3];
        this.streetEditText.setTag(null);
        this.numberEditText = (TextInputEditText) bindings[4];
        this.numberEditText.setTag(null);
        this.countrySpinner = (Spinner) bindings[7];
        this.countrySpinner.setTag(null);
        this.noAddressContainer = (FrameLayout) bindings[8];
        this.noAddressContainer.setTag(null);
        this.noAddressButton = (Button) bindings[9];
        this.noAddressButton.setTag(null);
        this.textInputEditText.setTag(null);
        this.textInputEditText2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Makes the first executeBindings read every value and install the text watchers and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. No pending bit is lost by this, because every mask
                // tested in executeBindings includes 0x1000, so that bit alone recomputes
                // everything.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the mask, and again
            // after any field change or setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value 10 is the only variable id this binding accepts; it is the same id passed to
        // notifyPropertyChanged in setViewModel. Any other id returns false and changes nothing.
        if (10 == variableId) {
            setViewModel((AddressEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddressEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is included in every recompute mask, so replacing the view model rereads
            // all of its fields and moves each observable registration to the new objects.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. For
        // example, slot 5 is the country position, so a change there sets bit 0x20 and only the
        // spinner selection is refreshed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelError((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelZipCodeValid((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelNumber((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelZipCode((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelStreet((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelCountryListenerPosition((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelCityValid((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelCity((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelErrorMessage((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelNameValid((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelError(ObservableBoolean ViewModelError, int fieldId) {
        // Returning true tells the base class a rebind is needed. Any nonzero fieldId is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZipCodeValid(ObservableBoolean ViewModelZipCodeValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumber(ObservableField<String> ViewModelNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZipCode(ObservableField<String> ViewModelZipCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreet(ObservableField<String> ViewModelStreet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountryListenerPosition(ObservableInt ViewModelCountryListenerPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCityValid(ObservableBoolean ViewModelCityValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(ObservableField<String> ViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(ObservableField<String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameValid(ObservableBoolean ViewModelNameValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives while this
        // method is running sets a fresh bit and is handled on the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        AddressEditorViewModel viewModel = mViewModel;
        int viewModelErrorVisibility = 0;
        String viewModelCityError = null;
        String viewModelNameError = null;
        String viewModelStreetGet = null;
        String viewModelErrorMessageGet = null;
        SpinnerSelection viewModelCountryListener = null;
        String viewModelNumberGet = null;
        CharSequence[] viewModelCountries = null;
        String viewModelNameGet = null;
        int viewModelNoAddressVisibility = 0;
        String viewModelZipCodeError = null;
        String viewModelZipCodeGet = null;
        int viewModelCountryListenerPositionGet = 0;
        String viewModelCityGet = null;

        // 0x1fff covers all thirteen input bits. Values are computed here in one pass and applied
        // to the views afterwards.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // hasNoAddressButton and countries are plain fields, not observables, so they are
            // reread only when the view model is replaced or everything is refreshed. A null view
            // model hides the container and leaves the spinner without entries.
            if ((dirtyFlags & 0x1800L) != 0) {
                boolean viewModelHasNoAddressButton = false;
                if (viewModel != null) {
                    viewModelHasNoAddressButton = viewModel.hasNoAddressButton;
                    viewModelCountries = viewModel.countries;
                }
                dirtyFlags |= viewModelHasNoAddressButton ? 0x400000L : 0x200000L;
                viewModelNoAddressVisibility = viewModelHasNoAddressButton ? View.VISIBLE : View.GONE;
            }
            // The listener object itself is read as a plain field, but its position is observed in
            // slot 5. updateRegistration with null drops the previous registration. A missing
            // listener or position yields selection 0.
            if ((dirtyFlags & 0x1820L) != 0) {
                if (viewModel != null) {
                    viewModelCountryListener = viewModel.countryListener;
                }
                ObservableInt viewModelCountryListenerPosition = null;
                if (viewModelCountryListener != null) {
                    viewModelCountryListenerPosition = viewModelCountryListener.position;
                }
                updateRegistration(5, viewModelCountryListenerPosition);
                if (viewModelCountryListenerPosition != null) {
                    viewModelCountryListenerPositionGet = viewModelCountryListenerPosition.get();
                }
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableBoolean viewModelError = null;
                if (viewModel != null) {
                    viewModelError = viewModel.error;
                }
                // If the view model or its error field is null, the value counts as false and
                // errorMessageView is set to GONE.
                updateRegistration(0, viewModelError);
                boolean viewModelErrorGet = false;
                if (viewModelError != null) {
                    viewModelErrorGet = viewModelError.get();
                }
                dirtyFlags |= viewModelErrorGet ? 0x4000L : 0x2000L;
                viewModelErrorVisibility = viewModelErrorGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableBoolean viewModelZipCodeValid = null;
                if (viewModel != null) {
                    viewModelZipCodeValid = viewModel.zipCodeValid;
                }
                updateRegistration(1, viewModelZipCodeValid);
                boolean viewModelZipCodeValidGet = false;
                if (viewModelZipCodeValid != null) {
                    viewModelZipCodeValidGet = viewModelZipCodeValid.get();
                }
                dirtyFlags |= viewModelZipCodeValidGet ? 0x10000L : 0x8000L;
                // A null zipCodeValid counts as invalid, so with no view model the zip field shows
                // the error text. Name and city below follow the same rule.
                viewModelZipCodeError = viewModelZipCodeValidGet ? null
                        : textInputEditText.getResources().getString(R.string.address_editor_zip_code_error);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableField<String> viewModelNumber = null;
                if (viewModel != null) {
                    viewModelNumber = viewModel.number;
                }
                updateRegistration(2, viewModelNumber);
                if (viewModelNumber != null) {
                    viewModelNumberGet = viewModelNumber.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableField<String> viewModelZipCode = null;
                if (viewModel != null) {
                    viewModelZipCode = viewModel.zipCode;
                }
                updateRegistration(3, viewModelZipCode);
                if (viewModelZipCode != null) {
                    viewModelZipCodeGet = viewModelZipCode.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableField<String> viewModelStreet = null;
                if (viewModel != null) {
                    viewModelStreet = viewModel.street;
                }
                updateRegistration(4, viewModelStreet);
                if (viewModelStreet != null) {
                    viewModelStreetGet = viewModelStreet.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableBoolean viewModelCityValid = null;
                if (viewModel != null) {
                    viewModelCityValid = viewModel.cityValid;
                }
                updateRegistration(6, viewModelCityValid);
                boolean viewModelCityValidGet = false;
                if (viewModelCityValid != null) {
                    viewModelCityValidGet = viewModelCityValid.get();
                }
                dirtyFlags |= viewModelCityValidGet ? 0x40000L : 0x20000L;
                viewModelCityError = viewModelCityValidGet ? null
                        : textInputEditText2.getResources().getString(R.string.address_editor_city_error);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableField<String> viewModelCity = null;
                if (viewModel != null) {
                    viewModelCity = viewModel.city;
                }
                updateRegistration(7, viewModelCity);
                if (viewModelCity != null) {
                    viewModelCityGet = viewModelCity.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<String> viewModelErrorMessage = null;
                if (viewModel != null) {
                    viewModelErrorMessage = viewModel.errorMessage;
                }
                updateRegistration(8, viewModelErrorMessage);
                if (viewModelErrorMessage != null) {
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                updateRegistration(9, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableBoolean viewModelNameValid = null;
                if (viewModel != null) {
                    viewModelNameValid = viewModel.nameValid;
                }
                updateRegistration(10, viewModelNameValid);
                boolean viewModelNameValidGet = false;
                if (viewModelNameValid != null) {
                    viewModelNameValidGet = viewModelNameValid.get();
                }
                dirtyFlags |= viewModelNameValidGet ? 0x100000L : 0x80000L;
                viewModelNameError = viewModelNameValidGet ? null
                        : this.nameEditText.getResources().getString(R.string.address_editor_name_error);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1900L) != 0) {
            // Text and visibility of the error message view are applied separately. A change to
            // errorMessage (0x100) does not touch visibility, and a change to error (0x1) does not
            // touch the text.
            TextViewBindingAdapter.setText(this.errorMessageView, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.errorMessageView.setVisibility(viewModelErrorVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.nameEditText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.nameEditText.setError(viewModelNameError);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // The watchers and click listener are installed only on a full refresh. Replacing the
            // view model alone (0x800) keeps them, and the watchers read mViewModel at the time of
            // each change.
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, nameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.streetEditText, null, null, null, streetandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.numberEditText, null, null, null, numberandroidTextAttrChanged);
            this.noAddressButton.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.textInputEditText, null, null, null, zipCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textInputEditText2, null, null, null, cityandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.streetEditText, viewModelStreetGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindingAdapter.setText(this.numberEditText, viewModelNumberGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // The entries are set before the selection block below, so setSelection always works
            // against the adapter for the current countries. The same countryListener receives the
            // user's selections.
            AbsSpinnerBindingAdapter.setEntries(this.countrySpinner, viewModelCountries);
            this.countrySpinner.setOnItemSelectedListener(viewModelCountryListener);
            this.noAddressContainer.setVisibility(viewModelNoAddressVisibility);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // The selection is pushed whenever the observed position changes, so the view model
            // can move the spinner to a different country.
            this.countrySpinner.setSelection(viewModelCountryListenerPositionGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.textInputEditText, viewModelZipCodeGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.textInputEditText.setError(viewModelZipCodeError);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.textInputEditText2, viewModelCityGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.textInputEditText2.setError(viewModelCityError);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId is not checked, because mCallback1 is the only callback this class creates.
        // With no view model set, a click does nothing.
        AddressEditorViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onNoAddressClick();
        }
    }
}

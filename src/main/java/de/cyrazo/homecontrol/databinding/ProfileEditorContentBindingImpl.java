/*
 * Keeps a profile editor form in two-way sync with a ProfileEditorViewModel. Three spinners take
 * their entries, item-selected listeners and selected positions from the model, while two
 * ResetEditText fields and a TextView show the first name, last name and birth date label, and
 * text watchers push edits back into the model. Six observables (three text fields, three spinner
 * positions) are registered under local ids 0–5, and each change handler sets one bit of
 * mDirtyFlags; bit 0x40 means a new view model and 0x80 a full invalidate. executeBindings takes
 * and clears those bits, reads only what the set bits require, then writes to the views. A click
 * on the birth date text reaches _internalCallbackOnClick, which asks the model to show the date
 * picker.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.cyrazo.homecontrol.generated.callback.OnClickListener;
import de.cyrazo.homecontrol.ui.util.SpinnerSelection;
import de.cyrazo.homecontrol.ui.view.ProfileEditorView;
import de.cyrazo.homecontrol.ui.view.ResetEditText;
import de.cyrazo.homecontrol.viewmodel.ProfileEditorViewModel;

public class ProfileEditorContentBindingImpl extends ProfileEditorContentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, all seven views come from the bindings array at indexes 0 to 6 and none
        // is exposed publicly.
        sViewsWithIds = null;
    }

    @NonNull
    private final ProfileEditorView mboundView0;
    @NonNull
    private final Spinner mboundView1;
    @NonNull
    private final ResetEditText mboundView2;
    @NonNull
    private final ResetEditText mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final Spinner mboundView5;
    @NonNull
    private final Spinner mboundView6;
    @Nullable
    private final View.OnClickListener mCallback98;
    /**
     * Runs after mboundView2's text changes and copies the text into viewModel.firstName; the
     * field change then sets bit 0x4 and a rebind, where setText leaves equal text alone, so the
     * edit does not loop.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.get()
            //         is viewModel.firstName.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel.firstName != null
            boolean viewModelFirstNameJavaLangObjectNull = false;
            // viewModel.firstName
            ObservableField<String> viewModelFirstName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ProfileEditorViewModel viewModel = mViewModel;



            // The model is read once into a local, and every hop is null-checked, so an edit made
            // while no model or no firstName field is set is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstName = viewModel.firstName;

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {




                    viewModelFirstName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as the first-name watcher, but from mboundView3 into viewModel.lastName,
     * which in turn raises bit 0x2.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.get()
            //         is viewModel.lastName.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel.lastName
            ObservableField<String> viewModelLastName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lastName != null
            boolean viewModelLastNameJavaLangObjectNull = false;
            // viewModel
            ProfileEditorViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With a null model or lastName field the typed text is not stored anywhere.
            if (viewModelJavaLangObjectNull) {


                viewModelLastName = viewModel.lastName;

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {




                    viewModelLastName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies mboundView4's text into viewModel.birthDateLabel; as a watcher on a TextView it fires
     * on any text change, including the setText made by executeBindings.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.birthDateLabel.get()
            //         is viewModel.birthDateLabel.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel.birthDateLabel
            ObservableField<String> viewModelBirthDateLabel = null;
            // viewModel
            ProfileEditorViewModel viewModel = mViewModel;
            // viewModel.birthDateLabel != null
            boolean viewModelBirthDateLabelJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Null model or label field means the change is ignored.
            if (viewModelJavaLangObjectNull) {


                viewModelBirthDateLabel = viewModel.birthDateLabel;

                viewModelBirthDateLabelJavaLangObjectNull = (viewModelBirthDateLabel) != (null);
                if (viewModelBirthDateLabelJavaLangObjectNull) {




                    viewModelBirthDateLabel.set(callbackArg_0);
                }
            }
        }
    };

    public ProfileEditorContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 7 slots, one per bound view, with index 0 being the root
        // ProfileEditorView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileEditorContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, one registration slot for each observable id 0–5 used in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (ProfileEditorView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Spinner) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ResetEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ResetEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Spinner) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Spinner) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        mCallback98 = new OnClickListener(this, 1);
        // Sets only bit 0x80; since every mask tested in executeBindings includes 0x80, the first
        // rebind runs every branch, including the one-time watcher setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 is enough for a full refresh: for example 0x80 & 0xc2 is nonzero,
                // so the last name is reread, and likewise for every other mask.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidation, a new model or a field change, counts as a
            // pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same id setViewModel passes to notifyPropertyChanged; other ids are refused
        // with false.
        if (10 == variableId) {
            setViewModel((ProfileEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProfileEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 appears in every mask except the watcher-only 0x80 test, so a new model
            // rereads all values and resets entries and listeners without reattaching watchers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        // Only schedules executeBindings; the views are not updated synchronously inside this
        // call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each case
        // turns that observable's change into its own dirty bit, e.g. slot 1 (lastName) sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLanguageListenerPosition((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLastName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCountryListenerPosition((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelBirthDateLabel((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitleListenerPosition((ObservableInt) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelLanguageListenerPosition(ObservableInt ViewModelLanguageListenerPosition, int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableInt.set and
        // ObservableField.set send; returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 triggers only the language branch, mask 0xc1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(ObservableField<String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 triggers only the last-name branch, mask 0xc2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(ObservableField<String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 triggers only the first-name branch, mask 0xc4.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountryListenerPosition(ObservableInt ViewModelCountryListenerPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 triggers only the country branch, mask 0xc8.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthDateLabel(ObservableField<String> ViewModelBirthDateLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 triggers only the birth date label branch, mask 0xd0.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleListenerPosition(ObservableInt ViewModelTitleListenerPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 triggers only the title branch, mask 0xe0.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read viewModel.countryListener
        SpinnerSelection viewModelCountryListener = null;
        // read viewModel.languages
        CharSequence[] viewModelLanguages = null;
        // read viewModel.titleListener
        SpinnerSelection viewModelTitleListener = null;
        // read viewModel.languageListener.position.get()
        int viewModelLanguageListenerPositionGet = 0;
        // read viewModel.countryListener.position.get()
        int viewModelCountryListenerPositionGet = 0;
        // read viewModel.languageListener.position
        ObservableInt viewModelLanguageListenerPosition = null;
        // read viewModel.titleListener.position
        ObservableInt viewModelTitleListenerPosition = null;
        // read viewModel.titleListener.position.get()
        int viewModelTitleListenerPositionGet = 0;
        // read viewModel.birthDateLabel.get()
        String viewModelBirthDateLabelGet = null;
        // read viewModel.countries
        CharSequence[] viewModelCountries = null;
        // read viewModel
        ProfileEditorViewModel viewModel = mViewModel;
        // read viewModel.birthDateLabel
        ObservableField<String> viewModelBirthDateLabel = null;
        // read viewModel.lastName
        ObservableField<String> viewModelLastName = null;
        // read viewModel.countryListener.position
        ObservableInt viewModelCountryListenerPosition = null;
        // read viewModel.firstName.get()
        String viewModelFirstNameGet = null;
        // read viewModel.titles
        CharSequence[] viewModelTitles = null;
        // read viewModel.lastName.get()
        String viewModelLastNameGet = null;
        // read viewModel.firstName
        ObservableField<String> viewModelFirstName = null;
        // read viewModel.languageListener
        SpinnerSelection viewModelLanguageListener = null;

        // 0xff spans all eight bits; locals for branches that do not run keep their null or 0
        // defaults and are not written to views because the matching write test is false too.
        if ((dirtyFlags & 0xffL) != 0) {



                // 0xc0 is the new-model or full-invalidate case; titles, languages and countries
                // are plain fields, not observables, so they are reread only then.
                if ((dirtyFlags & 0xc0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.languages
                            viewModelLanguages = viewModel.languages;
                            // read viewModel.countries
                            viewModelCountries = viewModel.countries;
                            // read viewModel.titles
                            viewModelTitles = viewModel.titles;
                        }
                }
                // updateRegistration points slot 1 at the current lastName field, or releases it
                // when the model or field is null, so an old model's field no longer marks this
                // binding dirty.
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.lastName
                            viewModelLastName = viewModel.lastName;
                        }
                        updateRegistration(1, viewModelLastName);


                        if (viewModelLastName != null) {
                            // read viewModel.lastName.get()
                            viewModelLastNameGet = viewModelLastName.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.firstName
                            viewModelFirstName = viewModel.firstName;
                        }
                        updateRegistration(2, viewModelFirstName);


                        if (viewModelFirstName != null) {
                            // read viewModel.firstName.get()
                            viewModelFirstNameGet = viewModelFirstName.get();
                        }
                }
                // Mask 0xe0 adds bit 0x20; titleListener itself is a plain field, so only its
                // position is observed, and a replaced listener object is picked up only with 0x40
                // or 0x80.
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleListener
                            viewModelTitleListener = viewModel.titleListener;
                        }


                        if (viewModelTitleListener != null) {
                            // read viewModel.titleListener.position
                            viewModelTitleListenerPosition = viewModelTitleListener.position;
                        }
                        updateRegistration(5, viewModelTitleListenerPosition);


                        // If the model, listener or position is null the value stays 0, so the
                        // spinner selects its first entry.
                        if (viewModelTitleListenerPosition != null) {
                            // read viewModel.titleListener.position.get()
                            viewModelTitleListenerPositionGet = viewModelTitleListenerPosition.get();
                        }
                }
                // Mask 0xd0 adds bit 0x10 for the birth date label, observed through slot 4.
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.birthDateLabel
                            viewModelBirthDateLabel = viewModel.birthDateLabel;
                        }
                        updateRegistration(4, viewModelBirthDateLabel);


                        if (viewModelBirthDateLabel != null) {
                            // read viewModel.birthDateLabel.get()
                            viewModelBirthDateLabelGet = viewModelBirthDateLabel.get();
                        }
                }
                // Mask 0xc1 adds bit 0x1; the language position is observed through slot 0, found
                // via languageListener.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.languageListener
                            viewModelLanguageListener = viewModel.languageListener;
                        }


                        if (viewModelLanguageListener != null) {
                            // read viewModel.languageListener.position
                            viewModelLanguageListenerPosition = viewModelLanguageListener.position;
                        }
                        updateRegistration(0, viewModelLanguageListenerPosition);


                        if (viewModelLanguageListenerPosition != null) {
                            // read viewModel.languageListener.position.get()
                            viewModelLanguageListenerPositionGet = viewModelLanguageListenerPosition.get();
                        }
                }
                // Mask 0xc8 adds bit 0x8; the country position is observed through slot 3, found
                // via countryListener.
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.countryListener
                            viewModelCountryListener = viewModel.countryListener;
                        }

                        if (viewModelCountryListener != null) {
                            // read viewModel.countryListener.position
                            viewModelCountryListenerPosition = viewModelCountryListener.position;
                        }
                        updateRegistration(3, viewModelCountryListenerPosition);


                        if (viewModelCountryListenerPosition != null) {
                            // read viewModel.countryListener.position.get()
                            viewModelCountryListenerPositionGet = viewModelCountryListenerPosition.get();
                        }
                }
        }
        // Entries and item-selected listeners change together on 0xc0, and in this pass they are
        // set before any setSelection below, so a position is applied to the current entries.
        if ((dirtyFlags & 0xc0L) != 0) {

            AbsSpinnerBindingAdapter.setEntries(this.mboundView1, viewModelTitles);
            this.mboundView1.setOnItemSelectedListener(viewModelTitleListener);
            AbsSpinnerBindingAdapter.setEntries(this.mboundView5, viewModelLanguages);
            this.mboundView5.setOnItemSelectedListener(viewModelLanguageListener);
            AbsSpinnerBindingAdapter.setEntries(this.mboundView6, viewModelCountries);
            this.mboundView6.setOnItemSelectedListener(viewModelCountryListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView1.setSelection(viewModelTitleListenerPositionGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelFirstNameGet);
        }
        // Only on full invalidation: watchers and the click listener are attached once,
        // independent of the model, because the inverse listeners and the click handler read
        // mViewModel at the time of each event.
        if ((dirtyFlags & 0x80L) != 0) {

            // Only the InverseBindingListener slot is filled; the before, on and after text
            // callbacks are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            // Tapping the birth date text goes to the model's picker instead of letting the user
            // type a date.
            this.mboundView4.setOnClickListener(mCallback98);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        // Last name text is written for a new model, a full invalidate or a lastName change.
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelLastNameGet);
        }
        // Birth date text is set here; the watcher on mboundView4 sees this change too and writes
        // it back to the label field.
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelBirthDateLabelGet);
        }
        // Language selection follows bit 0x1 or a new model; an out-of-range position is left to
        // the Spinner to handle.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView5.setSelection(viewModelLanguageListenerPositionGet);
        }
        // Country selection follows bit 0x8 or a new model.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView6.setSelection(viewModelCountryListenerPositionGet);
        }
    }
    /**
     * With only one callback registered, sourceId is not checked; a click while no view model is
     * set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        ProfileEditorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelOnBirthDatePickerShowJavaLangObjectNull = false;


        viewModelOnBirthDatePickerShowJavaLangObjectNull = (viewModel) != (null);
        if (viewModelOnBirthDatePickerShowJavaLangObjectNull) {


            viewModel.onBirthDatePickerShow();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.languageListener.position
        flag 1 (0x2L): viewModel.lastName
        flag 2 (0x4L): viewModel.firstName
        flag 3 (0x8L): viewModel.countryListener.position
        flag 4 (0x10L): viewModel.birthDateLabel
        flag 5 (0x20L): viewModel.titleListener.position
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}

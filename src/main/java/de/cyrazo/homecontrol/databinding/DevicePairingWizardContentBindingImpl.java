/*
 * Binds a device pairing wizard screen to a DevicePairingWizardViewModel through the androidx data
 * binding library. View model observables drive titles, hints, errors, button labels and states,
 * view visibility, a spinner, a WebView and a step indicator, and three text fields write their
 * edits back into the model. Each observable the layout reads is registered under a local field id
 * from 0 to 29. When one of them fires, onFieldChange sets its bit in mDirtyFlags and the base
 * class schedules executeBindings, which takes and clears the bits under the object lock, re-reads
 * only the flagged observables and pushes the results to the views. The constructor's
 * invalidateAll also installs the text watchers and click listeners, and clicks reach
 * _internalCallbackOnClick, which forwards them to whatever model is current at that moment.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.R;

/**
 * Implementing the click Listener interface lets both button OnClickListener instances built in
 * the constructor call back into _internalCallbackOnClick with their own source id, 1 or 2.
 * Neither listener holds a reference to a model, so swapping the model never requires re-attaching
 * them.
 */
public class DevicePairingWizardContentBindingImpl extends DevicePairingWizardContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts; mapBindings receives it as the include
     * table and finds nothing to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry an id but no binding expression, so mapBindings stores each one at
     * the slot given here in the bindings array instead of finding it by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The button bar gets slot 22, the last of the 23 slots the public constructor asks
        // mapBindings for, and the private constructor passes it to the base class first.
        sViewsWithIds.put(R.id.buttonbar, 22);
    }
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.DevicePairingWizardView mboundView0;
    /**
     * Each mboundViewN is the view taken from bindings[N]; N is the slot mapBindings filled, not a
     * resource id. This LinearLayout is shown or hidden by entryVisible.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Receives entryHint as its text.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Receives entryError as its text; a null error clears it.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Container shown or hidden by ipPassVisible.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Receives ipHint as its text.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Receives ipError as its text.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Receives passHint as its text.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Receives passError as its text.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Spacer that is visible only when both the secondary and primary buttons are visible; its
     * value is the combined ternary computed near the end of executeBindings.
     */
    @NonNull
    private final android.widget.Space mboundView2;
    /**
     * Receives title as its text.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Takes its text from subtitle and its visibility from subtitleVisible, each under its own
     * dirty bit, so either can change without rewriting the other.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Visibility comes from webviewVisible, and its content comes from webviewContent through
     * BindingAdapters.loadHtml.
     */
    @NonNull
    private final android.webkit.WebView mboundView7;
    /**
     * Takes a Spanned description as its text, so the spans reach the TextView, and takes its
     * visibility from descriptionVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Takes its text from powerMeterError and its visibility from powerMeterErrorVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    /**
     * Carries source id 1 and goes on the secondary button; mCallback100 carries id 2 for the
     * primary button. Both are attached only when the full-rebind bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener devicePairingWizardEditTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text watcher on devicePairingWizardEditTxt reports an edit, and copies the
        // field's current text into viewModel.entry. The two null checks mean an edit made before
        // a model is bound, or while the model's entry field is null, is dropped instead of
        // raising an exception.
        @Override
        public void onChange() {
            // Inverse of viewModel.entry.get()
            //         is viewModel.entry.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(devicePairingWizardEditTxt);
            // localize variables for thread safety
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DevicePairingWizardViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.entry
            androidx.databinding.ObservableField<java.lang.String> viewModelEntry = null;
            // viewModel.entry != null
            boolean viewModelEntryJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // The model is read from mViewModel at the moment of the edit, so after setViewModel
            // the edits go to the new model without re-installing this listener.
            if (viewModelJavaLangObjectNull) {


                viewModelEntry = viewModel.entry;

                viewModelEntryJavaLangObjectNull = (viewModelEntry) != (null);
                if (viewModelEntryJavaLangObjectNull) {




                    // Setting entry fires its observer, which sets bit 0x4 and schedules a rebind
                    // that writes the text back into the same field.
                    // TextViewBindingAdapter.setText compares the contents first and skips an
                    // unchanged write, so the round trip stops there instead of looping.
                    viewModelEntry.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener devicePairingWizardIpEditTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the entry listener, here for devicePairingWizardIpEditTxt and viewModel.ip;
        // an edit reaches the model only when both are non-null.
        @Override
        public void onChange() {
            // Inverse of viewModel.ip.get()
            //         is viewModel.ip.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(devicePairingWizardIpEditTxt);
            // localize variables for thread safety
            // viewModel.ip
            androidx.databinding.ObservableField<java.lang.String> viewModelIp = null;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DevicePairingWizardViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ip != null
            boolean viewModelIpJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIp = viewModel.ip;

                viewModelIpJavaLangObjectNull = (viewModelIp) != (null);
                // Without a model or an ip field the typed text stays only in the view and is lost
                // the next time the field's text is rebound.
                if (viewModelIpJavaLangObjectNull) {




                    // This write sets bit 0x100 through onChangeViewModelIp, and the rebind it
                    // triggers finds the view already holding the same text.
                    viewModelIp.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener devicePairingWizardPassEditTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the entry listener, here for devicePairingWizardPassEditTxt and
        // viewModel.pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.pass.get()
            //         is viewModel.pass.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(devicePairingWizardPassEditTxt);
            // localize variables for thread safety
            // viewModel.pass != null
            boolean viewModelPassJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pass
            androidx.databinding.ObservableField<java.lang.String> viewModelPass = null;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DevicePairingWizardViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPass = viewModel.pass;

                viewModelPassJavaLangObjectNull = (viewModelPass) != (null);
                // A null pass field stops the edit here, just as a null model does.
                if (viewModelPassJavaLangObjectNull) {




                    // This write sets bit 0x4000000 through onChangeViewModelPass, and the rebind
                    // then leaves the field unchanged because its contents already match.
                    viewModelPass.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // bits 0-29: observable fields, bit 30: view model, bit 31: full rebind;
    // higher bits record which branch each visibility expression took
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and returns 23 view slots, indexed 0 to 22, filled
     * either from view tags or from sViewsWithIds; the private constructor then casts them.
     */
    public DevicePairingWizardContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match the inflated layout: a view whose class differs from the type expected
     * for its slot fails here with ClassCastException before any binding runs.
     */
    private DevicePairingWizardContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 30 passed to the base class is the number of local observable ids, 0 to 29, used by
        // updateRegistration and onFieldChange. The views that follow become the base class's
        // named fields: button bar, three ResetEditText fields, two buttons, the spinner and the
        // step indicator.
        super(bindingComponent, root, 30
            , (android.widget.LinearLayout) bindings[22]
            , (de.cyrazo.homecontrol.ui.view.ResetEditText) bindings[13]
            , (de.cyrazo.homecontrol.ui.view.ResetEditText) bindings[17]
            , (de.cyrazo.homecontrol.ui.view.ResetEditText) bindings[20]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Spinner) bindings[21]
            , (de.cyrazo.homecontrol.ui.view.StepPagerIndicator) bindings[4]
            );
        // Clearing the tag removes the marker mapBindings used to locate each bound view.
        this.devicePairingWizardEditTxt.setTag(null);
        this.devicePairingWizardIpEditTxt.setTag(null);
        this.devicePairingWizardPassEditTxt.setTag(null);
        this.devicePairingWizardPrimaryBtn.setTag(null);
        this.devicePairingWizardSecondaryBtn.setTag(null);
        this.devicePairingWizardSelectValues.setTag(null);
        // Slot 0 is the layout root, a DevicePairingWizardView; it is tagged here like the others
        // and then registered by setRootTag.
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.DevicePairingWizardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.Space) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.webkit.WebView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.stepsIndicator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        // Ids 1 and 2 are the values _internalCallbackOnClick switches on, so a change to either
        // id here must be matched by a change to its case there.
        mCallback99 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Requests the first full bind: this replaces the all-ones start value of mDirtyFlags with
        // bit 31 alone, which every field mask in executeBindings includes, and which also
        // installs the watchers and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because any pending per-field bits are redundant once
                // bit 31 is set.
                mDirtyFlags = 0x80000000L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the full-rebind and view-model bits; no included
            // bindings exist, so the check ends with this object's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id for viewModel, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false, which tells the caller this layout
        // has no such variable; an object of the wrong type under id 10 fails at the cast.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.DevicePairingWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.DevicePairingWizardViewModel ViewModel) {
        // The field is stored before the dirty bit is set, so the rebind requested below reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 30 is part of every observable mask in executeBindings, so the next pass
            // re-reads every value from the new model and each registration moves from the old
            // model's observables to the new ones. Watchers and click listeners stay in place
            // because they depend on bit 31 and read mViewModel when they fire.
            mDirtyFlags |= 0x40000000L;
        }
        // Notifies listeners registered on this binding itself that its viewModel variable
        // changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch value is the local field id given to updateRegistration in executeBindings.
        // Id N maps to one observable and to dirty bit 1 << N, so for example id 12 is description
        // with bit 0x1000 and id 29 is webviewContent with bit 0x20000000.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentStep((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelEntry((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEntryVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelWebviewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSecondaryButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelStepsCount((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelPowerMeterErrorVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelIp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelPrimaryButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelIpError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 13 :
                return onChangeViewModelSubtitleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelEntryError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelSpinnerValues((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelIpPassVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelSpinnerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelSecondaryButtonLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelPrimaryButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelDescriptionVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeViewModelSpinnerListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 22 :
                return onChangeViewModelIpHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelPowerMeterError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelPrimaryButtonLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeViewModelEntryHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeViewModelPass((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeViewModelPassError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeViewModelWebviewContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 29 has no registration in this binding, so nothing is marked and the
        // false result keeps the base class from scheduling a rebind.
        return false;
    }
    /**
     * Id 0, passHint. A change reported as BR._all sets bit 0x1, after which executeBindings
     * re-reads passHint and writes it into mboundView18. Any other field id returns false, and the
     * base class schedules nothing.
     */
    private boolean onChangeViewModelPassHint(androidx.databinding.ObservableField<java.lang.String> ViewModelPassHint, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1, currentStep: bit 0x2 leads to stepsIndicator.setCurrentPosition with the new value on
     * the next pass.
     */
    private boolean onChangeViewModelCurrentStep(androidx.databinding.ObservableInt ViewModelCurrentStep, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2, entry: bit 0x4 rewrites devicePairingWizardEditTxt. Typing in that field also arrives
     * here, through the inverse listener's set call.
     */
    private boolean onChangeViewModelEntry(androidx.databinding.ObservableField<java.lang.String> ViewModelEntry, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3, entryVisible: bit 0x8 recomputes the VISIBLE or GONE value for the mboundView10
     * container.
     */
    private boolean onChangeViewModelEntryVisible(androidx.databinding.ObservableBoolean ViewModelEntryVisible, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4, webviewVisible: bit 0x10 recomputes the WebView's visibility without reloading its
     * content, which has its own bit.
     */
    private boolean onChangeViewModelWebviewVisible(androidx.databinding.ObservableBoolean ViewModelWebviewVisible, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5, secondaryButtonVisible: bit 0x20 updates the secondary button's visibility and,
     * through the wider 0x220 mask, the spacer between the buttons.
     */
    private boolean onChangeViewModelSecondaryButtonVisible(androidx.databinding.ObservableBoolean ViewModelSecondaryButtonVisible, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6, stepsCount: bit 0x40 passes the new count to stepsIndicator.setStepsLength.
     */
    private boolean onChangeViewModelStepsCount(androidx.databinding.ObservableInt ViewModelStepsCount, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7, powerMeterErrorVisible: bit 0x80 updates only mboundView9's visibility, not its text.
     */
    private boolean onChangeViewModelPowerMeterErrorVisible(androidx.databinding.ObservableBoolean ViewModelPowerMeterErrorVisible, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8, ip: bit 0x100 rewrites devicePairingWizardIpEditTxt, and edits to that field come back
     * here through its inverse listener.
     */
    private boolean onChangeViewModelIp(androidx.databinding.ObservableField<java.lang.String> ViewModelIp, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9, primaryButtonVisible: bit 0x200 updates the primary button's visibility, and because
     * the secondary block's 0x220 mask includes this bit, it also updates the spacer.
     */
    private boolean onChangeViewModelPrimaryButtonVisible(androidx.databinding.ObservableBoolean ViewModelPrimaryButtonVisible, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10, ipError: bit 0x400 rewrites mboundView16.
     */
    private boolean onChangeViewModelIpError(androidx.databinding.ObservableField<java.lang.String> ViewModelIpError, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11, title: bit 0x800 rewrites mboundView5.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12, description: bit 0x1000 rewrites mboundView8 with the Spanned value.
     */
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<android.text.Spanned> ViewModelDescription, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13, subtitleVisible: bit 0x2000 updates mboundView6's visibility, apart from its subtitle
     * text.
     */
    private boolean onChangeViewModelSubtitleVisible(androidx.databinding.ObservableBoolean ViewModelSubtitleVisible, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14, entryError: bit 0x4000 rewrites mboundView12.
     */
    private boolean onChangeViewModelEntryError(androidx.databinding.ObservableField<java.lang.String> ViewModelEntryError, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15, spinnerValues: changes to the observable list arrive under this id, and bit 0x8000
     * makes executeBindings call setEntries again with the same list object.
     */
    private boolean onChangeViewModelSpinnerValues(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSpinnerValues, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16, ipPassVisible: bit 0x10000 shows or hides the mboundView14 container.
     */
    private boolean onChangeViewModelIpPassVisible(androidx.databinding.ObservableBoolean ViewModelIpPassVisible, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17, spinnerVisible: bit 0x20000 shows or hides the spinner.
     */
    private boolean onChangeViewModelSpinnerVisible(androidx.databinding.ObservableBoolean ViewModelSpinnerVisible, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18, secondaryButtonLabel: bit 0x40000 rewrites the secondary button's text.
     */
    private boolean onChangeViewModelSecondaryButtonLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondaryButtonLabel, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 19, primaryButtonEnabled: bit 0x80000 calls setEnabled on the primary button.
     */
    private boolean onChangeViewModelPrimaryButtonEnabled(androidx.databinding.ObservableBoolean ViewModelPrimaryButtonEnabled, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 20, descriptionVisible: bit 0x100000 updates mboundView8's visibility.
     */
    private boolean onChangeViewModelDescriptionVisible(androidx.databinding.ObservableBoolean ViewModelDescriptionVisible, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 21 watches spinnerListener.position, not spinnerListener itself; bit 0x200000 calls
     * setSelection on the spinner with the new position.
     */
    private boolean onChangeViewModelSpinnerListenerPosition(androidx.databinding.ObservableInt ViewModelSpinnerListenerPosition, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 22, ipHint: bit 0x400000 rewrites mboundView15.
     */
    private boolean onChangeViewModelIpHint(androidx.databinding.ObservableField<java.lang.String> ViewModelIpHint, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 23, powerMeterError: bit 0x800000 rewrites mboundView9's text.
     */
    private boolean onChangeViewModelPowerMeterError(androidx.databinding.ObservableField<java.lang.String> ViewModelPowerMeterError, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 24, primaryButtonLabel: bit 0x1000000 rewrites the primary button's text.
     */
    private boolean onChangeViewModelPrimaryButtonLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelPrimaryButtonLabel, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 25, entryHint: bit 0x2000000 rewrites mboundView11.
     */
    private boolean onChangeViewModelEntryHint(androidx.databinding.ObservableField<java.lang.String> ViewModelEntryHint, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 26, pass: bit 0x4000000 rewrites devicePairingWizardPassEditTxt, and edits there come
     * back through its inverse listener.
     */
    private boolean onChangeViewModelPass(androidx.databinding.ObservableField<java.lang.String> ViewModelPass, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 27, passError: bit 0x8000000 rewrites mboundView19.
     */
    private boolean onChangeViewModelPassError(androidx.databinding.ObservableField<java.lang.String> ViewModelPassError, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 28, subtitle: bit 0x10000000 rewrites mboundView6's text.
     */
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 29, webviewContent: bit 0x20000000 passes the new content to BindingAdapters.loadHtml for
     * mboundView7.
     */
    private boolean onChangeViewModelWebviewContent(androidx.databinding.ObservableField<java.lang.String> ViewModelWebviewContent, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases: first it reads every observable whose bit is set,
     * updating registrations and computing visibility values; then it writes those values to the
     * views under the same masks. The model is read once into a local, so a setViewModel call
     * during the pass affects the next pass, not this one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step pairs with the locked writes in the
            // change handlers and setViewModel. A bit set after this point belongs to the next
            // pass instead of being wiped, and the requestRebind that came with it schedules that
            // pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.DevicePairingWizardViewModel viewModel = mViewModel;
        // viewModel.passHint
        androidx.databinding.ObservableField<java.lang.String> viewModelPassHint = null;
        // viewModel.passHint.get()
        java.lang.String viewModelPassHintGet = null;
        // viewModel.currentStep
        androidx.databinding.ObservableInt viewModelCurrentStep = null;
        // viewModel.currentStep.get()
        int viewModelCurrentStepGet = 0;
        // viewModel.entry
        androidx.databinding.ObservableField<java.lang.String> viewModelEntry = null;
        // viewModel.entry.get()
        java.lang.String viewModelEntryGet = null;
        // viewModel.entryVisible
        androidx.databinding.ObservableBoolean viewModelEntryVisible = null;
        // viewModel.entryVisible.get()
        boolean viewModelEntryVisibleGet = false;
        // viewModel.entryVisible.get() ? View.VISIBLE : View.GONE
        int mboundView10ViewModelEntryVisibleViewVisibleViewGone = 0;
        // viewModel.webviewVisible
        androidx.databinding.ObservableBoolean viewModelWebviewVisible = null;
        // viewModel.webviewVisible.get()
        boolean viewModelWebviewVisibleGet = false;
        // viewModel.webviewVisible.get() ? View.VISIBLE : View.GONE
        int mboundView7ViewModelWebviewVisibleViewVisibleViewGone = 0;
        // viewModel.secondaryButtonVisible
        androidx.databinding.ObservableBoolean viewModelSecondaryButtonVisible = null;
        // viewModel.secondaryButtonVisible.get()
        boolean viewModelSecondaryButtonVisibleGet = false;
        // viewModel.secondaryButtonVisible.get() ? View.VISIBLE : View.GONE
        int devicePairingWizardSecondaryBtnViewModelSecondaryButtonVisibleViewVisibleViewGone = 0;
        // viewModel.stepsCount
        androidx.databinding.ObservableInt viewModelStepsCount = null;
        // viewModel.stepsCount.get()
        int viewModelStepsCountGet = 0;
        // viewModel.powerMeterErrorVisible
        androidx.databinding.ObservableBoolean viewModelPowerMeterErrorVisible = null;
        // viewModel.powerMeterErrorVisible.get()
        boolean viewModelPowerMeterErrorVisibleGet = false;
        // viewModel.powerMeterErrorVisible.get() ? View.VISIBLE : View.GONE
        int mboundView9ViewModelPowerMeterErrorVisibleViewVisibleViewGone = 0;
        // viewModel.ip
        androidx.databinding.ObservableField<java.lang.String> viewModelIp = null;
        // viewModel.ip.get()
        java.lang.String viewModelIpGet = null;
        // viewModel.primaryButtonVisible
        androidx.databinding.ObservableBoolean viewModelPrimaryButtonVisible = null;
        // viewModel.primaryButtonVisible.get()
        boolean viewModelPrimaryButtonVisibleGet = false;
        // viewModel.primaryButtonVisible.get() ? View.VISIBLE : View.GONE
        int devicePairingWizardPrimaryBtnViewModelPrimaryButtonVisibleViewVisibleViewGone = 0;
        // viewModel.ipError
        androidx.databinding.ObservableField<java.lang.String> viewModelIpError = null;
        // viewModel.ipError.get()
        java.lang.String viewModelIpErrorGet = null;
        // viewModel.title
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        // viewModel.title.get()
        java.lang.String viewModelTitleGet = null;
        // viewModel.description
        androidx.databinding.ObservableField<android.text.Spanned> viewModelDescription = null;
        // viewModel.description.get()
        android.text.Spanned viewModelDescriptionGet = null;
        // viewModel.subtitleVisible
        androidx.databinding.ObservableBoolean viewModelSubtitleVisible = null;
        // viewModel.subtitleVisible.get()
        boolean viewModelSubtitleVisibleGet = false;
        // viewModel.subtitleVisible.get() ? View.VISIBLE : View.GONE
        int mboundView6ViewModelSubtitleVisibleViewVisibleViewGone = 0;
        // viewModel.entryError
        androidx.databinding.ObservableField<java.lang.String> viewModelEntryError = null;
        // viewModel.entryError.get()
        java.lang.String viewModelEntryErrorGet = null;
        // viewModel.spinnerValues
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelSpinnerValues = null;
        // viewModel.ipPassVisible
        androidx.databinding.ObservableBoolean viewModelIpPassVisible = null;
        // viewModel.ipPassVisible.get()
        boolean viewModelIpPassVisibleGet = false;
        // viewModel.ipPassVisible.get() ? View.VISIBLE : View.GONE
        int mboundView14ViewModelIpPassVisibleViewVisibleViewGone = 0;
        // viewModel.spinnerVisible
        androidx.databinding.ObservableBoolean viewModelSpinnerVisible = null;
        // viewModel.spinnerVisible.get()
        boolean viewModelSpinnerVisibleGet = false;
        // viewModel.spinnerVisible.get() ? View.VISIBLE : View.GONE
        int devicePairingWizardSelectValuesViewModelSpinnerVisibleViewVisibleViewGone = 0;
        // viewModel.secondaryButtonLabel
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondaryButtonLabel = null;
        // viewModel.secondaryButtonLabel.get()
        java.lang.String viewModelSecondaryButtonLabelGet = null;
        // viewModel.primaryButtonEnabled
        androidx.databinding.ObservableBoolean viewModelPrimaryButtonEnabled = null;
        // viewModel.primaryButtonEnabled.get()
        boolean viewModelPrimaryButtonEnabledGet = false;
        // viewModel.descriptionVisible
        androidx.databinding.ObservableBoolean viewModelDescriptionVisible = null;
        // viewModel.descriptionVisible.get()
        boolean viewModelDescriptionVisibleGet = false;
        // viewModel.descriptionVisible.get() ? View.VISIBLE : View.GONE
        int mboundView8ViewModelDescriptionVisibleViewVisibleViewGone = 0;
        // viewModel.spinnerListener
        de.cyrazo.homecontrol.ui.util.SpinnerSelection viewModelSpinnerListener = null;
        // viewModel.spinnerListener.position
        androidx.databinding.ObservableInt viewModelSpinnerListenerPosition = null;
        // viewModel.spinnerListener.position.get()
        int viewModelSpinnerListenerPositionGet = 0;
        // viewModel.ipHint
        androidx.databinding.ObservableField<java.lang.String> viewModelIpHint = null;
        // viewModel.ipHint.get()
        java.lang.String viewModelIpHintGet = null;
        // viewModel.powerMeterError
        androidx.databinding.ObservableField<java.lang.String> viewModelPowerMeterError = null;
        // viewModel.powerMeterError.get()
        java.lang.String viewModelPowerMeterErrorGet = null;
        // viewModel.primaryButtonLabel
        androidx.databinding.ObservableField<java.lang.String> viewModelPrimaryButtonLabel = null;
        // viewModel.primaryButtonLabel.get()
        java.lang.String viewModelPrimaryButtonLabelGet = null;
        // viewModel.entryHint
        androidx.databinding.ObservableField<java.lang.String> viewModelEntryHint = null;
        // viewModel.entryHint.get()
        java.lang.String viewModelEntryHintGet = null;
        // viewModel.pass
        androidx.databinding.ObservableField<java.lang.String> viewModelPass = null;
        // viewModel.pass.get()
        java.lang.String viewModelPassGet = null;
        // viewModel.passError
        androidx.databinding.ObservableField<java.lang.String> viewModelPassError = null;
        // viewModel.passError.get()
        java.lang.String viewModelPassErrorGet = null;
        // viewModel.subtitle
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        // viewModel.subtitle.get()
        java.lang.String viewModelSubtitleGet = null;
        // viewModel.webviewContent
        androidx.databinding.ObservableField<java.lang.String> viewModelWebviewContent = null;
        // viewModel.webviewContent.get()
        java.lang.String viewModelWebviewContentGet = null;
        // viewModel.secondaryButtonVisible.get() ? viewModel.primaryButtonVisible.get() : false
        boolean viewModelSecondaryButtonVisibleViewModelPrimaryButtonVisibleBooleanFalse = false;
        // viewModel.secondaryButtonVisible.get() ? viewModel.primaryButtonVisible.get() : false ? View.VISIBLE : View.GONE
        int mboundView2ViewModelSecondaryButtonVisibleViewModelPrimaryButtonVisibleBooleanFalseViewVisibleViewGone = 0;

        // At entry only the low 32 bits can be set, because the branch bits above them are added
        // to the local copy during this pass. A value such as 0x2000000000 alone therefore cannot
        // reach this point, and this check skips all reads when nothing is pending.
        if ((dirtyFlags & 0xffffffffL) != 0) {


            // Mask 0xc0000001 is bit 31 (full rebind), bit 30 (new model) and bit 0 (passHint). If
            // only passHint fired, dirtyFlags is 0x1: 0x1 & 0xc0000001 is nonzero so this block
            // runs, while 0x1 & 0xc0000002 is zero so the currentStep block below is skipped.
            if ((dirtyFlags & 0xc0000001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passHint
                        viewModelPassHint = viewModel.passHint;
                    }
                // updateRegistration keeps field id 0 listening to the current passHint object and
                // drops the listener on a previous one. With no model, the null passed here
                // removes the registration, and passHintGet stays null, which clears the hint
                // text.
                updateRegistration(0, viewModelPassHint);


                if (viewModelPassHint != null) {
                    // read viewModel.passHint.get()
                    viewModelPassHintGet = viewModelPassHint.get();
                }
            }
            // With no model or no currentStep field, the position stays at its default 0 and is
            // still passed to the step indicator below.
            if ((dirtyFlags & 0xc0000002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentStep
                        viewModelCurrentStep = viewModel.currentStep;
                    }
                updateRegistration(1, viewModelCurrentStep);


                if (viewModelCurrentStep != null) {
                    // read viewModel.currentStep.get()
                    viewModelCurrentStepGet = viewModelCurrentStep.get();
                }
            }
            // entry is both read here and written by the inverse listener; the value read here is
            // what the edit field receives further down.
            if ((dirtyFlags & 0xc0000004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.entry
                        viewModelEntry = viewModel.entry;
                    }
                updateRegistration(2, viewModelEntry);


                if (viewModelEntry != null) {
                    // read viewModel.entry.get()
                    viewModelEntryGet = viewModelEntry.get();
                }
            }
            // A missing model or field leaves entryVisibleGet false, so the container becomes GONE
            // instead of keeping its inflated visibility.
            if ((dirtyFlags & 0xc0000008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.entryVisible
                        viewModelEntryVisible = viewModel.entryVisible;
                    }
                updateRegistration(3, viewModelEntryVisible);


                if (viewModelEntryVisible != null) {
                    // read viewModel.entryVisible.get()
                    viewModelEntryVisibleGet = viewModelEntryVisible.get();
                }
            // Records in the local copy which way the ternary went: 0x20000000000000 for true and
            // 0x10000000000000 for false.
            if((dirtyFlags & 0xc0000008L) != 0) {
                if(viewModelEntryVisibleGet) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
                // read viewModel.entryVisible.get() ? View.VISIBLE : View.GONE
                mboundView10ViewModelEntryVisibleViewVisibleViewGone = ((viewModelEntryVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // webviewVisible defaults to false, so the WebView is GONE until a model supplies
            // true.
            if ((dirtyFlags & 0xc0000010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.webviewVisible
                        viewModelWebviewVisible = viewModel.webviewVisible;
                    }
                updateRegistration(4, viewModelWebviewVisible);


                if (viewModelWebviewVisible != null) {
                    // read viewModel.webviewVisible.get()
                    viewModelWebviewVisibleGet = viewModelWebviewVisible.get();
                }
            if((dirtyFlags & 0xc0000010L) != 0) {
                if(viewModelWebviewVisibleGet) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
                // read viewModel.webviewVisible.get() ? View.VISIBLE : View.GONE
                mboundView7ViewModelWebviewVisibleViewVisibleViewGone = ((viewModelWebviewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mask adds bit 0x200 (primaryButtonVisible) to this field's own bit 0x20 because
            // the spacer depends on both. When only the primary visibility changes,
            // secondaryButtonVisible still has to be read so that the combined expression further
            // down can be recomputed.
            if ((dirtyFlags & 0xc0000220L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.secondaryButtonVisible
                        viewModelSecondaryButtonVisible = viewModel.secondaryButtonVisible;
                    }
                updateRegistration(5, viewModelSecondaryButtonVisible);


                if (viewModelSecondaryButtonVisible != null) {
                    // read viewModel.secondaryButtonVisible.get()
                    viewModelSecondaryButtonVisibleGet = viewModelSecondaryButtonVisible.get();
                }
            // Bit 0x2000000000 means secondaryButtonVisible was true; the block after this section
            // tests it to decide whether primaryButtonVisible has to be read for the spacer.
            if((dirtyFlags & 0xc0000220L) != 0) {
                if(viewModelSecondaryButtonVisibleGet) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            // Narrower mask for the secondary button's own visibility expression, recorded in bits
            // 0x80000000000 and 0x40000000000.
            if((dirtyFlags & 0xc0000020L) != 0) {
                if(viewModelSecondaryButtonVisibleGet) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
                // When only bit 0x200 is set, this outer block runs but this inner check fails, so
                // the button's visibility value stays unset. The matching setVisibility call below
                // uses the same narrow mask and is skipped as well, so the default 0 is never
                // written.
                if ((dirtyFlags & 0xc0000020L) != 0) {
                    // read viewModel.secondaryButtonVisible.get() ? View.VISIBLE : View.GONE
                    devicePairingWizardSecondaryBtnViewModelSecondaryButtonVisibleViewVisibleViewGone = ((viewModelSecondaryButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // stepsCount defaults to 0 when the model or field is missing, and that 0 is still
            // passed to setStepsLength.
            if ((dirtyFlags & 0xc0000040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.stepsCount
                        viewModelStepsCount = viewModel.stepsCount;
                    }
                updateRegistration(6, viewModelStepsCount);


                if (viewModelStepsCount != null) {
                    // read viewModel.stepsCount.get()
                    viewModelStepsCountGet = viewModelStepsCount.get();
                }
            }
            // Only the visibility of the power meter error is computed here; its text is read
            // separately under bit 0x800000.
            if ((dirtyFlags & 0xc0000080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.powerMeterErrorVisible
                        viewModelPowerMeterErrorVisible = viewModel.powerMeterErrorVisible;
                    }
                updateRegistration(7, viewModelPowerMeterErrorVisible);


                if (viewModelPowerMeterErrorVisible != null) {
                    // read viewModel.powerMeterErrorVisible.get()
                    viewModelPowerMeterErrorVisibleGet = viewModelPowerMeterErrorVisible.get();
                }
            if((dirtyFlags & 0xc0000080L) != 0) {
                if(viewModelPowerMeterErrorVisibleGet) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
                // read viewModel.powerMeterErrorVisible.get() ? View.VISIBLE : View.GONE
                mboundView9ViewModelPowerMeterErrorVisibleViewVisibleViewGone = ((viewModelPowerMeterErrorVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The ip value read here feeds devicePairingWizardIpEditTxt, and the same field is
            // registered under id 8 so edits pushed by the inverse listener come back through this
            // path.
            if ((dirtyFlags & 0xc0000100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ip
                        viewModelIp = viewModel.ip;
                    }
                updateRegistration(8, viewModelIp);


                if (viewModelIp != null) {
                    // read viewModel.ip.get()
                    viewModelIpGet = viewModelIp.get();
                }
            }
            // Runs for primaryButtonVisible's own bit or for bits 30 and 31. A change to
            // secondaryButtonVisible alone does not reach this block, which is why the spacer
            // logic may read this field again below.
            if ((dirtyFlags & 0xc0000200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.primaryButtonVisible
                        viewModelPrimaryButtonVisible = viewModel.primaryButtonVisible;
                    }
                updateRegistration(9, viewModelPrimaryButtonVisible);


                if (viewModelPrimaryButtonVisible != null) {
                    // read viewModel.primaryButtonVisible.get()
                    viewModelPrimaryButtonVisibleGet = viewModelPrimaryButtonVisible.get();
                }
            // Branch bits for the primary button's ternary: 0x200000000 for visible and
            // 0x100000000 for gone.
            if((dirtyFlags & 0xc0000200L) != 0) {
                if(viewModelPrimaryButtonVisibleGet) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
                // read viewModel.primaryButtonVisible.get() ? View.VISIBLE : View.GONE
                devicePairingWizardPrimaryBtnViewModelPrimaryButtonVisibleViewVisibleViewGone = ((viewModelPrimaryButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null ipError clears mboundView16's text.
            if ((dirtyFlags & 0xc0000400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ipError
                        viewModelIpError = viewModel.ipError;
                    }
                updateRegistration(10, viewModelIpError);


                if (viewModelIpError != null) {
                    // read viewModel.ipError.get()
                    viewModelIpErrorGet = viewModelIpError.get();
                }
            }
            // The title read here goes to mboundView5.
            if ((dirtyFlags & 0xc0000800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                updateRegistration(11, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // The value is kept as a Spanned all the way to setText, so the formatting in the
            // description reaches the TextView.
            if ((dirtyFlags & 0xc0001000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                updateRegistration(12, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            // Only subtitle visibility is decided here; the subtitle text has its own block under
            // mask 0xd0000000.
            if ((dirtyFlags & 0xc0002000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitleVisible
                        viewModelSubtitleVisible = viewModel.subtitleVisible;
                    }
                updateRegistration(13, viewModelSubtitleVisible);


                if (viewModelSubtitleVisible != null) {
                    // read viewModel.subtitleVisible.get()
                    viewModelSubtitleVisibleGet = viewModelSubtitleVisible.get();
                }
            if((dirtyFlags & 0xc0002000L) != 0) {
                if(viewModelSubtitleVisibleGet) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
                // read viewModel.subtitleVisible.get() ? View.VISIBLE : View.GONE
                mboundView6ViewModelSubtitleVisibleViewVisibleViewGone = ((viewModelSubtitleVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The entry error read here goes to mboundView12.
            if ((dirtyFlags & 0xc0004000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.entryError
                        viewModelEntryError = viewModel.entryError;
                    }
                updateRegistration(14, viewModelEntryError);


                if (viewModelEntryError != null) {
                    // read viewModel.entryError.get()
                    viewModelEntryErrorGet = viewModelEntryError.get();
                }
            }
            // The list itself is registered and later bound, not a value taken from it, so no
            // get() call follows; mutations of the list come back through onFieldChange under id
            // 15.
            if ((dirtyFlags & 0xc0008000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.spinnerValues
                        viewModelSpinnerValues = viewModel.spinnerValues;
                    }
                updateRegistration(15, viewModelSpinnerValues);
            }
            // ipPassVisible controls the whole mboundView14 container, not the edit fields one by
            // one.
            if ((dirtyFlags & 0xc0010000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ipPassVisible
                        viewModelIpPassVisible = viewModel.ipPassVisible;
                    }
                updateRegistration(16, viewModelIpPassVisible);


                if (viewModelIpPassVisible != null) {
                    // read viewModel.ipPassVisible.get()
                    viewModelIpPassVisibleGet = viewModelIpPassVisible.get();
                }
            if((dirtyFlags & 0xc0010000L) != 0) {
                if(viewModelIpPassVisibleGet) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
                // read viewModel.ipPassVisible.get() ? View.VISIBLE : View.GONE
                mboundView14ViewModelIpPassVisibleViewVisibleViewGone = ((viewModelIpPassVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The spinner's visibility is decided here, apart from its entries and selection.
            if ((dirtyFlags & 0xc0020000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.spinnerVisible
                        viewModelSpinnerVisible = viewModel.spinnerVisible;
                    }
                updateRegistration(17, viewModelSpinnerVisible);


                if (viewModelSpinnerVisible != null) {
                    // read viewModel.spinnerVisible.get()
                    viewModelSpinnerVisibleGet = viewModelSpinnerVisible.get();
                }
            if((dirtyFlags & 0xc0020000L) != 0) {
                if(viewModelSpinnerVisibleGet) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
                // read viewModel.spinnerVisible.get() ? View.VISIBLE : View.GONE
                devicePairingWizardSelectValuesViewModelSpinnerVisibleViewVisibleViewGone = ((viewModelSpinnerVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The secondary button label read here is written further down under the same mask.
            if ((dirtyFlags & 0xc0040000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.secondaryButtonLabel
                        viewModelSecondaryButtonLabel = viewModel.secondaryButtonLabel;
                    }
                updateRegistration(18, viewModelSecondaryButtonLabel);


                if (viewModelSecondaryButtonLabel != null) {
                    // read viewModel.secondaryButtonLabel.get()
                    viewModelSecondaryButtonLabelGet = viewModelSecondaryButtonLabel.get();
                }
            }
            // primaryButtonEnabled defaults to false, so the primary button is disabled whenever
            // no model or field is present.
            if ((dirtyFlags & 0xc0080000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.primaryButtonEnabled
                        viewModelPrimaryButtonEnabled = viewModel.primaryButtonEnabled;
                    }
                updateRegistration(19, viewModelPrimaryButtonEnabled);


                if (viewModelPrimaryButtonEnabled != null) {
                    // read viewModel.primaryButtonEnabled.get()
                    viewModelPrimaryButtonEnabledGet = viewModelPrimaryButtonEnabled.get();
                }
            }
            // Only the description's visibility is computed here; its text has its own block under
            // bit 0x1000.
            if ((dirtyFlags & 0xc0100000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.descriptionVisible
                        viewModelDescriptionVisible = viewModel.descriptionVisible;
                    }
                updateRegistration(20, viewModelDescriptionVisible);


                if (viewModelDescriptionVisible != null) {
                    // read viewModel.descriptionVisible.get()
                    viewModelDescriptionVisibleGet = viewModelDescriptionVisible.get();
                }
            if((dirtyFlags & 0xc0100000L) != 0) {
                if(viewModelDescriptionVisibleGet) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }
                // read viewModel.descriptionVisible.get() ? View.VISIBLE : View.GONE
                mboundView8ViewModelDescriptionVisibleViewVisibleViewGone = ((viewModelDescriptionVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // spinnerListener is read only to reach its position; the registration watches
            // position, not spinnerListener. On a full rebind or a new model, the listener object
            // read here is the one setOnItemSelectedListener receives below.
            if ((dirtyFlags & 0xc0200000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.spinnerListener
                        viewModelSpinnerListener = viewModel.spinnerListener;
                    }


                    if (viewModelSpinnerListener != null) {
                        // read viewModel.spinnerListener.position
                        viewModelSpinnerListenerPosition = viewModelSpinnerListener.position;
                    }
                // A null spinnerListener leaves the position null, which removes registration 21
                // and leaves the selection at its default 0.
                updateRegistration(21, viewModelSpinnerListenerPosition);


                if (viewModelSpinnerListenerPosition != null) {
                    // read viewModel.spinnerListener.position.get()
                    viewModelSpinnerListenerPositionGet = viewModelSpinnerListenerPosition.get();
                }
            }
            // The IP hint read here goes to mboundView15.
            if ((dirtyFlags & 0xc0400000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ipHint
                        viewModelIpHint = viewModel.ipHint;
                    }
                updateRegistration(22, viewModelIpHint);


                if (viewModelIpHint != null) {
                    // read viewModel.ipHint.get()
                    viewModelIpHintGet = viewModelIpHint.get();
                }
            }
            // The power meter error text read here goes to mboundView9.
            if ((dirtyFlags & 0xc0800000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.powerMeterError
                        viewModelPowerMeterError = viewModel.powerMeterError;
                    }
                updateRegistration(23, viewModelPowerMeterError);


                if (viewModelPowerMeterError != null) {
                    // read viewModel.powerMeterError.get()
                    viewModelPowerMeterErrorGet = viewModelPowerMeterError.get();
                }
            }
            // The primary button label read here is written under the same mask.
            if ((dirtyFlags & 0xc1000000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.primaryButtonLabel
                        viewModelPrimaryButtonLabel = viewModel.primaryButtonLabel;
                    }
                updateRegistration(24, viewModelPrimaryButtonLabel);


                if (viewModelPrimaryButtonLabel != null) {
                    // read viewModel.primaryButtonLabel.get()
                    viewModelPrimaryButtonLabelGet = viewModelPrimaryButtonLabel.get();
                }
            }
            // The entry hint read here goes to mboundView11.
            if ((dirtyFlags & 0xc2000000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.entryHint
                        viewModelEntryHint = viewModel.entryHint;
                    }
                updateRegistration(25, viewModelEntryHint);


                if (viewModelEntryHint != null) {
                    // read viewModel.entryHint.get()
                    viewModelEntryHintGet = viewModelEntryHint.get();
                }
            }
            // The pass value read here feeds devicePairingWizardPassEditTxt, and its registration
            // under id 26 brings edits pushed by the inverse listener back through this path.
            if ((dirtyFlags & 0xc4000000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pass
                        viewModelPass = viewModel.pass;
                    }
                updateRegistration(26, viewModelPass);


                if (viewModelPass != null) {
                    // read viewModel.pass.get()
                    viewModelPassGet = viewModelPass.get();
                }
            }
            // The pass error read here goes to mboundView19.
            if ((dirtyFlags & 0xc8000000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passError
                        viewModelPassError = viewModel.passError;
                    }
                updateRegistration(27, viewModelPassError);


                if (viewModelPassError != null) {
                    // read viewModel.passError.get()
                    viewModelPassErrorGet = viewModelPassError.get();
                }
            }
            // 0xd0000000 is bits 31, 30 and 28, that is the full rebind, a new model, or
            // subtitle's own bit 0x10000000.
            if ((dirtyFlags & 0xd0000000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitle;
                    }
                updateRegistration(28, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            // 0xe0000000 is bits 31, 30 and 29: the full rebind, a new model, or webviewContent's
            // own bit 0x20000000.
            if ((dirtyFlags & 0xe0000000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.webviewContent
                        viewModelWebviewContent = viewModel.webviewContent;
                    }
                updateRegistration(29, viewModelWebviewContent);


                if (viewModelWebviewContent != null) {
                    // read viewModel.webviewContent.get()
                    viewModelWebviewContentGet = viewModelWebviewContent.get();
                }
            }
        }
        // primaryButtonVisible is only needed for the spacer when secondaryButtonVisible is true
        if ((dirtyFlags & 0x2000000000L) != 0) {
                // Example: if only secondaryButtonVisible changed to true, dirtyFlags holds 0x20,
                // so the primaryButtonVisible block above was skipped (0x20 & 0xc0000200 is 0).
                // This is then where its value is read, so the spacer sees the real primary state
                // instead of the default false.
                if (viewModel != null) {
                    // read viewModel.primaryButtonVisible
                    viewModelPrimaryButtonVisible = viewModel.primaryButtonVisible;
                }
            // The field is registered again under id 9. When the earlier block already registered
            // the same object this pass, the registration stays on that object.
            updateRegistration(9, viewModelPrimaryButtonVisible);


            if (viewModelPrimaryButtonVisible != null) {
                // read viewModel.primaryButtonVisible.get()
                viewModelPrimaryButtonVisibleGet = viewModelPrimaryButtonVisible.get();
            }
        // With only bit 0x20 set this check fails, so no primary branch bits are recorded even
        // though the value was just read.
        if((dirtyFlags & 0xc0000200L) != 0) {
            if(viewModelPrimaryButtonVisibleGet) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
        }
        }

        // Example spacer values: secondary true and primary true give true, so the spacer is
        // VISIBLE; secondary true and primary false give GONE; secondary false gives GONE without
        // using primary at all.
        if ((dirtyFlags & 0xc0000220L) != 0) {

                // read viewModel.secondaryButtonVisible.get() ? viewModel.primaryButtonVisible.get() : false
                viewModelSecondaryButtonVisibleViewModelPrimaryButtonVisibleBooleanFalse = ((viewModelSecondaryButtonVisibleGet) ? (viewModelPrimaryButtonVisibleGet) : (false));
            // Records the outcome of the combined ternary in bits 0x2000000000000 and
            // 0x1000000000000, as the other visibility expressions do.
            if((dirtyFlags & 0xc0000220L) != 0) {
                if(viewModelSecondaryButtonVisibleViewModelPrimaryButtonVisibleBooleanFalse) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
                // read viewModel.secondaryButtonVisible.get() ? viewModel.primaryButtonVisible.get() : false ? View.VISIBLE : View.GONE
                mboundView2ViewModelSecondaryButtonVisibleViewModelPrimaryButtonVisibleBooleanFalseViewVisibleViewGone = ((viewModelSecondaryButtonVisibleViewModelPrimaryButtonVisibleBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xc0000004L) != 0) {
            // On the first pass the text is set before the watcher below is installed, so the
            // initial value is not echoed back into entry.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devicePairingWizardEditTxt, viewModelEntryGet);
        }
        // Bit 31 only: watchers and click listeners are installed once per full rebind, not per
        // model change, since each reads mViewModel when it fires.
        if ((dirtyFlags & 0x80000000L) != 0) {
            // The before, on and after callbacks are null, so the only work done on each edit is
            // the inverse listener's copy into viewModel.entry.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.devicePairingWizardEditTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, devicePairingWizardEditTxtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.devicePairingWizardIpEditTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, devicePairingWizardIpEditTxtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.devicePairingWizardPassEditTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, devicePairingWizardPassEditTxtandroidTextAttrChanged);
            // The primary button gets mCallback100 (id 2, onPrimaryButtonClick) and the secondary
            // button gets mCallback99 (id 1, onSecondaryButtonClick).
            this.devicePairingWizardPrimaryBtn.setOnClickListener(mCallback100);
            this.devicePairingWizardSecondaryBtn.setOnClickListener(mCallback99);
        }
        // Rewrites the IP field when ip changes; unchanged contents are skipped by the adapter,
        // which keeps the cursor in place while the user types.
        if ((dirtyFlags & 0xc0000100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devicePairingWizardIpEditTxt, viewModelIpGet);
        }
        // Rewrites the password field under the pass mask; the same content check applies.
        if ((dirtyFlags & 0xc4000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devicePairingWizardPassEditTxt, viewModelPassGet);
        }
        // Writes the primary button's label whenever its mask matches; a null label clears the
        // button's text.
        if ((dirtyFlags & 0xc1000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devicePairingWizardPrimaryBtn, viewModelPrimaryButtonLabelGet);
        }
        // Disabled by default when no model is bound, because the value read above starts at
        // false.
        if ((dirtyFlags & 0xc0080000L) != 0) {
            this.devicePairingWizardPrimaryBtn.setEnabled(viewModelPrimaryButtonEnabledGet);
        }
        // Applies VISIBLE or GONE from primaryButtonVisible; the spacer is handled separately
        // further down.
        if ((dirtyFlags & 0xc0000200L) != 0) {
            this.devicePairingWizardPrimaryBtn.setVisibility(devicePairingWizardPrimaryBtnViewModelPrimaryButtonVisibleViewVisibleViewGone);
        }
        // Writes the secondary button's label from secondaryButtonLabel.
        if ((dirtyFlags & 0xc0040000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devicePairingWizardSecondaryBtn, viewModelSecondaryButtonLabelGet);
        }
        // Uses the narrow 0x20 mask so that a primaryButtonVisible change alone does not overwrite
        // this button's visibility with the default value.
        if ((dirtyFlags & 0xc0000020L) != 0) {
            this.devicePairingWizardSecondaryBtn.setVisibility(devicePairingWizardSecondaryBtnViewModelSecondaryButtonVisibleViewVisibleViewGone);
        }
        // Binds the observable list itself; a null model passes a null list to the adapter helper.
        if ((dirtyFlags & 0xc0008000L) != 0) {
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.devicePairingWizardSelectValues, viewModelSpinnerValues);
        }
        // Shows or hides the spinner from spinnerVisible.
        if ((dirtyFlags & 0xc0020000L) != 0) {
            this.devicePairingWizardSelectValues.setVisibility(devicePairingWizardSelectValuesViewModelSpinnerVisibleViewVisibleViewGone);
        }
        // Runs after setEntries in the same pass, so when the values and the position change
        // together the entries are in place before the selection is applied.
        if ((dirtyFlags & 0xc0200000L) != 0) {
            this.devicePairingWizardSelectValues.setSelection(viewModelSpinnerListenerPositionGet);
        }
        // Mask 0xc0000000: the listener is attached on a full rebind or a new model, and set to
        // null when the model or its spinnerListener is null; a position change alone leaves it as
        // it is.
        if ((dirtyFlags & 0xc0000000L) != 0) {
            this.devicePairingWizardSelectValues.setOnItemSelectedListener(viewModelSpinnerListener);
        }
        // Applies entryVisible to the container that holds the entry field.
        if ((dirtyFlags & 0xc0000008L) != 0) {
            this.mboundView10.setVisibility(mboundView10ViewModelEntryVisibleViewVisibleViewGone);
        }
        // Writes the entry hint into mboundView11.
        if ((dirtyFlags & 0xc2000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelEntryHintGet);
        }
        // Writes the entry error into mboundView12.
        if ((dirtyFlags & 0xc0004000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelEntryErrorGet);
        }
        // Applies ipPassVisible to the container that holds the IP and password fields.
        if ((dirtyFlags & 0xc0010000L) != 0) {
            this.mboundView14.setVisibility(mboundView14ViewModelIpPassVisibleViewVisibleViewGone);
        }
        // Writes the IP hint into mboundView15.
        if ((dirtyFlags & 0xc0400000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelIpHintGet);
        }
        // Writes the IP error into mboundView16.
        if ((dirtyFlags & 0xc0000400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelIpErrorGet);
        }
        // Writes the password hint into mboundView18.
        if ((dirtyFlags & 0xc0000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelPassHintGet);
        }
        // Writes the password error into mboundView19.
        if ((dirtyFlags & 0xc8000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelPassErrorGet);
        }
        // Uses the 0x220 mask because the spacer value changes when either button's visibility
        // changes.
        if ((dirtyFlags & 0xc0000220L) != 0) {
            this.mboundView2.setVisibility(mboundView2ViewModelSecondaryButtonVisibleViewModelPrimaryButtonVisibleBooleanFalseViewVisibleViewGone);
        }
        // Writes the title into mboundView5.
        if ((dirtyFlags & 0xc0000800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTitleGet);
        }
        // Text and visibility of mboundView6 are applied under separate masks, so a subtitle text
        // change alone leaves its visibility untouched.
        if ((dirtyFlags & 0xd0000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSubtitleGet);
        }
        // Applies subtitleVisible to mboundView6.
        if ((dirtyFlags & 0xc0002000L) != 0) {
            this.mboundView6.setVisibility(mboundView6ViewModelSubtitleVisibleViewVisibleViewGone);
        }
        // Visibility is applied before the content load below; both target mboundView7 under
        // separate masks.
        if ((dirtyFlags & 0xc0000010L) != 0) {
            this.mboundView7.setVisibility(mboundView7ViewModelWebviewVisibleViewVisibleViewGone);
        }
        // Passes webviewContent, possibly null, to the project's loadHtml adapter for the WebView.
        if ((dirtyFlags & 0xe0000000L) != 0) {
            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.loadHtml(this.mboundView7, viewModelWebviewContentGet);
        }
        // Writes the Spanned description into mboundView8.
        if ((dirtyFlags & 0xc0001000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelDescriptionGet);
        }
        // Applies descriptionVisible to mboundView8.
        if ((dirtyFlags & 0xc0100000L) != 0) {
            this.mboundView8.setVisibility(mboundView8ViewModelDescriptionVisibleViewVisibleViewGone);
        }
        // Writes the power meter error text into mboundView9.
        if ((dirtyFlags & 0xc0800000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelPowerMeterErrorGet);
        }
        // Applies powerMeterErrorVisible to mboundView9.
        if ((dirtyFlags & 0xc0000080L) != 0) {
            this.mboundView9.setVisibility(mboundView9ViewModelPowerMeterErrorVisibleViewVisibleViewGone);
        }
        // Runs before setCurrentPosition in the same pass, so when both change together the
        // indicator receives its new length first.
        if ((dirtyFlags & 0xc0000040L) != 0) {
            this.stepsIndicator.setStepsLength(viewModelStepsCountGet);
        }
        // Passes currentStep to the step indicator.
        if ((dirtyFlags & 0xc0000002L) != 0) {
            this.stepsIndicator.setCurrentPosition(viewModelCurrentStepGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.DevicePairingWizardViewModel viewModel = mViewModel;



        // Source ids come from the OnClickListener instances built in the constructor: 2 is the
        // primary button and 1 is the secondary button. The model is read once when the click
        // happens, so a click with no model bound does nothing, and any other id falls through the
        // switch without effect.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The primary button's click goes to the model; the button's enabled and
                    // visible states come from primaryButtonEnabled and primaryButtonVisible in
                    // executeBindings.
                    viewModel.onPrimaryButtonClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The secondary button's click goes to the model under the same null check as
                    // the primary button.
                    viewModel.onSecondaryButtonClick();
                }
                break;
            }
        }
    }
}

/*
 * Keeps NotificationEditorViewModel and the notification editor views in step through a bit set of
 * pending changes, so each rebind touches only the affected views. setViewModel, invalidateAll and
 * the change handlers for eight observables each OR a bit into mDirtyFlags under this object's
 * lock and request a rebind. executeBindings then takes and clears those bits, rereads only the
 * model values whose masks match, moves its listeners onto the current observables, and pushes
 * text, visibility and error state into the views. Taps on the SMS, email, push and devices panels
 * come back as source ids 1 to 4 and are forwarded to the model. Edits in the name field are
 * written back into viewModel.name through the inverse listener.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.generated.callback.OnClickListener;

public class NotificationEditorContentBindingImpl extends NotificationEditorContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings in the constructor is given no included layouts and no
     * extra id lookup.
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
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.NotificationEditorView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.layout.CyrazoInputLayout mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final View.OnClickListener mCallback64;
    /**
     * Each callback carries a source id (mCallback61 is 1, 62 is 2, 63 is 3, 64 is 4) and reports
     * to this object's _internalCallbackOnClick. They are built once here and attached in
     * executeBindings.
     */
    private final View.OnClickListener mCallback62;
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback61;

    /**
     * mapBindings collects the layout's 14 bound views into bindings[0..13]. The private
     * constructor picks its views out of that array by these indices.
     */
    public NotificationEditorContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NotificationEditorContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 local fields are observable slots 0 to 7, the same ids used by updateRegistration
        // and onFieldChange below. Indices 12, 7, 3, 9 and 5 fill the devices, email, name, push
        // and SMS parameters of the base constructor in that order.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (de.cyrazo.homecontrol.ui.view.DeletableEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.NotificationEditorView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (de.cyrazo.homecontrol.ui.view.layout.CyrazoInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.notificationEditorDevices.setTag(null);
        this.notificationEditorEmail.setTag(null);
        this.notificationEditorName.setTag(null);
        this.notificationEditorPush.setTag(null);
        this.notificationEditorSms.setTag(null);
        // Tags the root with this binding so DataBindingUtil can hand the same instance back for
        // that view later.
        setRootTag(root);
        // listeners
        mCallback64 = new OnClickListener(this, 4);
        // The callbacks are assigned before invalidateAll, so they already exist when the first
        // full pass attaches them.
        mCallback62 = new OnClickListener(this, 2);
        mCallback63 = new OnClickListener(this, 3);
        mCallback61 = new OnClickListener(this, 1);
        // Replaces the initial all-ones flag value with 0x200 alone, so the first executeBindings
        // does a full refresh.
        invalidateAll();
    }

    /**
     * Assigns 0x200 rather than ORing it, because every mask executeBindings tests (0x3ff, 0x301,
     * 0x304, 0x308, 0x300, 0x310, 0x320, 0x340, 0x382, 0x200) includes that bit. Any narrower
     * pending bits are therefore covered by the next pass. This is the only path that re-attaches
     * click listeners and the name text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * There are no nested bindings to ask, so any set dirty bit is reported as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 10 is handled, and it goes to setViewModel. Any other id returns false and
     * changes nothing. A value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.NotificationEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is part of every per-value mask, so a new model makes the next pass reread and
     * re-register every value. Unlike invalidateAll it does not re-attach listeners, which stay
     * bound from the first pass and read mViewModel only when clicked. notifyPropertyChanged(10)
     * reports the change to anyone observing this binding.
     */
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.NotificationEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration. Slots 0 to 7 (pushLabel,
     * nameErrorMessage, smsLabel, emailLabel, devicesLabel, error, name, nameValid) map to bits
     * 0x1, 0x2, 0x4, 0x8, 0x10, 0x20, 0x40 and 0x80. Returning true makes ViewDataBinding schedule
     * a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPushLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNameErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSmsLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmailLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDevicesLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelNameValid((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler has the same form: only field id 0 counts as a change. Any other field id
     * returns false and sets no bit, so no rebind follows.
     */
    private boolean onChangeViewModelPushLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelPushLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelNameErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSmsLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevicesLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelDevicesLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameValid(androidx.databinding.ObservableBoolean ViewModelNameValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock. A change that lands while the views are
     * being updated then sets fresh bits for the next pass instead of being wiped. mViewModel is
     * also read once, so one model is used for the whole pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelErrorViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPushLabel = null;
        java.lang.String viewModelPushLabelJavaLangObjectNullBloc = null;
        int viewModelIsCustomViewVISIBLEViewGONE = 0;
        java.lang.String viewModelNameErrorMessageNullNameValidVie = null;
        java.lang.String viewModelSmsLabelJavaLangObjectNullBloc = null;
        java.lang.String viewModelNameErrorMessageJavaLangObjectNu = null;
        java.lang.String viewModelNameJavaLangObjectNullBlockVie = null;
        java.lang.String viewModelDevicesLabelJavaLangObjectNullB = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailLabel = null;
        int viewModelIsCustomViewGONEViewVISIBLE = 0;
        boolean viewModelIsCustom = false;
        androidx.databinding.ObservableBoolean viewModelError = null;
        java.lang.String viewModelEmailLabelJavaLangObjectNullBlo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameErrorMessage = null;
        boolean viewModelNameValidGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSmsLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDevicesLabel = null;
        androidx.databinding.ObservableBoolean viewModelNameValid = null;
        de.cyrazo.homecontrol.viewmodel.NotificationEditorViewModel viewModel = mViewModel;
        boolean viewModelErrorGet = false;

        if ((dirtyFlags & 0x3ffL) != 0) {


            // Example: only pushLabel changed, so dirtyFlags is 0x1. 0x1 & 0x301 is nonzero, while
            // the 0x304, 0x308, 0x300, 0x310, 0x320, 0x340 and 0x382 masks all give 0. The pass
            // therefore reads pushLabel alone and sets only mboundView10's text.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pushLabel
                        viewModelPushLabel = viewModel.pushLabel;
                    }
                    // Runs even when the field is null. Slot 0 then listens to whichever field
                    // object the current model holds, or to none.
                    updateRegistration(0, viewModelPushLabel);


                    // With no model or no field, the text stays null, which
                    // TextViewBindingAdapter.setText applies to the view as empty.
                    if (viewModelPushLabel != null) {
                        // read viewModel.pushLabel.get()
                        viewModelPushLabelJavaLangObjectNullBloc = viewModelPushLabel.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsLabel
                        viewModelSmsLabel = viewModel.smsLabel;
                    }
                    updateRegistration(2, viewModelSmsLabel);


                    if (viewModelSmsLabel != null) {
                        // read viewModel.smsLabel.get()
                        viewModelSmsLabelJavaLangObjectNullBloc = viewModelSmsLabel.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailLabel
                        viewModelEmailLabel = viewModel.emailLabel;
                    }
                    updateRegistration(3, viewModelEmailLabel);


                    if (viewModelEmailLabel != null) {
                        // read viewModel.emailLabel.get()
                        viewModelEmailLabelJavaLangObjectNullBlo = viewModelEmailLabel.get();
                    }
            }
            // isCustom is read as a plain boolean, not an observable. It is reread only under
            // 0x300, meaning a new model or a full invalidation, so changing it later does not
            // show until one of those happens. With no model it reads false.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCustom
                        viewModelIsCustom = viewModel.isCustom;
                    }
                if((dirtyFlags & 0x300L) != 0) {
                    if(viewModelIsCustom) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.isCustom ? View.VISIBLE : View.GONE
                    viewModelIsCustomViewVISIBLEViewGONE = ((viewModelIsCustom) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isCustom ? View.GONE : View.VISIBLE
                    viewModelIsCustomViewGONEViewVISIBLE = ((viewModelIsCustom) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.devicesLabel
                        viewModelDevicesLabel = viewModel.devicesLabel;
                    }
                    updateRegistration(4, viewModelDevicesLabel);


                    if (viewModelDevicesLabel != null) {
                        // read viewModel.devicesLabel.get()
                        viewModelDevicesLabelJavaLangObjectNullB = viewModelDevicesLabel.get();
                    }
            }
            // The error flag decides only mboundView1's visibility: VISIBLE when true, GONE when
            // false or when there is no model.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.error;
                    }
                    updateRegistration(5, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.get()
                        viewModelErrorGet = viewModelError.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelErrorGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.error.get() ? View.VISIBLE : View.GONE
                    viewModelErrorViewVISIBLEViewGONE = ((viewModelErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(6, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameJavaLangObjectNullBlockVie = viewModelName.get();
                    }
            }
            // The mask includes 0x2, so a change to nameErrorMessage also rereads nameValid. The
            // error shown on the name field depends on both.
            if ((dirtyFlags & 0x382L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameValid
                        viewModelNameValid = viewModel.nameValid;
                    }
                    updateRegistration(7, viewModelNameValid);


                    if (viewModelNameValid != null) {
                        // read viewModel.nameValid.get()
                        viewModelNameValidGet = viewModelNameValid.get();
                    }
                // Setting 0x1000 when the name is invalid is what lets the block below read the
                // message. When the name is valid, the message is never read in this pass.
                if((dirtyFlags & 0x382L) != 0) {
                    if(viewModelNameValidGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }
        // nameErrorMessage is therefore read and registered on slot 1 only when nameValid is false
        // (or missing) in this pass.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nameErrorMessage
                    viewModelNameErrorMessage = viewModel.nameErrorMessage;
                }
                updateRegistration(1, viewModelNameErrorMessage);


                if (viewModelNameErrorMessage != null) {
                    // read viewModel.nameErrorMessage.get()
                    viewModelNameErrorMessageJavaLangObjectNu = viewModelNameErrorMessage.get();
                }
        }
            // Example: nameValid false with message M gives setError(M). nameValid true gives
            // setError(null), which clears the error. With no model, nameValid reads false and the
            // message reads null, so the result is also null.
            if ((dirtyFlags & 0x382L) != 0) {

                // read viewModel.nameValid ? null : viewModel.nameErrorMessage.get()
                viewModelNameErrorMessageNullNameValidVie = ((viewModelNameValidGet) ? (null) : (viewModelNameErrorMessageJavaLangObjectNu));
            }

        if ((dirtyFlags & 0x320L) != 0) {

            this.mboundView1.setVisibility(viewModelErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelPushLabelJavaLangObjectNullBloc);
        }
        // Example: isCustom true shows mboundView2 and mboundView4 and hides mboundView11 and the
        // devices panel. isCustom false does the reverse.
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView11.setVisibility(viewModelIsCustomViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelIsCustomViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelIsCustomViewVISIBLEViewGONE);
            this.notificationEditorDevices.setVisibility(viewModelIsCustomViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelDevicesLabelJavaLangObjectNullB);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSmsLabelJavaLangObjectNullBloc);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelEmailLabelJavaLangObjectNullBlo);
        }
        // Runs only on a full invalidation (0x200). The same four callbacks and inverse listener
        // are re-attached each time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.notificationEditorDevices.setOnClickListener(mCallback64);
            this.notificationEditorEmail.setOnClickListener(mCallback62);
            // Only the after-text-changed hook is supplied, carrying the inverse listener. Every
            // edit of the name field is therefore reported after the text has changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.notificationEditorName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, notificationEditorNameandroidTextAttrChanged);
            this.notificationEditorPush.setOnClickListener(mCallback63);
            this.notificationEditorSms.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // When the model's name was just set from the field itself, the text already matches.
            // TextViewBindingAdapter.setText leaves the view alone in that case, so the write-back
            // does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationEditorName, viewModelNameJavaLangObjectNullBlockVie);
        }
        if ((dirtyFlags & 0x382L) != 0) {

            // A null argument removes any error currently shown on the field.
            this.notificationEditorName.setError(viewModelNameErrorMessageNullNameValidVie);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.NotificationEditorViewModel viewModel = mViewModel;
        // viewModel.onSMSClick()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onEmailsClick()
        boolean viewModelJavaLangObjectNull_1 = false;
        // viewModel.onPNClick()
        boolean viewModelJavaLangObjectNull_2 = false;
        // viewModel.onDevicesClick()
        boolean viewModelJavaLangObjectNull_3 = false;



        // Ids 1, 2, 3 and 4 come from the SMS, email, push and devices panels and call onSMSClick,
        // onEmailsClick, onPNClick and onDevicesClick. A tap while no model is set, or with any
        // other id, does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSMSClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModel.onEmailsClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_2) {


                    viewModel.onPNClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull_3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_3) {


                    viewModel.onDevicesClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // writes the edited name text back into viewModel.name
	private androidx.databinding.InverseBindingListener notificationEditorNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the field's current text as a string and stores it in viewModel.name. With no
        // model, or a model whose name is null, the edit is dropped. The set fires slot 6, which
        // marks 0x40 and rebinds the same text into the field.
        @Override
        public void onChange() {
            // is viewModel.name != null
            boolean ViewModelNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.NotificationEditorViewModel viewModel = mViewModel;
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(notificationEditorName)
            java.lang.String notificationEditorNameandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(notificationEditorName);



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelName = viewModel.name;

                ViewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (ViewModelNameJavaLangObjectNull) {




                    viewModelName.set(((java.lang.String) (notificationEditorNameandroidTextAttrChanged)));
                }
            }
        }
    };
}

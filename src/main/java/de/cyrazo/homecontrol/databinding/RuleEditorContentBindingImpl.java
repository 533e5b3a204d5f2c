/*
 * Binds the rule editor content views to a RuleEditorViewModel in both directions. setViewModel
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, re-reads only the observables whose bits are set, and registers them so their
 * changes come back through onFieldChange. It then pushes the values into the views. In the other
 * direction, three InverseBindingListener fields copy the name text and two switch states back
 * into the view model, and four click listeners route button clicks by source id to
 * _internalCallbackOnClick. mDirtyFlags is shared by all these paths, and each read or write of it
 * is synchronized on this.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;

/**
 * Implements the click Listener so that the four listeners built in the constructor, each holding
 * this and a source id, can hand their clicks to _internalCallbackOnClick.
 */
public class RuleEditorContentBindingImpl extends RuleEditorContentBinding  implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the logic switch group is located by view id, and it lands in slot 13 of the
        // 14-slot bindings array. It is the one mapped view that the constructor does not give
        // setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rule_editor_logic_switch, 13);
    }
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.RuleEditorView boundRuleEditorView;
    @NonNull
    private final android.widget.TextView boundTextView;
    @NonNull
    private final android.view.View boundViewSection;
    @NonNull
    private final android.widget.LinearLayout boundLayout;
    /**
     * The four click listeners are built once in the constructor and attached to their buttons
     * only during a full pass, when bit 0x400 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackLogicAnd;
    @Nullable
    private final android.view.View.OnClickListener mCallbackAddWidget;
    @Nullable
    private final android.view.View.OnClickListener mCallbackLogicOr;
    @Nullable
    private final android.view.View.OnClickListener mCallbackAddCondition;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ruleEditorNameTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the name field's text changes. It reads the text as a String and stores it in
        // viewModel.name. If mViewModel or its name field is null, the edit is dropped and nothing
        // is written.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ruleEditorName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.RuleEditorViewModel viewModel = mViewModel;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.name;
                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // When the text differs from the stored value, setting the field notifies its
                    // observers. That reaches onFieldChange case 7 and marks bit 0x80, so the next
                    // pass writes the name back through setText.
                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the name listener, but for the disable-after switch. The checked state goes into
     * viewModel.disableAfterExec, and a null view model or null field drops the change.
     */
    private androidx.databinding.InverseBindingListener ruleEditorSwitchDisableAfterCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.disableAfterExec.get()
            //         is viewModel.disableAfterExec.set((boolean) callbackArg_0)
            boolean callbackArg_0 = ruleEditorSwitchDisableAfter.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.disableAfterExec
            androidx.databinding.ObservableBoolean viewModelDisableAfterExec = null;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.RuleEditorViewModel viewModel = mViewModel;
            // viewModel.disableAfterExec != null
            boolean viewModelDisableAfterExecJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDisableAfterExec = viewModel.disableAfterExec;
                viewModelDisableAfterExecJavaLangObjectNull = (viewModelDisableAfterExec) != (null);
                if (viewModelDisableAfterExecJavaLangObjectNull) {




                    // ObservableBoolean.set notifies only when the value changes. A change comes
                    // back as local field 0, bit 0x1, and the next pass re-applies the checked
                    // state to this switch.
                    viewModelDisableAfterExec.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the reveal-in-assistant switch state into viewModel.assistantSwitchValue, which is
     * registered as local field 1. A null view model or null field drops the change.
     */
    private androidx.databinding.InverseBindingListener ruleEditorSwitchRevealInAssistantCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.assistantSwitchValue.get()
            //         is viewModel.assistantSwitchValue.set((boolean) callbackArg_0)
            boolean callbackArg_0 = ruleEditorSwitchRevealInAssistant.isChecked();
            // localize variables for thread safety
            // viewModel
            de.cyrazo.homecontrol.viewmodel.RuleEditorViewModel viewModel = mViewModel;
            // viewModel.assistantSwitchValue
            androidx.databinding.ObservableBoolean viewModelAssistantSwitchValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.assistantSwitchValue != null
            boolean viewModelAssistantSwitchValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAssistantSwitchValue = viewModel.assistantSwitchValue;
                viewModelAssistantSwitchValueJavaLangObjectNull = (viewModelAssistantSwitchValue) != (null);
                if (viewModelAssistantSwitchValueJavaLangObjectNull) {




                    viewModelAssistantSwitchValue.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1;
    /**
     * mapBindings walks the root view hierarchy into a 14-slot array. The private constructor then
     * casts those slots into typed view references.
     */
    public RuleEditorContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RuleEditorContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, ids 0 to 8. It must match the cases in
        // onFieldChange and the ids passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 9
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (info.hoang8f.android.segmented.SegmentedGroup) bindings[13]
            , (de.cyrazo.homecontrol.ui.view.DeletableEditText) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            );
        // Each mapped view that is reachable from the root without an id lookup has its tag
        // cleared here, from slot 0 up to slot 12.
        this.conditionData.setTag(null);
        this.boundRuleEditorView = (de.cyrazo.homecontrol.ui.view.RuleEditorView) bindings[0];
        this.boundRuleEditorView.setTag(null);
        this.boundTextView = (android.widget.TextView) bindings[1];
        this.boundTextView.setTag(null);
        this.boundViewSection = (android.view.View) bindings[3];
        this.boundViewSection.setTag(null);
        this.boundLayout = (android.widget.LinearLayout) bindings[4];
        this.boundLayout.setTag(null);
        this.operationData.setTag(null);
        this.ruleEditorAddConditionBtn.setTag(null);
        this.ruleEditorAddWidgetBtn.setTag(null);
        this.ruleEditorLogicAnd.setTag(null);
        this.ruleEditorLogicOr.setTag(null);
        this.ruleEditorName.setTag(null);
        this.ruleEditorSwitchDisableAfter.setTag(null);
        this.ruleEditorSwitchRevealInAssistant.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackLogicAnd = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id passed back to _internalCallbackOnClick: 1 for
        // logic AND, 2 for logic OR, 3 for add condition and 4 for add widget.
        mCallbackAddWidget = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 4);
        mCallbackLogicOr = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        mCallbackAddCondition = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        // invalidateAll must run after the listeners exist, because the full pass it schedules
        // attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x400 is set here. Every read block in executeBindings tests a mask
                // that includes 0x400, so a full pass re-reads all observables and also wires the
                // listeners and the fixed-size flags.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from an observable, a new view model
            // or a full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is routed to setViewModel. Any other id is not handled here and returns
        // false.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.RuleEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.RuleEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every read mask, so the next pass re-reads all observables from the
            // new model and re-registers them. The 0x400 block is skipped, though, so the
            // listeners are not attached again.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable, and case n marks
        // bit 1 << n; for example, case 5 marks 0x20. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisableAfterExec((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAssistantSwitchValue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHasAssistantSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelRockerValue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelNameErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelNameValid((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisableAfterExec(androidx.databinding.ObservableBoolean ViewModelDisableAfterExec, int fieldId) {
        // Only BR._all is treated as a change. Returning true reports that the binding needs a
        // rebind, while false leaves it untouched.
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAssistantSwitchValue(androidx.databinding.ObservableBoolean ViewModelAssistantSwitchValue, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasAssistantSwitch(androidx.databinding.ObservableBoolean ViewModelHasAssistantSwitch, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRockerValue(androidx.databinding.ObservableBoolean ViewModelRockerValue, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelNameErrorMessage, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameValid(androidx.databinding.ObservableBoolean ViewModelNameValid, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelNameValidGet = false;
        java.lang.String viewModelNameErrorMessageGet = null;
        boolean viewModelAssistantSwitchValueGet = false;
        java.lang.String viewModelErrorMessageGet = null;
        de.cyrazo.homecontrol.viewmodel.RuleEditorViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelDisableAfterExec = null;
        boolean viewModelRockerValueInverse = false;
        boolean viewModelDisableAfterExecGet = false;
        androidx.databinding.ObservableBoolean viewModelAssistantSwitchValue = null;
        int viewModelErrorViewVisible = 0;
        boolean viewModelErrorGet = false;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameErrorMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        int viewModelHasAssistantSwitchViewVisible = 0;
        boolean viewModelRockerValueGet = false;
        androidx.databinding.ObservableBoolean viewModelRockerValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableBoolean viewModelError = null;
        androidx.databinding.ObservableBoolean viewModelNameValid = null;
        androidx.databinding.ObservableBoolean viewModelHasAssistantSwitch = null;
        boolean viewModelHasAssistantSwitchGet = false;

        // 0x7ff covers bits 0 to 10: the nine observables, the view model (0x200) and the full
        // pass (0x400).
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each block reads one observable when its own bit, 0x200 or 0x400 is set. For
            // example, 0x601 is 0x400 | 0x200 | 0x1 for disableAfterExec.
            if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.disableAfterExec
                    viewModelDisableAfterExec = viewModel.disableAfterExec;
                }
                // Registering with local id 0 makes this observable's changes arrive in
                // onFieldChange case 0. When the view model is null, the registration is updated
                // with null.
                updateRegistration(0, viewModelDisableAfterExec);


                // A null observable leaves the default false, so the switch is shown unchecked.
                if (viewModelDisableAfterExec != null) {
                    // read viewModel.disableAfterExec.get()
                    viewModelDisableAfterExecGet = viewModelDisableAfterExec.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.assistantSwitchValue
                    viewModelAssistantSwitchValue = viewModel.assistantSwitchValue;
                }
                updateRegistration(1, viewModelAssistantSwitchValue);


                if (viewModelAssistantSwitchValue != null) {
                    // read viewModel.assistantSwitchValue.get()
                    viewModelAssistantSwitchValueGet = viewModelAssistantSwitchValue.get();
                }
            }
            // viewModel.error decides whether the error text view is VISIBLE or GONE. A null view
            // model or null field means GONE.
            if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.error;
                }
                updateRegistration(2, viewModelError);


                if (viewModelError != null) {
                    // read viewModel.error.get()
                    viewModelErrorGet = viewModelError.get();
                }
                if(viewModelErrorGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // read viewModel.error.get() ? View.VISIBLE : View.GONE
                viewModelErrorViewVisible = (viewModelErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasAssistantSwitch
                    viewModelHasAssistantSwitch = viewModel.hasAssistantSwitch;
                }
                updateRegistration(3, viewModelHasAssistantSwitch);


                if (viewModelHasAssistantSwitch != null) {
                    // read viewModel.hasAssistantSwitch.get()
                    viewModelHasAssistantSwitchGet = viewModelHasAssistantSwitch.get();
                }
                if(viewModelHasAssistantSwitchGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // read viewModel.hasAssistantSwitch.get() ? View.VISIBLE : View.GONE
                viewModelHasAssistantSwitchViewVisible = (viewModelHasAssistantSwitchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // The logic AND button shows rockerValue and the OR button shows its inverse, so
            // exactly one of the two is checked.
            if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rockerValue
                    viewModelRockerValue = viewModel.rockerValue;
                }
                updateRegistration(4, viewModelRockerValue);


                if (viewModelRockerValue != null) {
                    // read viewModel.rockerValue.get()
                    viewModelRockerValueGet = viewModelRockerValue.get();
                }
                // read !viewModel.rockerValue.get()
                viewModelRockerValueInverse = !viewModelRockerValueGet;
            }
            if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.errorMessage;
                }
                updateRegistration(6, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.get()
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(7, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
            // The mask 0x720 includes nameErrorMessage's bit 0x20. A change to the message alone
            // therefore also re-reads nameValid, which decides whether the message is shown.
            if ((dirtyFlags & 0x720L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nameValid
                    viewModelNameValid = viewModel.nameValid;
                }
                updateRegistration(8, viewModelNameValid);


                if (viewModelNameValid != null) {
                    // read viewModel.nameValid.get()
                    viewModelNameValidGet = viewModelNameValid.get();
                }
                // An invalid name sets 0x8000, and that is the only condition under which
                // nameErrorMessage is read and registered below.
                if(viewModelNameValidGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {

            if (viewModel != null) {
                // read viewModel.nameErrorMessage
                viewModelNameErrorMessage = viewModel.nameErrorMessage;
            }
            updateRegistration(5, viewModelNameErrorMessage);


            if (viewModelNameErrorMessage != null) {
                // read viewModel.nameErrorMessage.get()
                viewModelNameErrorMessageGet = viewModelNameErrorMessage.get();
            }
        }

        // the name error is only shown while the name is invalid
        if (((dirtyFlags & 0x720L) == 0) || viewModelNameValidGet) {
                // Example: with nameValid false and a message "x", "x" is kept and shown through
                // setError. With nameValid true, the value becomes null, and setError(null) clears
                // the error shown on the field.
                viewModelNameErrorMessageGet = null;
        }
        // Runs only on a full pass. This is one-time view setup that later view model swaps do not
        // repeat.
        if ((dirtyFlags & 0x400L) != 0) {

                this.conditionData.setHasFixedSize(true);
                this.operationData.setHasFixedSize(true);
                this.ruleEditorAddConditionBtn.setOnClickListener(mCallbackAddCondition);
                this.ruleEditorAddWidgetBtn.setOnClickListener(mCallbackAddWidget);
                this.ruleEditorLogicAnd.setOnClickListener(mCallbackLogicAnd);
                this.ruleEditorLogicOr.setOnClickListener(mCallbackLogicOr);
            // Attaching the inverse listeners lets user edits flow back into the view model. Edits
            // can reach the model only after this first full pass has run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ruleEditorName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ruleEditorNameTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ruleEditorSwitchDisableAfter, (android.widget.CompoundButton.OnCheckedChangeListener)null, ruleEditorSwitchDisableAfterCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ruleEditorSwitchRevealInAssistant, (android.widget.CompoundButton.OnCheckedChangeListener)null, ruleEditorSwitchRevealInAssistantCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundTextView, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.boundTextView.setVisibility(viewModelErrorViewVisible);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The section view and the layout both follow hasAssistantSwitch, so they appear and
            // disappear together.
            this.boundViewSection.setVisibility(viewModelHasAssistantSwitchViewVisible);
            this.boundLayout.setVisibility(viewModelHasAssistantSwitchViewVisible);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Both radio buttons are updated in the same pass, so their checked states never
            // disagree about rockerValue.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ruleEditorLogicAnd, viewModelRockerValueGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ruleEditorLogicOr, viewModelRockerValueInverse);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ruleEditorName, viewModelNameGet);
        }
        if ((dirtyFlags & 0x720L) != 0) {

            // This runs whenever the name validity or the message changes. A null argument removes
            // any error shown on the field.
            this.ruleEditorName.setError(viewModelNameErrorMessageGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ruleEditorSwitchDisableAfter, viewModelDisableAfterExecGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ruleEditorSwitchRevealInAssistant, viewModelAssistantSwitchValueGet);
        }
    }
    /**
     * Receives clicks from the four listeners built in the constructor. mViewModel is read once,
     * and with no view model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.RuleEditorViewModel viewModel = mViewModel;



        switch(sourceId) {
            // Cases 1 (logic AND) and 2 (logic OR) both call onRockerSwitch, with true and false
            // respectively. This matches how rockerValue drives the checked states of those two
            // buttons.
            case 1: {
                // event viewModel::onRockerSwitch

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRockerSwitch(true);
                }
                break;
            }
            case 2: {
                // event viewModel::onRockerSwitch

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRockerSwitch(false);
                }
                break;
            }
            case 3: {
                // event viewModel::onAddConditionWidget

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAddConditionWidget();
                }
                break;
            }
            // Source id 4 belongs to the add widget button, and it calls onAddOperationWidget.
            case 4: {
                // event viewModel::onAddOperationWidget

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAddOperationWidget();
                }
                break;
            }
        }
    }
}

/*
 * Keeps the scene editor form in two-way sync with a SceneEditorViewModel. Seven observable fields
 * of the model are registered in slots 0–6. A change to one of them, a new model from
 * setViewModel, or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then re-reads only the fields whose bits are set and writes them into the views. In the other
 * direction, three InverseBindingListeners copy the name text and the two switch states back into
 * the model, and clicks on the add button reach onAddSceneData through _internalCallbackOnClick.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing OnClickListener.Listener lets this binding serve as the listener object passed to
 * mCallback177.
 */
public class SceneEditorContentBindingImpl extends SceneEditorContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no list of included layouts and no extra
     * id-to-index map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.SceneEditorView mboundView0;
    /**
     * Shown only while viewModel.error is true; see the visibility written at the 0x188 step.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * This view and mboundView5 share one visibility, driven by viewModel.hasAssistantSwitch.
     */
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback177;
    // Inverse Binding Event Handlers
    private InverseBindingListener sceneEditorNameandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each text change of sceneEditorName and copies the text into viewModel.name. If
        // there is no model, or its name field is null, the edit is dropped and the model keeps
        // its old value.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sceneEditorName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel.name.set((java.lang.String) callbackArg_0)
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.SceneEditorViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // Setting the field notifies slot 4. That marks bit 0x10, which schedules
                    // setText back onto the same view on the next pass.
                    viewModelName.set((java.lang.String) ((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies the checked state of sceneEditorPlaybackConfirm into viewModel.showWarning. It is
     * skipped when the model or that field is null.
     */
    private InverseBindingListener sceneEditorPlaybackConfirmandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.showWarning.get()
            //         is viewModel.showWarning.set((boolean) callbackArg_0)
            boolean callbackArg_0 = sceneEditorPlaybackConfirm.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.SceneEditorViewModel viewModel = mViewModel;
            // viewModel.showWarning
            androidx.databinding.ObservableBoolean viewModelShowWarning = null;
            // viewModel.showWarning.set((boolean) callbackArg_0)
            boolean viewModelShowWarningJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelShowWarning = viewModel.showWarning;

                viewModelShowWarningJavaLangObjectNull = (viewModelShowWarning) != (null);
                if (viewModelShowWarningJavaLangObjectNull) {




                    // The set notifies slot 2, which marks bit 0x4 for the next rebind.
                    viewModelShowWarning.set((boolean) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies the checked state of sceneEditorSwitchRevealInAssistant into
     * viewModel.assistantSwitchValue. It is skipped when the model or that field is null.
     */
    private InverseBindingListener sceneEditorSwitchRevealInAssistantandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.assistantSwitchValue.get()
            //         is viewModel.assistantSwitchValue.set((boolean) callbackArg_0)
            boolean callbackArg_0 = sceneEditorSwitchRevealInAssistant.isChecked();
            // localize variables for thread safety
            // viewModel.assistantSwitchValue
            androidx.databinding.ObservableBoolean viewModelAssistantSwitchValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.SceneEditorViewModel viewModel = mViewModel;
            // viewModel.assistantSwitchValue.set((boolean) callbackArg_0)
            boolean viewModelAssistantSwitchValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAssistantSwitchValue = viewModel.assistantSwitchValue;

                viewModelAssistantSwitchValueJavaLangObjectNull = (viewModelAssistantSwitchValue) != (null);
                if (viewModelAssistantSwitchValueJavaLangObjectNull) {




                    // The set notifies slot 0, which marks bit 0x1.
                    viewModelAssistantSwitchValue.set((boolean) (callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings collects the nine views of the layout into an array in layout order, which the
     * private constructor then unpacks.
     */
    public SceneEditorContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SceneEditorContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots (0–6) used by updateRegistration. Indices 7, 8, 2, 3
        // and 6 fill the public fields in the order the superclass constructor expects.
        super(bindingComponent, root, 7
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (de.cyrazo.homecontrol.ui.view.DeletableEditText) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.SceneEditorView) bindings[0];
        // Each captured view's tag is reset to null once mapping is done with it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.sceneData.setTag(null);
        this.sceneEditorAddWidget.setTag(null);
        this.sceneEditorName.setTag(null);
        this.sceneEditorPlaybackConfirm.setTag(null);
        this.sceneEditorSwitchRevealInAssistant.setTag(null);
        // Records this binding on the root view, so a later bind on that view can return it.
        setRootTag(root);
        // listeners
        mCallback177 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x100, so the first executeBindings reads every field and installs the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the whole mask rather than OR-ing into it. Every
                // section mask in executeBindings contains 0x100, so this one bit forces a full
                // refresh as well as the one-time listener setup.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits set by observable changes that have not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false to signal that the variable does not belong to this layout.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.SceneEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in every read mask, so a new model re-reads all seven fields and moves each
     * registration to the new model's observables, while the one-time setup under 0x100 does not
     * run again. With a null model every read yields null or false: the name text is cleared,
     * setError(null) is called, both switches are unchecked, and the error text and assistant rows
     * get visibility 8.
     */
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.SceneEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding's own viewModel property, using variable id 10.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by registration slot to the handler that sets the matching dirty bit:
        // slot n sets bit 1<<n, for example slot 4 (name) sets 0x10. An unknown slot returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAssistantSwitchValue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelNameErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowWarning((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelNameValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelHasAssistantSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAssistantSwitchValue(androidx.databinding.ObservableBoolean ViewModelAssistantSwitchValue, int fieldId) {
        // Property id 0 is the whole-value change that ObservableBoolean and ObservableField
        // report on set. Any other id is ignored and returns false.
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
    private boolean onChangeViewModelShowWarning(androidx.databinding.ObservableBoolean ViewModelShowWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameValid(androidx.databinding.ObservableBoolean ViewModelNameValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasAssistantSwitch(androidx.databinding.ObservableBoolean ViewModelHasAssistantSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs after requestRebind. Each block first reads model fields, guarded by masks, and the
     * view writes follow under the same masks, so a view is touched only when its inputs were just
     * re-read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while
            // binding is under way sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelAssistantSwitchValue = null;
        boolean viewModelAssistantSwitchValueGet = false;
        boolean viewModelNameValidGet = false;
        int viewModelHasAssistantSwitchInt8OrViewModelHasAssistantSwitchGetInt = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameErrorMessage = null;
        de.cyrazo.homecontrol.viewmodel.SceneEditorViewModel viewModel = mViewModel;
        java.lang.String viewModelNameErrorMessageGet = null;
        androidx.databinding.ObservableBoolean viewModelShowWarning = null;
        boolean viewModelShowWarningGet = false;
        androidx.databinding.ObservableBoolean viewModelError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableBoolean viewModelNameValid = null;
        androidx.databinding.ObservableBoolean viewModelHasAssistantSwitch = null;
        int viewModelErrorViewModelErrorGetInt0OrViewModelErrorViewModelErr = 0;
        java.lang.String viewModelNameGet = null;
        boolean viewModelHasAssistantSwitchGet = false;
        java.lang.String viewModelNameValidNullViewModelNameErrorMessageGet = null;
        boolean viewModelErrorGet = false;

        // 0x1ff covers bits 0–8. The derived bits from 0x200 upward are only ever set on the local
        // copy during this pass.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each block's mask is its own field bit plus 0x80 and 0x100; here 0x181 =
            // 0x100|0x80|0x1. A lone showWarning change (0x4) therefore runs only the 0x184 block
            // and one setChecked call.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.assistantSwitchValue
                        viewModelAssistantSwitchValue = viewModel.assistantSwitchValue;
                    }
                    // Registers this observable in slot 0 so its changes come back to
                    // onFieldChange. Passing null when there is no model leaves the slot with
                    // nothing to observe.
                    updateRegistration(0, viewModelAssistantSwitchValue);


                    if (viewModelAssistantSwitchValue != null) {
                        // read viewModel.assistantSwitchValue.get()
                        viewModelAssistantSwitchValueGet = viewModelAssistantSwitchValue.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showWarning
                        viewModelShowWarning = viewModel.showWarning;
                    }
                    updateRegistration(2, viewModelShowWarning);


                    if (viewModelShowWarning != null) {
                        // read viewModel.showWarning.get()
                        viewModelShowWarningGet = viewModelShowWarning.get();
                    }
            }
            // viewModel.error true gives visibility 0 (View.VISIBLE) for mboundView1; false gives
            // 8 (View.GONE).
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.error;
                    }
                    updateRegistration(3, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.get()
                        viewModelErrorGet = viewModelError.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelErrorGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.error.get() ? 0 : 8
                    viewModelErrorViewModelErrorGetInt0OrViewModelErrorViewModelErr = ((viewModelErrorGet) ? (0) : (8));
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(4, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // 0x1a2 also contains 0x2, so a change to nameErrorMessage alone re-reads nameValid
            // too, because the error text shown depends on both values.
            if ((dirtyFlags & 0x1a2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameValid
                        viewModelNameValid = viewModel.nameValid;
                    }
                    updateRegistration(5, viewModelNameValid);


                    if (viewModelNameValid != null) {
                        // read viewModel.nameValid.get()
                        viewModelNameValidGet = viewModelNameValid.get();
                    }
                // An invalid name sets 0x800. That is the only way the nameErrorMessage block
                // below runs, so the message is read only while the name is invalid.
                if((dirtyFlags & 0x1a2L) != 0) {
                    if(viewModelNameValidGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // hasAssistantSwitch true gives 0, and false gives 8, for both mboundView4 and
            // mboundView5.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasAssistantSwitch
                        viewModelHasAssistantSwitch = viewModel.hasAssistantSwitch;
                    }
                    updateRegistration(6, viewModelHasAssistantSwitch);


                    if (viewModelHasAssistantSwitch != null) {
                        // read viewModel.hasAssistantSwitch.get()
                        viewModelHasAssistantSwitchGet = viewModelHasAssistantSwitch.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelHasAssistantSwitchGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.hasAssistantSwitch.get() ? 0 : 8
                    viewModelHasAssistantSwitchInt8OrViewModelHasAssistantSwitchGetInt = ((viewModelHasAssistantSwitchGet) ? (0) : (8));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {

                // With nameValid false and a message "Name taken", the message is read here and
                // later passed to setError. With nameValid true this block is skipped, and
                // setError receives null.
                if (viewModel != null) {
                    // read viewModel.nameErrorMessage
                    viewModelNameErrorMessage = viewModel.nameErrorMessage;
                }
                // Slot 1 is registered only on passes where the name is invalid.
                updateRegistration(1, viewModelNameErrorMessage);


                if (viewModelNameErrorMessage != null) {
                    // read viewModel.nameErrorMessage.get()
                    viewModelNameErrorMessageGet = viewModelNameErrorMessage.get();
                }
        }

        if ((dirtyFlags & 0x1a2L) != 0) {

                // read viewModel.nameValid.get() ? null : viewModel.nameErrorMessage.get()
                viewModelNameValidNullViewModelNameErrorMessageGet = ((viewModelNameValidGet) ? (null) : (viewModelNameErrorMessageGet));
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Applies the error visibility computed from viewModel.error above.
            this.mboundView1.setVisibility(viewModelErrorViewModelErrorGetInt0OrViewModelErrorViewModelErr);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView4.setVisibility(viewModelHasAssistantSwitchInt8OrViewModelHasAssistantSwitchGetInt);
            this.mboundView5.setVisibility(viewModelHasAssistantSwitchInt8OrViewModelHasAssistantSwitchGetInt);
        }
        // 0x100 is set only by invalidateAll: fixed size on the list, the add button's click
        // callback and the three inverse listeners are installed once, not on every model change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.sceneData.setHasFixedSize(true);
            this.sceneEditorAddWidget.setOnClickListener(mCallback177);
            // Only the after-change slot carries a listener, so edits to the name flow back into
            // viewModel.name and no other text callbacks are installed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sceneEditorName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sceneEditorNameandroidTextAttrChanged);
            // No OnCheckedChangeListener of its own is set, only the inverse listener that writes
            // showWarning.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sceneEditorPlaybackConfirm, (android.widget.CompoundButton.OnCheckedChangeListener)null, sceneEditorPlaybackConfirmandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sceneEditorSwitchRevealInAssistant, (android.widget.CompoundButton.OnCheckedChangeListener)null, sceneEditorSwitchRevealInAssistantandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Runs on a change to viewModel.name or a full rebind, pushing the model's text into
            // the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sceneEditorName, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {

            // Passing null clears any error previously shown on the field.
            this.sceneEditorName.setError(viewModelNameValidNullViewModelNameErrorMessageGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sceneEditorPlaybackConfirm, viewModelShowWarningGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sceneEditorSwitchRevealInAssistant, viewModelAssistantSwitchValueGet);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.SceneEditorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once when the click happens, so the click goes to whichever model is
        // current, and it is ignored while none is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onAddSceneData();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.assistantSwitchValue
        flag 1 (0x2L): viewModel.nameErrorMessage
        flag 2 (0x4L): viewModel.showWarning
        flag 3 (0x8L): viewModel.error
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel.nameValid
        flag 6 (0x40L): viewModel.hasAssistantSwitch
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.error.get() ? 0 : 8
        flag 10 (0x400L): viewModel.error.get() ? 0 : 8
        flag 11 (0x800L): viewModel.nameValid.get() ? null : viewModel.nameErrorMessage.get()
        flag 12 (0x1000L): viewModel.nameValid.get() ? null : viewModel.nameErrorMessage.get()
        flag 13 (0x2000L): viewModel.hasAssistantSwitch.get() ? 0 : 8
        flag 14 (0x4000L): viewModel.hasAssistantSwitch.get() ? 0 : 8
    flag mapping end*/
}

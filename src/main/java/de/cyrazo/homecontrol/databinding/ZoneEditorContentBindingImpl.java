/*
 * Binds a zone editor layout to a ZoneEditorViewModel. The view model's selected-devices text,
 * error flag, name and name validity drive four views, and a click on the device-selection layout
 * calls viewModel.onSelectDevicesClick. Typing in nameEditText writes back into viewModel.name
 * through textAttrChanged. All pending work is held as bits in mDirtyFlags. Setters and
 * field-change callbacks set these bits under the instance lock and request a rebind.
 * executeBindings then takes and clears the bits, rereads only the affected fields, re-registers
 * observers on them and updates the matching views.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the click adapter built in the constructor can call
 * back into _internalCallbackOnClick with its source id.
 */
public class ZoneEditorContentBindingImpl extends ZoneEditorContentBinding implements OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views that are reachable
     * only by id, so mapBindings collects just the tagged views.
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
    private final de.cyrazo.homecontrol.ui.view.ZoneEditorView zoneEditorView;
    @NonNull
    private final android.widget.TextView errorText;
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.ResetEditText nameEditText;
    @NonNull
    private final android.widget.LinearLayout selectDevicesLayout;
    @NonNull
    private final android.widget.TextView selectedDevicesText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener selectDevicesClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        // Copies the edit text's current string into viewModel.name, and does nothing when the
        // view model or its name field is null. The write fires onChangeViewModelName, which sets
        // bit 0x4 and leads to a rebind that puts the same text back into the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.ZoneEditorViewModel viewModel = mViewModel;
            // getTextString(nameEditText)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1;

    public ZoneEditorContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 5 tagged views into an array indexed by binding position, and
        // the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ZoneEditorContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields watched locally, matching the local field ids 0 to
        // 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
        );
        this.zoneEditorView = (de.cyrazo.homecontrol.ui.view.ZoneEditorView) bindings[0];
        // Clears the tag that mapBindings used to locate each view, once the view is stored in a
        // field.
        this.zoneEditorView.setTag(null);
        this.errorText = (android.widget.TextView) bindings[1];
        this.errorText.setTag(null);
        this.nameEditText = (de.cyrazo.homecontrol.ui.view.ResetEditText) bindings[2];
        this.nameEditText.setTag(null);
        this.selectDevicesLayout = (android.widget.LinearLayout) bindings[3];
        this.selectDevicesLayout.setTag(null);
        this.selectedDevicesText = (android.widget.TextView) bindings[4];
        this.selectedDevicesText.setTag(null);
        setRootTag(root);
        // listeners
        selectDevicesClickListener = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x20 so the first executeBindings runs every section, including the one-time
        // attachment of the text watcher and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone is contained in every mask that
                // executeBindings tests (0x31, 0x32, 0x34, 0x38, 0x3f and 0x20), so no other bit
                // is needed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x10 from setViewModel, so a pending new view model also
            // reports pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the same id that setViewModel notifies. Any other id leaves the state
        // unchanged and returns false.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.ZoneEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.ZoneEditorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
                // Bit 0x10 appears in all four field masks, so a new view model makes the next
                // pass reread every field and move each observer registration to the new model's
                // fields.
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateRegistration slots in executeBindings: 0 is
        // selectedDevices, 1 is error, 2 is name and 3 is nameValid. A true result makes the base
        // class schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedDevices((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNameValid((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDevices(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedDevices, int fieldId) {
        // fieldId 0 means that the observable replaced its whole value, which is the only change
        // these fields report, so only that case marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameValid(androidx.databinding.ObservableBoolean ViewModelNameValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A change that arrives during the
        // pass then sets fresh bits and causes another pass, instead of being wiped out at the end
        // of this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedDevices = null;
        java.lang.String viewModelSelectedDevicesGet = null;
        androidx.databinding.ObservableBoolean viewModelError = null;
        int viewModelErrorViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableBoolean viewModelNameValid = null;
        java.lang.String viewModelNameValidNameError = null;
        de.cyrazo.homecontrol.viewmodel.ZoneEditorViewModel viewModel = mViewModel;

        // 0x3f covers the six input bits, meaning the four fields, the view model and a full
        // invalidation. Without any of them no field needs to be read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, if only selectedDevices changed (0x1), this section runs, but 0x32,
            // 0x34 and 0x38 do not, so only selectedDevicesText is updated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedDevices
                        viewModelSelectedDevices = viewModel.selectedDevices;
                    }
                    // When the view model is null, this registers null and so drops the observer
                    // on the previous model's field.
                    updateRegistration(0, viewModelSelectedDevices);


                    if (viewModelSelectedDevices != null) {
                        // read viewModel.selectedDevices.get()
                        viewModelSelectedDevicesGet = viewModelSelectedDevices.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.error;
                    }
                    updateRegistration(1, viewModelError);


                    // Defaults to false, so a null view model or a null error field hides
                    // errorText (GONE).
                    boolean viewModelErrorViewModelErrorGet = false;
                    if (viewModelError != null) {
                        // read viewModel.error.get()
                        viewModelErrorViewModelErrorGet = viewModelError.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelErrorViewModelErrorGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.error.get() ? View.VISIBLE : View.GONE
                    viewModelErrorViewVISIBLEViewGONE = ((viewModelErrorViewModelErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameValid
                        viewModelNameValid = viewModel.nameValid;
                    }
                    updateRegistration(3, viewModelNameValid);


                    // Defaults to false, so a null view model or a null nameValid field counts as
                    // invalid and shows the name error string on the edit text.
                    boolean viewModelNameValidGet = false;
                    if (viewModelNameValid != null) {
                        // read viewModel.nameValid.get()
                        viewModelNameValidGet = viewModelNameValid.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelNameValidGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read !viewModel.nameValid.get() ? @string/device_editor_name_error : null
                    viewModelNameValidNameError = ((!viewModelNameValidGet) ? (this.nameEditText.getResources().getString(R.string.device_editor_name_error)) : (null));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Each view update repeats the mask of its read section, so the value computed above
            // is used only when that section ran.
            this.errorText.setVisibility(viewModelErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Goes through the adapter, which leaves the view alone when the text already matches.
            // Echoing a typed value back therefore does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null error clears any error indicator on the edit text.
            this.nameEditText.setError(viewModelNameValidNameError);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on full invalidation (0x20), so the watcher and the click listener are
            // attached once and not on every field change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textAttrChanged);
            this.selectDevicesLayout.setOnClickListener(selectDevicesClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs for bit 0x1 and also for a new view model or a full invalidation, because 0x31
            // includes 0x10 and 0x20.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedDevicesText, viewModelSelectedDevicesGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.ZoneEditorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only one click source exists (id 1, created in the constructor), so sourceId is not
        // examined. A click while the view model is null does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSelectDevicesClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedDevices
        flag 1 (0x2L): viewModel.error
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.nameValid
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.error.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.error.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): !viewModel.nameValid.get() ? @string/device_editor_name_error : null
        flag 9 (0x200L): !viewModel.nameValid.get() ? @string/device_editor_name_error : null
    flag mapping end*/
}

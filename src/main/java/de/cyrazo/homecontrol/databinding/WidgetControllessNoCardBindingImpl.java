/*
 * Drives the no-card widget layout from a WidgetHeaderViewModel. The constructor resolves the
 * root, the header row, the status view, the frame and two included bindings, then calls
 * invalidateAll to schedule a first pass. Setting the model, or a change in one of its observed
 * ObservableBoolean fields, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose mask matches. It dims the header
 * when the model is disabled, shows the status view and frame when there is an error or
 * status-overlay message, and forwards header clicks to the model's onHeaderClick.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.generated.callback.OnClickListener;

public class WidgetControllessNoCardBindingImpl extends WidgetControllessNoCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots: 0 root, 1 header row, 2 status view, 3 frame. Slots 4 and 5
        // hold the bindings of the layouts included under slots 1 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"device_widget_header"},
            new int[] {4},
            new int[] {de.cyrazo.homecontrol.R.layout.device_widget_header});
        sIncludes.setIncludes(3, 
            new String[] {"device_widget_error_field"},
            new int[] {5},
            new int[] {de.cyrazo.homecontrol.R.layout.device_widget_error_field});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.view.View statusView;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding errorFieldBinding;
    // variables
    @Nullable
    private final android.view.View.OnClickListener headerClickListener;

    public WidgetControllessNoCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a six-element array in the slot order that
        // sIncludes sets up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidgetControllessNoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field ids are reserved, 0 to 3, matching the cases handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[1]
            , (de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding) bindings[4]
            );
        // Once a view has been mapped, the layout tag used to find it is cleared, as is done for
        // each bound view below.
        this.header.setTag(null);
        setContainedBinding(this.headers);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (android.view.View) bindings[2];
        this.statusView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[3];
        this.frameLayout.setTag(null);
        this.errorFieldBinding = (de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding) bindings[5];
        setContainedBinding(this.errorFieldBinding);
        setRootTag(root);
        // listeners
        headerClickListener = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Runs after every field and the click listener are assigned, so the first pass finds all
        // of them in place. The listener passes source id 1 back to _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces the initial all-ones value. Bit 0x20 passes every
                // view-update test in executeBindings (0x34, 0x20, 0x30, 0x33), so the next pass
                // recomputes every view.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately.
        headers.invalidateAll();
        errorFieldBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The state counts as pending if this binding or either included binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headers.hasPendingBindings()) {
            return true;
        }
        if (errorFieldBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the binding id of viewModel
        if (10 == variableId) {
            // The cast throws ClassCastException if the object is not a WidgetHeaderViewModel. Any
            // other id leaves the binding unchanged and returns false.
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel ViewModel) {
        // Bit 0x10 reruns every model-dependent section of executeBindings, including handing the
        // model to the included bindings. The views change on the next pass, not during this call.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both included bindings use the same lifecycle owner as this one.
        headers.setLifecycleOwner(lifecycleOwner);
        errorFieldBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 hasErrorMessage, 1
        // hasStatusOverlayMessage, 2 disabled, 3 the header binding. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasErrorMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHasStatusOverlayMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeHeaders((de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasErrorMessage(androidx.databinding.ObservableBoolean ViewModelHasErrorMessage, int fieldId) {
        // Only BR._all is acted on. ObservableBoolean.set notifies with that id, so any value
        // change marks bit 0x1.
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasStatusOverlayMessage(androidx.databinding.ObservableBoolean ViewModelHasStatusOverlayMessage, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaders(de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding Headers, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    // No test in executeBindings checks 0x8, so this bit only causes a pass. Its
                    // visible effect is the executeBindingsOn(headers) call at the end of that
                    // pass.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 error field, 0x2 overlay field, 0x4 disabled field, 0x8 header binding, 0x10
     * view model, 0x20 full invalidation. Bits from 0x40 up are set only on the local copy, to
     * record branch results during the pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives mid-pass then
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasErrorMessageGet = false;
        boolean viewModelDisabledGet = false;
        de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel viewModel = mViewModel;
        boolean viewModelHasStatusOverlayMessageGet = false;
        float headerAlpha = 0.0f;
        androidx.databinding.ObservableBoolean viewModelHasErrorMessage = null;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;
        int overlayVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelHasStatusOverlayMessage = null;

        // Mask 0x37 covers full invalidation, a new model, and the error, overlay and disabled
        // fields.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x33L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasErrorMessage
                        viewModelHasErrorMessage = viewModel.hasErrorMessage;
                    }
                    // Called even when the field is null, so an observer left on a previous
                    // model's field is replaced or released.
                    updateRegistration(0, viewModelHasErrorMessage);


                    if (viewModelHasErrorMessage != null) {
                        // read viewModel.hasErrorMessage.get()
                        viewModelHasErrorMessageGet = viewModelHasErrorMessage.get();
                    }
                if((dirtyFlags & 0x33L) != 0) {
                    if(viewModelHasErrorMessageGet) {
                            // 0x200 records error true and 0x100 error false. Only 0x100 is tested
                            // later, to decide whether the overlay field needs to be read.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }

            // Example: disabled.get() true gives headerAlpha 0.5. False, a null model or a null
            // field gives 1.0.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disabled
                        viewModelDisabled = viewModel.disabled;
                    }
                    updateRegistration(2, viewModelDisabled);


                    if (viewModelDisabled != null) {
                        // read viewModel.disabled.get()
                        viewModelDisabledGet = viewModelDisabled.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelDisabledGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.disabled.get() ? 0.5f : 1.0f
                    headerAlpha = ((viewModelDisabledGet) ? (0.5f) : (1.0f));
            }
        }
        // Runs only when the error value was false, because a true error already makes the overlay
        // visible. In that case the overlay field is neither read nor re-registered.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasStatusOverlayMessage
                    viewModelHasStatusOverlayMessage = viewModel.hasStatusOverlayMessage;
                }
                updateRegistration(1, viewModelHasStatusOverlayMessage);


                if (viewModelHasStatusOverlayMessage != null) {
                    // read viewModel.hasStatusOverlayMessage.get()
                    viewModelHasStatusOverlayMessageGet = viewModelHasStatusOverlayMessage.get();
                }
        }

        // Worked cases: error true gives VISIBLE without reading the overlay value. Error false
        // with overlay true gives VISIBLE. Both false, or a null model, give GONE. The overlay
        // variable is reused to hold the combined result.
        if ((dirtyFlags & 0x33L) != 0) {

                // read viewModel.hasErrorMessage.get() ? true : viewModel.hasStatusOverlayMessage.get()
                viewModelHasStatusOverlayMessageGet = ((viewModelHasErrorMessageGet) ? (true) : (viewModelHasStatusOverlayMessageGet));
            if((dirtyFlags & 0x33L) != 0) {
                if(viewModelHasStatusOverlayMessageGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read viewModel.hasErrorMessage.get() ? true : viewModel.hasStatusOverlayMessage.get() ? View.VISIBLE : View.GONE
                overlayVisibility = ((viewModelHasStatusOverlayMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The alpha is applied only when the build SDK level is 11 or higher.
            if (getBuildSdkInt() >= 11) {

                this.header.setAlpha(headerAlpha);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full invalidation. The view keeps the listener, so later partial
            // passes need not set it again.
            this.header.setOnClickListener(headerClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The included header and error-field bindings update only because the model is handed
            // to them here. A null model is passed through unchanged.
            this.headers.setViewModel(viewModel);
            this.errorFieldBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // The status view and the frame always share one visibility value.
            this.statusView.setVisibility(overlayVisibility);
            this.frameLayout.setVisibility(overlayVisibility);
        }
        // Each included binding runs its own pending work at the end of the pass, after receiving
        // the model above.
        executeBindingsOn(headers);
        executeBindingsOn(errorFieldBinding);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no model set does nothing. Both sourceId and the clicked view are ignored,
        // because only one click source exists here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onHeaderClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

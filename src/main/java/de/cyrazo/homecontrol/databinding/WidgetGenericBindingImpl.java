/*
 * Drives the card-style generic widget from a WidgetViewModel and an optional more flag. The
 * constructor resolves the card, the header row, the body and controls containers and three
 * included bindings, then calls invalidateAll to schedule a first pass. Setters and changes to the
 * model's observed ObservableBoolean fields OR bits into mDirtyFlags and request a rebind.
 * executeBindings clears the bits and updates only the matching views: it dims the header when
 * disabled, shows the body when there is an error or overlay message, passes the model and the
 * more value to the included bindings, and forwards header clicks to onHeaderClick.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.generated.callback.OnClickListener;

public class WidgetGenericBindingImpl extends WidgetGenericBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 card, 1 header row, 2 body, 3 controls container. Slots 4 to 6
        // hold the header, error-field and controls bindings included under slots 1, 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"device_widget_header"},
            new int[] {4},
            new int[] {de.cyrazo.homecontrol.R.layout.device_widget_header});
        sIncludes.setIncludes(2, 
            new String[] {"device_widget_error_field"},
            new int[] {5},
            new int[] {de.cyrazo.homecontrol.R.layout.device_widget_error_field});
        sIncludes.setIncludes(3, 
            new String[] {"widget_generic_controls"},
            new int[] {6},
            new int[] {de.cyrazo.homecontrol.R.layout.widget_generic_controls});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding headerBinding;
    @NonNull
    private final android.widget.RelativeLayout bodyLayout;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding errorFieldBinding;
    @NonNull
    private final android.widget.RelativeLayout controlsLayout;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetGenericControlsBinding controlsBinding;
    // variables
    @Nullable
    private final android.view.View.OnClickListener headerClickListener;

    public WidgetGenericBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-element array in that slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WidgetGenericBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field ids, 0 to 2, are reserved, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[1]
            );
        // After mapping, the layout tags are cleared from the header row, the card and the two
        // containers.
        this.header.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.headerBinding = (de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding) bindings[4];
        setContainedBinding(this.headerBinding);
        this.bodyLayout = (android.widget.RelativeLayout) bindings[2];
        this.bodyLayout.setTag(null);
        this.errorFieldBinding = (de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding) bindings[5];
        setContainedBinding(this.errorFieldBinding);
        this.controlsLayout = (android.widget.RelativeLayout) bindings[3];
        this.controlsLayout.setTag(null);
        this.controlsBinding = (de.cyrazo.homecontrol.databinding.WidgetGenericControlsBinding) bindings[6];
        setContainedBinding(this.controlsBinding);
        setRootTag(root);
        // listeners
        headerClickListener = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Runs after all fields and the click listener are assigned, so the first pass finds them
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the field's all-ones start value. Bit 0x20 passes every
                // view-update test in executeBindings (0x34, 0x20, 0x30, 0x33, 0x28), so the next
                // pass refreshes everything.
                mDirtyFlags = 0x20L;
        }
        // Each of the three included bindings keeps separate flags, so each is invalidated in
        // turn.
        headerBinding.invalidateAll();
        errorFieldBinding.invalidateAll();
        controlsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The state counts as pending if this binding or any of the three included bindings has
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (errorFieldBinding.hasPendingBindings()) {
            return true;
        }
        if (controlsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the binding id of more, 10 the one of viewModel
        if (5 == variableId) {
            // A null value is accepted. A non-Boolean value throws ClassCastException on this
            // cast.
            setMore((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMore(@Nullable java.lang.Boolean More) {
        this.mMore = More;
        synchronized(this) {
            // Bit 0x8 lies only in the 0x28 mask, so changing more reruns just the null check and
            // the setMore call on the controls.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 reruns every model-dependent section and hands the new model to all three
            // included bindings on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that all three included bindings share this lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        errorFieldBinding.setLifecycleOwner(lifecycleOwner);
        controlsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match updateRegistration: 0 hasErrorMessage, 1 hasStatusOverlayMessage, 2
        // disabled. Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasErrorMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHasStatusOverlayMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasErrorMessage(androidx.databinding.ObservableBoolean ViewModelHasErrorMessage, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so any value change sets bit 0x1.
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

    /**
     * Dirty bits: 0x1 error field, 0x2 overlay field, 0x4 disabled field, 0x8 more, 0x10 view
     * model, 0x20 full invalidation. Bits from 0x40 up mark branch results on the local copy only.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change during the pass schedule
            // a new pass rather than be dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean more = mMore;
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        boolean moreJavaLangObjectNull = false;
        boolean moreOrTrue = false;
        boolean viewModelHasErrorMessageGet = false;
        androidx.databinding.ObservableBoolean viewModelHasErrorMessage = null;
        boolean viewModelHasStatusOverlayMessageGet = false;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;
        androidx.databinding.ObservableBoolean viewModelHasStatusOverlayMessage = null;
        float headerAlpha = 0.0f;
        boolean viewModelDisabledGet = false;
        int bodyVisibility = 0;

        if ((dirtyFlags & 0x28L) != 0) {

                // read more == null
                moreJavaLangObjectNull = (more) == (null);
            if((dirtyFlags & 0x28L) != 0) {
                if(moreJavaLangObjectNull) {
                        // 0x2000 records a null more and 0x1000 a non-null one. No later test
                        // reads either bit.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x33L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasErrorMessage
                        viewModelHasErrorMessage = viewModel.hasErrorMessage;
                    }
                    // Registering even a null field replaces or releases the observer left on a
                    // previous model's field.
                    updateRegistration(0, viewModelHasErrorMessage);


                    if (viewModelHasErrorMessage != null) {
                        // read viewModel.hasErrorMessage.get()
                        viewModelHasErrorMessageGet = viewModelHasErrorMessage.get();
                    }
                if((dirtyFlags & 0x33L) != 0) {
                    if(viewModelHasErrorMessageGet) {
                            // Only 0x100, meaning error false, is tested later, to decide whether
                            // the overlay field must be read.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }

            // Example: disabled true gives headerAlpha 0.5. False, a null model or a null field
            // gives 1.0.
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
        // Runs only when the error value was false. With an error, the body is visible anyway, so
        // the overlay field is not read or re-registered.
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

        // Examples: null gives true, Boolean.FALSE gives false and Boolean.TRUE gives true.
        // booleanValue is reached only when more is non-null.
        if ((dirtyFlags & 0x28L) != 0) {

                // read more == null ? true : more
                moreOrTrue = ((moreJavaLangObjectNull) ? (true) : (more.booleanValue()));
        }
        // Error true gives VISIBLE. Error false with overlay true gives VISIBLE. Both false, or a
        // null model, give GONE. The overlay variable is reused for the combined result.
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
                bodyVisibility = ((viewModelHasStatusOverlayMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The alpha is set only when the build SDK level is 11 or higher.
            if (getBuildSdkInt() >= 11) {

                this.header.setAlpha(headerAlpha);
            }
        }
        // Attached only on a full invalidation. The view keeps the listener across later partial
        // passes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.header.setOnClickListener(headerClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The included bindings see a new model only through these calls. A null model is
            // passed through unchanged.
            this.headerBinding.setViewModel(viewModel);
            this.errorFieldBinding.setViewModel(viewModel);
            this.controlsBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // The body holds the included error field and is shown or hidden as one unit.
            this.bodyLayout.setVisibility(bodyVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // A null more reaches the controls as true, so they never receive null.
            this.controlsBinding.setMore(moreOrTrue);
        }
        // The included bindings run their own pending work last, after receiving the model and the
        // more value above.
        executeBindingsOn(headerBinding);
        executeBindingsOn(errorFieldBinding);
        executeBindingsOn(controlsBinding);
    }
    /**
     * Both sourceId and the clicked view are ignored, because id 1 is the only click source. With
     * no model set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onHeaderClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

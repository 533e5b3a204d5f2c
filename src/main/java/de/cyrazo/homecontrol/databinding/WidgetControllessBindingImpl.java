/*
 * Binds a WidgetHeaderViewModel to the widget_controlless views by recording what changed in a bit
 * mask and updating only the affected views. setViewModel and the onChange handlers set bits under
 * the object lock, and requestRebind schedules executeBindings. executeBindings snapshots and
 * clears the mask, reads the observables, re-registers their observers, and pushes alpha,
 * visibility, content description and the click listener to the views. The same model is handed to
 * the included header and error-field bindings, whose pending work runs after this binding's.
 * Header clicks come back through _internalCallbackOnClick and reach the model's onHeaderClick.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.R;

public class WidgetControllessBindingImpl extends WidgetControllessBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * The binding has five slots, 0 to 4. Slot 1, the header RelativeLayout, includes
     * device_widget_header bound into slot 3, and slot 2, the FrameLayout, includes
     * device_widget_error_field bound into slot 4. The count 5 must match the one passed to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"device_widget_header"},
            new int[] {3},
            new int[] {R.layout.device_widget_header});
        sIncludes.setIncludes(2, 
            new String[] {"device_widget_error_field"},
            new int[] {4},
            new int[] {R.layout.device_widget_error_field});
        // No view is found by plain id; mapBindings locates views only through the layout's
        // binding tags and includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Binding of the error field that sits inside mboundView2; it receives the same model, and it
     * is invalidated and rebound together with this binding.
     */
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding mboundView21;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback153;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a five-entry array with views and included
     * bindings, which the private constructor unpacks by index.
     */
    public WidgetControllessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WidgetControllessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root CardView, slot 1 the header and slot 3 the included header binding;
        // the 5 here counts observed fields, the local ids 0 to 4 that onFieldChange dispatches.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[1]
            , (de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Clears the tag mapBindings used to find the view, leaving the tag free once the view is
        // captured.
        this.header.setTag(null);
        // Links the included header binding to this one as its container, as is done for the error
        // field below.
        setContainedBinding(this.headers);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        this.widgetControllessItem.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback153 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Must follow the creation of mCallback153, because the first executeBindings it schedules
        // installs that listener on the header.
        invalidateAll();
    }

    /**
     * Replaces the whole mask, including the initial -1, with 0x40. Every block in executeBindings
     * tests a mask containing 0x40 (0x63, 0x64, 0x68, 0x60, 0x40), so all views are recomputed;
     * both includes are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        headers.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    /**
     * True while this mask or either included binding still has work; the mask is read under the
     * lock because the change handlers write it from observer callbacks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headers.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any other id so the caller knows the variable is not part of this layout;
     * a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of viewModel
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which the masks 0x63, 0x64, 0x68 and 0x60 all contain. A new model, null
     * included, therefore refreshes every derived value and is passed to both includes. Listeners
     * of property 10 are notified before the rebind is scheduled.
     */
    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headers.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each observed slot to a mask bit: 0 hasErrorMessage to 0x1, 1 hasStatusOverlayMessage
     * to 0x2, 2 name to 0x4, 3 disabled to 0x8 and 4 headers to 0x10. An unknown slot returns
     * false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasErrorMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHasStatusOverlayMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeHeaders((de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the observable as a whole changed; any other id is ignored and returns
     * false. The other handlers below follow the same rule.
     */
    private boolean onChangeViewModelHasErrorMessage(androidx.databinding.ObservableBoolean ViewModelHasErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasStatusOverlayMessage(androidx.databinding.ObservableBoolean ViewModelHasStatusOverlayMessage, int fieldId) {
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
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaders(de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding Headers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the mask and zeroes it in one locked step, so a change that lands while the views are
     * updated sets fresh bits and triggers another pass instead of being lost. With a null model
     * every read keeps its default (false or null), giving alpha 1.0f and a GONE error area.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasErrorMessageGet = false;
        float viewModelDisabledTrue05p0 = 0;
        int viewModelHasErrorMessageOrViewModelHasStatusOverlayMessageViewVISIBLEViewGONE = 0;
        java.lang.String viewModelNameResourcesGetStringWidgetControllessItemCdViewModelNameGet = null;
        androidx.databinding.ObservableBoolean viewModelHasErrorMessage = null;
        de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        boolean viewModelHasErrorMessageOrViewModelHasStatusOverlayMessage = false;
        androidx.databinding.ObservableBoolean viewModelHasStatusOverlayMessage = null;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;
        boolean viewModelHasStatusOverlayMessageGet = false;
        java.lang.String viewModelNameGet = null;
        boolean viewModelDisabledGet = false;


        // 0x63 combines full refresh 0x40, new model 0x20, overlay 0x2 and error 0x1; the
        // visibility depends on both booleans, so a change to either one recomputes it.
        if ((dirtyFlags & 0x63L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasErrorMessage
                    viewModelHasErrorMessage = viewModel.hasErrorMessage;
                }
                // Points observer slot 0 at the current ObservableBoolean, or drops it when null,
                // so later changes arrive in onFieldChange as localFieldId 0.
                updateRegistration(0, viewModelHasErrorMessage);


                if((dirtyFlags & 0x63L) != 0) {
                    if(viewModelHasErrorMessage != null) {
                        // read viewModel.hasErrorMessage.get()
                        viewModelHasErrorMessageGet = viewModelHasErrorMessage.get();
                    }
                    if((dirtyFlags & 0x63L) != 0) {
                        if(viewModelHasErrorMessageGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                // 0x200 records that the error flag is false. That is the only
                                // case in which the status-overlay flag must be read, which
                                // mirrors the short-circuit of the || below.
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
        }
        // 0x64 combines 0x40, 0x20 and the name bit 0x4.
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(2, viewModelName);


                // The name is the format argument of the content description. When the model or
                // its name is null the argument is null and the string is still built.
                if((dirtyFlags & 0x64L) != 0) {
                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
                        // read @string/widget_controlless_item_cd
                        viewModelNameResourcesGetStringWidgetControllessItemCdViewModelNameGet = widgetControllessItem.getResources().getString(R.string.widget_controlless_item_cd, viewModelNameGet);
                }
        }
        // 0x68 combines 0x40, 0x20 and the disabled bit 0x8; a disabled model maps to alpha 0.5f,
        // and an enabled or missing one maps to 1.0f.
        if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.disabled
                    viewModelDisabled = viewModel.disabled;
                }
                updateRegistration(3, viewModelDisabled);


                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelDisabled != null) {
                        // read viewModel.disabled.get()
                        viewModelDisabledGet = viewModelDisabled.get();
                    }
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelDisabledGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.disabled.get() ? 0.5f : 1.0f
                    viewModelDisabledTrue05p0 = ((viewModelDisabledGet) ? (0.5f) : (1.0f));
                }
        }
        // Runs only when the error block set 0x200, that is, when hasErrorMessage read false. With
        // the error flag true, the overlay observable is neither read nor re-registered in this
        // pass.
        if ((dirtyFlags & 0x200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasStatusOverlayMessage
                    viewModelHasStatusOverlayMessage = viewModel.hasStatusOverlayMessage;
                }
                updateRegistration(1, viewModelHasStatusOverlayMessage);


                if((dirtyFlags & 0x200L) != 0) {
                    if(viewModelHasStatusOverlayMessage != null) {
                        // read viewModel.hasStatusOverlayMessage.get()
                        viewModelHasStatusOverlayMessageGet = viewModelHasStatusOverlayMessage.get();
                    }
                }
        }
        // Example: error false and overlay true sets 0x200, reads overlay true and gives VISIBLE.
        // Error true skips the overlay read and also gives VISIBLE. Both false gives GONE.
        if ((dirtyFlags & 0x63L) != 0) {

                    // read viewModel.hasErrorMessage.get() || viewModel.hasStatusOverlayMessage.get()
                    viewModelHasErrorMessageOrViewModelHasStatusOverlayMessage = viewModelHasErrorMessageGet || viewModelHasStatusOverlayMessageGet;
                    if((dirtyFlags & 0x63L) != 0) {
                        if(viewModelHasErrorMessageOrViewModelHasStatusOverlayMessage) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // read ... ? View.VISIBLE : View.GONE
                    viewModelHasErrorMessageOrViewModelHasStatusOverlayMessageViewVISIBLEViewGONE = (((viewModelHasErrorMessageOrViewModelHasStatusOverlayMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

                // setAlpha exists only from API 11, so on older platforms the header keeps its
                // alpha.
                if (getBuildSdkInt() >= 11) {

                    this.header.setAlpha(viewModelDisabledTrue05p0);
                }
        }
        // Installed only on a full refresh; the callback reads mViewModel at click time, so
        // replacing the model needs no reinstall.
        if ((dirtyFlags & 0x40L) != 0) {

            this.header.setOnClickListener(mCallback153);
        }
        // 0x60 is 0x40 plus 0x20, so the includes receive the model only when it is replaced or
        // everything is refreshed, not on single-field changes.
        if ((dirtyFlags & 0x60L) != 0) {

            this.headers.setViewModel(viewModel);
            this.mboundView21.setViewModel(viewModel);
        }
        // The error-field container is shown when either message flag is true.
        if ((dirtyFlags & 0x63L) != 0) {

            this.mboundView2.setVisibility(viewModelHasErrorMessageOrViewModelHasStatusOverlayMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The content description is set only from API 4 onward.
            if (getBuildSdkInt() >= 4) {
                this.widgetControllessItem.setContentDescription(viewModelNameResourcesGetStringWidgetControllessItemCdViewModelNameGet);
            }
        }
        // The includes run their own pending work after this binding has passed them the model, so
        // they use the new model in the same pass.
        executeBindingsOn(headers);
        executeBindingsOn(mboundView21);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read once into a local, so a concurrent setViewModel cannot split the null
        // check from the call; with no model the click is ignored. sourceId is not consulted
        // because the header listener is the only source.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onHeaderClick();
        }
    }
}

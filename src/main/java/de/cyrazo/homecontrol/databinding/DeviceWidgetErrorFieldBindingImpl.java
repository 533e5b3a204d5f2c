/*
 * Binds a WidgetHeaderViewModel to five views: an outer LinearLayout, a clickable inner
 * LinearLayout, a status icon ImageView, a status message TextView and an error message TextView.
 * Each observable on the view model is watched in its own local slot, numbered 0 to 4. A change in
 * a slot sets one bit in mDirtyFlags, and executeBindings then re-reads only the matching
 * observables and pushes them to the views. setViewModel sets bit 0x20 and invalidateAll sets bit
 * 0x40, and every read mask includes both, so either one refreshes all values; only 0x40 also
 * reattaches the click listener. Clicks on the inner layout go through mCallback97 to
 * _internalCallbackOnClick, which forwards them to whichever view model is current at that moment.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.R;

public class DeviceWidgetErrorFieldBindingImpl extends DeviceWidgetErrorFieldBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Both values are null: there are no included layouts and no views found by id alone, so
     * mapBindings fills the bindings array only from tagged views.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * Inner layout; it receives the click listener on a full rebind and the formatted status
     * content description.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Status icon; its image comes from statusOverlayIcon, and it shares visibility with
     * mboundView3 through hasStatusOverlayMessage.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Error text; its visibility comes from hasErrorMessage and its text from errorMessage, each
     * under its own dirty bit.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Fixed listener created once in the constructor with source id 1; it calls back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback97;

    public DeviceWidgetErrorFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 matches bindings[0] to bindings[4], which the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeviceWidgetErrorFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 5 is the number of observable slots, one for each local field id 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view has been taken from the array; each of the five views
        // gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Marks the root view with this binding so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback97 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback97 exists, so the first bind (flag 0x40) can attach it; the field
        // initializer's all-ones value is replaced by 0x40 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x40 alone is enough, because every mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a change that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is handled, and the cast fails for anything that is not a
        // WidgetHeaderViewModel (null passes). Any other id returns false, so the caller can tell
        // the variable does not belong to this layout.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel ViewModel) {
        // The field is assigned outside the lock; only the update to the dirty bits is
        // synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every read mask, so the next pass re-reads and re-registers all five
            // observables from the new model. For example, 0x70 & 0x20 is nonzero, so the icon
            // reloads.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of property 10, then schedules a rebind rather than binding at once.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is hasErrorMessage, 1
        // hasStatusOverlayMessage, 2 statusOverlayMessage, 3 errorMessage and 4 statusOverlayIcon.
        // An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasErrorMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHasStatusOverlayMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelStatusOverlayMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStatusOverlayIcon((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasErrorMessage(androidx.databinding.ObservableBoolean ViewModelHasErrorMessage, int fieldId) {
        // Only fieldId 0 marks the field dirty. Returning true reports that a rebind is needed;
        // false leaves the views alone.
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
    private boolean onChangeViewModelStatusOverlayMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusOverlayMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches only mask 0x68, so a new error message resets the text but not its
     * visibility.
     */
    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 matches only mask 0x70, so a new icon value reruns loadImage and changes no
     * visibility or text.
     */
    private boolean onChangeViewModelStatusOverlayIcon(androidx.databinding.ObservableInt ViewModelStatusOverlayIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel or an observable is null: strings stay null,
        // booleans stay false (which gives GONE) and the icon stays 0.
        java.lang.String viewModelStatusOverlayMessageGet = null;
        boolean viewModelHasStatusOverlayMessageGet = false;
        de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel viewModel = mViewModel;
        java.lang.String javaLangStringViewModelErrorMessageGet = null;
        boolean viewModelHasErrorMessageGet = false;
        androidx.databinding.ObservableBoolean viewModelHasErrorMessage = null;
        androidx.databinding.ObservableBoolean viewModelHasStatusOverlayMessage = null;
        int viewModelHasStatusOverlayMessageViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelStatusOverlayIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusOverlayMessage = null;
        int viewModelStatusOverlayIcon2 = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        android.content.res.Resources mboundView1Resources = null;
        java.lang.String jStringViewModelStatusOverlayMessageAndroidComCyrazoHomecontrolRStringWidgetControllessStatusCdGet = null;
        int viewModelHasErrorMessageViewVISIBLEViewGONE = 0;

        // The mask 0x7f covers bits 0x1 to 0x40; if none of them is set, nothing is read here.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is hasErrorMessage's bit plus the view model and full-rebind bits. For
            // example, after setViewModel the flags are 0x20, and 0x20 & 0x61 = 0x20, so this
            // block runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasErrorMessage
                        viewModelHasErrorMessage = viewModel.hasErrorMessage;
                    }
                    // Registering again on each read keeps slot 0 watching the current model's
                    // field; with a null model the field is null and the slot is cleared.
                    updateRegistration(0, viewModelHasErrorMessage);


                    if (viewModelHasErrorMessage != null) {
                        // read viewModel.hasErrorMessage.get()
                        viewModelHasErrorMessageGet = viewModelHasErrorMessage.get();
                    }
                // Records in the local flags which way the boolean went, using bits 0x400 and
                // 0x200 from the flag mapping.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelHasErrorMessageGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read androidx.databinding.ObservableBoolean.get(viewModel.hasErrorMessage)
                    viewModelHasErrorMessageViewVISIBLEViewGONE = ((viewModelHasErrorMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The same pattern for hasStatusOverlayMessage, in slot 1 with bit 0x2; its result
            // drives the visibility of both the icon and the status text.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasStatusOverlayMessage
                        viewModelHasStatusOverlayMessage = viewModel.hasStatusOverlayMessage;
                    }
                    updateRegistration(1, viewModelHasStatusOverlayMessage);


                    if (viewModelHasStatusOverlayMessage != null) {
                        // read viewModel.hasStatusOverlayMessage.get()
                        viewModelHasStatusOverlayMessageGet = viewModelHasStatusOverlayMessage.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelHasStatusOverlayMessageGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read androidx.databinding.ObservableBoolean.get(viewModel.hasStatusOverlayMessage)
                    viewModelHasStatusOverlayMessageViewVISIBLEViewGONE = ((viewModelHasStatusOverlayMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Both the status text and the content description come from statusOverlayMessage, so
            // they change together under bit 0x4 or the higher bits.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.statusOverlayMessage
                        viewModelStatusOverlayMessage = viewModel.statusOverlayMessage;
                    }
                    updateRegistration(2, viewModelStatusOverlayMessage);


                    if (viewModelStatusOverlayMessage != null) {
                        // read viewModel.statusOverlayMessage.get()
                        viewModelStatusOverlayMessageGet = viewModelStatusOverlayMessage.get();
                    }


                // read mboundView1.getResources().getString(R.string.widget_controlless_status_cd, viewModelStatusOverlayMessageGet)
                mboundView1Resources = mboundView1.getResources();
                // The message is passed as the format argument of that string resource, even when
                // it is null, using the resources of mboundView1.
                jStringViewModelStatusOverlayMessageAndroidComCyrazoHomecontrolRStringWidgetControllessStatusCdGet = mboundView1Resources.getString(R.string.widget_controlless_status_cd, viewModelStatusOverlayMessageGet);
            }
            // Handles errorMessage, in slot 3 with bit 0x8; only the text is read here, and
            // visibility is handled in the block above.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.errorMessage;
                    }
                    updateRegistration(3, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.get()
                        javaLangStringViewModelErrorMessageGet = viewModelErrorMessage.get();
                    }
            }
            // Handles statusOverlayIcon, in slot 4 with bit 0x10; with no model the value stays 0
            // and is still passed to loadImage.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.statusOverlayIcon
                        viewModelStatusOverlayIcon = viewModel.statusOverlayIcon;
                    }
                    updateRegistration(4, viewModelStatusOverlayIcon);


                    if (viewModelStatusOverlayIcon != null) {
                        // read viewModel.statusOverlayIcon.get()
                        viewModelStatusOverlayIcon2 = viewModelStatusOverlayIcon.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // The content description is set only when getBuildSdkInt() reports 4 or more; the
            // text on mboundView3 is set either way.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(jStringViewModelStatusOverlayMessageAndroidComCyrazoHomecontrolRStringWidgetControllessStatusCdGet);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelStatusOverlayMessageGet);
        }
        // Only a full rebind attaches the listener. Swapping the view model needs no reattach,
        // because the callback reads mViewModel at the moment of the click.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback97);
        }
        // The icon and the status text share one visibility value, so when hasStatusOverlayMessage
        // is false both are GONE.
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView2.setVisibility(viewModelHasStatusOverlayMessageViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelHasStatusOverlayMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The raw int from statusOverlayIcon is handed to the project's loadImage adapter.
            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.loadImage(this.mboundView2, viewModelStatusOverlayIcon2);
        }
        // Error visibility and error text have separate bits: a change to hasErrorMessage (0x1)
        // updates only visibility, and a change to errorMessage (0x8) updates only the text.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView4.setVisibility(viewModelHasErrorMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringViewModelErrorMessageGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel viewModel = mViewModel;



        // The view model is read when the click happens, so a click after setViewModel(null) does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onStatusErrorClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.hasErrorMessage
        0x2L: viewModel.hasStatusOverlayMessage
        0x4L: viewModel.statusOverlayMessage
        0x8L: viewModel.errorMessage
        0x10L: viewModel.statusOverlayIcon
        0x20L: viewModel
        0x40L: full rebind
        0x80L / 0x100L: viewModel.hasStatusOverlayMessage.get() false / true
        0x200L / 0x400L: viewModel.hasErrorMessage.get() false / true
    */
}

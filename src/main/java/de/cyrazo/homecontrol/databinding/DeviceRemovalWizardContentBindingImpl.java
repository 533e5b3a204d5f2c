/*
 * Keeps a device-removal wizard screen in step with a DeviceRemovalWizardViewModel. It binds a
 * title TextView, a WebView whose visibility and HTML come from the model, a description TextView,
 * and two buttons with bound labels, visibility and clicks. Pending work is a bitmask in
 * mDirtyFlags: bits 0x1 to 0x100 stand for the nine observable fields (local ids 0 to 8), 0x200
 * for a new view model and 0x400 for a full invalidation. Observable callbacks and setters only
 * set bits and request a rebind. executeBindings later takes and clears the mask, re-reads and
 * re-registers just the affected fields, and writes them to the views, while button clicks come
 * back through _internalCallbackOnClick to the current view model.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click callback listener so that both button listeners, created with source ids 1
 * and 2, report back to this object, which picks the view model method by id.
 */
public class DeviceRemovalWizardContentBindingImpl extends DeviceRemovalWizardContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no views mapped by id, so the bindings array holds only the six
     * views collected by mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Index 0 of the bindings array, the layout root; it receives no data and only has its tag
     * reset.
     */
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.DeviceRemovalWizardView mboundView0;
    /**
     * Index 1, shows the title text.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Index 2, gets its visibility and its HTML content from the view model, the latter through
     * loadHtml.
     */
    @NonNull
    private final android.webkit.WebView mboundView2;
    /**
     * Index 3, shows the Spanned description and has its own visibility flag.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Index 4, the secondary button: label, visibility and the click listener with source id 1.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * Index 5, the primary button: label, visibility and the click listener with source id 2.
     */
    @NonNull
    private final android.widget.Button mboundView5;

    public DeviceRemovalWizardContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the number of views mapped, matching indices 0 to 5 of the fields above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceRemovalWizardContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields are reserved for the nine observables registered in executeBindings
        // under ids 0 to 8.
        super(bindingComponent, root, 9
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.DeviceRemovalWizardView) bindings[0];
        // Each of the six views has its tag reset once taken from the bindings array; the casts
        // assume the layout holds exactly these view types at these indices, otherwise a
        // ClassCastException is thrown here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.webkit.WebView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback196 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Source ids fix the routing in _internalCallbackOnClick: 1 calls onSecondaryButtonClick,
        // 2 calls onPrimaryButtonClick. Both listeners must exist before invalidateAll, because
        // the first pass attaches them to the buttons.
        mCallback197 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass, which attaches the click listeners and reads every field;
        // with no view model set yet, all texts are null and all bound views are GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with only the full-invalidation bit. Every field mask from
                // 0x601 to 0x700 includes 0x400, so the next pass rebinds every view; for example
                // 0x400 & 0x620 = 0x400, which is non-zero. The bit alone also re-attaches the
                // click listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the only one this layout accepts; any other id leaves the binding
        // untouched and returns false. A value of the wrong type for id 10 fails at the cast.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.DeviceRemovalWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.DeviceRemovalWizardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every field mask from 0x601 to 0x700, so a new view model, or
            // null, makes all nine fields be re-read and their observers moved to the new
            // observables on the next pass.
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners of property id 10 before the rebind is scheduled; the views
        // themselves change only when executeBindings runs.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, and each case
        // sets bit 1 << id; id 5 (title), for example, sets 0x20. Unknown ids return false, which
        // asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondaryButtonLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelWebviewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSecondaryButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelDescriptionVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPrimaryButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 7 :
                return onChangeViewModelPrimaryButtonLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelWebviewContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id the observable classes send for a whole-value change, marks the field
     * dirty; any other id returns false and is ignored. Returning true makes the base class
     * schedule a rebind.
     */
    private boolean onChangeViewModelSecondaryButtonLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondaryButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is checked by the WebView visibility mask 0x602.
     */
    private boolean onChangeViewModelWebviewVisible(androidx.databinding.ObservableBoolean ViewModelWebviewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is checked by the secondary button visibility mask 0x604.
     */
    private boolean onChangeViewModelSecondaryButtonVisible(androidx.databinding.ObservableBoolean ViewModelSecondaryButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is checked by the description visibility mask 0x608.
     */
    private boolean onChangeViewModelDescriptionVisible(androidx.databinding.ObservableBoolean ViewModelDescriptionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is checked by the primary button visibility mask 0x610.
     */
    private boolean onChangeViewModelPrimaryButtonVisible(androidx.databinding.ObservableBoolean ViewModelPrimaryButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is checked by the title text mask 0x620.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is checked by the description text mask 0x640.
     */
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<android.text.Spanned> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is checked by the primary label mask 0x680.
     */
    private boolean onChangeViewModelPrimaryButtonLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelPrimaryButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is checked by the WebView content mask 0x700, which is 0x100 | 0x200 | 0x400.
     */
    private boolean onChangeViewModelWebviewContent(androidx.databinding.ObservableField<java.lang.String> ViewModelWebviewContent, int fieldId) {
        if (fieldId == 0) {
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
        // The mask is copied and zeroed inside the lock, so a field change arriving while views
        // are being updated sets fresh bits and leads to another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSecondaryButtonLabelGet = null;
        int viewModelWebviewVisibleViewVISIBLEViewGONE = 0;
        int viewModelSecondaryButtonVisibleViewVISIBLEViewGONE = 0;
        // Read once into a local so the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        de.cyrazo.homecontrol.viewmodel.DeviceRemovalWizardViewModel viewModel = mViewModel;
        int viewModelDescriptionVisibleViewVISIBLEViewGONE = 0;
        int viewModelPrimaryButtonVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleGet = null;
        android.text.Spanned viewModelDescriptionGet = null;
        java.lang.String viewModelPrimaryButtonLabelGet = null;
        java.lang.String viewModelWebviewContentGet = null;
        androidx.databinding.ObservableBoolean viewModelWebviewVisible = null;
        androidx.databinding.ObservableBoolean viewModelSecondaryButtonVisible = null;
        androidx.databinding.ObservableBoolean viewModelDescriptionVisible = null;
        androidx.databinding.ObservableBoolean viewModelPrimaryButtonVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelDescription1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrimaryButtonLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWebviewContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondaryButtonLabel = null;
        boolean viewModelWebviewVisibleGet = false;
        boolean viewModelSecondaryButtonVisibleGet = false;
        boolean viewModelDescriptionVisibleGet = false;
        boolean viewModelPrimaryButtonVisibleGet = false;

        // 0x7ff covers all eleven input bits, 0x1 through 0x400; if none is set, every value keeps
        // its default and every update check below fails too.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is the secondary label bit 0x1 plus the view model bit 0x200 plus the full bit
            // 0x400; each block below has the same shape with its own field bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryButtonLabel
                        viewModelSecondaryButtonLabel = viewModel.secondaryButtonLabel;
                    }
                    // Moves the change listener for local id 0 onto the current observable; when
                    // the view model or its field is null the registration is dropped and the
                    // label stays null.
                    updateRegistration(0, viewModelSecondaryButtonLabel);


                    if (viewModelSecondaryButtonLabel != null) {
                        // read viewModel.secondaryButtonLabel.get()
                        viewModelSecondaryButtonLabelGet = viewModelSecondaryButtonLabel.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.webviewVisible
                        viewModelWebviewVisible = viewModel.webviewVisible;
                    }
                    updateRegistration(1, viewModelWebviewVisible);


                    if (viewModelWebviewVisible != null) {
                        // read viewModel.webviewVisible.get()
                        viewModelWebviewVisibleGet = viewModelWebviewVisible.get();
                    }
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelWebviewVisibleGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // True gives VISIBLE; false, including a missing view model or observable,
                    // gives GONE, so the WebView takes no space in the layout.
                    viewModelWebviewVisibleViewVISIBLEViewGONE = ((viewModelWebviewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryButtonVisible
                        viewModelSecondaryButtonVisible = viewModel.secondaryButtonVisible;
                    }
                    updateRegistration(2, viewModelSecondaryButtonVisible);


                    if (viewModelSecondaryButtonVisible != null) {
                        // read viewModel.secondaryButtonVisible.get()
                        viewModelSecondaryButtonVisibleGet = viewModelSecondaryButtonVisible.get();
                    }
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelSecondaryButtonVisibleGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // Same rule as for the WebView: the secondary button is GONE unless its
                    // observable holds true.
                    viewModelSecondaryButtonVisibleViewVISIBLEViewGONE = ((viewModelSecondaryButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionVisible
                        viewModelDescriptionVisible = viewModel.descriptionVisible;
                    }
                    updateRegistration(3, viewModelDescriptionVisible);


                    if (viewModelDescriptionVisible != null) {
                        // read viewModel.descriptionVisible.get()
                        viewModelDescriptionVisibleGet = viewModelDescriptionVisible.get();
                    }
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelDescriptionVisibleGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    viewModelDescriptionVisibleViewVISIBLEViewGONE = ((viewModelDescriptionVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryButtonVisible
                        viewModelPrimaryButtonVisible = viewModel.primaryButtonVisible;
                    }
                    updateRegistration(4, viewModelPrimaryButtonVisible);


                    if (viewModelPrimaryButtonVisible != null) {
                        // read viewModel.primaryButtonVisible.get()
                        viewModelPrimaryButtonVisibleGet = viewModelPrimaryButtonVisible.get();
                    }
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelPrimaryButtonVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    viewModelPrimaryButtonVisibleViewVISIBLEViewGONE = ((viewModelPrimaryButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription1 = viewModel.description;
                    }
                    updateRegistration(6, viewModelDescription1);


                    if (viewModelDescription1 != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription1.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryButtonLabel
                        viewModelPrimaryButtonLabel = viewModel.primaryButtonLabel;
                    }
                    updateRegistration(7, viewModelPrimaryButtonLabel);


                    if (viewModelPrimaryButtonLabel != null) {
                        // read viewModel.primaryButtonLabel.get()
                        viewModelPrimaryButtonLabelGet = viewModelPrimaryButtonLabel.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.webviewContent
                        viewModelWebviewContent = viewModel.webviewContent;
                    }
                    updateRegistration(8, viewModelWebviewContent);


                    if (viewModelWebviewContent != null) {
                        // read viewModel.webviewContent.get()
                        viewModelWebviewContentGet = viewModelWebviewContent.get();
                    }
            }
        }
        // Views are written only for masks that matched, so a title change (0x20 alone) sets
        // mboundView1's text and touches nothing else.
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // WebView visibility (0x602) and content (0x700) are applied independently: a content
            // change reloads HTML through loadHtml without re-setting visibility, and hiding the
            // view does not reload it.
            this.mboundView2.setVisibility(viewModelWebviewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.loadHtml(this.mboundView2, viewModelWebviewContentGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // The Spanned value is passed as it is, so its formatting spans reach the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.mboundView3.setVisibility(viewModelDescriptionVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSecondaryButtonLabelGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.mboundView4.setVisibility(viewModelSecondaryButtonVisibleViewVISIBLEViewGONE);
        }
        // Click listeners are set only on a full invalidation, not on view model changes, because
        // the callbacks look up mViewModel at click time.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView4.setOnClickListener(mCallback196);
            this.mboundView5.setOnClickListener(mCallback197);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPrimaryButtonLabelGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.mboundView5.setVisibility(viewModelPrimaryButtonVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * Created once in the constructor and kept for the life of the binding.
     */
    private final android.view.View.OnClickListener mCallback196;
    private final android.view.View.OnClickListener mCallback197;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the mask to 0x400.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                de.cyrazo.homecontrol.viewmodel.DeviceRemovalWizardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read at click time, so a click with no view model set is
                // ignored, and after setViewModel clicks go to the new one without re-attaching
                // listeners.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSecondaryButtonClick();
                }
                break;
            }
            case 2: {
                de.cyrazo.homecontrol.viewmodel.DeviceRemovalWizardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPrimaryButtonClick();
                }
                break;
            }
        }
    }
}

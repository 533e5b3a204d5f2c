/*
 * Fills a gateway status layout from GatewayStatusViewModel. The gwstatusimage ObservableInt goes
 * to statusImage through BindingAdapters.loadImage, and the two ObservableField<String> values go
 * to two text views. setViewModel, invalidateAll and onFieldChange set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, re-reads and re-registers
 * each observable its bits cover, and applies only the affected views.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GatewayStatusContentBindingImpl extends GatewayStatusContentBinding  {

    /**
     * Both of these are set to null in the static block, so mapBindings receives no included
     * layouts and no id map.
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
    private final de.cyrazo.homecontrol.ui.view.GatewayStatusView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings returns four views: 0 is the root GatewayStatusView, 1 is statusImage, 2 is the
     * header text and 3 is the explanation text.
     */
    public GatewayStatusContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GatewayStatusContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is gwstatusimage, 1 is gwstatusheader and 2 is
        // gwstatusexplanation, matching onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.GatewayStatusView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.statusImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x10. Each mask (0x19, 0x1a, 0x1c) contains it, so all three values are
     * re-read and applied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
     * Only variable id 10 is accepted. Any other id returns false without touching the binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.GatewayStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in all three masks, so a new or null view model refreshes the image and both
     * texts.
     */
    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.GatewayStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. Unknown slots return false, so no
     * rebind is requested for them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGwstatusimage((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelGwstatusheader((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGwstatusexplanation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed. The header and explanation handlers below do
     * the same with bits 0x2 and 0x4.
     */
    private boolean onChangeViewModelGwstatusimage(androidx.databinding.ObservableInt ViewModelGwstatusimage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGwstatusheader(androidx.databinding.ObservableField<java.lang.String> ViewModelGwstatusheader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGwstatusexplanation(androidx.databinding.ObservableField<java.lang.String> ViewModelGwstatusexplanation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The snapshot is taken and cleared under the lock, so changes that arrive mid-bind set new
     * bits and cause another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGwstatusheaderGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGwstatusheader = null;
        int viewModelGwstatusimage = 0;
        androidx.databinding.ObservableInt viewModelGwstatusimage1 = null;
        de.cyrazo.homecontrol.viewmodel.GatewayStatusViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelGwstatusexplanation = null;
        java.lang.String viewModelGwstatusexplanationGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 combines the image (0x1), the view model and full invalidation.
            // updateRegistration with null detaches any earlier listener.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.gwstatusimage
                        viewModelGwstatusimage1 = viewModel.gwstatusimage;
                    }
                    updateRegistration(0, viewModelGwstatusimage1);


                    // With no view model or no field, the value 0 is passed to loadImage.
                    if (viewModelGwstatusimage1 != null) {
                        // read ViewModel.gwstatusimage.get()
                        viewModelGwstatusimage = viewModelGwstatusimage1.get();
                    }
            }
            // Mask 0x1a combines the header (0x2), the view model and full invalidation. A missing
            // field leaves the header text null.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.gwstatusheader
                        viewModelGwstatusheader = viewModel.gwstatusheader;
                    }
                    updateRegistration(1, viewModelGwstatusheader);


                    if (viewModelGwstatusheader != null) {
                        // read ViewModel.gwstatusheader.get()
                        viewModelGwstatusheaderGet = viewModelGwstatusheader.get();
                    }
            }
            // Mask 0x1c combines the explanation (0x4), the view model and full invalidation. A
            // missing field leaves the explanation null.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.gwstatusexplanation
                        viewModelGwstatusexplanation = viewModel.gwstatusexplanation;
                    }
                    updateRegistration(2, viewModelGwstatusexplanation);


                    if (viewModelGwstatusexplanation != null) {
                        // read ViewModel.gwstatusexplanation.get()
                        viewModelGwstatusexplanationGet = viewModelGwstatusexplanation.get();
                    }
            }
        }
        // Each view is updated only under its own mask, so a header change leaves the explanation
        // text and the image as they are.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGwstatusheaderGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGwstatusexplanationGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.loadImage(this.statusImage, viewModelGwstatusimage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gwstatusimage
        flag 1 (0x2L): viewModel.gwstatusheader
        flag 2 (0x4L): viewModel.gwstatusexplanation
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

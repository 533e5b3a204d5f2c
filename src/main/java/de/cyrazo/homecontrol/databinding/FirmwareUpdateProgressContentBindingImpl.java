/*
 * Drives a firmware update layout from NavigationViewModel's two ObservableInt fields.
 * firmwareUpdateState chooses which views are visible, and firmwareDownloadProgress fills the
 * download bar and a percent text. setViewModel, invalidateAll and onFieldChange only set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, re-reads and
 * re-registers the observables they cover, and then applies visibility, progress and text. State 0
 * shows mboundView4, states 1 and 3 show firmwareUpdateProgress, and state 2 shows the download
 * bar with its percent text. Any other value hides all four.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FirmwareUpdateProgressContentBindingImpl extends FirmwareUpdateProgressContentBinding  {

    /**
     * Both of these are set to null in the static block, so mapBindings gets no included layouts
     * and no id map.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings returns five views. Index 0 is the root LinearLayout, indexes 1 and 3 are the
     * progress bars, and indexes 2 and 4 are text views.
     */
    public FirmwareUpdateProgressContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FirmwareUpdateProgressContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is firmwareUpdateState and 1 is firmwareDownloadProgress, the
        // same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.firmwareUpdateProgress.setTag(null);
        this.firmwareUpdateProgressDownload.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so visibility and progress reflect the view model before
        // any change arrives.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8. Both masks, 0xd and 0xe, contain it, so this one bit forces both
     * observables to be re-read and every view to be updated.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a bind is still owed. The starting value of all ones counts as pending
     * until the first executeBindings.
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
     * Only variable id 10, the view model id, is accepted. Any other id returns false and leaves
     * the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both masks, so swapping the view model, even to null, re-reads both fields and
     * moves both listeners.
     */
    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.NavigationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. Returning true marks the change as
     * needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirmwareUpdateState((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelFirmwareDownloadProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed. Other property ids are ignored, and the
     * handler below uses bit 0x2 in the same way.
     */
    private boolean onChangeViewModelFirmwareUpdateState(androidx.databinding.ObservableInt ViewModelFirmwareUpdateState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirmwareDownloadProgress(androidx.databinding.ObservableInt ViewModelFirmwareDownloadProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared inside the lock, so a change that arrives during the pass
     * sets new bits and triggers another bind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelFirmwareUpdateState = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFirmwareDownloadProgress1 = 0;
        int viewModelFirmwareUpdateState2 = 0;
        androidx.databinding.ObservableInt viewModelFirmwareDownloadProgress = null;
        int VisibleGoneViewModelFirmwareUpdateStateViewModelFirmwareDownloadProgress3UnboxViewModelFirmwareUpdateState = 0;
        de.cyrazo.homecontrol.viewmodel.NavigationViewModel viewModel = mViewModel;
        java.lang.String stringValueOfViewModelFirmwareDownloadProgress = null;
        int VisibleGoneViewModelFirmwareUpdateStateViewModelFirmwareDownloadProgress2UnboxViewModelFirmwareUpdateState = 0;
        int VisibleGoneViewModelFirmwareUpdateStateViewModelFirmwareDownloadProgress1UnboxViewModelFirmwareUpdateState = 0;
        boolean viewModelFirmwareUpdateStateViewModelFirmwareDownloadProgress1 = false;
        boolean viewModelFirmwareDownloadProgress1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFirmwareDownloadProgress = false;
        boolean viewModelFirmwareUpdateStateViewModelFirmwareDownloadProgress3 = false;

        // 0xf covers all four source bits. When none is set, nothing is computed or applied.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd combines the state (0x1), the view model (0x4) and full invalidation (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.firmwareUpdateState
                        viewModelFirmwareUpdateState = viewModel.firmwareUpdateState;
                    }
                    // Called even when the observable is null. This detaches the listener from an
                    // earlier observable and attaches one to the current observable.
                    updateRegistration(0, viewModelFirmwareUpdateState);


                    // With no view model or no field, the state reads as 0. mboundView4 is then
                    // shown and the other three views are hidden.
                    if (viewModelFirmwareUpdateState != null) {
                        // read ViewModel.firmwareUpdateState.get()
                        viewModelFirmwareUpdateState2 = viewModelFirmwareUpdateState.get();
                    }
                    // read ViewModel.firmwareUpdateState == 2
                    viewModelFirmwareUpdateStateViewModelFirmwareDownloadProgress3 = (viewModelFirmwareUpdateState2) == (2);
                    // read ViewModel.firmwareUpdateState == 0
                    viewModelFirmwareUpdateStateViewModelFirmwareDownloadProgress1 = (viewModelFirmwareUpdateState2) == (0);
                    // read ViewModel.firmwareUpdateState == 1
                    viewModelFirmwareDownloadProgress1 = (viewModelFirmwareUpdateState2) == (1);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelFirmwareUpdateStateViewModelFirmwareDownloadProgress3) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelFirmwareUpdateStateViewModelFirmwareDownloadProgress1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelFirmwareDownloadProgress1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewModel.firmwareUpdateState == 1 ? true : ViewModel.firmwareUpdateState == 3
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFirmwareDownloadProgress = ((viewModelFirmwareDownloadProgress1) ? (true) : ((viewModelFirmwareUpdateState2) == (3)));
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelFirmwareDownloadProgress) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read ViewModel.firmwareUpdateState == 2 ? View.VISIBLE : View.GONE
                    VisibleGoneViewModelFirmwareUpdateStateViewModelFirmwareDownloadProgress2UnboxViewModelFirmwareUpdateState = ((viewModelFirmwareUpdateStateViewModelFirmwareDownloadProgress3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel.firmwareUpdateState == 0 ? View.VISIBLE : View.GONE
                    VisibleGoneViewModelFirmwareUpdateStateViewModelFirmwareDownloadProgress1UnboxViewModelFirmwareUpdateState = ((viewModelFirmwareUpdateStateViewModelFirmwareDownloadProgress1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (ViewModel.firmwareUpdateState == 1 ? true : ViewModel.firmwareUpdateState == 3) ? View.VISIBLE : View.GONE
                    VisibleGoneViewModelFirmwareUpdateStateViewModelFirmwareDownloadProgress3UnboxViewModelFirmwareUpdateState = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFirmwareDownloadProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe combines the progress (0x2), the view model and full invalidation. "%2d%%"
            // pads to two characters and adds a percent sign: 7 gives " 7%", 45 gives "45%" and
            // 100 gives "100%". A missing observable formats as " 0%". String.format without a
            // locale uses the default locale's digits.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.firmwareDownloadProgress
                        viewModelFirmwareDownloadProgress = viewModel.firmwareDownloadProgress;
                    }
                    updateRegistration(1, viewModelFirmwareDownloadProgress);


                    if (viewModelFirmwareDownloadProgress != null) {
                        // read ViewModel.firmwareDownloadProgress.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFirmwareDownloadProgress1 = viewModelFirmwareDownloadProgress.get();
                    }
                    // read java.lang.String.format("%2d%%", ViewModel.firmwareDownloadProgress.get())
                    stringValueOfViewModelFirmwareDownloadProgress = java.lang.String.format("%2d%%", androidxDatabindingViewDataBindingSafeUnboxViewModelFirmwareDownloadProgress1);
            }
        }
        // The percent text, mboundView2, shares the download bar's visibility value, so the two
        // always appear together. For example, state 3 shows only firmwareUpdateProgress.
        if ((dirtyFlags & 0xdL) != 0) {

            this.firmwareUpdateProgress.setVisibility(VisibleGoneViewModelFirmwareUpdateStateViewModelFirmwareDownloadProgress3UnboxViewModelFirmwareUpdateState);
            this.firmwareUpdateProgressDownload.setVisibility(VisibleGoneViewModelFirmwareUpdateStateViewModelFirmwareDownloadProgress2UnboxViewModelFirmwareUpdateState);
            this.mboundView2.setVisibility(VisibleGoneViewModelFirmwareUpdateStateViewModelFirmwareDownloadProgress2UnboxViewModelFirmwareUpdateState);
            this.mboundView4.setVisibility(VisibleGoneViewModelFirmwareUpdateStateViewModelFirmwareDownloadProgress1UnboxViewModelFirmwareUpdateState);
        }
        // The bar and the text are updated whenever the progress changes, even while they are
        // hidden, so they are current when the state becomes 2.
        if ((dirtyFlags & 0xeL) != 0) {

            this.firmwareUpdateProgressDownload.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelFirmwareDownloadProgress1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfViewModelFirmwareDownloadProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firmwareUpdateState
        flag 1 (0x2L): viewModel.firmwareDownloadProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.firmwareUpdateState == 1 ? true : viewModel.firmwareUpdateState == 3
        flag 5 (0x20L): viewModel.firmwareUpdateState == 1 ? true : viewModel.firmwareUpdateState == 3
        flag 6 (0x40L): viewModel.firmwareUpdateState == 2 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.firmwareUpdateState == 2 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): (viewModel.firmwareUpdateState == 1 ? true : viewModel.firmwareUpdateState == 3) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): (viewModel.firmwareUpdateState == 1 ? true : viewModel.firmwareUpdateState == 3) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.firmwareUpdateState == 0 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.firmwareUpdateState == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}

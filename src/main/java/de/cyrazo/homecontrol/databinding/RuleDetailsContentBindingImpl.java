/*
 * Binds a RuleDetailsViewModel onto a rule details layout: the view model's conditionOp text, its
 * disableAfterExec visibility switch, and its itemViewModel, which is passed to three included
 * layouts. Setters and observable callbacks only set bits in mDirtyFlags under a lock and request
 * a rebind. executeBindings later takes the bits, reads only the view model parts those bits need,
 * pushes them to the views, and then runs the includes' own bindings. The bits are 0x1 for a
 * conditionOp change, 0x2 for a disableAfterExec change, 0x4 for a replaced view model and 0x8 for
 * full invalidation.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RuleDetailsContentBindingImpl extends RuleDetailsContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the bindings array unpacked in the constructor. Each setIncludes call
        // says that the view at the first index hosts the named layout and that its binding goes
        // in the given slot; for example, view 1 hosts the header and its binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"device_widget_header"},
            new int[] {9},
            new int[] {de.cyrazo.homecontrol.R.layout.device_widget_header});
        sIncludes.setIncludes(2, 
            new String[] {"device_widget_error_field"},
            new int[] {10},
            new int[] {de.cyrazo.homecontrol.R.layout.device_widget_error_field});
        sIncludes.setIncludes(3, 
            new String[] {"widget_generic_controls"},
            new int[] {11},
            new int[] {de.cyrazo.homecontrol.R.layout.widget_generic_controls});
        // Null means no views are looked up by plain id, so every bound view comes from the tagged
        // slots or the includes.
        sViewsWithIds = null;
    }
    // views
    private final de.cyrazo.homecontrol.ui.view.RuleDetailsView mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding mboundView11;
    private final android.widget.FrameLayout mboundView2;
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding mboundView21;
    private final android.widget.LinearLayout mboundView3;
    private final de.cyrazo.homecontrol.databinding.WidgetGenericControlsBinding mboundView31;
    private final android.widget.TextView mboundView4;
    private final android.view.View mboundView7;
    private final android.widget.LinearLayout mboundView8;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public RuleDetailsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 12-slot array, indexed as in sIncludes, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RuleDetailsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are reserved: 0 for conditionOp and 1 for disableAfterExec,
        // matching how onFieldChange dispatches them. The RecyclerViews in slots 5 and 6 become
        // conditionData and operationData in the base class.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.conditionData.setTag(null);
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.RuleDetailsView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding) bindings[9];
        // Registers the include as a child so its pending state follows this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding) bindings[10];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (de.cyrazo.homecontrol.databinding.WidgetGenericControlsBinding) bindings[11];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.operationData.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, no view shows view model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x8 passes every mask in
                // executeBindings and so every view rebinds anyway.
                mDirtyFlags = 0x8L;
        }
        // Included bindings keep their own flags, so each one must be invalidated too.
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first; otherwise any include with pending work
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the only one this layout accepts; any other id returns false so the
        // caller can tell the value was ignored.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.RuleDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.RuleDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only flags the change. With 0x4 set, executeBindings rereads every view model field
            // and runs every block except the 0x8 one.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to each include so observers inside them follow the same owner.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast matches the observable that updateRegistration put in each slot during
                // executeBindings.
                return onChangeViewModelConditionOp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDisableAfterExec((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConditionOp(androidx.databinding.ObservableField<java.lang.String> ViewModelConditionOp, int fieldId) {
        // Only field id 0 marks the flag; any other id leaves the view untouched and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisableAfterExec(androidx.databinding.ObservableBoolean ViewModelDisableAfterExec, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while
            // views are being updated sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConditionOpGet = null;
        // A null view model leaves every value at null or false. The text is then cleared, views 7
        // and 8 become GONE, and the includes receive a null item view model.
        de.cyrazo.homecontrol.viewmodel.RuleDetailsViewModel viewModel = mViewModel;
        de.cyrazo.homecontrol.viewmodel.widget.RuleViewModel viewModelItemViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConditionOp = null;
        boolean viewModeldisableAfterExec = false;
        androidx.databinding.ObservableBoolean viewModelDisableAfterExec = null;
        int dirtyFlagsGetVALUESOBJECTAndroidViewViewGONEVALUESOBJECTAndroidViewViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers a conditionOp change, a replaced view model and full invalidation. A
            // lone conditionOp change (0x1) runs only this block and the text update below.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.conditionOp
                        viewModelConditionOp = viewModel.conditionOp;
                    }
                    // Re-registering slot 0 moves the change listener to the current observable,
                    // so the field of a replaced view model no longer triggers rebinds.
                    updateRegistration(0, viewModelConditionOp);


                    if (viewModelConditionOp != null) {
                        // read viewModel.conditionOp.get()
                        viewModelConditionOpGet = viewModelConditionOp.get();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemViewModel
                        viewModelItemViewModel = viewModel.itemViewModel;
                    }
            }
            // Mask 0xe covers a disableAfterExec change, a replaced view model and full
            // invalidation. True maps to VISIBLE, while false or a missing field maps to GONE, for
            // both view 7 and view 8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disableAfterExec
                        viewModelDisableAfterExec = viewModel.disableAfterExec;
                    }
                    // Same as slot 0, applied to disableAfterExec.
                    updateRegistration(1, viewModelDisableAfterExec);


                    if (viewModelDisableAfterExec != null) {
                        // read viewModel.disableAfterExec.get()
                        viewModeldisableAfterExec = viewModelDisableAfterExec.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModeldisableAfterExec) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.disableAfterExec.get() ? VISIBLE : GONE
                    dirtyFlagsGetVALUESOBJECTAndroidViewViewGONEVALUESOBJECTAndroidViewViewVISIBLE = ((viewModeldisableAfterExec) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The fixed-size hints and the generic controls' more flag are constants, so they are set
        // only on full invalidation: at first bind or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.conditionData.setHasFixedSize(true);
            this.mboundView31.setMore(false);
            this.operationData.setHasFixedSize(true);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView11.setViewModel(viewModelItemViewModel);
            this.mboundView21.setViewModel(viewModelItemViewModel);
            // The generic controls include receives its view model through a binding adapter on
            // its root view rather than through a setter.
            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.setViewModel(this.mboundView31.getRoot(), viewModelItemViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelConditionOpGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView7.setVisibility(dirtyFlagsGetVALUESOBJECTAndroidViewViewGONEVALUESOBJECTAndroidViewViewVISIBLE);
            this.mboundView8.setVisibility(dirtyFlagsGetVALUESOBJECTAndroidViewViewGONEVALUESOBJECTAndroidViewViewVISIBLE);
        }
        // The includes run after this binding has set their view models, so they bind against the
        // current item view model in the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView31);
    }
}

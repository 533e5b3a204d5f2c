/*
 * Binds a floating action menu with three buttons to a ScheduleDataEditorViewModel. The menu is
 * shown only while the view model's canAdd flag is true, and each button click calls addItem with
 * a different time type. Bits in mDirtyFlags record what changed: 0x1 means the canAdd value
 * changed, 0x2 means the view model was replaced, and 0x4 means a full refresh. executeBindings
 * reads and clears these bits to update the views. Click listeners are created once in the
 * constructor, and each carries a source id that _internalCallbackOnClick switches on. The canAdd
 * observable is registered as local field 0, so its changes come back through onFieldChange.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScheduleDataEditorFabBindingImpl extends ScheduleDataEditorFabBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x4
     * before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback22;

    public ScheduleDataEditorFabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views of the inflated layout into the array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScheduleDataEditorFabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 is taken by viewModel.canAdd in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.github.clans.fab.FloatingActionMenu) bindings[0]
            , (com.github.clans.fab.FloatingActionButton) bindings[2]
            , (com.github.clans.fab.FloatingActionButton) bindings[1]
            , (com.github.clans.fab.FloatingActionButton) bindings[3]
            );
        this.fabMenu.setTag(null);
        this.sceneDataEditorFabSunrise.setTag(null);
        this.sceneDataEditorFabSunset.setTag(null);
        this.sceneDataEditorFabTime.setTag(null);
        // Tags on the bound child views are cleared after lookup; only the root keeps a tag, set
        // here.
        setRootTag(root);
        // listeners
        mCallback23 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        mCallback21 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        mCallback22 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        // Schedules the first binding pass, which attaches the click listeners and sets the menu's
        // initial visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending partial bits are dropped, because
                // 0x4 already forces every binding in executeBindings.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is handled; any other id returns false, so the caller knows the variable does
        // not belong to this layout.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.ScheduleDataEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.ScheduleDataEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x7 mask, so the next pass re-reads canAdd from the new view
            // model and moves the observer registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanAdd((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanAdd(androidx.databinding.ObservableBoolean ViewModelCanAdd, int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids are ignored and return false, so they request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelCanAdd = null;
        int viewModelCanAddGetViewVISIBLEViewGONE = 0;
        de.cyrazo.homecontrol.viewmodel.ScheduleDataEditorViewModel viewModel = mViewModel;
        boolean viewModelCanAddGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.canAdd
                    viewModelCanAdd = viewModel.canAdd;
                }
                // Called even when viewModelCanAdd is null, so switching to a null or different
                // view model stops observing the previous canAdd.
                updateRegistration(0, viewModelCanAdd);


                if (viewModelCanAdd != null) {
                    // read viewModel.canAdd.get()
                    viewModelCanAddGet = viewModelCanAdd.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCanAddGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.canAdd.get() ? View.VISIBLE : View.GONE
            viewModelCanAddGetViewVISIBLEViewGONE = ((viewModelCanAddGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.fabMenu.setVisibility(viewModelCanAddGetViewVISIBLEViewGONE);
        }
        // Only a full refresh (0x4) sets the listeners and close-on-touch-outside. A new view
        // model does not repeat this, because the listeners read mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.fabMenu.setClosedOnTouchOutside(true);
            this.sceneDataEditorFabSunrise.setOnClickListener(mCallback22);
            this.sceneDataEditorFabSunset.setOnClickListener(mCallback21);
            this.sceneDataEditorFabTime.setOnClickListener(mCallback23);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.ScheduleDataEditorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while the view model is null does nothing, and unknown source ids fall through
        // to the empty default.
        switch(sourceId) {
            case 1: {
                // viewModel.addItem(de.cyrazo.homecontrol.viewmodel.ScheduleDetailsViewModel.TimeType.SUNSET)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.addItem(de.cyrazo.homecontrol.viewmodel.ScheduleDetailsViewModel.TimeType.SUNSET);
                }
                break;
            }
            case 2: {
                // viewModel.addItem(de.cyrazo.homecontrol.viewmodel.ScheduleDetailsViewModel.TimeType.SUNRISE)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.addItem(de.cyrazo.homecontrol.viewmodel.ScheduleDetailsViewModel.TimeType.SUNRISE);
                }
                break;
            }
            case 3: {
                // viewModel.addItem(de.cyrazo.homecontrol.viewmodel.ScheduleDetailsViewModel.TimeType.FIXED)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.addItem(de.cyrazo.homecontrol.viewmodel.ScheduleDetailsViewModel.TimeType.FIXED);
                }
                break;
            }
        default: {
        }
    }
}
}

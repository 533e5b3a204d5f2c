/*
 * Binds a row of five buttons to a WidgetViewModel: the root LinearLayout is visible only while
 * hasSeekBarButtons is true, all five buttons share one enabled state that is the negation of
 * disabled, and each button calls seekbarButtonClick with its own step from 0 to 4. Replacing the
 * model or a change in either observable sets bits in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits, re-reads and re-registers the two observables, and
 * updates only the properties whose bits are set, while each button's callback object carries a
 * source id decoded in _internalCallbackOnClick.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.BR;

/**
 * Acting as the click Listener lets the five callback objects route taps back to
 * _internalCallbackOnClick.
 */
public class DeviceWidgetSeekbarButtonControlBindingImpl extends DeviceWidgetSeekbarButtonControlBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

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
    // listeners
    private final android.view.View.OnClickListener mCallback69;
    /**
     * Each mCallbackN is created with source id N minus 68, for example mCallback72 with id 4 for
     * btnSeekbar4; the declaration order here does not follow the ids.
     */
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback73;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback71;

    public DeviceWidgetSeekbarButtonControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots: the root layout at 0 and btnSeekbar1 to btnSeekbar5 at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceWidgetSeekbarButtonControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for hasSeekBarButtons, 1 for disabled.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        this.btnSeekbar1.setTag(null);
        this.btnSeekbar2.setTag(null);
        this.btnSeekbar3.setTag(null);
        this.btnSeekbar4.setTag(null);
        this.btnSeekbar5.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        mCallback72 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 4);
        mCallback73 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 5);
        mCallback70 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        mCallback71 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        // Leaves only bit 0x8, which falls inside both the 0xd and 0xe masks, so the first pass
        // computes visibility, enabled state and all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any earlier bits; 0x8 alone suffices because every update
                // mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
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
        // Only id 10, the id announced by notifyPropertyChanged in setViewModel, is accepted;
        // other ids return false and leave the binding unchanged.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel ViewModel) {
        // A null model is allowed: both observables then read as false, so the row is View.GONE
        // and every button stays enabled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for hasSeekBarButtons, 1 for
        // disabled; any other slot causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasSeekBarButtons((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasSeekBarButtons(androidx.databinding.ObservableBoolean ViewModelHasSeekBarButtons, int fieldId) {
        // Only a BR._all notification sets the bit; returning true lets the base class request a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == BR._all) {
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
        // Taking and clearing the flags under one lock keeps a change reported during this pass as
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notViewModelDisabled = false;
        boolean viewModelHasSeekBarButtonsGet = false;
        androidx.databinding.ObservableBoolean viewModelHasSeekBarButtons = null;
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        boolean viewModelDisabledGet = false;
        int viewModelHasSeekBarButtonsGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;

        // 0xd (hasSeekBarButtons, viewModel, listeners) guards the visibility branch and 0xe
        // (disabled, viewModel, listeners) the enabled branch, so one observable's change does not
        // recompute the other.
        if ((dirtyFlags & 0xfL) != 0) {

            if((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSeekBarButtons
                        viewModelHasSeekBarButtons = viewModel.hasSeekBarButtons;
                    }
                    // Registering slot 0 sends later changes of this observable to onFieldChange;
                    // with a null model it stops listening to the previous observable.
                    updateRegistration(0, viewModelHasSeekBarButtons);

                    // A missing model or observable leaves the value false, giving View.GONE;
                    // hasSeekBarButtons true gives View.VISIBLE.
                    if(viewModelHasSeekBarButtons != null) {
                        // read viewModel.hasSeekBarButtons.get()
                        viewModelHasSeekBarButtonsGet = viewModelHasSeekBarButtons.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelHasSeekBarButtonsGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.hasSeekBarButtons.get() ? View.VISIBLE : View.GONE
                    viewModelHasSeekBarButtonsGetViewGONEViewVISIBLE = ((viewModelHasSeekBarButtonsGet) ? (View.VISIBLE) : (View.GONE));
            }
            if((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disabled
                        viewModelDisabled = viewModel.disabled;
                    }
                    updateRegistration(1, viewModelDisabled);


                    if (viewModelDisabled != null) {
                        // read viewModel.disabled.get()
                        viewModelDisabledGet = viewModelDisabled.get();
                    }
                // read !viewModel.disabled.get()
                notViewModelDisabled = !viewModelDisabledGet;
            }
        }
        // All five buttons receive the same value, so one disabled flag switches the whole row.
        if ((dirtyFlags & 0xeL) != 0) {

            this.btnSeekbar1.setEnabled(notViewModelDisabled);
            this.btnSeekbar2.setEnabled(notViewModelDisabled);
            this.btnSeekbar3.setEnabled(notViewModelDisabled);
            this.btnSeekbar4.setEnabled(notViewModelDisabled);
            this.btnSeekbar5.setEnabled(notViewModelDisabled);
        }
        // Listeners are attached only on full invalidation; button n gets the callback with source
        // id n.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSeekbar1.setOnClickListener(mCallback69);
            this.btnSeekbar2.setOnClickListener(mCallback70);
            this.btnSeekbar3.setOnClickListener(mCallback71);
            this.btnSeekbar4.setOnClickListener(mCallback72);
            this.btnSeekbar5.setOnClickListener(mCallback73);
        }
        // Example: after setViewModel with hasSeekBarButtons false, flags are 0x4, 0x4 & 0xd is
        // nonzero, and the row is set to View.GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setVisibility(viewModelHasSeekBarButtonsGetViewGONEViewVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The step passed is sourceId minus 1: a tap on btnSeekbar3 goes through mCallback71 with
        // id 3 and calls seekbarButtonClick(2).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Without a model the tap is ignored.
                if (viewModelJavaLangObjectNull) {



                    int step = 0;
                    viewModel.seekbarButtonClick(step);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Source 2, btnSeekbar2 via mCallback70, sends step 1.
                if (viewModelJavaLangObjectNull) {



                    int step = 1;
                    viewModel.seekbarButtonClick(step);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Source 3, btnSeekbar3 via mCallback71, sends step 2.
                if (viewModelJavaLangObjectNull) {



                    int step = 2;
                    viewModel.seekbarButtonClick(step);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Source 4, btnSeekbar4 via mCallback72, sends step 3.
                if (viewModelJavaLangObjectNull) {



                    int step = 3;
                    viewModel.seekbarButtonClick(step);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Source 5, btnSeekbar5 via mCallback73, sends step 4, the highest step this
                // binding sends.
                if (viewModelJavaLangObjectNull) {



                    int step = 4;
                    viewModel.seekbarButtonClick(step);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.hasSeekBarButtons
        0x2L: viewModel.disabled
        0x4L: viewModel
        0x8L: listeners
    */
}

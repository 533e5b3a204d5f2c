/*
 * Binds a WidgetViewModel to a row with a text label and a play button. The model's text,
 * visibility and enabled state flow into the views, and a tap on the button calls buttonClick.
 * Changes are tracked in the mDirtyFlags bit mask: the onChange handlers and setViewModel set
 * bits, and executeBindings takes a snapshot of the mask and clears it. It then reads only the
 * marked observables, registers each in a numbered slot so later changes return through
 * onFieldChange, and updates the matching views. The button is enabled only when buttonEnabled is
 * true and disabled is false.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceWidgetButtonBindingImpl extends DeviceWidgetButtonBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so views are found only by their binding tags.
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
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    // Structure of Data Binding Ids in this file
    // viewModel.buttonText == flag 0 (0x1L)
    // viewModel.hasButton == flag 1 (0x2L)
    // viewModel.disabled == flag 2 (0x4L)
    // viewModel.buttonEnabled == flag 3 (0x8L)
    // viewModel == flag 4 (0x10L)
    private long mDirtyFlags = -1L;

    public DeviceWidgetButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the layout's 3 tagged views: bindings[0] is the root layout, [1] the
        // TextView btnRun and [2] the ImageButton btnPlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeviceWidgetButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, 0 through 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnPlay.setTag(null);
        this.btnRun.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and is part of every mask executeBindings tests
                // (0x31, 0x32, 0x3c, 0x3f), so it alone redraws all views; it is also the only bit
                // that attaches the click listener.
                mDirtyFlags = 0x20L;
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
        // Only id 10 (viewModel) is handled; other ids return false, and a wrong object type under
        // id 10 throws ClassCastException.
        boolean variableSet = true;
        // 10 is the binding id of viewModel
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x10 is in every group mask, so all views refresh; the click listener is not
            // reattached, but it reads mViewModel at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from updateRegistration in executeBindings: slot 2 is disabled and
        // slot 3 is buttonEnabled, even though buttonEnabled is read first.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
        // Only a whole-object change notice (BR._all) sets the bit and returns true; other field
        // ids are ignored, and the same holds for the three handlers below.
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasButton(androidx.databinding.ObservableBoolean ViewModelHasButton, int fieldId) {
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
    private boolean onChangeViewModelButtonEnabled(androidx.databinding.ObservableBoolean ViewModelButtonEnabled, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Beyond the five flags listed above the field, 0x20 means full refresh, 0x40/0x80
            // record buttonEnabled false/true, and 0x100/0x200 record hasButton false/true, held
            // only in this local copy.
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change reported during the update set a new bit and
            // trigger another rebind.
            mDirtyFlags = 0;
        }
        int viewModelHasButtonViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonText = null;
        boolean viewModelButtonEnabledGet = false;
        boolean viewModelDisabled = false;
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        java.lang.String viewModelButtonTextGet = null;
        boolean viewModelHasButtonGet = false;
        androidx.databinding.ObservableBoolean viewModelButtonEnabled = null;
        androidx.databinding.ObservableBoolean viewModelHasButton_1 = null;
        androidx.databinding.ObservableBoolean viewModelDisabled_1 = null;
        // Stays false unless buttonEnabled is true, so a missing model or field leaves btnPlay
        // disabled.
        boolean viewModelButtonEnabledViewModelDisabledGetViewModelButtonEnabledGet = false;


        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.buttonText;
                    }
                    updateRegistration(0, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.get()
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
            }

            // A false or unreadable hasButton gives View.GONE and hides the whole row.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.hasButton
                        viewModelHasButton_1 = viewModel.hasButton;
                    }
                    updateRegistration(1, viewModelHasButton_1);


                    if (viewModelHasButton_1 != null) {
                        // read viewModel.hasButton.get()
                        viewModelHasButtonGet = viewModelHasButton_1.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelHasButtonGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.hasButton.get() ? View.VISIBLE : View.GONE
                    viewModelHasButtonViewVISIBLEViewGONE = ((viewModelHasButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // buttonEnabled and disabled share mask 0x3c because both decide btnPlay's enabled
            // state; buttonEnabled is read first, and its value picks the branch bit below.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        viewModelButtonEnabled = viewModel.buttonEnabled;
                    }
                    updateRegistration(3, viewModelButtonEnabled);


                    if (viewModelButtonEnabled != null) {
                        // read viewModel.buttonEnabled.get()
                        viewModelButtonEnabledGet = viewModelButtonEnabled.get();
                    }
                if((dirtyFlags & 0x3cL) != 0) {
                    if(viewModelButtonEnabledGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        // disabled is read and registered in slot 2 only when buttonEnabled is true. Example:
        // buttonEnabled=true and disabled=false set 0x80, the variable becomes !false = true, and
        // btnPlay is enabled; buttonEnabled=false skips this block and leaves the result false.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.disabled
                    viewModelDisabled_1 = viewModel.disabled;
                }
                updateRegistration(2, viewModelDisabled_1);


                if (viewModelDisabled_1 != null) {
                    // read viewModel.disabled.get()
                    viewModelDisabled = viewModelDisabled_1.get();
                }


                // read !viewModel.disabled.get()
                viewModelDisabled = !viewModelDisabled;
        }

        // Computes buttonEnabled ? !disabled : false; viewModelDisabled already holds the negated
        // value at this point.
        if ((dirtyFlags & 0x3cL) != 0) {


            if (viewModelButtonEnabledGet) {
                    viewModelButtonEnabledViewModelDisabledGetViewModelButtonEnabledGet = viewModelDisabled;

            }
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            this.btnPlay.setEnabled(viewModelButtonEnabledViewModelDisabledGetViewModelButtonEnabledGet);
        }
        // The click listener is set only on full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnPlay.setOnClickListener(mCallback7);
        }
        // Label text goes to btnRun, while enabled state and clicks belong to btnPlay.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRun, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView0.setVisibility(viewModelHasButtonViewVISIBLEViewGONE);
        }
    }

    /**
     * Calls buttonClick on the current model; with no model set, a tap does nothing.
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


            viewModel.buttonClick();
        }
    }

}

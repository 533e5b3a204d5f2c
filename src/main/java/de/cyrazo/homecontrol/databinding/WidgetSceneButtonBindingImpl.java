/*
 * Keeps a LinearLayout row, a TextView and an ImageButton in step with a WidgetViewModel, and
 * passes button clicks to it. Setting the view model, or a change in any of its four tracked
 * observables, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits, re-reads only the affected observables, and updates the text, the row's
 * visibility and the play button's enabled state. mCallback178 is built with this binding as its
 * Listener, and _internalCallbackOnClick calls buttonClick on the current view model.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.cyrazo.homecontrol.generated.callback.OnClickListener;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public class WidgetSceneButtonBindingImpl extends WidgetSceneButtonBinding implements OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts and no views collected by id alone.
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
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback178;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x20.
     */
    private long mDirtyFlags = -1L;
    public WidgetSceneButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 views are stored in the array as 0 for the root row, 1 for btnRun and 2 for
        // btnPlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidgetSceneButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observable slots are numbered 0 to 3, shared by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (ImageButton) bindings[2]
            , (TextView) bindings[1]
            );
        this.btnPlay.setTag(null);
        this.btnRun.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback178 = new OnClickListener(this, 1);
        // The first executeBindings after this installs mCallback178 and writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in each top-level read mask (0x31, 0x32, 0x3c) and in the listener mask,
                // so a full pass reads everything and installs the click listener.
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
        boolean variableSet = true;
        // 10: id of the "viewModel" variable
        if (10 == variableId) {
            setViewModel((WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in the value masks but not in the 0x20 listener mask. A new view model
            // therefore refreshes text, visibility and enabled state while keeping the same click
            // listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order differs from read order. Slot 0 is buttonText (0x1), 1 is hasButton (0x2), 2
        // is disabled (0x4) and 3 is buttonEnabled (0x8).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasButton((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDisabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelButtonEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(ObservableField<String> ViewModelButtonText, int fieldId) {
        // fieldId 0 is a change of the observable as a whole. Any other id returns false, meaning
        // nothing shown here changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasButton(ObservableBoolean ViewModelHasButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonEnabled(ObservableBoolean ViewModelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and zeroing under the lock means a change during this pass sets fresh bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        WidgetViewModel viewModel = mViewModel;
        // viewModel.buttonText
        ObservableField<String> viewModelButtonText = null;
        // viewModel.buttonText.get()
        String viewModelButtonTextGet = null;
        // viewModel.hasButton
        ObservableBoolean viewModelHasButton = null;
        // viewModel.hasButton.get()
        boolean viewModelHasButtonGet = false;
        // viewModel.hasButton.get() ? View.VISIBLE : View.GONE
        int viewModelHasButtonBooleanGetViewVISIBLEViewGONE = 0;
        // viewModel.buttonEnabled
        ObservableBoolean viewModelButtonEnabled = null;
        // viewModel.buttonEnabled != null ? viewModel.buttonEnabled.get() : false
        boolean viewModelButtonEnabledGet = false;
        // viewModel.disabled
        ObservableBoolean viewModelDisabled = null;
        // !(viewModel.disabled != null ? viewModel.disabled.get() : false)
        boolean viewModelDisabledNot = false;
        // buttonEnabled && !disabled
        boolean btnPlayEnabled = false;

        if ((dirtyFlags & 0x3fL) != 0) {

                // A null view model or buttonText leaves the text null and clears slot 0.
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
                // hasButton true shows the row; false or a null field hides it with GONE.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasButton
                            viewModelHasButton = viewModel.hasButton;
                        }
                        updateRegistration(1, viewModelHasButton);

                        if (viewModelHasButton != null) {
                            // read viewModel.hasButton.get()
                            viewModelHasButtonGet = viewModelHasButton.get();
                        }

                        if(viewModelHasButtonGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }

                        // read viewModel.hasButton.get() ? View.VISIBLE : View.GONE
                        viewModelHasButtonBooleanGetViewVISIBLEViewGONE = ((viewModelHasButtonGet) ? (View.VISIBLE) : (View.GONE));
                }
                // 0x3c includes disabled (0x4). A change to disabled re-reads buttonEnabled first,
                // because disabled is consulted only through the 0x80 branch set here.
                if ((dirtyFlags & 0x3cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.buttonEnabled
                            viewModelButtonEnabled = viewModel.buttonEnabled;
                        }
                        updateRegistration(3, viewModelButtonEnabled);

                        // read viewModel.buttonEnabled != null ? viewModel.buttonEnabled.get() : false
                        viewModelButtonEnabledGet = (viewModelButtonEnabled) != (null) ? viewModelButtonEnabled.get() : false;

                        // 0x80 makes the next block read disabled. 0x40 marks the not-enabled
                        // branch and is not tested again.
                        if(viewModelButtonEnabledGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
        }
        // disabled is only read while the button is enabled
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.disabled
                    viewModelDisabled = viewModel.disabled;
                }
                updateRegistration(2, viewModelDisabled);

                // read !(viewModel.disabled != null ? viewModel.disabled.get() : false)
                viewModelDisabledNot = !((viewModelDisabled) != (null) ? viewModelDisabled.get() : false);
        }
        // Example: buttonEnabled true and disabled false give true. buttonEnabled false gives
        // false and leaves disabled unread.
        btnPlayEnabled = ((dirtyFlags & 0x3cL) != 0 && viewModelButtonEnabledGet) ? viewModelDisabledNot : false;

        if ((dirtyFlags & 0x3cL) != 0) {
            // Only the play button's enabled state needs both flags; the text and the row's
            // visibility each depend on one observable.
            this.btnPlay.setEnabled(btnPlayEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Set only on a full invalidate, so a new view model keeps the same listener object.
            // The click handler reads mViewModel at click time.
            this.btnPlay.setOnClickListener(mCallback178);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // btnRun is the TextView that shows buttonText.
            TextViewBindingAdapter.setText(this.btnRun, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // GONE removes the whole row from layout, not just the button.
            this.mboundView0.setVisibility(viewModelHasButtonBooleanGetViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        WidgetViewModel viewModel = mViewModel;

        // sourceId is not checked because mCallback178, with id 1, is the only callback this class
        // creates. A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.buttonClick();
        }
    }
    /* flag mapping
        0x1L: viewModel.buttonText
        0x2L: viewModel.hasButton
        0x4L: viewModel.disabled
        0x8L: viewModel.buttonEnabled
        0x10L: viewModel
        0x20L: null
        0x40L / 0x80L: viewModel.buttonEnabled.get() false / true
        0x100L / 0x200L: viewModel.hasButton.get() false / true
    flag mapping end*/
}

/*
 * Keeps the remote support layout's timer text in step with a RemoteSupportViewModel and forwards
 * its two buttons to that view model. Bit 0x1 marks a change of the observed timer field, 0x2 a
 * new view model and 0x4 a full invalidation. executeBindings takes and clears these bits under
 * the lock, rereads viewModel.timer when any is set, and attaches the click listeners only on a
 * full invalidation. Two click wrappers with source ids 1 and 2 send clicks to
 * _internalCallbackOnClick, which maps them to onBlockClick and onPermitClick.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.R;

public class RemoteSupportContentBindingImpl extends RemoteSupportContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The buttons container has no binding expression and is found by id into slot 4, which
        // the constructor passes to the superclass.
        sViewsWithIds.put(R.id.buttons, 4);
    }
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.RemoteSupportView supportView;
    @NonNull
    private final android.widget.Button blockButton;
    @NonNull
    private final android.widget.Button permitButton;
    // listeners
    private final android.view.View.OnClickListener mBlockClickListener;
    /**
     * The source ids 1 and 2 given to these wrappers pick the branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mPermitClickListener;
    @NonNull
    private final android.widget.TextView timerText;

    // Bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public RemoteSupportContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: slots 0 to 3 by binding tag and slot 4 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RemoteSupportContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, viewModel.timer, is tracked as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            );

        this.supportView = (de.cyrazo.homecontrol.ui.view.RemoteSupportView) bindings[0];
        this.supportView.setTag(null);
        this.blockButton = (android.widget.Button) bindings[1];
        this.blockButton.setTag(null);
        this.permitButton = (android.widget.Button) bindings[2];
        this.permitButton.setTag(null);
        this.timerText = (android.widget.TextView) bindings[3];
        this.timerText.setTag(null);
        setRootTag(root);
        // listeners
        mBlockClickListener = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        mPermitClickListener = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        // Replaces the initial -1 with 0x4, so the first pass reads the timer and attaches both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 10 is the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged; other ids return false.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.RemoteSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.RemoteSupportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the timer from the new model and move the
            // registration onto its field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; a true result schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimer(androidx.databinding.ObservableField<java.lang.String> ViewModelTimer, int fieldId) {
        // Only whole-value notifications (BR._all) from the timer field set bit 0x1; other field
        // ids are ignored.
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and clearing them together under the lock keeps a change made during
        // this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTimer = null;
        java.lang.String viewModelTimerGet = null;
        de.cyrazo.homecontrol.viewmodel.RemoteSupportViewModel viewModel = mViewModel;

        // 0x7 is any of the three bits, so a timer change, a new model or a full refresh all
        // reread the timer. With a null model or null field the text view is given null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.timer
                    viewModelTimer = viewModel.timer;
                }
                // Moves the listener for slot 0 to the current timer field; a null argument
                // removes it.
                updateRegistration(0, viewModelTimer);

                if (viewModelTimer != null) {
                    // read viewModel.timer.get()
                    viewModelTimerGet = viewModelTimer.get();
                }
        }
        // Only a full invalidation (0x4) attaches the click listeners, so they are set once rather
        // than on every timer tick.
        if ((dirtyFlags & 0x4L) != 0) {

            this.blockButton.setOnClickListener(mBlockClickListener);
            this.permitButton.setOnClickListener(mPermitClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerText, viewModelTimerGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source 1 is the block button and 2 the permit button. The view model is read once per
        // click, and a click while none is set is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.RemoteSupportViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBlockClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                de.cyrazo.homecontrol.viewmodel.RemoteSupportViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPermitClick();
                }
                break;
            }
        }
    }
}

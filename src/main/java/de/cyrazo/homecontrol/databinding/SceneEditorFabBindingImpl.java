/*
 * Wires the single floating action button of scene_editor_fab to a SceneEditorViewModel. No model
 * fields are observed, so mDirtyFlags uses two bits: 0x1 set by setViewModel and 0x2 set by
 * invalidateAll. executeBindings acts only on 0x2, installing mCallback192 as the click listener
 * once. A new model changes no view, because _internalCallbackOnClick reads mViewModel at tap time
 * and calls onAddSceneData on whichever model is current.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SceneEditorFabBindingImpl extends SceneEditorFabBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback192;

    public SceneEditorFabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one view, the button, which lands at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SceneEditorFabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[0]
            );
        this.sceneEditorFab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback192 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Sets 0x2 so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 10 matches the id setViewModel notifies. Any other id returns false.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.SceneEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.SceneEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only records the change. No block in executeBindings tests 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyrazo.homecontrol.viewmodel.SceneEditorViewModel viewModel = mViewModel;

        // Only invalidateAll sets 0x2, so the listener is attached once, not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.sceneEditorFab.setOnClickListener(mCallback192);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.SceneEditorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model set, a tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onAddSceneData();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

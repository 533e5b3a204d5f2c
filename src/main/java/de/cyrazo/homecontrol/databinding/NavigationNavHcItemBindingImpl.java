/*
 * Binds one hub entry: it sets the label text, and sets the alpha and clickability from the online
 * flag. It routes taps to the view model together with the entry's gateway id. Each setter stores
 * its value, sets its own dirty bit under the lock and requests a rebind. executeBindings takes
 * and clears the bits, then reapplies only the parts whose masks match. The click path reads the
 * current gateway id and view model when the tap happens rather than at bind time.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NavigationNavHcItemBindingImpl extends NavigationNavHcItemBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback136;

    public NavigationNavHcItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NavigationNavHcItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.text1.setTag(null);
        setRootTag(root);
        // Clicks on text1 arrive at _internalCallbackOnClick with source id 1. The listener is
        // created before invalidateAll, so the first pass can attach it.
        mCallback136 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is a bit of its own that both masks in executeBindings include, so a full
                // invalidation reapplies the text, alpha and click state.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setGatewayId((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setOnline((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.NavigationViewModel) variable);
        }
        else if (9 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGatewayId(@Nullable java.lang.String GatewayId) {
        this.mGatewayId = GatewayId;
        synchronized(this) {
            // Bit 0x1 is tested by neither mask in executeBindings. A new gateway id takes effect
            // because the click handler reads mGatewayId at the moment of the tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setOnline(@Nullable java.lang.Boolean Online) {
        this.mOnline = Online;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.NavigationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Like the gateway id, bit 0x4 triggers no view update. The model is looked up on each
            // click instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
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
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gatewayId = mGatewayId;
        float ioAlpha = 0f;
        java.lang.Boolean online = mOnline;
        boolean androidXmakingCallBooleanOnline = false;
        de.cyrazo.homecontrol.viewmodel.NavigationViewModel viewModel = mViewModel;
        java.lang.String text = mText;

        // 0x12 matches a setOnline call (0x2) or invalidateAll (0x10). For example, after
        // setOnline(false) the flags hold 0x2, which masks to nonzero, so the alpha becomes 0.7.
        if ((dirtyFlags & 0x12L) != 0) {



                // read online, a null value counts as offline
                if (online != null) {
                    androidXmakingCallBooleanOnline = online;
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(androidXmakingCallBooleanOnline) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read online ? 1.0f : 0.7f
                ioAlpha = ((androidXmakingCallBooleanOnline) ? (1.0f) : (0.7f));
        }
        // 0x18 matches setText (0x8) or invalidateAll (0x10). A text change alone therefore leaves
        // the alpha and click state untouched.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, text);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // View.setAlpha exists only from API 11, so older builds keep full opacity.
            if (getBuildSdkInt() >= 11) {
                this.text1.setAlpha(ioAlpha);
            }
            // The last argument sets clickability after the listener is attached. An offline or
            // unset entry shows at 0.7 alpha and ignores taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.text1, mCallback136, androidXmakingCallBooleanOnline);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // gatewayId
        java.lang.String gatewayId = mGatewayId;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.NavigationViewModel viewModel = mViewModel;



        // A tap before a view model is set does nothing rather than failing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The gateway id may be null if it was never set; it is passed through unchanged.
            viewModel.activateHomeControl(gatewayId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

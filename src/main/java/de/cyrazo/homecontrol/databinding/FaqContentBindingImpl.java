/*
 * Binds an FAQView root, which holds a WebView, to an FAQViewModel by passing the observable html
 * string to BindingAdapters.loadHtml. Bit 0x1 marks a change to html, 0x2 a replaced view model
 * and 0x4 a full invalidate. Because both the read and the load test all three bits, any dirty bit
 * reloads the page content.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FaqContentBindingImpl extends FaqContentBinding {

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
    private final de.cyrazo.homecontrol.ui.view.FAQView mboundView0;
    @NonNull
    private final android.webkit.WebView mboundView1;

    public FaqContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the FAQView and 1 the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FaqContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field, html, registered under id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.FAQView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.webkit.WebView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor calls this, so the first pass loads html even before a view
                // model is set.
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
        // Id 10 matches the id that setViewModel notifies with. Any other id returns false.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.FAQViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.FAQViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reloads html from the new view model, or passes null when the model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHtml((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHtml(androidx.databinding.ObservableField<java.lang.String> ViewModelHtml, int fieldId) {
        // Only a BR._all notification from the html field marks it dirty.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyrazo.homecontrol.viewmodel.FAQViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelHtml = null;
        java.lang.String viewModelHtmlGet = null;

        // The mask 0x7 covers all three bits, so html is read on every pass that has any work.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.html
                    viewModelHtml = viewModel.html;
                }
                // Moves the watch for field id 0 onto the current html observable, or drops it
                // when the field is null.
                updateRegistration(0, viewModelHtml);


                if (viewModelHtml != null) {
                    // read viewModel.html.get()
                    viewModelHtmlGet = viewModelHtml.get();
                }
        }
        // loadHtml receives null when either the view model or its html field is null.
        if ((dirtyFlags & 0x7L) != 0) {

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.loadHtml(this.mboundView1, viewModelHtmlGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.html
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

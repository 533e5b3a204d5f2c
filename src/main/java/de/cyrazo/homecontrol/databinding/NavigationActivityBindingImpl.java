/*
 * Binds navigation_activity. A drawer wraps an included app bar, and a container holds the
 * NavigationView and an included header. A single NavigationViewModel drives three things.
 * executeBindings passes the model to both nested bindings, loads the model's branding into an
 * ImageView, and then runs the nested bindings' own passes. Dirty bits in mDirtyFlags select which
 * of these steps run. The appBar, branding and naviHeader observables report through onFieldChange
 * to set those bits. invalidateAll, hasPendingBindings and setLifecycleOwner all reach into both
 * nested bindings.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NavigationActivityBindingImpl extends NavigationActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots hold the mapped views. Slot 2, the drawer, includes navigation_app_bar into
        // slot 4. Slot 3, the container, includes navigation_nav_header into slot 5. The navView
        // id is mapped to slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"navigation_app_bar"},
            new int[] {4},
            new int[] {de.cyrazo.homecontrol.R.layout.navigation_app_bar});
        sIncludes.setIncludes(3, 
            new String[] {"navigation_nav_header"},
            new int[] {5},
            new int[] {de.cyrazo.homecontrol.R.layout.navigation_nav_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.cyrazo.homecontrol.R.id.navView, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public NavigationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 7-element array by tag, include and id so that the private
        // constructor can take its views by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NavigationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots are reserved: 0 for appBar, 1 for viewModel.branding and 2
        // for naviHeader. onFieldChange uses the same numbering.
        super(bindingComponent, root, 3
            , (de.cyrazo.homecontrol.databinding.NavigationAppBarBinding) bindings[4]
            , (lecho.lib.hellocharts.view.hack.HackyDrawerLayout) bindings[2]
            , (com.google.android.material.navigation.NavigationView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (de.cyrazo.homecontrol.databinding.NavigationNavHeaderBinding) bindings[5]
            );
        // setContainedBinding links each included binding to this one so that the two bindings
        // work together as parent and child.
        setContainedBinding(this.appBar);
        this.drawer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.navViewContainer.setTag(null);
        setContainedBinding(this.naviHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces any pending bits. 0x10 is included in every mask that
                // executeBindings tests, so a full pass still runs.
                mDirtyFlags = 0x10L;
        }
        appBar.invalidateAll();
        naviHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either nested binding still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (naviHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is handled, and it is cast to NavigationViewModel. Other ids return
        // false and change nothing.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.NavigationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass reread the branding, pass the model to both children and
            // reload the image.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to both nested bindings so that their observers share
        // it.
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
        naviHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is dispatched to its handler. An id outside 0 to 2 marks nothing dirty
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((de.cyrazo.homecontrol.databinding.NavigationAppBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelBranding((androidx.databinding.ObservableField<de.cyrazo.homecontrol.core.Branding>) object, fieldId);
            case 2 :
                return onChangeNaviHeader((de.cyrazo.homecontrol.databinding.NavigationNavHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(de.cyrazo.homecontrol.databinding.NavigationAppBarBinding AppBar, int fieldId) {
        // Only fieldId 0 sets a bit, here 0x1. Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBranding(androidx.databinding.ObservableField<de.cyrazo.homecontrol.core.Branding> ViewModelBranding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNaviHeader(de.cyrazo.homecontrol.databinding.NavigationNavHeaderBinding NaviHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so changes that arrive during the pass
        // set fresh bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyrazo.homecontrol.core.Branding viewModelBrandingGet = null;
        de.cyrazo.homecontrol.viewmodel.NavigationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<de.cyrazo.homecontrol.core.Branding> viewModelBranding = null;

        // For example, a branding change sets only 0x2. 0x2 & 0x1b and 0x2 & 0x1a pass, but 0x2 &
        // 0x18 fails, so only the image reloads. A lone appBar bit 0x1 passes this outer test but
        // fails every inner one.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.branding
                        viewModelBranding = viewModel.branding;
                    }
                    // Registers the current branding observable at slot 1, so that later set calls
                    // reach onChangeViewModelBranding. It runs with null when the model is null.
                    updateRegistration(1, viewModelBranding);


                if (viewModelBranding != null) {
                    // read viewModel.branding.get()
                    viewModelBrandingGet = viewModelBranding.get();
                }
            }
        }
        // The view model is passed to the nested bindings only after a setViewModel (0x8) or a
        // full invalidate (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

            this.appBar.setViewModel(viewModel);
            this.naviHeader.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            de.cyrazo.homecontrol.core.Branding.loadImage(this.mboundView1, viewModelBrandingGet);
        }
        // The nested passes run last, so they bind the view model they were just given.
        executeBindingsOn(appBar);
        executeBindingsOn(naviHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): viewModel.branding
        flag 2 (0x4L): naviHeader
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

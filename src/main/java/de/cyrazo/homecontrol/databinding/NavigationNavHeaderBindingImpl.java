/*
 * Binds a navigation header layout to a NavigationViewModel. It shows the active name, the profile
 * image, the header logo from the branding and a status indicator, and it shows or hides the
 * device list, the expand icon and the settings button. Each observable on the view model is
 * watched through a numbered registration. A change sets one bit in mDirtyFlags, and requestRebind
 * later runs executeBindings, which copies and clears those bits, re-reads only the fields whose
 * bits are set and writes to the matching views. Clicks on the header, status icon and settings
 * icon return through _internalCallbackOnClick and are passed on to the view model.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.R;

/**
 * Implements the callback Listener so that the three OnClickListener objects built in the
 * constructor can route clicks back here by source id.
 */
public class NavigationNavHeaderBindingImpl extends NavigationNavHeaderBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * No other binding layouts are included here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has an id but no bound expression; it only needs slot 8 in the bindings
        // array so the superclass constructor can receive it.
        sViewsWithIds.put(R.id.header_list_divider, 8);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on: 1
     * (mCallback93) for the header, 2 (mCallback94) for the status icon and 3 (mCallback95) for
     * settings. All three are final and set once in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    /**
     * Bit layout: 0x1 branding, 0x2 activeLocal, 0x4 deviceListExpanded, 0x8 moreDevices, 0x10
     * activeIcon, 0x20 expandIcon, 0x40 gatewaySettingsAllowed, 0x80 activeOnline, 0x100
     * activeName, 0x200 the viewModel variable itself and 0x400 full invalidation. The -1 start
     * value is overwritten by invalidateAll in the constructor. Every read and write takes the
     * lock on this.
     */
    private long mDirtyFlags = -1L;
    public NavigationNavHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of slots mapBindings fills, indices 0 to 8, which match the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NavigationNavHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed to super is the local field count: one slot per registration id, 0 to 8,
        // used by updateRegistration and onFieldChange. Slot 0 is the root RelativeLayout, which
        // becomes navHeader.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // mapBindings finds the bound views through their tags; once the views are held in fields,
        // those tags are reset to null.
        this.activeName.setTag(null);
        this.deviceList.setTag(null);
        this.expandIcon.setTag(null);
        this.headerlogo.setTag(null);
        this.navHeader.setTag(null);
        this.online.setTag(null);
        this.profileImage.setTag(null);
        this.settings.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback94 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        mCallback95 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        mCallback93 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view and listener field is assigned, so the first executeBindings
        // finds everything it touches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. 0x400 alone is enough because every
                // mask in executeBindings includes it; for example, 0x601 = 0x400 | 0x200 | 0x1.
                // So all fields are re-read and the click listeners are attached.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a field change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the viewModel variable. Any other id leaves the binding untouched and
        // returns false, so the caller knows it was not accepted.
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
            // Bit 0x200 is part of every field mask. A new view model, or null, therefore makes
            // the next pass re-read and re-register all nine fields. The notify call then reports
            // property 10 as changed.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index given to updateRegistration in executeBindings: 0
        // is branding, 1 activeLocal, and so on up to 8 activeName. Unknown ids return false and
        // schedule no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBranding((androidx.databinding.ObservableField<de.cyrazo.homecontrol.core.Branding>) object, fieldId);
            case 1 :
                return onChangeViewModelActiveLocal((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceListExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMoreDevices((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelActiveIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelExpandIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelGatewaySettingsAllowed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelActiveOnline((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelActiveName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBranding(androidx.databinding.ObservableField<de.cyrazo.homecontrol.core.Branding> ViewModelBranding, int fieldId) {
        // fieldId 0 is the id for a change of the whole observable. Only then is bit 0x1 marked
        // and true returned, which lets a rebind be scheduled. The eight handlers below follow the
        // same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveLocal(androidx.databinding.ObservableBoolean ViewModelActiveLocal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceListExpanded(androidx.databinding.ObservableBoolean ViewModelDeviceListExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoreDevices(androidx.databinding.ObservableBoolean ViewModelMoreDevices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveIcon(androidx.databinding.ObservableInt ViewModelActiveIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpandIcon(androidx.databinding.ObservableInt ViewModelExpandIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGatewaySettingsAllowed(androidx.databinding.ObservableBoolean ViewModelGatewaySettingsAllowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveOnline(androidx.databinding.ObservableBoolean ViewModelActiveOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveName(androidx.databinding.ObservableField<java.lang.String> ViewModelActiveName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock. A change that arrives while the
            // views are being updated sets a fresh bit and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDeviceListExpandedViewVISIBLEViewGONE = 0;
        de.cyrazo.homecontrol.core.Branding viewModelBrandingGet = null;
        boolean viewModelDeviceListExpandedGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelActiveName = null;
        int viewModelExpandIconGet = 0;
        androidx.databinding.ObservableInt viewModelActiveIcon = null;
        int viewModelMoreDevicesViewVISIBLEViewINVISIBLE = 0;
        de.cyrazo.homecontrol.viewmodel.NavigationViewModel viewModel = mViewModel;
        int viewModelGatewaySettingsAllowedViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<de.cyrazo.homecontrol.core.Branding> viewModelBranding = null;
        boolean viewModelActiveLocalGet = false;
        boolean viewModelMoreDevicesGet = false;
        boolean viewModelGatewaySettingsAllowedGet = false;
        androidx.databinding.ObservableBoolean viewModelActiveLocal = null;
        androidx.databinding.ObservableBoolean viewModelGatewaySettingsAllowed = null;
        java.lang.String viewModelActiveNameGet = null;
        androidx.databinding.ObservableBoolean viewModelDeviceListExpanded = null;
        androidx.databinding.ObservableInt viewModelExpandIcon = null;
        androidx.databinding.ObservableBoolean viewModelMoreDevices = null;
        androidx.databinding.ObservableBoolean viewModelActiveOnline = null;
        boolean viewModelActiveOnlineGet = false;
        int viewModelActiveIconGet = 0;
        android.graphics.drawable.Drawable viewModelActiveLocalDrawable = null;
        android.graphics.drawable.Drawable viewModelActiveOnlineDrawable = null;

        // 0x7ff is the union of the eleven bits kept in mDirtyFlags. Each nested mask adds 0x600,
        // so a new view model or a full invalidation re-reads every field.
        if ((dirtyFlags & 0x7ffL) != 0) {
                if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.branding
                        viewModelBranding = viewModel.branding;
                    }
                    // This is called even when the field is null, because registering null drops
                    // the listener on the previously watched observable. After that, an old view
                    // model no longer triggers rebinds here.
                    updateRegistration(0, viewModelBranding);
                    if (viewModelBranding != null) {
                        // read ViewModel.branding.get()
                        viewModelBrandingGet = viewModelBranding.get();
                    }
                }

                if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deviceListExpanded
                        viewModelDeviceListExpanded = viewModel.deviceListExpanded;
                    }
                    updateRegistration(2, viewModelDeviceListExpanded);
                    if (viewModelDeviceListExpanded != null) {
                        // read ViewModel.deviceListExpanded.get()
                        viewModelDeviceListExpandedGet = viewModelDeviceListExpanded.get();
                    }
                    // These higher bits go only into the local copy and record which branch this
                    // pass took; they are never written back to mDirtyFlags. Expanded maps to
                    // VISIBLE; collapsed maps to GONE, so the list takes no space.
                    if(viewModelDeviceListExpandedGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }

                        // read ViewModel.deviceListExpanded.get() ? View.VISIBLE : View.GONE
                        viewModelDeviceListExpandedViewVISIBLEViewGONE = ((viewModelDeviceListExpandedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.moreDevices
                        viewModelMoreDevices = viewModel.moreDevices;
                    }
                    updateRegistration(3, viewModelMoreDevices);
                    if (viewModelMoreDevices != null) {
                        // read ViewModel.moreDevices.get()
                        viewModelMoreDevicesGet = viewModelMoreDevices.get();
                    }
                    // Unlike the device list, false here gives INVISIBLE, so the expand icon keeps
                    // its space in the header.
                    if(viewModelMoreDevicesGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }

                        // read ViewModel.moreDevices.get() ? View.VISIBLE : View.INVISIBLE
                        viewModelMoreDevicesViewVISIBLEViewINVISIBLE = ((viewModelMoreDevicesGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }

                if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.activeIcon
                        viewModelActiveIcon = viewModel.activeIcon;
                    }
                    updateRegistration(4, viewModelActiveIcon);
                    if (viewModelActiveIcon != null) {
                        // read ViewModel.activeIcon.get()
                        viewModelActiveIconGet = viewModelActiveIcon.get();
                    }
                }

                if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.expandIcon
                        viewModelExpandIcon = viewModel.expandIcon;
                    }
                    updateRegistration(5, viewModelExpandIcon);
                    if (viewModelExpandIcon != null) {
                        // read ViewModel.expandIcon.get()
                        viewModelExpandIconGet = viewModelExpandIcon.get();
                    }
                }

                if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.gatewaySettingsAllowed
                        viewModelGatewaySettingsAllowed = viewModel.gatewaySettingsAllowed;
                    }
                    updateRegistration(6, viewModelGatewaySettingsAllowed);
                    if (viewModelGatewaySettingsAllowed != null) {
                        // read ViewModel.gatewaySettingsAllowed.get()
                        viewModelGatewaySettingsAllowedGet = viewModelGatewaySettingsAllowed.get();
                    }
                    // As with moreDevices, a settings button that is not allowed becomes INVISIBLE
                    // rather than GONE.
                    if(viewModelGatewaySettingsAllowedGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }

                        // read ViewModel.gatewaySettingsAllowed.get() ? View.VISIBLE : View.INVISIBLE
                        viewModelGatewaySettingsAllowedViewVISIBLEViewINVISIBLE = ((viewModelGatewaySettingsAllowedGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }

                // 0x682 combines activeOnline (0x80) with activeLocal (0x2). A change to
                // activeLocal therefore also re-reads activeOnline, since both together pick the
                // status drawable.
                if ((dirtyFlags & 0x682L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.activeOnline
                        viewModelActiveOnline = viewModel.activeOnline;
                    }
                    updateRegistration(7, viewModelActiveOnline);
                    if (viewModelActiveOnline != null) {
                        // read ViewModel.activeOnline.get()
                        viewModelActiveOnlineGet = viewModelActiveOnline.get();
                    }
                    // 0x40000 is the one branch bit read later: it gates the activeLocal block
                    // below. If activeOnline is true, the bit is set and activeLocal is read. If
                    // it is false, that block is skipped.
                    if(viewModelActiveOnlineGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.activeName
                        viewModelActiveName = viewModel.activeName;
                    }
                    updateRegistration(8, viewModelActiveName);
                    if (viewModelActiveName != null) {
                        // read ViewModel.activeName.get()
                        viewModelActiveNameGet = viewModelActiveName.get();
                    }
                }
        }
        // the local/online indicator is only needed while the gateway is online
        if ((dirtyFlags & 0x40000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.activeLocal
                    viewModelActiveLocal = viewModel.activeLocal;
                }
                // Registration 1 for activeLocal is refreshed only on this online path.
                updateRegistration(1, viewModelActiveLocal);
                if (viewModelActiveLocal != null) {
                    // read ViewModel.activeLocal.get()
                    viewModelActiveLocalGet = viewModelActiveLocal.get();
                }
                if(viewModelActiveLocalGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                // Local mode picks the local indicator and any other value the online indicator.
                // The drawable is resolved through AppCompatResources using the status view's
                // context.
                viewModelActiveLocalDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(online.getContext(), viewModelActiveLocalGet ? de.cyrazo.homecontrol.R.drawable.home_control_local_indicator : de.cyrazo.homecontrol.R.drawable.home_control_online_indicator);
        }
        if ((dirtyFlags & 0x682L) != 0) {
                // This must come after the block above, because when online it reuses the drawable
                // chosen there. Example: online true and local false gives the online indicator,
                // while online false gives the offline indicator whatever activeLocal holds.
                viewModelActiveOnlineDrawable = viewModelActiveOnlineGet ? viewModelActiveLocalDrawable : androidx.appcompat.content.res.AppCompatResources.getDrawable(online.getContext(), de.cyrazo.homecontrol.R.drawable.home_control_offline_indicator);
        }

        // From here on the computed values are applied. Each write is guarded by the same mask
        // that produced its value, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x700L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activeName, viewModelActiveNameGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.deviceList.setVisibility(viewModelDeviceListExpandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.expandIcon.setVisibility(viewModelMoreDevicesViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // expandIcon takes its visibility from moreDevices (0x608) and its image from
            // expandIcon (0x620), and each updates on its own.
            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.loadImage(this.expandIcon, viewModelExpandIconGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            de.cyrazo.homecontrol.core.Branding.loadHeaderLogoImage(this.headerlogo, viewModelBrandingGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners are attached only when 0x400 is set, as it is by the constructor's
            // invalidateAll. They are final fields, so other passes have nothing to re-attach.
            this.navHeader.setOnClickListener(mCallback93);
            this.online.setOnClickListener(mCallback94);
            this.settings.setOnClickListener(mCallback95);
        }
        if ((dirtyFlags & 0x682L) != 0) {
            // Uses the drawable chosen by the activeOnline/activeLocal logic above.
            this.online.setImageDrawable(viewModelActiveOnlineDrawable);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.loadImage(this.profileImage, viewModelActiveIconGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.settings.setVisibility(viewModelGatewaySettingsAllowedViewVISIBLEViewINVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        de.cyrazo.homecontrol.viewmodel.NavigationViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                // mViewModel is copied into a local before the switch, so the null check and the
                // call use the same object. With no view model, the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onGwStatusClicked();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSettingsClicked();
                }
                break;
            }
            // Source 1 is the header itself (navHeader).
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleExpandDeviceList();
                }
                break;
            }
        }
    }
}

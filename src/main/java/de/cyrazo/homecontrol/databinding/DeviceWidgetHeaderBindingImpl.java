/*
 * Keeps a device widget header's views in step with a WidgetHeaderViewModel and a preventClick
 * flag. Setters and change callbacks only set bits in mDirtyFlags under a lock and then request a
 * rebind. executeBindings later takes and clears those bits, reads just the observables whose bits
 * are set, and re-registers for their changes. It then pushes the values into the icon, the reveal
 * icon and three text views. Eight observable slots (0 to 7) map to bits 0x1 to 0x80, preventClick
 * to 0x100, the view model to 0x200 and a full invalidate to 0x400. Clicks on either icon come
 * back through _internalCallbackOnClick and reach the view model's onHeaderIconClick.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that the two OnClickListener instances built in the
 * constructor route clicks back here, tagged with source ids 1 and 2.
 */
public class DeviceWidgetHeaderBindingImpl extends DeviceWidgetHeaderBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull

    private final android.widget.RelativeLayout rootLayout;

    /**
     * executeBindings attaches mCallback2 to the reveal icon and mCallback1 to the plain icon;
     * their ids 2 and 1 come back as sourceId in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x400, which is
     * part of every mask tested in executeBindings, so the first pass refreshes everything.
     */
    private long mDirtyFlags = -1L;

    /**
     * Both tables are null: there are no included layouts and no extra views with ids, so
     * mapBindings finds only the tagged views.
     */
    static
    {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DeviceWidgetHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root)
    {
        // mapBindings looks up six views (indices 0 to 5) under root, and the private constructor
        // casts them by index; index 0 is the root RelativeLayout.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DeviceWidgetHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 8 passed here matches the eight observable slots that onFieldChange handles (cases 0
        // to 7).
        super(bindingComponent, root, 8
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (de.cyrazo.homecontrol.ui.view.IconRevealView) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        // Once each view has been found, its binding tag is cleared.
        this.icon.setTag(null);
        this.location.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.revealIcon.setTag(null);
        this.sensor.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        mCallback1 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        // Every read and write of mDirtyFlags takes this lock, because setters, change callbacks
        // and executeBindings can all touch it.
        synchronized(this)
        {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // Any set bit counts as pending, including the 0x400 from an unprocessed invalidate;
            // only executeBindings sets the field back to zero.
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Id 7 selects preventClick and id 10 the view model, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false and changes nothing. A value of the
        // wrong type fails the cast.
        boolean variableSet = true;
        if (7 == variableId)
        {
            // The cast unboxes, so the variable must be a non-null Boolean.
            setPreventClick((boolean) variable);
        }
        else if (10 == variableId)
        {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPreventClick(boolean preventClick)
    {
        // The field is written before the bit is set and the rebind is requested, so the next
        // executeBindings reads the new value.
        this.mPreventClick = preventClick;
        synchronized(this)
        {
            // Bit 0x100 only matches the 0x500 mask, so a preventClick change redoes only the
            // click wiring of the two icons.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel viewModel)
    {
        this.mViewModel = viewModel;
        synchronized(this)
        {
            // Bit 0x200 is in every 0x6xx mask, so a new view model re-reads and re-registers all
            // eight observables. It is not in 0x500, so the click wiring is left as it was.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // localFieldId is the slot given to updateRegistration in executeBindings, and slot n maps
        // to bit 1<<n. For example, slot 6 (name) maps to 0x40.
        switch (localFieldId)
        {
            case 0:
                return onChangeViewModelRevealIconOff((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelRevealIconOn((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelSensor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelRevealValue((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelUseRevealIcon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 7 reports no change.
        return false;
    }
    /**
     * Each onChange method here sets its own bit and returns true only when fieldId is 0. Any
     * other field id is ignored and returns false, so it leads to no rebind.
     */
    private boolean onChangeViewModelRevealIconOff(androidx.databinding.ObservableInt ViewModelRevealIconOff, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRevealIconOn(androidx.databinding.ObservableInt ViewModelRevealIconOn, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSensor(androidx.databinding.ObservableField<java.lang.String> ViewModelSensor, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRevealValue(androidx.databinding.ObservableInt ViewModelRevealValue, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseRevealIcon(androidx.databinding.ObservableBoolean ViewModelUseRevealIcon, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableInt ViewModelIcon, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelLocation, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLocationGet = null;
        int viewModelRevealIconOnGet = 0;
        boolean viewModelUseRevealIconGet = false;
        int viewModelRevealValueGet = 0;
        java.lang.String viewModelSensorGet = null;
        // The view model and preventClick are each read once into locals, so every read below uses
        // the same values.
        de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel viewModel = mViewModel;
        int viewModelIconGet = 0;
        java.lang.String viewModelNameGet = null;
        int viewModelUseRevealIconViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelLocation = null;
        androidx.databinding.ObservableInt viewModelRevealIconOn = null;
        androidx.databinding.ObservableBoolean viewModelUseRevealIcon = null;
        int viewModelUseRevealIconViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSensor = null;
        androidx.databinding.ObservableInt viewModelRevealIconOff = null;
        int viewModelRevealIconOffInt0 = 0;
        androidx.databinding.ObservableInt viewModelRevealValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        boolean preventClick = mPreventClick;
        androidx.databinding.ObservableInt viewModelIcon = null;

        // icons are clickable only while clicks are not prevented
        boolean notPreventClick = false;

        // 0x500 means a full invalidate (0x400) or a preventClick change (0x100).
        if ((dirtyFlags & 0x500L) != 0) {


                if (preventClick) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                notPreventClick = !preventClick;
        }


        // 0x6ff covers an invalidate, a view model change and any of the eight observable bits;
        // when none of these is set, no observable is read.
        if ((dirtyFlags & 0x6ffL) != 0) {
            // Example: if only revealIconOff changed (0x1), this block runs and the other seven
            // are skipped. Their locals keep their defaults but are never written out, because the
            // same masks guard the view writes below.
            if ((dirtyFlags & 0x601L) != 0) {
                // With no view model the observable stays null, the get is skipped and the default
                // 0 is used.
                if (viewModel != null) {
                    viewModelRevealIconOff = viewModel.revealIconOff;
                }
                // Registration follows the observable the view model currently holds, so later
                // changes to it report back as slot 0.
                updateRegistration(0, viewModelRevealIconOff);




                if (viewModelRevealIconOff != null) {
                    viewModelRevealIconOffInt0 = viewModelRevealIconOff.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    viewModelRevealIconOn = viewModel.revealIconOn;
                }
                updateRegistration(1, viewModelRevealIconOn);




                if (viewModelRevealIconOn != null) {
                    viewModelRevealIconOnGet = viewModelRevealIconOn.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    viewModelSensor = viewModel.sensor;
                }
                updateRegistration(2, viewModelSensor);




                if (viewModelSensor != null) {
                    viewModelSensorGet = viewModelSensor.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    viewModelRevealValue = viewModel.revealValue;
                }
                updateRegistration(3, viewModelRevealValue);




                if (viewModelRevealValue != null) {
                    viewModelRevealValueGet = viewModelRevealValue.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    viewModelUseRevealIcon = viewModel.useRevealIcon;
                }
                updateRegistration(4, viewModelUseRevealIcon);




                if (viewModelUseRevealIcon != null) {
                    viewModelUseRevealIconGet = viewModelUseRevealIcon.get();
                }
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelUseRevealIconGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // the plain icon and the reveal icon are shown alternately
                    viewModelUseRevealIconViewGONEViewVISIBLE = ((viewModelUseRevealIconGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // When true, the icon is GONE and the reveal icon is VISIBLE. When false,
                    // including with no view model, it is the other way round.
                    viewModelUseRevealIconViewVISIBLEViewGONE = ((viewModelUseRevealIconGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    viewModelIcon = viewModel.icon;
                }
                updateRegistration(5, viewModelIcon);




                if (viewModelIcon != null) {
                    viewModelIconGet = viewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                updateRegistration(6, viewModelName);




                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    viewModelLocation = viewModel.location;
                }
                updateRegistration(7, viewModelLocation);




                if (viewModelLocation != null) {
                    viewModelLocationGet = viewModelLocation.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x620L) != 0) {


            // Views are written only after all reads. Each write is guarded by the mask of the
            // read that produced its value, so a name-only change (0x40) fails 0x620 and the icon
            // is not reloaded. With no view model, loadImage receives 0.
            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.loadImage(this.icon, viewModelIconGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Both visibilities are set together from one boolean, so exactly one of the two icons
            // is shown.
            this.icon.setVisibility(viewModelUseRevealIconViewGONEViewVISIBLE);
            this.revealIcon.setVisibility(viewModelUseRevealIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // setOnClick attaches the listener and sets clickable to notPreventClick. With
            // preventClick true the listener stays attached, but neither icon is clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.icon, mCallback1, notPreventClick);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.revealIcon, mCallback2, notPreventClick);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, viewModelLocationGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNameGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Both reveal images go to the same IconRevealView: revealIconOn through loadTopImage
            // on bit 0x2, and revealIconOff through loadBottomImage on bit 0x1.
            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.loadTopImage(this.revealIcon, viewModelRevealIconOnGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.loadBottomImage(this.revealIcon, viewModelRevealIconOffInt0);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // setRevealPercent gets the ObservableInt value unchanged, or 0 with no view model.
            this.revealIcon.setRevealPercent(viewModelRevealValueGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sensor, viewModelSensorGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // both the icon (1) and the reveal icon (2) report a header icon click
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // The view model is read at click time, so after setViewModel(null) a click does nothing.
        de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onHeaderIconClick(icon);
        }
    }
}

/*
 * Keeps the humidity strip's bar, zone value, label and value text in step with a WidgetViewModel,
 * and hides the whole strip when hasHumidityBar is false. setViewModel and five observable-change
 * callbacks mark bits in mDirtyFlags under a lock and request a rebind. executeBindings takes and
 * clears the bits, re-reads and re-registers only the matching observables, then writes the
 * matching views. Slots 0 to 4 map to bits 0x1 to 0x10, the view model to 0x20 and a full
 * invalidate to 0x40.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceWidgetHumidityBarBindingImpl extends DeviceWidgetHumidityBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull

    private final android.widget.RelativeLayout rootLayout;
    /**
     * Stays -1 until the constructor's invalidateAll sets 0x40, which is part of every mask in
     * executeBindings, so the first pass fills every view.
     */
    private long mDirtyFlags = -1L;

    static
    {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DeviceWidgetHumidityBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root)
    {
        // mapBindings finds five views under root: index 0 is the RelativeLayout, and indices 1 to
        // 4 are the label, value, bar and zone view cast below.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DeviceWidgetHumidityBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 5 passed here matches the five observable slots handled in onFieldChange (cases 0 to
        // 4).
        super(bindingComponent, root, 5
                , (de.cyrazo.homecontrol.ui.view.ProgressIndicatorView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Once each view has been found, its binding tag is cleared.
        this.humidityBar.setTag(null);
        this.humidityBarzoneValue.setTag(null);
        this.humidityLabel.setTag(null);
        this.humidityValue.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        // Every read and write of mDirtyFlags takes this lock, because setViewModel, the change
        // callbacks and executeBindings all touch it.
        synchronized(this)
        {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // Any set bit counts as pending; only executeBindings sets the field back to zero.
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
        boolean variableSet = true;
        // Only id 10 is accepted, and its value must be a WidgetViewModel or null, otherwise the
        // cast throws. Any other id returns false.
        if (10 == variableId)
        {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel)
    {
        this.mViewModel = viewModel;
        synchronized(this)
        {
            // Bit 0x20 is part of every 0x6x mask, so a new view model re-reads and re-registers
            // all five observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Slot n, as given to updateRegistration, maps to bit 1<<n. For example, slot 2 (the bar
        // value) sets 0x4.
        switch (localFieldId)
        {
            case 0:
                return onChangeViewModelHasHumidityBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelExtraSensorLabel1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelHumidityBarValue((androidx.databinding.ObservableFloat) object, fieldId);
            case 3:
                return onChangeViewModelExtraSensorData1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelHumidityBarZoneValue((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method here sets its own bit and returns true only when fieldId is 0. Other
     * field ids are ignored and return false, so they lead to no rebind.
     */
    private boolean onChangeViewModelHasHumidityBar(androidx.databinding.ObservableBoolean ViewModelHasHumidityBar, int fieldId)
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
    private boolean onChangeViewModelExtraSensorLabel1(androidx.databinding.ObservableField<java.lang.String> ViewModelExtraSensorLabel1, int fieldId)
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
    private boolean onChangeViewModelHumidityBarValue(androidx.databinding.ObservableFloat ViewModelHumidityBarValue, int fieldId)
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
    private boolean onChangeViewModelExtraSensorData1(androidx.databinding.ObservableField<java.lang.String> ViewModelExtraSensorData1, int fieldId)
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
    private boolean onChangeViewModelHumidityBarZoneValue(androidx.databinding.ObservableInt ViewModelHumidityBarZoneValue, int fieldId)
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

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExtraSensorData1Get = null;
        boolean viewModelHasHumidityBarGet = false;
        java.lang.String viewModelExtraSensorLabel1Get = null;
        androidx.databinding.ObservableField viewModelExtraSensorData1 = null;
        androidx.databinding.ObservableInt viewModelHumidityBarZoneValue = null;
        androidx.databinding.ObservableField viewModelExtraSensorLabel1 = null;
        int viewModelHasHumidityBarViewHumidityStripVISIBLEViewHumidityStripGONE = 0;
        float viewModelHumidityBarValueGet = 0f;
        androidx.databinding.ObservableFloat viewModelHumidityBarValue = null;
        androidx.databinding.ObservableBoolean viewModelHasHumidityBar = null;
        java.lang.String viewModelHumidityBarZoneValueJavaLangObjectNullViewModelHumidityBarZoneValueGetInt0 = null;
        int viewModelHumidityBarZoneValueGet = 0;
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;


        // 0x7f covers the five observable bits plus 0x20 and 0x40; when none of these is set,
        // nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 means an invalidate, a new view model or a hasHumidityBar change. With no
                // view model the flag stays false, and the strip will be GONE.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        viewModelHasHumidityBar = viewModel.hasHumidityBar;
                    }
                    // Registration follows the observable the view model currently holds, so its
                    // later changes report back as slot 0.
                    updateRegistration(0, viewModelHasHumidityBar);




                    if (viewModelHasHumidityBar != null) {
                        viewModelHasHumidityBarGet = viewModelHasHumidityBar.get();
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelHasHumidityBarGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }



                        // read viewModel.hasHumidityBar ? View.VISIBLE : View.GONE
                        viewModelHasHumidityBarViewHumidityStripVISIBLEViewHumidityStripGONE = ((viewModelHasHumidityBarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        viewModelExtraSensorLabel1 = viewModel.extraSensorLabel1;
                    }
                    updateRegistration(1, viewModelExtraSensorLabel1);




                    if (viewModelExtraSensorLabel1 != null) {
                        // The observable is raw-typed here, so the value is cast to String as it
                        // is read.
                        viewModelExtraSensorLabel1Get = (java.lang.String) viewModelExtraSensorLabel1.get();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        viewModelHumidityBarValue = viewModel.humidityBarValue;
                    }
                    updateRegistration(2, viewModelHumidityBarValue);




                    if (viewModelHumidityBarValue != null) {
                        viewModelHumidityBarValueGet = viewModelHumidityBarValue.get();
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        viewModelExtraSensorData1 = viewModel.extraSensorData1;
                    }
                    updateRegistration(3, viewModelExtraSensorData1);


                    if (viewModelExtraSensorData1 != null) {
                        viewModelExtraSensorData1Get = (java.lang.String) viewModelExtraSensorData1.get();
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        viewModelHumidityBarZoneValue = viewModel.humidityBarZoneValue;
                    }
                    updateRegistration(4, viewModelHumidityBarZoneValue);




                    // A missing observable leaves the zone at 0, so the text becomes "0" rather
                    // than empty. For example, a zone value of 42 becomes "42".
                    if (viewModelHumidityBarZoneValue != null) {
                        viewModelHumidityBarZoneValueGet = viewModelHumidityBarZoneValue.get();
                    }
                        // read Integer.toString(viewModel.humidityBarZoneValue)
                        viewModelHumidityBarZoneValueJavaLangObjectNullViewModelHumidityBarZoneValueGetInt0 = java.lang.Integer.toString(viewModelHumidityBarZoneValueGet);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // Views are written only after all reads, each under the same mask as its read. A
            // bar-only change (0x4) therefore touches just setProgress, which gets the float
            // unchanged, or 0f with no view model.
            this.humidityBar.setProgress(viewModelHumidityBarValueGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The zone text is always a decimal string from Integer.toString and is never null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.humidityBarzoneValue, viewModelHumidityBarZoneValueJavaLangObjectNullViewModelHumidityBarZoneValueGetInt0);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The label and value strings pass through as read, and both are null when there is no
            // view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.humidityLabel, viewModelExtraSensorLabel1Get);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.humidityValue, viewModelExtraSensorData1Get);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Visibility is set on the root RelativeLayout, so false hides the bar, the label and
            // both values together.
            this.rootLayout.setVisibility(viewModelHasHumidityBarViewHumidityStripVISIBLEViewHumidityStripGONE);
        }
    }
}

/*
 * Keeps three views in step with a WidgetViewModel: a LinearLayout whose visibility follows
 * hasExtraSensorData2, a TextView showing extraSensorLabel2, and the deviceWidgetSensorValue2
 * TextView showing extraSensorData2. Setters and observable callbacks only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes those bits and redraws only the views whose
 * mask they hit. Each pass also re-registers the three observables under local field ids 0 to 2,
 * and onFieldChange maps those ids back to dirty bits. A null model leaves both texts null and
 * hides the row.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DeviceWidgetExtraSensorData2BindingImpl extends DeviceWidgetExtraSensorData2Binding {

    /**
     * Both stay null: the layout has no included layouts and no views reached only by id, so
     * mapBindings finds all three views through binding slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DeviceWidgetExtraSensorData2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views indexed by slot: 0 is the LinearLayout root, 1 the label
        // TextView and 2 the value TextView, as the casts in the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeviceWidgetExtraSensorData2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable fields, matching ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            );
        // Each captured view has its tag cleared once it is held in a field.
        this.deviceWidgetSensorValue2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to its root view so it can later be found from that view.
        setRootTag(root);
        // Sets flag 0x10, which lies in every view mask (0x19, 0x1a, 0x1c), so the first
        // executeBindings fills all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already selects every view and any
                // earlier bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit counts as pending; no included child bindings exist to be asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same id setViewModel reports through notifyPropertyChanged. Any other id
        // changes nothing and returns false, and a value of the wrong type fails the cast with
        // ClassCastException.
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
            // 0x8 is in all three masks, so a new model, or null, recomputes every view and
            // re-registers the new model's observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls in executeBindings: 0 is hasExtraSensorData2, 1
        // the label and 2 the value. Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasExtraSensorData2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelExtraSensorLabel2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelExtraSensorData2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasExtraSensorData2(androidx.databinding.ObservableBoolean ViewModelHasExtraSensorData2, int fieldId) {
        // Only field id 0, a change of the observable's whole value, marks bit 0x1. Other ids
        // return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtraSensorLabel2(androidx.databinding.ObservableField<java.lang.String> ViewModelExtraSensorLabel2, int fieldId) {
        // Bit 0x2 lies only in the label mask 0x1a, so a new label redraws that TextView alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtraSensorData2(androidx.databinding.ObservableField<java.lang.String> ViewModelExtraSensorData2, int fieldId) {
        // Bit 0x4 lies only in mask 0x1c, so a new reading redraws just the value text.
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // for a later rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasExtraSensorData2Get = false;
        int viewModelHasExtraSensorData2ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelExtraSensorLabel2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExtraSensorData2 = null;
        java.lang.String viewModelExtraSensorData2GetValue = null;
        java.lang.String viewModelExtraSensorLabel2GetValue = null;
        // The model is read once, so every branch of this pass sees the same instance.
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHasExtraSensorData2 = null;

        // 0x1f is the union of all five input bits, so with none set nothing below runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a hasExtraSensorData2 change leaves only 0x1. 0x1 & 0x19 is nonzero, but
            // 0x1 & 0x1a and 0x1 & 0x1c are zero, so only visibility is recomputed.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasExtraSensorData2
                        viewModelHasExtraSensorData2 = viewModel.hasExtraSensorData2;
                    }
                    // Runs even with a null observable, so the listener for id 0 always follows
                    // what the current model holds.
                    updateRegistration(0, viewModelHasExtraSensorData2);


                    if (viewModelHasExtraSensorData2 != null) {
                        // read viewModel.hasExtraSensorData2.get()
                        viewModelHasExtraSensorData2Get = viewModelHasExtraSensorData2.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelHasExtraSensorData2Get) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // With no model or no observable the boolean stays false, so the row becomes
                    // GONE.
                    viewModelHasExtraSensorData2ViewGONEViewVISIBLE = ((viewModelHasExtraSensorData2Get) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.extraSensorLabel2
                        viewModelExtraSensorLabel2 = viewModel.extraSensorLabel2;
                    }
                    updateRegistration(1, viewModelExtraSensorLabel2);


                    if (viewModelExtraSensorLabel2 != null) {
                        // read viewModel.extraSensorLabel2.get()
                        viewModelExtraSensorLabel2GetValue = viewModelExtraSensorLabel2.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.extraSensorData2
                        viewModelExtraSensorData2 = viewModel.extraSensorData2;
                    }
                    updateRegistration(2, viewModelExtraSensorData2);


                    if (viewModelExtraSensorData2 != null) {
                        // read viewModel.extraSensorData2.get()
                        viewModelExtraSensorData2GetValue = viewModelExtraSensorData2.get();
                    }
            }
        }
        // Views are written only when their mask matched, using values computed above. A null text
        // is handed to the adapter as it is.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceWidgetSensorValue2, viewModelExtraSensorData2GetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView0.setVisibility(viewModelHasExtraSensorData2ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelExtraSensorLabel2GetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasExtraSensorData2
        flag 1 (0x2L): viewModel.extraSensorLabel2
        flag 2 (0x4L): viewModel.extraSensorData2
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.hasExtraSensorData2 == true ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.hasExtraSensorData2 == true ? View.VISIBLE : View.GONE
    flag mapping end*/
}

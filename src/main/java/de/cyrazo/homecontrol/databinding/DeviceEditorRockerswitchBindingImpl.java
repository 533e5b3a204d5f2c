/*
 * Keeps the rocker-switch editor views in step with a DeviceEditorViewModel and forwards row
 * clicks to it. Setting the model, or a change in any of its eight observable fields, ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * re-reads only the values that depend on them, and writes visibility and text to the views.
 * During that pass, updateRegistration re-registers each observable under the slot number that
 * onFieldChange switches on. Clicks on the four rows reach _internalCallbackOnClick with ids 1 to
 * 4, and the same number is passed to onButtonActionClick.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.BR;

/**
 * Implementing the Listener interface lets the OnClickListener instances built with this object
 * route clicks back into _internalCallbackOnClick.
 */
public class DeviceEditorRockerswitchBindingImpl extends DeviceEditorRockerswitchBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are passed as null to mapBindings, so it resolves no included layouts and no
     * views by id alone.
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
    private final android.widget.ImageView mboundView1;
    /**
     * Its visibility follows row 2 (deviceEditorRockerSwitchAct2).
     */
    @NonNull
    private final android.view.View mboundView10;
    /**
     * Shows the sceneLabel3 text.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Its visibility follows row 3.
     */
    @NonNull
    private final android.view.View mboundView13;
    /**
     * Shows the sceneLabel4 text.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Its visibility follows row 4.
     */
    @NonNull
    private final android.view.View mboundView16;
    /**
     * Visible only when rockerValue and sideButton are both false.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Visible exactly when sideButton is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Shows sceneLabel1 when rockerValue is true, otherwise sceneLabel2.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Its visibility follows row 1.
     */
    @NonNull
    private final android.view.View mboundView5;
    /**
     * Visible when rockerValue is true; mboundView8 shows the opposite state.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Visible when rockerValue is false.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Shows sceneLabel2 when rockerValue is true, otherwise sceneLabel4.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Each callback carries the source id it reports on click: mCallback68 is 4, mCallback67 is 3,
     * mCallback66 is 2 and mCallback65 is 1, matching rows 4 to 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    /**
     * mapBindings collects the 17 bound views of the layout into an array indexed 0 to 16; the
     * private constructor picks them out by index.
     */
    public DeviceEditorRockerswitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Indexes 0, 6, 11 and 14 are the four row layouts. The 8 passed to super is the number of
     * observable slots, matching cases 0 to 7 in onFieldChange.
     */
    private DeviceEditorRockerswitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 8
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            );
        // The tags that mapBindings used to find each view are cleared once the view is stored in
        // a field.
        this.deviceEditorRockerSwitchAct1.setTag(null);
        this.deviceEditorRockerSwitchAct2.setTag(null);
        this.deviceEditorRockerSwitchAct3.setTag(null);
        this.deviceEditorRockerSwitchAct4.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root views with this binding so the base class can map a root back to it.
        setRootTag(roots);
        // listeners
        mCallback67 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        mCallback68 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 4);
        mCallback65 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        mCallback66 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial dirty value with the full-refresh bit, so the first
        // executeBindings computes every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Because 0x200 appears in every top-level mask
                // in executeBindings, one pass recomputes everything.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including the state between construction
            // and the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 10 is the viewModel variable. For any other id the method returns false, telling the
        // caller that this layout has no such variable.
        boolean variableSet = true;
        // 10: viewModel
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel ViewModel) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x100 is in every top-level mask. All values are therefore re-read from the new
            // model, and each updateRegistration moves observation to the new model's fields, or
            // drops it when the model is null.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that its viewModel variable (id 10) changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration and maps to dirty bit 1 <<
        // localFieldId; for example, slot 3 (rockerValue) sets 0x8. Unknown slots return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSceneLabel2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSceneLabel4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRockerValue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHasRemoteControl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSideButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelSceneLabel1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSceneLabel3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonCount(androidx.databinding.ObservableInt ViewModelButtonCount, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Returning true makes the base
        // class schedule a rebind; any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is part of mask 0x311, so a new buttonCount recomputes the
                    // visibility of all four rows and their paired views.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSceneLabel2(androidx.databinding.ObservableField<java.lang.String> ViewModelSceneLabel2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in masks 0x34a and 0x30e, so it refreshes the texts of
                    // mboundView4 and mboundView9.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSceneLabel4(androidx.databinding.ObservableField<java.lang.String> ViewModelSceneLabel4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is in masks 0x304 and 0x30e, refreshing mboundView15 and
                    // mboundView9.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRockerValue(androidx.databinding.ObservableBoolean ViewModelRockerValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 is in masks 0x308, 0x328, 0x34a and 0x30e, because rockerValue
                    // chooses both the labels and several visibilities.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasRemoteControl(androidx.databinding.ObservableBoolean ViewModelHasRemoteControl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 is in mask 0x311, so it re-evaluates the row visibility.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSideButton(androidx.databinding.ObservableBoolean ViewModelSideButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 is in masks 0x320 and 0x328, covering mboundView3 and the
                    // mboundView1/mboundView2 pair.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSceneLabel1(androidx.databinding.ObservableField<java.lang.String> ViewModelSceneLabel1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 is in mask 0x34a only, since sceneLabel1 appears only in
                    // mboundView4's text.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSceneLabel3(androidx.databinding.ObservableField<java.lang.String> ViewModelSceneLabel3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x80 is in mask 0x380, which drives only mboundView12.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so a change during this pass sets fresh
        // bits and causes another pass. Bits above 0x200 are only ORed into the local copy, to
        // record which branch each conditional took.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once. If it is null, every observable stays null and the defaults
        // apply: buttonCount 0 hides all rows, rockerValue false shows mboundView8 and hides
        // mboundView7, sideButton false leaves only mboundView2 visible of the three icons, and
        // every label is null.
        de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelButtonCount = null;
        int viewModelButtonCountGet = 0;
        boolean viewModelButtonCountInt0 = false;
        boolean viewModelButtonCountInt1 = false;
        boolean viewModelButtonCountInt2 = false;
        boolean viewModelButtonCountInt3 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSceneLabel1 = null;
        java.lang.String viewModelSceneLabel1Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSceneLabel2 = null;
        java.lang.String viewModelSceneLabel2Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSceneLabel3 = null;
        java.lang.String viewModelSceneLabel3Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSceneLabel4 = null;
        java.lang.String viewModelSceneLabel4Get = null;
        androidx.databinding.ObservableBoolean viewModelRockerValue = null;
        boolean viewModelRockerValueGet = false;
        androidx.databinding.ObservableBoolean viewModelHasRemoteControl = null;
        boolean viewModelHasRemoteControlGet = false;
        androidx.databinding.ObservableBoolean viewModelSideButton = null;
        boolean viewModelSideButtonGet = false;
        boolean viewModelSideButtonNot = false;
        int viewModelRockerValueViewGONEViewVISIBLE = 0;
        int viewModelRockerValueViewVISIBLEViewGONE = 0;
        int viewModelSideButtonViewVISIBLEViewGONE = 0;
        java.lang.String viewModelRockerValueViewModelSceneLabel1ViewModelSceneLabel2 = null;
        java.lang.String viewModelRockerValueViewModelSceneLabel2ViewModelSceneLabel4 = null;
        boolean viewModelButtonCountInt0ViewModelHasRemoteControl = false;
        boolean viewModelButtonCountInt1ViewModelHasRemoteControl = false;
        boolean viewModelButtonCountInt2ViewModelHasRemoteControl = false;
        boolean viewModelButtonCountInt3ViewModelHasRemoteControl = false;
        int viewModelButtonCountInt0ViewModelHasRemoteControlViewVISIBLEViewGONE = 0;
        int viewModelButtonCountInt1ViewModelHasRemoteControlViewVISIBLEViewGONE = 0;
        int viewModelButtonCountInt2ViewModelHasRemoteControlViewVISIBLEViewGONE = 0;
        int viewModelButtonCountInt3ViewModelHasRemoteControlViewVISIBLEViewGONE = 0;
        boolean viewModelRockerValueBooleanTrueViewModelSideButton = false;
        boolean viewModelRockerValueViewModelSideButtonNotBooleanFalse = false;
        int viewModelRockerValueBooleanTrueViewModelSideButtonViewGONEViewVISIBLE = 0;
        int viewModelRockerValueViewModelSideButtonNotBooleanFalseViewVISIBLEViewGONE = 0;

        // Mask 0x3ff covers all ten source flags, so this block is skipped only when nothing but
        // branch bits is set.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Mask 0x311 covers buttonCount, hasRemoteControl, the model and a full refresh.
            if ((dirtyFlags & 0x311L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonCount
                    viewModelButtonCount = viewModel.buttonCount;
                }
                // When there is no model, a null is registered, which drops any earlier
                // observation in slot 0.
                updateRegistration(0, viewModelButtonCount);

                if (viewModelButtonCount != null) {
                    // read viewModel.buttonCount.get()
                    viewModelButtonCountGet = viewModelButtonCount.get();
                }

                // read viewModel.buttonCount.get() > 3
                viewModelButtonCountInt3 = (viewModelButtonCountGet) > (3);
                // read viewModel.buttonCount.get() > 0
                viewModelButtonCountInt0 = (viewModelButtonCountGet) > (0);
                // read viewModel.buttonCount.get() > 1
                viewModelButtonCountInt1 = (viewModelButtonCountGet) > (1);
                // read viewModel.buttonCount.get() > 2
                viewModelButtonCountInt2 = (viewModelButtonCountGet) > (2);
                // The true branches of the four "> n" tests (0x200000000, 0x8000000, 0x200000 and
                // 0x2000000) together form mask 0x20a200000, which decides whether
                // hasRemoteControl is read. For example, buttonCount 0 sets only false branches,
                // so hasRemoteControl is never read.
                if((dirtyFlags & 0x311L) != 0) {
                    if(viewModelButtonCountInt3) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x311L) != 0) {
                    if(viewModelButtonCountInt0) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x311L) != 0) {
                    if(viewModelButtonCountInt1) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x311L) != 0) {
                    if(viewModelButtonCountInt2) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // sceneLabel4 is read here for mboundView15. It may be read again further down when
            // rockerValue is false.
            if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sceneLabel4
                    viewModelSceneLabel4 = viewModel.sceneLabel4;
                }
                updateRegistration(2, viewModelSceneLabel4);

                if(viewModelSceneLabel4 != null) {
                    // read viewModel.sceneLabel4.get()
                    viewModelSceneLabel4Get = viewModelSceneLabel4.get();
                }
            }
            // Mask 0x36e holds every input whose view depends on rockerValue: sceneLabel1,
            // sceneLabel2, sceneLabel4, sideButton and rockerValue itself.
            if ((dirtyFlags & 0x36eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.rockerValue
                    viewModelRockerValue = viewModel.rockerValue;
                }
                updateRegistration(3, viewModelRockerValue);

                if(viewModelRockerValue != null) {
                    // read viewModel.rockerValue.get()
                    viewModelRockerValueGet = viewModelRockerValue.get();
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelRockerValueGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // For mboundView4, a true rockerValue sets 0x8000 so that sceneLabel1 is read
                // below, and a false one sets 0x4000 so that sceneLabel2 is read. Only the label
                // that will be shown is read and observed.
                if((dirtyFlags & 0x34aL) != 0) {
                    if(viewModelRockerValueGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Setting 0x80000000000 when rockerValue is true enables the !sideButton step.
                // Both this bit and 0x400000000 belong to mask 0x80400000000, so sideButton is
                // re-read on either branch.
                if((dirtyFlags & 0x328L) != 0) {
                    if(viewModelRockerValueGet) {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                // For mboundView9, a true rockerValue sets 0x8000000000 (read sceneLabel2) and a
                // false one sets 0x4000000000 (read sceneLabel4).
                if((dirtyFlags & 0x30eL) != 0) {
                    if(viewModelRockerValueGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                // These two values are always opposite, so exactly one of mboundView7 and
                // mboundView8 is visible.
                if((dirtyFlags & 0x308L) != 0) {
                    // read viewModel.rockerValue.get() ? View.GONE : View.VISIBLE
                    viewModelRockerValueViewGONEViewVISIBLE = ((viewModelRockerValueGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.rockerValue.get() ? View.VISIBLE : View.GONE
                    viewModelRockerValueViewVISIBLEViewGONE = ((viewModelRockerValueGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // This block feeds mboundView3's visibility from sideButton alone.
            if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sideButton
                    viewModelSideButton = viewModel.sideButton;
                }
                updateRegistration(5, viewModelSideButton);

                if(viewModelSideButton != null) {
                    // read viewModel.sideButton.get()
                    viewModelSideButtonGet = viewModelSideButton.get();
                }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelSideButtonGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read viewModel.sideButton.get() ? View.VISIBLE : View.GONE
                viewModelSideButtonViewVISIBLEViewGONE = ((viewModelSideButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This block feeds mboundView12's text.
            if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sceneLabel3
                    viewModelSceneLabel3 = viewModel.sceneLabel3;
                }
                updateRegistration(7, viewModelSceneLabel3);

                if(viewModelSceneLabel3 != null) {
                    // read viewModel.sceneLabel3.get()
                    viewModelSceneLabel3Get = viewModelSceneLabel3.get();
                }
            }
        }

        // Mask 0x8000004000 needs sceneLabel2 in two cases: mboundView4 when rockerValue is false,
        // and mboundView9 when it is true. With rockerValue true, sceneLabel1 and sceneLabel2 are
        // read and sceneLabel4 is read only through mask 0x304.
        if ((dirtyFlags & 0x8000004000L) != 0) {

            if (viewModel != null) {
                // read viewModel.sceneLabel2
                viewModelSceneLabel2 = viewModel.sceneLabel2;
            }
            updateRegistration(1, viewModelSceneLabel2);

            if (viewModelSceneLabel2 != null) {
                // read viewModel.sceneLabel2.get()
                viewModelSceneLabel2Get = viewModelSceneLabel2.get();
            }
        }
        // Reached only when rockerValue is false and mboundView9 needs sceneLabel4.
        if ((dirtyFlags & 0x4000000000L) != 0) {

            if (viewModel != null) {
                // read viewModel.sceneLabel4
                viewModelSceneLabel4 = viewModel.sceneLabel4;
            }
            updateRegistration(2, viewModelSceneLabel4);

            if (viewModelSceneLabel4 != null) {
                // read viewModel.sceneLabel4.get()
                viewModelSceneLabel4Get = viewModelSceneLabel4.get();
            }
        }
        // Reached only when buttonCount is above 0. With 0 or a negative count every row is gone
        // whatever hasRemoteControl holds, so the value is not read.
        if ((dirtyFlags & 0x20a200000L) != 0) {

            if (viewModel != null) {
                // read viewModel.hasRemoteControl
                viewModelHasRemoteControl = viewModel.hasRemoteControl;
            }
            updateRegistration(4, viewModelHasRemoteControl);

            if (viewModelHasRemoteControl != null) {
                // read viewModel.hasRemoteControl.get()
                viewModelHasRemoteControlGet = viewModelHasRemoteControl.get();
            }
        }
        // Covers both rockerValue branches of mask 0x328, so sideButton is available for the
        // mboundView1 and mboundView2 expressions.
        if ((dirtyFlags & 0x80400000000L) != 0) {

            if (viewModel != null) {
                // read viewModel.sideButton
                viewModelSideButton = viewModel.sideButton;
            }
            updateRegistration(5, viewModelSideButton);

            if (viewModelSideButton != null) {
                // read viewModel.sideButton.get()
                viewModelSideButtonGet = viewModelSideButton.get();
            }
            if((dirtyFlags & 0x320L) != 0) {
                if(viewModelSideButtonGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // The negation is computed only when rockerValue is true, the only case in which the
            // expression at 668 uses it.
            if((dirtyFlags & 0x80000000000L) != 0) {
                // read !viewModel.sideButton.get()
                viewModelSideButtonNot = !viewModelSideButtonGet;
            }
        }
        // Reached only when rockerValue is true and mboundView4 is being refreshed.
        if ((dirtyFlags & 0x8000L) != 0) {

            if (viewModel != null) {
                // read viewModel.sceneLabel1
                viewModelSceneLabel1 = viewModel.sceneLabel1;
            }
            updateRegistration(6, viewModelSceneLabel1);

            if (viewModelSceneLabel1 != null) {
                // read viewModel.sceneLabel1.get()
                viewModelSceneLabel1Get = viewModelSceneLabel1.get();
            }
        }
        // The label not chosen keeps its null default but is never shown.
        if ((dirtyFlags & 0x34aL) != 0) {
            // read viewModel.rockerValue.get() ? viewModel.sceneLabel1.get() : viewModel.sceneLabel2.get()
            viewModelRockerValueViewModelSceneLabel1ViewModelSceneLabel2 = ((viewModelRockerValueGet) ? (viewModelSceneLabel1Get) : (viewModelSceneLabel2Get));
        }
        // Row n is visible when buttonCount > n−1 and hasRemoteControl is true. For example, count
        // 2 with remote true shows rows 1 and 2 and hides rows 3 and 4. Count 5 shows all four,
        // and remote false hides all of them.
        if ((dirtyFlags & 0x311L) != 0) {

            // read viewModel.buttonCount.get() > 1 ? viewModel.hasRemoteControl.get() : false
            viewModelButtonCountInt1ViewModelHasRemoteControl = ((viewModelButtonCountInt1) ? (viewModelHasRemoteControlGet) : (false));
            // read viewModel.buttonCount.get() > 2 ? viewModel.hasRemoteControl.get() : false
            viewModelButtonCountInt2ViewModelHasRemoteControl = ((viewModelButtonCountInt2) ? (viewModelHasRemoteControlGet) : (false));
            // read viewModel.buttonCount.get() > 0 ? viewModel.hasRemoteControl.get() : false
            viewModelButtonCountInt0ViewModelHasRemoteControl = ((viewModelButtonCountInt0) ? (viewModelHasRemoteControlGet) : (false));
            // read viewModel.buttonCount.get() > 3 ? viewModel.hasRemoteControl.get() : false
            viewModelButtonCountInt3ViewModelHasRemoteControl = ((viewModelButtonCountInt3) ? (viewModelHasRemoteControlGet) : (false));
            if((dirtyFlags & 0x311L) != 0) {
                if(viewModelButtonCountInt1ViewModelHasRemoteControl) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x311L) != 0) {
                if(viewModelButtonCountInt2ViewModelHasRemoteControl) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x311L) != 0) {
                if(viewModelButtonCountInt0ViewModelHasRemoteControl) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if((dirtyFlags & 0x311L) != 0) {
                if(viewModelButtonCountInt3ViewModelHasRemoteControl) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

            // Each boolean becomes VISIBLE or GONE; the row and its paired view below receive the
            // same value.
            viewModelButtonCountInt1ViewModelHasRemoteControlViewVISIBLEViewGONE = ((viewModelButtonCountInt1ViewModelHasRemoteControl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelButtonCountInt2ViewModelHasRemoteControlViewVISIBLEViewGONE = ((viewModelButtonCountInt2ViewModelHasRemoteControl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelButtonCountInt0ViewModelHasRemoteControlViewVISIBLEViewGONE = ((viewModelButtonCountInt0ViewModelHasRemoteControl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelButtonCountInt3ViewModelHasRemoteControlViewVISIBLEViewGONE = ((viewModelButtonCountInt3ViewModelHasRemoteControl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // mboundView2 is gone unless rockerValue and sideButton are both false, and mboundView1 is
        // visible only when rockerValue is true and sideButton is false. For example, rockerValue
        // true with sideButton true hides both and leaves mboundView3 visible.
        if ((dirtyFlags & 0x328L) != 0) {

            // read viewModel.rockerValue.get() ? true : viewModel.sideButton.get()
            viewModelRockerValueBooleanTrueViewModelSideButton = ((viewModelRockerValueGet) ? (true) : (viewModelSideButtonGet));
            // read viewModel.rockerValue.get() ? !viewModel.sideButton.get() : false
            viewModelRockerValueViewModelSideButtonNotBooleanFalse = ((viewModelRockerValueGet) ? (viewModelSideButtonNot) : (false));
            if((dirtyFlags & 0x328L) != 0) {
                if(viewModelRockerValueBooleanTrueViewModelSideButton) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0x328L) != 0) {
                if(viewModelRockerValueViewModelSideButtonNotBooleanFalse) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            viewModelRockerValueBooleanTrueViewModelSideButtonViewGONEViewVISIBLE = ((viewModelRockerValueBooleanTrueViewModelSideButton) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            viewModelRockerValueViewModelSideButtonNotBooleanFalseViewVISIBLEViewGONE = ((viewModelRockerValueViewModelSideButtonNotBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Supplies mboundView9's text, mirroring the choice at 616 with the labels shifted one
        // step.
        if ((dirtyFlags & 0x30eL) != 0) {
            // read viewModel.rockerValue.get() ? viewModel.sceneLabel2.get() : viewModel.sceneLabel4.get()
            viewModelRockerValueViewModelSceneLabel2ViewModelSceneLabel4 = ((viewModelRockerValueGet) ? (viewModelSceneLabel2Get) : (viewModelSceneLabel4Get));
        }

        // Each row layout is paired with one view: Act1 with mboundView5, Act2 with mboundView10,
        // Act3 with mboundView13 and Act4 with mboundView16.
        if ((dirtyFlags & 0x311L) != 0) {
            this.deviceEditorRockerSwitchAct1.setVisibility(viewModelButtonCountInt0ViewModelHasRemoteControlViewVISIBLEViewGONE);
            this.deviceEditorRockerSwitchAct2.setVisibility(viewModelButtonCountInt1ViewModelHasRemoteControlViewVISIBLEViewGONE);
            this.deviceEditorRockerSwitchAct3.setVisibility(viewModelButtonCountInt2ViewModelHasRemoteControlViewVISIBLEViewGONE);
            this.deviceEditorRockerSwitchAct4.setVisibility(viewModelButtonCountInt3ViewModelHasRemoteControlViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(viewModelButtonCountInt1ViewModelHasRemoteControlViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(viewModelButtonCountInt2ViewModelHasRemoteControlViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(viewModelButtonCountInt3ViewModelHasRemoteControlViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelButtonCountInt0ViewModelHasRemoteControlViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh, not on a model change. Since
        // _internalCallbackOnClick reads mViewModel when the click happens, swapping the model
        // needs no reattaching.
        if ((dirtyFlags & 0x200L) != 0) {
            this.deviceEditorRockerSwitchAct1.setOnClickListener(mCallback65);
            this.deviceEditorRockerSwitchAct2.setOnClickListener(mCallback66);
            this.deviceEditorRockerSwitchAct3.setOnClickListener(mCallback67);
            this.deviceEditorRockerSwitchAct4.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0x328L) != 0) {
            this.mboundView1.setVisibility(viewModelRockerValueViewModelSideButtonNotBooleanFalseViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelRockerValueBooleanTrueViewModelSideButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // sceneLabel3 can be null here when the model or the field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelSceneLabel3Get);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelSceneLabel4Get);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.mboundView3.setVisibility(viewModelSideButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelRockerValueViewModelSceneLabel1ViewModelSceneLabel2);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.mboundView7.setVisibility(viewModelRockerValueViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelRockerValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30eL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelRockerValueViewModelSceneLabel2ViewModelSceneLabel4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Ids 1 to 4 come from the listeners built in the constructor, and any other id does
        // nothing. A click made while the model is null is dropped.
        switch(sourceId) {
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The row's id is passed to the model unchanged, so row 3 calls
                    // onButtonActionClick(3).
                    viewModel.onButtonActionClick(3);
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onButtonActionClick(4);
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onButtonActionClick(1);
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onButtonActionClick(2);
                }
                break;
            }
        }
    }

    /**
     * Every read and write of this field takes the lock on this object. The all-ones start value
     * is replaced by 0x200 in the constructor before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonCount
        flag 1 (0x2L): viewModel.sceneLabel2
        flag 2 (0x4L): viewModel.sceneLabel4
        flag 3 (0x8L): viewModel.rockerValue
        flag 4 (0x10L): viewModel.hasRemoteControl
        flag 5 (0x20L): viewModel.sideButton
        flag 6 (0x40L): viewModel.sceneLabel1
        flag 7 (0x80L): viewModel.sceneLabel3
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}

/*
 * Implements the battery-level widget binding by turning three variables (more, removeBat, a
 * WidgetViewModel) and five observable fields of that view model into view visibility, a percent
 * text and an icon. Setters and observable callbacks only OR bits into mDirtyFlags and ask for a
 * rebind; executeBindings later takes and clears those bits under the lock, recomputes just the
 * expressions whose input bits are set, and writes just the views they feed. Bits 0x1 to 0x80 mark
 * single inputs and 0x100 means everything; higher bits live only in the local copy during one
 * pass and record which side of each conditional was taken.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public class DeviceWidgetBatteryLevelBindingImpl extends DeviceWidgetBatteryLevelBinding {

    /**
     * With both null, mapBindings resolves no included layouts and no extra id lookups; every view
     * comes from the six bound indices.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout at index 0; the whole widget is hidden through it when removeBat is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text views at index 2 and 3 show only when more is not true and the view model reports a
     * battery; index 3 also carries the percent text.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Icon at index 4, the counterpart of the text views: shown only when more is true and a
     * battery is present.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;

    /**
     * mapBindings scans root for six bound views; each array index matches a view's binding index.
     */
    public DeviceWidgetBatteryLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceWidgetBatteryLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange and
        // updateRegistration; index 5 is btnMore and index 1 is progressBar2.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            );
        // Clears the tags mapBindings used to find each view, leaving them free for other use.
        this.btnMore.setTag(null); 
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null); 
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null); 
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null); 
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null); 
        this.progressBar2.setTag(null); 
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones starting value of
        // mDirtyFlags with 0x100 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough, since every mask in executeBindings that tests stored
                // bits includes it, so one pass recomputes and rewrites every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is queued but executeBindings has not yet taken the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setMore((Boolean) variable);
        }
        else if (8 == variableId) {
            setRemoveBat((Boolean) variable);
        }
        else if (10 == variableId) {
            setViewModel((WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMore(@Nullable Boolean More) {
        // Stores first, then marks bit 0x20, notifies listeners of id 5 and schedules a rebind;
        // the views change only when executeBindings runs.
        this.mMore = More;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRemoveBat(@Nullable Boolean RemoveBat) {
        // Bit 0x40 feeds only the root visibility, so changing removeBat leaves the other views
        // untouched on the next pass.
        this.mRemoveBat = RemoveBat;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable WidgetViewModel ViewModel) {
        // Bit 0x80 reaches every view-model expression, so the next pass re-reads the observable
        // fields it needs from the new object and registers them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBatteryIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelHasBattery((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelBatteryLevel((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelHasDetails((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelOngoingOperation((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBatteryIcon(androidx.databinding.ObservableInt ViewModelBatteryIcon, int fieldId) {
        // Only fieldId 0 counts as a change; any other id is ignored and returns false, and the
        // four handlers below follow the same rule, each with its own bit from 0x2 to 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBattery(androidx.databinding.ObservableBoolean ViewModelHasBattery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryLevel(androidx.databinding.ObservableInt ViewModelBatteryLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDetails(androidx.databinding.ObservableBoolean ViewModelHasDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOngoingOperation(androidx.databinding.ObservableBoolean ViewModelOngoingOperation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a change arriving mid-pass sets
        // new bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works from one snapshot of the
        // variables.
        java.lang.Boolean more = mMore;
        java.lang.Boolean removeBat = mRemoveBat;
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelBatteryIcon = null;
        androidx.databinding.ObservableInt viewModelBatteryLevel = null;
        androidx.databinding.ObservableBoolean viewModelOngoingOperation = null;
        androidx.databinding.ObservableBoolean viewModelHasBattery = null;
        androidx.databinding.ObservableBoolean viewModelHasDetails = null;
        int viewModelBatteryIconGet = 0;
        java.lang.String viewModelBatteryLevelFmtProgressInt = null;
        boolean viewModelOngoingOperationGet = false;
        int viewModelOngoingOperationViewVISIBLEViewGONE = 0;
        boolean viewModelHasBatteryGet = false;
        boolean viewModelHasDetailsGet = false;
        boolean moreNotNull = false;
        boolean moreIsNull = false;
        boolean moreValue = false;
        boolean notMore = false;
        boolean moreIsNullBooleanTrueNotMore = false;
        boolean removeBatNotNull = false;
        boolean removeBatValue = false;
        int removeBatViewGONEViewVISIBLE = 0;
        boolean moreViewModelHasDetails = false;
        int moreViewModelHasDetailsViewVISIBLEViewGONE = 0;
        boolean moreViewModelHasBattery = false;
        int moreViewModelHasBatteryViewVISIBLEViewGONE = 0;
        boolean notMoreViewModelHasBattery = false;
        int notMoreViewModelHasBatteryViewVISIBLEViewGONE = 0;

        // 0x1aa covers invalidate-all, viewModel, more, hasDetails and hasBattery, which are all
        // the inputs of the btnMore and battery-view visibilities.
        if ((dirtyFlags & 0x1aaL) != 0) {

            // read more != null
            moreNotNull = (more) != (null);
            if ((dirtyFlags & 0x1aaL) != 0) {
                if(moreNotNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // 0x1a2 is the subset that feeds the text views and the icon; the branch bits record
            // whether more is null, so !more is only unboxed when it is not.
            if ((dirtyFlags & 0x1a2L) != 0) {

                // read more == null
                moreIsNull = (more) == (null);
                if(moreIsNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // 0x140 is invalidate-all or removeBat; a null removeBat takes the 0x20000 branch and is
        // later treated as false.
        if ((dirtyFlags & 0x140L) != 0) {

            // read removeBat != null
            removeBatNotNull = (removeBat) != (null);
            if(removeBatNotNull) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        // 0x195 gathers the inputs read straight from viewModel: batteryIcon, batteryLevel and
        // ongoingOperation, plus viewModel itself and invalidate-all.
        if ((dirtyFlags & 0x195L) != 0) {

            if((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.batteryIcon
                        viewModelBatteryIcon = viewModel.batteryIcon;
                    }
                    // Slot 0 links later batteryIcon changes to onFieldChange; a null viewModel
                    // leaves the field null and the icon value at 0.
                    updateRegistration(0, viewModelBatteryIcon);

                    if (viewModelBatteryIcon != null) {
                        // read viewModel.batteryIcon.get()
                        viewModelBatteryIconGet = viewModelBatteryIcon.get();
                    }
            }
            if((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.batteryLevel
                        viewModelBatteryLevel = viewModel.batteryLevel;
                    }
                    // The percent text always gets a value: String.format with %d%% turns level 42
                    // into 42%, and a missing viewModel or field gives 0%.
                    updateRegistration(2, viewModelBatteryLevel);

                // read String.format("%d%%", viewModel.batteryLevel.get())
                viewModelBatteryLevelFmtProgressInt = java.lang.String.format("%d%%", java.lang.Integer.valueOf(viewModelBatteryLevel != null ? viewModelBatteryLevel.get() : 0));
            }
            if((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ongoingOperation
                        viewModelOngoingOperation = viewModel.ongoingOperation;
                    }
                    updateRegistration(4, viewModelOngoingOperation);

                    if (viewModelOngoingOperation != null) {
                        // read viewModel.ongoingOperation.get()
                        viewModelOngoingOperationGet = viewModelOngoingOperation.get();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    // progressBar2 is VISIBLE only while ongoingOperation is true; a null field
                    // reads as false and gives GONE.
                    if(viewModelOngoingOperationGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // read viewModel.ongoingOperation.get() ? View.VISIBLE : View.GONE
                viewModelOngoingOperationViewVISIBLEViewGONE = ((viewModelOngoingOperationGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // moreValue folds null into false, so from here on more == null and more == false behave
        // alike for btnMore and the icon.
        if ((dirtyFlags & 0x1aaL) != 0) {

                // read more != null ? more : false
                moreValue = ((moreNotNull) ? (more) : (false));
            if((dirtyFlags & 0x1a8L) != 0) {
                if(moreValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1a2L) != 0) {
                if(moreValue) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {

                // read removeBat != null ? removeBat : false
                removeBatValue = ((removeBatNotNull) ? (removeBat) : (false));
            if((dirtyFlags & 0x140L) != 0) {
                if(removeBatValue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // read removeBat ? View.GONE : View.VISIBLE
                removeBatViewGONEViewVISIBLE = ((removeBatValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Bit 0x800000 is set only when more was non-null, so safeUnbox never receives null here.
        if ((dirtyFlags & 0x800000L) != 0) {

                // read !more
                notMore = !androidx.databinding.ViewDataBinding.safeUnbox(more);
        }
        // The combined flag is true when more is null or false: more = null gives true, more =
        // false gives true, more = true gives false.
        if ((dirtyFlags & 0x1a2L) != 0) {

                // read more == null ? true : !more
                moreIsNullBooleanTrueNotMore = ((moreIsNull) ? (true) : (notMore));
            if((dirtyFlags & 0x1a2L) != 0) {
                if(moreIsNullBooleanTrueNotMore) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        // 0x40000000 (not more) or 0x4000000 (more) means hasBattery is needed, and one of them is
        // always set whenever 0x1a2 was dirty; 0x400, more true in the 0x1a8 branch, is the only
        // case that reads hasDetails.
        if ((dirtyFlags & 0x44000400L) != 0) {

            if((dirtyFlags & 0x44000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasBattery
                        viewModelHasBattery = viewModel.hasBattery;
                    }
                    updateRegistration(1, viewModelHasBattery);

                    if (viewModelHasBattery != null) {
                        // read viewModel.hasBattery.get()
                        viewModelHasBatteryGet = viewModelHasBattery.get();
                    }
            }
            // When more is false or null, hasDetails is neither read nor registered here, and
            // btnMore ends up GONE without it.
            if((dirtyFlags & 0x400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasDetails
                        viewModelHasDetails = viewModel.hasDetails;
                    }
                    updateRegistration(3, viewModelHasDetails);

                    if (viewModelHasDetails != null) {
                        // read viewModel.hasDetails.get()
                        viewModelHasDetailsGet = viewModelHasDetails.get();
                    }
            }
        }
        // Worked case: more = true with hasDetails = true gives VISIBLE for btnMore, while more =
        // false gives GONE whatever hasDetails holds.
        if ((dirtyFlags & 0x1a8L) != 0) {

                // read more ? viewModel.hasDetails.get() : false
                moreViewModelHasDetails = ((moreValue) ? (viewModelHasDetailsGet) : (false));
            if((dirtyFlags & 0x1a8L) != 0) {
                if(moreViewModelHasDetails) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read more ? viewModel.hasDetails.get() : false ? View.VISIBLE : View.GONE
                moreViewModelHasDetailsViewVISIBLEViewGONE = ((moreViewModelHasDetails) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The two battery expressions exclude each other: with hasBattery true, more = true shows
        // only the icon and more null or false shows only the two text views; with hasBattery
        // false all three are GONE.
        if ((dirtyFlags & 0x1a2L) != 0) {

                // read more ? viewModel.hasBattery.get() : false
                moreViewModelHasBattery = ((moreValue) ? (viewModelHasBatteryGet) : (false));
                // read !more ? viewModel.hasBattery.get() : false
                notMoreViewModelHasBattery = ((moreIsNullBooleanTrueNotMore) ? (viewModelHasBatteryGet) : (false));
            if((dirtyFlags & 0x1a2L) != 0) {
                if(moreViewModelHasBattery) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x1a2L) != 0) {
                if(notMoreViewModelHasBattery) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                moreViewModelHasBatteryViewVISIBLEViewGONE = ((moreViewModelHasBattery) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                notMoreViewModelHasBatteryViewVISIBLEViewGONE = ((notMoreViewModelHasBattery) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x1a8L) != 0) {

            // Each write below is guarded by the same mask that computed its value, so views whose
            // inputs did not change are not touched.
            this.btnMore.setVisibility(moreViewModelHasDetailsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // Hides the whole widget rather than single children when removeBat is true.
            this.mboundView0.setVisibility(removeBatViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {

            this.mboundView2.setVisibility(notMoreViewModelHasBatteryViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(notMoreViewModelHasBatteryViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(moreViewModelHasBatteryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelBatteryLevelFmtProgressInt);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The icon int goes to the app's BindingAdapters.loadImage; with no viewModel or field
            // it receives 0.
            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.loadImage(this.mboundView4, viewModelBatteryIconGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.progressBar2.setVisibility(viewModelOngoingOperationViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.batteryIcon
        flag 1 (0x2L): viewModel.hasBattery
        flag 2 (0x4L): viewModel.batteryLevel
        flag 3 (0x8L): viewModel.hasDetails
        flag 4 (0x10L): viewModel.ongoingOperation
        flag 5 (0x20L): more
        flag 6 (0x40L): removeBat
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}

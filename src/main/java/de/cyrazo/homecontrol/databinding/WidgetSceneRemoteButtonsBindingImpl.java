/*
 * Drives a remote-control widget layout from a WidgetViewModel. Four observable fields (button
 * count, remote-control presence, disabled flag and switch type) decide which button group is
 * visible and whether the controls are enabled. Every click is forwarded to the view model as a
 * button number from 1 to 4. A changed field, a new view model or invalidateAll sets bits in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. mDirtyFlags is guarded by synchronizing on this. Click
 * listeners are created in the constructor but attached only in a pass that follows invalidateAll,
 * which the constructor calls.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so each generated OnClickListener can send its click back here,
 * tagged with its own source id, through _internalCallbackOnClick.
 */
public class WidgetSceneRemoteButtonsBindingImpl extends WidgetSceneRemoteButtonsBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views that carry only
     * an id, so mapBindings fills its array purely from the bound views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits: 0x1 button count, 0x2 remote-control presence, 0x4 disabled, 0x8 switch
     * type, 0x10 view model replaced, 0x20 full rebind. Starting at -1 means every bit is set
     * until the constructor's invalidateAll replaces it with 0x20. Bits above 0x20 only ever
     * appear in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root frame; its visibility follows hasRemoteControl, so the whole widget disappears when
     * that is false.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * mboundView6 and mboundView15 are rocker switches with no field in the superclass; only their
     * enabled state is bound, and they get no click listener here.
     */
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.RockerSwitch mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.RockerSwitch mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Each mCallback wraps this binding with a fixed source id assigned in the constructor, which
     * _internalCallbackOnClick uses to tell the buttons apart. The number in the field name is not
     * that id.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback168;
    @NonNull
    private final android.view.View.OnClickListener mCallback164;
    @NonNull
    private final android.view.View.OnClickListener mCallback176;
    @NonNull
    private final android.view.View.OnClickListener mCallback172;
    @NonNull
    private final android.view.View.OnClickListener mCallback169;
    @NonNull
    private final android.view.View.OnClickListener mCallback165;
    @NonNull
    private final android.view.View.OnClickListener mCallback173;
    @NonNull
    private final android.view.View.OnClickListener mCallback166;
    @NonNull
    private final android.view.View.OnClickListener mCallback174;
    @NonNull
    private final android.view.View.OnClickListener mCallback170;
    @NonNull
    private final android.view.View.OnClickListener mCallback167;
    @NonNull
    private final android.view.View.OnClickListener mCallback175;
    @NonNull
    private final android.view.View.OnClickListener mCallback171;

    public WidgetSceneRemoteButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 20 bound views, held at indices 0 to 19 of the array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private WidgetSceneRemoteButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can register, matching local ids 0
        // to 3 in onFieldChange. The thirteen buttons passed here become the public fields of the
        // superclass.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[19]
            );
        // setTag(null) on each bound view clears the tag the layout used so mapBindings could
        // locate it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (de.cyrazo.homecontrol.ui.view.RockerSwitch) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (de.cyrazo.homecontrol.ui.view.RockerSwitch) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.widgetRemote1Btn.setTag(null);
        this.widgetRemote2Btn1.setTag(null);
        this.widgetRemote2Btn2.setTag(null);
        this.widgetRemote2RockerSwitch1.setTag(null);
        this.widgetRemote2RockerSwitch2.setTag(null);
        this.widgetRemote4Btn1.setTag(null);
        this.widgetRemote4Btn2.setTag(null);
        this.widgetRemote4Btn3.setTag(null);
        this.widgetRemote4Btn4.setTag(null);
        this.widgetRemote4RockerSwitch1.setTag(null);
        this.widgetRemote4RockerSwitch2.setTag(null);
        this.widgetRemote4RockerSwitch3.setTag(null);
        this.widgetRemote4RockerSwitch4.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same root finds it.
        setRootTag(root);
        // listeners
        mCallback168 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 5);
        mCallback164 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        mCallback176 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 13);
        mCallback172 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 9);
        mCallback169 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 6);
        mCallback165 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        mCallback173 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 10);
        mCallback166 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        mCallback174 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 11);
        mCallback170 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 7);
        mCallback167 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 4);
        mCallback175 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 12);
        mCallback171 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 8);
        // Sets the full-rebind bit and schedules the first pass. The listeners must already exist,
        // because that pass attaches them.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x20 rather than ORing into them. That is enough because
     * every mask tested in executeBindings includes 0x20, so the next pass recomputes every view
     * and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any change bit is still waiting for executeBindings to consume it.
     */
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
        // Only variable id 10 is handled, the same id setViewModel announces through
        // notifyPropertyChanged. Any other id returns false and changes nothing; a value of the
        // wrong type throws ClassCastException.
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
        // The field is written before the bit is set so that the rebind reads the new model. Bit
        // 0x10 is in every data mask of executeBindings, so all derived values are read again and
        // the observables are re-registered against the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 button count, 1 remote control, 2
     * disabled, 3 switch type. Returning true asks the library to rebind; an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelHasRemoteControl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSwitchType((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to fieldId 0, the whole-value change an ObservableInt or
     * ObservableBoolean reports when set, and records its own bit (here 0x1) for the next
     * executeBindings.
     */
    private boolean onChangeViewModelButtonCount(androidx.databinding.ObservableInt ViewModelButtonCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasRemoteControl(androidx.databinding.ObservableBoolean ViewModelHasRemoteControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitchType(androidx.databinding.ObservableInt ViewModelSwitchType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes each view property only when one of its input bits is set, then applies only those
     * properties. Values that are not computed keep their defaults (false or 0) and are not
     * written to any view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against a single view model even if setViewModel runs
        // meanwhile.
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        boolean fourButtons = false;
        boolean twoButtons = false;
        int widgetRemote1BtnVisibility = 0;
        int mboundView0Visibility = 0;
        boolean notViewModelDisabled = false;
        boolean switchTypeOne = false;
        boolean switchTypeTwo = false;

        // 0x3f covers all six change bits. The higher bits ORed in below are only markers in this
        // local copy, recording which way a condition went.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x39 is button count, switch type, new view model or full rebind: each of these can
            // change which button group is visible.
            if ((dirtyFlags & 0x39L) != 0) {
                androidx.databinding.ObservableInt viewModelButtonCount = null;
                if (viewModel != null) {
                    // read viewModel.buttonCount
                    viewModelButtonCount = viewModel.buttonCount;
                }
                // Registers the listener on buttonCount under slot 0, so later set calls reach
                // onChangeViewModelButtonCount; a null here drops the earlier registration.
                updateRegistration(0, viewModelButtonCount);
                // A null view model or field leaves the count at 0, which matches none of 1, 2 or
                // 4, so every button group ends up hidden.
                int viewModelButtonCountGet = 0;
                if (viewModelButtonCount != null) {
                    // read viewModel.buttonCount.get()
                    viewModelButtonCountGet = viewModelButtonCount.get();
                }
                fourButtons = viewModelButtonCountGet == 4;
                twoButtons = viewModelButtonCountGet == 2;
                // 0x800 and 0x800000 mark four buttons, and 0x80 and 0x2000000 mark two. Only
                // these four marks open the switch type read further down, so with a count of 1 or
                // 3 slot 3 is not re-registered in this pass.
                if((dirtyFlags & 0x39L) != 0) {
                    if(fourButtons) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x39L) != 0) {
                    if(twoButtons) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // 0x31 leaves out the switch type bit because the single button depends only on
                // the count. Example: count 1 gives VISIBLE; count 2 gives GONE.
                if ((dirtyFlags & 0x31L) != 0) {
                    boolean oneButton = viewModelButtonCountGet == 1;
                    if(oneButton) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                    // read viewModel.buttonCount.get() == 1 ? View.VISIBLE : View.GONE
                    widgetRemote1BtnVisibility = ((oneButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 0x32 is remote-control presence, new model or full rebind. The result drives the
            // root frame, so false, or a null view model, hides the entire widget.
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableBoolean viewModelHasRemoteControl = null;
                if (viewModel != null) {
                    // read viewModel.hasRemoteControl
                    viewModelHasRemoteControl = viewModel.hasRemoteControl;
                }
                updateRegistration(1, viewModelHasRemoteControl);
                boolean viewModelHasRemoteControlGet = false;
                if (viewModelHasRemoteControl != null) {
                    // read viewModel.hasRemoteControl.get()
                    viewModelHasRemoteControlGet = viewModelHasRemoteControl.get();
                }
                if(viewModelHasRemoteControlGet) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                // read viewModel.hasRemoteControl.get() ? View.VISIBLE : View.GONE
                mboundView0Visibility = ((viewModelHasRemoteControlGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x34: the inverted disabled flag becomes the enabled state. With no view model,
            // disabled reads false, so the controls stay enabled.
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableBoolean viewModelDisabled = null;
                if (viewModel != null) {
                    // read viewModel.disabled
                    viewModelDisabled = viewModel.disabled;
                }
                updateRegistration(2, viewModelDisabled);
                boolean viewModelDisabledGet = false;
                if (viewModelDisabled != null) {
                    // read viewModel.disabled.get()
                    viewModelDisabledGet = viewModelDisabled.get();
                }
                // read !viewModel.disabled.get()
                notViewModelDisabled = !viewModelDisabledGet;
            }
        }
        // the switch type is only read when two or four buttons are present
        if ((dirtyFlags & 0x2800880L) != 0) {
            androidx.databinding.ObservableInt viewModelSwitchType = null;
            if (viewModel != null) {
                // read viewModel.switchType
                viewModelSwitchType = viewModel.switchType;
            }
            updateRegistration(3, viewModelSwitchType);
            int viewModelSwitchTypeGet = 0;
            if (viewModelSwitchType != null) {
                // read viewModel.switchType.get()
                viewModelSwitchTypeGet = viewModelSwitchType.get();
            }
            // The marker tests are met whenever the count was 2 or 4, so these reduce to switch
            // type == 1 and switch type == 2. Any other type leaves both false and hides both
            // groups for that count.
            switchTypeOne = (dirtyFlags & 0x2800000L) != 0 && viewModelSwitchTypeGet == 1;
            switchTypeTwo = (dirtyFlags & 0x880L) != 0 && viewModelSwitchTypeGet == 2;
        }
        int mboundView2Visibility = 0;
        int mboundView14Visibility = 0;
        int mboundView9Visibility = 0;
        int mboundView5Visibility = 0;
        // Each group needs a matching count and switch type. Example: count 4 and type 2 set
        // fourButtons and mark 0x800. The type is read, switchTypeTwo is true, so mboundView14 is
        // VISIBLE while mboundView2, mboundView5 and mboundView9 are GONE.
        if ((dirtyFlags & 0x39L) != 0) {
            boolean showMboundView2 = twoButtons && switchTypeTwo;
            boolean showMboundView14 = fourButtons && switchTypeTwo;
            boolean showMboundView9 = fourButtons && switchTypeOne;
            boolean showMboundView5 = twoButtons && switchTypeOne;
            if((dirtyFlags & 0x39L) != 0) {
                if(showMboundView2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x39L) != 0) {
                if(showMboundView14) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x39L) != 0) {
                if(showMboundView9) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x39L) != 0) {
                if(showMboundView5) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            mboundView2Visibility = ((showMboundView2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            mboundView14Visibility = ((showMboundView14) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            mboundView9Visibility = ((showMboundView9) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            mboundView5Visibility = ((showMboundView5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // Views are written only when their input bits were set, so a change to disabled alone
            // touches no visibility.
            this.mboundView0.setVisibility(mboundView0Visibility);
        }
        // All four groups are written together, so the group shown before is hidden when the count
        // or type moves to another group.
        if ((dirtyFlags & 0x39L) != 0) {
            this.mboundView14.setVisibility(mboundView14Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
            this.mboundView9.setVisibility(mboundView9Visibility);
        }
        // Every control shares one enabled state, including the two rocker switches that have no
        // superclass field.
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView15.setEnabled(notViewModelDisabled);
            this.mboundView6.setEnabled(notViewModelDisabled);
            this.widgetRemote1Btn.setEnabled(notViewModelDisabled);
            this.widgetRemote2Btn1.setEnabled(notViewModelDisabled);
            this.widgetRemote2Btn2.setEnabled(notViewModelDisabled);
            this.widgetRemote2RockerSwitch1.setEnabled(notViewModelDisabled);
            this.widgetRemote2RockerSwitch2.setEnabled(notViewModelDisabled);
            this.widgetRemote4Btn1.setEnabled(notViewModelDisabled);
            this.widgetRemote4Btn2.setEnabled(notViewModelDisabled);
            this.widgetRemote4Btn3.setEnabled(notViewModelDisabled);
            this.widgetRemote4Btn4.setEnabled(notViewModelDisabled);
            this.widgetRemote4RockerSwitch1.setEnabled(notViewModelDisabled);
            this.widgetRemote4RockerSwitch2.setEnabled(notViewModelDisabled);
            this.widgetRemote4RockerSwitch3.setEnabled(notViewModelDisabled);
            this.widgetRemote4RockerSwitch4.setEnabled(notViewModelDisabled);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.widgetRemote1Btn.setVisibility(widgetRemote1BtnVisibility);
        }
        // 0x20 is set only by invalidateAll, so listeners are attached in the first pass and after
        // any later invalidateAll, not on ordinary data changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.widgetRemote1Btn.setOnClickListener(mCallback164);
            this.widgetRemote2Btn1.setOnClickListener(mCallback165);
            this.widgetRemote2Btn2.setOnClickListener(mCallback166);
            this.widgetRemote2RockerSwitch1.setOnClickListener(mCallback167);
            this.widgetRemote2RockerSwitch2.setOnClickListener(mCallback168);
            this.widgetRemote4Btn1.setOnClickListener(mCallback169);
            this.widgetRemote4Btn2.setOnClickListener(mCallback170);
            this.widgetRemote4Btn3.setOnClickListener(mCallback171);
            this.widgetRemote4Btn4.setOnClickListener(mCallback172);
            this.widgetRemote4RockerSwitch1.setOnClickListener(mCallback173);
            // Here RockerSwitch2 gets the listener with source id 12 and RockerSwitch3 the one
            // with id 11. Each id maps to the button number of its position, 2 and 3.
            this.widgetRemote4RockerSwitch2.setOnClickListener(mCallback175);
            this.widgetRemote4RockerSwitch3.setOnClickListener(mCallback174);
            this.widgetRemote4RockerSwitch4.setOnClickListener(mCallback176);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;

        // Maps the source id to a button number and forwards it; with no view model the click is
        // dropped. Id 1 is the single button, ids 2 to 5 the two-button group and ids 6 to 13 the
        // four-button group.
        switch(sourceId) {
            // Example: a tap on widgetRemote4RockerSwitch4 arrives with id 13 and sends button 4.
            case 13: {
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.remoteControlButtonClick(4);
                }
                break;
            }
            case 9: {
                boolean viewModelNotNull1 = viewModel != null;
                if (viewModelNotNull1) {
                    viewModel.remoteControlButtonClick(4);
                }
                break;
            }
            case 6: {
                boolean viewModelNotNull2 = viewModel != null;
                if (viewModelNotNull2) {
                    viewModel.remoteControlButtonClick(1);
                }
                break;
            }
            // Id 2 is widgetRemote2Btn1, so the first button of the two-button group sends 1, just
            // as the single button does with id 1.
            case 2: {
                boolean viewModelNotNull3 = viewModel != null;
                if (viewModelNotNull3) {
                    viewModel.remoteControlButtonClick(1);
                }
                break;
            }
            case 10: {
                boolean viewModelNotNull4 = viewModel != null;
                if (viewModelNotNull4) {
                    viewModel.remoteControlButtonClick(1);
                }
                break;
            }
            case 3: {
                boolean viewModelNotNull5 = viewModel != null;
                if (viewModelNotNull5) {
                    viewModel.remoteControlButtonClick(2);
                }
                break;
            }
            case 11: {
                boolean viewModelNotNull6 = viewModel != null;
                if (viewModelNotNull6) {
                    viewModel.remoteControlButtonClick(3);
                }
                break;
            }
            case 7: {
                boolean viewModelNotNull7 = viewModel != null;
                if (viewModelNotNull7) {
                    viewModel.remoteControlButtonClick(2);
                }
                break;
            }
            case 4: {
                boolean viewModelNotNull8 = viewModel != null;
                if (viewModelNotNull8) {
                    viewModel.remoteControlButtonClick(2);
                }
                break;
            }
            case 8: {
                boolean viewModelNotNull9 = viewModel != null;
                if (viewModelNotNull9) {
                    viewModel.remoteControlButtonClick(3);
                }
                break;
            }
            case 12: {
                boolean viewModelNotNull10 = viewModel != null;
                if (viewModelNotNull10) {
                    viewModel.remoteControlButtonClick(2);
                }
                break;
            }
            case 5: {
                boolean viewModelNotNull11 = viewModel != null;
                if (viewModelNotNull11) {
                    viewModel.remoteControlButtonClick(4);
                }
                break;
            }
            case 1: {
                boolean viewModelNotNull12 = viewModel != null;
                if (viewModelNotNull12) {
                    viewModel.remoteControlButtonClick(1);
                }
                break;
            }
        }
    }
}

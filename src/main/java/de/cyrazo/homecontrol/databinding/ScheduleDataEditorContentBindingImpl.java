/*
 * Mirrors ten observable values of a ScheduleDataEditorViewModel onto the views of one inflated
 * layout, and turns clicks on eight views into view model calls. Each observable owns one bit in
 * mDirtyFlags and one registration slot, 0 to 9. A change notification sets its bit through
 * onFieldChange, and the base class then runs executeBindings, which reads only the values whose
 * own bit, the view model bit 0x400 or the full-refresh bit 0x800 is set, and pushes them to the
 * views. Click listeners are built once in the constructor and attached only when 0x800 is set.
 * They look up the current view model at click time, so replacing it through setViewModel needs no
 * re-attachment.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.BR;
import de.cyrazo.homecontrol.R;

/**
 * Implementing the generated OnClickListener.Listener lets the eight listener objects route each
 * click back here by its numeric source id, into _internalCallbackOnClick.
 */
public class ScheduleDataEditorContentBindingImpl extends ScheduleDataEditorContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that have an id but no binding expression to fixed slots 18 and 19, after
     * the tagged views in slots 0 to 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.widgetContainer, 18);
        sViewsWithIds.put(R.id.schedules, 19);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.ScheduleDataEditorView mboundView0;
    /**
     * Bound views by slot: 1 is visible only while error is true, 2 is the add button shown while
     * canAdd is true, 3 and 4 follow widgetPickerLabelVisibility, 5 follows
     * widgetPickerVisibility, and 7, 9, 11, 13, 15 and 17 show the devices, groups, schedules,
     * scenes, notifications and rules strings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    /**
     * Listener field numbers differ from the source ids they carry: 102 to 109 pass ids 1 to 8 to
     * _internalCallbackOnClick, so mCallback106, for example, carries id 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;

    public ScheduleDataEditorContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Splits the inflated tree into 20 slots: mapBindings fills slots 0 to 17 from the views'
        // binding tags and slots 18 and 19 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ScheduleDataEditorContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable registration slots and matches the localFieldId cases 0
        // to 9 in onFieldChange; the remaining arguments hand the six section layouts, the
        // RecyclerView and the FrameLayout to the superclass constructor.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.ScheduleDataEditorView) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the tag is free once
        // binding is set up; the same is done for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.scheduleDataEditorDevices.setTag(null);
        this.scheduleDataEditorGroups.setTag(null);
        this.scheduleDataEditorNotifications.setTag(null);
        this.scheduleDataEditorRules.setTag(null);
        this.scheduleDataEditorScenes.setTag(null);
        this.scheduleDataEditorSchedules.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 5);
        mCallback104 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        mCallback102 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        mCallback108 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 7);
        mCallback107 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 6);
        mCallback105 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 4);
        mCallback103 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        mCallback109 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 8);
        // Sets the full-refresh bit so the first executeBindings pass reads all ten observables
        // and attaches the listeners built above; without it the views would stay unbound until
        // some observable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x800 is part of every mask tested in
                // executeBindings, so this single bit makes the next pass redo everything and no
                // earlier bit is needed.
                mDirtyFlags = 0x800L;
        }
        // Only schedules a pass; the views change when the base class later runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one added by a notification after the last
            // pass; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the only variable id this layout accepts, the same id that setViewModel reports
        // through notifyPropertyChanged. An object of another type under this id fails the cast
        // with a ClassCastException, and any other id returns false without changing state.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.ScheduleDataEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.ScheduleDataEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every mask except the listener check, so the next pass re-reads and
            // re-registers all ten observables of the new view model but does not reattach
            // listeners, which read mViewModel only when clicked.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, so case N
        // here must stay paired with the same observable there; an unknown slot returns false and
        // triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDevices((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSchedules((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRules((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCanAdd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelNotifications((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelGroups((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelWidgetPickerVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelScenes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelWidgetPickerLabelVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDevices(androidx.databinding.ObservableField<java.lang.String> ViewModelDevices, int fieldId) {
        // ObservableField and ObservableBoolean report a new value with BR._all, so only that id
        // marks bit 0x1; returning true tells the base class to schedule a rebind, and false
        // ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which makes the next pass refresh only the schedules text in slot 11.
     */
    private boolean onChangeViewModelSchedules(androidx.databinding.ObservableField<java.lang.String> ViewModelSchedules, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which makes the next pass refresh only the rules text in slot 17.
     */
    private boolean onChangeViewModelRules(androidx.databinding.ObservableField<java.lang.String> ViewModelRules, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which makes the next pass refresh only the visibility of the add button in
     * slot 2.
     */
    private boolean onChangeViewModelCanAdd(androidx.databinding.ObservableBoolean ViewModelCanAdd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10, which makes the next pass refresh only the notifications text in slot 15.
     */
    private boolean onChangeViewModelNotifications(androidx.databinding.ObservableField<java.lang.String> ViewModelNotifications, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20, which makes the next pass refresh only the groups text in slot 9.
     */
    private boolean onChangeViewModelGroups(androidx.databinding.ObservableField<java.lang.String> ViewModelGroups, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40, which makes the next pass refresh only the visibility of the layout in slot
     * 5.
     */
    private boolean onChangeViewModelWidgetPickerVisibility(androidx.databinding.ObservableBoolean ViewModelWidgetPickerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x80, which makes the next pass refresh only the scenes text in slot 13.
     */
    private boolean onChangeViewModelScenes(androidx.databinding.ObservableField<java.lang.String> ViewModelScenes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x100, which makes the next pass refresh the visibility of slots 3 and 4 together.
     */
    private boolean onChangeViewModelWidgetPickerLabelVisibility(androidx.databinding.ObservableBoolean ViewModelWidgetPickerLabelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x200, which makes the next pass refresh only the visibility of slot 1.
     */
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a notification that arrives while the
        // views are updated sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model. When it is null, every
        // observable below stays null, texts are set to null and every visibility becomes GONE.
        de.cyrazo.homecontrol.viewmodel.ScheduleDataEditorViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDevices = null;
        java.lang.String viewModelDevicesGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSchedules = null;
        java.lang.String viewModelSchedulesGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRules = null;
        java.lang.String viewModelRulesGet = null;
        androidx.databinding.ObservableBoolean viewModelCanAdd = null;
        int viewModelCanAddViewVisibleViewGone = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelNotifications = null;
        java.lang.String viewModelNotificationsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroups = null;
        java.lang.String viewModelGroupsGet = null;
        androidx.databinding.ObservableBoolean viewModelWidgetPickerVisibility = null;
        int viewModelWidgetPickerVisibilityViewVisibleViewGone = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelScenes = null;
        java.lang.String viewModelScenesGet = null;
        androidx.databinding.ObservableBoolean viewModelWidgetPickerLabelVisibility = null;
        int viewModelWidgetPickerLabelVisibilityViewVisibleViewGone = 0;
        androidx.databinding.ObservableBoolean viewModelError = null;
        int viewModelErrorViewVisibleViewGone = 0;

        // 0xfff covers bits 0x1 to 0x800. Each inner mask is one observable's bit plus 0x400 and
        // 0x800; for devices, 0xc01 = 0x800 | 0x400 | 0x1. A pass with only 0x2 set therefore
        // reads and updates schedules alone.
        if ((dirtyFlags & 0xfff) != 0) {


            if ((dirtyFlags & 0xc01) != 0) {

                    if (viewModel != null) {
                        // read viewModel.devices
                        viewModelDevices = viewModel.devices;
                    }
                    // Re-registers slot 0 to the current devices field, which drops the listener
                    // on a previous view model's field; passing null only unregisters.
                    updateRegistration(0, viewModelDevices);


                    // A field that holds null leaves the text null.
                    if (viewModelDevices != null) {
                        // read viewModel.devices.get()
                        viewModelDevicesGet = viewModelDevices.get();
                    }
            }
            if ((dirtyFlags & 0xc02) != 0) {

                    if (viewModel != null) {
                        // read viewModel.schedules
                        viewModelSchedules = viewModel.schedules;
                    }
                    updateRegistration(1, viewModelSchedules);


                    if (viewModelSchedules != null) {
                        // read viewModel.schedules.get()
                        viewModelSchedulesGet = viewModelSchedules.get();
                    }
            }
            if ((dirtyFlags & 0xc04) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rules
                        viewModelRules = viewModel.rules;
                    }
                    updateRegistration(2, viewModelRules);


                    if (viewModelRules != null) {
                        // read viewModel.rules.get()
                        viewModelRulesGet = viewModelRules.get();
                    }
            }
            if ((dirtyFlags & 0xc08) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canAdd
                        viewModelCanAdd = viewModel.canAdd;
                    }
                    updateRegistration(3, viewModelCanAdd);


                    // read viewModel.canAdd.get()
                    boolean viewModelCanAddGet = false;
                    // A missing view model or field counts as false, so the add button becomes
                    // GONE.
                    if (viewModelCanAdd != null) {
                        viewModelCanAddGet = viewModelCanAdd.get();
                    }
                if((dirtyFlags & 0xc08) != 0) {
                    if(viewModelCanAddGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.canAdd.get() ? View.VISIBLE : View.GONE
                    viewModelCanAddViewVisibleViewGone = ((viewModelCanAddGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc10) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notifications
                        viewModelNotifications = viewModel.notifications;
                    }
                    updateRegistration(4, viewModelNotifications);


                    if (viewModelNotifications != null) {
                        // read viewModel.notifications.get()
                        viewModelNotificationsGet = viewModelNotifications.get();
                    }
            }
            if ((dirtyFlags & 0xc20) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groups
                        viewModelGroups = viewModel.groups;
                    }
                    updateRegistration(5, viewModelGroups);


                    if (viewModelGroups != null) {
                        // read viewModel.groups.get()
                        viewModelGroupsGet = viewModelGroups.get();
                    }
            }
            if ((dirtyFlags & 0xc40) != 0) {

                    if (viewModel != null) {
                        // read viewModel.widgetPickerVisibility
                        viewModelWidgetPickerVisibility = viewModel.widgetPickerVisibility;
                    }
                    updateRegistration(6, viewModelWidgetPickerVisibility);


                    // read viewModel.widgetPickerVisibility.get()
                    boolean viewModelWidgetPickerVisibilityGet = false;
                    if (viewModelWidgetPickerVisibility != null) {
                        viewModelWidgetPickerVisibilityGet = viewModelWidgetPickerVisibility.get();
                    }
                if((dirtyFlags & 0xc40) != 0) {
                    if(viewModelWidgetPickerVisibilityGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.widgetPickerVisibility.get() ? View.VISIBLE : View.GONE
                    viewModelWidgetPickerVisibilityViewVisibleViewGone = ((viewModelWidgetPickerVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc80) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scenes
                        viewModelScenes = viewModel.scenes;
                    }
                    updateRegistration(7, viewModelScenes);


                    if (viewModelScenes != null) {
                        // read viewModel.scenes.get()
                        viewModelScenesGet = viewModelScenes.get();
                    }
            }
            // 0xd00 = 0x800 | 0x400 | 0x100; the label visibility computed here is applied to both
            // slot 3 and slot 4.
            if ((dirtyFlags & 0xd00) != 0) {

                    if (viewModel != null) {
                        // read viewModel.widgetPickerLabelVisibility
                        viewModelWidgetPickerLabelVisibility = viewModel.widgetPickerLabelVisibility;
                    }
                    updateRegistration(8, viewModelWidgetPickerLabelVisibility);


                    // read viewModel.widgetPickerLabelVisibility.get()
                    boolean viewModelWidgetPickerLabelVisibilityGet = false;
                    if (viewModelWidgetPickerLabelVisibility != null) {
                        viewModelWidgetPickerLabelVisibilityGet = viewModelWidgetPickerLabelVisibility.get();
                    }
                if((dirtyFlags & 0xd00) != 0) {
                    if(viewModelWidgetPickerLabelVisibilityGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.widgetPickerLabelVisibility.get() ? View.VISIBLE : View.GONE
                    viewModelWidgetPickerLabelVisibilityViewVisibleViewGone = ((viewModelWidgetPickerLabelVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe00 = 0x800 | 0x400 | 0x200; an error value of true makes slot 1 VISIBLE, while
            // false or a missing field makes it GONE.
            if ((dirtyFlags & 0xe00) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.error;
                    }
                    updateRegistration(9, viewModelError);


                    // read viewModel.error.get()
                    boolean viewModelErrorGet = false;
                    if (viewModelError != null) {
                        viewModelErrorGet = viewModelError.get();
                    }
                if((dirtyFlags & 0xe00) != 0) {
                    if(viewModelErrorGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.error.get() ? View.VISIBLE : View.GONE
                    viewModelErrorViewVisibleViewGone = ((viewModelErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe00) != 0) {

            this.mboundView1.setVisibility(viewModelErrorViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xc02) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelSchedulesGet);
        }
        if ((dirtyFlags & 0xc80) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelScenesGet);
        }
        if ((dirtyFlags & 0xc10) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelNotificationsGet);
        }
        if ((dirtyFlags & 0xc04) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelRulesGet);
        }
        if ((dirtyFlags & 0xc08) != 0) {

            this.mboundView2.setVisibility(viewModelCanAddViewVisibleViewGone);
        }
        // Listeners are attached only on a full refresh, such as the one the constructor starts;
        // they are not replaced later, because each one resolves the view model when clicked.
        if ((dirtyFlags & 0x800) != 0) {

            // Views and source ids: add button 1, slot 3 is 2, then devices 3, groups 4, schedules
            // 5, scenes 6, notifications 7 and rules 8; the order of the setters below does not
            // follow the ids.
            this.mboundView2.setOnClickListener(mCallback102);
            this.mboundView3.setOnClickListener(mCallback103);
            this.scheduleDataEditorDevices.setOnClickListener(mCallback104);
            this.scheduleDataEditorGroups.setOnClickListener(mCallback105);
            this.scheduleDataEditorNotifications.setOnClickListener(mCallback108);
            this.scheduleDataEditorRules.setOnClickListener(mCallback109);
            this.scheduleDataEditorScenes.setOnClickListener(mCallback107);
            this.scheduleDataEditorSchedules.setOnClickListener(mCallback106);
        }
        if ((dirtyFlags & 0xd00) != 0) {

            // Slot 3 is both the widget picker toggle and one of the two views hidden by the label
            // flag.
            this.mboundView3.setVisibility(viewModelWidgetPickerLabelVisibilityViewVisibleViewGone);
            this.mboundView4.setVisibility(viewModelWidgetPickerLabelVisibilityViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xc40) != 0) {

            this.mboundView5.setVisibility(viewModelWidgetPickerVisibilityViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xc01) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDevicesGet);
        }
        if ((dirtyFlags & 0xc20) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelGroupsGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        de.cyrazo.homecontrol.viewmodel.ScheduleDataEditorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id the listener was built with. Each case calls the view model only if
        // one is set at click time, so clicks before setViewModel, or after it is set to null, are
        // ignored, and an id outside 1 to 8 does nothing. Ids 3 to 8 pass 1 to 6 to
        // onWidgetsClick, in the order devices, groups, schedules, scenes, notifications, rules.
        switch(sourceId) {
            case 1: {
                // viewModel.addItem(ScheduleDetailsViewModel.TimeType.FIXED)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The add button always adds an item of the FIXED time type.
                    viewModel.addItem(de.cyrazo.homecontrol.viewmodel.ScheduleDetailsViewModel.TimeType.FIXED);
                }
                break;
            }
            case 2: {
                // viewModel.toggleWidgetPicker()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleWidgetPicker();
                }
                break;
            }
            case 3: {
                // viewModel.onWidgetsClick(1)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onWidgetsClick(1);
                }
                break;
            }
            case 4: {
                // viewModel.onWidgetsClick(2)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onWidgetsClick(2);
                }
                break;
            }
            case 5: {
                // viewModel.onWidgetsClick(3)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onWidgetsClick(3);
                }
                break;
            }
            case 6: {
                // viewModel.onWidgetsClick(4)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onWidgetsClick(4);
                }
                break;
            }
            case 7: {
                // viewModel.onWidgetsClick(5)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onWidgetsClick(5);
                }
                break;
            }
            case 8: {
                // viewModel.onWidgetsClick(6)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onWidgetsClick(6);
                }
                break;
            }
        }
    }

}

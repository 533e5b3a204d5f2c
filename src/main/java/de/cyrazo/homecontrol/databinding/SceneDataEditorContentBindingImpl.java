/*
 * Binds a SceneDataEditorViewModel to a layout with six clickable LinearLayout widgets, six text
 * views and an error text view. setViewModel, changes to the watched observables and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock, rereads only the fields whose bits are set, re-registers observers on them and
 * pushes the values into the matching views. Click listeners are attached on the first full pass,
 * and each forwards its widget's source id from 1 to 6 to the view model's onWidgetsClick.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.R;

/**
 * Implements the callback Listener so that the six OnClickListener instances built in the
 * constructor report clicks back into _internalCallbackOnClick with their source ids.
 */
public class SceneDataEditorContentBindingImpl extends SceneDataEditorContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // widgetContainer has an id but no binding expression, so it is registered here to let
        // mapBindings store it in slot 14, which the constructor passes to the superclass as the
        // FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.widgetContainer, 14);
    }
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.SceneDataEditorView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public SceneDataEditorContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 15 slots, indexes 0 to 14;
        // sIncludes is null because this layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SceneDataEditorContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observables this binding can watch, matching local field ids 0 to 6
        // handled in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[14]
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.SceneDataEditorView) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, so the view's
        // tag is free after binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[11];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[13];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.sceneDataEditorDevicesWidget.setTag(null);
        this.sceneDataEditorGroupsWidget.setTag(null);
        this.sceneDataEditorNotificationsWidget.setTag(null);
        this.sceneDataEditorRulesWidget.setTag(null);
        this.sceneDataEditorScenesWidget.setTag(null);
        this.sceneDataEditorSchedulesWidget.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        mCallback17 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 5);
        mCallback14 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        mCallback15 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        mCallback18 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 6);
        mCallback16 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 4);
        // Marks the first full pass so the first executeBindings reads every field and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only bit 0x100; every mask in
                // executeBindings contains 0x100 (for example 0x181 = 0x100 | 0x80 | 0x1), so this
                // single bit forces all fields to be reread and all views to be set.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here, so several changes in a row are
        // applied in one pass.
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
        // 10 is the id of the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false so the caller knows this layout has no
        // such variable, and a value of the wrong type fails at the cast.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.SceneDataEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.SceneDataEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every per-field mask, so a new view model, or null, makes all
            // seven observables be reread and re-registered, which moves the observers off the
            // previous model's fields.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of the @Bindable viewModel property, using the same id 10 that
        // setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 devices, 1
        // schedules, 2 rules, 3 notifications, 4 groups, 5 scenes, 6 error. A true return tells
        // the library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDevices((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSchedules((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRules((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNotifications((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelGroups((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelScenes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observable's value changed as a whole; any other property id is ignored
     * and returns false, so no rebind is scheduled. The same rule holds for the other six
     * handlers, each setting its own bit.
     */
    private boolean onChangeViewModelDevices(androidx.databinding.ObservableField<java.lang.String> ViewModelDevices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSchedules(androidx.databinding.ObservableField<java.lang.String> ViewModelSchedules, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRules(androidx.databinding.ObservableField<java.lang.String> ViewModelRules, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotifications(androidx.databinding.ObservableField<java.lang.String> ViewModelNotifications, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroups(androidx.databinding.ObservableField<java.lang.String> ViewModelGroups, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScenes(androidx.databinding.ObservableField<java.lang.String> ViewModelScenes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while the views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDevicesGet = null;
        java.lang.String viewModelSchedulesGet = null;
        java.lang.String viewModelRulesGet = null;
        int viewModelErrorViewVISIBLEViewGONE = 0;
        java.lang.String viewModelNotificationsGet = null;
        java.lang.String viewModelGroupsGet = null;
        java.lang.String viewModelScenesGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDevices = null;
        boolean viewModelErrorGet = false;
        de.cyrazo.homecontrol.viewmodel.SceneDataEditorViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSchedules = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRules = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNotifications = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroups = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelScenes = null;
        androidx.databinding.ObservableBoolean viewModelError = null;

        // 0x1ff covers bits 0 to 8; when none of them is set, no field is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the devices bit 0x1 plus the view model bit 0x80 plus the full-pass bit
            // 0x100, so devices is reread when it changed, when the view model was replaced or on
            // the first pass; a change to schedules alone (0x2) skips this block.
            if ((dirtyFlags & 0x181L) != 0) {

                    // With a null view model the local stays null, so updateRegistration drops any
                    // earlier observer on slot 0 and the text view is later set to null.
                    if (viewModel != null) {
                        // read viewModel.devices
                        viewModelDevices = viewModel.devices;
                    }
                    // Ties this observable to local field 0, so its later changes arrive in
                    // onFieldChange case 0 and set bit 0x1.
                    updateRegistration(0, viewModelDevices);


                    if (viewModelDevices != null) {
                        // read viewModel.devices.get()
                        viewModelDevicesGet = viewModelDevices.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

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
            if ((dirtyFlags & 0x184L) != 0) {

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
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notifications
                        viewModelNotifications = viewModel.notifications;
                    }
                    updateRegistration(3, viewModelNotifications);


                    if (viewModelNotifications != null) {
                        // read viewModel.notifications.get()
                        viewModelNotificationsGet = viewModelNotifications.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groups
                        viewModelGroups = viewModel.groups;
                    }
                    updateRegistration(4, viewModelGroups);


                    if (viewModelGroups != null) {
                        // read viewModel.groups.get()
                        viewModelGroupsGet = viewModelGroups.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scenes
                        viewModelScenes = viewModel.scenes;
                    }
                    updateRegistration(5, viewModelScenes);


                    if (viewModelScenes != null) {
                        // read viewModel.scenes.get()
                        viewModelScenesGet = viewModelScenes.get();
                    }
            }
            // The error flag drives visibility instead of text; a null view model or a null error
            // field leaves viewModelErrorGet false.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.error;
                    }
                    updateRegistration(6, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.get()
                        viewModelErrorGet = viewModelError.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelErrorGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.error.get() ? View.VISIBLE : View.GONE
                    viewModelErrorViewVISIBLEViewGONE = ((viewModelErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Only the visibility of mboundView1 is bound here; its text is not set by this
            // binding.
            this.mboundView1.setVisibility(viewModelErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Each text view is set only when its own field's mask matches: mboundView10
            // notifications, mboundView11 rules, mboundView3 devices, mboundView5 groups,
            // mboundView7 schedules and mboundView9 scenes. A change to devices (0x1) therefore
            // updates mboundView3 alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelNotificationsGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelRulesGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDevicesGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGroupsGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSchedulesGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelScenesGet);
        }
        // The listeners are final and do not depend on the view model, so they are attached only
        // on the full pass marked by 0x100; they read the view model only when a click happens.
        if ((dirtyFlags & 0x100L) != 0) {

            this.sceneDataEditorDevicesWidget.setOnClickListener(mCallback13);
            this.sceneDataEditorGroupsWidget.setOnClickListener(mCallback14);
            this.sceneDataEditorNotificationsWidget.setOnClickListener(mCallback17);
            this.sceneDataEditorRulesWidget.setOnClickListener(mCallback18);
            this.sceneDataEditorScenesWidget.setOnClickListener(mCallback16);
            this.sceneDataEditorSchedulesWidget.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time, so a later setViewModel takes effect without
        // reattaching listeners; a click while it is null, or with a source id outside 1 to 6,
        // does nothing.
        de.cyrazo.homecontrol.viewmodel.SceneDataEditorViewModel viewModel = mViewModel;
        final boolean viewModelNotNull = viewModel != null;
        // source ids 1..6 belong to the six widget click listeners
        if (viewModelNotNull && sourceId >= 1 && sourceId <= 6) {
            viewModel.onWidgetsClick(sourceId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.devices
        flag 1 (0x2L): viewModel.schedules
        flag 2 (0x4L): viewModel.rules
        flag 3 (0x8L): viewModel.notifications
        flag 4 (0x10L): viewModel.groups
        flag 5 (0x20L): viewModel.scenes
        flag 6 (0x40L): viewModel.error
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.error.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.error.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Binds the tab editor layout to a DashboardTabEditorViewModel. The name EditText and the weather
 * switch are two-way: inverse listeners write user edits back into the view model. Six Spanned
 * summaries, the error label's visibility and the name field's error text are one-way. The long
 * mDirtyFlags gives one bit per observable (0x1 to 0x200), 0x400 for a new view model and 0x800
 * for a full invalidate. onFieldChange, setViewModel and invalidateAll set these bits, and
 * executeBindings consumes them and touches only the views whose bits are set. Clicks reach
 * _internalCallbackOnClick through OnClickListener objects built with ids 1 to 7.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import de.cyrazo.homecontrol.R;

public class DashboardTabEditorContentBindingImpl extends DashboardTabEditorContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.DashboardTabEditorView mboundView0;
    /**
     * Its visibility follows viewModel.error: VISIBLE when the flag is true, GONE when it is false
     * or the view model is absent.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows viewModel.scenes. The other numbered TextViews each show one summary: 4 devices, 6
     * groups, 8 schedules, 12 notifications, 14 rules.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    /**
     * Each listener carries the id that _internalCallbackOnClick switches on: 146 is 1 (devices),
     * 147 is 2 (groups), 148 is 3 (schedules), 149 is 4 (scenes), 150 is 5 (notifications), 151 is
     * 6 (rules) and 152 is 7 (weather switch).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback152;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    @Nullable
    private final android.view.View.OnClickListener mCallback147;
    @Nullable
    private final android.view.View.OnClickListener mCallback151;
    // Inverse Binding Event Handlers
    private InverseBindingListener dashboardTabEditorNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change of the name field and copies the current text into
        // viewModel.name. It does nothing while the view model or its name field is null. The
        // set() call raises a change that marks bit 0x100, so the next executeBindings writes the
        // value back to the EditText.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dashboardTabEditorName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DashboardTabEditorViewModel viewModel = mViewModel;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the switch's checked state into viewModel.weatherChecked whenever it changes, with
     * the same null guards as the name listener. The resulting change marks bit 0x40.
     */
    private InverseBindingListener dashboardTabEditorWeatherSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.weatherChecked.get()
            //         is viewModel.weatherChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = dashboardTabEditorWeatherSwitch.isChecked();
            // localize variables for thread safety
            // viewModel.weatherChecked != null
            boolean viewModelWeatherCheckedJavaLangObjectNull = false;
            // viewModel.weatherChecked
            androidx.databinding.ObservableBoolean viewModelWeatherChecked = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DashboardTabEditorViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWeatherChecked = viewModel.weatherChecked;

                viewModelWeatherCheckedJavaLangObjectNull = (viewModelWeatherChecked) != (null);
                if (viewModelWeatherCheckedJavaLangObjectNull) {




                    viewModelWeatherChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects the 16 views of the inflated layout into an array whose indices match
     * the casts in the private constructor.
     */
    public DashboardTabEditorContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to the superclass is the number of observable slots, local ids 0 to 9. Those
     * ids are what updateRegistration and onFieldChange use.
     */
    private DashboardTabEditorContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (de.cyrazo.homecontrol.ui.view.ResetEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            );
        // The tag of each bound view is cleared once the view is held in a field.
        this.dashboardTabEditorDevicesWidget.setTag(null);
        this.dashboardTabEditorGroupsWidget.setTag(null);
        this.dashboardTabEditorName.setTag(null);
        this.dashboardTabEditorNotificationsWidget.setTag(null);
        this.dashboardTabEditorRulesWidget.setTag(null);
        this.dashboardTabEditorScenesWidget.setTag(null);
        this.dashboardTabEditorSchedulesWidget.setTag(null);
        this.dashboardTabEditorWeatherSwitch.setTag(null);
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.DashboardTabEditorView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback148 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        mCallback152 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 7);
        mCallback149 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 4);
        mCallback146 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        mCallback150 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 5);
        mCallback147 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        mCallback151 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 6);
        // Replaces the all-ones starting value with 0x800, so the first executeBindings reads
        // every observable and attaches all listeners.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the pending bits. Every mask tested in executeBindings includes
     * 0x800, so no pending work is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, meaning executeBindings still has work to do.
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

    /**
     * Only variable id 10 is accepted, the same id that setViewModel announces. Any other id
     * returns false and leaves the binding unchanged. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.DashboardTabEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x400, which belongs to every value mask. The next pass therefore re-reads all ten
     * observables and moves each registration to the new view model's fields, or drops it when the
     * model is null.
     */
    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.DashboardTabEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 devices, 1
     * rules, 2 groups, 3 scenes, 4 error, 5 schedules, 6 weatherChecked, 7 notifications, 8 name,
     * 9 nameValid. An unknown slot returns false, so nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDevices((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeViewModelRules((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 2 :
                return onChangeViewModelGroups((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 3 :
                return onChangeViewModelScenes((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 4 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSchedules((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 6 :
                return onChangeViewModelWeatherChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelNotifications((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 8 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelNameValid((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (the whole value changed) marks the slot's bit and returns true, which lets a
     * rebind be scheduled. Other field ids are ignored. Each handler below follows this pattern
     * with its own bit: rules 0x2, groups 0x4, scenes 0x8, error 0x10, schedules 0x20,
     * weatherChecked 0x40, notifications 0x80, name 0x100, nameValid 0x200.
     */
    private boolean onChangeViewModelDevices(androidx.databinding.ObservableField<android.text.Spanned> ViewModelDevices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRules(androidx.databinding.ObservableField<android.text.Spanned> ViewModelRules, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroups(androidx.databinding.ObservableField<android.text.Spanned> ViewModelGroups, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScenes(androidx.databinding.ObservableField<android.text.Spanned> ViewModelScenes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSchedules(androidx.databinding.ObservableField<android.text.Spanned> ViewModelSchedules, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeatherChecked(androidx.databinding.ObservableBoolean ViewModelWeatherChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotifications(androidx.databinding.ObservableField<android.text.Spanned> ViewModelNotifications, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameValid(androidx.databinding.ObservableBoolean ViewModelNameValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending view model values to the views, then returns with every dirty bit consumed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the same lock the setters use. A change that
        // arrives during the pass sets fresh bits and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameValidGetNullDeviceEditorNameError = null;
        androidx.databinding.ObservableBoolean viewModelError = null;
        boolean viewModelErrorGet = false;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelSchedules = null;
        int viewModelErrorViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelDevices = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        android.text.Spanned viewModelRulesGet = null;
        android.text.Spanned viewModelSchedulesGet = null;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelNotifications = null;
        android.text.Spanned viewModelNotificationsGet = null;
        de.cyrazo.homecontrol.viewmodel.DashboardTabEditorViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelNameValid = null;
        boolean viewModelNameValidGet = false;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelRules = null;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelGroups = null;
        boolean viewModelWeatherCheckedGet = false;
        android.text.Spanned viewModelGroupsGet = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableBoolean viewModelWeatherChecked = null;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelScenes = null;
        android.text.Spanned viewModelScenesGet = null;
        android.text.Spanned viewModelDevicesGet = null;

        // 0xfff covers every bit from 0x1 to 0x800, so when nothing is pending no observable is
        // read.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask pairs the observable's own bit with 0x400 (new view model) and 0x800
            // (invalidate); here 0xc01 = 0x800 | 0x400 | 0x1. For example, if only scenes changed
            // (flags 0x8), only the 0xc08 block runs and only mboundView10 is updated.
            if ((dirtyFlags & 0xc01L) != 0) {

                    // read viewModel.devices
                    viewModelDevices = (viewModel != null) ? viewModel.devices : null;
                    // Subscribes this binding to the devices observable under slot 0, replacing
                    // any earlier subscription in that slot. A null argument leaves the slot
                    // unsubscribed.
                    updateRegistration(0, viewModelDevices);


                    if (viewModelDevices != null) {
                        // read viewModel.devices.get()
                        viewModelDevicesGet = viewModelDevices.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    // read viewModel.rules
                    viewModelRules = (viewModel != null) ? viewModel.rules : null;
                    updateRegistration(1, viewModelRules);


                    if (viewModelRules != null) {
                        // read viewModel.rules.get()
                        viewModelRulesGet = viewModelRules.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    // read viewModel.groups
                    viewModelGroups = (viewModel != null) ? viewModel.groups : null;
                    updateRegistration(2, viewModelGroups);


                    if (viewModelGroups != null) {
                        // read viewModel.groups.get()
                        viewModelGroupsGet = viewModelGroups.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    // read viewModel.scenes
                    viewModelScenes = (viewModel != null) ? viewModel.scenes : null;
                    updateRegistration(3, viewModelScenes);


                    if (viewModelScenes != null) {
                        // read viewModel.scenes.get()
                        viewModelScenesGet = viewModelScenes.get();
                    }
            }
            // When the view model or its error field is null, viewModelErrorGet stays false and
            // the error label is set to GONE.
            if ((dirtyFlags & 0xc10L) != 0) {

                    // read viewModel.error
                    viewModelError = (viewModel != null) ? viewModel.error : null;
                    updateRegistration(4, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.get()
                        viewModelErrorGet = viewModelError.get();
                    }
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelErrorGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.error ? View.VISIBLE : View.GONE
                    viewModelErrorViewVISIBLEViewGONE = ((viewModelErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    // read viewModel.schedules
                    viewModelSchedules = (viewModel != null) ? viewModel.schedules : null;
                    updateRegistration(5, viewModelSchedules);


                    if (viewModelSchedules != null) {
                        // read viewModel.schedules.get()
                        viewModelSchedulesGet = viewModelSchedules.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    // read viewModel.weatherChecked
                    viewModelWeatherChecked = (viewModel != null) ? viewModel.weatherChecked : null;
                    updateRegistration(6, viewModelWeatherChecked);


                    if (viewModelWeatherChecked != null) {
                        // read viewModel.weatherChecked.get()
                        viewModelWeatherCheckedGet = viewModelWeatherChecked.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    // read viewModel.notifications
                    viewModelNotifications = (viewModel != null) ? viewModel.notifications : null;
                    updateRegistration(7, viewModelNotifications);


                    if (viewModelNotifications != null) {
                        // read viewModel.notifications.get()
                        viewModelNotificationsGet = viewModelNotifications.get();
                    }
            }
            // Mask 0xd00 = 0x800 | 0x400 | 0x100. The value read here is only used by the setText
            // call below.
            if ((dirtyFlags & 0xd00L) != 0) {

                    // read viewModel.name
                    viewModelName = (viewModel != null) ? viewModel.name : null;
                    updateRegistration(8, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // A missing view model or nameValid field leaves viewModelNameValidGet false, which
            // selects the device_editor_name_error string. A valid name (true) yields null, which
            // clears the error.
            if ((dirtyFlags & 0xe00L) != 0) {

                    // read viewModel.nameValid
                    viewModelNameValid = (viewModel != null) ? viewModel.nameValid : null;
                    updateRegistration(9, viewModelNameValid);


                    if (viewModelNameValid != null) {
                        // read viewModel.nameValid.get()
                        viewModelNameValidGet = viewModelNameValid.get();
                    }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelNameValidGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.nameValid.get() ? null : @string/device_editor_name_error
                    viewModelNameValidGetNullDeviceEditorNameError = ((viewModelNameValidGet) ? (null) : (dashboardTabEditorName.getResources().getString(R.string.device_editor_name_error)));
            }
        }

        // The listener and text-watcher attachments run only on a full invalidate, which the
        // constructor triggers. Later passes that follow a view model change keep these listeners
        // in place.
        if ((dirtyFlags & 0x800L) != 0) {

            this.dashboardTabEditorDevicesWidget.setOnClickListener(mCallback146);
            this.dashboardTabEditorGroupsWidget.setOnClickListener(mCallback147);
            // Installs only the change callback; the before, on and after text hooks are null.
            // User typing then reaches viewModel.name through the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dashboardTabEditorName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dashboardTabEditorNameandroidTextAttrChanged);
            this.dashboardTabEditorNotificationsWidget.setOnClickListener(mCallback150);
            this.dashboardTabEditorRulesWidget.setOnClickListener(mCallback151);
            this.dashboardTabEditorScenesWidget.setOnClickListener(mCallback149);
            this.dashboardTabEditorSchedulesWidget.setOnClickListener(mCallback148);
            this.dashboardTabEditorWeatherSwitch.setOnClickListener(mCallback152);
            // No extra checked-change listener is installed, only the inverse one. The switch
            // therefore has both this checked-state path and the click path through mCallback152.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.dashboardTabEditorWeatherSwitch, (CompoundButton.OnCheckedChangeListener)null, dashboardTabEditorWeatherSwitchandroidCheckedAttrChanged);
        }
        // Pushes viewModel.name into the EditText. A null view model or field sets null text.
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dashboardTabEditorName, viewModelNameGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // Passing null removes the error indicator from the name field.
            this.dashboardTabEditorName.setError(viewModelNameValidGetNullDeviceEditorNameError);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDevicesGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelScenesGet);
        }
        // This visibility update has no matching click or inverse path, so the error label is
        // display-only.
        if ((dirtyFlags & 0xc10L) != 0) {

            this.mboundView1.setVisibility(viewModelErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelNotificationsGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelRulesGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // With a null view model or field the switch is set to unchecked, because
            // viewModelWeatherCheckedGet defaults to false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dashboardTabEditorWeatherSwitch, viewModelWeatherCheckedGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelGroupsGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelSchedulesGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.DashboardTabEditorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull5 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull6 = false;



        // mViewModel was read once into a local above, so the null check and the call use the same
        // reference. With no view model a click does nothing. Cases 1 to 6 pass their own id to
        // onWidgetsClick.
        switch(sourceId) {
            case 1: {
                // Is viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // devices widget
                    viewModel.onWidgetsClick(1);
                }
                break;
            }
            case 4: {
                // Is viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {


                    // scenes widget
                    viewModel.onWidgetsClick(4);
                }
                break;
            }
            case 5: {
                // Is viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {


                    // notifications widget
                    viewModel.onWidgetsClick(5);
                }
                break;
            }
            case 2: {
                // Is viewModel != null
                viewModelJavaLangObjectNull4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull4) {


                    // groups widget
                    viewModel.onWidgetsClick(2);
                }
                break;
            }
            case 6: {
                // Is viewModel != null
                viewModelJavaLangObjectNull5 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull5) {


                    // rules widget
                    viewModel.onWidgetsClick(6);
                }
                break;
            }
            case 3: {
                // Is viewModel != null
                viewModelJavaLangObjectNull6 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull6) {


                    // schedules widget
                    viewModel.onWidgetsClick(3);
                }
                break;
            }
            // The weather switch is the only source sent to onSpecialClick instead of
            // onWidgetsClick, still with its id 7.
            case 7: {
                // Is viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // weather switch
                    viewModel.onSpecialClick(7);
                }
                break;
            }
        }
    }
}

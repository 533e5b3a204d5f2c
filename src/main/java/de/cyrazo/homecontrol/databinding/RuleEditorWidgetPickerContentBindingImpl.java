/*
 * Keeps the widget-picker layout in step with a RuleEditorWidgetPickerViewModel. The constructor
 * takes seventeen views from the inflated tree and creates six numbered click listeners. Each
 * observable on the model is watched in its own slot, and a change to it sets one bit in
 * mDirtyFlags. setViewModel, onFieldChange and invalidateAll only set bits and request a rebind;
 * executeBindings then takes and clears the bits, re-reads just the model fields that are marked,
 * and sets text and visibility on the matching views. A click on one of the six picker rows
 * reaches _internalCallbackOnClick, which passes the row's number to the view model.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.BR;
import de.cyrazo.homecontrol.R;

public class RuleEditorWidgetPickerContentBindingImpl extends RuleEditorWidgetPickerContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // widgetContainer carries no bound expression, so mapBindings finds it by its id and
        // stores it in slot 16, the last of the 17 slots. The views with expressions fill slots 0
        // to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.widgetContainer, 16);
    }
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.RuleEditorWidgetPickerView mboundView0;
    /**
     * The bound views are used as follows: mboundView1 gets the error visibility; 3, 5, 7, 9, 12
     * and 15 show the devices, groups, schedules, scenes, notifications and rules text; 10 and 13
     * share visibility with the scenes and notifications rows.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;

    public RuleEditorWidgetPickerContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns a 17-entry array, indexed as the casts
        // in the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RuleEditorWidgetPickerContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching localFieldId 0 to 8 in onFieldChange. The
        // six rows come from slots 2, 4, 11, 14, 8 and 6, in the order the base constructor
        // declares them.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.RuleEditorWidgetPickerView) bindings[0];
        // Each view's tag is cleared once the view is held in a field, because that tag was only
        // used to locate the view during mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.ruleEditorPickerDevicesWidget.setTag(null);
        this.ruleEditorPickerGroupsWidget.setTag(null);
        this.ruleEditorPickerNotificationsWidget.setTag(null);
        this.ruleEditorPickerRulesWidget.setTag(null);
        this.ruleEditorPickerScenesWidget.setTag(null);
        this.ruleEditorPickerSchedulesWidget.setTag(null);
        // Records this binding on the root view, so the binding can be looked up later from the
        // view itself.
        setRootTag(root);
        // listeners
        mCallback57 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 6);
        // Each listener holds a fixed source id that it hands to _internalCallbackOnClick. With
        // the row assignments in executeBindings, the ids are 1 devices, 2 groups, 3 schedules, 4
        // scenes, 5 notifications and 6 rules.
        mCallback55 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 4);
        mCallback52 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        mCallback56 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 5);
        mCallback54 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        mCallback53 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        // Called last, after the listeners exist, because the first binding pass is the one that
        // attaches them to the rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, and this also overwrites the all-ones initial
                // value. Bit 0x400 alone is enough, because every block mask in executeBindings
                // includes it: one pass re-reads all nine fields and reattaches the listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded that executeBindings has not yet
            // applied. This includes 0x400 from the constructor before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id of viewModel, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable was
        // not handled. A value of another type throws ClassCastException at the cast.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.RuleEditorWidgetPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.RuleEditorWidgetPickerViewModel ViewModel) {
        // A null model is accepted. The next pass then reads every field as null and unregisters
        // all nine slots. It sets null text on the six labels and hides the error label and the
        // scenes and notifications rows.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 appears in every block mask, so the next pass re-reads all nine fields
            // from the new model and registers on its observables.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that property 10 changed. requestRebind then schedules
        // executeBindings instead of updating the views here.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Slot n
        // maps to dirty bit 1<<n; for example, slot 4 (rules) maps to 0x10. Returning true makes
        // the base class request a rebind, and any unlisted slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDevices((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSchedules((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCanPickNotifications((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCanPickScenes((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelRules((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelNotifications((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelGroups((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelScenes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDevices(androidx.databinding.ObservableField<java.lang.String> ViewModelDevices, int fieldId) {
        // ObservableField reports set() with field id BR._all, so each new devices value sets bit
        // 0x1. Any other field id leaves the flags untouched and returns false, so no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSchedules(androidx.databinding.ObservableField<java.lang.String> ViewModelSchedules, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanPickNotifications(androidx.databinding.ObservableBoolean ViewModelCanPickNotifications, int fieldId) {
        // Works the same way for a boolean observable. Bit 0x4 for canPickNotifications later
        // drives the visibility of two views at once.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanPickScenes(androidx.databinding.ObservableBoolean ViewModelCanPickScenes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRules(androidx.databinding.ObservableField<java.lang.String> ViewModelRules, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotifications(androidx.databinding.ObservableField<java.lang.String> ViewModelNotifications, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroups(androidx.databinding.ObservableField<java.lang.String> ViewModelGroups, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScenes(androidx.databinding.ObservableField<java.lang.String> ViewModelScenes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        // The error flag uses bit 0x100, which the error block combines with 0x600 into its mask
        // 0x700.
        if (fieldId == BR._all) {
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
        // The flags are copied and cleared together under the lock. A change that arrives during
        // this pass sets fresh bits for another pass instead of being wiped out at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelErrorViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDevicesGet = null;
        // mViewModel is read once, so the whole pass works against a single model. A swap during
        // the pass sets 0x200 and triggers a further pass.
        de.cyrazo.homecontrol.viewmodel.RuleEditorWidgetPickerViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDevices = null;
        boolean viewModelErrorGet = false;
        java.lang.String viewModelSchedulesGet = null;
        androidx.databinding.ObservableBoolean viewModelError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSchedules = null;
        java.lang.String viewModelRulesGet = null;
        androidx.databinding.ObservableBoolean viewModelCanPickNotifications = null;
        androidx.databinding.ObservableBoolean viewModelCanPickScenes = null;
        java.lang.String viewModelNotificationsGet = null;
        boolean viewModelCanPickScenesGet = false;
        java.lang.String viewModelGroupsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroups = null;
        int viewModelCanPickNotificationsViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelScenes = null;
        boolean viewModelCanPickNotificationsGet = false;
        int viewModelCanPickScenesViewVISIBLEViewGONE = 0;
        java.lang.String viewModelScenesGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRules = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNotifications = null;

        // 0x7ff covers bits 0 to 10. With none of them set, no field is read, and every view
        // update below also finds its bits clear.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each block mask is the field's own bit plus 0x200 and 0x400. For example, after
            // devices.set the flags are 0x1, so only this block and the mboundView3 text update
            // below run.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.devices
                        viewModelDevices = viewModel.devices;
                    }
                    // Registration comes before reading. It moves the slot 0 listener to the
                    // current observable, drops the one from a replaced model and unregisters when
                    // the field is null.
                    updateRegistration(0, viewModelDevices);


                    // A null model or field leaves the text null, which clears the label below.
                    if (viewModelDevices != null) {
                        // read viewModel.devices.get()
                        viewModelDevicesGet = viewModelDevices.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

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
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.error;
                    }
                    updateRegistration(8, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.get()
                        viewModelErrorGet = viewModelError.get();
                    }
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelErrorGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.error ? View.VISIBLE : View.GONE
                viewModelErrorViewVISIBLEViewGONE = ((viewModelErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canPickNotifications
                        viewModelCanPickNotifications = viewModel.canPickNotifications;
                    }
                    updateRegistration(2, viewModelCanPickNotifications);


                    if (viewModelCanPickNotifications != null) {
                        // read viewModel.canPickNotifications.get()
                        viewModelCanPickNotificationsGet = viewModelCanPickNotifications.get();
                    }
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelCanPickNotificationsGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read viewModel.canPickNotifications ? View.VISIBLE : View.GONE
                viewModelCanPickNotificationsViewVISIBLEViewGONE = ((viewModelCanPickNotificationsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canPickScenes
                        viewModelCanPickScenes = viewModel.canPickScenes;
                    }
                    updateRegistration(3, viewModelCanPickScenes);


                    if (viewModelCanPickScenes != null) {
                        // read viewModel.canPickScenes.get()
                        viewModelCanPickScenesGet = viewModelCanPickScenes.get();
                    }
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelCanPickScenesGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read viewModel.canPickScenes ? View.VISIBLE : View.GONE
                viewModelCanPickScenesViewVISIBLEViewGONE = ((viewModelCanPickScenesGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rules
                        viewModelRules = viewModel.rules;
                    }
                    updateRegistration(4, viewModelRules);


                    if (viewModelRules != null) {
                        // read viewModel.rules.get()
                        viewModelRulesGet = viewModelRules.get();
                    }
            }
            // Notifications use slot 5 and bit 0x20. Their text goes to mboundView12, while the
            // visibility of the notifications row comes from canPickNotifications in slot 2.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notifications
                        viewModelNotifications = viewModel.notifications;
                    }
                    updateRegistration(5, viewModelNotifications);


                    if (viewModelNotifications != null) {
                        // read viewModel.notifications.get()
                        viewModelNotificationsGet = viewModelNotifications.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groups
                        viewModelGroups = viewModel.groups;
                    }
                    updateRegistration(6, viewModelGroups);


                    if (viewModelGroups != null) {
                        // read viewModel.groups.get()
                        viewModelGroupsGet = viewModelGroups.get();
                    }
            }
            // Scenes text uses slot 7 and bit 0x80, separately from canPickScenes in slot 3, so a
            // text change does not touch the scenes row's visibility.
            if ((dirtyFlags & 0x680L) != 0) {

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
        }
        // batch finished
        if ((dirtyFlags & 0x700L) != 0) {
            // Only the error label reacts to the error flag, and only when bit 0x100, 0x200 or
            // 0x400 was set.
            this.mboundView1.setVisibility(viewModelErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // mboundView10 and the scenes row are always shown or hidden together, from the one
            // value computed above.
            this.mboundView10.setVisibility(viewModelCanPickScenesViewVISIBLEViewGONE);
            this.ruleEditorPickerScenesWidget.setVisibility(viewModelCanPickScenesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // Notifications text goes to mboundView12. A null value clears the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelNotificationsGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // mboundView13 follows the notifications row, sharing the same canPickNotifications
            // visibility.
            this.mboundView13.setVisibility(viewModelCanPickNotificationsViewVISIBLEViewGONE);
            this.ruleEditorPickerNotificationsWidget.setVisibility(viewModelCanPickNotificationsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Rules text goes to mboundView15. Unlike scenes and notifications, the rules row has
            // no visibility binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelRulesGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // Devices, groups, schedules and scenes text go to mboundView3, 5, 7 and 9, each gated
            // by its own field bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDevicesGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGroupsGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSchedulesGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelScenesGet);
        }
        // Listeners are attached only on an invalidate-all pass, not after setViewModel. They need
        // no refresh, because each click reads mViewModel at the moment it happens.
        if ((dirtyFlags & 0x400L) != 0) {
            this.ruleEditorPickerDevicesWidget.setOnClickListener(mCallback52);
            this.ruleEditorPickerGroupsWidget.setOnClickListener(mCallback53);
            this.ruleEditorPickerNotificationsWidget.setOnClickListener(mCallback56);
            this.ruleEditorPickerRulesWidget.setOnClickListener(mCallback57);
            this.ruleEditorPickerScenesWidget.setOnClickListener(mCallback55);
            this.ruleEditorPickerSchedulesWidget.setOnClickListener(mCallback54);
        }
    }
    // Forwards clicks on the picker widgets to the view model, keyed by source id
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // sourceId is the number fixed in each listener at construction. Every case reads
        // mViewModel fresh and does nothing if it is null, for example after setViewModel(null).
        switch(sourceId) {
            case 1: {
                de.cyrazo.homecontrol.viewmodel.RuleEditorWidgetPickerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onWidgetsClick(1);
                }
                break;
            }
            case 2: {
                de.cyrazo.homecontrol.viewmodel.RuleEditorWidgetPickerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onWidgetsClick(2);
                }
                break;
            }
            case 3: {
                de.cyrazo.homecontrol.viewmodel.RuleEditorWidgetPickerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onWidgetsClick(3);
                }
                break;
            }
            case 4: {
                de.cyrazo.homecontrol.viewmodel.RuleEditorWidgetPickerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onWidgetsClick(4);
                }
                break;
            }
            case 5: {
                de.cyrazo.homecontrol.viewmodel.RuleEditorWidgetPickerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onWidgetsClick(5);
                }
                break;
            }
            case 6: {
                de.cyrazo.homecontrol.viewmodel.RuleEditorWidgetPickerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onWidgetsClick(6);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.devices
        flag 1 (0x2L): viewModel.schedules
        flag 2 (0x4L): viewModel.canPickNotifications
        flag 3 (0x8L): viewModel.canPickScenes
        flag 4 (0x10L): viewModel.rules
        flag 5 (0x20L): viewModel.notifications
        flag 6 (0x40L): viewModel.groups
        flag 7 (0x80L): viewModel.scenes
        flag 8 (0x100L): viewModel.error
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): all bindings invalidated
        flag 11 (0x800L): viewModel.error is false
        flag 12 (0x1000L): viewModel.error is true
        flag 13 (0x2000L): viewModel.canPickNotifications is false
        flag 14 (0x4000L): viewModel.canPickNotifications is true
        flag 15 (0x8000L): viewModel.canPickScenes is false
        flag 16 (0x10000L): viewModel.canPickScenes is true
    flag mapping end*/
}

/*
 * Backs a form for creating or editing a smart group of devices: a name, a sync flag, a control
 * type picked by spinner position and a set of selected device uids. The constructor seeds the
 * form from the given group when editing. It then builds a devices stream that drops devices
 * already used by other groups and keeps only models allowed for the current control type. That
 * stream feeds the consumer's selectable list and the comma-joined summary of selected names. Name
 * checks run debounced on input and again on save. Remove and save go to the primary grouping
 * through the service and report back through Consumer.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.ui.util.SpinnerSelection;
import de.cyrazo.homecontrol.ui.util.spinnersearch.KeyPairBoolData;
import de.cyrazo.homecontrol.v2.devices.DeviceModelType;
import de.cyrazo.homecontrol.viewmodel.databinding.PropertyChangedUtil;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.mprm.core.fi.common.SmartGroupData;
import de.cyrazo.mprm.core.fi.util.ElementLists;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

public class GroupEditorViewModel extends PreferenceViewModel<GroupEditorViewModel.Consumer> implements ToolbarMenuHandler {

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableBoolean nameValid = new ObservableBoolean(true);
    /**
     * Latest list of every group's name from widgetGroups, including the edited group's own name.
     * It starts as an empty list so checkName can run before the first emission.
     */
    private final BehaviorSubject<List<String>> subUsedNames = BehaviorSubject.create(new ArrayList<>());
    public final ObservableField<String> nameErrorMessage = new ObservableField<>();

    public final ObservableBoolean synced = new ObservableBoolean(false);

    public final ObservableBoolean hasAssistantSwitch = new ObservableBoolean(false);
    public final ObservableBoolean assistantSwitchValue = new ObservableBoolean(false);

    public final ObservableBoolean hasDeviceTypeSelector = new ObservableBoolean(false);
    public final SpinnerSelection controlTypeListener = new SpinnerSelection();
    public final ObservableBoolean error = new ObservableBoolean(false);
    public final ObservableBoolean validForm = new ObservableBoolean(true);

    public final ObservableField<String> selectedDevices = new ObservableField<>("");
    /**
     * Uids the user has picked. Being observable lets the summary text and the save item's enabled
     * state follow each change. It is emptied whenever the control type position changes.
     */
    private final ObservableArrayList<String> selectedUids = new ObservableArrayList<>();

    private final Group group;
    private final Observable<WidgetGroups> widgetGroups;
    private Observable<List<Device>> devices;

    /**
     * controlValues, controlTypes and deviceModelTypes are parallel arrays indexed by spinner
     * position. Each gives the label shown, the type string saved and matched when editing, and
     * the allowed device models. For example, position 1 means the thermostat label, the
     * thermostat type and either a thermostatValve or a roomThermostat.
     */
    public final CharSequence[] controlValues;
    private final String[] controlTypes;
    private final DeviceModelType[][] deviceModelTypes;

    /**
     * Callbacks into the hosting view. Except in HSWidget-style direct calls, this class checks
     * consumer for null before using it, since emissions can arrive while nothing is bound.
     */
    public interface Consumer {
        void onSave();
        void setDeviceListItems(List<KeyPairBoolData> deviceList);
        Observable<Boolean> showDeleteConfirmation();
        void showWidgetReferences(Group group, List<Widget> widgets);
    }

    public GroupEditorViewModel(String id, SharedPreferences prefs, Group group, Observable<WidgetGroups> widgetGroups) {
        super(id, prefs);
        this.group = group;
        this.widgetGroups = widgetGroups;

        setupValidation();

        final SharedPrefsCookiePersistor cookiePersistor = new SharedPrefsCookiePersistor(App.get());

        final Observable<FIMService> fimService = Observables.fimService(this.prefs, cookiePersistor);
        Observable<?> url = Observables.cyrazoGatewayObs(fimService);

        url.observeOn(AndroidSchedulers.mainThread())
                .compose(T.commonOperators(takeUntilDestroy()))
                .replay(1)
                .autoConnect();

        // create human readable strings for spinner
        Resources rs = App.get().getResources();
        controlValues = new CharSequence[]{
                rs.getString(R.string.group_control_label_metering),
                rs.getString(R.string.group_control_label_thermostat),
                rs.getString(R.string.group_control_label_dimmer),
                rs.getString(R.string.group_control_label_blinds)
        };
        controlTypes = new String[]{
                rs.getString(R.string.group_control_type_metering),
                rs.getString(R.string.group_control_type_thermostat),
                rs.getString(R.string.group_control_type_dimmer),
                rs.getString(R.string.group_control_type_blinds)
        };
        deviceModelTypes = new DeviceModelType[][]{
                {DeviceModelType.wallPlug, DeviceModelType.relay},
                {DeviceModelType.thermostatValve, DeviceModelType.roomThermostat},
                {DeviceModelType.dimmer},
                {DeviceModelType.shutter},
        };

        // When editing, copy the name, sync flag and device uids, then pick the first spinner
        // position whose type string equals the group's control type. If none matches, position 0
        // is kept. hasDeviceTypeSelector stays false in this branch and is only set for a new
        // group.
        if (group != null) {
            // if we are editing
            // copy details from group
            name.set(group.widget.getItemName());
            synced.set(group.widget.getSynchronized());
            Collections.addAll(selectedUids, group.widget.getDeviceUIDs());

            group.widget.getControlType();
            controlTypeListener.position.set(0);
            for (int i = 0; i < controlTypes.length; i++) {
                if (controlTypes[i].equals(group.widget.getControlType())) {
                    controlTypeListener.position.set(i);
                    break;
                }
            }
        }
        else {
            // editing new group
            hasDeviceTypeSelector.set(true);
            controlTypeListener.position.set(0);
        }

        // we don't want to allow for devices to appear in two groups
        // at once so filter our the ones we are already busy with or
        // that are already in another smart group
        devices = Observable.zip(
                widgetGroups.map(wgs -> wgs.devices),
                widgetGroups.map(wg -> wg.groups)
                        // collect the device uids of all the other groups
                        .flatMap(groups -> Observable.from(groups)
                                .filter(g -> group == null || !g.uid.equals(group.uid))
                                .flatMap(g -> Observable.from(g.widget.getDeviceUIDs()))
                                .toList()
                                .map(HashSet::new)
                        ),
                (deviceList, uids) -> Observable.from(deviceList).filter(device -> !uids.contains(device.uid)).toList()
        )
                .flatMap(o -> o)
                .compose(T.latest(deviceList -> controlTypeListener.observePosition()
                        .map(ObservableInt::get)
                        .startWith(controlTypeListener.position.get())
                        .map(position -> deviceModelTypes[position])
                        .flatMap(allowedModels -> Observable.from(deviceList)
                                .filter(device -> device.widget instanceof DeviceWidget)
                                .filter(device -> {
                                    // Only DeviceWidget devices reach this point. Their model uid
                                    // maps to a DeviceModelType, which must equal one of the
                                    // models allowed at the current position; for example,
                                    // position 2 keeps only dimmers. The device lists come from
                                    // the zip, which removes any device whose uid belongs to
                                    // another group (every group when creating a new one). The
                                    // inner stream re-filters for the starting position and then
                                    // for each position change. The result is replayed with
                                    // refCount so later subscribers get the latest filtered list.
                                    DeviceModelType model = DeviceModelType.fromModelUid(((DeviceWidget) device.widget).getDeviceModelUID());
                                    for (DeviceModelType m : allowedModels) {
                                        if (model == m)
                                            return true;
                                    }
                                    // Also reached when fromModelUid gives a model that is not in
                                    // the allowed array.
                                    return false;
                                })
                                .toList()
                        )
                ))
                .compose(takeUntilDestroy())
                .replay(1).refCount();


        // whenever we get changes to the control type clear the choice
        // of devices.
        controlTypeListener.observePosition().map(ObservableInt::get)
                .compose(takeUntilDestroy())
                .subscribe(ignore -> {
                    // Previously picked devices may not match the newly chosen type's models, so
                    // the selection is reset on each position change.
                    selectedUids.clear();
                }, new ErrorLogger());

        // watch changes in the list of selected device uids
        // and update the display names in the summary field
        RxDataBinding.create(selectedUids).startWith(selectedUids)
                .flatMap(selected -> devices.take(1)
                        .flatMap(devicesList -> Observable.from(devicesList)
                                .filter(device -> selected.contains(device.uid))
                                .map(Object::toString)
                                .toList()
                                .map(nameList -> TextUtils.join(", ", nameList))
                        )
                )
                .compose(takeUntilDestroy())
                .subscribe(selectedDevices::set, new ErrorLogger());

        // grab a list of devices for display in the form
        devices.distinctUntilChanged(deviceList -> TextUtils.join("", Stream.of(deviceList).map(d -> d.uid).collect(Collectors.toList())))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(selectableDevices -> {
                    // Builds one spinner item per selectable device, in stream order. The id is
                    // the list index, and an item is pre-checked when its uid is already selected.
                    // The distinctUntilChanged key is the concatenated uids, so devices "a" then
                    // "b" give key "ab". As a result, the list is only pushed again when the uids
                    // or their order change.
                    List<KeyPairBoolData> deviceList = new ArrayList<>();
                    for (int i = 0; i < selectableDevices.size(); i++) {
                        KeyPairBoolData data = new KeyPairBoolData();
                        data.setId(i);
                        data.setName(selectableDevices.get(i).toString());
                        data.setObject(selectableDevices.get(i));
                        data.setSelected(selectedUids.contains(selectableDevices.get(i).uid));
                        deviceList.add(data);
                    }
                    return Observable.just(deviceList);
                })
                .compose(takeUntilDestroy())
                .subscribe(deviceList -> {
                    // A list emitted while no consumer is bound is dropped and not replayed to a
                    // later consumer by this subscription.
                    if (consumer != null)
                        consumer.setDeviceListItems(deviceList);
                }, new ErrorLogger("group editor select devices"));
    }

    /**
     * Replaces the whole selection with the uids of checked items. Each item's object must be the
     * Device set when building the list. An empty or all-unchecked list leaves nothing selected,
     * which disables save in setMenu.
     */
    public void devicesSelected(List<KeyPairBoolData> datas) {
        selectedUids.clear();
        for (KeyPairBoolData data : datas) {
            if (data.isSelected()) {
                Device c = (Device) data.getObject();
                selectedUids.add(c.uid);
            }
        }
    }

    @Override
    public void setMenu(Menu menu) {
        // Remove only makes sense for an existing group, so it is hidden when creating.
        MenuItem rm = menu.findItem(R.id.action_remove);

        if (rm != null) {
            rm.setVisible(group != null);
        }

        MenuItem save = menu.findItem(R.id.action_save);
        // The save item is enabled exactly while at least one uid is selected. It starts from the
        // current selection, and its subscription ends on unbind.
        if (save != null) {
            // saving is only available when valid items have been selected
            RxDataBinding.create(selectedUids).startWith(selectedUids)
                    .map(uids -> uids.size() > 0)
                    .compose(takeUntilUnbind())
                    .subscribe(save::setEnabled, new ErrorLogger());
        }
    }

    /**
     * Handles the remove and save items and returns true when it acts on them. Each click builds a
     * fresh cookie persistor and service stream for the calls below.
     */
    @Override
    public boolean onToolbarMenuItemClickListener(final MenuItem item) {

        final SharedPrefsCookiePersistor cookiePersistor = new SharedPrefsCookiePersistor(App.get());
        final Observable<FIMService> fimService = Observables.fimService(this.prefs, cookiePersistor);

        switch (item.getItemId()) {

            // remove smart group
            case R.id.action_remove:

                // Nothing to remove for a new group, and no way to confirm without a consumer, so
                // the click is left unhandled.
                if (group == null || consumer == null)
                    return false;

                Observable<Boolean> confirmation = consumer.showDeleteConfirmation();

                // look up the widgets referencing this group; if there are none, remove the group from the primary grouping
                Observable<List<Widget>> gWidgetsObs = group.widget.retrieveReferencedWidgets()
                        .flatMap(ids -> {
                            // No referencing widget ids means an empty list without any network
                            // call.
                            if (ids.length == 0)
                                return Observable.just(Collections.<Widget>emptyList());
                            // Fetches the referencing widgets using the first service value only.
                            return fimService.take(1)
                                    .flatMap(service -> ElementLists.listWidgets(service, App.computationScheduler, ids));
                        })
                        .flatMap(widgets -> {
                            // The group is removed from the primary grouping only when nothing
                            // references it. The same empty list is then passed on, so the
                            // subscriber calls onSave.
                            if (widgets.isEmpty()) {
                                return Observables.primaryGroup(fimService)
                                        .flatMap(grouping -> grouping.removeSmartGroup(group.uid))
                                        .compose(T.commonOperators(takeUntilDestroy()))
                                        .map(ok -> widgets);
                            }
                            // Referencing widgets are passed on and the group is kept, so the
                            // consumer can show what still uses it.
                            return Observable.just(widgets);
                        })
                        .observeOn(AndroidSchedulers.mainThread());

                // gWidgetsObs only runs after a true confirmation; a false answer does nothing.
                // The menu item shows a progress view while the lookup and removal run.
                confirmation.take(1).filter(ok -> ok)
                        .doOnNext(ok -> MenuItemCompat.setActionView(item, R.layout.menu_item_progress))
                        .switchMap(ok -> gWidgetsObs)
                        .subscribe(widgets -> {
                            // The progress view is cleared before the consumer check so the item
                            // is restored even when unbound.
                            MenuItemCompat.setActionView(item, null);
                            if (consumer == null)
                                return;
                            // check if there are any remaining widgets referencing this group
                            if (widgets.isEmpty()) {
                                // no widgets reference this, we can callback now
                                consumer.onSave();
                            } else {
                                // widgets still reference the group and we stop here
                                consumer.showWidgetReferences(group, widgets);
                            }
                        }, throwable -> {
                            // Errors restore the menu item and are logged; the consumer is not
                            // told.
                            MenuItemCompat.setActionView(item, null);
                            new ErrorLogger("group remove").call(throwable);
                        });

                return true;

            // save
            case R.id.action_save:

                // Re-runs the name check immediately so the latest text counts, instead of waiting
                // for the debounce.
                forceCheck();

                // An invalid name or an empty selection consumes the click without saving.
                if (!validForm.get() || selectedUids.size() <= 0) {
                    return true;
                }

                // check that we don't have any changes to save before we go doing stuff
                final Set<String> oldUids = new HashSet<>();
                // Sets make the comparison ignore uid order. For a new group the old values are an
                // empty set, "" and false, so any non-empty selection counts as a change.
                final Set<String> newUids = new HashSet<>(selectedUids);
                String oldName = "";
                boolean oldSync = false;

                if (group != null) {
                    oldName = group.widget.getItemName();
                    oldSync = group.widget.getSynchronized();
                    Collections.addAll(oldUids, group.widget.getDeviceUIDs());
                }

                final String newName = name.get();
                final boolean newSync = synced.get();

                // The control type is not part of this comparison; an unchanged name, sync flag
                // and uid set close the form without any call.
                if (oldUids.equals(newUids) && oldName.equals(newName) && oldSync == newSync) {
                    // nothing has changed, abort
                    if (consumer != null)
                        consumer.onSave();
                    return true;
                }

                // Both success and failure restore the menu item. Success notifies the consumer
                // with the emitted uid.
                Observer<String> saveObserver = new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        // done
                    }

                    @Override
                    public void onError(Throwable e) {
                        MenuItemCompat.setActionView(item, null);

                        C.logE(e,"group save");
                        error.set(true);
                        // The error flag is shown for 5 seconds and then cleared.
                        Observable.timer(5, TimeUnit.SECONDS)
                                .subscribe(time -> {
                                    error.set(false);
                                }, new ErrorLogger());
                    }

                    @Override
                    public void onNext(String gatewayUID) {
                        MenuItemCompat.setActionView(item, null);

                        if (consumer != null)
                            consumer.onSave();
                    }
                };

                MenuItemCompat.setActionView(item, R.layout.menu_item_progress);

                Observables.primaryGroup(fimService)
                        .flatMap(primaryGrouping -> {
                            String[] newUidArray = newUids.toArray(new String[newUids.size()]);
                            // The type string is read from the spinner position at save time. A
                            // null group adds a new smart group; otherwise the existing uid is
                            // updated with the same data.
                            SmartGroupData sgData = new SmartGroupData(controlTypes[controlTypeListener.position.get()], null, newUidArray, newName, newSync);
                            if (group == null) {
                                return primaryGrouping.addSmartGroup(sgData);
                            }
                            else {
                                // Mapped to the group uid so both branches emit a String to
                                // saveObserver.
                                return primaryGrouping.updateSmartGroup(group.uid, sgData)
                                        .map(w -> group.uid);
                            }
                        })
                        .compose(T.commonOperators(takeUntilDestroy()))
                        .subscribe(saveObserver);
                return true;
        }

        return false;
    }

    /**
     * Setup validation of our name field
     */
    private void setupValidation() {
        // Each widgetGroups emission is collected into one list of group names and pushed into
        // subUsedNames.
        widgetGroups.map(wg -> wg.groups)
                .flatMap(groups -> Observable.from(groups)
                        .map(group -> group.widget.getItemName())
                        .toList()
                )
                .subscribe(subUsedNames);

        // debounce name input
        RxDataBinding.create(name)
                .compose(T.debounce())
                .subscribe(str -> checkName(), new ErrorLogger());

        // update form validity whenever name validity changes
        new PropertyChangedUtil(p -> validForm.set(nameValid.get()))
                .addTo(nameValid);
    }

    /**
     * Only the name is validated at present, so this just runs checkName.
     */
    private void forceCheck() {
        checkName();
    }

    /**
     * Check the current name field and display
     * appropriate error messages as needed.
     *
     */
    private void checkName() {
        // A name is invalid when it is null or whitespace-only, or when it exactly equals another
        // group's name (case-sensitive, untrimmed). For example, while editing "Kitchen", keeping
        // "Kitchen" passes, but typing another group's name "Hall" is a duplicate.
        String oldName = (group != null ? group.widget.getItemName() : null);

        boolean valid = true;
        nameValid.set(true);

        // check length of name input
        if (name.get() == null || TextUtils.getTrimmedLength(name.get()) <= 0)
            valid = false;

        // check existing names to avoid getting duplicates
        // and approving of widgets already on the list
        boolean duplicate = false;
        List<String> names = subUsedNames.getValue();
        if (names != null) {
            // Removes the edited group's own name from the list held by subUsedNames itself. It
            // stays absent until widgetGroups emits again.
            names.remove(oldName);
            duplicate = names.contains(name.get());
            valid &= !duplicate;
        }
        // The message is chosen from the duplicate flag even when the name is valid; the duplicate
        // text takes precedence over the empty-name text.
        nameErrorMessage.set(App.get().getString(duplicate ? R.string.device_editor_duplicate_name_error : R.string.device_editor_name_error));

        nameValid.set(valid);
    }
}

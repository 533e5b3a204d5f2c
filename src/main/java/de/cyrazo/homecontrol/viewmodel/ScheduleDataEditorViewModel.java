/*
 * Edits a working copy of a schedule's entries for one widget and publishes them as reactive
 * streams for a schedule editor screen. The constructor copies the parent entries, builds shared
 * lists of actionable widgets, and derives the widget that owns the first entry, the picker and
 * title state, and a sorted list of display rows (DataPayload). UI callbacks change the working
 * list by setting a new list on scheduleData, which re-emits through the binding and rebuilds the
 * rows; methods taking a schedule data index first map it to a row position. Saving hands the
 * working list to parentScheduleData, and removing clears it. Dimmer widgets get a binary switch
 * entry and a level entry at the same time, shown as one BOOLNFLOAT row.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntPair;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.core.Schedule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.viewmodel.ScheduleDetailsViewModel.Time;
import de.cyrazo.homecontrol.viewmodel.ScheduleDetailsViewModel.TimeType;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.SceneData;
import de.cyrazo.mprm.core.fi.common.ScheduleData;
import de.cyrazo.mprm.core.fi.control.AlarmSystemMessageFI;
import de.cyrazo.mprm.core.fi.control.BaseMultiLevelSwitchFI;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.control.CustomMessageFI;
import de.cyrazo.mprm.core.fi.control.DeviceOfflineSystemMessageFI;
import de.cyrazo.mprm.core.fi.control.ScheduleFI;
import de.cyrazo.mprm.core.fi.control.ServiceFI;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.core.fi.widget.SmartGroupWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.SECOND;

public class ScheduleDataEditorViewModel
        extends PreferenceViewModel<ScheduleDataEditorViewModel.Consumer>
        implements ToolbarMenuHandler, WidgetViewModel.Consumer, ScheduleDataManipulating {

    /**
     * Chooses how a row's value is edited: BOOLEAN for on/off, FLOAT and FLOAT5 for a level shown
     * as a percentage of the element's range, ALLWAYS_TRUE for message elements, BOOLNFLOAT for a
     * merged switch-and-level pair, and NONE when typeAndValue recognises no element type.
     */
    public enum ValueType {BOOLEAN, FLOAT, ALLWAYS_TRUE, NONE, BOOLNFLOAT, FLOAT5}

    /**
     * Kind codes passed to onWidgetsClick and on to showWidgetsPicker; each picks one of the six
     * actionable widget lists. Any other value makes onWidgetsClick release the busy flag and
     * return without showing a picker.
     */
    public static final int DEVICES = 1;
    public static final int GROUPS = 2;
    public static final int SCHEDULES = 3;
    public static final int SCENES = 4;
    public static final int NOTIFICATIONS = 5;
    public static final int RULES = 6;

    @SuppressWarnings("WeakerAccess")
    public final ObservableBoolean error = new ObservableBoolean(false);

    /**
     * These six title fields hold the selected widget's toString() in the field matching its kind.
     * Every change of selected widget first clears all six to "", so at most one is non-empty.
     */
    @SuppressWarnings("WeakerAccess")
    public final ObservableField<String> devices = new ObservableField<>("");

    @SuppressWarnings("WeakerAccess")
    public final ObservableField<String> groups = new ObservableField<>("");

    @SuppressWarnings("WeakerAccess")
    public final ObservableField<String> schedules = new ObservableField<>("");

    @SuppressWarnings("WeakerAccess")
    public final ObservableField<String> scenes = new ObservableField<>("");

    @SuppressWarnings("WeakerAccess")
    public final ObservableField<String> notifications = new ObservableField<>("");

    @SuppressWarnings("WeakerAccess")
    public final ObservableField<String> rules = new ObservableField<>("");

    /**
     * Set to false whenever the presence of a matched widget changes; nothing in this class sets
     * it to true.
     */
    @SuppressWarnings("WeakerAccess")
    public final ObservableBoolean widgetPickerLabelVisibility = new ObservableBoolean(false);

    /**
     * True while no widget matches the first entry, so the picker shows by default for an empty
     * schedule; toggleWidgetPicker flips it by hand.
     */
    @SuppressWarnings("WeakerAccess")
    public final ObservableBoolean widgetPickerVisibility = new ObservableBoolean(false);

    /**
     * True while the working list is non-empty. addItem returns early on an empty list, so the
     * first entry can only come from the widget picker.
     */
    public final ObservableBoolean canAdd = new ObservableBoolean(false);

    /**
     * Owned by the caller and written only from the toolbar save and remove actions; edits stay in
     * scheduleData until then.
     */
    private final ObservableField<List<ScheduleData>> parentScheduleData;
    /**
     * Working list. ObservableField notifies only when the stored reference changes, so every
     * update here sets a new ArrayList even when it only changed elements of the old one.
     */
    private final ObservableField<List<ScheduleData>> scheduleData;
    private final Observable<EventData> eventStream;
    private final Observable<List<Device>> devicesObservable;
    private final Observable<List<Group>> groupsObservable;
    private final Observable<List<Schedule>> schedulesObservable;
    private final Observable<List<Scene>> scenesObservable;
    private final Observable<List<Notification>> notificationsObservable;
    private final Observable<List<Rule>> rulesObservable;
    private final Observable<CommonWidget<? extends Widget>> selectedWidgetObservable;
    private final Observable<WidgetViewModel> widgetViewModelObservable;
    /**
     * One row per entry or merged entry pair, sorted by time of day; it is replayed, and the
     * index-based update methods read its latest value to find the entries behind a row.
     */
    public final Observable<List<DataPayload>> dataPayloadObservable;
    private final Observable<Pair<Integer, Integer>> astronomicalTimesObservable;

    /**
     * Keeps a second picker from opening while one is in flight; cleared when the picker chain
     * unsubscribes, ends in error, or gets an unknown kind code.
     */
    private AtomicBoolean widgetPickerBusy = new AtomicBoolean(false);

    /**
     * Each parent entry must have at least one control value and one time, because the copy reads
     * index 0 of both arrays.
     */
    @SuppressWarnings("ConstantConditions")
    public ScheduleDataEditorViewModel(
            @NonNull String description,
            @NonNull SharedPreferences preferences,
            @NonNull ObservableField<List<ScheduleData>> parentScheduleData,
            @NonNull Observable<WidgetGroups> widgetGroups,
            @NonNull Observable<EventData> eventStream,
            @NonNull Set<String> widgetsToExclude,
            Observable<Pair<Integer, Integer>> astronomicalTimesObservable) {
        super(description, preferences);
        this.astronomicalTimesObservable = astronomicalTimesObservable;
        this.parentScheduleData = parentScheduleData;
        // The copy keeps only the first control value and first time of each parent entry and
        // gives each copy new arrays, so edits to the copies leave the parent's arrays unchanged
        // until save.
        this.scheduleData = new ObservableField<>(Stream.of(parentScheduleData.get())
                .map(sd -> new ScheduleData(
                        new String[]{sd.controlData[0]},
                        sd.operName,
                        new int[]{sd.timeOfDay[0]},
                        sd.widgetElementUID))
                .collect(Collectors.toList()));
        this.eventStream = eventStream;

        // The exclusion is applied once, before the six per-kind lists are derived, so excluded
        // widgets never show in the picker or match an entry.
        if (widgetsToExclude.size() > 0) {
            widgetGroups = widgetGroups.map(wg -> wg.excludeByWidgetUID(widgetsToExclude));
        }
        // Each per-kind list is the group's widgets filtered to actionable ones.
        // replay(1).refCount() shares one upstream subscription and hands the latest list to late
        // subscribers such as the picker.
        this.devicesObservable = widgetGroups
                .map(a -> a.devices)
                .flatMap(list -> Observable
                        .from(list)
                        .filter(Device::isActionable)
                        .toList())
                .compose(takeUntilDestroy())
                .replay(1).refCount();

        this.groupsObservable = widgetGroups
                .map(a -> a.groups)
                .flatMap(list -> Observable
                        .from(list)
                        .filter(Group::isActionable)
                        .toList())
                .compose(takeUntilDestroy())
                .replay(1).refCount();

        this.schedulesObservable = widgetGroups
                .map(a -> a.schedules)
                .flatMap(list -> Observable
                        .from(list)
                        .filter(Schedule::isActionable)
                        .toList())
                .compose(takeUntilDestroy())
                .replay(1).refCount();

        this.scenesObservable = widgetGroups
                .map(a -> a.scenes)
                .flatMap(list -> Observable
                        .from(list)
                        .filter(Scene::isActionable)
                        .toList())
                .compose(takeUntilDestroy())
                .replay(1).refCount();

        this.notificationsObservable = widgetGroups
                .map(a -> a.notifications)
                .flatMap(list -> Observable
                        .from(list)
                        .filter(Notification::isActionable)
                        .toList())
                .compose(takeUntilDestroy())
                .replay(1).refCount();

        this.rulesObservable = widgetGroups
                .map(a -> a.rules)
                .flatMap(list -> Observable
                        .from(list)
                        .filter(Rule::isActionable)
                        .toList())
                .compose(takeUntilDestroy())
                .replay(1).refCount();

        // startWith supplies the current list at once, so the combineLatest calls below have a
        // value before the first edit; every later set on scheduleData emits its new list.
        Observable<List<ScheduleData>> scheduleDataListObservable = RxDataBinding.create(scheduleData)
                .map(ObservableField::get)
                .startWith(scheduleData.get())
                .compose(takeUntilDestroy());

        // combineLatest emits only after all six kinds have emitted once. The concatenation order
        // (devices, groups, schedules, scenes, notifications, rules) decides which widget wins
        // when the match below scans for an element uid, since it returns the first hit.
        Observable<List<CommonWidget<? extends Widget>>> widgets = Observable.combineLatest(devicesObservable, groupsObservable, schedulesObservable,
                scenesObservable, notificationsObservable, rulesObservable,
                (devices, groups, schedules, scenes, notifications, rules) -> {
                    List<CommonWidget<? extends Widget>> widgetList = new ArrayList<>();
                    widgetList.addAll(devices);
                    widgetList.addAll(groups);
                    widgetList.addAll(schedules);
                    widgetList.addAll(scenes);
                    widgetList.addAll(notifications);
                    widgetList.addAll(rules);
                    return widgetList;
                }).compose(takeUntilDestroy()).replay(1).refCount();

        // widget owning the element of the first schedule entry, emitted on every schedule data change
        Observable<CommonWidget<? extends Widget>> matchedWidgetObservable = Observable.combineLatest(widgets, scheduleDataListObservable,
                (widgetList, scheduleDataList) -> {
                    // An empty list yields null. Only the first entry is matched, with
                    // case-sensitive equals, so later entries never change the selected widget.
                    if (!scheduleDataList.isEmpty()) {
                        for (CommonWidget<? extends Widget> commonWidget : widgetList) {
                            for (WidgetElement element : commonWidget.elements) {
                                if (element.uid.equals(scheduleDataList.get(0).widgetElementUID)) {
                                    return commonWidget;
                                }
                            }
                        }
                    }
                    return null;
                })
                .compose(takeUntilDestroy());

        // Keyed on the widget uid, so an edit that keeps the same widget does not rebuild the
        // widget view model or reset the titles. A null widget keys as null, so repeated nulls are
        // dropped too.
        this.selectedWidgetObservable = matchedWidgetObservable
                .distinctUntilChanged(w -> w == null ? null : w.uid)
                .replay(1).refCount();

        // The picker is shown exactly when no widget matches. Because of distinctUntilChanged this
        // runs only when presence flips, not on every edit.
        matchedWidgetObservable.map(option -> option != null)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(widgetPresent -> {
                    widgetPickerVisibility.set(!widgetPresent);
                    widgetPickerLabelVisibility.set(false);
                }, new ErrorLogger());

        // WidgetViewModel.create may return null, and that null is passed downstream. Otherwise
        // the new model is bound with this object as consumer and an empty event stream, then
        // given static data and an empty SceneData.
        this.widgetViewModelObservable = selectedWidgetObservable
                .map(widgetGroup -> {
                    WidgetViewModel result = WidgetViewModel.create(widgetGroup);
                    if (result == null) return null;
                    result.bindTo(ScheduleDataEditorViewModel.this, Observable.empty());
                    result.representStaticData();
                    de.cyrazo.homecontrol.C.logD("Setting vm state from control data");
                    result.applySceneData(new SceneData(), false);
                    return result;
                })
                .compose(T.commonOperators(takeUntilDestroy()))
                .replay(1).refCount();

        // Every change first clears all six titles, so a null selection leaves them all empty and
        // a change of kind does not keep the old title.
        selectedWidgetObservable
                .compose(T.commonOperators(takeUntilDestroy()))
                .subscribe(option -> {
                    devices.set("");
                    groups.set("");
                    schedules.set("");
                    scenes.set("");
                    notifications.set("");
                    rules.set("");

                    if (option == null) {
                        return;
                    }

                    String title = option.toString();

                    if (option instanceof Device) {
                        devices.set(title);
                    } else if (option instanceof Group) {
                        groups.set(title);
                    } else if (option instanceof Schedule) {
                        schedules.set(title);
                    } else if (option instanceof Scene) {
                        scenes.set(title);
                    } else if (option instanceof Notification) {
                        notifications.set(title);
                    } else if (option instanceof Rule) {
                        rules.set(title);
                    }
                }, new ErrorLogger("current schedule widget selection"));
        // Each entry is paired with its position in scheduleData before sorting, and that position
        // becomes the row's index, so rows can find their entries again after reordering. Nothing
        // is emitted until astronomicalTimesObservable has emitted at least once.
        this.dataPayloadObservable = Observable.combineLatest(
                matchedWidgetObservable,
                scheduleDataListObservable,
                astronomicalTimesObservable,
                (widget, dataList, astrotimes) -> Stream.of(dataList).indexed()
                        .map(sdIndexed -> {
                            // Without a matched widget every entry maps to null and is dropped by
                            // the filter below, so the result is an empty row list.
                            if (widget == null) {
                                return null;
                            }
                            final ScheduleData scheduleData = sdIndexed.getSecond();
                            // Uses the widget element whose uid equals the entry's uid ignoring
                            // case, and falls back to the widget's primary action element when
                            // none matches.
                            WidgetElement theElement = widget.primaryActionElement();
                            for (WidgetElement possibleElement : widget.elements) {
                                if (possibleElement.uid.equalsIgnoreCase(scheduleData.widgetElementUID)) {
                                    theElement = possibleElement;
                                    break;
                                }
                            }


                            final Pair<ValueType, String> typeAndValue = typeAndValue(widget.widget, theElement);
                            final ValueType valueType = typeAndValue.first;

                            // min and max stay -1 for elements that are not multi-level switches;
                            // only the FLOAT and FLOAT5 conversion below depends on them.
                            double min = -1;
                            double max = -1;
                            if (theElement instanceof BaseMultiLevelSwitchFI) {
                                BaseMultiLevelSwitchFI bmlSwitch = (BaseMultiLevelSwitchFI) theElement;
                                min = bmlSwitch.getMin();
                                max = bmlSwitch.getMax();
                            }

                            // Float values are stored in device units and shown as a rounded
                            // percentage of the range; a comma decimal is accepted. Example: min
                            // 0, max 255, stored "127,5" gives 127.5 * 100 / 255 = 50, shown as
                            // "50". An empty value counts as 0.
                            String scheduleDatumValue = scheduleData.controlData.length > 0 ? scheduleData.controlData[0] : null;
                            if (valueType == ValueType.FLOAT || valueType == ValueType.FLOAT5) {
                                Double value = TextUtils.isEmpty(scheduleDatumValue) ? 0d : Double.parseDouble(scheduleDatumValue.replace(",", "."));
                                scheduleDatumValue = Long.toString(Math.round(((value - min) * 100 / (max - min))));
                            }

                            // index2 -1 and the null secondary element and value mark a row that
                            // stands for a single entry.
                            return new DataPayload(ScheduleDetailsViewModel.displayTime(scheduleData.timeOfDay[0], astrotimes),
                                    sdIndexed.getFirst(),
                                    scheduleDatumValue,
                                    valueType,
                                    min,
                                    max,
                                    widget.widget,
                                    theElement, -1, null, null);
                        })
                        .filter(item -> item != null)
                        .sortBy(item -> item.time.seconds)
                        .chunkBy(item -> item.time.seconds)
                        .map(timeChunk -> {
                            // Rows are sorted by time in seconds and grouped into runs with equal
                            // seconds. A run of one passes through. If the first two rows are a
                            // BinarySwitch and a Dimmer element in either order, they merge into
                            // one BOOLNFLOAT row: the switch gives index, value and element, and
                            // the dimmer gives min, max, index2, secondary and value2. Any other
                            // run keeps only its first row. Example: switch at index 0 and level
                            // at index 1, both at 28800 s, give one row with index 0 and index2 1.
                            if (timeChunk.size() == 1) {
                                return timeChunk.get(0);
                            }
                            if (timeChunk.get(0).element.uid.startsWith("cyrazo.BinarySwitch")
                                    && timeChunk.get(1).element.uid.startsWith("cyrazo.Dimmer")) {
                                return new DataPayload(timeChunk.get(0).time, timeChunk.get(0).index, timeChunk.get(0).value,
                                        ValueType.BOOLNFLOAT, timeChunk.get(1).min, timeChunk.get(1).max, timeChunk.get(0).widget, timeChunk.get(0).element,
                                        timeChunk.get(1).index, timeChunk.get(1).element, timeChunk.get(1).value);

                            } else if (timeChunk.get(1).element.uid.startsWith("cyrazo.BinarySwitch")
                                    && timeChunk.get(0).element.uid.startsWith("cyrazo.Dimmer")) {
                                return new DataPayload(timeChunk.get(1).time, timeChunk.get(1).index, timeChunk.get(1).value,
                                        ValueType.BOOLNFLOAT, timeChunk.get(0).min, timeChunk.get(0).max, timeChunk.get(1).widget, timeChunk.get(1).element,
                                        timeChunk.get(0).index, timeChunk.get(0).element, timeChunk.get(0).value);
                            }
                            return timeChunk.get(0);
                        })
                        .collect(Collectors.toList()))
                .compose(T.networkErrors())
                .compose(takeUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .replay(1).refCount();


        // canAdd follows emptiness of the working list, starting from the initial value supplied
        // by startWith.
        scheduleDataListObservable
                .map(List::isEmpty)
                .subscribe(empty -> canAdd.set(!empty), new ErrorLogger());
    }

    /**
     * The save item shows a progress view until the first selected-widget value arrives, then
     * returns to its normal look, whether that value arrives or the stream fails.
     */
    @Override
    public void setMenu(@NonNull Menu menu) {
        MenuItem spinnerIcon = menu.findItem(R.id.action_save);
        if (spinnerIcon != null) {
            MenuItemCompat.setActionView(spinnerIcon, R.layout.menu_item_progress);

            selectedWidgetObservable
                    .take(1)
                    .compose(T.commonOperators(takeUntilUnbind()))
                    .toCompletable()
                    .subscribe(() -> MenuItemCompat.setActionView(spinnerIcon, null),
                            throwable -> MenuItemCompat.setActionView(spinnerIcon, null));
        }
    }

    /**
     * Save passes the working list instance itself to the parent and reports it through onSave.
     * Remove sets a new empty list on the parent. Returns false when there is no consumer or the
     * item is neither action.
     */
    @Override
    public boolean onToolbarMenuItemClickListener(@NonNull MenuItem menuItem) {
        if (consumer != null) {
            switch (menuItem.getItemId()) {
                case R.id.action_save:
                    MenuItemCompat.setActionView(menuItem, R.layout.menu_item_progress);
                    parentScheduleData.set(scheduleData.get());
                    if (consumer != null) consumer.onSave();
                    return true;
                case R.id.action_remove:
                    parentScheduleData.set(new ArrayList<>());
                    consumer.onSave();
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Expansion has no effect in this editor.
     */
    @Override
    public void toggleExpansion(@NonNull Object tag) {

    }

    /**
     * Forwards the view model's own event stream to the consumer; the events argument is not used.
     */
    @Override
    public void showColorSelector(AdjustableColorSwitchHSBFI element, BinarySwitchFI binarySwitchFI, Observable events) {
        if (consumer != null) {
            consumer.showColorSelector(element, binarySwitchFI, eventStream);
        }
    }

    /**
     * The returned observable never emits or completes, so a caller waiting for an answer gets
     * none.
     */
    @NonNull
    @Override
    public Observable<Boolean> showAlertDialog(String title, String message) {
        return Observable.<Boolean>never();
    }

    /**
     * Manual toggle. The picker's visibility is also reset automatically whenever a widget starts
     * or stops matching the first entry.
     */
    @UiThread
    public void toggleWidgetPicker() {
        widgetPickerVisibility.set(!widgetPickerVisibility.get());
    }

    @UiThread
    public void onWidgetsClick(final int type) {
        Observable<List<CommonWidget<? extends Widget>>> selectedObservable;
        // compareAndSet lets only one picker chain run at a time; a tap while one is open does
        // nothing.
        if (widgetPickerBusy.compareAndSet(false, true)) {
            switch (type) {
                case DEVICES:
                    selectedObservable = devicesObservable.map(ArrayList::new);
                    break;
                case GROUPS:
                    selectedObservable = groupsObservable.map(ArrayList::new);
                    break;
                case SCHEDULES:
                    selectedObservable = schedulesObservable.map(ArrayList::new);
                    break;
                case SCENES:
                    selectedObservable = scenesObservable.map(ArrayList::new);
                    break;
                case NOTIFICATIONS:
                    selectedObservable = notificationsObservable.map(ArrayList::new);
                    break;
                case RULES:
                    selectedObservable = rulesObservable.map(ArrayList::new);
                    break;
                default:
                    widgetPickerBusy.set(false);
                    return;
            }

            // Only the current list is taken. It is sorted case-insensitively by title before the
            // uid and label arrays are built, so the picker's positions match this sorted order.
            selectedObservable
                    .take(1)
                    .map(list -> {
                        Collections.sort(list, (first, second) -> first.toString().compareToIgnoreCase(second.toString()));
                        return list;
                    })
                    .flatMap(list -> {
                        // uids and labels run parallel to the sorted list. A device label gets its
                        // zone in parentheses when the zone is non-empty, for example "Lamp
                        // (Kitchen)".
                        List<String> uids = new ArrayList<>(list.size());
                        String[] labels = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            uids.add(list.get(i).uid);
                            labels[i] = list.get(i).widget.getItemName();
                            if (type == DEVICES && list.get(i) instanceof Device) {
                                Device device = (Device) list.get(i);
                                String zone = device.widget.getZone();
                                if (zone != null && zone.length() > 0) {
                                    labels[i] += " (" + zone + ")";
                                }
                            }
                        }
                        // The picker opens with the currently selected widget marked; indexOf
                        // gives -1 when no widget is selected or that widget is not in this list.
                        return selectedWidgetObservable
                                .take(1)
                                .compose(T.commonOperators(takeUntilUnbind()))
                                .flatMap(selected -> {
                                    // Without a consumer nothing is emitted, so the chain
                                    // completes with no change and the busy flag is released on
                                    // unsubscribe.
                                    if (consumer == null) return Observable.empty();

                                    int position;
                                    if (selected != null) {
                                        position = uids.indexOf(selected.uid);
                                    } else {
                                        position = -1;
                                    }

                                    // The emitted integer is used as a position in the sorted
                                    // list. A null result ends the chain through takeWhile, and a
                                    // widget without a primary action element is dropped, so only
                                    // an element uid reaches the subscriber.
                                    return consumer.showWidgetsPicker(uids, labels, position, type);
                                })
                                .map(list::get);
                    })
                    .takeWhile(item -> item != null)
                    .filter(item -> item != null)
                    .map(CommonWidget::primaryActionElement)
                    .filter(element -> element != null)
                    .map(element -> element.uid)
                    .doOnUnsubscribe(() -> widgetPickerBusy.set(false))
                    .subscribe(elementUid -> {
                        List<ScheduleData> list;
                        ScheduleData controllerScheduleData;
                        boolean add = false;

                        // An empty schedule gets one new entry at the current hour and minute with
                        // seconds dropped and an empty value, for example 14:35 gives 52500.
                        // Otherwise every existing entry is pointed at the chosen element uid in
                        // place and no item dialog opens.
                        if (this.scheduleData.get().isEmpty()) {
                            Calendar now = Calendar.getInstance();
                            int time = 3600 * now.get(HOUR_OF_DAY) + 60 * now.get(MINUTE);
                            controllerScheduleData = new ScheduleData(new String[]{""}, "", new int[]{time}, elementUid);
                            list = new ArrayList<>(this.scheduleData.get());
                            list.add(controllerScheduleData);
                            add = true;
                        } else {
                            list = Stream.of(
                                    new ArrayList<>(this.scheduleData.get()))
                                    .map(sd -> {
                                        sd.widgetElementUID = elementUid;
                                        return sd;
                                    })
                                    .collect(Collectors.toList());
                            controllerScheduleData = null;
                        }

                        // Setting the new list re-runs the widget match, so the selected widget
                        // and the rows follow the new element uid.
                        this.scheduleData.set(list);

                        // The dialog opens only when a new entry was created. It takes the
                        // selected widget and the astronomical times once, after the set above.
                        if (consumer != null && controllerScheduleData != null) {
                            final ScheduleData controllerScheduleData2 = controllerScheduleData;
                            final boolean add2 = add;
                            Observable.combineLatest(
                                    selectedWidgetObservable, astronomicalTimesObservable,
                                    (commonWidget, pair) -> Pair.create(commonWidget, pair))
                                    .take(1)
                                    .compose(T.commonOperators(takeUntilUnbind()))
                                    .subscribe(cw -> {
                                        final WidgetElement element = cw.first.primaryActionElement();
                                        final ValueType valueType = typeAndValue(cw.first.widget, element).first;
                                        boolean sunTimes = false;
                                        // Sunrise and sunset options are offered only when both
                                        // values in the astronomical pair are above -1; a null
                                        // pair leaves them off.
                                        if (cw.second != null) {
                                            sunTimes = cw.second.first > -1 && cw.second.second > -1;
                                        }
                                        double min = -1;
                                        double max = -1;
                                        if (element instanceof BaseMultiLevelSwitchFI) {
                                            BaseMultiLevelSwitchFI baseMultiLevelSwitchFI = (BaseMultiLevelSwitchFI) element;
                                            min = baseMultiLevelSwitchFI.getMin();
                                            max = baseMultiLevelSwitchFI.getMax();
                                        }

                                        // Dimmer device models and dimmer smart groups are
                                        // recognised by prefix. The element scan keeps the last
                                        // element with the Dimmer prefix and the last with the
                                        // BinarySwitch prefix; if either is missing, the
                                        // single-entry dialog below is used.
                                        if (cw.first.widget instanceof DeviceWidget && ((DeviceWidget) cw.first.widget).getDeviceModelUID().startsWith("cyrazo.model.Dimmer")
                                                || cw.first.widget instanceof SmartGroupWidget && ((SmartGroupWidget) cw.first.widget).getControlType().startsWith("com.cyrazo.fi.control.DimmerFI")) {
                                            WidgetElement levelElement = null;
                                            WidgetElement binarySwitchElement = null;
                                            for (WidgetElement e : cw.first.elements) {
                                                if (e.uid.startsWith("cyrazo.Dimmer")) {
                                                    levelElement = e;
                                                }
                                                if (e.uid.startsWith("cyrazo.BinarySwitch")) {
                                                    binarySwitchElement = e;
                                                }
                                            }
                                            if (levelElement != null && binarySwitchElement != null) {
                                                // The level entry starts at "50" and shares the
                                                // switch entry's timeOfDay array, so a time written
                                                // into one array is seen by both entries.
                                                ScheduleData levelSD = new ScheduleData(
                                                        new String[]{"50"},
                                                        null,
                                                        controllerScheduleData2.timeOfDay,
                                                        levelElement.uid);
                                                // fList is the list set above. It is extended in
                                                // place and then set as a copy so that the binding
                                                // sees a new reference and notifies.
                                                List<ScheduleData> fList = this.scheduleData.get();
                                                fList.add(levelSD);
                                                this.scheduleData.set(new ArrayList<>(fList));

                                                // The switch entry is the next-to-last and the level
                                                // entry the last in the list. This path passes a
                                                // fixed 0..100 range instead of the element's min
                                                // and max.
                                                consumer.onAddItem(
                                                        this.scheduleData.get().size() - 2,
                                                        controllerScheduleData2,
                                                        ScheduleDataEditorViewModel.this,
                                                        ValueType.BOOLNFLOAT,
                                                        0d,
                                                        100d,
                                                        cw.first.widget,
                                                        element,
                                                        sunTimes,
                                                        add2,
                                                        this.scheduleData.get().size() - 1,
                                                        levelSD,
                                                        levelElement);
                                                return;
                                            }
                                        }
                                        // The new entry is the last in the list, so its index is
                                        // size - 1.
                                        consumer.onAddItem(
                                                this.scheduleData.get().size() - 1,
                                                controllerScheduleData2,
                                                ScheduleDataEditorViewModel.this,
                                                valueType,
                                                min,
                                                max,
                                                cw.first.widget,
                                                element,
                                                sunTimes,
                                                add2);
                                    }, new ErrorLogger());
                        }
                    }, throwable -> {
                        widgetPickerBusy.set(false);
                        new ErrorLogger("schedule widget picker selector")
                                .call(throwable);
                    });
        }
    }

    /**
     * Maps a schedule data index to the position of the row whose primary index equals it in the
     * latest row list. A level entry's index2 is not matched and gives -1. Example: rows [index 2,
     * index 0] with index 0 give position 1.
     */
    @UiThread
    private Observable<Integer> indexToListPosition(int index) {
        return dataPayloadObservable.take(1)
                .map(items -> {
                    for (DataPayload item : items) {
                        if (item.index == index) {
                            return items.indexOf(item);
                        }
                    }
                    return -1;
                });
    }

    /**
     * Changes the type on the cached row's Time object and does not touch scheduleData.
     * updateOffset reads this type until the rows are rebuilt from the next list change, which
     * takes the type from displayTime again.
     */
    @UiThread
    @Override
    public void updateTimeTypeBySdIndex(int index, @NonNull TimeType value) {
        dataPayloadObservable.take(1)
                .map(items -> {
                    for (DataPayload item : items) {
                        if (item.index == index) {
                            item.time.type = value;
                        }
                    }
                    return null;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                }, new ErrorLogger());
    }

    /**
     * Encodes the candidate time the same way updateOffset stores it, then compares it with every
     * entry except the one or two given, which are skipped by identity. Examples: fixed 7:30 gives
     * 27000, sunset with offset -900 gives -200900, sunrise with offset 0 gives -100000.
     */
    @Override
    public boolean hasSameTimeElsewehere(
            @NonNull ScheduleData scheduleDataItem,
            ScheduleData secondaryScheduleDataItem,
            @NonNull TimeType timeType,
            int hours,
            int minutes,
            int offsetSeconds) {
        List<ScheduleData> list = scheduleData.get();
        int time = 3600 * hours + 60 * minutes;

        // sunrise and sunset times are stored as offsets around +-100000 and +-200000
        switch (timeType) {
            case SUNRISE:
                time = offsetSeconds > 0 ? 100_000 + offsetSeconds : -100_000 + offsetSeconds;
                break;
            case SUNSET:
                time = offsetSeconds > 0 ? 200_000 + offsetSeconds : -200_000 + offsetSeconds;
                break;
        }

        for (ScheduleData data : list) {
            if (data == scheduleDataItem) {
                continue;
            }
            if (data == secondaryScheduleDataItem) {
                continue;
            }
            if (data.timeOfDay[0] == time) {
                return true;
            }
        }

        return false;
    }

    /**
     * Rows are the unit the editor shows, so the index is first turned into a row position; an
     * index with no row does nothing.
     */
    @UiThread
    @Override
    public void updateDataTimeBySdIndex(int index, int hours, int minutes) {
        indexToListPosition(index)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    if (i > -1) {
                        updateDataTime(i, hours, minutes);
                    }
                }, new ErrorLogger());
    }

    /**
     * item is a row position. The entry, and for a BOOLNFLOAT row also its level entry, gets the
     * new time with seconds cleared; 8:15 gives 29700.
     */
    @UiThread
    public void updateDataTime(int item, int hours, int minutes) {
        dataPayloadObservable.take(1)
                .map(list -> list.get(item))
                .map(di -> {
                    List<ScheduleData> list = scheduleData.get();
                    ScheduleData s = list.get(di.index);
                    s.timeOfDay[0] = 3600 * hours + 60 * minutes;
                    list.set(di.index, s);
                    if (di.type == ValueType.BOOLNFLOAT) {
                        s = list.get(di.index2);
                        s.timeOfDay[0] = 3600 * hours + 60 * minutes;
                        list.set(di.index2, s);
                    }
                    return new ArrayList<>(list);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.scheduleData::set, new ErrorLogger("schedule editor update schedule data time"));
    }

    /**
     * Resolves the schedule data index to a row position first; an index with no row does nothing.
     */
    @UiThread
    @Override
    public void updateBooleanItemBySdIndex(int index, boolean value) {
        indexToListPosition(index)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    if (i > -1) {
                        updateBooleanItem(i, value);
                    }
                }, new ErrorLogger());
    }

    /**
     * Writes "1" or "0" into the row's primary entry only; for a BOOLNFLOAT row that is the switch
     * entry, and the level entry is left unchanged.
     */
    @UiThread
    public void updateBooleanItem(int item, boolean value) {
        dataPayloadObservable.take(1)
                .map(list -> list.get(item))
                .map(di -> {
                    List<ScheduleData> list = scheduleData.get();
                    ScheduleData s = list.get(di.index);
                    s.controlData[0] = Integer.toString(value ? 1 : 0);
                    list.set(di.index, s);
                    return new ArrayList<>(list);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.scheduleData::set, new ErrorLogger("schedule editor update float item"));
    }

    /**
     * Resolves the schedule data index to a row position first; an index with no row does nothing.
     */
    @UiThread
    @Override
    public void updateFloatItemBySdIndex(int index, float value) {
        indexToListPosition(index)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    if (i > -1) {
                        updateFloatItem(i, value);
                    }
                }, new ErrorLogger());
    }

    /**
     * value is a percentage. For a BOOLNFLOAT row it is written to the level entry (index2),
     * otherwise to the primary entry.
     */
    @UiThread
    public void updateFloatItem(int item, float value) {
        dataPayloadObservable.take(1)
                .map(list -> list.get(item))
                .map(di -> {
                    List<ScheduleData> list = scheduleData.get();
                    ScheduleData s = list.get(di.index);
                    if (di.type == ValueType.BOOLNFLOAT) {
                        s = list.get(di.index2);
                    }
                    // Maps the percentage back into the element's range and truncates to a half
                    // step; formatting with Locale.US keeps a dot as the decimal separator.
                    // Example: min 0, max 255, value 33 gives 84.15, then (int) 168.3 / 2.0 =
                    // 84.0, stored as "84.0".
                    double scaled = (value * (di.max - di.min) / 100) + di.min;
                    double truncated = (int) (scaled * 2) / 2.0;
                    s.controlData[0] = String.format(Locale.US, "%.1f", truncated);
                    if (di.type == ValueType.BOOLNFLOAT) {
                        list.set(di.index2, s);
                    } else {
                        list.set(di.index, s);
                    }
                    return new ArrayList<>(list);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.scheduleData::set, new ErrorLogger("schedule editor update float item"));
    }

    /**
     * Resolves the schedule data index to a row position first; an index with no row does nothing.
     */
    @Override
    public void updateOffsetBySdIndex(int index, int offsetSeconds) {
        indexToListPosition(index)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    if (i > -1) {
                        updateOffset(i, offsetSeconds);
                    }
                }, new ErrorLogger());
    }

    /**
     * Stores a sunrise or sunset offset around a base of 100000 or 200000. The sign follows the
     * offset, and zero counts as negative. Examples: sunrise +1800 gives 101800, sunset -1800
     * gives -201800, sunrise 0 gives -100000.
     */
    @UiThread
    public void updateOffset(int item, int offsetSeconds) {
        dataPayloadObservable.take(1)
                .map(list -> list.get(item))
                .map(di -> {
                    List<ScheduleData> list = scheduleData.get();
                    ScheduleData s = list.get(di.index);
                    // The time type comes from the cached row, which updateTimeTypeBySdIndex may
                    // have changed. A FIXED type returns null, which the filter drops, so the list
                    // is left unchanged.
                    switch (di.time.type) {
                        case FIXED:
                            return null;
                        case SUNRISE:
                            s.timeOfDay[0] = offsetSeconds > 0 ? offsetSeconds + 100_000 : offsetSeconds - 100_000;
                            break;
                        case SUNSET:
                            s.timeOfDay[0] = offsetSeconds > 0 ? offsetSeconds + 200_000 : offsetSeconds - 200_000;
                            break;
                    }

                    list.set(di.index, s);
                    if (di.type == ValueType.BOOLNFLOAT) {
                        s = list.get(di.index2);
                        switch (di.time.type) {
                            case FIXED:
                                return null;
                            case SUNRISE:
                                s.timeOfDay[0] = offsetSeconds > 0 ? offsetSeconds + 100_000 : offsetSeconds - 100_000;
                                break;
                            case SUNSET:
                                s.timeOfDay[0] = offsetSeconds > 0 ? offsetSeconds + 200_000 : offsetSeconds - 200_000;
                                break;
                        }
                        list.set(di.index2, s);
                    }
                    return new ArrayList<>(list);
                })
                .filter(i -> i != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.scheduleData::set, new ErrorLogger("schedule editor update schedule offset time"));
    }

    /**
     * Reopens the item dialog for an existing row with addAction false. A paired row uses the
     * overload with the level entry and its element and passes the row's own min and max, which
     * for BOOLNFLOAT come from the dimmer element.
     */
    public void editItem(int item) {
        Observable.combineLatest(dataPayloadObservable.map(list -> list.get(item)), astronomicalTimesObservable, Pair::new)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cw -> {
                    List<ScheduleData> list = scheduleData.get();
                    final ScheduleData sd = list.get(cw.first.index);
                    boolean sunTimes = false;
                    if (cw.second != null) {
                        sunTimes = cw.second.first > -1 && cw.second.second > -1;
                    }
                    if (cw.first.index2 >= 0) {
                        final ScheduleData sd2 = list.get(cw.first.index2);
                        if (consumer != null) {
                            consumer.onAddItem(cw.first.index, sd, this, cw.first.type, cw.first.min, cw.first.max, cw.first.widget, cw.first.element, sunTimes, false, cw.first.index2, sd2, cw.first.secondary);
                        }
                    } else {
                        if (consumer != null) {
                            consumer.onAddItem(cw.first.index, sd, this, cw.first.type, cw.first.min, cw.first.max, cw.first.widget, cw.first.element, sunTimes, false);
                        }
                    }
                }, new ErrorLogger());
    }

    /**
     * Adds a time slot to a schedule that already has at least one entry; an empty list returns
     * early. The new time is the current time including seconds for FIXED, or a zero offset,
     * -100000 for sunrise and -200000 for sunset.
     */
    public void addItem(@NonNull TimeType timeType) {
        de.cyrazo.homecontrol.C.logD("Adding time item of type " + timeType);
        final List<ScheduleData> list = scheduleData.get();

        if (list.isEmpty()) {
            return;
        }

        int time;

        switch (timeType) {
            case FIXED:
                Calendar now = Calendar.getInstance();
                time = 3600 * now.get(HOUR_OF_DAY) + 60 * now.get(MINUTE)
                        + now.get(SECOND);
                break;
            case SUNRISE:
                time = -100_000;
                break;
            case SUNSET:
                time = -200_000;
                break;
            default:
                time = 0;
        }
        // The consumer is captured now, so the dialog goes to the consumer present at the call
        // even if it changes before the selected widget emits.
        Consumer fConsumer = consumer;
        int fTime = time;
        selectedWidgetObservable.take(1).subscribe(w -> {
            ScheduleData controllerScheduleData = null;
            ScheduleData controllerScheduleData2 = null;
            ScheduleData levelSD = null;
            WidgetElement levelElement = null;
            WidgetElement binarySwitchElement = null;
            boolean dimmer = false;
            // A dimmer widget gets two new entries at the same time: the switch set to "0" and the
            // level set to "50", each with its own time array. If either element is missing,
            // nothing is added.
            if (w.widget instanceof DeviceWidget && ((DeviceWidget) w.widget).getDeviceModelUID().startsWith("cyrazo.model.Dimmer")
                    || w.widget instanceof SmartGroupWidget && ((SmartGroupWidget) w.widget).getControlType().startsWith("com.cyrazo.fi.control.DimmerFI")) {
                for (WidgetElement e : w.elements) {
                    if (e.uid.startsWith("cyrazo.Dimmer")) {
                        levelElement = e;
                    }
                    if (e.uid.startsWith("cyrazo.BinarySwitch")) {
                        binarySwitchElement = e;
                    }
                }
                if (levelElement != null && binarySwitchElement != null) {
                    dimmer = true;
                    controllerScheduleData2 = new ScheduleData(
                            new String[]{"0"},
                            null,
                            new int[]{fTime},
                            binarySwitchElement.uid);
                    list.add(controllerScheduleData2);
                    levelSD = new ScheduleData(
                            new String[]{"50"},
                            null,
                            new int[]{fTime},
                            levelElement.uid);
                    list.add(levelSD);
                } else {
                    return;
                }
            } else {
                // Any other widget gets a copy of the first entry's value and element uid at the
                // new time.
                controllerScheduleData = new ScheduleData(
                        new String[]{list.get(0).controlData[0]},
                        null,
                        new int[]{fTime},
                        list.get(0).widgetElementUID);
                list.add(controllerScheduleData);
            }

            // list is the instance read at the start and was extended in place; setting a copy
            // makes the binding notify.
            scheduleData.set(new ArrayList<>(list));

            if (fConsumer != null) {
                final boolean fDimmer = dimmer;
                final ScheduleData fLevelSD = levelSD;
                final ScheduleData fControllerScheduleData = controllerScheduleData;
                final ScheduleData fControllerScheduleData2 = controllerScheduleData2;
                final WidgetElement fLevelElement = levelElement;
                final WidgetElement fBinarySwitchElement = binarySwitchElement;
                Observable.combineLatest(selectedWidgetObservable, astronomicalTimesObservable, (commonWidget, pair) -> Pair.create(commonWidget, pair))
                        .take(1)
                        .compose(T.commonOperators(takeUntilUnbind()))
                        .subscribe(cw -> {
                            final WidgetElement element = cw.first.primaryActionElement();
                            final ValueType type = typeAndValue(cw.first.widget, element).first;
                            boolean sunTimes = false;
                            if (cw.second != null) {
                                sunTimes = cw.second.first > -1 && cw.second.second > -1;
                            }
                            double min = -1;
                            double max = -1;
                            if (element instanceof BaseMultiLevelSwitchFI) {
                                BaseMultiLevelSwitchFI baseMultiLevelSwitchFI = (BaseMultiLevelSwitchFI) element;
                                min = baseMultiLevelSwitchFI.getMin();
                                max = baseMultiLevelSwitchFI.getMax();
                            }
                            // The single entry is last (size - 1). The dimmer pair puts the switch
                            // second to last and the level last, with a fixed 0..100 range. Both
                            // open the dialog with addAction true.
                            if (!fDimmer) {
                                fConsumer.onAddItem(
                                        list.size() - 1,
                                        fControllerScheduleData,
                                        ScheduleDataEditorViewModel.this,
                                        type,
                                        min,
                                        max,
                                        cw.first.widget,
                                        element,
                                        sunTimes,
                                        true);
                            } else {
                                fConsumer.onAddItem(
                                        list.size() - 2,
                                        fControllerScheduleData2,
                                        ScheduleDataEditorViewModel.this,
                                        ValueType.BOOLNFLOAT,
                                        0d,
                                        100,
                                        cw.first.widget,
                                        fBinarySwitchElement,
                                        sunTimes,
                                        true,
                                        list.size() - 1,
                                        fLevelSD,
                                        fLevelElement);
                            }
                        }, new ErrorLogger());
            }
        }, new ErrorLogger());
    }

    /**
     * Resolves the schedule data index to a row position first; an index with no row does nothing.
     */
    @UiThread
    @Override
    public void removeItemBySdIndex(int index) {
        indexToListPosition(index)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    if (i > -1) {
                        removeItem(i);
                    }
                }, new ErrorLogger());
    }

    /**
     * Drops the row's entry and, for a pair, its level entry. index2 is -1 for single rows and
     * never equals a list position. Example: four entries and a row with index 1 and index2 3 keep
     * entries 0 and 2, and the later entries move down.
     */
    @UiThread
    public void removeItem(int item) {
        dataPayloadObservable.take(1)
                .map(list -> list.get(item))
                .map(dataItem -> Stream.of(scheduleData.get())
                        .indexed()
                        .filter(ii -> ii.getFirst() != dataItem.index && ii.getFirst() != dataItem.index2)
                        .map(IntPair::getSecond)
                        .collect(Collectors.toList())
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.scheduleData::set, new ErrorLogger("schedule editor remove item"));
    }

    /**
     * The first widget view model is delivered at once; later ones are debounced by one second, so
     * a burst of changes yields only the last. skip(1) drops the value the replay hands to the
     * second subscription.
     */
    public Observable<WidgetViewModel> widgetViewModelsObservable() {
        return widgetViewModelObservable
                .take(1)
                .concatWith(widgetViewModelObservable
                        .skip(1)
                        .debounce(1, TimeUnit.SECONDS))
                .compose(takeUntilUnbind())
                .compose(T.networkErrors())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * One editor row. index points into scheduleData. value is the displayed value, a rounded
     * percentage for float types. index2, secondary and value2 are set only for BOOLNFLOAT rows
     * and are -1 or null otherwise.
     */
    public static class DataPayload {
        public final Time time;
        public final int index;
        public final String value;
        public final ValueType type;
        public final double min;
        public final double max;
        public final Widget widget;
        public final WidgetElement element;
        public final int index2;
        public final WidgetElement secondary;
        public final String value2;

        DataPayload(Time time, int index, String value, ValueType type, Double min, Double max, Widget widget, WidgetElement element, int index2, WidgetElement secondary, String value2) {
            this.time = time;
            this.index = index;
            this.value = value;
            this.type = type;
            this.min = min;
            this.max = max;
            this.widget = widget;
            this.element = element;
            this.index2 = index2;
            this.secondary = secondary;
            this.value2 = value2;
        }

        /**
         * Equality uses the Time reference and the value string only; index, type and the other
         * fields are ignored. hashCode uses the same two fields.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DataPayload that = (DataPayload) o;

            return time == that.time && (value != null ? value.equals(that.value) : that.value == null);
        }

        @Override
        public int hashCode() {
            int result = time.hashCode();
            result = 31 * result + (value != null ? value.hashCode() : 0);
            return result;
        }
    }

    /**
     * Implemented by the screen that hosts the editor; every call from this class first checks
     * that a consumer is set, except the save and remove actions, which check once before the
     * switch.
     */
    public interface Consumer {
        void onSave();

        /**
         * widgetLabels runs parallel to widgetUids. selectedPosition is -1 when nothing is
         * selected. The emitted integer is used as a position in the same order, and null ends the
         * selection.
         */
        @UiThread
        Observable<Integer> showWidgetsPicker(@NonNull List<String> widgetUids, @NonNull String[] widgetLabels, int selectedPosition, int type);

        /**
         * index is a position in scheduleData. addAction is true when the entry was just created
         * and false when an existing row is reopened.
         */
        void onAddItem(int index, @NonNull ScheduleData scheduleDataItem, @NonNull ScheduleDataManipulating scheduleDataManipulating, @NonNull ValueType itemType, double min, double max, Widget item, WidgetElement element, boolean sunriseSunset, boolean addAction);

        /**
         * Variant for a switch-and-level pair: the second index, entry and element describe the
         * level entry that shares the row.
         */
        void onAddItem(int index, @NonNull ScheduleData scheduleDataItem, @NonNull ScheduleDataManipulating scheduleDataManipulating, @NonNull ValueType valueType, double min, double max, Widget widget, WidgetElement element, boolean showUseSunTimesAction, boolean addAction, int secondIndex, ScheduleData secondScheduleDataItem, WidgetElement secondElement);

        void showColorSelector(AdjustableColorSwitchHSBFI element, BinarySwitchFI binarySwitchFI, Observable<EventData> events);

    }

    /**
     * Classifies an element: BinarySwitch, Schedule and Service elements are BOOLEAN; a
     * multi-level switch is BOOLEAN on the Siren device model, FLOAT5 on the Shutter and
     * OldShutter device models, and FLOAT otherwise; message elements are ALLWAYS_TRUE; anything
     * else is NONE. The paired string starts as "1" and is replaced in some of these branches.
     */
    private Pair<ValueType, String> typeAndValue(Widget w, WidgetElement e) {
        ValueType result = ValueType.NONE;
        String scheduleDatumValue = Integer.toString(1);
        if (e instanceof BinarySwitchFI || e instanceof ScheduleFI || e instanceof ServiceFI) {
            result = ValueType.BOOLEAN;
        } else if (e instanceof BaseMultiLevelSwitchFI) {
            BaseMultiLevelSwitchFI fi = (BaseMultiLevelSwitchFI) e;
            if (w instanceof DeviceWidget && "cyrazo.model.Siren".equals(((DeviceWidget) w).getDeviceModelUID())) {
                result = ValueType.BOOLEAN;
                scheduleDatumValue = fi.getTargetValue() > 0 ? "1" : "0";
            }

            Log.e("XXX", "widget:" + w);
            if (w instanceof DeviceWidget && ("cyrazo.model.Shutter".equals(((DeviceWidget) w).getDeviceModelUID()) || "cyrazo.model.OldShutter".equals(((DeviceWidget) w).getDeviceModelUID()))) {
                result = ValueType.FLOAT5;
                scheduleDatumValue = String.format(Locale.US, "%.1f", (((fi.getMin() + fi.getMax()) / 2.0) - (fi.getMin() + fi.getMax()) / 2.0) % 5);
            }
            if (result == ValueType.NONE) {
                result = ValueType.FLOAT;
                scheduleDatumValue = String.format(Locale.US, "%.1f", (fi.getMin() + fi.getMax()) / 2.0);
            }
        } else if (e instanceof CustomMessageFI
                || e instanceof DeviceOfflineSystemMessageFI
                || e instanceof AlarmSystemMessageFI) {
            result = ValueType.ALLWAYS_TRUE;
            scheduleDatumValue = "1";
        }
        return new Pair<>(result, scheduleDatumValue);
    }
}

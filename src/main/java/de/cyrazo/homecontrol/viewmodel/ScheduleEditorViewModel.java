/*
 * A view model for a form that creates or edits a schedule: a name, a day bitmask, start and end
 * dates, an endless flag, an assistant switch and a list of schedule-data groups, one group per
 * owning widget. The constructor seeds the form from defaults or from the given Schedule's single
 * ScheduleFI element. scheduleDataSubject holds the shared group list; combined with widgetGroups
 * it yields dataPayloadObservable, which drives the item view models, the save item's enabled
 * state, click lookup and editSchedule. The Consumer supplies dialogs and pickers, and the toolbar
 * handler adds, updates or deletes the schedule through FIMService.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.Schedule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.viewmodel.databinding.PropertyChangedUtil;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.homecontrol.viewmodel.widget.ScheduleViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.ScheduleBean;
import de.cyrazo.mprm.core.fi.common.ScheduleData;
import de.cyrazo.mprm.core.fi.control.ScheduleFI;
import de.cyrazo.mprm.core.fi.page.Schedules;
import de.cyrazo.mprm.core.fi.util.ElementLists;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class ScheduleEditorViewModel extends PreferenceViewModel<ScheduleEditorViewModel.Consumer> implements ToolbarMenuHandler  {
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableBoolean nameValid = new ObservableBoolean(true);
    /**
     * Item names of all existing schedules, filled from widgetGroups in setupValidation. It starts
     * with an empty list so checkName has a list to check before the first emission.
     */
    private final BehaviorSubject<List<String>> subUsedNames = BehaviorSubject.create(new ArrayList<>());
    /**
     * Set on every name check, whether or not the name is valid; the duplicate message is chosen
     * over the generic one when the name is taken.
     */
    public final ObservableField<String> nameErrorMessage = new ObservableField<>();
    public final ObservableField<String> scheduleDaysLabel = new ObservableField<>();

    public final ObservableField<String> startDateLabel = new ObservableField<>();
    public final ObservableBoolean startDateValid = new ObservableBoolean(true);

    /**
     * Bound to the form; the subscription in the constructor resets or fills endDate whenever it
     * changes.
     */
    public final ObservableBoolean endless = new ObservableBoolean(false);
    public final ObservableField<String> endDateLabel = new ObservableField<>();

    public final ObservableBoolean hasAssistantSwitch = new ObservableBoolean(false);
    public final ObservableBoolean assistantSwitchValue = new ObservableBoolean(false);

    /**
     * Set to true for five seconds after a failed save.
     */
    public final ObservableBoolean error = new ObservableBoolean(false);

    /**
     * Kept equal to nameValid AND startDateValid by the listener installed in setupValidation.
     */
    public final ObservableBoolean validForm = new ObservableBoolean(true);

    /**
     * One group of ScheduleData entries belonging to a single widget, paired with a static view
     * model for that widget.
     */
    public static class DataPayload {
        public final List<ScheduleData> data;

        /**
         * Position of the group in scheduleDataSubject's list, counted before groups with an
         * unknown widget are dropped, so editSchedule can replace or remove the matching entry.
         */
        public final int index;

        public final String uid;

        public final WidgetViewModel vm;

        DataPayload(List<ScheduleData> data, int index, String uid, WidgetViewModel vm) {
            this.data = data;
            this.index = index;
            this.uid = uid;
            this.vm = vm;
        }
    }

    /**
     * Defaults to now for a new schedule. A picked start date has its hour, minute and second set
     * to zero.
     */
    private Date startDate = new Date();

    /**
     * A value of -1 ms, or any value at or below zero, means the schedule has no end; the endless
     * flag is derived from this rule.
     */
    private Date endDate = new Date(-1L);

    private final Schedule schedule;

    private final Observable<EventData> eventStream;

    final Observable<WidgetGroups> widgetGroups;

    /**
     * Used only to build scheduleDaysLabel; the days picker builds its own set with weekDays(2).
     */
    private final ScheduleViewModel.ScheduleDays scheduleDays;

    /**
     * The current list of data groups; editing code copies it and pushes a new list rather than
     * changing it in place.
     */
    private final BehaviorSubject<List<List<ScheduleData>>> scheduleDataSubject = BehaviorSubject.create();

    /**
     * replay(1).refCount() lets all subscribers share one combination and gives late subscribers
     * the latest payload list while any subscription is active.
     */
    private final Observable<List<DataPayload>> dataPayloadObservable;

    private final Observable<Pair<Integer, Integer>> astronomicalTimesObservable;

    /**
     * Bitmask of the selected days, OR-ed together from the day indices of the picker.
     */
    private final BehaviorSubject<Integer> selectedDays = BehaviorSubject.create();

    public ScheduleEditorViewModel(String pageUid,
                                   SharedPreferences preferences,
                                   Schedule schedule,
                                   Observable<WidgetGroups> widgetGroups,
                                   Observable<EventData> eventStream,
                                   Observable<Pair<Integer, Integer>> astronomicalTimesObservable) {
        super(pageUid, preferences);

        this.schedule = schedule;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.astronomicalTimesObservable = astronomicalTimesObservable;

        // Installed first so validation follows every later change of name and startDateLabel.
        setupValidation();

        SharedPrefsCookiePersistor inMemoryPersistor = new SharedPrefsCookiePersistor(
                App.get());

        final Observable<FIMService> fimService = Observables.fimService(prefs, inMemoryPersistor);
        // The gateway observable is connected on the first subscriber; the switch is offered only
        // when the gateway reports at least one connected assistant.
        Observables.cyrazoGatewayObs(fimService)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(T.commonOperators(takeUntilDestroy()))
                .replay(1)
                .autoConnect()
                .subscribe(cyrazoGateway -> hasAssistantSwitch.set(cyrazoGateway.getAssistantsConnected() > 0));

        scheduleDays = ScheduleViewModel.weekDays(1);
        if (schedule == null) {
            // A new schedule starts with the seven lowest mask bits set and no data groups, so the
            // save item stays disabled until a group is added.
            selectedDays.onNext(127);
            scheduleDataSubject.onNext(Collections.emptyList());
        } else {
            // The schedule must contain exactly one ScheduleFI element; single() throws if there
            // are none or several.
            final ScheduleFI scheduleFI = Stream.of(schedule.elements)
                    .filter(el -> el instanceof ScheduleFI)
                    .map(el -> (ScheduleFI) el)
                    .single();

            final ScheduleBean scheduleBean = scheduleFI.getSchedule();

            // Uses only the first widget list to build a map from element uid to the widget that
            // owns it.
            widgetGroups.map(WidgetGroups::toList).take(1).subscribe(widgets -> {
                final HashMap<String, CommonWidget> uidToWidget = Stream.of(widgets)
                        .flatMap(w -> Stream.of(w.elements).map(el -> new Pair<>(el, w)))
                        .collect(HashMap::new, (m, p) -> m.put(p.first.uid, p.second));

                // startWith puts the stored bean first and take(1) keeps only it, so later
                // schedule events are ignored. Sorting by owning widget makes each widget's
                // entries adjacent, so chunkBy yields one group per widget; for example, entries
                // for widgets B, A, B become [[A], [B, B]].
                scheduleFI.observeSchedule(eventStream)
                        .map(c -> c.current)
                        .startWith(scheduleBean)
                        .map(sb -> Stream.of(sb.scheduleData)
                                .sortBy(sd -> uidToWidget.get(sd.widgetElementUID).uid)
                                .chunkBy(sd -> uidToWidget.get(sd.widgetElementUID))
                                .collect(Collectors.toList()))
                        .take(1)
                        .onErrorReturn(t -> new ArrayList<>())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(scheduleDataSubject::onNext, new ErrorLogger());
            }, new ErrorLogger());

            assistantSwitchValue.set(schedule.widget.getAssistantsEnabled() > 0);

            name.set(scheduleBean.name);
            selectedDays.onNext(scheduleBean.daysMask);

            // The stored end date is taken as is; a value at or below zero makes the form endless
            // below.
            startDate = new Date(scheduleBean.startDate);
            endDate = new Date(scheduleBean.endDate);
        }

        // Rebuilds the days label whenever the mask changes, including the initial value pushed
        // above.
        selectedDays.compose(takeUntilDestroy())
                .subscribe(days -> {
                    final String selectedDaysString = ScheduleViewModel.selectedDays(days, scheduleDays);
                    scheduleDaysLabel.set(selectedDaysString);
                }, new ErrorLogger());

        if (startDate.getTime() > 0L) {
            startDateLabel.set(DateFormat.getDateInstance().format(startDate));
        }

        // The flag is derived from the stored end date before the endless subscription below is
        // attached.
        endless.set(endDate.getTime() <= 0L);
        if (endDate.getTime() > 0L) {
            endDateLabel.set(DateFormat.getDateInstance().format(endDate));
        }

        RxDataBinding.create(endless)
                .map(ObservableBoolean::get)
                .compose(takeUntilDestroy())
                .subscribe(isEndless -> {
                    // Switching to endless restores the -1 ms sentinel and clears the label.
                    if (isEndless) {
                        endDate = new Date(-1L);
                        endDateLabel.set("");
                    } else {
                        // Switching off endless proposes an end five days from now, or five days
                        // after the start if the start is later; for example, a start ten days
                        // ahead gives an end fifteen days ahead, keeping the start's time of day.
                        final Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DATE, 5);
                        if (calendar.getTime().getTime() < startDate.getTime()) {
                            calendar.setTime(startDate);
                            calendar.add(Calendar.DATE, 5);
                        }

                        endDate = calendar.getTime();
                        endDateLabel.set(DateFormat.getDateInstance().format(endDate));
                    }
                }, new ErrorLogger());

        // Recomputed whenever the widget groups or the data groups change; the uid-to-widget map
        // is rebuilt each time.
        dataPayloadObservable = Observable.combineLatest(
                widgetGroups.map(WidgetGroups::toList),
                scheduleDataSubject,
                (widgets, dataValue) -> {
                    final HashMap<String, CommonWidget> uidToWidget = Stream.of(widgets)
                            .flatMap(w -> Stream.of(w.elements).map(el -> new Pair<>(el, w)))
                            .collect(HashMap::new, (m, p) -> m.put(p.first.uid, p.second));

                    // indexed() keeps each group's original position even when earlier groups are
                    // filtered out. data.get(0) is safe because chunkBy produces non-empty groups
                    // and editSchedule removes a group instead of storing an empty one.
                    return Stream.of(dataValue).indexed()
                            .map(p -> {
                                final List<ScheduleData> data = p.getSecond();
                                final CommonWidget widget = uidToWidget.get(data.get(0).widgetElementUID);
                                if (widget == null) return null;

                                final WidgetViewModel vm = WidgetViewModel.create(widget);
                                if (vm == null) return null;

                                // The item view models only show the saved data and are not bound
                                // to live device state.
                                vm.representStaticData();
                                return new DataPayload(data, p.getFirst(), widget.uid, vm);
                            }).filter(p -> p != null)
                            .collect(Collectors.toList());
                }
        ).compose(T.networkErrors())
                .compose(takeUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .replay(1)
                .refCount();
    }

    /**
     * Configures the toolbar menu items.
     *
     * @param menu The options menu in which you place your items.
     */
    @Override
    public void setMenu(final Menu menu) {
        MenuItem action_remove = menu.findItem(R.id.action_remove);
        if (action_remove != null) {
            // Removing is offered only when an existing schedule is being edited.
            action_remove.setVisible(schedule != null);
        }

        MenuItem action_save = menu.findItem(R.id.action_save);
        if (action_save != null) {
            // The save item is enabled only while at least one group maps to a known widget; the
            // subscription lasts until unbind, and each call to setMenu adds another one.
            dataPayloadObservable.map(payloads -> payloads.size() > 0)
                    .compose(takeUntilUnbind())
                    .subscribe(hasPayloads -> action_save.setEnabled(hasPayloads), new ErrorLogger());
        }
    }

    /**
     * Called whenever an item in your options menu is selected.
     *
     * @param item what has been clicked
     * @return true if menu click was processed here
     */
    @Override
    public boolean onToolbarMenuItemClickListener(final MenuItem item) {
        // Each click builds a fresh service observable; both branches use only its first emission.
        final SharedPrefsCookiePersistor inMemoryPersistor = new SharedPrefsCookiePersistor(App.get());
        final Observable<FIMService> fimServiceObs = Observables.fimService(prefs, inMemoryPersistor);

        switch (item.getItemId()) {
            case R.id.action_remove: {
                // Returns false for a new schedule or when no consumer is attached.
                if (schedule != null && consumer != null) {
                    // ask for confirmation before removing
                    final Observable<Boolean> shouldRemove = consumer.showDeleteConfirmation();

                    // Built up front but cold: it runs only when switchMap subscribes after
                    // confirmation. It emits the widgets that reference this schedule and deletes
                    // the schedule only when that list is empty.
                    final Observable<List<Widget>> onRemove = schedule.widget
                            .retrieveReferencedWidgets()
                            .flatMap(uids -> {
                                // With no referencing uids there is nothing to look up, so an
                                // empty list goes straight to the delete step.
                                if (uids.length == 0) {
                                    return Observable.just(Collections.<Widget>emptyList());
                                }

                                return fimServiceObs.take(1)
                                        .flatMap(service -> ElementLists.listWidgets(service, App.computationScheduler, uids));
                            }).flatMap(widgets -> {
                                if (widgets.isEmpty()) {
                                    return fimServiceObs.take(1)
                                            .flatMap(fimService -> Schedules.Factory.all(fimService)
                                                    .compose(T.firstOf())
                                                    .flatMap(schedules -> schedules.deleteSchedule(schedule.uid))
                                                    // if successfully deleted, return empty list
                                                    .compose(T.commonOperators(takeUntilDestroy()))
                                                    .map(s -> widgets));
                                } else {
                                    // The schedule is still referenced, so it is kept and the
                                    // widgets are passed on to be shown.
                                    return Observable.just(widgets);
                                }
                            }).observeOn(AndroidSchedulers.mainThread());

                    // Only the first answer counts, and a refusal ends the chain without any
                    // request.
                    shouldRemove.take(1)
                            .filter(confirmed -> confirmed)
                            .doOnNext(b -> {
                                // Replaces the menu item with a progress indicator until the chain
                                // emits or fails.
                                MenuItemCompat.setActionView(item, R.layout.menu_item_progress);
                            })
                            .switchMap(b -> onRemove)
                            .subscribe(widgets -> {
                                MenuItemCompat.setActionView(item, null);
                                if (consumer != null) {
                                    if (widgets.isEmpty()) {
                                        consumer.onSave();
                                    } else {
                                        // The schedule was not deleted because other widgets still
                                        // use it.
                                        consumer.showWidgetReferences(schedule, widgets);
                                    }
                                }
                            }, t -> {
                                MenuItemCompat.setActionView(item, null);
                                new ErrorLogger("group remove").call(t);
                            });

                    // Returns at once; confirmation and removal finish asynchronously.
                    return true;
                }

                return false;
            }
            case R.id.action_save: {
                // Runs the checks at once so validForm reflects the current input instead of
                // waiting for the debounced checks.
                forceCheck();

                // Reads the current groups once; if the form is invalid or there are no groups,
                // nothing is saved and no message is shown.
                scheduleDataSubject.take(1).subscribe(dataValue -> {
                    if (validForm.get() && dataValue != null && dataValue.size() > 0) {
                        MenuItemCompat.setActionView(item, R.layout.menu_item_progress);

                        final Observable<String> toSave = fimServiceObs.take(1)
                                .flatMap(fimService -> Schedules.Factory.all(fimService)
                                        .compose(T.firstOf())
                                        .flatMap(schedules -> {
                                            // Flattens all widget groups back into the single data
                                            // array that the bean stores.
                                            final ScheduleData[] allData = Stream.of(dataValue).flatMap(Stream::of)
                                                    .toArray(ScheduleData[]::new);
                                            // Arguments follow the constructor's order: day mask,
                                            // end date (-1 ms when endless), name, data and start
                                            // date.
                                            final ScheduleBean newSchedule = new ScheduleBean(
                                                    selectedDays.getValue(),
                                                    endDate.getTime(),
                                                    name.get(),
                                                    allData,
                                                    startDate.getTime());
                                            if (schedule == null) {
                                                return schedules.addSchedule(newSchedule);
                                            } else {
                                                // The update result is mapped to the existing uid so
                                                // onNext receives a uid for both a new and an
                                                // updated schedule.
                                                return schedules.updateSchedule(schedule.uid, newSchedule).map(s -> schedule.uid);
                                            }
                                        }));

                        toSave.compose(T.commonOperators(takeUntilDestroy()))
                                .subscribe(new Observer<String>() {
                                    @Override
                                    public void onCompleted() { }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Restores the menu item, logs the error and shows the
                                        // error flag for five seconds.
                                        MenuItemCompat.setActionView(item, null);
                                        C.logE(e, "group save");
                                        error.set(true);
                                        Observable.timer(5, TimeUnit.SECONDS)
                                                .subscribe(l -> {
                                                    error.set(false);
                                                }, new ErrorLogger());
                                    }

                                    @Override
                                    public void onNext(String newScheduleUid) {
                                        MenuItemCompat.setActionView(item, null);

                                        if (newScheduleUid != null) {
                                            // Waits up to ten seconds for the saved schedule to
                                            // appear in widgetGroups and then applies the
                                            // assistant switch to its widget; a timeout or other
                                            // failure is only logged. onSave below is called
                                            // without waiting for this.
                                            widgetGroups.map(pack -> pack.schedules)
                                                    .filter(schedules -> Stream.of(schedules)
                                                            .anyMatch(s -> newScheduleUid.equals(s.uid)))
                                                    .timeout(10, TimeUnit.SECONDS)
                                                    .take(1)
                                                    .compose(T.widgetInstance(newScheduleUid))
                                                    .switchMap(createdSchedule -> {
                                                        if (createdSchedule != null) {
                                                            return createdSchedule.widget
                                                                    .setAssistantsEnabled(assistantSwitchValue.get() ? 1 : 0);
                                                        }

                                                        // Emits a null placeholder so the chain completes
                                                        // when no instance was found.
                                                        return Observable.just(null);
                                                    })
                                                    .subscribe(whatever -> {
                                                    }, new ErrorLogger("schedule assistant setting"));
                                        }

                                        if (consumer != null) {
                                            consumer.onSave();
                                        }
                                    }
                                });
                    }
                }, new ErrorLogger("schedule editor save"));

                // Always reports the click as handled, even when validation blocked the save.
                return true;
            }
            default:
                return false;
        }
    }

    public void onScheduleDaysClick() {
        if (consumer == null) {
            return;
        }

        // Uses its own day set, whose names fill the picker and whose indices are bit flags in the
        // mask.
        final ScheduleViewModel.ScheduleDays scheduleDaysFull = ScheduleViewModel.weekDays(2);

        // A day is checked when its flag shares a bit with the mask; for example, a flag of 4 with
        // a mask of 5 gives 4, so that day is checked.
        final boolean[] checked = new boolean[7];
        final int currentDays = selectedDays.getValue();
        for (int i=0; i<7; i++) {
            if ((scheduleDaysFull.indices[i] & currentDays) > 0) {
                checked[i] = true;
            }
        }

        consumer.showDaysPicker(scheduleDaysFull.names, checked)
                .observeOn(App.ioScheduler)
                .map(results -> {
                    // Rebuilds the mask by OR-ing the flags of the checked days, so a result of
                    // checked, unchecked, checked gives indices[0] | indices[2].
                    int days = 0;
                    for (int i=0; i<results.size(); i++) {
                        if (results.get(i)) {
                            days |= scheduleDaysFull.indices[i];
                        }
                    }

                    return days;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(selectedDays::onNext, new ErrorLogger("schedule editor select days"));
    }

    public void onStartDateClick() {
        if (consumer == null) {
            return;
        }

        consumer.provideDate(startDate, false)
                .subscribe(date -> {
                    // Sets the picked day's hour, minute and second to zero; the label change then
                    // triggers the debounced start date check.
                    final Calendar calendar = GregorianCalendar.getInstance();
                    calendar.setTime(date);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);

                    startDate = calendar.getTime();
                    startDateLabel.set(DateFormat.getDateInstance().format(date));
                });
    }

    public void onEndDateClick() {
        if (consumer == null) {
            return;
        }

        // The picker needs a real date, so an endless end date opens it at today.
        Date date = endDate;
        if (date.getTime() < 1L) {
            date = new Date();
        }

        consumer.provideDate(date, true)
                .subscribe(selectedDate -> {
                    // With optional set to true, the picker can return a date below 1 ms to clear
                    // the end date, which switches the form to endless.
                    if (selectedDate.getTime() < 1L) {
                        endDate = new Date(-1L);
                        endDateLabel.set("");
                        endless.set(true);
                    } else {
                        // A picked end date is moved to 23:59:59 of that day so the whole day is
                        // included.
                        final Calendar calendar = GregorianCalendar.getInstance();
                        calendar.setTime(selectedDate);
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);

                        endDate = calendar.getTime();
                        endDateLabel.set(DateFormat.getDateInstance().format(selectedDate));
                    }
                });
    }

    public Observable<List<WidgetViewModel>> viewModels() {
        // Emits the item view models in group order each time the payload list is rebuilt, until
        // unbind.
        return dataPayloadObservable.map(payloads -> Stream.of(payloads).map(p -> p.vm)
                .collect(Collectors.toList())).compose(takeUntilUnbind());
    }

    public void onAddScheduleData() {
        // A null payload makes editSchedule append a new group instead of replacing one.
        editSchedule(null);
    }

    public Action1<WidgetViewModel> clickListener() {
        // Finds the payload by reference; a view model from an older payload list matches nothing,
        // and the click is then ignored.
        return vm -> dataPayloadObservable.take(1)
                .map(payloads -> Stream.of(payloads).filter(p -> p.vm == vm)
                    .findFirst())
                .subscribe(oP -> oP.ifPresent(p -> editSchedule(p)), new ErrorLogger("schedule editor widget click"));
    }

    /**
     * Hands the consumer an ObservableField holding a group's data, or an empty list for a new
     * group, and writes the field's next value back into scheduleDataSubject.
     */
    private void editSchedule(DataPayload payload) {
        if (consumer != null) {
            final ObservableField<List<ScheduleData>> dataObservable = new ObservableField<>();
            if (payload != null) {
                dataObservable.set(payload.data);
            } else {
                dataObservable.set(new ArrayList<>());
            }

            // Takes a single emission from the field. An empty result removes the edited group, or
            // does nothing for a new one; a non-empty result replaces the group at its index or is
            // appended.
            RxDataBinding.create(dataObservable)
                    .map(ObservableField::get)
                    .take(1)
                    .compose(takeUntilDestroy())
                    .subscribe(data -> {
                        // Copies the current list so the previously emitted list stays unchanged;
                        // pushing the copy rebuilds the payloads.
                        final List<List<ScheduleData>> sdList = new ArrayList<>(scheduleDataSubject.getValue());
                        if (data.size() == 0) {
                            if (payload != null) {
                                sdList.remove(payload.index);
                            }
                        } else {
                            if (payload == null) {
                                sdList.add(data);
                            } else {
                                sdList.set(payload.index, data);
                            }
                        }
                        scheduleDataSubject.onNext(sdList);
                    }, new ErrorLogger());

            // Collects the widget uids already used by other groups, leaving out the one being
            // edited and adding the schedule's own uid, and passes them to the consumer with the
            // other inputs.
            dataPayloadObservable.take(1)
                    .map(payloads -> {
                        Set<String> uids = Stream.of(payloads).map(p -> p.uid).collect(Collectors.toSet());
                        if (payload != null) {
                            uids.remove(payload.uid);
                        }

                        if (schedule != null && schedule.uid != null) {
                            uids.add(schedule.uid);
                        }

                        return uids;
                    })
                    .subscribe(uids -> consumer.editScheduleData(
                            dataObservable,
                            widgetGroups,
                            eventStream,
                            uids,
                            astronomicalTimesObservable),
                            e -> C.logE(e, "schedule editor edit payload"));
        }
    }

    private void setupValidation() {
        // Each widgetGroups emission replaces the list of used names. Subscribing the subject
        // directly also forwards completion or errors to it.
        widgetGroups.map(widgetGroups -> widgetGroups.schedules)
                .flatMap(schedules -> Observable.from(schedules).map(s -> s.widget.getItemName())
                        .toList())
                .subscribe(subUsedNames);

        // Name and start date checks run debounced on changes; forceCheck runs them at once before
        // a save.
        RxDataBinding.create(name)
                .compose(T.debounce())
                .subscribe(name -> checkName(), new ErrorLogger());

        RxDataBinding.create(startDateLabel)
                .compose(T.debounce())
                .subscribe(startDate -> checkStartDate(), new ErrorLogger());

        // aggregate valid states into total form validity
        new PropertyChangedUtil(observable -> validForm.set(nameValid.get() && startDateValid.get()))
                .addTo(nameValid, startDateValid);
    }

    private void forceCheck() {
        checkName();
        checkStartDate();
    }

    /**
     * A name is valid when it is non-blank after trimming and not used by another schedule. The
     * edited schedule's own current name is removed from the list first, so keeping the name does
     * not count as a duplicate.
     */
    private void checkName() {
        final String oldName = schedule != null ? schedule.widget.getItemName() : null;

        // ObservableBoolean only notifies on a change, so resetting to true first makes a repeated
        // false result notify listeners again.
        nameValid.set(true);
        boolean valid = name.get() != null && TextUtils.getTrimmedLength(name.get()) > 0;
        boolean duplicateName = false;
        List<String> names = subUsedNames.getValue();
        if (names != null) {
            names.remove(oldName);
            if (names.contains(name.get())) {
                valid = false;
                duplicateName = true;
            }
        }

        // look for a sensible error message
        String errorText = App.get().getString(duplicateName
                ? R.string.device_editor_duplicate_name_error
                : R.string.device_editor_name_error);
        nameErrorMessage.set(errorText);

        nameValid.set(valid);
    }

    private void checkStartDate() {
        // Same reset-then-set step as in checkName; a start date at or below zero is invalid.
        startDateValid.set(true);
        startDateValid.set(startDate.getTime() > 0L);
    }

    public interface Consumer {
        /**
         * Called after the schedule has been saved or removed.
         */
        void onSave();

        /**
         * Asks the user to confirm the removal of the schedule.
         *
         * @return an observable that emits whether the removal was confirmed
         */
        Observable<Boolean> showDeleteConfirmation();

        /**
         * Called after a removal was refused because the listed widgets still reference the
         * schedule.
         */
        void showWidgetReferences(Schedule deviceGroup, List<Widget> referencedIn);

        /**
         * Shows a date picker.
         *
         * @param date input date
         * @param optional if true, a returned date before 1 ms clears the date
         * @return a single emitting the selected date
         */
        Single<Date> provideDate(Date date, boolean optional);

        /**
         * Shows the day names with their checked states; the returned list is read by position,
         * matching the order of the names.
         */
        Observable<List<Boolean>> showDaysPicker(String[] days, boolean[] checked);

        /**
         * Opens the data editor for one group; writing a new list into the data field hands the
         * result back to this view model, and an empty list deletes the group.
         */
        void editScheduleData(ObservableField<List<ScheduleData>> data,
                              Observable<WidgetGroups> widgetGroups,
                              Observable<EventData> eventData,
                              Set<String> uids,
                              Observable<Pair<Integer, Integer>> astronomicalTimes);
    }

}

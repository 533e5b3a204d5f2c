/*
 * Edits the scene data (stored control values for one widget) of a scene entry without acting on
 * the live control. The constructor builds per-category streams of actionable widgets and finds
 * the widget whose element UID matches the current scene data. It then creates a static widget
 * view model for that widget, seeded from the data, and fills one label per category. Picking a
 * widget in onWidgetsClick replaces the local sceneData copy, which drives the selection and view
 * model again. Saving writes the generated data to the parent field, keeping operName values of
 * matching element UIDs, then calls consumer.onSave, while remove sets the parent to null.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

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
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.SceneData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;

import static de.cyrazo.homecontrol.C.logD;
import static de.cyrazo.homecontrol.rxutil.T.commonOperators;

/**
 * specialized control properties editor which uses scene data instead of the actual control
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class SceneDataEditorViewModel
        extends PreferenceViewModel<SceneDataEditorViewModel.Consumer>
        implements ToolbarMenuHandler, WidgetViewModel.Consumer<Object> {
    // Category ids passed to onWidgetsClick and forwarded to Consumer.showWidgetsPicker; any other
    // value makes onWidgetsClick return without showing a picker.
    public static final int DEVICES = 1;
    public static final int GROUPS = 2;
    public static final int SCHEDULES = 3;
    public static final int SCENES = 4;
    public static final int NOTIFICATIONS = 5;
    public static final int RULES = 6;

    public final ObservableBoolean error = new ObservableBoolean(false);
    // Display label of the selected widget in its category; all six are reset on every selection
    // change, so at most one is non-empty.
    public final ObservableField<String> devices = new ObservableField<>("");
    public final ObservableField<String> groups = new ObservableField<>("");
    public final ObservableField<String> schedules = new ObservableField<>("");
    public final ObservableField<String> scenes = new ObservableField<>("");
    public final ObservableField<String> notifications = new ObservableField<>("");
    public final ObservableField<String> rules = new ObservableField<>("");

    private final Observable<List<Device>> devicesObservable;
    private final Observable<List<Group>> groupsObservable;
    private final Observable<List<Schedule>> schedulesObservable;
    private final Observable<List<Scene>> scenesObservable;
    private final Observable<List<Notification>> notificationsObservable;
    private final Observable<List<Rule>> rulesObservable;
    private final Observable<CommonWidget<? extends Widget>> selectedWidgetObservable;
    private final Observable<WidgetViewModel> widgetViewModelObservable;

    private final Boolean forButton;
    // Working copy edited on this screen; it starts with the parent's list object but lives in its
    // own field, so edits reach parentSceneData only on save or remove.
    public final ObservableField<List<SceneData>> sceneData;
    private final ObservableField<List<SceneData>> parentSceneData;
    private final Observable<EventData> eventStream;
    // Keeps a second picker from opening while one is pending; set in onWidgetsClick and cleared
    // on unsubscribe or error.
    private AtomicBoolean widgetPickerBusy = new AtomicBoolean(false);

    public SceneDataEditorViewModel(String preferenceName, SharedPreferences sp,
                                    ObservableField<List<SceneData>> sceneData,
                                    Observable<WidgetGroups> widgetGroups,
                                    Observable<EventData> eventStream,
                                    Set<String> widgetsToExclude, Boolean forButton) {
        super(preferenceName, sp);
        this.forButton = forButton;
        this.parentSceneData = sceneData;
        this.eventStream = eventStream;
        this.sceneData = new ObservableField<>(sceneData.get());

        //remove widgets that shall be excluded
        if(widgetsToExclude.size() > 0) {
            // Applied only for a non-empty set; the filtered groups feed all six category streams
            // below.
            widgetGroups = widgetGroups.map(wg->wg.excludeByWidgetUID(widgetsToExclude));
        }

        //actionable widgets per category
        this.devicesObservable = widgetGroups.map(wg -> wg.devices)
                .flatMap(list -> Observable.from(list).filter(Device::isActionable).toList())
                .compose(takeUntilDestroy()).replay(1).refCount();
        // Each category stream maps every widget groups emission to its actionable subset;
        // replay(1).refCount() shares one upstream subscription and hands the latest list to late
        // subscribers while any subscriber remains.
        this.groupsObservable = widgetGroups.map(wg -> wg.groups)
                .flatMap(list -> Observable.from(list).filter(Group::isActionable).toList())
                .compose(takeUntilDestroy()).replay(1).refCount();
        this.schedulesObservable = widgetGroups.map(wg -> wg.schedules)
                .flatMap(list -> Observable.from(list).filter(Schedule::isActionable).toList())
                .compose(takeUntilDestroy()).replay(1).refCount();
        this.scenesObservable = widgetGroups.map(wg -> wg.scenes)
                .flatMap(list -> Observable.from(list).filter(Scene::isActionable).toList())
                .compose(takeUntilDestroy()).replay(1).refCount();
        this.notificationsObservable = widgetGroups.map(wg -> wg.notifications)
                .flatMap(list -> Observable.from(list).filter(Notification::isActionable).toList())
                .compose(takeUntilDestroy()).replay(1).refCount();
        this.rulesObservable = widgetGroups.map(wg -> wg.rules)
                .flatMap(list -> Observable.from(list).filter(Rule::isActionable).toList())
                .compose(takeUntilDestroy()).replay(1).refCount();

        //update the corresponding widget based on the selected scene data
        Observable<List<SceneData>> sceneDataObservable =
                RxDataBinding.create(this.sceneData).map(ObservableField::get)
                .startWith(this.sceneData.get()).compose(takeUntilDestroy());
        // Joins the six category lists in device, group, schedule, scene, notification, rule order
        // with the working scene data, and picks the first widget in that order owning any element
        // whose uid equals a scene data widgetElementUID. Example: if both a device and a group
        // match, the device is chosen.
        this.selectedWidgetObservable = Observable.combineLatest(
                Observable.combineLatest(
                        devicesObservable, groupsObservable, schedulesObservable, scenesObservable,
                        notificationsObservable, rulesObservable,
                        (list1, list2, list3, list4, list5, list6) -> {
                            ArrayList<CommonWidget<? extends Widget>> list = new ArrayList<>();
                            list.addAll(list1);
                            list.addAll(list2);
                            list.addAll(list3);
                            list.addAll(list4);
                            list.addAll(list5);
                            list.addAll(list6);
                            return list;
                        }).compose(takeUntilDestroy()).replay(1).refCount(),
                sceneDataObservable, (list,sdList)->{
                    // A null list or null entries simply match nothing, which leads to a null
                    // selection.
                    if(sdList != null) {
                        for (CommonWidget<? extends Widget> w : list) {
                            for (WidgetElement we : w.elements) {
                                for (SceneData sd : sdList) {
                                    if(sd != null) {
                                        if (we.uid.equals(sd.widgetElementUID)) {
                                            return w;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Null means no actionable widget matches; distinctUntilChanged keyed by uid
                    // drops repeats, so the view model and labels are rebuilt only when the
                    // selected uid changes.
                    return null;
        }).compose(this.<CommonWidget<? extends Widget>>takeUntilDestroy())
        .distinctUntilChanged(input->input!=null?input.uid:null)
                .replay(1).refCount(); //e.g. named device or group from scene data

        //create the selected widget viewModel for scene data editing
        this.widgetViewModelObservable= selectedWidgetObservable.map(widget -> {
            //no view model available for this widget
            WidgetViewModel vm = WidgetViewModel.create(widget);
            // Widgets without a view model emit null; saving then writes null to the parent.
            if (vm == null) return null;

            // Bound with an empty event stream, so no live events reach it; forButton is passed
            // through to the static mode.
            vm.bindTo(this, Observable.empty());
            vm.representStaticData(forButton);
            logD("Setting vm state from control data");
            // Reads the working list at creation time; a null list is replaced by a blank
            // SceneData.
            List<SceneData > sceneDataList = this.sceneData.get();
            if(sceneDataList!=null) {
                vm.applySceneData(sceneDataList);
            }else{
                vm.applySceneData(new SceneData());
            }
            // replay(1).autoConnect() keeps the last view model for later subscribers such as
            // save, and the upstream stays connected after they unsubscribe.
            return vm;
        }).compose(commonOperators(takeUntilDestroy())).replay(1).autoConnect();

        //fill in the labels representing the current selection
        selectedWidgetObservable.compose(commonOperators(takeUntilDestroy())).subscribe(widget -> {
            //reset every time a new widget has been selected
            devices.set("");
            groups.set("");
            schedules.set("");
            scenes.set("");
            notifications.set("");
            rules.set("");
            // A null selection leaves every label empty.
            if(widget==null) return;

            String label;
            label = widget.toString();
            // toString of the widget becomes the label, placed in the field matching its category.
            if (widget instanceof Device) {
                devices.set(label);
            } else if (widget instanceof Group) {
                groups.set(label);
            } else if (widget instanceof Schedule) {
                schedules.set(label);
            } else if (widget instanceof Scene) {
                scenes.set(label);
            } else if (widget instanceof Notification) {
                notifications.set(label);
            } else if (widget instanceof Rule) {
                rules.set(label);
            }
        }, new ErrorLogger("current scene data widget selection"));
    }

    // No-op; expansion has no effect on this screen.
    @Override
    public void toggleExpansion(Object target) {

    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void setMenu(Menu menu) {
        // Shows progress in the save item until the first selection (possibly null) arrives, then
        // clears it on completion or error; a menu without the save item is left as is.
        MenuItem saveMenuItem = menu.findItem(R.id.action_save);
        if(saveMenuItem != null) {
            MenuItemCompat.setActionView(saveMenuItem,R.layout.menu_item_progress);
            selectedWidgetObservable
                    .take(1)
                    .compose(commonOperators(takeUntilUnbind()))
                    .toCompletable()
                    .subscribe(() -> MenuItemCompat.setActionView(saveMenuItem,null),
                            e -> MenuItemCompat.setActionView(saveMenuItem,null));
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onToolbarMenuItemClickListener(MenuItem item) {
        // Both actions need a bound consumer; without one the click is not handled and false is
        // returned.
        if (consumer != null) {
            switch (item.getItemId()) {
                case R.id.action_save:
                    //show progress in the save button
                    MenuItemCompat.setActionView(item,R.layout.menu_item_progress);
                    //combine with current scene data to get the operName values
                    widgetViewModelObservable.take(1)
                            .flatMap(vm->{
                                // Passing null on keeps the subscriber running, so the parent
                                // still gets null and onSave is still called.
                                if(vm==null) return Observable.just(null);
                                return Observable.just(vm)
                                        .compose(vmToSceneData());
                            })
                            .compose(commonOperators(takeUntilUnbind()))
                            .subscribe(sceneDataList -> {
                        //hide button progress
                        MenuItemCompat.setActionView(item,null);
                        // Stays null when no view model exists, so the parent field is cleared.
                        List<SceneData> newSceneDataEditorFIList = null;
                        if(sceneDataList != null) {
                            //keep the operName of matching existing scene data
                            newSceneDataEditorFIList = new ArrayList<>();
                            List<SceneData> oldSceneDataList = sceneData.get();
                            for (SceneData sd : sceneDataList) {
                                boolean found = false;
                                // Each generated entry takes operName from every old entry with
                                // the same element UID, ignoring case, adding one entry per match.
                                // Example: generated [A], old [a with operName X] gives [A with
                                // X]; no match gives [A with null].
                                for (SceneData csd : oldSceneDataList) {
                                    if (csd.widgetElementUID.equalsIgnoreCase(sd.widgetElementUID)) {
                                        newSceneDataEditorFIList.add(new SceneData(sd.controlData, csd.operName, sd.widgetElementUID));
                                        found = true;
                                    }
                                }
                                if (!found) {
                                    newSceneDataEditorFIList.add(new SceneData(sd.controlData, null, sd.widgetElementUID));
                                }
                            }
                        }
                        // Only here does the edit reach the caller's field, before the consumer is
                        // told.
                        parentSceneData.set(newSceneDataEditorFIList);

                        Consumer consumer = this.consumer;
                        if(consumer!=null) {
                            consumer.onSave();
                        }

                        }, e->{
                            // On error the parent field is untouched and onSave is not called;
                            // only the button progress is removed.
                            new ErrorLogger("scene data save").call(e);
                            //hide button progress
                            MenuItemCompat.setActionView(item,null);
                        });

                    return true;
                case R.id.action_remove:
                    //clear the scene data in the parent
                    this.parentSceneData.set(null);
                    consumer.onSave();
                    return true;
            }
        }
        return false;
    }

    @Override
    public void showColorSelector(AdjustableColorSwitchHSBFI fi, BinarySwitchFI bincon,
                                  Observable<EventData> stream) {
        if(consumer != null) {
            // Forwards this view model's own eventStream rather than the stream argument.
            consumer.showColorSelector(fi, bincon, eventStream);
        }
    }

    @Override
    public Observable<Boolean> showAlertDialog(String title, String message) {
        // Never emits, so no dialog result ever arrives here.
        return Observable.never();
    }

    public Observable<WidgetViewModel> widgetViewModelObservable() {
        // Each caller's subscription ends at unbind, while the shared view model stream keeps
        // running.
        return this.widgetViewModelObservable.compose(commonOperators(takeUntilUnbind()));
    }

    //turn a widget view model into its scene data
    private static Observable.Transformer<WidgetViewModel, List<SceneData>> vmToSceneData(){
        // A null view model maps to null; otherwise binaryChoiceToggle is set to true before
        // generateSceneData runs.
        return o -> o.map(vm->{
            if(vm==null) return null;

            vm.binaryChoiceToggle.set(true);
            return vm.generateSceneData();
        });
    }

    public void onWidgetsClick(int type) {
        // Only the call that flips the flag from false to true proceeds; a call while busy returns
        // at once.
        if(!widgetPickerBusy.compareAndSet(false,true)){
            return;
        }
        Observable<List<CommonWidget<? extends Widget>>> observable;
        switch (type) {
            case DEVICES:
                // Copies into a fresh list, so the sort below does not reorder the list cached by
                // the shared stream.
                observable = devicesObservable.map(devices-> new ArrayList<>(devices));
                break;
            case GROUPS:
                observable = groupsObservable.map(groups-> new ArrayList<>(groups));
                break;
            case SCENES:
                observable = scenesObservable.map(scenes-> new ArrayList<>(scenes));
                break;
            case SCHEDULES:
                observable = schedulesObservable.map(schedules-> new ArrayList<>(schedules));
                break;
            case NOTIFICATIONS:
                observable = notificationsObservable.map(notifications-> new ArrayList<>(notifications));
                break;
            case RULES:
                observable = rulesObservable.map(rules-> new ArrayList<>(rules));
                break;
            default:
                widgetPickerBusy.set(false);
                return;
        }
        observable.take(1)
                .map(widgetListToShow->{
            // Sorts case-insensitively by toString; the picker's indices refer to this sorted
            // list.
            Collections.sort(widgetListToShow, (w1, w2) -> {
                String w1li = w1.toString();
                String w2li = w2.toString();
                return w1li.compareToIgnoreCase(w2li);
            });
            return widgetListToShow;

        }).flatMap(chosenWl->{

                    //collect uids and names for the picker dialog
                    List<String> uidList = new ArrayList<>(chosenWl.size());
                    String[] names = new String[chosenWl.size()];
                    for (int i=0; i<chosenWl.size(); i++) {
                        uidList.add(chosenWl.get(i).uid);
                        // Picker names come from getItemName, while the sort used toString.
                        names[i] = chosenWl.get(i).widget.getItemName();

                        //prettify the contents to prevent duplicate strings if there are duplicate device names
                        if(type == DEVICES){
                            if(chosenWl.get(i) instanceof Device){
                                Device d = (Device)chosenWl.get(i);
                                String zone = d.widget.getZone();
                                if(zone!=null && zone.length()>0){
                                    names[i] += " (" + zone + ")";
                                }
                            }
                        }
                    }

                    return selectedWidgetObservable
                            .take(1)
                            .compose(commonOperators(takeUntilUnbind()))
                            .flatMap(currentSelection->{
                                Consumer consumer = this.consumer;
                                // Without a consumer the chain completes with no choice, and
                                // doOnUnsubscribe clears the busy flag.
                                if(consumer==null) return Observable.empty();

                                int currentIndex = -1;
                                if(currentSelection!=null) {
                                    // Preselects the current widget when it belongs to this
                                    // category; otherwise -1.
                                    currentIndex = uidList.indexOf(currentSelection.uid);
                                }
                                return consumer.showWidgetsPicker(uidList,names,currentIndex,type);
                            }).map(chosenIndex->{
                                // The index emitted by the picker selects from the same sorted
                                // list; a null widget ends the chain through takeWhile.
                                return chosenWl.get(chosenIndex);
                            });
        }).takeWhile(chosenWidget-> chosenWidget!=null)
                .flatMap(widget-> Observable.just(
                        WidgetViewModel.create(widget))
                        .compose(vmToSceneData()))
                .filter(l->l!=null)
                .doOnUnsubscribe(()->widgetPickerBusy.set(false))
                .subscribe(newSceneDataEditorFIList -> {
                    //keep the operName of matching existing scene data
                    List<SceneData> newSceneDataList = new ArrayList<>();
                    // Each generated entry takes operName from the last old entry with the same
                    // element UID, ignoring case, or null; unlike save, exactly one entry is added
                    // per generated entry.
                    for (SceneData newSceneData : newSceneDataEditorFIList){
                        String operName = null;
                        if(sceneData!=null && sceneData.get()!=null){
                            for (SceneData csd : sceneData.get()) {
                                if (newSceneData != null && csd != null
                                        && csd.widgetElementUID.equalsIgnoreCase(newSceneData.widgetElementUID)) {
                                    operName = csd.operName;
                                }
                            }
                        }
                        newSceneDataList.add(new SceneData(newSceneData.controlData, operName, newSceneData.widgetElementUID));
                    }
                    // Setting the working copy re-drives selection, labels and view model; the
                    // parent stays unchanged until save.
                    sceneData.set(newSceneDataList);
        },e-> {
            // Clears the busy flag so the picker can open again after a failure.
            widgetPickerBusy.set(false);
            new ErrorLogger("scene data widget selector").call(e);
        });
    }

    // Implemented by the hosting screen; showWidgetsPicker emits the chosen index into the list it
    // was given.
    public interface Consumer {
        void showColorSelector(AdjustableColorSwitchHSBFI fi, BinarySwitchFI bincon,
                               @SuppressWarnings("unused") Observable<EventData> stream);
        void onSave();
        Observable<Integer> showWidgetsPicker(List<String> uidList, String[] names, int currentIndex, int typeId);
    }

}

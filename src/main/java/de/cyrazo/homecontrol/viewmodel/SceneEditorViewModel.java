/*
 * Backs the screen that creates, edits and deletes one scene: its list of SceneData entries, a
 * name, a warning flag and an assistants switch. The constructor seeds sceneDataSubject from the
 * stored scene, or an empty list, and combines it with the widget stream into
 * dataPayloadObservable. Menu state, per-widget view models and edit requests are all derived from
 * that stream. Edits come back through the Consumer and are merged into sceneDataSubject by
 * editScene, which makes the payloads recompute. Toolbar clicks either save through the scene
 * service, skipping the call when nothing changed, or delete after confirmation once no widget
 * references the scene.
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
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.viewmodel.databinding.PropertyChangedUtil;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.SceneBean;
import de.cyrazo.mprm.core.fi.common.SceneData;
import de.cyrazo.mprm.core.fi.control.SceneFI;
import de.cyrazo.mprm.core.fi.page.Scenes;
import de.cyrazo.mprm.core.fi.util.ElementLists;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * ViewModel for the scene editor.
 */
@SuppressWarnings("unused")
public class SceneEditorViewModel extends PreferenceViewModel<SceneEditorViewModel.Consumer> implements ToolbarMenuHandler {

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableBoolean nameValid = new ObservableBoolean(true);
    public final ObservableBoolean showWarning = new ObservableBoolean(false);

    private final Scene scene;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;
    /**
     * Names of all scenes, refilled on each widgetGroups emission by setupValidation. It starts
     * with an empty list, so checkName has a list before the first emission.
     */
    private final BehaviorSubject<List<String>> subUsedNames = BehaviorSubject.create(new ArrayList<>());
    public final ObservableField<String> nameErrorMessage = new ObservableField<>();

    public final ObservableBoolean hasAssistantSwitch = new ObservableBoolean(false);
    public final ObservableBoolean assistantSwitchValue = new ObservableBoolean(false);

    public final ObservableBoolean error = new ObservableBoolean(false);
    public final ObservableBoolean validForm = new ObservableBoolean(true);

    /**
     * Working list of the scene's entries: seeded in the constructor, replaced by editScene after
     * each edit, combined into dataPayloadObservable and read on save.
     */
    private final BehaviorSubject<List<SceneData>> sceneDataSubject = BehaviorSubject.create();
    private final SceneFI fi;
    /**
     * Recomputed whenever the widget list or sceneDataSubject emits. replay(1).refCount() lets all
     * subscribers share one upstream while any is subscribed and hands a new subscriber the latest
     * list at once, which the take(1) reads in clickListener and editScene rely on.
     */
    private final Observable<List<DataPayload>> dataPayloadObservable;

    public SceneEditorViewModel(String cyrazoId, SharedPreferences sp,
                                Scene scene,
                                Observable<WidgetGroups> widgets,
                                Observable<EventData> events) {
        super(cyrazoId, sp);

        this.scene = scene;
        this.widgetGroups = widgets;
        this.eventStream = events;

        // Must run after widgetGroups is assigned, since it subscribes to that stream.
        setupValidation();

        //Get Assistant Connection Status
        final SharedPrefsCookiePersistor cookies = new SharedPrefsCookiePersistor(App.get());
        Observables.cyrazoGatewayObs(Observables.fimService(prefs, cookies))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(T.commonOperators(takeUntilDestroy()))
                .replay(1)
                .autoConnect()
                .subscribe(gw -> {
                    // The assistants switch is offered only when the gateway reports at least one
                    // connected assistant.
                    hasAssistantSwitch.set(gw.getAssistantsConnected() > 0);
                });

        // Pre-populate list, if scene is available
        if (scene == null) {
            fi = null;
            sceneDataSubject.onNext(Collections.emptyList());
        } else {
            // Requires exactly one SceneFI among the scene's elements; single() throws when there
            // is none or more than one.
            this.fi = Stream.of(scene.elements)
                    .filter(ie -> ie instanceof SceneFI).map(ie -> (SceneFI) ie)
                    .single();

            // startWith puts the stored scene first, so the subject has a value at once. Every
            // later change from the event stream replaces the whole list, including entries edited
            // through editScene.
            fi.observeScene(events)
                    .map(pc -> pc.current)
                    .startWith(fi.getScene())
                    .map(s -> Arrays.asList(s.sceneData))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(sceneDataSubject);
            // Form fields start from the stored scene; for a new scene they keep their defaults.
            assistantSwitchValue.set(scene.widget.getAssistantsEnabled() > 0);
            name.set(fi.getScene().name);
            showWarning.set(fi.getScene().showWarning);
        }

        // Combine stream of all available widgets with that of the available SceneData items
        // into a single stream of DataPayload items, which represent the data of the scene
        // table.
        dataPayloadObservable =
                Observable.combineLatest(widgets.map(WidgetGroups::toList), sceneDataSubject,
                        (widgetList, sceneDataList) -> {
                            //Widget Element Map
                            HashMap<String, CommonWidget> widgetElementMap =
                                    Stream.of(widgetList)
                                            .flatMap(widget -> Stream.of(widget.elements).map(widgetElement -> new Pair<>(widgetElement, widget)))
                                            .collect(HashMap::new, (map, tuple) -> {
                                                // Maps each widget element uid to the widget that
                                                // owns it; when two widgets list the same uid, the
                                                // one seen last is kept.
                                                CommonWidget prev = map.put(tuple.first.uid, tuple.second);
                                                // no duplication check
                                            });
                            // The index is the position in the unfiltered sceneDataList, taken
                            // before null results are dropped, so editScene can address the same
                            // slot in sceneDataSubject. For example, if entry 1 of [a, b, c] has
                            // no known widget, the payloads carry indexes 0 and 2.
                            return Stream.of(sceneDataList)
                                    .indexed()
                                    .map(tuple -> {
                                        SceneData sceneData = tuple.getSecond();
                                        CommonWidget widget = widgetElementMap.get(sceneData.widgetElementUID);
                                        // Entries whose element belongs to no current widget, or
                                        // whose widget has no view model, are left out of the
                                        // table. They stay in sceneDataSubject and are still
                                        // saved.
                                        if (widget == null) {
                                            return null;
                                        }
                                        WidgetViewModel wvm = WidgetViewModel.create(widget);
                                        if (wvm == null) {
                                            return null;
                                        }
                                        wvm.disconnected = true;
                                        // The uid is the owning widget's uid, so several payloads
                                        // share it when a widget has more than one element in the
                                        // scene.
                                        return new DataPayload(sceneData, tuple.getFirst(), widget.uid, wvm);
                                    })
                                    .filter(vm -> vm != null)
                                    .collect(Collectors.toList());
                        })
                        .compose(T.networkErrors())
                        .compose(takeUntilDestroy())
                        .observeOn(AndroidSchedulers.mainThread())
                        .replay(1)
                        .refCount();
    }

    @Override
    public void setMenu(Menu menu) {
        MenuItem deleteItem = menu.findItem(R.id.action_remove);
        if (deleteItem != null) {
            // Delete is offered only when editing a stored scene.
            deleteItem.setVisible(scene != null);
        }
        MenuItem saveItem = menu.findItem(R.id.action_save);
        if (saveItem != null) {
            // Save stays enabled only while the table holds at least one entry; the subscription
            // ends when the view unbinds.
            dataPayloadObservable
                    .map(items -> items.size() > 0)
                    .compose(takeUntilUnbind())
                    .subscribe(saveItem::setEnabled, new ErrorLogger());
        }
    }

    @Override
    public boolean onToolbarMenuItemClickListener(MenuItem menuItem) {
        final SharedPrefsCookiePersistor cookies = new SharedPrefsCookiePersistor(App.get());
        final Observable<FIMService> fimService = Observables.fimService(prefs, cookies);

        switch (menuItem.getItemId()) {
            case R.id.action_remove: {
                // Returning false leaves the click unhandled when there is no stored scene or no
                // consumer to ask.
                if (scene == null || consumer == null) {
                    return false;
                }
                Observable<Boolean> userResponder = consumer.showDeleteConfirmation();
                // Built here but cold: no request is made until the confirmation emits true and
                // switchMap subscribes to it.
                Observable<List<Widget>> dependencyResolver =
                        scene.widget
                                .retrieveReferencedWidgets()
                                .flatMap(ids -> {
                                    // Without referenced ids the widget lookup is skipped and an
                                    // empty list continues down the chain.
                                    if (ids.length == 0) {
                                        return Observable.just(Collections.<Widget>emptyList());
                                    }
                                    return fimService.take(1)
                                            .flatMap(fims -> ElementLists.listWidgets(fims,
                                                    App.computationScheduler,
                                                    ids));
                                })
                                .flatMap(referencedWidgets -> {
                                    // With an empty list, the delete call's result is mapped back
                                    // to that same empty list, so the subscriber below calls
                                    // onSave. With references, nothing is deleted and the list is
                                    // passed on to be shown.
                                    if (referencedWidgets.isEmpty()) {
                                        // delete the scene only when no widget references it
                                        return fimService.take(1).flatMap(fims-> Scenes.Factory.all(fims).compose(T.firstOf()).flatMap(scenes -> scenes.deleteScene(scene.uid)).compose(T.commonOperators(takeUntilDestroy())).map(v -> referencedWidgets));
                                    }
                                    return Observable.just(referencedWidgets);
                                })
                                .observeOn(AndroidSchedulers.mainThread());

                // Only the first answer counts and a false answer ends the chain, so the progress
                // view appears only after confirmation.
                userResponder.take(1)
                        .filter(aBoolean -> aBoolean)
                        .doOnNext(v -> MenuItemCompat.setActionView(menuItem, R.layout.menu_item_progress))
                        .switchMap(v -> dependencyResolver)
                        .subscribe(
                                referencedWidgets -> {
                                    // The progress view is cleared on success and on error alike.
                                    MenuItemCompat.setActionView(menuItem, null);
                                    if (consumer != null) {
                                        if (referencedWidgets.isEmpty()) {
                                            consumer.onSave();
                                        } else {
                                            consumer.showWidgetReferences(scene, referencedWidgets);
                                        }
                                    }
                                },
                                throwable -> {
                                    MenuItemCompat.setActionView(menuItem, null);
                                    new ErrorLogger("group remove").call(throwable);
                                });
                return true;
            }
            case R.id.action_save: {
                // Recomputes name validity right away instead of waiting for the debounced check.
                forceCheck();
                List<SceneData> data = sceneDataSubject.getValue();

                // An invalid name or an empty entry list makes the click do nothing beyond being
                // reported as handled.
                if (validForm.get() && data != null && data.size() > 0) {
                    String oldName = "";
                    SceneData[] oldSdArray = null;
                    boolean nameChanged = false;
                    if (scene != null) {
                        oldName = scene.widget.getItemName();
                        oldSdArray = Stream.of(scene.elements)
                                .filter(ie -> ie instanceof SceneFI).map(ie -> (SceneFI) ie)
                                .map(sFI -> sFI.getScene().sceneData)
                                .single();
                        // nameChanged is true when the assistants switch differs from the stored
                        // enabled state, for example the switch is on while the stored count is 0.
                        nameChanged = !(assistantSwitchValue.get() == ((scene.widget.getAssistantsEnabled() > 0)));
                    }
                    String newName = name.get();
                    SceneData[] newSdArray = data.toArray(new SceneData[data.size()]);
                    // When the name, the entries (compared element by element with deepEquals),
                    // the warning flag and the assistants switch all match the stored scene, the
                    // consumer is told to finish without any network call.
                    if (oldName.equals(newName) && Objects.deepEquals(oldSdArray, newSdArray) && (showWarning.get() == fi.getScene().showWarning) && !nameChanged) {
                        if (consumer != null) {
                            consumer.onSave();
                        }
                        return true;
                    }
                    Observer<String> saveAction = new Observer<String>() {
                        @Override
                        public void onCompleted() {
                            // nothing here for now...
                        }

                        @Override
                        public void onError(Throwable e) {
                            MenuItemCompat.setActionView(menuItem, null);
                            C.logE(e, "group save");
                            error.set(true);
                            // The error flag is shown for five seconds, then reset.
                            Observable.timer(5, TimeUnit.SECONDS)
                                    .subscribe(l -> error.set(false), new ErrorLogger());
                        }

                        @Override
                        public void onNext(String newWidgetId) {
                            MenuItemCompat.setActionView(menuItem, null);
                            if (newWidgetId != null) {
                                // Once saved, the assistants switch is applied to the scene found
                                // under the returned id in the next widgetGroups emission, waiting
                                // at most 10 seconds. Failures are only logged.
                                widgetGroups
                                        .map(wgs -> wgs.scenes)
                                        .timeout(10, TimeUnit.SECONDS)
                                        .take(1)
                                        .compose(T.widgetInstance(newWidgetId))
                                        .switchMap(s -> {
                                            if (s != null) {
                                                    return s.widget.setAssistantsEnabled(assistantSwitchValue.get() ? 1 : 0);
                                            }
                                            else
                                                return Observable.just(null);
                                        })
                                        .subscribe(scene ->{}, new ErrorLogger("scene assistant setting"));
                            }
                            // onSave runs right away, without waiting for the assistant setting to
                            // be applied.
                            if (consumer != null) {
                                consumer.onSave();
                            }
                        }
                    };

                    // The progress view stays until onNext or onError clears it.
                    MenuItemCompat.setActionView(menuItem, R.layout.menu_item_progress);
                    fimService
                            .take(1)
                            .flatMap(fims -> Scenes.Factory.all(fims).compose(T.firstOf()).flatMap(scenes -> {
                                // The bean uses the current name field, the entry array and the
                                // warning flag.
                                SceneBean sceneBean = new SceneBean(name.get(), newSdArray, showWarning.get());
                                if (scene == null) {
                                    return scenes.addScene(sceneBean);
                                } else {
                                    // updateScene is mapped to the existing uid, so onNext
                                    // receives an id for both new and updated scenes.
                                    return scenes.updateScene(scene.uid, sceneBean).map(v -> scene.uid);
                                }
                            }))
                            .compose(T.commonOperators(takeUntilDestroy()))
                            .subscribe(saveAction);
               }

                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Returns a stateful filter that passes only the first element for each key, because put
     * returns null only when the key was absent. For keys A, B, A the results are pass, pass,
     * fail. Each call has its own map, so one predicate must not be shared between lists.
     */
    public static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {
        Map<Object,String> map = new ConcurrentHashMap<>();
        return t -> map.put(keyExtractor.apply(t), "") == null;
    }

    /**
     * Yields one view model per widget id, since each payload of the same widget carries its own
     * view model. distinctByKey is called inside map, so the filter starts fresh for each emitted
     * list.
     */
    public Observable<List<WidgetViewModel>> viewModels() {
        return dataPayloadObservable
            .map(payloads->
                Stream.of(payloads)
                    .map(p->p.vm)
                    .filter(distinctByKey(WidgetViewModel::getWidgetId))
                    .collect(Collectors.toList()))
            .compose(takeUntilUnbind());
    }

    /**
     * A null payload tells editScene to add entries instead of editing existing ones.
     */
    public void onAddSceneData() {
        editScene(null);
    }

    /**
     * A click collects every payload whose widget id matches, ignoring case, from the latest list,
     * and edits them together.
     */
    public Action1<WidgetViewModel> clickListener() {
        final SceneEditorViewModel self = this;
        return click -> dataPayloadObservable
                .take(1)
                .map(payloads -> Stream.of(payloads)
                        .filter(p -> p.vm.getWidgetId().equalsIgnoreCase(click.getWidgetId()))
                        .collect(Collectors.toList()))
                .subscribe(payloads -> {
                    self.editScene(payloads);
                }, new ErrorLogger("scene editor widget click"));
    }

    private void setupValidation() {
        // Each widgetGroups emission replaces the used-name list with the item names of all
        // scenes.
        widgetGroups.map(groups -> groups.scenes)
                .flatMap(scenes -> Observable.from(scenes).map(scene -> scene.widget.getItemName()).toList())
                .subscribe(subUsedNames);
        // Name changes are checked only after T.debounce(), so fast typing does not trigger a
        // check per keystroke. Save calls forceCheck instead of relying on this.
        RxDataBinding.create(name)
                .compose(T.debounce())
                .subscribe(s -> this.checkName(), new ErrorLogger());
        // validForm mirrors nameValid on each change of nameValid.
        new PropertyChangedUtil(p -> {
            validForm.set(this.nameValid.get());
        }).addTo(nameValid);
    }

    private void forceCheck() {
        checkName();
    }

    /**
     * A name is valid when it is non-null, has characters left after trimming, and is not another
     * scene's name; this scene's stored name is removed from the list first. With scenes Morning
     * and Evening while editing Morning, keeping Morning is valid but Evening is not. The
     * comparison is exact, so a different case or a trailing space counts as a new name.
     */
    private void checkName() {
        final String oldName = scene != null ? scene.widget.getItemName() : null;
        nameValid.set(true);
        boolean newNameValid = name.get() != null && TextUtils.getTrimmedLength(name.get()) > 0;
        List<String> usedNames = subUsedNames.getValue();
        boolean contained = false;
        if (usedNames != null) {
            usedNames.remove(oldName);
            contained = usedNames.contains(name.get());
            newNameValid = newNameValid && !contained;
        }
        // The duplicate message is chosen only when the name matches another scene. Otherwise the
        // general message is set, whether or not the name is valid.
        nameErrorMessage.set(App.get().getString((contained
                ? R.string.device_editor_duplicate_name_error
                : R.string.device_editor_name_error)));
        this.nameValid.set(newNameValid);
    }

    /**
     * Hands the consumer an ObservableField to fill and merges the first value it emits into
     * sceneDataSubject. A null payload means adding; otherwise it holds the payloads being edited,
     * whose indexes point into sceneDataSubject's list.
     */
    private void editScene(List<DataPayload> payload) {
        if (consumer != null) {
            final Scene existingScene = scene;
            // Pre-filled with the edited entries; left empty when adding.
            ObservableField<List<SceneData>> sceneData = new ObservableField<>();
            if (payload != null) {
                sceneData.set(Stream.of(payload).map(p -> p.data).collect(Collectors.toList()));
            }
            RxDataBinding.create(sceneData)
                    .map(ObservableField::get)
                    .take(1)
                    .compose(takeUntilDestroy())
                    .subscribe(newItems -> {
                        // Works on a copy, so the subject's current list is unchanged until onNext
                        // below.
                        List<SceneData> items = new ArrayList<>(sceneDataSubject.getValue());
                        List<SceneData> observed = new ArrayList<>();
                        if (payload != null) {
                            // Sorting by descending index keeps later removals valid. For indexes
                            // 1 and 3, removing 3 first leaves 1 in place, while removing 1 first
                            // would shift the entry at 3 to position 2.
                            Collections.sort(payload, (p1, p2) -> Integer.valueOf(p2.index).compareTo(p1.index));
                            for (DataPayload p : payload) {
                                SceneData newItem = null;
                                if (newItems != null) {
                                    for (SceneData d : newItems) {
                                        // A returned entry matches an edited one by element uid,
                                        // ignoring case. All matches are marked observed, and the
                                        // last one replaces the edited entry.
                                        if (d.widgetElementUID.equalsIgnoreCase(p.data.widgetElementUID)) {
                                            observed.add(d);
                                            newItem = d;
                                        }
                                    }
                                }
                                // An edited entry with no returned match is deleted from the list
                                // by position.
                                if (newItem == null) {
                                    if (p != null) {
                                        items.remove(p.index);
                                    }
                                    continue;
                                }
                                if (p == null) {
                                    items.add(newItem);
                                } else {
                                    items.set(p.index, newItem);
                                }
                            }
                        }
                        // Returned entries not matched to an edited one are appended. Editing
                        // indexes 1 and 3 and getting back a match for 3 plus a new element sets
                        // index 3, removes index 1 and appends the new element.
                        if (newItems != null) {
                            for (SceneData newItem : newItems) {
                                if (!observed.contains(newItem)) {
                                    items.add(newItem);
                                }
                            }
                        }
                        // Emitting the merged list makes dataPayloadObservable recompute.
                        sceneDataSubject.onNext(items);
                    }, new ErrorLogger());

            // existingNames holds widget uids, not names: the widgets already in the table minus
            // those being edited, plus the stored scene's uid. It is passed to the consumer
            // together with the field.
            dataPayloadObservable
                    .take(1)
                    .map(p -> {
                        Set<String> result = Stream.of(p)
                                .map(v -> v.uid)
                                .collect(Collectors.toSet());
                        if (payload != null) {
                            List<String> index = Stream.of(payload)
                                    .map(pl -> pl.uid)
                                    .collect(Collectors.toList());
                            result.removeAll(index);
                        }
                        if (existingScene != null) {
                            result.add(existingScene.uid);
                        }
                        return result;
                    })
                    .subscribe(existingNames -> {
                        consumer.editSceneData(sceneData, widgetGroups, eventStream, existingNames);
                    }, e -> C.logE(e, "scene editor edit payload"));
        }
    }

    /**
     * Consumer data type to interact with view layer elements.
     */
    public static class DataPayload {
        public final SceneData data;
        /**
         * Position of data in sceneDataSubject's list, counted before unmatched entries are
         * dropped.
         */
        public final int index;
        /** unique identifier used to distinguish elements */
        public final String uid;
        /** data view model of the underlaying widget element */
        public final WidgetViewModel vm;

        DataPayload(SceneData data, int index, String uid, WidgetViewModel vm) {
            this.data = data;
            this.index = index;
            this.uid = uid;
            this.vm = vm;
        }
    }

    /**
     * Interface for a class that consumes some SceneEditorViewModel events.
     */
    public interface Consumer {
        /**
         * Handler, which will be called when the user clicks on "Save".
         */
        void onSave();

        /**
         * Asks the user to confirm the deletion of the scene.
         * @return emits true if the user confirmed the deletion.
         */
        Observable<Boolean> showDeleteConfirmation();

        /**
         * Inform the user about existing references to a widget that is about to get deleted.
         * @param scene scene about to delete.
         * @param referenced list of referenced widgets.
         */
        void showWidgetReferences(Scene scene, List<Widget> referenced);

        /**
         * notifies consumer to edit a single scene data element.
         */
        void editSceneData(ObservableField<List<SceneData>> payload, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream, Set<String> existingNames);
    }


}

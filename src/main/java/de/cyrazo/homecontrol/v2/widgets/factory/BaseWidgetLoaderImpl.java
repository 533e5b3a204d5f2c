/*
 * Turns requested widget types into an observable map from each PreciseWidgetType to its list of
 * Output results, and separately loads lightweight metadata per type. The constructor registers a
 * BaseWidgetFactoryImpl for each supported type in the factories map. Each of these factories
 * receives a CreatorJob and calls back into makeCreatorOutput, which uses make to fetch the raw
 * widgets, their elements and settings, and then build the app-side widgets. Both load methods
 * look up a factory per type, turn a session-expired error in any output into a stream error, and
 * fold the per-type streams into one map through outputToWidget. loadMeta does not use the
 * factories and queries each widget kind's own Factory.all directly.
 */
package de.cyrazo.homecontrol.v2.widgets.factory;

import android.util.Pair;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.fernandocejas.frodo.annotation.RxLogObservable;

import de.cyrazo.homecontrol.v2.Util;
import de.cyrazo.homecontrol.v2.devices.DeviceModelType;
import de.cyrazo.homecontrol.v2.devices.factory.DeviceMapper;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.elements.factory.ElementFactory;
import de.cyrazo.homecontrol.v2.groups.GroupImpl;
import de.cyrazo.homecontrol.v2.rules.RuleImpl;
import de.cyrazo.homecontrol.v2.scenes.SceneImpl;
import de.cyrazo.homecontrol.v2.schedules.ScheduleImpl;
import de.cyrazo.homecontrol.v2.settings.Setting;
import de.cyrazo.homecontrol.v2.settings.factory.SettingsFactory;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.v2.user.acl.UserACLItem;
import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;
import de.cyrazo.homecontrol.v2.widgets.special.HttpWidgetImpl;
import de.cyrazo.homecontrol.v2.widgets.special.HueWidgetImpl;
import de.cyrazo.homecontrol.v2.widgets.special.PowerMeterWidgetImpl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.CustomMessageWidget;
import de.cyrazo.mprm.core.fi.widget.DeviceEventsWidget;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.core.fi.widget.HttpWidget;
import de.cyrazo.mprm.core.fi.widget.HueBulbWidget;
import de.cyrazo.mprm.core.fi.widget.PowerMeterWidget;
import de.cyrazo.mprm.core.fi.widget.SceneWidget;
import de.cyrazo.mprm.core.fi.widget.ScheduleWidget;
import de.cyrazo.mprm.core.fi.widget.ServiceWidget;
import de.cyrazo.mprm.core.fi.widget.SmartGroupWidget;
import de.cyrazo.mprm.core.fi.widget.SystemMessageWidget;
import de.cyrazo.mprm.core.fi.widget.WeatherWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * This class provides the logic to load widgets
 */
public class BaseWidgetLoaderImpl implements BaseWidgetLoader {

    /**
     * Filled in the constructor and only read afterwards. A type with no entry is handled by the
     * load methods without a factory: the id-based load turns its ids into bare outputs, and the
     * load-all variant gives it an empty list.
     */
    private final Map<PreciseWidgetType, BaseWidgetFactory> factories = new HashMap<>();

    /**
     * Every registration below follows one pattern: a loader for given ids, a loader for all
     * widgets of the kind, and a creator that turns WidgetCreatorData into the app-side widget
     * with the ACL control for a UserACLItem. The device entry is the only one that passes
     * settings, and it goes through deviceMapper. The hue, powerMeter and http entries reuse the
     * devices ACL item.
     */
    public BaseWidgetLoaderImpl(
        final ElementFactory elementFactory,
        final DeviceMapper deviceMapper,
        final SettingsFactory settingsFactory) {

        // In the pair, first is the job and second is the loader instance recovered from the weak
        // reference in addFactory, so makeCreatorOutput is invoked on that instance.
        addFactory(PreciseWidgetType.scene,
            elementFactory,
            settingsFactory,
            baseWidgetLoaderCreatorJobPair -> baseWidgetLoaderCreatorJobPair.second.makeCreatorOutput(baseWidgetLoaderCreatorJobPair.first,
                idsAndService -> SceneWidget.Factory.list(idsAndService.first, idsAndService.second),
                SceneWidget.Factory::all,
                widgetCreatorData -> new SceneImpl(widgetCreatorData.getWidget(), widgetCreatorData.getElements(), widgetCreatorData.getService(),
                    widgetCreatorData.getEvents(), widgetCreatorData.getAcl().controlFor(UserACLItem.scenes))));

        //Factory for rules
        addFactory(PreciseWidgetType.rule,
            elementFactory,
            settingsFactory,
            baseWidgetLoaderCreatorJobPair -> baseWidgetLoaderCreatorJobPair.second.makeCreatorOutput(baseWidgetLoaderCreatorJobPair.first,
                idsAndService -> ServiceWidget.Factory.list(idsAndService.first, idsAndService.second),
                ServiceWidget.Factory::all, widgetCreatorData -> new RuleImpl(widgetCreatorData.getWidget(), widgetCreatorData.getElements(),
                    widgetCreatorData.getService(), widgetCreatorData.getEvents(), widgetCreatorData.getAcl().controlFor(UserACLItem.rules))));

        //Factory for groups
        addFactory(PreciseWidgetType.group,
            elementFactory,
            settingsFactory,
            baseWidgetLoaderCreatorJobPair -> baseWidgetLoaderCreatorJobPair.second.makeCreatorOutput(baseWidgetLoaderCreatorJobPair.first,
                idsAndService -> SmartGroupWidget.Factory.list(idsAndService.first, idsAndService.second),
                SmartGroupWidget.Factory::all,
                widgetCreatorData -> new GroupImpl(widgetCreatorData.getWidget(),
                    widgetCreatorData.getElements(),
                    widgetCreatorData.getService(),
                    widgetCreatorData.getEvents(),
                    widgetCreatorData.getAcl().controlFor(UserACLItem.groups))));

        //Factory for devices
        addFactory(PreciseWidgetType.device,
            elementFactory,
            settingsFactory,
            baseWidgetLoaderCreatorJobPair -> baseWidgetLoaderCreatorJobPair.second.makeCreatorOutput(baseWidgetLoaderCreatorJobPair.first,
                idsAndService -> DeviceWidget.Factory.list(idsAndService.first, idsAndService.second),
                DeviceWidget.Factory::all,

                widgetCreatorData -> deviceMapper.map(widgetCreatorData.getWidget(),
                    widgetCreatorData.getElements(),
                    widgetCreatorData.getSettings(),
                    widgetCreatorData.getService(),
                    widgetCreatorData.getEvents(),
                    widgetCreatorData.getAcl().controlFor(UserACLItem.devices))));

        addFactory(PreciseWidgetType.schedule,
            elementFactory,
            settingsFactory,

            baseWidgetLoaderCreatorJobPair -> baseWidgetLoaderCreatorJobPair.second.makeCreatorOutput(baseWidgetLoaderCreatorJobPair.first,
                idsAndService -> ScheduleWidget.Factory.list(idsAndService.first, idsAndService.second),
                ScheduleWidget.Factory::all,

                widgetCreatorData -> new ScheduleImpl(widgetCreatorData.getWidget(),
                    widgetCreatorData.getElements(),
                    widgetCreatorData.getService(),
                    widgetCreatorData.getEvents(),
                    widgetCreatorData.getAcl().controlFor(UserACLItem.schedules))));

        addFactory(PreciseWidgetType.hue,
            elementFactory,
            settingsFactory,
            baseWidgetLoaderCreatorJobPair -> baseWidgetLoaderCreatorJobPair.second.makeCreatorOutput(baseWidgetLoaderCreatorJobPair.first,
                idsAndService -> HueBulbWidget.Factory.list(idsAndService.first, idsAndService.second),
                HueBulbWidget.Factory::all,
                widgetCreatorData -> new HueWidgetImpl(
                    widgetCreatorData.getWidget(),
                    widgetCreatorData.getElements(),
                    widgetCreatorData.getService(),
                    widgetCreatorData.getEvents(),
                    widgetCreatorData.getAcl().controlFor(UserACLItem.devices))));

        addFactory(PreciseWidgetType.powerMeter,
            elementFactory,
            settingsFactory,
            baseWidgetLoaderCreatorJobPair -> baseWidgetLoaderCreatorJobPair.second.makeCreatorOutput(baseWidgetLoaderCreatorJobPair.first,
                idsAndService -> PowerMeterWidget.Factory.list(idsAndService.first, idsAndService.second),
                PowerMeterWidget.Factory::all,
                widgetCreatorData -> new PowerMeterWidgetImpl(
                    widgetCreatorData.getWidget(),
                    widgetCreatorData.getElements(),
                    widgetCreatorData.getService(),
                    widgetCreatorData.getEvents(),
                    widgetCreatorData.getAcl().controlFor(UserACLItem.devices))));


        addFactory(PreciseWidgetType.http,
            elementFactory,
            settingsFactory,
            baseWidgetLoaderCreatorJobPair -> baseWidgetLoaderCreatorJobPair.second.makeCreatorOutput(baseWidgetLoaderCreatorJobPair.first,
                idsAndService -> HttpWidget.Factory.list(idsAndService.first, idsAndService.second),
                HttpWidget.Factory::all,
                widgetCreatorData -> new HttpWidgetImpl(
                    widgetCreatorData.getWidget(),
                    widgetCreatorData.getElements(),
                    widgetCreatorData.getService(),
                    widgetCreatorData.getEvents(),
                    widgetCreatorData.getAcl().controlFor(UserACLItem.devices))));
    }

    /**
     * The registered factory reaches this loader only through a WeakReference. Once the loader has
     * been collected, a job yields an empty CreatorOutput instead of running creatorFunction.
     */
    private <T extends Widget, R extends de.cyrazo.homecontrol.v2.widgets.Widget> void addFactory(final PreciseWidgetType widgetType,
        final ElementFactory elementFactory,
        final SettingsFactory settingsFactory,
        final Function<Pair<CreatorJob, BaseWidgetLoaderImpl>, Observable<CreatorOutput>> creatorFunction) {
        // A separate reference is created for each registration, all pointing at this loader.
        final WeakReference<BaseWidgetLoaderImpl> widgetLoaderWeakReference = new WeakReference<>(this);
        factories.put(widgetType, new BaseWidgetFactoryImpl(elementFactory, settingsFactory, creatorJob -> {
            final BaseWidgetLoaderImpl widgetLoader = widgetLoaderWeakReference.get();
            // The loader is gone, so the factory emits a single empty CreatorOutput; downstream
            // operators still receive a value.
            if (widgetLoader == null) {
                return Observable.just(CreatorOutputImpl.empty());
            }

            return creatorFunction.apply(Pair.create(creatorJob, widgetLoader));
        }));
    }

    /**
     * Builds the CreatorOutput for one job. It picks the all-loader or the ids-loader depending on
     * job.shouldLoadAll, runs make to build the widgets, and wraps each created widget as an
     * OutputImpl keyed by that widget's getId(). Example: a scene job with ids s1 and s2 calls
     * SceneWidget.Factory.list with both ids; if both load, it yields two outputs, one keyed s1
     * and one keyed s2.
     */
    private <T extends Widget, R extends de.cyrazo.homecontrol.v2.widgets.Widget> Observable<CreatorOutput> makeCreatorOutput(final CreatorJob job,
        Function<Pair<String[], FIMService>, Observable<List<T>>> loaderForIds,
        Function<FIMService, Observable<List<T>>> loaderForAll,
        Function<WidgetCreatorData<T>, R> creator) {
        // The job's id list is copied into an array once, outside the loader lambda, because the
        // id loaders take a String[] in their pair.
        final String[] ids = Stream.of(job.getIds()).toArray(String[]::new);

        return make(job, fimService -> {
            if (job.shouldLoadAll()) {
                // Errors that T.onUnimportantMprmRequestErrorsReturn accepts as unimportant become
                // an empty widget list. In that case the job produces a CreatorOutput with no
                // outputs rather than an error.
                return loaderForAll.apply(fimService).compose(de.cyrazo.homecontrol.rxutil.T.onUnimportantMprmRequestErrorsReturn(e -> new ArrayList<>()));
            }
            else {
                return loaderForIds.apply(Pair.create(ids, fimService)).compose(de.cyrazo.homecontrol.rxutil.T.onUnimportantMprmRequestErrorsReturn(e -> new ArrayList<>()));
            }
        }, creator
        ).map(createdWidgets -> Util.map(createdWidgets, widget -> (Output) new OutputImpl(widget.getId(), widget))).map(CreatorOutputImpl::new);
    }


    /**
     * Handles types that come with explicit ids. It builds one stream per map entry, each tagged
     * with its type, and hands them all to outputToWidget.
     */
    @RxLogObservable
    @Override
    public Observable<Map<PreciseWidgetType, List<Output>>> load(final Map<PreciseWidgetType, List<String>> widgetMap,
        final UserACL acl,
        final FIMService service,
        final Observable<EventData> events) {

        // The ArrayList seed acts as a mutable collector. Each map entry appends exactly one
        // observable, so the list holds one stream per requested type.
        final ArrayList<Observable<Pair<PreciseWidgetType, List<Output>>>> widgets = Stream.of(widgetMap).reduce(new ArrayList<>(),
            (observables, typeListEntry) -> {

                final BaseWidgetFactory factory = factories.get(typeListEntry.getKey());
                // No factory is registered for this type, which is the case for notification,
                // weather and diary. Each id is wrapped as an OutputImpl built from the id alone
                // and emitted at once as that type's list.
                if (factory == null) {
                    final List<Output> map = Util.map(typeListEntry.getValue(), OutputImpl::new);
                    final Observable<Pair<PreciseWidgetType, List<Output>>> just = Observable.just(new Pair<>(typeListEntry.getKey(), map));
                    observables.add(just);
                    return observables;
                }

                // Each emitted output list is scanned. The first output whose error is a
                // session-expired error turns the whole stream into an error carrying that
                // throwable. Other per-output errors stay inside the list for callers to inspect.
                final Observable<List<Output>> listObservable = factory
                    .create(typeListEntry.getValue(), acl, service, events)
                    .switchMap(all -> {
                        final Optional<Output> sessionExpiredError = Stream.of(all)
                            .filter(Output::hasError)
                            .filter(output -> de.cyrazo.homecontrol.rxutil.T.isSessionExpiredError(output.getError()))
                            .findFirst();

                        if (sessionExpiredError.isPresent()) {
                            return Observable.error(sessionExpiredError.get().getError());
                        }

                        return Observable.just(all);
                    });

                // The type is attached here so that outputToWidget can key the final map without
                // relying on list order.
                observables.add(listObservable.map(outputs -> new Pair<>(typeListEntry.getKey(), outputs)));

                return observables;
            }
        );

        return outputToWidget(widgets);
    }

    /**
     * Works like the id-based load, but each type asks its factory for every widget through
     * createAll. An unregistered type yields an empty list instead of passthrough outputs.
     */
    @RxLogObservable
    @Override
    public Observable<Map<PreciseWidgetType, List<Output>>> load(final List<PreciseWidgetType> widgetTypeList,
        final UserACL acl,
        final FIMService service,
        final Observable<EventData> events) {

        final ArrayList<Observable<Pair<PreciseWidgetType, List<Output>>>> widgets = Stream.of(widgetTypeList).reduce(new ArrayList<>(),
            (observables, type) -> {

                final BaseWidgetFactory factory = factories.get(type);
                if (factory == null) {
                    observables.add(Observable.just(new Pair<>(type, new ArrayList<>())));
                    return observables;
                }

                // Applies the same session-expired check as the id-based load: one such error
                // fails the combined stream.
                final Observable<List<Output>> listObservable = factory.createAll(acl, service, events).switchMap(all -> {
                    final Optional<Output> sessionExpiredError = Stream.of(all)
                        .filter(Output::hasError)
                        .filter(output -> de.cyrazo.homecontrol.rxutil.T.isSessionExpiredError(output.getError()))
                        .findFirst();

                    if (sessionExpiredError.isPresent()) {
                        return Observable.error(sessionExpiredError.get().getError());
                    }

                    return Observable.just(all);
                });

                observables.add(listObservable.map(outputs -> new Pair<>(type, outputs)));

                return observables;
            }
        );


        return outputToWidget(widgets);
    }

    /**
     * Fetches metadata for every widget of each listed type with at most three requests running at
     * a time, and emits a single map from type to its metadata list.
     */
    @Override
    public Observable<Map<PreciseWidgetType, List<WidgetLoaderMetaData>>> loadMeta(final List<PreciseWidgetType> typeList,
        final FIMService service) {
        // An empty request short-circuits to an empty map without building any request.
        if (typeList.isEmpty()) {
            return Observable.just(new HashMap<>());
        }

        final List<Observable<List<WidgetLoaderMetaData>>> observablesForAll = Util.map(typeList, type -> {
            // This default applies to types the switch does not cover. Such a type contributes an
            // empty list, and empty lists are dropped from the final map.
            Observable<List<WidgetLoaderMetaData>> objectObservable = Observable.just(new ArrayList<>());
            switch (type) {
                case device:
                    objectObservable = DeviceWidget.Factory.all(service)
                        .map(widgets -> (Util.map(widgets, deviceWidget -> new WidgetLoaderMetaDataImpl(deviceWidget, PreciseWidgetType.device))));
                    break;
                case group:
                    objectObservable = SmartGroupWidget.Factory.all(service)
                        .map(widgets -> (Util.map(widgets, groupWidget -> new WidgetLoaderMetaDataImpl(groupWidget, PreciseWidgetType.group))));
                    break;
                case rule:
                    objectObservable = ServiceWidget.Factory.all(service)
                        .map(widgets -> (Util.map(widgets, rule -> new WidgetLoaderMetaDataImpl(rule, PreciseWidgetType.rule))));
                    break;
                case schedule:
                    objectObservable = ScheduleWidget.Factory.all(service)
                        .map(widgets -> (Util.map(widgets, rule -> new WidgetLoaderMetaDataImpl(rule, PreciseWidgetType.schedule))));
                    break;
                case scene:
                    objectObservable = SceneWidget.Factory.all(service)
                        .map(widgets -> (Util.map(widgets, sceneWidget -> new WidgetLoaderMetaDataImpl(sceneWidget, PreciseWidgetType.scene))));
                    break;
                case http:
                    objectObservable = HttpWidget.Factory.all(service)
                        .map(widgets -> (Util.map(widgets, sceneWidget -> new WidgetLoaderMetaDataImpl(sceneWidget, PreciseWidgetType.http))));
                    break;
                case hue:
                    objectObservable = HueBulbWidget.Factory.all(service)
                        .map(widgets -> (Util.map(widgets, hueBulb -> new WidgetLoaderMetaDataImpl(hueBulb, PreciseWidgetType.hue))));
                    break;
                case powerMeter:
                    objectObservable = PowerMeterWidget.Factory.all(service)
                        .map(widgets -> (Util.map(widgets, powerMeter -> new WidgetLoaderMetaDataImpl(powerMeter, PreciseWidgetType.powerMeter))));
                    break;
                // Notification metadata comes from two sources, custom messages and system
                // messages, and both are tagged notification so they share one map entry.
                case notification:

                    final Observable<List<WidgetLoaderMetaData>> customMessageObservable = CustomMessageWidget.Factory.all(service)
                        .map(widgets -> (Util.map(widgets, notification -> new WidgetLoaderMetaDataImpl(notification, PreciseWidgetType.notification))));
                    final Observable<List<WidgetLoaderMetaData>> systemMessageObservable = SystemMessageWidget.Factory.all(service)
                        .map(widgets -> (Util.map(widgets, notification -> new WidgetLoaderMetaDataImpl(notification, PreciseWidgetType.notification))));

                    // combineLatest waits for a first list from each source and then concatenates
                    // them, custom messages first.
                    objectObservable = Observable.combineLatest(customMessageObservable, systemMessageObservable,
                        (widgetList1, widgetList2) -> Util.toList(Stream.concat(Stream.of(widgetList1), Stream.of(widgetList2))));
                    break;
                case weather:
                    objectObservable = WeatherWidget.Factory.all(service)
                        .map(widgets -> (Util.map(widgets, notification -> new WidgetLoaderMetaDataImpl(notification, PreciseWidgetType.weather))));
                    break;
                case diary:
                    objectObservable = DeviceEventsWidget.Factory.all(service)
                        .map(widgets -> (Util.map(widgets, notification -> new WidgetLoaderMetaDataImpl(notification, PreciseWidgetType.diary))));
                    break;
            }
            // take(1) keeps only the first list from each source so that every source completes;
            // the reduce below emits only after all sources have completed. Unimportant request
            // errors degrade to an empty list.
            return objectObservable
                .take(1)
                .compose(de.cyrazo.homecontrol.rxutil.T.onUnimportantMprmRequestErrorsReturn(throwable -> new ArrayList<>()));
        });

        if (observablesForAll.isEmpty()) {
            return Observable.just(new HashMap<>());
        }


        // merge with a concurrency limit of 3 subscribes to at most three sources at once. reduce
        // collects their lists in completion order, not request order, and emits the list of lists
        // once every source has finished.
        return Observable
            .merge(observablesForAll, 3)
            .reduce(new ArrayList<List<WidgetLoaderMetaData>>(), (metaData, addition) -> {
                metaData.add(addition);
                return metaData;
            })
            .map(metaData -> Stream.of(metaData).reduce(new HashMap<>(), (current, loaded) -> {

                // Empty lists are skipped because the key is read from the first element. As a
                // result, a type with no widgets is absent from the map rather than mapped to an
                // empty list.
                if(loaded.isEmpty()) {
                    return current;
                }

                // If two lists carry the same type, for example because a type was listed twice,
                // the list that finished later replaces the earlier one.
                current.put(loaded.get(0).getType(), loaded);
                return current;
            }));
    }

    /**
     * Merges all the widget creators into a simple map
     *
     * @param observables observables to merge
     * @return a map containing all loaded widgets
     */
    @RxLogObservable
    private Observable<Map<PreciseWidgetType, List<Output>>> outputToWidget(
        final ArrayList<Observable<Pair<PreciseWidgetType, List<Output>>>> observables) {
        // Each combined emission is folded into a new HashMap keyed by the type in each pair. A
        // later pair with the same type overwrites an earlier one.
        return Util.combineLatest(observables, outputs -> outputs)
            .map(outputs -> Stream.of(outputs).reduce(new HashMap<>(), (currentOutputMap, currentValue) -> {
                currentOutputMap.put(currentValue.first, currentValue.second);
                return currentOutputMap;
            }));
    }

    /**
     * The pipeline shared by all registered factories. It loads the raw widgets, collects the
     * element and setting ids they reference, loads those through the job's factories, and then
     * builds one R per widget with that widget's own elements, settings and ACL. Because the
     * second stage is a switchMap, a new raw widget list drops the element and setting loads
     * started for the previous list.
     */
    @RxLogObservable
    @Override
    public <T extends Widget, R extends de.cyrazo.homecontrol.v2.widgets.Widget> Observable<List<R>> make(final CreatorJob creatorJob,
        final Function<FIMService, Observable<List<T>>> loader,
        final Function<WidgetCreatorData<T>, R> creator) {
        return loader

            //Load the widgets
            .apply(creatorJob.getService())

            //Extract the needed ids for elements and settings
            .map(widgets -> {

                // Concatenates every widget's element UIDs into one stream, keeping duplicates
                // shared by several widgets. Example: widgets with UIDs e1, e2 and e2 give the
                // sequence e1, e2, e2.
                Stream<String> elementIds = Stream
                    .of(widgets)
                    .reduce(Stream.empty(),
                        (ids, item) -> Stream.concat(ids, Stream.of(item.getElementUIDs())));

                // Only DeviceWidgets whose model type is a wall plug contribute setting ids. For
                // every other widget, no settings are requested.
                Stream<String> settingsId = Stream
                    .of(widgets)
                    .filter(widget -> widget instanceof DeviceWidget)
                    .map(widget -> (DeviceWidget) widget)
                    .filter(deviceWidget -> {
                        DeviceModelType deviceModelType = DeviceModelType.fromModelUid(deviceWidget.getDeviceModelUID());
                        return deviceModelType.isWallPlug();
                    })
                    .reduce(Stream.empty(),
                        (ids, deviceWidget) -> Stream.concat(ids, Stream.of(deviceWidget.getSettingUIDs()))
                    );

                // The raw widgets are carried forward next to both id streams, so the next stage
                // can pair the loaded elements and settings back with them.
                return Pair.create(widgets, Pair.create(elementIds, settingsId));

            }).switchMap((widgetsAndIds) -> {
                Stream<String> elementIds = widgetsAndIds.second.first;
                Stream<String> settingIds = widgetsAndIds.second.second;

                //Load all elements and settings
                final Observable<List<de.cyrazo.homecontrol.v2.elements.factory.Output>> elements = creatorJob.getElementFactory()
                    .create(Util.toList(elementIds), creatorJob.getService(), creatorJob.getEvents());

                // Settings are loaded alongside the elements. combineLatest pairs their lists only
                // after both have emitted, and each pairing uses the same raw widget list captured
                // from the previous stage.
                final Observable<List<de.cyrazo.homecontrol.v2.settings.factory.Output>> settings = creatorJob.getSettingFactory()
                    .create(Util.toList(settingIds), creatorJob.getService(), creatorJob.getEvents());

                //Combine them into one list. Ommit all which could not be generated
                return Observable.combineLatest(
                    elements.map(elements1 -> Util.nonNull(Stream.of(elements1).map(de.cyrazo.homecontrol.v2.elements.factory.Output::getElement))),
                    settings.map(settings1 -> Util.nonNull(Stream.of(settings1).map(de.cyrazo.homecontrol.v2.settings.factory.Output::getSetting))),

                    (elements12, settings12) -> Pair.create(widgetsAndIds.first, Pair.create(elements12, settings12)));
            })
            .map(widgetsElementsAndSettings -> {

                List<T> widgets = widgetsElementsAndSettings.first;
                List<Element> elements = widgetsElementsAndSettings.second.first;
                List<Setting> settings = widgetsElementsAndSettings.second.second;

                //Map all widgets into created widgets

                return Util.toList(Stream
                    .of(widgets)
                    .map(widget -> {

                        //Select the elements which are used in the current widget
                        List<Element> widgetElements = Util.filter(elements, element -> Stream
                            .of(widget.getElementUIDs())
                            .anyMatch(uid -> element.isEqualToId(uid)));

                        // Non-device widgets keep this empty list. A device widget instead gets
                        // the loaded settings whose id matches one of its setting UIDs, and only
                        // settings requested for wall plugs are available to match.
                        List<Setting> widgetSettings = new ArrayList<>();

                        if (widget instanceof DeviceWidget) {
                            DeviceWidget deviceWidget = (DeviceWidget) widget;
                            widgetSettings = Util.filter(settings, setting -> {

                                return Stream
                                    .of(deviceWidget.getSettingUIDs())
                                    .anyMatch(uid -> setting.isEqualToId(uid));
                            });
                        }

                        // Settings are wrapped in Observable.just. The ACL comes from
                        // getAclForId(widget.uid), and get() requires it to be present, so every
                        // loaded widget's uid must resolve to an ACL through the job's pairs or
                        // its default ACL.
                        WidgetCreatorDataImpl<T> data = new WidgetCreatorDataImpl<>(widget,
                            widgetElements,
                            Observable.just(widgetSettings),
                            creatorJob.getAclForId(widget.uid).get(),
                            creatorJob.getService(),
                            creatorJob.getEvents());

                        //Apply the creator to create the widget
                        return creator.apply(data);
                    }));
            });
    }
}

/*
 * Batches element lookups. Each create call pushes a Job into the jobs subject when it is
 * subscribed. The constructor's pipeline buffers those jobs over a time window, splits them with
 * Util.chunk, and fetches the widget elements of each chunk in one request. It then publishes one
 * Output per id on the shared output subject, where each caller filters by its id and takes the
 * first match. Each fetched WidgetElement becomes an Element through a private map overload picked
 * by reflection, with ElementImpl as the fallback; ids the fetch does not return, or whose request
 * fails, get an Output with no element.
 */
package de.cyrazo.homecontrol.v2.elements.factory;

import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.v2.Util;
import de.cyrazo.homecontrol.v2.elements.BaseMultiLevelSwitchFIImpl;
import de.cyrazo.homecontrol.v2.elements.BinarySensorFIImpl;
import de.cyrazo.homecontrol.v2.elements.BinarySwitchFIImpl;
import de.cyrazo.homecontrol.v2.elements.BlindsFIImpl;
import de.cyrazo.homecontrol.v2.elements.ColorSwitchHSBFIImpl;
import de.cyrazo.homecontrol.v2.elements.DimmerFIImpl;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.elements.ElementImpl;
import de.cyrazo.homecontrol.v2.elements.HttpRequestFIImpl;
import de.cyrazo.homecontrol.v2.elements.HueBulbColorFIImpl;
import de.cyrazo.homecontrol.v2.elements.HueBulbSwitchFIImpl;
import de.cyrazo.homecontrol.v2.elements.LastActivityFIImpl;
import de.cyrazo.homecontrol.v2.elements.MeterFIImpl;
import de.cyrazo.homecontrol.v2.elements.MultiLevelSensorFIImpl;
import de.cyrazo.homecontrol.v2.elements.NotificationSensorFIImpl;
import de.cyrazo.homecontrol.v2.elements.RemoteControlFIImpl;
import de.cyrazo.homecontrol.v2.elements.SceneFIImpl;
import de.cyrazo.homecontrol.v2.elements.ScheduleFIImpl;
import de.cyrazo.homecontrol.v2.elements.ServiceFIImpl;
import de.cyrazo.homecontrol.v2.elements.TemperatureActuatorFIImpl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.control.BaseMultiLevelSwitchFI;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.control.BlindsFI;
import de.cyrazo.mprm.core.fi.control.ColorSwitchHSBFI;
import de.cyrazo.mprm.core.fi.control.DimmerFI;
import de.cyrazo.mprm.core.fi.control.HttpRequestFI;
import de.cyrazo.mprm.core.fi.control.HueBulbColorFI;
import de.cyrazo.mprm.core.fi.control.HueBulbSwitchFI;
import de.cyrazo.mprm.core.fi.control.RemoteControlFI;
import de.cyrazo.mprm.core.fi.control.SceneFI;
import de.cyrazo.mprm.core.fi.control.ScheduleFI;
import de.cyrazo.mprm.core.fi.control.ServiceFI;
import de.cyrazo.mprm.core.fi.control.TemperatureActuatorFI;
import de.cyrazo.mprm.core.fi.label.BinarySensorFI;
import de.cyrazo.mprm.core.fi.label.LastActivityFI;
import de.cyrazo.mprm.core.fi.label.MeterFI;
import de.cyrazo.mprm.core.fi.label.MultiLevelSensorFI;
import de.cyrazo.mprm.core.fi.label.NotificationSensorFI;
import de.cyrazo.mprm.core.fi.util.ElementLists;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.subjects.PublishSubject;

public class ElementFactoryImpl implements ElementFactory {

    /**
     * Receives one Job per subscription to create(id); only the constructor's pipeline consumes
     * it.
     */
    private PublishSubject<Job> jobs = PublishSubject.create();
    /**
     * Shared result stream for all callers; a PublishSubject does not replay, so only subscribers
     * already attached when an Output is emitted receive it.
     */
    private PublishSubject<Output> output = PublishSubject.create();

    private final int chunksize;
    private final long bufferTimeSpan;
    private final TimeUnit bufferTimeUnit;
    private Scheduler sched;

    public ElementFactoryImpl(int chunksize, long bufferTimeSpan, TimeUnit bufferTimeUnit, Scheduler sched) {

        this.chunksize = chunksize;
        this.bufferTimeSpan = bufferTimeSpan;
        this.bufferTimeUnit = bufferTimeUnit;
        // A null scheduler falls back to App.computationScheduler, which then drives both the
        // buffer timer and the widget element fetch.
        this.sched = sched == null ? App.computationScheduler : sched;

        // Collects job requests over a time window, fetches them in chunks and emits one output per requested id
        jobs
                .buffer(bufferTimeSpan, bufferTimeUnit, Integer.MAX_VALUE, this.sched)
                .filter(jobList -> jobList.size() > 0)
                .flatMap(jobList -> Observable.from(Util.chunk(jobList, this.chunksize))
                        .flatMap(chunk -> {
                            if (chunk.isEmpty()) {
                                return Observable.just(new ArrayList<Output>());
                            }

                            // The whole chunk is fetched through the first job's service, and the
                            // first job's events stream is handed to every element built from this
                            // chunk.
                            final FIMService service = chunk.get(0).getService();
                            final Observable<EventData> events = chunk.get(0).getEvents();
                            final String[] ids = Stream.of(chunk).map(Job::getId).toArray(String[]::new);

                            // Only the first list emitted by the fetch is used; a failed fetch
                            // becomes an empty list, so every id in the chunk then ends up among
                            // the unknown outputs.
                            return
                                    ElementLists
                                            .listWidgetElements(service, this.sched, ids)
                                            .take(1)
                                            .onErrorReturn((throwable) -> new ArrayList<>())
                                            .map(widgetElements -> {
                                                // Ids without a returned element whose uid matches
                                                // ignoring case get an Output with a null element.
                                                // For example, ids [a, B, c] with returned uids [A,
                                                // b] give outputs A and b with elements, and c
                                                // without one.
                                                final List<Output> unknownOutputs = Util.toList(
                                                        Stream
                                                                .of(ids)
                                                                .filter(s -> !Stream.of(widgetElements).anyMatch(widgetElement -> s.equalsIgnoreCase(widgetElement.uid)))
                                                                .map(OutputImpl::new)
                                                );
                                                // Found outputs carry the element's own uid, not the
                                                // requested spelling, which is why create(id)
                                                // matches by equalsIgnoreCase.
                                                final List<Output> outputs = Util.map(widgetElements, input -> new OutputImpl(input.uid, createElement(input, events)));
                                                outputs.addAll(unknownOutputs);
                                                return outputs;
                                            });
                        }))
                .flatMap(Observable::from)
                .subscribe(output);

    }

    public ElementFactoryImpl() {
        // Defaults: chunk size 120 and a 500 millisecond buffer window.
        this(120, 500, TimeUnit.MILLISECONDS, null);
    }

    @Override
    public Observable<Output> create(final String id, final FIMService service, final Observable<EventData> events) {
        // defer builds a fresh chain per subscription, so every subscription pushes its own Job
        // and triggers its own lookup. The job is pushed on subscription, but its Output only
        // arrives after the buffer window on the scheduler, so the filter on output is attached in
        // time to see it. take(1) completes after the first matching Output.
        return Observable.defer(() ->
                output
                        .filter(data -> data.getId().equalsIgnoreCase(id))
                        .take(1)
                        .doOnSubscribe(() -> jobs.onNext(new JobImpl(id, service, events))));
    }

    @Override
    public Observable<List<Output>> create(final List<String> ids, final FIMService service, final Observable<EventData> events) {
        // Each id gets its own create(id) observable, and therefore its own Job.
        // Util.combineLatest merges them with an identity combiner into one list of Outputs.
        return Observable.defer(() -> Util.combineLatest(Util.map(ids, id -> create(id, service, events)), list -> list));
    }

    @Override
    public Observable<List<Output>> create(final FIMService service, final Observable<EventData> events, final String... ids) {
        // Wraps the varargs array with Arrays.asList and delegates to the list overload.
        return create(Arrays.asList(ids), service, events);
    }

    // Looks up the "map" overload for the runtime types; falls back to a generic element
    private Element createElement(final WidgetElement widgetElement, final Observable<EventData> events) {

        // getDeclaredMethod matches parameter types exactly, not by assignability. A map overload
        // is therefore found only when the runtime classes of the widget element and of the events
        // object equal its declared parameter types; any other pair, or an exception thrown inside
        // map, yields ElementImpl.
        final Class[] pullOutResultMethParamTypes = {widgetElement.getClass(), events.getClass()};

        try {
            return (Element) ElementFactoryImpl.class.getDeclaredMethod("map", pullOutResultMethParamTypes).invoke(this, widgetElement, events);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            return new ElementImpl(widgetElement, events);
        }

    }

    /**
     * The map overloads are reached only by name through reflection in createElement. Renaming one
     * or changing its parameter types does not fail to compile; those elements just silently
     * become ElementImpl.
     */
    private Element map(SceneFI widgetElement, Observable<EventData> events) {
        return new SceneFIImpl(widgetElement, events);
    }

    private Element map(ServiceFI widgetElement, Observable<EventData> events) {
        return new ServiceFIImpl(widgetElement, events);
    }

    private Element map(TemperatureActuatorFI widgetElement, Observable<EventData> events) {
        return new TemperatureActuatorFIImpl(widgetElement, events);
    }

    private Element map(BlindsFI widgetElement, Observable<EventData> events) {
        return new BlindsFIImpl(widgetElement, events);
    }

    private Element map(DimmerFI widgetElement, Observable<EventData> events) {
        return new DimmerFIImpl(widgetElement, events);
    }

    private Element map(HueBulbSwitchFI widgetElement, Observable<EventData> events) {
        return new HueBulbSwitchFIImpl(widgetElement, events);
    }

    private Element map(BaseMultiLevelSwitchFI widgetElement, Observable<EventData> events) {
        return new BaseMultiLevelSwitchFIImpl(widgetElement, events);
    }

    private Element map(MultiLevelSensorFI widgetElement, Observable<EventData> events) {
        return new MultiLevelSensorFIImpl(widgetElement, events);
    }

    private Element map(BinarySwitchFI widgetElement, Observable<EventData> events) {
        return new BinarySwitchFIImpl(widgetElement, events);
    }

    private Element map(BinarySensorFI widgetElement, Observable<EventData> events) {
        return new BinarySensorFIImpl(widgetElement, events);
    }

    private Element map(NotificationSensorFI widgetElement, Observable<EventData> events) {
        return new NotificationSensorFIImpl(widgetElement, events);
    }

    private Element map(LastActivityFI widgetElement, Observable<EventData> events) {
        return new LastActivityFIImpl(widgetElement, events);
    }

    private Element map(RemoteControlFI widgetElement, Observable<EventData> events) {
        return new RemoteControlFIImpl(widgetElement, events);
    }

    private Element map(HttpRequestFI widgetElement, Observable<EventData> events) {
        return new HttpRequestFIImpl(widgetElement, events);
    }

    private Element map(ScheduleFI widgetElement, Observable<EventData> events) {
        return new ScheduleFIImpl(widgetElement, events);
    }

    private Element map(MeterFI widgetElement, Observable<EventData> events) {
        return new MeterFIImpl(widgetElement, events);
    }

    private Element map(ColorSwitchHSBFI widgetElement, Observable<EventData> events) {
        return new ColorSwitchHSBFIImpl(widgetElement, events);
    }

    private Element map(HueBulbColorFI widgetElement, Observable<EventData> events) {
        return new HueBulbColorFIImpl(widgetElement, events);
    }

}

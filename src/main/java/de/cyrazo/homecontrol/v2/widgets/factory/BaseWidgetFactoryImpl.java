/*
 * Batches widget creation requests. Each create call queues a Job on the jobs subject and waits on
 * the shared output subject for an Output whose id matches. The constructor wires the pipeline
 * once: jobs are collected over a time window, split into chunks, each chunk is handed to the
 * creator function, and the results are flattened into single outputs. createAll bypasses this
 * batching and calls the creator directly.
 */
package de.cyrazo.homecontrol.v2.widgets.factory;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.fernandocejas.frodo.annotation.RxLogObservable;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.v2.Util;
import de.cyrazo.homecontrol.v2.elements.factory.ElementFactory;
import de.cyrazo.homecontrol.v2.settings.factory.SettingsFactory;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.subjects.PublishSubject;

public class BaseWidgetFactoryImpl implements BaseWidgetFactory {

    /**
     * Both subjects are shared by all callers and are hot, so a caller must be listening on output
     * before its job is queued.
     */
    private PublishSubject<Job> jobs = PublishSubject.create();
    private PublishSubject<Output> output = PublishSubject.create();

    /**
     * Maximum number of jobs per creator call.
     */
    private final int              chunksize;
    private final long             bufferTimeSpan;
    private final TimeUnit         bufferTimeUnit;
    private       Scheduler        sched;
    private final ElementFactory   elementFactory;
    private final SettingsFactory  settingsFactory;
    private final Function<CreatorJob, Observable<CreatorOutput>> creator;

    public BaseWidgetFactoryImpl(
            ElementFactory elementFactory,
            SettingsFactory settingsFactory,
            Function<CreatorJob, Observable<CreatorOutput>> creatorFn){
        // Defaults: chunks of 120 jobs, a 500 ms collection window, and the app's computation
        // scheduler.
        this(elementFactory, settingsFactory, 120, 500L, TimeUnit.MILLISECONDS, null, creatorFn);
    }


    public BaseWidgetFactoryImpl(
            ElementFactory elementFactory,
            SettingsFactory settingsFactory,
            int chunksize,
            long bufferTimeSpan,
            TimeUnit bufferTimeUnit,
            Scheduler sched,
            Function<CreatorJob, Observable<CreatorOutput>> creatorFn){

        this.chunksize = chunksize;
        this.bufferTimeSpan = bufferTimeSpan;
        this.bufferTimeUnit = bufferTimeUnit;
        // A null scheduler falls back to App.computationScheduler.
        this.sched = sched == null ? App.computationScheduler : sched;
        this.elementFactory = elementFactory;
        this.creator = creatorFn;
        this.settingsFactory = settingsFactory;

        // Collects jobs over the buffer time span, runs them in chunks and emits one output per requested id,
        // including an empty output for ids the creator did not return and an error output if it failed.
        this.jobs
                .buffer(this.bufferTimeSpan, this.bufferTimeUnit, Integer.MAX_VALUE, this.sched)
                .filter(jobs -> jobs.size() > 0)
                .flatMap(rawJobs -> Observable.from(Util.chunk(rawJobs, chunksize))
                        .flatMap(jobs -> {
                            // An empty chunk produces an empty list, which flattens to no outputs.
                            if(jobs.isEmpty())
                                return Observable.just(new ArrayList<Output>());

                            // With the buffer bounded only by time, 250 jobs arriving within one
                            // window become chunks of 120, 120 and 10, giving three creator calls.
                            final CreatorJobImpl createJob = CreatorJobImpl.job(jobs, elementFactory, settingsFactory);
                            final List<String> ids = Util.map(jobs, Job::getId);

                            return creatorFn.apply(createJob)
                                    .map(out -> {
                                        // Ids that the creator left out, compared
                                        // case-insensitively, each get a plain OutputImpl and are
                                        // placed before the creator's outputs; for jobs a and b
                                        // with only B returned, the list is [Output(a), B].
                                        final List<Output> missingOuts = Util.map(
                                                Util.filter(ids, id ->
                                                        Stream.of(out.getOutputs())
                                                                .noneMatch(output -> id.equalsIgnoreCase(output.getId()))
                                                ),
                                                OutputImpl::new);

                                        missingOuts.addAll(out.getOutputs());
                                        return missingOuts;
                                    })
                                    .onErrorReturn(t -> Util.map(ids, id -> OutputImpl.error(id, t)));
                        })
                )
                .flatMap(Observable::from)
                .subscribe(this.output);
    }


    /**
     * take(1) completes after the first matching output; if the same id is requested twice while
     * waiting, both callers receive the first output produced for it.
     */
    @Override
    public Observable<Output> create(String id, UserACL userACL, FIMService service, Observable<EventData> events) {
        // defer plus the merged empty source queues the job only after the filter is subscribed to output.
        // output is a PublishSubject that does not replay, so a result emitted earlier would be
        // lost.
        return Observable.defer(() ->
                this.output
                        .filter(output -> output.getId().equalsIgnoreCase(id))
                        .take(1)
                        .mergeWith(Observable.<Output>empty()
                                .doOnCompleted(() -> this.jobs.onNext(new JobImpl(id, userACL, service, events))))
        );
    }

    @Override
    @RxLogObservable
    public Observable<List<Output>> create(List<String> widgetIds, UserACL userACL, FIMService service, Observable<EventData> events){
        // Jobs are queued only when the result is subscribed; since each per-id stream emits once,
        // the combined list is produced once every id has its output, in the order of widgetIds.
        return Observable.defer(() ->
                Util.combineLatest(
                        Util.map(widgetIds, id -> create(id, userACL, service, events)),
                        outputs -> outputs
                ));
    }

    @Override
    public Observable<List<Output>> create(UserACL userACL, FIMService service, Observable<EventData> events,String... ids) {
        // Varargs form of the list overload.
        return create(Arrays.asList(ids), userACL, service, events);
    }


    @Override
    @RxLogObservable
    public Observable<List<Output>> createAll(UserACL userACL, FIMService service, Observable<EventData> events){
        // Builds a job without ids, so it is neither batched nor chunked, and returns the
        // creator's outputs as they are, without adding missing or error outputs.
        return this.creator.apply(
                new CreatorJobImpl(userACL, service, events, this.elementFactory, this.settingsFactory))
                .map(CreatorOutput::getOutputs)
                ;
    }
}

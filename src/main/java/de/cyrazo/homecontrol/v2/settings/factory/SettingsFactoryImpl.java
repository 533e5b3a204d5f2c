/*
 * Batches setting requests so that many ids are fetched with few calls. Each create subscription
 * pushes a Job into jobs and listens on output for the Output carrying its id. Jobs collect over a
 * time window on the scheduler and are split into chunks. Each chunk is fetched with one
 * listDeviceSettings call, found settings become successful Outputs and missing ids become failed
 * ones. All of these are published on output, where each listener picks out its own id.
 */
package de.cyrazo.homecontrol.v2.settings.factory;

import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.v2.Util;
import de.cyrazo.homecontrol.v2.settings.ProtectionSettingImpl;
import de.cyrazo.homecontrol.v2.settings.Setting;
import de.cyrazo.homecontrol.v2.settings.SettingImpl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.setting.ProtectionSetting;
import de.cyrazo.mprm.core.fi.util.ElementLists;
import de.cyrazo.mprm.core.fi.widget.DeviceSetting;
import de.cyrazo.mprm.retrofit.FIMService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.subjects.PublishSubject;

public class SettingsFactoryImpl implements SettingsFactory {

  /** Sink which receives new Jobs */
  private PublishSubject<Job> jobs = PublishSubject.create();

  /** Source which produces new outputs */
  private PublishSubject<Output> output = PublishSubject.create();

  /** The timespan which should be buffered between each update */
  private final long bufferTimeSpan;

  /** The time unit between each buffering period */
  private final TimeUnit bufferTimeUnit;

  /** The size of each chunk */
  private final int chunksize;

  /** The scheduler which is currently in operation */
  private Scheduler sched;

  public SettingsFactoryImpl() {
    // Defaults: chunks of 120 ids, a 500 ms window, and the app's computation scheduler.
    this(120, 500, TimeUnit.MILLISECONDS, null);
  }

  public SettingsFactoryImpl(
      int chunksize,
      long bufferTimeSpan,
      TimeUnit bufferTimeUnit,
      Scheduler sched) {
    this.chunksize = chunksize;
    this.bufferTimeSpan = bufferTimeSpan;
    this.bufferTimeUnit = bufferTimeUnit;
    this.sched = sched != null ? sched : App.computationScheduler;

    // With a maximum size of Integer.MAX_VALUE only the time span closes a window, so an empty
    // window is emitted on every tick and dropped by the filter below.
    jobs
        .buffer(bufferTimeSpan, bufferTimeUnit, Integer.MAX_VALUE, this.sched)
        .filter(bufferedJobs -> bufferedJobs.size() > 0)
        .flatMap(bufferedJobs -> Observable.from(Util.chunk(bufferedJobs, chunksize))
            .flatMap(chunkedJobs -> {

              if (chunkedJobs.isEmpty()) {
                return Observable.just(new ArrayList<Output>());
              }

              // Every job in a chunk is fetched through the first job's service, and the settings
              // built from the chunk all get the first job's event stream.
              FIMService primaryService = chunkedJobs.get(0).getService();
              Observable<EventData> events = chunkedJobs.get(0).getEvents();

              String[] ids = Stream.of(chunkedJobs)
                  .map(Job::getId)
                  .toArray(String[]::new);

              // take(1) uses only the first list emitted; a failed fetch becomes an empty list, so
              // every id of the chunk comes back as a failed Output.
              return ElementLists.listDeviceSettings(primaryService, this.sched, ids)
                  .take(1)
                  .onErrorReturn(err -> new ArrayList<>())
                  .map(settings -> {
                    // Example: ids "a" and "B" with only a setting of uid "A" returned give a
                    // successful Output "A" and a failed Output "B", because matching ignores
                    // case.
                    List<Output> extraneousJobs = Util.toList(Stream.of(ids)
                        .filter(id -> !Stream.of(settings).anyMatch(setting -> id.equalsIgnoreCase(setting.uid)))
                        .map(OutputImpl::new));

                    List<Output> results = Util.map(settings, setting -> new OutputImpl(setting.uid, createSetting(setting, events)));

                    // Map all jobs which were not found to an unsuccessful result
                    results.addAll(extraneousJobs);

                    return results;
                  });
            })
        )
        .flatMap(Observable::from)
        .subscribe(output);
  }

  @Override
  public Observable<Output> create(String id, FIMService service, Observable<EventData> events) {
    // defer makes each subscription push its own job, so resubscribing triggers a new fetch. The
    // job is sent as the subscription is made, and its Output can only arrive after the buffer
    // window closes on the scheduler. Outputs published while no one listens are lost, since
    // output is a PublishSubject. Equal ids requested in one window each take the first matching
    // Output.
    return Observable.defer(() -> output
        .filter(output -> output.getId().equalsIgnoreCase(id))
        .take(1)
        .doOnSubscribe(() -> jobs.onNext(new JobImpl(id, service, events))));
  }

  @Override
  public Observable<List<Output>> create(List<String> ids, FIMService service, Observable<EventData> events) {
    // Starts one single-id request per id and combines their Outputs into one list through
    // Util.combineLatest.
    return Observable.defer(() -> Util.combineLatest(
        Util.map(ids, id -> create(id, service, events)),
        list -> list));
  }

  @Override
  public Observable<List<Output>> create(FIMService service, Observable<EventData> events, String ...ids) {
    return create(Arrays.asList(ids), service, events);
  }

  /** Generates a setting from a DeviceSetting */
  private Setting createSetting(DeviceSetting deviceSetting, Observable<EventData> events) {
    // getDeclaredMethod needs an exact match of parameter types, so map is only found when the
    // runtime class of deviceSetting is ProtectionSetting and that of events is Observable;
    // otherwise, or if map throws, a plain SettingImpl is returned.
    Class[] parameterTypes = new Class[]{deviceSetting.getClass(), events.getClass()};

    try {
      Method method = SettingsFactoryImpl.class.getDeclaredMethod("map", parameterTypes);
      Object product = method.invoke(this, deviceSetting, events);
      return (Setting) product;
    } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException ignore) {
      return new SettingImpl(deviceSetting, events);
    }
  }


  /** Looked up by name via reflection in {@link #createSetting} */
  private Setting map(ProtectionSetting point, Observable<EventData> events) {
    return new ProtectionSettingImpl(point, events);
  }

}

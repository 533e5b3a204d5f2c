/*
 * Opens connections to a home-control gateway and runs caller-supplied blocks against them. A
 * Request built from stored credentials flows into loginAndCreateConnection, which either reuses a
 * session cached for the gateway or gets the gateway URL and role through a user dcloud service,
 * then builds FIM services whose interceptor detects an expired session. On expiry the cached
 * session is dropped and a subject errors the chain with a 401, which retryWhen turns into a
 * resubscription and so a fresh login, and request switches the caller's block onto each new
 * Result. Errors leaving a connection are converted into ConnectionException codes, and the
 * SessionCaching instance, keyed by gateway id, is shared by every call.
 */
package de.cyrazo.homecontrol.v2.connection.provider;

import android.util.Pair;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Function;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.fernandocejas.frodo.annotation.RxLogObservable;
import com.google.gson.JsonNull;

import de.cyrazo.dcloud.restful.retrofit.HomeControlService;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.Services;
import de.cyrazo.homecontrol.v2.SystemException;
import de.cyrazo.homecontrol.v2.connection.provider.error.ConnectionCode;
import de.cyrazo.homecontrol.v2.connection.provider.error.ConnectionException;
import de.cyrazo.homecontrol.v2.dcloud.UserDCloudService;
import de.cyrazo.homecontrol.v2.dcloud.UserDCloudServiceImpl;
import de.cyrazo.homecontrol.v2.dcloud.UserDCloudServiceLocalImpl;
import de.cyrazo.homecontrol.v2.mprm.cache.Session;
import de.cyrazo.homecontrol.v2.mprm.cache.SessionCaching;
import de.cyrazo.homecontrol.v2.user.UserCredentialsProvider;
import de.cyrazo.homecontrol.v2.user.acl.UserACLImpl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.args.Metadata;
import de.cyrazo.mprm.retrofit.Builder;
import de.cyrazo.mprm.retrofit.FIMEventService;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Response;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.SerialSubscription;

/**
 * Implementation of {@link ConnectionProviding} to connect us to a gateway.
 */
public class ConnectionProvider implements ConnectionProviding {

  /**
   * Per-gateway store of sessions, cookie jars and gateway role data, read and written by
   * loginAndCreateConnection and createDCloudConnectionData.
   */
  private final SessionCaching cache;
  /**
   * Used here only to build the local fallback dcloud service when the remote one cannot be
   * created.
   */
  private final RxSharedPreferences prefs;

  public ConnectionProvider(SessionCaching cache, RxSharedPreferences prefs) {
    this.cache = cache;
    this.prefs = prefs;
  }

  /**
   * Execute a request observable to a gateway
   * @param requestObservable an rx observable that contains a request to a gateway
   * @return The result observable as a connections object
   */
  @RxLogObservable
  private Observable<Result> connect(Observable<Request> requestObservable) {
    // An empty Optional lets loginAndCreateConnection pick the cached session or create a dcloud
    // service itself.
    return loginAndCreateConnection(requestObservable, Optional.empty())
        .compose(mapToConnectionError());
  }

  /**
   * Execute a request observable to a gateway, with a given user dcloud service
   * @param requestObservable an rx observable that contains a request to a gateway
   * @param remoteDCloudService the user dcloud service
   * @return the result observable as a connections object
   */
  @RxLogObservable
  private Observable<Result> connect(Observable<Request> requestObservable,
      UserDCloudService remoteDCloudService) {
    return loginAndCreateConnection(requestObservable, Optional.of(remoteDCloudService))
        .compose(mapToConnectionError());
  }

  /**
   * Execute a request to a gateway using a user credentials provider to automatically build the request
   * @param hcuuid the id of the gateway
   * @param userCredentialsProvider credentials provider to automatically build the request
   * @param shouldCreateDCloudService a flag if a dcloud service should be created during the process
   * @return the result observable as a connections object
   */
  private Observable<Result> connect(String hcuuid, UserCredentialsProvider userCredentialsProvider,
      Boolean shouldCreateDCloudService) {
    // The request is lazy: credentials are only read once the returned observable is subscribed.
    return connect(createRequest(hcuuid, userCredentialsProvider, shouldCreateDCloudService));
  }

  /**
   * Execute a request to a gateway using a user credentials provider to automatically build the request.
   * With a given user dcloud service.
   * @param hcuuid the id of the gateway
   * @param userCredentialsProvider credentials provider to automatically build the request
   * @param remoteDCloudService the user dcloud service
   * @return the result observable as a connections object
   */
  private Observable<Result> connect(String hcuuid, UserCredentialsProvider userCredentialsProvider,
      UserDCloudService remoteDCloudService) {
    // The flag is always false here because the caller already supplies the dcloud service.
    return connect(createRequest(hcuuid, userCredentialsProvider, false), remoteDCloudService);
  }

  /**
   * Creates a request to a gateway using a user credentials provider to automatically build the request.
   * @param hcuuid the id of the gateway
   * @param userCredentialsProvider credentials provider to automatically build the request
   * @param shouldCreateDCloudService a flag if a dcloud service should be created during the process
   * @return the request observable
   */
  private Observable<Request> createRequest(String hcuuid, UserCredentialsProvider userCredentialsProvider,
      boolean shouldCreateDCloudService) {
    // Only the first credentials emission is used, so later credential changes do not rebuild this
    // request.
    return userCredentialsProvider
        .credentials(true)
        .take(1)
        .map(credentials -> {
          // Throwing inside map turns missing user data into an onError, which
          // mapToConnectionError passes on unchanged as a ConnectionException.
          if (credentials == null || credentials.getUser() == null|| credentials.getPassword() == null) {
            throw new ConnectionException(ConnectionCode.NO_USER);
          }
          if (credentials.getStageUrl() == null) {
            throw new ConnectionException(ConnectionCode.NO_STAGE_URL);
          }
          return credentials;
        })
        .map(credentials -> new ConnectionRequest(
            credentials.getUser(), credentials.getPassword(),
            hcuuid, credentials.getStageUrl(), shouldCreateDCloudService
        ));
  }

  @Override @SuppressWarnings("WeakerAccess")
  public Observable<UserDCloudService> createUserDCloudService(String user, String password, String stage) {

    // Missing user or password fails at once without any network call.
    if (user == null || password == null) {
      return Observable.error(new ConnectionException(ConnectionCode.NO_USER));
    }

    // get user hash
    return Services.userServiceObservable(user, password, stage)
        .take(1)
        .switchMap(userService -> userService.getUuid().map(uuid -> uuid.uuid).take(1))
        .switchMap(userHash -> {
          // get remote dcloud
          return Services.homeControlServiceObservable(user, password, stage)
              .take(1)
              .map(hcService -> (UserDCloudService) new UserDCloudServiceImpl(userHash, hcService));
        })
        .compose(mapToConnectionError())
        .compose(de.cyrazo.homecontrol.rxutil.T.retryWithErrorAndDelay(5000))
        // only pass on changes between the error and the success state
        .distinctUntilChanged((info1, info2) ->
            (info1.exception != null || info2.exception == null) &&
                (info1.exception == null || info2.exception != null)
        )
        .switchMap(state -> {
          // Each item carries either a value or an exception; an error state is replaced by a
          // local service backed by prefs, so subscribers receive a usable service rather than an
          // error.
          if (state.exception == null) {
            return Observable.just(state.value);
          } else {
            return Observable.just(new UserDCloudServiceLocalImpl(prefs));
          }
        });
  }

  @Override
  public Observable<UserDCloudService> createUserDCloudService(UserCredentialsProvider credentialsProvider) {
    // Uses the decrypted password because the user service expects plaintext.
    return createUserDCloudService(
        credentialsProvider.getUser(), credentialsProvider.getPasswordDecrypted(), credentialsProvider.getStageUrl()
    );
  }

  private Observable<Pair<Request, UserDCloudService>> createUserDCloudRequest(Request request) {
    // The request's dcloud url serves as the stage url for the user service.
    return createUserDCloudService(request.getUser(), request.getPassword(), request.getDCloudUrl())
        .map(dCloudService -> new Pair<>(request, dCloudService));
  }

  /**
   * Only the first pair is used; the gateway URL is fetched through the dcloud service with the
   * gateway's cookie jar, then the gateway's role is mapped to a default ACL for that role.
   */
  private Observable<DCloudConnectionData> createDCloudConnectionData(Observable<Pair<Request, UserDCloudService>> requestObservable) {
    return requestObservable
        .take(1)
        .switchMap(pair -> pair.second.getFullUrl(pair.first.getHCUUID())
            .compose(HomeControlService.Transformers.urlCookie(cache.cookieJar(pair.first.getHCUUID()), App.ioScheduler))
            .switchMap(url -> pair.second.getGateway(pair.first.getHCUUID())
                .toObservable()
                .map(gateway -> UserACLImpl.defaultFor(UserACLImpl.UserACLRole.fromMprmRole(gateway.homeControl.role)))
                .map(acl -> new DCloudConnectionData(url, acl, pair.first, pair.second)))
        );
  }

  /**
   * The request is switched onto session401Error so each 401 signal errors the stream; retryWhen
   * resubscribes on a 401 and re-emits the request, and the cache lookup then misses because the
   * interceptor already removed that session.
   */
  private Observable<Result> loginAndCreateConnection(Observable<Request> request, Optional<UserDCloudService> optionalUserDCloudService) {
    SessionCaching cache = this.cache;
    // Created per call and shared by every retry of this chain, so an interceptor from an earlier
    // connection can still trigger a relogin.
    PublishSubject<Void> session401Error = PublishSubject.create();
    // Holds the single periodic metadata subscription for this chain; set replaces and
    // unsubscribes the previous one.
    SerialSubscription statusUpdateSubscription = new SerialSubscription();
    return request
        .switchMap(request2 -> session401Error
            .switchMap(n -> Observable.error(new SystemException(401)))
            .map(n -> request2)
            .startWith(request2))
        .retryWhen(observables -> observables
            .switchMap(err -> {
              // Only a 401 SystemException is retried; any other error ends the stream.
              if (err instanceof SystemException && ((SystemException) err).getCode() == 401) {
                return Observable.just(null);
              } else {
                return Observable.error(err);
              }
            })
        )
        .switchMap(request2 -> {
          // A local dcloud service bypasses the session cache and always goes through
          // createDCloudConnectionData.
          if (optionalUserDCloudService.isPresent() && optionalUserDCloudService.get().isLocal()) {
            return createDCloudConnectionData(Observable.just(new Pair<>(request2, optionalUserDCloudService.get())));
          }
          Pair<Session, String> cachedSession = cache.getSession(request2.getHCUUID());
          if (cachedSession != null) {
            // reuse the cached session, creating a dcloud service if requested
            if (request2.shouldCreateDCloudService()) {
              // take(1) keeps only the first service, which may be the local fallback if the
              // remote one failed.
              return createUserDCloudService(request2.getUser(), request2.getPassword(), request2.getDCloudUrl())
                  .take(1)
                  .map(dCloudService -> new DCloudConnectionData(
                      cachedSession.first.getUrl(),
                      UserACLImpl.defaultFor(UserACLImpl.UserACLRole.fromMprmRole(cachedSession.second)),
                      request2,
                      dCloudService
                  ));
            } else {
              // Passes the caller's Optional through, so the result has no dcloud service when
              // none was given.
              return Observable.just(new DCloudConnectionData(
                  cachedSession.first.getUrl(),
                  UserACLImpl.defaultFor(UserACLImpl.UserACLRole.fromMprmRole(cachedSession.second)),
                  request2,
                  optionalUserDCloudService
              ));
            }
          }
          if (optionalUserDCloudService.isPresent()) {
            return createDCloudConnectionData(Observable.just(new Pair<>(request2, optionalUserDCloudService.get())));
          }
          // No cached session and no given service: a dcloud service is created from the request's
          // credentials first.
          return createDCloudConnectionData(createUserDCloudRequest(request2));
        })
        .map(connectionData -> {
          String hcuuid = connectionData.request.getHCUUID();
          // Records the role for this gateway in the shared cache.
          cache.setGatewayData(hcuuid, connectionData.role.getRole().mprmValue());

          // Runs on every FIM call; an MPRM 401 in the body clears the cached session and signals
          // session401Error, which drives the relogin described above, while the response itself
          // is still returned to the caller.
          Interceptor sessionExpiredInterceptor = chain -> {
            Response response = chain.proceed(chain.request());
            if (Services.isMPRM401ResponseInBody(response)) {
              cache.remSession(hcuuid);
              session401Error.onNext(null);
            }
            return response;
          };

          // Copied into an ArrayList because the list from Arrays.asList is fixed-size and add
          // would throw.
          List<Interceptor> interceptors = new ArrayList<>(
              Arrays.asList(Services.createServiceInterceptors(null))
          );
          interceptors.add(sessionExpiredInterceptor);

          // Both services share the gateway URL, the per-gateway cookie jar and the same
          // interceptors.
          Builder mprmBuilder = new Builder(
              connectionData.url, cache.cookieJar(hcuuid), App.ioScheduler,
              interceptors.toArray(new Interceptor[interceptors.size()])
          );

          FIMService mprmService = mprmBuilder.build(FIMService.class);
          FIMEventService mprmEventService = mprmBuilder.build(FIMEventService.class);
          // An event stream error is replaced by a single placeholder event stamped with the
          // current time, and share lets several subscribers use one upstream subscription.
          Observable<EventData> standardEvents = Observables.createStandardEvents(mprmEventService, hcuuid)
              .onErrorResumeNext(err -> Observable.just(new EventData(
                  "", "", new Date().getTime(), new String[0], new String[0], "",
                  JsonNull.INSTANCE, JsonNull.INSTANCE, ""
              )))
              .share();

          // The cast makes the map produce Observable<Result>, which connect and request expect.
          return (Result) new ConnectionResult(hcuuid, connectionData.role, mprmService, mprmEventService, standardEvents, connectionData.userDCloudService);
        })
        .doOnNext(res -> {
          // For each new Result, fetches item metadata every 20 minutes on the io scheduler;
          // errors are swallowed so the timer keeps running, and the timer is dropped when the
          // chain terminates or is unsubscribed.
          statusUpdateSubscription.set(
              Observable.interval(20, 20, TimeUnit.MINUTES, App.ioScheduler)
                  .switchMap(n -> res.getService().getItemsMetadata(new Metadata(new String[0], false))
                      .onErrorResumeNext(err -> Observable.empty())
                  )
                  .subscribe(md -> {
                  }, new ErrorLogger())
          );
        })
        .doOnTerminate(statusUpdateSubscription::unsubscribe)
        .doOnUnsubscribe(statusUpdateSubscription::unsubscribe);
  }

  /**
   * Makes a 401 SystemException complete the block's stream instead of failing it, since the
   * connection stream relogs in and supplies a new Result.
   */
  private <T> Observable.Transformer<T, T> catchSessionExpiredError() {
    return observable -> {
      return observable
          .compose(de.cyrazo.homecontrol.rxutil.T.onSessionExpiredErrorComplete())
          .onErrorResumeNext(err -> {
            if (err instanceof SystemException && ((SystemException) err).getCode() == 401) {
              return Observable.empty();
            } else {
              return Observable.error(err);
            }
          });
    };
  }

  /**
   * switchMap unsubscribes the previous block whenever a new Result arrives, for example after a
   * relogin, and runs the block again on the new connection.
   */
  @Override
  public <T> Observable<T> request(String hcuuid,
                                   UserCredentialsProvider userCredentialsProvider,
                                   boolean shouldCreateDCloudService,
                                   Function<Result, Observable<T>> block) {
    return connect(hcuuid, userCredentialsProvider, shouldCreateDCloudService)
        .switchMap(res -> {
          return block.apply(res).compose(catchSessionExpiredError());
        });
  }

  /**
   * Same as the other request, but the connection uses the given dcloud service.
   */
  @Override
  public <T> Observable<T> request(String hcuuid,
                                   UserCredentialsProvider userCredentialsProvider,
                                   UserDCloudService remoteDCloudService,
                                   Function<Result, Observable<T>> block) {
    return connect(hcuuid, userCredentialsProvider, remoteDCloudService)
        .switchMap(res -> {
          return block.apply(res).compose(catchSessionExpiredError());
        });
  }

  /**
   * The network check comes before the HTTP check, so an error matching both gets NETWORK_ERROR;
   * every other error becomes GENERAL_ERROR with the original as cause.
   */
  private <T> Observable.Transformer<T, T> mapToConnectionError() {
    return observable -> observable
        .onErrorResumeNext(error -> {
          if (error instanceof ConnectionException) {
            return Observable.error(error);
          } else if (de.cyrazo.homecontrol.rxutil.T.isNetworkError(error)) {
            return Observable.error(new ConnectionException(ConnectionCode.NETWORK_ERROR, error));
          } else if (de.cyrazo.homecontrol.rxutil.T.isHttpError(error)) {
            return Observable.error(new ConnectionException(ConnectionCode.CONNECTION_ERROR, error));
          } else {
            return Observable.error(new ConnectionException(ConnectionCode.GENERAL_ERROR, error));
          }
        });
  }

}
